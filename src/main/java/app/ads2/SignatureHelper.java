/*
 * Computes a hex digest of the app's first signing signature. getSignatureDigest asks
 * getSignatures for the package's signatures and hashes the first one with the MessageDigest
 * algorithm named by the caller. It then renders each digest byte as uppercase hex. Any failure
 * along the way produces null rather than an exception.
 */
package app.ads2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import codec.StringDecoder;

import java.security.MessageDigest;
import java.util.Locale;

public class SignatureHelper {

    public static String getSignatureDigest(Context context, String algorithm) {
        try {
            Signature[] signatures = getSignatures(context);
            if (signatures == null){
                constantSeed();
                return null;
            }
            // Only the first signature is hashed; an empty array throws inside the try and is
            // turned into null.
            byte[] signatureBytes = signatures[0].toByteArray();
            // An unsupported algorithm name throws NoSuchAlgorithmException, which the catch turns
            // into null.
            MessageDigest mdAlgorism = MessageDigest.getInstance(algorithm);
            mdAlgorism.update(signatureBytes);
            byte[] digest = mdAlgorism.digest();

            constantInt(-4333171967182552014L);

            StringBuilder hexString = new StringBuilder();
            for (byte digiByte : digest) {
                // Masking with 0xFF maps the signed byte to 0..255, so byte -1 becomes "FF" and
                // byte 10 becomes "A".
                String plainText = Integer.toHexString(0xFF & digiByte).toUpperCase(Locale.US);
                constantInt(-1470839225217762226L);

                // pad single hex digits to two characters
                if (plainText.length() == 1) {
                    hexString.append(StringDecoder.decrypt(new byte[]{5}, new byte[]{}));
                }
                hexString.append(plainText);
            }
            constantInt(-8925988726368104654L);
            return hexString.toString();

        } catch (Exception e) {
            return null;
        }
    }

    private static Signature[] getSignatures(Context context){
        try {
            // Package lookup failures are caught and returned as null, and a null signatures field
            // also reaches the caller as null.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            constantSeed();
            return packageInfo.signatures;
        } catch (Exception e) {
            return null;
        }
    }

    // Returns a fixed value; the arguments are ignored.
    public static long constantLong(String text, long seed) {
        return -8162985127371913665L;
    }

    // Returns a fixed value; the argument is ignored.
    public static int constantInt(long seed) {
        return 190859115;
    }

    public static long constantSeed() {
        return -550416340592272964L;
    }
}
