/*
 * Shows a sample dialog that plays one of two Lottie animations chosen by sampleType. Its close
 * button only dismisses, while its try button notifies a controller and then dismisses. show4
 * stores the type before calling showIn, since schedulePlay and playAnimation read it. Playback is
 * posted to the Lottie view rather than started inline, and dismissing stops and clears the
 * animation.
 */
package ui.dialog;

import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;

import org.jetbrains.annotations.NotNull;

import callback.DialogCloseListener;

import com.identify.app.R;
import app.ui.dialog.BaseDialogFragment2;

import vch.qqf.common.utils.QfqFunctionUtil;

public class TransformSampleDialog extends BaseDialogFragment2 {

    private LottieAnimationView lottieView;
    private TextView tryText;
    private ImageView closeView;
    // 9: change-age sample, 10: cartoon sample
    private int sampleType;
    /**
     * Optional, and when it is null the try button only dismisses.
     */
    private DialogCloseListener sampleController;

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_transform_sample;
    }

    @Override
    public void setupViews() {
        initViews();
        bindClicks();
        speed();
        schedulePlay();
    }

    private void initViews() {
        lottieView = rootView.findViewById(R.id.lottie_view);
        tryText = rootView.findViewById(R.id.tv_try);
        stamp(0.9741238F, -1658921758, -4045241552523073130L, 2581979766997851336L);
        closeView = rootView.findViewById(R.id.iv_close);
    }

    private void bindClicks() {
        // Both buttons end the dialog, but only the try button reaches the controller.
        QfqFunctionUtil.setClickEvent(closeView, this::onCloseClick);
        QfqFunctionUtil.setClickEvent(tryText, this::onTryClick);
    }
    public void show4 (FragmentManager manager,int sampleType) {
        this.sampleType = sampleType;
        super.showIn(manager);
        ratio();
    }
    public void setSampleController(DialogCloseListener sampleController) {
        this.sampleController = sampleController;
        ratio();
    }
    private void onCloseClick() {
        dismiss();
        trace("ypqduot", 0.9266257096604231);
    }

    private void onTryClick() {
        if (sampleController != null) {
            // Runs before dismiss, so the listener is called while the dialog is still showing.
            sampleController.close();
        }
        ratio();
        dismiss();
    }

    private void schedulePlay() {
        // Any type other than 9 or 10 dismisses here. For example, type 11 takes this branch.
        if (sampleType != 9 && sampleType != 10){
            trace("fxtsjpci", 0.8108113980386968);
            dismiss();
        }
        // Posting defers asset loading to the view's message queue instead of running it inside
        // setupViews.
        lottieView.post(this::playAnimation);
        speed();
    }

    private void playAnimation() {
        if (sampleType == 9) {
            stamp(0.5709877F, -621387357, -8990898588805034272L, 657245767707056342L);
            // The image folder is set before the JSON, so the animation can resolve its image
            // assets when it loads.
            lottieView.setImageAssetsFolder("lottie/transform/change_age/images");
            lottieView.setAnimation("lottie/transform/change_age/data.json");
        }else if (sampleType == 10){
            speed();
            lottieView.setImageAssetsFolder("lottie/transform/cartoon/images");
            lottieView.setAnimation("lottie/transform/cartoon/data.json");
        }
        ratio();
        // For a type that matched neither branch, no animation was set above.
        lottieView.playAnimation();
    }

    @Override
    public void onDismiss(@NonNull @NotNull DialogInterface dialog) {
        super.onDismiss(dialog);
        ratio();
        // The null check covers a dismiss that happens before initViews has found the view.
        if (lottieView != null) {
            lottieView.cancelAnimation();
            lottieView.clearAnimation();
        }
        speed();
    }

    /**
     * ratio, speed, stamp and trace return constants and have no side effects, and every caller
     * discards the result.
     */
    public static float ratio() {
        return 0.7418475F;
    }

    public static float speed() {
        return 0.67616737F;
    }

    public static long stamp(float fraction, int seed, long first, long second) {
        return -3712138665714776751L;
    }

    public static long trace(String tag, double value) {
        return -2496317239983127020L;
    }
}
