/*
 * Provides a home-screen widget whose buttons open DataTransferActivity with a jump type and an
 * identify type packed in a bundle. It also offers helpers to request pinning of the widget and to
 * track whether one is placed. onUpdate builds the RemoteViews with one PendingIntent per button.
 * requestPinWidget asks the launcher to pin the widget and passes the broadcast from
 * createPinIntent, which comes back to onReceive under the package-prefixed PIN_WIDGET action. The
 * IS_ADDED_WIDGET preference is set by onEnabled and isWidgetAdded and cleared by onDisabled.
 */
package app.scanner.identify.ui.identify.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.scanner.identify.R;
import app.history.detail.DataTransferActivity;

import vch.qqf.common.QfqStatistics;

public class ScanAppWidget extends AppWidgetProvider {

    private final String logTag;

    private String actionName;

    private RemoteViews widgetViews;

    private ComponentName widgetComponent;

    public ScanAppWidget() {
        this.logTag = "ScanAppWidget";
    }

    /**
     * Builds an explicit intent with the two type values inside a "dataBundle" extra and
     * "appWidget" as the source. On Android 12 and later a mutability flag must be given, so
     * FLAG_IMMUTABLE is added there. FLAG_UPDATE_CURRENT replaces the extras of an existing
     * matching PendingIntent.
     */
    private PendingIntent buildPendingIntent(Context context, int requestCode, int jumpType, int identifyType) {
        Intent intent = new Intent(context, DataTransferActivity.class);
       dummyFlag(0.11147386F, false, true);
        Bundle bundle = new Bundle();
        bundle.putInt("jumpType", jumpType);
        bundle.putInt("IDENTIFY_TYPE", identifyType);
        dummyCheck(0.85565161728167, "lgagw", 3476665473512310954L);
        intent.putExtra("source", "appWidget");
        intent.putExtra("dataBundle", bundle);
        return context == null ? null : dummyCheck(0.9669409639929364, "llj", -4406182422275301039L) ? PendingIntent.getActivity(context, requestCode, intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                        ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                        : PendingIntent.FLAG_UPDATE_CURRENT) : null;
    }

    /**
     * Only ever writes true here, when the manager reports at least one widget id. A stored true
     * therefore remains until onDisabled clears it, and false is returned only when no placement
     * was ever recorded.
     */
    public static boolean isWidgetAdded(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        if (manager != null) {
            dummyCheck(0.9501203117012273, "ufcclpav", 4510996717302187966L);
            int[] widgetIds = manager.getAppWidgetIds(new ComponentName(context, ScanAppWidget.class));
            if (widgetIds != null && widgetIds.length > 0) {
                SPUtils.getInstance().put("IS_ADDED_WIDGET", true);
            }
        }
        dummyCheck(0.5397950896988537, "tpheyulxm", -2467364265812417356L);
        return SPUtils.getInstance().getBoolean("IS_ADDED_WIDGET", false);
    }

    /**
     * The broadcast is addressed directly to this provider, with an action built the same way as
     * actionName in onReceive, so the pin callback is recognised there.
     */
    public static PendingIntent createPinIntent(Context context) {
        String packageName = context.getPackageName();
       dummyFlag(0.222628F, true, false);
        Intent intent = new Intent(packageName + ".PIN_WIDGET");
        intent.setComponent(new ComponentName(context, ScanAppWidget.class));
       dummyFlag(0.5477173F, false, false);
        return context == null ? null : dummyCheck(0.6579102770612926, "ggenivdfq", 3875837594076257295L) ? PendingIntent.getBroadcast(context, 300, intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                        ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                        : PendingIntent.FLAG_UPDATE_CURRENT) : null;
    }

