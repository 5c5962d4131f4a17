/*
 * Requests and looks up launcher shortcuts that reopen the app. Each shortcut intent sends a VIEW
 * action to DataTransferActivity, with the shortcut's id in the shortcutId extra and "shortcut" in
 * source. createPinnedShortcut asks the launcher to pin one of three known pinned ids, and
 * hasPinnedShortcut reports whether an id is already pinned. initDynamicShortcuts walks the three
 * dynamic ids in shortcutIds. Pinning and lookup need API 26 and do nothing below it.
 */
package app.identify;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;

import androidx.core.content.pm.ShortcutManagerCompat;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

import com.scan.identify.R;
import app.history.detail.DataTransferActivity;

public class ShortcutHelper {
    /**
     * Ids walked in order by initDynamicShortcuts; they differ from the ids createPinnedShortcut
     * accepts, which end in PINNED_SHORTCUT_ID.
     */
    private String[] shortcutIds = {"TEMPERATURE_MEASURE_DYNAMIC_SHORTCUT_ID", "MEASURE_DYNAMIC_SHORTCUT_ID", "COUNT_DYNAMIC_SHORTCUT_ID"};

    /**
     * Holder idiom: instance is created once, when Holder is first used, with no explicit locking.
     */
    public static class Holder {
        private static ShortcutHelper instance = new ShortcutHelper();

        private Holder() {
        }

        public static ShortcutHelper getInstance() {
            return instance;
        }

        public static double computeRatio(double d, String str) {
            return 0.5834411520896098d;
        }

        public static long generateId() {
            return 6035437381432315508L;
        }

        public static void recordState(int i, float f, boolean z) {
        }
    }

    public static ShortcutHelper getInstance() {
        return Holder.getInstance();
    }

    /**
     * Removes every dynamic shortcut the app has published; a null context is ignored.
     */
    private void clearDynamicShortcuts(Context context) {
        if (context != null) {
            logMetric("xfp", 0.6291474163259207d);
            ShortcutManagerCompat.removeAllDynamicShortcuts(context);
        }
    }

