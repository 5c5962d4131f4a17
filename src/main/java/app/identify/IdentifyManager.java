/*
 * Routes the app's scan and recognition features through one shared instance. It opens the
 * matching screens, reads per-feature ad settings, keeps daily usage counts and first-use flags in
 * MMKV, and sends images or text to remote recognition endpoints. Ad lookups go through
 * getAdFlags, which reads FunctionConfig, and through getAdUnitIds, which feeds showRewardDialog.
 * Recognition requests run on an IO thread through ThreadUtils, parse the reply with a
 * ResultParser and report to a Callback, refreshing the access token through TokenManager on
 * certain error codes. openIdentify and the QR scan result handler share the isFirstUse and
 * firstUseTime MMKV entries: openIdentify sets the flag and a later successful scan stamps the
 * time.
 */
package app.identify;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.maning.mlkitscanner.scan.model.MNScanConfig;
import com.tencent.mmkv.MMKV;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import event.MessageEvent;

import scancallback.StringDecoder;

import org.greenrobot.eventbus.EventBus;

import parser.ResultParser;

import callbacks.Callback;

import callback.DialogCallback;

import scanmenu.ScanActionListener;

import scanner.ScanController;

import app.camera.FileHelper;
import app.camera.HttpRequester;

import app.reward.popup.DisplayConfig;

import app.router.AppContext;

import app.ads6.AdListeners.RewardVideoListener;

import com.scanapp.main.R;
import app.ui.model.FunctionConfigData;
import app.identify.error.IdentifyError;
import app.permission.dialog.StoragePermissionDialog;
import app.history.detail.IdentifyCameraActivity;
import app.history.detail.QrCodeResultActivity;
import quadevio.ui.BodyPartSelectActivity;
import app.count.crop.CountSampleActivity;
import app.pub.identify.ui.identify.page.measure.MeasureHeightActivity;
import app.identify.qrcode.ScanQrCodeResultActivity;
import app.identify.dialog.IdentifyTipActivity;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;

public class IdentifyManager {
    /**
     * Held only for getActivity and replaced through setActivity; the other methods take their own
     * Activity or Context argument instead of reading this field.
     */
    private Activity activity;

    public Activity getActivity() {
        return activity;
    }
    public final MutableLiveData<Boolean> enabledLive = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> visibleLive = new MutableLiveData<>(false);


    //食材识别
    public static final String INGREDIENT_URL = "https://aip.baidubce.com/rest/2.0/image-classify/v1/classify/ingredient";
    //银行卡识别
    public static final String BANK_CARD_URL = "https://aip.baidubce.com/rest/2.0/ocr/v1/bankcard";
    //通用文字识别
    public static final String GENERAL_BASIC_URL = "https://aip.baidubce.com/rest/2.0/ocr/v1/general_basic";
    //植物识别
    public static final String PLANT_URL = "https://aip.baidubce.com/rest/2.0/image-classify/v1/plant";

    //通用
    public static final String ADVANCED_GENERAL_URL = "https://aip.baidubce.com/rest/2.0/image-classify/v2/advanced_general";

    //车种识别
    public static final String CAR_URL = "https://aip.baidubce.com/rest/2.0/image-classify/v1/car";

    //身份证
    public static final String ID_CARD_URL = "https://aip.baidubce.com/rest/2.0/ocr/v1/idcard";
    //动物识别
    public static final String ANIMAL_URL = "https://aip.baidubce.com/rest/2.0/image-classify/v1/animal";


    public static int[] DEFAULT_TYPE_IDS = new int[]{4, 5};
    public static int[] cachedTypeIds = null;
    public static int[] TYPE_ORDER = new int[]{5, 3, 4, 6};

    /**
     * Returns the single instance built by SingletonHolder; the private constructor keeps other
     * classes from creating more.
     */
    public static IdentifyManager getInstance() {
        return SingletonHolder.getInstance();
    }

    private IdentifyManager() {
    }

    /**
     * The JVM initialises this holder, and so builds INSTANCE, on the first call to getInstance.
     * Class initialisation is thread-safe, so no locking is needed.
     */
    public static class SingletonHolder {
        private static IdentifyManager INSTANCE = new IdentifyManager();

