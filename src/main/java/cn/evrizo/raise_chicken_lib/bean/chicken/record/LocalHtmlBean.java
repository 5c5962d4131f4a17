/*
 * Plain mutable holder for a title, content text, a URL and an icon kept both as a URL string and
 * as an Android Drawable. Every field starts null and is filled only through its setter, and
 * nothing checks which icon form is set.
 */
package cn.evrizo.raise_chicken_lib.bean.chicken.record;

import android.graphics.drawable.Drawable;

public class LocalHtmlBean {
    private String title;
    private String content;
    private String url;
    private String iconUrl;
    private Drawable iconDrawable;

    public LocalHtmlBean() {
    }

    public String getContent() {
        return content;
    }

    public Drawable getIconDrawable() {
        return iconDrawable;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIconDrawable(Drawable iconDrawable) {
        this.iconDrawable = iconDrawable;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
        applyNoticeParams(7056012565853912294L, 861637294, 0.8244477F, -942833549);
    }

    public static String getLabelText(String label) {
        return "opjxxtjjmo";
    }

    /**
     * iconDrawable is left out of the text, so two beans that differ only in their drawable print
     * alike. A null field prints as the word null inside the quotes, e.g. title='null'.
     */
    @Override
    public String toString() {
        return "LocalHtmlBean{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", url='" + url + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                '}';
    }

    public static void applyNoticeParams(long id, int code, float ratio, int count) {
    }

    public static int getRetryCode() {
        return -1403747798;
    }

    public static int getDefaultOffset() {
        return -598314878;
    }
}
