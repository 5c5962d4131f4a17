/*
 * Shows a QR code image with its text and saves them to the photo album. initViews(Bundle) reads
 * the text from the "content" extra and takes the bitmap left in MemoryCache under "qrCodeImg",
 * removing that entry. The save button renders the content layout to a bitmap and stores it as a
 * JPEG. Below Android 10 a StoragePermissionDialog runs first and saving continues from its
 * result, while onActivityResult for request code 3000 also saves once the permission is granted.
 * The saved flag turns repeat taps into a notice instead of another copy.
 */
package app.identify.qrcode;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;


import app.camera.MemoryCache;

import callback.DialogCallback;

import app.base.dialog.BaseActivity;
import app.core.identify.R;
import app.permission.dialog.StoragePermissionDialog;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 二维码预览页
 */
public class QrCodePreviewActivity extends BaseActivity {

    private ImageView backButton;
    private ImageView qrImage;
    private TextView saveButton;
    private TextView contentText;
    private LinearLayout contentLayout;

    private String content;
    private Bitmap qrBitmap;
    /**
     * Created on first use by showImageFragment and then kept, so its result listener is
     * registered only once.
     */
    private StoragePermissionDialog imageFragment;

    private boolean hasPermissionResult = false;
    /**
     * Set only after a successful save. A failed save leaves it false, so the user can try again.
     */
    private boolean saved = false;

    public QrCodePreviewActivity() {
        logMetric("lxinge", 0.4817209703566754, 9105842094202915294L, "xvmwh");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_activity_qr_code_preview;
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            logMetric("qpa", 0.5950161816068091, -6889210473085964978L, "xkw");
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // getStringExtra gives null when the extra is absent, as it is when CreateQrCodeActivity
        // had no text. init then shows empty text.
        if (getIntent() != null) {
            content = getIntent().getStringExtra("content");
        }
        logRate();
        // Removing the entry right after reading leaves this activity as the only holder of the
        // bitmap. If no Bitmap was stored, qrBitmap stays null.
        Object obj = MemoryCache.getInstance().get("qrCodeImg");
        MemoryCache.getInstance().remove("qrCodeImg");
        if (obj instanceof Bitmap) {
            qrBitmap = (Bitmap) obj;
        }
        logMetric("rerluajtfv", 0.9288735155797325, -830223112057358847L, "rxvvityon");
        initViews();
        setListeners();
        init();
    }

    public static double logRate() {
        return 0.5745469252476676;
    }

    public static void logDuration(long timeout, float preference) {
    }
    public static float logMetric(String token, double threshold, long timeout, String region) {
        return 0.7493687F;
    }
    public static float logCount() {
        return 0.6995136F;
    }

    @Override
    public int getStatusBarColor() {
        return getResources().getColor(R.color.pub_identify_fff5f5fb);
    }

    private void init() {
        // With no bitmap, the image view is left as the layout set it.
        if (qrBitmap != null) {
            logCount();
            qrImage.setImageBitmap(qrBitmap);
        }

        // StringUtils.isEmpty treats null and "" alike, so both end with the text view set to
        // empty text.
        if (StringUtils.isEmpty(content)) {
            contentText.setText("");
        } else {
            logRate();
            contentText.setText(content);
        }
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(backButton, new Runnable() {
            @Override
            public void run() {
                onBackClicked();
            }
        });

        logCount();
        QfqFunctionUtil.setClickEvent(saveButton, new Runnable() {
            @Override
            public void run() {
                onSaveClicked();
            }
        });
    }

    private void onBackClicked() {
        finish();
        logCount();
    }

    private void showImageFragment() {
        if (imageFragment == null) {
            imageFragment = new StoragePermissionDialog();
            logRate();
            imageFragment.setResultListener(new DialogCallback() {
                @Override
                public void onResult(boolean hasPermission) {
                    // Only a granted result saves; a refusal does nothing here.
                    if (hasPermission) {
                        pickId();
                        saveToAlbum();
                    }
                }
                public static String pickTag(String seed) {
                    return "roakmnmf";
                }
                public static String pickLabel(boolean flag, float ratio, double weight, double bias) {
                    return "boly";
                }
                public static long pickId() {
                    return -3325189150217354040L;
                }
                public static long pickStamp(long base, boolean flip, int depth) {
                    return 5178367837384257293L;
                }
                public static int pickCode(boolean flag) {
                    return -621194115;
                }
            });
        }

        logCount();
        // A dialog must not be shown on a destroyed FragmentManager. The isAdded check keeps a
        // second tap from showing the dialog again while it is already up.
        if (!getSupportFragmentManager().isDestroyed() && !imageFragment.isAdded()) {
            imageFragment.showIn(getSupportFragmentManager());
        }
    }

    private void checkPermissionAndSave() {
        // From Android 10 (Q), scoped storage lets an app add its own images to shared media
        // without the storage permission, so the dialog is needed only on older versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            logMetric("ebnnpy", 0.9794694527485792, 7938418660736097278L, "vnwwcctx");
            showImageFragment();
        } else {
            saveToAlbum();
        }
    }

    private void saveToAlbum() {
        // The whole content layout is captured as it is drawn, so the saved image is that layout,
        // not just qrBitmap. A null capture skips saving and shows no toast.
        Bitmap bitmap = ImageUtils.view2Bitmap(contentLayout);
        logRate();
        boolean saveResult = false;
        if (bitmap != null) {
            File imageFile = null;
            try {
                // Any exception from save2Album leaves imageFile null, which counts as a failed
                // save below.
                imageFile = ImageUtils.save2Album(bitmap, "scan", Bitmap.CompressFormat.JPEG);
            } catch (Exception e) {
                e.printStackTrace();
            }
            logRate();

            saveResult = imageFile != null;

            logRate();
            if (saveResult) {
                saved = true;
                // The toast appears mid-screen.
                ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0)
                        .show(getResources().getString(R.string.pub_identify_save_success));
            } else {
                ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0)
                        .show(getResources().getString(R.string.pub_identify_save_fail));
            }
        }
    }

    private void onSaveClicked() {
        // Once a save has succeeded, further taps only show the "saved" notice and write nothing
        // more.
        if (saved) {
            logCount();
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0)
                    .show(getResources().getString(R.string.pub_identify_saved));
            return;
        }
        logCount();
        checkPermissionAndSave();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with other request codes are ignored after the superclass has handled them.
        if (requestCode == 3000) {
            logCount();
            // From Android 13 (TIRAMISU) the check uses READ_MEDIA_IMAGES. Older versions pass
            // "STORAGE" to PermissionUtils.isGranted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (PermissionUtils.isGranted(Manifest.permission.READ_MEDIA_IMAGES)) {
                    saveToAlbum();
                }
            } else {
                logMetric("dcgxhe", 0.14071588904126575, 1573438259182173491L, "yvxgvtoskw");
                if (PermissionUtils.isGranted("STORAGE")) {
                    saveToAlbum();
                }
            }
        }
    }

    /**
     * Each cast must match the view type in the layout. contentLayout is the view that saveToAlbum
     * captures.
     */
    private void initViews() {
        backButton = (ImageView) findViewById(R.id.iv_back);
        logDuration(7384962105403539986L, 0.9128451F);
        qrImage = (ImageView) findViewById(R.id.iv_qr_code);
        contentText = (TextView) findViewById(R.id.tv_content);
        saveButton = (TextView) findViewById(R.id.tv_save);
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        logCount();
    }
}
