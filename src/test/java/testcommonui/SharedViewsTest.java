package testcommonui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

import app.dialog.misc.WeatherIndexDialog;
import app.dialog.thermal.ThermalGuideDialog;
import app.identify.ThermalGuidePrefs;
import app.main.identify.ui.identify.page.thermal.ThermalCameraActivity;
import app.ui.model.WeatherIndex;

import app.R;
import app.guide.view.SignInEntranceView;
import checkin.dialog.CheckInDialog;
import cn.evrizo.raise_chickens.RaiseChickenApplication;
import server.AppServer;
import app.floatwindow.DraggableFloatView;
import app.guide.view.GuideView2;
import app.ads.popup.SlidingLayout;
import app.ui.measurestep.MeasureStepView;
import androidx.viewpager2.widget.ViewPager2;
import app.camera.MemoryCache;
import app.dao.LogoBean;
import app.dao.TemplateBean;
import app.guide.view.PageIndicatorView;
import androidx.fragment.app.Fragment;
import app.home.fragment.IdentifyFunctionFragment;
import app.identify.dailytool.DailyToolGridFragment;
import app.identify.dailytool.MeasureToolFragment;
import app.identify.HistoryManager;
import app.identify.module.ui.module.history.HistoryDetailActivity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import androidx.lifecycle.LifecycleRegistry;
import app.core.common.ui.view.SolidColorOverlayView;
import app.core.common.ui.floating.BouncingLayout;
import app.ui.toolbar.ToolbarView;
import app.ui.corner.RoundCornerClip;
import app.update.TipPopup;
import app.count.crop.CountAdTipActivity;
import testads.AdTestSupport;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SharedViewsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void groundModeGuideWalksFourStepsThenLeaves() {
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        View stepArea = new View(activity);
        parent.addView(stepArea);
        GuideView2 guide = new GuideView2(activity);
        guide.setGroundMode(true);
        guide.setStepTwoView(stepArea);
        guide.setOtherStepView(stepArea);
        guide.setAimView(stepArea);
        guide.show(parent);

        TextView content = guide.findViewById(R.id.tv_content);
        TextView next = guide.findViewById(R.id.tv_next);
        assertEquals("请将手机平举于胸前", content.getText().toString());
        assertEquals(View.VISIBLE, next.getVisibility());

        next.performClick();
        idle(1000);
        next.performClick();
        // From step three the texts are kept Base64-encoded and the button is gone.
        assertEquals("请对准物体底部", content.getText().toString());
        assertEquals(View.GONE, next.getVisibility());

        guide.nextStep();
        assertEquals("第4步：请对准物体顶部", content.getText().toString());
        guide.nextStep();
        assertNull(guide.getParent());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void guideCutsItsStepTwoTargetOutOfItsCover() {
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        View stepArea = new View(activity);
        stepArea.setBackgroundColor(Color.RED);
        parent.addView(stepArea, new FrameLayout.LayoutParams(40, 40));
        GuideView2 guide = new GuideView2(activity);
        guide.setStepTwoView(stepArea);
        guide.setOtherStepView(stepArea);
        guide.show(parent);
        guide.nextStep();
        idle(100);
        Bitmap picture = Bitmap.createBitmap(parent.getWidth(), parent.getHeight(), Bitmap.Config.ARGB_8888);
        parent.draw(new Canvas(picture));
        // The guide's white cover spans the top; the target shows through it.
        assertEquals(Color.WHITE, picture.getPixel(200, 20));
        assertEquals(Color.RED, picture.getPixel(20, 20));
    }

    @Test
    public void slidingPanelFlickedBackReturnsToTheStart() {
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        SlidingLayout panel = new SlidingLayout(activity);
        parent.addView(panel, new FrameLayout.LayoutParams(400, 400));
        idle(100);
        long down = SystemClock.uptimeMillis();
        // Dragged right by 200 px, held, then flicked back 90 px in 60 ms and let go.
        int[][] moves = {{MotionEvent.ACTION_DOWN, 0, 50}, {MotionEvent.ACTION_MOVE, 100, 150},
                {MotionEvent.ACTION_MOVE, 200, 250}, {MotionEvent.ACTION_MOVE, 400, 250},
                {MotionEvent.ACTION_MOVE, 420, 220}, {MotionEvent.ACTION_MOVE, 440, 190},
                {MotionEvent.ACTION_MOVE, 460, 160}, {MotionEvent.ACTION_UP, 470, 160}};
        for (int[] move : moves) {
            MotionEvent event = MotionEvent.obtain(down, down + move[1], move[0], move[2], 100, 0);
            panel.dispatchTouchEvent(event);
            event.recycle();
        }
        idle(1000);
        panel.computeScroll();
        assertEquals(0, parent.getScrollX());
    }

    @Test
    public void measureStepsAdvanceAsEachIsFinished() {
        MeasureStepView steps = new MeasureStepView(activity);
        activity.setContentView(steps);
        steps.loadSteps(true);
        TextView content = steps.findViewById(R.id.tv_step_content);
        assertEquals("平举胸前", content.getText().toString());

        steps.setFinishStep(0);
        assertEquals("对准底部", content.getText().toString());
        steps.setFinishStep(2);
        assertEquals(View.INVISIBLE, content.getVisibility());
    }

    @Test
    public void floatingButtonFollowsTheFingerThenSnapsToTheNearerEdge() {
        FrameLayout parent = new FrameLayout(activity);
        DraggableFloatView button = new DraggableFloatView(activity);
        parent.addView(button, new FrameLayout.LayoutParams(100, 100));
        parent.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 1000, 2000);
        int[] clicks = {0};
        button.setClickListener(v -> clicks[0]++);

        long t = SystemClock.uptimeMillis();
        button.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        button.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 650, 2450, 0));
        assertEquals(600f, button.getX(), 0.5f);
        assertEquals(1900f, button.getY(), 0.5f);
        button.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 650, 2450, 0));
        idle(400);
        assertEquals(900f, button.getX(), 0.5f);
        assertEquals(0, clicks[0]);

        // A short tap without moving is a click.
        button.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 950, 1950, 0));
        button.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 955, 1950, 0));
        assertEquals(1, clicks[0]);
    }

    @Test
    @Config(application = RaiseChickenApplication.class)
    public void checkInEntryFollowsTheServersListAndOpensTheCheckInDialog() {
        AppServer.start();
        AppServer.route("application/checkin-list", req -> AppServer.wrap(AppServer.map("todayindex", 1,
                "checkinList", AppServer.list(AppServer.map("ischeckin", true), AppServer.map("ischeckin", false)),
                "extra", AppServer.map("isAward", false))));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        SignInEntranceView entry = new SignInEntranceView(host);
        host.setContentView(entry);
        entry.setFragmentManager(host.getSupportFragmentManager());
        entry.setSignData(host);
        android.widget.ImageView icon = entry.findViewById(app.pub.identify.R.id.iv_check_in);
        // The icon follows the server's answer, which arrives on the server's own thread.
        testchickens.Waits.until(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() != android.R.drawable.ic_menu_gallery);

        // Today (index 1) is not checked in: the plain icon, shown.
        assertEquals(app.pub.identify.R.drawable.pub_identify_4_sign_in_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, icon.getVisibility());

        icon.performClick();
        idle(100);
        assertEquals(CheckInDialog.class, host.getSupportFragmentManager().getFragments().get(0).getClass());
    }

    @Test
    @Config(application = RaiseChickenApplication.class)
    public void weatherIndexSheetListsItsIndicesSpacedApartAndCloses() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<WeatherIndex> indices = new ArrayList<>();
        for (String title : new String[]{"UV", "Dressing", "Car wash"}) {
            WeatherIndex index = new WeatherIndex();
            index.setTitle(title);
            indices.add(index);
        }
        WeatherIndexDialog sheet = new WeatherIndexDialog();
        sheet.showWithData(host.getSupportFragmentManager(), "weatherIndexDialog", indices);
        RecyclerView list = sheet.rootView.findViewById(app.tools.identify.R.id.rv_content);
        assertEquals(3, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        // A 15 dp gap below every row but the last.
        Rect gap = new Rect();
        list.getLayoutManager().calculateItemDecorationsForChild(list.getChildAt(0), gap);
        assertEquals(SizeUtils.dp2px(15), gap.bottom);
        list.getLayoutManager().calculateItemDecorationsForChild(list.getChildAt(2), gap);
        assertEquals(0, gap.bottom);

        sheet.rootView.findViewById(app.tools.identify.R.id.iv_close).performClick();
        assertFalse(sheet.dialog.isShowing());
    }

    @Test
    @Config(application = RaiseChickenApplication.class)
    public void thermalGuideOpensTheCameraWithTheInterstitialOnlyWhenTheRewardsAreOn() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ThermalGuideDialog guide = new ThermalGuideDialog();
        guide.show(host.getSupportFragmentManager(), "thermalImageGuide");
        guide.rootView.findViewById(app.tools.identify.R.id.tv_experience).performClick();
        // Rewards off: the guide preference opens the camera without its interstitial and marks the guide seen.
        assertFalse(ThermalGuidePrefs.getInstance().isShown());
        Intent camera = shadowOf(host).getNextStartedActivity();
        assertEquals(ThermalCameraActivity.class.getName(), camera.getComponent().getClassName());
        assertFalse(camera.getBooleanExtra("needLoadInterAd", true));
        assertFalse(guide.dialog.isShowing());

        AdTestSupport.rewardsOn("none");
        try {
            ThermalGuideDialog shown = new ThermalGuideDialog();
            shown.show(host.getSupportFragmentManager(), "thermalImageGuide2");
            shown.rootView.findViewById(app.tools.identify.R.id.tv_experience).performClick();
            camera = shadowOf(host).getNextStartedActivity();
            assertEquals(ThermalCameraActivity.class.getName(), camera.getComponent().getClassName());
            assertFalse(camera.hasExtra("needLoadInterAd"));
        } finally {
            AdTestSupport.clear();
        }
    }

    private static HistoryDetailActivity historyDetail(String... names) {
        HistoryManager history = HistoryManager.getInstance();
        history.initDatabase(RuntimeEnvironment.getApplication());
        long id = history.getMainDao().insert(new LogoBean(null, "2026-12-15", 4, null, 0, null));
        for (String name : names) {
            TemplateBean result = new TemplateBean();
            result.setUpdateTime(id);
            result.setAuthor(name);
            history.getPageDao().insert(result);
        }
        MemoryCache.getInstance().put("HISTORY_DETAIL_DATA", history.getMainDao().load(id));
        return Robolectric.buildActivity(HistoryDetailActivity.class).setup().get();
    }

    @Test
    @Config(application = RaiseChickenApplication.class)
    public void pageIndicatorFollowsTheHistoryPagerAndHidesForOnePage() {
        HistoryDetailActivity detail = historyDetail("rose", "tulip", "lily");
        PageIndicatorView indicator = detail.findViewById(app.core.identify.R.id.indicator_view);
        ViewPager2 pages = detail.findViewById(app.core.identify.R.id.vp2);
        assertEquals(View.VISIBLE, indicator.getVisibility());
        assertEquals(0, indicator.currentIndex);
        pages.setCurrentItem(2, false);
        idle(100);
        assertEquals(2, indicator.currentIndex);
        // Three 16 dp bars with an 8 dp gap between each two.
        indicator.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(SizeUtils.dp2px(16) * 3 + SizeUtils.dp2px(8) * 2, indicator.getMeasuredWidth());
        assertEquals(SizeUtils.dp2px(4), indicator.getMeasuredHeight());

        PageIndicatorView single = historyDetail("rose").findViewById(app.core.identify.R.id.indicator_view);
        assertEquals(View.GONE, single.getVisibility());
    }

    @Test
    public void pageIndicatorWrappingItsHeightKeepsItsBarsThin() {
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        PageIndicatorView indicator = new PageIndicatorView(activity);
        indicator.pageCount = 3;
        indicator.refreshVisibility();
        parent.addView(indicator, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        parent.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        assertEquals(SizeUtils.dp2px(4), indicator.getMeasuredHeight());
    }

    /** A shown indicator given a third page and refreshed takes the third bar's width at the next layout. */
    @Test
    public void pageIndicatorGivenAPageWidensOnItsRefresh() {
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        PageIndicatorView indicator = new PageIndicatorView(activity);
        indicator.pageCount = 2;
        indicator.refreshVisibility();
        parent.addView(indicator, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        idle(100);
        indicator.pageCount = 3;
        indicator.refreshVisibility();
        idle(100);
        assertEquals(SizeUtils.dp2px(16) * 3 + SizeUtils.dp2px(8) * 2, indicator.getWidth());
    }

    private static RecyclerView grid(Fragment fragment, int listId) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle(100);
        RecyclerView list = host.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list;
    }

    private static String gaps(RecyclerView list, int... positions) {
        StringBuilder out = new StringBuilder();
        for (int position : positions) {
            Rect gap = new Rect();
            list.getLayoutManager().calculateItemDecorationsForChild(
                    list.findViewHolderForAdapterPosition(position).itemView, gap);
            out.append(gap.left).append('/').append(gap.top).append('/').append(gap.right).append('/').append(gap.bottom).append(' ');
        }
        return out.toString().trim();
    }

    @Test
    @Config(application = RaiseChickenApplication.class)
    public void toolGridsSplitTheirSpacingBetweenColumnsAndRows() {
        // Measure tools, two columns 12 dp apart without outer edges: the second row gets the gap above it.
        RecyclerView tools = grid(MeasureToolFragment.newInstance(), app.module.identify.R.id.rv_more_tool);
        int d = SizeUtils.dp2px(12);
        assertEquals("0/0/" + d / 2 + "/0 " + d / 2 + "/0/0/0 0/" + d + "/" + d / 2 + "/0", gaps(tools, 0, 1, 2));

        // Home functions in style 4: the measure card fills the row, the others sit three a row, full 10 dp outside.
        RecyclerView functions = grid(IdentifyFunctionFragment.newInstance(4, "7,1,2,3", false),
                app.core.feature.R.id.rv_content);
        int t = SizeUtils.dp2px(10), h = t / 2;
        assertEquals(t + "/" + h + "/" + t + "/" + h + " " + t + "/" + h + "/" + h + "/" + h + " "
                + h + "/" + h + "/" + h + "/" + h + " " + h + "/" + h + "/" + t + "/" + h, gaps(functions, 0, 1, 2, 3));

        // Daily tools, a staggered pair of columns: half the gap on the inner side, a full gap below each.
        RecyclerView daily = grid(DailyToolGridFragment.newInstance(), app.core.identify.R.id.rv_content);
        assertEquals("0/0/" + d / 2 + "/" + d + " " + d / 2 + "/0/0/" + d, gaps(daily, 0, 1));
    }

    @Test
    @Config(application = RaiseChickenApplication.class)
    public void style5FunctionsStillListWhenTheirViewIsMadeAgain() {
        IdentifyFunctionFragment functions = IdentifyFunctionFragment.newInstance(5, "7,1,2", false);
        grid(functions, app.core.feature.R.id.rv_content);
        functions.getParentFragmentManager().beginTransaction().detach(functions).commitNow();
        functions.getParentFragmentManager().beginTransaction().attach(functions).commitNow();
        RecyclerView list = functions.getView().findViewById(app.core.feature.R.id.rv_content);
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    @Config(application = RaiseChickenApplication.class)
    public void toolbarReportsOnlyRealVisibilityChangesAndLetsGoOfItsScreenOnDetach() {
        ActivityController<CountAdTipActivity> controller = Robolectric.buildActivity(CountAdTipActivity.class).setup();
        CountAdTipActivity screen = controller.get();
        LifecycleRegistry lifecycle = (LifecycleRegistry) screen.getLifecycle();
        // The screen's inflated toolbar binds itself to the screen; leaving the window releases that binding.
        ToolbarView bar = screen.findViewById(app.scanner.identify.R.id.view_toolbar);
        assertSame(screen, bar.getLifecycleOwner());
        int observers = lifecycle.getObserverCount();
        ((ViewGroup) bar.getParent()).removeView(bar);
        assertNull(bar.getLifecycleOwner());
        assertEquals(observers - 1, lifecycle.getObserverCount());

        List<Boolean> reports = new ArrayList<>();
        ToolbarView probe = new ToolbarView(screen) {
            @Override
            public void onAttachState(boolean attached) {
                reports.add(attached);
            }
        };
        probe.attachLifecycle(screen);
        screen.addContentView(probe, new ViewGroup.LayoutParams(100, 100));
        controller.pause().resume();
        ((ViewGroup) probe.getParent()).removeView(probe);
        controller.pause().resume();
        // Resumed, then the window attach repeats it (dropped); pause, resume, detach; later pauses go unheard.
        assertEquals(Arrays.asList(true, false, true, false), reports);
    }

    @Test
    public void shapeViewsTurnAPlainBackgroundIntoTheirGradientAndDrawDashesInSoftware() {
        SolidColorOverlayView plain = new SolidColorOverlayView(activity);
        assertNull(plain.getBackground());

        android.util.AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.background, "#00FF00")
                .addAttribute(app.common.ui.R.attr.strokeWidth, "2dp")
                .addAttribute(android.R.attr.dashWidth, "4dp")
                .build();
        SolidColorOverlayView dashed = new SolidColorOverlayView(activity, attrs);
        GradientDrawable shape = (GradientDrawable) dashed.getBackground();
        // The plain colour carries over as the gradient's fill.
        assertEquals(Color.GREEN, shape.getColor().getDefaultColor());
        assertEquals(View.LAYER_TYPE_SOFTWARE, dashed.getLayerType());

        dashed.setSolidColor(Color.RED);
        assertEquals(Color.RED, ((GradientDrawable) dashed.getBackground()).getColor().getDefaultColor());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void roundCornerClipClearsTheCornersAndKeepsTheMiddle() {
        View view = new View(activity);
        view.setBackgroundColor(Color.RED);
        view.layout(0, 0, 100, 100);
        RoundCornerClip clip = new RoundCornerClip(view, activity, null, new int[]{android.R.attr.radius}, 0);
        clip.onSizeChanged(100, 100, 0, 0);
        clip.setCornerRadius(30);
        Bitmap frame = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        clip.beforeDraw(canvas);
        view.draw(canvas);
        clip.afterDraw(canvas);
        assertEquals(Color.TRANSPARENT, frame.getPixel(1, 1));
        assertEquals(Color.RED, frame.getPixel(50, 50));
    }

    @Test
    public void tipPopupShowsOverAViewAtTheLeftEdge() {
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        View tab = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(200, 100);
        params.topMargin = 500;
        parent.addView(tab, params);
        idle(0);

        new TipPopup(activity, false).setTipText("New").showAtView(tab);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void bouncingLayoutStartsAtTheRightEdgeFollowsThePageLifecycleAndStopsWhenDetached() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity page = controller.get();
        FrameLayout parent = new FrameLayout(page);
        page.setContentView(parent);
        BouncingLayout floating = new BouncingLayout(page);
        parent.addView(floating, new FrameLayout.LayoutParams(100, 100));
        parent.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 1000, 2000);
        floating.bindLifecycle(page.getLifecycle());
        floating.setMovingRange(new Rect(0, 0, 1000, 2000));

        floating.startFloating(false);
        assertEquals(900f, floating.getX(), 0.5f);
        assertTrue(floating.isAnimating());
        controller.pause();
        assertFalse(floating.isAnimating());
        controller.resume();
        assertTrue(floating.isAnimating());
        parent.removeView(floating);
        assertFalse(floating.isAnimating());
    }
}
