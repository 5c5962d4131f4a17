package provider;

import androidx.fragment.app.Fragment;

import app.home.fragment.IdentifyIndexFragment;

import vch.qqf.common.module.QfqFragmentModule;

/**
 * Tool tab module of "QFQ_INDEX" (registered by ToolRegistryInitializer): the tools home page.
 */
public class ApiCallback extends QfqFragmentModule {
    @Override
    public Fragment createFragment() {
        return IdentifyIndexFragment.newInstance();
    }
}
