package provider;

import androidx.fragment.app.Fragment;

import java.util.Map;

import app.home.fragment.IdentifyFragment;

import vch.qqf.common.module.QfqFragmentModule;

/**
 * Tool tab module of "QFQ_IDENTIFY" and "QFQ_AI" (registered by ToolRegistryInitializer): the identify page,
 * its style and type ids taken from the tab's ext config.
 */
public class StringDecoder extends QfqFragmentModule {
    @Override
    public Fragment createFragment() {
        Map<String, Object> ext = config.getExt();
        int style = 2;
        String typeIds = null;
        if (ext != null) {
            if (ext.get("indexStyleType") instanceof Number) {
                style = ((Number) ext.get("indexStyleType")).intValue();
            }
            if (ext.get("typeIds") != null) {
                typeIds = String.valueOf(ext.get("typeIds"));
            }
        }
        return IdentifyFragment.newInstance(style, typeIds, "QFQ_AI".equals(config.getName()));
    }
}
