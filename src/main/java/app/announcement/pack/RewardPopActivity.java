/*
 * Shows a reward popup driven by an AdInfo that arrives in the launching Intent, optionally with
 * an embedded ad. onCreate runs parseIntent, which builds the ad request and looks up the
 * placement, then findViews and bindData, which fill in the title, coin balance, reward amount and
 * the optional top, extra and close buttons. When the config's bounce ad has noCode 0, showAd
 * loads an ad into adContainer3 and keeps the extra button disabled until the ad shows or fails.
 * Clicks map to action strings passed to handleAction. The flags adShown, adClicked and loaded are
 * shared by the ad listener, onClick, delayedClick and onResume, and they decide which action the
 * close path runs.
 */
package app.announcement.pack;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.adsdk.app.R;
import altevik.jjcfnx4.yvr7.rovdsl6.clungacr4.brbho4.AdInfo;
import app.sdk.core.ads.model.AdSlot2;
import app.ads.popup.NumberTextView;
import ads.base.BaseAdActivity;

import span.IconSpan;

import codec.StringDecoder;

import app.ads2.ImageLoader;
import app.ads5.AdLoaderFactory;
import app.ads2.SdkNameUtil;
import app.ads2.DeviceInfoCollector;
import app.ads2.AdRepository;
import app.ads2.ActivityUtils2;

import app.ads.sdk.AdSdkFacade;
import app.ads.sdk.AdView;

public class RewardPopActivity extends BaseAdActivity implements View.OnClickListener {
    /**
     * Set to this in onCreate and used for the dp conversion of the description margin in
     * bindData.
     */
    private Context context;
    private LinearLayout mainLayout;
    private TextView titleView;
    private TextView rewardView;
    private NumberTextView descView;
    private RelativeLayout topLayout;
    private TextView multipleView;
    private TextView topView;
    /**
     * Holds the embedded bounce ad; bindData tags it with a BounceDelay before showAd fills it.
     */
    private RelativeLayout adContainer3;
    /**
     * Endless rotation of the light image, created in findViews, started by onAdReady, then
     * cancelled and nulled in onBeforeClose.
     */
    private ObjectAnimator lightAnimator;
    private TextView extraView;

    /**
     * setCompoundDrawables draws with the drawable's own bounds, so they are set first: left 0,
     * top 1dp, right and bottom 16dp. That gives an icon 16dp wide and 15dp tall, shifted down
     * 1dp, followed by 8dp of padding before the text.
     */
    private void addVideoIcon(TextView textView) {
        Drawable drawable = getResources().getDrawable(R.drawable.qfq_pack_video_white_icon);
        drawable.setBounds(0, ActivityUtils2.dp2px(getBaseContext(), 1.0f), ActivityUtils2.dp2px(getBaseContext(), 16.0f), ActivityUtils2.dp2px(getBaseContext(), 16.0f));

        textView.setCompoundDrawables(drawable, null, null, null);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setCompoundDrawablePadding(ActivityUtils2.dp2px(getBaseContext(), 8.0f));
    }

    @Override
    public void onAdDisplayed() {
        // Runs from the ad's onAdShow callback and moves all content 90dp down; at density 3 that
        // is 270px.
        mainLayout.setPadding(0, ActivityUtils2.dp2px(this, 90.0f), 0, 0);
    }

    private void parseIntent() {
        Intent intent = getIntent();
        // The AdInfo is read as a Serializable extra under a decoded key; without it the activity
        // finishes, and onCreate stops before any view lookup.
        this.adConfig = (AdInfo) intent.getSerializableExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.adConfig == null) {
            finish();
            return;
        }
        // A null or empty fromUrl leaves adCode as it was; otherwise adCode becomes
        // DeviceInfoCollector.toHexDigest of the URL.
        if (this.adConfig.fromUrl != null && !this.adConfig.fromUrl.equals("")) {
            this.adCode = DeviceInfoCollector.toHexDigest(this.adConfig.fromUrl);
        }
        AdSlot2.Builder builder = new AdSlot2.Builder();
        // The accepted ad width is the screen width minus 76dp, with height 0. On a 1080px screen
        // at density 3 that is 1080 - 228 = 852px.
        int width = ActivityUtils2.getScreenWidth(this) - ActivityUtils2.dp2px(this, 76.0f);
        AdSlot2.Builder adViewAcceptedSize = builder.adCode(this.adConfig.adCode).adViewAcceptedSize(width, 0);
        adRequest = adViewAcceptedSize.actionId(this.adConfig.actionId).taskId(this.adConfig.taskId).build();
        // With no placement or an empty ad id, a decoded action is dispatched and adType is left
        // unset. adConfig is still non-null, so onCreate goes on to build the views.
        adPlacement = AdRepository.getAdByCode(adRequest.getAdCode(), 0);
        if (adPlacement == null || SdkNameUtil.isEmpty(adPlacement.getAdId())) {
            handleAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // adType keeps its default unless the placement names a channel; onClick treats adType 0
        // differently from any other value.
        if (!SdkNameUtil.isEmpty(adPlacement.getChannel())) {
            adType = AdRepository.getAdType(this.adConfig.adCode, adPlacement.getChannel());
        }
    }

