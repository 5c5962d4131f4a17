/*
 * A chainable description of a page to open: every setter returns this so calls can be strung
 * together, and toString serialises the whole object to JSON with Gson. Most display switches
 * start true, while needLogin and fullScreen start false. targetClass is kept out of that JSON.
 * getPath and getUrl read the same field, and build(needLogin) only sets needLogin.
 */
package app.route;

import com.google.gson.Gson;

/**
 * What a page opened through AccountProvider.init shows: its url and how it is shown.
 * toString() is its JSON form, which the opened page receives.
 */
public class RouteInfo {
    private String url;
    private String title;
    private String name;
    private boolean needLogin;
    /**
     * These defaults hold when no setter is called, so an untouched RouteInfo serialises with
     * showTitle, showMenu, refreshable, showLoading, cache, animated and enabled all true.
     */
    private boolean showTitle = true;
    private boolean showMenu = true;
    private boolean refreshable = true;
    private boolean showLoading = true;
    private boolean cache = true;
    private boolean fullScreen;
    private boolean animated = true;
    private boolean enabled = true;
    /**
     * transient makes Gson skip this field, so the class goes with this object in memory but never
     * into toString's JSON.
     */
    private transient Class targetClass;

    public RouteInfo setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getUrl() {
        return url;
    }

    /** The page's address, the url it opens. */
    public String getPath() {
        // Reads the same field as getUrl, so setUrl changes both.
        return url;
    }

    public RouteInfo setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public RouteInfo setName(String name) {
        this.name = name;
        return this;
    }

    public RouteInfo setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
        return this;
    }

    /** Finishes the route with whether the page needs a login first. */
    public RouteInfo build(boolean needLogin) {
        return setNeedLogin(needLogin);
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public RouteInfo setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
        return this;
    }

    public RouteInfo setShowMenu(boolean showMenu) {
        this.showMenu = showMenu;
        return this;
    }

    public RouteInfo setRefreshable(boolean refreshable) {
        this.refreshable = refreshable;
        return this;
    }

    public RouteInfo setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
        return this;
    }

    public RouteInfo setCache(boolean cache) {
        this.cache = cache;
        return this;
    }

    public RouteInfo setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    public RouteInfo setAnimated(boolean animated) {
        this.animated = animated;
        return this;
    }

    public RouteInfo setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public Class getTargetClass() {
        return targetClass;
    }

    public RouteInfo setTargetClass(Class targetClass) {
        this.targetClass = targetClass;
        return this;
    }

    @Override
    public String toString() {
        // A new Gson is made on each call, and with Gson's default settings null fields, such as
        // an unset title or name, are left out of the output.
        return new Gson().toJson(this);
    }
}
