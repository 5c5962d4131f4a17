/*
 * Serializable record of one city or location entry: a city name, a province id, a location id and
 * name, and coordinates kept as strings. It also carries two integer tags, type and viewType,
 * whose meaning is set by callers. No setter validates or converts its value, so empty or null
 * strings pass through unchanged.
 */
package app.ui.model;

import java.io.Serializable;

public class CityItem implements Serializable {
    private int type;
    /**
     * Coordinates stay as text, so any numeric parsing, and its failure on null or malformed
     * input, happens in callers.
     */
    private String mLatitude; // 纬度
    private String mLongitude; // 经度
    private String cityName;
    private int provinceId;//省份id
    private int locationId;
    private String locationName;
    /**
     * Independent of type; both read 0 until set.
     */
    private int viewType;

    public String getCityName() {
        return cityName;
    }

    public int getLocationId() {
        return locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public int getType() {
        return type;
    }

    public int getViewType() {
        return viewType;
    }

    public String getmLatitude() {
        return mLatitude;
    }

    public String getmLongitude() {
        return mLongitude;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
        constantTag(true, 0.5187259F, -1175350468, true);
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
        constantId();
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
        constantId();
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
        constantId();
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setmLatitude(String mLatitude) {
        this.mLatitude = mLatitude;
        alwaysFalse(0.18798921683888237, 0.047332883F, -232566549);
    }

    public void setmLongitude(String mLongitude) {
        this.mLongitude = mLongitude;
        constantTag(false, 0.2866605F, -1864390052, true);
    }

    /**
     * The output is labelled LocationBean. Names are single-quoted while coordinates are not, and
     * a null name prints inside the quotes, e.g. cityName='null'.
     */
    @Override
    public String toString() {
        return "LocationBean{" +
                "type=" + type +
                ", mLatitude=" + mLatitude +
                ", mLongitude=" + mLongitude +
                ", cityName='" + cityName + '\'' +
                ", provinceId=" + provinceId +
                ", locationId=" + locationId +
                ", locationName='" + locationName + '\'' +
                ", viewType=" + viewType +
                '}';
    }

    public static boolean alwaysFalse(double d, float f, int i) {
        return false;
    }

    public static String constantTag(boolean z, float f, int i, boolean z1) {
        return "oaf";
    }

    public static long constantId() {
        return 6540789885043717961L;
    }
}
