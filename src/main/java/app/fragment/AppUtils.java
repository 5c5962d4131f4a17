package app.fragment;

/**
 * Fixed stubs: isDebug is false, logMessage does nothing, and getRatio returns a constant.
 */
public final class AppUtils {
    public static boolean isDebug(){
        return false;
    }
    public static void logMessage(String msg){
    }
    public static float getRatio(String demo,long demoDemo){
        return 0.30409807F;
    }
}
