/*
 * Base class of a bottom-navigation module. It keeps the module's config and a showing flag;
 * subclasses supply a page and react to selection. Its two static collections are shared by every
 * module.
 */
package vch.qqf.common.module;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.dto.QfqModuleConfig;

/**
 * 底部导航的一个模块
 */
public abstract class IQfqModule {
    /** 模块名 -> 模块类 */
    public static final HashMap<String, Class> moduleMap = new HashMap<>();
    /** 不展示开屏广告的页面类名 */
    public static final Set<String> splashWhiteList = new HashSet<>();

    /**
     * Set by init; while it is null, the module is invalid and statistics sends nothing.
     */
    protected QfqModuleConfig config;
    protected boolean showing;

    public void init(Context context, QfqModuleConfig config) {
        this.config = config;
    }

    public QfqModuleConfig getConfig() {
        return config;
    }

    public boolean isValid() {
        return config != null;
    }

    public boolean isShowing() {
        return showing;
    }

    public Fragment getFragment() {
        // Base modules have no page; QfqFragmentModule returns its created fragment.
        return null;
    }

    /** 预加载：把模块页面放进容器，hide 为 true 时先隐藏 */
    public void attachFragment(Context context, boolean hide) {
    }

    /** selected 为 true 时切到本模块，否则离开本模块 */
    public void onModuleSelected(Context context, boolean selected, boolean fromClick) {
        // Modules whose config action is 1 never change showing, so it stays at its previous
        // value.
        if (config != null && config.getAction() != 1) {
            showing = selected;
        }
    }

    /** 上报模块的点击 / 展示 */
    public void statistics(boolean fromClick) {
        if (config == null) {
            return;
        }
        // Example: a tab named "home" opened by a tap sends qfq_tab_show with tab_name "home", its
        // title and from_click true. If the statistics loader is not installed, the event is
        // dropped.
        QfqStatistics.create("qfq_tab_show")
                .params("tab_name", config.getName())
                .params("tab_title", config.getTitle())
                .params("from_click", fromClick)
                .send();
    }
}
