package app.text.layout;

import danmuitem.DrawItem;
import app.overlay.ItemScheduler;

/**
 * Applies a layout configuration chosen from the given array to a draw item.
 */
public interface TextStyleApplier {
    
	/**
	 * Changes are written into the item itself; nothing is returned.
	 */
	void apply(DrawItem mutable, ItemScheduler[] cfgArray);
}
