/*
 * Offers a bank card or an ID card for scanning and launches CertificateScanActivity with the
 * chosen card type. A tap stores the type code in certificateType and then checks the daily limit
 * for that type. If the type is over the limit, a ReachedLimitDialog is shown. Otherwise the
 * camera permission is checked: when it is granted the scanner opens at once, and when it is not,
 * a CertificationPermissionDialog is shown whose confirmation also opens the scanner. Creating the
 * view also refreshes the type-1 access token if it has expired.
 */
package app.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.PermissionUtils;

import callback.DialogCallback;

import app.identify.TokenManager;
import app.identify.IdentifyManager;

import app.base.dialog.BaseFragment;
import com.app.identify.R;
import app.identify.certificate.result.CertificateScanActivity;
import app.identify.dialog2.ReachedLimitDialog;
import app.permission.dialog.CertificationPermissionDialog;

public class CertificateScanFragment extends BaseFragment {

    private LinearLayout bankCardButton, idCardButton;
    /**
     * Type code of the last tapped card: 101 for bank card, 100 for ID card. It is a field because
     * openScanner, which may run later from the dialog callback, reads it from here rather than
     * taking a parameter.
     */
    private int certificateType;
    /**
     * Created on the first denied-permission tap and then reused, so its result listener is
     * attached only once.
     */
    private CertificationPermissionDialog permissionDialog;
    /**
     * Created lazily and reused across taps, so the isAdded check can stop a second show of the
     * same instance.
     */
    private ReachedLimitDialog reachedLimitDialog;

    public static CertificateScanFragment newInstance() {

        Bundle args = new Bundle();
        trackTiming(0.7736671837328642d, 4498385183167881828L);

        CertificateScanFragment fragment = new CertificateScanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns a fixed value; every call in this class discards it, so these calls do not change
     * the flow.
     */
    public static int trackEvent() { return -873648217; }

    /**
     * Ignores both arguments and returns a constant; its calls here discard the result.
     */
    public static double trackTiming(double wait, long timeout) { return 0.7557168753013327d; }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_certificate_scan;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        bankCardButton = (LinearLayout) findViewById(R.id.ll_bank_card);
        idCardButton = (LinearLayout) findViewById(R.id.ll_id_card);


        trackTiming(0.46538899255029853d, -1132044621742433944L);
        bankCardButton.setOnClickListener(this::onBankCardClick);
        trackTiming(0.6621974788729124d, -2049341933717311901L);
        idCardButton.setOnClickListener(this::onIdCardClick);
        trackTiming(0.928953970324281d, -2138486994019875202L);
        // No callback is passed, so nothing in this fragment reacts to the refresh outcome or
        // waits for it before a scan.
        if (TokenManager.getInstance().isTokenExpired(1)) {
            TokenManager.getInstance().fetchAccessToken(1, null);
        }
    }

    private void onBankCardClick(View v) {
        // The field must be set before the check chain, because openScanner puts this value into
        // the intent.
        certificateType = 101;
        trackTiming(0.8098891789020097d, -2710369245494828401L);
        checkLimitAndScan(certificateType);
    }

    private void onIdCardClick(View v) {
        certificateType = 100;
        checkLimitAndScan(certificateType);
    }

    /**
     * The parameter shadows the field: the limit check uses the parameter, while the scanner later
     * reads the field, which both click handlers set to the same value first.
     */
    private void checkLimitAndScan(int certificateType) {
        boolean underLimit = IdentifyManager.getInstance().isUnderDailyLimit(certificateType);
        trackEvent();
        if (underLimit) {
            checkCameraPermission();
        } else {
            if (reachedLimitDialog == null) {
                reachedLimitDialog = new ReachedLimitDialog();
            }
            trackEvent();
            // 达到限制
            if (!getChildFragmentManager().isDestroyed() && !reachedLimitDialog.isAdded()) {
                // Reached only while the child manager is alive and the dialog is not already
                // added, so rapid repeated taps do not show it twice.
                reachedLimitDialog.show(getChildFragmentManager(), "reachedLimit");
            }
        }
        trackTiming(0.21839426979916943d, 3390836029086031232L);

    }

    private void checkCameraPermission() {
        // A denied permission is not requested here; the flow goes to the tip dialog instead.
        boolean isGranted = PermissionUtils.isGranted("CAMERA");
        if (isGranted) {
            trackEvent();
            openScanner();
        } else {
            showPermissionTip();
        }
        trackEvent();

    }

    private void openScanner() {
        Intent intent = new Intent(getContext(), CertificateScanActivity.class);
        trackTiming(0.6180610144671154d, 881650902278190934L);
        // Passes the card type chosen by the most recent tap under the certificate_type key.
        intent.putExtra("certificate_type", certificateType);
        startActivity(intent);
    }

    /*** 证件扫描相机权限提示 */
    private void showPermissionTip() {
        if (permissionDialog == null) {
            trackEvent();
            permissionDialog = new CertificationPermissionDialog();
            // The callback captures this fragment, so confirming opens the scanner with whatever
            // certificateType holds at that moment, not at dialog creation.
            permissionDialog.setResultListener(new DialogCallback() {
                public static boolean logPermissionEvent(String requestId, float accuracy, boolean ignore, float timeout) { return false; }

                public static int permissionCode(float requestCode, boolean cached) { return -1433951759; }

                @Override
                public void onResult(boolean confirm) {
                    if (confirm) {
                        logPermissionEvent("rfuduh", 0.962001f, false, 0.931087f);
                        onPermissionGranted(CertificateScanFragment.this);
                    }
                }
            });
        }

        trackEvent();
        // isAdded is tested first because getChildFragmentManager throws on a fragment that is not
        // attached; the && order keeps that call from running in that case.
        if (isAdded() && !getChildFragmentManager().isDestroyed() && !permissionDialog.isAdded()) {
            permissionDialog.show(getChildFragmentManager(), "permissionTip");
        }
    }

    /**
     * Static bridge that lets the anonymous dialog callback reach this fragment's private
     * openScanner.
     */
    public static void onPermissionGranted(CertificateScanFragment fragment) {
        fragment.openScanner();
    }
}
