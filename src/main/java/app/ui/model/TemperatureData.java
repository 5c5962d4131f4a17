/*
 * Serializable weather response for one location. It holds a location id and name, a city id,
 * current readings in result, and a nested realFeel value in weatherFacts. WeatherDetailBean keeps
 * the readings as strings plus an index map of named WeatherIndex entries. Reading realFeel means
 * walking getWeatherFacts, getData, getCondition and getRealFeel, and each step may return null.
 * The index map is Gson's LinkedTreeMap, which iterates its entries in insertion order.
 */
package app.ui.model;

import com.google.gson.internal.LinkedTreeMap;

import java.io.Serializable;

public class TemperatureData implements Serializable {
    public static class WeatherFactsBean implements Serializable {

        public static class DataBean implements Serializable {

            public static class ConditionBean implements Serializable {
                /**
                 * Kept as text like the other readings, with no unit or parsing applied here.
                 */
                private String realFeel;

                public String getRealFeel() {
                    return realFeel;
                }

                public void setRealFeel(String realFeel) {
                    this.realFeel = realFeel;
                    constantId();
                }

                public static String constantTag(float f, double d, int i, long l) {
                    return "mnb";
                }

                public static long constantId() {
                    return -6421119317349369943L;
                }
            }

            /**
             * The only field of DataBean; if it is never set, getCondition returns null.
             */
            private ConditionBean condition;

            public ConditionBean getCondition() {
                return condition;
            }

            public void setCondition(ConditionBean condition) {
                this.condition = condition;
            }

            public static float constantScale(String s, float f, int i) {
                return 0.34950674F;
            }
        }

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
            constantRatio(0.41861140759714877);
        }

        public static void noOp(long l, boolean z) {}

        public static boolean alwaysFalse(long l) {
            return false;
        }

        public static double constantRatio(double d) {
            return 0.5963155877431119;
        }

        public static boolean alwaysTrue(float f, boolean z, int i) {
            return true;
        }
    }

    /**
     * Every reading is a String, so units and number formats stay as received, and any conversion,
     * including on null or empty values, is done by callers.
     */
    public static class WeatherDetailBean implements Serializable {
        private String area; // 区
        private String city; //市
        private String temperature;//当前温度
        private String humidity;//湿度
        private String air_press;// 气压
        private String wind_power;//风力
        private String weather;// 当前天气
        private String day_air_temperature;// 气温

        /**
         * Keyed by string, and each value is a WeatherIndex with its own key, title and desc. A
         * loop sees entries in the order they were added, and the getter returns this map itself.
         */
        private LinkedTreeMap<String, WeatherIndex> index;

        public String getAir_press() {
            return air_press;
        }


        public String getArea() {
            return area;
        }

        public String getCity() {
            return city;
        }

        public String getDay_air_temperature() {
            return day_air_temperature;
        }

        public String getHumidity() {
            return humidity;
        }

        public LinkedTreeMap<String, WeatherIndex> getIndex() {
            return index;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getWeather() {
            return weather;
        }

        public String getWind_power() {
            return wind_power;
        }

        public void setAir_press(String air_press) {
            this.air_press = air_press;
            constantScale();
        }


        public void setArea(String area) {
            this.area = area;
        }

        public void setCity(String city) {
            this.city = city;
            constantScale();
        }

        public void setDay_air_temperature(String day_air_temperature) {
            this.day_air_temperature = day_air_temperature;
            constantScale();
        }

        public void setHumidity(String humidity) {
            this.humidity = humidity;
        }

        public void setIndex(LinkedTreeMap<String, WeatherIndex> index) {
            this.index = index;
            constantScale();
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
            constantScale();
        }

        public void setWeather(String weather) {
            this.weather = weather;
            constantScale();
        }

        public void setWind_power(String wind_power) {
            this.wind_power = wind_power;
        }

        public static float constantScale() {
            return 0.31758595F;
        }
    }

    /**
     * A String, unlike cityId, so leading zeros or non-numeric ids are kept as given.
     */
    private String locationId;
    private String locationName;
    /**
     * A separate integer identifier from locationId; it reads 0 when never set.
     */
    private int cityId;
    /**
     * Current readings for the location; null until set, so check it before calling its getters.
     */
    private WeatherDetailBean result;
    /**
     * Start of the realFeel chain; any level below it may be null.
     */
    private WeatherFactsBean weatherFacts;

    public int getCityId() {
        return cityId;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public WeatherDetailBean getResult() {
        return result;
    }

    public WeatherFactsBean getWeatherFacts() {
        return weatherFacts;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
        constantTag(0.24391767727325597, -6634856390473366183L, -278935686);
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
        baseRatio(0.18433326F, -9157585723762541624L, "hhk");
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
        constantRatio(true);
    }

    public void setResult(WeatherDetailBean result) {
        this.result = result;
    }

    public void setWeatherFacts(WeatherFactsBean weatherFacts) {
        this.weatherFacts = weatherFacts;
        baseRatio(0.35939372F, -466955516744893863L, "rpnkyrievp");
    }

    public static long constantId(double d, float f) {
        return 951016749556437555L;
    }

    public static String constantTag(double d, long l, int i) {
        return "pdcys";
    }

    public static long constantStamp(float f, float f1) {
        return 564050798197142748L;
    }

    public static double constantRatio(boolean z) {
        return 0.09869531204866133;
    }

    public static double baseRatio(float f, long l, String s) {
        return 0.5058403803155531;
    }
}
