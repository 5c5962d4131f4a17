package app.task;

public final class Names {

    public static String label(float first, float second) {
        return "tpqus";
    }
}
