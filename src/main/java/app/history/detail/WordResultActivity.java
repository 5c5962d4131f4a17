/*
 * Shows the result of a text recognition. It reads a WordsResult from MemoryCache, joins its words
 * into one newline-separated string for WordResultFragment, and shows the captured picture from
 * FileHelper in a collapsing app bar. Copy-and-save puts the text on the clipboard and then runs a
 * storage permission check, either directly or through StoragePermissionDialog. With permission
 * granted, it copies the picture to a timestamped file on an IO thread and inserts a LogoBean
 * history record through HistoryManager in a second IO task. isBusy blocks overlapping saves,
 * isSaved blocks a repeat save, and leaving the page restarts identification with type 2.
 */
package app.history.detail;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;


import app.camera.FileHelper;
import app.camera.MemoryCache;

import callback.DialogCallback;

import app.identify.HistoryManager;
import app.identify.IdentifyManager;

import app.dao.LogoBean;

import app.base.dialog.BaseActivity;
import app.model.search.WordsResult;
import app.resources.R;
import app.guide.view.AppBarStateListener;
import app.identify.dialog.IdentifySaveSuccessActivity;
import app.identify.dialog.IdentifySaveDialogActivity;
import app.home.fragment.WordResultFragment;
import app.permission.dialog.StoragePermissionDialog;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 *文本识别结果
 */
public class WordResultActivity extends BaseActivity {
    /**
     * Set once in initViews from the cache. buildAndSaveRecord builds a record only while this is
     * non-null.
     */
    private WordsResult wordResult;
    /**
     * Written on the IO thread by copyImageToTemp, then stored in the record's color field by
     * buildAndSaveRecord.
     */
    private String imagePath;
    /**
     * Becomes true only after a successful database insert, so every later save tap just shows the
     * already-saved toast.
     */
    private boolean isSaved = false;
    /**
     * True from onSaveClick until a permission denial, a failed copy, or the end of the save task
     * resets it.
     */
    private boolean isBusy = false;
    private StoragePermissionDialog albumPermissionDialog;
    private ImageView scanStatusView, backView, contentImage;
    private AppBarLayout appBarLayout;
    private CollapsingToolbarLayout collapsingToolbar;
    private TextView copySaveView, screenStatusView, continuePhotoView;
    private FrameLayout container;
    /**
     * Holds only the last settled state, EXPANDED or COLLAPSED, and starts as EXPANDED, so the
     * first toggle tap collapses the bar.
     */
    private AppBarStateListener.State appBarState = AppBarStateListener.State.EXPANDED;
    /**
     * Stays null when the result has no words. copyResultText then does nothing, and the record
     * tag becomes the text "null" through the + "" concatenation.
     */
    private String resultText;
    private boolean isFromWidget;
    private Timer timer;
    private TimerTask timerTask;
    private WordResultFragment resultFragment;

    @Override
    public boolean isToolbarPaddingEnabled() {
        return false;
    }

    @Override
    public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_activity_identify_word_result;
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        Object result = MemoryCache.getInstance().get("IDENTIFY_WORD_DATA");
        if (!(result instanceof WordsResult)) {
            finish();
            return;
        }
        if (getIntent() != null) {
            isFromWidget = getIntent().getBooleanExtra("isFromWidget", false);
        }

