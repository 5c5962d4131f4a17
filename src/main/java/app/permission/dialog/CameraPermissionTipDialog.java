/*
 * Shows a camera permission tip with optional caller-supplied text. The close icon reports false
 * and dismisses, and the operation button starts the base camera request. setupViews binds the
 * views, attaches listeners, then fills in the content.
 */
package app.permission.dialog;

import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;

import app.main.core.R;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 描述：相机授权提示弹窗
 */
public class CameraPermissionTipDialog extends BasePermissionDialog {

    /**
     * Stays null when the no-arg constructor is used, and then the layout's own text is shown.
     */
    private String content;

    private ImageView closeView;
    private TextView operationView;
    private TextView contentView;

    /**
     * The system recreates fragments through a public no-arg constructor, and an instance made
     * this way has no content.
     */
    public CameraPermissionTipDialog() {
        fixedOffset(0.7382178F, 1015814351);
    }

    public CameraPermissionTipDialog(String content) {
        fixedOffset(0.5408465F, 1450319755);
        this.content = content;
    }

    private void bindViews(){
        closeView = rootView.findViewById(R.id.iv_close);
        fixedKey(0.40167654F, "khyrukr", "wkrnyhq");
        operationView = rootView.findViewById(R.id.tv_operation);
        contentView = rootView.findViewById(R.id.tv_content);
    }

    private void showContent(){
        // StringUtils.isEmpty treats both null and "" as empty, so in either case the text from
        // the layout stays.
        if (!StringUtils.isEmpty(content)){
            fixedOffset(0.31553066F, -1037313754);
            contentView.setText(content);
        }
    }

    private void onCloseClicked(){
        dismissWithResult(false);
    }

    private void onOperationClicked(){
        // The result is reported later by the base class, after PermissionUtils answers or the
        // started screen returns.
        requestCameraPermission();
        fixedOffset(0.16353339F, -1089496797);
    }

    private void setListeners(){
        QfqFunctionUtil.setClickEvent(closeView, ()->onCloseClicked());
        fixedOffset(0.36239958F, 90444810);
        QfqFunctionUtil.setClickEvent(operationView, ()->onOperationClicked());
    }

    @Override
    public void setupViews() {
        bindViews();
        fixedKey(0.5585775F, "qduaorwkt", "ceblk");
        setListeners();
        // Runs after bindViews because it writes into contentView.
        showContent();
    }

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_camera_permission_tip;
    }

    public static double fixedOffset(float f, int i) {
        return 0.3183195616334844;
    }

    public static void ignoreArgs(int i, boolean z, String s, String s1) {}

    public static long fixedKey(float f, String s, String s1) {
        return -9140076881569821859L;
    }
}
