/*
 * Provides one shared instance, created when getInstance first loads the nested holder class; the
 * class holds no state.
 */
package app.identify;

public class ConfigStore {

    /**
     * Holder class for singleton instance.
     */
    private static class ConfigStoreHolder {
        private static ConfigStore instance = new ConfigStore();

        public static ConfigStore getInstance() {
            return instance;
        }
    }

    /**
     * Private so the holder's instance is the only one.
     */
    private ConfigStore() {
    }

    public static ConfigStore getInstance() {
        return ConfigStoreHolder.getInstance();
    }
}