        // Lets the content draw under the status bar with dark status icons; LIGHT_STATUS_BAR
        // needs API 23.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            final View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        }
        wordResult = (WordsResult) result;
        bindViews();
        setupListeners();
        init();
    }

    /**
     * Shows the captured picture if it exists and decodes; a missing or undecodable file leaves
     * the image empty without an error. It then builds the text and attaches the result fragment
     * to the container.
     */
    private void init() {
        File picFile = FileHelper.getPicFile(getApplicationContext());
        if (picFile.exists()) {
            try (BufferedInputStream in = new BufferedInputStream(new FileInputStream(picFile))) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    contentImage.setImageBitmap(bitmap);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (wordResult != null && wordResult.getWords_result() != null) {
            if (wordResult.getWords_result().size() > 0) {
                StringBuilder builder = new StringBuilder();
                for (WordsResult.WordSimple word : wordResult.getWords_result()) {
                    // Each word gets its own line, e.g. "Hello" and "World" give "Hello\nWorld\n",
                    // with a trailing newline.
                    builder.append(word.getWord() + "\n");
                }
                resultText = builder.toString();
            }
        }
        // Reuses an existing fragment instance rather than creating a second one.
        if (resultFragment == null) {
            resultFragment = WordResultFragment.newInstance(resultText);
        }
        FragmentUtils.add(getSupportFragmentManager(), resultFragment, container.getId());
    }

    private void bindViews() {
        backView = findViewById(R.id.iv_back);
        contentImage = findViewById(R.id.iv_content);

        copySaveView = findViewById(R.id.tv_copy_save);
        continuePhotoView = findViewById(R.id.tv_continue_photo);
        screenStatusView = findViewById(R.id.tv_screen_status);
        scanStatusView = findViewById(R.id.iv_scan_status);
        appBarLayout = findViewById(R.id.app_bar_layout);
        collapsingToolbar = findViewById(R.id.collapsing_toolbar_layout);
        container = findViewById(R.id.fl_container);
        // The window is laid out fullscreen, so the back button is pushed below the status bar
        // plus 4dp.
        int statusBarHeight = BarUtils.getStatusBarHeight();
        RelativeLayout.LayoutParams backViewLayoutParams = (RelativeLayout.LayoutParams) backView.getLayoutParams();
        backViewLayoutParams.topMargin = statusBarHeight + SizeUtils.dp2px(4);
        backView.setLayoutParams(backViewLayoutParams);
        RelativeLayout.LayoutParams contentImageLayoutParams = (RelativeLayout.LayoutParams) contentImage.getLayoutParams();
        // Keeps the image at a 132:376 aspect of screen width, e.g. 1080px wide gives 1080*132/376
        // = 379.15, truncated to 379px.
        contentImageLayoutParams.height = (int) (ScreenUtils.getScreenWidth() * 132f / 376f);
        contentImage.setLayoutParams(contentImageLayoutParams);
        // Keeps the collapsed toolbar at least as tall as the status bar so content never scrolls
        // under it.
        collapsingToolbar.setMinimumHeight(BarUtils.getStatusBarHeight());
    }

    private void setupListeners() {
        QfqFunctionUtil.setClickEvent(backView, this::onBackClick);
        QfqFunctionUtil.setClickEvent(copySaveView, this::onCopySaveClick);
        QfqFunctionUtil.setClickEvent(continuePhotoView, this::onContinuePhotoClick);
        QfqFunctionUtil.setClickEvent(scanStatusView, this::onScanStatusClick);
        appBarLayout.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Intermediate drag states are ignored; only settled states update the label, the
                // icon and appBarState.
                if (state == State.EXPANDED || state == State.COLLAPSED) {
                    appBarState = state;
                    if (appBarState == State.EXPANDED) {
                        screenStatusView.setText(getResources().getString(R.string.pub_identify_full_screen));
                        scanStatusView.setImageResource(R.drawable.pub_identify_4_full_screen_icon);
                    } else {
                        screenStatusView.setText(getResources().getString(R.string.pub_identify_half_screen));
                        scanStatusView.setImageResource(R.drawable.pub_identify_4_close_icon_2);
                    }
                }
            }

            @Override
            public void onOffsetUpdated(AppBarLayout appBarLayout, int offset) {
            }
        });
        // Tapping the picture opens a viewer on the same file that init decoded.
        QfqFunctionUtil.setClickEvent(contentImage, this::previewImage);
    }

    private void previewImage() {
        Intent intent = new Intent(this, PhotoViewActivity.class);
        intent.putExtra("filePath", FileHelper.getPicFile(this).getAbsolutePath());
        startActivity(intent);
    }

    private void onBackClick() {
        exitPage();
    }

    private void onContinuePhotoClick() {
        exitPage();
    }

    private void onCopySaveClick() {
        copyResultText();
        onSaveClick();
    }

    /**
     * Collapses or expands the bar depending on the last settled state recorded by the offset
     * listener.
     */
    private void onScanStatusClick() {
        if (appBarState == AppBarStateListener.State.EXPANDED) {
            appBarLayout.setExpanded(false);
        } else {
            appBarLayout.setExpanded(true);
        }
    }

    private void exitPage() {
        // Both the back button and the continue-photo button restart identification with type 2
        // before closing this page.
        IdentifyManager.getInstance().startIdentify(this, 2);
        finish();
    }

    private void onSaveClick() {
        // The saved check comes first, so a repeat tap shows a toast instead of being silently
        // dropped by the busy guard.
        if (isSaved) {
            ToastUtils.showShort(getResources().getString(R.string.pub_identify_saved));
            return;
        }
        if (isBusy) {
            return;
        }
        // Set before the permission check so that taps made while the dialog or the IO tasks are
        // pending are ignored.
        isBusy = true;
        checkStoragePermission();
    }

    /**
     * 复制文本到剪切板
     */
    private void copyResultText() {
        // A null or empty result copies nothing and shows no toast.
        if (!StringUtils.isEmpty(resultText)) {
            ClipboardUtils.copyText(resultText);
            ToastUtils.showShort(getResources().getString(R.string.pub_identify_copy_success));
        }
    }

    private void checkStoragePermission() {
        String[] permissions = null;
        // Android 13 and later ask only for READ_MEDIA_IMAGES; older versions use the storage
        // permission group from PermissionConstants.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            permissions = PermissionConstants.getPermissions(PermissionConstants.STORAGE);
        }
        if (permissions == null || permissions.length <= 0) {
            return;
        }
        if (PermissionUtils.isGranted(permissions)) {
            copyImageToTemp();
        } else {
            requestAlbumPermission();
        }
    }

    private void requestAlbumPermission() {
        // The dialog and its callback are created once and reused. The callback either continues
        // the save or reports failure and clears isBusy.
        if (albumPermissionDialog == null) {
            albumPermissionDialog = new StoragePermissionDialog();
            albumPermissionDialog.setResultListener(new DialogCallback() {
                @Override
                public void onResult(boolean success) {
                    if (success) {
                        copyImageToTemp();
                    } else {
                        ToastUtils.showShort(getResources().getString(R.string.pub_identify_save_fail));
                        isBusy = false;
                    }
                }
            });
        }
        // Shows the dialog only while the fragment manager is alive and the dialog is not already
        // added, so a second tap cannot add it twice.
        if (!getSupportFragmentManager().isDestroyed() && !albumPermissionDialog.isAdded()) {
            albumPermissionDialog.show(getSupportFragmentManager(), "albumPermission");
        }
    }

    private void copyImageToTemp() {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                try {
                    // The file name uses the current time in milliseconds, so each save writes a
                    // new file under tmpImg in the app's external files directory.
                    imagePath = getApplicationContext().getExternalFilesDir(null).getAbsolutePath()
                            + "/tmpImg/" + System.currentTimeMillis() + ".jpg";
                    File file = FileHelper.getPicFile(getApplicationContext());
                    if (!FileUtils.copy(file, new File(imagePath))) {
                        return null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
                return imagePath;
            }

            @Override
            public void onSuccess(String result) {
                // A null or empty path means the copy failed, so the save stops here and isBusy is
                // cleared.
                if (!StringUtils.isEmpty(result)) {
                    buildAndSaveRecord();
                } else {
                    isBusy = false;
                    ToastUtils.showShort(getResources().getString(R.string.pub_identify_save_fail));
                }
            }
        });
    }

    /**
     * Builds a record titled with today's date in yyyy-MM-dd, with type 2, the copied image path
     * in color and the recognized text in tag. A null wordResult passes null on, and
     * saveWordRecord then reports failure.
     */
    private void buildAndSaveRecord() {
        LogoBean record = null;
        if (wordResult != null) {
            record = new LogoBean();
            String title = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");
            record.setTitle(title);
            record.setColor(imagePath);
            record.setType(2);
            record.setTag(resultText + "");
        }
        saveWordRecord(record);
    }


    private void saveWordRecord(LogoBean logoBean) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() {
                try {
                    // A null record or a missing DAO counts as failure rather than throwing.
                    if (logoBean == null || HistoryManager.getInstance().getMainDao() == null) {
                        return false;
                    }
                    // insertOrReplace overwrites a row with the same key instead of failing on a
                    // duplicate.
                    HistoryManager.getInstance().getMainDao().insertOrReplace(logoBean);
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(Boolean result) {
                // On success the page marks itself saved and opens the save-success screen; in
                // either case isBusy is cleared below.
                if (result) {
                    isSaved = true;
                    openSavedRecords();
                    ToastUtils.showShort(getResources().getString(R.string.pub_identify_save_success));
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.pub_identify_save_fail));
                }
                isBusy = false;
            }
        });
    }

    private void openSavedRecords() {
        Intent intent = new Intent(this, IdentifySaveSuccessActivity.class);
        startActivity(intent);
    }

    private void openSaveOrCopyDialog(int saveOrCopy) {
        Intent intent = new Intent(this, IdentifySaveDialogActivity.class);
        intent.putExtra("SAVE_OR_COPY_KEY", saveOrCopy);
        intent.putExtra("IDENTIFY_TYPE", 2);
        // Request code 100 sends the dialog's answer to onActivityResult.
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 100, result 102 copies the text and result 101 starts the save flow.
        if (requestCode == 100) {
            if (resultCode == 102) {
                copyResultText();
            } else if (resultCode == 101) {
                onSaveClick();
            }
        } else if (requestCode == 3000) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (PermissionUtils.isGranted(Manifest.permission.READ_MEDIA_IMAGES)) {
                    copyImageToTemp();
                } else {
                    isBusy = false;
                }
            } else {
                if (PermissionUtils.isGranted(PermissionConstants.getPermissions(PermissionConstants.STORAGE))) {
                    copyImageToTemp();
                } else {
                    isBusy = false;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sets IdentifyManager's enabledLive back to true when this page is destroyed.
        IdentifyManager.getInstance().enabledLive.setValue(true);
        // Cancels any timer and task so they cannot fire after destruction, and clears the
        // references.
        try {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
