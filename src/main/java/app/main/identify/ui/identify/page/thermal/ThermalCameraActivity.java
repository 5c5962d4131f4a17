/*
 * Runs a camera preview screen that turns frames from the camera proxy into colour-mapped
 * thermal-style images and offers to save them to the album. initViews reads the intent, then
 * calls findViews, setListeners and init in that order, because the listeners and the layout
 * tweaks use the views, proxy and constraint set found first. A shutter tap clears the shared
 * bitmap field and asks the proxy to capture. Each non-empty frame from the callback goes to
 * processFrame, which decodes, orients and colour-maps it on an IO thread, then stores the result
 * and opens the save dialog on the main thread. onResume and onPause drive the GL view, the
 * preview and a looping scan-line animation.
 */
package app.main.identify.ui.identify.page.thermal;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.tencent.mmkv.MMKV;

import app.reward.popup.DisplayConfig;

import app.router.AppContext;

import app.util5.ToastHelper;

import app.glfilter.CameraProxy;
import app.glfilter.BitmapProcessor;
import app.glfilter.GlColorMapFilter;

import app.ads6.AdStateHelper;
import app.ads6.AdListeners;

import app.base.dialog.BaseActivity;
import app.main.identify.R;
import app.main.identify.ui.widget.CameraGLSurfaceView;
import app.dialog.thermal.ThermalImageInfoDialog;
import app.dialog.thermal.SavePicDialog;

import vch.qqf.common.utils.QfqFunctionUtil;

public class ThermalCameraActivity extends BaseActivity {

    private static final String TAG = ThermalCameraActivity.class.getSimpleName();
    private CameraGLSurfaceView cameraView;
    private CameraProxy cameraProxy;
    private ImageView infoIconView;
    private ImageView backView;
    private ImageView switchCameraView;
    private ImageView scanView;
    private ThermalImageInfoDialog infoDialog;
    private SavePicDialog savePicDialog;
    private ImageView takePicView;
    private ValueAnimator animator;
    private ConstraintSet constraintSet;
    private ConstraintLayout parentLayout;
    /**
     * Holds the latest processed image. It is cleared on each shutter tap and set on the main
     * thread when processing finishes, so the save listener writes whatever result arrived last,
     * and nothing if processing returned null.
     */
    private Bitmap bitmap;
    /**
     * Read from the launching intent's needLoadInterAd extra, which defaults to false; init shows
     * the interaction ad only when both this and the stats provider are on.
     */
    private boolean needInterAd;

    @Override
    public boolean isToolbarPaddingEnabled() {
        return false;
    }

    @Override
    public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    private void init() {
        int top = BarUtils.getStatusBarHeight();
        // The status bar is transparent and toolbar padding is off, so the info icon's top margin
        // is pushed down by the status bar height plus 15dp. For example, a 72px bar at 3x density
        // gives 72 + 45 = 117px.
        constraintSet.setMargin(infoIconView.getId(), ConstraintSet.TOP, top + SizeUtils.dp2px(15));
        constraintSet.applyTo(parentLayout);

        // The key defaults to true, so only the first launch shows the info dialog. The flag is
        // written false before the dialog is shown, so a dialog that fails to show is not retried
        // on later launches.
        if (MMKV.defaultMMKV().decodeBool("IS_FIRST_USE_THERMAL_IMAGE", true)) {
            MMKV.defaultMMKV().encode("IS_FIRST_USE_THERMAL_IMAGE", false);
            showInfoDialog();
        }

        if (AppContext.getStatsProvider().isEnabled() && needInterAd) {
            showInteractionAd();
        }
    }

    private void showInteractionAd() {
        if (AppContext.getAdProvider() == null) {
            return;
        }
        DisplayConfig config = new DisplayConfig(this);
        config.setUrl("thermalimage_interaction");
        // Inside the listener, this refers to the listener itself, so each callback passes its own
        // instance to AdStateHelper; onAdLoaded does nothing.
        AppContext.getAdProvider().loadNative(config, new AdListeners.InteractionAdListener() {

            @Override
            public void onResponse(boolean isSuccess, String message) {
                AdStateHelper.notifyResult(this, isSuccess, message);
            }

            @Override
            public void onAdShow() {
                AdStateHelper.notifyShown(this);
            }

            @Override
            public void onAdClicked() {
                AdStateHelper.notifyClick(this);
            }

            @Override
            public void onSkip() {
                AdStateHelper.notifyDone(this);
            }

            @Override
            public void onError(int error, String errorMsg) {
                AdStateHelper.notifyError(this, error, errorMsg);
            }

            @Override
            public void onAdLoaded(boolean loaded) {
            }
        });
    }

    private void exitPage() {
        finish();
    }

