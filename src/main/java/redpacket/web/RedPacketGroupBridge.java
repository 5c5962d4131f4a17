/*
 * Exposes methods to the JavaScript of a red-packet web page, hosted either by a fragment or by an
 * activity, and routes each call to that host or to helpers for permissions, location, calendar,
 * sharing and ads. The constructor used decides which of the two weak host references is set, and
 * every host-dependent method branches on that choice. Most entry points first check
 * isActivityGone so that calls arriving after the page closes do nothing. Ad show and close
 * requests are moved onto the UI thread and end as a Settings2 passed to the host's showAdvert.
 * The calendar request keeps its event in a shared field until the permission callback runs.
 */
package redpacket.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.evrizo.lucky_group.moneybox.MoneyBoxActivity;
import com.evrizo.lucky_group.redPacketWeb.RedPacketGroupWebViewActivity;
import com.evrizo.lucky_group.redPacketWeb.RedPacketGroupWebViewFragment;
import com.evrizo.lucky_group.share.ShareBoardActivity;

import java.lang.ref.WeakReference;

import app.sdk.init.QfqSdkManager;

import bridge.BridgeHost;

import app.ads.VelmeTro;

import model.Settings2;

import app.webbridge.BaseWebBridge;

import app.share.WeChatShare;

import model.TimedToken;

import permission.PermissionHelper;

import calendar.CalendarHelper;

import vch.qqf.common.utils.QfqPreferencesUtil;

/**
 * 红包群 新的js方法
 * 新的界面的js
 */

@Deprecated
public class RedPacketGroupBridge extends BaseWebBridge {

    /**
     * Set only by the fragment constructor and left null otherwise; held weakly so the bridge does
     * not keep a closed fragment in memory.
     */
    private WeakReference<RedPacketGroupWebViewFragment> fragmentRef;
    /**
     * Set only by the activity constructor and left null otherwise; held weakly so the bridge does
     * not keep a finished activity in memory.
     */
    private WeakReference<RedPacketGroupWebViewActivity> activityRef;


    /**
     * Holds the calendar event while the calendar permission request is open, so the callback can
     * add it once permission is granted; reset to null at the start of each request and after
     * either callback.
     */
    public TimedToken pendingCalendarEvent;

    /**
     * Used when a RedPacketGroupWebViewFragment hosts the page; only fragmentRef is set, so the
     * fragment branch of every host check is taken.
     */
    public RedPacketGroupBridge(RedPacketGroupWebViewFragment fragment, BridgeHost mvpView) {
        super(fragment, mvpView);
        this.fragmentRef = new WeakReference<>(fragment);
    }

