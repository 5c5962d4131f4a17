/*
 * Shows one saved count record: its photo with a marker for each counted location, the total count
 * and a unit label. The record is read from MemoryCache in init, and the screen closes at once if
 * no PhotoEntity is found there. Deleting sets the record's sort order to 1 and writes it through
 * HistoryManager's count DAO on an IO thread. Only when that write succeeds does it post a type-2
 * HistoryChangedEvent, which the history list screen uses to drop the record. The screen finishes
 * after the delete task completes, whether or not the write succeeded.
 */
package app.count.crop;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;


import app.camera.MemoryCache;

import history.HistoryChangedEvent;

import app.identify.HistoryManager;

import app.dao.PhotoEntity;

import app.base.dialog.BaseActivity;
import app.ui.model.LocationBean;
import app.main.ui.R;
import app.identify.count.guide.view.widget.LocationMarkerView;

import org.greenrobot.eventbus.EventBus;

import vch.qqf.common.utils.QfqFunctionUtil;

public class CountHistoryDetailActivity extends BaseActivity {
    private ImageView ivBack;
    private LinearLayout llDelete;
    private LocationMarkerView resultView;
    private TextView tvTotalCount;
    private TextView tvUnit;

    private List<LocationBean> locationBeans;
    /**
     * Set only in init, from MemoryCache; every later step depends on it being non-null.
     */
    private PhotoEntity history;

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_activity_count_history_detail;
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

        initViews();

        initListeners();

        init();
    }

    private void init() {
        // 通过 MemoryCache 获取历史详情数据
        Object obj = MemoryCache.getInstance().get("COUNT_OBJECT_HISTORY_DETAIL_DATA");
        if (obj instanceof PhotoEntity) {
            history = (PhotoEntity) obj;
        }

        // Ends setup early so that none of the view code below runs without a record.
        if (history == null) {
            finish();
            return;
        }

        if (resultView != null) {
            // The second argument is true only when the record's version equals 1.
            resultView.setCountTypeAndSample(history.getKind(), history.getVersion() == 1);
        }

        // 添加图片
        if (!StringUtils.isEmpty(history.getTitle())) {
            // The record's title is used as an image file path; if it is empty or cannot be
            // decoded, no image or markers are shown, but the count and unit are still set.
            Bitmap bitmap = ImageUtils.getBitmap(history.getTitle());
            if (bitmap != null) {
                if (resultView != null) {
                    resultView.setImageBitmap(bitmap);
                    if (history != null && history.getLocations() != null) {
                        locationBeans = new ArrayList<>();
                        // Copies left, top, height and width from each stored location into a UI
                        // bean. If the record has no location list, locationBeans stays null and
                        // null is passed to the view.
                        for (app.dao.LocationBean location : history.getLocations()) {
                            LocationBean bean = new LocationBean();
                            bean.setLeft(location.getLeft());
                            bean.setTop(location.getTop());
                            bean.setHeight(location.getHeight());
                            bean.setWidth(location.getWidth());
                            locationBeans.add(bean);
                        }
                    }
                    resultView.setLocationBeanList(locationBeans);
                }
            }
        }

        int totalCount = 0;
        if (history != null) {
            if (history.getLocations() != null) {
                // The total is the number of stored locations. For example, three locations show
                // "3", and a null list shows "0".
                totalCount = history.getLocations().size();
            }

            String unit = null;
            // Only kinds 1201 and 1202 or 1203 and 1204 set a unit; any other kind leaves tvUnit
            // with whatever text the layout gives it.
            switch (history.getKind()) {
                case 1201:
                case 1202:
                    unit = getString(R.string.pub_identify_unit_root);
                    break;
                case 1203:
                case 1204:
                    unit = getString(R.string.pub_identify_a_unit);
                    break;
            }

            if (!StringUtils.isEmpty(unit)) {
                tvUnit.setText(unit);
            }
        }

        tvTotalCount.setText("" + totalCount);
    }

    private void initViews() {
        ivBack = findViewById(R.id.iv_back);
        llDelete = findViewById(R.id.ll_delete);
        resultView = findViewById(R.id.iv_result);
        tvTotalCount = findViewById(R.id.tv_total_count);
        tvUnit = findViewById(R.id.tv_unit);
    }

    private void initListeners() {
        QfqFunctionUtil.setClickEvent(ivBack, () -> {
            onBackClick();
        });

        QfqFunctionUtil.setClickEvent(llDelete, () -> {
            onDeleteClick();
        });
    }

    private void onBackClick() {
        finish();
    }

    private void onDeleteClick() {
        if (history != null) {
            // The sort order is changed on the in-memory entity before the write, so it stays
            // changed even if the update fails.
            history.setSortOrder(1);
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
                @Override
                public Boolean doInBackground() throws Throwable {
                    // Returns false when there is no DAO or when update throws; the exception is
                    // only printed.
                    if (HistoryManager.getInstance().getCountHistoryDao() != null) {
                        try {
                            HistoryManager.getInstance().getCountHistoryDao().update(history);
                            return true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return false;
                }

                @Override
                public void onSuccess(Boolean result) {
                    // The toast and the event happen only on a true result, while finish runs in
                    // every case.
                    if (result != null && result) {
                        ToastUtils.showShort(getResources().getString(R.string.pub_identify_delete_success));
                        // 发送全局历史刷新事件
                        HistoryChangedEvent event = new HistoryChangedEvent();
                        // The remark must equal the group title shown on the list screen, and type
                        // 2 is the only type its handler acts on; otherwise the list keeps the
                        // deleted record.
                        event.setGroupName(history.getRemark());
                        event.setRecordId(history.getId());
                        event.setType(2);
                        EventBus.getDefault().post(event);
                    }
                    finish();
                }
            });
        }
    }

    @Override
    public int getThemeResId() {
        return -1;
    }
}
