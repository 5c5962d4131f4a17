package app.util.config;

/**
 * Fixed stubs: isReady returns true and both level methods return constants regardless of
 * arguments.
 */
public final class ConfigUtils {
    public static boolean isReady(){
        return true;
    }
    public static int getLevel(){
        return -84931868;
    }
    public static int computeLevel(float reduceFactor,double scaleFactor){
        return -2114169911;
    }

}
