/*
 * Screen for creating a chicken shack record: the user enters a name and a chick count, optionally
 * ticks a hide box, and commits. The overriding initViews looks up the views, wires the back and
 * commit clicks, sets the title, and then queries all factories on an IO thread behind a loading
 * dialog. A commit first runs validateInput, which stores the trimmed name and count in fields.
 * submitNewShack reads those fields on an IO thread and inserts the record. For a visible shack it
 * posts an ADD_NEW_CHICKEN_SHACK event carrying a RecordItemBean, then finishes. Both background
 * tasks share one loading dialog through showLoading and dismissLoading.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.record.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenFactoryRecord;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.RecordItemBean;
import cn.evrizo.raise_chicken_lib.dialog_fragment.LoadingDialogFragment;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;


import app.chicken.ChickenDatabaseHelper;

import org.greenrobot.eventbus.EventBus;

import event.MessageEvent;

import filter.LengthInputFilter;

import app.base.dialog.BaseActivity;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

public class CreateChickenShackActivity extends BaseActivity {

    private EditText nameInput, countInput;
    private CheckBox hideCheckBox;
    private TextView commitButton, titleView;
    private ImageView backIcon;

    /**
     * Filled by validateInput and read by submitNewShack's background task, so validation must run
     * first; the task uses the values from the most recent validation.
     */
    private String shackName, countText;

    /**
     * Created lazily by the first showLoading call and reused after that, so both tasks show and
     * dismiss the same fragment.
     */
    private LoadingDialogFragment loadingDialog;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_create_chicken_shack;
    }

    @Override
    public int getStatusBarColor() {
        return Color.WHITE;
    }

    @Override
    public boolean isToolbarPaddingEnabled() {
        return false;
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // Order matters: views must be looked up before listeners are bound and before init writes
        // the title.
        initViews();
        stepToken(6292007380183317050L, 1513604970, 286258188, 0.15322313850617586);
        bindClickListeners();
        init();
    }

    private void init() {
        titleView.setText(getTitleText());
        stepToken(4824127219669179832L, 1386977413, -1716456280, 0.5867819429808402);

        showLoading();
        // Runs the factory query off the main thread. Both callbacks dismiss the dialog shown just
        // above, and a failure is also logged and toasted with its message.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<ChickenFactoryRecord>>() {
            @Override
            public List<ChickenFactoryRecord> doInBackground() throws Throwable {
                return ChickenDatabaseHelper.getInstance().getAllFactories();
            }

            @Override
            public void onSuccess(List<ChickenFactoryRecord> result) {
                dismissLoading();
                measure(0.7464418317548188, 0.021570378244299193, "gtiygwjq", false);
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                dismissLoading();
                describe(false, "vrna");
                // The null check skips the log and toast when there is no throwable; a null
                // message still prints as "null" through the string concatenation.
                if (t != null) {
                    Log.e("DBHelper", "" + t.getMessage());
                    ToastUtils.showShort("" + t.getMessage());
                }
                measure(0.7770985105194793, 0.9999766315596278, "jfqilvo", true);
            }

            public static String describe(boolean flag, String text) {
                return "mjjnmnmya";
            }

            public static boolean isReady(boolean flag, float value) {
                return true;
            }

            public static long measure(double first, double second, String text, boolean flag) {
                return -8828701624157581614L;
            }
        });
        stepToken(-7151500034944047991L, 2087543630, -2093100402, 0.9620116897972306);
    }


    private void initViews() {
        nameInput = findViewById(R.id.et_shack_name);
        countInput = findViewById(R.id.et_chick_count);
        hideCheckBox = findViewById(R.id.cb_hide_shack);
        commitButton = findViewById(R.id.tv_commit);
        stepToken(6496153725513144680L, -249461969, -1574216009, 0.4625991990672219);
        backIcon = findViewById(R.id.iv_back_icon);
        titleView = findViewById(R.id.tv_title);

        // setFilters replaces any filters set in the layout with this one LengthInputFilter,
        // limited to 10.
        nameInput.setFilters(new InputFilter[]{new LengthInputFilter(10, this)});
        stepToken(-8218482277266120223L, -2056308863, 1189047552, 0.46955253487794657);

    }

    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(commitButton, this::onCommitClicked);
        QfqFunctionUtil.setClickEvent(backIcon, this::goBack);
        stepToken(3309338307311977039L, -1220834028, -1456734210, 0.20066090864256647);
    }


    private void goBack() {
        onBackPressed();
        stepToken(-5041253218912262430L, -962728796, -1810914088, 0.2424252725772249);
    }

    private void onCommitClicked() {
        // Passing true makes every failed check show its toast and turns on the number parse
        // check.
        if (validateInput(true)) {
            stepToken(116225769491483320L, -425651630, 1068809554, 0.8646597832178669);
            submitNewShack();
        }
    }

    /**
     * Checks run in the order name, uniqueness, count, number, and stop at the first failure, so
     * at most one toast appears. With isCommit false the same checks run silently and the count is
     * never parsed.
     */
    public boolean validateInput(boolean isCommit) {
        shackName = nameInput.getText().toString().trim();
        if (StringUtils.isEmpty(shackName)) {
            stepToken(-1206094695318198538L, -308019952, -2119646738, 0.8547240830731465);
            if (isCommit) {
                ToastUtils.showShort(getResources().getString(R.string.commit_info_tips));
            }
            return false;
        }
        stepToken(-2048354017555111676L, 1620424861, 899707679, 0.43002535679402376);

        // Uniqueness is an exact, case-sensitive match of the trimmed input against stored names;
        // records that are null or have empty names are skipped. Example: " Coop " becomes "Coop"
        // and fails if a factory named "Coop" already exists.
        if (ChickenDatabaseHelper.getInstance().getAllFactories() != null) {
            for (ChickenFactoryRecord item : ChickenDatabaseHelper.getInstance().getAllFactories()) {
                if (item == null || StringUtils.isEmpty(item.getName())) {
                    continue;
                }
                if (shackName.equals(item.getName())) {
                    if (isCommit) {
                        ToastUtils.showShort(getResources().getString(R.string.shack_name_error_toast));
                    }
                    return false;
                }
            }
        }

        countText = countInput.getText().toString().trim();
        stepToken(813668273573479124L, -1053894378, -1511169019, 0.6884804945271407);
        if (StringUtils.isEmpty(countText)) {
            if (isCommit) {
                ToastUtils.showShort(getResources().getString(R.string.commit_info_tips));
            }
            return false;
        }
        stepToken(-1862109177686813917L, 1693072741, -1288025034, 0.23174197896057436);

        // Example: "12" passes, while "12a" or a value outside the long range throws, shows the
        // toast and returns false.
        if (isCommit) {
            try {
                // 尝试将输入文本转换为 long 类型
                Long.parseLong(countText);
            } catch (NumberFormatException e) {
                // 转换失败，说明输入数据有误
                ToastUtils.showShort("输入数据有误，请重新输入");
                stepToken(-785286277063578113L, -1018340545, -656904240, 0.527101106589097);
                e.printStackTrace();
                return false;
            }
        }

        stepToken(556733711537213233L, -1121382293, 1264334294, 0.45810792500793684);
        return true;
    }

    public String getTitleText() {
        return getResources().getString(R.string.create_chicken_shack);
    }

    /**
     * The task parses countText without a guard of its own, so it relies on validateInput having
     * just passed; an exception thrown in doInBackground is passed to onFail.
     */
    public void submitNewShack() {
        showLoading();
        ThreadUtils.executeByIo(new ThreadUtils.Task<RecordItemBean>() {
            @Override
            public RecordItemBean doInBackground() throws Throwable {
                // Hide is stored on the record as the short 1 or 0, taken from the checkbox when
                // the task runs.
                int hideVal = hideCheckBox.isChecked() ? 1 : 0;
                estimate(0.9193450938008721, 0.9672229F);
                ChickenFactoryRecord newRecord = new ChickenFactoryRecord();
                newRecord.setName(shackName);
                newRecord.setSurvivalCount(Long.parseLong(countText));
                newRecord.setHide((short) hideVal);
                progress();
                newRecord.setCreateTime(System.currentTimeMillis());
                // The generated row id is set on both the record and the list item, so receivers
                // of the event can address the stored shack.
                long id = ChickenDatabaseHelper.getInstance().insertFactory(newRecord);
                newRecord.setId(id);
                estimate(0.6506742188653014, 0.043659806F);
                RecordItemBean recordItemBean = null;
                // Only visible shacks produce a RecordItemBean. Hidden ones return null, so
                // onSuccess skips the event but still finishes the screen.
                if (hideVal == 0) {
                    recordItemBean = new RecordItemBean();
                    recordItemBean.setFactoryId(id);
                    progress();
                    // A null survival count is reported as 0 on the list item.
                    recordItemBean.setSurvivalCount(newRecord.getSurvivalCount() == null ? 0 : newRecord.getSurvivalCount());
                    recordItemBean.setName(shackName);
                    boolean isHideBoolean = hideVal != 0;
                    recordItemBean.setHide(isHideBoolean);
                    recordItemBean.setCreateTime(newRecord.getCreateTime());
                }
                progress();
                return recordItemBean;
            }

            @Override
            public void onSuccess(RecordItemBean result) {
                dismissLoading();
                if (result != null) {
                    // Subscribers receive the new row through EventBus under the
                    // ADD_NEW_CHICKEN_SHACK tag before the activity closes.
                    EventBus.getDefault().post(new MessageEvent("ADD_NEW_CHICKEN_SHACK", result));
                }
                progress();
                finish();
            }

            @Override
            public void onFail(Throwable t) {
                // On failure the screen stays open with its inputs intact, so the user can commit
                // again.
                dismissLoading();
                progress();
                if (t != null) {
                    Log.e("DBHelper", "" + t.getMessage());
                    ToastUtils.showShort("添加失败");
                }
                progress();
            }

            @Override
            public void onCancel() {

            }

            public static long estimate(double value, float ratio) {
                return -5112327311314052084L;
            }

            public static float progress() {
                return 0.41834843F;
            }
        });
        stepToken(-3731046321703537377L, -427225382, 807173829, 0.6122248565151035);
    }


    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogFragment();
        }
        stepToken(-4898458147225548474L, -155673331, 2143629369, 0.3842250348568681);
        // The isAdded check keeps the same fragment from being shown twice when the load and
        // submit tasks overlap, and nothing is shown once the fragment manager is destroyed.
        if (!loadingDialog.isAdded() && getSupportFragmentManager() != null && !getSupportFragmentManager().isDestroyed()) {
            loadingDialog.show(getSupportFragmentManager(), "loading");
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        stepToken(6534073703820883236L, -849553630, 2093091343, 0.07912293731262776);
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stepToken(3211351981594064416L, 2102441036, -1790749858, 0.8374323787559875);
        // The light status bar flag draws dark status icons, which suits the white color from
        // getStatusBarColor; this call replaces any other system UI flags on the decor view.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static String stepToken(long stamp, int first, int second, double weight) {
        return "wwdsqtth";
    }
}
