/*
 * Builds three synchronous requests through RequestBuilder. Each is created with the current
 * account uid and a fixed path, then sent to the caller's ResponseCallback.
 * requestLocationForecast sends a location id, name, area and GPS coordinates.
 * requestHotTopicCities sends no parameters, and searchLuckyDraw sends a single location name for
 * a fuzzy query. The static compute and reset helpers return fixed values or do nothing, so the
 * calls between builder steps leave the requests unchanged.
 */
package app.identify;

import app.util5.RequestBuilder;
import app.router.AppContext;
import app.router.RequestProvider;

public class WeatherApi {
    private static final String baseTag = "klwek1";

    public static WeatherApi getInstance() {
        return WeatherApiHolder.getInstance();
    }

    private WeatherApi() {
        resetState(0.71693015F, false, -2775648290766087610L, true);
    }

    /**
     * 请求天气预报信息
     *
     * @param locationId
     * @param locationName
     * @param addressInputArea
     * @param gpsInputLat
     * @param gpsInputLng
     * @param responseCallback
     * @return void
     */
    public void requestLocationForecast(String locationId, String locationName, String addressInputArea, String gpsInputLat, String gpsInputLng,
                                        RequestProvider.ResponseCallback responseCallback) {
        // The uid is read from AppContext's account provider on every call, so each request uses
        // the account current at that moment.
        RequestBuilder builder = RequestBuilder.createSyncWithPath(AppContext.getAccountProvider().getUid(), "weather-forecast-contoller/index2");
        computeWeight();
        RequestBuilder paramBuilder = builder
                .putParam("locationId", locationId)
                .putParam("locationName", locationName)
                .putParam("addressInput.area", addressInputArea)
                .putParam("gpsInput.lng", gpsInputLng);
        computeCacheTtl(0.6926589745695745, true, 2010162011);
        // gpsInput.lat is added in this second chain, so all five parameters are set before send.
        paramBuilder.putParam("gpsInput.lat", gpsInputLat)
                .send(responseCallback);
    }

    /**
     * 请求获取城市列表
     *
     * @param responseCallback
     * @return void
     */
    public void requestHotTopicCities(RequestProvider.ResponseCallback responseCallback) {
        RequestBuilder builder = RequestBuilder.createSyncWithPath(AppContext.getAccountProvider().getUid(), "weather-forecast-contoller/hot-topic-city");
        resetState(0.13762271F, true, -129742287288001121L, true);
        builder.send(responseCallback);
    }

    /**
     * 通过模糊查询来查询地区
     *
     * @param locationname
     * @param responseCallback
     * @return void
     */
    public void searchLuckyDraw(String locationname, RequestProvider.ResponseCallback responseCallback) {
        RequestBuilder builder = RequestBuilder.createSyncWithPath(AppContext.getAccountProvider().getUid(), "lucky-draw/fuzzy-query");
        computeCacheTtl(0.09858897986816828, true, 1101562919);
        // The name is sent under the lower-case key locationname, and no other parameter is added.
        builder.putParam("locationname", locationname)
                .send(responseCallback);
    }

    public static double computeWeight() {
        return 0.10015487097719789;
    }

    public static long computeCacheTtl(double dimen, boolean flag, int limit) {
        return 8573201434122070910L;
    }

    public static float computeRadius(double width, int code, int size, double factor) {
        return 0.3698904F;
    }

    public static void resetState(float ratio, boolean mode, long size, boolean flag) {
    }

    /**
     * Holder idiom: the single WeatherApi is created when this nested class initializes, and its
     * constructor's resetState call does nothing.
     */
    public static class WeatherApiHolder {
        private static WeatherApi instance = new WeatherApi();

        private WeatherApiHolder() {
        }

        public static WeatherApi getInstance() {
            return instance;
        }

        public static void refreshCache(double val, int min, float max, boolean limit) {
        }

    }

}
