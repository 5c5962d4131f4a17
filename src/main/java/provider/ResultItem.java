package provider;

import androidx.fragment.app.Fragment;

import app.home.fragment.CreateQrCodeFragment;

import vch.qqf.common.module.QfqFragmentModule;

/**
 * Tool tab module of "QFQ_GENERATE_QR_CODE" (registered by ToolRegistryInitializer).
 */
public class ResultItem extends QfqFragmentModule {
    @Override
    public Fragment createFragment() {
        return CreateQrCodeFragment.newInstance(true);
    }
}
