package vch.qqf.common.module.loaders;

import java.util.HashMap;

import app.feed.FeedChickenFarmModule;
import app.feed.RaiseChickenFeedModule;

/**
 * Module loader of the raise_chicken_lib module: maps each @ModuleId name to its module class.
 */
public class IQfqModuleLoader$$raise_chicken_lib {
    public void loadInto(HashMap<String, Class> map) {
        map.put("QFQ_FEEDCHICK_FARM", FeedChickenFarmModule.class);
        map.put("QFQ_FEEDCHICK_GUIDE", FeedChickenFarmModule.class);
        map.put("QFQ_FEEDCHICK", RaiseChickenFeedModule.class);
    }
}
