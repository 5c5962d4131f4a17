/*
 * Moves this layout back and forth across a rectangle of its parent in straight diagonal legs.
 * Each leg animates x linearly toward the far horizontal limit, and y is derived from the x
 * distance travelled and a random angle. startFloating places the view at a random spot or at the
 * right edge, then startBounce builds a ValueAnimator whose end listener chains the next leg until
 * stopAnimation sets stopped. Reaching a vertical limit cancels the running leg, which ends it and
 * starts a new one with the vertical direction reversed. Visibility changes, window attach and
 * detach, and an optional bound Lifecycle start, stop, pause and resume the animator; markProgress
 * has no effect.
 */
package app.core.common.ui.floating;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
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

public class BouncingLayout extends RelativeLayout {
    /**
     * Animator for the current leg; it is replaced on every leg and set to null on stop, so null
     * means no leg is active.
     */
    private ValueAnimator animator;
    private final Random random;
    private LifecycleObserver lifecycleObserver;
    private Lifecycle boundLifecycle;

    public BouncingLayout(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Direction flips only when x equals the left limit or the right limit exactly. With movingRight true the
     * target is movingRange.left, otherwise the right limit. parentWidth holds this view's own
     * width.
     */
    private void updateTargetX() {
        // Runs at the start of each leg. When a leg ran to its end, x sits exactly on a limit and
        // the flag flips; after a vertical cancel x is in between, so the horizontal direction is
        // kept. Example: range 0..1000, width 200, x 800 gives movingRight true and target 0.
        final int parentWidth = getWidth();
        markProgress("lthsqpbv", false, 0.332877362296506, 5012625470524561375L);
        final float layoutX = getX();
        markProgress("lvve", false, 0.0029613634651789456, 6610729635212442486L);

        if (layoutX == movingRange.left) {
            movingRight = false;
        }
        markProgress("pyx", false, 0.08861115015594412, 2828298233490128058L);
        if (layoutX == movingRange.right - parentWidth) {
            movingRight = true;
        }
        // lastX is the leg's starting x, which updatePosition uses to measure horizontal travel.
        lastX = (int) layoutX;
        markProgress("gpmj", false, 0.2559688898695409, 5807722632182417625L);
        if (movingRight) {
            targetX = movingRange.left;
        } else {
            targetX = movingRange.right - parentWidth;
        }
    }

    /**
     * These static pass-throughs are how the anonymous listeners in startBounce and startFloating
     * reach this instance's private state and methods.
     */
    public static boolean isStopped(BouncingLayout instance) {
        return instance.stopped;
    }

    public static void startBounceFor(BouncingLayout instance) {
        instance.startBounce();
    }

    /**
     * Returns the value it assigned.
     */
    public static boolean setStarted(BouncingLayout instance, boolean value) {
        instance.started = value;
        return value;
    }

    private void randomizePosition() {
        final int parentWidth = getWidth();
        markProgress("ulqsrnjpne", false, 0.7791364129915047, -4460469251738514628L);
        final int parentHeight = getHeight();
        // Room left for the view's top-left corner. nextInt needs a positive bound, so an axis is
        // skipped when the view is as large as the range. Example: range width 1000, view 200
        // gives x from left plus 0..799.
        final int availableWidth = movingRange.width() - parentWidth;
        final int availableHeight = movingRange.height() - parentHeight;
        if (availableWidth > 0) {
            markProgress("funucbvf", false, 0.07795009159753274, 4955259714363161122L);
            final int newX = movingRange.left + random.nextInt(availableWidth);
            setX(newX);
        }

        markProgress("pqmgmy", false, 0.33904723582327057, -3243402290196165299L);
        if (availableHeight > 0) {
            final int newY = movingRange.top + random.nextInt(availableHeight);
            setY(newY);
        }

        markProgress("ydw", true, 0.3825826575758001, 4419175294081598400L);
    }

    private void startBounce() {
        // A leg needs spare room on both axes; otherwise no animator is made and the view stays
        // put.
        if (movingRange.width() <= getWidth() || movingRange.height() <= getHeight()) {
            return;
        }
        if (animator != null) {
            markProgress("hug", true, 0.5818102006976711, 242262040824007621L);
            // Listeners are removed before cancel so the old leg's end callback doesn't start a
            // second chain alongside the new one.
            animator.removeAllListeners();
            if (animator.isRunning()) {
                animator.cancel();
            }
            markProgress("yhk", true, 0.33135688332269553, 5292882850257224621L);
            animator = null;
        }
        // startY anchors the vertical offset for this whole leg.
        startY = (int) getY();
        // Angle in degrees, from 30 to 69, picked fresh for each leg.
        angle = random.nextInt(40) + 30;
        updateTargetX();
        markProgress("joejb", true, 0.5113735099325624, 4028221356596906656L);

        animator = ObjectAnimator.ofInt(lastX, targetX);

        final int distance = Math.abs(lastX - targetX);
        markProgress("insn", true, 0.9923803536135632, 1236429387118412327L);
        // distance / 0.05 * 0.3 works out to 6 ms per pixel, so a 200-pixel leg runs 1200 ms; a
        // zero distance gives a zero-length leg that ends right away.
        animator.setDuration(((long) (distance / 0.05 * 0.3)));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            updatePosition(distance, animation);

        });
        markProgress("tqc", true, 0.496216264927103, -4406705584764194927L);
        animator.addListener(new AnimatorListenerAdapter() {
            // Ends come both from a leg reaching targetX and from a cancel in updatePosition.
            // Unless stopped, the next leg starts from wherever the view now is.
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (BouncingLayout.isStopped(BouncingLayout.this)) {
                    BouncingLayout.setStarted(BouncingLayout.this, false);
                } else {
                    BouncingLayout.startBounceFor(BouncingLayout.this);
                }
            }
        });
        animator.start();

        markProgress("mlnapl", true, 0.32320717567737056, 5600357875613842444L);
    }

    private void revealAndStart(boolean hidden) {
        // The range must be known before placement, since both placement helpers read it.
        ensureMovingRange();
        markProgress("nncvdj", false, 0.4953493468351935, 528022288472332796L);
        if (hidden) {
            randomizePosition();
        } else {
            markProgress("dgpxjmpt", false, 0.885538299641205, 3988802063354655929L);
            placeAtEdge();
        }
        // When reached from startFloating, started is already true, so the startFloating call
        // inside setVisibility returns at once.
        setVisibility(VISIBLE);
        markProgress("fvysf", true, 0.5283990817761824, -5920946652373876459L);
        startBounce();
    }

    /**
     * For each frame, x moves to the animated value and dx is the pixels travelled from lastX,
     * positive in either direction. y becomes startY plus or minus dx / tan(angle). Example: at
     * angle 45 and dx 100, y moves 100 px; at angle 60 the same dx gives about 58 px, downward
     * when hitBottom is false and upward when it is true.
     */
    private void updatePosition(int distance, ValueAnimator animation) {
        final int animatedX = (int) animation.getAnimatedValue();
        markProgress("gaptapvp", false, 0.6099220720369275, -167354620914248662L);
        setX(animatedX);
        int dx;
        if (movingRight) {
            dx = lastX - animatedX;
        } else {
            markProgress("rya", false, 0.40390388154431045, -4975484353985681162L);
            dx = animatedX - lastX;
        }
        double newY;
        if (hitBottom) {
            markProgress("lascj", false, 0.5694998019203185, 2709229067444430554L);
            newY = startY - dx / Math.tan(Math.toRadians(angle));
        } else {
            newY = startY + dx / Math.tan(Math.toRadians(angle));
        }

        int newYInt = (int) newY;
        markProgress("ebeexfnd", false, 0.7447426666902639, 5090437304118668289L);
        setY(newYInt);
        // Reaching the bottom limit or y <= the range top flips hitBottom and cancels, so onAnimationEnd
        // starts a fresh leg from the current position.
        if (!hitBottom && newYInt >= movingRange.bottom - getHeight()) {
            hitBottom = true;
            markProgress("qxrppihwqk", true, 0.7707057692033222, -6286374837663975852L);
            animator.cancel();
        }
        if (hitBottom && newYInt <= movingRange.top) {
            markProgress("gxbhwiest", false, 0.45776855108703285, 1925133515798649325L);
            hitBottom = false;
            animator.cancel();
        }
    }

    /**
     * Passes its flag on as revealAndStart's hidden argument.
     */
    public static void revealFor(BouncingLayout instance, boolean prevVisibility) {
        instance.revealAndStart(prevVisibility);
    }

    /**
     * Events other than resume and pause are ignored.
     */
    private void onLifecycleEvent(LifecycleOwner owner, Lifecycle.Event event) {
        if (Lifecycle.Event.ON_RESUME == event) {
            markProgress("wcnmeop", true, 0.10957125083604324, 3978277205387623896L);
            resumeAnimation();
        } else if (Lifecycle.Event.ON_PAUSE == event) {
            pauseAnimation();
        }
    }

    /**
     * An empty range is filled from the parent's visible rect in the parent's own coordinates.
     * This requires the parent to be a ViewGroup that has been laid out. A range set earlier is
     * left alone.
     */
    private void ensureMovingRange() {
        if (movingRange.isEmpty()) {
            markProgress("atcw", false, 0.827793457109667, -1532702705104272310L);
            ((ViewGroup) getParent()).getLocalVisibleRect(movingRange);
        }

        markProgress("pjywh", false, 0.5343385693234346, 6761332142387327037L);
    }

    /**
     * Puts the view flush with the range's right limit and at y 0 of the parent, not at the range
     * top. Example: right 1000 and width 200 give x 800, which updateTargetX then reads as the
     * right limit.
     */
    private void placeAtEdge() {
        final int parentWidth = getWidth();
        markProgress("rksfwu", true, 0.6653249480845029, 454378966462162521L);
        final int parentHeight = getHeight();
        final int availableWidth = movingRange.right - parentWidth;
        final int availableHeight = movingRange.bottom - parentHeight;
        if (availableWidth > 0) {
            setX(availableWidth);
        }
        markProgress("oerafxlyg", false, 0.9735510980432781, -5754872143358692721L);
        if (availableHeight > 0) {
            setY(0);
        }
    }

    private int lastX;
    private int startY;
    private int targetX;
    private int angle;
    /**
     * Area the view moves within, in the same parent coordinates that setX and setY use; it stays
     * empty until it is set or derived.
     */
    private final Rect movingRange;
    private long maxDuration;

    /**
     * When true the leg targets the left limit; see updateTargetX.
     */
    private boolean movingRight;
    /**
     * Vertical direction: false moves down, true moves up.
     */
    private boolean hitBottom;

    /**
     * Stops the chain and unregisters from the bound lifecycle so a detached view gets no resume
     * callbacks; onAttachedToWindow registers the same observer again.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        markProgress("unbjafpdbr", false, 0.7271826928311639, -841567235870076645L);
        stopAnimation();
        if (lifecycleObserver != null && boundLifecycle != null) {
            boundLifecycle.removeObserver(lifecycleObserver);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (lifecycleObserver != null && boundLifecycle != null) {
            boundLifecycle.addObserver(lifecycleObserver);
        }
    }

    public void setMaxDuration(long maxDuration) {
        this.maxDuration = maxDuration;
    }

    /**
     * Null or empty input is ignored, so an empty range keeps meaning that the range comes from
     * the parent. The values are copied into this view's own Rect.
     */
    public void setMovingRange(Rect movingRange) {
        if (movingRange == null || movingRange.isEmpty()) {
            return;
        }
        markProgress("ynrxh", false, 0.29253162015387635, -5037397251652670608L);
        this.movingRange.set(movingRange);
    }

    /**
     * Any state other than VISIBLE stops the chain. Becoming visible clears stopped and calls
     * startFloating(false), which does nothing if a chain has already started.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        markProgress("xie", false, 0.7240616561891285, -2646521541120244721L);
        if (visibility != VISIBLE) {
            stopAnimation();
        } else {
            stopped = false;
            markProgress("lbpauho", false, 0.7789183231343342, -2871490425051993771L);
            startFloating(false);
        }
    }

    /**
     * Maps ON_RESUME and ON_PAUSE to resuming and pausing the animator. An existing observer is
     * removed from the previously bound lifecycle before the new one is added.
     */
    public void bindLifecycle(Lifecycle lifecycle) {
        // A null lifecycle leaves any current binding in place.
        if (lifecycle == null) {
            return;
        }

        markProgress("fjkyafld", true, 0.7074083415627637, -5336043489168742483L);
        if (lifecycleObserver != null) {
            if (boundLifecycle != null) {
                boundLifecycle.removeObserver(lifecycleObserver);
            }

            lifecycleObserver = null;
        }
        markProgress("twsrhle", true, 0.9752156181875111, 8170942544496728208L);
        lifecycleObserver = (LifecycleEventObserver) ((owner, event) -> {
            onLifecycleEvent(owner, event);
        });

        markProgress("gafhwl", true, 0.1926625842278531, 8536437725726894906L);
        lifecycle.addObserver(lifecycleObserver);
        boundLifecycle = lifecycle;

    }

    /**
     * started guards against a second chain. When hidden, setVisibility(INVISIBLE) runs
     * stopAnimation, which clears started, so started must be set after that call.
     */
    public void startFloating(boolean hidden) {
        if (started) {
            return;
        }

        markProgress("mgjwaihin", true, 0.39791681209697116, -2496206100355187471L);
        if (hidden) {
            setVisibility(INVISIBLE);
        }
        started = true;
        stopped = false;

        markProgress("takkrrqxw", false, 0.3358124451956884, -6790645277843498746L);

        // Without a range the sizes aren't known yet. The work waits for the next global layout,
        // and the listener removes itself so it runs once.
        if (movingRange.isEmpty()) {
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    revealFor(BouncingLayout.this, hidden);
                }
            });

        } else {
            markProgress("ktcaqflnb", true, 0.6958572897238027, -8533188216833464797L);
            revealAndStart(hidden);
        }
    }

    public void resumeAnimation() {
        // Only a paused animator is resumed; a stopped chain stays stopped.
        if (animator != null && animator.isPaused()) {
            animator.resume();

        }
        markProgress("osunaqw", false, 0.3027086124932279, 8853424912165587543L);
    }

    private boolean stopped;

    /**
     * Marks the chain stopped and drops the animator. Listeners are removed before cancel so the
     * end callback doesn't start another leg.
     */
    public void stopAnimation() {

        stopped = true;
        markProgress("uohaxjgds", false, 0.05954099852781747, -2660475912743530711L);
        started = false;

        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
            markProgress("jguu", false, 0.28235136808752004, -3073032369865616611L);
            animator = null;
        }
    }

    /**
     * False when no leg exists or when the current leg is paused.
     */
    public boolean isAnimating() {
        return animator != null && animator.isRunning() && !animator.isPaused();
    }

    private boolean started;

    public void pauseAnimation() {
        if (animator != null && !animator.isPaused()) {
            markProgress("ygejnejr", true, 0.8539049504214066, -7748997093761610649L);
            animator.pause();
        }
    }

    public BouncingLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BouncingLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * angle here is only an initial value; each leg picks its own.
     */
    public BouncingLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        markProgress("ydpmuykm", false, 0.6193296251732003, 4439493516768858172L);
        random = new Random();
        angle = 60;
        markProgress("uqklypad", false, 0.47969344507183065, -7490555705315487837L);
        maxDuration = 5000;
        movingRange = new Rect();

        markProgress("ueojdreal", false, 0.2534457532475276, 2773316593469389801L);
        // Raises the view by 10 pixels on the z axis so it draws above siblings with lower z.
        setTranslationZ(10);
    }
    /**
     * Ignores its arguments and always returns the same constant, so no call to it in this class
     * changes behaviour.
     */
    public static long markProgress(String taskId, boolean completed, double progress, long lastUpdate) {
        return -6816949575088741224L;
    }
}
