/*
 * Runs the membership purchase screen. It loads price options from a server, lets the user pick
 * one option and one payment channel, and insists on the agreement checkbox. It then runs a login
 * step for that channel, records the payment on the server and passes the returned data to the
 * auth provider to finish the purchase. The options and channels live in two lists, each with its
 * own selected index. Every option change goes through bindPayOption, which redraws the price
 * panel and rebuilds the channel list. Visibility of the banner, coupon block and subscription
 * text is set on a ConstraintSet cloned from the root layout and pushed back with applyTo. A
 * shared coupon timer drives the countdown, and the back key can offer a retention dialog once
 * before the screen closes.
 */
package app.scan.identify.module.identify.member.page;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import callback.BooleanCallback;

import app.router.RequestProvider;
import app.router.AppContext;
import app.router.AuthProvider;

import span.GradientSpan;

import app.route.RouteInfo;

import app.pay.PayHandler;

import app.util5.RequestBuilder;
import app.util5.ToastHelper;

import com.bumptech.glide.Glide;

import app.identify.VipStatusManager;
import app.identify.FunctionConfig;
import app.identify.FeatureNavigator;
import app.identify.BooleanFlagStore;

import app.coupon.timer.CouponTimer;
import app.coupon.timer.CouponListener;

import app.camera.FileHelper;
import app.camera.JsonUtils;


import app.ui.base64.Base64TextView;
import pelmevex.yseqoctcb1.lwaxdkpb8.ayxvys6.menubean.BannerResult;
import app.identify.model.PayOptionBean;
import app.identify.model.PayOptionsBean;
import app.identify.model.CommentBean;
import app.identify.model.PayChannelBean;
import app.identify.model.VipFunctionBean;
import app.base.dialog.BaseActivity;
import app.scan.identify.R;
import app.ui.decoration.EdgeSpacingDecoration;
import app.identify.adapter.CommentAdapter;
import app.identify.adapter.MemberPayAdapter;
import app.identify.adapter.FunctionContentAdapter;
import app.identify.adapter.MemberPriceAdapter;
import app.identify.main.feature.main.member.dialog.VipMemberDialog;
import checkin.dialog.CheckInDialog;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Screen that combines the banner, coupon countdown, price cards, payment channels, feature list
 * and comments. It finishes itself once a purchase completes or the user leaves.
 */
public class MemberActivity extends BaseActivity {

    /**
     * Used only as the tag of the scroll listener's log call.
     */
    private static final String TAG = MemberActivity.class.getSimpleName();
    private NestedScrollView scrollView;
    private ImageView backImage;
    private TextView titleText;
    private TextView couponMoneyText;
    private TextView mmText;
    private TextView ssText;
    private TextView millisText;
    private RecyclerView priceRecycler;
    private RecyclerView payRecycler;
    private CheckBox privacyCheckBox;
    private TextView subtractPriceText;
    private TextView openText;
    private RecyclerView vipFunctionRecycler;
    private LinearLayout bottomPriceLayout;
    private TextView priceText;
    private TextView subscribeContentText;
    private TextView priceDescText;
    private Base64TextView buyButton;
    private TextView contactText;
    private Banner banner;
    private RecyclerView commentRecycler;
    //优惠券
    private ConstraintLayout couponLayout;
    private TextView couponContentText;
    /**
     * Cloned from rootLayout in bindViews. Banner, coupon and subscription-text visibility are
     * changed here rather than on the views. Each applyTo pushes the whole set back, so earlier
     * changes are reapplied along with the newest one.
     */
    private ConstraintSet constraintSet;
    private ConstraintLayout rootLayout;
    private MemberPriceAdapter priceAdapter;
    private MemberPayAdapter payOptionAdapter;
    /**
     * Server options left after isPayOptionValid filtering. selectedOptionIndex indexes both this
     * list and the price adapter's items, so the two are expected to line up.
     */
    private List<PayOptionBean> payOptions;
    /**
     * Built lazily in updateChannels and holds only the PRIMARY and SECONDARY channels of the
     * current option. It stays null until some option offers one of them.
     */
    private List<PayChannelBean> payChannels;
    private List<BannerResult.BannerItemData> bannerItems;
    private FunctionContentAdapter functionAdapter;
    private CouponListener countdownListener;
    private VipMemberDialog payDialog;
    private CheckInDialog privacyDialog;
    /**
     * Starts at 0, so the first option left after filtering is preselected when options arrive.
     */
    private int selectedOptionIndex = 0;
    /**
     * updateChannels resets this to 0 every time an option is bound.
     */
    private int selectedChannelIndex = 0;
    /**
     * Set by showPayDialog once it gets past its own checks. After that, back presses close the
     * screen instead of offering the dialog again.
     */
    private boolean payDialogShown = false;

    /**
     * One row of the VIP feature list per id, shown in this order by initFunctionList.
     */
    private final int[] functionTitleIds = {
            R.string.pub_identify_scan_count,
            R.string.pub_identify_word_identify,
            R.string.pub_identify_export_dpf,
            R.string.pub_identify_export_word,
            R.string.pub_identify_animal_identify,
            R.string.pub_identify_plant_identify,
            R.string.pub_identify_fruit_identify,
            R.string.pub_identify_car_identify,
            R.string.pub_identify_cartoon_pic,
            R.string.pub_identify_change_face
    };

