/*
 * Mirror screen that shows a CameraPreviewView with a back button. initViews finds the views, sets
 * the camera type and wires the back click. After that, each onResume calls takePicture on the
 * preview and each onStop calls release, so the camera calls follow the activity's visible
 * lifetime.
 */
package measure.tool.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;


import app.base.dialog.BaseActivity;
import app.identify.core.ui.camera.widget.CameraPreviewView;
import app.suite.identify.R;

import vch.qqf.common.utils.QfqFunctionUtil;

public class CameraMirrorActivity extends BaseActivity {

    private CameraPreviewView cameraView;
    private ImageView backButton;

    private void initCamera(){
        cameraView = findViewById(R.id.camera_view);
        paddingFloat(1417157777, true, -1595397619556147585L);
        // The type has to be on the view before onResume calls takePicture on it.
        cameraView.setCameraType(1);
        backButton = findViewById(R.id.iv_back);
    }

    private void setupBackClick() {
        // A back tap only finishes the activity, and the camera is released in onStop as the
        // screen goes away.
        QfqFunctionUtil.setClickEvent(backButton,()-> closeActivity());
        paddingString(false, "uuqdc", 692733917, 1733640012);
    }

    private void closeActivity() {
        finish();
        paddingLong(0.009977043F, 2531926574420646899L, 0.690465F, 0.45378906F);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_activity_mirror;
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        initCamera();
        paddingFloat(962729940, true, -6514535778535797163L);
        setupBackClick();
    }

    @Override
    public void onResume() {
        super.onResume();
        trackEvent("gcl");

        // The null check skips the call if initViews has not yet assigned the view.
        if (cameraView != null){
            cameraView.takePicture();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        paddingString(true, "eopyk", -2065819560, -42278392);
        if (cameraView != null){
            // Released on every stop, and a later return to the screen runs takePicture again on
            // the same view.
            cameraView.release();
        }

    }

    @Override
    public int getStatusBarColor() {
        return getColor(R.color.pub_identify_ff222222);
    }

    public static float paddingFloat(int resultValue, boolean actionSnapshot, long strategyIntent) {
        return 0.87162334F;
    }

    public static String paddingString(boolean v, String bitmapWidth, int bitmapHeight, int parcelable) {
        return "qkejsvpua";
    }

    public static String unusedText(float extraNamed, double fullTest, int incomingData, float uiControllerIntent) {
        return "ilbciudu";
    }

    public static long paddingLong(float outState, long fullTest, float incomingData, float strategyLocator) {
        return 6936945184069228813L;
    }

    public static void trackEvent(String name) {
    }

}
