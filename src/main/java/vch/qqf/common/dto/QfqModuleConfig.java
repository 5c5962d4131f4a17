/*
 * Configuration of one bottom-navigation module, parsed from the navigation JSON. Getters expose
 * the parsed values; only the preloading mode and the transient position can be set afterwards.
 * IQfqModule and QfqFragmentModule read it; an action of 1 stops them from tracking showing state
 * and attaching the page.
 */
package vch.qqf.common.dto;

import java.util.List;
import java.util.Map;

/**
 * 底部导航中一个模块（Tab）的配置，由导航配置的 JSON 解析而来
 */
public class QfqModuleConfig {
    private String name;
    /**
     * Alternative names, stored as parsed.
     */
    private List<String> backupNameList;
    private String title;
    private String url;
    private int action;
    private String normalImg;
    private String selectedImg;
    private String normalColor;
    private String selectedColor;
    private boolean useIconTint;
    private boolean protruding;
    private boolean showTabDot;
    private boolean darkTheme;
    /** 1 预加载，-1 由模块决定，其它不预加载 */
    private int supportPreloading;
    /**
     * Free-form extra values, stored as parsed.
     */
    private Map<String, Object> ext;
    /**
     * Transient, so it is skipped by Java serialization and by default by Gson: it is a runtime
     * position set in code, not part of the parsed config.
     */
    private transient int tmpPos;

    public String getName() {
        return name;
    }

    public List<String> getBackupNameList() {
        return backupNameList;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getAction() {
        return action;
    }

    public String getNormalImg() {
        return normalImg;
    }

    public String getSelectedImg() {
        return selectedImg;
    }

    public String getNormalColor() {
        return normalColor;
    }

    public String getSelectedColor() {
        return selectedColor;
    }

    public boolean isUseIconTint() {
        return useIconTint;
    }

    public boolean isProtruding() {
        return protruding;
    }

    public boolean isShowTabDot() {
        return showTabDot;
    }

    public boolean isDarkTheme() {
        return darkTheme;
    }

    public int getSupportPreloading() {
        return supportPreloading;
    }

    public void setSupportPreloading(int supportPreloading) {
        this.supportPreloading = supportPreloading;
    }

    public boolean isSupportPreloading() {
        // Only 1 counts as preloading; -1 (decided by the module) and every other value return
        // false here, so callers that honour -1 must read getSupportPreloading.
        return supportPreloading == 1;
    }

    public Map<String, Object> getExt() {
        return ext;
    }

    public int getTmpPos() {
        return tmpPos;
    }

    public void setTmpPos(int tmpPos) {
        this.tmpPos = tmpPos;
    }
}
