/*
 * Runs the image recognition screen: the user picks a category, takes a photo or chooses one from
 * the album, crops it, and the crop is sent for recognition. `initViews` reads the intent, binds
 * views and click handlers, and builds the category strip, closing the screen if no usable
 * category is found. A photo from the camera callback or from `onActivityResult` is placed in
 * `cropView`, and `showCropView`/`showCameraPreview` switch between camera and crop by applying
 * the shared `cameraConstraints`. Confirming the crop runs `completeCrop`, then `onCropCompleted`
 * (which may show a reward dialog), `saveBitmapToFile` on an IO thread, `compressImage`,
 * `requestIdentify` and `startIdentify`, which caches a non-empty result in `MemoryCache` and
 * opens the result screen. `identifyType` is shared by every step and picks the tip, the
 * statistics category and the request kind.
 */
package app.pub.identify.ui.identify.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import callbacks.Callback;
import callback.TokenCallback;
import app.ocr.camera.CameraController2;
import app.camera.FileHelper;
import app.camera.ImageLoader;
import app.camera.MemoryCache;
import compress.RenameListener;
import app.identify.IdentifyManager;
import app.identify.ImagePicker;
import app.identify.TokenManager;
import app.identify.VipStatusManager;
import callback.DialogCallback;
import parser.CarRequest;
import request.RequestOptions;
import parser.ResultParser;
import adtip.ResultListenerDefaults;
import app.router.AppContext;

import app.pub.identify.R;
import app.history.detail.IdentifyResultActivity2;
import app.identify.error.IdentifyError;
import app.ui.dialog.BaseSupportDialogFragment;
import app.identify.core.ui.camera.widget.CameraPreviewView;
import app.module.feature.ui.widget.crop.CropView;
import app.module.feature.ui.widget.crop.CropView2;
import app.ui.model.IdentifyImgItem;
import app.model.search.BaseResult;
import app.model.search.CarResult;
import app.model.search.ObjectResult;
import app.home.adapter.IdentifyImgTypeAdapter;
import app.identify.dialog2.AdCommonTipDialog;
import app.permission.dialog.StoragePermissionDialog;
import app.ui.decoration.EdgeSpacingDecoration;
import app.module.identify.ui.widget.layout.CenterLayoutManager;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * The camera follows the lifecycle: `onResume` starts the preview and `onStop` releases it, so
 * returning from the album or the result flow reopens the camera.
 */
public class IdentifyImgActivity extends BaseSupportDialogFragment {

    private static final String TAG = IdentifyImgActivity.class.getSimpleName();
    /**
     * -1 means no category and makes `initViews` close the screen. Valid values are the ids in
     * `typeIdValues`, and 6 selects the car request and result path in `startIdentify`.
     */
    private int identifyType = -1;
    // 处理后的图片文件
    private File cropFile;

    private ConstraintLayout parentLayout;
    private ImageView backButton;
    private CameraPreviewView cameraView;
    private ImageView flashButton;
    private ImageView albumButton;
    private ImageView takePicButton;

    private RecyclerView typeRecyclerView;

    private ConstraintLayout tipLayout;
    private ImageView tipIcon;
    private TextView tipText;

    private ConstraintLayout cropContainer;
    private LinearLayout languageTypeLayout;
    private CropView cropView;
    private CropView2 overlayView;
    private LinearLayout cancelButton;
    private LinearLayout rotateButton;
    private TextView confirmButton;

    private ImageView displayImageView;

    private StoragePermissionDialog albumPermissionDialog;

    /**
     * Ids of the categories that may be shown. They come from the intent extra "typeIds", or else
     * from `IdentifyManager.cachedTypeIds`, and filter the four built-in entries.
     */
    private int[] typeIds;

    // 识别类型适配器和类型信息项集合
    private IdentifyImgTypeAdapter typeAdapter;
    private List<IdentifyImgItem> typeItems;

    // 定时器和任务用于显示识别类型切换提示
    private Timer tipTimer;
    /**
     * Only the latest hide task is kept. `showTypeTip` cancels the previous one so that an older
     * timer cannot hide a newer tip early.
     */
    private TimerTask tipTask;

    // 当前选中类型索引（-1表示未选中）
    private int selectedIndex = -1;
    private ConstraintLayout bottomLayout;
    private ConstraintSet bottomConstraints;