        private SingletonHolder() {
        }

        public static IdentifyManager getInstance() {
            return INSTANCE;
        }
    }


    /**
     * Overwrites any earlier reference; passing null clears it.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    private String getFunctionKey(int identifyType, boolean fullScreen) {
        switch (identifyType) {
            case 1:
                return fullScreen ? "code_function_fullscreen" : "code_function_reward";
            case 2:
                return fullScreen ? "word_function_fullscreen" : "word_function_reward";
            case 3:
                return fullScreen ? "fruits_function_fullscreen" : "fruits_function_reward";
            case 4:
                return fullScreen ? "plant_function_fullscreen" : "plant_function_reward";
            case 5:
                return fullScreen ? "animal_function_fullscreen" : "animal_function_reward";
            case 6:
                return fullScreen ? "car_function_fullscreen" : "car_function_reward";
            case 7:
                return fullScreen ? "ranging_function_fullscreen" : "ranging_function_reward";
            case 8:
                return fullScreen ? "view_results_fullscreen" : "view_results_reward";
            case 9:
                return fullScreen ? "changeface_result_fullscreen" : "changeface_result_reward";
            case 10:
                return fullScreen ? "animation_fullscreen" : "animation_reward";
            case 11:
                return fullScreen ? "measureTemp_fullscreen" : "measureTemp_reward";
            case 12:
                return fullScreen ? "begincount_fullscreen" : "begincount_reward";
            case 14:
                return fullScreen ? "thermalimage_fullscreen" : "thermalimage_reward";
            case 99:
                return fullScreen ? "export_fullscreen" : "export_reward";
            default:
                return null;
        }
    }

    /**
     * Returns a two-element array {switchOn, isFullscreen} for a feature type. Both start at their
     * defaults (on, not fullscreen) and stay there when the config, its ad map, the type's key or
     * the bean is missing. Example: type 7 maps to rangingFunction, and a bean with onOff false
     * and adType fullscreen yields {false, true}. Type 13 has no key and yields {true, false}.
     */
    private boolean[] getAdFlags(int identifyType, FunctionConfigData config) {
        boolean switchOn = true;
        boolean isFullscreen = false;
        if (config != null && config.getAdConfig() != null) {
            String key = null;
            switch (identifyType) {
                case 1:
                    key = "codeFunction";
                    break;
                case 2:
                    key = "wordFunction";
                    break;
                case 3:
                    key = "fruitsFunction";
                    break;
                case 4:
                    key = "plantFunction";
                    break;
                case 5:
                    key = "animalFunction";
                    break;
                case 12:
                    key = "countFunction";
                    break;
                case 6:
                    key = "carFunction";
                    break;
                case 7:
                    key = "rangingFunction";
                    break;
                case 8:
                    key = "xRayFunction";
                    break;
                case 14:
                    key = "thermalImageFunction";
                    break;
                case 9:
                    key = "changeAgeFunction";
                    break;
                case 10:
                    key = "cartoonFunction";
                    break;
                case 11:
                    key = "measureTempFunction";
                    break;
            }
            if (!StringUtils.isEmpty(key)) {
                FunctionConfigData.AdFunctionBean bean = config.getAdConfig().get(key);
                if (bean != null) {
                    switchOn = bean.isOnOff();
                    // A blank adType leaves isFullscreen false, and so does any value other than
                    // exactly fullscreen, because the comparison is case-sensitive.
                    if (!StringUtils.isEmpty(bean.getAdType())) {
                        isFullscreen = bean.getAdType().equals("fullscreen");
                    }
                }
            }
        }
        boolean[] out = new boolean[]{switchOn, isFullscreen};
        return out;
    }

    /**
     * Reads the second flag from the current FunctionConfig; types with no ad entry report false.
     */
    public boolean isFullscreen(int identifyType) {
        boolean[] flags = getAdFlags(identifyType, FunctionConfig.getInstance().getConfig());
        return flags.length == 2 ? flags[1] : false;
    }

    /**
     * -1 is rejected before any config lookup. Any other type without an ad entry counts as on,
     * because getAdFlags defaults switchOn to true.
     */
    public boolean isFunctionOn(int identifyType) {
        if (identifyType == -1) {return false;}
        boolean[] flags = getAdFlags(identifyType, FunctionConfig.getInstance().getConfig());
        return flags.length > 0 ? flags[0] : true;
    }

