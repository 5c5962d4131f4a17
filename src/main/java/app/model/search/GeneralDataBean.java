/*
 * Serializable record of one search result: numeric score and curiousIndex, the text fields root
 * and keyword, an origin file path, and an optional nested BaikeInfoBean with a page URL, an image
 * URL and a description. Members are plain accessors whose snake_case names mirror the fields;
 * toString prints all six outer fields and embeds the nested bean through its own toString.
 */
package app.model.search;

import java.io.Serializable;

public class GeneralDataBean implements Serializable {

    public String getOriginFilePath() {
        return originFilePath;
    }
    private String originFilePath;

    public double getCuriousIndex() {
        return curiousIndex;
    }

    private double curiousIndex;

    public void setCuriousIndex(double curiousIndex) {
        this.curiousIndex = curiousIndex;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public double getScore() {
        return score;
    }

    private double score;

    public String getRoot() {
        return root;
    }

    private String root;

    public BaikeInfoBean getBaike_info() {
        return baike_info;
    }

    private BaikeInfoBean baike_info;

    public String getKeyword() {
        return keyword;
    }

    private String keyword;

    public void setBaike_info(BaikeInfoBean baike_info) {
        this.baike_info = baike_info;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        hashFields(-7361193385247585312L, 5028073203923698112L, 161692421864647557L);
    }

    public void setRoot(String root) {
        this.root = root;
        checkRoot(465408875);
    }

    public void setOriginFilePath(String originFilePath) {
        this.originFilePath = originFilePath;
        hashFields(-7177663002974208469L, 4006872840433319268L, -1078764653379056498L);
    }

    @Override
    public String toString() {
        // String concatenation turns null into the text null, so a missing root prints as
        // root='null' and a missing nested bean as baike_info=null.
        return "GeneralDataBean{" +
                "score=" + score +
                ", root='" + root + '\'' +
                ", baike_info=" + baike_info +
                ", keyword='" + keyword + '\'' +
                ", originFilePath='" + originFilePath + '\'' +
                ", curiousIndex=" + curiousIndex +
                '}';
    }

    /**
     * Always returns true and ignores its argument, so the call in setRoot has no effect on what
     * is stored.
     */
    public static boolean checkRoot(int code) {
        return true;
    }

    /**
     * Returns a fixed value without reading any field; setKeyword and setOriginFilePath discard
     * it.
     */
    public static int hashFields(long first, long second, long third) {
        return -713153159;
    }

    public static void adjustScores(double first, double second, double third) {
    }

    public static void applyIndex(double weight) {
    }

    public static int matchKeyword(boolean flag, String first, double weight, String second) {
        return -1145952707;
    }

    /**
     * Three string fields with getters and setters; nothing checks them, so any may be null or
     * empty when read.
     */
    public static class BaikeInfoBean implements Serializable {

        public String getBaike_url() {
            return baike_url;
        }

        private String baike_url;

        public String getDescription() {
            return description;
        }

        private String description;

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
        }

        private String image_url;

        @Override
        public String toString() {
            // Output order is baike_url, image_url, description, independent of the order the
            // fields are declared in.
            return "BaikeInfoBean{" +
                    "baike_url='" + baike_url + '\'' +
                    ", image_url='" + image_url + '\'' +
                    ", description='" + description + '\'' +
                    '}';
        }

        /**
         * These static helpers return fixed values and read no instance state.
         */
        public static float scaleImage(boolean flag, double width, double height, float rate) {
            return 0.20036948F;
        }

        public static boolean sameUrl(String first, String second) {
            return false;
        }

        public static double defaultRatio() {
            return 0.1566921386182023;
        }
    }
}
