/*
 * Runs a photo-recognition screen for types 3 to 6: the user takes a picture with
 * CameraPreviewView or picks one from the gallery, crops it in CropView against the CropView2
 * frame, and confirms. Confirming puts the cropped bitmap in displayImageView. saveAndIdentify
 * then writes it as JPEG to photoFile on an IO thread, compressImage reloads it through
 * ImageLoader, and checkAlbumPermission refreshes the token if needed before identify sends the
 * picture path to IdentifyManager with a parser chosen by type. A non-empty result is stored in
 * MemoryCache under a per-type key and IdentifyResultActivity is opened. The shared identifyType
 * field drives the radio selection, guide text, statistics category and parser, and the
 * identifying flag allows only one request at a time.
 */
package app.history.detail;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ads6.AdListeners;
import app.ads6.AdStateHelper;
import callbacks.Callback;
import callback.TokenCallback;
import app.ocr.camera.CameraController2;
import compress.RenameListener;
import app.identify.IdentifyManager;
import app.identify.ImagePicker;
import app.identify.TokenManager;
import app.camera.FileHelper;
import app.camera.ImageLoader;
import app.camera.MemoryCache;
import parser.ApiCallback;
import parser.CarRequest;
import parser.ResultParser;
import parser.PlantRequest;
import callback.DialogCallback;
import ui.popup.LanguageSelectPopup;
import app.reward.popup.DisplayConfig;
import app.router.AppContext;

import app.ui.base64.Base64TextView;
import app.toolkit.identify.R;
import app.ui.dialog.BaseSupportDialogFragment;
import app.identify.error.IdentifyError;
import app.ui.model.LanguageBean;
import app.model.search.BaseResult;
import app.model.search.CarResult;
import app.model.search.FruitResult;
import app.model.search.PlantResult;
import app.permission.dialog.StoragePermissionDialog;
import app.identify.core.ui.camera.widget.CameraPreviewView;
import app.module.feature.ui.widget.crop.CropView;
import app.module.feature.ui.widget.crop.CropView2;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 拍照识别页面
 * 传入参数：识别类型（3-果蔬，4-植物，5-动物，6-车型）
 */
public class IdentifyCameraActivity extends BaseSupportDialogFragment {
    private static final String TAG = IdentifyCameraActivity.class.getSimpleName();
    private ImageView backButton;
    private ConstraintLayout takePictureContainer;
    private TextView guideStepOneText;
    private TextView languageText;
    private ImageView arrowImage;
    private CropView cropView;
    private RadioGroup typeRadioGroup;
    private LanguageSelectPopup languageDialog;
    private HorizontalScrollView horizontalScrollView;
    private CameraPreviewView cameraView;
    private Handler handler3 = new Handler();
    private ImageView lightButton;
    private ImageView takePhotoButton;
    private ImageView displayImageView;
    private ConstraintLayout cropContainer;
    private CropView2 overlayView;
    /**
     * -1 means no type was given, and initViews ends the screen on -1 or 2. The radio listener
     * sets it to 3, 4, 5 or 6, and readIntent can replace it from the widget bundle.
     */
    private int identifyType = -1;
    // 拍照临时文件
    private File photoFile;
    // 是否从识别工具入口进入
    private boolean fromDailyTool = false;
    /**
     * Set to true when the source extra is "shortcut" or "appWidget"; other sources leave it
     * unchanged.
     */
    private boolean fromWidget;
    /**
     * Holds one LanguageBean per entry of languageNames, in the same order, with type equal to its
     * index. The code here keeps the entry at languageIndex marked selected.
     */
    private List<LanguageBean> typeItems;
    private LinearLayout languageTypeLayout;
    // 是否正在调用识别
    private boolean identifying;
    private ConstraintLayout bottomContainer;
    private Base64TextView watchAdTip;
    private StoragePermissionDialog albumPermissionDialog;
    /**
     * Cloned from bottomContainer in findViews, so updateConstraints must not run before
     * findViews. Each apply writes back the whole cloned set, and only the visibility of
     * watchAdTip changes.
     */
    private ConstraintSet constraintSet;
    /**
     * Supported types from the intent; null is replaced by IdentifyManager.TYPE_ORDER in
     * initTypeVisibility.
     */
    private int[] typeIds;
    //语种
    private int languageIndex = 0;
    /**
     * Flipped by each tap on the language layout. The popup's dismiss callback resets it, so after
     * an outside dismissal the next tap opens the list again instead of trying to close it.
     */
    private boolean languageListShown;//弹窗是否显示
    /**
     * The position of each code becomes its LanguageBean type and its languageIndex value; index 0
     * is the default selection.
     */
    private String[] languageNames = new String[]{"CHN_ENG", "ENG", "POR", "FRE", "GER", "ITA", "SPA", "RUS", "JAP", "KOR"};
    /**
     * initTypes must run before showCamera, which indexes typeItems by languageIndex. photoFile is
     * the file the cropped picture is saved to before compression.
     */
    private void init() {
        initTypes();
        photoFile = FileHelper.getPicFile(this);
        updateGuideVisibility();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_activity_identify_camera;
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        /**
         * 先读入参数，获取识别类型
         */
        readIntent();
        // The screen ends here, before any view lookup, when no type was passed (-1) or the type
        // is 2. Every later step in initViews assumes the views exist.
        if (identifyType == -1 || identifyType == 2) {
            finish();
            return;
        }
        // findViews must run first: it sets the camera callback and clones the constraint set that
        // the later steps use.
        findViews();
        initTypeVisibility();
        // The radio is checked before setupListeners registers the change listener, so this first
        // check does not run that listener. init() calls updateGuideVisibility directly to cover
        // that.
        selectTypeRadio();
        setupListeners();
        init();
    }

