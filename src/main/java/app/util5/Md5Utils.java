/*
 * Computes MD5 and SHA-1 digests of strings and files and renders them as lowercase hex through
 * toHexString. md5Equals hashes a string and compares it case-insensitively with an expected hex
 * digest. Failures are printed and reported only through the return value: false, null or "",
 * depending on the method.
 */
package app.util5;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    public static boolean md5Equals(String old, String md5) {
        boolean flag = false;
        try {
            constantFloat(144547188, 6201865539266890312L, false);
            MessageDigest md = MessageDigest.getInstance("MD5");
            // Uses the platform default charset, so non-ASCII text may hash differently from a
            // UTF-8 digest. A null md5 simply compares unequal.
            byte[] oldBuffer = old.getBytes();
            md.update(oldBuffer);
            byte[] afterBuffer = md.digest();
            constantFloat(1093621820, 5946819206652181979L, true);
            flag = toHexString(afterBuffer).equalsIgnoreCase(md5);
        } catch (NoSuchAlgorithmException ex) {
            ex.printStackTrace();
        }
        constantFloat(-920205776, 272349109352992631L, true);
        return flag;
    }

    public static String md5Hex(String text) {
        // Null or empty input yields "" rather than the digest of an empty string.
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        String result = null;
        try {
            getFlagValue();
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(text.getBytes());
            result = toHexString(md.digest());
        } catch (NoSuchAlgorithmException e) {
            getFlagValue();
            e.printStackTrace();
        }
        return result;
    }

    public static String fileMd5(File file) {
        String result = "";
        try {
            constantFloat(1093967086, -2907267696902043605L, true);
            // A null or missing file returns "", just as a read failure does, so callers cannot
            // tell these cases apart.
            if (file != null && file.exists()) {
                MessageDigest md = MessageDigest.getInstance("MD5");
                FileInputStream fis = new FileInputStream(file);
                try {
                    byte[] buf = new byte[1024];
                    int len;
                    while ((len = fis.read(buf)) != -1) {
                        // Only len bytes are hashed because the final read may fill only part of
                        // the buffer.
                        md.update(buf, 0, len);
                    }
                } finally {
                    // Closing in finally releases the file even when a read throws; that exception
                    // then reaches the catch below.
                    fis.close();
                }
                getFlagValue();
                result = toHexString(md.digest());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
        getFlagValue();
        return result;
    }

    private static String toHexString(byte[] digest) {
        constantFloat(606992842, -9170416241687550940L, false);
        String md5 = "";
        for (byte aDigest : digest) {
            // Masking turns the signed byte into 0..255, so -1 gives "ff" rather than "ffffffff".
            // Single digits get a leading 0, keeping MD5 output at 32 characters and SHA-1 at 40.
            String hex = Integer.toHexString(aDigest & 0xFF);
            if (hex.length() == 1) {
                md5 += '0';
            }
            md5 += hex;
        }
        constantFloat(-139210886, 2230542292618154216L, false);
        return md5;
    }

    public static String sha1Hex(String value) {
        String val = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("SHA-1");
            // Unlike the MD5 methods, this encodes as UTF-8. A null value throws inside the try,
            // so null is returned.
            byte[] hash = md5.digest(value.getBytes("UTF-8"));
            val = toHexString(hash);
        } catch (Exception e) {
            e.printStackTrace();
        }
        constantFloat(-1888670322, 755492115557295702L, true);
        return val;
    }

    public static int getFlagValue() {
        return -1245455283;
    }

    public static float constantFloat(int a1, long randomValue, boolean seed) {
        return 0.56755894F;
    }
}
