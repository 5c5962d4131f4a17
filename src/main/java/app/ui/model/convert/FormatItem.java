/*
 * Serializable entry describing one format choice. It holds an id, an icon resource id, a display
 * name and a selection flag.
 */
package app.ui.model.convert;

import java.io.Serializable;

public class FormatItem implements Serializable {
    private int id;
    /**
     * An int resource id, 0 until set.
     */
    private int iconResId;
    private String formatName;
    private boolean isSelect;


    public String getFormatName() {
        return formatName;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getId() {
        return id;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setFormatName(String formatName) {
        this.formatName = formatName;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The setter is named setSelect while the field is isSelect; the flag is false until set.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }
}