    /**
     * Used when a RedPacketGroupWebViewActivity hosts the page; only activityRef is set.
     */
    public RedPacketGroupBridge(RedPacketGroupWebViewActivity activity, BridgeHost mvpView) {
        super(activity, mvpView);
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public Activity getActivity() {
        // Resolves the activity through the fragment when the fragment constructor was used,
        // otherwise returns the hosting activity itself.
        if (fragmentRef != null) {
            return fragmentRef.get().getActivity();
        } else if (activityRef != null) {
            return activityRef.get();
        }
        return null;
    }

    @Override
    public Context getContext() {
        // A fragment host yields its own context, while an activity host yields the application
        // context rather than the activity.
        if (fragmentRef != null) {
            return fragmentRef.get().getContext();
        }
        else if(activityRef != null){
            return activityRef.get().getApplicationContext();
        }
        return null;
    }

    @Override
    public void startActivity(Intent intent) {
        // Only one reference is ever set, so the order of the two checks only decides which host
        // starts the intent.
        if (activityRef != null) {
            activityRef.get().startActivity(intent);
        } else if (fragmentRef != null) {
            fragmentRef.get().startActivity(intent);
        }
    }

    /**
     * activity  或者 fragment 被销毁
     */
    @Override
    public boolean isActivityGone() {
        // Treats a bridge with neither host as gone.
        if (fragmentRef == null && activityRef == null) {
            return true;
        }
        // A fragment counts as gone when its reference was cleared, it has no activity, or it is
        // detached or being removed.
        if (fragmentRef != null && ((fragmentRef.get() == null || fragmentRef.get().getActivity() == null || fragmentRef.get().isDetached() || fragmentRef.get().isRemoving()))) {
            return true;
        }

        // An activity counts as gone when its reference was cleared or it is destroyed or
        // finishing.
        if (activityRef != null && ((activityRef.get() == null || activityRef.get().isDestroyed() || activityRef.get().isFinishing()))) {
            return true;
        }

        return false;
    }

    @Override
    @JavascriptInterface
    public void openWebModuleWithType(int type, String url, String title) {
        if (isActivityGone()) {
            return;
        }

        // Type 0 opens the URL in a new RedPacketGroupWebViewActivity; any other type passes the
        // same arguments to VelmeTro.showInterstitial.
        if (type == 0) {
            Intent intent = new Intent(getContext(), RedPacketGroupWebViewActivity.class);
            intent.putExtra("ext_webView_from_url", url);
            // The title extra is added only when non-empty, so the new page gets no page config
            // for a blank title.
            if (!TextUtils.isEmpty(title)) {
                intent.putExtra("ext_webView_pageconfig", title);
            }
            // Marks the new page as opened from the web.
            intent.putExtra("fromweb", true);

            ActivityUtils.startActivity(getActivity(), intent);
        } else {
            VelmeTro.showInterstitial(type, url, title, getActivity());
        }
    }

    @JavascriptInterface
    public void addFeedCount(int type) {
    }

    /**
     * 返回手机的定位位置信息和权限状态
     */
    @JavascriptInterface
    public String getLocationAddress() {


        if(isActivityGone()){
            return "";
        }
        // Uses the address saved in preferences first, and asks PermissionHelper for a fresh
        // location only when nothing was saved.
        String address = QfqPreferencesUtil.getString(getContext(), "first_location_address");
        if (TextUtils.isEmpty(address)) {
            address = PermissionHelper.get().fetchLocation(getContext());
        }

        if (!TextUtils.isEmpty(address)) {
            // The NO_PERMISSION and NO_GPS markers are still returned to the page, but a fragment
            // host also starts watching for a location result; an activity host starts no watch.
            if ("NO_PERMISSION".equals(address) || "NO_GPS".equals(address)) {  // 需校验权限标识 需要处理
                try {
                    if (fragmentRef != null && fragmentRef.get() != null) {
                        // 如果定位失败了  ，调用Fragment里面的定位方法 监听一下定位结果
                        fragmentRef.get().startLocationWatch();
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }


            }
            return address;

        } else {
            // 如果定位失败了  ，调用Fragment里面的定位方法 监听一下定位结果
            try {
                if (fragmentRef != null && fragmentRef.get() != null) {
                    fragmentRef.get().startLocationWatch();
                }
            } catch (Exception e){
                e.printStackTrace();
            }

        }
        // Either the saved or fetched address, or one of the failure markers.
        return address;// 定位原始信息
    }

    @JavascriptInterface
    public String getFlavorName() {
        return null;
    }

    @JavascriptInterface
    public boolean getRaiseChickenFlag() {
        return true;
    }

    @JavascriptInterface
    public void navToWithdraw() {
    }


    /**
     * //打开指定的界面   类型在这里定
     *
     * @param name 界面名称
     */
    @Override
    @JavascriptInterface
    public void openActivity(String name, String other) {

        if (isActivityGone()) {
            return;
        }

        // An empty name opens nothing.
        if (TextUtils.isEmpty(name)) {
            return;
        }

        try {
            // Only "moneybox" is recognised; any other name falls through and nothing happens, and
            // exceptions from starting the activity are swallowed.
            switch (name) {
                case "moneybox":
                    startActivity(new Intent(getContext(), MoneyBoxActivity.class));
                    break;

            }

        } catch (Exception e) {

        }
    }

    /**
     * 打开权限 使用方法 请调用js方法 openPermission(type)
     *
     * @param type 权限类型 type 为 location  gps  locationAndGps
     */
    @JavascriptInterface
    public void openPermission(String type) {

        if (isActivityGone()) {
            return;
        }

        // Each case uses its own request code: 10010 for location, 10011 for GPS and 10012 for the
        // combined request; any other type does nothing.
        switch (type) {
            case "location":

                // A fragment host requests through the fragment; an activity host requests through
                // the activity with the same callback logic.
                if (fragmentRef != null && fragmentRef.get() != null) {

                    PermissionHelper.get().requestForFragment(fragmentRef.get(), 10010, new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            // 请求定位位置
                            PermissionHelper.get().fetchLocation(fragmentRef.get().getContext());

                        }

                        @Override
                        public void onDenied() {
                            // A denial is reported as PERMISSION_DENIED through
                            // PermissionHelper.reportResult.
                            PermissionHelper.get().reportResult("PERMISSION_DENIED");
                        }
                    });

                } else if (activityRef != null && activityRef.get() != null) {
                    PermissionHelper.get().requestForActivity(activityRef.get(), 10010, new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            PermissionHelper.get().fetchLocation(activityRef.get());
                        }

                        @Override
                        public void onDenied() {
                            PermissionHelper.get().reportResult("PERMISSION_DENIED");
                        }
                    });
                }

