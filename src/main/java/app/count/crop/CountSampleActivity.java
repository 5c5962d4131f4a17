/*
 * Runs a camera screen for counting. The user picks a count type from a horizontal list, sees a
 * guide image for that type, and sends a camera shot, a gallery image or the guide's own sample
 * image to CountCropActivity along with the chosen type id. The chosen type is kept in MMKV under
 * "COUNT_TYPE" and restored in init. Every change to the guide view's offset and visibility goes
 * through one ConstraintSet cloned from the root layout. That is why initViews runs bindViews
 * before setupClickListeners and init. The preview is started in onResume and released in onPause.
 */
package app.count.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.UriUtils;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import callback.DialogCallback;
import app.ocr.camera.CameraController2;
import event.MessageEvent;
import app.identify.CountSampleLoader;
import app.identify.ImagePicker;
import app.camera.FileHelper;

import app.base.dialog.BaseActivity;
import app.pub.identify.R;
import app.identify.pub.model.count.CountItem;
import app.identify.core.ui.camera.widget.CameraPreviewView;
import pelmevex.yseqoctcb1.lwaxdkpb8.vvubtgb5.lwaxdkpb8.kyhsxs5.identify.SelectCountTypeAdapter;
import app.count.dialog.SelectCountTypeDialog;
import app.permission.dialog.StoragePermissionDialog;
import app.identify.count.guide.view.widget.SampleGuideView;
import app.ui.decoration.EdgeSpacingDecoration;
import app.module.identify.ui.widget.layout.CenterLayoutManager;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

// 计数拍摄页
public class CountSampleActivity extends BaseActivity {
    private static final String TAG = CountSampleActivity.class.getSimpleName();


    private CameraPreviewView cameraView;
    private ConstraintLayout rootLayout;
    private ImageView backIcon;
    private ImageView flashIcon;
    private ImageView takeButton;
    private SampleGuideView sampleView;
    private ConstraintSet constraintSet;

    private LinearLayout albumLayout;

    private LinearLayout historyLayout;

    //计数类型
    private RecyclerView recyclerView;
    private CenterLayoutManager layoutManager;
    private List<CountItem> countTypeItems;
    private SelectCountTypeAdapter adapter;
    /**
     * Type id sent to the crop screen. It is read from MMKV in init and replaced whenever the user
     * picks another list entry.
     */
    private int countTypeId;
    /**
     * These three arrays run in parallel: index i of each describes the same list entry, so they
     * must keep the same length and order.
     */
    private int[] countTypeIds = new int[]{
            1201,
            1202,
            1203,
            1204
    };
    private int[] countTypeNameRes = new int[]{
            R.string.pub_identify_count_rebar,
            R.string.pub_identify_count_bamboo_stick,
            R.string.pub_identify_count_legumes,
            R.string.pub_identify_count_rice_dumplings
    };
    private int[] countTypeImageIds = new int[]{
            R.drawable.pub_identify_4_sample_rebar,
            R.drawable.pub_identify_4_count_bamboo_stick_sample,
            R.drawable.pub_identify_4_count_legumes_sample,
            R.drawable.pub_identify_4_count_rice_dumpling_sample
    };
    /**
     * Position of the entry marked in use. It stays -1 only until init has matched the stored type
     * or fallen back to entry 0.
     */
    private int selectedIndex = -1;

