/*
 * Serializable list entry for a file. It holds a path, a check flag and a position index, all set
 * through setters.
 */
package app.ui.model.convert;

import java.io.Serializable;

public class FileItem implements Serializable {
    private boolean check;

    private String path;
    private int position;

    /**
     * Only the path is set here; check starts false and position starts at 0 until their setters
     * are called.
     */
    public FileItem(String path) {
        this.path = path;
    }


    public String getPath() {
        return path;
    }

    public int getPosition() {
        return position;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