    /**
     * Empty here, yet it is called from onCreate and again at the end of showAd, so any code added
     * to it runs twice when an ad is shown.
     */
    @Override
    public void prepareView() {
    }

    private void loadIcon() {
        // With no icon URL the bundled coin image is used. A loader exception is only printed and
        // leaves whatever image the layout set.
        if (SdkNameUtil.isEmpty(this.adConfig.iconUrl)) {
            iconView.setImageDrawable(getDrawable(R.mipmap.qfq_pop_bcoin));
            return;
        }
        try {
            ImageLoader.loadImage(this, iconView, this.adConfig.iconUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindData() {
        loadIcon();
        // The balance line needs a session that has user info; without one it is hidden.
        if (AdSdkFacade.getAdSession() == null || AdSdkFacade.getAdSession().getUserInfo() == null) {
            rewardView.setVisibility(View.GONE);
        } else {
            IconSpan iconSpan = new IconSpan(this, R.mipmap.qfq_pop_scoin);
            // The text is a decoded prefix followed by the coin count. The icon span covers the
            // character at index 4, so the combined text must be at least five characters long or
            // setSpan throws.
            SpannableString spannableString = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdSdkFacade.getAdSession().getUserInfo().getCoin());
            spannableString.setSpan(iconSpan, 4, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            rewardView.setText(spannableString);
        }
        AdInfo.ExtraButton extraButton = this.adConfig.extraButton;
        // A configured extra button takes the balance line's place: rewardView is hidden even if
        // it was just filled in.
        if (extraButton == null || SdkNameUtil.isEmpty(extraButton.text)) {
            extraView.setVisibility(View.GONE);
        } else {
            this.rewardView.setVisibility(View.GONE);
            this.extraView.setVisibility(View.VISIBLE);
            this.extraView.setText(this.adConfig.extraButton.text);
            this.extraView.setOnClickListener(this);
        }
        this.titleView.setText(this.adConfig.title);
        // hasReward 1 shows an animated number split into prefix, number and unit. Any other value
        // shows desc as 30sp text in a decoded color.
        if (this.adConfig.hasReward == 1) {
            this.descView.setDuration(1000L);
            // Spaces are stripped and written back to adConfig. For example, rewardCount "1 000"
            // with rewardUnit "coins" gives str "1000 coins"; the postfix is its last six
            // characters, " coins", and the number string is "1000".
            String replaceAll = this.adConfig.rewardCount.replaceAll(" ", "");
            this.adConfig.rewardCount = replaceAll;
            if (!SdkNameUtil.isEmpty(this.adConfig.rewardCount)) {
                String str = this.adConfig.rewardCount + " " + this.adConfig.rewardUnit;
                // When the text starts with the decoded marker, its first character becomes the
                // prefix and is also dropped from the number string below, so it is not shown
                // twice.
                if (str.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    this.descView.setPrefixString(str.subSequence(0, 1).toString());
                }
                this.descView.setPostfixString(str.subSequence(str.length() - (" " + this.adConfig.rewardUnit).length(), str.length()).toString());
                String str2 = this.adConfig.rewardCount;
                if (str2.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    str2 = str2.substring(1, str2.length());
                }
                this.descView.setNumberString(str2);
            }
        } else {
            this.descView.setTextSize(30.0f);
            this.descView.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            this.descView.setText(this.adConfig.desc);
        }
        // The top button row is fixed at 38dp high. Without a top button, the description gets a
        // 15dp top margin instead and the row is hidden.
        if (this.adConfig.topButtonInfo != null) {
            this.topLayout.setVisibility(View.VISIBLE);
            this.topView.setText(this.adConfig.topButtonInfo.text);
            // A positive multipleCount shows a label with the count between two decoded strings
            // and always adds the video icon. Otherwise the icon appears only when isVideo is 1.
            if (this.adConfig.topButtonInfo.multipleCount > 0) {
                this.multipleView.setVisibility(View.VISIBLE);
                TextView textView = this.multipleView;
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(this.adConfig.topButtonInfo.multipleCount);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                textView.setText(sb.toString());
                addVideoIcon(this.topView);
            } else {
                this.multipleView.setVisibility(View.GONE);
                if (this.adConfig.topButtonInfo.isVideo == 1) {
                    addVideoIcon(this.topView);
                }
            }
            int dp2px = ActivityUtils2.dp2px(this, 38.0f);
            ViewGroup.LayoutParams layoutParams = this.topLayout.getLayoutParams();
            layoutParams.height = dp2px;
            this.topLayout.setLayoutParams(layoutParams);
        } else {
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) this.descView.getLayoutParams();
            layoutParams2.setMargins(0, ActivityUtils2.dp2px(this.context, 15.0f), 0, 0);
            this.descView.setLayoutParams(layoutParams2);
            this.topLayout.setVisibility(View.GONE);
        }
        AdInfo.BounceAdInfo bounceAdInfo = this.adConfig.bounceAdInfo;
        if (bounceAdInfo != null) {
            // noCode 0 disables the extra button until showAd's listener reports a show or an
            // error, and stores the configured delay on the container as a tag; any other value
            // enables the button at once.
            if (bounceAdInfo.noCode == 0) {
                this.extraView.setEnabled(false);
                BounceDelay bounceDelay = new BounceDelay();
                bounceDelay.delay = this.adConfig.bounceAdInfo.delay;
                this.adContainer3.setTag(bounceDelay);
                showAd(this.adContainer3);
            } else {
                this.extraView.setEnabled(true);
            }
            // The rotating light starts in both branches, and it may start again inside showAd.
            onAdReady();
        }
    }

    private void findViews() {
        this.mainLayout = (LinearLayout) findViewById(R.id.mainLL);
        this.titleView = (TextView) findViewById(R.id.qfq_popwindow_title_tv);
        this.descView = (NumberTextView) findViewById(R.id.qfq_popwindow_desc_tv);
        this.rewardView = (TextView) findViewById(R.id.qfq_popwindow_reward_tv);
        this.adContainer3 = (RelativeLayout) findViewById(R.id.qfq_popwindow_ad_container);
        // These inherited fields receive views whose ids differ from the field names: adContainer
        // is the close area and starts hidden, while closeButton is the light image that
        // lightAnimator rotates.
        this.adContainer = (RelativeLayout) findViewById(R.id.qfq_popwindow_close_rl);
        this.adContainer.setVisibility(View.GONE);
        this.bannerView = (ImageView) findViewById(R.id.qfq_popwindow_top_close_iv);
        this.logoView = (ImageView) findViewById(R.id.qfq_popwindow_close_iv);
        this.labelView = (TextView) findViewById(R.id.qfq_popwindow_count_tv);
        this.closeButton = (ImageView) findViewById(R.id.qfq_popwindow_light_iv);
        this.iconView = (ImageView) findViewById(R.id.qfq_popwindow_top_icon_iv);
        this.topLayout = (RelativeLayout) findViewById(R.id.qfq_popwindow_top_rl);
        this.topView = (TextView) findViewById(R.id.qfq_popwindow_top_tv);
        this.multipleView = (TextView) findViewById(R.id.qfq_popwindow_mult_tv);
        this.extraView = (TextView) findViewById(R.id.qfq_popwindow_extra_tv);
        this.topLayout.setOnClickListener(this);
        // Turns the light from 0 to 359 degrees every 5 seconds at constant speed and without end;
        // onAdReady starts it, not this method.
        this.lightAnimator = ObjectAnimator.ofFloat(this.closeButton, StringDecoder.decode(new byte[]{}, new byte[]{}), new float[]{0.0f, 359.0f});
        this.lightAnimator.setRepeatCount(ValueAnimator.INFINITE);
        this.lightAnimator.setInterpolator(new LinearInterpolator());
        this.lightAnimator.setDuration(5000L);
        // These are placeholder texts. bindData overwrites the title and description, and
        // overwrites the top text when a top button exists.
        this.titleView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.descView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.topView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
        super.onCreate(bundle);
        this.context = this;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.qfq_activity_pop);
        // Order matters: findViews and bindData read adConfig, so parseIntent runs first, and the
        // early return keeps a finishing activity from touching views.
        parseIntent();
        if (this.adConfig == null) {
            return;
        }
        findViews();
        prepareView();
        bindData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // loaded is set only by the first close click when adType is not 0. After that, returning
        // to the activity dispatches the slotId that delayedClick stored.
        if (this.loaded) {
            handleAction(this.slotId);
        }
    }

    @Override
    public void onAdReady() {
        this.lightAnimator.start();
    }

    @Override
    public void showAd(RelativeLayout relativeLayout) {
        // With no ad view, the extra button is re-enabled and the method returns before onAdReady.
        // Otherwise the listener records the show and click state that onClick reads, and
        // re-enables the button on either a show or an error.
        this.adView = AdLoaderFactory.createSimpleAd(this.adRequest, this.adPlacement, this);
        if (this.adView == null) {
            this.extraView.setEnabled(true);
            return;
        }
        this.adView.show(relativeLayout, new AdView.AdListener2() {
            @Override
            public void onAdShow() {
                RewardPopActivity.this.adShown = true;
                RewardPopActivity.this.extraView.setEnabled(true);
                RewardPopActivity.this.onAdDisplayed();
            }

            @Override
            public void onAdClicked() {
                RewardPopActivity.this.adClicked = true;
            }

            @Override
            public void onError(int code, String message) {
                RewardPopActivity.this.extraView.setEnabled(true);
            }
        });
        onAdReady();
        prepareView();
    }

    @Override
    public void onBackPressed() {
        // Back closes the popup only when noIntercept is 1. Any other value ignores the key
        // entirely, because super is not called.
        if (this.adConfig.noIntercept == 1) {
            closeAndReport();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The top row and the extra button dispatch their configured data directly; the two close
        // ids go through the choice below.
        if (id == R.id.qfq_popwindow_top_rl) {
            handleAction(this.adConfig.topButtonInfo.data);
        } else if (id != R.id.qfq_popwindow_close_rl && id != R.id.qfq_popwindow_top_close_iv) {
            if (id == R.id.qfq_popwindow_extra_tv) {
                handleAction(this.adConfig.extraButton.data);
            }
        } else {
            // The top close button's action takes precedence over the bottom one
            String action = null;
            AdInfo.TopCloseButton topCloseButton = this.adConfig.topCloseButton;
            if (topCloseButton != null && !SdkNameUtil.isEmpty(topCloseButton.data)) {
                action = this.adConfig.topCloseButton.data;
            } else {
                AdInfo.CloseButton closeButton = this.adConfig.closeButton;
                if (closeButton != null && !SdkNameUtil.isEmpty(closeButton.data)) {
                    action = this.adConfig.closeButton.data;
                }
            }
            // An empty choice does nothing; an action other than the decoded marker is dispatched
            // as is. For the marker: after an ad click, or when adType is 0, a decoded action
            // runs. With adType 2 and no click, the first close sets loaded and hands the action
            // to delayedClick, and any later close runs another decoded action.
            if (!SdkNameUtil.isEmpty(action)) {
                if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (this.adClicked) {
                        handleAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    if (this.adType == 0) {
                        handleAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (!this.loaded) {
                        this.loaded = true;
                        delayedClick(action);
                    } else {
                        handleAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    handleAction(action);
                }
            }
        }
    }

    @Override
    public void onBeforeClose() {
        // Stops the endless rotation so it does not outlive the popup; because the field is
        // nulled, a second call does nothing.
        if (this.lightAnimator != null) {
            this.lightAnimator.cancel();
            this.lightAnimator = null;
        }
    }

    /**
     * Before the ad has shown, the action goes straight to handleAction after 500ms on this
     * thread's Handler and is not stored. Once the ad has shown, the action is saved as slotId for
     * onResume to dispatch.
     */
    private void delayedClick(final String action) {
        if (!this.adShown) {
            // Retry once the ad had a chance to show
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    RewardPopActivity.this.handleAction(action);
                }
            }, 500L);
            return;
        }
        this.slotId = action;
        try {
            int[] location = new int[2];
            this.adContainer3.getLocationOnScreen(location);
        } catch (Exception e) {
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * These static accessors let other classes set the ad flags, read extraView and call
     * handleAction; the setters return the value they stored.
     */
    public static boolean setAdClicked(RewardPopActivity rewardPopActivity, boolean clicked) {
        rewardPopActivity.adClicked = clicked;
        return clicked;
    }

    public static boolean setAdShown(RewardPopActivity rewardPopActivity, boolean shown) {
        rewardPopActivity.adShown = shown;
        return shown;
    }

    public static TextView getExtraTextView(RewardPopActivity rewardPopActivity) {
        return rewardPopActivity.extraView;
    }

    public static void callHandleAction(RewardPopActivity rewardPopActivity, String action) {
        rewardPopActivity.handleAction(action);
    }

    /**
     * Returns a constant regardless of its argument.
     */
    public static double decoyDouble(long value) {
        return 0.08090654109175255;
    }
}
