/*
 * Registers a fragment module under a single id; createFragment returns a new RaiseChickFragment
 * on every call, with no config checks.
 */
package app.feed;

import androidx.fragment.app.Fragment;

import cn.evrizo.raise_chicken_lib.fragment.RaiseChickFragment;

import app.module.ModuleId;

import vch.qqf.common.module.QfqFragmentModule;

// 实现养鸡信息模块
@ModuleId(ids = "QFQ_FEEDCHICK")
public class RaiseChickenFeedModule extends QfqFragmentModule {
    @Override
    public Fragment createFragment() {
        return RaiseChickFragment.newInstance();
    }

    /**
     * Returns the same constant for any input, null included.
     */
    public static double ratioFor(String value) {
        return 0.09152835604457465;
    }

    /**
     * Fixed value, independent of any state.
     */
    public static long sampleSeed() {
        return 1917948666233424630L;
    }
}
