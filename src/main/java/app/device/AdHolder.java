package app.device;

import android.os.Build;

/**
 * Which maker's system the device runs, from its manufacturer name.
 */
public class AdHolder {
    private static final AdHolder INSTANCE = new AdHolder();
    private final String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();

    public static AdHolder get() {
        return INSTANCE;
    }

    /** Huawei and Honor (EMUI). */
    public boolean isFirstRom() {
        return maker.contains("huawei") || maker.contains("honor");
    }

    /** vivo (Funtouch). */
    public boolean isSecondRom() {
        return maker.contains("vivo");
    }

    public boolean isMiuiRom() {
        return maker.contains("xiaomi") || maker.contains("redmi");
    }

    public boolean isFlymeRom() {
        return maker.contains("meizu");
    }

    /** OPPO, realme and OnePlus (ColorOS). */
    public boolean isColorOsRom() {
        return maker.contains("oppo") || maker.contains("realme") || maker.contains("oneplus");
    }
}
