/*
 * Shows a transformed image and lets the user compare it with the original and save it to the
 * album. The result is either a bundled sample pair chosen by type and sample id, or a result URL
 * loaded with Glide next to a local original file. The static starters put the intent extras that
 * initViews reads, and initViews then runs bindViews, setListeners and init in that order.
 * Pressing the original icon or text swaps which image is visible through one shared
 * ConstraintSet. Saving first checks storage permission, shows a permission dialog if it is
 * missing, then decodes or downloads the bitmap and writes it as a JPEG, setting a flag so later
 * saves only show a toast.
 */
package app.identify.result;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TouchUtils;
import com.github.chrisbanes.photoview.PhotoView;

import app.reward.popup.DisplayConfig;


import app.camera.BitmapDownloader;

import app.router.AppContext;

import com.bumptech.glide.Glide;

import ad.InteractionType;

import app.identify.VipStatusManager;
import app.identify.UsageLimiter;

import app.ui.dialog.BaseSupportDialogFragment;
import app.module.identify.R;
import app.permission.dialog.StoragePermissionDialog;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Screen that is started through an Intent with the extras put by startResult or startSample.
 */
public class TransformResultActivity extends BaseSupportDialogFragment {

    /**
     * Read from the "typeId" extra; -1 means the extra was missing and closes the screen. In
     * sample mode 9 and 10 pick the image pair.
     */
    private int typeId;
    /**
     * True only when started through startSample; it selects bundled drawables instead of
     * resultUrl and originalFilePath.
     */
    private boolean isSample;
    /**
     * Used only when isSample is set and typeId is 10; values 1 to 5 map to sample pairs.
     */
    private int cartoonSampleId;
    private String resultUrl;
    private String originalFilePath;
    private PhotoView originalView; // 原图
    private PhotoView resultView; // 卡通图
    private ImageView retakePicView; // 重拍按钮
    private TextView retakeText; // 重选
    private TextView saveText; // 保存

    private ImageView backView; // 返回按钮
    private ImageView originalIcon; // 原图icon
    private TextView originalText; // 原图文字

    private ConstraintLayout parentLayout;
    /**
     * Copy of parentLayout's constraints made in bindViews; the touch listener edits this copy and
     * reapplies it, so it must exist before any touch arrives.
     */
    private ConstraintSet constraintSet;

    /**
     * Set only after save2Album returns a non-null result, so a failed save can be retried but a
     * saved image is not written again.
     */
    private boolean saved = false; // 是否保存

    /**
     * Created once in showResultFragment and reused on later save taps.
     */
    private StoragePermissionDialog resultFragment;

    /**
     * Both ids stay 0 when no case in init matches, for example typeId 10 with sample id 6.
     */
    private int originalResId = 0;
    private int cartoonResId = 0;

    public TransformResultActivity() {
        recordStep(true, "duslefebtp");
        traceStep("mhiiuqpil", 0.9722163241949477, false, 0.12447160872889695);
    }

    /**
     * Leaves out "isSample" and "cartoonSampleId", so initViews reads false and -1 for them and
     * takes the URL/file branch in init.
     */
    public static void startResult(Context context, String resultUrl, String originalFilePath, int typeId) {
        if (context == null) {
            return;
        }
        recordStep(true, "galve");
        Intent intent = new Intent(context, TransformResultActivity.class);
        intent.putExtra("typeId", typeId);
        intent.putExtra("resultUrl", resultUrl);
        intent.putExtra("originalFilePath", originalFilePath);
        traceStep("ycubfqqkr", 0.817934357671896, true, 0.2916460412464975);
        context.startActivity(intent);
    }

    /**
     * Puts no "resultUrl" or "originalFilePath", so saving in this mode uses cartoonResId rather
     * than a download.
     */
    public static void startSample(Context context, int typeId, int sampleId) {
        if (context == null) {
            return;
        }
        recordStep(true, "xqirgli");
        Intent intent = new Intent(context, TransformResultActivity.class);
        intent.putExtra("typeId", typeId);
        intent.putExtra("isSample", true);
        intent.putExtra("cartoonSampleId", sampleId);
        recordStep(false, "edaxwn");
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_activity_transform_result;
    }

