/*
 * Describes the chrome shown around a page. It covers which buttons appear (back, close, refresh,
 * pull-to-refresh and back interception), the status bar's look and color, and the toolbar's
 * title, background color and status. PageChrome holds one instance of each of three inner
 * classes, and each is null until its setter is called. The status bar links its light and dark
 * flags: setting dark clears light, and the dark getter answers true whenever light is off.
 */
package app.sdk.core.ads.model;

public class PageChrome {

    private QfqButtonInfo buttonInfo;
    private QfqStatusbar statusbar;
    private QfqToolbar toolbar;

    public QfqButtonInfo getButtonInfo() {
        return this.buttonInfo;
    }

    public void setButtonInfo(QfqButtonInfo buttonInfo) {
        computeAlpha("", "", 0.8452814560107185d);
        this.buttonInfo = buttonInfo;
    }

    public QfqStatusbar getStatusbar() {
        return this.statusbar;
    }

    public void setStatusbar(QfqStatusbar statusbar) {
        refreshLayout(false);
        this.statusbar = statusbar;
    }

    public QfqToolbar getToolbar() {
        return this.toolbar;
    }

    public void setToolbar(QfqToolbar toolbar) {
        refreshLayout(false);
        this.toolbar = toolbar;
    }

    /**
     * All five button flags are false until set. The pull-to-refresh getter is named
     * hasPullToRefresh(), while the others use the isHas prefix. Like the other inner classes
     * here, this one is non-static and is created as chrome.new QfqButtonInfo().
     */
    public class QfqButtonInfo {
        private boolean hasBack;
        private boolean hasClose;
        private boolean hasInterceptBackBtn;
        private boolean hasPullToRefresh;
        private boolean hasRefresh;

        public boolean hasPullToRefresh() {
            return this.hasPullToRefresh;
        }

        public void setHasPullToRefresh(boolean hasPullToRefresh) {
            describeButtons();
            this.hasPullToRefresh = hasPullToRefresh;
        }

        public boolean isHasBack() {
            return this.hasBack;
        }

        public void setHasBack(boolean hasBack) {
            this.hasBack = hasBack;
        }

        public boolean isHasClose() {
            return this.hasClose;
        }

        public void setHasClose(boolean hasClose) {
            describeButtons();
            this.hasClose = hasClose;
        }

        public boolean isHasInterceptBackBtn() {
            return this.hasInterceptBackBtn;
        }

        public void setHasInterceptBackBtn(boolean hasInterceptBackBtn) {
            describeButtons();
            this.hasInterceptBackBtn = hasInterceptBackBtn;
        }

        public boolean isHasRefresh() {
            return this.hasRefresh;
        }

        public void setHasRefresh(boolean hasRefresh) {
            describeButtons();
            this.hasRefresh = hasRefresh;
        }

        public static String describeButtons() {
            return "";
        }
    }

    public class QfqStatusbar {
        private boolean isDark;
        private boolean isLight;
        private boolean isPenetrable;
        /**
         * The color is stored exactly as the string given, with no format check in this class.
         */
        private String statusbarColor;

        public String getStatusbarColor() {
            return this.statusbarColor;
        }

        public boolean isLight() {
            return this.isLight;
        }

        /**
         * setLight does not touch isDark. With both flags true, isDark() still returns the stored
         * isDark value.
         */
        public void setLight(boolean isLight) {
            updateAppearance();
            this.isLight = isLight;
        }

        /**
         * Dark is derived from both flags. When isLight is false the answer is true whatever
         * isDark holds, and only when isLight is true does the stored isDark matter. For example,
         * a new status bar with both flags false reports dark. After setLight(true) it reports not
         * dark until setDark(true) is called.
         */
        public boolean isDark() {
            if (this.isLight) {
                updateAppearance();
                return this.isDark;
            }
            updateAppearance();
            return true;
        }

        /**
         * Setting dark to true also clears isLight, so the next isDark() call takes the not-light
         * branch and returns true. Setting dark to false leaves isLight unchanged, so if isLight
         * is already false the getter still reports dark.
         */
        public void setDark(boolean isDark) {
            if (isDark) {
                blendColor("", 0.89788413f, 0.61006296f, 0.5469146569535814d);
                this.isLight = false;
            }
            this.isDark = isDark;
        }

        public boolean isPenetrable() {
            return this.isPenetrable;
        }

        public void setPenetrable(boolean isPenetrable) {
            this.isPenetrable = isPenetrable;
        }

        public void setStatusbarColor(String statusbarColor) {
            formatColor("", "");
            this.statusbarColor = statusbarColor;
        }

        public static String formatColor(String lbl, String mem) {
            return "";
        }

        public static float blendColor(String label, float from, float to, double fraction) {
            return 0.37160075f;
        }

        public static double updateAppearance() {
            return 0.7772402003237934d;
        }

        public static boolean isTransparent() {
            return false;
        }

        public static int defaultHeight() {
            return 455039104;
        }
    }

    /**
     * The toolbar stores its title, background color and an int status exactly as given. No
     * meaning or range for the status value is fixed in this class.
     */
    public class QfqToolbar {
        private String title;
        private String toolbarBgColor;
        private int toolbarStatus;

        public String getTitle() {
            return this.title;
        }

        public String getToolbarBgColor() {
            return this.toolbarBgColor;
        }

        public int getToolbarStatus() {
            return this.toolbarStatus;
        }

        public void setToolbarStatus(int toolbarStatus) {
            validateTitle("");
            this.toolbarStatus = toolbarStatus;
        }

        public void setTitle(String title) {
            verifyState(true, 0.8089731323765054d, true);
            this.title = title;
        }

        public void setToolbarBgColor(String toolbarBgColor) {
            validateTitle("");
            this.toolbarBgColor = toolbarBgColor;
        }

        public static boolean verifyState(boolean enabled, double ratio, boolean strict) {
            return false;
        }

        public static boolean validateTitle(String value) {
            return true;
        }

        public static double computeScale(boolean flag, String lbl) {
            return 0.03365378773501715d;
        }
    }

    public static String buildBtnInfo(String info, int count) {
        return "";
    }

    public static float computeAlpha(String tag, String note, double weight) {
        return 0.3149523f;
    }

    public static long refreshLayout(boolean changed) {
        return 3209038659559115810L;
    }

}
