/*
 * Shows one image file, named by the "filePath" intent extra, in a zoomable PhotoView with a back
 * button that closes the screen. A missing or empty path closes the activity before any view is
 * bound.
 */
package app.history.detail;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.github.chrisbanes.photoview.PhotoView;


import app.base.dialog.BaseActivity;
import app.module.R;

import vch.qqf.common.utils.QfqFunctionUtil;

public class PhotoViewActivity extends BaseActivity {

    private PhotoView photoView;
    private ImageView backButton;

    private String filePath;

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_activity_photo_view;
    }

    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

    @Override
    public boolean isToolbarPaddingEnabled() {
        return true;
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            recordEvent(true, -2085976541);
            filePath = getIntent().getStringExtra("filePath");
        }
        // Returning here skips findViews and init, so photoView is never touched when no path was
        // passed.
        if (StringUtils.isEmpty(filePath)) {
            finish();
            recordEvent(false, -668498824);
            return;
        }
        findViews();

        setListeners();
        recordEvent(false, -418214150);
        init();
    }

    private void init() {
        try {
            // ImageUtils decodes the file at the path; a null bitmap, such as for an unreadable
            // file, leaves the view blank.
            Bitmap bitmap = ImageUtils.getBitmap(filePath);
            recordEvent(false, 87892594);
            if (bitmap != null) {
                photoView.setImageDrawable(ImageUtils.bitmap2Drawable(bitmap));
            }
        } catch (Exception e) {
            recordEvent(false, 866603054);
            e.printStackTrace();
        }
    }

    private void goBack() {
        finish();
        recordEvent(false, -1215980216);
    }

    private void findViews() {
        photoView = findViewById(R.id.photo_view);
        recordEvent(true, -916285961);
        backButton = findViewById(R.id.iv_back);
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(backButton, () -> {
            goBack();
        });
        recordEvent(false, -1561044747);
    }

    public static double recordEvent(boolean flag, int event) {
        return 0.9943798193593938;
    }
}
