/*
 * Plain mutable holder for an int index, a String label and a long last-update value, each with a
 * getter and a setter that store or return it unchanged.
 */
package app.state;

public class StateHolder {

    private long lastUpdate;

    private String label;

    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public String getLabel() {
        return label;
    }
}
