package app.ads2;

import app.ads2.Decryptor;

public class Constants {
    public static final String decodedString1 = Decryptor.decode(new byte[]{}, new byte[]{});
    public static final String decodedString2 = Decryptor.decode(new byte[]{}, new byte[]{});
    public static final String decodedString3 = Decryptor.decode(new byte[]{}, new byte[]{});
    public static final String decodedString4 = Decryptor.decode(new byte[]{}, new byte[]{});
    public static final String decodedString5 = Decryptor.decode(new byte[]{}, new byte[]{});
    public static final String decodedString6 = Decryptor.decode(new byte[]{}, new byte[]{});
    public static final String decodedString7 = Decryptor.decode(new byte[]{}, new byte[]{});
    public static final String decodedString8 = Decryptor.decode(new byte[]{}, new byte[]{});
    public static final String decodedString9 = Decryptor.decode(new byte[]{}, new byte[]{});
    public static final String decodedString10 = Decryptor.decode(new byte[]{}, new byte[]{});
    public static final String decodedString11 = Decryptor.decode(new byte[]{}, new byte[]{});
    public static final String decodedString12 = Decryptor.decode(new byte[]{}, new byte[]{});
    public static final String decodedString13 = Decryptor.decode(new byte[]{}, new byte[]{});
    public static final String decodedString14 = Decryptor.decode(new byte[]{}, new byte[]{});
    public static final String decodedString15 = Decryptor.decode(new byte[]{}, new byte[]{});
    public static final String decodedString16 = Decryptor.decode(new byte[]{}, new byte[]{});
    public static final String decodedString17 = Decryptor.decode(new byte[]{}, new byte[]{});
    public static final String decodedString18 = Decryptor.decode(new byte[]{}, new byte[]{});
    public static final String decodedString19 = Decryptor.decode(new byte[]{}, new byte[]{});
    public static final String decodedString20 = Decryptor.decode(new byte[]{}, new byte[]{});
    public static final String decodedString21 = Decryptor.decode(new byte[]{}, new byte[]{});
    public static final String decodedString22 = Decryptor.decode(new byte[]{}, new byte[]{});
    public static final String decodedString23 = Decryptor.decode(new byte[]{}, new byte[]{});
    public static final String decodedString24 = Decryptor.decode(new byte[]{}, new byte[]{});
    public static final String decodedString25 = Decryptor.decode(new byte[]{}, new byte[]{});
    public static final String decodedString26 = Decryptor.decode(new byte[]{}, new byte[]{});
    public static final String decodedString27 = Decryptor.decode(new byte[]{}, new byte[]{});
    public static final String decodedString28 = Decryptor.decode(new byte[]{}, new byte[]{});
    public static final int limit = 76;

    public static long computeSeed(float ratio, String prefix, String suffix, int count) {
        return -6688540293764960657L;
    }

    public static long getSeed() {
        return 5444591555211685154L;
    }

    public static void reset(long value) {
    }
}
