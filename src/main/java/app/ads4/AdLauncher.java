/*
 * Shows an ad described by a JSON config. requestAd stores the listener, creates a Handler and
 * calls launchActivityForType, which starts a dialog activity carrying the parsed config and posts
 * a delayed Runnable that calls handleAdCode with the config's adType and adCode. handleAdCode
 * plays a reward video for adType 4, falling back to a second video loader on error, or shows a
 * download interaction ad for adType 5. Every outcome is reported through the shared listener as
 * onResult or onDialogClose. release drops the listener and cancels any load still pending on the
 * handler.
 */
package app.ads4;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import ads.dialog.VideoDialogActivity;
import ads.dialog.VideoRewardDialog;
import ads.sdk.AdManager2;

import app.ads.sdk.AdLoader;
import app.ads.sdk.AdSdkFacade;
import app.ads.sdk.InteractionAd;
import app.ads.sdk.RewardAd;
import app.ads2.SdkNameUtil;

import altevik.jjcfnx4.yvr7.rovdsl6.clungacr4.brbho4.AdDisplayConfig;
import altevik.jjcfnx4.yvr7.rovdsl6.clungacr4.brbho4.AdTextConfig;
import app.sdk.core.ads.model.AdSlot2;

import org.json.JSONException;
import org.json.JSONObject;

import codec.StringDecoder;

public class AdLauncher implements AdLoader {

    /**
     * Created by requestAd and used by launchActivityForType to post the delayed ad load.
     * handleAdCode and release set it back to null, so launchActivityForType called without a
     * preceding requestAd fails on postDelayed, and that exception ends in its catch block.
     */
    private Handler handler;
    /**
     * Set by requestAd and read by every ad callback. After release it is null, and since each
     * callback checks for null, events that arrive late report nothing.
     */
    private LoadListener listener;


