package testads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.mmkv.MMKV;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import ads.feed.view.BannerAdView;

import app.ads.popup.PopupAdView;
import cn.evrizo.raise_chicken_lib.activity_dialog.ExtraRPAccountActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.FeedSuccessActivityDialog;
import server.AppServer;
import vch.qfq.raise_chicken_lib.R;

/** The ad views the screens place load their configured ad into themselves. */
@RunWith(RobolectricTestRunner.class)
public class AdViewsTest {

    @After
    public void tearDown() {
        AdTestSupport.clear();
    }

    /** The feed-success screen's FeedAdView asks for its code's popup (type 0) position and shows the ad in itself. */
    @Test
    public void feedAdViewOfTheFeedSuccessScreenShowsItsConfiguredAd() {
        AdTestSupport.rewardsOn("chicken_npfeeding_feed", 0);
        MMKV.defaultMMKV().encode("FIRST_LOAD_FEED_SUCCESS_AD", true);
        FeedSuccessActivityDialog screen = Robolectric.buildActivity(FeedSuccessActivityDialog.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup adView = screen.findViewById(R.id.ad_feed_view);
        assertTrue(adView.getChildCount() > 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_close).getVisibility());
    }

    /** The answer-after screen's native feed view hides itself when no feed position is configured, and shows one that is. */
    @Test
    public void nativeFeedAdViewHidesWithoutAPositionAndShowsAConfiguredOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExtraRPAccountActivityDialog.class)
                .putExtra("missionType", 2);
        AdTestSupport.rewardsOn("chicken_ansafter_nativefeed", 4);
        ExtraRPAccountActivityDialog none = Robolectric.buildActivity(ExtraRPAccountActivityDialog.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, none.findViewById(R.id.native_feed_ad).getVisibility());

        AdTestSupport.rewardsOn("chicken_ansafter_nativefeed", 0);
        ExtraRPAccountActivityDialog shown = Robolectric.buildActivity(ExtraRPAccountActivityDialog.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View nativeAd = shown.findViewById(R.id.native_feed_ad);
        assertEquals(View.VISIBLE, nativeAd.getVisibility());
    }

    /** A popup ad view made for a code with no stored ad hides itself and stays empty. */
    @Test
    public void popupAdViewWithoutAStoredAdHidesItself() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PopupAdView popup = new PopupAdView(activity, null, "chicken_popup", false);
        assertEquals(View.GONE, popup.getVisibility());
        assertEquals(0, popup.getChildCount());
    }

    /** A popup ad view made for a stored ad while the server has switched ads off hides itself. */
    @Test
    public void popupAdViewWithAdsSwitchedOffHidesItself() {
        AppServer.adFields.put("off", 1);
        AdTestSupport.configure("chicken_popup", 0);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PopupAdView popup = new PopupAdView(activity, null, "chicken_popup", false);
        assertEquals(View.GONE, popup.getVisibility());
    }

    /** A banner taken off its screen, which lives on, loads no more ads into itself when the screen resumes (it kept watching the screen). */
    @Test
    public void bannerAdViewTakenOffItsScreenLoadsNoMoreOnResume() {
        AdTestSupport.configure("banner", 2);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(app.home.pager.R.attr.qfq_banner_ad_code, "banner").build();
        BannerAdView banner = new BannerAdView(controller.get(), attrs);
        controller.get().setContentView(banner);
        banner.loadIfVisible();
        shadowOf(Looper.getMainLooper()).idle();
        View ad = banner.getChildAt(0);
        assertNotNull(ad);

        ((ViewGroup) banner.getParent()).removeView(banner);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertSame(ad, banner.getChildAt(0));
    }

    /** The newcomer reward screen's native feed view inflates the ad layout its layout names (none named: it crashed). */
    @Test
    public void newcomerRewardScreenNativeFeedViewHoldsItsAdLayout() {
        app.checkin.NewcomerRewardActivity screen =
                Robolectric.buildActivity(app.checkin.NewcomerRewardActivity.class).setup().get();
        ViewGroup nativeFeed = screen.findViewById(app.module.newcomer.R.id.qfq_native_feed);
        assertNotNull(nativeFeed.findViewWithTag(screen.getString(R.string.qfq_tag_gm_native_mainImage)));
    }

    /** A native feed view built in code, with no layout named, holds the feed ad layout (its layout id was 0: it crashed). */
    @Test
    public void nativeFeedAdViewBuiltInCodeHoldsTheAdLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ads.feed.view.NativeFeedAdView nativeFeed = new ads.feed.view.NativeFeedAdView(activity);
        assertNotNull(nativeFeed.findViewWithTag(activity.getString(R.string.qfq_tag_gm_native_mainImage)));
        ads.view.NativeFeedAdView newcomerFeed = new ads.view.NativeFeedAdView(activity);
        assertNotNull(newcomerFeed.findViewWithTag(activity.getString(R.string.qfq_tag_gm_native_mainImage)));
    }
}
