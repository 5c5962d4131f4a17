/*
 * Runs a capture-and-recognize screen: the user shoots a photo from the live camera preview or
 * picks one from the gallery, adjusts it in a crop layout, and confirms. The crop is written as a
 * JPEG to imageFile, then passed to ImageLoader. The token is refreshed if expired, a history
 * record is stored, and the file is sent for recognition. The best match opens
 * AuditScanResultActivity. Two layouts swap visibility between the camera state and the crop
 * state, and imageFile is the one file shared by the saving, compressing and upload steps.
 */
package app.identify.audit2;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;

import java.io.File;

import callbacks.Callback;
import callback.StringDecoder;
import callback.TokenCallback;
import app.ocr.camera.CameraController2;
import compress.RenameListener;
import callback.DialogCallback;
import app.dao.IdentifyRecord;
import app.camera.FileHelper;
import app.camera.ImageLoader;
import app.identify.HistoryManager;
import app.identify.IdentifyManager;
import app.identify.ImagePicker;
import app.identify.TokenManager;
import request.HashUtil;

import app.scanner.identify.R;
import app.ui.dialog.BaseSupportDialogFragment;
import app.module.feature.ui.widget.crop.CropView;
import app.module.feature.ui.widget.crop.CropView2;
import app.identify.core.ui.camera.widget.CameraPreviewView;
import app.model.search.CuriousResult;
import app.model.search.GeneralDataBean;
import app.identify.error.IdentifyError;
import app.permission.dialog.StoragePermissionDialog;

import vch.qqf.common.utils.QfqFunctionUtil;

public class IdentifyCameraActivity extends BaseSupportDialogFragment {
    private CameraPreviewView cameraView; //摄像头实时取景view
    private ImageView lightButton; //闪光灯
    private ImageView takePhotoButton;//拍照
    /**
     * Set once in init; saveCroppedImage overwrites it with the cropped JPEG, and that same path
     * is what uploadImage sends and stores on the result bean.
     */
    private File imageFile;//拍照后的原始图片

    private ConstraintLayout takePictureContainer; //拍照布局
    private ConstraintLayout cropContainer; //裁剪布局
    private ImageView backButton;//返回按钮
    private TextView confirmTextView;//确认识别文本框

    private StoragePermissionDialog albumPermissionDialog;
    private CropView2 overlayView;//半透明区域View
    private CropView cropView;//裁剪View
    private ImageView displayImageView;    //裁剪后的图片
    private ConstraintSet constraintSet;
    private Handler handler4 = new Handler();

