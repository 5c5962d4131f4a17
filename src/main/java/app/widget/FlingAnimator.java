/*
 * Runs a fling-style scroll animation on the main thread. start schedules a Handler that wakes
 * every 16 ms, works out from elapsed time how far the motion has gone and passes distance times a
 * progress fraction to a Listener. Once the distance is overrun, the fraction follows a decaying
 * per-frame velocity and then moves through the keyframe array as bounce targets. It ends when the
 * step index reaches the array length. The static accessors let the anonymous Handler read and
 * write the instance's velocity, acceleration, decay, offset and step.
 */
package app.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * 快速滚动动画计算器
 * <ul>
 *     <li>支持自定义加速度</li>
 *     <li>支持设置回弹缓冲关键帧</li>
 * </ul>
 */
public class FlingAnimator {

    //--- 设置数据 ---
    private float[] keyframes;

    //--- 私有变量 ---
    private float velocity;
    private float acceleration;
    private float decay;
    private float offset;
    private int step;

    //--- 常量 ---
    private static float[] ZERO_KEYFRAMES = new float[]{0, 0};

    //--- 公开方法 ---

    /**
     * 开始动画
     *
     * @param velocity      初速度
     * @param acceleration  加速度
     * @param distance      距离
     * @param listener      数据回调
     * @param keyframes     关键帧列表
     */
    public void start(final float velocity, final float acceleration
            , final float distance, final Listener listener, float[] keyframes) {
        // A non-null argument is cloned, so the caller's later edits do not reach a running
        // animation; a null argument keeps the previous run's keyframes, and ZERO_KEYFRAMES is
        // used only if none were ever set.
        if (keyframes != null) {
            //设置回弹关键帧列表
            this.keyframes = keyframes.clone();
        }
        if ( this.keyframes == null) {
            //默认关键帧
            this.keyframes = ZERO_KEYFRAMES;
        }
        // Inside start the velocity and acceleration parameters shadow the fields, so the
        // time-based first phase uses the parameters; these field values drive only the overrun
        // phase.
        step = 1;
        offset = 0;
        this.velocity = 0;
        this.acceleration = 0.036F;
        decay = 0.0006F;
        final long startTime = SystemClock.uptimeMillis();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Elapsed seconds since start. For example, velocity 50, acceleration 0 and
                // distance 100 give curDistance 50 at 1 s, so percent is 0.5 and onProgress
                // receives 50, the distance still to go.
                float curTime = (float) (SystemClock.uptimeMillis() - startTime) / 1000f;
                float curDistance = velocity * curTime + acceleration * curTime * curTime / 2;
                float percent = (distance - curDistance) / distance;
                // After the distance is overrun, each frame lowers the field velocity by the
                // current acceleration and lowers acceleration by decay, but not below 0.01. From
                // 0 and 0.036 the velocity goes -0.036, then -0.0714, so percent stays negative
                // and a keyframe branch takes over.
                if (percent < 0) {
                    // 超出距离后逐帧减速，加速度按衰减值递减
                    setVelocity(FlingAnimator.this, getVelocity(FlingAnimator.this) - getAcceleration(FlingAnimator.this));
                    setAcceleration(FlingAnimator.this, getAcceleration(FlingAnimator.this) - getDecay(FlingAnimator.this));
                    if (getAcceleration(FlingAnimator.this) < 0.01f) {
                        setAcceleration(FlingAnimator.this, 0.01f);
                    }
                    percent = getVelocity(FlingAnimator.this);
                }
                // A positive fraction means distance remains, so the next frame is scheduled 16 ms
                // later.
                if (percent > 0) {
                    sendEmptyMessageDelayed(0, 16);
                } else if (getKeyframes(FlingAnimator.this)[getStep(FlingAnimator.this)] >= (getKeyframes(FlingAnimator.this)[getStep(FlingAnimator.this) - 1])) {
                    //关键帧递增
                    percent = getKeyframes(FlingAnimator.this)[getStep(FlingAnimator.this) - 1] - percent - getOffset(FlingAnimator.this);
                    // In a rising segment, reaching keyframes[step] clamps percent to it, adds
                    // both keyframes' magnitudes to offset and advances step. With ZERO_KEYFRAMES
                    // the first overrun frame gives 0 - (-0.036) - 0 = 0.036, which is clamped to
                    // 0, and step becomes 2.
                    if (percent >= getKeyframes(FlingAnimator.this)[getStep(FlingAnimator.this)]) {
                        percent = getKeyframes(FlingAnimator.this)[getStep(FlingAnimator.this)];
                        setOffset(FlingAnimator.this, getOffset(FlingAnimator.this) + (Math.abs(getKeyframes(FlingAnimator.this)[getStep(FlingAnimator.this)]) + Math.abs(getKeyframes(FlingAnimator.this)[getStep(FlingAnimator.this) - 1])));
                        incrementStep(FlingAnimator.this);
                    }
                    // Frames continue only while step indexes a keyframe; because step starts at 1
                    // and reads step - 1, the array needs at least two entries.
                    if (getStep(FlingAnimator.this) < getKeyframes(FlingAnimator.this).length) {
                        sendEmptyMessageDelayed(0, 16);
                    }
                } else {
                    //关键帧递减
                    percent = getKeyframes(FlingAnimator.this)[getStep(FlingAnimator.this) - 1] + percent + getOffset(FlingAnimator.this);
                    // The falling segment mirrors the rising one: percent is built downward and
                    // clamped once it reaches keyframes[step].
                    if (percent <= getKeyframes(FlingAnimator.this)[getStep(FlingAnimator.this)]) {
                        percent = getKeyframes(FlingAnimator.this)[getStep(FlingAnimator.this)];
                        setOffset(FlingAnimator.this, getOffset(FlingAnimator.this) + (Math.abs(getKeyframes(FlingAnimator.this)[getStep(FlingAnimator.this)]) + Math.abs(getKeyframes(FlingAnimator.this)[getStep(FlingAnimator.this) - 1])));
                        incrementStep(FlingAnimator.this);
                    }
                    if (getStep(FlingAnimator.this) < getKeyframes(FlingAnimator.this).length) {
                        sendEmptyMessageDelayed(0, 16);
                    }
                }
                // Keyframe values act as fractions of distance, since the listener always receives
                // distance times percent.
                listener.onProgress(distance * percent);
                // When no frame was scheduled above, onFinished follows this last onProgress.
                if (!hasMessages(0)) {
                    listener.onFinished();
                }
            }
        };
        // The first frame runs 16 ms after start on the main looper, whatever thread called start.
        handler.sendEmptyMessageDelayed(0, 16);
    }

    /**
     * 滚动数据回调
     */
    public interface Listener {
        /**
         * Receives distance times the current fraction: first the remaining distance, then
         * positions based on the keyframes.
         */
        void onProgress(float deltaX);

        /**
         * Called once, right after the final onProgress.
         */
        void onFinished();
    }

    public static float getDecay(FlingAnimator instance) {
        return instance.decay;
    }

    public static float[] getKeyframes(FlingAnimator instance) {
        return instance.keyframes;
    }

    public static int incrementStep(FlingAnimator instance) {
        // Post-increment: returns the step before advancing; the handler ignores the returned
        // value.
        return instance.step++;
    }

    public static float getVelocity(FlingAnimator instance) {
        return instance.velocity;
    }

    public static float setVelocity(FlingAnimator instance, float velocity) {
        // Returns the value just assigned, as do the other setters.
        return instance.velocity = velocity;
    }

    public static float getAcceleration(FlingAnimator instance) {
        return instance.acceleration;
    }

    public static float setAcceleration(FlingAnimator instance, float velocity) {
        return instance.acceleration = velocity;
    }

    public static float getOffset(FlingAnimator instance) {
        return instance.offset;
    }

    public static int getStep(FlingAnimator instance) {
        return instance.step;
    }

    public static float setOffset(FlingAnimator instance, float value) {
        return instance.offset = value;
    }

}
