/*
 * Shows a dialog with one rare item's name, a rarity bar and a cover image, and plays entrance
 * animations around it. setupViews binds the views and clicks, clears them, fills them from the
 * item given to showWithItem, and then fades in the title, description and accept text. After
 * layout, an envelope image flies in, and when that ends a looping pulse starts on the background
 * image. Clicking the info area opens an ItemInfoDialog as a child, the accept button notifies an
 * OnConfirmListener and dismisses, and each click is sent to statistics. onDestroy stops all three
 * animator sets.
 */
package app.identify.dialog3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.ui.base64.Base64TextView;
import app.sdk.identify.R;
import app.ui.dialog.BaseDialogFragment2;
import app.model.search.GeneralDataBean;
import com.bumptech.glide.Glide;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

public class RareItemDialog extends BaseDialogFragment2 {

    private final static String TAG = RareItemDialog.class.getSimpleName();

    private ImageView closeButton;
    private TextView acceptText;
    /** 信封动画 */
    private AnimatorSet flyInAnimator;
    /** 背景闪动动画 */
    private AnimatorSet pulseAnimator;
    /** 相关数据 */
    private GeneralDataBean rareItem;

    /** 动态调整约束 */
    private ConstraintSet constraintSet;
    /** 根布局 */
    private ConstraintLayout parentLayout;
    /** 信息布局 */
    private ConstraintLayout itemInfoLayout;
    /** 封面 */
    private ImageView cover;
    /** 名称 */
    private TextView nameText;
    /** 稀有指数 */
    private ProgressBar rarityProgress;
    /** 信封 */
    private ImageView envelope;
    /** 背景 */
    private ImageView shineBg;
    /** 标题 */
    private ImageView titleImage;
    /** 说明 */
    private Base64TextView descText;
    /** 透明度变化动画 */
    private ValueAnimator fadeAnimator;

    /**
     * These static accessors let the anonymous animator listeners below reach this dialog's fields
     * and its shine method. They read the fields live, so they return null before bindViews has
     * run.
     */
    public static Base64TextView getDescView(RareItemDialog dialog) {
        return dialog.descText;
    }

    public static TextView getAcceptText(RareItemDialog dialog) {
        return dialog.acceptText;
    }

    public static void startShine(RareItemDialog dialog) {
        dialog.playShineAnimation();
    }

    public static ImageView getTitleImage(RareItemDialog dialog) {
        return dialog.titleImage;
    }

    @Override
    public void setupViews() {
        // The order matters. Every later step dereferences the views bound here, resetViews clears
        // stale content before updateContent fills it, and the envelope animation is posted so it
        // runs after layout.
        bindViews();
        bindClicks();
        resetState();
        // 更新
        updateContent();
        // 调整显示
        startFadeIn();
        scheduleEnvelopeAnim();
    }

    private void bindViews() {
        closeButton = rootView.findViewById(R.id.iv_close);
        acceptText = rootView.findViewById(R.id.tv_accept);
        parentLayout = rootView.findViewById(R.id.cl_parent);
        itemInfoLayout = rootView.findViewById(R.id.cl_item_info);
        cover = rootView.findViewById(R.id.iv_cover);
        nameText = rootView.findViewById(R.id.tv_name);
        rarityProgress = rootView.findViewById(R.id.pb_rare_index);
        shineBg = rootView.findViewById(R.id.iv_shine_bg);
        envelope = rootView.findViewById(R.id.iv_red_envelope);
        titleImage = rootView.findViewById(R.id.iv_title);
        descText = rootView.findViewById(R.id.tv_desc);

        // Cloning captures the parent layout's current constraints, so later setVisibility plus
        // applyTo changes one view's visibility and leaves everything else as inflated.
        constraintSet = new ConstraintSet();
        constraintSet.clone(parentLayout);
    }

