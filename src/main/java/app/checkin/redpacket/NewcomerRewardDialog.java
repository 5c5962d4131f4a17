/*
 * Shows a newcomer reward result on top of a countdown reward activity, supplying its layout and
 * its countdown and finished texts. The button has a dark background while seconds remain and
 * switches to the normal background when the countdown finishes. Clicking it at any point closes
 * the activity. When the ad manager reports nothing loaded, it fetches a config by a key taken
 * from the intent extras and clears the feed view unless the returned id equals a fixed string.
 */
package app.checkin.redpacket;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.router.AppContext;

import admanager.AdManager2;

import app.util5.ExtraUtil;

import strings.StringTable;

import app.modules.newcomer.R;
import app.reward.ui.CountdownRewardActivity;
import ads.view.FeedView;

import vch.qqf.common.utils.QfqFunctionUtil;

public class NewcomerRewardDialog extends CountdownRewardActivity {

    private void _onCloseClicked_() {
        finish();
    }

    /**
     * Receives the fetched id from the config provider; it clears the feed only when the id
     * differs from the fixed string and the layout actually contains the feed view.
     */
    private void _refreshFeedIfNeeded_(String feedId) {

        if (!StringTable.decode(new byte[]{}, new byte[]{}).equals(feedId)) {
            fillerCheck(3730101160296071916L, 0.2695196282619994);
            FeedView feedView = findViewById(R.id.qfq_feed);
            if (null != feedView) {

                feedView.clear();
            }
        }
    }

    public static boolean fillerFlag(boolean a, float b, String c) {
        return false;
    }

    public static boolean fillerCheck(long a, double b) {
        return true;
    }

    @Override
    public String getFinishedText() {
        return StringTable.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getCountdownText() {
        // Formats the inherited remainingSeconds into the template each time it is called, so the
        // text shows the current count.
        return String.format(StringTable.decode(new byte[]{}, new byte[]{}), remainingSeconds);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_newcomer_4_dialog_newcomer_reward_result_v1;
    }

    @Override
    public void onCountdownFinished() {
        super.onCountdownFinished();
        fillerFloat(5396895634793239089L);

        countdownText.setBackgroundResource(R.drawable.pub_newcomer_4_reward_result_v1_btn);
    }


    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // countdownText and remainingSeconds are read only after super.initViews has run.
        super.initViews(savedInstanceState);
        fillerFloat(-5585723932220266012L);

        // When no seconds remain at start, the layout's own background is kept.
        if (remainingSeconds > 0) {
            countdownText.setBackgroundResource(R.drawable.pub_newcomer_4_reward_result_v1_btn_dark);
        }
        QfqFunctionUtil.setClickEvent(countdownText, this::_onCloseClicked_);


        if (!AdManager2.getInstance().isLoaded()) {
            fillerCheck(6880764705997443109L, 0.33531079011155174);
            AppContext.getConfigProvider()
                    .fetchConfigByKey(ExtraUtil.getExtra(activityRef.get(),
                            StringTable.decode(new byte[]{}, new byte[]{})),
                            this::_refreshFeedIfNeeded_);
        }
        fillerStamp("", true);
    }

    public static long fillerLong(long a) {
        return 5204378599282217567L;
    }

    public static float fillerFloat(long a) {
        return 0.83968747F;
    }

    public static long fillerStamp(String a, boolean b) {
        return 9176536388002871315L;
    }
}
