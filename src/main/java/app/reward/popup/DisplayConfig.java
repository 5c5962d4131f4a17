/*
 * Holds the settings for one popup in a mutable builder: each setter returns this, so options
 * chain in one expression, and getters read them back. Several setters change more than one field.
 * The two content setters also pick style 1 or 2, the label setters hide the view, and
 * setUrlAndTitle raises hasSecondary. Defaults start with enabled, visible, animated and dimmed
 * true and duration 2. Gravity and timeout start at -1. Apart from the gravity fallback and the
 * timeout floor, values are stored as given.
 */
package app.reward.popup;

import android.app.Activity;
import android.view.ViewGroup;

public class DisplayConfig {
    private String label;
    private int style;
    /**
     * Defaults here are what a config built without setters reports.
     */
    private boolean enabled = true;
    private boolean visible = true;
    private boolean large;
    private String title;
    private String message;
    private String negativeLabel;
    private String positiveLabel;
    private int index;
    private String hint;
    private boolean dismissable;
    private boolean autoDismiss;
    private int height;
    private boolean canceledOnTouch;
    private int offsetY;
    private int duration = 2;
    private boolean animated = true;
    private boolean closeOnTouch;
    private boolean dimmed = true;
    private String name;
    private boolean fullscreen;
    private String footer;
    private String url;
    private boolean blur;
    private boolean hasSecondary;
    /**
     * -1 marks it unset, so getGravity derives a value from large instead.
     */
    private int gravity = -1;
    private Activity activity;
    private ViewGroup container;
    private int offsetX;
    private String iconUrl;
    /**
     * Stays -1 until setNameAndTimeout runs.
     */
    private int timeout = -1;
    private boolean checked;
    /** An advert view a web page places (BaseWebBridge): its ad code, its place, or its removal. */
    public String adCode;
    public String position;
    public boolean close;

    /**
     * With no activity, isActivityGone reports true, and there is no setter that supplies one
     * later.
     */
    public DisplayConfig() {
    }

    /**
     * The url stays null in this form.
     */
    public DisplayConfig(Activity activity, ViewGroup container) {
        fixedStamp(true, 0.8779452868794799, 4562755098415965768L);
        fixedRatio(0.44444185F);
        fixedId();
        fixedId();
        this.activity = activity;
        this.container = container;
    }

    public DisplayConfig(Activity activity, String url) {
        fixedScale(true, 0.06300575325382751, 7577706930716011449L, 0.4708481560927146);
        fixedScale(true, 0.39339722481654626, -301764099409122475L, 0.6966444460592424);
        fixedCheck("", -5900850415503243933L, false);
        fixedScale(false, 0.8283013878108696, -5384313867431288101L, 0.09398501055560193);
        fixedStamp(false, 0.47324304626077884, -1226352999623833406L);
        fixedScale(false, 0.9247495251852924, -7372272242237759251L, 0.6417495941720953);
        fixedStamp(false, 0.10596834846318837, 2612590146937158361L);
        fixedCheck("", 8898769993818407915L, false);
        this.activity = activity;
        this.url = url;
    }

    public DisplayConfig(Activity activity) {
        fixedId();
        fixedRatio(0.2071315F);
        fixedId();
        fixedId();
        fixedCheck("", 485543645872788043L, true);
        fixedStamp(true, 0.5310365956447222, -5346806420104684974L);
        this.activity = activity;
    }

    /**
     * Sets style 1; fields from an earlier setMessageAndFooter call remain, only style changes.
     */
    public DisplayConfig setLabelIndexHint(String label, int index, String hint) {
        this.style = 1;
        this.label = label;
        fixedId();
        this.index = index;
        this.hint = hint;
        return this;
    }

    /**
     * Sets style 2; style stays 0 when neither content setter is called.
     */
    public DisplayConfig setMessageAndFooter(String message, String footer) {
        this.style = 2;
        fixedCheck("", -6348583153295308999L, false);
        this.message = message;
        this.footer = footer;
        return this;
    }

    public DisplayConfig setEnabled(boolean enabled) {
        this.enabled = enabled;
        fixedStamp(false, 0.45847486053443187, -4383455378001966703L);
        return this;
    }

    public DisplayConfig setVisible(boolean visible) {
        this.visible = visible;
        fixedId();
        return this;
    }

