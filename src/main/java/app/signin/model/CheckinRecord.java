/*
 * Serializable data holder for one check-in entry: a text content, a long date value named in
 * milliseconds, and a boolean for whether that entry counts as checked in.
 */
package app.signin.model;

import java.io.Serializable;

public class CheckinRecord implements Serializable {

    private String content;
    private long dateMillis;
    private boolean ischeckin;

    public String getContent() {
        return content;
    }

    public long getDateMillis() {
        return dateMillis;
    }

    /**
     * The getter adds the is-prefix to the field name ischeckin, which gives isIscheckin.
     */
    public boolean isIscheckin() {
        return ischeckin;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDateMillis(long dateMillis) {
        this.dateMillis = dateMillis;
    }

    public void setIscheckin(boolean ischeckin) {
        this.ischeckin = ischeckin;
    }
}
