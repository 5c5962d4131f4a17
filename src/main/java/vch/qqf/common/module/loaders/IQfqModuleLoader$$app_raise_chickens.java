package vch.qqf.common.module.loaders;

import java.util.HashMap;

/**
 * Module loader of the app_raise_chickens module: its @ModuleId classes (none in this module).
 */
public class IQfqModuleLoader$$app_raise_chickens {
    public void loadInto(HashMap<String, Class> map) {
    }
}