    /**
     * 初始化语种列表
     */
    private void initTypes() {
        // The list is created lazily and cleared, so a repeat call rebuilds the same ten entries
        // instead of appending a second set.
        if (typeItems == null) {
            typeItems = new ArrayList<>();
        }
        typeItems.clear();
        for (int index = 0; index < languageNames.length; index++) {
            LanguageBean bean = new LanguageBean();
            // Only the first entry starts selected, matching languageIndex = 0.
            if (index == 0) {
                bean.setSelect(true);
            }
            bean.setValue(languageNames[index]);
            bean.setType(index);
            typeItems.add(bean);
        }
    }

    // 从媒体库选择图片返回的Uri转换为文件路径
    private String getPathFromUri(Uri uri) {
        // A failed query or a null cursor falls back to uri.getPath(). Without a DATA path (as from
        // recent Android's pickers) the image is copied to a file. The cursor is closed in every
        // case.
        String path = null;
        Cursor cursor = null;
        try {
            // A null projection asks for every column, so the DATA column can be looked up by name
            // below.
            cursor = getContentResolver().query(uri, null, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (cursor == null) {
            path = uri.getPath();
            return path;
        }
        try {
            // An empty cursor or a missing DATA column (getColumnIndex gives -1) makes getString
            // throw. The catch leaves path null, so the UriUtils fallback below runs.
            cursor.moveToFirst();
            path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        if (StringUtils.isEmpty(path)) {
            File file = UriUtils.uri2File(uri);
            if (file != null) path = file.getAbsolutePath();
        }
        return path;
    }

    private void showAlbumPermissionTips() {
        // The dialog is built once and reused. Its callback opens the gallery picker only when the
        // permission was granted.
        if (albumPermissionDialog == null) {
            albumPermissionDialog = new StoragePermissionDialog();
            albumPermissionDialog.setResultListener(new DialogCallback() {

                @Override
                public void onResult(boolean granted) {
                    if (granted) {
                        ImagePicker.getInstance().pickImage(IdentifyCameraActivity.this);
                    }
                }
            });
        }
        // Showing on a destroyed fragment manager throws IllegalStateException, and showing a
        // fragment that is already added fails. This check skips both cases.
        if (!getSupportFragmentManager().isDestroyed() && !albumPermissionDialog.isAdded()) {
            albumPermissionDialog.show(getSupportFragmentManager(), "albumPermissionTips");
        }
    }

    private void scrollToChecked() {
        // Posting defers the scroll until after layout, so the checked button's getX and width are
        // measured values.
        typeRadioGroup.post(IdentifyCameraActivity.this::scrollToCheckedNow);
    }

    /**
     * 控件初始化
     * 注册监听
     */
    private void findViews() {
        typeRadioGroup = findViewById(R.id.rg_parent);
        horizontalScrollView = findViewById(R.id.horizontal_scroll_view);
        backButton = findViewById(R.id.iv_back);
        takePictureContainer = findViewById(R.id.take_picture_container);
        cameraView = findViewById(R.id.camera_view);
        // Needs cameraView to be found first; setCameraCallback does nothing when cameraView is
        // null.
        setCameraCallback();

        lightButton = findViewById(R.id.light_button);
        lightButton.setOnClickListener(flashClickListener);

        takePhotoButton = findViewById(R.id.take_photo_button);
        findViewById(R.id.album_button).setOnClickListener(albumClickListener);
        takePhotoButton.setOnClickListener(takePhotoClickListener);

        displayImageView = findViewById(R.id.display_image_view);

        findViewById(R.id.ll_rotate).setOnClickListener(rotateClickListener);
        cropView = findViewById(R.id.crop_view);
        cropContainer = findViewById(R.id.crop_container);
        overlayView = findViewById(R.id.overlay_view);
        // The confirm and cancel buttons and the language views are looked up inside
        // cropContainer.
        cropContainer.findViewById(R.id.tv_confirm).setOnClickListener(confirmClickListener);

        cropContainer.findViewById(R.id.ll_cancel).setOnClickListener(cancelClickListener);
        languageText = cropContainer.findViewById(R.id.tv_language_type);
        arrowImage = cropContainer.findViewById(R.id.iv_arrow);
        languageTypeLayout = cropContainer.findViewById(R.id.ll_language_type);
        languageTypeLayout.setOnClickListener(languageClickListener);
        guideStepOneText = takePictureContainer.findViewById(R.id.tv_guide_step_one);
        watchAdTip = findViewById(R.id.tv_watch_ad_tip);
        bottomContainer = findViewById(R.id.cl_bottom);
        constraintSet = new ConstraintSet();
        constraintSet.clone(bottomContainer);
        // The ad tip visibility is set once at startup. It is set again on every type change and
        // every new intent.
        updateConstraints();
    }

    /**
     * On API 33 and up only READ_MEDIA_IMAGES is checked; on older versions the STORAGE group from
     * PermissionConstants is checked. A null or empty list does nothing. If the permission is
     * granted the picker opens at once; otherwise the tips dialog asks first, and its grant
     * callback opens the picker.
     */
    private View.OnClickListener albumClickListener = v -> {
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            permissions = PermissionConstants.getPermissions("STORAGE");
        }
        if (permissions == null || permissions.length <= 0) {
            return;
        }
        if (PermissionUtils.isGranted(permissions)) {
            ImagePicker.getInstance().pickImage(this);
        } else {
            showAlbumPermissionTips();
        }
    };

    /**
     * Toggles between modes 0 and 1: 0 becomes 1, and any other mode becomes 0. The icon is then
     * updated to match.
     */
    private View.OnClickListener flashClickListener = v -> {
        if (cameraView.getFlashMode() == 0) {
            cameraView.setFlashMode(1);
        } else {
            cameraView.setFlashMode(0);
        }
        updateFlashIcon();
    };

    private View.OnClickListener languageClickListener = view -> {
        // The flag is flipped before acting: the first tap makes it true and shows the list, the
        // next tap makes it false and dismisses it.
        languageListShown = !languageListShown;
        if (languageListShown) {
            if (languageDialog == null) {
                languageDialog = new LanguageSelectPopup(getApplicationContext());
                languageDialog.setListener(new LanguageSelectPopup.SelectListener() {
                    @Override
                    public void onSelect(LanguageBean languageBean) {
                        if (languageBean != null) {
                            // The old entry is deselected first. The bean's type is an index into
                            // typeItems, as built by initTypes, so it becomes the new
                            // languageIndex. Example: choosing "ENG" gives index 1.
                            typeItems.get(languageIndex).setSelect(false);
                            languageIndex = languageBean.getType();
                            typeItems.get(languageIndex).setSelect(true);
                            languageText.setText(languageBean.getCNName());
                        }
                    }

                    @Override
                    public void dismiss() {
                        languageListShown = false;
                    }
                });
            }
            // The popup is anchored to the language layout and given that layout's measured width.
            languageDialog.show(languageTypeLayout, typeItems, languageTypeLayout.getMeasuredWidth());
        } else {
            if (languageDialog != null) {
                languageDialog.dismiss();
            }
        }
    };

    private View.OnClickListener takePhotoClickListener = v -> {
        // The photograph event is reported before capture. The bitmap arrives later,
        // asynchronously, in the callback installed by setCameraCallback.
        reportPhotograph();
        cameraView.takePicture();
    };

    private View.OnClickListener cancelClickListener = v -> {
        // 上报取消/重拍事件
        String categoryName = IdentifyManager.getInstance().getCategoryName(this, identifyType);
        if (!StringUtils.isEmpty(categoryName)) {
            QfqStatistics.create("scan_use_function")
                    .params("use_function_category", categoryName)
                    .params("use_function_desc", "chongPai")
                    .send();
        }

        // The crop bitmap is cleared before returning to the camera, so the old picture does not
        // show on the next crop.
        cropView.setBitmap(null);
        // 显示相机页面
        showCamera();
    };

    private View.OnClickListener confirmClickListener = v -> {
        // 上报完成拍摄事件
        String categoryName = IdentifyManager.getInstance().getCategoryName(this, identifyType);

        if (!StringUtils.isEmpty(categoryName)) {
            QfqStatistics.create("scan_use_function")
                    .params("use_function_category", categoryName)
                    .params("use_function_desc", "complete")
                    .send();
        }
        // 获取裁剪后的 Bitmap
        Rect frameRect = overlayView.getFrameRect();
        // The frame rectangle from the overlay selects the region that cropView cuts out. The
        // confirm button only reaches this point while the crop container is visible.
        Bitmap croppedBitmap = cropView.cropBitmap(frameRect);
        // 显示裁剪后的图片
        displayImageView.setImageBitmap(croppedBitmap);

        // 触发图像识别
        resetAndIdentify();
    };

    private View.OnClickListener retakeClickListener = v -> {
        displayImageView.setImageBitmap(null);
        showCamera();
    };

    private View.OnClickListener rotateClickListener = v -> {
        cropView.rotate(90); // 每次旋转 90 度
    };

    /**
     * 设置监听
     */
    private void setupListeners() {
        // Maps each radio id to a type. An id that matches none leaves identifyType unchanged, but
        // scrolling, the guide and the constraints are still refreshed.
        typeRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_fruit) {
                identifyType = 3;
            } else if (checkedId == R.id.rb_plant) {
                identifyType = 4;
            } else if (checkedId == R.id.rb_animal) {
                identifyType = 5;
            } else if (checkedId == R.id.rb_car) {
                identifyType = 6;
            }
            scrollToChecked();
            updateGuideVisibility();
            updateConstraints();
        });
        // The back button reports a "clickback" event and then ends the screen.
        QfqFunctionUtil.setClickEvent(backButton, () -> onBackClicked());
    }

    private void onBackClicked() {
        // 上报按钮点击
        String categoryName = IdentifyManager.getInstance().getCategoryName(this, identifyType);

        if (!StringUtils.isEmpty(categoryName)) {
            QfqStatistics.create("scan_use_function")
                    .params("use_function_category", categoryName)
                    .params("use_function_desc", "clickback")
                    .send();
        }
        finish();
    }
    private void checkAlbumPermission() {
        // Before recognition, token kind 2 is checked. If it has expired, a new token is fetched
        // first and identify runs only on success. A fetch error clears identifying and the
        // loading state without showing a toast.
        if (TokenManager.getInstance().isTokenExpired(2)) {
            TokenManager.getInstance().fetchAccessToken(2, new TokenCallback() {
                @Override
                public void success() {
                    identify(); // Token 获取成功后调用识别功能
                }

                @Override
                public void error() {
                    dismissFragment();
                    identifying = false;
                }
            });
        }else {
            identify();
        }
    }
    /**
     * 执行识别功能
     * @param <T> 识别结果类型
     */
    private <T extends BaseResult> void identify() {
        // Parser by type: 3 uses ApiCallback, 4 and 5 share PlantRequest, 6 uses CarRequest. Any
        // other type stops here.
        ResultParser parser;
        if (identifyType == 3) {
            parser = new ApiCallback();
        } else if (identifyType == 4 || identifyType == 5) {
            parser = new PlantRequest();
        } else if (identifyType == 6) {
            parser = new CarRequest();
        } else {
            parser = null;
        }

        if (parser == null) {
            ToastUtils.showShort("未知识别类型");
            identifying = false;
            return;
        }

        // The upload path is read from FileHelper.getPicFile(this) at call time rather than from
        // photoFile. T is inferred from the callback, so onSuccess checks the class with
        // instanceof before casting, and a result of an unexpected class ends with no navigation.
        IdentifyManager.getInstance().requestRecognition(identifyType, FileHelper.getPicFile(this).getAbsolutePath(),
                parser, new Callback<T>() {
            @Override
            public void onSuccess(T result) {
                // jumpDetail becomes true only for a result of the expected class with a non-empty
                // list (or result_num > 0 for fruit). Example: type 4 with an empty PlantResult
                // list shows "nothing found" for plants and does not navigate, but the state below
                // is still reset.
                boolean jumpDetail = false;
                // 根据识别类型，处理不同的数据
                if (identifyType == 3) {
                    if (result instanceof FruitResult) {
                        FruitResult fruitResult = (FruitResult) result;
                        if (fruitResult.getResult_num() <= 0) {
                            ToastUtils.showShort("未识别到任何果蔬");
                        } else {
                            // 缓存结果数据
                            MemoryCache.getInstance().put("IDENTIFY_FRUIT_DATA", fruitResult);
                            jumpDetail = true;
                        }
                    }
                } else if (identifyType == 4 || identifyType == 5) {
                    if (result instanceof PlantResult) {
                        PlantResult plantDTO = (PlantResult) result;
                        // A null list and an empty list both count as nothing found.
                        if (plantDTO.getResult() == null || plantDTO.getResult().size() <= 0) {
                            ToastUtils.showShort("未识别到任何" + (identifyType == 4 ? "植物" : "动物"));
                        } else {
                            // Types 4 and 5 share PlantResult but are cached under separate keys,
                            // so a plant result and an animal result do not overwrite each other.
                            if (identifyType == 4) {
                                MemoryCache.getInstance().put("IDENTIFY_PLANT_DATA", plantDTO);
                            } else if (identifyType == 5) {
                                MemoryCache.getInstance().put("IDENTIFY_ANIMAL_DATA", plantDTO);
                            }
                            jumpDetail = true;
                        }
                    }
                } else if (identifyType == 6) {
                    if (result instanceof CarResult) {
                        CarResult carDTO = (CarResult) result;
                        if (carDTO.getResult() == null || carDTO.getResult().size() <= 0) {
                            ToastUtils.showShort("未识别到任何车型");
                        } else {
                            MemoryCache.getInstance().put("IDENTIFY_CAR_DATA", carDTO);
                            jumpDetail = true;
                        }
                    }
                }
                if (jumpDetail) {
                    // 上报显示结果
                    reportShowResult();
                    Intent intent = new Intent(IdentifyCameraActivity.this, IdentifyResultActivity.class);
                    intent.putExtra("IDENTIFY_TYPE", identifyType);
                    // 从识别工具入口进入时不显示保存功能
                    intent.putExtra("isShowSaveFunction", !fromDailyTool);
                    startActivity(intent);
                }
                // Runs on both the navigation path and the nothing-found path: the flag and the
                // loading state are cleared and the camera controls come back. This happens after
                // startActivity has been called.
                identifying = false;
                dismissFragment();
                showCamera(); // 显示预览
            }
            @Override
            public void onError(IdentifyError error) {
                // Unlike onSuccess, this does not call showCamera, so the crop view stays visible
                // and the user can confirm again.
                if (error != null) {
                    ToastUtils.showShort("errorCode:" + error.getError_code() + ",errorMessage:" + error.getError_msg());
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.pub_identify_request_fail));
                }
                identifying = false;
                dismissFragment();
            }
        });
    }

    private void updateConstraints() {
        // The ad tip is shown only when a stats provider exists and reports itself enabled;
        // otherwise the tip is GONE.
        if (AppContext.getStatsProvider() != null && AppContext.getStatsProvider().isEnabled()) {
            constraintSet.setVisibility(watchAdTip.getId(), View.VISIBLE);
        } else {
            constraintSet.setVisibility(watchAdTip.getId(), View.GONE);
        }
        // Changes to a ConstraintSet have no effect until they are applied to the layout.
        constraintSet.applyTo(bottomContainer);
    }

    private void resetAndIdentify() {
        // The flash is turned off before saving, the same as when the crop view opens.
        cameraView.setFlashMode(0);
        updateFlashIcon();
        saveAndIdentify();
    }

    private void saveAndIdentify() {
        showDefault();
        if (identifying) {
            return;
        }
        identifying = true;

        // identifying blocks a second request while one is running. It is cleared on token error,
        // on unknown type, on save and compress error, and when the request ends. showDefault()
        // runs before the check, so a repeated tap still shows the loading state.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                // On the IO thread, the cropped bitmap that the confirm listener put in
                // displayImageView is written to photoFile as JPEG. The boolean from
                // ImageUtils.save decides the next step on the main thread.
                Drawable drawable = displayImageView.getDrawable();
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                return ImageUtils.save(bitmap, photoFile, Bitmap.CompressFormat.JPEG);
            }

            @Override
            public void onSuccess(Boolean result) {
                // A null or false result counts as a failed save: the flag and the loading state
                // are cleared and a failure toast is shown.
                if (result != null && result) {
                    compressImage();
                } else {
                    identifying = false;
                    dismissFragment();
                    ToastUtils.showShort("识别失败");
                }
            }
        });
    }

    private void showGuideText() {
        String guideText = null;
        // Type 2 also has a guide string here. Any type outside 2 to 6 leaves guideText null, and
        // the existing label text is kept.
        switch (identifyType) {
            case 3:
                guideText = getResources().getString(R.string.pub_identify_guide_step_one_fruit);
                break;
            case 4:
                guideText = getResources().getString(R.string.pub_identify_guide_step_one_plant);
                break;
            case 2:
                guideText = getResources().getString(R.string.pub_identify_guide_step_one_word);
                break;
            case 5:
                guideText = getResources().getString(R.string.pub_identify_guide_step_one_animal);
                break;
            case 6:
                guideText = getResources().getString(R.string.pub_identify_guide_step_one_car);
                break;
            default:
                break;
        }
        if (!StringUtils.isEmpty(guideText)) {
            guideStepOneText.setText(guideText);
        }
    }

    private void reportShowResult() {
        // 上报显示结果
        String categoryName = IdentifyManager.getInstance().getCategoryName(this, identifyType);
        if (!StringUtils.isEmpty(categoryName)) {
            QfqStatistics.create("scan_use_function")
                    .params("use_function_category", categoryName)
                    .params("use_function_desc", "showResult")
                    .send();
        }
    }

    private void reportPhotograph() {
        // 上报拍照事件
        String categoryName = IdentifyManager.getInstance().getCategoryName(this, identifyType);

        if (!StringUtils.isEmpty(categoryName)) {
            QfqStatistics.create("scan_use_function")
                    .params("use_function_category", categoryName)
                    .params("use_function_desc", "photograph")
                    .send();
        }
    }

    private void compressImage() {
        // photoFile is loaded into the app's files directory. The RenameListener always names the
        // output pic.jpg, so each run overwrites the same file. Only a non-null file continues to
        // the token check and recognition.
        ImageLoader.loadImage(this, photoFile, getFilesDir().getAbsolutePath(), new ImageLoader.LoadCallback() {
            @Override
            public void onLoaded(File file) {
                if (file != null) {
                    checkAlbumPermission();
                }
            }

            @Override
            public void error(Throwable e) {
                identifying = false;
                ToastUtils.showShort(getResources().getString(R.string.pub_identify_compress_pic_fail));
                dismissFragment();
            }
        }, new RenameListener() {
            @Override
            public String getFileName(String originFileName) {
                return "pic.jpg";
            }
        });
    }

    private void readIntent() {
        // A null intent leaves all fields as they are. onNewIntent sets the intent to null after
        // use, so later calls to readIntent change nothing.
        if (getIntent() != null) {
            // A missing extra gives -1, which initViews treats as a reason to end the screen.
            identifyType = getIntent().getIntExtra("IDENTIFY_TYPE", -1);
            fromDailyTool = getIntent().getBooleanExtra("isFromDailyTool", false);
            typeIds = getIntent().getIntArrayExtra("typeIds");
            // 来源：快捷方式或桌面小组件
            String source = getIntent().getStringExtra("source");
            if (!StringUtils.isEmpty(source)) {
                switch (source) {
                    case "shortcut":
                        fromWidget = true;
                        break;
                    case "appWidget":
                        fromWidget = true;
                        // 上报点击事件
                        Bundle bundle = getIntent().getBundleExtra("dataBundle");
                        if (bundle == null) {
                            break;
                        }
                        // For "appWidget" with a data bundle, the bundle's type replaces the
                        // top-level extra. Example: a top-level 3 with a bundle type 5 gives 5.
                        // Without a bundle, the top-level value stays.
                        identifyType = bundle.getInt("IDENTIFY_TYPE", -1);
                        String widgetreportText = null;
                        // Only types 4 and 5 send a widget-click report; other types send nothing.
                        switch (identifyType) {
                            case 4:
                                widgetreportText = getResources().getString(R.string.pub_identify_plant);
                                break;
                            case 5:
                                widgetreportText = getResources().getString(R.string.pub_identify_animal);
                                break;
                            default:
                                break;
                        }
                        if (!StringUtils.isEmpty(widgetreportText)) {
                            QfqStatistics.create("touchWidgets_function")
                                    .params("touchWidgets_function_type", widgetreportText)
                                    .send();
                        }
                        break;
                }
            }
        }
    }

    /**
     * 根据支持的识别类型显示对应的选项
     */
    private void initTypeVisibility() {
        // A null typeIds means every type in IdentifyManager.TYPE_ORDER.
        if (typeIds == null) {
            typeIds = IdentifyManager.TYPE_ORDER;
        }
        // Makes a radio visible for each listed type. Ids outside 3 to 6 are ignored, and
        // duplicates only set the same visibility again.
        for (int typeId : typeIds) {
            if (typeId == 3) {
                typeRadioGroup.findViewById(R.id.rb_fruit).setVisibility(View.VISIBLE);
            } else if (typeId == 4) {
                typeRadioGroup.findViewById(R.id.rb_plant).setVisibility(View.VISIBLE);
            } else if (typeId == 5) {
                typeRadioGroup.findViewById(R.id.rb_animal).setVisibility(View.VISIBLE);
            } else if (typeId == 6) {
                typeRadioGroup.findViewById(R.id.rb_car).setVisibility(View.VISIBLE);
            }
        }
    }

    private void selectTypeRadio() {
        // A type outside 3 to 6 leaves the current check unchanged; the scroll still runs.
        switch (identifyType) {
            case 3:
                typeRadioGroup.check(R.id.rb_fruit);
                break;
            case 4:
                typeRadioGroup.check(R.id.rb_plant);
                break;
            case 5:
                typeRadioGroup.check(R.id.rb_animal);
                break;
            case 6:
                typeRadioGroup.check(R.id.rb_car);
                break;
        }
        scrollToChecked();
    }

    private void updateFlashIcon() {
        int flashMode = cameraView.getFlashMode();
        // Only mode 1 shows the "on" icon; every other mode shows the "off" icon.
        if (flashMode == 1) {
            lightButton.setImageResource(R.drawable.pub_identify_4_light_on);
        } else {
            lightButton.setImageResource(R.drawable.pub_identify_4_light_off);
        }
    }

    /**
     * Hides every control, including the crop container, and turns the flash off.
     */
    private void hideCameraControls() {
        cameraView.setFlashMode(0);
        updateFlashIcon();
        backButton.setVisibility(View.INVISIBLE);
        horizontalScrollView.setVisibility(View.GONE);
        takePictureContainer.setVisibility(View.INVISIBLE);
        cropContainer.setVisibility(View.INVISIBLE);

    }

    /**
     * Brings back the capture controls and hides the crop container. The flash mode is not changed
     * here; only the icon is refreshed. The language choice is reset to index 0 with the default
     * label every time, which requires typeItems from init.
     */
    private void showCamera() {
        updateFlashIcon();
        backButton.setVisibility(View.VISIBLE);
        horizontalScrollView.setVisibility(View.VISIBLE);
        takePictureContainer.setVisibility(View.VISIBLE);
        cropContainer.setVisibility(View.INVISIBLE);
        if (languageDialog != null) {
            languageDialog.dismiss();
        }
        // The current entry is deselected before index 0 is selected. If languageIndex is already
        // 0, the entry is set false and then true, so it ends up selected.
        typeItems.get(languageIndex).setSelect(false);
        languageText.setText(getResources().getString(R.string.pub_identify_default_language));
        languageIndex = 0;
        typeItems.get(0).setSelect(true);

    }

    /**
     * Turns the flash off, hides the capture controls and shows the crop container. The overlay
     * frame is reset to the overlay's current measured size, and invalidate redraws it.
     */
    private void showCropView() {
        cameraView.setFlashMode(0);
        updateFlashIcon();
        backButton.setVisibility(View.INVISIBLE);
        horizontalScrollView.setVisibility(View.GONE);
        takePictureContainer.setVisibility(View.INVISIBLE);
        cropContainer.setVisibility(View.VISIBLE);
        overlayView.resetFrame(overlayView.getMeasuredWidth(), overlayView.getMeasuredHeight()); // 重置框位置和大小
        overlayView.invalidate();
        // The language picker is shown only for type 2 and hidden for every other type.
        if (identifyType == 2) {
            if (languageTypeLayout != null) {
                languageTypeLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (languageTypeLayout != null) {
                languageTypeLayout.setVisibility(View.GONE);
            }
        }
    }

    private void updateGuideVisibility() {
        // A type with an empty guide key never shows the guide. For other types MMKV defaults to
        // true, so the guide shows until false is stored under that key.
        String guideKey = IdentifyManager.getInstance().getGuideKey(identifyType);
        boolean isFirstIn = false;
        if (!StringUtils.isEmpty(guideKey)) {
            isFirstIn = MMKV.defaultMMKV().decodeBool(guideKey, true);
        }
        if (isFirstIn) {
            //显示引导语
            guideStepOneText.setVisibility(View.VISIBLE);
            showGuideText();
        } else {
            guideStepOneText.setVisibility(View.INVISIBLE);
        }
    }

    private void scrollToCheckedNow() {
        // Scrolls to the checked button's x only when its right edge would reach past the screen
        // width; otherwise it scrolls to 0. Example: on a 1080-wide screen, x=600 with width 200
        // ends at 800, so it scrolls to 0. x=900 with width 200 ends at 1100, so it scrolls to
        // 900.
        View checkedView = findViewById(typeRadioGroup.getCheckedRadioButtonId());
        if (checkedView != null) {
            int x = (int) checkedView.getX();
            if (x + checkedView.getWidth() < ScreenUtils.getScreenWidth()) {
                x = 0;
            }
            if (horizontalScrollView != null) {
                horizontalScrollView.smoothScrollTo(x, (int) horizontalScrollView.getY());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 4000 with RESULT_OK, the picked URI is turned into a path, decoded into a
        // bitmap, and opened in the crop view; any other result code does nothing.
        if (requestCode == 4000) {
            // 相册选图返回
            if (resultCode == Activity.RESULT_OK) {
                String path = getPathFromUri(data.getData());
                Bitmap bitmap = ImageUtils.getBitmap(path);
                cropView.setBitmap(bitmap);
                showCropView();
            }
        } else if (requestCode == 3000) {
            // For request 3000, the permission is checked again whatever the result code, and the
            // picker opens if it is now granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (PermissionUtils.isGranted("android.permission.READ_MEDIA_IMAGES")) {
                    ImagePicker.getInstance().pickImage(this);
                }
            } else {
                if (PermissionUtils.isGranted("STORAGE")) {
                    ImagePicker.getInstance().pickImage(this);
                }
            }
        } else if (requestCode == 3000) {
            if (resultCode == 3001) {
                saveAndIdentify();
            }
        } else if (requestCode == 30001 && PermissionUtils.isGranted("CAMERA") && cameraView != null) {
            cameraView.startPreview();
        }
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // API 26、27 上不固定竖屏
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt > Build.VERSION_CODES.N_MR1 && sdkInt < Build.VERSION_CODES.P) {
            return;
        }
        ScreenUtils.setPortrait(this);
    }

    @Override
    public void onDestroy() {
        // Set on every destroy so observers of enabledLive learn the page is gone.
        IdentifyManager.getInstance().enabledLive.setValue(Boolean.TRUE);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is stored so readIntent reads its extras. Here the radio listener is
        // already registered, so a changed check also runs it before the explicit refresh calls
        // below.
        setIntent(intent);
        readIntent();
        showCamera();
        selectTypeRadio();
        updateConstraints();
        updateGuideVisibility();
        // The intent is cleared so that a later readIntent call sees null and keeps the values
        // just read.
        setIntent(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (cameraView != null) {
            // The preview stops on pause. It is started again by onStart, by request 30001, and by
            // permission request 800.
            cameraView.stopPreview();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request 800, the preview starts when the first result is granted.
        if (requestCode == 800) {
            // Any other result, or an empty array, only shows a toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (cameraView != null) {
                    cameraView.startPreview();
                }
            } else {
                ToastUtils.showShort("本功能需要相机权限");
            }
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (cameraView != null) {
            cameraView.startPreview();
        }
    }

    @Override
    public boolean isToolbarPaddingEnabled() {
        return false;
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    /**
     * Shows the loading state and loads the native ad "view_results_interaction". The ad being
     * shown hides the loading state, and finishing the ad runs saveAndIdentify. Without an ad
     * provider, saveAndIdentify runs at once.
     */
    private void showInteractionAd() {
        if (AppContext.getAdProvider() != null) {
            DisplayConfig displayConfig = new DisplayConfig(this);
            displayConfig.setUrl("view_results_interaction");
            showDefault();
            AppContext.getAdProvider().loadNative(displayConfig, new AdListeners.AdListener2() {
                @Override
                public void onAdShow() {
                    dismissFragment();
                }

                @Override
                public void onFinish(boolean viewPower) {
                    saveAndIdentify();
                }

                @Override
                public void onAdClicked() {
                    // 广告点击
                    AdStateHelper.notifyClick(this);
                }

                @Override
                public void onError(int code, String message) {
                    AdStateHelper.notifyError(this, code, message);
                }

                @Override
                public void onResponse(boolean success, String message) {
                    AdStateHelper.notifyResult(this, success, message);
                }

                @Override
                public void onSkip() {
                    AdStateHelper.notifyDone(this);
                }
            });
        } else {
            saveAndIdentify();
        }
    }
/**
 * The picture callback hides the capture controls, loads the bitmap into cropView and opens the
 * crop view. The rotation argument is not used here.
 */
private void setCameraCallback() {
    if (cameraView != null) {
        cameraView.setTakePictureCallBack(new CameraController2.PictureCallback() {
            @Override
            public void onPictureTaken(Bitmap bitmap, int rotation) {
                // 隐藏拍照按钮等控件
                takePictureContainer.setVisibility(View.INVISIBLE);
                // 在CropView中显示拍摄到的图片
                cropView.setBitmap(bitmap);
                // 显示裁剪界面
                showCropView();
            }
        });
    }
}

}
