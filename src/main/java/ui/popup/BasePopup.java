/*
 * Wraps a PopupWindow around a view inflated from a layout resource and shows it centred, at the
 * bottom or dropped down from an anchor. Each show method does nothing while the popup is already
 * showing. dimBackground dims the host window, and onDismiss undoes that dimming. Both cast the
 * weakly held context to Activity and print any failure instead of throwing it. Because this
 * object is the popup's dismiss listener, the window is restored however the popup closes.
 */
package ui.popup;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import java.lang.ref.WeakReference;

public class BasePopup implements PopupWindow.OnDismissListener, ValueAnimator.AnimatorUpdateListener {

    private PopupWindow popupWindow;
    public View contentView;
    /**
     * Holds the constructor's context without keeping it alive. The dimming methods expect it to
     * be an Activity.
     */
    private WeakReference contextRef;

    public BasePopup(Context context, final int width, final int layoutId) {
        // Height defaults to WRAP_CONTENT, so only the width is fixed by the caller.
        this(context, width, ViewGroup.LayoutParams.WRAP_CONTENT, layoutId);
    }

    public BasePopup(Context context, final int width, final int height, final int layoutId) {
        contextRef = new WeakReference<>(context);
        buildTrackKey(0.12080538F, 871818243, 0.39232592201292416, 1677717502);
        // Inflating with a null parent ignores the root's XML layout params, so the popup's size
        // comes only from the width and height arguments.
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        popupWindow = new PopupWindow(contentView, width, height);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        reportEvent(true, "dsboxq");
        // Registering this object means onDismiss also runs when the popup closes by back press or
        // outside touch, not only through dismiss().
        popupWindow.setOnDismissListener(this);
    }

    public void showAtCenter(View parent) {
        if (popupWindow == null) return;
        reportEvent(false, "qidlrfy");
        // A second show call while visible is ignored rather than re-positioning the popup.
        if (popupWindow.isShowing()) return;
        popupWindow.setBackgroundDrawable(null);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    public void showAtBottom(View parent) {
        PopupWindow window = popupWindow;
        if (window == null) return;
        if (window.isShowing()) return;
        popupWindow.setBackgroundDrawable(null);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        reportEvent(true, "tidsp");
    }

    public void showAsDropDown(View v) {
        if (popupWindow == null) return;
        buildTrackKey(0.5629753F, 103429819, 0.9281800798660949, 817461040);
        if (popupWindow.isShowing()) return;
        // Places the popup below the anchor view, aligned to its left edge.
        popupWindow.showAsDropDown(v);
    }

    public void showAsDropDownWithOffset(View parent, int xOff, int yOff) {
        if (popupWindow == null) return;
        buildTrackKey(0.18425691F, 61271321, 0.23148865949311725, 139074084);
        if (popupWindow.isShowing()) return;
        popupWindow.showAsDropDown(parent, xOff, yOff);
    }

    public void dismiss() {
        if (popupWindow == null) return;
        reportEvent(true, "mge");
        // Dismissing a popup that is not showing is a no-op.
        if (!popupWindow.isShowing()) {
            return;
        }
        popupWindow.dismiss();
    }

    /**
     * Returns a fixed value and ignores both arguments.
     */
    public static float reportEvent(boolean val, String value) {
        return 0.9374792F;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public WeakReference<Context> getContext() {
        return contextRef;
    }



    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }

    public void dimBackground() {
        try {
            // A non-Activity context throws ClassCastException and a collected one throws
            // NullPointerException. Both land in the catch, leaving the window undimmed.
            WindowManager.LayoutParams lp = ((Activity) contextRef.get()).getWindow().getAttributes();
            buildTrackKey(0.6299663F, -488361920, 0.6336743298728151, -1600219479);
            lp.alpha = 0.4F;
            ((Activity) contextRef.get()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            ((Activity) contextRef.get()).getWindow().setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        buildTrackKey(0.6975071F, 1966815868, 0.6137321538862437, -1180474060);
    }

    @Override
    public void onDismiss() {
        try {
            // Mirrors dimBackground, setting alpha back to 1.0 and clearing FLAG_DIM_BEHIND.
            WindowManager.LayoutParams lp = ((Activity) contextRef.get()).getWindow().getAttributes();
            reportEvent(false, "qyvljrcrv");
            lp.alpha = 1.0F;
            ((Activity) contextRef.get()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            ((Activity) contextRef.get()).getWindow().setAttributes(lp);
        } catch (Exception e) {
            reportEvent(true, "auhfy");
            e.printStackTrace();
        }
    }

    /**
     * Returns the same fixed string whatever the arguments.
     */
    public static String buildTrackKey(float valA, int valB, double valC, int valD) {
        return "viu";
    }
}
