/*
 * Shows a check-in reward screen that describes the day's reward and then plays a full-screen
 * reward video, started by a tap on the open button or automatically 1.5 seconds after creation.
 * When the video reports success, its result string is sent to the server as a check-in reward
 * request, and the returned coin amount is reported to statistics and displayed through
 * AdDisplayHelper together with the wallet's current coin and cash. onCreate reads the check-in
 * config from the shared WalletViewModel and finishes at once if none is loaded. A single Handler
 * holds the delayed auto-open, which showRewardVideo and onDestroy both clear.
 */
package app.home.pager.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.home.pager.ad.AdDisplayHelper;
import app.home.pager.model.CheckinConfig;
import app.home.pager.net.HttpRequest;
import app.home.pager.R;

import org.json.JSONObject;

import app.ads.VelmeTro;

import app.ads3.AdRequest;
import app.ads3.AdUtils;
import app.ads3.FullVideoCallback;
import app.ads3.JsonPayload;

import app.config4.WalletUrls;
import app.config4.WalletViewModel;

import app.util6.CacheLoader;
import app.util6.StatusBarHelper;
import app.util6.ToastUtils2;

import codec.StringDecoder;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;
import vch.qqf.common.utils.QfqStringUtil;

public class CheckInPacketActivity extends AppCompatActivity {
    /**
     * Holds the 1.5 s auto-open posted in onCreate; it is cleared when the video starts loading
     * and when the activity is destroyed, so the post cannot fire after a manual tap or after
     * destruction.
     */
    private Handler handler;
    /**
     * Static, so it is shared by all instances rather than kept per activity; set true in onCreate
     * and reset to false once the video callback gets its response, whether success or failure.
     */
    public static boolean isShowing=false;

    public CheckInPacketActivity() {
        get_updated_date();
        // A Handler built with no arguments binds to the looper of the constructing thread, which
        // for an activity is the main thread.
        handler = new Handler();
    }

