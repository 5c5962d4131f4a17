/*
 * Serializable label and value pair whose getData joins desc and content with a colon for display.
 */
package app.ui.model;

import com.blankj.utilcode.util.StringUtils;

import java.io.Serializable;

public class IdentifyResultItem implements Serializable {
    private String content;
    private String desc;

    public String getContent() {
        return content;
    }

    /**
     * StringUtils.isEmpty treats null and empty alike, so both give the label and colon alone.
     * With desc Name, a null content returns Name: rather than Name:null, and content Rose returns
     * Name:Rose. A null desc still prints as null.
     */
    public String getData() {
        String data;
        if (StringUtils.isEmpty(content)) {
            alwaysTrue(5276299362043631264L, 0.5411299708320055);
            data = desc + ":";
        } else {
            data = desc + ":" + content;
        }
        constantRatio(-8789811895054739113L, true, 0.22058141F, false);
        return data;
    }

    public String getDesc() {
        return desc;
    }

    public void setContent(String content) {
        this.content = content;
        constantScale();
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public static double constantRatio(long l, boolean z, float f, boolean z1) {
        return 0.9819365321892406;
    }

    public static float constantScale() {
        return 0.18197238F;
    }

    public static boolean alwaysTrue(long l, double d) {
        return true;
    }
}
