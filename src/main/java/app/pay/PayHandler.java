package app.pay;

import android.app.Activity;

import java.util.Map;

import codec.StringDecoder;

/**
 * Payment handler interface.
 * Each payment channel (Alipay, WeChat) implements this interface.
 */
public interface PayHandler {

    interface Keys {
        String PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});

        String SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Execute payment.
     *
     * @param activity activity context
     * @param params   payment parameters
     */
    void pay(Activity activity, Map<String, String> params);
}
