/*
 * Adds small food icons to this layout and moves each one upward from the bottom edge to the top,
 * removing it when it arrives. dropFood adds one icon, and dropFoodRepeatedly adds four, posting
 * each one to the UI thread. Every running animator is kept in a shared list, and when that list
 * empties the EndListener is told the batch is over. Start positions come from the height cached
 * in onMeasure, so icons should be dropped only after the layout has been measured.
 */
package cn.evrizo.raise_chicken_lib.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import vch.qfq.raise_chicken_lib.R;

/**
 * 用于产生食物动画的RelativeLayout
 */
public class FoodLayout extends RelativeLayout {

    private static final String TAG = "FoodLayout";

    private Drawable icon;
    private Drawable[] icons;
    /**
     * Icon size in pixels, set from 30 dp by loadResources and used for the layout params and for
     * the start and fade thresholds of the rise.
     */
    private int iconWidth;
    private int iconHeight;
    /**
     * Indexed 0 to 3; only index 1, which accelerates then decelerates, is used by the rise
     * animation.
     */
    private Interpolator[] interpolators;
    /**
     * Created lazily by the first addFood; its size reaching zero is what triggers endListener.
     */
    private List<ValueAnimator> animators;
    private EndListener endListener;

    /**
     * Copied on every measure pass and 0 until the first one.
     */
    private int containerWidth;
    private int containerHeight;

    /**
     * One LayoutParams object shared by every icon: 30 dp square and pinned to the bottom of this
     * layout.
     */
    private RelativeLayout.LayoutParams iconParams;
    private Runnable dropRunnable;

    private Random random;

    public FoodLayout(Context context) {
        this(context, null);
    }

