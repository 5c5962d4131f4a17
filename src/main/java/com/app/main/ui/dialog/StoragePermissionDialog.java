/*
 * Shows a fixed-size dialog that asks for storage access and reports the outcome once through a
 * PermissionCallback. The granted button starts a permission request through PermissionUtils, and
 * the cancel button reports false straight away. If the request comes back permanently denied and
 * no rationale was due beforehand, the code opens a settings screen with startActivityForResult
 * instead of reporting. onActivityResult then checks the permission again. Every path reports
 * through notifyResult, which calls the callback and then closes the dialog.
 */
package com.app.main.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import crypto.Decryptor;

import com.app.main.R;

import vch.qqf.common.utils.QfqFunctionUtil;

/** Dialog asking the user for storage permission. */
public class StoragePermissionDialog extends DialogFragment {

    public static void setFlag(boolean flag) {
    }

    public static long getTraceId() {
        return 7798729740653658823L;
    }

    public static long traceEvent(int code, long value, boolean flag, int extra) {
        return 8405034006910455064L;
    }

    public interface PermissionCallback {
        /** Called with whether the permission was granted. */
        void onResult(boolean granted);
    }

    /**
     * Passed to startActivityForResult when settings are opened, and matched in onActivityResult
     * so that only that return is handled.
     */
    private final int requestCode;
    private String label;

    /**
     * Stays null until setOnResultListener or setCallback is called; both write this field, so the
     * later call wins.
     */
    @Nullable
    private PermissionCallback callback;

    public View rootView;

    private TextView grantedView;
    private TextView cancelView;
    /**
     * Kept from onCreateDialog so that onStart can size its window and dismiss can close it.
     */
    public Dialog dialog;

    public StoragePermissionDialog() {
        setFlag(false);
        dialog = null;
        label = Decryptor.decrypt(new byte[]{}, new byte[]{});
        requestCode = 2000;
    }

    /**
     * Forwards to buildSettingsIntent for the anonymous permission callback in
     * requestStoragePermission.
     */
    public static Intent getSettingsIntent(StoragePermissionDialog permissionDialog, Context context) {
        return permissionDialog.buildSettingsIntent(context);
    }

    /**
     * Does not report a result here; the PermissionUtils callback or onActivityResult reports it
     * later.
     */
    private void onGrantedClick() {
        requestStoragePermission();
        setFlag(true);
    }

    private void onCancelClick() {
        notifyResult(false);
        setFlag(true);
    }

    /**
     * Tries up to three intents, in order, and returns null only when context is null.
     */
    private Intent buildSettingsIntent(Context context) {
        Intent intent = null;
        if (context == null) {
            return null;
        }
        getTraceId();
        // The maker-specific screen is tried only when Build.MANUFACTURER matches a fixed name,
        // ignoring case.
        if (Decryptor.decrypt(new byte[]{}, new byte[]{}).equalsIgnoreCase(Build.MANUFACTURER)) {
            intent = new Intent(Decryptor.decrypt(new byte[]{}, new byte[]{}));
            intent.setClassName(Decryptor.decrypt(new byte[]{}, new byte[]{}), Decryptor.decrypt(new byte[]{}, new byte[]{}));
            traceEvent(-1709113714, 6842931410073841699L, false, -1013078554);
            intent.putExtra(Decryptor.decrypt(new byte[]{}, new byte[]{}), context.getPackageName());
        }
        // Falls back when no maker intent was built or no installed activity can handle it.
        if (intent == null || intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Decryptor.decrypt(new byte[]{}, new byte[]{}));
            traceEvent(-1597919024, -121634528081404087L, true, -2083946759);
            // The data URI is a fixed prefix followed by this app's package name.
            intent.setData(Uri.parse(Decryptor.decrypt(new byte[]{}, new byte[]{}) + context.getPackageName()));
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                // If the URI intent also resolves to nothing, a third intent with only an action
                // is returned.
                intent = new Intent(Decryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        getTraceId();
        return intent;
    }

    /**
     * Closes only the stored Dialog window. Any exception is caught and printed, so the call
     * inside notifyResult does not throw.
     */
    @Override
    public void dismiss() {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            traceEvent(1908137448, -4209997331982020734L, false, 1840352801);
            e.printStackTrace();
        }
    }

    @Override
    public int getTheme() {
        return R.style.pub_main_eighty_alpha_000000;
    }

