/*
 * Toggles the device torch from one tappable layout and swaps an on image and an off image to show
 * the state. onCreateView builds the TorchController, looks up the views and wires the click, so
 * toggling depends on that setup having run. Each tap flips the isOn flag and then starts or stops
 * the torch, and onDestroy stops it when the fragment is destroyed.
 */
package app.identify.dailytool;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;


import app.camera.TorchController;

import app.suite.identify.R;

import vch.qqf.common.utils.QfqFunctionUtil;

public class FlashlightFragment extends BaseMeasureFragment {
    private RelativeLayout flashlightLayout;
    private ImageView onImage;
    private ImageView offImage;
    private TorchController torchController;
    /**
     * Desired torch state. It starts off and is flipped on every tap, even when no torch call
     * follows.
     */
    private boolean isOn = false;

    private void setupClickListener() {
        QfqFunctionUtil.setClickEvent(flashlightLayout, this::toggleFlashlight);
    }

    public static FlashlightFragment newInstance(boolean hasBackButton) {
        Bundle args = new Bundle();
        FlashlightFragment fragment = new FlashlightFragment();
        fragment.setBackVisible(hasBackButton);
        fragment.setArguments(args);
        return fragment;
    }

    private void findViews() {
        flashlightLayout = findViewById(R.id.rl_flashlight);
        onImage = findViewById(R.id.iv_on);
        offImage = findViewById(R.id.iv_off);
    }

    /**
     * The images are swapped before the flash check, so on a device with no flash the icon still
     * alternates while the torch stays untouched. For example, two taps show on and then off with
     * no hardware call.
     */
    private void toggleFlashlight() {
        isOn = !isOn;
        onImage.setVisibility(isOn ? View.VISIBLE : View.INVISIBLE);
        offImage.setVisibility(isOn ? View.INVISIBLE : View.VISIBLE);

        if (torchController == null || !torchController.hasFlash(getContext())) {
            return;
        }
        if (isOn) {
            torchController.startTorch(getContext());
        } else {
            torchController.stopTorch();
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_activity_flashlight2;
    }

    @Override
    public void onCreateView(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        torchController = new TorchController();
        findViews();
        setupClickListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (torchController != null) {
            torchController.stopTorch();
        }
    }

    @Override
    public String getInstructionContent() {
        return getString(R.string.pub_identify_flashlight_instruction_content);
    }

    @Override
    public String getTitle() {
        return getString(R.string.pub_identify_flashlight);
    }
}
