/*
 * Serializable result entry pairing a name, a numeric score and a year string with nested
 * encyclopedia-style details. BaikeInfoBean holds a detail link, an image link and a description.
 * The outer item refers to one through baike_info, which stays null when no details were set, so
 * callers must check it before reading its fields. The getters and setters follow the underscored
 * field names exactly, e.g. getBaike_url.
 */
package app.ui.model;

import java.io.Serializable;

public class IdentifyItem implements Serializable {

    /**
     * Static nested, so it can be created and serialized without an enclosing IdentifyItem.
     */
    public static class BaikeInfoBean implements Serializable {

        private String baike_url;
        private String image_url;
        private String description;

        public String getBaike_url() {
            return baike_url;
        }

        public String getDescription() {
            return description;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setBaike_url(String baike_url) {
            this.baike_url = baike_url;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
            noOp(true, 8120902200903333285L);
        }

        @Override
        public String toString() {
            return "BaikeInfoBean{" +
                    "baike_url='" + baike_url + '\'' +
                    ", image_url='" + image_url + '\'' +
                    ", description='" + description + '\'' +
                    '}';
        }

        public static boolean alwaysTrue(int i, int i1) {
            return true;
        }

        public static void noOp(boolean z, long l) {}

        public static boolean alwaysValid(String s) {
            return true;
        }

        public static float constantScale() {
            return 0.30818015F;
        }

        public static double constantRatio(double d, long l, double d1) {
            return 0.04938717289882444;
        }
    }

    private BaikeInfoBean baike_info;
    /**
     * A double that reads 0.0 when never set; its scale is fixed by whoever fills it.
     */
    private double score;
    private String name;
    /**
     * Held as a String rather than a number, so empty or non-numeric text is kept as given.
     */
    private String year;


    public BaikeInfoBean getBaike_info() {
        return baike_info;
    }

    public String getName() {
        return name;
    }

    public double getScore() {
        return score;
    }

    public String getYear() {
        return  year;
    }

    public void setBaike_info(BaikeInfoBean baike_info) {
        this.baike_info = baike_info;
        constantId(0.7653539086372972);
    }

    public void setName(String name) {
        this.name = name;
        constantCode(0.84030896F, 85977097, true, false);
    }

    public void setScore(double score) {
        this.score = score;
        constantId(0.44398629049055505);
    }

    public void setYear(String year) {
        this.year = year;
        constantCode(0.39986074F, -1796607394, false, true);
    }

    @Override
    public String toString() {
        // The output is labelled CommonResultBean and embeds the nested bean's own toString, e.g.
        // baike_info=BaikeInfoBean{...}, or baike_info=null when unset.
        return "CommonResultBean{" +
                "baike_info=" + baike_info +
                ", score=" + score +
                ", name='" + name + '\'' +
                ", year='" + year + '\'' +
                '}';
    }

    public static int constantCode(float f, int i, boolean z, boolean z1) {
        return 729747515;
    }

    public static long constantId(double d) {
        return 7019588877942317228L;
    }

    public static String constantTag(float f) {
        return "mqrnofulil";
    }
}
