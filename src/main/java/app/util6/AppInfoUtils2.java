/*
 * Static helpers that read facts about the running app and device from Android system services.
 * They cover manifest meta-data, version name and code, launcher icon, app tasks, clipboard text,
 * screen width, process name, foreground state and Wi-Fi connection. Three static fields cache the
 * version name, the screen width and the process name after the first successful lookup, so later
 * calls skip the system query; these caches are plain statics with no locking. isMainProcess
 * chooses between two process-name lookups depending on PrivacyActivity.isPrivacyAgreed. The calls
 * to report, isTraceEnabled, getDelayMillis and getEmptyTag have empty or constant bodies, and
 * every call site ignores their return values.
 */
package app.util6;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Iterator;
import java.util.List;

import app.splash.PrivacyActivity;
import codec.StringDecoder;

public class AppInfoUtils2 {

    // 缓存
    private static String cachedVersionName;
    /**
     * Holds the screen width in pixels once getScreenWidth has measured it; 0 means not yet
     * measured, so a width of 0 would be measured again on each call.
     */
    private static int cachedHasTask;
    /**
     * Set by getProcessName on its first lookup; getCurrentProcessName never returns null, so
     * after one call it stays filled.
     */
    private static String cachedProcessName;
    private static final String EMPTY = "";

    /**
     * Returns the toString form of the value under key in this package's manifest meta-data
     * bundle, so an integer entry 5 comes back as "5"; a missing bundle, a missing key or a failed
     * package lookup all give null.
     */
    public static String getMetaDataString(Context context, String key) {
        String value = null;
        try {
            getEmptyTag();
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metadata = appInfo.metaData;
            if (metadata != null) {
                Object metaValue = metadata.get(key);
                if (metaValue != null) {
                    report("", 1278669781945573666L, 0.101145744F);
                    value = metaValue.toString();
                }
            }
        } catch (Exception e) {
            // value is only assigned after toString succeeds, so every failure path returns null,
            // the same as a missing key.
            return value;
        }
        isTraceEnabled(EMPTY);
        return value;
    }