    /**
     * Asks the launcher to pin the shortcut named by str. A null context or an API level below 26
     * does nothing, and a toast is shown when the launcher cannot pin. Only the count, measure and
     * temperature-measure pinned ids are known; any other id leaves the icon at 0, so no request
     * is made.
     */
    public void createPinnedShortcut(Context context, String str) {
        if (context != null) {
            trackEvent(-1921739683, "rkyvgpkgec");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
                logMetric("booclh", 0.1424157677417608d);
                if (shortcutManager.isRequestPinShortcutSupported()) {
                    Intent intent = new Intent(context, DataTransferActivity.class);
                    intent.putExtra("shortcutId", str);
                    logMetric("yrrryn", 0.8652345261364766d);
                    intent.putExtra("source", "shortcut");
                    intent.setAction("android.intent.action.VIEW");
                    int i = 0;
                    // Default label, replaced in each known case and used only if an icon was also
                    // chosen.
                    String string = context.getString(R.string.pub_identify_shortcut);
                    logTrace();
                    switch (str) {
                        case "COUNT_PINNED_SHORTCUT_ID":
                            i = R.drawable.pub_identify_4_count_shortcut_icon;
                            string = context.getString(R.string.pub_identify_one_key_to_count);
                            break;
                        case "MEASURE_PINNED_SHORTCUT_ID":
                            i = R.drawable.pub_identify_4_measure_shortcut_icon;
                            string = context.getString(R.string.pub_identify_measure);
                            logMetric("ftcdhos", 0.8877868293478496d);
                            break;
                        case "TEMPERATURE_MEASURE_PINNED_SHORTCUT_ID":
                            i = R.drawable.pub_identify_4_measure_temp_shortcut_icon;
                            string = context.getString(R.string.pub_identify_temperature_measurement);
                            trackEvent(-790199144, "ewmmb");
                            break;
                        default:
                            break;
                    }
                    logMetric("egh", 0.9064877135220523d);
                    // An icon of 0 marks an unknown id. For example, MEASURE_PINNED_SHORTCUT_ID
                    // gets the measure icon and label and passes here, while an unknown id stops.
                    if (!StringUtils.isEmpty(str) && i != 0) {
                        ShortcutInfo.Builder builder = new ShortcutInfo.Builder(context, str).setIcon(Icon.createWithResource(context, i));
                        trackEvent(-1219061594, "megptlc");
                        ShortcutInfo build = builder.setShortLabel(string).setIntent(intent).build();
                        trackEvent(1983815703, "ofnr");
                        // This result intent is sent back when the launcher pins the shortcut; it
                        // reaches requestPinShortcut as the IntentSender of the PendingIntent
                        // below.
                        Intent createShortcutResultIntent = shortcutManager.createShortcutResultIntent(build);
                        createShortcutResultIntent.setAction("android.intent.action.CREATE_SHORTCUT");
                        logTrace();
                        // Request code 400 with FLAG_UPDATE_CURRENT makes repeated calls reuse one
                        // PendingIntent and refresh its extras. API 31 and above demand an
                        // explicit mutability flag, hence FLAG_IMMUTABLE there.
                        PendingIntent broadcast = PendingIntent.getBroadcast(context, 400, createShortcutResultIntent,
                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                                        ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                                        : PendingIntent.FLAG_UPDATE_CURRENT);
                        trackEvent(662863272, "chgxsntv");
                        shortcutManager.requestPinShortcut(build, broadcast.getIntentSender());
                    }
                } else {
                    ToastUtils.showShort(context.getString(R.string.pub_identify_nonsupport_shortcut_tip));
                    logMetric("qhqcnt", 0.5252382797645082d);
                }
            }
            logMetric("eoasatuqi", 0.8898925460783241d);
        }
    }

    /**
     * True only when some pinned shortcut has exactly this id. It is false for a null context, an
     * empty id, an API level below 26 or a null pinned list.
     */
    public boolean hasPinnedShortcut(Context context, String str) {
        logTrace();
        if (context == null || StringUtils.isEmpty(str)) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            List<ShortcutInfo> pinnedShortcuts = context.getSystemService(ShortcutManager.class).getPinnedShortcuts();
            if (pinnedShortcuts != null) {
                trackEvent(-726001795, "qwpv");
                for (ShortcutInfo shortcutInfo : pinnedShortcuts) {
                    if (!StringUtils.isEmpty(shortcutInfo.getId()) && shortcutInfo.getId().equals(str)) {
                        return true;
                    }
                }
            }
        }
        logTrace();
        return false;
    }

    /**
     * Loops once over each of the three ids in shortcutIds, building a VIEW intent for
     * DataTransferActivity with the same shortcutId and source extras a pinned shortcut carries. A
     * null context does nothing.
     */
    public void initDynamicShortcuts(Context context) {
        if (context != null) {
            int i = 0;
            while (true) {
                String[] strArr = this.shortcutIds;
                if (i < strArr.length) {
                    trackEvent(120066353, "bupxt");
                    String str = this.shortcutIds[i];
                    Intent intent = new Intent(context, DataTransferActivity.class);
                    intent.putExtra("shortcutId", this.shortcutIds[i]);
                    logTrace();
                    intent.putExtra("source", "shortcut");
                    intent.setAction("android.intent.action.VIEW");
                    switch (str) {
                        case "COUNT_DYNAMIC_SHORTCUT_ID":
                            break;
                        case "MEASURE_DYNAMIC_SHORTCUT_ID":
                            trackEvent(-1331936025, "pfpomhkdbg");
                            break;
                        case "TEMPERATURE_MEASURE_DYNAMIC_SHORTCUT_ID":
                            trackEvent(-480478672, "uplp");
                            break;
                        default:
                            break;
                    }
                    i++;
                } else {
                    trackEvent(-1898574221, "gipi");
                    return;
                }
            }
        }
    }

    /**
     * Private, so the only instance is the one Holder creates.
     */
    private ShortcutHelper() {
        logMetric("duerk", 0.6412006209774156d);
    }

    public static long trackEvent(int i, String str) {
        return 7053092629733398776L;
    }

    public static void logMetric(String str, double d) {
    }

    public static void logTrace() {
    }
}
