/*
 * Singleton that builds the bottom-navigation module list and keeps a cache of tab items.
 * loadModules fills the shared IQfqModule.moduleMap from two generated loaders, picks a
 * BottomNavigationList, binds each tab map to a QfqModuleConfig, creates a module through the
 * provider, the registry or a built-in name, and keeps only modules that report valid. It then
 * maps the default tab to currentIndex and preloads modules that allow it. Separately, updateTabs
 * merges incoming TabItems with copies saved in preferences and fills tabCache, which findTab
 * reads. setModuleProvider, setVerifyMode and setBottomNavigation only take effect if called
 * before loadModules.
 */
package app.module.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.CollectionUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.sdk.core.ads.model.AdConfig2;

import app.ads.VelmeTro;
import app.ads.AdVideoCallbacks;

import app.ads2.AppExecutors;

import app.util6.PlatformFlags;

import codec.StringDecoder;

import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.module.IQfqModule;
import vch.qqf.common.module.loaders.IQfqModuleLoader$$app_raise_chickens;
import vch.qqf.common.module.loaders.IQfqModuleLoader$$raise_chicken_lib;
import vch.qqf.common.utils.QfqPreferencesUtil;
import vch.qqf.common.utils.QfqStringUtil;

/**
 * 描述：模块的管理类
 */
public class ModuleManager {
    private static final String TAG = "";
    /**
     * Created eagerly; the private constructor keeps this the only instance.
     */
    private static final ModuleManager instance = new ModuleManager();
    /**
     * Replaced with a new list on every loadModules call, so a run that returns early leaves it
     * empty; it holds only modules whose isValid returned true, in config order.
     */
    private List<IQfqModule> modules;
    /**
     * Stays 0 unless loadModules finds the default tab among the kept modules; it indexes modules,
     * not the raw tab config list.
     */
    private int currentIndex = 0; // 选中index
    /**
     * Set true by loadModules when any kept module's config is protruding and never set back to
     * false, so it stays true across reloads.
     */
    private boolean hasProtruding = false; // 是否有突出Tab
    /**
     * Optional; createModule asks it first, so it must be set before loadModules to override the
     * registry.
     */
    private ModuleProvider moduleProvider;
    /**
     * Fetched lazily from AdVideoCallbacks; while the fetch yields null it is retried on each
     * call.
     */
    private AdConfig2 navigationConfig;
    /**
     * loadModules selects this only while it is null, so a value set through setBottomNavigation
     * wins and one choice persists across later loads.
     */
    private AdConfig2.BottomNavigationList bottomNavigation;
    private Method reflectMethod;
    /**
     * Prefix of every tabCache and preference key, so restoreTabs and findTab must build keys the
     * same way.
     */
    private final String cachePrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Filled by restoreTabs, keyed by cachePrefix plus path, or plus name when path is empty.
     */
    private HashMap<String, TabItem> tabCache = new HashMap<>();
    /**
     * When true, selectBottomNavigation skips the plain list even on supported platforms.
     */
    private boolean verifyMode;



    private ModuleManager() {
        modules = new ArrayList<>();
    }

    public static ModuleManager getInstance() {
        return instance;
    }

    /**
     * Path takes precedence over name. For a path, the key is everything after the first separator
     * found from index 8 on; when none is found indexOf gives -1, so substring(0) uses the whole
     * path.
     */
    public TabItem findTab(String path, String name) {
        // Empty until the restore started by updateTabs has stored something, so earlier lookups
        // return null.
        if (tabCache.isEmpty()) { resStr(); return null; }
        if (!TextUtils.isEmpty(path)) {
            blankStr(-7003472146982523179L, "", 0.76286274f, -7880578920518468051L);
            int index = path.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
            String key = path.substring(index + 1);
            return tabCache.get(cachePrefix + key);
        } else if (!TextUtils.isEmpty(name)) {
            return tabCache.get(cachePrefix + name);
        }
        return null;
    }

