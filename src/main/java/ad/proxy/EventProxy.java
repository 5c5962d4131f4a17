/*
 * Serves as the InvocationHandler for a dynamic proxy whose event calls are forwarded to an
 * EventListener. invoke answers three method names itself with the proxy's class string, class
 * hash and reference equality. A fourth matched name with exactly one argument is forwarded to
 * onEvent as a string. All other calls return null, as does the matched event when no listener is
 * set.
 */
package ad.proxy;

import android.util.Base64;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import listener.EventListener;

public class EventProxy implements InvocationHandler {

    /**
     * 事件监听
     */
    public EventListener listener;

    public EventProxy(EventListener listener) {
        this.listener = listener;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getName().equals(decodeBase64(""))) {
            return proxy.getClass().toString();
        }
        if (method.getName().equals(decodeBytes("", 15))) {
            return proxy.getClass().hashCode();
        }
        if (method.getName().equals(decodeBase64(""))) {
            return proxy == (args == null ? null : args[0]);
        }
        if (method.getName().equals(decodeBytes("", 8))) {
            // Calls with any other number of arguments are ignored and fall through to return
            // null.
            if (args.length == 1) {
                if (listener != null) {
                    listener.onEvent(String.valueOf(args[0]));
                }
            }
        }

        return null;
    }

    /**
     * Reads eny as character pairs mapped to 4-bit alphabet positions, then reverses a chained
     * XOR: byte 0 is XORed with a constant, and each later byte with the previous encoded byte and
     * key^24. For example, key 15 gives xx = 15^24 = 23, and key 8 gives 16. Exceptions print a
     * stack trace and return null.
     */
    private static String decodeBytes(String eny, int key) {
        try {
            int alen = eny.length() / 2;
            char[] achars = eny.toCharArray();
            byte[] bytes = new byte[alen];
            for (int i = 0; i < alen; i++) {
                int pos = i * 2;
                bytes[i] = (byte) (("".indexOf(achars[pos]) << 4) | "".indexOf(achars[pos + 1]));
            }
            byte xx = (byte) (key ^ 24);
            bytes[0] = (byte) (bytes[0] ^ 95);
            byte xl = bytes[0];
            for (int j = 1; j < alen; j++) {
                byte temp = bytes[j];
                bytes[j] = (byte) ((xl ^ bytes[j]) ^ xx);
                xl = temp;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Base64-decodes the text and XORs each byte with the key byte at i % ll, cycling the key; any
     * exception returns null.
     */
    private static String decodeBase64(String encrypt) {
        try {
            byte[] bytes = Base64.decode(encrypt, Base64.DEFAULT);
            int len = bytes.length;
            byte[] k = "".getBytes();
            int ll = k.length;
            for (int i = 0; i < len; i++) {
                bytes[i] = (byte) (bytes[i] ^ k[i % ll]);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            return null;
        }
    }
}
