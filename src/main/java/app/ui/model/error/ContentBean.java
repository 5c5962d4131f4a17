/*
 * Serializable holder for a piece of content text as a CharSequence, plus a flag marking it
 * finished. Each constructor and setter also calls getDefaultCode, which only returns a constant.
 */
package app.ui.model.error;

import java.io.Serializable;

/**
 * 内容bean
 */
public class ContentBean implements Serializable {

    private CharSequence content;
    private boolean isFinish;

    public ContentBean(CharSequence content) {
        getDefaultCode();
        this.content = content;
    }

    public CharSequence getContent() {
        return content;
    }

    public void setContent(CharSequence content) {
        this.content = content;
        getDefaultCode();
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
        getDefaultCode();
    }

    /**
     * Leaves content null and isFinish false.
     */
    public ContentBean() {
        getDefaultCode();
    }

    public static int getDefaultCode() {
        return -1794171846;
    }
}
