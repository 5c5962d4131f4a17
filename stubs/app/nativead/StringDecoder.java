package app.nativead;

import com.vivo.ad.model.b;

/**
 * Stand-in for the vivo ad SDK's native ad response (its obfuscated name here is StringDecoder; it
 * decodes nothing): one loaded ad, built from an ad model.
 */
public class StringDecoder {
    public StringDecoder(b adModel) {
    }
}
