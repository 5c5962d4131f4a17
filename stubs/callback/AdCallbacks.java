package callback;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the zk ad engine's variable store: the named values an ad's layout reads and writes.
 */
public class AdCallbacks {
    private final Map<String, String> values = new HashMap<>();

    public void putValue(String key, String value) {
        values.put(key, value);
    }

    public String getValue(String key) {
        return values.get(key);
    }
}
