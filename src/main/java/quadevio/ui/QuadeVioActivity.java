package quadevio.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.identify.core.ui.camera.widget.CameraPreviewView;
import identify.loading.QuadeVioLoadingDialog;
import identify.tips.HandHelpTipDialog;
import identify.tips.XRayDialog;

import app.base.dialog.BaseActivity;
import app.module.identify.R;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * X-ray scan of the body part chosen in BodyPartSelectActivity: the camera preview with the part's help tip;
 * a scan shows the loading dialog, then ScanResultActivity with the same "bodyPart".
 */
public class QuadeVioActivity extends BaseActivity {
    private static final long SCAN_MILLIS = 2000;

    private String bodyPart;
    private QuadeVioLoadingDialog loadingDialog;
    private CameraPreviewView cameraView;

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_activity_quade_vio;
    }

    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        bodyPart = getIntent().getStringExtra("bodyPart");
        ImageView backButton = findViewById(R.id.iv_back);
        ImageView helpButton = findViewById(R.id.iv_help);
        TextView scanButton = findViewById(R.id.tv_scan);
        cameraView = findViewById(R.id.camera_view);
        QfqFunctionUtil.setClickEvent(backButton, this::finish);
        QfqFunctionUtil.setClickEvent(helpButton, this::showHelp);
        QfqFunctionUtil.setClickEvent(scanButton, this::scan);
        new XRayDialog().show(getSupportFragmentManager(), "xRay");
    }

    @Override
    public void onResume() {
        super.onResume();
        // As ProtractorActivity: the preview starts on every resume, since onStop released it.
        cameraView.startPreview();
    }

    @Override
    public void onStop() {
        super.onStop();
        cameraView.release();
    }

    private void showHelp() {
        new HandHelpTipDialog().showWithType(getSupportFragmentManager(), "handHelp", bodyPart);
    }

    private void scan() {
        if (loadingDialog != null && loadingDialog.isAdded()) {
            return;
        }
        loadingDialog = new QuadeVioLoadingDialog(getString(R.string.pub_identify_scanning));
        loadingDialog.show(getSupportFragmentManager(), "scanLoading");
        handler.postDelayed(this::showResult, SCAN_MILLIS);
    }

    private void showResult() {
        if (isDestroyedOrFinishing()) {
            return;
        }
        loadingDialog.dismiss();
        Intent intent = new Intent(this, ScanResultActivity.class);
        intent.putExtra("bodyPart", bodyPart);
        startActivity(intent);
        finish();
    }
}
