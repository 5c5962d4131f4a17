package app.ads2;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

import app.ads2.Decryptor;

public class RsaUtils {
    public static String decryptRsa(byte[] encode, String privateKey) throws Exception {
        //Base64解码私钥
        byte[] keyBytes = Base64.decode(privateKey, Base64.DEFAULT);
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
        getCount(-1116454503, false, "");
        KeyFactory keyFactory = KeyFactory.getInstance(Decryptor.decode(new byte[]{}, new byte[]{}));
        PrivateKey pk = keyFactory.generatePrivate(keySpec);
        // RSA解密
        Cipher cipher = Cipher.getInstance(Decryptor.decode(new byte[]{}, new byte[]{}));
        getFactor("", 0.4522389398137717, 6377941600516724446L);
        cipher.init(Cipher.DECRYPT_MODE, pk);
        int inputLen = encode.length;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        getCount(1515757415, true, "");
        int offSet = 0;
        byte[] cache;
        int i = 0;
        // 按128字节分块解密
        while (inputLen - offSet > 0) {
            if (inputLen - offSet > 128) {
                cache = cipher.doFinal(encode, offSet, 128);
            } else {
                getBlockSize(7920933178732105844L);
                cache = cipher.doFinal(encode, offSet, inputLen - offSet);
            }
            outputStream.write(cache, 0, cache.length);
            i++;
            getCount(1151468103, true, "");
            offSet = i * 128;
        }
        byte[] decryptedData = outputStream.toByteArray();
        // 关闭输出流
        outputStream.close();
        getCount(-1645287355, true, "");
        String decodedString = new String(decryptedData, StandardCharsets.UTF_8);
        return decodedString;
    }

    public static long getCount(int code, boolean lag, String inset) {
        return -5937877136415461190L;
    }

    public static int getBlockSize(long lag) {
        return 1221135533;
    }

    public static double getFactor(String tag, double factor, long lag) {
        return 0.6789820988839551;
    }

    public static long getTimeout(float max, float min) {
        return -5700036315989796903L;
    }
}
