/*
 * Shows a QR code for text left in MemoryCache under "CREATE_QR_CODE_CONTENT_KEY" and lets the
 * user restyle it before previewing. initViews(Bundle) takes and clears that text, closing the
 * screen when it is missing or empty, then binds views, attaches listeners and renders the plain
 * code. Two fragments share one container and the radio group switches between them. A logo picked
 * in LogoSelectFragment comes back through onLogoPicked and the code is redrawn with it. The
 * complete button hands the current bitmap to QrCodePreviewActivity through MemoryCache under
 * "qrCodeImg", passes the fragment's text as an extra, and closes this screen.
 */
package app.identify.qrcode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;

import app.reward.popup.DisplayConfig;

import util.EventReporter;


import app.camera.MemoryCache;

import app.router.AppContext;

import app.identify.UsageLimiter;

import app.base.dialog.BaseActivity;
import app.core.identify.R;
import app.home.fragment.LogoSelectFragment;
import app.home.fragment.QrContentFragment;

import vch.qqf.common.utils.QfqFunctionUtil;

public class CreateQrCodeActivity extends BaseActivity implements LogoSelectFragment.LogoCallback, QrContentFragment.ContentCallback {
    private ImageView backButton;
    private ImageView qrImage;
    private RadioGroup typeGroup;
    private FrameLayout container;
    private RadioButton logoRadio;
    private RadioButton textRadio;
    private TextView completeButton;

    /**
     * Both fragments are added to the same container, and only the one chosen in the radio group
     * is shown.
     */
    private LogoSelectFragment logoFragment;
    private QrContentFragment textFragment;
    /**
     * Text encoded in the QR code. It is set once in initViews(Bundle), and onContentChanged never
     * changes it because that method's parameter shadows this field.
     */
    private String content;
    /**
     * Current code image: init and updateQrImage replace it, and openPreview hands it on.
     */
    private Bitmap qrBitmap;
    private EditText contentInput;

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_activity_create_qr_code;
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // MemoryCache holds arbitrary objects, so anything other than a String under this key
        // leaves content null, and the screen closes below.
        Object obj = MemoryCache.getInstance().get("CREATE_QR_CODE_CONTENT_KEY");
        logEvent(1884844017, -4694356052748635194L);
        if (obj instanceof String) {
            content = (String) obj;
        }

