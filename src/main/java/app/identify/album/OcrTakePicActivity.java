/*
 * Runs a camera-and-album screen that collects up to ten page images for OCR and then opens
 * OcrIdentifyActivity. Normally it clears the temp/OCR cache folder and PhotoManager, then grows
 * the list it gets from PhotoManager with camera shots and album picks. The "done" label shows the
 * count and appears once that list is non-empty. In replace mode (opened by startForReplace) it
 * overwrites one PhotoManager entry at replacePosition with a new shot or album pick, returns
 * result 9011 and finishes. Views are found first, then click and camera callbacks are bound, then
 * init() prepares storage; the preview starts in onResume and is released in onStop.
 */
package app.identify.album;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


import app.ocr.camera.CameraController2;

import photo.PhotoManager;

import callback.DialogCallback;

import app.util5.ToastHelper;

import app.base.dialog.BaseActivity;
import app.ui.model.convert.FileItem;
import app.ui.model.convert.PicBean;
import app.identify.core.ui.camera.widget.CameraPreviewView;
import app.module.identify.R;
import app.permission.dialog.StoragePermissionDialog;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class OcrTakePicActivity extends BaseActivity {

    private static final String TAG = OcrTakePicActivity.class.getSimpleName();

    private ImageView backView;

    private ImageView flashIcon;

    private TextView flashStatusView;

    private CameraPreviewView cameraView;

    private ImageView albumButton;

    private ImageView takePhotoButton;

    private TextView completeView;

    private ConstraintLayout bottomLayout;

    /**
     * Cloned from bottomLayout in findViews; every change to the done label's visibility goes
     * through this set and applyTo, so findViews must run before init.
     */
    private ConstraintSet constraintSet;

    private StoragePermissionDialog albumDialog;

    /**
     * Assigned only in init's normal-mode branch, so it stays null in replace mode; the
     * take-photo, album-open and album-result paths check isReplace before reading it.
     */
    private List<PicBean> photoList;

    /**
     * Reused buffer of the current album entries' paths, rebuilt before each album launch and
     * passed to the picker.
     */
    private List<String> selectedPaths;

    private LinearLayout flashLayout;

    /**
     * Limit on collected images in normal mode: the shutter refuses once it is reached, and the
     * picker is given the remaining room.
     */
    private final int maxCount = 10;

    private boolean isReplace = false;

    /**
     * Index into PhotoManager's photos; the default of -1 fails the bounds checks, so no entry is
     * overwritten.
     */
    private int replacePosition = -1;

    private boolean isFromDailyTool = false;

    public static void start(Context context) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, OcrTakePicActivity.class);
        context.startActivity(intent);
    }

    public static void startFromDailyTool(Context context) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, OcrTakePicActivity.class);
        // Only forwarded to OcrIdentifyActivity when the user taps done.
        intent.putExtra("isFromDailyTool", true);
        context.startActivity(intent);

    }
    public static void startFromWidget(Context context) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, OcrTakePicActivity.class);
        // Read once in initViews just to send a statistics event; it does not change the screen's
        // behaviour.
        intent.putExtra("fromAppWidget", true);
        context.startActivity(intent);
    }

    /**
     * Uses request code 9010; this screen answers with result code 9011 after overwriting the
     * chosen entry.
     */
    public static void startForReplace(Activity activity, int position) {
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, OcrTakePicActivity.class);
        intent.putExtra("isReplace", true);
        intent.putExtra("replacePosition", position);
        activity.startActivityForResult(intent, 9010);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_activity_ocr_take_pic;
    }

    @Override
    public int getStatusBarColor() {
        return getResources().getColor(R.color.pub_identify_ff000000);
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // All extras fall back to their defaults when absent, so a plain start() gives normal mode
        // with no replacement index.
        if (getIntent() != null) {
            isReplace = getIntent().getBooleanExtra("isReplace", false);
            replacePosition = getIntent().getIntExtra("replacePosition", -1);
            isFromDailyTool = getIntent().getBooleanExtra("isFromDailyTool", false);
            boolean fromAppWidget = getIntent().getBooleanExtra("fromAppWidget", false);
            if (fromAppWidget) {
                QfqStatistics.create("touchWidgets_function")
                        .params("touchWidgets_function_type", getResources().getString(R.string.pub_identify_word))
                        .send();
            }
        }

        // Order matters: views must exist before listeners are bound, and init applies the
        // ConstraintSet cloned in findViews.
        findViews();
        bindClickListeners();
        init();
    }

    /**
     * step 1 初始化控件
     */
    private void findViews() {
        backView = findViewById(R.id.iv_back);
        flashLayout = findViewById(R.id.ll_flash);
        flashIcon = findViewById(R.id.iv_flash);
        flashStatusView = findViewById(R.id.tv_flash_status);
        cameraView = findViewById(R.id.camera_view);
        albumButton = findViewById(R.id.iv_album);
        takePhotoButton = findViewById(R.id.take_photo_button);
        completeView = findViewById(R.id.tv_complete);
        bottomLayout = findViewById(R.id.cl_bottom);

        constraintSet = new ConstraintSet();
        constraintSet.clone(bottomLayout);
    }

    /**
     * 初始化各点击监听
     */
    private void bindClickListeners() {
        initCameraCallback();

        QfqFunctionUtil.setClickEvent(backView, this::exitPage);

        QfqFunctionUtil.setClickEvent(flashLayout, this::onFlashClicked);

        QfqFunctionUtil.setClickEvent(albumButton, this::onAlbumClicked);

        QfqFunctionUtil.setClickEvent(takePhotoButton, this::onTakePhotoClicked);

        QfqFunctionUtil.setClickEvent(completeView, this::onCompleteClicked);
    }

    private void onCompleteClicked() {

        // Nothing to recognise yet, so the tap is ignored.
        if (photoList.isEmpty()) {
            return;
        }

        OcrIdentifyActivity.startFromDailyTool(this, isFromDailyTool);

        finish();
    }

    private void onTakePhotoClicked() {
        // With ten images collected a shot is refused with a toast; replace mode skips the limit
        // because it overwrites an entry rather than adding one.
        if (!isReplace && photoList.size() >= maxCount) {

            ToastHelper.showToast(getResources().getString(R.string.pub_identify_upload_pic_max_tip));
            return;
        }
        if (cameraView != null) {
            // The captured image comes back asynchronously through the callback set in
            // initCameraCallback.
            cameraView.takePicture();
        }
    }

    private void onFlashClicked() {
        toggleFlash();
    }

    private void onAlbumClicked() {
        checkPermissionAndOpen();
    }

    private void exitPage() {
        finish();
    }

    private void init() {
        // The done label starts hidden and is shown only after something has been collected.
        constraintSet.setVisibility(completeView.getId(), View.INVISIBLE);
        constraintSet.applyTo(bottomLayout);

        // Replace mode leaves the cache folder and PhotoManager untouched, so the other entries
        // and their files stay in place.
        if (isReplace) {

        } else {
            //拍照等存放地址
            String ocrFilePath = getCacheDir() + "/temp/OCR";
            // Drops shots from an earlier session; the shared photo list is cleared next, so no
            // entry can still point at these files.
            if (FileUtils.isFileExists(ocrFilePath)) {
                FileUtils.deleteAllInDir(ocrFilePath);
            }

            //相册等存放地址
            PhotoManager.getInstance().clear();

            photoList = PhotoManager.getInstance().getPhotos();
        }
    }

    private void initCameraCallback() {
        if (cameraView != null) {
            cameraView.setTakePictureCallBack(new CameraController2.PictureCallback() {

                @Override
                public void onPictureTaken(Bitmap bitmap, int sensorOrientation) {
                    if (bitmap != null) {
                        // Each shot gets its own file in the OCR cache folder, named by the
                        // current millisecond time.
                        File photoFile = createTempFile();
                        ImageUtils.save(bitmap, photoFile, Bitmap.CompressFormat.JPEG);

                        ToastHelper.showToast(getResources().getString(R.string.pub_identify_take_success));

                        if (isReplace) {
                            List<PicBean> photos = PhotoManager.getInstance().getPhotos();
                            if (photos != null) {
                                // With an out-of-range index nothing is changed and the screen
                                // stays open.
                                if (replacePosition >= 0 && replacePosition < photos.size()) {
                                    PicBean picBean = photos.get(replacePosition);
                                    // Drops the entry's bitmap and resets its rect before pointing
                                    // it at the new file, which is marked as a camera shot rather
                                    // than an album pick.
                                    picBean.setBitmap(null);
                                    picBean.setFilePath(photoFile.getAbsolutePath());
                                    picBean.setAlbum(false);
                                    picBean.resetRectF();
                                    setResult(9011);
                                    finish();
                                }
                            }
                        } else {
                            // Camera shots are added with the album flag false, so addAlbumResults
                            // never removes them.
                            photoList.add(new PicBean(photoFile.getAbsolutePath(), false));

                            completeView.setText(String.format(getResources().getString(R.string.pub_identify_complete_count), photoList.size()));
                            constraintSet.setVisibility(completeView.getId(), View.VISIBLE);
                            constraintSet.applyTo(bottomLayout);
                        }
                    }
                }
            });
        }
    }

    private File createTempFile() {
        // Same folder that init clears in normal mode; it is created on demand because init may
        // have left it absent.
        String ocrFilePath = getCacheDir().getAbsolutePath() + "/temp/OCR";

        FileUtils.createOrExistsDir(ocrFilePath);

        return new File(ocrFilePath + "/", System.currentTimeMillis() + ".jpg");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to a completed pick from the album screen; a cancelled pick or another
        // result code changes nothing.
        if (requestCode == 9000 && resultCode == 9001) {
            if (data != null) {
                // The raw list's elements are cast to FileItem further down, both in replace mode
                // and in addAlbumResults.
                List selectAlbumDataList = (List) data.getSerializableExtra("selectAlbumData");

                // Replace mode updates its entry on an IO thread. The shared list is merged and views
                // are touched only in onSuccess, which ThreadUtils runs on the main thread.
                ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
                    @Nullable
                    @Override
                    public Object doInBackground() throws Throwable {

                        if (isReplace) {
                            List<PicBean> photos = PhotoManager.getInstance().getPhotos();
                            if (selectAlbumDataList != null && selectAlbumDataList.size() > 0) {
                                if (photos != null) {
                                    if (replacePosition >= 0 && replacePosition < photos.size()) {
                                        PicBean picBean = photos.get(replacePosition);
                                        picBean.setBitmap(null);
                                        picBean.setAlbum(true);
                                        picBean.resetRectF();
                                        // Only the first item is used; replace mode opens the
                                        // picker with a count of one.
                                        picBean.setFilePath(((FileItem)selectAlbumDataList.get(0)).getPath());
                                    }
                                }
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(Object result) {
                        if (isReplace) {
                            setResult(9011);
                            finish();
                        } else {
                            // Brings the list in line with the album selection before the count is
                            // shown.
                            addAlbumResults(selectAlbumDataList);
                            // If the picker cleared every album pick and there are no camera
                            // shots, the label is hidden again and its text reset to the plain
                            // "done" string.
                            if (photoList.isEmpty()) {
                                constraintSet.setVisibility(completeView.getId(), View.INVISIBLE);
                                completeView.setText(getResources().getString(R.string.pub_identify_complete));
                            } else {
                                completeView.setText(String.format(getResources().getString(R.string.pub_identify_complete_count), photoList.size()));
                                constraintSet.setVisibility(completeView.getId(), View.VISIBLE);
                            }
                            constraintSet.applyTo(bottomLayout);
                        }
                    }
                });

            }
        }
    }


    /**
     * Treats the returned selection as the complete set of wanted album images: it adds paths not
     * yet among album entries, then removes album entries whose path is missing from it, leaving
     * camera shots alone. Example: list [shot s1, album A, album B] and selection [B, C] gives
     * [s1, A, B, C] after adding, then [s1, B, C] after removal.
     */
    private void addAlbumResults(List<FileItem> selectAlbumDataList) {
        if (selectAlbumDataList != null && selectAlbumDataList.size() > 0) {
            List<PicBean> addPhotoList = new ArrayList<>();
            for (FileItem item : selectAlbumDataList) {
                String path = item.getPath();
                boolean isAlreadySelect = false;

                for (PicBean pic : photoList) {
                    if (!pic.isAlbum()) {
                        continue;
                    }
                    String filePath = pic.getFilePath();
                    // Entries with an empty path can never match, so they never block an add.
                    if (!StringUtils.isEmpty(path) && !StringUtils.isEmpty(filePath)) {
                        if (path.equals(filePath)) {
                            isAlreadySelect = true;
                            break;
                        }
                    } else {
                        continue;
                    }
                }

                // Items with an empty path are not added.
                if (!isAlreadySelect) {
                    if (!StringUtils.isEmpty(path)) {
                        PicBean bean = new PicBean(path, true);
                        addPhotoList.add(bean);
                    }
                }
            }

            // New items are added before the removal pass; they are all in the selection, so that
            // pass keeps them.
            photoList.addAll(addPhotoList);

            // 找出已经取消选择的图片
            Iterator<PicBean> iterator = photoList.iterator();
            while (iterator.hasNext()) {
                PicBean pic = iterator.next();
                if (!pic.isAlbum()) {
                    continue;
                }
                String filePath = pic.getFilePath();
                boolean findPic = false;
                for (FileItem item : selectAlbumDataList) {
                    String path = item.getPath();

                    if (!StringUtils.isEmpty(filePath) && !StringUtils.isEmpty(path)) {
                        if (filePath.equals(path)) {
                            findPic = true;
                        }
                    }
                }

                if (!findPic) {
                    iterator.remove();
                }
            }
        } else {
            // 找出已经取消选择的图片
            Iterator<PicBean> iterator = photoList.iterator();
            while (iterator.hasNext()) {
                PicBean pic = iterator.next();
                if (pic.isAlbum()) {
                    iterator.remove();
                }
            }
        }

    }

    private void checkPermissionAndOpen() {
        String[] permissions;
        // Android 13 and later use the media-images permission; older versions use the storage
        // permission group.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            permissions = PermissionConstants.getPermissions(PermissionConstants.STORAGE);
        }

        // If already granted the album opens at once; otherwise the explanation dialog decides.
        boolean open = PermissionUtils.isGranted(permissions);
        if (open) {
            openAlbum();
        } else {
            showAlbumDialog();
        }
    }

    private void showAlbumDialog() {
        if (albumDialog == null) {
            albumDialog = new StoragePermissionDialog();
        }

        // The dialog is reused, but its listener is set again on each call; the album opens only
        // when the result is true.
        albumDialog.setResultListener(new DialogCallback() {
            @Override
            public void onResult(boolean result) {
                if (result) {
                    openAlbum();
                }
            }
        });

        // Avoids showing the dialog twice or after the fragment manager is destroyed.
        if (!(getSupportFragmentManager().isDestroyed()) && !albumDialog.isAdded()) {
            albumDialog.showIn(getSupportFragmentManager());
        }
    }

    private void openAlbum() {
        if (isReplace) {
            // Replace mode asks for exactly one image with no preselection.
            AlbumSelectActivity.start(this, 1, true, null);
        } else {
            if (selectedPaths == null) {
                selectedPaths = new ArrayList<>();
            }

            // Rebuilt from current album entries so the picker shows what is already chosen.
            selectedPaths.clear();
            for (PicBean pic : photoList) {
                if (pic.isAlbum()) {
                    selectedPaths.add(pic.getFilePath());
                }
            }

            // Example: with three entries collected the picker is given 10 - 3 = 7.
            AlbumSelectActivity.start(this, maxCount - photoList.size(), false, selectedPaths);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Paired with release in onStop, so the preview restarts each time the screen returns to
        // the foreground.
        if (cameraView != null) {
            cameraView.startPreview();
        }
    }

    private void toggleFlash() {
        if (cameraView != null) {
            // Flash mode is toggled between 0 and 1; the icon and text then follow the mode read
            // back from the view.
            if (cameraView.getFlashMode() == 0) {
                cameraView.setFlashMode(1);
            } else {
                cameraView.setFlashMode(0);
            }

            if (cameraView.getFlashMode() == 1) {
                flashIcon.setImageResource(R.drawable.pub_identify_4_flash_on_icon_2);
                flashStatusView.setText(getResources().getString(R.string.pub_identify_open));
            } else {
                flashIcon.setImageResource(R.drawable.pub_identify_4_flash_off_icon_2);
                flashStatusView.setText(getResources().getString(R.string.pub_identify_close));
            }
        }
    }


    @Override
    public void onStop() {
        super.onStop();

        if (cameraView != null) {
            // Frees the camera whenever the screen leaves the foreground; onResume starts the
            // preview again.
            cameraView.release();
        }
    }
}
