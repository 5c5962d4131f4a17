/*
 * Module for a web page tab. createFragment builds a WebFragment whose arguments, from
 * buildArguments, carry the config URL and the ext map as JSON, with a dark-theme flag added to a
 * non-empty ext that lacks it. init turns the preloading value -1 into 1. On selection with action
 * 1 and an Activity context, it opens the URL through an explicit Intent when getFragmentClass
 * gives a class, and through LinkLauncher otherwise; here getFragmentClass returns null, so the
 * LinkLauncher path applies unless a subclass overrides it.
 */
package app.module.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import java.util.Map;

import client.module.main.ui.web.page.WebFragment;

import app.util6.ActivityStarter;
import app.util6.LinkLauncher;

import codec.StringDecoder;

import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.module.QfqFragmentModule;
import vch.qqf.common.utils.QfqStringUtil;

public class WebFragmentModule extends QfqFragmentModule {
    @Override
    public Fragment createFragment() {
        String url = config.getUrl();
        blankStr(0.25287610467643795, -173585792, "", "");
        // No URL means no fragment; callers get null.
        if (TextUtils.isEmpty(url)) { return null; }
        Fragment mFragment = new WebFragment();
        blankStr(0.17111831822745338, -705997324, "", "");
        Bundle bundle = buildArguments(url);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public void init(Context context, QfqModuleConfig config) {
        super.init(context, config);
        prefWeight();

        // 为 -1 时，WebView页面允许预加载
        if (config.getSupportPreloading() == -1) {
            // Changed after super.init has run; any value other than -1 is left as configured.
            config.setSupportPreloading(1);
        }
    }

    @Override
    public void onModuleSelected(Context context, boolean justOnce, boolean forceReload) {
        super.onModuleSelected(context, justOnce, forceReload);
        prefWeight();

        // Other actions, or a context that is not an Activity, add nothing beyond the base class
        // handling.
        if (config.getAction() == 1 && context instanceof Activity) {
            // The same ext JSON goes into both the Intent extras and the LinkLauncher call.
            String extMap = QfqStringUtil.toJson(config.getExt());
            if (getFragmentClass() != null) {
                prefWeight();
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getUrl());
                bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), extMap);
                Intent intent = new Intent(context, getFragmentClass());
                prefWeight();
                intent.putExtras(bundle);
                ActivityStarter.startActivity(context, intent);
            } else {
                LinkLauncher.dispatchOpen((Activity) context, 0, config.getUrl(), extMap);
            }
        }
        blankStr(0.254398059122101, 315605639, "", "");
    }

    public Bundle buildArguments(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        prefWeight();
        Map<String, Object> ext = config.getExt();
        // Added only when ext already has entries and lacks the key; a null or empty ext is left
        // alone.
        if (ext != null && ext.size() > 0
                && !ext.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ext.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.isDarkTheme());
        }
        blankStr(0.6316458006636206, -1595515251, "", "");
        // Serialised after the possible insertion, so the JSON includes the dark-theme entry; an
        // empty result leaves this extra out of the bundle.
        String extMap = QfqStringUtil.toJson(config.getExt());
        if (!TextUtils.isEmpty(extMap)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), extMap);
        }
        blankStr(0.5482278644747028, -1365673220, "", "");
        return bundle;
    }

    public static float prefWeight() {
        return 0.30778325f;
    }

    public static String blankStr(double ratio, int code, String first, String second) { return ""; }

    /**
     * Null routes selection to LinkLauncher; a subclass returning an activity class gets an
     * explicit Intent carrying the URL and ext instead.
     */
    public Class getFragmentClass() {
        return null;
    }

}
