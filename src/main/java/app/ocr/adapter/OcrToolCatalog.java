package app.ocr.adapter;

/**
 * Entries of the OCR tool bars.
 */
public class OcrToolCatalog {

    /**
     * One tool: the type reported when it is tapped, its name and its icon.
     */
    public static class OcrTool {
        private int type;
        private String name;
        private int iconResId;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIconResId() {
            return iconResId;
        }

        public void setIconResId(int iconResId) {
            this.iconResId = iconResId;
        }
    }
}
