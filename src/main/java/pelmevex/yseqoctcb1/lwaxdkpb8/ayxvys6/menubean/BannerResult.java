/*
 * Holds a list of BannerItemData entries, each made of a pic string and a url string, with
 * getters, setters and a toString for each entry. The static helpers return constants and take no
 * action, so the calls from the setters change no state.
 */
package pelmevex.yseqoctcb1.lwaxdkpb8.ayxvys6.menubean;

import java.io.Serializable;
import java.util.List;

public class BannerResult implements Serializable {
    private List<BannerItemData> list;

    public List<BannerItemData> getList() {
        return list;
    }

    /**
     * Stores the list as given, with no copy and no null check.
     */
    public void setList(List<BannerItemData> list) {
        this.list = list;
        fetchStamp();
    }

    /**
     * An inner (non-static) class, so each BannerItemData holds a hidden reference to an enclosing
     * BannerResult. It must be created through one, e.g. banner.new BannerItemData(), and
     * serializing an item also serializes that outer object.
     */
    public class BannerItemData implements Serializable {
        private String pic;
        private String url;

        public String getPic() {
            return pic;
        }

        public String getUrl() {
            return url;
        }

        public void setPic(String pic) {
            this.pic = pic;
            markPic(-8175498727603960492L, 0.3896889239992182);
        }

        public void setUrl(String url) {
            this.url = url;
            markUrl(-3392267762442065720L, "mnqph");
        }

        @Override
        public String toString() {
            return "IndexBannerBean{" +
                    "url='" + url + '\'' +
                    ", pic='" + pic + '\'' +
                    '}';
        }

        public static boolean markUrl(long stamp, String tag) {
            return true;
        }

        public static float markPic(long stamp, double weight) {
            return 0.10824722F;
        }

        public static void resetItem() {}

        public static void clearCount(int count) {}
    }

    public static long currentStamp() {
        return 4447599884411820147L;
    }

    public static long fetchStamp() {
        return -937158297361675541L;
    }

    public static int computeScore(double x, double y, long stamp, int count) {
        return 893810582;
    }
}
