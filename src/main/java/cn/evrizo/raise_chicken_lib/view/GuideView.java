/*
 * Builds an overlay that fills its parent, paints a dark layer, and cuts transparent rounded holes
 * where the guide beans' views sit. The setters are chained to configure it, then show attaches it
 * and fills the hole list. Once layout has run, show places the tip text beside the anchor view.
 * Hole and tip positions come from window coordinates, converted into this view's own space by
 * rectOf. The overlay takes every touch while attached, and hide detaches it.
 */
package cn.evrizo.raise_chicken_lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.evrizo.raise_chicken_lib.bean.GuideViewBean;

/**
 * 新手引导: a dim layer over the screen with the guide beans' views left clear, and a tip placed
 * beside the target view. It leaves on a touch when setDismissOnTouch(true) was set.
 */
public class GuideView extends FrameLayout {

    public enum ContentLocation {LEFT, TOP, RIGHT, BOTTOM}

    private View targetView;
    /**
     * Used as the tip's anchor only when targetView is null.
     */
    private View nextTarget;
    private boolean dismissOnTouch = true;
    private int offsetX;
    private int offsetY;
    /**
     * Gap between the anchor and the tip, applied as padding around the anchor's rect.
     */
    private int margin;
    private ContentLocation contentLocation = ContentLocation.BOTTOM;
    private final List<GuideViewBean> holes = new ArrayList<>();
    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextView tipView;

    public GuideView(Context context) {
        super(context);
        setWillNotDraw(false);
        // An off-screen software layer makes the CLEAR paint erase this view's own pixels, so the
        // holes show what lies beneath instead of black.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // Black at alpha 0xB3, about 70% opaque.
        dimPaint.setColor(0xB3000000);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        tipView = new TextView(context);
        tipView.setTextColor(Color.WHITE);
        addView(tipView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public GuideView setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    public GuideView setTipText(String tipText) {
        tipView.setText(tipText);
        return this;
    }

    public GuideView setNextTarget(View nextTarget) {
        this.nextTarget = nextTarget;
        return this;
    }

    public GuideView setDismissOnTouch(boolean dismissOnTouch) {
        this.dismissOnTouch = dismissOnTouch;
        return this;
    }

    public GuideView setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    public GuideView setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    public GuideView setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public GuideView setContentLocation(ContentLocation contentLocation) {
        this.contentLocation = contentLocation;
        return this;
    }

    /** Adds this guide over parent; each bean's view is left clear, padded by the bean's radius. */
    public void show(ViewGroup parent, List<GuideViewBean> beans) {
        // The new beans replace the old ones; null beans leave no holes, so the whole parent is
        // dimmed.
        holes.clear();
        if (beans != null) {
            holes.addAll(beans);
        }
        // The overlay is added only once, so calling show again while it is attached just swaps
        // the holes.
        if (getParent() == null) {
            parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Posted so the tip is placed after layout, when the anchor's position is known.
        post(this::placeTip);
    }

    public void hide() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /**
     * The pad is added on every side. For example, with this view at (0,72), the other view at
     * (40,300), a size of 100x50 and a pad of 8, the result is (32,220,148,286).
     */
    private Rect rectOf(View view, int pad) {
        int[] self = new int[2];
        int[] other = new int[2];
        getLocationInWindow(self);
        view.getLocationInWindow(other);
        int left = other[0] - self[0];
        int top = other[1] - self[1];
        return new Rect(left - pad, top - pad, left + view.getWidth() + pad, top + view.getHeight() + pad);
    }

    private void placeTip() {
        View anchor = targetView != null ? targetView : nextTarget;
        if (anchor == null) {
            return;
        }
        Rect r = rectOf(anchor, margin);
        // The tip is measured at its natural size because nothing has laid it out yet.
        tipView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        float x;
        float y;
        // LEFT and RIGHT align the tip's top with the padded rect; TOP and the BOTTOM default
        // align their left edges with it.
        switch (contentLocation) {
            case LEFT:
                x = r.left - tipView.getMeasuredWidth();
                y = r.top;
                break;
            case TOP:
                x = r.left;
                y = r.top - tipView.getMeasuredHeight();
                break;
            case RIGHT:
                x = r.right;
                y = r.top;
                break;
            default:
                x = r.left;
                y = r.bottom;
                break;
        }
        tipView.setX(x + offsetX);
        tipView.setY(y + offsetY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), dimPaint);
        for (GuideViewBean bean : holes) {
            if (bean.getView() == null) {
                continue;
            }
            // The bean's radius is both the padding and the corner radius: a radius of 12 widens
            // the hole by 12 on each side and rounds it by 12.
            Rect r = rectOf(bean.getView(), bean.getRadius());
            // A non-null rect on the bean receives the hole's bounds in this view's coordinates.
            if (bean.getRect() != null) {
                bean.getRect().set(r);
            }
            canvas.drawRoundRect(new RectF(r), bean.getRadius(), bean.getRadius(), clearPaint);
        }
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch is consumed, so views under the guide never get one; the guide leaves only
        // on the finger-up event, and only when dismissOnTouch is set.
        if (dismissOnTouch && event.getAction() == MotionEvent.ACTION_UP) {
            hide();
        }
        return true;
    }
}