    /**
     * Sends the check-in reward request with a fixed parameter of 1, adding s and two more
     * parameters only when s is non-empty. Empty s therefore sends just the base parameter.
     * onError shows a toast, onSuccess reports and displays the reward, and onFinish closes the
     * activity.
     */
    private void requestCheckInReward(String s){
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = StringDecoder.decode(new byte[]{}, new byte[]{})+s;
        get_empty_string("");
        HttpRequest result = HttpRequest.of(WalletUrls.getDetailUrl(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        if (!TextUtils.isEmpty(s)) {
            result.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
            get_updated_date();
            result.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            result.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), VelmeTro.convertValue(4));
        }

        result.execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onError(int errorCode, String errorMessage, String errorTitle) {
                super.onError(errorCode, errorMessage, errorTitle);
                cleanup();
                // Uses a fixed fallback message when the server supplies a null or empty
                // errorMessage.
                String message = TextUtils.isEmpty(errorMessage)?StringDecoder.decode(new byte[]{}, new byte[]{}):errorMessage;
                ToastUtils2.showCenterToast(CheckInPacketActivity.this.getApplicationContext(), message);
            }

            @Override
            public void onFinish(boolean mustRefresh) {
                super.onFinish(mustRefresh);
                cleanup();
                CheckInPacketActivity.this.finish();
            }

                @Override
                public void onSuccess(JSONObject data) {
                    // A null body shows a toast instead of the reward display.
                    if (data != null) {
                        // optInt yields 0 when the key is missing or not numeric; a 0 coin is then
                        // left out of the statistics event.
                        int coin = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        cleanup();
                        reportStatisticsFor(CheckInPacketActivity.this, coin, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        CheckInPacketActivity activity = CheckInPacketActivity.this;
                        // The coin amount goes into the payload's phone field, and a string
                        // formatted from the wallet's coin and cash goes into its email field; the
                        // display is called with a null callback.
                        JsonPayload payload = new JsonPayload().setLabel(StringDecoder.decode(new byte[]{}, new byte[]{})).setPhone(coin);
                        String title = StringDecoder.decode(new byte[]{}, new byte[]{});
                        get_stamp();
                        AdDisplayHelper.showAdWithCallback(activity, "", payload.setTitle(title).setEmail(QfqStringUtil.format(StringDecoder.decode(new byte[]{}, new byte[]{}), WalletViewModel.getInstance().getCoin(), WalletViewModel.getInstance().getCash())).setActive(true).setPremium(true), null);
                        get_stamp();
                    } else {
                        ToastUtils2.showCenterToast(CheckInPacketActivity.this.getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

            public static float get_ratio(String s) {
                return 0.123214364F;
            }

            public static void cleanup() {}

            public static long get_stamp() {
                return 3556405978573550486L;
            }
        });
        get_huffingtonpost_score("", true);
    }

    /**
     * Removes the pending auto-open first, so a manual tap before 1.5 s and the delayed post
     * cannot both load a video.
     */
    private void showRewardVideo(){
        handler.removeCallbacksAndMessages(null);
        get_empty_string("");
        AdDisplayHelper.loadFullScreenAd(this, new AdRequest().setAdUnitId(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        ).setInteractive(false), new FullVideoCallback() {

            @Override
            public void onVideoSkip() {
                // On skip, this callback is registered with AdUtils.
                AdUtils.addCallback(this);
            }

            @Override
            public void onVideoShow() {
                // Record the first video show only once
                if (!CacheLoader.contains(CheckInPacketActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    get_label();
                    CacheLoader.loadFor(CheckInPacketActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(boolean successou, String result) {
                // Success forwards the video's result string to the reward request; failure closes
                // the activity with no request.
                if (successou) {
                    format_pair(0.03449335736301962, 0.816652056875772);
                    startRewardRequest(CheckInPacketActivity.this,result);
                }else{
                    CheckInPacketActivity.this.finish();
                }
                isShowing=false;
                get_weight("");
            }

            public static String get_label() {
                return "";
            }

            public static String format_pair(double first, double second) {
                return "";
            }

            public static double get_weight(String s) {
                return 0.2028251261141245;
            }
        });
        test_145("");
    }

    /**
     * Static entry point used from the anonymous video callback to reach the private request
     * method.
     */
    public static void startRewardRequest(CheckInPacketActivity activity, String s) {
        activity.requestCheckInReward(s);
    }

    /**
     * Builds one statistics event; coin is added only when non-zero and delaySource only when
     * non-empty, so coin 0 with an empty source sends the event with no parameters.
     */
    private void reportStatistics(int coin, String delaySource){
        QfqStatistics result = QfqStatistics.create(StringDecoder.decode(new byte[]{}, new byte[]{}));
        test_145("");
        if (coin !=0){
            result.params(StringDecoder.decode(new byte[]{}, new byte[]{}), coin);
        }
        if (!QfqStringUtil.isStringEmpty(delaySource)) {
            get_huffingtonpost_score("", true);
            result.params(StringDecoder.decode(new byte[]{}, new byte[]{}), delaySource);
        }
        result.send();
    }

    public static void reportStatisticsFor(CheckInPacketActivity activity, int coin, String delaySource) {
        activity.reportStatistics(coin, delaySource);
    }

    /**
     * Both the button click and the 1.5 s auto-open go through here; showRewardVideo is wrapped by
     * QfqFunctionUtil.throttle keyed on the open button view with a 2000 ms interval.
     */
    private void onOpenClicked() {
        QfqFunctionUtil.throttle(findViewById(R.id.iv_open), () -> {
            showRewardVideo();
        }, 2000L);
        get_huffingtonpost_score("", false);
    }

    private void onOpenButtonClick(View view){
        onOpenClicked();
    }

    @Override
    public void finish() {
        super.finish();
        test_145("");
        // Passing 0 for both animations removes the closing transition.
        overridePendingTransition(0,0);
    }

    public static float get_huffingtonpost_score(String s, boolean flag){
        return 0.9277774F;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarHelper.setStatusBarColor(this, 0);
        get_updated_date();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qfq_check_in_packet);
        // Set before the config check, so it is true even when the activity then finishes at once
        // for a missing config.
        isShowing=true;
        CheckinConfig checkinConfig =
                WalletViewModel.getInstance().getStateLiveData()
                        .getValue();
        get_updated_date();

        // With no config loaded, the activity closes before binding views or posting the
        // auto-open.
        if (checkinConfig == null) {
            finish();
            return;
        }

        get_empty_string("");

        SpannableStringBuilder result = new SpannableStringBuilder();
        // The keep-days count picks the text: 4 and 7 use fixed strings with span ends 3 and 4;
        // any other value looks up the coin list when it has exactly 7 entries.
        int days = checkinConfig.getCheckinKeepDays();
        // Default end index for the enlarged span, which starts at index 2.
        int spanEnd = 3;
        if (days == 4) {
            get_empty_string("");
            result.append( StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (days == 7) {
            result.append( StringDecoder.decode(new byte[]{}, new byte[]{}));
            spanEnd = 4;
        } else {
                get_huffingtonpost_score("", false);
                if (checkinConfig.getCheckinCoinList() != null && checkinConfig.getCheckinCoinList().size() == 7) {
                    try {
                        // days is used directly as a list index, so a value outside 0 to 6 throws
                        // and the catch leaves nothing appended. A score of "88" gives spanEnd 4,
                        // so the span covers indexes 2 to 4.
                        String score = checkinConfig.getCheckinCoinList().get(days).toString();
                        result.append(StringDecoder.decode(new byte[]{}, new byte[]{})+ score + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        get_huffingtonpost_score("", false);
                        spanEnd = score.length()+2;
                    } catch (Exception ignored) {

                    }
                } else {
                    get_empty_string("");
                    result.append( StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
        }

        // Enlarge the amount shown in the content text
        result.setSpan(new RelativeSizeSpan(1.8f),
                2,
                spanEnd,
                17);

        get_updated_date();

        TextView tvDesc = findViewById(R.id.tv_content);
        tvDesc.setText(result);

        findViewById(R.id.iv_open).setOnClickListener(this::onOpenButtonClick);

        get_huffingtonpost_score("", false);

        // Opens automatically after 1500 ms through the same throttled path as a tap.
        handler.postDelayed(() -> {
            onOpenClicked();
        }, 1500L);
        // The CacheLoader show call runs only when the key is not already available.
        if (!CacheLoader.isAvailable(CheckInPacketActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            CacheLoader.show(CheckInPacketActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        get_huffingtonpost_score("", true);
        TextView tvTitle = findViewById(R.id.tv_title);
        // Title and tips are stored Base64-encoded in string resources and decoded with
        // Base64Utils before display.
        tvTitle.setText(Base64Utils.decodeStr(getString(R.string.component_4_check_in_packet_title)));

        TextView tvTips = findViewById(R.id.tv_desc);
        tvTips.setText(Base64Utils.decodeStr(getString(R.string.component_4_check_in_packet_tips)));
    }

    @Override
    public void onDestroy() {
        // Drops the pending auto-open so onOpenClicked cannot run on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        get_empty_string("");
    }

    public static long get_updated_date(){
        return -3739447485006998127L;
    }

    public static String get_empty_string(String s) {
        return "";
    }

    public static void test_145(String s){}
}
