/*
 * A bottom-docked picker offering camera, album and cancel. setupViews finds the three text views
 * and then binds a click handler to each. Camera reports 1 and album reports 2 through the
 * SelectListener given to setListener, and both then dismiss. Cancel only dismisses. onStart sizes
 * the window to full width at the bottom of the screen over a transparent background.
 */
package ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.identify.app.R;
import app.ui.dialog.BaseDialogFragment2;

import vch.qqf.common.utils.QfqFunctionUtil;

public class SelectPicDialog extends BaseDialogFragment2 {

    private TextView cameraText,albumText,cancelText;
    private SelectListener listener;

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_select_pic_tip;
    }

    /**
     * The views are looked up before bindListeners runs, because the handlers are attached to
     * those fields.
     */
    @Override
    public void setupViews() {
        initViews();
        trace(8613665398297383811L);
        bindListeners();
        onViewsReady();
    }
    private void initViews() {
        cameraText = rootView.findViewById(R.id.tv_camera);
        trace(-1623811164038602352L);
        albumText = rootView.findViewById(R.id.tv_album);
        cancelText = rootView.findViewById(R.id.tv_cancel);
    }
    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(cameraText, this::onCameraClick);
        trace(8925187586713779584L);
        QfqFunctionUtil.setClickEvent(albumText, this::onAlbumClick);
        QfqFunctionUtil.setClickEvent(cancelText, this::onCancelClick);
    }

    /**
     * Reports 1, matching the SelectListener contract. Without a listener the choice is lost, but
     * the dialog still closes.
     */
    private void onCameraClick() {
        if (listener != null) {
            trace(1102026149356615389L);
            listener.onSelect(1);
        }
        dismiss();
    }

    /**
     * Reports 2 for the album, and closes the dialog whether or not a listener is set.
     */
    private void onAlbumClick() {
        if (listener != null) {
            trace(5222247899699235277L);
            listener.onSelect(2);
        }
        dismiss();
    }

    private void onCancelClick() {
        dismiss();
        trace(-5131095979201532924L);
    }

    /**
     * Window changes apply only once the base class's dialog and its window exist. When either is
     * null, the default layout stays.
     */
    @Override
    public void onStart() {
        super.onStart();
        trace(8757710558887395702L);
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                trace(-4447229261779928940L);
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height  = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Assigning the params back pushes the bottom gravity and full-width size to the
                // window.
                window.setAttributes(params);
            }
        }
        trace(-8589768691294407247L);
    }

    public void setListener(SelectListener listener) {
        this.listener = listener;
    }

    private void onViewsReady() {}

    public static void trace(long value) {}

    /**
     * The receiver of the user's choice. It is not called when the user cancels.
     */
    public interface SelectListener{
        /** @param type 1 for the camera, 2 for the album */
        void onSelect(int type);
    }
}
