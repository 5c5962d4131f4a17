/*
 * Static helpers that ignore every argument and each return a fixed constant, so no result depends
 * on its input.
 */
package app.chicken;

public class ChickenDatabaseHelperStub {
    public static String describe(String text, float first, float second) {
        return "phxike";
    }

    public static int checksum(float scale, double weight, int count, boolean flag) {
        return 490209811;
    }

    public static int code(double value, boolean flag) {
        return -2040242183;
    }

    public static boolean isActive() {
        return false;
    }

    public static long seed() {
        return 4069936176939461840L;
    }
}
