/*
 * Provides the shared screen frame for measuring tools: a subclass supplies a title and
 * instruction text, and during view creation the base paints the background, binds the back
 * button, title and instructions button, and wires their clicks. The back button's visibility
 * comes from backVisible, which is read once while the view is created. A back click calls refresh
 * on the hosting context only when onAttach found that context implements Refreshable. The
 * instruction, camera and microphone dialogs are each created lazily, kept in a field and reused,
 * and shown in the child fragment manager only while the fragment is added, that manager is not
 * destroyed and the dialog is not already added.
 */
package app.identify.dailytool;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;


import org.jetbrains.annotations.NotNull;

import app.camera.DisplayUtils;


import callback.DialogCallback;

import app.util4.Refreshable;

import app.base.dialog.BaseFragment;
import app.module.identify.R;
import app.identify.permission.dialog.CameraPermissionDialog;
import app.identify.permission.dialog.MicrophonePermissionFragment;
import app.identify.permission.dialog.ToolInstructionsDialog;

public abstract class BaseMeasureFragment extends BaseFragment {
    public String TAG = BaseMeasureFragment.class.getSimpleName();

    private ImageView instructionsButton;
    private TextView titleView;
    private ImageView backButton;
    private ToolInstructionsDialog instructionDialog;
    private Refreshable host;
    private CameraPermissionDialog permissionDialog;
    private MicrophonePermissionFragment resultDialog;

    /**
     * Read by bindViews and shouldPadContent, so changing it after the view is created does not
     * update the back button's visibility.
     */
    public boolean backVisible = false;

    public abstract String getTitle();

    public abstract String getInstructionContent();

    /**
     * Each lookup is null-checked, so a content layout lacking any of these ids still works;
     * INVISIBLE rather than GONE keeps the back button's space in the header.
     */
    private void bindViews() {
        backButton = (ImageView) findViewById(R.id.iv_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        instructionsButton = (ImageView) findViewById(R.id.iv_instructions);
        if (backButton != null) {
            backButton.setVisibility(backVisible ? View.VISIBLE : View.INVISIBLE);
            backButton.setOnClickListener(this::onBackClicked);
        }
        if (titleView != null) {
            titleView.setText(getTitle());
        }
        if (instructionsButton != null) {
            instructionsButton.setOnClickListener(this::onInstructionsClicked);
        }
    }

    private void onInstructionsClicked(View view) {
        showInstructions();
    }

    private void showInstructions() {
        // Without instruction text a tap does nothing and no dialog is built.
        if (StringUtils.isEmpty(getInstructionContent())) {
            return;
        }
        // The dialog receives the text once, at creation, so the reused instance keeps that first
        // text.
        if (instructionDialog == null) {
            instructionDialog = new ToolInstructionsDialog(getInstructionContent());
        }
        // Skips showing when the fragment is detached, the child manager is destroyed or this
        // dialog is already added, so repeated taps do not add the same fragment twice.
        if (isAdded() && !getChildFragmentManager().isDestroyed() && !instructionDialog.isAdded()) {
            instructionDialog.showIn(getChildFragmentManager());
        }
    }

    private void onBackClicked(View view) {
        // host stays null when the attaching context does not implement Refreshable, and then a
        // back click has no effect.
        if (host != null) {
            host.refresh();
        }
    }

    @Override
    public boolean shouldPadContent() {
        // Content is padded only when no back button is shown.
        return !backVisible;
    }

    @Override
    public void onAttach(@NonNull @NotNull Context context) {
        super.onAttach(context);
        if (context instanceof Refreshable) {
            host = (Refreshable) context;
        }
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(
            @NonNull @NotNull LayoutInflater inflater,
            @Nullable @org.jetbrains.annotations.Nullable ViewGroup container,
            @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState
    ) {
        // The base class inflates the layout first; bindViews must run after it so findViewById
        // can reach the header views.
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView != null) {
            contentView.setBackgroundColor(getThemeColor(R.color.pub_identify_ff3883ff));
        }
        bindViews();
        return contentView;
    }

    public void setBackVisible(boolean backVisible) {
        this.backVisible = backVisible;
    }

    /**
     * The listener is replaced on every call, even when the dialog is already showing and the show
     * step is skipped.
     */
    public void setResultListener(DialogCallback listener) {
        if (resultDialog == null) {
            resultDialog = new MicrophonePermissionFragment();
        }
        resultDialog.setResultListener(listener);
        if (isAdded() && !getChildFragmentManager().isDestroyed() && !resultDialog.isAdded()) {
            resultDialog.showIn(getChildFragmentManager());
        }
    }

    public boolean hasPermission(int sensorType) {
        // Delegates to DisplayUtils.hasSensor with this fragment's context and the given sensor
        // type constant.
        boolean result = DisplayUtils.hasSensor(getContext(), sensorType);
        return result;
    }

    /**
     * Follows the same lazy create, reuse and guarded show steps as setResultListener, using the
     * camera permission dialog.
     */
    public void addPermissionListener(DialogCallback listener) {
        if (permissionDialog == null) {
            permissionDialog = new CameraPermissionDialog();
        }
        permissionDialog.setResultListener(listener);
        if (isAdded() && !getChildFragmentManager().isDestroyed() && !permissionDialog.isAdded()) {
            permissionDialog.showIn(getChildFragmentManager());
        }
    }
}
