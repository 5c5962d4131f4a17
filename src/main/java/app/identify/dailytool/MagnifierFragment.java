/*
 * Shows a live camera preview behind a permission prompt. onCreateView finds the views, binds the
 * buttons and checks camera permission. When permission is missing, a listener is registered whose
 * result hides or shows the prompt text and, on grant, starts the preview. When it is already
 * granted, the prompt is hidden at once. The preview is released in onPause and restarted in
 * onResume only while the permission is held, so a granted fragment previews whenever it resumes.
 */
package app.identify.dailytool;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.PermissionUtils;


import app.identify.core.ui.camera.widget.CameraPreviewView;
import app.suite.identify.R;

import vch.qqf.common.utils.QfqFunctionUtil;

public class MagnifierFragment extends BaseMeasureFragment {
    private CameraPreviewView cameraView;
    private TextView authorizeText;
    private ImageView zoomOutButton;
    private ImageView zoomInButton;


    /**
     * When permission is already held this only hides the prompt; starting the preview in that
     * case is left to onResume.
     */
    private void checkCameraPermission() {
        if (!PermissionUtils.isGranted("CAMERA")) {
            addPermissionListener(this::setPermissionState);
        } else {
            authorizeText.setVisibility(View.GONE);
        }
    }

    private void findViews() {
        cameraView = findViewById(R.id.camera_view);
        zoomOutButton = findViewById(R.id.iv_zoom_out);
        zoomInButton = findViewById(R.id.iv_zoom_in);
        authorizeText = findViewById(R.id.tv_authorize);
    }

    public static MagnifierFragment newInstance(boolean hasBackButton) {
        Bundle args = new Bundle();
        MagnifierFragment fragment = new MagnifierFragment();
        fragment.setBackVisible(hasBackButton);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A denial leaves the prompt visible, so the user can tap it to run checkCameraPermission
     * again and register a new listener.
     */
    private void setPermissionState(boolean granted) {
        if (granted) {
            authorizeText.setVisibility(View.GONE);
            if (cameraView != null) {
                cameraView.startPreview();
            }
        } else {
            authorizeText.setVisibility(View.VISIBLE);
        }
    }

    private void onAuthorizeClick() {
        checkCameraPermission();
    }

    private void bindListeners() {
        zoomOutButton.setOnClickListener(this::onZoomOutClick);
        zoomInButton.setOnClickListener(this::onZoomInClick);
        QfqFunctionUtil.setClickEvent(authorizeText, this::onAuthorizeClick);
    }

    /**
     * Turns camera autofocus off. The paired in-button turns it on, and neither handler changes a
     * zoom level.
     */
    private void onZoomOutClick(View view) {
        if (cameraView != null) {
            cameraView.setAutoFocus(false);
        }
    }

    private void onZoomInClick(View view) {
        if (cameraView != null) {
            cameraView.setAutoFocus(true);
        }
    }

    private void refreshPermission() {
        checkCameraPermission();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_activity_magnifier;
    }

    @Override
    public void onCreateView(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        findViews();
        bindListeners();
        refreshPermission();
    }

    /**
     * Releasing on every pause pairs with onResume restarting the preview, so the camera is freed
     * while the fragment is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (cameraView != null) {
            cameraView.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (PermissionUtils.isGranted("CAMERA")) {
            if (cameraView != null) {
                cameraView.startPreview();
            }
        }
    }

    @Override
    public String getInstructionContent() {
        return getString(R.string.pub_identify_magnifier_instruction_content);
    }

    @Override
    public String getTitle() {
        return getString(R.string.pub_identify_magnifier);
    }
}
