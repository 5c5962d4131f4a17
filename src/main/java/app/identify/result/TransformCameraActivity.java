/*
 * Runs a camera screen that turns one photo into a cartoon-style or age-changed image, with
 * identifyType (10 or 9) choosing the mode. A photo comes from the preview's picture callback or
 * from the album result, passes an optional reward-dialog gate in handleCapturedImage, and is
 * compressed into the cache "transform" folder. The compressed file is base64-encoded into a JSON
 * body, signed through ApiClient.sendSignV3Request, and sent again with the signed HeaderInfo
 * through fetchSignedResult. A non-empty result URL opens TransformResultActivity. Two
 * FaceSelectStateBean objects keep each mode's style list and selected index, and the bottom
 * RecyclerView is switched between them.
 */
package app.identify.result;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import request.RequestParams;

import app.camera.ImageLoader;

import app.ocr.camera.CameraController2;

import callback.DialogCloseListener;
import callback.ItemClickListener;
import callback.ResponseCallback;

import app.router.AppContext;
import app.router.RequestProvider;
import api.ResponseCallbackDefaults;

import callback.DialogCallback;

import adtip.ResultListenerDefaults;

import app.identify.ApiClient;
import app.identify.ImagePicker;
import app.identify.VipStatusManager;

import app.base.dialog.BaseActivity;
import app.ui.model.translate.HeaderInfo;
import app.ui.model.translate.ImageResult;
import app.ui.model.translate.AgeInfo;
import app.ui.model.FaceSelectItemBean;
import app.ui.model.FaceSelectStateBean;
import app.identify.core.ui.camera.widget.CameraPreviewView;
import app.identify.error.ApiException;
import app.module.identify.R;
import app.ui.decoration.EdgeSpacingDecoration;
import app.module.identify.ui.widget.layout.CenterLayoutManager;
import app.identify.dialog2.AdCommonTipDialog;
import app.permission.dialog.StoragePermissionDialog;
import pelmevex.yseqoctcb1.lwaxdkpb8.vvubtgb5.rjwk1.selectlist.TransformCameraSelectAdapter;
import ui.dialog.LoadingDialog;
import ui.dialog.TransformSampleDialog;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 变化相机页面，支持 AI 变老和 AI 卡通。
 * <ul>
 *     <li>负责相机预览、拍照、切换摄像头与相册选取。</li>
 *     <li>维护变老与卡通两组样式列表，并通过 RecyclerView 驱动选择。</li>
 *     <li>压缩图片后编排腾讯云 AI 接口请求流程，并跳转到结果页。</li>
 * </ul>
 */
public class TransformCameraActivity extends BaseActivity {

    private static final String TAG = TransformCameraActivity.class.getSimpleName();

    /**
     * Intent extra key for the mode; initViews reads it with default -1, and any value other than
     * 9 or 10 finishes the screen.
     */
    private static final String IDENTIFY_TYPE = "IDENTIFY_TYPE";

    /**
     * Callers must pass 9 or 10, otherwise the started activity closes itself at once in
     * initViews.
     */
    public static void launch(Context context, int identifyType) {
        Intent intent = new Intent(context, TransformCameraActivity.class);
        intent.putExtra(IDENTIFY_TYPE, identifyType);
        context.startActivity(intent);
    }

    /**
     * 相机预览控件，负责预览与拍照。
     */
    private CameraPreviewView cameraView;
    /**
     * 底部样式列表容器。
     */
    private RecyclerView recyclerView;
    /**
     * 类型切换（变老/卡通）。
     */
    private RadioGroup styleRadioGroup;
    /**
     * 摄像头切换按钮。
     */
    private ImageView switchCameraView;
    /**
     * 拍照按钮。
     */
    private ImageView takePicView;
    /**
     * 进入系统相册的入口。
     */
    private ImageView albumView;
    /**
     * 顶部返回按钮。
     */
    private ImageView backView;
    /**
     * 适配器，用于渲染底部样式缩略图。
     */
    private TransformCameraSelectAdapter adapter;
    /**
     * 卡通样式的选中状态管理。
     */
    private FaceSelectStateBean cartoonState;
    /**
     * 变老样式的选中状态管理。
     */
    private FaceSelectStateBean ageState;
    /**
     * 卡通样式的数据源。
     */
    private final int[] styleIds = new int[]{1, 4, 3, 2, 5};
    /**
     * Paired by index with styleIds: init reads sampleResIds[i] for each i below styleIds.length,
     * so this array must be at least as long as styleIds.
     */
    private final int[] sampleResIds = new int[]{
            R.drawable.pub_identify_4_sample_1,
            R.drawable.pub_identify_4_sample_4,
            R.drawable.pub_identify_4_sample_3,
            R.drawable.pub_identify_4_sample_2,
            R.drawable.pub_identify_4_sample_5
    };
    /**
     * 变老样式的年龄数据源。
     */
    private final int[] ageValues = new int[]{10, 20, 30, 40, 50, 60};
    /**
     * Paired by index with ageValues: init gives entry i of ageValues the cover at index i here,
     * so both arrays must stay the same length.
     */
    private final int[] ageCoverResIds = new int[]{
            R.drawable.pub_identify_4_10_years_old_cover,
            R.drawable.pub_identify_4_20_years_old_cover,
            R.drawable.pub_identify_4_30_years_old_cover,
            R.drawable.pub_identify_4_40_years_old_cover,
            R.drawable.pub_identify_4_50_years_old_cover,
            R.drawable.pub_identify_4_60_years_old_cover
    };
    /**
     * 当前识别类型（10 卡通，9 变老），决定 UI 与请求流程。
     */
    private int identifyType;
    /**
     * 示例弹窗。
     */
    private TransformSampleDialog sampleDialog;
    /**
     * 列表滚动控制器。
     */
    private CenterLayoutManager layoutManager;
    /**
     * 存储权限申请弹窗。
     */
    private StoragePermissionDialog storagePermissionDialog;
    /**
     * 广告类型提示弹窗。
     */
    private AdCommonTipDialog adTipDialog;
    /**
     * 当前拍照得到的文件（已压缩）。
     */
    private File imageFile;
    /**
     * 加载弹窗。
     */
    private LoadingDialog loadingDialog;
    /**
     * 请求状态标记，发起结果请求时重置。
     */
    private boolean busy = false;