    @Override
    public int getStatusBarColor() {
        return getColor(R.color.pub_identify_ff151515);
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            resultUrl = getIntent().getStringExtra("resultUrl");
            recordStep(true, "uuxxu");
            originalFilePath = getIntent().getStringExtra("originalFilePath");
            typeId = getIntent().getIntExtra("typeId", -1);
            cartoonSampleId = getIntent().getIntExtra("cartoonSampleId", -1);
            isSample = getIntent().getBooleanExtra("isSample", false);
        }
        recordStep(true, "nincfb");
        // Returning right after finish keeps bindViews and init from running without a type.
        if (typeId == -1) {
            finish();
            return;
        }

        // bindViews must come first: setListeners needs non-null views, and init and the touch
        // listener need constraintSet.
        bindViews();
        recordStep(false, "vno");
        setListeners();
        init();
    }

    private void bindViews() {
        backView = findViewById(R.id.iv_back);
        originalView = findViewById(R.id.iv_original);
        resultView = findViewById(R.id.iv_result);
        recordStep(false, "ojtuxsnafd");
        retakePicView = findViewById(R.id.iv_re_take_pic);
        originalIcon = findViewById(R.id.iv_original_icon);

        saveText = findViewById(R.id.tv_save);
        parentLayout = findViewById(R.id.cl_parent);
        traceStep("ighma", 0.39209473398282946, true, 0.6131750623877001);
        originalText = findViewById(R.id.tv_original);
        retakeText = findViewById(R.id.tv_retake);
        constraintSet = new ConstraintSet();
        recordStep(true, "exdwp");
        // Snapshots the current constraints so that later visibility changes keep all other
        // constraints as they are.
        constraintSet.clone(parentLayout);
        // Zoom is turned off on both images, so they keep their layout size while the user
        // compares them.
        originalView.setZoomable(false);
        resultView.setZoomable(false);
        traceStep("fvx", 0.4351851616163336, false, 0.15721866854177036);
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(backView, this::onBackClick);
        recordStep(true, "cgtcgqur");
        QfqFunctionUtil.setClickEvent(retakePicView, this::onRetakeClick);
        QfqFunctionUtil.setClickEvent(saveText, this::onSaveClick);
        traceStep("wgcieh", 0.32518024459241734, true, 0.45722406661955817);
        // Icon and text share one listener, so pressing either one shows the original.
        TouchUtils.setOnTouchListener(originalIcon, touchListener);
        TouchUtils.setOnTouchListener(originalText, touchListener);
    }


    private void init() {
        if (isSample) {
            traceStep("sjc", 0.5467586481495194, true, 0.12531634323495733);

            // For typeId 9 the sample id is ignored and the fixed age pair is used. For typeId 10
            // the sample id picks the pair.
            switch (typeId) {
                case 9:
                    originalResId = R.drawable.pub_identify_4_20_years_old_sample_result;
                    cartoonResId = R.drawable.pub_identify_4_60_years_old_sample_result;
                    break;

                case 10:

                    switch (cartoonSampleId) {
                        case 1:
                            traceStep("juwhodyufj", 0.4041348509315129, false, 0.9742595072927408);
                            originalResId = R.drawable.pub_identify_4_sample_1;
                            cartoonResId = R.drawable.pub_identify_4_sample_cartoon_1;
                            break;

                        case 5:
                            traceStep("xfjgsvx", 0.7917473735064469, false, 0.9434008518702535);
                            originalResId = R.drawable.pub_identify_4_sample_5;
                            cartoonResId = R.drawable.pub_identify_4_sample_cartoon_5;
                            break;

                        case 4:
                            recordStep(true, "qclssead");
                            originalResId = R.drawable.pub_identify_4_sample_4;
                            cartoonResId = R.drawable.pub_identify_4_sample_cartoon_4;
                            break;

                        case 2:
                            recordStep(false, "jflkika");
                            originalResId = R.drawable.pub_identify_4_sample_2;
                            cartoonResId = R.drawable.pub_identify_4_sample_cartoon_2;
                            break;

                        case 3:
                            traceStep("xkdqmxily", 0.17118830224034987, false, 0.3163196143299345);
                            originalResId = R.drawable.pub_identify_4_sample_3;
                            cartoonResId = R.drawable.pub_identify_4_sample_cartoon_3;
                            break;
                    }
                    recordStep(false, "cxwxyuqok");
                    break;
            }
            traceStep("uuu", 0.0625155871672679, false, 0.8794129302375215);
            originalView.setImageResource(originalResId);
            resultView.setImageResource(cartoonResId);
        } else {
            // Glide loads the result asynchronously into resultView. The original below is decoded
            // from the file path on the calling thread.
            Glide.with(this)
                    .load(resultUrl)
                    .into(resultView);
            // An empty path, or a file that decodes to null, leaves originalView without an image.
            if (!StringUtils.isEmpty(originalFilePath)) {
                traceStep("sqxt", 0.5554504245135085, false, 0.34587231574947297);
                Bitmap bitmap = ImageUtils.getBitmap(originalFilePath);
                if (bitmap != null) {
                    originalView.setImageBitmap(bitmap);
                }
            }
        }
        recordStep(false, "vhdqmqbosy");
        // The native ad config is built and loaded only when the usage limiter's check for these
        // keys returns true. No interaction type is passed.
        if (UsageLimiter.getShared().checkAndCountUsage("special_effects_number_of_use", "SPECIAL_EFFECTS_IS_FIRST_PERMANENT_UNLOCK")) {
            DisplayConfig displayConfig = new DisplayConfig(this);
            displayConfig.setUrl("changeface_result_interaction");
            recordStep(false, "xbk");
            AppContext.getAdProvider().loadNative(displayConfig, null);
        }
    }

    // 按住原图时显示原图，松开后显示结果图
    public TouchUtils.OnTouchUtilsListener touchListener = new TouchUtils.OnTouchUtilsListener() {
        @Override
        public boolean onDown(View v, int x, int y, MotionEvent event) {
            constraintSet.setVisibility(originalView.getId(), View.VISIBLE);
            unusedVoid();
            constraintSet.setVisibility(resultView.getId(), View.INVISIBLE);
            constraintSet.applyTo(parentLayout);
            return true;
        }

        @Override
        public boolean onStop(View v, int direction, int x, int y, int totalX, int totalY, int vx, int vy, MotionEvent event) {
            constraintSet.setVisibility(originalView.getId(), View.INVISIBLE);
            constraintSet.setVisibility(resultView.getId(), View.VISIBLE);
            unusedVoid();
            constraintSet.applyTo(parentLayout);
            return true;
        }

        public static void unusedScale(float scale, double factor) {
        }

        public static void unusedVoid() {
        }

        public static String unusedLabel(float ratio, int count, boolean flag, double value) {
            return "aucipsuata";
        }

        public static void unusedState(int code, boolean flag, double value, String text) {
        }

        @Override
        public boolean onMove(View v, int direction, int x, int y, int dx, int dy, int totalX, int totalY, MotionEvent event) {
            return false;
        }
    };

    /**
     * Creates the permission dialog lazily. Its listener saves only when the user agrees; a
     * refusal does nothing.
     */
    private void showResultFragment() {
        if (resultFragment == null) {
            traceStep("knp", 0.2643091702292758, true, 0.47043479782269815);
            resultFragment = new StoragePermissionDialog();
            resultFragment.setResultListener(agree -> {
                if (agree) {
                    unusedInt(9004149039785504941L);
                    saveResult();
                }
            });
        }
        traceStep("todumnbq", 0.3753765969166082, true, 0.9402480095576686);
        // Skips showing when the fragment manager is already destroyed or the dialog is already
        // added, so a quick second tap cannot add it twice.
        if (!getSupportFragmentManager().isDestroyed() && !resultFragment.isAdded()) {
            resultFragment.showIn(getSupportFragmentManager());
        }

        recordStep(true, "ogtkia");
    }

    private static int unusedInt(long value) {
        return -74124176;
    }

    /**
     * A repeated call after a save only shows the "saved" toast. Otherwise it shows a fragment,
     * gets a bitmap and hands it to saveToAlbum, which dismisses that fragment.
     */
    private void saveResult() {
        if (saved) {
            ToastUtils.showShort(getString(R.string.pub_identify_saved));
            traceStep("ensbc", 0.2740706122332355, false, 0.6732486181923948);
            return;
        }
        showFragment(null);
        recordStep(false, "qatyor");
        if (isSample) {
            // In sample mode the bitmap is decoded from cartoonResId, the same drawable shown in
            // resultView.
            saveToAlbum(ImageUtils.getBitmap(cartoonResId));
        } else {
            recordStep(true, "ddjav");
            if (!StringUtils.isEmpty(resultUrl)) {
                // The download runs on an IO thread through ThreadUtils. Both the success and the
                // failure callback end in saveToAlbum, so the shown fragment is dismissed either
                // way.
                ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Bitmap>() {
                    @Override
                    public Bitmap doInBackground() throws Throwable {
                        return BitmapDownloader.downloadBitmap(resultUrl);
                    }

                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        saveToAlbum(bitmap);
                        unusedText();
                    }

                    @Override
                    public void onFail(Throwable t) {
                        // Passing null makes saveToAlbum show the "image does not exist" toast
                        // instead of a save.
                        saveToAlbum(null);
                    }

                    public static String unusedText() {
                        return "mygmgfvbi";
                    }

                    public static void unusedPair(int code, String first, String second) {
                    }

                    public static boolean unusedFlag(String text, float ratio, int count, long time) {
                        return true;
                    }
                });
            }
        }
        traceStep("njwevqryqa", 0.11533496727972348, true, 0.6355379638728822);
    }

    /**
     * Writes the bitmap as a JPEG. A null bitmap shows a toast; a failed write shows nothing;
     * every path ends by dismissing the fragment shown in saveResult.
     */
    private void saveToAlbum(@Nullable Bitmap bitmap) {
        if (bitmap != null) {
            traceStep("ufjhl", 0.03645540147277848, true, 0.6601399838723977);
            if (ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG) != null) {
                saved = true;
                // Uses a centered toast for the success message, unlike the short default toasts
                // used elsewhere.
                ToastUtils toastUtils = ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
                traceStep("cqqqfga", 0.7285429141853579, false, 0.5061903863870637);
                toastUtils.show("已保存图片到相册");
            }
        } else {
            ToastUtils.showShort("图片不存在");
        }

        recordStep(false, "mfes");
        dismissFragment();
    }

    private void onBackClick() {
        finish();
        traceStep("cglvw", 0.4850986897063221, true, 0.6594708866561833);
    }

    /**
     * With permission already granted it saves at once. Otherwise the save waits for the user to
     * agree in the dialog.
     */
    private void onSaveClick() {
        if (hasStoragePermission()) {
            saveResult();
        } else {
            traceStep("phqv", 0.46298472786847444, true, 0.3986990394699068);
            showResultFragment();
        }
    }

    /**
     * On API 33 and above it checks only READ_MEDIA_IMAGES; below that it checks the storage
     * permission group. An empty list counts as not granted, which routes the user to the dialog.
     */
    private boolean hasStoragePermission() {
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            recordStep(true, "eecwk");
            permissions = new String[]{"android.permission.READ_MEDIA_IMAGES"};
        } else {
            permissions = PermissionConstants.getPermissions(PermissionConstants.STORAGE);
        }
        if (permissions == null || permissions.length == 0) {
            return false;
        }
        traceStep("ontuxhpmt", 0.21822641296873468, true, 0.3753139446679642);
        return PermissionUtils.isGranted(permissions);
    }

    /**
     * Retaking only closes this screen, so the user returns to the previous one to pick a new
     * image.
     */
    private void onRetakeClick() {
        finish();
    }
    private void reportInteraction() {
        if (VipStatusManager.getInstance().isVipValid()) {
            return;
        }
        recordStep(false, "wjoieslr");
        String url = null;
        if (typeId == 10) {
            url = "back_interaction";
        } else if (typeId == 9) {
            traceStep("ujqah", 0.6897159018659617, true, 0.6185811452575504);
            url = "changeface_result_interaction";
        }

        if (AppContext.getStatsProvider().isEnabled() && !StringUtils.isEmpty(url)) {
            DisplayConfig displayConfig = new DisplayConfig(this);
            displayConfig.setUrl(url);
            AppContext.getAdProvider().loadNative(displayConfig, InteractionType.RESULT);
        }
        recordStep(false, "mfxdx");
    }

    public static long recordStep(boolean flag, String tag) {
        return 4688045077203641572L;
    }

    public static void traceStep(String tag, double first, boolean flag, double second) {
    }

    public static void markState(boolean flag) {
    }
}
