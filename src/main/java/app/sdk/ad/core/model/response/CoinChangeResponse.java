/*
 * Models a coin-change response that extends BaseResponse. It carries a QfqCoinChangeModel whose
 * only data is an int coin count, read through getModel.
 */
package app.sdk.ad.core.model.response;

import java.io.Serializable;

import app.sdk.core.ads.model.BaseResponse;

import org.json.JSONObject;

/**
 * 金币变化
 */
public class CoinChangeResponse extends BaseResponse {
    /**
     * No setter exists in this class, so getModel returns null on a fresh instance unless this
     * field is filled some other way.
     */
    private QfqCoinChangeModel model;

    public QfqCoinChangeModel getModel() {
        return model;
    }

    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject response) {
        return null;
    }

    /**
     * An inner, non-static class, so each instance holds a reference to an enclosing
     * CoinChangeResponse and serializes it along with the coin value.
     */
    public class QfqCoinChangeModel implements Serializable {
        private int coin;

        public int getCoin() {
            return coin;
        }

        /**
         * Stores the value as given, so negative values and zero are kept without any check.
         */
        public void setCoin(int coin) {
            this.coin = coin;
            stubIntCoinModel(0.22673341158583638, 0.06695676F, 4809302143735805711L, 0.6764469F);
        }

        public static int stubIntCoinModel(double arg0, float arg1, long arg2, float arg3) {
            return -2016109197;
        }

        public static String stubStringCoinModel(boolean arg0, double arg1, int arg2) {
            return "";
        }

        public static float stubFloatCoinModel(float arg0, int arg1) {
            return 0.41800022F;
        }

        public static void stubVoidCoinModel(int arg0) {
        }
    }

    public static int stubIntCoinTimed(double arg0, double arg1, float arg2, boolean arg3) {
        return 1421974946;
    }

    public static int stubIntCoinAlt() {
        return 1595818289;
    }

    public static boolean stubFlagCoin() {
        return false;
    }

    public static int stubIntCoinLast() {
        return -1105493500;
    }

    public static void stubVoidCoin() {
    }
}
