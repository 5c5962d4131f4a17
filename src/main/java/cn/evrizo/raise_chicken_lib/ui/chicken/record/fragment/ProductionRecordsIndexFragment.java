/*
 * Shows today's flock summary above a paged list of production records and keeps both up to date.
 * The first onResume runs syncData once to build default data off the main thread. It then loads
 * the summary and asks refreshLayout to auto-refresh, and onRefresh and onLoadMore feed
 * loadRecords. EventBus messages, registered from onCreate to onDestroy, reload the summary or
 * list, or patch single visible rows in place. The fields page, lastLoadTime and dataRequested
 * carry state between these async callbacks, and one shared loading dialog serves both syncData
 * and the adapter.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.record.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;
import app.base.dialog.BaseFragment;
import app.chicken.ChickenDatabaseHelper;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.RecordItemBean;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.RefreshFormBean;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.VerifyIndexBean;
import cn.evrizo.raise_chicken_lib.decoration.MLinearDecoration;
import cn.evrizo.raise_chicken_lib.dialog_fragment.LoadingDialogFragment;
import cn.evrizo.raise_chicken_lib.ui.chicken.record.activity.CreateChickenShackActivity;
import cn.evrizo.raise_chicken_lib.ui.chicken.record.adapter.ProductRecordAdapter;
import cn.evrizo.raise_chicken_lib.ui.chicken.record.dialogFragment.MyShackDialogFragment;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import event.MessageEvent;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

public class ProductionRecordsIndexFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * One-based page counter. onRefresh resets it to 1, onLoadMore raises it before loading, and
     * loadRecords lowers it again when a later page fails.
     */
    private int page = 1;
    /**
     * Fixed page size passed to getRecordItemPage with the page number.
     */
    private final int pageSize = 10;
    private ProductRecordAdapter adapter;
    /**
     * Created lazily in showLoading and reused afterwards, so the sync task and the adapter share
     * one dialog instance.
     */
    private LoadingDialogFragment loadingDialog;

    /**
     * Log tag shared by the record, sync and summary failure paths.
     */
    private static final String TAG_VERIFY = "verify";

    private TextView myShackText, addChickensText;
    private TextView totalAliveText, consumptionText, eggText, deadText;

    public static ProductionRecordsIndexFragment newInstance() {
        ProductionRecordsIndexFragment fragment = new ProductionRecordsIndexFragment();
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_chicken_production_records_index;
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if a subscriber registers twice, so registration is skipped when this
        // instance is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Set before syncData runs, so the default-data sync happens at most once per fragment
     * instance, even if it fails.
     */
    private boolean dataRequested = false;
    @Override
    public void onResume() {
        super.onResume();
        // 检查日期是否变化，如果是新的一天则刷新数据
        if (lastLoadTime > 0 && !TimeUtils.isToday(lastLoadTime)) {
            lastLoadTime = System.currentTimeMillis();
            loadSummary();
        } else if (lastLoadTime <= 0) {
            lastLoadTime = System.currentTimeMillis();
        }

        if (dataRequested) return;
        dataRequested = true;
        syncData();
    }

    /**
     * 关闭下拉
     */
    public void finishRefresh() {
        // Async callbacks can reach this before initViews has set refreshLayout. Both finish calls
        // are made because one helper ends either gesture.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull @NotNull RefreshLayout layout) {
        // Resetting to page 1 makes loadRecords replace the adapter contents rather than append.
        this.page = 1;
        loadRecords();
    }

    /**
     * Epoch milliseconds of the last summary-day check. Zero means onResume has not stamped it
     * yet.
     */
    private long lastLoadTime = 0;

    /**
     * Must run before any load completes, because loadSummary's success path writes to the summary
     * TextViews without null checks.
     */
    public void initViews() {
        addChickensText = (TextView) findViewById(R.id.tv_add_chickens);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_refresh);
        recyclerView = (RecyclerView) findViewById(R.id.rv_content);

        // 汇总数据View
        totalAliveText = (TextView) findViewById(R.id.tv_total_alive);
        consumptionText = (TextView) findViewById(R.id.tv_consumption);
        eggText = (TextView) findViewById(R.id.tv_egg);
        deadText = (TextView) findViewById(R.id.tv_dead);

        myShackText = (TextView) findViewById(R.id.tv_my_shack);
        QfqFunctionUtil.setClickEvent(myShackText, this::showMyShackDialog);
        QfqFunctionUtil.setClickEvent(addChickensText, this::openCreateShack);
        // The fragment itself handles both pull-to-refresh and load-more.
        refreshLayout.setOnRefreshLoadMoreListener(this);

        adapter = new ProductRecordAdapter(getContext());
        // The adapter's progress requests go through the fragment's single loading dialog.
        adapter.setListener(new ProductRecordAdapter.ProgressListener() {
            @Override
            public void showProgress() {
                showLoading();
            }

            @Override
            public void hideProgress() {
                dismissLoading();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new MLinearDecoration(SizeUtils.dp2px(20), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * The result listener is attached before showing. Only changed == true reloads anything.
     */
    private void showMyShackDialog() {
        MyShackDialogFragment myShackDialogFragment = new MyShackDialogFragment();
        myShackDialogFragment.setListener(new MyShackDialogFragment.ResultListener() {
            @Override
            public void onResult(boolean changed) {
                // Only a reported change reloads the summary and calls autoRefresh on refreshLayout.
                if (changed) {
                    if (refreshLayout != null) {
                        refreshLayout.autoRefresh();
                    }
                    loadSummary();
                }
            }
        });
        // The dialog is shown only while this fragment is attached and its child FragmentManager
        // is alive; otherwise the method returns silently.
        if (!isAdded()) return;
        if (myShackDialogFragment.isAdded()) return;
        if (getChildFragmentManager().isDestroyed()) return;
        myShackDialogFragment.show(getChildFragmentManager(), "myShack");
    }

    private void openCreateShack() {
        startActivity(new Intent(getContext(), CreateChickenShackActivity.class));
    }

    /**
     * page is read once when the load starts, and that value decides which page is fetched and
     * whether the result replaces or appends.
     */
    public void loadRecords() {
        // Example: a load for page 3 starts, then a pull-to-refresh sets page to 1. When page 3
        // later returns, onSuccess sees page != 3 and drops it, and onFail does not touch page.
        final int requestPage = page;
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<RecordItemBean>>() {
            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                if (t != null) {
                    Log.e(TAG_VERIFY, "" + t.getMessage());
                }
                finishRefresh();
                // Example: page 3 fails while page is still 3, so page goes back to 2 and the next
                // load-more asks for 3 again. Page 1 is never decremented.
                if (requestPage > 1 && page == requestPage) {
                    page--;
                }
                ToastUtils.showShort("查询失败");
            }

            @Override
            public void onSuccess(List<RecordItemBean> result) {
                finishRefresh();
                if (adapter == null) return;
                if (requestPage > 1 && page != requestPage) return;
                // Page 1 replaces the list; later pages are appended.
                if (requestPage == 1) {
                    adapter.setRecords(result);
                } else {
                    adapter.appendRecords(result);
                }
            }

            @Override
            public List<RecordItemBean> doInBackground() throws Throwable {
                // Runs on an IO thread and uses the captured requestPage, not the live field.
                return ChickenDatabaseHelper.getInstance().getRecordItemPage(requestPage, pageSize);
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull @NotNull RefreshLayout layout) {
        this.page++;
        loadRecords();
    }

    /**
     * Builds the default data off the main thread while the loading dialog is shown. Either
     * outcome then calls autoRefresh on refreshLayout, and only success reloads the summary.
     */
    public void syncData() {
        // The dialog is shown before the task starts and dismissed on both success and failure.
        showLoading();
        ThreadUtils.executeByIo(new ThreadUtils.Task<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                ChickenDatabaseHelper.getInstance().initDefaultData(ProductionRecordsIndexFragment.this.getContext());
                return true;
            }

            @Override
            public void onSuccess(Boolean result) {
                dismissLoading();
                // The summary is loaded only after the default data exists.
                loadSummary();
                if (refreshLayout != null) {
                    refreshLayout.autoRefresh();
                }
            }

            @Override
            public void onFail(Throwable t) {
                dismissLoading();
                if (refreshLayout != null) {
                    // The list is still loaded from the database after a failed sync.
                    refreshLayout.autoRefresh();
                }
                if (t != null) {
                    Log.e(TAG_VERIFY, "" + t.getMessage());
                    // String concatenation turns a null message into the text "null" instead of
                    // throwing.
                    ToastUtils.showShort("" + t.getMessage());
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void showLoading() {
        // Any exception from creating or showing the dialog is printed and swallowed, so the
        // caller continues.
        try {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialogFragment();
            }
            // The isAdded check keeps overlapping callers from adding the same dialog instance
            // twice.
            if (!loadingDialog.isAdded() && !getChildFragmentManager().isDestroyed()) {
                loadingDialog.show(getChildFragmentManager(), "loading");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismissLoading() {
        // Calling this with no dialog, or one already gone, does nothing.
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * MAIN thread mode delivers events on the main thread, so this handler can touch views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(MessageEvent messageEvent) {
        if (messageEvent == null) return;
        // Null or empty actions are ignored, and actions are matched by exact string equality.
        if (StringUtils.isEmpty(messageEvent.action)) return;
        if (messageEvent.action.equals("ADD_NEW_CHICKEN_SHACK")) {
            loadSummary();
            if (refreshLayout != null) {
                refreshLayout.autoRefresh();
            }
        } else if (messageEvent.action.equals("UPDATE_RECORD_ITEM")) {
            // 记录项的刷新
            if (messageEvent.data instanceof RefreshFormBean) {
                RefreshFormBean refreshFormBean = (RefreshFormBean) messageEvent.data;
                // The summary covers only today, so only a record whose time is today triggers a
                // reload.
                if (refreshFormBean != null && refreshFormBean.getChickenBreedRecord() != null) {
                    if (refreshFormBean.getChickenBreedRecord().getRecordTime() != null && TimeUtils.isToday(refreshFormBean.getChickenBreedRecord().getRecordTime().longValue())) {
                        // 是今天更新的记录，需要更新汇总数据
                        loadSummary();
                    }
                }
                // findViewByPosition returns null for rows not currently laid out, so only visible
                // rows are patched here. An item position of -1 means no list row.
                if (recyclerView == null) return;
                if (refreshFormBean.getItemPosition() == -1 || recyclerView.getLayoutManager() == null) return;
                View view = recyclerView.getLayoutManager().findViewByPosition(refreshFormBean.getItemPosition());
                if (view == null) return;
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
                if (viewHolder == null) return;
                if (viewHolder instanceof ProductRecordAdapter.RecordViewHolder) {
                    // getItemPosition picks the list row, and getRecordItemPosition is passed
                    // through to the adapter for that row.
                    adapter.updateRecordItem(((ProductRecordAdapter.RecordViewHolder) viewHolder), refreshFormBean.getRecordItemPosition(), refreshFormBean.getChickenBreedRecord());
                }
            }
        } else if (messageEvent.action.equals("UPDATE_FACTORY_ALIVE_COUNT")) {
            // 更新当前存活
            if (messageEvent.data instanceof RefreshFormBean) {
                RefreshFormBean refreshFormBean = (RefreshFormBean) messageEvent.data;
                if (recyclerView == null) return;
                if (refreshFormBean.getItemPosition() == -1 || recyclerView.getLayoutManager() == null) return;
                // The alive count is written by row position only; this path does not reload the
                // summary.
                if (!(recyclerView.getAdapter() instanceof ProductRecordAdapter)) return;
                ((ProductRecordAdapter)recyclerView.getAdapter()).updateSurvivalCount(refreshFormBean.getItemPosition(), refreshFormBean.getAliveCount());
            }
        }
    }

    /**
     * 加载今日汇总数据
     */
    private void loadSummary() {
        // Builds the summary on an IO thread. A null result leaves the previously shown values in
        // place.
        ThreadUtils.executeByIo(new ThreadUtils.Task<VerifyIndexBean>() {
            @Override
            public VerifyIndexBean doInBackground() throws Throwable {
                return ChickenDatabaseHelper.getInstance().buildVerifyIndex();
            }

            @Override
            public void onSuccess(VerifyIndexBean result) {
                if (result != null) {
                    // 更新数据展示
                    totalAliveText.setText(result.getTotalAliveCount() + "只");
                    BigDecimal consumption = new BigDecimal(result.getTodayConsumeFeed());
                    // Rounded half-up to two decimals and printed without an exponent; for
                    // example, 1.5 becomes 1.50.
                    consumptionText.setText(consumption.setScale(2, RoundingMode.HALF_UP).toPlainString() + "千克");
                    eggText.setText(result.getTodayEggCount() + "只");
                    deadText.setText(result.getTodayDeadCount() + "只");
                }
            }

            @Override
            public void onFail(Throwable t) {
                if (t != null) {
                    Log.e(TAG_VERIFY, "" + t.getMessage());
                }
                // On failure the old summary values stay on screen.
                ToastUtils.showShort("获取汇总数据失败");
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
