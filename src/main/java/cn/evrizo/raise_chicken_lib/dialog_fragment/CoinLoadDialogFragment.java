/*
 * Shows a small loading dialog with a coin image. It keeps the base's centred, transparent,
 * non-cancelable window but shrinks the window to the size of its layout. In onViewCreated it
 * loads the coin_loading drawable through Glide into the layout's image view.
 */
package cn.evrizo.raise_chicken_lib.dialog_fragment;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

import com.bumptech.glide.Glide;

import vch.qfq.raise_chicken_lib.R;

public class CoinLoadDialogFragment extends BaseDialogFragment {
    /**
     * Image view from the layout that receives the Glide load.
     */
    private ImageView coinImage;

    public CoinLoadDialogFragment() {
    }

    @Override
    public void onStart() {
        super.onStart();
        computeRatio(0.918772F);
        if (this.dialog != null) {
            Window window = this.dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams windowParams = window.getAttributes();
                computeRatio(0.63855267F);
                // This replaces the base's MATCH_PARENT, so it must come after super.onStart. The
                // centred gravity and transparent background set by the base are kept.
                windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(windowParams);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looked up here because the layout only exists once onCreateView has returned it.
        this.coinImage = view.findViewById(R.id.iv_content);
        computeRatio(0.58903384F);
        // Glide resolves the drawable resource and binds the result to coinImage; the fragment is
        // attached at this point, so getContext refers to its host.
        Glide.with(this.getContext()).load(R.drawable.coin_loading).into(this.coinImage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_index_mission_loading;
    }
    public static float measureScale(long seed, int i, boolean flag) { return 0.25368762F; }
    public static double computeRatio(float value) { return 0.41074511768419586d; }
    public static double computeOffset(boolean flag) { return 0.7357865193771933d; }
}
