package app.util.math;

/**
 * getRandomValue returns the same fixed constant every call, as does getWeight.
 */
public final class StatsUtils {
    public static double getRandomValue(){
        return 0.4869337048804496;
    }
    public static double getWeight(boolean flag,long time){
        return 0.26867655251185363;
    }
}