    private void findViews() {
        parentLayout = (ConstraintLayout) findViewById(R.id.cl_parent);
        cameraView = (CameraGLSurfaceView) findViewById(R.id.camera2_gl_surface_view);
        infoIconView = (ImageView) findViewById(R.id.iv_info_icon);
        switchCameraView = (ImageView) findViewById(R.id.iv_switch_camera);
        backView = (ImageView) findViewById(R.id.iv_back);
        takePicView = (ImageView) findViewById(R.id.iv_take_pic);
        scanView = (ImageView) findViewById(R.id.iv_scan_view);
        // The proxy is taken from the GL view once, here; setListeners and takePicture rely on it,
        // so findViews must run before them.
        cameraProxy = cameraView.getCameraProxy();
        constraintSet = new ConstraintSet();
        // Cloning the layout's current constraints lets later margin and bias edits be reapplied
        // with applyTo without losing the rest of the layout.
        constraintSet.clone(parentLayout);
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(infoIconView, this::onInfoIconClick);
        QfqFunctionUtil.setClickEvent(switchCameraView, this::onSwitchCameraClick);
        QfqFunctionUtil.setClickEvent(backView, this::exitPage);
        QfqFunctionUtil.setClickEvent(takePicView, this::takePicture);
        cameraProxy.setFrameCallback(new CameraProxy.FrameCallback() {
            @Override
            public void onFrame(byte[] frame, int rotation) {
                // 处理帧数据
                if (frame == null || frame.length == 0) {
                    // Null or empty frames are dropped before any background work is queued.
                    return;
                }
                processFrame(frame, rotation);
            }
        });
    }

    private void triggerSavePicDialog() {
        // The dialog and its listener are created once and reused. The listener reads the bitmap
        // field at save time, not at the moment the dialog opened.
        if (savePicDialog == null) {
            savePicDialog = new SavePicDialog();
            savePicDialog.setSaveListener(new SavePicDialog.SaveListener() {
                @Override
                public void onSaved() {
                    if (bitmap != null) {
                        // save2Album returns null on failure, which selects the failure toast.
                        if (ImageUtils.save2Album(bitmap, "热成像", Bitmap.CompressFormat.JPEG) != null) {
                            ToastHelper.showToast(getString(R.string.pub_identify_save_success));
                        } else {
                            ToastHelper.showToast(getString(R.string.pub_identify_save_fail));
                        }
                    }
                }
            });
        }
        // Showing from a destroyed fragment manager, or adding a dialog that is already added,
        // would throw, so both cases return quietly.
        if (getSupportFragmentManager().isDestroyed() || savePicDialog.isAdded()) {
            return;
        }
        savePicDialog.show(getSupportFragmentManager(), "savePicTips");
    }

    private void onSwitchCameraClick() {
        if (cameraView != null && cameraView.getCameraProxy() != null) {
            cameraView.switchCamera();
        }
    }

    private void onInfoIconClick() {
        showInfoDialog();
    }

    private void takePicture() {
        // Clearing the field first means a save from a stale dialog has nothing to write until the
        // new frame has been processed.
        bitmap = null;
        if (cameraProxy != null) {
            cameraProxy.capture();
        }
    }

    private void showInfoDialog() {
        if (infoDialog == null) {
            infoDialog = new ThermalImageInfoDialog();
        }
        if (getSupportFragmentManager().isDestroyed() || infoDialog.isAdded()) {
            return;
        }
        infoDialog.show(getSupportFragmentManager(), "infoTip");
    }

    private void startAnimation() {
        // The animator is created once and started again on every resume. It sweeps the scan
        // view's vertical bias linearly from 0.3 to 0.6 over 2400 ms, then jumps back to 0.3 and
        // repeats.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0.3f, 0.6f);
        }
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setDuration(2400);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                if (constraintSet != null) {
                    // Each update rewrites the bias in the shared constraint set and reapplies the
                    // whole set, which also keeps the info icon margin set in init.
                    constraintSet.setVerticalBias(scanView.getId(), value);
                    constraintSet.applyTo(parentLayout);
                }
            }
        });
        animator.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (cameraView != null) {
            cameraView.onPause();
        }
        // An exception from stopPreview is printed and swallowed, so pausing still goes on to
        // pause the animator.
        try {
            cameraProxy.stopPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
        pauseAnimator();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cameraView != null) {
            cameraView.onResume();
        }
        startAnimation();
    }

    private void pauseAnimator() {
        if (animator != null && animator.isRunning()) {
            animator.pause();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_activity_thermal_imagery;
    }

    public void processFrame(byte[] frame, int rotation) {
        // Decoding and colour mapping run on an IO thread; onSuccess runs on the main thread,
        // where the field and dialogs are touched.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Bitmap>() {
            @Override
            public Bitmap doInBackground() throws Throwable {

                Bitmap original;
                // Both branches decode the bytes the same way. Only the third argument to
                // BitmapProcessor.process differs, and it is true for the front camera.
                if (cameraProxy.isFrontCamera()) {
                    // 获取Bitmap
                    Bitmap bitmap = BitmapFactory.decodeByteArray(frame, 0, frame.length);

                    original = BitmapProcessor.process(bitmap, rotation, true, false);
                } else {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(frame, 0, frame.length);
                    original = BitmapProcessor.process(bitmap, rotation, false, false);
                }

                // A null processed bitmap skips colour mapping and yields null, so onSuccess shows
                // no dialog.
                if (original != null) {
                    return GlColorMapFilter.applyColorMap(original);
                }
                return null;
            }

            @Override
            public void onSuccess(Bitmap result) {
                // The result is stored even when it is null, which clears any earlier image.
                bitmap = result;
                if (bitmap != null) {
                    triggerSavePicDialog();
                }
            }
        });
    }


    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {

        if (getIntent() != null) {
            // Without an intent the flag stays false and no interaction ad is shown.
            needInterAd = getIntent().getBooleanExtra("needLoadInterAd", false);
        }
        findViews();
        setListeners();
        init();
    }
}
