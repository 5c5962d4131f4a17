/*
 * Shows a form that creates or edits one breeding record for a chicken shack and saves it to the
 * local database. Intent extras supply the shack name, the factory id, an optional existing record
 * and two list positions, and init fills the form from them. A commit tap runs validateInput,
 * which caches the trimmed text of each field. saveRecord then parses those cached strings on an
 * IO thread, inserts or updates the record through ChickenDatabaseHelper, and recounts the
 * factory's survivors. It posts two EventBus messages so list screens can refresh their rows, and
 * then the activity finishes.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.record.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.base.dialog.BaseActivity;
import org.greenrobot.eventbus.EventBus;
import app.chicken.ChickenDatabaseHelper;
import event.MessageEvent;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenBreedRecord;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.RefreshFormBean;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

public class CreateChickenShackRecordActivity extends BaseActivity {
    /**
     * 鸡舍名称
     */
    private TextView shackNameView;
    /**
     * 日期
     */
    private TextView dateView;
    /**
     * 提交按钮
     */
    private TextView commitView;
    /**
     * 鸡存活数量输入框
     */
    private EditText aliveCountInput;
    /**
     * 加料量
     */
    private EditText feedAmountInput;
    /**
     * 鸡蛋产量
     */
    private EditText eggCountInput;
    /**
     * 鸡死亡数量
     */
    private EditText diedCountInput;
    /**
     * 是否隐藏checkbox
     */
    private CheckBox hideCheckBox;
    /**
     * 返回按钮icon
     */
    private ImageView backIconView;
    /**
     * 标题
     */
    private TextView titleView;


    /**
     * The record being edited, taken from the "data" extra; in create mode it stays null until
     * saveRecord builds a new one.
     */
    private ChickenBreedRecord chickenRecord;
    /**
     * Chooses update or insert in saveRecord. It is set to true after the first insert, so a
     * second save on the same screen updates that row instead of inserting another.
     */
    private boolean recordExists;
    /**
     * 养殖场id,从上一页面获取
     */
    private long factoryId = -1;
    /**
     * 从上一页面获取到的养殖场点击item位置
     */
    private int itemPosition;
    /**
     * record列表点击item位置
     */
    private int recordItemPosition;
    /**
     * 当前时间
     */
    private long recordTimeMillis;

    /**
     * 鸡存活数量，从文本框获取
     */
    private String survivalCountText;
    /**
     * 加料量，从文本框获取
     */
    private String feedAmountText;
    /**
     * 鸡蛋产量，从文本框获取
     */
    private String eggCountText;
    /**
     * 鸡死亡数量, 从文本获取
     */
    private String deadCountText;

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle bundle) {
        super.onCreate(bundle);
        // 状态栏使用深色图标
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_create_chicken_shack_record;
    }

    @Override
    public int getStatusBarColor() {
        return Color.WHITE;
    }

    @Override
    public boolean isToolbarPaddingEnabled() {
        return false;
    }

    /**
     * bindViews must run first, because setClickListeners and init both use the view fields it
     * assigns and would hit null otherwise.
     */
    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        bindViews();

        setClickListeners();

        init();
    }

    private void bindViews() {
        shackNameView = findViewById(R.id.tv_shack_name);
        dateView = findViewById(R.id.tv_date);
        commitView = findViewById(R.id.tv_commit);
        aliveCountInput = findViewById(R.id.et_alive_count);
        feedAmountInput = findViewById(R.id.et_loss);
        eggCountInput = findViewById(R.id.et_egg);
        diedCountInput = findViewById(R.id.et_died);
        hideCheckBox = findViewById(R.id.cb_hide_shack);
        backIconView = findViewById(R.id.iv_back_icon);
        titleView = findViewById(R.id.tv_title);
    }

    private void setClickListeners() {
        QfqFunctionUtil.setClickEvent(commitView, () -> commitRecord());
        QfqFunctionUtil.setClickEvent(backIconView, () -> goBack());
    }

    /**
     * 返回事件
     */
    private void goBack() {
        onBackPressed();
    }

    /**
     * 校验输入，若通过则进行保存
     */
    private void commitRecord() {
        // Passing true shows a toast for whichever check fails first; on any failure nothing is
        // saved.
        if (!validateInput(true)) return;

        saveRecord();
    }

    private void init() {
        // 设置标题
        titleView.setText(getTodayTitle());


        // Extras are read only when an intent exists; without one factoryId keeps -1 and
        // validateInput later rejects the save with the id toast.
        if (getIntent() != null) {
            // 设置鸡舍名称
            String factoryName = getIntent().getStringExtra("factoryName");
            if (StringUtils.isEmpty(factoryName)) {
                shackNameView.setText("");
            } else {
                shackNameView.setText(factoryName);
            }
            // 接收养殖场id
            factoryId = getIntent().getLongExtra("factoryId", -1);

            // A non-null parcelable here switches the screen into edit mode.
            chickenRecord = getIntent().getParcelableExtra("data");
            recordExists = chickenRecord != null;
            // 接收点击区域位置
            itemPosition = getIntent().getIntExtra("itemPosition", -1);
            // 接收record列表点击区域位置
            recordItemPosition = getIntent().getIntExtra("recordItemPosition", -1);
        }

        // 设置日期
        recordTimeMillis = System.currentTimeMillis();
        // In edit mode the date view shows the stored record time, but recordTimeMillis still
        // holds the current time, and saveRecord writes that value, so a saved edit carries the
        // time of saving.
        if (chickenRecord != null) {
            // With no stored time the date view is not set here, and validateInput rejects an
            // empty date.
            if (chickenRecord.getRecordTime() != null) {
                String date = TimeUtils.millis2String(chickenRecord.getRecordTime(), "yyyy/MM/dd");
                dateView.setText("" + date);
            }

            if (chickenRecord.getSurvivalCount() != null) {
                aliveCountInput.setText("" + chickenRecord.getSurvivalCount());
            }

            if (chickenRecord.getFeedAmount() != null) {
                feedAmountInput.setText("" + chickenRecord.getFeedAmount());
            }

            if (chickenRecord.getEggCount() != null) {
                eggCountInput.setText("" + chickenRecord.getEggCount());
            }

            if (chickenRecord.getDeadCount() != null) {
                diedCountInput.setText("" + chickenRecord.getDeadCount());
            }

            // Only the value 1 ticks the box; any other value leaves the checkbox as the layout
            // defines it.
            if (chickenRecord.getHide() == 1) {
                hideCheckBox.setChecked(true);
            }
        } else {
            String date = TimeUtils.millis2String(recordTimeMillis, "yyyy/MM/dd");
            dateView.setText("" + date);
        }
    }

    /**
     * 获取当天标题
     */
    public String getTodayTitle() {
        return getResources().getString(R.string.today_record);
    }

    /**
     * 校验输入
     *
     * @param isShowToast 校验出错是否展示toast
     */
    private boolean validateInput(boolean isShowToast) {

        // The checks run in a fixed order and return at the first failure, so at most one toast
        // appears. Reading the inputs also fills the cached text fields that saveRecord parses, so
        // saveRecord depends on a prior successful call.
        String shackNameText = shackNameView.getText().toString().trim();
        if (StringUtils.isEmpty(shackNameText)) {
            if (isShowToast)
                ToastUtils.showShort(getResources().getString(R.string.shack_name_empty_tips));
            return false;
        }


        String dateText = dateView.getText().toString().trim();
        if (StringUtils.isEmpty(dateText)) {
            if (isShowToast)
                ToastUtils.showShort(getResources().getString(R.string.date_empty_tips));
            return false;
        }


        survivalCountText = aliveCountInput.getText().toString().trim();
        if (StringUtils.isEmpty(survivalCountText)) {
            if (isShowToast)
                ToastUtils.showShort(getResources().getString(R.string.commit_info_tips));
            return false;
        }

        feedAmountText = feedAmountInput.getText().toString().trim();
        if (StringUtils.isEmpty(feedAmountText)) {
            if (isShowToast)
                ToastUtils.showShort(getResources().getString(R.string.commit_info_tips));
            return false;
        }

        eggCountText = eggCountInput.getText().toString().trim();
        if (StringUtils.isEmpty(eggCountText)) {
            if (isShowToast)
                ToastUtils.showShort(getResources().getString(R.string.commit_info_tips));
            return false;
        }

        deadCountText = diedCountInput.getText().toString().trim();
        if (StringUtils.isEmpty(deadCountText)) {
            if (isShowToast)
                ToastUtils.showShort(getResources().getString(R.string.commit_info_tips));
            return false;
        }

        // Values are parsed only to reject bad text and are then discarded. A survival count such
        // as "12.5" fails Long.parseLong, while the feed amount accepts decimals. This toast is
        // shown even when isShowToast is false.
        try {
            Long.parseLong(survivalCountText);
            Double.parseDouble(feedAmountText);
            Long.parseLong(eggCountText);
            Long.parseLong(deadCountText);
        } catch (NumberFormatException e) {
            ToastUtils.showShort("输入数据有误，请重新输入");
            e.printStackTrace();
            return false;
        }

        // -1 is the default used when the factoryId extra is missing.
        if (factoryId == -1) {
            if (isShowToast)
                ToastUtils.showShort("id不存在，请退出页面重试");
            return false;
        }

        return true;
    }

    /**
     * 创建结果，若在编辑状态下则为edit, 若在新增状态下则为insert
     */
    public void saveRecord() {
        // doInBackground runs on an IO thread, and ThreadUtils delivers onSuccess or onFail
        // afterwards on the main thread.
        ThreadUtils.executeByIo(new ThreadUtils.Task<ChickenBreedRecord>() {

            @Override
            public void onFail(Throwable t) {
                // Any exception thrown in doInBackground, such as a database error, ends here; the
                // activity stays open so the user can try again.
                ToastUtils.showShort("添加失败");
                if (t != null) {
                    Log.e("TAG", t.getMessage() + "");
                }
            }

            @Override
            public ChickenBreedRecord doInBackground() throws Throwable {
                // 是否隐藏
                boolean isHide = hideCheckBox.isChecked();
                // A create-mode record is built only at save time; later saves reuse this same
                // object.
                if (chickenRecord == null) {
                    chickenRecord = new ChickenBreedRecord();
                }

                chickenRecord.setFactoryId(factoryId);
                // 更新时间
                chickenRecord.setRecordTime(recordTimeMillis);

                // 存活数量
                chickenRecord.setSurvivalCount(Long.parseLong(survivalCountText));

                // 加料量
                BigDecimal bigDecimal = new BigDecimal(Double.parseDouble(feedAmountText)).multiply(BigDecimal.ONE)
                        .setScale(2, RoundingMode.HALF_UP);
                // The double is first turned into its exact binary value and then rounded half-up
                // to two places. For example, 3.456 becomes 3.46, but 1.005, stored as
                // 1.00499999…, becomes 1.00. Multiplying by ONE does not change the value.
                chickenRecord.setFeedAmount(bigDecimal.doubleValue());

                // 鸡蛋产量
                chickenRecord.setEggCount(Long.parseLong(eggCountText));

                // 死亡
                chickenRecord.setDeadCount(Long.parseLong(deadCountText));

                // 是否隐藏
                if (isHide) {
                    chickenRecord.setHide((short) 1);
                } else {
                    chickenRecord.setHide((short) 0);
                }

                // An edit updates the existing row, while a new record is inserted.
                if (recordExists) {
                    ChickenDatabaseHelper.getInstance().updateBreed(chickenRecord);
                } else {
                    long id = ChickenDatabaseHelper.getInstance().insertBreed(chickenRecord);

                    // Keeping the generated id on the record lets the record posted in onSuccess,
                    // and any later update from this screen, refer to the inserted row.
                    chickenRecord.setId(id);
                    recordExists = true;
                }

                // 更新存活数量
                long allAliveCount = ChickenDatabaseHelper.getInstance().syncSurvivalCount(factoryId);

                // The recounted survivor total from syncSurvivalCount is posted with the factory
                // row position. The post happens on the IO thread, so subscribers receive it on
                // the thread their EventBus thread mode chooses.
                RefreshFormBean refreshFormBean = new RefreshFormBean();
                // 当前点击的养殖场位置
                refreshFormBean.setItemPosition(itemPosition);
                refreshFormBean.setAliveCount(allAliveCount);
                // 发送通知更新form状态
                EventBus.getDefault().post(new MessageEvent("UPDATE_FACTORY_ALIVE_COUNT", refreshFormBean));
                return chickenRecord;
            }

            @Override
            public void onSuccess(ChickenBreedRecord result) {
                // A second event carries the factory position, the record list position and the
                // saved record, so the record list can replace or add that item. In create mode
                // recordItemPosition is whatever the caller passed, -1 by default.
                RefreshFormBean refreshFormBean = new RefreshFormBean();
                refreshFormBean.setItemPosition(itemPosition);

                // 当前点击的记录位置
                refreshFormBean.setRecordItemPosition(recordItemPosition);
                refreshFormBean.setChickenBreedRecord(result);
                // 发送记录更新广播
                EventBus.getDefault().post(new MessageEvent("UPDATE_RECORD_ITEM", refreshFormBean));
                // The screen closes only after a successful save; on failure it stays open with
                // the user's input intact.
                finish();
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