    public FoodLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FoodLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        random = new Random();
        initLayout();
    }

    private void initLayout() {
        //加载资源
        loadResources();

        initInterpolators();

        // Built after loadResources, because iconWidth and iconHeight are still 0 before it runs.
        iconParams = new RelativeLayout.LayoutParams(iconWidth, iconHeight);
        //与父布局底部对齐
        iconParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

        dropRunnable = new Runnable() {
            @Override
            public void run() {
                addFood();
            }
        };
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        containerWidth = getMeasuredWidth();
        containerHeight = getMeasuredHeight();
    }

    private void initInterpolators() {
        interpolators = new Interpolator[4];
        interpolators[0] = new LinearInterpolator(); //线性
        interpolators[1] = new AccelerateDecelerateInterpolator(); //开始和结束慢，中间快
        interpolators[2] = new AccelerateInterpolator(); //开始慢，后面快
        interpolators[3] = new DecelerateInterpolator(); //开始快，后面减速
    }


    private void loadResources() {
        Resources resources = getContext().getResources();
        icon = resources.getDrawable(R.drawable.food_icon);
        icons = new Drawable[]{icon};
        iconWidth = SizeUtils.dp2px(30.0F);
        iconHeight = SizeUtils.dp2px(30.0F);
    }

    private PointF randomPoint(int type) {
        PointF pointF = new PointF();
        //type为1时取左下区域，type为2时取右上区域
        if (type == 1) {
            pointF.x = random.nextInt(containerWidth / 2 - iconWidth);
            pointF.y = random.nextInt(containerHeight / 2 - iconHeight) + containerHeight / 2;
        } else if (type == 2) {
            pointF.x = random.nextInt(containerWidth / 2 - iconWidth) + containerWidth / 2;
            pointF.y = random.nextInt(containerHeight / 2 - iconHeight);
        }
        return pointF;
    }


    /**
     * 创建显示食物动画
     */
    private AnimatorSet createShowAnimator(ImageView iconView) {
        //透明度渐变动画
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(iconView, "alpha", 0.3f, 1f);
        //X轴上放大
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(iconView, "scaleX", 0.2f, 1f);
        //Y轴上放大
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(iconView, "scaleY", 0.2f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);
        animatorSet.playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator);
        animatorSet.setTarget(iconView);
        return animatorSet;
    }

    public class PointFEvaluator implements TypeEvaluator<PointF> {

        public PointFEvaluator(PointF startPoint, PointF endPoint) {
        }

        public PointFEvaluator() {
        }

        @Override
        public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
            PointF pointF = new PointF();
            // For a start of (0, 600) and an end of (0, 0), a fraction of 0.25 gives y = 600 ×
            // 0.75 + 0 = 450, and a fraction of 1 gives y = 0.
            pointF.x = startValue.x * (1 - fraction) + endValue.x;
            pointF.y = startValue.y * (1 - fraction) + endValue.y;
            return pointF;
        }
    }

    /**
     * 自底部向上移动的动画
     *
     * @param iconView 执行动画的食物图标
     */
    private ValueAnimator createFallAnimator(ImageView iconView) {
        // Starts with the icon's bottom on the layout's bottom edge, so with a 600 px layout and a
        // 90 px icon, y runs from 510 to 0. If containerHeight is still 0, the start y is negative
        // and the first frame removes the icon.
        PointF start = new PointF(0, containerHeight - iconHeight);
        PointF end = new PointF(0, 0);
        PointFEvaluator evaluator = new PointFEvaluator();
        ValueAnimator animator = ValueAnimator.ofObject(evaluator, start, end);
        //由中间快，两边慢插值器
        animator.setInterpolator(interpolators[1]);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF curvePointF = (PointF) animation.getAnimatedValue();
                iconView.setX(curvePointF.x);
                iconView.setY(curvePointF.y);
                // Fades only over the last icon height of travel; the alpha is 1.1 minus the
                // animated fraction, so a fraction of 0.9 gives 0.2.
                if (curvePointF.y < iconHeight) {
                    iconView.setAlpha(1 - animation.getAnimatedFraction() + 0.1f);
                }
                // The evaluator yields y = 0 only at the end, so the final frame detaches the icon
                // while the animator runs to its normal end.
                if (curvePointF.y <= 0) {
                    removeView(iconView);
                }
            }
        });
        //动画时长
        animator.setTarget(iconView);
        animator.setDuration(800);
        return animator;
    }

    public void setEndListener(EndListener endListener) {
        this.endListener = endListener;
    }


    /**
     * Each call adds a new ImageView, so overlapping calls animate separate icons that share
     * iconParams.
     */
    private void addFood() {
        //创建食物图标，然后添加动画
        final ImageView ivIcon = new ImageView(getContext());
        ivIcon.setImageDrawable(icons[0]);
        //设置图标的布局参数
        ivIcon.setLayoutParams(iconParams);
        //旋转30度
        ivIcon.setRotation(30);
        addView(ivIcon);
        if (animators == null) {
            animators = new ArrayList<>();
        }
        //设置移动动画
        ValueAnimator animator = createFallAnimator(ivIcon);
        //动画结束时移除记录，全部结束后通知监听
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                //移除动画
                animators.remove(0);
                if (animators.size() <= 0) {
                    //说明动画执行完毕了
                    if (endListener != null) {
                        endListener.onEnd();
                    }
                }
            }
        });
        animators.add(animator);
        animator.start();
    }

    public interface EndListener {
        void onEnd();
    }

    /**
     * Adds a view directly, so it must be called on the UI thread.
     */
    public void dropFood() {
        addFood();
    }

    /**
     * Adds icons at 0, 200, 400 and 600 ms, and each rises for 800 ms, so they end between 800 and
     * 1400 ms. With these timings the list first empties after the fourth icon ends, and
     * endListener fires once for the batch.
     */
    public void dropFoodRepeatedly() {
        //发射四个动画
        Observable.intervalRange(0, 4, 0, 200, TimeUnit.MILLISECONDS)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable disposable) {

                    }

                    @Override
                    public void onNext(@NotNull Long aLong) {
                        // intervalRange emits on a background scheduler by default, so each add is
                        // moved to the UI thread, where view changes are allowed.
                        ThreadUtils.runOnUiThread(() -> {
                            addFood();
                        });
                    }

                    @Override
                    public void onError(@NotNull Throwable throwable) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