    private SelectCountTypeDialog countTypeDialog;
    private StoragePermissionDialog storagePermissionDialog;
    private long startTime;//开始拍照时间
    private View contentView; //使用默认的content view
    private File tmpImageFile;

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_activity_count;
    }

    @Override
    public boolean isToolbarPaddingEnabled() {
        return true;
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Light status bar icons plus a fullscreen layout let the content draw under a white
            // status bar. Both flags need API 23, so they are only set from that version on.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // EventBus throws if the same subscriber is registered twice, so registration is checked
        // first. onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        bindViews();
        setupClickListeners();
        init();
    }

    private void init() {
        tmpImageFile = FileHelper.getPicFile(this);

       layoutManager = new CenterLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new EdgeSpacingDecoration(SizeUtils.dp2px(8), 0, false));
        adapter = new SelectCountTypeAdapter(this);
        adapter.setListener(new SelectCountTypeAdapter.OnCountTypeSelectListener() {
            @Override
            public void onSelect(int position) {
                // Tapping the entry that is already selected does nothing, so it does not restart
                // the guide or rewrite MMKV.
                if (selectedIndex == position) return;

                if (adapter != null) {
                    //更新选中状态
                    countTypeItems.get(selectedIndex).setInUse(false);
                    //设置选中状态
                    adapter.notifyItemChanged(selectedIndex, "更新选中状态");
                    selectedIndex = position;
                    CountItem item = countTypeItems.get(selectedIndex);
                    item.setInUse(true);
                    adapter.notifyItemChanged(selectedIndex, "更新选中状态");
                    countTypeId = item.getCountTypeId();
                    // Saving here makes the next launch open on this type.
                    MMKV.defaultMMKV().encode("COUNT_TYPE", countTypeId);

                    /**
                     * 更新激活的指南页
                     */
                    updateSample(item.getResId());
                }

                if (layoutManager != null && recyclerView != null) {
                    // A fresh RecyclerView.State is passed, and the layout manager scrolls the
                    // tapped entry into view.
                    layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), position);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // 1201 is used when nothing has been stored yet, and it matches the first entry.
        countTypeId = MMKV.defaultMMKV().decodeInt("COUNT_TYPE", 1201);

        int selectedImgId = 0;
        if (countTypeItems == null) {
            countTypeItems = new ArrayList<>();
        }
        countTypeItems.clear();
        // Builds one item per id and marks the one equal to the stored type. For example, if 1203
        // is stored, i = 2 matches, so selectedIndex becomes 2 and the third guide image is
        // chosen.
        for (int i = 0; i < countTypeIds.length; i++) {
            CountItem item = new CountItem();
            item.setCountTypeId(countTypeIds[i]);
            item.setName(getResources().getString(countTypeNameRes[i]));
            item.setResId(countTypeImageIds[i]);
            boolean isSelected = countTypeId == countTypeIds[i];
            if (isSelected) {
                selectedImgId = countTypeImageIds[i];
                selectedIndex = i;
            }
            item.setInUse(isSelected);

            countTypeItems.add(item);
        }
        // No id matched the stored value. The first entry is marked in use, its image is used, and
        // the stored value is rewritten to the first id.
        if (selectedIndex == -1) {
            selectedIndex = 0;
            selectedImgId = countTypeImageIds[0];
            countTypeItems.get(0).setInUse(true);
            MMKV.defaultMMKV().encode("COUNT_TYPE", countTypeIds[0]);
        }
        adapter.setItems(countTypeItems);

        if (layoutManager != null && recyclerView != null) {
            layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), selectedIndex);
        }


        // Loads the chosen guide image, resets its offset and decides whether it is shown.
        updateSample(selectedImgId);
    }


    private void setupClickListeners() {
        //配置相机回调,bindViews()之后调用
        setupCameraCallback();

        QfqFunctionUtil.setClickEvent(backIcon, () -> onBackClick());

        QfqFunctionUtil.setClickEvent(flashIcon, () -> onFlashClick());

        QfqFunctionUtil.setClickEvent(takeButton, () -> onTakePictureClick());


        QfqFunctionUtil.setClickEvent(cameraView, () -> onCameraClick());


        QfqFunctionUtil.setClickEvent(albumLayout, () -> onAlbumClick());
        QfqFunctionUtil.setClickEvent(historyLayout, () -> {
            openHistory();
        });

        //指南页播放完成关闭事件处理
        sampleView.setListener(new SampleGuideView.Listener() {
            @Override
            public void onGuideFinished() {
                // When the guide finishes playing, it is shifted sideways by the distance the view
                // reports. updateSample sets this offset back to 0.
                constraintSet.setTranslationX(sampleView.getId(), sampleView.getDiff());
                constraintSet.applyTo(rootLayout);
            }

            @Override
            public void onSampleScanned() {
                //扫描完成动画
                sampleView.startAnimation();

                //将识别图片保存到本地 传递路径
                if (sampleView.getResId() != 0) {
                    Bitmap bitmap = ImageUtils.getBitmap(sampleView.getResId());
                    if (bitmap != null) {
                        // A timestamp in the file name gives each saved sample a new path under
                        // the app's private files directory.
                        String tmpImgQfqPath = getFilesDir().getAbsolutePath() + "/countTmpImg/"
                                + System.currentTimeMillis()
                                + "_sample.jpg";
                        boolean result = ImageUtils.save(bitmap, tmpImgQfqPath, Bitmap.CompressFormat.JPEG);
                        if (result) {
                            // The crop screen is opened only if the JPEG was written. isSample set
                            // to true tells it the image is the guide sample, not a user photo.
                            startCrop(tmpImgQfqPath, countTypeId, true);
                        }
                    }
                }

            }

            @Override
            public void close() {
                // Hides the guide through the shared ConstraintSet. applyTo is required for the
                // change to reach the layout.
                if (constraintSet != null) {
                    constraintSet.setVisibility(sampleView.getId(), View.GONE);
                    constraintSet.applyTo(rootLayout);
                }

            }
        });
    }

    private void openHistory() {
        // Records a statistics event before leaving for the history screen.
        QfqStatistics.create("scanCount_function")
                .params("scanCount_function_desc", "historyBtn")
                .send();

        // Every user action on this screen starts the guide's closing animation first.
        dismissSampleView();

        Intent intent = new Intent(this, CountHistoryActivity.class);
        startActivity(intent);
    }

    private void onFlashClick() {
        toggleFlash();

        dismissSampleView();
    }

    private void dismissSampleView() {
        //关闭指南页
        if (sampleView != null) {
            sampleView.startAnimation();
        }
    }

    private void onAlbumClick() {
        dismissSampleView();

        String[] permenntGroup;
        // API 33 and later use the media-images permission. Older versions use the permission
        // group the utility library maps to "STORAGE".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permenntGroup = new String[]{"android.permission.READ_MEDIA_IMAGES"};
        } else {
            permenntGroup = PermissionConstants.getPermissions("STORAGE");
        }

        // If the group is null or empty, the tap has no further effect.
        if (permenntGroup != null && permenntGroup.length > 0) {
            if (PermissionUtils.isGranted(permenntGroup)) {
                // Opens the picker right away when permission is already granted. The picked image
                // comes back through onActivityResult.
                ImagePicker.getInstance().pickImage(CountSampleActivity.this);
            } else {
                // 需要授权
                showAlbumPermissionDialog();
            }
        }
    }

    /**
     * 绑定所有View控件
     */
    private void bindViews() {
        contentView = findViewById(android.R.id.content);
        cameraView = findViewById(R.id.camera_view);
        rootLayout = findViewById(R.id.cl_parent);
        backIcon = findViewById(R.id.iv_back);
        flashIcon = findViewById(R.id.iv_flash);

        takeButton = findViewById(R.id.iv_take_btn);
        sampleView = findViewById(R.id.count_sample_view);
        albumLayout = findViewById(R.id.ll_album);
        historyLayout = findViewById(R.id.ll_history);
        recyclerView = findViewById(R.id.rv_content);
        constraintSet = new ConstraintSet();
        // Copies the root layout's current constraints. Later edits to translation and visibility
        // start from the inflated layout rather than an empty set.
        constraintSet.clone(rootLayout);
    }


    /**
     * 设置相机拍照结果回调
     */
    private void setupCameraCallback() {
        if (cameraView != null) {
            cameraView.setTakePictureCallBack(new CameraController2.PictureCallback() {
                @Override
                public void onPictureTaken(Bitmap bitmap, int rotation) {
                    // A null bitmap means no picture, so the crop screen is not opened.
                    if (bitmap != null) {
                        //保存图片
                        ImageUtils.save(bitmap, FileHelper.getPicFile(CountSampleActivity.this), Bitmap.CompressFormat.JPEG);
                        // The crop screen gets the path of the file the bitmap was just saved to,
                        // with isSample set to false.
                        startCrop(FileHelper.getPicFile(CountSampleActivity.this).getAbsolutePath(), countTypeId, false);
                    }
                }
            });
        }

    }

    /**
     * 更新指南页
     */
    private void updateSample(int resId) {
        // Order matters here: set the image, reset the guide, clear any sideways offset left by
        // onGuideFinished, apply, and only then decide visibility for the current countTypeId.
        sampleView.setSampleImg(resId);
        sampleView.reset();
        constraintSet.setTranslationX(sampleView.getId(), 0);
        constraintSet.applyTo(rootLayout);
        updateSampleVisibility();
    }

    /**
     * 切换闪光灯模式
     */
    private void toggleFlash() {
        if (cameraView != null) {
            // Switches between modes 0 and 1.
            if (cameraView.getFlashMode() == 0) {
                cameraView.setFlashMode(1);
            } else {
                cameraView.setFlashMode(0);
            }

            // The icon is chosen by reading the mode back after setting it, so it shows the mode
            // the view actually reports.
            if (cameraView.getFlashMode() == 1) {
                flashIcon.setImageResource(R.drawable.pub_identify_4_flash_on_icon_2);
            } else {
                flashIcon.setImageResource(R.drawable.pub_identify_4_flash_off_icon_2);
            }
        }
    }

    /**
     * 返回按钮点击事件
     */
    private void onBackClick() {
        finish();
    }

    /**
     * 拍照按钮点击事件
     */
    private void onTakePictureClick() {
        QfqStatistics.create("scanCount_function")
                .params("scanCount_function_desc", "paiZhao")
                .send();
        startTime = System.currentTimeMillis();

        //关闭指南页
        dismissSampleView();
        // The picture arrives asynchronously in the callback registered in setupCameraCallback.
        cameraView.takePicture();
    }


    /**
     * 显示相册权限提示对话框
     */
    private void showAlbumPermissionDialog() {
        // The dialog and its listener are created once and reused on later taps.
        if (storagePermissionDialog == null) {
            storagePermissionDialog = new StoragePermissionDialog();
            storagePermissionDialog.setResultListener(new DialogCallback() {
                @Override
                public void onResult(boolean isSuccess) {
                    // Opens the picker only when the dialog reports success. Otherwise nothing
                    // happens.
                    if (isSuccess) {
                        // 用户同意授权，打开相册
                        ImagePicker.getInstance().pickImage(CountSampleActivity.this);
                    }
                }
            });
        }

        // Showing a DialogFragment that is already added, or using a destroyed fragment manager,
        // throws. Both cases are skipped.
        if (!getSupportFragmentManager().isDestroyed() && !storagePermissionDialog.isAdded()) {
            storagePermissionDialog.show(getSupportFragmentManager(), "albumPermissionTips");
        }
    }

    /**
     * 更新指南页展示状态
     * 当开启指南页时，如果SampleKey不为空，且为true 展示
     */
    private void updateSampleVisibility() {
        // Each type has its own preference key. If the loader gives no key, the guide's visibility
        // is left as it is.
        String sampleKey = CountSampleLoader.getInstance().getSampleAction(countTypeId);
        if (!StringUtils.isEmpty(sampleKey)) {
            // The default of true means the guide shows until false has been stored under that
            // key.
            boolean isSampleShown = MMKV.defaultMMKV().decodeBool(sampleKey, true);

            // Any exception while applying the constraints is printed and ignored, so the screen
            // keeps running.
            try {
                if (isSampleShown) {
                    constraintSet.setVisibility(sampleView.getId(), View.VISIBLE);
                } else {
                    constraintSet.setVisibility(sampleView.getId(), View.GONE);
                }
                constraintSet.applyTo(rootLayout);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 相机区域点击事件
     */
    private void onCameraClick() {
        dismissSampleView();
    }

    /**
     * Passes the image path, whether it is the guide sample, and the type id as extras under these
     * keys.
     */
    private void startCrop(String path, int countTypeId, boolean isSample) {
        Intent intent = new Intent(this, CountCropActivity.class);
        intent.putExtra("filePath", path);
        intent.putExtra("isSample", isSample);
        intent.putExtra("countTypeId", countTypeId);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 4000 with RESULT_OK and non-null data is handled. Other results only
        // reach the superclass.
        if (requestCode == 4000) {
            if (resultCode == RESULT_OK && data != null) {
                Uri uri = data.getData();
                String result = uri.getPath();

                File file = UriUtils.uri2File(uri);
                // The crop screen opens only when the Uri can be resolved to a file.
                if (file != null) {
                    startCrop(file.getAbsolutePath(), countTypeId, false);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent message) {
        if (message != null &&
                !StringUtils.isEmpty(message.action)) {
            // The message carries no payload, so the guide's visibility is re-read from its stored
            // flag for the current type.
            if (message.action.equals("CLOSE_COUNT_SAMPLE_VIEW")) {
                updateSampleVisibility();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is released every time the activity leaves the foreground. onResume starts
        // the preview on it again.
        if (cameraView != null) {
            cameraView.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cameraView != null) {
            // Restarts the preview released in onPause, including on the first resume after
            // creation.
            cameraView.startPreview();
        }
    }

    @Override
    public int getStatusBarColor() {
        // Matches the light status bar icons set in initViews.
        return Color.WHITE;
    }

}
