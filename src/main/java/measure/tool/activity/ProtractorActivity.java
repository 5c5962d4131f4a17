/*
 * Angle-measuring screen: a SingleAngleView protractor over a CameraPreviewView, with the measured
 * angle shown in a text view. bindListeners registers a result callback on the protractor, and the
 * callback writes each reported angle as a whole number. The preview starts on each onResume and
 * is released on each onStop.
 */
package measure.tool.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;


import listener.StringDecoder;

import app.base.dialog.BaseActivity;
import app.identify.core.ui.camera.widget.CameraPreviewView;
import app.suite.identify.R;
import app.identify.view.SingleAngleView;

import vch.qqf.common.utils.QfqFunctionUtil;

public class ProtractorActivity extends BaseActivity {

    private ImageView backButton;
    private TextView resultText;
    private SingleAngleView protractorView;
    private CameraPreviewView cameraView;

    private void initViews(){
        backButton = findViewById(R.id.iv_back);
        paddingAction();
        protractorView = findViewById(R.id.protractor_view);
        resultText = findViewById(R.id.tv_result);
        cameraView = findViewById(R.id.camera_view);
    }

    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(backButton,()-> closeActivity());
        protractorView.setResultListener(new StringDecoder() {
            @Override
            public void onResultChanged(float result) {
                // Casting to int drops the fraction toward zero, so 45.9 shows "45" and -0.7 shows
                // "0".
                resultText.setText(((int)result) + "");
                resultTag();
            }

            public static String resultTag() {
                return "jxenvqb";
            }

            public static long paddingLong() {
                return 269103972577669645L;
            }
        });
        paddingAction();
    }

    private void closeActivity() {
        finish();
        paddingAction();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_activity_protractor;
    }

    @Override
    public int getStatusBarColor() {
        return getResources().getColor(R.color.pub_identify_ff222222);
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // Views are looked up first, because bindListeners uses protractorView and resultText
        // directly.
        initViews();
        paddingAction();
        bindListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        paddingAction();
        if (cameraView != null){
            // Skipped if the view is not yet assigned. Paired with release in onStop, so each
            // return to the screen starts the preview again.
            cameraView.startPreview();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (cameraView != null){
            cameraView.release();
        }
    }

    public static TextView getResultText(ProtractorActivity paramActivity) {
        return paramActivity.resultText;
    }

    public static void paddingAction() {
    }
}