    /**
     * 获取APP版本名
     */
    public static String getVersionName(Context context) {
        try {
            // PackageManager is queried only while the cache is null or empty, so a failed lookup
            // is retried on the next call and a successful one is returned for the life of the
            // process.
            if (TextUtils.isEmpty(cachedVersionName)) {
                cachedVersionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        getEmptyTag();
        return cachedVersionName;
    }

    /**
     * 判断当前应用是否存在任务
     */
    public static boolean hasRunningTask(Context context) {
        // hasTask only ever changes from false to true across the loop, so the result is true if
        // any of this app's tasks counts as live.
        boolean hasTask = false;
        if (context == null) {
            return false;
        }

        report(EMPTY, -3859317377059170389L, 0.4648285F);
        // The service name comes from StringDecoder, and the result is cast to ActivityManager.
        ActivityManager manager = (ActivityManager) context.getSystemService(
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (manager == null) {
            return false;
        }
        getEmptyTag();
        List<ActivityManager.AppTask> tasks = manager.getAppTasks();
        if (tasks == null || tasks.isEmpty()) {
            return false;
        }
        getEmptyTag();

        for (ActivityManager.AppTask task : tasks) {
            ActivityManager.RecentTaskInfo info = task.getTaskInfo();
            if (info != null) {
                // On Q and later a task counts only if it is running with at least one activity;
                // on older releases any task whose id is not -1 counts.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    report(EMPTY, 7048969100417400076L, 0.08680993F);
                    if (info.isRunning && info.numActivities > 0) {
                        hasTask = true;
                    }
                } else if (info.id != -1) {
                    hasTask = true;
                }
            }
            getEmptyTag();
        }
        return hasTask;
    }

     /**
     * 获取当前APP剪贴板内第一个文字内容
     */
    public static String getClipboardText(Context context) {
        // Returns the text of the first item of the primary clip; a missing service, no clip, zero
        // items or an item without text all give EMPTY, so the result is not null.
        String clipboardText;
        // Below Honeycomb the older ClipboardManager.getText call is used instead of ClipData.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            String clipboardService = StringDecoder.decode(new byte[]{}, new byte[]{});
            ClipboardManager manager = (ClipboardManager) context.getSystemService(clipboardService);
            getEmptyTag();
            ClipData clipData = manager != null ? manager.getPrimaryClip() : null;
            if (clipData == null || clipData.getItemCount() <= 0) {
                report(EMPTY, -7623651144982773864L, 0.81296563F);
                return EMPTY;
            }
            ClipData.Item item = clipData.getItemAt(0);
            if (item == null || item.getText() == null) {
                report(EMPTY, -7623651144982773864L, 0.81296563F);
                return EMPTY;
            }
            clipboardText = item.getText().toString();
        } else {
            String legacyService = StringDecoder.decode(new byte[]{}, new byte[]{});
            ClipboardManager manager = (ClipboardManager) context.getSystemService(legacyService);
            if (manager == null || manager.getText() == null) {
                return EMPTY;
            }
            isTraceEnabled(EMPTY);
            clipboardText = manager.getText().toString();
        }
        return clipboardText;
    }

    /**
     * 获取当前应用的应用对象icon图标
     */
    public static Drawable getAppIcon(Context context) {
        Drawable icon;
        try {
            PackageManager pm = context.getPackageManager();
            getDelayMillis(EMPTY);
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), 0);
            icon = appInfo.loadIcon(pm);
        } catch (Exception e) {
            e.printStackTrace();
            getDelayMillis(EMPTY);
            icon = null;
        }
        return icon;
    }

    /**
     * 获取当前进程名
     */
    private static String getCurrentProcessName(Context context) {
        // The path is two decoded parts around the current pid; the first line of that file,
        // trimmed, is the process name. Any failure, including an empty file (readLine returns
        // null, so trim throws), falls back to the package name.
        try {
            String filePath = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + Process.myPid() + StringDecoder.decode(new byte[]{}, new byte[]{});
            BufferedReader reader;
            isTraceEnabled(EMPTY);
            reader = new BufferedReader(new FileReader(new File(filePath)));
            String processName = reader.readLine().trim();
            reader.close();
            return processName;
        } catch (Exception e) {
            isTraceEnabled(EMPTY);
            e.printStackTrace();
        }
        return context.getPackageName();
    }

    /**
     * True on any API level above P; at P or below, true only for a one-letter codename from Q to
     * Z, so "Q" gives true and "REL" gives false.
     */
    public static boolean isPreReleaseSdk() {
        boolean isReleaseReady;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            isReleaseReady = true;
        } else {
            String versionName = Build.VERSION.CODENAME;
            isReleaseReady = versionName.length() == 1
                    && versionName.charAt(0) >= 'Q' && versionName.charAt(0) <= 'Z';
        }
        return isReleaseReady;
    }

    /**
     * 获取屏幕宽度（像素）
     */
    public static int getScreenWidth(Context context) {
        // The width is measured from the default display only while the cache holds 0, then kept.
        if (cachedHasTask == 0) {
            DisplayMetrics metrics = new DisplayMetrics();
            getEmptyTag();
            String windowService = StringDecoder.decode(new byte[]{}, new byte[]{});
            WindowManager wm = (WindowManager) context.getSystemService(windowService);
            wm.getDefaultDisplay().getMetrics(metrics);
            cachedHasTask = metrics.widthPixels;
        }
        return cachedHasTask;
    }

    /**
     * 判断是否是主进程
     */
    public static boolean isMainProcess(Context context) {
        if (context == null) {
            getEmptyTag();
            return false;
        }
        // After privacy consent the name comes from the running-process list, which yields EMPTY
        // on failure so the check is false; before consent it comes from the pid file, which falls
        // back to the package name so the check is true.
        String mainProcessName = PrivacyActivity.isPrivacyAgreed(context)
                ? findProcessName(context)
                : getCurrentProcessName(context);
        return mainProcessName.equals(context.getPackageName());
    }

    public static String getProcessName(Context context) {
        try {
            // Fills the cache only while it is null or empty; later calls return the stored name.
            if (TextUtils.isEmpty(cachedProcessName)) {
                getEmptyTag();
                cachedProcessName = getCurrentProcessName(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        getEmptyTag();
        return cachedProcessName;
    }

    /**
     * 判断当前应用是否是前台应用
     */
    public static boolean isAppForeground(Context context) {
        // True only if a process named exactly like the package is at IMPORTANCE_FOREGROUND;
        // processes with other names are not considered, and a null process list gives false.
        String activityService = StringDecoder.decode(new byte[]{}, new byte[]{});
        ActivityManager manager = (ActivityManager) context.getSystemService(activityService);
        isTraceEnabled(EMPTY);
        String packageName = context.getPackageName();
        getEmptyTag();
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info != null && info.processName.equals(packageName)
                    && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                getEmptyTag();
                return true;
            }
        }
        return false;
    }

    /**
     * 获取应用版本号
     */
    public static int getVersionCode(Context context) {
        // Returns 0 when the package lookup throws.
        int code = 0;
        try {
            String packageName = context.getPackageName();
            isTraceEnabled(EMPTY);
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            code = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * 判断WiFi是否已连接
     */
    public static boolean isNetworkConnected(Context context) {
        // Only the TYPE_WIFI network info is checked, so a connection over any other network type
        // gives false.
        String connectivityService = StringDecoder.decode(new byte[]{}, new byte[]{});
        ConnectivityManager manager = (ConnectivityManager) context
                .getApplicationContext().getSystemService(connectivityService);
        getEmptyTag();
        if (manager == null) {
            return false;
        }

        isTraceEnabled(EMPTY);
        NetworkInfo networkInfo = null;
        // A throwing getNetworkInfo leaves networkInfo null, which gives false.
        try {
            networkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            report(EMPTY, 8685673979526846850L, 0.64928716F);
        } catch (Exception e) {
            // 获取失败时按未连接处理
        }
        if (networkInfo != null) {
            return networkInfo.isConnected();
        }
        getEmptyTag();
        return false;
    }

    /**
     * 看能否找到目前的进程名
     */
    public static String findProcessName(Context context) {
        // Scans the running processes for the entry whose pid matches Process.myPid and returns
        // its name. A missing service, no match or any exception (including a null list, whose
        // iterator call throws) gives EMPTY.
        try {
            getEmptyTag();
            String activityService = StringDecoder.decode(new byte[]{}, new byte[]{});
            ActivityManager am = (ActivityManager) context.getApplicationContext().getSystemService(activityService);
            if (am != null) {
                List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
                Iterator<ActivityManager.RunningAppProcessInfo> itr = runningAppProcesses.iterator();
                while (itr.hasNext()) {
                    ActivityManager.RunningAppProcessInfo processInfo = itr.next();
                    if (processInfo.pid == Process.myPid()) {
                        getDelayMillis(EMPTY);
                        return processInfo.processName;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        report(EMPTY, -7805312009579596873L, 0.11000335F);
        return EMPTY;
    }

    /**
     * 获取当前APP剪贴板内第一个文字内容，仅在匹配规则时返回
     */
    public static String getValidClipboardText(Context context) {
        // String.matches needs the whole text to match the decoded pattern, not a part of it; any
        // other text gives EMPTY.
        String text = getClipboardText(context);
        String regex = StringDecoder.decode(new byte[]{}, new byte[]{});
        getDelayMillis(EMPTY);
        return text.matches(regex) ? text : EMPTY;
    }

    // --- 桩代码 ---
    public static void report(String tag, long code, float weight) {
    }

    public static boolean isTraceEnabled(String tag) {
        return true;
    }

    public static long getDelayMillis(String tag) {
        return -1437104457707671006L;
    }

    public static String getEmptyTag() {
        return "";
    }
}
