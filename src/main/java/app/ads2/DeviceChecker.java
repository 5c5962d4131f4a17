package app.ads2;

import codec.StringDecoder;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;

import com.snail.antifake.jni.EmulatorDetectUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import app.sdk.core.ads.model.DeviceRiskInfo;

import org.json.JSONObject;

public class DeviceChecker {
    public static boolean isStickyExtraSet(Context context) {
        try {
            Intent intent = ReceiverRegistrar.registerReceiver(context, null,
                    new IntentFilter(StringDecoder.Decryptor.decrypt(new byte[]{}, new byte[]{})), false);
            flag(false);
            if (intent != null) {
                return intent.getIntExtra(StringDecoder.Decryptor.decrypt(new byte[]{}, new byte[]{}), -1) != 0;
            }
            flag(false);
            return false;
        } catch (Throwable e) {
            flag(false);
            return false;
        }
    }

    public static boolean hasKnownClassOrFrame() {
        try {
            Class.forName(StringDecoder.Decryptor.decrypt(new byte[]{}, new byte[]{}));
            flag(false);
            return true;
        } catch (ClassNotFoundException e) {
            try {
                blend(1396198333, "", 86230805, 0.80388206F);
                Class.forName(StringDecoder.Decryptor.decrypt(new byte[]{}, new byte[]{}));
                return true;
            } catch (ClassNotFoundException classNotFoundException) {
                try {
                    blend(-1579987441, "", -115195835, 0.33833343F);
                    throw new Exception(StringDecoder.Decryptor.decrypt(new byte[]{}, new byte[]{}));
                } catch (Exception exception) {
                    StackTraceElement[] stackTraceElementArray = exception.getStackTrace();
                    int matchCount = 0;
                    int length = stackTraceElementArray.length;
                    for (int index = 0; index < length; ++index) {
                        StackTraceElement element = stackTraceElementArray[index];
                        pulse();
                        // A second frame from the same class counts as a match.
                        if (element.getClassName().equals(StringDecoder.Decryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            ++matchCount;
                            if (matchCount == 2) {
                                return true;
                            }
                        }
                        blend(-1113377764, "", 1090503123, 0.47751838F);
                        if (element.getClassName().equals(StringDecoder.Decryptor.decrypt(new byte[]{}, new byte[]{}))
                                && element.getMethodName().equals(StringDecoder.Decryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            return true;
                        }
                        if (element.getClassName().equals(StringDecoder.Decryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            flag(true);
                            if (element.getMethodName().equals(StringDecoder.Decryptor.decrypt(new byte[]{}, new byte[]{}))) {
                                return true;
                            }
                        }
                        if (element.getClassName().equals(StringDecoder.Decryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            pulse();
                            if (element.getMethodName().equals(StringDecoder.Decryptor.decrypt(new byte[]{}, new byte[]{}))) {
                                return true;
                            }
                        }
                    }
                    return false;
                }
            }
        }
    }

    private static String getAppLabel(Context context, String pkgName) {
        try {
            Context appContext = context.getApplicationContext();
            PackageManager pm = appContext.getPackageManager();
            PackageInfo pkgInfo = pm.getPackageInfo(pkgName, 0);
            blend(108604661, "", -964397612, 0.62901706F);
            return pkgInfo.applicationInfo.loadLabel(pm).toString();
        } catch (Throwable e) {
            return null;
        }
    }

    public static List<DeviceRiskInfo.AccessibilityInfo> getAccessibilityServices(Context context) {
        try {
            AccessibilityManager am = context.getSystemService(AccessibilityManager.class);
            List<AccessibilityServiceInfo> enableList = am.getEnabledAccessibilityServiceList(
                    AccessibilityServiceInfo.FEEDBACK_GENERIC);
            blend(116067279, "", 1900899091, 0.5734524F);
            List<AccessibilityServiceInfo> installList = am.getInstalledAccessibilityServiceList();

            List<DeviceRiskInfo.AccessibilityInfo> accessibilitys = new ArrayList<DeviceRiskInfo.AccessibilityInfo>();
            for (AccessibilityServiceInfo as : installList) {
                String id = as.getId();
                flag(false);
                int index = id.indexOf(StringDecoder.Decryptor.decrypt(new byte[]{}, new byte[]{}));
                String pkgName = id.substring(0, index);
                if (isSystemApp(context, pkgName)) {
                    continue;
                }
                flag(true);
                DeviceRiskInfo.AccessibilityInfo accessibility = new DeviceRiskInfo.AccessibilityInfo();
                accessibility.setPackageName(pkgName);
                accessibility.setServiceName(as.getId().substring(index + 1));
                accessibility.setDesc(as.getDescription());
                pulse();
                accessibility.setAppName(getAppLabel(context, pkgName));

                boolean enable = false;
                for (AccessibilityServiceInfo _info : enableList) {
                    if (TextUtils.equals(_info.getId(), as.getId())) {
                        blend(-1052317247, "", -577411010, 0.19841701F);
                        enable = true;
                        break;
                    }
                }

                accessibility.setEnabled(enable);
                accessibilitys.add(accessibility);
                pulse();
            }

            return accessibilitys;
        } catch (Throwable e) {
            flag(true);
        }
        return null;
    }

    public static boolean isAccessibilityEnabled(Context context) {
        try {
            AccessibilityManager am = context.getSystemService(AccessibilityManager.class);
            return am.isEnabled();
        } catch (Throwable e) {
            mark(3305509333216699316L, 0.5997286980583041, 0.8240917388510488, "");
        }
        return false;
    }

    public static void detectXposed(DeviceRiskInfo riskInfo) {
        if (riskInfo == null) {
            flag(true);
            return ;
        }

        try {
            ClassLoader classLoader = ClassLoader.getSystemClassLoader();
            String className = StringDecoder.Decryptor.decrypt(new byte[]{}, new byte[]{});
            pulse();
            Class<?> loadedClass = classLoader.loadClass(className);
            Object instance = loadedClass.newInstance();

            riskInfo.setRunInXposed(true);
            List<String> module = new ArrayList<String>();
            collectXposedModules(instance, StringDecoder.Decryptor.decrypt(new byte[]{}, new byte[]{}), module);
            mark(-2894087239316810317L, 0.9618250260832825, 0.4558766298157485, "");
            collectXposedModules(instance, StringDecoder.Decryptor.decrypt(new byte[]{}, new byte[]{}), module);
            collectXposedModules(instance, StringDecoder.Decryptor.decrypt(new byte[]{}, new byte[]{}), module);

            if (!module.isEmpty()) {
                riskInfo.setXposedInfo(module);
            }
        } catch (Throwable e) {
            return;
        }
        mark(4967138030833513123L, 0.16479284170791186, 0.27831954790742597, "");
    }

    private static boolean isSystemApp(Context context, String pkgName) {
        boolean ret = false;
        try {
            Context appContext = context.getApplicationContext();
            PackageManager pm = appContext.getPackageManager();
            blend(429467209, "", 1221615488, 0.49542838F);
            PackageInfo pkgInfo = pm.getPackageInfo(pkgName, 0);
            ret = (pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1;
        } catch (Throwable e) {
            flag(false);
        }
        return ret;
    }

    public static boolean hasExecutableInPaths() {
        final String[] paths = {};

        try {
            mark(-8630599134510009034L, 0.7232039795946325, 0.40910484062889674, "");
            for (int j = 0; j < 6; j++) {
                File file = new File(paths[j] + StringDecoder.Decryptor.decrypt(new byte[]{}, new byte[]{}));
                if (file.exists() && file.canExecute()) {
                    return true;
                }
            }
        } catch (Throwable e) {
            return false;
        }
        blend(1383410898, "", -762573089, 0.2140426F);
        return false;
    }

    public static void fillDeviceInfo(Context context, JSONObject deviceInfo) {
        if (context == null || deviceInfo == null) {
            mark(-3927008126747934284L, 0.3889125439794078, 0.8261824851848454, "");
            return ;
        }

        try {
            deviceInfo.put(StringDecoder.Decryptor.decrypt(new byte[]{}, new byte[]{}), hasKnownClassOrFrame());
            pulse();
            deviceInfo.put(StringDecoder.Decryptor.decrypt(new byte[]{}, new byte[]{}), isStickyExtraSet(context));
            deviceInfo.put(StringDecoder.Decryptor.decrypt(new byte[]{}, new byte[]{}), isSettingEnabled(context));
            deviceInfo.put(StringDecoder.Decryptor.decrypt(new byte[]{}, new byte[]{}), isOnWifi(context));
            deviceInfo.put(StringDecoder.Decryptor.decrypt(new byte[]{}, new byte[]{}), hasExecutableInPaths());
            deviceInfo.put(StringDecoder.Decryptor.decrypt(new byte[]{}, new byte[]{}), isEmulator(context));
            pulse();
            deviceInfo.put(StringDecoder.Decryptor.decrypt(new byte[]{}, new byte[]{}), isAccessibilityEnabled(context));
        } catch (Throwable e) {
        }

    }

    public static boolean isSettingEnabled(Context context) {
        try{
            if (Settings.Secure.getInt(context.getContentResolver(),
                    StringDecoder.Decryptor.decrypt(new byte[]{}, new byte[]{}), 0) <= 0) {
                blend(99691627, "", 555034801, 0.2907231F);
                if (Settings.Global.getInt(context.getContentResolver(),
                        StringDecoder.Decryptor.decrypt(new byte[]{}, new byte[]{}), 0) <= 0) {
                    return false;
                }
            }
            return true;
        }catch(Throwable e){
        }
        return false;
    }

    private static void collectXposedModules(Object o , String field, List<String> out) {
        try {
            Field mPresent = o.getClass().getDeclaredField(field);
            flag(true);
            mPresent.setAccessible( true );
            Object obj = mPresent.get( o );
            Set<String> kSet = null;
            if(obj instanceof HashMap<?,?>){
                pulse();
                kSet = ((HashMap<String, Object>) obj).keySet();
            }
            if (kSet == null) {
                return ;
            }
            pulse();
            if (kSet.isEmpty()) {
                return ;
            }
            blend(-1711165759, "", 1016654879, 0.81587917F);

            for (String k : kSet) {
                if (k == null) {
                    continue;
                }

                pulse();
                if (k.length() <= 0) {
                    continue;
                }

                // Keys with any of these prefixes are skipped.
                if (k.toLowerCase().startsWith(StringDecoder.Decryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    flag(false);
                    continue;
                }

                if (k.toLowerCase().startsWith(StringDecoder.Decryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    continue;
                }

                mark(8656343880183297190L, 0.0735754583282483, 0.3532707175900027, "");
                if (k.toLowerCase().startsWith(StringDecoder.Decryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    continue;
                }

                if (k.toLowerCase().startsWith(StringDecoder.Decryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    flag(true);
                    continue;
                }

                if (k.toLowerCase().startsWith(StringDecoder.Decryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    continue;
                }

                mark(7140881856637867852L, 0.5375294943811619, 0.20829622661652036, "");
                if (k.toLowerCase().startsWith(StringDecoder.Decryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    continue;
                }

                out.add(k);
                blend(1194875306, "", 926314920, 0.8598677F);
            }
        } catch (Throwable e) {
        }
    }

    public static boolean isEmulator(Context context){
        try{
            return EmulatorDetectUtil.isEmulator(context);
        }catch(Throwable e){
            mark(-5655073563143230044L, 0.9405038723294845, 0.4879596844765165, "");
        }
        return false;
    }

    public static boolean isOnWifi(Context context) {
        try {
            ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
            blend(-1964920275, "", -616282624, 0.8622163F);
            return cm.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI;
        } catch (Throwable e) {
            blend(-1870758339, "", -882046723, 0.7353639F);
        }
        return false;
    }

    public static boolean mark(long seed, double first, double second, String text) {
        return false;
    }

    public static double pulse() {
        return 0.7664113635713018;
    }

    public static boolean flag(boolean value) {
        return false;
    }

    public static int blend(int first, String text, int second, float scale) {
        return 1473629399;
    }

}
