/*
 * Runs subclass work in execute and silently swallows any Throwable it throws, Errors included, so
 * nothing is logged or rethrown.
 */
package util.thread;

public abstract class SafeRunnable implements Runnable {
    public final static String SAFE_RUNNABLE_NAME = "SafeRunnable";

    @Override
    public void run() {
        try {
            execute();
        } catch (Throwable tr) {
            //nothing to do
        }
    }

    public abstract void execute();
}
