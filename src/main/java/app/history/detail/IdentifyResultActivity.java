/*
 * Shows the result of a photo identification as swipeable pages over the captured photo, and lets
 * the user save that result to history. The result object is read from MemoryCache by type code: 3
 * is fruit, 4 is plant, 5 is animal and 6 is car. Each result item becomes one fragment page, and
 * a page indicator tracks the current page. Saving runs as a chain: handleSaveRequest, then a
 * permission check (directly, through a dialog, or through onActivityResult), then copyImageToTmp
 * on an IO thread, then buildAndSaveRecord and saveRecordAsync. The saving and saved flags guard
 * every step of that chain. The back icon and the continue button both restart identification for
 * the same type and close this screen.
 */
package app.history.detail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tencent.mmkv.MMKV;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;


import app.camera.FileHelper;
import app.camera.MemoryCache;

import callback.DialogCallback;

import app.identify.HistoryManager;
import app.identify.IdentifyManager;

import app.dao.LogoBean;
import app.dao.TemplateBean;

import app.base.dialog.BaseActivity;
import app.ui.model.IdentifyItem;
import app.model.search.PlantResult;
import app.model.search.FruitResult;
import app.model.search.CarResult;
import app.identify.module.R;
import app.guide.view.PageIndicatorView;
import app.guide.view.AppBarStateListener;
import app.identify.dialog.IdentifySaveSuccessActivity;
import app.identify.dialog.IdentifySaveDialogActivity;
import app.home.fragment.IdentifyResultFragment;
import app.home.adapter.FragmentListAdapter;
import app.permission.dialog.StoragePermissionDialog;
import app.identify.dialog2.ResultSlideTipDialog;

import vch.qqf.common.utils.QfqFunctionUtil;

public class IdentifyResultActivity extends BaseActivity {
    private ImageView backButton;
    private TextView copySaveView;
    private TextView continuePhotoText;
    private TextView screenStatusText;
    private ImageView scanStatusIcon;
    private ImageView contentImage;
    private CollapsingToolbarLayout collapsingToolbar;
    private AppBarLayout appBarLayout;
    private PageIndicatorView indicatorView;

    private StoragePermissionDialog albumPermissionDialog;
    private ResultSlideTipDialog slideTipDialog;
    /**
     * Stays -1 when the intent gives no IDENTIFY_TYPE; initViews finishes the activity in that
     * case.
     */
    private int identifyType = -1;
    private boolean fromWidget;
    private String tmpImagePath;
    /**
     * Set to true when a save starts. Every failure path of the save chain sets it back to false,
     * so repeated taps during a save are ignored but a retry works after a failure.
     */
    private boolean saving = false;
    /**
     * Set to true once a record is stored, after which a save request only shows the already-saved
     * toast.
     */
    private boolean saved = false;
    /**
     * Holds the last fully settled app bar state, so intermediate scroll offsets never change it;
     * toggleAppBar and the status label depend on it.
     */
    private AppBarStateListener.State appBarState = AppBarStateListener.State.EXPANDED;

    private FruitResult fruitResult;
    private PlantResult plantResult;
    /**
     * Animal results use the same PlantResult shape as plants and are cached under their own key.
     */
    private PlantResult animalResult;
    private CarResult carResult;
    private boolean showSaveFunction = true;
    private FragmentListAdapter pagerAdapter;
    private ViewPager2 viewPager;

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_activity_common_result_2;
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // The type is checked before any view lookup, so a missing type finishes the screen
        // without touching the layout.
        if (getIntent() != null) {
            identifyType = getIntent().getIntExtra("IDENTIFY_TYPE", -1);
            showSaveFunction = getIntent().getBooleanExtra("isShowSaveFunction", true);
        }
        if (identifyType == -1) {
            finish();
            return;
        }
        if (getIntent() != null) {
            fromWidget = getIntent().getBooleanExtra("isFromWidget", false);
        }

