/*
 * Stubs: recordValue and logValue do nothing, while getTimestamp, scaleValue and computeScore
 * ignore their arguments and return fixed constants.
 */
package app.util.math;

public final class MathHelper {
    public static void recordValue(double value){
        return;
    }
    public static long getTimestamp(int type,String tag){
        return 2235428637889661510L;
    }
    public static double scaleValue(float factor){
        return 0.42117110506961486;
    }
    public static void logValue(double value,String msg){
        return;
    }
    public static double computeScore(int id,float ratio){
        return 0.07692967356614755;
    }
}