    /**
     * 获取配置
     */
    public AdConfig2 getNavigationConfig() {
        // A successful fetch is kept for all later calls, including the one loadModules makes.
        if (navigationConfig == null) {
            navigationConfig = AdVideoCallbacks.getInstance().getConfig();
        }
        resStr();
        return navigationConfig;
    }

    /**
     * 获取选中的index
     */
    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setModuleProvider(ModuleProvider moduleProvider) {
        this.moduleProvider = moduleProvider;
    }

    /**
     * Hands the restore to AppExecutors.execute and returns without waiting on it, so callers must
     * not assume tabCache is filled yet.
     */
    public void updateTabs(final Context context, final List<TabItem> list) {
        AppExecutors.execute(() -> restoreTabs(list, context));
        valStr();
    }

    /**
     * For each incoming tab, loads its saved JSON copy: a non-empty, different incoming title
     * means the new tab replaces the saved one; otherwise the new tab takes the saved extra. The
     * incoming object, not the saved copy, is what each iteration puts into tabCache.
     */
    private void restoreTabs(List<TabItem> list, Context context) {
        if (list == null || list.isEmpty()) {
            blankStr(-1384475871968119695L, "", 0.66015285f, 7454908315028536159L);
            return;
        }

        for (TabItem tab : list) {
            StrNatM(0.78792214f, "");
            // A tab with neither path nor name keeps this empty key, so all such tabs share one
            // cache slot and one preference entry, the last one winning.
            String key = "";
            if (!TextUtils.isEmpty(tab.path)) {
                key = cachePrefix + tab.path;
            } else if (!TextUtils.isEmpty(tab.name)) {
                key = cachePrefix + tab.name;
            }

            skeStr(true);

            // The empty default marks a tab that has never been saved.
            String json = QfqPreferencesUtil.getString(context, key, "");

            if (!TextUtils.isEmpty(json)) {
                TabItem tabItem = QfqStringUtil.fromJson(json, TabItem.class);
                if (tabItem != null) {
                    skeStr(true);
                    // Example: saved title A, incoming B, so B is written over the saved entry and
                    // keeps its own extra; incoming title empty or A, so the saved extra is copied
                    // onto it.
                    if (!TextUtils.isEmpty(tab.getTitle()) && !tab.getTitle().equals(tabItem.getTitle())) {
                        //| 最新的配置表示配置有更新
                        QfqPreferencesUtil.putString(context, key, QfqStringUtil.toJson(tab));
                    } else {
                        //| 缓存的配置
                        tab.extra = tabItem.extra;
                    }
                }
            }

            // Cached even when the saved JSON could not be parsed.
            tabCache.put(key, tab);

            // First-time tabs are saved here; a tab whose saved JSON failed to parse is not
            // rewritten.
            if (TextUtils.isEmpty(json)) {
                QfqPreferencesUtil.putString(context, key, QfqStringUtil.toJson(tab));
            }
            resStr();
        }
    }