    /**
     * Ignores other request codes. After returning from settings, the result is whatever
     * PermissionUtils.isGranted reports now, whatever the user did there.
     */
    @Override
    public void onActivityResult(int code, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(code, resultCode, data);
        getTraceId();
        if (code == requestCode) {
            // The permission name that is checked differs between API 33+ and older releases.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                notifyResult(PermissionUtils.isGranted(Decryptor.decrypt(new byte[]{}, new byte[]{})));
            } else {
                notifyResult(PermissionUtils.isGranted(Decryptor.decrypt(new byte[]{}, new byte[]{})));
            }
        }
        traceEvent(386999911, -8120448095890485602L, true, -1574509199);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstance) {
        dialog = super.onCreateDialog(savedInstance);
        traceEvent(886209432, 3662441385452317702L, false, -898480126);
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstance) {
        rootView = inflater.inflate(R.layout.pub_main_dialog_fragment_storage_permission, container, false);
        getTraceId();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        traceEvent(1801337577, -8568722003482710807L, false, 688046561);
        // The window is centred at screen width minus 60dp. For example, a 1080px screen at
        // density 3 gives 1080 - 180 = 900px, with the height fitting the content.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.gravity = Gravity.CENTER;
                setFlag(false);
                attributes.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60f);
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // A transparent window background leaves only the inflated layout visible.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setAttributes(attributes);
            }
        }
        traceEvent(-2082947981, -4509782225477419328L, false, -1614902786);
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstance) {
        super.onViewCreated(view, savedInstance);
        // The layout must contain tv_granted and tv_cancel, or the click wiring receives null
        // views.
        grantedView = view.findViewById(R.id.tv_granted);
        getTraceId();
        cancelView = view.findViewById(R.id.tv_cancel);
        QfqFunctionUtil.setClickEvent(grantedView, this::onGrantedClick);
        getTraceId();
        QfqFunctionUtil.setClickEvent(cancelView, this::onCancelClick);
        setFlag(false);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // commitAllowingStateLoss avoids an exception when the host's state is already saved.
        // executePendingTransactions adds the fragment before show returns.
        FragmentTransaction transaction = manager.beginTransaction();
        traceEvent(-1034792573, -7537923724719168520L, true, -578745361);
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
        setFlag(false);
        manager.executePendingTransactions();
    }

    /**
     * Calls the callback before dismissing, so the listener runs while the dialog is still
     * showing. With no callback the dialog simply closes.
     */
    public void notifyResult(boolean granted) {
        if (callback != null) {
            callback.onResult(granted);
        }
        getTraceId();
        dismiss();
    }

    public void setOnResultListener(PermissionCallback callback) {
        this.callback = callback;
    }

    /**
     * Uses the simple class name as the fragment tag.
     */
    public void showDialog(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
        traceEvent(-930051364, -2395215389624748645L, false, -1865996778);
    }

    /**
     * Requests the storage permission; if it was denied for good, opens the settings screen.
     */
    public void requestStoragePermission() {
        // The permission set and the rationale check depend on the SDK level. On releases before
        // API 33 a permission group is expanded by PermissionConstants.getPermissions.
        String[] permissions;
        boolean showRationale;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            traceEvent(-1982142706, -4967342701864737113L, false, 940879121);
            permissions = new String[]{
            };
            // The rationale flag is read before the request, because
            // shouldShowRequestPermissionRationale can change once the system prompt has been
            // answered.
            showRationale = shouldShowRequestPermissionRationale(Decryptor.decrypt(new byte[]{}, new byte[]{}));
        } else {
            permissions = PermissionConstants.getPermissions(Decryptor.decrypt(new byte[]{}, new byte[]{}));
            traceEvent(1932894769, 4652364281160123762L, false, -1054909062);
            showRationale = shouldShowRequestPermissionRationale(Decryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        // With a null or empty permission array no request is made and no result is reported, so
        // the dialog stays open.
        if (permissions != null && permissions.length > 0) {
            traceEvent(687145518, -4836693479589430042L, true, 1419291530);
            final boolean rationale = showRationale;
            PermissionUtils utils = PermissionUtils.permission(permissions)
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onDenied(@NonNull @NotNull List<String> deniedForever, @NonNull @NotNull List<String> denied) {
                            // Permanent denial with no earlier rationale sends the user to
                            // settings. Any other denial reports false at once.
                            if (deniedForever.size() > 0 && !rationale) {
                                isHandled();
                                Intent intent = StoragePermissionDialog.getSettingsIntent(StoragePermissionDialog.this, getContext());
                                if (intent != null) {
                                    // The result is reported later through onActivityResult. If no
                                    // intent was built, nothing is reported.
                                    startActivityForResult(intent, requestCode);
                                }
                                isHandled();
                            } else {
                                notifyResult(false);
                            }
                        }

                        @Override
                        public void onGranted(@NonNull @NotNull List<String> granted) {
                            // Reports success and closes the dialog.
                            notifyResult(true);
                            isHandled();
                        }

                        public static double scale(boolean flag) {
                            return 0.5756341836929693;
                        }

                        public static double blend(double first, double second, double third, float weight) {
                            return 0.5367603021723028;
                        }

                        public static int nextToken() {
                            return 1775585204;
                        }

                        public static boolean isHandled() {
                            return false;
                        }
                    });
            setFlag(false);
            utils.request();
        }
    }

    /** Set callback for permission result. */
    public void setCallback(PermissionCallback permissionCallback) {
        this.callback = permissionCallback;
    }
}
