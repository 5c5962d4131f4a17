/*
 * A guide card built from an inflated layout, holding a sample image, two texts, a triangle and a
 * close button, with a Listener that receives its events. Tapping the card logs a statistics event
 * and then calls onSampleScanned. Tapping the close button calls close. startAnimation plays one
 * 750ms set that slides the card right, swaps the texts' alpha, shrinks the image and pulls the
 * close button into its corner, and when it ends, it hides the triangle and calls onGuideFinished.
 * reset cancels the set and restores the starting state, which startAnimation needs before it will
 * run again.
 */
package app.identify.count.guide.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import org.jetbrains.annotations.NotNull;

import app.identify.count.R;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 示例引导视图
 */
public class SampleGuideView extends FrameLayout {

    /**
     * The last slide distance computed by startAnimation; it stays 0 until that first runs.
     */
    private int diff;

    public int getDiff() {
        return diff;
    }

    private int resId;
    /**
     * Despite the name, this becomes true only when the animation ends, and it blocks
     * startAnimation until reset clears it.
     */
    private boolean animating = false;

    public int getResId() {
        return resId;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public interface Listener {

        /**
         * 点击示例
         */
        void onSampleScanned();

        /**
         * 关闭引导
         */
        void close();

        /**
         * 引导完成
         */
        void onGuideFinished();
    }

    private ImageView closeButton;
    private TextView tryText;
    private TextView descText;
    private ImageView triangleImage;
    private ImageView sampleImage;
    private LinearLayout imgLayout;


    private Listener listener;


    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public SampleGuideView(@NonNull @NotNull Context context) {
        this(context, null);
    }

    public SampleGuideView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SampleGuideView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Default image id, returned by getResId until setSampleImg gets a nonzero id.
        resId = R.drawable.pub_identify_4_sample_rebar;
        // The layout is attached to this view and must be inflated before initView, because
        // bindViews looks up its children.
        LayoutInflater.from(context).inflate(R.layout.pub_identify_4_view_count_sample, this, true);
        initView();
    }


