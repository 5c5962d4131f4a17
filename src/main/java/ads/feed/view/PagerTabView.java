/*
 * Hosts the paging layout with its bottom tab bar and passes tab index, tab selection and the
 * listener straight through to that tab bar. loadModules2 loads modules through the ModuleManager
 * singleton and gives them to the tab bar. The lookups by position, name or url suffix all query
 * the tab bar, which that call fills.
 */
package ads.feed.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import java.util.List;

import app.home.pager.R;

import app.module.impl.ModuleManager;

import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.module.IQfqModule;

public class PagerTabView extends RelativeLayout {
    private final TabBarView bottomTabView;
    private final ModuleManager moduleManager;

    public PagerTabView(Context context) {
        this(context, null);
    }

    public PagerTabView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerTabView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    public PagerTabView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        moduleManager = ModuleManager.getInstance();

        LayoutInflater.from(context).inflate(R.layout.qfq_pager, this);
        bottomTabView = findViewById(R.id.bottom_tab_view);
    }

    public TabBarView getBottomTabView() {
        return bottomTabView;
    }

    public int getCurPageIndex() {
        return bottomTabView.getCurPageIndex();
    }

    public void setCurPage(int position) {
        bottomTabView.setCurPosition(position);
    }

    public int getPageSize() {
        return bottomTabView.getTabSize();
    }

    public TabBarView.OnTabSelectedListener getOnTabSelectedListener() {
        return bottomTabView.getOnTabSelectedListener();
    }

    public void setOnTabSelectedListener(TabBarView.OnTabSelectedListener target) {
        bottomTabView.setOnTabSelectedListener(target);
    }

    public void loadModules2(Context context) {
        moduleManager.loadModules(context);

        List<IQfqModule> modules = moduleManager.getModules();
        // With a null list, no module or only one, the tab bar is hidden and the fragment
        // container's padding is set to zero; the list is still passed to setData.
        if (modules == null || modules.size() <= 1) {
            bottomTabView.setVisibility(GONE);
            findViewById(R.id.fragment_container).setPadding(0, 0, 0, 0);
        }

        bottomTabView.setData(moduleManager.getModules());
    }

    public IQfqModule getModule(int position) {
        return bottomTabView.getTab(position);
    }

    public int getPositionByUrl(String url) {
        IQfqModule module = bottomTabView.getModuleByName(url);
        // Returns tmpPos from the module's config, or -1 when no module matches or it has no
        // config; the value is read from the config, not found by searching the tab index.
        return module == null || module.getConfig() == null ? -1 : module.getConfig().getTmpPos();
    }

    public IQfqModule getModuleByUrl(String url) {
        return bottomTabView.getModuleByName(url);
    }

    /**
     * A linear scan that returns the first tab whose config url ends with the suffix, so "home"
     * matches a url ending in "/home"; a null or empty suffix, or no match, gives -1.
     */
    public int indexOfUrlSuffix(String suffix) {
        if (TextUtils.isEmpty(suffix)) {
            return -1;
        }

        int tabCount = getPageSize();
        for (int i = 0; i < tabCount; i++) {
            QfqModuleConfig config = getModule(i).getConfig();
            if (!TextUtils.isEmpty(config.getUrl()) && config.getUrl().endsWith(suffix)) {
                return i;
            }
        }
        return -1;
    }
}