    /**
     * 是否在 当日可继续使用范围内（10次）
     */
    public boolean isUnderDailyLimit(int type) {
        // Starts at the limit, so any type other than 100 or 101 reports false.
        int scanIdCardUse = 10;
        if (type == 100) {
            // A missing start time defaults to now, which counts as today and skips the reset. A
            // stored time from another day clears the time and zeroes the count before the count
            // is read.
            long firstTime = MMKV.defaultMMKV().decodeLong("SCAN_ID_CARD_FIRST_TIME", System.currentTimeMillis());
            if (!TimeUtils.isToday(firstTime)) {
                MMKV.defaultMMKV().encode("SCAN_ID_CARD_FIRST_TIME", -1);
                MMKV.defaultMMKV().encode("SCAN_ID_CARD_USE", 0);
            }
            scanIdCardUse = MMKV.defaultMMKV().decodeInt("SCAN_ID_CARD_USE");
        } else if (type == 101) {
            long firstTime = MMKV.defaultMMKV().decodeLong("SCAN_BANK_CARD_FIRST_TIME", System.currentTimeMillis());
            if (!TimeUtils.isToday(firstTime)) {
                MMKV.defaultMMKV().encode("SCAN_BANK_CARD_FIRST_TIME", -1);
                MMKV.defaultMMKV().encode("SCAN_BANK_CARD_USE", 0);
            }
            scanIdCardUse = MMKV.defaultMMKV().decodeInt("SCAN_BANK_CARD_USE");
        }

        // Example: a stored count of 9 gives true, and 10 or more gives false. The counts are only
        // read here, never raised.
        if (scanIdCardUse < 10) {
            return true;
        }

        return false;
    }

    /**
     * Returns {rewardId, fullscreenId} for a type; types without a case, such as 13, give {null,
     * null}.
     */
    private String[] getAdUnitIds(int identifyType) {
        String adKeyID1 = null;
        String adKeyID2 = null;
        switch (identifyType) {
            case 15:
                adKeyID1 = "AIdraw_reward";
                adKeyID2 = "AIdraw_fullscreen";
                break;
            case 1:
                adKeyID1 = "code_function_reward";
                adKeyID2 = "code_function_fullscreen";
                break;
            case 2:
                adKeyID1 = "word_function_reward";
                adKeyID2 = "word_function_fullscreen";
                break;
            case 3:
                adKeyID1 = "fruits_function_reward";
                adKeyID2 = "fruits_function_fullscreen";
                break;
            case 4:
                adKeyID1 = "plant_function_reward";
                adKeyID2 = "plant_function_fullscreen";
                break;
            case 5:
                adKeyID1 = "animal_function_reward";
                adKeyID2 = "animal_function_fullscreen";
                break;


            case 12:
                adKeyID1 = "begincount_reward";
                adKeyID2 = "begincount_fullscreen";
                break;
            case 6:
                adKeyID1 = "car_function_reward";
                adKeyID2 = "car_function_fullscreen";
                break;
            case 7:
                adKeyID1 = "ranging_function_reward";
                adKeyID2 = "ranging_function_fullscreen";
                break;
            case 8:
                adKeyID1 = "view_results_reward";
                adKeyID2 = "view_results_fullscreen";
                break;
            case 9:
                adKeyID1 = "changeface_result_reward";
                adKeyID2 = "changeface_result_fullscreen";
                break;
            case 10:
                adKeyID1 = "animation_reward";
                adKeyID2 = "animation_fullscreen";
                break;
            case 11:
                adKeyID1 = "measureTemp_reward";
                adKeyID2 = "measureTemp_fullscreen";
                break;
            case 14:
                adKeyID1 = "thermalimage_reward";
                adKeyID2 = "thermalimage_fullscreen";
                break;
            case 99:
                adKeyID1 = "export_reward";
                adKeyID2 = "export_fullscreen";
                break;
        }
        return new String[]{adKeyID1, adKeyID2};
    }

