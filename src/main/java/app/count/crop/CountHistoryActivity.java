/*
 * Shows saved count records as a list of groups and keeps that list in step when a record is
 * deleted elsewhere. On start it sets up the views and click listener, then loads the grouped
 * records from HistoryManager on an IO thread and hands them to a HistoryTitleAdapter. It
 * registers with the default EventBus so deleteHistoryMessageEvent can remove a deleted record
 * from the loaded groups without reloading. The loaded list lives in historyGroups and is shared
 * by the load callback and the event handler. The screen unregisters from EventBus in onDestroy.
 */
package app.count.crop;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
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

import history.HistoryGroup;
import history.HistoryChangedEvent;


import org.greenrobot.eventbus.Subscribe;

import app.identify.HistoryManager;

import app.dao.PhotoEntity;

import app.ui.dialog.BaseSupportDialogFragment;
import app.main.ui.R;
import app.ui.decoration.EdgeSpacingDecoration;
import app.home.adapter.HistoryTitleAdapter;

import org.greenrobot.eventbus.EventBus;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 历史记录
 */
public class CountHistoryActivity extends BaseSupportDialogFragment {
    private ImageView ivBack;
    private RecyclerView recyclerView;
    private TextView tvEmpty;

    private HistoryTitleAdapter adapter;
    /**
     * Holds the same list instance that is passed to the adapter; it stays null until a load
     * returns a non-empty result, and the delete handler edits it in place.
     */
    private List<HistoryGroup> historyGroups;

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_activity_count_history;
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //获取Window
            Window window = getWindow();
            View decor = window.getDecorView();
            //设置状态栏为白底黑字，内容延伸到状态栏下
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // EventBus throws if the same subscriber is registered twice, so registration is guarded.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        // Views must be bound before the listeners are attached and before loadHistory touches
        // adapter and tvEmpty.
        initViews();

        initListeners();

        init();
    }

    private void init() {
        loadHistory();
    }

    /**
     * 加载历史记录
     */
    private void loadHistory() {
        // dismissFragment is called on both success and failure, so the state set here is always
        // cleared once the task ends.
        showDefault();
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<HistoryGroup>>() {
            @Override
            public List<HistoryGroup> doInBackground() throws Throwable {
                // Runs on an IO pool thread; onSuccess and onFail are delivered on the main
                // thread, where the views can be changed.
                return HistoryManager.getInstance().getGroupedCounts();
            }

            @Override
            public void onSuccess(List<HistoryGroup> result) {
                dismissFragment();
                // A null or empty result only shows the empty text; historyGroups keeps its
                // previous value and the adapter is not updated.
                if (result != null && result.size() > 0) {
                    tvEmpty.setVisibility(View.GONE);
                    historyGroups = result;
                    if (adapter != null) {
                        adapter.setItems(historyGroups);
                    }
                } else {
                    tvEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                dismissFragment();
            }
        });
    }

    private void initViews() {
        ivBack = findViewById(R.id.iv_back);
        recyclerView = findViewById(R.id.rv_content);
        tvEmpty = findViewById(R.id.tv_no_history_record);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HistoryTitleAdapter(this);
        // Adds 25dp of spacing, converted to pixels, along the vertical axis.
        recyclerView.addItemDecoration(new EdgeSpacingDecoration(SizeUtils.dp2px(25), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    private void initListeners() {
        QfqFunctionUtil.setClickEvent(ivBack, () -> {
            onBackClick();
        });
    }

    private void onBackClick() {
        finish();
    }

    /**
     * Runs on the main thread and acts only on events that have type 2, a non-empty group name and
     * a record id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteHistoryMessageEvent(HistoryChangedEvent event) {
        if (null != event
                && !StringUtils.isEmpty(event.getGroupName())
                && null != event.getRecordId()
                && event.getType() == 2) {
            // 删除数据：1、在原数据中找出当前组并移除删除记录，2、若删除后当前组无记录，则移除当前组
            if (historyGroups != null) {
                // Explicit iterators are used so records and groups can be removed during the loop
                // without a ConcurrentModificationException.
                Iterator<HistoryGroup> iterator = historyGroups.iterator();
                while (iterator.hasNext()) {
                    // 处理每个条目（可能会调用 iterator.remove()）
                    HistoryGroup group = iterator.next();
                    // Groups are matched by title against the event's group name, which the detail
                    // screen fills from the record's remark.
                    if(group != null && !StringUtils.isEmpty(group.getTitle()) && group.getTitle().equals(event.getGroupName())){
                        // 找到对应组，则在当前处理展开数据
                        List<PhotoEntity> records = group.getPhotos();
                        if(records != null){
                            Iterator<PhotoEntity> recordsIterator = records.iterator();
                            while (recordsIterator.hasNext()){
                                // 处理每个条目（可能会调用 iterator.remove()）
                                PhotoEntity entity = recordsIterator.next();
                                if(entity != null && entity.getId() != null){
                                    // The ids are compared as primitive longs, because == on two
                                    // Long objects compares references. For example, two separate
                                    // Long objects holding 500 would fail an == test but pass this
                                    // one.
                                    if(entity.getId().longValue() == event.getRecordId().longValue()){
                                        // 找到对应删除项了
                                        recordsIterator.remove();
                                    }
                                }
                            }
                        }
                        // 再次判断删除后子集是否为空
                        if(records != null){
                            // A group whose last record was just removed is dropped. For example,
                            // a group with one record and a matching id ends with size 0 and is
                            // removed from historyGroups.
                            if(records.size() <= 0){
                                iterator.remove();
                            }
                        }
                    }
                }

                // 展示新的数据
                if (adapter != null) {
                    adapter.setItems(historyGroups);
                    // Shows the empty text once the last group is gone; it is never hidden again
                    // here.
                    if (historyGroups.size() <= 0) {
                        tvEmpty.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the guarded registration in initViews.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getThemeResId() {
        return -1;
    }
}
