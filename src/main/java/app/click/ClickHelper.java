/*
 * Turns raw touch events on a host's holder view into click and long-press reports on the host's
 * virtual view. The constructor installs a touch listener. On a down that hits the target, the
 * listener posts a LongPressTask to run after 500 ms. Movement beyond the touch slop cancels that
 * task, and an up reports a click unless the long press has already fired. The fields released and
 * longPressFired, and the down coordinates, are state shared between the listener and the task,
 * which both run through the view's handler.
 */
package app.click;

import android.os.Handler;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;

import app.touch.TouchConfig;
import app.view.ApiCallback;
import app.view.EventReporter;

public class ClickHelper {

    private static final String TAG = "ClickHelper_TMTEST";

    public static final int LONG_PRESS_DELAY = 500;

    /**
     * False from ACTION_DOWN until ACTION_UP or ACTION_CANCEL. The long-press task checks it, so a
     * task that runs after release does nothing.
     */
    public boolean released = true;

    /**
     * The last seen position, used to measure movement between consecutive events against the
     * slop.
     */
    public int lastX;
    public int lastY;

    /**
     * The down position. Both the click and the long-click reports use it, whatever happens
     * afterwards.
     */
    public int downX;
    public int downY;

    /**
     * Set by the task when a long press is reported, and it suppresses the click on the following
     * up.
     */
    public boolean longPressFired = false;

    public ApiCallback host;
    public LongPressTask longPressTask;

    public ClickHelper(ApiCallback api) {
        this(api, null);
    }

    public ClickHelper(ApiCallback api, ClickCallback callback) {
        this.host = api;
        // One task instance is created and reused, which lets removeCallbacks find and cancel a
        // pending post.
        this.longPressTask = new LongPressTask(callback);

        // target is captured once here for hitTest and dispatchTouch. Click reports and the task
        // instead read host.getVirtualView() at event time.
        final View holderView = api.getHolderView();
        final EventReporter target = api.getVirtualView();
        holderView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean result = false;
                boolean eat = false;

                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        released = false;
                        longPressFired = false;

                        downX = (int) motionEvent.getX();
                        downY = (int) motionEvent.getY();
                        lastX = downX;
                        lastY = downY;

                        // A down outside the target leaves result false, so that event is not
                        // consumed here.
                        eat = target.hitTest(lastX, lastY);

                        if (eat) {
                            // start long press
                            Handler handler = holderView.getHandler();
                            // Clears any task still pending from an earlier gesture before a new
                            // one is posted.
                            handler.removeCallbacks(longPressTask);

                            longPressTask.setTarget(host.getVirtualView());
                            longPressTask.setHolderView(holderView);
                            handler.postDelayed(longPressTask, LONG_PRESS_DELAY);

                            target.dispatchTouch(view, motionEvent);

                            result = eat;
                        }

                        break;
                    case MotionEvent.ACTION_UP:
                        EventReporter currentTarget = host.getVirtualView();
                        // The click is reported at the down coordinates, not at the up position,
                        // and it is skipped when the long press already fired. The sound plays
                        // only if the report was handled.
                        if (currentTarget != null && ! longPressFired) {
		            result = currentTarget.reportClick(downX, downY, false, host, callback);
                            if (result) {
                                holderView.playSoundEffect(SoundEffectConstants.CLICK);
                            }
                        }

                        target.dispatchTouch(view, motionEvent);

                        released = true;

                        break;
                    case MotionEvent.ACTION_MOVE:
                        int x = (int) motionEvent.getX();
                        int y = (int) motionEvent.getY();

                        // Measures the distance from the previous event, not from the down point.
                        // For example, moving from (10,10) to (13,14) gives a distance of 5, which
                        // cancels the task only if TOUCH_SLOP is below 5.
                        if (Math.sqrt(Math.pow(x - lastX, 2) + Math.pow(y - lastY, 2)) > TouchConfig.TOUCH_SLOP) {
                            // Cancel long press
                            holderView.removeCallbacks(longPressTask);
                        }

                        lastX = x;
                        lastY = y;

                        target.dispatchTouch(view, motionEvent);

                        break;
                    case MotionEvent.ACTION_CANCEL:
                        target.dispatchTouch(view, motionEvent);

                        // Cancel does not remove the pending task. Setting released to true makes
                        // it a no-op when it runs.
                        released = true;

                        break;
                    default:
                        break;
                }

                return result;
            }
        });
    }

    /**
     * An inner class, so that run reads the helper's released flag and down coordinates at the
     * moment it fires.
     */
    public class LongPressTask implements Runnable {
        public EventReporter target;
        public View holderView;
        public ClickCallback callback;

        public LongPressTask(ClickCallback listener) {
    	    this.callback = listener;
        }

        @Override
        public void run() {
            if (! released) {
                // longPressFired and the haptic feedback happen only when the long click was
                // handled and a holder view is set.
                if (target != null && target.reportClick(downX, downY, true, host, callback)) {
                    View view = holderView;
                    if (view != null) {
                        longPressFired = true;
                        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                    }
                }
            }
        }

        public void setTarget(EventReporter reporter) {
            this.target = reporter;
        }

        public void setHolderView(View view) {
            this.holderView = view;
        }
    }
}
