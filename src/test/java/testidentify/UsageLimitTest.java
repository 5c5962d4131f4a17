package testidentify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.tencent.mmkv.MMKV;

import java.time.Duration;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.identify.UsageLimiter;
import app.identify.album.OcrIdentifyActivity;
import app.identify.album.OcrResultActivity;
import app.identify.dialog2.AdCommonTipDialog;
import app.ui.model.convert.PicBean;
import photo.PhotoManager;
import app.identify.dialog3.AwardSuccessDialog;
import app.identify.dialog3.CommonItemDialog;
import app.identify.dialog3.ItemInfoDialog;
import app.identify.dialog3.RareItemDialog;
import app.model.search.GeneralDataBean;
import vch.qfq.raise_chickens.R;
import app.identify.VipStatusManager;
import testads.AdTestSupport;

/** An unpaid user is asked for an ad on every third use; the VIP check answers unpaid; the treasure-box finds. */
@RunWith(RobolectricTestRunner.class)
public class UsageLimitTest {

    @Test
    public void everyThirdUseIsGatedForAnUnpaidUser() throws Exception {
        Steps.prepare();
        // uses are counted only with the reward gates on (ft = 1)
        AdTestSupport.rewardsOn("none");
        try {
            Boolean[] vip = new Boolean[1];
            VipStatusManager.getInstance().fetchUserDetail(value -> vip[0] = value);
            Steps.waitFor(() -> vip[0] != null);
            assertFalse(vip[0]);
            assertFalse(VipStatusManager.getInstance().isVipValid());

            List<Boolean> free = new ArrayList<>();
            for (int use = 0; use < 5; use++) {
                free.add(UsageLimiter.getShared().checkAndCountUsage("qr_code_number_of_use", "QR_CODE_IS_FIRST_PERMANENT_UNLOCK"));
            }
            assertEquals(List.of(false, true, true, false, true), free);
            assertFalse(UsageLimiter.getShared().checkAndCountUsage("", "QR_CODE_IS_FIRST_PERMANENT_UNLOCK"));
        } finally {
            AdTestSupport.clear();
        }
    }

    @Test
    public void aRareFindIsShownWithItsDetailsAndTheAwardInYuan() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        GeneralDataBean find = new GeneralDataBean();
        find.setKeyword("golden egg");
        find.setCuriousIndex(0.856);
        boolean[] accepted = new boolean[1];
        RareItemDialog rare = new RareItemDialog();
        rare.setListener(() -> accepted[0] = true);
        rare.showWithItem(host.getSupportFragmentManager(), "rare", find);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("golden egg", ((TextView) rare.getView().findViewById(R.id.tv_name)).getText().toString());
        assertEquals(85, ((ProgressBar) rare.getView().findViewById(R.id.pb_rare_index)).getProgress());
        rare.getView().findViewById(R.id.cl_item_info).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment info = rare.getChildFragmentManager().findFragmentByTag("itemInfo");
        assertEquals("golden egg", ((TextView) info.getView().findViewById(R.id.tv_name)).getText().toString());
        rare.getView().findViewById(R.id.tv_accept).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(accepted[0]);
        assertFalse(rare.isAdded());

        List<String> shown = new ArrayList<>();
        int[] closed = new int[1];
        for (long money : new long[]{12345, 15000}) {
            AwardSuccessDialog award = new AwardSuccessDialog();
            award.setListener(() -> closed[0]++);
            award.showWithMoney(host.getSupportFragmentManager(), "award", money);
            shadowOf(Looper.getMainLooper()).idle();
            shown.add(((TextView) award.getView().findViewById(R.id.tv_money)).getText().toString());
            award.getView().findViewById(R.id.iv_close).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("1.23", "1.50"), shown);
        assertEquals(2, closed[0]);
    }

    @Test
    public void findsShownBeforeTheirScreenStartsKeepTheirName() {
        org.robolectric.android.controller.ActivityController<AppCompatActivity> host =
                Robolectric.buildActivity(AppCompatActivity.class).create();
        host.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        GeneralDataBean find = new GeneralDataBean();
        find.setKeyword("brown egg");
        CommonItemDialog common = new CommonItemDialog();
        common.showItem(host.get().getSupportFragmentManager(), "common", find);
        ItemInfoDialog info = new ItemInfoDialog();
        info.showItem(host.get().getSupportFragmentManager(), "itemInfo", find);
        host.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("brown egg", ((TextView) common.getView().findViewById(R.id.tv_name)).getText().toString());
        assertEquals("brown egg", ((TextView) info.getView().findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void theThirdReadingWaitsForTheRewardVideoOrIsPutOff() throws Exception {
        Steps.prepare();
        AdTestSupport.rewardsOn("none");
        try {
            PhotoManager.getInstance().clear();
            PhotoManager.getInstance().getPhotos().add(new PicBean(Steps.picture("gate.png", 70, 50).getAbsolutePath(), true));
            for (boolean watch : new boolean[]{false, true}) {
                MMKV.defaultMMKV().encode("ocr_number_of_use", 3);
                OcrIdentifyActivity screen = Robolectric.buildActivity(OcrIdentifyActivity.class,
                        new Intent().putExtra("isFromDailyTool", true)).setup().get();
                screen.findViewById(R.id.tv_operation).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                Fragment tip = screen.getSupportFragmentManager().getFragments().stream()
                        .filter(f -> f instanceof AdCommonTipDialog).findFirst().get();
                if (watch) {
                    // the countdown runs out into the reward video, then the reading goes on
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
                    assertEquals(OcrResultActivity.class.getName(),
                            Steps.waitForStart(OcrResultActivity.class).getComponent().getClassName());
                } else {
                    tip.getView().findViewById(R.id.tv_think_again).performClick();
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
                    assertFalse(tip.isAdded());
                    assertEquals(null, shadowOf(Steps.app()).getNextStartedActivity());
                }
            }
        } finally {
            AdTestSupport.clear();
        }
    }
}
