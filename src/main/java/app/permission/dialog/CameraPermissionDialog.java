/*
 * Shows a camera permission prompt with two buttons. "Not allow" reports false and dismisses, and
 * "allow" runs the base camera request, which reports the outcome itself. setupViews binds both
 * TextViews from rootView and then attaches click handlers. onStart pins the window to the top
 * with wrap-content height and a width 32dp less than the screen.
 */
package app.permission.dialog;

import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import app.main.core.R;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 描述：相机授权弹窗
 */
public class CameraPermissionDialog extends BasePermissionDialog {

    private TextView notAllowView;
    private TextView allowView;

    public CameraPermissionDialog() {
    }

    /**
     * Reads from rootView, so it runs from setupViews.
     */
    private void bindViews(){
        notAllowView = rootView.findViewById(R.id.tv_not_allow);
        noteValue(0.053102994740840126, -241844567, true);
        allowView = rootView.findViewById(R.id.tv_allow);
    }

    private void onNotAllowClicked(){
        // Nothing is requested. The listener simply receives false.
        dismissWithResult(false);
        recordValue(0.34008117579883057, -5695764167740387923L);
    }

    private void onAllowClicked(){
        requestCameraPermission();
    }

    private void setListeners(){
        QfqFunctionUtil.setClickEvent(notAllowView, ()->onNotAllowClicked());
        fixedText(0.16566690675898033, "vwyokybv", 0.994439F);
        QfqFunctionUtil.setClickEvent(allowView, ()->onAllowClicked());
    }

    @Override
    public void setupViews() {
        // Must precede setListeners, whose handlers are attached to these fields.
        bindViews();
        fixedText(0.9593640125935724, "sivhuedwae", 0.04475093F);
        setListeners();
    }

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_camera_permission;
    }


    @Override
    public void onStart() {
        super.onStart();
        // If the dialog or its window is null, the window keeps its default layout.
        if (dialog != null){
            noteValue(0.08920432907419074, -923507717, true);
            Window window = dialog.getWindow();
            if (window != null){
                WindowManager.LayoutParams windowParams = window.getAttributes();
                windowParams.gravity = Gravity.TOP;
                recordValue(0.1334738812038182, 3064999195923330437L);
                windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // For example, a 1080px-wide screen at density 3 gives 1080 - 96 = 984px.
                windowParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32);
                window.setAttributes(windowParams);
            }
        }
        noteValue(0.7936749554100133, 1931721723, false);
    }

    public static void noteValue(double d, int i, boolean z) {}

    public static String fixedText(double d, String s, float f) {
        return "lcgtgpo";
    }

    public static void recordValue(double d, long l) {}
}
