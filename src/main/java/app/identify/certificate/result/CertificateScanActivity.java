/*
 * Runs a camera screen that captures or picks an image of an ID card or bank card, crops and
 * compresses it, sends it for remote text recognition and then opens ScanResultActivity. Camera
 * shots go through the capture callback and cropBitmap; album images enter through
 * onActivityResult. Both then continue through compressImage, ensureTokenThenRecognize and
 * recognizeFile, which picks the recognizer by certificateType. certificateType is shared state:
 * it is read from the launching intent, changed by the radio group listener, and read again when
 * recognition starts, so it drives both the mask shape and the request. Parsed results reach the
 * next screen through MemoryCache, and the intent carries only the type.
 */
package app.identify.certificate.result;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;

import app.base.dialog.BaseActivity;
import app.toolkit.identify.R;
import app.model.search.BankCardInfo;
import app.model.search.IdCardInfo;
import app.identify.error.IdentifyError;
import app.identify.core.ui.camera.widget.CameraPreviewView;
import app.identify.core.ui.camera.widget.IdCardMaskView;
import app.identify.dialog2.CertificateResultDialog;
import identify.loading.DetectLoadingDialog;
import app.permission.dialog.StoragePermissionDialog;
import callbacks.Callback;
import callback.TokenCallback;
import app.ocr.camera.CameraController2.PictureCallback;
import compress.RenameListener;
import vch.qqf.common.utils.Base64Utils;
import app.camera.FileHelper;
import app.camera.ImageLoader;
import app.camera.MemoryCache;
import request.BankCardOptions;
import request.IdCardOptions;
import app.identify.IdentifyManager;
import app.identify.ImagePicker;
import app.identify.TokenManager;

import vch.qqf.common.utils.QfqFunctionUtil;

public class CertificateScanActivity extends BaseActivity {

    private static final String TAG = CertificateScanActivity.class.getSimpleName();

    /**
     * Equal to CERTIFICATE_ID_CARD, so a launch intent without "certificate_type" starts in ID
     * card mode.
     */
    private static final int DEFAULT_CERTIFICATE_TYPE = 100;
    private static final int CERTIFICATE_ID_CARD = 100;
    private static final int CERTIFICATE_BANK_CARD = 101;
    /**
     * onActivityResult handles only results that carry this request code.
     */
    private static final int REQUEST_CODE_CHOOSE = 4000;

    /**
     * When true, findViews hides the bank card option, so only ID card scanning can be chosen.
     */
    private boolean dailyTool;
    private int defaultType = DEFAULT_CERTIFICATE_TYPE;
    /**
     * Created on first use and reused, so the isAdded check in showPreviewGuide can stop a second
     * copy from being shown.
     */
    private CertificateResultDialog resultDialog;

    private Handler handler = new Handler();
    private ImageView backButton, takePhotoButton, lightButton, albumButton;
    private RadioGroup radioGroup;
    private RadioButton idCardRadio, bankCardRadio;
    private CameraPreviewView cameraView;
    private IdCardMaskView maskView;
    private DetectLoadingDialog detectLoadingDialog;
    /**
     * Holds either 100 or 101 in normal use. The recognition step reads the value current at that
     * moment, not the value from when the photo was taken.
     */
    private int certificateType = DEFAULT_CERTIFICATE_TYPE;
    private StoragePermissionDialog permissionDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_activity_certificate_scan;
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    public boolean isToolbarPaddingEnabled() {
        return false;
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle bundle) {
        // Both extras fall back to defaults, so a plain launch gives ID card mode with the bank
        // card option shown.
        if (getIntent() != null) {
            certificateType = getIntent().getIntExtra("certificate_type", DEFAULT_CERTIFICATE_TYPE);
            dailyTool = getIntent().getBooleanExtra("isDailyTool", false);
        }
        // Order matters: views must exist before listeners are attached, and init runs last so
        // that checking a radio button fires the listener, which sets the mask and may show the
        // guide.
        findViews();
        setListeners();
        init();
    }