    /**
     * 点击相关的监听器
     */
    private void bindClicks() {
        QfqFunctionUtil.setClickEvent(closeButton, this::onCloseClick);
        QfqFunctionUtil.setClickEvent(acceptText, this::onAcceptClick);
        QfqFunctionUtil.setClickEvent(itemInfoLayout, this::onDetailsClick);
    }

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_rare_item;
    }

    private void resetState() {
        resetViews();
    }

    /**
     * reset some view
     */
    private void resetViews() {
        cover.setImageDrawable(null);
        nameText.setText("");
        // A maximum of 100 matches the curious index, which updateContent scales by 100.
        rarityProgress.setMax(100);
        rarityProgress.setProgress(0);
    }

    /**
     * 调整稀有度，刷新UI
     */
    private void updateContent() {
        if (constraintSet != null) {
            // Hides the whole info block when no item was supplied. applyTo re-applies the entire
            // cloned set.
            constraintSet.setVisibility(itemInfoLayout.getId(), rareItem == null ? View.GONE : View.VISIBLE);
            constraintSet.applyTo(parentLayout);
        }
        if (rareItem != null) {
            // 稀有度
            if (!StringUtils.isEmpty(rareItem.getKeyword())) {
                nameText.setText(rareItem.getKeyword());
            }
            // The curious index is multiplied by 100, rounded half-up to two decimals, and then
            // truncated by intValue. For example, 0.876 becomes 87.60 and then 87, while 0.99999
            // becomes 99.999, rounds to 100.00 and gives 100.
            int mKeywordRareNumber = new BigDecimal(rareItem.getCuriousIndex()).multiply(BigDecimal.TEN).multiply(BigDecimal.TEN).setScale(2, RoundingMode.HALF_UP).intValue();
            rarityProgress.setProgress(mKeywordRareNumber);
            // 可能是本地、可能是网络图
            if (rareItem.getBaike_info() != null && !StringUtils.isEmpty(rareItem.getBaike_info().getImage_url())) {
                Glide.with(getContext()).load(rareItem.getBaike_info().getImage_url()).into(cover);
            } else {
                try {
                    if (!StringUtils.isEmpty(rareItem.getOriginFilePath())) {
                        Bitmap bitmap = ImageUtils.getBitmap(rareItem.getOriginFilePath());
                        if (bitmap != null) {
                            cover.setImageBitmap(bitmap);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * rareItem is assigned before show() is called, and setupViews() reads it once the views are bound.
     */
    public void showWithItem(FragmentManager manager, String tag, GeneralDataBean rareNumKeyword) {
        // Passing null here keeps the info block GONE and the name, bar and cover empty.
        this.rareItem = rareNumKeyword;
        super.show(manager, tag);
    }

    /**
     * 布局完成后展示红包动画
     */
    private void scheduleEnvelopeAnim() {
        // Posting to the view's queue defers the animation until after layout, so
        // getMeasuredHeight in playEnvelopeAnimation returns the real height rather than zero.
        this.envelope.post(this::playEnvelopeAnimation);
    }

    /**
     * 展示红包动画
     */
    private void playEnvelopeAnimation() {
        // The envelope starts its height plus 100 px below its final spot, so a 300 px view starts
        // 400 px lower. The camera distance is scaled by screen density, so on a density of 3.0 it
        // is 48000.
        float distance = envelope.getMeasuredHeight() + 100;
        envelope.setCameraDistance(16000 * envelope.getResources().getDisplayMetrics().density);
        // Scale is set to 0.2 up front because the scale animators wait 330 ms before starting.
        envelope.setScaleX(0.2f);
        envelope.setScaleY(0.2f);

        // FlipDown RedEnvelope
        ObjectAnimator flipDownAnimator = ObjectAnimator.ofFloat(envelope, "rotationY", 180, 0);
        // The set's 730 ms duration applies to every child while each keeps its own delay, so the
        // scale animators finish at about 1060 ms and the flip at 1030 ms.
        flipDownAnimator.setStartDelay(300);

        //Fly In RedEnvelope
        ObjectAnimator flyInAnimator = ObjectAnimator.ofFloat(envelope, "translationY", distance, 0);
        ObjectAnimator flyInMoveXAnimator = ObjectAnimator.ofFloat(envelope, "scaleX", 0.2f, 1f);
        flyInMoveXAnimator.setStartDelay(330);
        ObjectAnimator flyInMoveYAnimator = ObjectAnimator.ofFloat(envelope, "scaleY", 0.2f, 1f);
        flyInMoveYAnimator.setStartDelay(330);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(envelope, "alpha", 0f, 1f);


        // The local flyInAnimator shadows this field, so the this. prefix is what selects the
        // field.
        this.flyInAnimator = new AnimatorSet();
        this.flyInAnimator.setDuration(730);
        this.flyInAnimator.playTogether(flyInAnimator, flyInMoveXAnimator, flyInMoveYAnimator, alphaAnimator, flipDownAnimator);
        this.flyInAnimator.setInterpolator(new LinearInterpolator());
        this.flyInAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The pulse starts only once the fly-in ends. onDestroy strips this listener
                // before cancelling, because cancel also fires onAnimationEnd.
                RareItemDialog.startShine(RareItemDialog.this);
            }
        });
        this.flyInAnimator.start();
    }

    public void startFadeIn() {
        // The animator is reused across calls, and its old update listeners are removed first so
        // repeated calls do not stack updates.
        if (this.fadeAnimator == null) {
            this.fadeAnimator = ValueAnimator.ofFloat(0, 1);
        }
        this.fadeAnimator.removeAllUpdateListeners();
        this.fadeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
                if (valueAnimator != null) {
                    // The value runs linearly from 0 to 1 over 1670 ms and is applied as alpha to
                    // the title, description and accept text together.
                    float alpha = (float) valueAnimator.getAnimatedValue();
                    getTitleImage(RareItemDialog.this).setAlpha(alpha);
                    getDescView(RareItemDialog.this).setAlpha(alpha);
                    getAcceptText(RareItemDialog.this).setAlpha(alpha);
                }
            }
        });
        this.fadeAnimator.setInterpolator(new LinearInterpolator());
        this.fadeAnimator.setDuration(1670);
        this.fadeAnimator.start();
    }

    /**
     * 展示闪烁动画
     */
    private void playShineAnimation() {
        // Makes the shine background visible through the cloned constraint set. Each cycle then
        // scales it 1 to 1.2 to 1 over 800 ms, repeating until onDestroy cancels it.
        if (constraintSet != null) {
            constraintSet.setVisibility(shineBg.getId(), View.VISIBLE);
            constraintSet.applyTo(parentLayout);
        }
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(this.shineBg, "scaleX", 1f, 1.2f, 1f);
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(this.shineBg, "scaleY", 1f, 1.2f, 1f);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);

        pulseAnimator = new AnimatorSet();
        this.pulseAnimator.playTogether(scaleX, scaleY);
        this.pulseAnimator.setDuration(800);
        this.pulseAnimator.setInterpolator(new LinearInterpolator());
        this.pulseAnimator.start();
    }

    private void onDetailsClick() {
        trackClick("goodsdetailsBtn");

        if (rareItem != null) {
            // The child dialog is created lazily and reused. The isAdded checks stop it from being
            // shown twice or from this dialog while detached, and the destroyed check guards the
            // child manager.
            if (itemInfoDialog == null) {
                itemInfoDialog = new ItemInfoDialog();
            }
            if (!itemInfoDialog.isAdded() && isAdded()) {
                if (!getChildFragmentManager().isDestroyed()) {
                    itemInfoDialog.showItem(getChildFragmentManager(), "itemInfo", rareItem);
                }
            }
        }
    }

    private void onAcceptClick() {
        trackClick("clickBtn");
        // The listener is optional, and dismissal happens either way.
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    private void onCloseClick() {
        trackClick("closeBtn");
        dismiss();
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    private OnConfirmListener listener;
    private ItemInfoDialog itemInfoDialog;

    public interface OnConfirmListener {
        void onConfirm();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each animator is paused, stripped of listeners, cancelled and dropped, so no end
        // callback runs after destruction.
        if (pulseAnimator != null) {
            pulseAnimator.pause();
            pulseAnimator.removeAllListeners();
            pulseAnimator.cancel();
            pulseAnimator = null;
        }
        if (flyInAnimator != null) {
            flyInAnimator.pause();
            flyInAnimator.removeAllListeners();
            flyInAnimator.cancel();
            flyInAnimator = null;
        }
        if (fadeAnimator != null) {
            fadeAnimator.pause();
            fadeAnimator.removeAllListeners();
            fadeAnimator.cancel();
            fadeAnimator = null;
        }
    }

    /**
     * 点击统计
     */
    private void trackClick(String desc) {
        // The type parameter is the string resource after Base64 decoding, and desc tells the
        // three buttons apart.
        QfqStatistics.create("scanGetredpaper_function")
                .params("openchest_function_type", Base64Utils.decodeStr(getString(R.string.pub_identify_exist_rare_item)))
                .params("openchest_function_desc", desc)
                .send();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                // The width is set after super.onStart, when the dialog window exists, so the
                // dialog spans the screen width.
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);
            }
        }
    }
}
