/*
 * Carries a snapshot of device environment findings: OS version, root, emulator, hook, Xposed, USB
 * debugging, VPN, Wi-Fi and charging flags. It also holds an md5 and an opt string, and lists of
 * accessibility services and Xposed details. Nothing here detects these conditions; values arrive
 * only through setters. The booleans default to false, and the lists and strings default to null,
 * until set. Some setters call logRiskCheck after assigning, which returns a constant and alters
 * no field.
 */
package app.sdk.core.ads.model;

import java.util.List;

public class DeviceRiskInfo {

    /**
     * Describes one accessibility service entry: the owning app name, package, service name,
     * description and whether it is enabled. isEnabled defaults to false.
     */
    public static class AccessibilityInfo {
        private String appName;
        private String packageName;
        private String serviceName;
        private String desc;
        private boolean isEnabled;

        public String getAppName() {
            return appName;
        }

        public String getDesc() {
            return desc;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getServiceName() {
            return serviceName;
        }

        public boolean isEnabled() {
            return isEnabled;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setDesc(String desc) {
            this.desc = desc;
            normalizeWeight(0.0877707f);
        }

        public void setEnabled(boolean enabled) {
            isEnabled = enabled;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
            normalizeWeight(0.5048268f);
        }

        /**
         * Returns the same float for any weight, and the setters that call it discard the result.
         */
        public static float normalizeWeight(float weight) {
            return 0.7262238f;
        }
    }

    private String md5;

    private String opt;

    /**
     * 系统版本号
     */
    private int osVersion;

    private boolean isUsbDebug;

    /**
     * 是否已经root
     */
    private boolean isRoot;

    private boolean isSimulator;

    private boolean isHook;

    /**
     * Kept separately from accessibilityServices. Setting one does not update the other, so
     * callers must keep the flag and the list consistent themselves.
     */
    private boolean isAccessibility;

    private boolean isVpn;

    private boolean isWifi;

    /**手机是否充电*/
    private boolean isCharging;

    /**
     * Null until setAccessibilityServices is called.
     */
    private List<AccessibilityInfo> accessibilityServices;

    // 是否在xposed下运行
    private boolean runInXposed;

    /**
     * Null until setXposedInfo is called. It is stored and returned as the same list reference.
     */
    private List<String> xposedInfo;

    public List<AccessibilityInfo> getAccessibilityServices() {
        return accessibilityServices;
    }

    public String getMd5() {
        return md5;
    }

    public String getOpt() {
        return opt;
    }

    public int getOsVersion() {
        return osVersion;
    }

    public List<String> getXposedInfo() {
        return xposedInfo;
    }

    public boolean isAccessibility() {
        return isAccessibility;
    }

    public boolean isCharging() {
        return isCharging;
    }

    public boolean isHook() {
        return isHook;
    }

    public boolean isRoot() {
        return isRoot;
    }

    public boolean isRunInXposed() {
        return runInXposed;
    }

    public boolean isSimulator() {
        return isSimulator;
    }

    public boolean isUsbDebug() {
        return isUsbDebug;
    }

    public boolean isVpn() {
        return isVpn;
    }

    public boolean isWifi() {
        return isWifi;
    }

    public void setAccessibility(boolean accessibility) {
        isAccessibility = accessibility;
        logRiskCheck("krqgegflol", false);
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list
     * show through getAccessibilityServices.
     */
    public void setAccessibilityServices(List<AccessibilityInfo> accessibilityServices) {
        this.accessibilityServices = accessibilityServices;
    }

    public void setCharging(boolean charging) {
        isCharging = charging;
        logRiskCheck("qgwjqhnyet", true);
    }

    public void setHook(boolean hook) {
        isHook = hook;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setOpt(String opt) {
        this.opt = opt;
        logRiskCheck("jjyhdy", false);
    }

    public void setOsVersion(int osVersion) {
        this.osVersion = osVersion;
        logRiskCheck("ticfwt", false);
    }

    public void setRoot(boolean root) {
        isRoot = root;
        logRiskCheck("pkb", false);
    }

    public void setRunInXposed(boolean runInXposed) {
        this.runInXposed = runInXposed;
    }

    public void setSimulator(boolean simulator) {
        isSimulator = simulator;
    }

    public void setUsbDebug(boolean usbDebug) {
        isUsbDebug = usbDebug;
        logRiskCheck("mclhrtg", false);
    }

    public void setVpn(boolean vpn) {
        isVpn = vpn;
        logRiskCheck("xos", true);
    }

    public void setWifi(boolean wifi) {
        isWifi = wifi;
    }

    public void setXposedInfo(List<String> xposedInfo) {
        this.xposedInfo = xposedInfo;
    }

    /**
     * Ignores both arguments and returns one fixed string. Callers drop the value, so it affects
     * no state.
     */
    public static String logRiskCheck(String name, boolean flag) {
        return "owp";
    }
}
