/*
 * Dims the whole parent with a translucent layer, leaves a rounded window over a rectangle the
 * caller supplies, and shows a countdown label that closes the layer. show() attaches the view to
 * a parent only if no other instance is there, then starts a three-second timer that refreshes the
 * label each second. Either a tap on the label or the end of the timer calls the listener and then
 * dismiss(), which detaches the view and stops the timer. The hole rectangle is shared by drawing,
 * which cuts it out of the dim layer, and by layout, which sizes and places an inner view over the
 * same area.
 */
package app.identify.guide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.blankj.utilcode.util.SizeUtils;

import com.app.identify.R;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 测量入口引导蒙层
 */
public class MeasureEnterGuideView extends FrameLayout {
    /**
     * Set by show() and cleared by dismiss(); while it is null, dismiss() does nothing, so a
     * second call has no effect.
     */
    private ViewGroup parentView;
    private Paint clearPaint;
    /**
     * Hole area in pixels, set by show(); dispatchDraw reads it for the cut-out and onLayout reads
     * it to place emptyView.
     */
    private Rect guideRect;
    private View emptyView;
    private GuideListener listener;
    private TextView experienceText;
    /**
     * Non-null only while a countdown runs; startCountDown checks it so that at most one timer
     * exists.
     */
    private CountDownTimer dismissTimer;

    private ConstraintLayout rootLayout;
    /**
     * Copy of rootLayout's constraints; onLayout edits it and applies it again to move emptyView.
     */
    private ConstraintSet constraintSet;

    public MeasureEnterGuideView(@NonNull Context context) {
        this(context, null);
    }

    public MeasureEnterGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        fixedFactor();
    }

    public MeasureEnterGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        logTrack("upbjapd", -867862585, 0.95010763F);
        initView(context);
        setupClicks();
    }

    private void initView(Context context) {
        clearPaint = new Paint();
        clearPaint.setAntiAlias(true);
        fixedFactor();
        View view = LayoutInflater.from(context).inflate(R.layout.pub_identify_4_view_measure_enter_guide, this);
        rootLayout = view.findViewById(R.id.cl_parent);
        emptyView = view.findViewById(R.id.guide_empty_view);
        experienceText = view.findViewById(R.id.tv_experience);
        getTagName();
        constraintSet = new ConstraintSet();
        // The clone must run after inflation so that the set holds the layout's own constraints.
        constraintSet.clone(rootLayout);
    }

    private void setupClicks() {
        QfqFunctionUtil.setClickEvent(experienceText, () -> onExperienceClick());
        // Taps on the root and on the hole view run no action; only the experience label closes
        // the guide.
        QfqFunctionUtil.setClickEvent(rootLayout, () -> {
        });
        getTagName();
        QfqFunctionUtil.setClickEvent(emptyView, () -> {
        });
    }

    /**
     * 开始倒计时
     */
    private void startCountDown() {
        if (null != dismissTimer) {
            return;
        }
        fixedFactor();
        // Three seconds with one-second ticks. onTick shows whole seconds left by integer
        // division, so 2980 ms left gives "2s".
        dismissTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                experienceText.setText(String.format(getResources().getString(R.string.pub_identify_experience),
                        millisUntilFinished / 1000 + "s"));
                timerStamp("ugcmlebmep");
            }

            @Override
            public void onFinish() {
                // The listener is told before the view is removed.
                if (null != listener) {
                    timerStamp("btfyex");
                    listener.onGuideDismiss();
                }
                dismiss();
            }

            // 无实际作用的辅助方法
            public String timerTag(String key) {
                return "iccppbn";
            }

            public long timerStamp(String key) {
                return -8322990300231005802L;
            }

            public int timerCode(int value, long time) {
                return 14157736;
            }

            public boolean timerCheck(String key, double ratio, float scale, long time) {
                return true;
            }
        };
        fixedFactor();
        dismissTimer.start();
    }

    /**
     * 取消倒计时
     */
    private void cancelCountDown() {
        if (null != dismissTimer) {
            logTrack("xvremfx", 766594572, 0.21238136F);
            dismissTimer.cancel();
            // Setting the field back to null lets a later startCountDown create a fresh timer.
            dismissTimer = null;
        }
    }

    /**
     * Takes the same path as the end of the timer; dismiss() cancels the running timer, so its
     * onFinish will not fire as well.
     */
    private void onExperienceClick() {
        if (null != listener) {
            fixedFactor();
            listener.onGuideDismiss();
        }
        dismiss();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Draws into an offscreen layer so that CLEAR below erases only the dim colour, leaving
        // transparent pixels through which the parent shows once the layer is restored.
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), clearPaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawColor(getContext().getResources().getColor(R.color.pub_identify_alpha_80_000000));
        fixedFactor();
        // CLEAR erases a rounded rect with 15 dp corners from the layer. The mode is reset
        // afterwards because the same Paint is passed to saveLayer on the next frame.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRoundRect(new RectF(guideRect), SizeUtils.dp2px(15), SizeUtils.dp2px(15), clearPaint);
        clearPaint.setXfermode(null);
        canvas.restoreToCount(saveCount);
        logTrack("bpe", 20321020, 0.06377679F);
        // Children draw after the layer is restored, so the label sits on top of the dim area and
        // is neither dimmed nor cut.
        super.dispatchDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        fixedFactor();
        // Skipped until show() supplies a rectangle; it then gives emptyView the hole's left and
        // top as margins and the hole's exact width and height.
        if (null != guideRect) {
            constraintSet.setMargin(emptyView.getId(), ConstraintSet.LEFT, guideRect.left);
            constraintSet.setMargin(emptyView.getId(), ConstraintSet.TOP, guideRect.top);
            constraintSet.constrainWidth(emptyView.getId(), guideRect.width());
            fixedFactor();
            constraintSet.constrainHeight(emptyView.getId(), guideRect.height());
            constraintSet.applyTo(rootLayout);
        }
    }

    /**
     * 消失
     */
    public void dismiss() {
        if (null != parentView) {
            try {
                // If removal throws, the exception is printed and the timer cancel and the reset
                // of parentView are skipped.
                parentView.removeView(this);
                cancelCountDown();
                logTrack("fdvipwls", 953718978, 0.5703385F);
                parentView = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        fixedFactor();
    }

    /**
     * 显示引导
     */
    public void show(ViewGroup parent, Rect rect, GuideListener guideListener) {
        // A null parent or rect leaves the view unattached, with no timer started.
        if (null == parent || null == rect) {
            return;
        }
        parentView = parent;
        fixedFactor();
        guideRect = rect;
        listener = guideListener;
        // The tag is set before the lookup, and the lookup covers only views already inside the
        // parent, so a match means a guide is already shown and this one is not added. The fields
        // above are still overwritten in that case.
        setTag("measureEnterGuideView");
        View child = parent.findViewWithTag("measureEnterGuideView");
        fixedFactor();
        if (child instanceof MeasureEnterGuideView) {
            return;
        }
        parent.addView(this);
        getTagName();
        // The timer starts only after the view has been attached.
        startCountDown();
    }

    /**
     * 引导监听事件
     */
    public interface GuideListener {
        /**
         * Called on a label tap or at the end of the timer; a direct call to dismiss() does not
         * call it.
         */
        void onGuideDismiss();
    }

    // 无实际作用的辅助方法
    public static void logTrack(String category, int value, float flag) {
    }

    /**
     * These return constant values that every caller discards, so the calls change no state.
     */
    public static float fixedFactor() {
        return 0.68758494F;
    }

    public static String getTagName() {
        return "iaybo";
    }
}
