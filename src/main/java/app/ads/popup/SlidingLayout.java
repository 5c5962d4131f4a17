/*
 * Lets the user drag this layout's parent to the right, then animates the parent either off to the
 * right or back to where it started. onInterceptTouchEvent claims mostly horizontal moves, and
 * onTouchEvent scrolls the parent with scrollBy while tracking velocity. On release, one of three
 * Scroller-based settle methods starts, and computeScroll applies the scroller's position to the
 * parent frame by frame. The listener is called once a slide-out finishes. The parent and the
 * width are captured in onLayout, so touch handling relies on a layout pass having run first.
 */
package app.ads.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import codec.StringDecoder;

/**
 * 侧滑面板布局
 */
public class SlidingLayout extends RelativeLayout {

    /**
     * Raw screen X of the previous move, used to get the per-event delta passed to scrollBy.
     */
    private int lastX;
    private int downX;
    private int downY;
    private int touchSlop; // 移动距离大于此值，才认为是要移动
    private boolean isDragging; // 是否拖动了viewGroup
    private boolean isOpen; // 面板是否正在关闭或打开
    /**
     * Id of the first pointer, read at the down event and used to query velocity on release.
     */
    private int pointerId; // 多点触摸手指ID
    /**
     * Minimum rightward release speed, in pixels per second because velocity is computed over
     * 1000ms, that slides out regardless of distance.
     */
    private final int flingVelocity = 300; // 滑动的速度
    private int maxFlingVelocity; // 最大Fling速度

    private VelocityTracker velocityTracker; // 用户滑动速度监视器

    /**
     * Compared with raw screen X in pixels. Gestures that start to the right of it are left to the
     * normal view handling.
     */
    private final int edgeThreshold = 800; // 按下拖动时的X最大值,大于此值时，事件交由子view处理

    /**
     * Width of this layout, taken in onLayout and used as the full slide distance.
     */
    private int contentWidth;
    /**
     * The parent view; it is the view actually scrolled, and this layout moves along with it.
     */
    private ViewGroup contentView;
    private Scroller scroller;

    private int absVelocity;

    private SlidingListener slidingListener;

    public SlidingLayout(Context context) {
        this(context, null);
    }

    public SlidingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScroller(context);
    }

    private void initScroller(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        scroller = new Scroller(context);
        maxFlingVelocity = ViewConfiguration.get(context).getMaximumFlingVelocity();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int rawX = (int) ev.getRawX();
                int rawY = (int) ev.getRawY();
                if (downX > edgeThreshold) { // 按下位置大于某一个值，屏蔽事件
                    break;
                }
                int disX = Math.abs(rawX - downX);
                int disY = Math.abs(rawY - downY);
                // Claims only a clearly horizontal move: beyond touchSlop in X while still under
                // it in Y. With a slop of 16, a move 30px across and 5px down is claimed, but one
                // 30px across and 20px down is not.
                if (disX > touchSlop && disY < touchSlop) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // downX was recorded by onInterceptTouchEvent at this gesture's down event.
        if (downX > edgeThreshold) { // 按下位置大于某一个值，屏蔽事件
            return super.onTouchEvent(event);
        }
        obtainVelocityTracker(event);

        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                pointerId = event.getPointerId(0);
                break;
            case MotionEvent.ACTION_MOVE:
                int rawX = (int) event.getRawX();
                // Negative for a rightward move, so scrollBy(diffX) lowers scrollX and shifts the
                // parent's content to the right.
                int diffX = lastX - rawX;
                lastX = rawX;
                if (Math.abs(rawX - downX) > touchSlop && Math.abs((int) event.getRawY() - downY) < touchSlop) {
                    isDragging = true;
                }
                // The parent scrolls only while the finger is right of the point where it went
                // down. Moving left of that point leaves the parent where it is.
                if (rawX - downX >= 0) {
                    if (!isDragging) {
                        break;
                    }
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    contentView.scrollBy(diffX, 0);
                }
                break;
            case MotionEvent.ACTION_UP:
                isDragging = false;
                // 向右快速滑动
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float xVelocity = velocityTracker.getXVelocity(pointerId);
                absVelocity = (int) Math.abs(xVelocity);
                // A fast rightward release slides out however far the content has moved so far.
                if (absVelocity > flingVelocity && xVelocity > 0) {
                    // 滑动到另一个界面
                    animateSlideOut();
                } else {
                    // Otherwise position decides. At scrollX −500 of a 1000 width the slide
                    // completes; anything less than half snaps back.
                    if (contentView.getScrollX() <= -contentWidth / 2) {
                        // 滑动到另一个界面
                        settleToEnd();
                    } else {
                        // 弹回起初
                        settleToStart();
                    }
                }
                // 回收
                releaseTracker();
                break;
            default:
                break;
        }
        // Always consumes the event so the rest of the gesture keeps arriving here.
        return true;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            // Refreshed only on layout passes where the bounds changed; the cast assumes the
            // parent is a ViewGroup.
            contentView = (ViewGroup) getParent();
            contentWidth = getWidth();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + contentWidth;
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Scroller also returns true on the step that reaches the end and marks itself finished,
        // so the check below fires once per completed slide.
        if (scroller.computeScrollOffset()) { // true表示滚动还未结束
            contentView.scrollTo(scroller.getCurrX(), scroller.getCurrY()); // 滑动到指定的位置
            postInvalidate();
            if (scroller.isFinished()) { // 滑动完成
                // isOpen is true only after settleToEnd or animateSlideOut, so sliding back to the
                // start sends no notification.
                if (slidingListener != null && isOpen) {
                    slidingListener.onSlideFinished();
                }
            }
        }
    }

    private void obtainVelocityTracker(MotionEvent event) { // 开启跟踪滑动速度
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    private void releaseTracker() { // 释放速度跟踪器
        if (velocityTracker != null) {
            // The tracker is cleared and returned to the pool; the next touch obtains a new one
            // through obtainVelocityTracker.
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    // 滑动到另一个界面
    private void settleToEnd() {
        // Scrolls to −contentWidth + 1, one pixel short of the full width, at one millisecond per
        // pixel. For example, width 1000 and scrollX −600 give diffX 400, a scroll of −399 over
        // 400ms.
        int diffX = contentWidth + contentView.getScrollX();
        if (scroller != null) {
            // 不用setScrollX的原因：此方法滑动过程是立即到位
            scroller.startScroll(contentView.getScrollX(), 0, -diffX + 1, 0, Math.abs(diffX));
            postInvalidate();
        }
        isOpen = true;
    }

    private void settleToStart() {
        // Scrolls back to 0 at one millisecond per pixel, e.g. from scrollX −300 it takes 300ms.
        int diffX = contentView.getScrollX();
        if (scroller != null) {
            scroller.startScroll(contentView.getScrollX(), 0, -diffX, 0, Math.abs(diffX));
            postInvalidate();
        }
        isOpen = false;
    }

    private void animateSlideOut() {
        // Same end point as settleToEnd but with a fixed 200ms duration, so a flick finishes
        // quickly whatever distance is left.
        int diffX = contentWidth + contentView.getScrollX();
        if (scroller != null) {
            scroller.startScroll(contentView.getScrollX(), 0, -diffX + 1, 0, 200);
            postInvalidate();
        }
        isOpen = true;
    }

    public void setOnSlidingListener(SlidingListener slidingListener) {
        this.slidingListener = slidingListener;
    }

    public interface SlidingListener {
        void onSlideFinished();
    }
}
