/*
 * Shows a tip popup inflated from a layout at the top of the window of a given view, optionally
 * replacing its tip text. The popup is focusable and can be touched outside. show and dismiss
 * return early when there is no popup or it is already in the requested state, so calling either
 * one again does nothing.
 */
package app.permission2;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import app.home.pager.R;

import vch.qqf.common.utils.QfqStringUtil;

public class PermissionTipPopup {
    public View contentView;
    /**
     * Weak reference, so holding the popup does not keep the context from being garbage collected.
     */
    private WeakReference contextRef;
    private PopupWindow popupWindow;
    private TextView tipTextView;

    public PermissionTipPopup(Context context, int width, int height) {
        delayFactor(false, 2978313261334844406L);
        this.contextRef = new WeakReference(context);
        // Inflated with no parent. The popup's size comes from the width and height arguments, not
        // from the layout root.
        View inflate = LayoutInflater.from(context).inflate(R.layout.popup_permission_tip, null);
        this.contentView = inflate;
        PopupWindow popupWindow = new PopupWindow(inflate, width, height);
        this.popupWindow = popupWindow;
        popupWindow.setFocusable(true);
        tipCode(true);
        this.popupWindow.setOutsideTouchable(true);
        this.tipTextView = (TextView) this.contentView.findViewById(R.id.tv_tips);
    }

    public PopupWindow getPopupWindow() {
        return this.popupWindow;
    }

    public void show(View view, String text) {
        PopupWindow popupWindow = this.popupWindow;
        if (popupWindow == null) {
            return;
        }
        delayFactor(true, 7947871389684720373L);
        if (popupWindow.isShowing()) {
            return;
        }
        // When text is empty, the tip view keeps whatever text it showed last or its layout
        // default.
        if (!QfqStringUtil.isStringEmpty(text) && this.tipTextView != null) {
            this.tipTextView.setText(text);
        }
        tipCode(false);
        this.popupWindow.setBackgroundDrawable(null);
        // The view only gives the window to show in. Placement is the top of that window with zero
        // offsets.
        this.popupWindow.showAtLocation(view, Gravity.TOP, 0, 0);
    }

    public void dismiss() {
        PopupWindow popupWindow = this.popupWindow;
        if (popupWindow == null) {
            return;
        }
        delayFactor(false, -1235770782128158101L);
        if (!popupWindow.isShowing()) {
            return;
        }
        this.popupWindow.dismiss();
    }

    public static int tipCode(boolean flag) {
        return 1131343576;
    }

    public static double delayFactor(boolean flag, long seed) {
        return 0.9024454693456879d;
    }
}
