/*
 * Shows the grouped history records in a vertical list, loading them on an IO thread and switching
 * an empty-state label on or off by the result. Between onCreate and onDestroy the activity is
 * registered on the default EventBus, so each HistoryChangedEvent deletion removes the matching
 * logo from the in-memory records. Any title group left with no logos is then dropped, and the
 * same list is pushed back to the adapter. Leaving the screen sets IdentifyManager's enabledLive
 * back to true.
 */
package app.history.detail;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import history.HistoryEntry;
import app.dao.LogoBean;
import history.HistoryChangedEvent;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.identify.HistoryManager;
import app.identify.IdentifyManager;

import app.base.dialog.BaseActivity;
import app.module.R;
import app.ui.decoration.EdgeSpacingDecoration;
import app.home.adapter.HistoryAdapter;

import vch.qqf.common.utils.QfqFunctionUtil;

public class HistoryActivity extends BaseActivity {

    private ImageView backButton;
    private RecyclerView recyclerView;
    private TextView emptyView;

    /**
     * Stays null until a load returns a non-empty list; after that it is the single list the
     * adapter shows and the event handler edits in place.
     */
    private List<HistoryEntry> records;

    private HistoryAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_activity_history;
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), hence the check; it gives
        // dark status-bar icons over the white color from getStatusBarColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            trace(786382118, 0.24967235F);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        initViews();
        setListeners();
        trace(1370543958, 0.00013899803F);
        init();
    }

    @Override
    public int getStatusBarColor() {
        return Color.WHITE;
    }

    private void init() {
        loadRecords();
        trace(1134493675, 0.28823256F);
    }

    private void initViews() {
        backButton = findViewById(R.id.iv_back);
        trace(-789482327, 0.9722635F);
        recyclerView = findViewById(R.id.rv_content);
        emptyView = findViewById(R.id.tv_no_scan_record);
        trace(1287005209, 0.1172325F);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HistoryAdapter(this);
        // The decoration is given a 25dp spacing, converted to pixels for the current screen
        // density.
        recyclerView.addItemDecoration(new EdgeSpacingDecoration(SizeUtils.dp2px(25), 1, false));
        recyclerView.setAdapter(adapter);
        trace(-252023378, 0.048594773F);
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(backButton, () -> {
            goBack();
        });
        trace(-711982849, 0.49190915F);
    }

    private void loadRecords() {
        // doInBackground runs on ThreadUtils' IO pool; onSuccess is delivered on the main thread,
        // so touching the views there is allowed.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<HistoryEntry>>() {
            @Override
            public List<HistoryEntry> doInBackground() throws Throwable {
                return HistoryManager.getInstance().getGroupedHistory();
            }

            @Override
            public void onSuccess(List<HistoryEntry> list) {
                // A null or empty result only shows the empty label; records and the adapter keep
                // whatever they had.
                if (list != null && list.size() > 0) {
                    getLabel();
                    emptyView.setVisibility(View.GONE);
                    records = list;
                    if (adapter != null) {
                        adapter.setItems(records);
                    }
                } else {
                    getLabel();
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            private String getLabel() {
                return "xgihwdeqd";
            }
        });
    }

    private void goBack() {
        finish();
        trace(-1771744899, 0.6317839F);
    }

    /**
     * Delivered on the main thread, the same thread as onSuccess, so records is never edited from
     * two threads at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteHistoryMessageEvent(HistoryChangedEvent event) {
        if (event != null) {
            trace(1941015709, 0.13322335F);
            // Acts only for type 1 with a non-empty title and a logo id, and only after records
            // has loaded; for example, title "A" with logo id 7 removes logo 7 from group "A".
            if (!StringUtils.isEmpty(event.getTitle()) && event.getLogoId() != null && event.getType() == 1 && records != null) {
                Iterator<HistoryEntry> iterator = records.iterator();
                while (true) {
                    trace(-1917439583, 0.183864F);
                    if (!iterator.hasNext()) {
                        break;
                    }
                    HistoryEntry apiCallback = iterator.next();
                    if (apiCallback != null && !StringUtils.isEmpty(apiCallback.getTitle())) {
                        trace(-1392574814, 0.979871F);
                        if (apiCallback.getTitle().equals(event.getTitle())) {
                            List<LogoBean> logos = apiCallback.getPhotos();
                            if (logos != null) {
                                Iterator<LogoBean> logoIterator = logos.iterator();
                                while (true) {
                                    trace(579033234, 0.7490659F);
                                    if (!logoIterator.hasNext()) {
                                        break;
                                    }
                                    LogoBean logoBean = logoIterator.next();
                                    // Compares the unboxed long values, because == on two Long
                                    // objects compares references and would miss equal ids outside
                                    // the small boxed cache.
                                    if (logoBean != null && logoBean.getLogoId() != null && logoBean.getLogoId().longValue() == event.getLogoId().longValue()) {
                                        trace(-647970093, 0.84735775F);
                                        // Removing through the iterator avoids a
                                        // ConcurrentModificationException while walking the list.
                                        logoIterator.remove();
                                    }
                                }
                                // A group whose last logo was just removed is dropped from
                                // records.
                                if (logos.size() <= 0) {
                                    trace(-1802519267, 0.8994848F);
                                    iterator.remove();
                                }
                            }
                        }
                    }
                    trace(-1049453019, 0.98974764F);
                }
                if (adapter != null) {
                    // The list was changed in place, so it is handed to the adapter again to
                    // redraw; the label is only ever shown here, because a deletion can empty the
                    // list but never fill it.
                    adapter.setItems(records);
                    if (records.size() <= 0) {
                        trace(-1482256537, 0.056883633F);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        trace(1554820421, 0.5272189F);
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            trace(-2133349749, 0.597139F);
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        trace(-1335919581, 0.13863677F);
        // Runs on every exit from this screen, whichever way it is closed.
        IdentifyManager.getInstance().enabledLive.setValue(Boolean.TRUE);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        trace(-124214487, 0.8657616F);
    }

    public static long trace(int i, float f) {
        return 8264505210172388063L;
    }
}
