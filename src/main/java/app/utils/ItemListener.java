/*
 * Callback contract for listeners that are notified with one CityItem at a time.
 */
package app.utils;

import app.ui.model.CityItem;

public interface ItemListener {
    void onItem(CityItem item);
}
