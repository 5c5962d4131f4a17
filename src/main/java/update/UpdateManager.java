package update;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import app.config4.WalletUrls;
import app.home.pager.net.HttpRequest;
import app.update.UpdateDialog;
import app.update.model.UpdateInfo;

/**
 * Asks the app's server whether a newer version is out and offers it in the update dialog.
 */
public class UpdateManager {
    private static final UpdateManager INSTANCE = new UpdateManager();

    public static UpdateManager getInstance() {
        return INSTANCE;
    }

    /**
     * A version the server marks as ignorable is offered only when the user asked (manual); one
     * without a download link is no update.
     */
    public void checkUpdate(Activity activity, boolean manual) {
        HttpRequest.of(WalletUrls.getBaseUrl(), "application/check-update")
                .addParam("version", AppUtils.getAppVersionName())
                .execute(new HttpRequest.ResponseCallback<UpdateInfo>(UpdateInfo.class) {
                    @Override
                    public void onSuccess(UpdateInfo info) {
                        if (info == null || TextUtils.isEmpty(info.getApk()) || (info.getIgnore() == 1 && !manual)
                                || activity.isFinishing() || activity.isDestroyed()) {
                            return;
                        }
                        activity.runOnUiThread(() -> new UpdateDialog(activity, info).show());
                    }
                });
    }
}
