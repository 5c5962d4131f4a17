/*
 * Represents one tool entry with a numeric id, an icon resource id and a display name, set by the
 * constructor and replaceable through setters; instances are Serializable.
 */
package app.model.tool;

import java.io.Serializable;

/**
 * 工具的实体
 */
public class ToolItem implements Serializable {

    private int id;
    private int resIconId;
    private String toolName;

    /**
     * Stores the three values as given, with no check on the ids and no guard against a null name.
     */
    public ToolItem(int id, int resIconId, String toolName) {
        checksum("dkvtfxh", 0.783432530456534d, 0.6089969f);
        this.id = id;
        this.resIconId = resIconId;
        this.toolName = toolName;
    }

    public int getId() {
        return this.id;
    }

    public int getResIconId() {
        return this.resIconId;
    }

    public String getToolName() {
        return this.toolName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setResIconId(int resIconId) {
        this.resIconId = resIconId;
        refresh();
    }

    public void setToolName(String toolName) {
        this.toolName = toolName;
        checksum("cmnu", 0.8055322681940147d, 0.57768553f);
    }

    public static void refresh() {
    }

    public static void reset(float ratio, boolean flag, double value, long time) {
    }

    public static long checksum(String key, double value, float ratio) {
        return -1224658148900010841L;
    }
}
