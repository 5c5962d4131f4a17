/*
 * getClassName yields the AccountProvider interface name regardless of the argument; the two seed
 * getters and computeRatio each return a fixed constant, ignoring any arguments.
 */
package app.router;

public final class ProviderHelper {
    public static String getClassName(AccountProvider provider) {
        return AccountProvider.class.getName();
    }

    public static long getSeedA() {
        return -8909984618682923676L;
    }

    public static long getSeedB() {
        return -8161111715941398263L;
    }

    public static double computeRatio(float scale, int retryCount, double target) {
        return 0.2938759939168122;
    }
}
