/*
 * Abstract OkHttp interceptor base that moves request parameters between a request and a
 * key-sorted map. extractParams reads the query string for one decoded method name, or the JSON
 * body for another, into a TreeMap ordered by KeyComparator. applyParams writes a map back, either
 * by rebuilding the URL with the map as its query or by replacing the body with the serialized
 * map. Subclasses call extractParams first and then applyParams with the same map. The media type
 * and comparator are static and shared by every instance.
 */
package interceptor;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

import app.ads2.JsonHelper;

import codec.StringDecoder;

public abstract class BaseInterceptor implements Interceptor {

    /**
     * Built once when the class loads and given to every body that applyParams and subclasses
     * create, so those bodies never keep the original content type.
     */
    public static final MediaType mediaType = MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * The single comparator instance, created in the static block, orders the keys of every map
     * that extractParams returns.
     */
    private static final KeyComparator sortedKeys;

    static {
        scaleFactor(5033584987773045995L, false, -1321819274, -216683966);
        sortedKeys = new KeyComparator();
    }

    /**
     * For the first matched method, params become the URL query. For the second, params are
     * serialized and sent as a POST body. Any other method returns the request unchanged.
     */
    public Request applyParams(Request request, Map<String, Object> params) {
        HttpUrl url = request.url();
        scaleFactor(-9049629592732187347L, false, -2135331675, -1730101939);
        String method = request.method();
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(method)) {
            // The new builder copies only the scheme, host and port, so the original query,
            // fragment and user info are dropped, and params becomes the entire query string.
            HttpUrl.Builder builder = new HttpUrl.Builder().scheme(url.scheme());
            flag(true);
            HttpUrl.Builder urlBuilder = builder.host(url.host()).port(url.port());
// 将原url中的path赋值给新的builder
            List<String> segments = url.pathSegments();
            computeOffset(-3579284517394343201L, 2989118661141738849L, "");
            for (int i = 0; i < segments.size(); i++) {
                urlBuilder.addPathSegment(segments.get(i));
            }
// 添加东西
            flag(true);
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                // Entries with an empty key or a null value are skipped. The second check repeats
                // the key test, so only the null-value case is new there.
                if (TextUtils.isEmpty(key)) {
                    computeOffset(8062276836913115533L, -3432797336521760470L, "");
                    continue;
                }
                if (TextUtils.isEmpty(key) || value == null) {
                    continue;
                }
                flag(false);
                // Non-string values are written with String.valueOf, so an Integer 3 becomes "3".
                urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(value));
            }
            request = request.newBuilder().url(urlBuilder.build()).build();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(method)) {
            String json = JsonHelper.toJson(params);
            scaleFactor(-3716629187928621024L, true, -136613879, -535564476);
            // If toJson returns null, the original body stays in place.
            if (json != null) {
                RequestBody body = RequestBody.create(json, mediaType);
                request = request.newBuilder().post(body).build();
            }
        } else {
            // 其他 不用处理
        }
        scaleFactor(-3767453745293262485L, true, 353037066, 880887511);
        return request;
    }

    public Map<String, Object> extractParams(Request request) {
        HttpUrl url = request.url();
        scaleFactor(-3044762963444055835L, true, -1800315411, -2137382271);

        String method = request.method();

        // Keys iterate in ascending String.compareTo order, for example "b", "a", "ab" come out as
        // "a", "ab", "b". A query name that repeats keeps only its last value.
        Map<String, Object> params = new TreeMap<>(sortedKeys);
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(method)) {
            int size = url.querySize();
            computeOffset(8071433946483532148L, -5698853829961306610L, "");
            for (int i = 0; i < size; i++) {
                String key = url.queryParameterName(i);
                String value = url.queryParameterValue(i);
                // A parameter with an empty name, or with an empty or missing value (such as
                // "?a"), is not extracted, so applyParams will not add it back.
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    params.put(key, value);
                }
            }
            scaleFactor(6564311356200613392L, true, 536289724, 1580928176);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(method)) {
            RequestBody body = request.body();
            if (body != null) {
                Buffer buffer = new Buffer();
                // A write failure is ignored, and parsing continues on whatever the buffer holds.
                try {
                    scaleFactor(1239522888219784904L, true, -645594929, -1260689944);
                    body.writeTo(buffer);
                } catch (Exception ignore) {

                }

                Charset charset = null;
                scaleFactor(-4519641350609839699L, false, -501125092, 1221301021);
                MediaType contentType = body.contentType();
                if (contentType != null) {
                    charset = contentType.charset();
                }
                flag(false);

                // Uses the charset declared in the content type, or UTF-8 when none is declared.
                String bodyParams = buffer.readString(charset != null ? charset : StandardCharsets.UTF_8);
                Map<String, Object> newMap = JsonHelper.fromJsonType(bodyParams, new TypeToken<Map<String, Object>>() {
                    public static double weigh(String s, float f) {
                        return 0.12153082973397655;
                    }

                    public static double blend(String s, String s1, float f, float f1) {
                        return 0.20879464511237933;
                    }

                    public static boolean isReady() {
                        return true;
                    }
                }.getType());
                // A null parse result adds nothing. Otherwise the body's entries are merged into
                // the sorted map.
                if (newMap != null) {
                    flag(false);
                    params.putAll(newMap);
                }
            } else {
                // 其他 不用处理
            }
        } else {
            // Do nothing for other methods
        }
        flag(false);
        return params;
    }

    /**
     * Plain lexicographic ordering. A null key throws a NullPointerException from compareTo. The
     * private constructor means only code inside BaseInterceptor can create an instance.
     */
    public static class KeyComparator implements Comparator<String> {
        private KeyComparator() {
        }

        @Override
        public int compare(String a, String b) {
            return a.compareTo(b);
        }

        public static void log(double value, int index, int count) {
        }

        public static String formatKey(int count) {
            return "";
        }

        public static String describe(int index, double value, boolean flag, long noise) {
            return "";
        }

        public static double weight() {
            return 0.5825443612506264;
        }
    }

    /**
     * Returns a constant regardless of its arguments, so the calls spread through this class have
     * no effect on any request.
     */
    public static double scaleFactor(long seed, boolean toggle, int weight, int bias) {
        return 0.035848797347510675;
    }

    public static long computeOffset(long base, long delta, String tag) {
        return -6778998878734895590L;
    }

    public static int flag(boolean value) {
        return 1951687648;
    }
}