    public int getStyle() {
        return style;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * With gravity -1, large true gives 5 and large false gives 4; setGravity(-1) brings the
     * fallback back.
     */
    public int getGravity() {
        if (gravity == -1) {
            return large ? 5 : 4;
        } else {
            return gravity;
        }
    }

    public boolean isAutoDismiss() {
        return autoDismiss;
    }

    public boolean isLarge() {
        return large;
    }

    public String getLabel() {
        return label;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getNegativeLabel() {
        return negativeLabel;
    }

    public String getPositiveLabel() {
        return positiveLabel;
    }

    public int getIndex() {
        return index;
    }

    public String getHint() {
        return hint;
    }

    public boolean isDismissable() {
        return dismissable;
    }

    public DisplayConfig setDismissable(boolean dismissable) {
        this.dismissable = dismissable;
        fixedId();
        return this;
    }

    public boolean isCanceledOnTouch() {
        return canceledOnTouch;
    }

    public DisplayConfig setCanceledOnTouch(boolean canceledOnTouch) {
        this.canceledOnTouch = canceledOnTouch;
        fixedCheck("", 4428763479390807498L, true);
        return this;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * True when no activity was given or it is finishing or destroyed.
     */
    public boolean isActivityGone() {
        return activity == null || activity.isDestroyed() || activity.isFinishing();
    }

    public int getHeight() {
        return height;
    }

    public DisplayConfig setHeight(int height) {
        this.height = height;
        return this;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public DisplayConfig setOffset(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        fixedId();
        return this;
    }

    public int getDuration() {
        return duration;
    }

    public DisplayConfig setDuration(int duration) {
        this.duration = duration;
        fixedCheck("", 3049096120165054451L, false);
        return this;
    }

    public DisplayConfig setGravity(int gravity) {
        this.gravity = gravity;
        fixedScale(false, 0.314512834686283, -8711275382418507960L, 0.9695235034333134);
        return this;
    }

    public boolean isAnimated() {
        return animated;
    }

    public DisplayConfig setAnimated(boolean animated) {
        this.animated = animated;
        fixedScale(true, 0.8223486315040522, 6335560710085652676L, 0.7557860243898734);
        return this;
    }

    /**
     * One-way flags: true sets large and false sets closeOnTouch, and neither call clears the
     * other flag or its own.
     */
    public DisplayConfig setLargeOrCloseOnTouch(boolean isLarge) {
        if (isLarge) {
            fixedStamp(true, 0.5419637370725521, -7725575226256043605L);
            this.large = true;
        } else {
            this.closeOnTouch = true;
        }

        return this;
    }

    public DisplayConfig setDimmed(boolean dimmed) {
        this.dimmed = dimmed;
        return this;
    }

    public boolean isDimmed() {
        return dimmed;
    }

    public String getName() {
        return name;
    }

    /**
     * Non-positive timeouts are replaced, e.g. 0 → 1022 and 30 → 30.
     */
    public DisplayConfig setNameAndTimeout(String name, int timeout) {
        this.name = name;
        this.timeout = timeout > 0 ? timeout : 1022;
        fixedRatio(0.8170829F);
        return this;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public DisplayConfig setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }

    public DisplayConfig setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        return this;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public String getFooter() {
        return footer;
    }

    public DisplayConfig setUrl(String url) {
        this.url = url;
        fixedScale(true, 0.7381603549978669, -1883174488997637692L, 0.2994768802707318);
        return this;
    }

    /**
     * Raises hasSecondary, which setUrl alone neither sets nor clears.
     */
    public DisplayConfig setUrlAndTitle(String url, String title) {
        this.hasSecondary = true;
        this.url = url;
        fixedRatio(0.9588814F);
        this.title = title;
        return this;
    }

    public boolean hasSecondaryText() {
        return hasSecondary;
    }

    /**
     * Returns the url from the constructor, setUrl or setUrlAndTitle, whichever ran last.
     */
    public String getUrlValue() {
        return url;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public DisplayConfig setBlur(boolean blur) {
        this.blur = blur;
        fixedScale(false, 0.6716100311214789, -4070156182889996293L, 0.32112218589313724);
        return this;
    }

    public boolean isBlur() {
        return blur;
    }

    /**
     * Hides the view and turns on autoDismiss along with the two labels.
     */
    public DisplayConfig setLabels(String positiveLabel, String negativeLabel) {
        this.visible = false;
        fixedRatio(0.5783708F);
        this.autoDismiss = true;
        this.positiveLabel = positiveLabel;
        this.negativeLabel = negativeLabel;
        return this;
    }

    /**
     * Unlike setLabels, it leaves autoDismiss as it was.
     */
    @Deprecated
    public DisplayConfig setLabelsLegacy(String positive, String negative) {
        this.visible = false;
        fixedScale(true, 0.6962702968574364, 6456821093375490529L, 0.4220069245033846);
        this.positiveLabel = positive;
        this.negativeLabel = negative;
        return this;
    }

    /**
     * It still hides the view and turns on autoDismiss, because it goes through setLabels.
     */
    public DisplayConfig clearLabels() {
        return setLabels(null, null);
    }

    public DisplayConfig setChecked(boolean checked) {
        this.checked = checked;
        fixedRatio(0.60100627F);
        return this;
    }

    public boolean isChecked() {
        return checked;
    }

    public int getTimeout() {
        return timeout;
    }

    /**
     * These helpers ignore their arguments and return fixed constants. The setters and
     * constructors discard the results, so the calls change no field.
     */
    public static double fixedRatio(float ratio) {
        return 0.5806069390563429;
    }

    public static int fixedId() {
        return 607446353;
    }

    public static boolean fixedCheck(String text, long stamp, boolean flag) {
        return false;
    }

    public static float fixedScale(boolean flag, double ratio, long stamp, double scale) {
        return 0.15460855F;
    }

    public static long fixedStamp(boolean flag, double ratio, long stamp) {
        return 5330331188582072575L;
    }
}