    /**
     * Loads the ad only when both ids for the type are non-empty. For a null activity or an
     * unmapped type it returns without ever calling the listener.
     */
    public void showRewardDialog(int identifyType, Activity activity, RewardVideoListener listener) {
        if (activity == null) {
            return;
        }
        String[] adIds = getAdUnitIds(identifyType);
        boolean hasEmpty = false;
        for (String adId : adIds) {
            if (StringUtils.isEmpty(adId)) {
                hasEmpty = true;
            }
        }
        if (hasEmpty) {
            return;
        }
        // The reward id goes in as the first argument and the fullscreen id as the second,
        // matching the order from getAdUnitIds.
        DisplayConfig config = new DisplayConfig(activity);
        config.setUrlAndTitle(adIds[0], adIds[1]);
        AppContext.getAdProvider().loadDraw(config, listener);
    }

    /**
     * Writes false under the type's guide key, so a false value marks the guide as already shown.
     * Types 2 to 6 have keys; other types write nothing.
     */
    public void markGuideSeen(int identifyType) {
        String key = getGuideKey(identifyType);
        if (!StringUtils.isEmpty(key)) {
            MMKV.defaultMMKV().encode(key, false);
        }
    }


    /**
     * The usage statistic is sent only when a name resolves for type 8; the body-part screen opens
     * either way.
     */
    public void openXRayScan(Context context) {
        String categoryName = getCategoryName(context, 8);
        if (!StringUtils.isEmpty(categoryName)) {
            QfqStatistics.create("scan_use_function")
                    .params("use_function_category", categoryName)
                    .send();
        }
        context.startActivity(new Intent(context, BodyPartSelectActivity.class));
    }