    public void setSampleImg(int resId) {
        try {
            // A 0 id keeps the current image and resId.
            if (0 == resId) {
                return;
            }
            // resId is updated before the image is set, and any exception is only printed.
            this.resId = resId;
            sampleImage.setImageResource(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        bindViews();
        setClickListeners();
    }

    private void closeGuide() {
        if (null != listener) {
            listener.close();
        }
    }

    private void onSampleClicked() {
        // The statistics event is sent before the listener call, even when no listener is set.
        QfqStatistics.create("scanCount_function")
                .params("scanCount_function_desc", "clickPic")
                .send();
        if (null != listener) {
            listener.onSampleScanned();
        }
    }


    public void reset() {
        // clear animations and restore the initial views
        clearAnimation();
        if (null != animatorSet) {
            // Listeners are removed before cancel, because cancel also reports the animation's
            // end, which would otherwise hide the triangle and call onGuideFinished.
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }
        // These are the starting alphas that startAnimation fades from.
        tryText.setAlpha(1f);
        descText.setAlpha(0f);

        // These casts need sampleImage and closeButton to sit directly inside a ConstraintLayout
        // in the inflated layout.
        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) sampleImage.getLayoutParams();
        params.width = SizeUtils.dp2px(123);
        sampleImage.setLayoutParams(params);

        params = (ConstraintLayout.LayoutParams) closeButton.getLayoutParams();
        // These 20dp margins are what startAnimation captures and shrinks to 0, so changing them
        // here changes the animation's start.
        params.topMargin = SizeUtils.dp2px(20);
        params.rightMargin = SizeUtils.dp2px(20);
        closeButton.setLayoutParams(params);

        // reset position
        setTranslationX(0f);
        // Reverses the hiding that happens when the animation ends.
        triangleImage.setVisibility(View.VISIBLE);
        animating = false;
    }

    public void startAnimation() {
        // Each guard makes the call a no-op: the view is not visible, a set is still running, or
        // the animation already finished without a reset.
        if (getVisibility() != View.VISIBLE) {
            return;
        }

        if (null != animatorSet && animatorSet.isRunning()) {
            return;
        }
        if (animating) return;
        // horizontal offset that moves the shrunk image to the screen center
        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) imgLayout.getLayoutParams();
        // The horizontal margins and padding of imgLayout, added to the 67dp final image width
        // below.
        int layoutWidth = params.leftMargin + params.rightMargin +
                imgLayout.getPaddingLeft() + imgLayout.getPaddingRight();
        int targetWidth = SizeUtils.dp2px(123);
        int imageWidth = SizeUtils.dp2px(67);
        // Half the screen minus half the shrunk block, less 9dp. For example, with a 1080px screen
        // at density 3 and layoutWidth 60: (int)(540 - (201 + 60) / 2) = 409, then 409 - 27 =
        // 382px.
        diff = (int) (ScreenUtils.getScreenWidth() / 2F - (imageWidth + layoutWidth) / 2F) - SizeUtils.dp2px(9);
        ObjectAnimator translateAni = ObjectAnimator.ofFloat(this, "translationX", 0F, diff);
        ObjectAnimator tryAlphaAni = ObjectAnimator.ofFloat(tryText, "alpha", 1F, 0F);
        ObjectAnimator descAlphaAni = ObjectAnimator.ofFloat(descText, "alpha", 0F, 1F);
        // ofInt yields Integer values, so the cast in the listener is valid; the image width goes
        // from 123dp to 67dp.
        ValueAnimator sampleSizeAni = ValueAnimator.ofInt(targetWidth, imageWidth);
        sampleSizeAni.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                int size = (int) animation.getAnimatedValue();
                if (null != sampleImage) {
                    ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) sampleImage.getLayoutParams();
                    params.width = size;
                    sampleImage.setLayoutParams(params);
                }
            }
        });
        ViewGroup.MarginLayoutParams closeParams = (ConstraintLayout.LayoutParams) closeButton.getLayoutParams();
        // The margins are captured once at start and scaled from 1 down to 0, so they end at 0 and
        // reset must restore them.
        int topMargin = closeParams.topMargin;
        int rightMargin = closeParams.rightMargin;
        ValueAnimator closeButtonAni = ValueAnimator.ofFloat(1f, 0f);
        closeButtonAni.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                float scale = (float) animation.getAnimatedValue();
                ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) closeButton.getLayoutParams();
                params.topMargin = (int) (topMargin * scale);
                params.rightMargin = (int) (rightMargin * scale);
                closeButton.setLayoutParams(params);
            }
        });

        animatorSet = new AnimatorSet();
        // The duration and interpolator apply to all five animators played together.
        animatorSet.setDuration(750);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.playTogether(tryAlphaAni, descAlphaAni, sampleSizeAni, translateAni, closeButtonAni);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // On end, the triangle is hidden and the listener notified; reset removes this
                // listener before cancelling.
                animating = true;
                if (null != triangleImage) {
                    triangleImage.setVisibility(View.INVISIBLE);
                }
                if (null != listener) {
                    listener.onGuideFinished();
                }
            }
        });
        animatorSet.start();
    }

    /**
     * Created by startAnimation and cancelled by reset; it is null until the first start.
     */
    private AnimatorSet animatorSet;


    private void setClickListeners() {
        // The close button runs closeGuide, and the whole card runs onSampleClicked.
        QfqFunctionUtil.setClickEvent(closeButton, () -> closeGuide());
        QfqFunctionUtil.setClickEvent(this, () -> onSampleClicked());
    }

    private void bindViews() {
        // The ids come from the layout inflated in the constructor.
        sampleImage = findViewById(R.id.iv_sample);
        closeButton = findViewById(R.id.iv_close);
        tryText = findViewById(R.id.tv_try);
        descText = findViewById(R.id.tv_desc);
        triangleImage = findViewById(R.id.iv_triangle);
        imgLayout = findViewById(R.id.ll_img);
    }
}
