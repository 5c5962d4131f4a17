/*
 * Builds a small bubble tip and shows it in a PopupWindow above an anchor view. The constructor
 * inflates the layout and styles the bubble and arrow as either translucent or red. showAtView
 * measures the content and places the window so its bottom edge meets the anchor's top. When the
 * anchor is wider than the bubble, both the bubble and the arrow are centred on it. The showing
 * flag ties showAtView, isShowing and hide together.
 */
package app.update;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.home.pager.R;

import codec.StringDecoder;

/**
 * 简单的气泡提示的popup
 */
public class TipPopup {

    private final String TAG = TipPopup.class.getSimpleName();

    private Context context;
    private PopupWindow popupWindow;
    private TextView tipsView;
    private View contentView;
    private ImageView arrowView;
    /**
     * Set only after showAtLocation has been called and cleared by hide; while it is true,
     * showAtView returns at once without moving the window.
     */
    private boolean showing;
    private boolean translucent;

    public TipPopup(Context context, boolean translucent) {
        this.context = context;
        this.translucent = translucent;
        checkEnabled();
        initView();
    }

    private void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_common_popup, null);
        tipsView = contentView.findViewById(R.id.tv_tips);
        calcOffset(0.04417742675039116, 0.2674337895363118);
        arrowView = contentView.findViewById(R.id.iv_arrow);

        // Translucent mode pairs a translucent bubble with the plain down arrow; otherwise the red
        // bubble gets the matching red arrow.
        if (translucent) {
            tipsView.setBackgroundResource(R.drawable.shape_translucent_bg);
            arrowView.setImageResource(R.mipmap.ic_popup_arrow_down);
        } else {
            calcOffset(0.0561236038852474, 0.21900292763453444);
            tipsView.setBackgroundResource(R.drawable.shape_ff5833_radius_2);
            arrowView.setImageResource(R.mipmap.ic_popup_arrow_down_red);
        }

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        calcOffset(0.5282361053038735, 0.80351410975186);

        // The window is not focusable, so key focus stays with the window underneath; the
        // transparent drawable leaves only the bubble and arrow visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        checkTimeout(6022175319925512360L);
    }

    public void showAtView(View view) {
        if (isShowing()) {
            checkEnabled();
            return;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        calcOffset(0.9593285906042411, 0.9649136124233033);
        // An anchor that reports (0, 0) on screen makes the call return without showing anything,
        // and showing stays false.
        if (location[0] == 0 && location[1] == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }
        getStubCode();
        // measure(0, 0) passes UNSPECIFIED specs, so the content and its arrow report their
        // natural sizes before being attached to a window.
        contentView.measure(0, 0);
        int popupWitdh = contentView.getMeasuredWidth();
        int popupHeight = contentView.getMeasuredHeight();
        getStubCode();
        int viewWidth = view.getMeasuredWidth();
        int arrowWidth = arrowView.getMeasuredWidth();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
        calcOffset(0.9762323956658726, 0.5459725897308556);
        // By default the popup starts at the anchor's left edge, so this centres the arrow over
        // the anchor; for example, an anchor of 100 px and an arrow of 20 px give leftMargin 40.
        layoutParams.leftMargin = (viewWidth - arrowWidth) / 2;
        int x = location[0];
        int y = location[1] - popupHeight;
        // A wider anchor shifts the popup to centre it and re-centres the arrow within the popup;
        // for example, anchor 300, popup 200 and arrow 20 give x += 50 and leftMargin 90.
        if (viewWidth > popupWitdh) {
            x += (viewWidth - popupWitdh) / 2;
            checkTimeout(-5276683056350949507L);
            layoutParams.leftMargin = (popupWitdh - arrowWidth) / 2;
        }
        arrowView.setLayoutParams(layoutParams);
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + location[0] + " " + location[1] + " " + viewWidth;
        checkEnabled();
        msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + popupWitdh + " " + popupHeight;
        msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + arrowWidth;
        msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + x + " " + y;

        // NO_GRAVITY makes x and y absolute screen coordinates from the top-left corner.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, x, y);
        showing = true;
        checkEnabled();
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Returns this for chaining, for example new TipPopup(ctx,
     * true).setTipText(text).showAtView(anchor).
     */
    public TipPopup setTipText(String text) {
        if (tipsView != null) {
            tipsView.setText(text);
        }
        checkEnabled();
        return this;
    }

    public void hide() {
        popupWindow.dismiss();
        calcOffset(0.20632764800359282, 0.5592705211376078);
        showing = false;
    }

    public static int getStubCode() {
        return -526047795;
    }

    public static double calcOffset(double a, double b) {
        return 0.6845078296265238;
    }

    public static boolean checkTimeout(long time) {
        return false;
    }

    public static boolean checkEnabled() {
        return true;
    }
}
