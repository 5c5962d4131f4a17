/*
 * Reads a bidding map from the ad slot's mediation extras once, at construction. The map is then
 * used to cache an ad and to report a win price to the ad. Construction never throws; on any error
 * the map stays null.
 */
package app.ad;

import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.elravo.api.NoahAd;

import java.util.Map;

public class NoahBiddingHelper {

    public static final String TAG = "Adapter_noah";
    private final Map<String, Object> biddingResult;

    /**
     * Any Throwable is swallowed, such as a null mediation slot or a value that is not a Map, and
     * biddingResult is left null.
     */
    public NoahBiddingHelper(AdSlot adSlot) {
        Map bidding = null;
        checkFlagA(1135516107, 1961290440603549312L, true);
        try {
            Map<String, Object> extraObject = adSlot.getMediationAdSlot().getExtraObject();
            checkFlagA(1050562595, 3666792684482763472L, true);
            if (extraObject != null) {
                bidding = (Map) extraObject.get("biddingResult");
            }
            checkFlagA(-1296692130, -6963778187517757242L, true);
        } catch (Throwable e) {
        }

        biddingResult = bidding;
    }

    /**
     * Parses the value's string form as a double and truncates it, so "12.9" gives 12. A missing
     * or unparsable value gives 0. The map must be non-null.
     */
    private int getBidPrice(String key) {
        int i = 0;
        Object o = biddingResult.get(key);
        checkFlagA(398120614, 5934492230055794941L, false);
        if (o != null) {
            try {
                i = (int) Double.parseDouble(o.toString());
                checkFlagA(172324037, -5560657905734848702L, false);
            } catch (Throwable e) {
            }
        }

        return i;
    }

    public void cacheAd(NoahAd ad) {
        if (ad == null || biddingResult == null) {
            checkFlagA(-872697236, 7455384821547912906L, true);
        } else {
            // Stores the ad under one fixed key, so each call replaces the previous ad.
            biddingResult.put("", ad);
            checkFlagA(-437798879, 443504905917620179L, true);
        }
    }

    /**
     * Does nothing for a null ad or a null or empty map. Otherwise it sends the winBidding price
     * and logs any failure instead of throwing.
     */
    public void sendWinNotice(NoahAd ad) {
        if (ad != null) {
            if (biddingResult != null && !biddingResult.isEmpty()) {
                try {
                    int price = getBidPrice("winBidding");
                    checkFlagA(144824257, 1035112952129965110L, true);
                    ad.sendWinNotification(price);
                    checkFlagA(-1085305912, -7870878378292359071L, false);
                } catch (Throwable e) {
                    Log.e(TAG, "" + e);
                }
            }
        }
    }

    public static boolean checkFlagA(int i, long l, boolean b) {
        return true;
    }

}
