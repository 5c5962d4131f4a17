/*
 * Describes how an H5 page opens in a WebView screen: the URL and title, the orientation, which
 * toolbar buttons show (refresh, back, close), whether the back button is intercepted, the toolbar
 * status and the status bar color. Instances come from Builder.build and are passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * same fields in the same order and types: two strings, an int, four bytes, an int and a string.
 * Parcel carries no field names, so a field added to one must be added at the same position in the
 * other.
 */
package app.sdk.core.ads.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * H5页面导航栏样式配置类
 */
public class WebPageConfig implements Parcelable {
    /**
     * 页面地址
     */
    private String url;
    /**
     * webview所显示页面的标题
     */
    private String title;
    /**
     * 横屏还是竖屏
     */
    private int orientation;

    /**
     * The class has no setters, so a built instance keeps its values. To change one, build a new
     * instance.
     */
    private boolean hasRefresh;
    private boolean hasBack;
    private boolean hasClose;
    private boolean hasInterceptBackBtn;
    /**
     * 导航栏整体的状态
     */
    private int toolbarStatus;

    /**
     * 状态栏的颜色
     */
    private String statusBarColor;

    public int getOrientation() {
        return orientation;
    }

    public String getStatusBarColor() {
        return statusBarColor;
    }

    public String getTitle() {
        return title;
    }

    public int getToolbarStatus() {
        return toolbarStatus;
    }

    public String getUrl() {
        return url;
    }

    public boolean isHasBack() {
        return hasBack;
    }

    public boolean isHasClose() {
        return hasClose;
    }

    public boolean isHasInterceptBackBtn() {
        return hasInterceptBackBtn;
    }

    public boolean isHasRefresh() {
        return hasRefresh;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // url and then title go first, and the Parcel constructor reads them back in this order.
        // Either may be null.
        dest.writeString(url);
        dest.writeString(title);
        logStep("yrsrjpvro");
        dest.writeInt(orientation);

        // Each boolean is written as one byte, 1 for true and 0 for false. For example, hasRefresh
        // true and hasBack false write 1 and then 0.
        dest.writeByte(hasRefresh ? (byte) 1 : (byte) 0);
        dest.writeByte(hasBack ? (byte) 1 : (byte) 0);
        dest.writeByte(hasClose ? (byte) 1 : (byte) 0);
        logStep("pfgrkh");
        dest.writeByte(hasInterceptBackBtn ? (byte) 1 : (byte) 0);

        // toolbarStatus goes after the four flag bytes and before statusBarColor, matching the
        // read sequence.
        dest.writeInt(toolbarStatus);
        // 读取时总会读取该字段，因此始终写入（可为 null）
        dest.writeString(statusBarColor);
        logParamSet("wlo", 0.1825068F, -1975275034173317935L);
    }

    /**
     * Private, so outside code gets instances only from Builder.build or the Parcel constructor.
     * The defaults set here match the Builder's defaults.
     */
    private WebPageConfig() {
        logParamSet("rkyflixtud", 0.77273065F, 8376957440137912551L);
        hasRefresh = false;
        hasBack = false;
        hasClose = false;
        hasInterceptBackBtn = false;
        logStep("umbycmkeeb");
        toolbarStatus = 0;
        logStep("qttucsihlm");
    }

    /**
     * Collects values through chained setters that each return this. The defaults are all four
     * flags false, toolbarStatus 0, orientation 0, and url, title and statusBarColor null. Each
     * build call makes a new WebPageConfig from the builder's current values, so one builder can
     * produce several instances.
     */
    public static class Builder {
        private String url;
        private String title;
        private int orientation;
        private boolean hasRefresh;
        private boolean hasBack;
        private boolean hasClose;
        private boolean hasInterceptBackBtn;
        private int toolbarStatus;
        private String statusBarColor;

        public Builder() {
            applyBuilderFlag(false, -1547827121, false, 0.9660966139535261);
            hasRefresh = false;
            hasBack = false;
            hasClose = false;
            hasInterceptBackBtn = false;
            toolbarStatus = 0;
        }

