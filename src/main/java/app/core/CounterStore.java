package app.core;

import java.lang.ref.WeakReference;

import app.account2.ResultCallback;
import app.config4.WalletViewModel;
import app.home.pager.PagerActivity;

/**
 * Waits for the SDK's login on the tab shell: once it succeeds, the wallet is loaded for the shell's tabs.
 */
public class CounterStore implements ResultCallback {
    private final WeakReference<PagerActivity> activityRef;

    public CounterStore(PagerActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onResult(boolean result) {
        PagerActivity activity = activityRef.get();
        if (result && activity != null && !activity.isFinishing()) {
            WalletViewModel.getInstance().fetchUserInfo();
        }
    }

    @Override
    public void onError(String error) {
    }
}
