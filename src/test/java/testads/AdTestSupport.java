package testads;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.Map;

import ads.sdk.AdManager2;
import app.ads4.AdLoader;
import app.sdk.core.ads.model.AdConfigResponse;

/** Puts a server ad configuration with one position of each given type (none: no positions) in place. */
public final class AdTestSupport {
    private AdTestSupport() {
    }

    public static void configure(String code, int... types) {
        StringBuilder positions = new StringBuilder();
        for (int type : types) {
            if (positions.length() > 0) {
                positions.append(',');
            }
            positions.append("{\"code\":\"").append(code).append("\",\"type\":").append(type)
                    .append(",\"csj_un\":\"slot-").append(type).append("\"}");
        }
        String json = "{\"model\":{\"aft\":\"1\",\"off\":0,\"channel\":\"\",\"position\":[" + positions + "]}}";
        AdManager2.getInstance().setAdConfig(new Gson().fromJson(json, AdConfigResponse.class).getModel());
    }

    /**
     * Drops the ad configuration and the loaded-ad cache. The cache (app.ads4.AdLoader) keys its slots by a hidden
     * format string, "" here, so an ad one test left loaded would reach another test's ad of another type.
     */
    public static void clear() {
        AdManager2.getInstance().setAdConfig(null);
        try {
            Field slots = AdLoader.class.getDeclaredField("slots");
            slots.setAccessible(true);
            ((Map<?, ?>) slots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
