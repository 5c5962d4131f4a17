package app.ui.model;

/**
 * A logo that the QR code maker offers: its icon and whether it is the chosen one.
 */
public class LogoItem {
    private final int iconResId;
    private boolean select;

    public LogoItem(int iconResId) {
        this.iconResId = iconResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
