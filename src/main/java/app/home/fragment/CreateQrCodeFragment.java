/*
 * Lets the user either scan a QR code with the camera or type text and open a screen that builds a
 * QR code from it. A click on the scan row goes through onScanButtonClick, which checks camera
 * permission. Depending on whether the stats provider is present and enabled, it either routes
 * through handleCameraAction or starts the scan directly. The create button checks the typed text
 * and also goes through handleCameraAction. That method may first show a reward dialog, gated by a
 * use counter stored in MMKV, and runs the chosen action only after confirmation.
 */
package app.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;


import app.camera.MemoryCache;

import app.router.AppContext;

import callback.DialogCallback;

import app.identify.IdentifyManager;
import app.identify.VipStatusManager;

import app.base.dialog.BaseFragment;
import com.app.identify.R;
import app.identify.qrcode.CreateQrCodeActivity;
import app.identify.dialog2.AdCommonTipDialog;
import app.identify.permission.dialog.CameraPermissionDialog;
import app.permission.dialog.CameraPermissionTipDialog;

import vch.qqf.common.utils.QfqFunctionUtil;

public class CreateQrCodeFragment extends BaseFragment {
    private ImageView scanQrCodeImage;
    private EditText contentInput;
    private TextView createQrButton;
    private CameraPermissionTipDialog cameraPermissionDialog;
    private AdCommonTipDialog cameraTipDialog;
    /**
     * Defaults to true, which holds when the fragment is created without arguments; otherwise
     * onCreate overwrites it from the bundle.
     */
    private boolean fixContentTop = true;
    private LinearLayout scanLayout;
    private CameraPermissionDialog qrPermissionDialog;

    /**
     * Action codes passed to handleCameraAction and captured by the reward dialog listener, so the
     * same gate can later run either a scan or a QR creation.
     */
    private static final int ACTION_CAMERA = 1;
    private static final int ACTION_CREATE = 2;

    public CreateQrCodeFragment() {
    }

    /**
     * The flag goes into the arguments bundle rather than straight into the field, because
     * onCreate reads it back and Android restores arguments when it recreates the fragment.
     */
    public static CreateQrCodeFragment newInstance(boolean fixContentTop) {
        Bundle args = new Bundle();
        args.putBoolean("fixContentTop", fixContentTop);
        CreateQrCodeFragment fragment = new CreateQrCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean shouldPadContent() {
        return this.fixContentTop;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_create_qr_code;
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getBoolean returns false if the bundle exists but lacks this key.
            this.fixContentTop = getArguments().getBoolean("fixContentTop");
        }
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // bindViews must run first, because bindClickEvents attaches listeners to scanLayout and
        // createQrButton, which stay null until the views are looked up.
        bindViews();
        initLayout();
        bindClickEvents();
    }

    private void initLayout() {
    }

    private void bindClickEvents() {
        QfqFunctionUtil.setClickEvent(scanLayout, () -> onScanButtonClick());
        QfqFunctionUtil.setClickEvent(createQrButton, () -> validateAndCreateQr());
    }

    private void onScanButtonClick() {
        // Registers the current activity with the shared IdentifyManager; the startQrScan calls
        // read it back through getActivity(), and onDestroy clears it.
        IdentifyManager.getInstance().setActivity(getActivity());
        boolean isGranted = PermissionUtils.isGranted("CAMERA");
        // With the stats provider enabled, scanning passes through the tip dialog and the reward
        // gate in handleCameraAction; otherwise the scan starts at once, or after
        // CameraPermissionDialog confirms.
        if (AppContext.getStatsProvider() != null && AppContext.getStatsProvider().isEnabled()) {
            if (isGranted) {
                handleCameraAction(ACTION_CAMERA);
            } else {
                showCameraPermissionTip();
            }
        } else {
            if (isGranted) {
                IdentifyManager.getInstance().startQrScan(IdentifyManager.getInstance().getActivity(), true);
            } else {
                showQrPermissionDialog();
            }
        }
    }

    private void showQrPermissionDialog() {
        // The dialog and its listener are built once and reused, since the listener always does
        // the same thing: start the scan.
        if (qrPermissionDialog == null) {
            qrPermissionDialog = new CameraPermissionDialog();
            qrPermissionDialog.setResultListener(new DialogCallback() {
                @Override
                public void onResult(boolean isPositive) {
                    if (isPositive) {
                        IdentifyManager.getInstance().startQrScan(getActivity(), true);
                    }
                }
            });
        }

        // Skips showing when the fragment is detached, its child manager is destroyed, or the
        // dialog is already showing.
        if (isAdded() && !getChildFragmentManager().isDestroyed() && !qrPermissionDialog.isAdded()) {
            qrPermissionDialog.show(getChildFragmentManager(), "QRCodeCameraPermission");
        }
    }

