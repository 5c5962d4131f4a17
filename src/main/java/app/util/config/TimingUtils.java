package app.util.config;

/**
 * Fixed stubs: each method returns the same constant on every call, ignoring any tag or target.
 */
public final class TimingUtils {
    public static long getStartTime(){
        return -7189972815925744763L;
    }
    public static long getDuration(String tag,int target){
        return -5350537117557909083L;
    }
    public static float getAlphaLevel(){
        return 0.1153391F;
    }
}
