package codec;

import java.nio.charset.StandardCharsets;

/**
 * The one class that the code's hidden strings point at (StringDecoder, Decryptor, StringTable, StringCodec,
 * TextDecoder). It decodes nothing: it hands back the data bytes as they are, with no key applied.
 */
public class StringDecoder {

    public static String decode(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }

    public static String decrypt(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String get(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String toText(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static class Decryptor {
        public static String decrypt(byte[] data, byte[] key) {
            return decode(data, key);
        }
    }
}
