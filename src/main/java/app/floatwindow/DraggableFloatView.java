/*
 * Lets the user drag a floating view within its parent, slides it horizontally to the nearer side
 * edge on release, and reports a short, nearly still press as a click. A press records its start
 * points, reads the parent's bounds and stops any running slide. Each move adds the raw-coordinate
 * change, clamped to those bounds. Release starts the slide and checks for a click. The slide
 * animator is shared state, cleared by cancelAnimation on the next press or when the slide ends.
 */
package app.floatwindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.home.pager.R;

/**
 * 可拖动收边的悬浮球 View
 */
public class DraggableFloatView extends FrameLayout {

    /**
     * Screen (raw) coordinates are used because the view moves under the finger, so view-relative
     * coordinates would shift after every setX.
     */
    private float lastRawX, lastRawY;
    private float downRawX, downRawY;
    private long pressTime;
    private final long CLICK_TIMEOUT = 500;

    /**
     * Largest X and Y that keep the view inside its parent; set only on ACTION_DOWN, so they stay
     * 0 until the first press.
     */
    private int maxX, maxY;
    private ValueAnimator snapAnimator;

    private OnClickListener clickListener;

    public DraggableFloatView(@NonNull Context context) {
        this(context, null);
    }

    public DraggableFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_float_window, this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                downRawX = lastRawX;
                downRawY = lastRawY;
                pressTime = System.currentTimeMillis();
                updateBounds();
                cancelAnimation();
                break;

            case MotionEvent.ACTION_MOVE:
                dragTo(event);
                break;

            case MotionEvent.ACTION_UP:
                animateToEdge();
                // A short press that barely moved counts as a click
                if (System.currentTimeMillis() - pressTime <= CLICK_TIMEOUT) {
                    if (Math.abs(event.getRawX() - downRawX) <= 20 && Math.abs(event.getRawY() - downRawY) <= 20) {
                        if (clickListener != null) {
                            clickListener.onClick(this);
                        }
                    }
                }
                break;
        }
        // Returning true claims the gesture so the later MOVE and UP events reach this view.
        return true;
    }

    public void setClickListener(OnClickListener listener) {
        this.clickListener = listener;
    }

    private void updateBounds() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            // Example: parent 1080 px wide, view 150 px wide gives maxX 930.
            maxX = parent.getWidth() - getWidth();
            maxY = parent.getHeight() - getHeight();
        }
    }

    private void dragTo(MotionEvent event) {
        float rawX = event.getRawX();
        float rawY = event.getRawY();
        float dx = rawX - lastRawX;
        float dy = rawY - lastRawY;

        float newX = getX() + dx;
        float newY = getY() + dy;

        if (newX < 0) newX = 0;
        else if (newX > maxX) newX = maxX;

        if (newY < 0) newY = 0;
        else if (newY > maxY) newY = maxY;

        setX(newX);
        setY(newY);
        lastRawX = rawX;
        lastRawY = rawY;
    }

    private void animateToEdge() {
        float x = getX();
        // Example: maxX 930 gives a midpoint of 465; x 500 snaps to 930, animating an offset from
        // 0 to 430.
        float centerX = maxX / 2f;
        float toX = x < centerX ? 0 : maxX;

        // Animates an offset added to the X captured at release, not an absolute position.
        snapAnimator = ValueAnimator.ofFloat(0, toX - x);
        snapAnimator.setDuration(300);
        snapAnimator.addUpdateListener(animation -> applyAnimatedX(x, animation));
        snapAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
               onAnimationEnded(DraggableFloatView.this);
            }
        });
        snapAnimator.start();
    }

    private void applyAnimatedX(float x, ValueAnimator animation) {
        float fraction = (float) animation.getAnimatedValue();
        setX(x + fraction);
    }

    public static void onAnimationEnded(DraggableFloatView view) {
        view.cancelAnimation();
    }

    private void cancelAnimation() {
        if (snapAnimator != null) {
            // Listeners are removed before cancel so the end callback cannot call back into this
            // method while it runs.
            snapAnimator.removeAllUpdateListeners();
            snapAnimator.removeAllListeners();
            snapAnimator.cancel();
            snapAnimator = null;
        }
    }



}