    /**
     * A null context is ignored. No intent flags are added, so the screen opens on the caller's
     * task.
     */
    public static void start(Context context) {
        if (context == null) return;
        Intent intent = new Intent(context, MemberActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_activity_vch_member;
    }

    @Override
    public int getStatusBarColor() {
        return getResources().getColor(R.color.pub_identify_ffffffff);
    }

    /**
     * bindViews must run before init, because init uses the views and the ConstraintSet that
     * bindViews creates.
     */
    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // The light-status-bar flag exists only from API 23. Below that the window keeps its
        // default status bar styling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Dark status bar icons, layout drawn behind the status bar
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        bindViews();
        bindClicks();
        init();
    }

    /**
     * initPriceList runs before loadPayOptions so the options callback finds priceAdapter in
     * place. setPrivacyText(false) starts the agreement text in its non-subscription form.
     */
    private void init() {
        initBanner();
        // Sends a page-view statistics event under the "applymember_page" name.
        QfqStatistics.create("applymember_page").params("applymember_page","applymember_page").send();
        titleText.setText(getResources().getString(R.string.pub_identify_member_center));
        bindCoupon();
        initCountdown();
        initPriceList();
        loadPayOptions();
        initPayList();
        setPrivacyText(false);
        initFunctionList();
        setScrollListener();
        loadComments();
        showPrivacyDialogIfNeeded();
    }

    private void bindViews() {
        rootLayout = findViewById(R.id.cl_parent);
        scrollView = findViewById(R.id.nested_scroll_view);
        backImage = findViewById(R.id.iv_back);
        titleText = findViewById(R.id.tv_title);
        couponMoneyText = findViewById(R.id.tv_coupon_money);
        mmText = findViewById(R.id.tv_mm);
        ssText = findViewById(R.id.tv_ss);
        millisText = findViewById(R.id.tv_millis);
        priceRecycler = findViewById(R.id.rv_price);
        payRecycler = findViewById(R.id.rv_pay);
        privacyCheckBox = findViewById(R.id.cb_privacy);
        subtractPriceText = findViewById(R.id.tv_subtract_price);
        openText = findViewById(R.id.tv_open);
        vipFunctionRecycler = findViewById(R.id.rv_vip_function);
        bottomPriceLayout = findViewById(R.id.ll_bottom_price);
        priceText = findViewById(R.id.tv_price);
        priceDescText = findViewById(R.id.tv_price_desc);
        buyButton = findViewById(R.id.tv_buy);
        contactText = findViewById(R.id.tv_contact);
        banner = findViewById(R.id.banner);
        commentRecycler = findViewById(R.id.rv_comment);
        couponLayout = findViewById(R.id.cl_coupon);
        couponContentText = findViewById(R.id.tv_coupon_content);
        subscribeContentText = findViewById(R.id.tv_subscribe_content);
        constraintSet = new ConstraintSet();
        // clone copies the constraints and visibility the root layout has at this moment. Later
        // applyTo calls replay them with the new edits.
        constraintSet.clone(rootLayout);
    }

    /**
     * The inline open text and the bottom buy button both end in onOpenClick, so either one starts
     * the same purchase checks.
     */
    private void bindClicks() {
        QfqFunctionUtil.setClickEvent(backImage, this::onBackClick);
        QfqFunctionUtil.setClickEvent(openText, this::onBuyClick);
        QfqFunctionUtil.setClickEvent(buyButton, this::onPayButtonClick);
        QfqFunctionUtil.setClickEvent(contactText, this::openContact);
    }

    /**
     * Same rule as onBackPressed: the first back with a non-subscription option selected shows the
     * retention dialog, and later ones finish.
     */
    private void onBackClick() {
        if (shouldShowPayDialog()) {
            showPayDialog();
        } else {
            finish();
        }
    }

    private void onBuyClick() {
        onOpenClick();
    }

    private void onPayButtonClick() {
        onOpenClick();
    }

    /**
     * Tapping the selected row does nothing, and out-of-range positions are ignored. For example,
     * with channel 0 selected, tapping 1 clears row 0, marks row 1 and notifies both rows with a
     * payload so the adapter can do a partial rebind.
     */
    private void onChannelSelected(int position) {
        if (position == selectedChannelIndex) return;
        if (payChannels != null && position >= 0 && position < payChannels.size()) {
            (payChannels.get(selectedChannelIndex)).setSelect(false);
            payOptionAdapter.notifyItemChanged(selectedChannelIndex, "更新选中");
            selectedChannelIndex = position;
            payChannels.get(position).setSelect(true);
            payOptionAdapter.notifyItemChanged(selectedChannelIndex, "更新选中");
        }
    }

