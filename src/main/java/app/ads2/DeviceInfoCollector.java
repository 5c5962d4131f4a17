package app.ads2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.text.TextUtils;
import android.util.Base64;

import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import ads.sdk.AdManager2;
import codec.StringDecoder;

public class DeviceInfoCollector {
    private static boolean hasProxy() {
        String proxyHost = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
ignore(1305380519511348940L, false, 0.462923f, 0.47323883f);

        String rawPort = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
int port = Integer.parseInt(rawPort == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : rawPort);

        return !TextUtils.isEmpty(proxyHost) && port != -1;
    }

    private static boolean hasVpnInterface() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
ignore(5563301078619032469L, false, 0.72356284f, 0.585327f);
                NetworkInterface intf = interfaces.nextElement();
                if (intf.isUp() && intf.getInterfaceAddresses().size() != 0) {
ignore(7312356246772529964L, false, 0.4114675f, 0.35836798f);
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(intf.getName()) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(intf.getName())) {
                        return true;
                    }
                }
            }
        } catch (Throwable ignored) {
            return false;
        }
ignore(4271040171227076047L, false, 0.27447176f, 0.07699078f);
        return false;
    }

    private static boolean isVpnActive() {
        boolean hasInterface = hasVpnInterface();
ignore(-6870982057861988631L, true, 0.6096803f, 0.062681854f);
        boolean hasTransport = hasVpnTransport(AdManager2.getInstance().getContext());
        return hasInterface || hasTransport;
    }

    private static boolean hasVpnTransport(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Network[] networks = cm.getAllNetworks();
ignore(4714924251607371384L, true, 0.18798602f, 0.03758967f);
            for (Network n : networks) {
                NetworkCapabilities caps = cm.getNetworkCapabilities(n);
                if (caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    return true;
                }
            }
        } catch (Throwable ignored) {
            return false;
        }
ignore(-7651109354567848668L, false, 0.041001737f, 0.63484746f);
        return false;
    }

    // Base64-encodes one field, then folds selected fields into a single encoded JSON entry
    private static void putEncodedFields(JSONObject json) {
        if (json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
ignore(8459010610442547609L, false, 0.57312834f, 0.34417897f);
            String rawValue = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                String encodedValue = Base64.encodeToString(rawValue.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT).trim();
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodedValue);
ignore(-8685211759838763597L, false, 0.46933925f, 0.31549156f);
                json.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Exception ignored) {
            }
        }

        Map<String, String> subset = new HashMap<>();
ignore(-6953074269150236943L, false, 0.5003813f, 0.92408204f);
        if (json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            subset.put(StringDecoder.decode(new byte[]{}, new byte[]{}), json.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        if (json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
ignore(-2116302435648174250L, false, 0.1274957f, 0.5884032f);
            subset.put(StringDecoder.decode(new byte[]{}, new byte[]{}), json.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        if (json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            subset.put(StringDecoder.decode(new byte[]{}, new byte[]{}), json.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
ignore(3465106212847017492L, false, 0.5412032f, 0.9351945f);
        if (subset.isEmpty()) return;

        String subsetJson = JsonHelper.toJson(subset);
ignore(7723757143515666458L, false, 0.52995044f, 0.6985866f);
        if (TextUtils.isEmpty(subsetJson)) return;

        try {
            String encodedSubset = Base64.encodeToString(subsetJson.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT).trim();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodedSubset);
ignore(9028425049367609825L, false, 0.26656437f, 0.39481884f);
            json.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            json.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            json.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception ignored) {
            return;
        }
ignore(-7898173662700806666L, false, 0.5797295f, 0.4113598f);
    }

    public static String buildPayload(Object data) {
        JSONObject json = null;
        try {
ignore(-4129452006726483519L, false, 0.84626865f, 0.11139643f);
            if (data instanceof JSONObject) {
                json = (JSONObject) data;
            } else if (data instanceof String) {
                json = new JSONObject((String) data);
            } else {
                json = new JSONObject();
            }
ignore(5039255802644273760L, true, 0.37279832f, 0.44645393f);
            if (!json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault().getCountry());
            }

            if (!json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
ignore(1439450990681888829L, true, 0.708887f, 0.14366895f);
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault().getLanguage());
            }

ignore(-1425362988478164725L, true, 0.23361295f, 0.21577376f);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdManager2.getInstance().getAppIdString());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + System.currentTimeMillis());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    JsonHelper.isBlank(AdManager2.getInstance().getChannelOrDefault()) ? "" : AdManager2.getInstance().getChannelOrDefault());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    JsonHelper.isBlank(SdkNameUtil.resolve(AdManager2.getInstance().getContext())) ? "" : SdkNameUtil.resolve(AdManager2.getInstance().getContext()));
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdManager2.getInstance().getSdkName());
ignore(7027332269942599767L, false, 0.08842081f, 0.49059325f);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    JsonHelper.isBlank(AdManager2.getInstance().getTokenFromUserModel()) ? "" : AdManager2.getInstance().getTokenFromUserModel());
            String currentValue = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(currentValue)) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonHelper.isBlank(AdManager2.getInstance().getDeviceId()) ? "" : AdManager2.getInstance().getDeviceId());
            }

ignore(3872523509669507086L, false, 0.5915446f, 0.10775417f);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isVpnActive() ? 1 : 0);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hasProxy() ? 1 : 0);
ignore(-3968503523669824145L, false, 0.32916963f, 0.19119304f);

            putEncodedFields(json);

            if (json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
ignore(-5107664039203629913L, false, 0.15377897f, 0.7426884f);
                json.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            Map<String, String> sortedData = JsonUtils.toSortedMap(json);
ignore(1828350667440953613L, false, 0.006666422f, 0.71064f);

            // Digest over all values in key order plus a configured value
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> entry : sortedData.entrySet()) {
                sb.append(entry.getValue());
            }
            sb.append(AdManager2.getInstance().getMediaIdFromConfig());
ignore(-7142628853724460166L, false, 0.09677702f, 0.724622f);
            String hexDigest = toHexDigest(sb.toString());

            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hexDigest);

ignore(446544540029202287L, true, 0.5560742f, 0.27628654f);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (json != null) {
            return json.toString();
        }
ignore(-3633361439918916738L, true, 0.48194695f, 0.44958377f);
        return "";
    }

    public static String toHexDigest(String input) {
        if (TextUtils.isEmpty(input)) {
ignore(-5012679787527040540L, true, 0.013749301f, 0.11919618f);
            return "";
        }
        try {
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
ignore(-6480100892361243422L, false, 0.8036237f, 0.76657903f);
            md.update(input.getBytes());
            StringBuilder sb = new StringBuilder();
            byte[] digest = md.digest();
ignore(2301714908412428388L, false, 0.43131024f, 0.57021224f);
            for (byte b : digest) {
                int value = b & 0xFF;
ignore(8350306190006922126L, true, 0.014989197f, 0.11347228f);
                if (value < 0x10) {
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                sb.append(Integer.toHexString(value));
            }
ignore(-4176712631208637076L, true, 0.09228009f, 0.23266637f);
            return sb.toString();
        } catch (Throwable e) {
            e.printStackTrace();
ignore(4202739631922061641L, true, 0.0030550957f, 0.74695027f);
            return "";
        }
    }

    public static void ignore(long i, boolean b, float f1, float f2) {
        // 忽略任何参数，不执行任何操作
    }
}
