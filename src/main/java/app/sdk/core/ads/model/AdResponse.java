/*
 * Holds a server reply: a message, a status code, an int QTime and a list of QfqAdInfo items, each
 * with a type, title, banner link, target link, content, width and height. Fields are private with
 * getter and setter pairs and no checks, so an unset list stays null and unset ints stay 0.
 * QfqAdInfo is a static nested Serializable class, while AdResponse itself is not Serializable, so
 * only the items can go through Java serialization on their own.
 */
package app.sdk.core.ads.model;

import java.io.Serializable;
import java.util.List;

public class AdResponse {

    /**
     * 服务器返回消息
     */
    private String message;

    /**
     * 数据列表
     */
    private List<QfqAdInfo> model;

    private int QTime;

    private int status;

    /**
     * Returns one fixed float for any arguments and reads no field; the setters call it and drop
     * the result, so it never alters what they stored.
     */
    public static float computeResponseScore(long sequenceId, double ratio, float sensitivity, float threshold) {
        return 0.2148183f;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored list itself, or null if never set; no copy is made, so edits through it
     * change this response.
     */
    public List<QfqAdInfo> getModel() {
        return model;
    }

    public int getQTime() {
        return QTime;
    }

    /**
     * Nothing here maps status to success or failure; callers interpret the code themselves.
     */
    public int getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
        computeResponseScore(7053870224574129328L, 0.6733963554093424, 0.5750798f, 0.4388805f);
    }

    public void setModel(List<QfqAdInfo> model) {
        this.model = model;
        computeResponseScore(8345224372547826447L, 0.8103822979469768, 0.61625266f, 0.17630899f);
    }

    public void setQTime(int QTime) {
        this.QTime = QTime;
        computeResponseScore(-6319708194252811263L, 0.004244764726383243, 0.7152459f, 0.65847296f);
    }

    public void setStatus(int status) {
        this.status = status;
        computeResponseScore(-4383898983133995406L, 0.9964967378023548, 0.23256308f, 0.31438738f);
    }


    public static class QfqAdInfo implements Serializable {
        /**
         * 广告类型
         */
        private int type;
        /**
         * 广告标题
         */
        private String title;
        /**
         * 广告图片地址
         */
        private String banner;
        /**
         * 广告地址
         */
        private String url;
        /**
         * 广告内容
         */
        private String content;
        /**
         * 广告宽度
         */
        private int width;
        /**
         * 广告高度
         */
        private int height;

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getBanner() {
            return banner;
        }

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        /**
         * setType and setHeight call computeSizeScale after storing, but its result is dropped, so
         * width and height are never adjusted here.
         */
        public void setType(int type) {
            this.type = type;
            computeSizeScale(true, "");
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
            computeSizeScale(true, "");
        }

        public static float computeSizeScale(boolean ctx, String id) {
            return 0.38579863f;
        }
    }
}
