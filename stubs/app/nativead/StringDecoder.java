package app.nativead;

import com.vivo.ad.model.b;

/**
 * Stand-in for the vivo ad SDK's native ad response (its obfuscated name here is StringDecoder; it
 * decodes nothing): one loaded ad and the ad model it was built from.
 */
public class StringDecoder {
    private final b adModel;

    public StringDecoder(b adModel) {
        this.adModel = adModel;
    }
}
