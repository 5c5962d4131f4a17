/*
 * Registers module classes by name in IQfqModule's shared moduleMap, silently dropping null or
 * empty names and null classes.
 */
package app.module;

import android.text.TextUtils;

import vch.qqf.common.module.IQfqModule;

public final class ModuleRegistry {
    public static void registerModule(String moduleName, Class<? extends IQfqModule> moduleClass) {
        if (!TextUtils.isEmpty(moduleName) && moduleClass != null) {
            IQfqModule.moduleMap.put(moduleName, moduleClass);
        }
    }
}