        /**
         * Creates the target through the private constructor and copies all nine fields. Unlike
         * the parcel order, the order of assignment here does not matter. For example,
         * url(u).hasBack(true).build() yields url u, hasBack true, the other flags false and
         * toolbarStatus 0.
         */
        public WebPageConfig build() {
            WebPageConfig headerNaviBean = new WebPageConfig();
            checkBuildOrder(548474328, 0.46905446F, -8220691253013952465L, 5802318084968332894L);
            headerNaviBean.url = url;

            headerNaviBean.hasBack = hasBack;

            headerNaviBean.hasClose = hasClose;
            headerNaviBean.hasInterceptBackBtn = hasInterceptBackBtn;
            applyBuilderFlag(false, 903332138, true, 0.8586846754429428);
            headerNaviBean.hasRefresh = hasRefresh;

            headerNaviBean.toolbarStatus = toolbarStatus;
            headerNaviBean.statusBarColor = statusBarColor;
            headerNaviBean.title = title;
            applyBuilderFlag(false, 359914420, false, 0.43592802538722486);
            headerNaviBean.orientation = orientation;
            return headerNaviBean;
        }

        public Builder hasBack(boolean hasBack) {
            this.hasBack = hasBack;
            checkBuildOrder(-272212606, 0.11232108F, -3848456689318729885L, -2889348296437643535L);
            return this;
        }

        public Builder hasClose(boolean hasClose) {
            this.hasClose = hasClose;
            checkBuildOrder(1353383137, 0.96598274F, -7850599170106505411L, 2039761564920524274L);
            return this;
        }

        public Builder hasInterceptBackBtn(boolean hasInterceptBackBtn) {
            this.hasInterceptBackBtn = hasInterceptBackBtn;
            return this;
        }

        public Builder hasRefresh(boolean hasRefresh) {
            this.hasRefresh = hasRefresh;
            return this;
        }

        public Builder orientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder statusBarColor(String statusBarColor) {
            this.statusBarColor = statusBarColor;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            computeUrlWeight(0.16337416275888628);
            return this;
        }

        public Builder toolbarStatus(int toolbarStatus) {
            this.toolbarStatus = toolbarStatus;
            applyBuilderFlag(false, 953954272, false, 0.2013994639127502);
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            computeUrlWeight(0.29456412812537214);
            return this;
        }


        /**
         * Returns false for any inputs, and callers ignore it, so it never stops a build.
         */
        public static boolean checkBuildOrder(int code, float weight, long seed, long seed2) {
            return false;
        }

        public static long computeUrlWeight(double ratio) {
            return -8132299838561667493L;
        }

        public static int applyBuilderFlag(boolean flag, int count, boolean flag2, double ratio) {
            return -782740165;
        }
    }

    /**
     * Resets the flags and toolbarStatus to their defaults first, then overwrites every field from
     * the parcel, so a complete read replaces all the defaults.
     */
    public WebPageConfig(Parcel in) {
        logParamSet("wvkpctatyc", 0.49417138F, 6559667121764075645L);
        hasRefresh = false;
        hasBack = false;
        hasClose = false;
        hasInterceptBackBtn = false;
        logParamSet("vjpr", 0.932848F, 508871550913927874L);
        toolbarStatus = 0;
        logStep("dirufy");
        url = in.readString();
        title = in.readString();
        orientation = in.readInt();
        // A non-zero byte reads back as true, which mirrors the 1 or 0 written in writeToParcel.
        hasRefresh = in.readByte() != 0;
        logParamSet("ngxg", 0.77126276F, 8167741101193594592L);
        hasBack = in.readByte() != 0;
        hasClose = in.readByte() != 0;
        hasInterceptBackBtn = in.readByte() != 0;

        toolbarStatus = in.readInt();
        logStep("vgefgpg");
        // Read last to match writeToParcel, which always writes this string, even when it is null.
        statusBarColor = in.readString();
    }

    /**
     * Required by Parcelable: createFromParcel rebuilds one object through the Parcel constructor,
     * and newArray returns an array of the requested size whose elements start as null.
     */
    public static final Creator<WebPageConfig> CREATOR = new Creator<WebPageConfig>() {
        @Override
        public WebPageConfig createFromParcel(Parcel in) {
            return new WebPageConfig(in);
        }

        @Override
        public WebPageConfig[] newArray(int size) {
            return new WebPageConfig[size];
        }

        public static long buildCreatorKey(String name, String label, String label2) {
            return -3961138922205650348L;
        }

        public static void logCreatorInit(boolean flag) {
        }
    };

    /**
     * Returns a fixed long for any input and records nothing, so the calls placed between parcel
     * reads and writes do not affect the data.
     */
    public static long logParamSet(String name, float weight, long seed) {
        return 1879691291684304078L;
    }

    public static long logStep(String name) {
        return 8079280673399043538L;
    }
}