                break;

            case "gps":
                // Asks PermissionHelper for the GPS request with code 10011, through whichever
                // host is present.
                if (fragmentRef != null && fragmentRef.get() != null) {
                    // 弹出Gps设置页面
                    PermissionHelper.get().requestFromFragment(fragmentRef.get(), 10011);
                } else if (activityRef != null && activityRef.get() != null) {
                    PermissionHelper.get().requestFromActivity(activityRef.get(), 10011);
                }
                break;

            case "locationAndGps":


                if (fragmentRef != null && fragmentRef.get() != null) {

                    PermissionHelper.get().requestForFragment(fragmentRef.get(), 10012, new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            // 请求定位位置
                            boolean hasGps = PermissionHelper.get().hasLocationPermission(fragmentRef.get().getContext());

                            if (!hasGps) { // 没有赋值GPS权限
                                PermissionHelper.get().requestFromFragment(fragmentRef.get(), 10011);
                            } else {
                                PermissionHelper.get().fetchLocation(fragmentRef.get().getContext());
                            }
                        }

                        @Override
                        public void onDenied() {
                            PermissionHelper.get().reportResult("PERMISSION_DENIED");
                        }
                    });

                } else if (activityRef != null && activityRef.get() != null) {
                    PermissionHelper.get().requestForActivity(activityRef.get(), 10012, new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            // Same two-step flow as the fragment branch, using the activity as
                            // context.
                            boolean hasGps = PermissionHelper.get().hasLocationPermission(activityRef.get());

                            if (!hasGps) { // 没有赋值GPS权限
                                PermissionHelper.get().requestFromActivity(activityRef.get(), 10011);
                            } else {
                                PermissionHelper.get().fetchLocation(activityRef.get());
                            }
                        }

                        @Override
                        public void onDenied() {
                            PermissionHelper.get().reportResult("PERMISSION_DENIED");
                        }
                    });
                }
                break;
        }
    }

    /**
     * 提供addCalendarSchedule供前端调用。
     * 如果当前尚未获取权限，这里需要先创建一个记录事务的成员变量，然后调用PermissionUtils去请求权限，在回调方法里再确定是否添加日历。
     *
     * @param title
     * @param beginTime 毫秒
     * @param endTime   毫秒
     */
    @JavascriptInterface
    public void addCalendarSchedule(String title, long beginTime, long endTime) {
        // A call with an empty title adds nothing and requests no permission.
        if (TextUtils.isEmpty(title)) {
            return;
        }

        if (isActivityGone()) {
            return;
        }
        // Clears any event left by an earlier request so a stale one cannot be added by this
        // request's callback.
        pendingCalendarEvent = null;
        if (!CalendarHelper.hasPermission(getContext())) {
            // Without permission the event is stored first and added only in onGranted; a denial
            // drops it.
            pendingCalendarEvent = new TimedToken(title, beginTime, endTime);
            PermissionUtils.permission("CALENDAR")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            // The granted path adds the event with the activity, while the direct
                            // path below uses getContext.
                            CalendarHelper.addEvent(getActivity(), pendingCalendarEvent);
                            pendingCalendarEvent = null;
                        }

                        @Override
                        public void onDenied() {
                            pendingCalendarEvent = null;
                        }


                    })
                    .request();
        } else {
            // Permission is already held, so the event is added at once and the field stays null.
            CalendarHelper.addEvent(getContext(), new TimedToken(title, beginTime, endTime));
        }
    }


    /**
     * 唤醒微信分享
     */
    @JavascriptInterface
    public void share(String type, String title, String content, String shareUrl, String coinUrl, String shareNumber, String taskid) {

        switch (type) {
            case "wechat":  // 微信好友
            case "moment":  // 微信朋友圈
                // "wechat" maps to 100 and "moment" to 200; that value is passed to WeChatShare
                // together with the app id from QfqSdkManager.
                int type1 = 0;
                if ("wechat".equals(type)) { // 微信好友
                    type1 = 100;
                } else if ("moment".equals(type)) { // 微信朋友圈
                    type1 = 200;
                }
                WeChatShare.getInstance().share(getContext(), QfqSdkManager.getInstance().getAppId(getContext()), type1, title, content, shareUrl, coinUrl);
                break;
            default:

                // Any other type, including an unknown one, opens ShareBoardActivity with the
                // message, title, URL and coin URL as extras.
                Intent intent = new Intent(getContext(), ShareBoardActivity.class);
                intent.putExtra("SHARE_MSG", content);
                intent.putExtra("SHARE_TITLE", title);
                intent.putExtra("SHARE_URL", shareUrl);
                intent.putExtra("SHARE_CoinUrl", coinUrl);
                startActivity(intent);
                break;
        }

    }

    /**
     * 显示广告
     *
     * @param userName
     * @param userUrl
     */
    @JavascriptInterface
    public void showAdvertView(String userName, String userUrl) {
        // Shows the advert with "feed" as the third argument.
        showAdverView2(userName,userUrl,"feed");
    }

    @JavascriptInterface
    public void showAdverView2(String userName, String userUrl, String userInfo) {
        // The page calls this off the UI thread, so the work is posted to the UI thread before it
        // reaches the host's views.
        ThreadUtils.runOnUiThread(()->sendAdvertResult(userName, userUrl, userInfo));
    }


    @JavascriptInterface
    public void closeAdvertView() {
        // Closes the advert of type "feed".
        closeAdvertView2("feed");
    }


    @JavascriptInterface
    public void closeAdvertView2(String type) {
        // Posted to the UI thread for the same reason as showAdverView2.
        ThreadUtils.runOnUiThread(()->sendCloseResult(type));
    }

    @JavascriptInterface
    public void onKeyBackPress(String type) {
        if (isActivityGone()) return;

        // Only "1" asks for a back press, and only an activity host acts on it; a fragment host
        // ignores the call.
        boolean isClose = "1".equals(type);
        if (activityRef != null && isClose) {
            activityRef.get().scheduleBackPress();
        }

    }

    private void sendCloseResult(String type) {

        if (fragmentRef != null && fragmentRef.get()!= null) {
            // Settings2(true, type) tells the host to close the advert of the given type.
            fragmentRef.get().showAdvert(new Settings2(true, type));
        } else if (activityRef != null && activityRef.get() != null) {
            activityRef.get().showAdvert(new Settings2(true, type));
        }
    }

    private void sendAdvertResult(String userName, String userUrl, String userInfo) {

        // All three values must be non-empty, or no advert is shown.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userUrl) || TextUtils.isEmpty(userInfo)) {
            return;
        }
        int minIndex = 0, limitDay = 0, showTestFlag = 0;
        // userName holds up to three pipe-separated numbers; for example "3.0|7|1" gives minIndex
        // 3, limitDay 7 and showTestFlag 1.
        String[] split = userName.split("\\|");
        try {
            // Parsing through Float truncates a fraction, so "2.9" gives 2; a missing or
            // unparsable part is caught and stays 0, so "5" alone gives 5, 0, 0.
            minIndex = Float.valueOf(split[0]).intValue();
        } catch (Exception e) {
        }

        try {
            limitDay = Float.valueOf(split[1]).intValue();
        } catch (Exception e) {
        }

        try {
            showTestFlag = Float.valueOf(split[2]).intValue();
        } catch (Exception e) {
        }

        // The parsed values are handed to whichever host is still alive, the fragment first.
        if (fragmentRef != null && fragmentRef.get() != null) {
            fragmentRef.get().showAdvert(new Settings2(minIndex, limitDay, showTestFlag, userUrl, userInfo));
        } else if (activityRef != null && activityRef.get() != null) {
            activityRef.get().showAdvert(new Settings2(minIndex, limitDay, showTestFlag, userUrl, userInfo));
        }
    }

}