    /**
     * 初始化容器、适配器与默认数据。
     */
    private void init() {
        //  删除 transform 文件夹下的缓存(如果存在的话)
        clearTransformCache();

        // The layout manager is also kept in a field because both the item listener and
        // updateSelection use it to smooth-scroll to the chosen item.
        recyclerView.setLayoutManager(layoutManager = new CenterLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Adds 6 dp spacing between items through the project's EdgeSpacingDecoration.
        recyclerView.addItemDecoration(new EdgeSpacingDecoration(SizeUtils.dp2px(6), 0, false));

        // The adapter starts empty here; updateSelection, called at the end of init, gives it the
        // list for the current mode.
        adapter = new TransformCameraSelectAdapter(this);
        // Moves the single selected flag from the stored index to the tapped one and keeps
        // currentPosition in sync. If either index fails checkPositionRange for the current mode,
        // nothing changes, but the list still scrolls.
        adapter.setOnSelectListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // In cartoon mode a tap also opens a cancelable loading dialog whose finish
                // launches the sample result with the style id. For example, tapping position 1
                // passes id 4 from styleIds.
                if (identifyType == 10) {
                    // 更新选中状态
                    if (cartoonState != null && cartoonState.getTransformFaceSelectItemBeanList() != null) {
                        int beforePosition = cartoonState.getCurrentPosition();
                        if (checkPositionRange(beforePosition) && checkPositionRange(position)) {
                            // 先清除之前的选中状态
                            cartoonState.getTransformFaceSelectItemBeanList().get(beforePosition).setSelect(false);
                            // notifyItemChanged with a payload lets RecyclerView pass "更新状态" to
                            // the adapter's bind call, so only the two affected items are rebound.
                            adapter.notifyItemChanged(beforePosition, "更新状态");
                            // 再设置新的选中状态
                            FaceSelectItemBean nowBean = cartoonState.getTransformFaceSelectItemBeanList().get(position);
                            nowBean.setSelect(true);
                            adapter.notifyItemChanged(position, "更新状态");
                            cartoonState.setCurrentPosition(position);
                            showLoading(true, nowBean.getId());
                        }
                    }
                } else if (identifyType == 9) {
                    // 更新选中状态
                    if (ageState != null && ageState.getTransformFaceSelectItemBeanList() != null) {
                        // In age mode a tap only moves the selection; requestAgeChangeAsync reads
                        // the stored index later to pick the Age sent to the server.
                        int beforePosition = ageState.getCurrentPosition();
                        if (checkPositionRange(beforePosition) && checkPositionRange(position)) {
                            //  先清除之前的选中状态
                            ageState.getTransformFaceSelectItemBeanList().get(beforePosition).setSelect(false);
                            adapter.notifyItemChanged(beforePosition, "更新状态");
                            // 再设置新的选中状态
                            ageState.getTransformFaceSelectItemBeanList().get(position).setSelect(true);
                            adapter.notifyItemChanged(position, "更新状态");
                            ageState.setCurrentPosition(position);
                        }
                    }
                }
                // A new RecyclerView.State is created just to satisfy the smoothScrollToPosition
                // signature.
                if (layoutManager != null && recyclerView != null) {
                    layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), position);
                }
            }
        });
        recyclerView.setAdapter(adapter);

        cameraView.setCameraType(1);
        // setListeners has already attached the radio listener, so check() can fire it. At this
        // point both state beans are still null, and updateSelection only scrolls to 0.
        switch (identifyType) {
            case 9:
                styleRadioGroup.check(R.id.rb_age);
                break;
            case 10:
                styleRadioGroup.check(R.id.rb_cartoon);
                break;
            default:
                break;
        }

        // The album thumbnail is loaded only when permission is already granted; no permission
        // prompt is shown on entry.
        checkAndLoadLatestImage();

        // Cartoon mode starts on index 0, and the first bean is flagged as selected so the flag
        // and currentPosition agree.
        cartoonState = new FaceSelectStateBean();
        cartoonState.setCurrentPosition(0);
        List<FaceSelectItemBean> cartoonBeans = new ArrayList<>();
        for (int i = 0; i < styleIds.length; i++) {
            FaceSelectItemBean itemBean = new FaceSelectItemBean();
            itemBean.setCoverResId(sampleResIds[i]);
            itemBean.setId(styleIds[i]);
            if (i == 0) {
                itemBean.setSelect(true);
            }
            cartoonBeans.add(itemBean);
        }
        cartoonState.setTransformFaceSelectItemBeanList(cartoonBeans);

        // The age beans carry the age as their id. That id is the Age value later sent in the
        // request body.
        ageState = new FaceSelectStateBean();
        List<FaceSelectItemBean> ageBeans = new ArrayList<>();
        for (int i = 0; i < ageValues.length; i++) {
            FaceSelectItemBean itemBean = new FaceSelectItemBean();
            itemBean.setCoverResId(ageCoverResIds[i]);
            itemBean.setId(ageValues[i]);
            // The description fills the age into a string resource. For example, 30 is formatted
            // into pub_identify_which_years_old_of_you.
            itemBean.setDesc(String.format(getString(R.string.pub_identify_which_years_old_of_you), ageValues[i]));
            if (i == ageValues.length - 1) {
                // 默认选择 60 岁的变老
                itemBean.setSelect(true);
            }
            ageBeans.add(itemBean);
        }
        // The default index is size - 1 = 5, matching the 60 entry flagged above, so the selected
        // flag and currentPosition agree.
        ageState.setCurrentPosition(ageBeans.size() - 1);
        ageState.setTransformFaceSelectItemBeanList(ageBeans);
        // Fills the adapter with the current mode's list now that both state beans exist, and
        // scrolls to its stored index.
        updateSelection();
    }

    /**
     * 拍照。
     */
    private void takePicture() {
        // The photo comes back asynchronously through the PictureCallback set in setListeners, not
        // from this call.
        if (cameraView != null) {
            cameraView.takePicture();
        }
    }

    /**
     * 当前分类首次进入时展示示例弹窗，卡通/变老各只出现一次。
     */
    private void showSampleOnce() {
        // Each mode has its own MMKV flag key; for any other identifyType the key stays null and
        // no dialog is shown.
        String key = null;
        switch (identifyType) {
            case 9:
                key = "CHANGE_AGE_SAMPLE_IS_SHOW";
                break;
            case 10:
                key = "AI_CARTOON_SAMPLE_IS_SHOW";
                break;
            default:
                break;
        }
        boolean isSampleShow = false;
        if (!StringUtils.isEmpty(key)) {
            isSampleShow = MMKV.defaultMMKV().decodeBool(key, false);
        }
        // The flag is written before the dialog is shown, so each mode's sample appears at most
        // once, even if the user leaves without closing it.
        if (!StringUtils.isEmpty(key) && !isSampleShow) {
            MMKV.defaultMMKV().encode(key, true);
            showSampleDialog();
        }
    }

    /**
     * 展示示例弹窗，关闭后显示加载弹窗。
     */
    private void showSampleDialog() {
        // The dialog is built once and reused. Its close listener reads identifyType when it
        // fires, so it passes showType 1 for cartoon and -1 for age.
        if (sampleDialog == null) {
            sampleDialog = new TransformSampleDialog();
            sampleDialog.setSampleController(new DialogCloseListener() {
                @Override
                public void close() {
                    int showType = -1;
                    if (identifyType == 10) {
                        showType = 1;
                    }
                    showLoading(true, showType);
                }
            });
        }
        // Skips showing when the fragment manager is already destroyed or this dialog instance is
        // already added, which avoids a duplicate or illegal-state show.
        if (!getSupportFragmentManager().isDestroyed() && !sampleDialog.isAdded()) {
            sampleDialog.show4(getSupportFragmentManager(), identifyType);
        }
    }

    /**
     * 压缩图片前显示加载弹窗。
     */
    private void prepareSampleLoading() {
        // Uses a non-cancelable dialog with showType -1 while compression and the network calls
        // run; hideLoading closes it on every error path and on a result.
        showLoading(false, -1);
    }

    /**
     * 展示加载弹窗，结束后跳转到对应页面。
     */
    private void showLoading(boolean isCancelable, int showType) {
        // The dialog is reused, but the finish callback is replaced on every call, so the showType
        // from the latest call is the one passed to startSample.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        loadingDialog.setCallback(new LoadingDialog.FinishCallback() {
            @Override
            public void onFinish(){
                TransformResultActivity.startSample(TransformCameraActivity.this, identifyType, showType);
            }
        });
        if (!getSupportFragmentManager().isDestroyed() && !loadingDialog.isAdded()) {
            // show3 receives the cancelable flag: true after a style tap or sample close, false
            // during processing.
            loadingDialog.show3(getSupportFragmentManager(), isCancelable);
        }
    }

    /**
     * 调起相册，优先检查存储权限。
     */
    private void pickFromAlbum() {
        // With permission the picker opens at once; its result comes back in onActivityResult.
        if (hasStoragePermission()) {
            ImagePicker.getInstance().pickImage(this);
        } else {
            requestStoragePermission();
        }
    }

    /**
     * 弹出存储权限申请弹窗，授权成功后拉起相册。
     */
    private void requestStoragePermission() {
        // The permission dialog and its listener are created once. On a granted result it opens
        // the picker and also refreshes the album thumbnail.
        if (storagePermissionDialog == null) {
            storagePermissionDialog = new StoragePermissionDialog();
            storagePermissionDialog.setResultListener(new DialogCallback() {
                @Override
                public void onResult(boolean isSuccess) {
                    if (isSuccess) {
                        ImagePicker.getInstance().pickImage(TransformCameraActivity.this);
                        loadLatestImage();
                    }
                }
            });
        }
        // Same guard as the other dialogs: no show on a destroyed fragment manager or when this
        // instance is already added.
        if (!getSupportFragmentManager().isDestroyed() && !storagePermissionDialog.isAdded()) {
            storagePermissionDialog.showIn(getSupportFragmentManager());
        }
    }

    /**
     * 初次进入页面时检查权限并刷新相册缩略图。
     */
    private void checkAndLoadLatestImage() {
        if (hasStoragePermission()) {
            loadLatestImage();
        }
    }

    /**
     * 检查读取相册图片的权限是否已授予。
     */
    private boolean hasStoragePermission() {
        String[] permissions;
        // From API 33 the check uses READ_MEDIA_IMAGES; older versions use the library's STORAGE
        // permission group.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{"android.permission.READ_MEDIA_IMAGES"};
        } else {
            permissions = PermissionConstants.getPermissions("STORAGE");
        }
        // A null or empty permission list counts as not granted, so the caller asks for permission
        // instead of opening the album.
        if (permissions != null && permissions.length != 0) {
            return PermissionUtils.isGranted(permissions);
        }
        return false;
    }

    /**
     * 读取最近一张照片作为相册按钮背景。
     */
    private void loadLatestImage() {
        // The MediaStore query runs on an IO thread, and the returned path is decoded into a
        // bitmap in onSuccess, which sets it on albumView.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    Bitmap bitmap = ImageUtils.getBitmap(result);
                    if (bitmap != null) {
                        // Padding is cleared so the photo fills the button instead of sitting
                        // inset like the default icon.
                        albumView.setPadding(0, 0, 0, 0);
                        albumView.setImageBitmap(bitmap);
                    }
                }
            }

            @Override
            public String doInBackground() throws Throwable {
                // Returns null when there is no resolver; onSuccess then leaves the button
                // unchanged.
                ContentResolver resolver = getContentResolver();
                if (resolver == null) {
                    return null;
                }
                String[] projection;
                projection = new String[]{
                        MediaStore.Images.Media._ID,
                        MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.DISPLAY_NAME
                };
                Cursor cursor;
                // From API 26 the limit and sort are passed as query-argument bundle keys. Older
                // versions append "desc limit 1" to the sort-order string, so both paths return at
                // most the newest image by DATE_ADDED.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Bundle bundle = new Bundle();
                    bundle.putInt(ContentResolver.QUERY_ARG_LIMIT, 1);
                    bundle.putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING);
                    bundle.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, new String[]{MediaStore.Images.Media.DATE_ADDED});
                    cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            projection, bundle, null);
                } else {
                    cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            projection, null, null, MediaStore.Files.FileColumns.DATE_ADDED + " desc limit 1");
                }
                String imagePath = null;
                // Reads only the first row. All projected columns are visited, but only the DATA
                // column's value is kept as the path; with no rows the path stays null.
                if (cursor != null && cursor.moveToNext()) {
                    for (String name : cursor.getColumnNames()) {
                        int index = cursor.getColumnIndex(name);
                        String value = cursor.getString(index);
                        if (name.equals(MediaStore.Files.FileColumns.DATA)) {
                            //  选中图片的路径
                            imagePath = value;
                        }
                    }
                }
                // The cursor is closed whether or not it produced a row.
                if (cursor != null) {
                    cursor.close();
                }
                return imagePath;
            }
        });
    }

    /**
     * 处理拍照或相册获取到的图片。
     * 需要展示广告且不是 VIP 时，按使用次数弹出广告提示弹窗，确认后再压缩图片；
     * 其余情况直接进行图片压缩。
     */
    private void handleCapturedImage(File originalImage) {
        // The reward gate applies only when the stats provider is enabled and the user has no
        // valid VIP status; otherwise compression starts directly.
        if (AppContext.getStatsProvider().isEnabled() && !VipStatusManager.getInstance().isVipValid()) {
            // The stored count defaults to 0. When it is a multiple of 3 (0, 3, 6…), it is reset
            // to 0 and the dialog is shown. For example, a stored 4 gives 4 % 3 = 1, so
            // compression runs without the dialog.
            int number = MMKV.defaultMMKV().decodeInt("special_effects_number_of_use", 0);
            // 每3次弹出广告弹窗
            if (number % 3 == 0) {
                MMKV.defaultMMKV().encode("special_effects_number_of_use", 0);
                if (adTipDialog == null) {
                    adTipDialog = new AdCommonTipDialog();
                }
                // The listener is replaced on each call so it captures this call's originalImage;
                // compression starts only from onRewardConfirmed.
                adTipDialog.setResultListener(new AdCommonTipDialog.ResultListener() {
                    @Override
                    public void onThinkAgain(int dialogIndex) {
                        ResultListenerDefaults.onThinkAgain(this, dialogIndex);
                    }

                    @Override
                    public void onRewardConfirmed(int adId) {
                        runCompressImage(TransformCameraActivity.this, originalImage);
                    }
                });
                // The dialog is only shown when it can be; in either case the method returns, so
                // compression never runs before a reward confirmation.
                if (!getSupportFragmentManager().isDestroyed() && !adTipDialog.isAdded()) {
                    adTipDialog.showWithAdType(getSupportFragmentManager(), identifyType);
                }
                return;
            }
        }
        // The direct path for VIP users, for a disabled stats provider, or when the counter is not
        // a multiple of 3.
        runCompressImage(TransformCameraActivity.this, originalImage);
    }

    /**
     * 压缩图片
     */
    private static void runCompressImage(@NonNull TransformCameraActivity handler, @NonNull File originalImage) {
        // Static bridge to the instance method; it adds no checks of its own.
        handler.compressImage(originalImage);
    }

    /**
     * 压缩图片后按当前类型发起对应请求。
     */
    private void compressImage(@Nullable File originalImage) {
        // A null file, for example when uri2File could not resolve the album URI, ends here before
        // any loading dialog is shown.
        if (originalImage == null) {
            return;
        }

        // 保存压缩后图片的路径
        String compressImagePath = getCacheDir().getAbsolutePath() + "/transform";
        // The same cache/transform folder receives pic.jpeg from the camera callback and is
        // emptied by clearTransformCache at startup.
        FileUtils.createOrExistsDir(compressImagePath);
        //  显示加载弹窗
        prepareSampleLoading();
        // ImageLoader writes the compressed file into the transform folder. The callback chooses
        // the request by identifyType at the moment it fires, so a mode switch during compression
        // changes which service is called.
        ImageLoader.loadImage(TransformCameraActivity.this, originalImage, compressImagePath, new ImageLoader.LoadCallback() {
            @Override
            public void onLoaded(File result) {
                if (result != null) {
                    // Kept so openResultActivity can pass the compressed image path to the result
                    // page.
                    imageFile = result;

                    // Only 9 and 10 start a request; any other value leaves the loading dialog
                    // open.
                    switch (identifyType) {
                        case 9:
                            runAgeChange(TransformCameraActivity.this, result);
                            break;
                        case 10:
                            runFaceCartoon(TransformCameraActivity.this, result);
                            break;
                        default:
                            break;
                    }
                } else {
                    // A null compressed file closes the dialog silently; only the error callback
                    // shows a toast.
                    hideLoading(TransformCameraActivity.this);
                }
            }

            @Override
            public void error(Throwable e) {
                ToastUtils.showShort("图片压缩失败");
                hideLoading(TransformCameraActivity.this);
            }
        }, null);
    }

    /**
     * 调用人脸卡通化接口。
     */
    private void requestFaceCartoon(@Nullable File imageFile) {
        // The body is built on an IO thread because the whole file is read into memory and
        // base64-encoded.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                // A null file gives a null body, and onSuccess then only closes the loading
                // dialog.
                if (imageFile != null) {
                    byte[] imageBytes = FileIOUtils.readFile2BytesByChannel(imageFile);
                    byte[] base64ByteArray = Base64.encode(imageBytes, Base64.DEFAULT);
                    String base64Image = new String(base64ByteArray);

                    // The body carries the base64 image under "Image" and asks for a URL reply
                    // with RspImgType "url".
                    JSONObject params = new JSONObject();
                    params.put("Image", base64Image);
                    params.put("RspImgType", "url");
                    return params.toString();
                } else {
                    return null;
                }
            }

            @Override
            public void onSuccess(String result) {
                // Only a non-empty body is signed; an empty one closes the loading dialog instead.
                if (!StringUtils.isEmpty(result)) {
                    String date = TimeUtils.getNowString();
                    // First step: ApiClient signs the FaceCartoonPic call for service "ft" in
                    // region ap-guangzhou, using the current time string and this body, and
                    // returns a HeaderInfo.
                    ApiClient.getInstance().sendSignV3Request("ft", "ft.tencentcloudapi.com", "ap-guangzhou", "FaceCartoonPic", "2020-03-04", date, result,
                            new RequestProvider.ResponseCallback<HeaderInfo>() {
                        @Override
                        public void onSuccess(HeaderInfo header) {
                            // The same body string goes to the second step along with the signed
                            // header, because the fetch must send exactly what was signed.
                            if (header != null) {
                                applyCartoonResult(TransformCameraActivity.this, header, result);
                            }
                        }

                        @Override
                        public void onError(String message) {
                            // A signing failure closes the loading dialog and shows the server's
                            // message when there is one.
                            hideLoading(TransformCameraActivity.this);
                            if (!StringUtils.isEmpty(message)) {
                                ToastUtils.showShort(message);
                            }
                        }

                        @Override
                        public Class<HeaderInfo> getClazz() {
                            return HeaderInfo.class;
                        }

                        // The remaining callback members only forward to ResponseCallbackDefaults
                        // and add no behavior of their own.
                        @Override
                        public void onError(int code, String message) {
                            ResponseCallbackDefaults.onError(this, code, message);
                        }

                        @Override
                        public void onExtResponse(JSONObject response) {
                            ResponseCallbackDefaults.onExtResponse(this, response);
                        }

                        @Override
                        public void onFinish(boolean success) {
                            ResponseCallbackDefaults.onFinish(this, success);
                        }

                        @Override
                        public void onResponse(JSONObject response) {
                            ResponseCallbackDefaults.onResponse(this, response);
                        }

                        @Override
                        public boolean isRetryable() {
                            return ResponseCallbackDefaults.isRetryable(this);
                        }

                        @Override
                        public void onFailure(int code, String message, JSONObject response) {
                            ResponseCallbackDefaults.onFailure(this, code, message, response);
                        }

                        @Override
                        public boolean isCancelledFlag() {
                            return ResponseCallbackDefaults.isCancelledFlag(this);
                        }

                        @Override
                        public String getUrl() {
                            return ResponseCallbackDefaults.getUrl(this);
                        }

                        @Override
                        public String getRequestTag() {
                            return ResponseCallbackDefaults.getRequestTag(this);
                        }
                    });
                } else {
                    hideLoading(TransformCameraActivity.this);
                }
            }
        });
    }

    /**
     * Static bridge; despite its name, requestUrl carries the JSON body built in
     * requestFaceCartoon.
     */
    private static void applyCartoonResult(@NonNull TransformCameraActivity handler, @NonNull HeaderInfo header, @NonNull String requestUrl) {
        handler.forwardSignedStep(header, requestUrl);
    }

    /**
     * 在后台组装年龄变换的请求参数。
     */
    private void requestAgeChangeAsync(@Nullable File imageFile) {
        // Both the compressed file and the age state are required; the method returns before any
        // background work when either is missing.
        if (imageFile == null || ageState == null) {
            return;
        }
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                byte[] imageBytes = FileIOUtils.readFile2BytesByChannel(imageFile);
                byte[] base64ByteArray = Base64.encode(imageBytes, Base64.DEFAULT);
                String imageBase64Str = new String(base64ByteArray);
                // The fallback age is 20. checkPositionRange checks against the current mode's
                // list, so in age mode the default index 5 is valid and gives id 60.
                long selectedAge = 20;
                int currentPosition = ageState.getCurrentPosition();
                if (TransformCameraActivity.this.checkPositionRange(currentPosition)) {
                    selectedAge = ageState.getTransformFaceSelectItemBeanList().get(currentPosition).getId();
                }

                // The JSON is {"Image": base64, "AgeInfos": [{"Age": selectedAge}], "RspImgType":
                // "url"}, with exactly one AgeInfo taken from the current selection.
                AgeInfo params = new AgeInfo();
                params.setAge(selectedAge);

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("Image", imageBase64Str);

                    AgeInfo[] tempArray = new AgeInfo[]{
                            params
                    };
                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < tempArray.length; i++) {
                        JSONObject tempJson = new JSONObject();
                        tempJson.put("Age", tempArray[i].getAge());
                        jsonArray.put(tempJson);
                    }
                    jsonObject.put("AgeInfos", jsonArray);
                    jsonObject.put("RspImgType", "url");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return jsonObject.toString();
            }
            // A failure while reading or encoding the file closes the loading dialog; the base
            // class handler runs first.
            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                hideLoading(TransformCameraActivity.this);
            }

            @Override
            public void onSuccess(String result) {
                // Passes the body to requestAgeChange through the static bridge; unlike the
                // cartoon path, an empty result is not filtered here.
                TransformCameraActivity.requestAgeChangeStatic(TransformCameraActivity.this, result);
            }
        });
    }

    /**
     * 调用年龄变换接口。
     */
    private static void runAgeChange(@NonNull TransformCameraActivity handler, @NonNull File imageFile) {
        // Static bridge used by compressImage for the age mode.
        handler.requestAgeChangeAsync(imageFile);
    }

    /**
     * 调用人脸卡通化接口。
     */
    private static void runFaceCartoon(@NonNull TransformCameraActivity handler, @NonNull File result) {
        // Static bridge used by compressImage for the cartoon mode.
        handler.requestFaceCartoon(result);
    }

    private static void requestAgeChangeStatic(@NonNull TransformCameraActivity handler, @Nullable String result) {
        handler.requestAgeChange(result);
    }

    private void requestAgeChange(@Nullable String result) {
        // Same signing step as the cartoon flow, but with the ChangeAgePic action; the timestamp
        // is taken when this call is made.
        String date = TimeUtils.getNowString();
        ApiClient.getInstance().sendSignV3Request("ft", "ft.tencentcloudapi.com", "ap-guangzhou", "ChangeAgePic", "2020-03-04", date, result,
                new RequestProvider.ResponseCallback<HeaderInfo>() {
            @Override
            public void onSuccess(HeaderInfo header) {
                // The signed header and the unchanged body go to requestSignedResult, which
                // performs the actual fetch.
                if (header != null) {
                    forwardSignedRequest(TransformCameraActivity.this, header, result);
                }
            }

            @Override
            public void onError(String message) {
                // Closes the loading dialog and shows the message only when it is non-empty.
                hideLoading(TransformCameraActivity.this);
                if (!StringUtils.isEmpty(message)) {
                    ToastUtils.showShort(message);
                }
            }

            @Override
            public Class<HeaderInfo> getClazz() {
                return HeaderInfo.class;
            }

            @Override
            public void onError(int code, String message) {
                ResponseCallbackDefaults.onError(this, code, message);
            }

            @Override
            public void onExtResponse(JSONObject response) {
                ResponseCallbackDefaults.onExtResponse(this, response);
            }

            @Override
            public void onFinish(boolean success) {
                ResponseCallbackDefaults.onFinish(this, success);
            }

            @Override
            public void onResponse(JSONObject response) {
                ResponseCallbackDefaults.onResponse(this, response);
            }

            @Override
            public boolean isRetryable() {
                return ResponseCallbackDefaults.isRetryable(this);
            }

            @Override
            public void onFailure(int code, String message, JSONObject response) {
                ResponseCallbackDefaults.onFailure(this, code, message, response);
            }

            @Override
            public boolean isCancelledFlag() {
                return ResponseCallbackDefaults.isCancelledFlag(this);
            }

            @Override
            public String getUrl() {
                return ResponseCallbackDefaults.getUrl(this);
            }

            @Override
            public String getRequestTag() {
                return ResponseCallbackDefaults.getRequestTag(this);
            }
        });
    }

    /**
     * 隐藏加载弹窗，防止多次关闭。
     */
    private static void hideLoading(@NonNull TransformCameraActivity handler) {
        // Static bridge called from callbacks to close the loading dialog.
        handler.dismissLoadingDialog();
    }

    /**
     * 隐藏加载弹窗，防止多次关闭。
     */
    private void dismissLoadingDialog() {
        // The isAdded check turns repeated calls from different error and success paths into
        // no-ops instead of dismissing a dialog that is not shown.
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 请求卡通化结果，成功后跳转到结果页。
     */
    private void forwardSignedStep(@NonNull HeaderInfo resultSecond, @Nullable String requestBody) {
        // Resets the request flag before the second step starts.
        busy = false;

        RequestParams params = new RequestParams();
        // Second step: sends the signed header and the same body. On success the dialog always
        // closes, but the result page opens only when ResultUrl is non-empty.
        ApiClient.getInstance().fetchSignedResult(resultSecond, requestBody, params, new ResponseCallback<ImageResult>() {
            @Override
            public void onSuccess(ImageResult data) {
                hideLoading(TransformCameraActivity.this);
                if (data != null && !StringUtils.isEmpty(data.getResultUrl())) {
                    openResultUrl(TransformCameraActivity.this, data.getResultUrl());
                }
            }

            @Override
            public void onError(ApiException error) {
                // Shows the error code and message, then closes the loading dialog.
                if (error != null) {
                    ToastUtils.showShort("code:" + error.getCode() + ",message:" + error.getMessage());
                }
                hideLoading(TransformCameraActivity.this);
            }
        });
    }

    /**
     * Static bridge for the age flow; the requestUrl argument is the JSON body.
     */
    private static void forwardSignedRequest(@NonNull TransformCameraActivity handler, @NonNull HeaderInfo header, @Nullable String requestUrl) {
        handler.requestSignedResult(header, requestUrl);
    }

    /**
     * 请求变老结果，成功后跳转到结果页。
     */
    private void requestSignedResult(@NonNull HeaderInfo resultFirst, @Nullable String requestUrl) {
        // Same second step as forwardSignedStep for the age flow; here the loading dialog is
        // closed before the error toast.
        busy = false;

        RequestParams params = new RequestParams();
        ApiClient.getInstance().fetchSignedResult(resultFirst, requestUrl, params, new ResponseCallback<ImageResult>() {
            @Override
            public void onSuccess(ImageResult data) {
                hideLoading(TransformCameraActivity.this);
                if (data != null && !StringUtils.isEmpty(data.getResultUrl())) {
                    openResultUrl(TransformCameraActivity.this, data.getResultUrl());
                }
            }

            @Override
            public void onError(ApiException error) {
                hideLoading(TransformCameraActivity.this);
                if (error != null) {
                    String detail = "code:" + error.getCode() + ",message:" + error.getMessage();
                    ToastUtils.showShort(detail);
                }
            }
        });
    }

    /**
     * 携带生成的 Url 跳转到结果处理页。
     */
    private static void openResultUrl(@NonNull TransformCameraActivity handler, @NonNull String resultUrl) {
        // Static bridge from the network callbacks to openResultActivity.
        handler.openResultActivity(resultUrl);
    }

    /**
     * 携带生成的 Url 跳转到结果处理页。
     */
    private void openResultActivity(@NonNull String resultUrl) {
        // The local path is null when no compressed file has been stored; the result page receives
        // it together with the URL and the current mode.
        String path = null;
        if (imageFile != null) {
            path = imageFile.getAbsolutePath();
        }
        TransformResultActivity.startResult(this, resultUrl, path, identifyType);
    }

    /**
     * 校验传入的索引是否落在卡通或变老列表对应范围内。
     */
    private boolean checkPositionRange(int position) {
        // Only modes 9 and 10 with a built list can pass. For example, the cartoon list allows 0
        // to 4 and the age list allows 0 to 5; -1 or any other mode gives false.
        boolean isEnable = false;
        if (identifyType == 10) {
            if (cartoonState != null && cartoonState.getTransformFaceSelectItemBeanList() != null) {
                isEnable = position >= 0 && position < cartoonState.getTransformFaceSelectItemBeanList().size();
            }
        } else if (identifyType == 9) {
            if (ageState != null && ageState.getTransformFaceSelectItemBeanList() != null) {
                isEnable = position >= 0 && position < ageState.getTransformFaceSelectItemBeanList().size();
            }
        }
        return isEnable;
    }

    /**
     * 刷新列表数据并定位到当前选中的项。
     * 根据当前模式（变老/卡通）切换列表和选中状态。
     */
    private void updateSelection() {
        // Each mode keeps its own list and index, so switching tabs restores that mode's earlier
        // choice instead of resetting it. A null state leaves the adapter unchanged and scrolls to
        // 0.
        int select = 0;
        if (identifyType == 9) {
            if (ageState != null) {
                adapter.setItems(ageState.getTransformFaceSelectItemBeanList());
                select = ageState.getCurrentPosition();
            }
        } else if (identifyType == 10) {
            if (cartoonState != null) {
                adapter.setItems(cartoonState.getTransformFaceSelectItemBeanList());
                select = cartoonState.getCurrentPosition();
            }
        }
        if (layoutManager != null && recyclerView != null) {
            layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), select);
        }
    }

    /**
     * 清理变换相机产出的缓存文件，避免占用存储空间。
     */
    private void clearTransformCache() {
        // Empties cache/transform at startup, removing pic.jpeg and compressed images left from
        // earlier sessions.
        String transformDir = getCacheDir().getAbsolutePath() + "/transform";
        FileUtils.deleteAllInDir(transformDir);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 4000 with RESULT_OK and non-null data is handled; any other result is
        // passed only to the base class.
        if (requestCode == 4000 && resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            //  转换为文件
            File file = UriUtils.uri2File(uri);
            // The resolved file may be null. It still goes through the reward gate, and
            // compressImage then returns without work.
            handleCapturedImage(file);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (cameraView != null) {
            // The preview is restarted on every resume, matching the release in onStop, so the
            // camera is held only while the screen is visible.
            cameraView.startPreview();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (cameraView != null) {
            // Releases the camera whenever the screen stops, including when the album or result
            // page covers it.
            cameraView.release();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_activity_transform_camera;
    }

    @Override
    public int getStatusBarColor(){
        // Black status bar to match the full-screen camera preview.
        return Color.BLACK;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            // Missing extras leave -1, which the check below rejects.
            identifyType = getIntent().getIntExtra(IDENTIFY_TYPE, -1);
        }
        if (identifyType != 10 && identifyType != 9) {
            finish();
            return;
        }
        // The order matters: views must be bound before listeners are set, and listeners before
        // init, because init's radio check fires the change listener.
        bindViews();
        setListeners();
        init();
    }

    private void bindViews() {
        cameraView = findViewById(R.id.camera_view);
        recyclerView = findViewById(R.id.rv_content);
        switchCameraView = findViewById(R.id.iv_switch_camera);
        takePicView = findViewById(R.id.iv_take_pic);
        albumView = findViewById(R.id.iv_album);
        backView = findViewById(R.id.iv_back);
        styleRadioGroup = findViewById(R.id.rg_group);
    }

    private void setListeners() {
        // Each capture is saved as JPEG to the same pic.jpeg in cache/transform, overwriting the
        // previous one; only a non-null bitmap that saves successfully reaches
        // handleCapturedImage.
        cameraView.setTakePictureCallBack(new CameraController2.PictureCallback() {
            @Override
            public void onPictureTaken(Bitmap bitmap, int sensorOrientation) {
                String compressImagePath = getCacheDir().getAbsolutePath() + "/transform";
                FileUtils.createOrExistsDir(compressImagePath);
                File file = new File(compressImagePath, "pic.jpeg");
                if (bitmap != null && ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG)) {
                    onPictureCaptured(TransformCameraActivity.this, file);
                }
            }
        });

        // All clicks go through QfqFunctionUtil.setClickEvent with method references to the
        // handlers below.
        QfqFunctionUtil.setClickEvent(backView, this::onBackPressedClick);
        QfqFunctionUtil.setClickEvent(switchCameraView, this::switchCamera);
        QfqFunctionUtil.setClickEvent(albumView, this::onAlbumClick);
        QfqFunctionUtil.setClickEvent(takePicView, this::onTakePicClick);
        // A tap on the preview itself also takes a picture, using the same throttled path as the
        // shutter button.
        QfqFunctionUtil.setClickEvent(cameraView, this::onShutterClick);

        // A tab change sets identifyType, which also decides the list shown, the index check, and
        // which request runs after the next compression.
        styleRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_cartoon) {
                    identifyType = 10;
                } else if (checkedId == R.id.rb_age) {
                    identifyType = 9;
                }
                refreshSelection(TransformCameraActivity.this);
            }
        });
    }

    private void onBackPressedClick() {
        finish();
    }

    private void switchCamera() {
        // 切换前后置摄像头
        if (cameraView != null) {
            cameraView.switchCamera();
        }
    }

    private void onAlbumClick() {
        pickFromAlbum();
    }

    private void onTakePicClick() {
        takePictureThrottled();
    }

    private void onShutterClick() {
        takePictureThrottled();
    }

    private void takePictureThrottled() {
        // Both the shutter button and the preview tap use the same "take_pic" key and 800 ms
        // interval with QfqFunctionUtil.throttle.
        QfqFunctionUtil.throttle("take_pic", this::takePicture, 800L);
    }

    /**
     * Static bridge from the camera callback into the reward gate and compression flow.
     */
    private static void onPictureCaptured(@NonNull TransformCameraActivity handler, @NonNull File file) {
        handler.handleCapturedImage(file);
    }

    /**
     * Static bridge from the radio listener to updateSelection.
     */
    private static void refreshSelection(@NonNull TransformCameraActivity handler) {
        handler.updateSelection();
    }
}
