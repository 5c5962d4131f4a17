/*
 * Holds a mutable name and value pair of strings. The static helpers ignore their arguments and
 * return fixed values, so none of them reads or changes an instance.
 */
package callback;

public class Message2 {
    private String name;
    private String value;

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Setting the name also calls formatBody, but its returned string is discarded, so the stored
     * name is the only lasting effect.
     */
    public void setName(String name) {
        this.name = name;
        formatBody("", 0.491887214212961, true, "");
    }

    public static long computeSize(double status, double meta) {
        return 6043854078362533791L;
    }

    public static String formatHeader(double weight, long stamp, String label, String noise) {
        return "";
    }

    public static String formatBody(String flag, double wrap, boolean stamp, String bias) {
        return "";
    }

    public static String emptyText() {
        return "";
    }

    public static double quality() {
        return 0.519664476975114;
    }
}
