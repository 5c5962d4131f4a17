/*
 * Lets the user frame part of a chosen image, sends that part to a remote counting service, and
 * then opens the result screen. For a sample, tapping start waits two seconds and recognizes the
 * original file without an image body. Otherwise it crops the framed region, saves it as a JPEG,
 * compresses it, base64-encodes it, refreshes the access token if needed, and posts it. The
 * overlay receives the crop view's matrix so the frame is drawn with the same transform. An
 * EventBus subscription lets other screens close this one, and sample runs post an event that
 * closes the sample animation.
 */
package app.count.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import event.MessageEvent;


import vch.qqf.common.utils.Base64Utils;
import app.camera.FileHelper;
import app.camera.ImageLoader;
import app.camera.JsonUtils;
import app.camera.MemoryCache;

import callbacks.Callback;
import callback.TokenCallback;

import app.router.AppContext;

import app.identify.CountSampleLoader;
import app.identify.TokenManager;
import app.identify.VipStatusManager;

import app.model.search.CountResult;

import app.ui.model.LocationBean;
import app.base.dialog.BaseActivity;
import app.identify.error.IdentifyError;
import app.scanner.identify.R;
import app.identify.dialog2.AdCommonTipDialog;
import app.module.feature.ui.widget.crop.CropView;
import app.module.feature.ui.widget.crop.CropView2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import request.CountRequest;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class CountCropActivity extends BaseActivity {

    private final static String TAG = CountCropActivity.class.getSimpleName();

    private CropView cropView;
    /**
     * Overlay holding the crop frame; its getFrameRect supplies the rectangle that cropBitmap cuts
     * from the crop view's image.
     */
    private CropView2 overlayView;
    private LinearLayout lastStepLayout;
    // 开始计数
    private TextView startCountView;

    /**
     * Source image from the launching intent; when it is empty, init loads nothing and a sample
     * run never calls recognize.
     */
    private String filePath;
    /**
     * True for a sample run, which skips the ad gate, cropping and upload, and counts the original
     * file.
     */
    private boolean isSample;
    /**
     * Count type from the intent, or -1 when absent; only the values handled in recognize lead to
     * a request.
     */
    private int countTypeId;
    /**
     * Created lazily and reused across taps, so repeated taps work with one dialog instance.
     */
    private AdCommonTipDialog tipDialog;
    private String tmpImagePath;//裁剪保存的图片路径

    @Override
    public int getStatusBarColor() {
        return Color.WHITE;
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // On API 23 and up the layout extends under a status bar with dark icons; older versions
        // keep the default window flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        if (getIntent() != null) {
            filePath = getIntent().getStringExtra("filePath");
            isSample = getIntent().getBooleanExtra("isSample", false);
            countTypeId = getIntent().getIntExtra("countTypeId", -1);
        }
        //注册订阅者
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        bindViews();
        bindClickEvents();
        init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_activity_crop;
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the navigation bar after the base class has set up the window.
        BarUtils.setNavBarVisibility(CountCropActivity.this, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initViews so the bus keeps no reference to a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent message) {
        if (message != null && !StringUtils.isEmpty(message.action)) {
            // Only this action closes the screen; any other event is ignored.
            if (message.action.equals("FINISH_COUNT_CROP_ACTIVITY")) {
                finish();
            }
        }
    }

    private void init() {
        if (!StringUtils.isEmpty(filePath)) {
            cropView.setFilePath(filePath);
            // Posted to the view's queue so the overlay reads the matrix after the file has been
            // set on the crop view.
            cropView.post(() -> syncOverlayMatrix());
        }
    }

    private void bindViews() {
        cropView = findViewById(R.id.crop_view);
        overlayView = findViewById(R.id.overlay_view); // 绑定 CropView2
        lastStepLayout = findViewById(R.id.ll_last_step);
        startCountView = findViewById(R.id.tv_start_count);
    }

    private void bindClickEvents() {
        //开始计数按钮点击事件
        QfqFunctionUtil.setClickEvent(startCountView, () -> {
            onStartCountClick();
        });

        //上一步按钮点击事件
        QfqFunctionUtil.setClickEvent(lastStepLayout, () -> {
            finishCrop();
        });
    }

    private void onStartCountClick() {
        QfqStatistics.create("scanCount_function")
                .params("scanCount_function_desc", "countBtn").send();
        if (isSample) {
            showFragment(null);
            // Lazily creates the handler that delays sample recognition by 2000 ms while the
            // loading fragment shows.
            if (handler == null) {
                handler = new Handler();
            }
            handler.postDelayed(() -> {
                scanAfterDelay();
            }, 2000);
        } else {
            // The ad prompt can gate counting only when stats are enabled and there is no valid
            // VIP status. For example, a stored count of 0 or 3 gives remainder 0, so the counter
            // is reset to 0 and the ad dialog is shown instead. A count of 4 gives remainder 1,
            // and counting proceeds directly.
            if (AppContext.getStatsProvider().isEnabled() && !VipStatusManager.getInstance().isVipValid()) {
                int number = MMKV.defaultMMKV().decodeInt("count_number_of_use", 0);
                if (number % 3 == 0) {
                    MMKV.defaultMMKV().encode("count_number_of_use", 0);
                    showTipDialog();
                    // Returning here leaves cropping to the dialog's reward callback.
                    return;
                }
            }
            cropAndSave();
        }
    }

    private void finishCrop() {
        finish();
    }

    /**
     * 过两秒后，获取识别结果
     */
    private void scanAfterDelay() {
        // Hides the loading fragment shown by onStartCountClick before the request starts.
        dismissFragment();
        if (!StringUtils.isEmpty(filePath)) {
            // Passes a null body, so the sample path sends no image data to the loader.
            recognize(null, filePath, countTypeId, isSample);
        }
    }

    /**
     * 开始计数前显示广告
     */
    private void openCountAdTip() {
        Intent intent = new Intent(this, CountAdTipActivity.class);
        startActivityForResult(intent, 700);
    }


    /**
     * 选择图片后裁剪完毕保存图片
     */
    private void cropAndSave() {
        showFragment(null);
        Rect rect = overlayView.getFrameRect();
        Bitmap bitmap = cropView.cropBitmap(rect);

        String rootPath = getFilesDir().getAbsolutePath();
        // A timestamped name gives each crop its own file under the app's private files directory;
        // this local name hides the field that holds the source path.
        String filePath = rootPath + "/countTmpImg/" + System.currentTimeMillis() + ".jpg";
        tmpImagePath = filePath;
        ImageUtils.save(bitmap, filePath, Bitmap.CompressFormat.JPEG);
        File imageFile = new File(filePath);
        // Compression continues through a callback; the loading fragment stays up until
        // recognize's callbacks, a token failure, or a compression error dismiss it.
        compressImage(imageFile);
    }

    private void compressImage(File imageFile) {
        String filePath = getFilesDir().getAbsolutePath() + "/countTmpImg";
        // Makes sure the output directory exists before ImageLoader writes the compressed copy
        // there.
        if (!FileUtils.isFileExists(filePath)) {
            FileUtils.createOrExistsDir(filePath);
        }
        ImageLoader.loadImage(this, imageFile, filePath, new ImageLoader.LoadCallback() {
            @Override
            public void onLoaded(File file) {
                // On a null file, nothing further runs.
                if (file != null) {
                    uploadImage(file.getAbsolutePath());
                }
            }

            @Override
            public void error(Throwable e) {
                ToastUtils.showShort(getResources().getString(R.string.pub_identify_compress_pic_fail));
                dismissFragment();
            }
        }, null);
    }

    /**
     * 上传之前把图片转成base64
     */
    private void uploadImage(String imagePath) {
        Map<String, String> bodyMap = new HashMap<>();
        try {
            // If reading or encoding throws, the stack trace is printed and the body is serialized
            // without an image entry.
            String image1 = Base64Utils.encode(FileHelper.readBytes(imagePath));
            bodyMap.put("image", image1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String json = JsonUtils.toJson(bodyMap);
        // Token kind 3 is refreshed first when expired, and the request is sent only after a
        // successful fetch; a failed fetch just hides the loading fragment.
        if (TokenManager.getInstance().isTokenExpired(3)){
            TokenManager.getInstance().fetchAccessToken(3, new TokenCallback() {
                @Override
                public void success() {
                    recognize(json, imagePath, countTypeId, isSample);
                }

                @Override
                public void error() {
                    dismissFragment();
                }
            });
        }else {
            recognize(json, imagePath, countTypeId, isSample);
        }
    }

    private void syncOverlayMatrix() {
        // Copies the crop view's matrix to the overlay so both draw with the same transform; this
        // step is skipped when either one is null.
        Matrix matrix = cropView.getMatrix();
        if (overlayView != null && matrix != null) {
            overlayView.setData(matrix);
        }
    }

    private void recognize(String imgJson, String imagePath, int countTypeId, boolean isSample) {
        String technologyId = "";
        // Maps the count type to a service endpoint: 1201 and 1202 share one, 1203 and 1204 share
        // another. Any other value leaves the endpoint empty, so no request is made and the
        // loading fragment is not dismissed here.
        switch (countTypeId) {
            case 1201: // Count Object
            case 1202:
                technologyId = "https://aip.baidubce.com/rpc/2.0/ai_custom/v1/detection/count-rebar";
                break;

            case 1203: //Count Legume
            case 1204:
                technologyId = "https://aip.baidubce.com/rpc/2.0/ai_custom/v1/detection/count-legumes";
                break;
            default:
                break;
        }
        if (!StringUtils.isEmpty(technologyId)) {
            CountSampleLoader.getInstance().loadCountResult(
                    technologyId,
                    imgJson, new CountRequest(),
                    countTypeId, isSample,
                    new Callback<CountResult>() {
                        @Override
                        public void onSuccess(CountResult result) {
                            dismissFragment();
                            if (result != null) {
                                // A null result dismisses the loading fragment but opens no result
                                // screen.
                                sendResultAfterSample(imagePath, result.getLocationList(), false);
                            }
                        }

                        @Override
                        public void onError(IdentifyError error) {
                            if (error != null) {
                                Log.e(TAG, "errorCode:" + error.getError_code() + ",errorMsg:" + error.getError_msg());
                            }
                            dismissFragment();
                            // Errors still open the result screen with no locations. The error
                            // flag is set only for non-sample runs, so a failed sample opens with
                            // the flag false.
                            sendResultAfterSample(imagePath, null, !isSample);
                        }
                    });
        }
    }

    //样展示结果前判断是否需要发送关闭样例动画事件
    private void sendResultAfterSample(String originalFilePath, List<LocationBean> locationList, boolean error) {
        // For samples, stores false under the loader's action key for this count type and posts
        // the event that closes the sample view before the result screen opens.
        if (isSample) {
            String action = CountSampleLoader.getInstance().getSampleAction(countTypeId);
            if (!StringUtils.isEmpty(action)) {
                MMKV.defaultMMKV().encode(action, false);
            }
            MessageEvent message = new MessageEvent("CLOSE_COUNT_SAMPLE_VIEW", null);
            EventBus.getDefault().post(message);
        }
        startResultActivity(originalFilePath, locationList, error);
    }

    private void startResultActivity(String originalFilePath, List<LocationBean> locationList, boolean error) {
        // The location list travels through the memory cache under this key rather than in the
        // intent; null is stored when recognition failed.
        MemoryCache.getInstance().put("COUNT_OBJECT_RESULT_LOCATION_LIST", locationList);
        Intent intent = new Intent(CountCropActivity.this, CountResultActivity.class);
        intent.putExtra("originalFilePath", originalFilePath);
        intent.putExtra("countTypeId", countTypeId);
        intent.putExtra("isError", error);
        intent.putExtra("isSample", isSample);
        startActivity(intent);
    }

    private void showTipDialog() {
        if (tipDialog == null) {
            tipDialog = new AdCommonTipDialog();
        }
        // The listener is set again on each call, so a confirmed reward runs the normal
        // crop-and-upload path.
        tipDialog.setResultListener(new AdCommonTipDialog.ResultListener() {
            @Override
            public void onRewardConfirmed(int actionTypeId) {
                cropAndSave();
            }

        });
        // Showing is skipped when the fragment manager is destroyed or the dialog is already
        // added, which avoids adding the same fragment twice.
        if (!getSupportFragmentManager().isDestroyed() && !tipDialog.isAdded()) {
            tipDialog.showWithAdType(getSupportFragmentManager(), 12);
        }
    }
}
