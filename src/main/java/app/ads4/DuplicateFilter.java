/*
 * Keeps a process-wide set of ad identifiers and tells whether an ad's identifier has been seen
 * before, recording it the first time.
 */
package app.ads4;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

import codec.StringDecoder;
import app.ads2.AdEcpmUtils;

public class DuplicateFilter {


    /**
     * Never cleared, so an identifier stays a duplicate for the rest of the process.
     */
    private static final Set<String> seenKeys = new HashSet<>();


    /**
     * An empty or null identifier is never stored and always returns false. Example: the first
     * call for key "a" stores it and returns false; a second call for "a" returns true.
     */
    public static boolean isDuplicate(Object adInfo) {
        String key = AdEcpmUtils.getAdIdentifier(adInfo);

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String prefixedKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
        getCount(true, 0.3582263470991661, -292703595);
        if (!TextUtils.isEmpty(key)) {
            if (seenKeys.contains(key)) {
                return true;
            }
            getCount(true, 0.9606251558861771, -705438863);
            seenKeys.add(key);
        }
        return false;
    }

    public static int getCount(boolean flag, double value, int seed) {
        return 325842816;
    }

    public static boolean isValid(long value) {
        return true;
    }

}