    /**
     * Chooses which button pulses from the bottom bar's visibility. Each animation starts only
     * when none is attached, so the frequent calls from scroll events do not restart it mid-cycle.
     */
    private void updateOpenAnimation() {
        if (buyButton != null && bottomPriceLayout != null && bottomPriceLayout.getVisibility() == View.VISIBLE) {
            if (buyButton.getAnimation() == null) {
                // Same scale resource for both buttons, with the duration forced to 500 ms here.
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.pub_identify_4_scale_10_to_11);
                animation.setDuration(500);
                // With REVERSE the button scales up for 500 ms and back for 500 ms, without end.
                animation.setRepeatCount(Animation.INFINITE);
                animation.setRepeatMode(Animation.REVERSE);
                buyButton.startAnimation(animation);
            }
            // While the bottom bar shows, the inline open text's pulse is cancelled and detached
            // so that only the bar's button moves.
            if (openText != null && openText.getAnimation() != null) {
                openText.getAnimation().cancel();
                openText.setAnimation(null);
            }
        } else {
            if (openText == null) return;
            if (openText.getAnimation() == null) {
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.pub_identify_4_scale_10_to_11);
                animation.setDuration(500);
                animation.setRepeatCount(Animation.INFINITE);
                animation.setRepeatMode(Animation.REVERSE);
                openText.startAnimation(animation);
            }
        }
    }

    /**
     * Cancels and detaches both pulses. onResume's updateOpenAnimation then finds no animation
     * attached and starts a fresh one.
     */
    private void stopAnimations() {
        if (openText != null && openText.getAnimation() != null) {
            openText.getAnimation().cancel();
            openText.setAnimation(null);
        }
        if (buyButton != null && buyButton.getAnimation() != null) {
            buyButton.getAnimation().cancel();
            buyButton.setAnimation(null);
        }
    }

    /**
     * bannerItems is still unset here. Images reach the banner later through loadBanner's
     * setDatas. Items without a picture URL get no image load.
     */
    private void initBanner() {
        banner.setAdapter(new BannerImageAdapter<BannerResult.BannerItemData>(bannerItems) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerResult.BannerItemData data, int position, int size) {
                if (data != null && !StringUtils.isEmpty(data.getPic())) {
                    Glide.with(MemberActivity.this).load(data.getPic()).into(holder.imageView);
                }
            }
        });
        banner.setIndicator(new CircleIndicator(this));
        banner.setBannerRound2(SizeUtils.dp2px(10));
        // Indicator dots are 7dp wide when selected and 6dp otherwise, both 7dp high.
        banner.setIndicatorSelectedColorRes(R.color.pub_identify_ffffffff).setIndicatorNormalColorRes(R.color.pub_identify_ffd8d8d8).setIndicatorSelectedWidth(SizeUtils.dp2px(7)).setIndicatorNormalWidth(SizeUtils.dp2px(6)).setIndicatorHeight(SizeUtils.dp2px(7));
        // 5 is sent as the "position" parameter of the carousel request.
        loadCarouselList(5);
    }

    /**
     * Passes bannerItems through FeatureNavigator's filterBanners before checking it, so the
     * banner hides when nothing is left. Visibility goes through constraintSet; a direct
     * setVisibility would be undone by the next applyTo.
     */
    private void loadBanner() {
        FeatureNavigator.getInstance().filterBanners(this, bannerItems);
        if (bannerItems != null && !bannerItems.isEmpty()) {
            constraintSet.setVisibility(banner.getId(), View.VISIBLE);
            if (banner != null) banner.setDatas(bannerItems);
        } else {
            constraintSet.setVisibility(banner.getId(), View.GONE);
        }
        constraintSet.applyTo(rootLayout);
    }

    /**
     * Hides the bottom price bar while the inline open text is on screen with little of its top
     * clipped. Every scroll then re-picks which button pulses.
     */
    private void setScrollListener() {
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Log.e(MemberActivity.TAG, "onScrollChange");
                Rect scrollBounds = new Rect();
                int height = openText.getHeight();
                // getLocalVisibleRect returns false when the view is fully scrolled out, and the
                // bar then shows. For a 100px-tall text, a clipped top of 20px (under 30) hides
                // the bar, while 40px shows it.
                if (openText.getLocalVisibleRect(scrollBounds)) {
                    if (scrollBounds.top == 0 || (scrollBounds.top > 0 && scrollBounds.top < (float) height * 0.3F)) {
                        bottomPriceLayout.setVisibility(View.GONE);
                    } else {
                        bottomPriceLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    bottomPriceLayout.setVisibility(View.VISIBLE);
                }
                updateOpenAnimation();
            }
        });
    }

    /**
     * Only success is handled. A null result leaves bannerItems and the banner as they were.
     */
    private void loadCarouselList(int position) {
        RequestBuilder.createSyncWithPath(AppContext.getAccountProvider().getUid(), "application/carousel-chart-list")
                .putParam("position", position)

                .send(new RequestProvider.ResponseCallback<BannerResult>() {
                    @Override
                    public void onSuccess(BannerResult result) {
                        if (result != null) {
                            bannerItems = result.getList();
                            loadBanner();
                        }
                    }

                    @Override
                    public Class<BannerResult> getClazz() {
                        return BannerResult.class;
                    }
                });
    }

    /**
     * Reloads the user's details, then dismisses the loading view and closes the screen whatever
     * value the callback reports.
     */
    private void onAccountChanged() {
        VipStatusManager.getInstance().fetchUserDetail(new BooleanCallback() {
            @Override
            public void onResult(boolean value) {
                dismissFragment();
                finish();
            }
        });
    }

    /**
     * Fills the coupon texts from Base64-encoded string resources and the configured amounts.
     */
    private void bindCoupon() {
        String rmb_symbol = Base64Utils.decodeStr(getResources().getString(R.string.pub_identify_rmb_symbol));
        String coupon_money = Base64Utils.decodeStr(getResources().getString(R.string.pub_identify_coupon_money));
        coupon_money = String.format(coupon_money, FunctionConfig.getInstance().getCouponAmountText());
        String coupon_content = Base64Utils.decodeStr(getResources().getString(R.string.pub_identify_coupon_content));
        coupon_content = String.format(coupon_content, FunctionConfig.getInstance().getCouponConditionalAmountText(), FunctionConfig.getInstance().getCouponAmountText());
        int index = coupon_money.indexOf(rmb_symbol);
        if (index != -1) {
            SpannableString spanText = new SpannableString(coupon_money);
            // The 43sp span starts one character after the symbol's first index and runs to the
            // end. The amount after the symbol is enlarged and the symbol keeps its normal size.
            // If the symbol is not found, the view keeps its layout text.
            spanText.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(43)), index + 1, coupon_money.length(), 0);
            couponMoneyText.setText(spanText);
        }
        couponContentText.setText(coupon_content);
    }

    /**
     * The timer hands over text that is split on the divider resource into minutes, seconds and
     * milliseconds. View updates are posted through ThreadUtils so they run on the UI thread
     * whichever thread the timer calls from.
     */
    private void initCountdown() {
        countdownListener = new CouponListener() {
            @Override
            public void onUpdate(String time) {
                if (!StringUtils.isEmpty(time)) {
                    try {
                        String[] times = time.split(getString(R.string.pub_identify_time_divider_symbol));
                        ThreadUtils.runOnUiThread(() -> {
                            mmText.setText(times[0]);
                            ssText.setText(times[1]);
                            millisText.setText(times[2]);
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        CouponTimer.sharedInstance().addListener(countdownListener);
        // The stored remaining time defaults to 1800000 ms (30 minutes). If the stored timestamp
        // is missing, decodeLong yields 0, the elapsed time is huge, and the full 30 minutes
        // apply.
        int duration = MMKV.defaultMMKV().decodeInt("couponRemainTime", 1800000);
        long currentTime = MMKV.defaultMMKV().decodeLong("couponCurrentTime");
        // abs keeps a clock set backwards from producing a negative elapsed time.
        long elapsed = Math.abs(System.currentTimeMillis() - currentTime);
        // For example, a stored 600000 with 200000 elapsed resumes at 400000. If 700000 had
        // elapsed, the countdown restarts at 1800000.
        if (elapsed > duration) {
            duration = 1800000;//Default 30minutes
        } else {
            duration -= elapsed;
        }
        CouponTimer.sharedInstance().startCountdown(duration);

        // The coupon block shows only when both the coupon amount and its conditional amount are
        // non-zero. Otherwise it is GONE.
        if (FunctionConfig.getInstance().getCouponAmount() != 0) {
            if (FunctionConfig.getInstance().getCouponConditionalAmount() != 0) {
                constraintSet.setVisibility(couponLayout.getId(), View.VISIBLE);
            } else {
                constraintSet.setVisibility(couponLayout.getId(), View.GONE);
            }
        } else {
            constraintSet.setVisibility(couponLayout.getId(), View.GONE);
        }
        constraintSet.applyTo(rootLayout);
    }

    private void initPriceList() {
        priceRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        priceRecycler.addItemDecoration(new EdgeSpacingDecoration(SizeUtils.dp2px(14), RecyclerView.HORIZONTAL, false));
        // Three cards share the width left after 30dp and the two 14dp decoration gaps (28dp). For
        // example, 1080px at density 3 gives (1080 - 90 - 84) / 3 = 302px.
        int itemWidth = (ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(30) - SizeUtils.dp2px(28)) / 3;
        priceAdapter = new MemberPriceAdapter(this, itemWidth);
        priceAdapter.setOnItemClickListener(this::onPriceSelected);
        priceRecycler.setAdapter(priceAdapter);
    }

    /**
     * Shows the loading view with showFragment(null) and fetches the options. It then filters
     * them, marks the option at selectedOptionIndex and binds it into the purchase panel.
     */
    private void loadPayOptions() {
        showFragment(null);
        RequestBuilder.createSyncWithPath(AppContext.getAccountProvider().getUid(), "pay/pay-options")

                .send(new RequestProvider.ResponseCallback<PayOptionsBean>() {

                    // Keeps only types 1 to 5 with at least one usable channel, and changes the
                    // bean's channel list as it goes. An empty list is filled with the distinct,
                    // non-empty platforms of the app-wide channel list. A given list is cut down
                    // to channels that findChannel knows.
                    private boolean isPayOptionValid(PayOptionBean bean) {
                        if (isPayType(bean.getType())) {
                            if (CollectionUtils.isEmpty(bean.getChannels())) {
                                bean.setChannels(new ArrayList<>());
                                CollectionUtils.forAllDo(app.pay.AppContext.getInstance().getChannelList(), (index, item) -> {
                                    String platform = item == null ? null : item.getPlatform();
                                    if (!TextUtils.isEmpty(platform) && !bean.getChannels().contains(platform)) {
                                        bean.getChannels().add(platform);
                                    }
                                });
                                return bean.getChannels().size() > 0;
                            } else {
                                CollectionUtils.filter(bean.getChannels(), channel -> app.pay.AppContext.getInstance().findChannel(channel) != null);
                                return !CollectionUtils.isEmpty(bean.getChannels());
                            }
                        }
                        return false;
                    }

                    @Override
                    public void onSuccess(PayOptionsBean result) {
                        dismissFragment();
                        // A null or empty response keeps the current options. The loading view has
                        // already been dismissed by then.
                        if (result != null && result.getOptions() != null && result.getOptions().size() > 0) {
                            if (payOptions == null) {
                                payOptions = new ArrayList<>();
                            }
                            payOptions.clear();
                            payOptions.addAll(result.getOptions());
                            CollectionUtils.filter(payOptions, this::isPayOptionValid);
                            if (priceAdapter != null) {
                                priceAdapter.setItems(payOptions);
                            }
                            // If filtering removed every option, or the index is out of range,
                            // nothing is marked or bound.
                            if (payOptions != null && payOptions.size() > 0 && selectedOptionIndex >= 0 && selectedOptionIndex < payOptions.size()) {
                                (payOptions.get(selectedOptionIndex)).setSelect(true);
                                bindPayOption(payOptions.get(selectedOptionIndex));
                            }
                        }
                    }

                    // Dismisses the loading view and shows the server message if there is one.
                    @Override
                    public void onError(String message) {
                        dismissFragment();
                        if (!StringUtils.isEmpty(message)) {
                            ToastHelper.showToast(message);
                        }
                    }

                    @Override
                    public Class<PayOptionsBean> getClazz() {
                        return PayOptionsBean.class;
                    }
                });
    }

    private void initPayList() {
        payRecycler.setLayoutManager(new LinearLayoutManager(this));
        payRecycler.addItemDecoration(new EdgeSpacingDecoration(SizeUtils.dp2px(5), RecyclerView.VERTICAL, false));
        // Created here and used by updateChannels whenever an option is bound.
        payOptionAdapter = new MemberPayAdapter(false);
        payOptionAdapter.setListener(this::onChannelSelected);
        payRecycler.setAdapter(payOptionAdapter);
    }

    /**
     * Redraws the purchase panel for one option. A plain option shows its per-day average price
     * and its term. A subscription shows the full amount plus the renewal text. The agreement
     * text, discount label and channel list are refreshed in both cases.
     */
    private void bindPayOption(PayOptionBean payOption) {
        if (payOption == null) {
            return;
        }
        setPrivacyText(payOption.getSubscribe() != null);
        if (payOption.getSubscribe() == null) {
            String amount = payOption.getAveragePrice();
            String originalAmount = payOption.getOriginalAmountToString();
            String openText = Base64Utils.decodeStr((getString(R.string.pub_identify_pay_content)));
            // The first format argument is "renew now" for a valid VIP and "open now" otherwise.
            // The second is the average price with the day unit appended.
            this.openText.setText(String.format(openText, (VipStatusManager.getInstance().isVipValid() ? Base64Utils.decodeStr(getString(R.string.pub_identify_renewal_immediately)) : Base64Utils.decodeStr((getString(R.string.pub_identify_open_immediately)))), amount + getString(R.string.pub_identify_day_unit)));
            String price = Base64Utils.decodeStr((getString(R.string.pub_identify_price)));
            String priceText = String.format(price, amount, getString(R.string.pub_identify_day_unit));
            SpannableString spanText = new SpannableString(priceText);
            // Both spans assume the amount sits at the very start of the formatted price: the
            // gradient covers those characters and the rest is set to 15sp.
            spanText.setSpan(new GradientSpan(getColor(R.color.pub_identify_ffffebc7), getColor(R.color.pub_identify_ffe7c08a)), 0, amount.length(), 0);
            spanText.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(15)), amount.length(), priceText.length(), 0);
            this.priceText.setText(spanText);
            String memberType = "";
            // Maps type to a term name. isPayOptionValid keeps only types 1 to 5, so every loaded
            // option hits one of these cases.
            switch (payOption.getType()) {
                case 1:
                    memberType = getString(R.string.pub_identify_one_day);
                    break;
                case 2:
                    memberType = getString(R.string.pub_identify_month);
                    break;
                case 3:
                    memberType = getString(R.string.pub_identify_annual);
                    break;
                case 4:
                    memberType = getString(R.string.pub_identify_week);
                    break;
                case 5:
                    memberType = getString(R.string.pub_identify_three_day);
                    break;
            }
            String descText = String.format(Base64Utils.decodeStr(getString(R.string.pub_identify_current_memberType_desc)), memberType, originalAmount);
            priceDescText.setText(descText);
            constraintSet.setVisibility(subscribeContentText.getId(), View.GONE);
        } else {
            // In the subscription form the open text carries the bare amount, with no per-day
            // unit. The description line is cleared.
            openText.setText(String.format(Base64Utils.decodeStr((getString(R.string.pub_identify_pay_content))), (VipStatusManager.getInstance().isVipValid() ? Base64Utils.decodeStr(getString(R.string.pub_identify_renewal_immediately)) : Base64Utils.decodeStr((getString(R.string.pub_identify_open_immediately)))), payOption.getAmountToString()));
            priceDescText.setText("");
            // The unit argument is empty, so the formatted price is just the amount and whatever
            // the resource adds. The two spans follow the same start-of-string layout as the plain
            // branch.
            String priceText = String.format(Base64Utils.decodeStr((getString(R.string.pub_identify_price))), payOption.getAmountToString(), "");
            SpannableString spanText = new SpannableString(priceText);
            spanText.setSpan(new GradientSpan(getColor(R.color.pub_identify_ffffebc7), getColor(R.color.pub_identify_ffe7c08a)), 0, payOption.getAmountToString().length(), 0);
            spanText.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(15)), payOption.getAmountToString().length(), priceText.length(), 0);
            this.priceText.setText(spanText);
            constraintSet.setVisibility(subscribeContentText.getId(), View.VISIBLE);
            // The renewal text combines the subscription interval with the renewal option's price
            // and unit. If no renewal option is given, the price part stays empty.
            int subscribeInterval = payOption.getSubscribe().getSubscribeInterval();
            String amountText = "";
            if (payOption.getSubscribe().getOption() != null) {
                PayOptionBean.SubscribeBean.OptionBean optionBean = payOption.getSubscribe().getOption();
                String unit = "";
                switch (optionBean.getTypeX()) {
                    case 1:
                        unit = getString(R.string.pub_identify_one_day_unit);
                        break;
                    case 2:
                        unit = getString(R.string.pub_identify_month_unit);
                        break;
                    case 3:
                        unit = getString(R.string.pub_identify_year_unit);
                        break;
                    case 4:
                        unit = getString(R.string.pub_identify_week_unit);
                        break;
                    case 5:
                        unit = getString(R.string.pub_identify_three_day_unit);
                        break;
                }
                // formatAmount trims trailing zeros from the renewal price before it goes into the
                // price pattern.
                amountText = String.format(Base64Utils.decodeStr((getString(R.string.pub_identify_price))), formatAmount(optionBean.getAmountX()), unit);
            }
            String subscribeContent = String.format(Base64Utils.decodeStr(getString(R.string.pub_identify_subscribe_content)), subscribeInterval, amountText);
            subscribeContentText.setText(subscribeContent);
        }
        // Applied after the subscribe-text visibility change in either branch, so the layout
        // reflects the option just bound.
        constraintSet.applyTo(rootLayout);
        // The discount label uses INVISIBLE rather than GONE when there is no difference. It keeps
        // its space and the layout does not shift between options.
        String priceDifference = payOption.getPriceDifference();
        if (!StringUtils.isEmpty(priceDifference)) {
            subtractPriceText.setVisibility(View.VISIBLE);
            subtractPriceText.setText(String.format(getString(R.string.pub_identify_subtract_price), priceDifference));
        } else {
            subtractPriceText.setVisibility(View.INVISIBLE);
        }
        updateChannels(payOption);
    }

    /**
     * Rebuilds the channel rows for the given option, keeping only PRIMARY and SECONDARY channels
     * and preselecting the first. For example, channels [other, PRIMARY, SECONDARY] give two rows
     * with PRIMARY selected. If no list was ever built, the adapter receives null.
     */
    private void updateChannels(PayOptionBean option) {
        selectedChannelIndex = 0;
        if (payChannels != null) {
            payChannels.clear();
        }
        if (option.getChannels() != null) {
            for (String channel : option.getChannels()) {
                if (!StringUtils.isEmpty(channel) && (channel.equals(PayHandler.Keys.PRIMARY) || channel.equals(PayHandler.Keys.SECONDARY))) {
                    if (payChannels == null) {
                        payChannels = new ArrayList<>();
                    }
                    payChannels.add(new PayChannelBean(channel));
                }
            }
        }
        if (payChannels != null && payChannels.size() > 0) {
            payChannels.get(selectedChannelIndex).setSelect(true);
        }
        payOptionAdapter.setPayMethods(payChannels);
    }

    /**
     * Returns null when the options are missing or the index is out of range.
     */
    private PayOptionBean getSelectedOption() {
        if (payOptions != null && selectedOptionIndex >= 0 && selectedOptionIndex < payOptions.size()) {
            PayOptionBean option = payOptions.get(selectedOptionIndex);
            return option != null ? option : null;
        } else {
            return null;
        }
    }

    /**
     * Builds the static feature list from functionTitleIds. Nothing here depends on the server.
     */
    private void initFunctionList() {
        vipFunctionRecycler.setLayoutManager(new LinearLayoutManager(this));
        functionAdapter = new FunctionContentAdapter(this);
        vipFunctionRecycler.setAdapter(functionAdapter);
        List<VipFunctionBean> items = new ArrayList<>();
        for (int functionTitleId : functionTitleIds) {
            items.add(new VipFunctionBean(getString(functionTitleId)));
        }
        functionAdapter.setItems(items);
    }

    /**
     * "0.##" keeps at most two decimals and drops trailing zeros: 12.5 gives "12.5", 30.0 gives
     * "30" and 9.999 rounds to "10".
     */
    private String formatAmount(double amount) {
        DecimalFormat df = new DecimalFormat("0.##");
        return df.format(amount);
    }

    /**
     * Builds the agreement sentence under the checkbox. Only the subscription form names and links
     * the auto-renewal agreement.
     */
    private void setPrivacyText(boolean shouldBeSubscribed) {
        String vip_agreement = getString(R.string.pub_identify_vip_privacy);
        String agreement_content2;
        String renewalAgreement = Base64Utils.decodeStr((getString(R.string.pub_identify_automatic_renewal_agreement)));
        if (shouldBeSubscribed) {
            agreement_content2 = String.format(getString(R.string.pub_identify_vip_privacy_content2), vip_agreement, renewalAgreement);
        } else {
            agreement_content2 = String.format(getString(R.string.pub_identify_vip_privacy_content), vip_agreement);
        }
        SpannableString spanText = new SpannableString(agreement_content2);
        // Link URLs are formed by prefixing the account provider's getAccountType() value to a
        // help path.
        setLinkSpan(spanText, agreement_content2, vip_agreement, AppContext.getAccountProvider().getAccountType() + "page/help/protocol_vip-scan");
        if (shouldBeSubscribed) {
            setLinkSpan(spanText, agreement_content2, renewalAgreement, AppContext.getAccountProvider().getAccountType() + "page/help/protocol_renew-scan");
        }
        // LinkMovementMethod is what delivers taps to the ClickableSpans. The transparent
        // highlight hides the press tint over a tapped link.
        privacyCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
        privacyCheckBox.setHighlightColor(Color.TRANSPARENT);
        privacyCheckBox.setText(spanText);
    }

    /**
     * Purchases only when an option and a channel are selected and the agreement is checked.
     * Otherwise the toast names the agreement, or both agreements for a subscription.
     */
    private void onOpenClick() {
        if (payOptions != null && !payOptions.isEmpty() && selectedOptionIndex >= 0 && selectedOptionIndex < payOptions.size()) {
            PayOptionBean option = payOptions.get(selectedOptionIndex);
            if (option == null) return;
            if (payChannels != null && !payChannels.isEmpty()) {
                if (selectedChannelIndex >= 0 && selectedChannelIndex < payChannels.size()) {
                    PayChannelBean channel = payChannels.get(selectedChannelIndex);
                    if (channel == null) return;
                    if (!privacyCheckBox.isChecked()) {
                        if (option.getSubscribe() == null) {
                            ToastHelper.showToast(String.format(getString(R.string.pub_identify_check_privacy_tip), getString(R.string.pub_identify_vip_privacy)));
                        } else {
                            ToastHelper.showToast(String.format(getString(R.string.pub_identify_check_privacy_tip2), getString(R.string.pub_identify_vip_privacy), Base64Utils.decodeStr(getString(R.string.pub_identify_automatic_renewal_agreement))));
                        }
                        return;
                    }
                    QfqStatistics.create("applymember_page").params("applymember_page","purchaseBtn").send();
                    // Throttled under the "openMember" key for 500 ms, so a double tap on either
                    // button starts one payment.
                    QfqFunctionUtil.throttle("openMember", () -> startPay(channel, option), 500L);
                }
            }
        }
    }

    /**
     * Contact handling is delegated to the account provider's onStop with this activity.
     */
    private void openContact() {
        AppContext.getAccountProvider().onStop(this);
    }

    /**
     * True only when options are loaded, the dialog has not been shown yet, and the selected
     * option is not a subscription.
     */
    private boolean shouldShowPayDialog() {
        return payOptions != null && !payOptions.isEmpty() && !payDialogShown && payOptions.get(selectedOptionIndex) != null && (payOptions.get(selectedOptionIndex)).getSubscribe() == null;
    }

    /**
     * Reselecting the current card does nothing, and indexes outside the adapter's items are
     * ignored. Otherwise the old card is cleared and the new one marked, with payload notifies on
     * both rows. Binding the new option then also resets the channel choice to its first row.
     */
    private void onPriceSelected(int index) {
        if (index == selectedOptionIndex) {
            return;
        }

        if (priceAdapter.getItems() == null || index < 0 || index >= priceAdapter.getItems().size()) {
            return;
        }

        // 获取选项列表
        List<PayOptionBean> items = priceAdapter.getItems();

        // 取消之前选中项
        (items.get(selectedOptionIndex)).setSelect(false);
        priceAdapter.notifyItemChanged(selectedOptionIndex, "更新选中");

        // 设置新选中项
        selectedOptionIndex = index;
        PayOptionBean bean = items.get(index);
        bean.setSelect(true);
        priceAdapter.notifyItemChanged(selectedOptionIndex, "更新选中");

        // 更新购买面板
        bindPayOption(bean);
    }

    /**
     * Types 1 to 5 are the ones bindPayOption can name. Any other type is dropped when options
     * load.
     */
    public boolean isPayType(int type) {
        return type == 1 || type == 2 || type == 3 || type == 4 || type == 5;
    }

    /**
     * Comments come from a bundled asset JSON file, parsed through a Gson TypeToken into a
     * List<CommentBean>.
     */
    private void loadComments() {
        commentRecycler.setLayoutManager(new LinearLayoutManager(this));
        CommentAdapter adapter = new CommentAdapter();
        commentRecycler.setAdapter(adapter);
        String json = FileHelper.readAsset("data/memberCommentData.json");
        adapter.setComments(JsonUtils.fromJson(json, new TypeToken<List<CommentBean>>() {
        }.getType()));
    }

    /**
     * A null flag value shows nothing. Only an explicit false opens the CheckInDialog, and never
     * while it is already added or the fragment manager is destroyed.
     */
    private void showPrivacyDialogIfNeeded() {
        if (BooleanFlagStore.getInstance().enabled.getValue() == null)
            return;
        if (!BooleanFlagStore.getInstance().enabled.getValue()) {
            if (privacyDialog == null)
                privacyDialog = new CheckInDialog();
            if (getSupportFragmentManager().isDestroyed() || privacyDialog.isAdded())
                return;
            privacyDialog.showIn(getSupportFragmentManager());
        }
    }

    @Override
    public void onBackPressed() {
        if (shouldShowPayDialog()) {
            showPayDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Removing the listener stops the shared timer from calling into this screen's views once it
     * is gone.
     */
    @Override
    public void onDestroy() {
        CouponTimer.sharedInstance().removeListener(countdownListener);
        CouponTimer.sharedInstance().stopAnimator();
        super.onDestroy();
    }

    /**
     * Creates the dialog once, with closeActivity as its listener. If the fragment manager is
     * destroyed or the dialog is already added, it returns before the flag is set. Otherwise the
     * flag is set even when no dialog is shown, so the next back finishes.
     */
    private void showPayDialog() {
        if (payDialog == null) {
            payDialog = new VipMemberDialog();
            payDialog.setListener(this::closeActivity);
        }

        if (getSupportFragmentManager().isDestroyed() || payDialog.isAdded()) {
            return;
        }

        PayOptionBean option = getSelectedOption();
        if (option != null && option.getSubscribe() == null) {
            payDialog.show2(getSupportFragmentManager(), option);
        }
        payDialogShown = true;
    }

    /**
     * Links only the first occurrence of targetText. If the text is absent, no link is added. Link
     * taps are throttled under the checkbox id for 500 ms.
     */
    private void setLinkSpan(SpannableString spanText, String fullText, String targetText, String url) {
        int startIndex = fullText.indexOf(targetText);
        if (startIndex != -1) {
            ClickableSpan clickSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    QfqFunctionUtil.throttle(privacyCheckBox.getId(), () -> openLink(url), 500L);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getResources().getColor(R.color.pub_identify_ff328dff));
                    ds.setAntiAlias(true);
                    ds.setUnderlineText(false);
                }
            };
            spanText.setSpan(clickSpan, startIndex, startIndex + targetText.length(), 0);
        }
    }

    private void openLink(String url) {
        // Inverts the checkbox state, then passes the URL route to the account provider's init
        // with the activity held in activityRef.
        privacyCheckBox.setChecked(!privacyCheckBox.isChecked());
        AppContext.getAccountProvider().init(activityRef.get(), new RouteInfo().setUrl(url));
    }

    /**
     * Given to the retention dialog as its listener so the dialog can close this screen.
     */
    private void closeActivity() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts whichever pulse fits the current bottom-bar visibility, since onPause removed
        // both.
        updateOpenAnimation();
    }

    @Override
    public void onPause() {
        stopAnimations();
        super.onPause();
    }

    /**
     * Checks the channel again, and any other channel gets an encoded toast. PRIMARY maps to the
     * "wechat" platform and everything else to "alipay". After a successful login, msg is passed
     * on as the token. The record source is "app-subscribe" for a subscription and "app"
     * otherwise.
     */
    private void startPay(PayChannelBean channel, PayOptionBean option) {
        String channelType = channel.getPayChannel();
        if (!TextUtils.equals(channelType, PayHandler.Keys.PRIMARY) && !TextUtils.equals(channelType, PayHandler.Keys.SECONDARY)) {
            ToastHelper.showToast(Base64Utils.decodeStr("5pqC5LiN5pSv5oyB6K+l5pSv5LuY5pa55byP"));
            return;
        }
        String appId = AppContext.getInstance().getConfig().getAppId();
        String platform = TextUtils.equals(channelType, PayHandler.Keys.PRIMARY) ? "wechat" : "alipay";

        AppContext.getAuthProvider().login(this, appId, platform, new AuthProvider.AuthCallback() {
            @Override
            public void onAuthResult(boolean success, String msg) {
                if (success) {
                    submitPayRecord(option.getAmount(), channelType, msg, option.getSubscribe() != null ? "app-subscribe" : "app");
                } else {
                    ToastHelper.showToast(msg);
                }
            }
        });
    }

    /**
     * Shows the loading view and posts the payment record with the source, application type 3, the
     * amount as text (30.0 becomes "30.0") and the channel from findChannel. The token goes as
     * openId for PRIMARY and as thirdAppId for SECONDARY.
     */
    private void submitPayRecord(double amount, String channel, String token, String source) {
        showFragment(null);
        RequestBuilder builder = RequestBuilder.createAsyncWithPath(AppContext.getAccountProvider().getUid(), "pay/pay-record").putParam("paysource", source).putParam("applicationType", 3);

        builder = builder.putParam("amount", String.valueOf(amount)).putParam("channel", app.pay.AppContext.getInstance().findChannel(channel));

        if (!TextUtils.isEmpty(token) && TextUtils.equals(channel, PayHandler.Keys.PRIMARY)) {
            builder.putParam("openId", token);
        }

        if (!TextUtils.isEmpty(token) && TextUtils.equals(channel, PayHandler.Keys.SECONDARY)) {
            builder.putParam("thirdAppId", token);
        }

        builder.send(new RequestProvider.ResponseCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                if (result != null) {
                    // Reads addPayRecordResult.data. When either level is absent, authorize
                    // receives null.
                    JSONObject data = result.optJSONObject("addPayRecordResult");
                    JSONObject payData = data != null ? data.optJSONObject("data") : null;

                    AppContext.getAuthProvider().authorize(MemberActivity.this, channel, payData, null, new AuthProvider.TokenCallback() {
                        @Override
                        public void onToken(boolean success, String orderId, String errMsg) {
                            // On success the loading view stays up. Two seconds after the toast,
                            // onAccountChanged refreshes the user and closes the screen. On
                            // failure the loading view is dismissed and any message is shown.
                            if (success) {
                                ToastHelper.showToast(Base64Utils.decodeStr(getString(R.string.pub_identify_successfully_opened)));
                                handler.postDelayed(() -> finishAuthFlow(), 2000);
                            } else {
                                dismissFragment();
                                if (!StringUtils.isEmpty(errMsg)) {
                                    ToastHelper.showToast(errMsg);
                                }
                            }
                        }

                        private void finishAuthFlow() {
                            onAccountChanged();
                        }
                    });
                }
            }

            @Override
            public void onError(String message) {
                // Falls back to a generic failure toast when the server gives no message.
                dismissFragment();
                if (!StringUtils.isEmpty(message)) {
                    ToastHelper.showToast(message);
                } else {
                    ToastHelper.showToast("请求失败");
                }
            }

            @Override
            public Class<JSONObject> getClazz() {
                return JSONObject.class;
            }
        });
    }

}
