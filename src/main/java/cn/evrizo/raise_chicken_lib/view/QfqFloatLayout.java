/*
 * Moves this layout across a rectangle in straight diagonal legs, bouncing between the rectangle's
 * left and right edges and turning vertically at its top and bottom. hide() places the view, at a
 * random spot or at the right edge, through show(), waiting for a global layout first if no range
 * is set yet. startAnimation() runs one leg, and its end listener starts the next leg unless
 * dismissed is set. dismiss(), detaching, non-visible states and a bound lifecycle stop, pause or
 * resume the animator. The hiding flag keeps hide() from re-entering through setVisibility().
 */
package cn.evrizo.raise_chicken_lib.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Random;

/**
 * 浮动布局，置于界面顶部
 * 自身负责位置位移，由parent裁剪到parent区域内
 */
public class QfqFloatLayout extends RelativeLayout {

    /**
     * Used both for each leg's angle and for the random start position.
     */
    private final Random random = new Random();

    /**
     * Empty until setMovingRange() or ensureMovingRange() fills it; its values are compared
     * directly with getX() and getY().
     */
    private final Rect movingRange; // 移动范围

    /**
     * Horizontal endpoints of the current leg, set by computeEndPosition() before each animator is
     * built.
     */
    private int startX, endX;

    private int startY;

    /**
     * Angle in degrees; vertical travel is horizontal travel divided by tan(angle), so 30 gives
     * about 1.73 px per px and 69 about 0.38.
     */
    private int angle = 60; // 移动的坡度

    /**
     * True means the current leg moves left; it only changes when x lands exactly on an edge.
     */
    private boolean atRightEdge; // 是否在右侧边缘

    private long maxDuration = 5 * 1000; // 移动的时间上限

    private ValueAnimator animator;

    /**
     * Flipped by the update listener on reaching the bottom or top of the range.
     */
    private boolean movingUp; // 标记是否向上移动

    private LifecycleObserver lifecycleObserver;

    private Lifecycle boundLifecycle;

    private boolean dismissed; // 是否已经消失

    public QfqFloatLayout(@NonNull Context context) {
        this(context, null);
    }

