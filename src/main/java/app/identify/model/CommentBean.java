/*
 * Serializable data holder for one user comment: its text, the author's name and avatar reference,
 * a publish time stored as a long and a star count. Getters and setters pass values straight
 * through with no checks or conversion.
 */
package app.identify.model;

import java.io.Serializable;

public class CommentBean implements Serializable {
    // 评论内容
    private String content;
    // 用户名称
    private String name;
    // 发布时间
    private long publishTime;
    // 星星数量
    private int starCount;
    // 用户头像
    private String userIcon;

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public int getStarCount() {
        return starCount;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setName(String name) {
        this.name = name;
        // recordProfileEdit has an empty body, so this call changes nothing about the bean.
        recordProfileEdit(false, 1513361694, 645558780);
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
        // The returned fixed string is discarded; only the field assignment matters.
        placeholderText();
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
        recordProfileEdit(true, -700463219, 1387757500);
    }

    public static void recordProfileEdit(boolean flag, int first, int second) {
    }

    public static String placeholderText() {
        return "xkolrmgph";
    }
}
