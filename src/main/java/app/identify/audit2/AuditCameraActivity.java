/*
 * Runs a camera screen that takes a photo or picks one from the album, compresses it into a
 * private folder and sends it for plant or animal recognition. The launch extra picks the type,
 * and the radio group can change it. Both entry paths first check for existing records of that
 * type. A photo from either path goes through compressPhoto, then checkPhotoName, then
 * checkQuotaAndUpload, which refreshes a token when needed before uploadImage sends the file. The
 * fields photoFile, identifyType and auditDir carry state between these asynchronous steps. A
 * success caches the result and opens the result screen.
 */
package app.identify.audit2;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;


import event.MessageEvent;

import app.camera.ImageLoader;
import app.camera.MemoryCache;

import app.ocr.camera.CameraController2;

import callbacks.Callback;
import callback.TokenCallback;

import compress.RenameListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import request.RequestOptions;

import app.identify.HistoryManager;
import app.identify.IdentifyManager;
import app.identify.ImagePicker;
import app.identify.TokenManager;

import app.base.dialog.BaseActivity;
import app.suite.main.R;
import app.identify.core.ui.camera.widget.CameraPreviewView;
import app.model.search.BaseResult;
import app.identify.error.IdentifyError;
import app.identify.dialog4.IdentifyLoadingDialog;
import app.permission.dialog.StoragePermissionDialog;

import vch.qqf.common.utils.QfqFunctionUtil;