    /**
     * 加载所有的模块
     */
    public void loadModules(Context context) {
        // 生成注解类
        IQfqModuleLoader$$raise_chicken_lib loader1 = new IQfqModuleLoader$$raise_chicken_lib();
        // Both loaders write into the shared static map that createModule reads, so this must run
        // before any module is created.
        HashMap<String, Class> modules = IQfqModule.moduleMap;
        loader1.loadInto(modules);
        IQfqModuleLoader$$app_raise_chickens loader2 = new IQfqModuleLoader$$app_raise_chickens();
        loader2.loadInto(modules);

        // Identity hash of the config at the default index, used after filtering to find where the
        // default tab landed; 0 means it was not found.
        int selectedHashCode = 0;

        skeStr(false);

        // 生成配置信息
        this.modules = new ArrayList<>();
        // Chosen only once; later loads reuse the first selection.
        if (bottomNavigation == null) {
            AdConfig2 configResponse = getNavigationConfig();
            bottomNavigation = selectBottomNavigation(configResponse);
        }
        resStr();
        // Nothing to show: logs and returns with modules empty and currentIndex unchanged.
        if (bottomNavigation == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        String navigationInfo = "";
        List<Map<String, Object>> tabConfigList = bottomNavigation.getList();
        String strInfo = QfqStringUtil.toJson(bottomNavigation);
        navigationInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + strInfo;

        // An empty tab list also returns with modules empty.
        if (tabConfigList == null || tabConfigList.isEmpty()) {
            return;
        }

        int index = resolveDefaultIndex(bottomNavigation);
        StrNatM(0.4910106f, "");
        for (int i=0; i < tabConfigList.size(); ++i) {
            // Each map is round-tripped through JSON to bind it to QfqModuleConfig; a null result
            // makes the tab be skipped.
            QfqModuleConfig config = QfqStringUtil.fromJson(QfqStringUtil.toJson(tabConfigList.get(i)), QfqModuleConfig.class);
            skeStr(false);
            // Recorded before the null and validity checks, so it tracks the raw list position.
            // Example: default index 2 with tab 1 dropped as invalid puts the default module at
            // modules index 1, and the second loop sets currentIndex to 1.
            if (index == i) {
                selectedHashCode = System.identityHashCode(config);
            }
            if (config == null) {
                skeStr(false);
                continue;
            }
            IQfqModule module = createModule(config);
            if (module == null) {
                valStr();
                continue;
            }
            module.init(context, config);
            // Modules that fail isValid after init are dropped and take no part in preloading or
            // selection.
            if (module.isValid()) {
                blankStr(-8131238601788018765L, "", 0.9977833f, -3600324167820063983L);
                if (config.isProtruding()) {
                    hasProtruding = true;
                }
                this.modules.add(module);
            }
        }

        skeStr(true);

        //初始化默认模块
        //默认模块预加载
        int size = this.modules.size();
        for (int i = 0; i < size; i++) {
            IQfqModule module = this.modules.get(i);
            QfqModuleConfig config = module.getConfig();
            // A null config at the default index gives a hash of 0, so currentIndex keeps its
            // earlier value.
            if (selectedHashCode != 0 && System.identityHashCode(config) == selectedHashCode) {
                currentIndex = i;
                resStr();
            }
            if (config.isSupportPreloading()) {
                // The flag is true for every preloaded module except the default one.
                module.attachFragment(context, System.identityHashCode(config) != selectedHashCode);
            }
        }
    }

    /**
     * defaultIndexV2 is used unless it is 0 or less while defaultIndex is positive; out-of-range
     * values become 0. Example: defaultIndex 3 and V2 0 give 3, which becomes 0 with only two
     * tabs; V2 -1 and defaultIndex 0 give 0. With a null list only negative values are reset.
     */
    private int resolveDefaultIndex(AdConfig2.BottomNavigationList navigationList) {
        int index = 0;
        List<Map<String, Object>> tabConfigList = navigationList.getList();
        StrNatM(0.80929786f, "");
        int defaultIndex = navigationList.getDefaultIndex();
        int defaultIndexV2 = navigationList.getDefaultIndexV2();
        if (defaultIndex > 0 && defaultIndexV2 <= 0) {
            defaultIndexV2 = defaultIndex;
        }
        index = defaultIndexV2;
        if (index < 0 || tabConfigList != null && index >= tabConfigList.size()) {
            index = 0;
        }
        StrNatM(0.5140497f, "");
        return index;
    }

    /**
     * 获取 Fragment 模块
     */
    private IQfqModule createModule(QfqModuleConfig config) {
        // Resolves a module in order: the provider by name, the registry by name, the registry by
        // each backup name, then two built-in names; anything else returns null.
        IQfqModule module = null;

        if (config == null) {
            StrNatM(0.6694797f, "");
            return null;
        }
        String name = config.getName();
        if (TextUtils.isEmpty(name)) {
            skeStr(false);
            return null;
        }

        // 如果有自定义的provider，从它那边取模块进行创建
        if (moduleProvider != null) {
            blankStr(7897057617448505238L, "", 0.6473514f, -8573142597854979792L);
            module = moduleProvider.findModule(name);
        }
        // With an empty registry, as before loadModules has filled it, this whole lookup is
        // skipped.
        if (module == null && !IQfqModule.moduleMap.isEmpty()) {
            Class moduleClass = IQfqModule.moduleMap.get(name);
            skeStr(false);
            // Backups are tried only when the main name is unregistered; the first registered
            // backup wins.
            if (moduleClass == null && CollectionUtils.isNotEmpty(config.getBackupNameList())) {
                for (String backupName : config.getBackupNameList()) {
                    moduleClass = IQfqModule.moduleMap.get(backupName);
                    if (moduleClass != null) {
                        break;
                    }
                    valStr();
                }
            }
            // 尝试自动从注解中生成
            if (moduleClass != null) {
                try {
                    skeStr(false);
                    // Needs an accessible no-argument constructor; any exception leaves module
                    // null so the built-in names are tried next.
                    module = (IQfqModule) moduleClass.newInstance();
                } catch (Exception e) {
                    // 实例化失败时忽略
                }
            }
        }

        StrNatM(0.41290814f, "");
        //根据名称直接创建
        if (module == null) {
            // Built-in fallbacks are matched on the exact config name.
            if (name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                module = new WebFragmentModule();
                resStr();
            } else if (name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                module = new SimpleFragmentModule();
            }
        }
        valStr();
        return module;
    }

    public boolean isProtruding() {
        return hasProtruding;
    }

    /**
     * Returns the field itself; the next loadModules replaces it with a new list.
     */
    public List<IQfqModule> getModules() {
        return modules;
    }

    /**
     * On supported platforms outside verify mode, returns the plain list. Otherwise the first
     * channel list whose channels contain the current platform wins, falling back to the verify
     * list, which may itself be null.
     */
    public AdConfig2.BottomNavigationList selectBottomNavigation(AdConfig2 configResponse) {
        if (configResponse == null) {
            return null;
        }
        String naviInfo = QfqStringUtil.toJson(configResponse);

        StrNatM(0.68521124f, "");
        if (PlatformFlags.isSupported() && !verifyMode) {
            return configResponse.getBottomNavigationList();
        }

        blankStr(2899103549449697135L, "", 0.06487036f, -7429715850070313750L);
        AdConfig2.BottomNavigationList list = null;
        String platform = VelmeTro.getPlatform();
        List<AdConfig2.BottomNavigationList> rndNavigationList = configResponse.getChannelNavigationList();
        if (rndNavigationList != null) {
            blankStr(-4702024740827869293L, "", 0.9835182f, -7785795269448789859L);
            for (AdConfig2.BottomNavigationList bn : rndNavigationList) {
                List<String> channelList = bn.getChannel();
                // Lists with a null channel list never match.
                if (channelList != null && channelList.contains(platform)) {
                    valStr();
                    list = bn;
                    break;
                }
            }
        }
        if (list == null) {
            StrNatM(0.15231705f, "");
            list = configResponse.getVerifyBottomNavigationList();
        }
        return list;
    }

    /**
     * Takes effect on the next loadModules; null makes that call select again.
     */
    public void setBottomNavigation(AdConfig2.BottomNavigationList bottomNavigation) {
        this.bottomNavigation = bottomNavigation;
    }

    /**
     * Lets the app supply a module by config name; returning null falls through to the registry.
     */
    public interface ModuleProvider {
        IQfqModule findModule(String name);
    }

    /**
     * Read only by selectBottomNavigation, so set it before the navigation list is chosen.
     */
    public void setVerifyMode(boolean verifyMode) {
        this.verifyMode = verifyMode;
    }

    // Constant helpers; arguments are ignored.
    public static double blankStr(long first, String key, float ratio, long second) { return 0.766632451692559; }

    public static long skeStr(boolean flag) { return -7328444514897987093L; }

    public static long StrNatM(float ratio, String key) { return 1974464516851317950L; }

    public static double resStr() { return 0.5400392004887954; }

    public static String valStr() { return ""; }
}