    private void showCameraPermissionTip() {
        if (cameraPermissionDialog == null) {
            cameraPermissionDialog = new CameraPermissionTipDialog();
            cameraPermissionDialog.setResultListener(new DialogCallback() {
                @Override
                public void onResult(boolean isPositive) {
                    if (isPositive) {
                        // A positive result goes back into handleCameraAction, so the reward gate
                        // still applies after the permission tip.
                        handleCameraAction(ACTION_CAMERA);
                    }
                }
            });
        }
        if (!getChildFragmentManager().isDestroyed() && !cameraPermissionDialog.isAdded()) {
            cameraPermissionDialog.show(getChildFragmentManager(), "cameraPermissionTip");
        }
    }

    private void handleCameraAction(int action) {
        if (AppContext.getStatsProvider() != null && AppContext.getStatsProvider().isEnabled() && !VipStatusManager.getInstance().isVipValid()) {
            // A stored count that is a multiple of 3, including the default 0, is reset to 0 and
            // triggers the dialog instead of the action. For example, 6 resets to 0 and shows the
            // dialog, while 4 falls through and runs the action directly.
            int count = MMKV.defaultMMKV().decodeInt("qr_code_number_of_use", 0);
            if (count % 3 == 0) {
                MMKV.defaultMMKV().encode("qr_code_number_of_use", 0);
                if (cameraTipDialog == null) {
                    cameraTipDialog = new AdCommonTipDialog();
                }

                // The listener is replaced on every show, unlike in the permission dialogs,
                // because the captured action differs between scan and create calls.
                cameraTipDialog.setResultListener(new AdCommonTipDialog.ResultListener() {
                    @Override
                    public void onRewardConfirmed(int adType) {
                        if (action == ACTION_CAMERA) {
                            IdentifyManager.getInstance().startQrScan(IdentifyManager.getInstance().getActivity(), false);
                        } else if (action == ACTION_CREATE) {
                            openCreatedQrCode();
                        }
                    }
                });

                if (isAdded() && !getChildFragmentManager().isDestroyed() && !cameraTipDialog.isAdded()) {
                    cameraTipDialog.showWithAdType(getChildFragmentManager(), 1);
                }
                // Returning here means the action runs only from onRewardConfirmed, never also
                // right away.
                return;
            }
        }

        if (action == ACTION_CAMERA) {
            IdentifyManager.getInstance().startQrScan(IdentifyManager.getInstance().getActivity(), false);
        } else if (action == ACTION_CREATE) {
            openCreatedQrCode();
        }
    }

    private void validateAndCreateQr() {
        // Blank or whitespace-only text shows the hint toast and stops before any dialog appears.
        if (contentInput != null) {
            String content = contentInput.getText().toString().trim();
            if (StringUtils.isEmpty(content)) {
                ToastUtils.showShort(getResources().getString(R.string.pub_identify_input_qr_code_content_hint));
                return;
            }
            handleCameraAction(ACTION_CREATE);
        }
    }

    private void openCreatedQrCode() {
        // The text is read again here, because this may run later from the reward callback rather
        // than straight after the check.
        String content = contentInput.getText().toString().trim();
        // The text is handed over through MemoryCache under this key; the Intent carries no
        // extras.
        MemoryCache.getInstance().put("CREATE_QR_CODE_CONTENT_KEY", content);
        Intent intent = new Intent(getContext(), CreateQrCodeActivity.class);
        startActivity(intent);
        // The field is cleared after the activity starts, so the next creation begins empty.
        contentInput.setText("");
    }

    private void bindViews() {
        scanQrCodeImage = (ImageView) findViewById(R.id.iv_scan_qr_code);
        contentInput = (EditText) findViewById(R.id.et_content);
        createQrButton = (TextView) findViewById(R.id.tv_create_qr_code);
        scanLayout = (LinearLayout) findViewById(R.id.ll_scan_qr_code);
    }

    @Override
    public void onDestroy() {
        // Drops the activity reference stored in onScanButtonClick, so the singleton does not keep
        // this activity after the fragment is destroyed.
        IdentifyManager.getInstance().setActivity(null);
        super.onDestroy();
    }
}
