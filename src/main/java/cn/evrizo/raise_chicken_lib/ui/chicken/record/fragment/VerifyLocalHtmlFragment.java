/*
 * Loads a list of entries from a JSON asset on an IO thread, attaches icon drawables decoded from
 * asset paths named in each entry, and hands the result to LocalHtmlAdapter. The same load runs
 * once on view creation and again on every button press, each time replacing the adapter's
 * entries.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.record.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads2.SdkNameUtil;
import app.base.dialog.BaseFragment;
import app.util5.FileUtil;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.LocalHtmlBean;
import cn.evrizo.raise_chicken_lib.decoration.MLinearDecoration;
import cn.evrizo.raise_chicken_lib.ui.chicken.record.adapter.LocalHtmlAdapter;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import vch.qfq.raise_chicken_lib.R;

public class VerifyLocalHtmlFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private LocalHtmlAdapter adapter;

    public static VerifyLocalHtmlFragment newInstance() {
        return new VerifyLocalHtmlFragment();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_verify_local_html;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        SdkNameUtil.applyWindowOptions(getActivity(), true, null, true);
        recyclerView = (RecyclerView) findViewById(R.id.rv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        int space = SizeUtils.dp2px(12);
        recyclerView.addItemDecoration(new MLinearDecoration(space, RecyclerView.HORIZONTAL, false));
        adapter = new LocalHtmlAdapter(getContext());
        recyclerView.setAdapter(adapter);

        Button btn = (Button) findViewById(R.id.btn);
        btn.setOnClickListener(this::onButtonClick);

        // Initial load; the button repeats it.
        loadLocalHtml();
    }

    private void onButtonClick(View view) {
        loadLocalHtml();
    }

    public void loadLocalHtml() {
        ThreadUtils.executeByIo(new ThreadUtils.Task<List<LocalHtmlBean>>() {
            @Override
            public void onFail(Throwable t) {
                // A failure only shows a toast and keeps the current entries.
                ToastUtils.showShort("获取失败");
            }

            @Override
            public void onSuccess(List<LocalHtmlBean> list) {
                // A null list leaves the current entries in place.
                if (list != null && adapter != null) {
                    adapter.setBeans(list);
                }
            }

            @Override
            public List<LocalHtmlBean> doInBackground() throws Throwable {
                // Reads the whole asset as text and parses it as a JSON array of LocalHtmlBean.
                String json = FileUtil.readAssetText(getContext(), "chicken_verify/data.json");
                List<LocalHtmlBean> localHtmlBeans = GsonUtils.fromJson(json, new TypeToken<List<LocalHtmlBean>>() {}.getType());
                if (localHtmlBeans != null) {
                    for (LocalHtmlBean bean : localHtmlBeans) {
                        // Null elements are skipped here but remain in the returned list.
                        if (bean == null) continue;
                        // The icon URL is used as an asset path. Missing or undecodable icons
                        // leave the drawable unset.
                        if (!StringUtils.isEmpty(bean.getIconUrl())) {
                            Drawable drawable = loadDrawableFromAssets(bean.getIconUrl());
                            if (drawable != null) {
                                bean.setIconDrawable(drawable);
                            }
                        }
                    }
                }
                return localHtmlBeans;
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private Drawable loadDrawableFromAssets(String fileName) {
        // Try-with-resources closes the stream. An IOException, such as a missing asset, gives
        // null, and createFromStream can also return null for data it cannot decode.
        try (InputStream inputStream = getContext().getAssets().open("" + fileName)) {
            return Drawable.createFromStream(inputStream, null);
        } catch (IOException e) {
        }
        return null;
    }
}
