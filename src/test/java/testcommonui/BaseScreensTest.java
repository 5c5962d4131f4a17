package testcommonui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.RecyclerView;

import ad.webbridge.AdJsBridge;
import app.identify.result.TransformCameraActivity;
import app.sdk.core.widget.progress.view.ProgressBarView;
import host.AdHost;
import ui.dialog.LoadingDialog;
import app.identify.result.TransformResultActivity;
import app.main.common.R;
import cn.evrizo.raise_chickens.RaiseChickenApplication;
import app.permission3.PermissionTipActivity;
import app.count.crop.CountAdTipActivity;
import app.ui.toolbar.ToolbarView;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseScreensTest {

    private ActivityController<PermissionTipActivity> open(String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PermissionTipActivity.class)
                .putExtra("title", title).putExtra("message", "to scan codes");
        return Robolectric.buildActivity(PermissionTipActivity.class, intent).setup();
    }

    @Test
    public void tipScreenShowsItsTextAndATapClosesIt() {
        ActivityController<PermissionTipActivity> controller = open("Camera");
        PermissionTipActivity activity = controller.get();
        assertEquals("Camera", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("to scan codes", ((TextView) activity.findViewById(R.id.tv_message)).getText().toString());

        activity.findViewById(android.R.id.content).performClick();
        assertTrue(activity.isFinishing());
        controller.destroy();
    }

    @Test
    public void queuedTasksRunOneAtATimeWhileResumed() {
        ActivityController<PermissionTipActivity> controller = open("Storage");
        PermissionTipActivity activity = controller.get();
        List<String> ran = new ArrayList<>();
        activity.enqueueTask(() -> ran.add("first"));
        activity.enqueueTask(() -> ran.add("second"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1, ran.size());

        // Only the cleanup step lets the queue move on to the next task.
        activity.scheduleCleanup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(2, ran.size());
        assertEquals("second", ran.get(1));

        // While paused the next task waits; resuming runs it.
        activity.enqueueTask(() -> ran.add("third"));
        controller.pause();
        activity.scheduleCleanup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(ran.contains("third"));
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("third", ran.get(2));
        controller.destroy();
    }

    @Test
    @Config(application = RaiseChickenApplication.class)
    public void cartoonStyleTapRunsTheLoadingDialogThenOpensThatStylesSample() {
        TransformCameraActivity camera = Robolectric.buildActivity(TransformCameraActivity.class,
                new Intent().putExtra("IDENTIFY_TYPE", 10)).setup().get();
        RecyclerView styles = camera.findViewById(app.module.identify.R.id.rv_content);
        // The third style's item, as the list binds it.
        RecyclerView.Adapter adapter = styles.getAdapter();
        RecyclerView.ViewHolder item = adapter.createViewHolder(styles, adapter.getItemViewType(2));
        adapter.bindViewHolder(item, 2);
        item.itemView.performClick();

        // The loading dialog hands on to the sample page when its bar ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        Intent sample = shadowOf(camera).getNextStartedActivity();
        assertEquals(TransformResultActivity.class.getName(), sample.getComponent().getClassName());
        assertTrue(sample.getBooleanExtra("isSample", false));
        assertEquals(10, sample.getIntExtra("typeId", -1));
        assertEquals(3, sample.getIntExtra("cartoonSampleId", -1)); // styleIds[2]
    }

    private static void frames(int ms) {
        for (int t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void loadingBarRunsItsFullSecondAndHandsOnOnlyWhenAskedTo() {
        // Unpaused, Robolectric's choreographer advances the clock frame by frame, so a single idle of any length runs
        // a started animation through to its end; paused, the frames come as the test steps the clock.
        ShadowChoreographer.setPaused(true);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> done = new ArrayList<>();
        LoadingDialog loading = new LoadingDialog();
        loading.setCallback(() -> done.add("handed on"));
        loading.show3(host.getSupportFragmentManager(), true);
        ProgressBar bar = loading.rootView.findViewById(com.identify.app.R.id.pb_rare_index);
        frames(500);
        assertEquals(50, bar.getProgress(), 3);
        assertTrue(done.isEmpty());
        frames(600);
        assertEquals(List.of("handed on"), done);
        assertFalse(loading.dialog.isShowing());

        // Shown without the flag (while a picture is compressed) the bar fills and nothing is handed on.
        LoadingDialog quiet = new LoadingDialog();
        quiet.setCallback(() -> done.add("quiet"));
        quiet.show3(host.getSupportFragmentManager(), false);
        frames(1500);
        assertEquals(100, ((ProgressBar) quiet.rootView.findViewById(com.identify.app.R.id.pb_rare_index)).getProgress());
        assertEquals(List.of("handed on"), done);
        assertTrue(quiet.dialog.isShowing());
    }

    @Test
    public void loadingBarDismissedBeforeItsSecondEndsDoesNotHandOn() {
        ShadowChoreographer.setPaused(true);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> done = new ArrayList<>();
        LoadingDialog loading = new LoadingDialog();
        loading.setCallback(() -> done.add("handed on"));
        loading.show3(host.getSupportFragmentManager(), true);
        frames(500);
        loading.dismiss();
        frames(600);
        assertEquals(List.of(), done);
    }

    // The bridge holds its host weakly; the test holds it so a garbage collection cannot drop it mid-case.
    private final List<AdHost> hosts = new ArrayList<>();

    private AdJsBridge adBridge(Activity activity) {
        hosts.add(new AdHost() {
            @Override public void onPageConfig(String config) { }
            @Override public void onVideoRequest(int adFormat, String adCode) { }
            @Override public void onAdResult(String reward, String adCode) { }
            @Override public void onQfqReady() { }
            @Override public void onAdUnavailable() { }
            @Override public void onCaptchaResult(boolean success, String message) { }
            @Override public Activity getActivity() { return activity; }
        });
        return new AdJsBridge(hosts.get(hosts.size() - 1));
    }

    private static Activity pageWithContent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(new FrameLayout(activity));
        return activity;
    }

    @Test
    public void aTipShownAgainBeforeTheFirstTimesOutStaysItsOwnSixSeconds() {
        Activity activity = pageWithContent();
        ViewGroup content = activity.findViewById(android.R.id.content);
        AdJsBridge bridge = adBridge(activity);
        bridge.showLoading("First", null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        bridge.showLoading("Second", null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("Second", ((TextView) content.findViewById(app.sdk.core.R.id.tip)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(content.findViewById(app.sdk.core.R.id.tip));
    }

    @Test
    public void aTipShownInANewScreenIsMadeForThatScreen() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        first.get().setContentView(new FrameLayout(first.get()));
        adBridge(first.get()).showLoading("First", null);
        first.destroy();

        Activity second = pageWithContent();
        adBridge(second).showLoading("Second", null);
        assertSame(second, second.findViewById(app.sdk.core.R.id.tip).getContext());
    }

    @Test
    public void baseScreenLocksPortraitOnCreate() {
        ActivityController<PermissionTipActivity> controller = open("Camera");
        int requested = controller.get().getRequestedOrientation();
        controller.destroy();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, requested);
    }

    @Test
    public void pageOverlaysShowTheirStateAndAnEarlierTipTimerSparesALaterTip() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(new FrameLayout(activity));
        ViewGroup content = activity.findViewById(android.R.id.content);
        AdJsBridge bridge = adBridge(activity);

        bridge.showLoading("Loading", null);
        TextView tip = content.findViewById(app.sdk.core.R.id.tip);
        assertEquals("Loading", tip.getText().toString());
        bridge.hideLoading();
        assertNull(content.findViewById(app.sdk.core.R.id.tip));
        // Shown again at 4 s: the first showing's 6 s timer was cancelled, only the new one (at 10 s) hides it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        bridge.showLoading("Again", null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNotNull(content.findViewById(app.sdk.core.R.id.tip));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(content.findViewById(app.sdk.core.R.id.tip));

        // Types 2 and 3 put a progress overlay up that turns to success or failure after 250 ms.
        bridge.showToastWithType(3, "");
        ProgressBarView progress = content.findViewById(app.sdk.core.R.id.progress);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(ProgressBarView.Status.LoadFail, progress.getStatus());
    }

    @Test
    @Config(application = RaiseChickenApplication.class)
    public void toolbarBackArrowOfABaseScreenClosesIt() {
        CountAdTipActivity screen = Robolectric.buildActivity(CountAdTipActivity.class).setup().get();
        ToolbarView bar = screen.findViewById(app.scanner.identify.R.id.view_toolbar);
        androidx.appcompat.widget.Toolbar toolbar = bar.findViewById(app.R.id.toolbar);
        // BaseActivity gives the toolbar layout its navigation arrow; the arrow is the toolbar's own button.
        assertNotNull(toolbar.getNavigationIcon());
        View arrow = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) arrow = toolbar.getChildAt(i);
        }
        arrow.performClick();
        assertTrue(screen.isFinishing());
    }
}
