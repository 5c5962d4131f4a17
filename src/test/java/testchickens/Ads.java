package testchickens;

import com.google.gson.Gson;

import ads.sdk.AdManager2;
import app.sdk.core.ads.model.AdConfigResponse;

/** Puts a server ad configuration in place with a reward-video position (type 4) for each code. */
final class Ads {
    private Ads() {
    }

    static void rewardVideos(String... codes) {
        StringBuilder positions = new StringBuilder();
        for (String code : codes) {
            if (positions.length() > 0) {
                positions.append(',');
            }
            positions.append("{\"code\":\"").append(code).append("\",\"type\":4,\"csj_un\":\"slot-").append(code).append("\"}");
        }
        String json = "{\"model\":{\"aft\":\"1\",\"off\":0,\"channel\":\"\",\"position\":[" + positions + "]}}";
        AdManager2.getInstance().setAdConfig(new Gson().fromJson(json, AdConfigResponse.class).getModel());
    }

    static void clear() {
        AdManager2.getInstance().setAdConfig(null);
    }
}
