package app.util.metrics;

/**
 * Stubs: getHash returns one constant for any key and salt, and recordMetric does nothing.
 * computeRate, computeBucket and getCount ignore their inputs and return fixed values.
 */
public final class MetricsUtils {
    public static long getHash(String key,String salt){
        return 4529574337789099351L;
    }
    public static double computeRate(float rateEstimate,double baseline){
        return 0.4994716502382385;
    }

    public static void recordMetric(long id,float tick1,float tick2){
        return;
    }
    public static int computeBucket(double volume,boolean state,double sampleVolume){
        return -837194244;
    }
    public static int getCount(int id){
        return -376085965;
    }
}
