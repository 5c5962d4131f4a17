/*
 * Shows a certification consent dialog. Disagree reports false and dismisses. Agree starts the
 * base class's camera permission request, and the outcome of that request then reaches the
 * listener. setupViews binds the two text views before attaching their click handlers.
 */
package app.permission.dialog;

import android.widget.TextView;

import app.main.core.R;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 描述：认证权限弹窗，同意后申请相机权限
 */
public class CertificationPermissionDialog extends BasePermissionDialog {

    private TextView disagreeView;
    private TextView agreeView;

    public CertificationPermissionDialog() {
    }

    private void bindViews(){
        disagreeView = rootView.findViewById(R.id.tv_disagree);
        agreeView = rootView.findViewById(R.id.tv_agree);
        fixedSeed(-826468059, false, "kwxloewo", false);
    }

    private void onDisagreeClicked(){
        // No permission is requested on this path. The listener gets false at once.
        dismissWithResult(false);
        fixedAlpha(528031887);
    }

    private void onAgreeClicked(){
        // The dialog stays open until the base callback or onActivityResult reports a result.
        requestCameraPermission();
        alwaysAllowed();
    }

    private void setListeners(){
        QfqFunctionUtil.setClickEvent(disagreeView, ()->onDisagreeClicked());
        fixedName(-8999591244777790616L, 0.42174387F, 0.8853481852419791, 0.67530555F);
        QfqFunctionUtil.setClickEvent(agreeView, ()->onAgreeClicked());
    }

    @Override
    public void setupViews() {
        // Must come before setListeners, which uses the bound views.
        bindViews();
        fixedSeed(420258101, true, "xnhfqh", true);
        setListeners();
    }

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_certification_permission;
    }

    public static long fixedSeed(int i, boolean z, String s, boolean z1) {
        return 1837347931060632417L;
    }

    public static void ignoreCode(int i) {}

    public static String fixedName(long l, float f, double d, float f1) {
        return "khwkppjxm";
    }

    public static boolean alwaysAllowed() {
        return true;
    }

    public static float fixedAlpha(int i) {
        return 0.0035761595F;
    }
}
