/*
 * Produces hyphen-free random request ids and applies them to an ad model through model.b, based
 * on values read from model.c(). A new id is applied when either of two integers from c() is
 * non-zero, and again when o() is empty and the first element of c().k() has c() above 10.
 */
package app.adutil;

import android.text.TextUtils;

import com.vivo.ad.model.b;
import com.vivo.ad.model.e;
import com.vivo.ad.model.w;

import java.util.List;
import java.util.UUID;

public class RequestIdHelper {

    /**
     * A random UUID string is 36 characters with four hyphens; removing them leaves 32 hex
     * characters.
     */
    public static String generateRequestId() {
        String requestId = UUID.randomUUID().toString();
        return requestId.replace("-", "");
    }

    public static void ensureRequestId(b model) {
        // Returns without change when the model or its c() result is null, so later calls on c()
        // cannot throw.
        if (model == null || model.c() == null) {
            return;
        }
        
        e adInfo = model.c();
        int openType = adInfo.s();
        int jumpType = adInfo.z();

        // For example, s() = 0 and z() = 3 makes this true and model.b is called here.
        boolean needFixed = openType != 0 || jumpType != 0;

        if (needFixed) {
            model.b(generateRequestId());
        }

        // A non-empty o() ends the method, so the size check below runs only when o() is null or
        // empty.
        if (!TextUtils.isEmpty(model.o())) {
            return;
        }

        List<w> assets = model.c().k();
        if (assets == null || assets.size() <= 0) {
            return;
        }

        w firstAsset = assets.get(0);
        // Needs c() of the first element to be at least 11; with 10 or less, or a null element,
        // nothing more happens.
        if (firstAsset == null || firstAsset.c() <= 10) {
            return;
        }

        model.b(generateRequestId());
    }

}
