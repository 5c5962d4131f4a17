/*
 * Data holder for one navigation tab, stored as JSON in preferences by ModuleManager and merged
 * with saved copies by comparing titles. Every constructor starts from enabled, protruding and
 * visible set true and selected false, then overwrites whatever it receives as arguments. title is
 * private with only a getter, so it cannot change after construction through this class.
 */
package app.module.impl;

/**
 * 描述：Tab item
 */
public class TabItem {
    /**
     * path 和 name二选一
     */
    public String path;
    /**
     * path 和 name二选一
     */
    public String name;
    /**
     * Left null by the title-only and five-argument constructors.
     */
    public String url;
    /**
     * 扩展参数
     */
    public String extra;
    /**
     * False only when the full constructor is given false.
     */
    public boolean enabled;
    /**
     * 是否在 Tab 上突出显示
     */
    public boolean protruding;
    /**
     * 是否显示在导航上，默认true
     */
    public boolean visible;
    /**
     * 是否被选中
     */
    public boolean selected;
    /**
     * restoreTabs compares it with the saved copy to decide whether preferences need rewriting.
     */
    private String title;
    /**
     * tab 未选中状态下的图标
     */
    public String iconPath;

    /**
     * tab 选中状态下的图标
     */
    public String selectedIconPath;

    /**
     * path and name stay null, so restoreTabs gives such a tab an empty key.
     */
    public TabItem(String title) {
        this.enabled = true;
        this.protruding = true;
        this.visible = true;
        this.selected = false;
        this.title = title;
    }

    public TabItem(String path, String name, String url, String title) {
        this.enabled = true;
        this.protruding = true;
        this.visible = true;
        this.selected = false;
        this.path = path;
        this.name = name;
        this.url = url;
        this.title = title;
    }

    /**
     * visible is defaulted true and then replaced by the argument; url stays null.
     */
    public TabItem(String path, String name, String extra, boolean visible, String title) {
        this.enabled = true;
        this.protruding = true;
        this.visible = true;
        this.selected = false;
        this.path = path;
        this.name = name;
        this.extra = extra;
        this.visible = visible;
        this.title = title;
    }

    /**
     * Each flag argument overrides its default; selected always stays false.
     */
    public TabItem(String path, String name, String url, boolean enabled, String extra, boolean protruding, String iconPath, String selectedIconPath, boolean visible, String title) {
        this.enabled = true;
        this.protruding = true;
        this.visible = true;
        this.selected = false;
        this.path = path;
        this.name = name;
        this.url = url;
        this.enabled = enabled;
        this.extra = extra;
        this.protruding = protruding;
        this.iconPath = iconPath;
        this.selectedIconPath = selectedIconPath;
        this.visible = visible;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    // Constant helpers; arguments are ignored.
    public static String blankLabel(int code) { return ""; }

    public static int fixedCode(float ratio, int seed) { return 1565962937; }

    public static String blankTag(int first, long stamp, int second, double ratio) { return ""; }

    public static String blankKey(boolean flag, int first, int second, long stamp) { return ""; }

    public static String blankName(long stamp, boolean flag) { return ""; }
}
