package base;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

import app.route.RouteInfo;
import app.router.AppContext;

/**
 * The part of a page's JS bridge that knows the screen it runs in (an activity, or a fragment
 * and its activity) and opens the app's own pages for the page.
 */
public abstract class HashUtil {

    /** Work to run on the screen's activity, on the UI thread. */
    public interface ActivityAction {
        void invoke(Activity activity);
    }

    public WeakReference<Activity> activityRef;
    public WeakReference<Fragment> fragmentRef;

    public HashUtil(Context context) {
        activityRef = new WeakReference<>(context instanceof Activity ? (Activity) context : null);
        fragmentRef = new WeakReference<>(null);
    }

    public HashUtil(Activity activity, Fragment fragment) {
        activityRef = new WeakReference<>(activity);
        fragmentRef = new WeakReference<>(fragment);
    }

    public abstract Context getContext();

    public abstract void openInnerWeb(String url, String title);

    public abstract void openWebModuleWithType(int type, String url, String title);

    public abstract void switchTab(String route);

    public abstract void runOnActivity(ActivityAction action);

    /** True once the screen is gone or going. */
    public boolean isActivityGone() {
        Fragment fragment = fragmentRef.get();
        Activity activity = fragment != null ? fragment.getActivity() : activityRef.get();
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /** Opens url in the given web screen. */
    public void openPage(String url, String title, Class<?> target) {
        openInnerWebPage(url, title, new RouteInfo().setTargetClass(target));
    }

    /** Opens url in the app's web page, shown as option says. */
    public void openInnerWebPage(String url, String title, RouteInfo option) {
        RouteInfo routeInfo = option != null ? option : new RouteInfo();
        AppContext.getAccountProvider().init(getContext(), routeInfo.setUrl(url).setTitle(title));
    }
}
