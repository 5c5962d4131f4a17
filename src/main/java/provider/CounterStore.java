package provider;

import androidx.fragment.app.Fragment;

import app.home.fragment.ScanAuditFragment;
import app.identify.dailytool.DailyToolFragment;
import app.identify.dailytool.DailyToolGridFragment;
import app.identify.dailytool.IdentifyToolFragment;
import app.identify.dailytool.MeasureToolFragment;
import app.identify.dailytool.ToolIndexFragment;

import identify.audit.AiAuditFragment;
import identify.audit.AuditFragment;

import vch.qqf.common.module.QfqFragmentModule;

/**
 * Tool tab module shared by several names (registered by ToolRegistryInitializer): the tab's name picks its page.
 */
public class CounterStore extends QfqFragmentModule {
    @Override
    public Fragment createFragment() {
        if (config == null || config.getName() == null) {
            return null;
        }
        switch (config.getName()) {
            case "QFQ_SCAN_AUDIT":
                return ScanAuditFragment.newInstance();
            case "QFQ_DAILY_TOOL":
                return IdentifyToolFragment.newInstance();
            case "QFQ_DAILY_TOOL_2":
                return DailyToolFragment.newInstance();
            case "QFQ_DAILY_TOOL_3":
                return DailyToolGridFragment.newInstance();
            case "QFQ_MEASURE_TOOL":
            case "QFQ_MEASURE_TOOL_ITEM":
                return MeasureToolFragment.newInstance();
            case "QFQ_TOOL_INDEX":
                return ToolIndexFragment.newInstance();
            case "QFQ_IDENTIFY_AUDIT":
                return AuditFragment.newInstance();
            case "QFQ_AI_AUDIT":
                return AiAuditFragment.newInstance();
        }
        return null;
    }
}