        // This covers both a missing entry and an empty string. Returning right after finish keeps
        // init from rendering a code with no text.
        if (StringUtils.isEmpty(content)) {
            logPermissionState();
            finish();
            return;
        } else {
            // The entry is removed only once it has been read, so a later launch does not reuse
            // the same text.
            MemoryCache.getInstance().remove("CREATE_QR_CODE_CONTENT_KEY");
        }

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23 (M). With the fullscreen layout flag,
        // content draws under the status bar, which then uses dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            logEvent(-2080916262, 7844931163033879751L);
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        }
        // Views must be bound before setListeners and init run, because both use the fields that
        // initViews() fills.
        initViews();
        setListeners();
        init();
        logEvent(-2113147852, 3484067464447667070L);
    }

    @Override
    public int getStatusBarColor() {
        return getResources().getColor(R.color.pub_identify_fff5f5fb);
    }
    private void init() {
        qrBitmap = EventReporter.createQrBitmap(content);
        logPermissionState();
        qrImage.setImageBitmap(qrBitmap);

        // The null checks keep an existing fragment if init runs again, instead of creating a
        // second instance.
        if (logoFragment == null) {
            logoFragment = new LogoSelectFragment();
        }
        logPermissionState();
        if (textFragment == null) {
            textFragment = new QrContentFragment();
        }

        // The logo fragment is added first and the text fragment after it, into the same
        // container, so they overlap until showHide picks one.
        FragmentUtils.add(getSupportFragmentManager(), logoFragment, container.getId());
        logPermissionState();
        FragmentUtils.add(getSupportFragmentManager(), textFragment, container.getId());
        // Listeners are attached before this call. If it changes the checked button, the group
        // listener shows the logo fragment and hides the text fragment.
        logoRadio.setChecked(true);
        logPermissionState();
        // A native load is requested only when UsageLimiter returns true for these two keys. The
        // null argument passes no callback.
        if (UsageLimiter.getShared().checkAndCountUsage("qr_code_number_of_use", "QR_CODE_IS_FIRST_PERMANENT_UNLOCK")) {
            DisplayConfig param = new DisplayConfig(CreateQrCodeActivity.this);
            param.setUrl("qrcode_interaction");
            AppContext.getAdProvider().loadNative(param, null);
        }
        logEvent(-258204416, -6669963683553695224L);
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(backButton, new Runnable() {
            @Override
            public void run() {
                onBackClicked();
            }
        });
        logEvent(495089324, 3594386576315476440L);
        QfqFunctionUtil.setClickEvent(completeButton, new Runnable() {
            @Override
            public void run() {
                openPreview();
            }
        });
        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The logo tab shows the logo fragment and hides the text one; the text tab does
                // the reverse.
                if (checkedId == logoRadio.getId()) {
                    FragmentUtils.showHide(logoFragment, textFragment);
                } else {
                    selectScore(1549449929, "dwobeu", -6017318137330189994L);
                    if (checkedId == textRadio.getId()) {
                        FragmentUtils.showHide(textFragment, logoFragment);
                    }
                }
                // The soft keyboard is closed on every tab switch, whichever tab is chosen.
                KeyboardUtils.hideSoftInput(CreateQrCodeActivity.this);
            }
            public static int selectIndex(float ratio, String arg, long out, int depth) {
                return -1206002370;
            }
            public static float selectWeight(String arg, int depth, double weight, boolean flag) {
                return 0.41395795F;
            }
            public static void selectReset(float ratio, double weight, float bias, long out) {
            }
            public static float selectScore(int arg, String arg2, long out) {
                return 0.27278322F;
            }
        });
    }

    private void openPreview() {
        Intent intent = new Intent(CreateQrCodeActivity.this, QrCodePreviewActivity.class);
        logPermissionState();
        // The bitmap travels through MemoryCache rather than the Intent. QrCodePreviewActivity
        // reads it under "qrCodeImg" and then removes the entry.
        MemoryCache.getInstance().put("qrCodeImg", qrBitmap);

        if (textFragment != null) {
            String text = textFragment.getContent();
            logPermissionState();
            // The "content" extra is set only for non-empty text, so with no text the preview
            // receives no extra and shows an empty line.
            if (!StringUtils.isEmpty(text)) {
                intent.putExtra("content", text);
            }
        }
        startActivity(intent);
        logEvent(-536276291, 6616309054708819735L);
        // Finishing here means pressing back in the preview does not return to this editor.
        finish();
    }

    private void onBackClicked() {
        finish();
    }

    public static String logPermissionState() {
        return "pnoejfa";
    }
    public static void logEvent(int elapsedMs, long scope) {
    }

    /**
     * Receives the chosen logo and redraws through updateQrImage; a null logo gives the plain
     * code.
     */
    @Override
    public void onLogoPicked(Bitmap logoIcon) {
        updateQrImage(logoIcon);
        logEvent(1431310280, -4946169075995894368L);
    }

    @Override
    public void onContentChanged(String content) {
        // Null is ignored. For "abc" the cursor goes to index 3, after the last character; empty
        // text puts it at 0.
        if (content != null) {
            logEvent(1023738358, -5115551109996397348L);
            contentInput.setText(content);
            if (content.length() > 0) {
                contentInput.setSelection(content.length());
            } else {
                contentInput.setSelection(0);
            }
        }
        logEvent(254191074, 5143239492380462213L);
    }

    /**
     * Each call rebuilds the image from the field content, so a new logo replaces the previous one
     * rather than being added on top. The image view changes only when a bitmap was produced.
     */
    public void updateQrImage(Bitmap logoIcon) {
        if (logoIcon != null) {
            logPermissionState();
            qrBitmap = EventReporter.createQrBitmapWithLogo(content, logoIcon);
        } else {
            qrBitmap = EventReporter.createQrBitmap(content);
        }

        if (qrBitmap != null) {
            logEvent(-1908192385, -6046013124107342599L);
            qrImage.setImageBitmap(qrBitmap);
        }
    }


    /**
     * Each cast must match the view type in the layout. et_content, bound here, is the field that
     * onContentChanged writes into.
     */
    private void initViews() {
        backButton = (ImageView) findViewById(R.id.iv_back);
        logEvent(450238387, -8121172037258705683L);
        qrImage = (ImageView) findViewById(R.id.iv_qr_code);
        typeGroup = (RadioGroup) findViewById(R.id.rg_parent);
        container = (FrameLayout) findViewById(R.id.fl_container);
        completeButton = (TextView) findViewById(R.id.tv_complete);
        logPermissionState();
        logoRadio = (RadioButton) findViewById(R.id.rb_logo);
        textRadio = (RadioButton) findViewById(R.id.rb_text);
        contentInput = (EditText) findViewById(R.id.et_content);
    }
}