    /**
     * Runs after bindViews, so confirmTextView is normally already bound; the null check only
     * guards a layout without that view.
     */
    private void init() {
        if (confirmTextView != null) {
            confirmTextView.setText(getResources().getString(R.string.pub_identify_start_identify));
        }
        imageFile = FileHelper.getPicFile(this);
    }



    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_audit_scan_camera;
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // Order matters: setListeners dereferences the views that bindViews looks up, and init
        // needs confirmTextView bound.
        bindViews();
        setListeners();
        init();
    }

    /**
     * 校验token
     */
    private void checkAndRecognize() {
        // Token type 2 is checked; if expired, upload waits for a fresh token, and on fetch
        // failure only the interface's default error handling runs, so no upload happens.
        if (TokenManager.getInstance().isTokenExpired(2)){
            TokenManager.getInstance().fetchAccessToken(2, new TokenCallback() {
                @Override
                public void success() {
                    uploadImage();

                }

                @Override
                public void error() {
                    TokenCallback.super.error();
                }
            });

        }else {
            uploadImage();
        }
    }

    private void bindViews() {
        takePictureContainer = findViewById(R.id.take_picture_container);
        cropContainer = findViewById(R.id.crop_container);
        lightButton = findViewById(R.id.light_button);
        cameraView = findViewById(R.id.camera_view);
        displayImageView = findViewById(R.id.display_image_view);
        cropView = findViewById(R.id.crop_view);
        overlayView = findViewById(R.id.overlay_view);
        takePhotoButton = findViewById(R.id.take_photo_button);
        backButton = findViewById(R.id.iv_back);
        // Looked up inside cropContainer rather than the whole layout, so the id resolves to the
        // confirm button of the crop layout.
        confirmTextView = cropContainer.findViewById(R.id.tv_confirm);
        constraintSet = new ConstraintSet();
        constraintSet.clone(takePictureContainer);
    }

    private void setListeners() {
        bindCameraCallback();

        lightButton.setOnClickListener(flashClickListener);
        findViewById(R.id.album_button).setOnClickListener(albumClickListener);
        takePhotoButton.setOnClickListener(takePhotoClickListener);

        if (cropContainer != null) {
            cropContainer.findViewById(R.id.ll_language_type).setVisibility(View.GONE);
            cropContainer.findViewById(R.id.tv_confirm).setOnClickListener(confirmClickListener);
            cropContainer.findViewById(R.id.ll_cancel).setOnClickListener(cancelClickListener);
            cropContainer.findViewById(R.id.ll_rotate).setOnClickListener(rotateClickListener);


        }

        // Only the back arrow finishes the screen here; the cancel action in the crop layout
        // returns to the camera state instead.
        QfqFunctionUtil.setClickEvent(backButton, () -> closeActivity());
    }

    private void openResult(GeneralDataBean dataBean) {
        // The whole GeneralDataBean is passed under the "resultData" key, and finish() follows so
        // that going back from the result skips this screen.
        Intent intent = new Intent(this, AuditScanResultActivity.class);

        intent.putExtra("resultData", dataBean);
        startActivity(intent);
        finish();
    }

    /**
     * 根据文件 URI 获取实际路径
     */
    private String getPathFromUri(Uri uri) {
        String imagePath = null;
        Cursor cursor = null;
        try {
            // Query failures are swallowed and leave cursor null, which falls through to the plain
            // URI path below.
            cursor = getContentResolver().query(uri, null, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor == null) {
            // With no cursor, the URI's own path component is used as is, which suits file-scheme
            // URIs.
            imagePath = uri.getPath();
        } else {
            try {
                cursor.moveToFirst();
                // If the cursor has no rows or no DATA column, the exception is caught. The cursor
                // is closed in every case.
                imagePath =
                        cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
            // Without a DATA path (as from recent Android's pickers) the image is copied to a file.
            if (StringUtils.isEmpty(imagePath)) {
                File file = UriUtils.uri2File(uri);
                if (file != null) imagePath = file.getAbsolutePath();
            }
        }
        return imagePath;
    }

    /**
     * Shared by both entry points to cropping, the camera callback and the gallery result, so each
     * leaves flash off and the camera controls hidden.
     */
    private void showResultState() {
        cameraView.setFlashMode(0);
        updateFlashIcon();
        backButton.setVisibility(View.INVISIBLE);
        takePictureContainer.setVisibility(View.INVISIBLE);
        cropContainer.setVisibility(View.VISIBLE);
        // The overlay frame is reset to the overlay's current measured size each time, so a
        // previous crop frame never carries over to a new image.
        overlayView.resetFrame(overlayView.getMeasuredWidth(), overlayView.getMeasuredHeight());
        overlayView.invalidate();
    }

    private View.OnClickListener albumClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //检查权限
            String[] permissions ;
            // From API 33 the single READ_MEDIA_IMAGES permission is checked, and older versions
            // check the library's storage group; an empty array makes the click do nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions = new String[]{android.Manifest.permission.READ_MEDIA_IMAGES};
            } else {
                permissions = PermissionConstants.getPermissions(PermissionConstants.STORAGE);
            }
            if (permissions != null && permissions.length > 0) {
                if (PermissionUtils.isGranted(permissions)) { //已经获取了权限
                    ImagePicker.getInstance().pickImage(IdentifyCameraActivity.this);
                } else {//需要授予权限
                    showAlbumPermissionDialog();
                }
            }
        }
    };
    // 闪光灯模式：0 关闭，1 打开
    private View.OnClickListener flashClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Any mode other than 0 is treated as on, so the toggle always returns to 0 from a
            // non-zero mode.
            if (cameraView.getFlashMode() == 0) {
                cameraView.setFlashMode(1);
            } else {
                cameraView.setFlashMode(0);
            }
            updateFlashIcon();
        }
    };
    private View.OnClickListener takePhotoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (cameraView != null) {
                cameraView.takePicture();
            }
        }
    };


    private void showAlbumPermissionDialog() {
        // The dialog and its listener are created once and reused on later clicks.
        if (albumPermissionDialog == null) {
            albumPermissionDialog = new StoragePermissionDialog();
            albumPermissionDialog.setResultListener(new DialogCallback() {
                @Override
                public void onResult(boolean isEnter) {
                    // Only a positive choice opens the picker; a dismissal leaves the camera state
                    // unchanged.
                    if (isEnter) {
                        ImagePicker.getInstance().pickImage(IdentifyCameraActivity.this);
                    }
                }
            });
        }
        // Showing is skipped while the dialog is already added or the fragment manager is
        // destroyed, so repeated taps cannot add the same fragment twice.
        if (!getSupportFragmentManager().isDestroyed() && !albumPermissionDialog.isAdded()) {
            albumPermissionDialog.show(getSupportFragmentManager(), "albumPermission");
        }
    }

    private void bindCameraCallback() {
        if (cameraView != null) {
            cameraView.setTakePictureCallBack(new CameraController2.PictureCallback() {
                @Override
                public void onPictureTaken(Bitmap bitmap, int orientation) {
                    // A null bitmap leaves the camera state on screen with no feedback.
                    if (bitmap != null) {
                        takePictureContainer.setVisibility(View.INVISIBLE);
                        cropView.setBitmap(bitmap);
                        showResultState();
                    }
                }
            });
        }
    }

    private View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clearing the path drops the gallery image so the crop view does not keep it after
            // returning to the camera.
            cropView.setFilePath(null);
            showCameraView();
        }
    };

    private View.OnClickListener confirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Rect frame = overlayView.getFrameRect();
            // The overlay's frame rectangle selects the region cut from the crop view's current,
            // possibly rotated, bitmap.
            Bitmap cropBitmap = cropView.cropBitmap(frame);
            // displayImageView is the hand-off point: saveCroppedImage later reads its drawable as
            // a BitmapDrawable, so this must happen before finishCrop.
            displayImageView.setImageBitmap(cropBitmap);
            finishCrop();
        }
    };

    /**
     * 确认裁剪后进行识别
     */
    private void finishCrop() {
        cameraView.setFlashMode(0);
        updateFlashIcon();
        saveCroppedImage();
    }

    private View.OnClickListener rotateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (cropView != null) {
                // Each tap turns the image a further 90 degrees; four taps bring it back to the
                // start.
                cropView.rotate(90);
            }
        }
    };

    /**
     * 保存当前操作记录
     */
    private void saveRecord(final StringDecoder callback) {
        // The record stores only type 2 and the current time in milliseconds; the insert runs on
        // an IO thread.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                IdentifyRecord record = new IdentifyRecord();
                record.setType(2);
                record.setRecordTime(TimeUtils.getNowMills());
                HistoryManager.getInstance().getTypeRecordDao().insert(record);
                return null;
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                if (callback != null) {
                    // The callback gets null on success and on failure alike, so recognition
                    // proceeds whether or not the history insert worked.
                    callback.result(null);
                }
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                if (callback != null) {
                    callback.result(null);
                }
            }
        });
    }

    /**
     * 上传图片到识别
     */
    private void uploadImage() {

        saveRecord(new StringDecoder() {
            @Override
            public void result(Object data) {
                // The uploaded path is imageFile, the JPEG written by saveCroppedImage, together
                // with a new HashUtil and the fixed request type 13.
                IdentifyManager.getInstance().requestRecognition(13,
                        imageFile.getAbsolutePath(),
                        new HashUtil(), new Callback<CuriousResult>() {
                            /**
                             * 识别成功后回调
                             *
                             * @param result 识别结果
                             */
                            @Override
                            public void onSuccess(CuriousResult result) {
                                // The dialog shown in saveCroppedImage is dismissed first in both
                                // outcomes, before any navigation or toast.
                                dismissFragment();
                                // Only a result carrying a best entry from getMaxData counts as a
                                // hit; a null result or a missing entry both end in a toast.
                                if (result != null && result.getMaxData() != null) {
                                    String msg = "dataResult--->" + result.toString();
                                    GeneralDataBean bean = result.getMaxData();
                                    bean.setOriginFilePath(imageFile.getAbsolutePath());
                                    // 有数据包，展示结果页
                                    openResult(bean);

                                } else {
                                    ToastUtils.showShort("未识别到任何结果");
                                }
                            }

                            /**
                             * 识别失败后回调
                             */
                            @Override
                            public void onError(IdentifyError error) {
                                dismissFragment();
                                // When an error object is present its code and message are both
                                // logged and toasted; a null error gives the generic failure
                                // toast.
                                if (error != null){
                                    Log.e("TAG", "errorCode:" + error.getError_code() + ",errorMsg:" + error.getError_msg());
                                    ToastUtils.showShort("errorCode:" + error.getError_code() + ",errorMsg:" + error.getError_msg());
                                }else {
                                    ToastUtils.showShort("识别失败");
                                }
                            }
                        });
            }
        });
    }


    /**
     * 使图片文件大小适应网络传输
     */
    private void compressImage() {
        // Input is imageFile and output goes under the app's private files directory; success
        // hands off to the token check and upload.
        ImageLoader.loadImage(this, imageFile, getFilesDir().getAbsolutePath(), new ImageLoader.LoadCallback() {
            /**
             * 加载结果处理
             *
             * @param compressedFile 加载完成后的目标file
             */
            @Override
            public void onLoaded(File compressedFile) {
                if (compressedFile != null) {
                    checkAndRecognize();
                }
            }

            /**
             * 错误处理
             *
             * @param e 异常对象
             */
            @Override
            public void error(Throwable e) {
                // On failure the user sees the compression toast and the dialog is dismissed, so
                // the screen stays on the crop layout.
                ToastUtils.showShort(getResources().getString(R.string.pub_identify_compress_pic_fail));
                dismissFragment();
            }
        }, new RenameListener() {


            // Every output gets the same name, pic.jpg, whatever the input file is called.
            @Override
            public String getFileName(String originFileName) {
                //重新指定要输出的图片的名称
                return "pic.jpg";
            }
        });
    }

    /**
     * 裁剪后原图处理
     */
    private void saveCroppedImage() {
        // A dialog is shown for the whole save, compress and recognize chain; the recognition and
        // compression callbacks dismiss it.
        showFragment(null);
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() {
                // The cast relies on the confirm handler having set a bitmap on displayImageView
                // just before this call.
                Bitmap bmp = ((BitmapDrawable) displayImageView.getDrawable()).getBitmap();
                // Writes the cropped bitmap as JPEG over imageFile and returns whether the save
                // succeeded.
                return ImageUtils.save(bmp, imageFile, Bitmap.CompressFormat.JPEG);
            }

            @Override
            public void onSuccess(Boolean result) {
                // A null or false result counts as a failure and stops the chain before
                // compression.
                if (result != null && result) {
                    compressImage();
                } else {
                    ToastUtils.showShort("识别失败");
                }
            }
        });
    }

    //闪光灯图标处理
    private void updateFlashIcon() {
        int mode = cameraView.getFlashMode();
        // Mode 1 shows the on icon and any other value shows the off icon, the same rule the flash
        // toggle uses.
        if (mode == 1) {
            lightButton.setImageResource(R.drawable.pub_identify_4_light_on);
        } else {
            lightButton.setImageResource(R.drawable.pub_identify_4_light_off);
        }
    }

    private void closeActivity() {
        finish();
    }

    private void showCameraView() {
        // The reverse of showResultState; flash mode itself is left as showResultState set it, so
        // only the icon is refreshed.
        updateFlashIcon();
        backButton.setVisibility(View.VISIBLE);
        takePictureContainer.setVisibility(View.VISIBLE);
        cropContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cameraView != null) {
            // The preview restarts on every resume because onStop releases the camera each time
            // the screen leaves the foreground.
            cameraView.startPreview();

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (cameraView != null) {
            cameraView.release();

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 相册选图结果
        if (requestCode == 4000) {
            if (resultCode == RESULT_OK) {
                Uri uri = data.getData();
                String filePath = getPathFromUri(uri);
                // The resolved path, possibly null if neither the DATA column nor the file copy
                // yields one, goes straight to the crop view.
                cropView.setFilePath(filePath);
                showResultState();

            }
        } else if (requestCode == 3000) {
            // Code 3000 re-checks the same permission the album button uses and opens the picker
            // only if it has now been granted; a denial does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (PermissionUtils.isGranted("android.permission.READ_MEDIA_IMAGES")) {
                    ImagePicker.getInstance().pickImage(IdentifyCameraActivity.this);
                }
            } else {
                if (PermissionUtils.isGranted(PermissionConstants.getPermissions(PermissionConstants.STORAGE))) {
                    ImagePicker.getInstance().pickImage(IdentifyCameraActivity.this);
                }
            }
        }
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    public boolean isDarkStatusBar() {
        return false;
    }
}
