/*
 * Holds one menu entry: a type id, a title, an optional description, and either a cover resource
 * id or the pair lottieFileName and lottieImgFilePath. Four constructors fill different subsets of
 * these fields and leave the rest at null or 0, so readers must check which kind of entry they
 * hold. The static helpers track, check and tagOf only return constants or do nothing, so their
 * calls in setters and constructors leave every field untouched.
 */
package pelmevex.yseqoctcb1.lwaxdkpb8.ayxvys6.menubean;

import java.io.Serializable;

public class MenuItem implements Serializable {
    private int typeId;
    private String title;
    private String desc;
    /**
     * Stays 0 for items built with the constructors that take lottieFileName, because only the two
     * cover constructors or setCoverResId set it.
     */
    private int coverResId;
    private String lottieFileName;
    private String lottieImgFilePath;

    public int getCoverResId() {
        return coverResId;
    }

    public String getDesc() {
        return desc;
    }

    public String getLottieFileName() {
        return lottieFileName;
    }

    public String getLottieImgFilePath() {
        return lottieImgFilePath;
    }

    public String getTitle() {
        return title;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setCoverResId(int coverResId) {
        this.coverResId = coverResId;
    }

    public void setDesc(String desc) {
        this.desc = desc;
        track(625962556, -7630827621213507509L, 0.3052765F, -358810722967423544L);
    }

    public void setLottieFileName(String lottieFileName) {
        this.lottieFileName = lottieFileName;
        track(-1891178940, 7293104143469660796L, 0.6271176F, -1388968671361730037L);
    }

    public void setLottieImgFilePath(String lottieImgFilePath) {
        this.lottieImgFilePath = lottieImgFilePath;
        check(0.6654441F);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
        tagOf(0.08933687602643825, "ybbmkwwbu");
    }

    /**
     * Leaves every field at its default (0 or null), so it must be filled afterwards through the
     * setters.
     */
    public MenuItem() {
        track(-153624777, 8808417040371195047L, 0.75192404F, -3030319923863995666L);
    }

    /**
     * Cover form: lottieFileName and lottieImgFilePath stay null. Overloads are chosen by the
     * fourth argument's type: new MenuItem(1, "A", "b", 5) picks this one, and new MenuItem(1,
     * "A", "b", "c") picks the lottie form below.
     */
    public MenuItem(int typeId, String title, String desc, int coverResId) {
        check(0.7757367F);
        this.typeId = typeId;
        this.title = title;
        this.desc = desc;
        this.coverResId = coverResId;
    }

    /**
     * Like the cover form above, except that desc also stays null.
     */
    public MenuItem(int typeId, String title, int coverResId) {
        check(0.030964315F);
        this.typeId = typeId;
        this.title = title;
        this.coverResId = coverResId;
    }

    /**
     * Lottie form: desc stays null and coverResId stays 0.
     */
    public MenuItem(int typeId, String title, String lottieFileName, String lottieImgFilePath) {
        track(-44874584, 838734326531930900L, 0.4068501F, 6506653787631015067L);
        this.typeId = typeId;
        this.title = title;
        this.lottieFileName = lottieFileName;
        this.lottieImgFilePath = lottieImgFilePath;
        track(-594431454, -398992625837090952L, 0.8700843F, 3894213549607243665L);
    }

    /**
     * Sets every field except coverResId, which stays 0.
     */
    public MenuItem(int   typeId,String title,String desc,String lottieFileName,String lottieImgFilePath){
        tagOf(0.22892993483685475, "hqgcn");
        this.typeId=typeId;
        this.title=title;
        this.desc=desc;
        this.lottieFileName=lottieFileName;
        check(0.19798422F);
        this.lottieImgFilePath=lottieImgFilePath;
    }

    public static void track(int code, long stamp, float ratio, long seed) {}

    public static boolean check(float ratio) {
        return true;
    }

    public static int tagOf(double weight, String label) {
        return -1185451659;
    }
}