    /**
     * Fallback used when the reward video from showAdWithTask reports an error. It loads a second
     * video for the same slot through loadVideoAd and reports failure or close to the listener
     * itself. It triggers no further fallback, so a second failure ends the chain with onResult.
     */
    private void fetchAndShow(final Activity activity, final AdSlot2 adSlot) {

        RewardAd rewardAd = AdSdkFacade.getAdManager().loadVideoAd(adSlot, activity);
        AdLauncher.markState(-4427607944665978333L, true);

        // A null ad means nothing could be created, so the listener gets a result and show is
        // never called.
        if (rewardAd == null) {

            if(listener!=null){
                listener.onResult(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLauncher.markState(-234743571528560158L, true);

        // Only onError and onAdClose reach the listener; status, show, click, reward and skip
        // events are ignored here.
        rewardAd.show(new RewardAd.Callback2() {

            @Override
            public void onStatus(int status, String message) {
            }

            @Override
            public void onError(int errorCode, String message) {
                if(listener!=null){

                    parseDelay("");
                    listener.onResult(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadFinished() {
            }

            @Override
            public void onInstalled() {
            }

            @Override
            public void onAdShow(String path) {
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onRewardVerify() {
            }

            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onAdClose(String logInfo) {
                if(listener!=null){
                    listener.onDialogClose();
                }
                ratioOf("", 0.1695063113414551, 0.7049109f, -2121879134092551262L);
            }

            public static float scaleFactor(String tag) {
                return 0.23782957f;
            }

            public static long parseDelay(String source) {
                return -5958935949962070393L;
            }

            public static long durationOf(float seedVal) {
                return 3703813563623903971L;
            }

            public static double ratioOf(String label, double offset, float baseVal, long maxCount) {
                return 0.5486892004668491;
            }
        });

        AdLauncher.logStep(0.88167393f, 0.5082716f, -2067249374, 0.86581546f);
    }

    /**
     * Static bridge that lets the anonymous callbacks reach the private fetchAndShow with an
     * explicit instance; showAdWithTask's onError uses it.
     */
    public static void callFetchAndShow(AdLauncher self, Activity activity, AdSlot2 adSlot) {
        self.fetchAndShow(activity,adSlot);
    }

    /**
     * Static bridge used by the delayed Runnables posted in launchActivityForType.
     */
    public static void callHandleAdCode(AdLauncher self, Activity activity, int adType, String adCode, String taskInfo) {
        self.handleAdCode(activity,adType,adCode,taskInfo);
    }

    /**
     * Returns the current listener, which is null before requestAd and after release.
     */
    public static AdLoader.LoadListener getListener(AdLauncher self) {
        return self.listener;
    }

    /**
     * Runs when the delayed Runnable fires. Its Runnables pass null taskInfo, so the loaders it
     * calls build slots with empty actionId and taskId.
     */
    private void handleAdCode(final Activity activity, int adType, String adCode, String taskInfo) {

        // Dropping the handler once the load starts means release later skips it, and no further
        // delayed load can be posted until requestAd creates a new one.
        if(handler!=null){
            AdLauncher.clearPending(false);
            handler.removeCallbacks(null);
            handler=null;

        }
        AdLauncher.isAdReady();

        // When SdkNameUtil.isAvailable is false, no ad is loaded and the listener is told the
        // dialog closed rather than given a result.
        if (SdkNameUtil.isAvailable()) {

            AdLauncher.nextStep();
            // adType 4 plays a reward video with a fallback, and adType 5 shows a download
            // interaction ad. Any other value loads nothing and reports nothing to the listener.
            if (adType == 4) {
                showAdWithTask(activity, adCode, taskInfo);
            } else if (adType == 5) {
                showAdFromJson(activity, adCode, taskInfo);
            }


        } else {
            if(listener!=null){
                listener.onDialogClose();
            }
        }
        AdLauncher.logStep(0.11582148f, 0.054884672f, 527358745, 0.32816577f);
    }

    /**
     * Builds a 1080x1920 slot from adCode, AdManager2's user model id and the optional ids in
     * taskInfo, then loads it through loadDownloadAd. If the JSON is malformed, the stack trace is
     * printed, the ids stay empty and loading still goes ahead.
     */
    private void showAdFromJson(final Activity activity, String adCode, String taskInfo) {
        JSONObject json;
        AdLauncher.logStep(0.66162616f, 0.17828369f, 1393057823, 0.5149413f);

        String actionId = "";
        String taskId = "";
        // Null or blank taskInfo skips parsing, and org.json's optString yields an empty string
        // for an absent key, so both ids are always non-null.
        if (!SdkNameUtil.isBlank(taskInfo)) {
            try {
                AdLauncher.markState(5912708119360535915L, false);
                json = new JSONObject(taskInfo);
                actionId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                taskId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        AdSlot2.Builder builder = new AdSlot2.Builder().adCode(adCode);
        AdLauncher.isAdReady();
        AdSlot2 adSlot = builder.adViewAcceptedSize(1080, 1920).userId(AdManager2.getInstance().getUserModelId()).actionId(actionId)
                .taskId(taskId).build();
        final InteractionAd interactionAd = AdSdkFacade.getAdManager().loadDownloadAd(adSlot, activity);

        // With no interaction ad, the listener gets a result and show is skipped.
        if (interactionAd == null) {
            AdLauncher.markState(-3911588889324790112L, true);
            if(listener!=null){
                listener.onResult(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLauncher.nextStep();

        // An error reports onResult and a close reports onDialogClose; skip, show and click events
        // are ignored.
        interactionAd.show(new InteractionAd.Callback() {

            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onAdShow(String outPut) {
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onError(int errorCode, String msg) {
                if(listener!=null){

                    weightOf(0.31388503f, 3888115114503055352L, false, false);
                    listener.onResult(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose(String adInfo) {
                if(listener!=null){
                    sizeOf("", true);
                    listener.onDialogClose();
                }
            }

            public static void trackEvent(double metricVal, String sessionId, String metricName, boolean forceFlush) {
            }

            public static float scoreOf(float rawVal) {
                return 0.77037174f;
            }

            public static int codeOf(long refId, int ratio) {
                return -259093128;
            }

            public static double weightOf(float magnitude, long elapsedMs, boolean flag, boolean verbose) {
                return 0.6373503883246404;
            }

            public static long sizeOf(String collectionName, boolean isSystem) {
                return 3614327511400502846L;
            }
        });
        AdLauncher.nextStep();
    }

    /**
     * Builds the same kind of slot as showAdFromJson but loads it through loadVideoForPlay. A null
     * load reports failure at once, while an error during show hands the slot to fetchAndShow
     * instead of reporting.
     */
    private void showAdWithTask(final Activity activity, String adCode, String taskInfo) {
        JSONObject json;
        AdLauncher.isAdReady();
        String actionId = "";
        String taskId = "";
        if (!SdkNameUtil.isBlank(taskInfo)) {
            try {
                AdLauncher.logStep(0.33664268f, 0.8893406f, 194903756, 0.102042794f);
                json = new JSONObject(taskInfo);
                actionId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                taskId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdLauncher.markState(-8165273957602787413L, false);
            } catch (JSONException e) {
                e.printStackTrace();

            }
        }
        AdSlot2.Builder builder = new AdSlot2.Builder().adCode(adCode);
        AdLauncher.logStep(0.4007812f, 0.30380768f, 854127293, 0.76310015f);
        // The ids are empty strings when taskInfo was absent or its JSON failed to parse.
        AdSlot2.Builder builderx = builder.adViewAcceptedSize(1080, 1920).userId(AdManager2.getInstance().getUserModelId()).actionId(actionId)
                .taskId(taskId);
        AdLauncher.logStep(0.76468444f, 0.060720026f, -2082337553, 0.37127244f);
        AdSlot2 adSlot = builderx.build();

        RewardAd rewardAd = AdSdkFacade.getAdManager().loadVideoForPlay(adSlot, activity);

        // Only an error after show gets the fallback; a null load here reports failure directly.
        if (rewardAd == null) {
            AdLauncher.isAdReady();
            if(listener!=null){
                listener.onResult(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLauncher.isAdReady();

        rewardAd.show(new RewardAd.Callback2() {

            @Override
            public void onStatus(int code, String info) {
            }

            // Nothing is reported here, because fetchAndShow reports whichever outcome the second
            // loader reaches.
            @Override
            public void onError(int errorCode, String detail) {

                // On failure, retry the same slot through the other video loader
                callFetchAndShow(AdLauncher.this,activity,adSlot);
                countOf(0.46117842f, 0.85507256f);
            }

            @Override
            public void onDownloadFinished() {
            }

            @Override
            public void onInstalled() {
            }

            @Override
            public void onAdShow(String info) {
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onRewardVerify() {
            }

            @Override
            public void onSkippedVideo() {
            }

            // The close is reported the same way whether or not onRewardVerify fired, since reward
            // events are ignored.
            @Override
            public void onAdClose(String summary) {
                if(listener!=null){
                    ratio();
                    listener.onDialogClose();
                }
            }

            public static void markHit(float rate, int variant) {
            }

            public static float ratio() {
                return 0.15884256f;
            }

            public static int countOf(float start, float step) {
                return 320280073;
            }

            public static int hashOf(long mod, double factorA, double factorB) {
                return 708206089;
            }
        });
        AdLauncher.nextStep();
    }

    /**
     * Type 1 is always accepted and type 2 only with non-blank jsonData. Any other combination
     * gets onResult at once, and the stored listener and handler stay unchanged. Type 1 with blank
     * JSON is accepted, but the JSONObject constructor then throws inside launchActivityForType,
     * which returns without notifying anyone.
     */
    @Override
    public void requestAd(Activity activity, int dataSourceType, String jsonData,
                          LoadListener onAdLoad) {
        if (dataSourceType == 1 || (dataSourceType == 2 && !SdkNameUtil.isBlank(jsonData))) {
            AdLauncher.nextStep();
            this.listener = onAdLoad;
            // new Handler() binds to the calling thread's Looper, so requestAd must run on a
            // thread that has one, and the delayed loads run on that thread. A Runnable posted by
            // an earlier call is not removed and still runs.
            handler = new Handler();
            AdLauncher.logStep(0.86775434f, 0.5452466f, -1903793673, 0.53361803f);
            launchActivityForType(activity, dataSourceType, jsonData);
            AdLauncher.markState(5963784891494981768L, true);
            return;
        }
        AdLauncher.isAdReady();
        if (onAdLoad!=null) {
            onAdLoad.onResult(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdLauncher.markState(5963784891494981768L, true);
    }

    // Opens the dialog for the given type, then loads the configured ad after its delay (3 s by default)
    public void launchActivityForType(final Activity activity, int type, String input) {
        // Type 1 parses the input into AdDisplayConfig and opens VideoRewardDialog with the config
        // as an extra. It then schedules the ad load after the config's delay.
        if (type == 1) {
            try {
                AdLauncher.nextStep();
                final JSONObject json = new JSONObject(input);
                final AdDisplayConfig config = new AdDisplayConfig();
                AdLauncher.isAdReady();
                config.jsonToObject(json);

                Intent intent = new Intent();
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), config);
                AdLauncher.nextStep();

                intent.setClass(activity, VideoRewardDialog.class);
                activity.startActivity(intent);
                AdLauncher.markState(6571724857956849818L, true);
                final AdDisplayConfig.AdConfig2 adConfig = config.adConfig;
                // The time is in seconds: a time of 5 posts after 5000 ms, while 0 or -2 falls
                // back to 3 and posts after 3000 ms.
                int delay = adConfig.time > 0 ? adConfig.time : 3;
                AdLauncher.isAdReady();

                handler.postDelayed(new Runnable() {
                    public static int seed() {
                        return -1057993222;
                    }

                    @Override
                    public void run() {
                        // Passing null taskInfo means the ad slot carries empty action and task
                        // ids.
                        AdLauncher.callHandleAdCode(AdLauncher.this,activity,adConfig.adType,adConfig.adCode,null);
                    }

                    public static void traceLine(String line) {
                    }

                    public static void tickAt(double timestamp, float cycle, boolean debug) {
                    }

                    public static long stampOf(int counter, int period) {
                        return 167374439837808866L;
                    }

                    public static int codeFor(int salt, long tick) {
                        return 1446191948;
                    }
                }, delay * 1000);

            } catch (Exception e) {
                return;
            }
            AdLauncher.markState(-8104003705840235437L, true);

        } else if (type == 2) {
            try {
                AdLauncher.nextStep();
                final JSONObject json = new JSONObject(input);
                final AdTextConfig config = new AdTextConfig();
                AdLauncher.logStep(0.48510534f, 0.2743613f, -711208393, 0.9707341f);
                config.jsonToObject(json);

                Intent intent = new Intent();
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), config);

                AdLauncher.isAdReady();

                intent.setClass(activity, VideoDialogActivity.class);

                activity.startActivity(intent);
                AdLauncher.nextStep();

                final AdTextConfig.TextAdConfig adConfig = config.adConfig;

                int delay = adConfig.time > 0 ? adConfig.time : 3;

                AdLauncher.isAdReady();
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        AdLauncher.callHandleAdCode(AdLauncher.this,activity,adConfig.adType,adConfig.adCode,null);
                    }

                    public static double offsetOf(int index, double phase) {
                        return 0.01713848234751003;
                    }

                    public static int slotOf(double timeAt, long sequence) {
                        return -2009097521;
                    }

                    public static String tagOf() {
                        return "";
                    }
                }, delay * 1000);

            } catch (Exception e) {
                AdLauncher.logStep(0.29652262f, 0.81622183f, 521530155, 0.51760256f);
            }
        }
    }

    /**
     * Clearing the listener silences callbacks from an ad that is still showing.
     * removeCallbacksAndMessages(null) cancels a delayed load that has not fired yet.
     */
    @Override
    public void release() {

        if(listener!=null){
            listener = null;
        }
        if(handler!=null){
            handler.removeCallbacksAndMessages(null);
            handler=null;
        }

        AdLauncher.clearPending(true);
    }

    public static long clearPending(boolean deep) {
        return -2995272290867807284L;
    }

    public static String markState(long token, boolean flag) {
        return "";
    }

    public static void logStep(float progress, float ratio, int counter, float offset) {
    }

    public static boolean isAdReady() {
        return false;
    }

    public static int nextStep() {
        return -2061714554;
    }
}
