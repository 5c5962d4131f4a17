/*
 * Pairs a title with a description; it is built empty or with both strings, and setters change
 * either later without any checks.
 */
package app.home.pager.model;

public class TitleDesc {
    private String title;
    private String desc;

    public String getDesc() {
        return desc;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public TitleDesc() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public TitleDesc(String title, String desc)
    {
        this.title=title;
        this.desc=desc;
    }
}
