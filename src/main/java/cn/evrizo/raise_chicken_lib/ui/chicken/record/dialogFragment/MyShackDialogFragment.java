/*
 * Shows a centered dialog that lists chicken factory records, loaded from the database in pages on
 * an IO thread, and writes the records whose change flag is set back to the database. initView
 * builds the list and starts the first load. Pull-to-refresh resets to page 1 and load-more moves
 * to the next page; both go through loadPage, which replaces the list for page 1 and appends for
 * later pages. The sure button runs submit, which collects the flagged records and saves them in
 * the background; after a successful save the listener is told and the dialog closes.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.record.dialogFragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenFactoryRecord;
import cn.evrizo.raise_chicken_lib.dialog_fragment.BaseDialogFragment;
import cn.evrizo.raise_chicken_lib.ui.chicken.record.adapter.MyShackAdapter;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.chicken.ChickenDatabaseHelper;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Implements the refresh and load-more callbacks itself, and initView registers this instance with
 * the refresh layout.
 */
public class MyShackDialogFragment extends BaseDialogFragment implements OnRefreshLoadMoreListener {

    private MyShackAdapter adapter;
    /**
     * Rebuilt on each submit and then read by the background save task.
     */
    private List<ChickenFactoryRecord> selectedRecords;


    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView emptyView;
    private TextView sureView;

    /**
     * One-based number of the page most recently asked for; onRefresh resets it, onLoadMore
     * advances it, and a failed load-more rolls it back.
     */
    private int page = 1;
    private final int pageSize = 10;
    private ResultListener listener;


    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.eighty_alpha_000000);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.CENTER;
                //宽度为屏幕宽度减去60dp，高度自适应
                lp.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60);
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setBackgroundDrawable(new ColorDrawable(0x00000000));//设置window背景透明
                window.setAttributes(lp);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_my_shack;
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onRefresh(@NonNull @NotNull RefreshLayout layout) {
        // Restarting at page 1 makes loadPage replace the whole list instead of appending.
        page = 1;
        loadPage();
    }

    @Override
    public void onLoadMore(@NonNull @NotNull RefreshLayout layout) {
        // The page counter moves forward before the query, and the load reads the field once when
        // it starts, so each call asks for the next page of pageSize records.
        page++;
        loadPage();
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    public void initView(View view) {
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smart_refresh);
        sureView = (TextView) view.findViewById(R.id.tv_sure);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_content);
        emptyView = (TextView) view.findViewById(R.id.tv_empty);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MyShackAdapter();
        recyclerView.setAdapter(adapter);

        // Load-more stays off until the first query returns, because onSuccess is what turns it
        // on.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // The first load runs with page still 1, so it fills the list or shows the empty view.
        loadPage();

        QfqFunctionUtil.setClickEvent(sureView, this::submit);
    }

    private void loadPage() {
        // Snapshot of the page being asked for, so the callbacks can tell whether the field has
        // moved on since this query started.
        final int requestPage = page;
        ThreadUtils.executeByIo(new ThreadUtils.Task<List<ChickenFactoryRecord>>() {
            @Override
            public List<ChickenFactoryRecord> doInBackground() throws Throwable {
                return ChickenDatabaseHelper.getInstance().getFactoryPage(requestPage, pageSize);
            }

            @Override
            public void onSuccess(List<ChickenFactoryRecord> result) {
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
                // Every loaded record starts with its change flag cleared; a refresh therefore
                // drops any selections made on the old list.
                if (result != null) {
                    for (ChickenFactoryRecord record : result) {
                        record.setChange(false);
                    }
                }
                refreshLayout.setEnableLoadMore(true);
                // Drops a stale load-more result: if page 3 was requested and a refresh then set
                // page back to 1, the page 3 rows are discarded. Page-1 results always pass this
                // check.
                if (requestPage > 1 && page != requestPage) return;
                // A null or empty first page shows the empty text and hides the list.
                if (requestPage == 1) {
                    if (result != null && result.size() > 0) {
                        if (adapter != null)
                            adapter.setItems(result);
                        emptyView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    // Later pages are appended as they arrive; an empty later page changes nothing
                    // on screen.
                    if (result != null && adapter != null) {
                        adapter.appendItems(result);
                    }
                }
            }


            @Override
            public void onFail(Throwable t) {
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
                if (t != null)
                    Log.e("TAG", "" + t.getMessage());
                // Rolls back a failed load-more so the next one retries it: if page 3 fails, page
                // drops to 2 and the next onLoadMore asks for 3 again. This only happens when no
                // other load has changed page in the meantime.
                if (requestPage > 1 && page == requestPage)
                    page--;
                ToastUtils.showShort("查询失败，请稍后重试！");
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void submit() {
        if (selectedRecords == null)
            selectedRecords = new ArrayList<>();
        // Cleared so that pressing sure again, for example after a failed save, does not collect
        // records twice.
        selectedRecords.clear();
        if (adapter != null) {
            List<ChickenFactoryRecord> items = adapter.getItems();
            // Only records already loaded into the adapter can be selected, so unloaded pages are
            // never saved.
            for (ChickenFactoryRecord item : items) {
                if (item.isChange()) {
                    selectedRecords.add(item);
                }
            }
            // When nothing is flagged, the dialog closes without writing to the database or
            // calling the listener.
            if (selectedRecords != null && selectedRecords.size() > 0) {
                saveSelected();
            } else {
                dismiss();
            }
        } else {
            dismiss();
        }
    }

    private void saveSelected() {
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                // Records are updated one at a time; if an update throws, the loop stops and
                // onFail runs, so any records already updated stay written.
                if (selectedRecords != null) {
                    for (ChickenFactoryRecord record : selectedRecords) {
                        ChickenDatabaseHelper.getInstance().updateFactory(record);
                    }
                }
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                // The listener hears about the save only on success, and always with true.
                if (listener != null)
                    listener.onResult(true);
                dismiss();
            }

            @Override
            public void onFail(Throwable t) {
                // On failure the dialog stays open with the same selection, so the user can press
                // sure again.
                ToastUtils.showShort("更新失败");
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Callback for the host screen; onResult receives true after a successful save.
     */
    public interface ResultListener {
        void onResult(boolean refresh);
    }
}