public class AuditCameraActivity extends BaseActivity {
    private static final String TAG = AuditCameraActivity.class.getSimpleName();
    private ImageView closeView;
    private ImageView tipView;
    private CameraPreviewView cameraView;
    private RadioGroup typeGroup;
    private ImageView takePicView;
    private ImageView albumView;
    private IdentifyLoadingDialog loadingFragment;
    private StoragePermissionDialog permissionFragment;
    /**
     * File that gets uploaded; set by the compression callback and maybe replaced by a copy in
     * checkPhotoName, and while it is null uploadImage does nothing.
     */
    private File photoFile;
    /**
     * -1 means no valid type; initViews closes the screen unless the extra is 4 or 5, and later
     * the radio group switches between those two.
     */
    private int identifyType = -1;
    /**
     * One timer is reused for every tip, and hideTipTask keeps the last scheduled hide so that the
     * next showTip can cancel it.
     */
    private Timer hideTimer;
    private TimerTask hideTipTask;
    /**
     * Folder under the app's private files directory where captured, compressed and copied photos
     * are written.
     */
    private String auditDir;

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_activity_audit_camera;
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // EventBus rejects registering the same subscriber twice, so the check guards against a
        // second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getIntent() != null) {
            identifyType = getIntent().getIntExtra("IDENTIFY_TYPE", -1);
        }
        // 4 为植物识别，5 为动物识别
        if (identifyType != 4 && identifyType != 5) {
            // Any other value, including the -1 default when the extra is missing, closes the
            // screen before any view is bound.
            finish();
            return;
        }
        auditDir = getFilesDir().getAbsolutePath() + "/audit/identify";
        if (!FileUtils.isFileExists(auditDir)) {
            FileUtils.createOrExistsDir(auditDir);
        }
        // The order matters: init checks a radio button, which fires the listener from
        // setListeners when the selection changes and so shows the tip, and both need the views
        // bound here.
        initViews();
        setListeners();
        init();
    }

    private void init() {
        switch (identifyType) {
            case 4:
                typeGroup.check(R.id.rb_plant);
                break;
            case 5:
                typeGroup.check(R.id.rb_animal);
                break;
        }
    }

    private void initViews() {
        closeView = findViewById(R.id.iv_close);
        tipView = findViewById(R.id.iv_tip);
        cameraView = findViewById(R.id.camera_view);
        typeGroup = findViewById(R.id.rg_group);
        takePicView = findViewById(R.id.iv_take_pic);
        albumView = findViewById(R.id.iv_album);
        CameraController2.PictureCallback takePictureCallback = new CameraController2.PictureCallback() {
            @Override
            public void onPictureTaken(Bitmap data, int flip) {
                // The folder is ensured again before writing, and every capture is saved under the
                // same pic.jpeg name, overwriting the previous one.
                FileUtils.createOrExistsDir(auditDir);
                //保存拍摄的图片
                File file = new File(auditDir + "/pic.jpeg");
                // If saving fails, nothing else happens and no loading dialog appears.
                if (ImageUtils.save(data, file, Bitmap.CompressFormat.JPEG)) {
                    compressPhoto(file.getAbsolutePath());
                }
            }
        };
        cameraView.setTakePictureCallBack(takePictureCallback);
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(closeView, () -> {
            close();
        });
        QfqFunctionUtil.setClickEvent(albumView, () -> {
            onAlbumClick();
        });
        QfqFunctionUtil.setClickEvent(takePicView, () -> {
            onTakePhotoClick();
        });
        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The new identifyType decides both the record check and which recognition is
                // requested; showTip then picks the tip image for it.
                if (checkedId == R.id.rb_animal) {
                    identifyType = 5;
                    tipView.setImageResource(R.drawable.pub_identify_4_animal_tip_icon_2);
                } else if (checkedId == R.id.rb_plant) {
                    identifyType = 4;
                }
                showTip();
            }
        });
    }

    private void showTip() {
        // Cancelling the pending task means quick switches restart the countdown instead of an
        // older task hiding the newer tip.
        if (hideTipTask != null)
            hideTipTask.cancel();
        switch (identifyType) {
            case 4:
                tipView.setImageResource(R.drawable.pub_identify_4_plant_tip_icon_2);
                break;
            case 5:
                tipView.setImageResource(R.drawable.pub_identify_4_animal_tip_icon_2);
                break;
        }
        tipView.setVisibility(View.VISIBLE);
        if (hideTimer == null) {
            hideTimer = new Timer();
        }
        hideTipTask = new TimerTask() {
            @Override
            public void run() {
                // Timer runs tasks on its own background thread, so the hide is posted to the UI
                // thread, where views may be changed.
                ThreadUtils.runOnUiThread(() -> hideTip());
            }

            private void hideTip() {
                tipView.setVisibility(View.INVISIBLE);
            }
        };
        // The delay is in milliseconds, so the tip hides two seconds after the last showTip call.
        hideTimer.schedule(hideTipTask, 2000);
    }

    private void onAlbumClick() {
        // The album flow stops here when the check reports records; otherwise the permission check
        // opens the picker directly or asks first.
        if (checkDailyLimit()) {
            return;
        }
        checkStoragePermission();
    }

    private void checkStoragePermission() {
        //申请权限
        String[] permissions;
        // From Android 13 (TIRAMISU) on, image reading uses READ_MEDIA_IMAGES instead of the
        // storage permission group.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            permissions = PermissionConstants.getPermissions(PermissionConstants.STORAGE);
        }
        // With a null or empty permission list, neither the picker nor the dialog opens.
        if (permissions != null && permissions.length > 0) {
            if (PermissionUtils.isGranted(permissions)) {
                ImagePicker.getInstance().pickImage(this);
            } else {
                showPermissionDialog();
            }
        }
    }

    private void showPermissionDialog() {
        // The dialog is created once and reused, while the listener is set again on each call.
        if (permissionFragment == null) {
            permissionFragment = new StoragePermissionDialog();
        }
        permissionFragment.setResultListener(agree -> {
            if (agree) {
                ImagePicker.getInstance().pickImage(this);
            }
        });
        // Nothing is shown once the fragment manager is destroyed, and isAdded stops a second copy
        // from stacking on a quick repeat tap.
        if (!getSupportFragmentManager().isDestroyed()) {
            if (!permissionFragment.isAdded()) {
                permissionFragment.showIn(getSupportFragmentManager());
            }
        }
    }

    private boolean checkDailyLimit() {
        //检查当日识图数据
        if (HistoryManager.getInstance().hasRecordsOfType(identifyType)) {
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0)
                    .show("今日次数已使用完毕，明日再来吧~");
            return true;
        }
        return false;
    }

    private void onTakePhotoClick() {
        if (checkDailyLimit()) {
            return;
        }
        if (cameraView != null) {
            // The picture arrives asynchronously in the callback set in initViews.
            cameraView.takePicture();
        }
    }

    private void compressPhoto(String filePath) {
        // A path that does not point to an existing file ends the flow quietly, before the loading
        // dialog appears.
        if (!FileUtils.isFileExists(filePath)) {
            return;
        }
        final File sourceFile = FileUtils.getFileByPath(filePath);
        // The dialog stays up through compression, token refresh and upload, and is dismissed on a
        // compression error or on the upload result.
        showLoadingDialog();
        ImageLoader.loadImage(this, sourceFile, auditDir, new ImageLoader.LoadCallback() {
            @Override
            public void onLoaded(File file) {
                photoFile = file;
                // checkPhotoName runs before upload because the loader may hand back the source
                // file itself.
                checkPhotoName(sourceFile);
                checkQuotaAndUpload();
            }

            @Override
            public void error(Throwable e) {
                ToastUtils.showShort("压缩失败");
                dismissLoading();
                Log.e(TAG, "--->" + e.getMessage());
            }
        }, new RenameListener() {
            @Override
            public String getFileName(String originName) {
                if (FileUtils.isFileExists(sourceFile)) {
                    // A capture gets the name pic_ followed by year_month_day_hour_minute_second
                    // and .jpeg, so it does not clash with the next capture. Album files keep
                    // their own name, and a vanished source falls back to the current milliseconds
                    // plus .jpeg.
                    if (sourceFile.getAbsolutePath().equals(auditDir + "/pic.jpeg")) {
                        return "pic_" + TimeUtils.getNowString(new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss")) + ".jpeg";
                    } else {
                        return sourceFile.getName();
                    }
                }
                return TimeUtils.getNowMills() + ".jpeg";
            }
        });
    }

    // 未压缩时把原图复制到识别目录中
    private void checkPhotoName(File srcFile) {
        // The copy keeps the source's file name; if copying fails, photoFile stays pointed at the
        // source.
        if (photoFile.getAbsolutePath().equals(srcFile.getAbsolutePath())) {
            File newFile = new File(auditDir + "/" + srcFile.getName());
            if (FileUtils.copy(srcFile, newFile)) {
                photoFile = newFile;
            }
        }
    }

    private void checkQuotaAndUpload() {
        // The token key used here is 2, and the upload starts only from the success callback of
        // the fetch.
        if (TokenManager.getInstance().isTokenExpired(2)) {
            TokenManager.getInstance().fetchAccessToken(2, new TokenCallback() {
                @Override
                public void success() {
                    uploadImage();
                }
            });
        } else {
            uploadImage();
        }
    }

    private void showLoadingDialog() {
        // Same reuse-and-guard pattern as the permission dialog, so repeated calls never stack
        // dialogs.
        if (loadingFragment == null) {
            loadingFragment = new IdentifyLoadingDialog();
        }
        if (!getSupportFragmentManager().isDestroyed()) {
            if (!loadingFragment.isAdded()) {
                loadingFragment.showIn(getSupportFragmentManager());
            }
        }
    }

    /**
     * 上传图片识别
     */
    private <T extends BaseResult> void uploadImage() {
        if (photoFile == null) {
            return;
        }
        // Default options; identifyType chooses plant or animal recognition, and T is the result
        // type the callback receives.
        RequestOptions options = new RequestOptions();
        IdentifyManager.getInstance().requestRecognition(identifyType, photoFile.getAbsolutePath(), options, new Callback<T>() {
            @Override
            public void onSuccess(T data) {
                //缓存识别结果
                MemoryCache.getInstance().put("AUDIT_IDENTIFY_IMG_DATA", data);
                AuditResultActivity.start(AuditCameraActivity.this, photoFile.getAbsolutePath(), identifyType);
                dismissLoading();
            }

            @Override
            public void onError(IdentifyError errorInfo) {
                if (errorInfo != null) {
                    // When present, the error code and message are shown as they are; otherwise a
                    // generic request-failure string is shown.
                    ToastUtils.showShort("errorCode:" + errorInfo.getError_code() + ",errorMessage:" + errorInfo.getError_msg());
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.pub_identify_request_fail));
                }
                dismissLoading();
            }
        });
    }

    private void dismissLoading() {
        // The isAdded check skips dismissing a dialog that was never shown or is already closed.
        if (loadingFragment != null && loadingFragment.isAdded()) {
            loadingFragment.dismiss();
        }
    }

    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }

    private void close() {
        finish();
    }

    public static void start(Context context, int type) {
        // A null context is ignored; the type passed here is read back in initViews.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, AuditCameraActivity.class);
        intent.putExtra("IDENTIFY_TYPE", type);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4000 为选择相册图片的请求码
        if (requestCode == 4000 && resultCode == RESULT_OK) {
            // The picked Uri becomes a file path so it can follow the same compress and upload
            // path as a captured photo.
            Uri uri = data.getData();
            String path = getPathFromUri(uri);
            compressPhoto(path);
        }
    }

    /**
     * 从 Uri 中解析图片文件路径
     */
    private String getPathFromUri(Uri uri) {
        String path = null;
        Cursor cursor = null;
        try {
            // A query exception is swallowed, leaving the cursor null so the fallback below
            // applies.
            cursor = getContentResolver().query(uri, null, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null == cursor) {
            // 查询失败时直接使用 uri 的路径
            return uri.getPath();
        }
        try {
            // Only the first row is read; any exception, such as a missing DATA column, leaves
            // path null.
            cursor.moveToFirst();
            path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the cursor on every path once the query returned one.
            if (null != cursor) {
                cursor.close();
            }
        }
        return path;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending hide from touching views after destroy, and clearing the
        // field matters because a cancelled Timer cannot schedule again.
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }
        // Matches the registration in initViews so the bus drops its reference to this activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Delivered on the main thread; the IDENTIFY_AUDIT_TO_INDEX action closes this screen, and
        // empty or other actions are ignored.
        if (messageEvent == null || StringUtils.isEmpty(messageEvent.action)) return;
        if (messageEvent.action.equals("IDENTIFY_AUDIT_TO_INDEX")) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cameraView != null) {
            // The preview restarts on every resume because onStop releases the camera.
            cameraView.startPreview();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (cameraView != null) {
            // The camera is released in onStop, not onPause, so a screen that is only partly
            // covered keeps holding it.
            cameraView.release();
        }
    }
}