    public QfqFloatLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QfqFloatLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public QfqFloatLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.movingRange = new Rect();
        // 设置Z轴为最上方
        setTranslationZ(10);
    }

    /**
     * 设置移动的最大时间
     */
    public void setMaxDuration(long duration) {
        this.maxDuration = duration;
    }

    /**
     * 设置移动的区域
     */
    public void setMovingRange(Rect rect) {
        // A null or empty rect is ignored, so an empty range later falls back to the parent's
        // visible rect.
        if (rect != null && !rect.isEmpty()) {
            movingRange.set(rect);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Setting dismissed stops the end listener from starting another leg on a detached view.
        dismiss();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // VISIBLE clears dismissed and restarts from the right edge; when show() itself sets
        // VISIBLE, the hiding flag makes that nested hide() return at once.
        if (visibility != View.VISIBLE) {
            dismiss();
        } else {
            dismissed = false;
            hide(false);
        }
    }

    /**
     * 消失
     */
    public void dismiss() {
        // Set before cancel(), because cancel() triggers onAnimationEnd, which reads this flag to
        // clear hiding instead of looping.
        dismissed = true;
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * 绑定生命周期
     */
    public void bindLifecycle(Lifecycle lifecycle) {
        if (lifecycle != null) {
            // The old observer is removed from the lifecycle it was added to before switching to
            // the new one.
            if (lifecycleObserver != null) {
                boundLifecycle.removeObserver(lifecycleObserver);
                lifecycleObserver = null;
            }
            boundLifecycle = lifecycle;
            lifecycle.addObserver(lifecycleObserver = (LifecycleEventObserver) this::onLifecycleEvent);
        }
    }

    private void onLifecycleEvent(LifecycleOwner owner, Lifecycle.Event event) {
        // Only resume and pause matter; other events are ignored.
        if (Lifecycle.Event.ON_RESUME == event) {
            resumeAnimation();
        } else if (Lifecycle.Event.ON_PAUSE == event) {
            pauseAnimation();
        }
    }

    /**
     * 恢复动画
     */
    public void resumeAnimation() {
        if (animator != null && animator.isPaused()) {
            animator.resume();
        }
    }

    /**
     * 暂停动画
     */
    public void pauseAnimation() {
        if (animator != null && !animator.isPaused()) {
            animator.pause();
        }
    }

    /**
     * 检查是否在动画移动中
     */
    public boolean isAnimating() {
        // A paused animator still reports isRunning(), so the pause check is needed.
        return animator != null && animator.isRunning() && !animator.isPaused();
    }

    private boolean hiding;

    /**
     * 开始浮动，invisible 为 true 时先隐藏并放到随机位置
     */
    public void hide(boolean invisible) {
        // Blocks re-entry. hide() calls setVisibility(), which can call hide() again. The flag is
        // cleared when a leg ends after dismiss(), or when there is no range to move in.
        if (hiding) {
            return;
        }
        // Cleared so that a restart after dismiss() keeps looping.
        hiding = true;
        dismissed = false;
        if (invisible) {
            setVisibility(View.INVISIBLE);
        }
        // 显示到父容器的范围内
        if (movingRange.isEmpty()) {
            // 等待布局完成后再计算移动范围
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed first so that show() runs once per hide() call rather than on every
                    // later layout.
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    show(invisible);
                }
            });
        } else {
            show(invisible);
        }
    }

    private void show(boolean invisible) {
        ensureMovingRange();
        if (invisible) {
            setRandomPosition();
        } else {
            snapToRightEdge();
        }
        setVisibility(View.VISIBLE);
        // 开始动画
        startAnimation();
    }


    /**
     * 计算移动的范围
     */
    private void ensureMovingRange() {
        // Requires the view to be attached to a ViewGroup parent.
        if (movingRange.isEmpty()) {
            ((ViewGroup) getParent()).getLocalVisibleRect(movingRange);
        }
    }

    /**
     * 重新计算结束位置
     */
    private void computeEndPosition() {
        int width = getWidth();
        float x = getX();
        // Exact float comparison: a view stopped mid-range keeps its previous direction. With a
        // range of 0–1080 and a width of 200, x = 880 sets atRightEdge, so endX = 0.
        if (x == movingRange.left) {
            atRightEdge = false;
        }
        if (x == movingRange.right - width) {
            atRightEdge = true;
        }
        startX = (int) x;
        if (atRightEdge) {
            endX = movingRange.left;
        } else {
            // 目标：parent.right = x + width
            endX = movingRange.right - width;
        }
    }

    /**
     * 重新设置最右侧
     */
    private void snapToRightEdge() {
        int width = getWidth();
        int height = getHeight();
        int maxX = movingRange.right - width;
        int maxY = movingRange.bottom - height;
        if (maxX > 0) {
            setX(maxX);
        }
        // The vertical reset uses 0, not movingRange.top.
        if (maxY > 0) {
            setY(0);
        }
    }

    /**
     * 开始动画，从当前位置出发
     */
    private void startAnimation() {
        if (movingRange.width() <= 0 || movingRange.height() <= 0) {
            // Cleared so that a later hide() can try again once a range exists.
            hiding = false;
            return;
        }
        // 取消原来的过程
        if (animator != null) {
            // Listeners are removed before cancel(), so the old leg's end listener cannot start a
            // second chain.
            animator.removeAllListeners();
            if (animator.isRunning()) {
                animator.cancel();
            }
            animator = null;
        }

        startY = (int) getY();
        // Gives 30 to 69 degrees, a new value for each leg.
        angle = 30 + random.nextInt(40);
        computeEndPosition();
        animator = ObjectAnimator.ofInt(startX, endX);
        final int totalX = Math.abs(startX - endX);

        // Comes to 6 ms per pixel: 880 px gives 880 / 0.05 * 0.3 = 5280 ms.
        animator.setDuration((long) (totalX / 0.05 * 0.3));

        animator.setInterpolator(new LinearInterpolator()); // 匀速移动
        animator.addUpdateListener(animation -> {
            final int x = (int) animation.getAnimatedValue();
            int offsetX = totalX;
            setX(x);
            // 按坡度由水平位移计算竖直位移
            if (atRightEdge) {
                // Distance travelled toward the left.
                offsetX = startX - x;
            } else {
                offsetX = x - startX;
            }
            // With angle 45 (tan = 1) and offsetX 100, y becomes startY ± 100.
            int y = (int) (movingUp
                    ? startY - offsetX / Math.tan(Math.toRadians(angle))
                    : startY + offsetX / Math.tan(Math.toRadians(angle)));
            setY(y);
            // 到底部时上移
            if (!movingUp && y >= movingRange.bottom - getHeight()) {
                movingUp = true;
                animator.cancel();
            }
            // 到顶部时下移
            if (movingUp && y <= movingRange.top) {
                movingUp = false;
                animator.cancel();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // After dismiss(), hiding is released so that hide() works again. Otherwise the
                // next leg starts at once.
                if (dismissed) {
                    setHiding(QfqFloatLayout.this, false);
                } else {
                    runMoveCycle(QfqFloatLayout.this);
                }
            }
        });

        animator.start();
    }

    public static void runMoveCycle(QfqFloatLayout qfqFloatLayout) {
        qfqFloatLayout.startAnimation();
    }

    /**
     * 是否需要关闭浮窗
     */
    public static boolean isDismissed(QfqFloatLayout qfqFloatLayout) {
        return qfqFloatLayout.dismissed;
    }

    public static boolean setHiding(QfqFloatLayout qfqFloatLayout, boolean hiding) {
        return qfqFloatLayout.hiding = hiding;
    }

    public static void showLayout(QfqFloatLayout qfqFloatLayout, boolean invisible) {
        qfqFloatLayout.show(invisible);
    }

    /**
     * 在限制的范围内重新设置位置
     */
    private void setRandomPosition() {
        int width = getWidth();
        int height = getHeight();
        int maxX = movingRange.right;
        int maxY = movingRange.bottom - height;
        int x;
        // Guards nextInt(), which rejects a bound of zero or less. x is in [left, right - width -
        // 1].
        if (maxX - width > movingRange.left) {
            // x is in [left, right - width - 1]. For example, left 0, right 1080 and width
            // 200 give 0 to 879.
            x = movingRange.left + random.nextInt((maxX - width - movingRange.left));
            setX(x);
        }
        int y;
        if (maxY > movingRange.top) {
            // y is in [top, bottom - height - 1]; the guard above keeps the bound positive.
            y = movingRange.top + random.nextInt((maxY - movingRange.top));
            setY(y);
        }
    }

}
