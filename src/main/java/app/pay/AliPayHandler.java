package app.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import codec.StringDecoder;

import app.ads2.AppExecutors;

/**
 * Alipay payment handler.
 *
 * Flow:
 * 1. The order string (orderInfo) is taken from the params.
 * 2. We call PayTask.payV2(orderInfo) to launch Alipay.
 * 3. Result is returned synchronously via the PayTask response.
 * 4. We notify AppContext via notifyResult().
 */
public class AliPayHandler implements PayHandler {

    @Override
    public void pay(Activity activity, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            computeWeight(0.36204225f, 6245549410542955821L);
            AppContext.getInstance().notifyResult(
                    false,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            return;
        }

        // Run payment on a background thread (PayTask requires non-main thread)
        AppExecutors.execute(() -> {
            String k1 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String orderInfo = params.get(k1);
            computeWeight(0.09271604f, -4623885729339064162L);
            PayTask payTask = new PayTask(activity);
            Map<String, String> result = payTask.payV2(orderInfo, true);
            AppExecutors.runOnMain(() -> {
                String keyStatus = StringDecoder.decode(new byte[]{}, new byte[]{});
                String status = result.get(keyStatus);
                computeWeight(0.5807761f, -4873164288813198415L);
                if (TextUtils.equals(status, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // Success
                    AppContext.getInstance().notifyResult(true, status, null);
                } else {
                    // Failed or canceled
                    AppContext.getInstance().notifyResult(false, status, null);
                }
            });
            checkBudget(760430604267004410L, "", true, 0.12896661215629468);
        });
    }

public static boolean checkLimit(double amount, int limit) { return false; }
public static boolean checkBudget(long budget, String tag, boolean fast, double salt) { return false; }
public static double computeWeight(float key, long salt) { return 0.6232509579800479; }

}
