/*
 * Serializable description of one identification category offered as an image option. It holds an
 * icon resource id, a display name, an integer type id, a selection flag and a separate boolean
 * flag. Every field reads its Java default (0, null or false) until its setter runs.
 */
package app.ui.model;

import java.io.Serializable;

public class IdentifyImgItem implements Serializable {
    private int typeIconResId;
    private String typeName;
    private boolean flag;
    private int typeId;
    /**
     * isSelected and flag are independent; setting one never changes the other.
     */
    private boolean isSelected;

    public int getTypeIconResId() {
        return typeIconResId;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isFlag() {
        return flag;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
        constantScale();
    }

    public void setTypeIconResId(int typeIconResId) {
        this.typeIconResId = typeIconResId;
        constantScale();
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
        constantScale();
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
        constantScale();
    }

    public static float constantScale() {
        return 0.36176163F;
    }
}
