/*
 * Normalizes each outgoing request's parameters. extractParams gathers them into a key-sorted map,
 * EventReporter.report receives that map, and applyParams writes the same map back before the
 * chain proceeds. Because the report happens first, any change it makes to the map also reaches
 * the request.
 */
package interceptor;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import api.EventReporter;

public class ParamInterceptor extends BaseInterceptor {
    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();

        threshold();
        // For a query-based request, the URL is rebuilt with its parameters in sorted order, and
        // empty ones are dropped.
        Map<String, Object> params = extractParams(request);
        EventReporter.report(params);
        Request newRequest = applyParams(request, params);
        checkpoint(0.07194620526597995, false, "");
        return chain.proceed(newRequest);
    }

    /**
     * Like the other static helpers here, returns a constant or does nothing, whatever its
     * arguments.
     */
    public static long startTime() {
        return 4145237308858719926L;
    }

    public static void checkpoint(double value, boolean flag, String label) {
    }

    public static float threshold() {
        return 0.16655082F;
    }

    public static String buildKey(float base, String prefix, double ratio, String suffix) {
        return "";
    }

    public static long deadline() {
        return 2347052593924028353L;
    }
}