    private void init() {
        // For any other type value no radio button is checked, so the listener never runs and the
        // mask type is not set here.
        if (certificateType == CERTIFICATE_ID_CARD) {
            idCardRadio.setChecked(true);
        } else if (certificateType == CERTIFICATE_BANK_CARD) {
            bankCardRadio.setChecked(true);
        }
    }

    private void recognizeFile(File file) {
        // A missing file ends the flow with a toast and closes the loading dialog that
        // compressImage opened.
        if (file == null) {
            ToastUtils.showShort(getResources().getString(R.string.pub_identify_pic_not_exist));
            dismissDetectLoading();
            return;
        }

        if (certificateType == CERTIFICATE_ID_CARD) {
            recognizeIdCard(file);
        } else if (certificateType == CERTIFICATE_BANK_CARD) {
            recognizeBankCard(file);
        }
    }

    private void closePage() {
        finish();
    }

    // flash mode: 0 = off, 1 = on
    private void toggleFlash() {
        // Mode 0 becomes 1, and any other mode becomes 0; the icon is then refreshed from the
        // camera's actual mode.
        if (cameraView.getFlashMode() == 0) {
            cameraView.setFlashMode(1);
        } else {
            cameraView.setFlashMode(0);
        }
        updateFlashIcon();
    }