    /**
     * Both the accelerometer and the magnetic-field sensor must exist; a null SensorManager also
     * gives false.
     */
    public boolean hasRequiredSensors(Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            Sensor magneticFieldSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

            return accelerometerSensor != null && magneticFieldSensor != null;
        }
        return false;
    }

    public void startMeasureActivity(Context context, boolean isGroundMode) {
        if (hasRequiredSensors(context)) {
            Intent intent = new Intent(context, MeasureHeightActivity.class);
            intent.putExtra("isGroundMode", isGroundMode);
            // NEW_TASK lets a Context that is not an Activity, such as the application context,
            // start the screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            // The resource text passes through Base64Utils.decodeStr before it is shown.
            ToastUtils.showShort(Base64Utils.decodeStr(context.getResources().getString(R.string.pub_identify_senor_error_message)));
        }
    }

    public void openPcpPage(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, CountSampleActivity.class));
        }
    }

    /**
     * Opens the camera recognition screen with the category and an optional type-id list, passing
     * null through unchanged. It then posts CLOSE_COUNT_LIMIT_ACTIVITY on EventBus, so subscribers
     * can close that screen once the new one has been started.
     */
    public void startIdentifyList(Context context, int category, int[] typeIds) {
        Intent intent = new Intent(context, IdentifyCameraActivity.class);
        intent.putExtra("IDENTIFY_TYPE", category);
        intent.putExtra("typeIds", typeIds);
        context.startActivity(intent);
        // 关闭超限页面
        EventBus.getDefault().post(new MessageEvent("CLOSE_COUNT_LIMIT_ACTIVITY", null));
    }

    public void startIdentify(Context context, int category) {
        startIdentifyList(context, category, null);
    }

    /**
     * Skips -1, the same no-feature value that isFunctionOn rejects.
     */
    public void startIdentifyIfValid(Context context, int category, int[] typeIds) {
        if (category == -1) {return;}
        startIdentifyList(context, category, typeIds);
    }

    /**
     * 将逗号分隔的类型 id 解析为数组，解析失败或为空时返回 null
     */
    public int[] parseTypeIds(String typeIdsText) {
        // Stays null until every part has parsed, so a failure part-way returns null rather than a
        // partial array.
        int[] typeIds = null;
        try {
            if (!StringUtils.isEmpty(typeIdsText)) {
                String[] parts = typeIdsText.split(",");
                List<Integer> list = new ArrayList<>();
                if (parts != null) {
                    for (String part : parts) {
                        if (!StringUtils.isEmpty(part)) {
                            // Blank parts are skipped but whitespace is not trimmed. "4,,5" gives
                            // {4, 5}, while "4, 5" throws on " 5" and the method returns null.
                            list.add(Integer.parseInt(part));
                        }
                    }
                }
                if (list.size() > 0) {
                    typeIds = new int[list.size()];
                    for (int index = 0; index < list.size(); index++) {
                        typeIds[index] = list.get(index);
                    }
                }
            }
        } catch (Exception e) {
            // Any parse error is logged and swallowed. The return value is still null because the
            // array is only built after the loop finishes.
            e.printStackTrace();
            return typeIds;
        }
        return typeIds;
    }

    /**
     * Opens the scanner. On a successful scan the first decoded value is shown on
     * ScanQrCodeResultActivity when isShowResult is true; otherwise a statistic is sent and
     * QrCodeResultActivity opens.
     */
    public void startQrScan(Activity activity, boolean isShowResult) {
        // The chained setters receive the literal options shown. The one given
        // R.layout.mn_scan_action_menu also takes a listener that wires that layout's close, flash
        // and gallery buttons.
        MNScanConfig mnScanConfig = new MNScanConfig.Builder()
                .ᰙ(true)
                .䂅("请将二维码/条形码对准方框")
                .ᅍ(15)
                .㫜("#ffffff")
                .ἧ(false)
                .ㄲ(R.layout.mn_scan_action_menu, new ScanActionListener() {
                    @Override
                    public void onBindView(final View view) {
                        // Nothing is bound when the menu view is missing.
                        if(view == null){return;}
                        //关闭扫码页面
                        final LinearLayout closeLayout = view.findViewById(R.id.btn_close);
                        closeLayout.setOnClickListener(v -> {
                            ScanController.close();
                        });
                        //闪光灯
                        final LinearLayout scanFlashLayout = view.findViewById(R.id.btn_scan_light);
                        final ImageView imageView = view.findViewById(R.id.iv_scan_light);
                        final TextView textView = view.findViewById(R.id.tv_scan_light);
                        // The icon and label change before the flash call, so they show the state
                        // the tap moves to.
                        scanFlashLayout.setOnClickListener(v -> {
                            if (ScanController.isFlashOn()) {
                                imageView.setImageResource(R.drawable.mn_icon_scan_flash_light_off);
                                textView.setText("打开手电筒");
                                ScanController.turnOffFlash();
                            } else {
                                imageView.setImageResource(R.drawable.mn_icon_scan_flash_light_on);
                                textView.setText("关闭手电筒");
                                ScanController.turnOnFlash();
                            }
                        });
                        LinearLayout photoLayout = view.findViewById(R.id.btn_photo);
                        // One dialog instance is created per bind and reused on every tap, which
                        // is why isAdded is checked before it is shown.
                        StoragePermissionDialog storagePermissionDialog = new StoragePermissionDialog();
                        photoLayout.setOnClickListener(v -> {
                            String[] permissions;
                            // Android 13 (API 33) and later ask for READ_MEDIA_IMAGES; older
                            // versions ask for the storage permission group from
                            // PermissionConstants.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                permissions = new String[]{
                                        Manifest.permission.READ_MEDIA_IMAGES
                                };
                            } else {
                                permissions = PermissionConstants.getPermissions("STORAGE");
                            }
                            // The top activity is looked up at tap time, because the dialog needs
                            // a FragmentManager from whichever screen is in front.
                            Activity topActivity = ActivityUtils.getTopActivity();
                            if (PermissionUtils.isGranted(permissions)) {
                                //打开相册
                                ScanController.openGallery();
                            } else {
                                if (storagePermissionDialog != null) {
                                    storagePermissionDialog.setResultListener(new DialogCallback() {
                                        @Override
                                        public void onResult(boolean result) {
                                            // The gallery opens only when the dialog reports true;
                                            // a false result leaves the scanner as it is.
                                            if (result) {
                                                //打开相册
                                                ScanController.openGallery();
                                            }
                                        }
                                    });
                                    // The dialog is shown only on an AppCompatActivity whose
                                    // FragmentManager is not destroyed, and only when it is not
                                    // already added. In every other case the tap does nothing.
                                    if (topActivity instanceof AppCompatActivity) {
                                        final AppCompatActivity appCompatActivity = (AppCompatActivity) topActivity;
                                        if (appCompatActivity.getSupportFragmentManager().isDestroyed()) {return;}
                                        if (storagePermissionDialog.isAdded()) {return;}
                                        storagePermissionDialog.showIn(appCompatActivity.getSupportFragmentManager());
                                    }
                                }
                            }
                        });
                    }
                })
                .㹶();
        // The config is built first, but nothing starts without an activity, which also hosts the
        // result screens.
        if (activity == null) {return;}
        ScanController.startScan(activity, mnScanConfig, new StringDecoder() {

            @Override
            public void onResult(int resultCode, Intent result) {
                // Handled result codes are 0 for success, 1 for an error carrying a message extra,
                // and 2 for cancel; any other code is ignored.
                switch (resultCode) {
                    case 0:
                        // 二维码扫描成功
                        if (result != null) {
                            ArrayList<String> resultValueList = result.getStringArrayListExtra("INTENT_KEY_RESULT_SUCCESS");
                            // A non-empty list first calls recordFirstUse, which stamps
                            // firstUseTime if openIdentify set isFirstUse. An empty or missing
                            // list shows a toast instead of opening a page.
                            if (resultValueList != null && resultValueList.size() > 0) {
                                //识别_初次免费
                                recordFirstUse();

                                // The break at the end of the loop body means only the first
                                // decoded value opens a result page; the rest are dropped.
                                for (String singleResult : resultValueList) {
                                    if (isShowResult) {
                                        Intent intent = new Intent(activity, ScanQrCodeResultActivity.class);
                                        intent.putExtra("IDENTIFY_QR_CODE_RESULT_DATA", singleResult);
                                        activity.startActivity(intent);
                                    } else {
                                        QfqStatistics
                                                .create("scan_use_function")
                                                .params("use_function_category", "二维码")
                                                .params("use_function_desc", "showResult")
                                                .send();

                                        Intent intent = new Intent(activity, QrCodeResultActivity.class);
                                        intent.putExtra("IDENTIFY_QR_CODE_RESULT_DATA", singleResult);
                                        activity.startActivity(intent);
                                    }
                                    break;
                                }

                            } else {
                                ToastUtils.showShort("未识别到任何内容");
                            }
                        }
                        break;
                    case 1:
                        // 扫描失败回调
                        if (result != null) {
                            // The error toast appears only when the error extra is non-empty.
                            String errorMsg = result.getStringExtra("INTENT_KEY_RESULT_ERROR");
                            if (!StringUtils.isEmpty(errorMsg)) {
                                ToastUtils.showShort(errorMsg);
                            }
                        }
                        break;
                    case 2:
                        // 取消扫码
                        break;
                }
            }

        });
    }


    /**
     * Posts str to url with the access token for slot 1 and returns at once. The parsed value
     * later reaches callback.onSuccess, and a parse failure reaches callback.onError as the
     * IdentifyError.
     */
    public <T> void recognizeText(final String url, final String str, final ResultParser<T> resultParser, final Callback callback) {
        try {
            // Failures thrown in doInBackground are passed to callback through onFail. The outer
            // catch only covers errors raised while scheduling the task.
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {

                @Override
                public String doInBackground() throws Throwable {
                    return HttpRequester.postJson(url, TokenManager.getInstance().getAccessToken(1), str);
                }

                @Override
                public void onFail(Throwable throwable) {
                    super.onFail(throwable);
                    if (callback != null) {
                        callback.onError(null);
                    }
                }

                @Override
                public void onSuccess(String result) {
                    try {
                        // Only IdentifyError is caught here. The parsed value reaches the callback
                        // as type T.
                        T output = resultParser.parse(result);
                        if (callback != null) {
                            callback.onSuccess(output);
                        }
                    } catch (IdentifyError e) {
                        // Codes 100, 110 and 111 start a fetch of a new slot-1 token before the
                        // error is reported. The current request is not retried.
                        if (e.getError_code() == 100 || e.getError_code() == 110 || e.getError_code() == 111) {
                            TokenManager.getInstance().fetchAccessToken(1, null);
                        }
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }
                }

            });

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TAG", "errorMessage--->" + e.getMessage());
            if (callback != null) {
                callback.onError(null);
            }
        }
    }

    /**
     * 识别接口，自动填充参数
     *
     * @param category   类型
     * @param image      图片地址
     * @param parser     结果解析
     * @param callback   成功回调
     * @param <T>：最终返回实体
     */
    public <T> void requestRecognition(final int category, final String image, final ResultParser<T> parser, final Callback callback) {
        // The guide is marked as seen before the category is checked. Category 2, for example, has
        // a guide key but no endpoint, so it is marked seen and then fails with code -1.
        markGuideSeen(category);

        // 按类型选择识别接口
        final String url;
        // Only categories 3, 4, 5, 6 and 13 have an endpoint; every other value leaves url null
        // and ends in an IdentifyError with code -1.
        switch (category) {
            case 3:
                url = INGREDIENT_URL;
                break;
            case 4:
                url = PLANT_URL;
                break;
            case 5:
                url = ANIMAL_URL;
                break;
            case 6:
                url = CAR_URL;
                break;
            case 13:
                url = ADVANCED_GENERAL_URL;
                break;
            default:
                url = null;
                break;
        }

        if (StringUtils.isEmpty(url)) {
            if (callback != null) {
                callback.onError(new IdentifyError(-1, "未知请求类型"));
            }
            return;
        }

        try {
            // Any exception from reading the file, encoding it or scheduling the task lands in the
            // outer catch, which reports onError(null).
            final byte[] fileBytes = FileHelper.readBytes(image);
            // The image bytes are Base64-encoded and then URL-encoded as UTF-8, because Base64
            // output can contain +, / and =, which would be misread in a form-encoded body.
            String content = Base64Utils.encode(fileBytes);

            //string 参数
            content = URLEncoder.encode(content, "UTF-8");
            final StringBuilder params = new StringBuilder();
            params.append("image=" + content);
            // Example: category 4 sends image=...&baike_num=7, and category 3 sends
            // image=...&top_num=7. Categories 5, 6 and 13 send both extras.
            if (category != 4) {
                params.append("&top_num=7");
            }
            if (category != 3) {
                params.append("&baike_num=7");
            }

            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {

                @Override
                public String doInBackground() throws Throwable {
                    // This path uses token slot 2, while recognizeText uses slot 1.
                    return HttpRequester.postJson(url, TokenManager.getInstance().getAccessToken(2), params.toString());
                }

                @Override
                public void onFail(Throwable throwable) {
                    super.onFail(throwable);
                    if (callback != null) {
                        callback.onError(null);
                    }
                }

                @Override
                public void onSuccess(String result) {
                    // With a null parser the reply is not passed on, and the callback receives
                    // neither a result nor an error.
                    if (parser != null) {
                        try {
                            T output = parser.parse(result);
                            if (callback != null) {
                                callback.onSuccess(output);
                            }
                        } catch (IdentifyError e) {
                            // The same three codes as in recognizeText trigger a fetch, but here
                            // the new token is for slot 2.
                            if (e.getError_code() == 100 || e.getError_code() == 110 || e.getError_code() == 111) {
                                TokenManager.getInstance().fetchAccessToken(2, null);
                            }
                            if (callback != null) {
                                callback.onError(e);
                            }
                        }
                    }
                }


            });

        } catch (Exception e) {
            // Reached when reading, encoding or scheduling throws; the request is never sent in
            // that case.
            e.printStackTrace();
            Log.e("TAG", "errorMessage--->" + e.getMessage());
            if (callback != null) {
                callback.onError(null);
            }
        }
    }


    /**
     * Returns the MMKV key for a type's guide; only types 2 to 6 have one, and every other type
     * gives null.
     */
    public String getGuideKey(int identifyType) {
        String guideKey = null;
        switch (identifyType) {
            case 2:
                guideKey = "IDENTIFY_WORD_GUIDE_KEY";
                break;

            case 3:
                guideKey = "IDENTIFY_FRUIT_GUIDE_KEY";
                break;
            case 4:
                guideKey = "IDENTIFY_PLANT_GUIDE_KEY";
                break;
            case 5:
                guideKey = "IDENTIFY_ANIMAL_GUIDE_KEY";
                break;
            case 6:
                guideKey = "IDENTIFY_CAR_GUIDE_KEY";
                break;
        }
        return guideKey;
    }

    /**
     * Maps LEFT_HAND, RIGHT_HAND and RIGHT_FOOT to localised labels. An empty part, a null context
     * or any other value gives null.
     */
    public String getBodyPartName(Context context, String part) {
        String partText = null;
        if (StringUtils.isEmpty(part) || context == null) {
            return partText;
        }
        switch (part) {
            case "LEFT_HAND":
                partText = context.getResources().getString(R.string.pub_identify_left_hand);
                break;
            case "RIGHT_HAND":
                partText = context.getResources().getString(R.string.pub_identify_right_hand);
                break;
            case "RIGHT_FOOT":
                partText = context.getResources().getString(R.string.pub_identify_right_foot);
                break;
        }
        return partText;
    }

    /**
     * Returns the localised name for types 1 to 8. Any other type or a null context gives null,
     * which makes callers such as openXRayScan skip their statistic.
     */
    public String getCategoryName(Context context, int identifyType) {
        if (context != null) {
            switch (identifyType) {
                case 1:
                    return context.getResources().getString(R.string.pub_identify_qr_code);
                case 3:
                    return context.getResources().getString(R.string.pub_identify_fruit);
                case 2:
                    return context.getResources().getString(R.string.pub_identify_word);
                case 4:
                    return context.getResources().getString(R.string.pub_identify_plant);
                case 5:
                    return context.getResources().getString(R.string.pub_identify_animal);
                case 6:
                    return context.getResources().getString(R.string.pub_identify_car);
                case 7:
                    return context.getResources().getString(R.string.pub_identify_ranging);
                case 8:
                    return context.getResources().getString(R.string.pub_identify_X_ray);
            }
        }
        return null;
    }

    /**
     * Chooses between the free scan and the tip screen. With an enabled statistics provider, a
     * firstUseTime that is not today sends a statistic, sets isFirstUse and falls through to the
     * scan. A firstUseTime from today opens IdentifyTipActivity with the type and returns. Without
     * a provider, or with the provider disabled, the scan starts directly.
     */
    public void openIdentify(Activity activity, int identifyType) {
        if (AppContext.getStatsProvider() != null && AppContext.getStatsProvider().isEnabled()) {
            long firstTime = MMKV.defaultMMKV().decodeLong("firstUseTime");
            if (!TimeUtils.isToday(firstTime)) {
                QfqStatistics.create("scan_use_function")
                        .params("use_function_category", "二维码")
                        .params("use_function_desc", "fristFree")
                        .send();
                //标记首次使用
                MMKV.defaultMMKV().encode("isFirstUse", true);
            } else if (AppContext.getStatsProvider().isEnabled()) {
                // The scanner is not opened on this path; the tip screen receives IDENTIFY_TYPE
                // instead.
                Intent intent = new Intent(activity, IdentifyTipActivity.class);
                intent.putExtra("IDENTIFY_TYPE", identifyType);
                activity.startActivity(intent);
                return;
            }
        }
        // Opens with isShowResult false, so a decoded value goes to QrCodeResultActivity along
        // with a statistic.
        startQrScan(activity, false);
    }

    /**
     * 识别_初始免费
     */
    private void recordFirstUse() {
        // Does nothing unless a statistics provider exists and is enabled, matching the guard in
        // openIdentify.
        if (AppContext.getStatsProvider() == null || AppContext.getStatsProvider().isEnabled() == false) {
            return;
        }
        //确定是否首次
        boolean isFistUse = MMKV.defaultMMKV().decodeBool("isFirstUse", false);
        // Only the first successful scan after openIdentify sets the flag stamps the time and
        // clears the flag. Later scans leave firstUseTime unchanged until openIdentify sets the
        // flag again on another day.
        if (isFistUse) {
            //标记首次时间
            long firstTime = System.currentTimeMillis();
            MMKV.defaultMMKV().encode("firstUseTime", firstTime);
            //记录已经不是首次了
            MMKV.defaultMMKV().encode("isFirstUse", false);
        }
    }

}