        // Drawing behind the status bar is why findViews pushes the back icon down by the status
        // bar height and gives the collapsing toolbar that height as its minimum.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        }
        // The order matters: views must exist before clicks are bound, and init must create
        // pagerAdapter before maybeShowSlideTip reads its page count.
        findViews();
        bindClicks();
        // 初始化数据
        init();
        maybeShowSlideTip();
    }

    @Override
    public boolean isToolbarPaddingEnabled() {
        return false;
    }

    @Override
    public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    private void init() {
        copySaveView.setText(getResources().getString(R.string.pub_identify_save));
        // Each type reads its own cache key and keeps the cast result in a field for the later
        // save. If the cached object is missing or has the wrong class, bindResults is never
        // called and pagerAdapter stays null.
        if (identifyType == 3) {
            Object object = MemoryCache.getInstance().get("IDENTIFY_FRUIT_DATA");
            if (object instanceof FruitResult) {
                fruitResult = (FruitResult) object;
                bindResults(null, fruitResult.getResult());
            }
        } else if (identifyType == 4) {
            Object object = MemoryCache.getInstance().get("IDENTIFY_PLANT_DATA");
            if (object instanceof PlantResult) {
                plantResult = (PlantResult) object;
                bindResults(null, plantResult.getResult());
            }
        } else if (identifyType == 5) {
            Object object = MemoryCache.getInstance().get("IDENTIFY_ANIMAL_DATA");
            if (object instanceof PlantResult) {
                animalResult = (PlantResult) object;
                bindResults(null, animalResult.getResult());
            }
        } else if (identifyType == 6) {
            Object object = MemoryCache.getInstance().get("IDENTIFY_CAR_DATA");
            if (object instanceof CarResult) {
                carResult = (CarResult) object;
                // Only car results pass a color string, which every page fragment receives.
                bindResults(carResult.getColor_result(), carResult.getResult());
            }
        }
        // The photo shown in the header is the shared capture file from FileHelper.
        // BitmapFactory.decodeStream returns null for undecodable data, and the image view is then
        // cleared.
        File file = FileHelper.getPicFile(getApplicationContext());
        if (file.exists()) {
            try (BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(file))) {
                Bitmap bitmap = BitmapFactory.decodeStream(bufferedInputStream);
                contentImage.setImageBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void findViews() {
        backButton = findViewById(R.id.iv_back);
        contentImage = findViewById(R.id.iv_content);

        copySaveView = findViewById(R.id.tv_copy_save);
        continuePhotoText = findViewById(R.id.tv_continue_photo);
        screenStatusText = findViewById(R.id.tv_screen_status);
        scanStatusIcon = findViewById(R.id.iv_scan_status);

        collapsingToolbar = findViewById(R.id.collapsing_toolbar_layout);
        appBarLayout = findViewById(R.id.app_bar_layout);
        viewPager = findViewById(R.id.vp2);
        indicatorView = findViewById(R.id.indicator_view);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentImage.getLayoutParams();
        // The header height keeps a 132:376 ratio to the screen width; for example, a 1080 px wide
        // screen gives 1080 × 132 / 376 = 379.15, cast down to 379 px.
        layoutParams.height = (int) (ScreenUtils.getScreenWidth() * 132.0f / 376.0f);
        contentImage.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
        // For example, a 63 px status bar plus 14 dp at density 3 (42 px) puts the back icon 105
        // px from the top.
        layoutParams2.topMargin = BarUtils.getStatusBarHeight() + SizeUtils.dp2px(14.0f);
        backButton.setLayoutParams(layoutParams2);

        collapsingToolbar.setMinimumHeight(BarUtils.getStatusBarHeight());
        copySaveView.setVisibility(showSaveFunction ? View.VISIBLE : View.GONE);
    }

    public boolean enabledFlag = false;

    private void bindClicks() {
        QfqFunctionUtil.setClickEvent(backButton, () -> {
            onBackClick();
        });

        QfqFunctionUtil.setClickEvent(copySaveView, () -> {
            onCopySaveClick();
        });

        QfqFunctionUtil.setClickEvent(continuePhotoText, () -> {
            onContinuePhotoClick();
        });

        QfqFunctionUtil.setClickEvent(scanStatusIcon, () -> {
            toggleAppBar();
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Only the fully expanded or collapsed states update the label and icon, so the
                // text always names the action the next toggle will perform.
                if (state == State.EXPANDED || state == State.COLLAPSED) {
                    appBarState = state;
                    if (appBarState == State.EXPANDED) {
                        screenStatusText.setText(getResources().getString(R.string.pub_identify_full_screen));
                        scanStatusIcon.setImageResource(R.drawable.pub_identify_4_full_screen_icon);
                    } else {
                        screenStatusText.setText(getResources().getString(R.string.pub_identify_half_screen));
                        scanStatusIcon.setImageResource(R.drawable.pub_identify_4_close_icon_2);
                    }
                }
            }

            @Override
            public void onOffsetUpdated(AppBarLayout appBarLayout, int verticalOffset) {
            }
        });

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The indicator exposes its index as a field, so invalidate is needed to redraw
                // the highlighted dot.
                indicatorView.currentIndex = position;
                indicatorView.invalidate();
            }
        });

        QfqFunctionUtil.setClickEvent(contentImage, () -> {
            openPhotoView();
        });
    }

    /**
     * Builds a fresh adapter on each call and adds one page per item, each given the type, the
     * item and the color string. A null or empty list gives zero pages, and the indicator receives
     * that count through refreshVisibility.
     */
    private void bindResults(String colorResult, List<IdentifyItem> list) {
        pagerAdapter = new FragmentListAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        if (list != null) {
            for (IdentifyItem item : list) {
                pagerAdapter.addFragment(IdentifyResultFragment.newInstance(identifyType, item, colorResult));
            }
        }
        indicatorView.pageCount = pagerAdapter.getItemCount();
        indicatorView.refreshVisibility();
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        viewPager.setCurrentItem(0);
    }

    private void onCopySaveClick() {
        handleSaveRequest();
    }

    private void onContinuePhotoClick() {
        startIdentifyAgain();
    }

    /**
     * The identification is started before finish, so the new flow launches from this still-live
     * activity.
     */
    private void startIdentifyAgain() {
        IdentifyManager.getInstance().startIdentify(this, identifyType);
        finish();
    }

    private void onBackClick() {
        startIdentifyAgain();
    }

    private void toggleAppBar() {
        // Uses the last settled state, so a tap while the bar is mid-scroll toggles relative to
        // where it last rested.
        if (appBarState == AppBarStateListener.State.EXPANDED) {
            appBarLayout.setExpanded(false);
        } else {
            appBarLayout.setExpanded(true);
        }
    }

    // 拷贝图片到临时目录
    private void copyImageToTmp() {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                try {
                    // The path is built inside the background task and stored in the field that
                    // buildAndSaveRecord later reads. A null external files dir throws here, the
                    // catch handles it, and the task returns null, which counts as failure.
                    tmpImagePath = getApplicationContext().getExternalFilesDir(null).getAbsolutePath() + "/tmpImg/" + System.currentTimeMillis() + ".jpg";
                    if (!FileUtils.copy(FileHelper.getPicFile(getApplicationContext()), new File(tmpImagePath))) {
                        return null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
                return tmpImagePath;
            }

            @Override
            public void onSuccess(String result) {
                // A null or empty path means the copy failed, so saving is cleared and a failure
                // toast is shown; otherwise the database step begins on the main thread.
                if (!StringUtils.isEmpty(result)) {
                    buildAndSaveRecord();
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.pub_identify_save_fail));
                    saving = false;
                }
            }
        });
    }

    private void buildAndSaveRecord() {
        LogoBean record = new LogoBean();
        record.setType(identifyType);
        // The title is today's date, for example "2024-03-05" style yyyy-MM-dd text, and the color
        // field receives the temporary image path.
        record.setTitle(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd"));
        record.setColor(tmpImagePath);
        String description = null;

        List<IdentifyItem> children = null;
        // The children are chosen from the field that init filled for the current type. An empty
        // or null result list leaves children null, so only the main record is stored.
        if (identifyType == 3) {
            if (fruitResult != null && fruitResult.getResult() != null && fruitResult.getResult().size() > 0) {
                children = fruitResult.getResult();
            }
        } else if (identifyType == 4) {
            if (plantResult != null && plantResult.getResult() != null && plantResult.getResult().size() > 0) {
                children = plantResult.getResult();
            }
        } else if (identifyType == 5) {
            if (animalResult != null && animalResult.getResult() != null && animalResult.getResult().size() > 0) {
                children = animalResult.getResult();
            }
        } else if (identifyType == 6) {
            if (carResult != null && carResult.getResult() != null && carResult.getResult().size() > 0) {
                children = carResult.getResult();
                description = carResult.getColor_result();
            }
        }
        saveRecordAsync(record, children, description);
    }

    private void saveRecordAsync(LogoBean record, List<IdentifyItem> children, String description) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Long>() {
            @Override
            public Long doInBackground() {
                // Returns -1 when there is no record or main DAO; onSuccess treats any value not
                // above zero as failure.
                long logoId = -1;
                try {
                    if (record == null
                            || HistoryManager.getInstance().getMainDao() == null) {
                        return logoId;
                    }
                    // The id returned by the main insert is written into each child's update time
                    // field, which ties every TemplateBean to this record.
                    logoId = HistoryManager.getInstance().getMainDao().insertOrReplace(record);
                    // Because the catch below only prints, an exception while inserting a child
                    // still returns the id from the main insert.
                    if (children != null && children.size() > 0) {
                        for (IdentifyItem child : children) {
                            TemplateBean template = new TemplateBean();
                            template.setUpdateTime(logoId);
                            // Each field is copied only when it is non-empty, so null or blank
                            // item values leave the template's defaults in place.
                            if (!StringUtils.isEmpty(description)) {
                                template.setDescription(description);
                            }
                            if (!StringUtils.isEmpty(child.getName())) {
                                template.setAuthor(child.getName());
                            }
                            if (!StringUtils.isEmpty(child.getYear())) {
                                template.setTag(child.getYear());
                            }
                            template.setPrice(child.getScore());
                            if (child.getBaike_info() != null) {
                                if (!StringUtils.isEmpty(child.getBaike_info().getBaike_url())) {
                                    template.setCategory(child.getBaike_info().getBaike_url());
                                }
                                if (!StringUtils.isEmpty(child.getBaike_info().getImage_url())) {
                                    template.setName(child.getBaike_info().getImage_url());
                                }
                                if (!StringUtils.isEmpty(child.getBaike_info().getDescription())) {
                                    template.setThumbUrl(child.getBaike_info().getDescription());
                                }
                            }
                            HistoryManager.getInstance().getPageDao().insertOrReplace(template);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return logoId;
            }

            @Override
            public void onSuccess(Long logoId) {
                // Both branches clear saving; only a positive id marks the screen as saved and
                // opens the success screen.
                if (logoId != null && logoId > 0) {
                    saving = false;
                    saved = true;
                    ToastUtils.showShort(getResources().getString(R.string.pub_identify_save_success));
                    openSavedDialog();
                } else {
                    saving = false;
                    ToastUtils.showShort(getResources().getString(R.string.pub_identify_save_fail));
                }
            }
        });
    }

    /**
     * Request code 100 here matches the branch in onActivityResult where result code 101 starts a
     * save.
     */
    private void openSaveDialog(int saveOrCopy) {
        Intent intent = new Intent(this, IdentifySaveDialogActivity.class);
        intent.putExtra("SAVE_OR_COPY_KEY", saveOrCopy);
        intent.putExtra("IDENTIFY_TYPE", identifyType);
        startActivityForResult(intent, 100);
    }

    private void openSavedDialog() {
        Intent intent = new Intent(this, IdentifySaveSuccessActivity.class);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 101 for request 100 reruns handleSaveRequest, so the saved and saving guards
        // still apply.
        if (requestCode == 100) {
            if (resultCode == 101) {
                // 保存
                handleSaveRequest();
            }
        } else if (requestCode == 3000) {
            // For request code 3000 the permission is checked again; if it is still missing,
            // saving is cleared so that a later tap can retry.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (PermissionUtils.isGranted("android.permission.READ_MEDIA_IMAGES")) {
                    copyImageToTmp();
                } else {
                    saving = false;
                }
            } else {
                if (PermissionUtils.isGranted("STORAGE")) {
                    copyImageToTmp();
                } else {
                    saving = false;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sets IdentifyManager's enabledLive to true whenever this screen is destroyed, whichever
        // path closed it.
        IdentifyManager.getInstance().enabledLive.setValue(true);
    }

    private void openPhotoView() {
        Intent intent = new Intent(this, PhotoViewActivity.class);
        intent.putExtra("filePath", FileHelper.getPicFile(this).getAbsolutePath());
        startActivity(intent);
    }

    private void handleSaveRequest() {
        // When already saved, only a toast is shown; when a save is in progress, nothing happens.
        // The flag is set before the permission check so that taps made while a dialog is open are
        // ignored.
        if (saved) {
            ToastUtils.showShort(getResources().getString(R.string.pub_identify_saved));
        } else if (!saving) {
            saving = true;
            requestStoragePermission();
        }
    }

    private void requestStoragePermission() {
        String[] permissions = null;
        // Android 13 and later use the media images permission instead of the storage group.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{"android.permission.READ_MEDIA_IMAGES"};
        } else {
            permissions = PermissionConstants.getPermissions("STORAGE");
        }
        if (permissions != null && permissions.length > 0) {
            // With the permission already granted, the copy starts at once; otherwise the
            // explanation dialog decides whether the copy goes ahead.
            if (PermissionUtils.isGranted(permissions)) {
                copyImageToTmp();
            } else {
                showAlbumPermissionDialog();
            }
        }
    }

    private void showAlbumPermissionDialog() {
        // The dialog and its listener are created once and reused on later save attempts.
        if (albumPermissionDialog == null) {
            albumPermissionDialog = new StoragePermissionDialog();
            albumPermissionDialog.setResultListener(new DialogCallback() {
                @Override
                public void onResult(boolean success) {
                    // A declined dialog ends the save attempt with a failure toast and clears
                    // saving.
                    if (success) {
                        copyImageToTmp();
                    } else {
                        saving = false;
                        ToastUtils.showShort(getResources().getString(R.string.pub_identify_save_fail));
                    }
                }
            });
        }
        // Showing only when the manager is alive and the dialog is not already added prevents a
        // duplicate show or a show after teardown.
        if (!getSupportFragmentManager().isDestroyed() && !albumPermissionDialog.isAdded()) {
            albumPermissionDialog.show(getSupportFragmentManager(), "albumPermissionTips");
        }
    }

    private void maybeShowSlideTip() {
        boolean shown = false;
        // The tip only makes sense with more than one page; a null adapter, which happens when no
        // cached result was found, skips it.
        if (pagerAdapter != null && pagerAdapter.getItemCount() > 1) {
            shown = MMKV.defaultMMKV().decodeBool("showSlideTip", false);
            if (!shown) {
                if (slideTipDialog == null) {
                    slideTipDialog = new ResultSlideTipDialog();
                }
                if (!getSupportFragmentManager().isDestroyed() && !slideTipDialog.isAdded()) {
                    slideTipDialog.show(getSupportFragmentManager(), "slideTips");
                    // The flag is stored only after the dialog is actually shown, so a skipped
                    // show leaves the tip pending for a later visit.
                    MMKV.defaultMMKV().encode("showSlideTip", true);
                }
            }
        }
    }
}