    private void pickFromAlbum() {
        String[] needPermissions;
        // From API 33 on, reading images needs READ_MEDIA_IMAGES instead of the older storage
        // permission group.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {  //android 13
            needPermissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            needPermissions = PermissionConstants.getPermissions(PermissionConstants.STORAGE);
        }
        if (PermissionUtils.isGranted(needPermissions)) {
            ImagePicker.getInstance().pickImage(this);
        } else {
            showPermissionDialog();
        }
    }

    private void showPermissionDialog() {
        if (permissionDialog == null) {
            permissionDialog = new StoragePermissionDialog();
        }
        // The listener is set again on every call, even when the dialog is reused. When permission
        // is granted, the picker opens straight away.
        permissionDialog.setResultListener(granted -> {
            if (granted) {
                ImagePicker.getInstance().pickImage(CertificateScanActivity.this);
            }
        });
        // Showing a dialog is skipped once the fragment manager is destroyed, for example while
        // the activity is finishing.
        if (getSupportFragmentManager().isDestroyed()) {
            return;
        }
        // The isAdded check stops a repeated tap from adding the same dialog fragment a second
        // time.
        if (!permissionDialog.isAdded()) {
            permissionDialog.showIn(getSupportFragmentManager());
        }
    }

    private void showDetectLoading() {
        if (detectLoadingDialog == null) {
            detectLoadingDialog = new DetectLoadingDialog();
        }
        if (getSupportFragmentManager().isDestroyed()) {
            return;
        }
        // Uses the same guard as the permission dialog, so starting a second compression while one
        // is running does not stack loading dialogs.
        if (!detectLoadingDialog.isAdded()) {
            detectLoadingDialog.show(getSupportFragmentManager(), "detectLoading");
        }
    }

    private void updateFlashIcon() {
        int cameraFlash = cameraView.getFlashMode();
        if (cameraFlash == 1) {
            lightButton.setImageResource(R.drawable.pub_identify_4_light_on);
        } else {
            lightButton.setImageResource(R.drawable.pub_identify_4_light_off);
        }
    }

    private void recognizeIdCard(File file) {
        try {
            IdCardOptions idCardOptions = new IdCardOptions("front");
            //保存初次使用时间
            if (MMKV.defaultMMKV().decodeLong("SCAN_ID_CARD_FIRST_TIME", -1L) == -1L) {
                MMKV.defaultMMKV().encode("SCAN_ID_CARD_FIRST_TIME", System.currentTimeMillis());
            }
            //保存使用次数
            MMKV.defaultMMKV().encode("SCAN_ID_CARD_USE", MMKV.defaultMMKV().decodeInt("SCAN_ID_CARD_USE") + 1);
            // The file bytes are Base64 encoded and then URL-encoded, because Base64 may contain
            // '+', '/' and '=', which have their own meaning in a form body.
            byte[] imgDate = FileHelper.readBytes(file.getAbsolutePath());
            String imgStr = Base64Utils.encode(imgDate);
            String params = "image=" + URLEncoder.encode(imgStr, "UTF-8") + "&id_card_side=front";
            IdentifyManager.getInstance().recognizeText("https://aip.baidubce.com/rest/2.0/ocr/v1/idcard",
                    params, idCardOptions, new Callback<IdCardInfo>() {
                        @Override
                        public void onSuccess(IdCardInfo idCardInfo) {
                            dismissDetectLoading();
                            // Success needs at least one recognized word field. Otherwise the user
                            // gets a toast and the screen closes without opening the result page.
                            if (idCardInfo != null && idCardInfo.getWordsResultNumber() > 0) { //成功
                                // The parsed object is stored in MemoryCache under this key, and
                                // only the certificate type travels in the intent.
                                MemoryCache.getInstance().put("IDENTIFY_ID_CARD_DATA", idCardInfo);
                                Intent intent = new Intent(CertificateScanActivity.this, ScanResultActivity.class);
                                intent.putExtra("certificateType", certificateType);
                                startActivity(intent);
                                finish();
                            } else {
                                ToastUtils.showShort("无识别结果");
                                finish();
                            }
                        }

                        @Override
                        public void onError(IdentifyError error) {
                            dismissDetectLoading();
                            if (error != null) {
                                // The service's error code and message are shown as they are, and
                                // the screen then closes.
                                ToastUtils.showShort("errorCode:" + error.getError_code() + "," +
                                        "errorMessage:" + error.getError_msg());
                            } else {
                                ToastUtils.showShort("识别失败");
                            }
                            finish();
                        }
                    });
        } catch (IOException e) {
            e.printStackTrace();
            dismissDetectLoading();
            ToastUtils.showShort("识别失败");
        }
    }

    private void recognizeBankCard(File file) {
        try {
            BankCardOptions options = new BankCardOptions();
            //保存初次使用时间
            if (MMKV.defaultMMKV().decodeLong("SCAN_BANK_CARD_FIRST_TIME", -1L) == -1L) {
                MMKV.defaultMMKV().encode("SCAN_BANK_CARD_FIRST_TIME", System.currentTimeMillis());
            }
            //保存使用次数
            MMKV.defaultMMKV().encode("SCAN_BANK_CARD_USE", MMKV.defaultMMKV().decodeInt("SCAN_BANK_CARD_USE") + 1);
            byte[] imgDate = FileHelper.readBytes(file.getAbsolutePath());
            String imgStr = Base64Utils.encode(imgDate);
            // Unlike the ID card request, the body has no side parameter, only the encoded image.
            String params = "image=" + URLEncoder.encode(imgStr, "UTF-8");
            IdentifyManager.getInstance().recognizeText("https://aip.baidubce.com/rest/2.0/ocr/v1/bankcard", "" + params,
                    options, new Callback<BankCardInfo>() {
                        @Override
                        public void onSuccess(BankCardInfo bankCardInfo) {
                            dismissDetectLoading();
                            if (bankCardInfo != null) {
                                // Uses its own cache key, so ID card and bank card results do not
                                // overwrite each other.
                                MemoryCache.getInstance().put("IDENTIFY_BANK_CARD_DATA", bankCardInfo);
                                Intent intent = new Intent(CertificateScanActivity.this,
                                        ScanResultActivity.class);
                                intent.putExtra("certificateType", certificateType);
                                startActivity(intent);
                                finish();
                            }
                        }

                        @Override
                        public void onError(IdentifyError error) {
                            dismissDetectLoading();
                            if (error != null) {
                                ToastUtils.showShort("errorCode:" + error.getError_code() + "," +
                                        "errorMessage:" + error.getError_msg());
                            } else {
                                ToastUtils.showShort("识别失败");
                            }
                            finish();
                        }
                    });
        } catch (IOException e) {
            e.printStackTrace();
            dismissDetectLoading();
            ToastUtils.showShort("识别失败");
        }
    }

    private void cropBitmap(Bitmap bitmap) {
        if (bitmap == null) return;
        Rect maskRect = maskView.getRect();
        int newMaskViewWidth = maskView.getWidth();
        int newMaskViewHeight = maskView.getHeight();
        // A null mask rect means the photo is dropped with no feedback and no loading dialog.
        if (maskRect != null) {
            // Maps the mask from view coordinates to bitmap pixels in proportion. With a
            // 2000px-wide bitmap, a 1000px-wide mask view and left 100, 2000 * (100 / 1000f) =
            // 200. The 1.0f forces float division; integer division would give 0.
            int realLeft = (int) (bitmap.getWidth() * (maskRect.left * 1.0f / newMaskViewWidth));
            int realTop = (int) (bitmap.getHeight() * (maskRect.top * 1.0f / newMaskViewHeight));
            int realRight = (int) (bitmap.getWidth() * (maskRect.right * 1.0f / newMaskViewWidth));
            int realBottom = (int) (bitmap.getHeight() * (maskRect.bottom * 1.0f / newMaskViewHeight));
            // Continuing that example with right 900 gives 1800, so the crop is 1600px wide,
            // starting at bitmap x 200.
            Rect cropRect = new Rect(realLeft, realTop, realRight, realBottom);
            Log.e(TAG, "cropRect--->" + cropRect);

            //裁剪
            Log.e(TAG, "cropWidth:" + cropRect.width() + ",cropHeight:" + cropRect.height());
            // createBitmap requires the crop rectangle to lie inside the source bitmap, which
            // holds while the mask stays within the mask view's bounds.
            Bitmap cropBitmap = Bitmap.createBitmap(bitmap, realLeft, realTop, cropRect.width(), cropRect.height());
            // The cropped JPEG is saved to the file from FileHelper.getPicFile, and that file is
            // then passed to compressImage, which opens the loading dialog and starts recognition.
            ImageUtils.save(cropBitmap, FileHelper.getPicFile(CertificateScanActivity.this),
                    Bitmap.CompressFormat.JPEG);
            //接着做压缩
            compressImage(FileHelper.getPicFile(CertificateScanActivity.this));
        }
    }

    private void findViews() {
        cameraView = findViewById(R.id.camera_view);
        // setupCamera is called right after cameraView is assigned, because it registers the
        // capture callback on that view.
        setupCamera();
        takePhotoButton = findViewById(R.id.take_photo_button);
        lightButton = findViewById(R.id.light_button);
        albumButton = findViewById(R.id.album_button);
        radioGroup = findViewById(R.id.rg_group);
        idCardRadio = findViewById(R.id.rb_id_card);
        bankCardRadio = findViewById(R.id.rb_bank_card);
        backButton = findViewById(R.id.iv_back);
        maskView = findViewById(R.id.maskView);
        if (dailyTool) {
            bankCardRadio.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化相机
     */
    private void setupCamera() {
        cameraView.setTakePictureCallBack(new PictureCallback() {
            @Override
            public void onPictureTaken(Bitmap bitmap, int degree) {
                // A photo is processed only while the mask overlay is visible; otherwise the
                // captured bitmap is ignored.
                if (maskView.getVisibility() == View.VISIBLE) {
                    //对拍摄出来的原图进行裁剪
                    cropBitmap(bitmap);
                }
            }
        });
    }

    private void onTakePhotoClick() {
        cameraView.takePicture();
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(lightButton, this::toggleFlash);
        QfqFunctionUtil.setClickEvent(albumButton, this::pickFromAlbum);
        QfqFunctionUtil.setClickEvent(takePhotoButton, this::onTakePhotoClick);
        QfqFunctionUtil.setClickEvent(backButton, this::closePage);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Maps the checked button id back to a type constant; any other id leaves the
                // previous type in place.
                if (i == idCardRadio.getId()) {
                    certificateType = CERTIFICATE_ID_CARD;
                } else if (i == bankCardRadio.getId()) {
                    certificateType = CERTIFICATE_BANK_CARD;
                }

                //check if user reaches reach daily limit
                if (IdentifyManager.getInstance().isUnderDailyLimit(certificateType)) {
                    if (certificateType == CERTIFICATE_ID_CARD) {
                        maskView.setMaskType(1);
                    } else if (certificateType == CERTIFICATE_BANK_CARD) {
                        maskView.setMaskType(11);
                    }
                    showPreviewGuide(certificateType);
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.pub_identify_use_today_number_has_reached_its_limit));
                    // Checking the other button runs this listener again with the other type,
                    // which makes its own limit check.
                    if (certificateType == CERTIFICATE_BANK_CARD) {
                        idCardRadio.setChecked(true);
                    } else if (certificateType == CERTIFICATE_ID_CARD) {
                        bankCardRadio.setChecked(true);
                    }
                }
            }
        });
    }

    private void showPreviewGuide(int certificateType) {
        boolean isFirstView = false;
        if (certificateType == CERTIFICATE_ID_CARD) {
            // Reads the flag, defaulting to true, and at once writes false, so the guide appears
            // only the first time each type is selected.
            isFirstView = MMKV.defaultMMKV().decodeBool("isFirstShowIdCardPreview", true);
            MMKV.defaultMMKV().encode("isFirstShowIdCardPreview", false);
        } else if (certificateType == CERTIFICATE_BANK_CARD) {
            isFirstView = MMKV.defaultMMKV().decodeBool("isFirstShowBankCardPreview", true);
            MMKV.defaultMMKV().encode("isFirstShowBankCardPreview", false);
        }
        if (isFirstView) {
            if (resultDialog == null) {
                resultDialog = new CertificateResultDialog();
            }
            if (getSupportFragmentManager().isDestroyed()) {
                return;
            }
            if (!resultDialog.isAdded()) {
                resultDialog.showResult(getSupportFragmentManager(), "preview", certificateType);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result that carries data is handled; a cancel does nothing.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            String path = uri.getPath();
            // If the Uri cannot be resolved to a file, the result is ignored and no loading dialog
            // is shown.
            File file = UriUtils.uri2File(uri);
            if (file != null) {
                compressImage(file);
            }
        }
    }

    /**
     * 获取图片压缩完成的路径
     */
    private void compressImage(File file) {
        //正在识别loading
        showDetectLoading();

        // Compressed output goes to the app's internal files directory, which is created if it is
        // missing.
        String cache = getFilesDir().getAbsolutePath();
        if (!FileUtils.isFileExists(cache)) {
            FileUtils.createOrExistsDir(cache);
        }
        ImageLoader.loadImage(this, file, cache, new ImageLoader.LoadCallback() {
            @Override
            public void onLoaded(File compressFile) {
                // On success the flow moves on to the token check; on compression failure the
                // dialog is closed and a toast explains why.
                if (compressFile != null) {
                    Log.e("TAG", "compressFile--->" + compressFile.getAbsolutePath());
                    ensureTokenThenRecognize(compressFile);
                }
            }

            @Override
            public void error(Throwable throwable) {
                dismissDetectLoading();
                ToastUtils.showShort(getResources().getString(R.string.pub_identify_compress_pic_fail));
            }
        }, new RenameListener() {
            @Override
            public String getFileName(String filePath) {
                Log.e(TAG, "rename--->" + filePath);
                // Always returns the same name, so each compression overwrites the previous
                // "pic.jpg" in the cache directory.
                return "pic.jpg";
            }
        });
    }

    private void ensureTokenThenRecognize(File compressFile) {
        // token 未验证或已过期，先刷新 token
        if (TokenManager.getInstance().isTokenExpired(1)) {
            TokenManager.getInstance().fetchAccessToken(
                    1,
                    new TokenCallback() {
                        @Override
                        public void success() {
                            recognizeFile(compressFile);
                        }

                        @Override
                        public void error() {
                            dismissDetectLoading();
                        }
                    });
        } else {
            recognizeFile(compressFile);
        }
    }

    private void dismissDetectLoading() {
        // Dismissal is skipped when the dialog was never created or is no longer added, so error
        // paths can call this without checks.
        if (detectLoadingDialog != null && detectLoadingDialog.isAdded()) {
            detectLoadingDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The preview starts and stops with the activity's visibility. The null check covers any
        // call made before findViews has set cameraView.
        if (cameraView != null) {
            cameraView.startPreview();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (cameraView != null) {
            cameraView.stopPreview();
        }
    }
}
