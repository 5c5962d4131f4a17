/*
 * Serializable holder for an age value together with a logo string and a content text, exposed
 * through plain getters and setters that apply no checks.
 */
package app.ui.model;

import java.io.Serializable;

public class AgeItem implements Serializable {
    /**
     * A long, so values beyond the int range fit; it reads 0 until setAge is called, while logo
     * and content read null.
     */
    private long age;
    private String logo;
    private String content;

    public long getAge() {
        return age;
    }

    public String getContent() {
        return content;
    }

    public String getLogo() {
        return logo;
    }

    public void setAge(long age) {
        this.age = age;
    }

    public void setContent(String content) {
        this.content = content;
        noOp();
    }

    public void setLogo(String logo) {
        this.logo = logo;
        constantWeight(0.07845949042081424, 0.16136849F, 0.2651742F);
    }

    public static float constantScale(int i, boolean z, int i1) {
        return 0.73714054F;
    }

    public static float constantWeight(double d, float f, float f1) {
        return 0.90674F;
    }

    public static double constantRatio(double d, float f) {
        return 0.7309142602591061;
    }

    public static long constantId(boolean z, String s, long l, double d) {
        return -872748447402831536L;
    }

    public static void noOp() {}
}