    /**
     * `typeIcons`, `typeNameRes` and `typeIdValues` are parallel arrays: index i in each describes
     * one category. For example, index 0 is the animal icon, the animal name and id 5.
     */
    private final int[] typeIcons = {
            R.drawable.pub_identify_4_animal_icon,
            R.drawable.pub_identify_4_fruit_icon,
            R.drawable.pub_identify_4_plant_icon,
            R.drawable.pub_identify_4_car_icon
    };
    private final int[] typeNameRes = {
            R.string.pub_identify_animal,
            R.string.pub_identify_fruit,
            R.string.pub_identify_plant,
            R.string.pub_identify_car
    };
    private final int[] typeIdValues = {
            5,
            3,
            4,
            6
    };
    private CenterLayoutManager typeLayoutManager;
    /**
     * Set to true when the intent source is "shortcut" or "appWidget".
     */
    private boolean fromWidget;
    /**
     * A clone of `parentLayout`'s constraints, taken in `bindViews`. The crop container and tip
     * visibility changes are all written into this one set and then applied, so each `applyTo`
     * also reapplies the last state recorded for the other view.
     */
    private ConstraintSet cameraConstraints;

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_activity_identify_img;
    }

    @Override
    public int getStatusBarColor() {
        return getResources().getColor(R.color.pub_identify_ffffffff);
    }

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // `SYSTEM_UI_FLAG_LIGHT_STATUS_BAR` exists only from API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 布局延伸到状态栏，并使用深色状态栏图标
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // `parseIntent` must run first, because the -1 check below and `initTypeList` depend on
        // `identifyType` and `typeIds`.
        parseIntent();
        if (identifyType == -1) {
            finish();
            return;
        }
        // Views must be bound before the listeners and the type list use them.
        bindViews();
        bindClickListeners();
        init();
    }

    private void init() {
        cropFile = FileHelper.getPicFile(this);

        initTypeList();
    }

    /**
     * Builds all four categories, marks those whose id appears in `typeIds`, drops the rest, then
     * selects the item matching `identifyType`. For example, `typeIds` {4,6} keeps plant and car
     * at positions 0 and 1, and `identifyType` 6 gives `selectedIndex` 1. Item order follows
     * `typeIdValues`, not `typeIds`.
     */
    private void initTypeList() {
        if (typeItems == null) {
            typeItems = new ArrayList<>();
        }

        // Clearing keeps a repeated call from duplicating items in the shared list.
        typeItems.clear();

        typeLayoutManager = new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        typeRecyclerView.setLayoutManager(typeLayoutManager);
        typeRecyclerView.addItemDecoration(new EdgeSpacingDecoration(SizeUtils.dp2px(30), 0, false));
        // Ids passed in the intent take priority. IdentifyManager.cachedTypeIds is only the
        // fallback, and if both are null the page closes.
        if(typeIds==null){
            typeIds = IdentifyManager.cachedTypeIds;
        }
        // Neither the intent nor the cache supplied ids, so no category can be offered.
        if(typeIds==null){
            finish();
            return;
        }
        List<IdentifyImgItem> identifyImgItems = new ArrayList<>();  // 类型项列表

        for (int i = 0; i < typeIdValues.length; i++) {
            IdentifyImgItem item = new IdentifyImgItem();
            item.setTypeId(typeIdValues[i]);
            item.setTypeName(getString(typeNameRes[i]));
            item.setTypeIconResId(typeIcons[i]);
            identifyImgItems.add(item);
        }
        // A duplicate id only sets the same flag again. An id that is not one of 5, 3, 4 or 6
        // matches nothing and is ignored.
        for (int id : typeIds) {
            for (IdentifyImgItem identifyImgItem : identifyImgItems) {
                if(id==identifyImgItem.getTypeId()){
                    identifyImgItem.setFlag(true);
                }
            }
        }
        // 移除未开放的类型
        for (Iterator<IdentifyImgItem> iterator = identifyImgItems.iterator(); iterator.hasNext(); ) {
            IdentifyImgItem identifyImgItem = iterator.next();
            if(!identifyImgItem.isFlag()) {
                iterator.remove();
            }
        }

        typeItems.addAll(identifyImgItems);

        // On the first call `typeAdapter` is still null, so `refreshTypeSelection` only sets the
        // selected flag and skips notifying. If `identifyType` is not among the kept items, the
        // screen finishes.
        refreshTypeSelection();

        // 创建并设置适配器
        typeAdapter = new IdentifyImgTypeAdapter(typeItems);
        // The adapter reports the tapped position, not a type id.
        typeAdapter.setListener(this::selectIdentifyType);
        typeRecyclerView.setAdapter(typeAdapter);
    }

    private void rotateCropView() {
        // Each tap turns the image a further 90 degrees.
        cropView.rotate(90);
    }

    /**
     * Flash is forced off before saving. Non-VIP users, while the stats provider is enabled, may have to pass
     * the reward dialog first.
     */
    private void onCropCompleted() {
        if (cameraView != null) {
            // Flash mode 0 is off and 1 is on, matching `toggleFlash` and `updateFlashIcon`.
            cameraView.setFlashMode(0);
        }
        updateFlashIcon();
        if (AppContext.getStatsProvider().isEnabled() && !VipStatusManager.getInstance().isVipValid()) {
            // The counter is read from MMKV with default 0. For example, 0 or 3 gives remainder 0,
            // so the counter is reset to 0 and the dialog decides whether to save. A value of 4
            // saves at once.
            int num = MMKV.defaultMMKV().decodeInt("pic_identify_number_of_use", 0);
            if (num % 3 == 0) {
                MMKV.defaultMMKV().encode("pic_identify_number_of_use", 0);
                showUsageDialog();
            } else {
                saveBitmapToFile();
            }
        } else {
            saveBitmapToFile();
        }
    }

    /**
     * 显示使用弹窗
     */
    private AdCommonTipDialog typeDialog;
    private void showUsageDialog() {
        if (typeDialog == null) {
            typeDialog = new AdCommonTipDialog();
        }
        // The listener is set again on every show. Confirming the reward continues with saving,
        // while "think again" goes to the shared defaults and never saves, so the flow stops
        // there.
        typeDialog.setResultListener(new AdCommonTipDialog.ResultListener() {
            @Override
            public void onRewardConfirmed(int i) {
                saveBitmapToFile();
            }

            @Override
            public void onThinkAgain(int i) {
                ResultListenerDefaults.onThinkAgain(this, i);
            }
        });

        // 显示前检查Fragment状态
        if (!(getSupportFragmentManager().isDestroyed() || typeDialog.isAdded())) {
            // The current category is passed as the ad type.
            typeDialog.showWithAdType(getSupportFragmentManager(), identifyType);
        }
    }

    private void showAlbumPermissionTips() {
        if (albumPermissionDialog == null) {
            albumPermissionDialog = new StoragePermissionDialog();
            // The listener is attached only when the dialog is first created. A grant opens the
            // image picker, and a denial does nothing.
            albumPermissionDialog.setResultListener(new DialogCallback() {
                @Override
                public void onResult(boolean granted) {
                    if(granted){
                        ImagePicker.getInstance().pickImage(IdentifyImgActivity.this);
                    }
                }
            });
        }
        // 显示前检查Fragment状态
        if (!(getSupportFragmentManager().isDestroyed() || albumPermissionDialog.isAdded())) {
            albumPermissionDialog.show(getSupportFragmentManager(), "albumPermissionTips");
        }
    }

    /**
     * Sends a "complete" statistics event, then crops the part of `cropView` under the overlay
     * frame.
     */
    private void completeCrop() {
        String categoryName = IdentifyManager.getInstance().getCategoryName(this, identifyType);
        if (!StringUtils.isEmpty(categoryName)) {
            QfqStatistics.create("scan_use_function")
                    .params("use_function_category", categoryName)
                    .params("use_function_desc", "complete")
                    .send();
        }

        Rect rect = overlayView.getFrameRect();
        //裁剪图片
        Bitmap bitmap = cropView.cropBitmap(rect);
        // `displayImageView` hands the crop on: `saveBitmapToFile` later reads its drawable as a
        // `BitmapDrawable`, so the crop must be set here before saving.
        displayImageView.setImageBitmap(bitmap);
        onCropCompleted();
        return;
    }

    private void retakePhoto() {
        String categoryName = IdentifyManager.getInstance().getCategoryName(this, identifyType);
        if (!StringUtils.isEmpty(categoryName)) {
            QfqStatistics.create("scan_use_function")
                    .params("use_function_category", categoryName)
                    .params("use_function_desc", "chongPai")
                    .send();
        }

        // 清空裁剪图片
        cropView.setBitmap(null);

        showCameraPreview();
    }

    private void requestAlbumPermission() {
        String[] permissions;
        // From API 33 the album needs `READ_MEDIA_IMAGES`. Older versions use the storage
        // permission group.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{
                    android.Manifest.permission.READ_MEDIA_IMAGES
            };
        } else {
            permissions = PermissionConstants.getPermissions(PermissionConstants.STORAGE);
        }
        // An empty or null permission list does nothing, so neither the picker nor the dialog
        // opens.
        if (permissions != null && permissions.length > 0) {
            if (PermissionUtils.isGranted(permissions)) {
                ImagePicker.getInstance().pickImage(this);
            } else {
                showAlbumPermissionTips();
            }
        }
    }

    /**
     * Turns a picker URI into a file path for `ImageUtils.getBitmap`. The result can still be null
     * if both the `DATA` lookup and `UriUtils.uri2File` fail.
     */
    private String getRealPathFromUri(Uri contentUri) {
        String result = null;
        ContentResolver resolver = getContentResolver();
        Cursor cursor = null;

        try {
            cursor = resolver.query(contentUri, null, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If the query fails or returns no cursor, the URI's own path is used. A missing DATA
        // column makes getString throw, which is caught; without a DATA path (as from recent
        // Android's pickers) the image is copied to a file. The cursor is always closed.
        if (cursor == null) {
            result = contentUri.getPath();
        } else {
            try {
                // The `moveToFirst` result is not checked. On an empty cursor the following
                // `getString` throws, the exception is caught, and the copy fallback below runs.
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                result = cursor.getString(columnIndex);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
            if (StringUtils.isEmpty(result)) {
                File file = UriUtils.uri2File(contentUri);
                if (file != null) result = file.getAbsolutePath();
            }
        }
        return result;
    }

    /**
     * Sends the "photograph" event first. The picture arrives later through the callback set in
     * `bindCameraCallback`, not as a return value.
     */
    private void takePhoto() {
        reportPhotographUsage();

        if (cameraView != null) {
            cameraView.takePicture();
        }
    }

    private void bindClickListeners() {
        // Registered before the click listeners, so the capture callback is in place before the
        // shutter button can be used.
        bindCameraCallback();
        QfqFunctionUtil.setClickEvent(backButton, this::onBackClick);
        QfqFunctionUtil.setClickEvent(flashButton, this::toggleFlash);
        QfqFunctionUtil.setClickEvent(albumButton, this::onAlbumClick);
        QfqFunctionUtil.setClickEvent(takePicButton, this::takePhoto);
        QfqFunctionUtil.setClickEvent(cancelButton, this::retakePhoto);
        QfqFunctionUtil.setClickEvent(confirmButton, this::completeCrop);
        QfqFunctionUtil.setClickEvent(rotateButton, this::rotateCropView);

    }

    /**
     * Sends a "clickback" event, if the category has a name, before closing.
     */
    private void onBackClick() {
        String categoryName = IdentifyManager.getInstance().getCategoryName(this, identifyType);
        if (!StringUtils.isEmpty(categoryName)) {
            QfqStatistics.create("scan_use_function")
                    .params("use_function_category", categoryName)
                    .params("use_function_desc", "clickback")
                    .send();
        }
        finish();
    }

    private void onAlbumClick() {
        requestAlbumPermission();
    }

    /**
     * Any mode other than 0 turns the flash off. The icon is updated even when there is no camera
     * view, and `updateFlashIcon` then returns at once.
     */
    private void toggleFlash() {
        if (cameraView != null) {
            // 根据当前状态切换
            if (cameraView.getFlashMode() == 0) {
                cameraView.setFlashMode(1);
            } else {
                cameraView.setFlashMode(0);
            }
        }
        updateFlashIcon();
    }

    private void updateFlashIcon() {
        if (cameraView == null) {
            return;
        }
        int flashMode = cameraView.getFlashMode();
        // Only mode 1 shows the "on" icon. Every other value shows "off".
        if (flashMode == 1) {
            flashButton.setImageResource(R.drawable.pub_identify_4_flash_light_on);
        } else {
            flashButton.setImageResource(R.drawable.pub_identify_4_flash_light_off);
        }
    }

    /**
     * Restarts the camera and hides the crop container. It is used after retake and after every
     * recognition response.
     */
    private void showCameraPreview() {
        if (cameraView != null) {
            cameraView.startPreview();
        }
        updateFlashIcon();

        // The container is set to `INVISIBLE` rather than `GONE`, so it keeps its measured size,
        // which `showCropView` relies on when it resets the overlay frame.
        cameraConstraints.setVisibility(cropContainer.getId(), View.INVISIBLE);
        cameraConstraints.applyTo(parentLayout);
    }

    /**
     * Turns the flash off and releases the camera before showing the crop container, so the camera
     * is not held while the user crops.
     */
    private void showCropView() {
        if (cameraView != null) {
            cameraView.setFlashMode(0);
            cameraView.release();
        }
        updateFlashIcon();

        cameraConstraints.setVisibility(cropContainer.getId(), View.VISIBLE);
        cameraConstraints.applyTo(parentLayout);

        // The overlay frame is reset to the overlay's measured size, which it kept because the
        // container was only invisible.
        overlayView.resetFrame(overlayView.getMeasuredWidth(), overlayView.getMeasuredHeight());
        overlayView.invalidate();
    }

    private void bindCameraCallback() {
        // The bitmap is handed to `cropView`. Syncing the overlay matrix is posted so it runs on a
        // later UI-thread pass, after `setBitmap` and `showCropView` have returned.
        cameraView.setTakePictureCallBack(new CameraController2.PictureCallback() {
            @Override
            public void onPictureTaken(Bitmap bitmap, int rotation) {
                cropView.setBitmap(bitmap);
                cropView.post(() -> syncOverlayLater());
                showCropView();
            }

            // Copies `cropView`'s matrix into the overlay so the frame follows the image's
            // placement. It does nothing if either value is null.
            private void syncOverlayLater() {
                Matrix matrix = cropView.getMatrix();
                if (overlayView != null && matrix != null) {
                    overlayView.setData(matrix);
                }
            }
        });
    }

    private void bindViews() {
        parentLayout = findViewById(R.id.cl_parent);
        backButton = findViewById(R.id.iv_back);
        cameraView = findViewById(R.id.camera_view);
        flashButton = findViewById(R.id.iv_flash);
        albumButton = findViewById(R.id.iv_album);
        takePicButton = findViewById(R.id.iv_take_pic);

        typeRecyclerView = findViewById(R.id.rv_identify_type);

        tipLayout = findViewById(R.id.cl_tip);
        tipIcon = findViewById(R.id.iv_type_tip_icon);
        tipText = findViewById(R.id.tv_type_tip);

        cropContainer = findViewById(R.id.crop_container);
        languageTypeLayout = findViewById(R.id.ll_language_type);
        cropView = findViewById(R.id.crop_view);
        overlayView = findViewById(R.id.overlay_view);
        cancelButton = findViewById(R.id.ll_cancel);
        rotateButton = findViewById(R.id.ll_rotate);
        confirmButton = findViewById(R.id.tv_confirm);

        displayImageView = findViewById(R.id.display_image_view);

        // The language selector is always hidden on this screen.
        languageTypeLayout.setVisibility(View.GONE);

        bottomLayout = findViewById(R.id.cl_bottom);
        bottomConstraints = new ConstraintSet();
        // Both clones must be taken after the views are found, so they capture the inflated
        // layout's starting constraints.
        bottomConstraints.clone(bottomLayout);

        cameraConstraints = new ConstraintSet();
        cameraConstraints.clone(parentLayout);
    }

    /**
     * Reads the category, the allowed ids and the launch source. Because `typeIds` is re-read each
     * call, an intent without the extra sets it to null, while the already built `typeItems` stay
     * as they are.
     */
    private void parseIntent() {
        if (getIntent() != null) {
            // 识别类别
            identifyType = getIntent().getIntExtra("IDENTIFY_TYPE", -1);
            typeIds = getIntent().getIntArrayExtra("typeIds");
            // 来源
            String source = getIntent().getStringExtra("source");
            if (!StringUtils.isEmpty(source)) {
                // shortcut 或 appWidget
                switch (source) {
                    case "shortcut":
                        fromWidget = true;
                        break;
                    case "appWidget":
                        fromWidget = true;
                        // A widget launch replaces `identifyType` with the bundle's value. If the
                        // bundle is missing, the earlier extra stays, and a bundle without the key
                        // gives -1.
                        Bundle dataBundle = getIntent().getBundleExtra("dataBundle");
                        if (dataBundle != null) {
                            identifyType = dataBundle.getInt("IDENTIFY_TYPE", -1);
                            String description = null;
                            // Only animal (5) and plant (4) get a widget statistics name. For
                            // example, a bundle with type 4 sends the plant name, and type 6 sends
                            // nothing.
                            switch (identifyType) {
                                case 5:
                                    description = getResources().getString(R.string.pub_identify_animal);
                                    break;
                                case 4:
                                    description = getResources().getString(R.string.pub_identify_plant);
                                    break;
                            }
                            if (!StringUtils.isEmpty(description)) {
                                QfqStatistics.create("touchWidgets_function")
                                        .params("touchWidgets_function_type", description)
                                        .send();
                            }
                        }
                        break;
                }
            }
        }
    }

    private void requestIdentify() {
        // Token kind 2 is checked first. An expired token is fetched and recognition starts on
        // success. On failure only the loading indicator is dismissed, with no message.
        if (TokenManager.getInstance().isTokenExpired(2)) {
            // 先获取token，再请求
            TokenManager.getInstance().fetchAccessToken(2, new TokenCallback() {
                @Override
                public void success() {
                    startIdentify();
                }

                @Override
                public void error() {
                    dismissFragment();
                }
            });
        } else {
            startIdentify();
        }
    }

    private void startIdentify() {
        ResultParser eventReporter;

        // 事件上报参数
        if (identifyType == 6) {
            eventReporter = new CarRequest();
        } else {
            eventReporter = new RequestOptions();
        }

        // 发送识别请求
        IdentifyManager.getInstance().requestRecognition(
                identifyType,
                FileHelper.getPicFile(this).getAbsolutePath(),
                eventReporter,
                new Callback<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        boolean isHasResult = false;
                        // A response of an unexpected class leaves `isHasResult` false without a
                        // toast, so the preview simply restarts.
                        if (identifyType == 6) {
                            // 车辆识别
                            if (result instanceof CarResult) {
                                CarResult carResult = (CarResult) result;
                                if (carResult.getResult() != null && carResult.getResult().size() > 0) {
                                    isHasResult = true;
                                    // 先将数据保存到内存中
                                    MemoryCache.getInstance().put("IDENTIFY_CAR_DATA", carResult);
                                } else {
                                    ToastUtils.showShort("未识别到任何车型");
                                }
                            }
                        } else {
                            // 其他识别
                            if (result instanceof ObjectResult) {
                                ObjectResult objectResult = (ObjectResult) result;
                                if (objectResult.getResult() != null && objectResult.getResult().size() > 0) {
                                    isHasResult = true;
                                    // 先将数据保存到内存中
                                    MemoryCache.getInstance().put("IDENTIFY_IMG_DATA", result);
                                } else {
                                    // The word in the message is chosen by type: 4 and 5 have
                                    // their own words, and any other non-car type falls back to
                                    // the third.
                                    ToastUtils.showShort("未识别到任何" + (identifyType == 4 ? "植物" :
                                            identifyType == 5 ? "动物" : "果蔬"));
                                }
                            }
                        }
                        // The preview restarts in both branches, and `dismissFragment` runs after
                        // either branch, including after `finish`.
                        if (isHasResult) {
                            showCameraPreview();
                            reportShowResult();
                            Intent intent = new Intent(IdentifyImgActivity.this, IdentifyResultActivity2.class);
                            intent.putExtra("IDENTIFY_TYPE", identifyType);
                            startActivity(intent);
                            finish();
                        } else {
                            showCameraPreview();
                        }
                        dismissFragment();
                    }

                    @Override
                    public void onError(IdentifyError result) {
                        if (result != null) {
                            ToastUtils.showShort("errorCode:" +
                                    result.getError_code() + ",errorMessage:" +
                                    result.getError_msg());
                        } else {
                            ToastUtils.showShort(getResources()
                                    .getString(R.string.pub_identify_request_fail));
                        }

                        dismissFragment();
                    }
                });
    }

    private void saveBitmapToFile() {
        // Shows the loading state that the later steps dismiss on each failure and on each
        // recognition response.
        showFragment(null);

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                // This runs on an IO thread. The drawable must be the `BitmapDrawable` set by
                // `completeCrop`, and a failed cast reaches `onFail`.
                Bitmap bitmap = ((BitmapDrawable) displayImageView.getDrawable()).getBitmap();
                return ImageUtils.save(bitmap, cropFile, Bitmap.CompressFormat.JPEG);
            }

            @Override
            public void onSuccess(Boolean result) {
                // A null or false save result counts as failure, the same as a thrown exception.
                if (result != null && result) {
                    // 保存图片成功
                    compressImage();
                } else {
                    // 保存图片失败
                    ToastUtils.showShort("识别失败");
                    dismissFragment();
                    return;
                }
            }

            @Override
            public void onFail(Throwable t) {
                ToastUtils.showShort("识别失败");
                dismissFragment();
            }
        });
    }

    private void compressImage() {
        // Loads `cropFile` into the app's files directory. The rename listener names the output
        // "pic.jpg" whatever the source name is.
        ImageLoader.loadImage(this, cropFile, getFilesDir().getAbsolutePath(), new ImageLoader.LoadCallback() {
            @Override
            public void onLoaded(File file) {
                // A null file ends the flow without a request or a message; only the loading is
                // dismissed.
                if (file != null) {
                    requestIdentify();
                } else {
                    dismissFragment();
                }
            }

            @Override
            public void error(Throwable e) {
                ToastUtils.showShort(getResources().getString(R.string.pub_identify_compress_pic_fail));
                dismissFragment();
            }
        }, new RenameListener() {
            @Override
            public String getFileName(String url) {
                return "pic.jpg";
            }
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        setIntent(intent);
        parseIntent();
        showCameraPreview();
        refreshTypeSelection();
        // 重置，避免重复处理
        setIntent(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cameraView != null) {
            // Paired with `release` in `onStop`, so the camera is held only while the screen is
            // visible.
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
        // 4000 is the picker result, and 3000 is the return from the permission settings screen.
        if (requestCode == 4000) {
            if (resultCode == RESULT_OK) {
                // Expects data with a URI when the result is OK. A gallery image then follows the
                // same crop path as a camera capture.
                String realPathFromUri = getRealPathFromUri(data.getData());

                Bitmap bitmap = ImageUtils.getBitmap(realPathFromUri);

                cropView.setBitmap(bitmap);
                cropView.post(() -> syncOverlayMatrix());
                showCropView();
            }
        } else if (requestCode == 3000) {
            // 存储权限设置返回
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (PermissionUtils.isGranted(android.Manifest.permission.READ_MEDIA_IMAGES)) {
                    ImagePicker.getInstance().pickImage(this);
                }
            } else {
                if (PermissionUtils.isGranted(PermissionConstants.getPermissions(PermissionConstants.STORAGE))) {
                    ImagePicker.getInstance().pickImage(this);
                }
            }
        }
    }

    private void selectIdentifyType(int position) {
        // Tapping the selected item does nothing. Otherwise the old and new items swap the
        // selected flag, and each is rebound with a payload so that only its background refreshes.
        // For example, going from 0 to 2 notifies positions 0 and 2.
        if (selectedIndex == position) return;
        typeItems.get(selectedIndex).setSelected(false);
        typeAdapter.notifyItemChanged(selectedIndex, "更新背景");  // 更新背景
        selectedIndex = position;
        typeItems.get(selectedIndex).setSelected(true);
        typeAdapter.notifyItemChanged(selectedIndex, "更新背景");
        // Changing the category here changes the tip, the statistics category and the request kind
        // for the next capture.
        identifyType = typeItems.get(selectedIndex).getTypeId();

        if (typeLayoutManager != null && typeRecyclerView != null) {
            typeLayoutManager.smoothScrollToPosition(typeRecyclerView, new RecyclerView.State(), selectedIndex);
        }
        showTypeTip();
    }

    /**
     * Clears any previous selection and then selects the first item whose id equals
     * `identifyType`. Notifying is skipped while `typeAdapter` is null, as during `initTypeList`.
     */
    private void refreshTypeSelection() {
        // 取消当前选中项
        if (selectedIndex != -1) {
            typeItems.get(selectedIndex).setSelected(false);
            if (typeAdapter != null) {
                typeAdapter.notifyItemChanged(selectedIndex, "更新背景");
            }
            selectedIndex = -1;
        }

        // 找到类型匹配的项
        for (int i = 0; i < typeItems.size(); i++) {
            IdentifyImgItem item = typeItems.get(i);
            if (item.getTypeId() == identifyType) {
                item.setSelected(true);
                selectedIndex = i;
                break;
            }
        }

        if (typeAdapter != null && selectedIndex != -1) {
            typeAdapter.notifyItemChanged(selectedIndex, "更新背景");
        }

        // 未匹配到则关闭页面
        if (selectedIndex == -1){
            finish();
            return;
        }

        // 滚动到选中项
        if (typeLayoutManager != null && typeRecyclerView != null) {
            typeLayoutManager.smoothScrollToPosition(typeRecyclerView, new RecyclerView.State(), selectedIndex);
        }
    }


    private void showTypeTip() {
        if (tipTask != null) {
            tipTask.cancel();// 取消旧任务
        }

        int tipTextResId = 0;
        int tipIconResId = 0;
        // An id outside 3 to 6 leaves both resource ids at 0, so the previous text and icon stay
        // while the tip is still shown.
        switch (identifyType) {
            case 5:
                tipTextResId = R.string.pub_identify_animal_identify;
                tipIconResId = R.drawable.pub_identify_4_animal_tip_icon;
                break;
            case 3:
                tipTextResId = R.string.pub_identify_fruit_identify;
                tipIconResId = R.drawable.pub_identify_4_fruit_tip_icon;
                break;
            case 4:
                tipTextResId = R.string.pub_identify_plant_identify;
                tipIconResId = R.drawable.pub_identify_4_plant_tip_icon;
                break;
            case 6:
                tipTextResId = R.string.pub_identify_car_identify;
                tipIconResId = R.drawable.pub_identify_4_car_tip_icon;
                break;
        }
        final String text = tipTextResId != 0 ? getString(tipTextResId) : null;
        if (!StringUtils.isEmpty(text)) {
            tipText.setText(text);
        }
        if (tipIconResId != 0) {
            tipIcon.setImageResource(tipIconResId);
        }

        // 显示提示，2秒后隐藏
        cameraConstraints.setVisibility(tipLayout.getId(), View.VISIBLE);
        cameraConstraints.applyTo(parentLayout);

        // One `Timer` is created lazily and reused. Its tasks run on the timer's own thread, so
        // the hide step is posted to the UI thread before it touches views.
        if (tipTimer == null) {
            tipTimer = new Timer();
        }
        tipTask = new TimerTask() {
            @Override
            public void run() {
                ThreadUtils.runOnUiThread(() -> {
                    cameraConstraints.setVisibility(tipLayout.getId(), View.INVISIBLE);
                    cameraConstraints.applyTo(parentLayout);
                });
            }
        };
        // The tip hides 2000 ms after the last switch.
        tipTimer.schedule(tipTask, 2000);
    }

    /**
     * Sends a "photograph" event, only when the category has a name.
     */
    private void reportPhotographUsage() {
        String categoryName = IdentifyManager.getInstance().getCategoryName(this, identifyType);
        if (!StringUtils.isEmpty(categoryName)) {
            QfqStatistics.create("scan_use_function")
                    .params("use_function_category", categoryName)
                    .params("use_function_desc", "photograph")
                    .send();
        }
    }

    /**
     * Sends a "showResult" event just before the result screen opens.
     */
    private void reportShowResult() {
        String categoryName = IdentifyManager.getInstance().getCategoryName(this, identifyType);
        if (!StringUtils.isEmpty(categoryName)) {
            QfqStatistics.create("scan_use_function")
                    .params("use_function_category", categoryName)
                    .params("use_function_desc", "showResult")
                    .send();
        }
    }


    /**
     * The same matrix sync as the camera callback's `syncOverlayLater`, used for album images.
     */
    private void syncOverlayMatrix() {
        Matrix cropMatrix = cropView.getMatrix();
        if (overlayView != null && cropMatrix != null) {
            overlayView.setData(cropMatrix);
        }
    }

    @Override
    public void onDestroy() {
        // Sets `enabledLive` to true on every exit from this screen.
        IdentifyManager.getInstance().enabledLive.setValue(true);
        if (tipTimer != null) {
            // Cancelling discards any pending hide task, so it cannot run after the views are
            // destroyed.
            tipTimer.cancel();
            tipTimer = null;
        }
        super.onDestroy();
    }
}
