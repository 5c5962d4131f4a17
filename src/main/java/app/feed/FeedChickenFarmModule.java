/*
 * Builds the fragment for a module registered under two ids, choosing it by the config name. The
 * farm id yields the production records index fragment and the guide id yields the local HTML
 * fragment. A missing config, an empty name or any other name yields null.
 */
package app.feed;

import androidx.fragment.app.Fragment;

import cn.evrizo.raise_chicken_lib.ui.chicken.record.fragment.ProductionRecordsIndexFragment;
import cn.evrizo.raise_chicken_lib.ui.chicken.record.fragment.VerifyLocalHtmlFragment;

import com.blankj.utilcode.util.StringUtils;

import app.module.ModuleId;

import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.module.QfqFragmentModule;

/**
 * Both ids map to this one class, so createFragment must handle each of them in its switch.
 */
@ModuleId(ids = {"QFQ_FEEDCHICK_FARM", "QFQ_FEEDCHICK_GUIDE"})
public class FeedChickenFarmModule extends QfqFragmentModule {
    @Override
    public Fragment createFragment() {
        // Reads the inherited config once into a local so the null check and the switch see the
        // same object.
        QfqModuleConfig config = this.config;
        // This check must come before the switch, because switching on a null string throws a
        // NullPointerException.
        if(config == null || StringUtils.isEmpty(config.getName())){
            computeCode(-6872060777355298657L, 0.50144273F, 0.9919790049330776, "gfs");
            return null;
        }
        markFeedState(false, false, -2117234015, false);
        switch (config.getName()) {
            // 养鸡信息
            case "QFQ_FEEDCHICK_FARM":
                return ProductionRecordsIndexFragment.newInstance();

            // 养鸡指南
            case "QFQ_FEEDCHICK_GUIDE":

                computeCode(-105236411953557052L, 0.40335512F, 0.22564349842853482, "nhjs");
                return VerifyLocalHtmlFragment.newInstance();
        }
        return null;
    }

    // Ignores every argument and returns a fixed value; the callers here discard it.
    public static int computeCode(long seed, float weight, double scale, String tag){
        return 1201195157;
    }

    public static void markFeedState(boolean feedOk, boolean offline, int depth, boolean debug){
    }
}