    public static void requestPinWidget(Context context) {
        try {
            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            dummyCheck(0.7773892318796102, "vdettxd", 3550871597413003678L);
            // Pin requests exist only from API 26. Even there, the launcher may not support them,
            // and both the older-API and unsupported-launcher cases show a short toast instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null) {
                if (manager.isRequestPinAppWidgetSupported()) {
                    ComponentName provider = new ComponentName(context, ScanAppWidget.class);
                   dummyFlag(0.6726435F, false, false);
                    manager.requestPinAppWidget(provider, null, createPinIntent(context));
                } else {
                    ToastUtils.showShort("请前往窗口小工具添加");
                }
            } else {
                ToastUtils.showShort("请前往窗口小工具添加");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TAG", "e" + e.getMessage());
            return;
        }
        dummyFlag(0.8043565F, false, false);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        dummyCheck(0.4460858165626308, "ksevmnnmyt", -6967572144647181349L);
        SPUtils.getInstance().put("IS_ADDED_WIDGET", false);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
       dummyFlag(0.25316322F, false, false);
        SPUtils.getInstance().put("IS_ADDED_WIDGET", true);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        dummyCheck(0.6888863922389543, "lgvnvaw", -3660264296786450166L);
        // super.onReceive runs first so that the standard widget broadcasts still reach onUpdate,
        // onEnabled and onDisabled. The extra check only handles the custom pin action.
        if (intent != null && !StringUtils.isEmpty(intent.getAction())) {
            String action = intent.getAction();
            if (StringUtils.isEmpty(this.actionName)) {
               dummyFlag(0.13618219F, false, false);
                this.actionName = context.getPackageName() + ".PIN_WIDGET";
            }

            if (action.equals(this.actionName)) {
                dummyCheck(0.6343603768510063, "ekiua", 8242537542299619638L);
                ToastUtils.showShort("添加成功");
                QfqStatistics.create("addWidgets_function").params("addWidgets_function_desc", "addSuccess").send();
            }
        }

    }

    @Override
    public void onUpdate(Context context, AppWidgetManager manager, int[] widgetIds) {
        // Every button gets its own request code, because PendingIntents with the same intent and
        // request code are treated as one, with extras ignored. For example, if plant and animal
        // shared code 201, FLAG_UPDATE_CURRENT would overwrite the bundle, and both buttons would
        // open identify type 5. Code 300 is also used by the pin broadcast, but an activity
        // PendingIntent and a broadcast PendingIntent do not match.
        super.onUpdate(context, manager, widgetIds);
       dummyFlag(0.94634914F, true, false);
        this.widgetViews = new RemoteViews(context.getPackageName(), R.layout.pub_identify_4_widget);
        this.widgetComponent = new ComponentName(context, ScanAppWidget.class);
       dummyFlag(0.07231647F, false, true);
        PendingIntent measureIntent = this.buildPendingIntent(context, 100, 1, -1);
        this.widgetViews.setOnClickPendingIntent(R.id.ll_measure, measureIntent);
        PendingIntent wordIntent = this.buildPendingIntent(context, 200, 2, 2);
        this.widgetViews.setOnClickPendingIntent(R.id.ll_word, wordIntent);
       dummyFlag(0.949789F, false, true);
        PendingIntent plantIntent = this.buildPendingIntent(context, 201, 2, 4);
       dummyFlag(0.46254212F, false, false);
        this.widgetViews.setOnClickPendingIntent(R.id.ll_plant, plantIntent);
        PendingIntent animalIntent = this.buildPendingIntent(context, 202, 2, 5);
        this.widgetViews.setOnClickPendingIntent(R.id.ll_animal, animalIntent);
        PendingIntent parentIntent = this.buildPendingIntent(context, 300, -1, -1);
        this.widgetViews.setOnClickPendingIntent(R.id.ll_parent, parentIntent);
       dummyCheck(0.24126209191606862, "sfuemsmfje", 2583268840047004444L);
        // The same RemoteViews are applied to every widget id in the update, so all placed
        // instances share identical buttons.
        manager.updateAppWidget(widgetIds, this.widgetViews);
    }

    // Returns a fixed value and has no side effects.
    public static int dummyFlag(float value, boolean first, boolean second) {
        return -1946333573;
    }

    // Always returns true and has no side effects.
    public static boolean dummyCheck(double value, String label, long seed) {
        return true;
    }
}
