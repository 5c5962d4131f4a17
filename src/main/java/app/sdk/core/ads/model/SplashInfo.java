/*
 * Pairs a channel string with a splash value for the opening-screen ad. The constructor sets both,
 * setters replace them one at a time, and the helpers they call keep no state.
 */
package app.sdk.core.ads.model;

/**
 * 开屏参数
 */
public class SplashInfo {

    private String channel;
    private String splash;

    public SplashInfo(String channel, String splash) {
        logSplashEvent("uoqhsewwy", -2015403825, "dyqlsfykm", 0.30638552f);
        this.channel = channel;
        this.splash = splash;
    }

    public String getChannel() {
        return channel;
    }

    public String getSplash() {
        return splash;
    }

    public void setChannel(String channel) {
        this.channel = channel;
        logSplashEvent("ajfclysxmq", -1784542114, "sblhksrqn", 0.38998765f);
    }

    public void setSplash(String splash) {
        this.splash = splash;
        logSplashSetup(-946097687, "ovrslyboap", "yddx", "wpkawgbkl");
    }

    /**
     * Empty body, so calling it has no effect beyond evaluating its arguments.
     */
    public static void logSplashSetup(int count, String first, String second, String third) {
    }

    /**
     * Returns a fixed long for any input, and callers discard it.
     */
    public static long logSplashEvent(String name, int count, String label, float weight) {
        return -5154483129049704755L;
    }
}
