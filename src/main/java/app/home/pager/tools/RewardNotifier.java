package app.home.pager.tools;

import android.content.Context;

import java.util.Locale;

import app.config4.WalletViewModel;
import app.util6.ToastUtils2;

/**
 * Tells the user the coins and cash that the wallet holds.
 */
public class RewardNotifier {
    public static void notifyReward(Context context) {
        ToastUtils2.showCenterToast(context, String.format(Locale.getDefault(), "%d / %.2f",
                WalletViewModel.getInstance().getCoin(), WalletViewModel.getInstance().getCash()));
    }
}
