package app.util5;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

import java.math.BigDecimal;

import app.config6.RemoteConfig;

/**
 * Small values the pages hand on: intent extras, AB test switches of the remote config, coin
 * amounts as text.
 */
public class ExtraUtil {
    /** Coins per yuan. */
    private static final int COINS_PER_YUAN = 10000;

    /** The AB test value under key in the cached remote config, -1 when there is none. */
    public static int getAbTestInt(String key) {
        JSONObject config = RemoteConfig.getInstance().readCache();
        return config == null ? -1 : config.optInt(key, -1);
    }

    /** The string extra under key of the page's intent, null when absent. */
    public static String getExtra(Activity activity, String key) {
        if (activity == null || activity.getIntent() == null) {
            return null;
        }
        return activity.getIntent().getStringExtra(key);
    }

    /** The page's string extra under key when the context is a page, else the key itself. */
    public static String buildCallback(Context context, String key) {
        if (context instanceof Activity) {
            String extra = getExtra((Activity) context, key);
            if (extra != null) {
                return extra;
            }
        }
        return key;
    }

    public static String wrap(int coins) {
        return String.valueOf(coins);
    }

    /** Coins as yuan, without trailing zeros: 3000 gives "0.3". */
    public static String formatAmount(int coins) {
        return BigDecimal.valueOf(coins).divide(BigDecimal.valueOf(COINS_PER_YUAN)).stripTrailingZeros().toPlainString();
    }
}
