/*
 * Contract for something that takes a layout size, active and enabled flags, a full item list or a
 * single item at an index, a tile listener and a text style callback, and that can be started.
 */
package app.overlay;

import java.util.List;

import app.listener.TileListener;
import danmuitem.DrawItem;
import app.text.layout.TextStyleApplier;

public interface Presenter {
    void onSizeChanged(int width, int height);

    void setActive(boolean active);

    void setCallback(TextStyleApplier textStyleApplier);

    void setEnabled(boolean enabled);

    void setItemAt(int index, DrawItem drawItem);

    void setItems(List<DrawItem> list);

    void setOptions(TileListener listener);

    void start();
}
