/*
 * Shows a full-screen membership purchase dialog for one PayOptionBean: it renders the plan's
 * prices, discount and direct price drop, shows a countdown fed by the shared CouponTimer, and
 * lists the allowed pay channels in a two-column grid. setupViews runs bindViews, then bindEvents,
 * then loadData, so every view field is set before any binding code reads it. A purchase click
 * checks the agreement box, logs in through the auth provider with the chosen channel, and creates
 * a pay record on the server. The record's data then goes to the auth provider's authorize step.
 * When that succeeds, the code waits two seconds on the shared main-thread handler, re-fetches the
 * user detail, closes the listener and dismisses the dialog.
 */
package app.identify.main.feature.main.member.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import org.jetbrains.annotations.NotNull;

import callback.DialogCloseListener;

import app.router.AccountProvider;
import app.router.AppContext;
import app.router.AuthProvider;
import app.router.RequestProvider;
import api.ResponseCallbackDefaults;

import app.route.RouteInfo;

import app.pay.PayHandler;

import app.util5.RequestBuilder;
import app.util5.ToastHelper;

import app.identify.VipStatusManager;

import app.coupon.timer.CouponListener;
import app.coupon.timer.CouponTimer;

import app.identify.model.PayOptionBean;
import app.identify.model.PayChannelBean;
import app.ui.dialog.BaseDialogFragment2;
import app.identify.main.R;
import app.ui.decoration.GridSpacingDecoration;
import app.identify.adapter.MemberPayAdapter;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 会员弹窗
 */
public class VipMemberDialog extends BaseDialogFragment2 {

    private static final String TAG = VipMemberDialog.class.getSimpleName();

    private ImageView ivClose;
    private TextView tvMemberTypeDesc;
    private TextView tvMm, tvSs, tvMillis;
    private RecyclerView rvPay;
    private TextView tvOpen;
    private TextView tvPrice;
    private TextView tvDiscount;
    private TextView tvAveragePrice;
    private TextView tvTitle;
    private TextView tvOriginalPrice, tvOriginalPrice2;
    private TextView tvSubtractPrice;
    private CheckBox cbPrivacy;

    private PayOptionBean memberInfo;
    private DialogCloseListener listener;
    /**
     * Static, so every instance shares the handler made by the most recent loadData; it stays null
     * until some dialog has loaded data, which is why callers null-check getMainHandler().
     */
    private static Handler mainHandler;

    /**
     * Kept in a field so onDismiss can remove this exact listener from the shared CouponTimer;
     * otherwise the timer would keep a reference to a dismissed dialog.
     */
    private CouponListener timeListener;
    /**
     * Holds only the channels initChannels accepts; it is created lazily, so it stays null when
     * the plan offers no accepted channel.
     */
    private List<PayChannelBean> channelList;
    private MemberPayAdapter channelAdapter;
    /**
     * Position in channelList of the selected channel; show2 resets it to 0, and initChannels
     * marks that entry selected, so it must be a valid index whenever the list is non-empty.
     */
    private int selectedIndex = 0;

    private void registerLoginListener() {
        // Asks VipStatusManager for a fresh user detail; onLoginResult closes and dismisses the
        // dialog whether or not the fetch succeeds.
        VipStatusManager.getInstance().fetchUserDetail(this::onLoginResult);
    }

    private void loadData() {
        // A dialog shown without plan data, or already detached from its context, has nothing to
        // render, so it closes itself before any view is filled.
        if (memberInfo == null || getContext() == null) {
            dismiss();
            return;
        }

        mainHandler = new Handler(Looper.getMainLooper());

        // bindMemberInfo must run first because initRecycler and initPrivacy need the
        // context-bound views; initRecycler must create channelAdapter before initChannels hands
        // it the list.
        bindMemberInfo();
        initRecycler();
        initPrivacy();
    }

    private void onOpenClick() {
        onPurchaseClick();
    }

    private void selectChannel(int index) {
        // Re-selecting the current channel would refresh the same row twice for nothing, so the
        // call returns early.
        if (index == selectedIndex) {
            return;
        }

        // Rejects clicks that come before channels exist or with a stale adapter position beyond
        // the list.
        if (channelList == null || index < 0 || index >= channelList.size()) {
            return;
        }

        // Clears the old row's flag and refreshes only that row with a payload, so the adapter can
        // rebind just the selection state instead of the whole item.
        channelList.get(selectedIndex).setSelect(false);
        channelAdapter.notifyItemChanged(selectedIndex, "更新选中");

        selectedIndex = index;
        channelList.get(selectedIndex).setSelect(true);
        channelAdapter.notifyItemChanged(selectedIndex, "更新选中");
    }

    private void onPurchaseClick() {
        // Nothing else in the purchase flow runs, not even the statistics event, until the
        // agreement box is ticked; the toast fills the agreement name into the tip text.
        if (!cbPrivacy.isChecked()) {
            ToastHelper.showToast(String.format(getString(R.string.pub_identify_check_privacy_tip), getString(R.string.pub_identify_vip_privacy)));
            return;
        }

        QfqStatistics.create("applymember_page")
                .params("applymember_popup", "purchaseBtn")
                .send();

        if (memberInfo == null) {
            return;
        }

        // Same bounds rule as selectChannel: an empty list or an index outside the list means
        // there is no channel to pay with.
        if (channelList == null || channelList.isEmpty() || selectedIndex < 0 || selectedIndex >= channelList.size()) {
            return;
        }

        PayChannelBean payChannelBean = channelList.get(selectedIndex);
        if (payChannelBean == null) {
            return;
        }

        String payChannel = payChannelBean.getPayChannel();
        app.pay.AppContext.getInstance().findChannel(payChannel);
        // Only the two channel keys that initChannels accepts can start a login; any other value
        // goes to the final else and shows a fixed decoded message.
        if (TextUtils.equals(payChannel, PayHandler.Keys.PRIMARY)
                || TextUtils.equals(payChannel, PayHandler.Keys.SECONDARY)) {
            String appId = AppContext.getInstance().getConfig().getAppId();
            String payChannel1 = "wechat";
            // Picks the literal channel name that the auth provider's login receives: PRIMARY maps
            // to the first name, SECONDARY to the second.
            if (TextUtils.equals(payChannel, PayHandler.Keys.PRIMARY)) {
                payChannel1 = "wechat";
            } else {
                payChannel1 = "alipay";
            }

            AppContext.getAuthProvider().login(getActivity(),
                    appId,
                    payChannel1, new AuthProvider.AuthCallback() {
                        @Override
                        public void onAuthResult(boolean success, String msg) {
                            // On success, msg is passed on as the openId argument of
                            // createPayRecord; on failure, it is shown as the error text.
                            if (success) {
                                //登录成功，执行支付
                                createPayRecord(memberInfo.getAmount(), payChannel, msg);
                            } else {
                                ToastHelper.showToast(msg);
                            }
                        }
                    });
        } else {
            ToastHelper.showToast(Base64Utils.decodeStr("5pqC5LiN5pSv5oyB6K+l5pSv5LuY5pa55byP"));
        }
    }

    //首先生成支付记录，然后调用支付接口
    private void createPayRecord(double amount, String channel, String openId) {
        showDefault();

        // Builds an async request to the pay/pay-record path keyed by the device id; the amount is
        // sent as a string and the channel key is first mapped through the pay AppContext's
        // findChannel.
        RequestBuilder requestBuilder = RequestBuilder.createAsyncWithPath(AppContext.getAccountProvider().getDeviceId(), "pay/pay-record");
        RequestBuilder builder = requestBuilder
                .putParam("paysource", "app")
                .putParam("applicationType", 3)
                .putParam("amount", String.valueOf(amount))
                .putParam("channel", app.pay.AppContext.getInstance().findChannel(channel));

        //微信
        if (!TextUtils.isEmpty(openId)
                && TextUtils.equals(channel, PayHandler.Keys.PRIMARY)) {
            // The login result goes under a different parameter name per channel: "openId" for
            // PRIMARY, "thirdAppId" for SECONDARY; an empty value adds neither.
            builder.putParam("openId", openId);
        }
        //支付宝
        if (!TextUtils.isEmpty(openId)
                && TextUtils.equals(channel, PayHandler.Keys.SECONDARY)) {
            builder.putParam("thirdAppId", openId);
        }

        // Only onFailure and onSuccess carry dialog logic; every other callback method forwards to
        // ResponseCallbackDefaults.
        builder.send(new RequestProvider.ResponseCallback<JSONObject>() {
            @Override
            public Class<JSONObject> getClazz() {
                return JSONObject.class;
            }

            @Override
            public void onFailure(int code, String message, JSONObject data) {
                dismissFragment();

                if (!StringUtils.isEmpty(message)) {
                    ToastHelper.showToast(message);
                } else {
                    ToastHelper.showToast("请求失败");
                }
            }

            @Override
            public void onSuccess(JSONObject data) {
                // A null response does nothing here: no payment step runs and the dialog stays
                // open.
                if (data != null) {
                    JSONObject addPayRecordResult = data.optJSONObject("addPayRecordResult");
                    // The payload sits two levels deep, under addPayRecordResult.data; if either
                    // level is missing, authorize receives null.
                    JSONObject data1 = addPayRecordResult != null ? addPayRecordResult.optJSONObject("data") : null;

                    AppContext.getAuthProvider().authorize(getActivity(), channel,
                            data1, null, new AuthProvider.TokenCallback() {
                                @Override
                                public void onToken(boolean success, String msg, String openId) {
                                    if (success) {
                                        // The success toast text comes from a string resource that
                                        // is Base64-decoded before display.
                                        ToastHelper.showToast(Base64Utils.decodeStr(getString(R.string.pub_identify_successfully_opened)));
                                        // The handler is static and set in loadData; the check
                                        // avoids posting when no dialog has loaded data yet.
                                        if (getMainHandler() != null) {
                                            //尝试更新用户信息
                                            getMainHandler().postDelayed(() -> {
                                                // The two-second delay runs before the user detail
                                                // is re-fetched; reloadAfterPay then leads to
                                                // onLoginResult, which closes and dismisses this
                                                // dialog.
                                                reloadAfterPay(VipMemberDialog.this);
                                            }, 2000);
                                        }
                                    } else {
                                        //开通失败
                                        dismissFragment();
                                        // In this callback, the third argument, named openId, is
                                        // used as the failure message, and the toast is skipped
                                        // when it is empty.
                                        if (!StringUtils.isEmpty(openId)) {
                                            ToastHelper.showToast(openId);
                                        }
                                    }
                                }
                            });
                }
            }

            @Override
            public void onError(int code, String message) {
                ResponseCallbackDefaults.onError(this, code, message);
            }

            @Override
            public void onError(String message) {
                ResponseCallbackDefaults.onError(this, message);
            }

            @Override
            public void onExtResponse(JSONObject data) {
                ResponseCallbackDefaults.onExtResponse(this, data);
            }

            @Override
            public void onFinish(boolean success) {
                ResponseCallbackDefaults.onFinish(this, success);
            }

            @Override
            public void onResponse(JSONObject data) {
                ResponseCallbackDefaults.onResponse(this, data);
            }

            @Override
            public boolean isRetryable() {
                return ResponseCallbackDefaults.isRetryable(this);
            }

            @Override
            public boolean isCancelledFlag() {
                return ResponseCallbackDefaults.isCancelledFlag(this);
            }

            @Override
            public String getRequestTag() {
                return ResponseCallbackDefaults.getRequestTag(this);
            }

            @Override
            public String getUrl() {
                return ResponseCallbackDefaults.getUrl(this);
            }
        });
    }

    private void onCloseClick() {
        QfqStatistics.create("applymember_page")
                .params("applymember_popup", "closeBtn")
                .send();
        // The close event is logged first, then the dialog is dismissed without calling the close
        // listener; only onLoginResult calls listener.close.
        dismiss();
    }

    @Override
    public void setupViews() {
        // The show event is sent each time setupViews runs, before any view is bound.
        QfqStatistics.create("applymember_page")
                .params("applymember_page", "show")
                .send();
        bindViews();
        bindEvents();
        loadData();
    }

    /**
     * Every view lookup goes through rootView, so this must run after the base class inflates
     * layoutId.
     */
    private void bindViews() {
        ivClose = rootView.findViewById(R.id.iv_close);
        tvMemberTypeDesc = rootView.findViewById(R.id.tv_member_type_desc);
        tvMm = rootView.findViewById(R.id.tv_mm);
        tvSs = rootView.findViewById(R.id.tv_ss);
        tvMillis = rootView.findViewById(R.id.tv_millis);
        rvPay = rootView.findViewById(R.id.rv_pay);
        tvOpen = rootView.findViewById(R.id.tv_open);
        tvPrice = rootView.findViewById(R.id.tv_price);
        tvAveragePrice = rootView.findViewById(R.id.tv_average_price);
        tvDiscount = rootView.findViewById(R.id.tv_discount);
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvOriginalPrice = rootView.findViewById(R.id.tv_original_price);
        tvOriginalPrice2 = rootView.findViewById(R.id.tv_original_price2);
        tvSubtractPrice = rootView.findViewById(R.id.tv_subtract_price);
        cbPrivacy = rootView.findViewById(R.id.cb_privacy2);
    }

    private void bindEvents() {
        QfqFunctionUtil.setClickEvent(ivClose, this::onCloseClick);
        // The timer hands over one string per tick; it is split with a divider string resource
        // into minutes, seconds and millis parts.
        timeListener = new CouponListener() {
            @Override
            public void onUpdate(String newText) {
                // Empty ticks are skipped so the last shown time stays on screen.
                if (StringUtils.isEmpty(newText)) {
                    return;
                }
                try {
                    String[] split = newText.split(getString(R.string.pub_identify_time_divider_symbol));
                    // Timer updates may arrive off the main thread, so the three TextViews are
                    // written on the UI thread.
                    ThreadUtils.runOnUiThread(() -> {
                        tvMm.setText(split[0]);
                        tvSs.setText(split[1]);
                        tvMillis.setText(split[2]);
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // Registering here pairs with the removal in onDismiss; CouponTimer is a shared singleton
        // and outlives this dialog.
        CouponTimer.sharedInstance().addListener(timeListener);
        QfqFunctionUtil.setClickEvent(tvOpen, this::onOpenClick);
    }

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_member_center_quit_tip;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Copies the base class's dialog field into a local; a null dialog or window means there
        // is nothing to lay out.
        Dialog dialog1 = dialog;
        if (dialog1 == null) {
            return;
        }

        Window window = dialog1.getWindow();
        if (window == null) {
            return;
        }

        // The window is stretched to match the parent on both axes and given a transparent
        // background, so the layout's own artwork forms the visible card.
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.CENTER;
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(windowParams);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The button pulse starts on each resume and is cancelled in onPause, so it never runs
        // while the dialog is hidden.
        startAnimation();
    }

    @Override
    public void onPause() {
        stopAnimation();
        super.onPause();
    }

    @Override
    public void onDismiss(@NonNull @NotNull DialogInterface dialog) {
        // Removing the listener before super.onDismiss stops further timer ticks from reaching
        // this dismissed dialog's views.
        if (timeListener != null)
            CouponTimer.sharedInstance().removeListener(timeListener);
        super.onDismiss(dialog);
    }

    public void setListener(DialogCloseListener listener) {
        this.listener = listener;
    }

    /**
     * The plan is stored before showIn so that loadData, run from setupViews, can find it;
     * resetting selectedIndex keeps a reused instance from pointing past a shorter channel list.
     */
    public void show2(FragmentManager fragmentManager,
                      PayOptionBean info) {
        memberInfo = info;
        selectedIndex = 0;
        super.showIn(fragmentManager);

        // cbPrivacy is only set by bindViews, so the box is checked here only if the views are
        // already bound; otherwise it keeps the layout's default state.
        if (cbPrivacy != null) {
            cbPrivacy.setChecked(true);
        }
    }

    private void initChannels() {
        //先清空
        if (channelList != null) {
            // Clearing, rather than replacing, keeps the same list object that the adapter may
            // already hold from an earlier call.
            channelList.clear();
        }

        if (memberInfo == null) {
            return;
        }

        if (memberInfo.getChannels() != null) {
            for (String payOptionBeanChannel : memberInfo.getChannels()) {
                // Null or empty channel names are dropped, and only PRIMARY and SECONDARY keys are
                // kept. For example, channels [PRIMARY, "", other, SECONDARY] give a two-item
                // list.
                if (StringUtils.isEmpty(payOptionBeanChannel)) {
                    continue;
                }

                if (payOptionBeanChannel.equals(PayHandler.Keys.PRIMARY)
                        || payOptionBeanChannel.equals(PayHandler.Keys.SECONDARY)) {
                    if (channelList == null) {
                        channelList = new ArrayList<>();
                    }
                    channelList.add(new PayChannelBean(payOptionBeanChannel));
                }
            }
        }

        // Marks the entry at selectedIndex as selected; with the index reset to 0 by show2, this
        // is the first accepted channel.
        if (channelList != null && channelList.size() > 0) {
            channelList.get(selectedIndex).setSelect(true);
        }

        // The adapter may receive null when no channel qualified, so the grid then shows no
        // options.
        channelAdapter.setPayMethods(channelList);
    }

    private void initRecycler() {
        // Two columns with 5 dp spacing, and false for the decoration's last flag;
        // MemberPayAdapter(true) is built with its single constructor flag set.
        rvPay.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvPay.addItemDecoration(new GridSpacingDecoration(SizeUtils.dp2px(5F), 2, false));

        channelAdapter = new MemberPayAdapter(true);
        // A click on a row index goes to selectChannel, which swaps the selection flags and
        // refreshes both rows.
        channelAdapter.setListener(this::selectChannel);
        rvPay.setAdapter(channelAdapter);

        // Runs after setAdapter so that channelAdapter exists when initChannels calls
        // setPayMethods.
        initChannels();
    }

    /**
     * 初始化数据
     */
    private void bindMemberInfo() {
        //1每日，2每月，3每年
        String type = null, daily = null;
        SpannableString spannableString = null;
        String originalPrice = null;
        String vipAmount = null;

        // Types 1 to 5 differ only in the period name and unit strings passed into the same three
        // decoded format strings; any other type leaves every text null, so the price view is not
        // set.
        switch (memberInfo.getType()) {
            case 1:
                //每日
                type = String.format(Base64Utils.decodeStr(getContext().getString(R.string.pub_identify_member_type_desc)), getContext().getString(R.string.pub_identify_one_day));

                daily = String.format(Base64Utils.decodeStr(getContext().getString(R.string.pub_identify_daily_price)), memberInfo.getOriginalAmountToString(), getContext().getString(R.string.pub_identify_one_day_unit));

                vipAmount = memberInfo.getAmountToString();
                originalPrice = String.format(Base64Utils.decodeStr(getContext().getString(R.string.pub_identify_vip_price)), vipAmount, getContext().getString(R.string.pub_identify_one_day_unit));
                spannableString = new SpannableString(originalPrice);
                break;
            case 2:
                //每月
                type = String.format(Base64Utils.decodeStr(getContext().getString(R.string.pub_identify_member_type_desc)), getContext().getString(R.string.pub_identify_month));

                daily = String.format(Base64Utils.decodeStr(getContext().getString(R.string.pub_identify_daily_price)), memberInfo.getOriginalAmountToString(), getContext().getString(R.string.pub_identify_month_unit));

                vipAmount = memberInfo.getAmountToString();
                originalPrice = String.format(Base64Utils.decodeStr(getContext().getString(R.string.pub_identify_vip_price)), vipAmount, getContext().getString(R.string.pub_identify_month_unit));
                spannableString = new SpannableString(originalPrice);
                break;
            case 3:
                //每年
                type = String.format(Base64Utils.decodeStr(getContext().getString(R.string.pub_identify_member_type_desc)), getContext().getString(R.string.pub_identify_annual));

                daily = String.format(Base64Utils.decodeStr(getContext().getString(R.string.pub_identify_daily_price)), memberInfo.getOriginalAmountToString(), getContext().getString(R.string.pub_identify_year_unit));

                vipAmount = memberInfo.getAmountToString();
                originalPrice = String.format(Base64Utils.decodeStr(getContext().getString(R.string.pub_identify_vip_price)), vipAmount, getContext().getString(R.string.pub_identify_year_unit));
                spannableString = new SpannableString(originalPrice);
                break;
            case 4:
                //每周
                type = String.format(Base64Utils.decodeStr(getContext().getString(R.string.pub_identify_member_type_desc)), getContext().getString(R.string.pub_identify_week));

                daily = String.format(Base64Utils.decodeStr(getContext().getString(R.string.pub_identify_daily_price)), memberInfo.getOriginalAmountToString(), getContext().getString(R.string.pub_identify_week_unit));

                vipAmount = memberInfo.getAmountToString();
                originalPrice = String.format(Base64Utils.decodeStr(getContext().getString(R.string.pub_identify_vip_price)), vipAmount, getContext().getString(R.string.pub_identify_week_unit));
                spannableString = new SpannableString(originalPrice);
                break;
            case 5:
                //三日
                type = String.format(Base64Utils.decodeStr(getContext().getString(R.string.pub_identify_member_type_desc)), getContext().getString(R.string.pub_identify_three_day));

                daily = String.format(Base64Utils.decodeStr(getContext().getString(R.string.pub_identify_daily_price)), memberInfo.getOriginalAmountToString(), getContext().getString(R.string.pub_identify_three_day_unit));

                vipAmount = memberInfo.getAmountToString();
                originalPrice = String.format(Base64Utils.decodeStr(getContext().getString(R.string.pub_identify_vip_price)), vipAmount, getContext().getString(R.string.pub_identify_three_day_unit));
                spannableString = new SpannableString(originalPrice);
                break;
            default:
                break;
        }

        // For an unknown type this sets null text, which clears the description view.
        tvMemberTypeDesc.setText(type);

        //每天均价
        String averagePrice = memberInfo.getAveragePrice();
        // averagePrice must not be null: its length is used below to size the title span.
        tvAveragePrice.setText(String.format(Base64Utils.decodeStr(getContext().getString(R.string.pub_identify_average_rice_of_day)), averagePrice));

        String title = String.format(Base64Utils.decodeStr(getContext().getString(R.string.pub_identify_average_rice_of_day_title)), averagePrice);
        SpannableString spanTitle = new SpannableString(title);
        // The red color covers characters 4 to 4 + length, so the decoded title format must place
        // the average price at offset 4. For example, a price of "0.33" colors characters 4 to 8.
        spanTitle.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.pub_identify_fff41914)), 4, 4 + averagePrice.length(), 0);
        tvTitle.setText(spanTitle);

        //价格
        if (spannableString != null && !StringUtils.isEmpty(vipAmount)) {
            // Color and the 24 sp size both cover characters 3 to 3 + vipAmount length, so the
            // decoded price format must begin the amount at offset 3.
            spannableString.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.pub_identify_ffec2324)), 3, 3 + vipAmount.length(), 0);
            spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(24F)), 3, 3 + vipAmount.length(), 0);
            tvPrice.setText(spannableString);
        }

        //原价
        tvOriginalPrice.setText(daily);
        // The same original-price text goes into both original-price views.
        tvOriginalPrice2.setText(daily);

        //立即开通 文案
        tvOpen.setText(String.format(
                Base64Utils.decodeStr(getContext().getString(R.string.pub_identify_pay_content)),
                VipStatusManager.getInstance().isVipValid() ?
                        Base64Utils.decodeStr(getContext().getString(R.string.pub_identify_renewal_immediately)) :
                        Base64Utils.decodeStr(getContext().getString(R.string.pub_identify_open_immediately))
                , memberInfo.getAveragePrice() + getString(R.string.pub_identify_day_unit)));

        //打折折算
        if (memberInfo.getOriginalAmount() != 0) {
            // Divides the amount by the original amount, truncates to 2 decimals, then multiplies
            // by 10. For example, 19.9 / 39.9 is 0.498..., which truncates to 0.49 and gives 4.90;
            // the zero check above avoids dividing by zero.
            BigDecimal s1 = new BigDecimal(memberInfo.getAmount()).divide(new BigDecimal(memberInfo.getOriginalAmount()), 2, RoundingMode.DOWN).multiply(BigDecimal.TEN);
            // Rounds half-up to a whole number and drops trailing zeros. 4.90 becomes "5", and 30
            // / 100 gives 3.00, which becomes "3".
            String disc = s1.setScale(0, RoundingMode.HALF_UP)
                    .stripTrailingZeros().toPlainString();
            String discount = String.format(Base64Utils.decodeStr(getContext().getString(R.string.pub_identify_discount)), disc);
            SpannableString spanDiscount = new SpannableString(discount);
            // The 21 sp size covers characters 1 to 1 + disc length, which assumes the decoded
            // discount format puts the number right after one leading character.
            spanDiscount.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(21F)), 1, disc.length() + 1, 0);
            tvDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText(spanDiscount);
        } else {
            // INVISIBLE, not GONE, so the discount view still takes its space and the layout does
            // not shift when the original amount is 0.
            tvDiscount.setVisibility(View.INVISIBLE);
        }

        //为您直降
        String straightDrop = String.format(getContext().getString(R.string.pub_identify_straight_drop_content), memberInfo.getPriceDifference());
        // This format string is used without Base64 decoding, unlike most texts above; the 22 sp
        // size runs from character 2 to the end of the text.
        SpannableString spanStraightDrop = new SpannableString(straightDrop);
        spanStraightDrop.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(22F)), 2, straightDrop.length(), 0);
        tvSubtractPrice.setText(spanStraightDrop);
    }

    private void startAnimation() {
        if (tvOpen == null) {
            return;
        }

        // The loaded scale animation is given a 500 ms duration and repeats forever in reverse, so
        // the open button grows and shrinks continuously until stopAnimation cancels it.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.pub_identify_4_scale_10_to_11);

        animation.setDuration(500);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);

        tvOpen.startAnimation(animation);
    }

    private void stopAnimation() {
        // Cancels the animation only when the button exists and has one attached.
        if (tvOpen != null && tvOpen.getAnimation() != null) {
            tvOpen.getAnimation().cancel();
        }
    }

    private void initPrivacy() {
        //先取出字符串
        String privacyStr = getString(R.string.pub_identify_vip_privacy);
        // The agreement name is inserted into the content format, then found again by indexOf so
        // the clickable span covers exactly that name.
        String text = String.format(getString(R.string.pub_identify_vip_privacy_content), getString(R.string.pub_identify_vip_privacy));
        SpannableString spannableString = new SpannableString(text);
        //会员协议
        int privacyPos = text.indexOf(privacyStr);
        // If the formatted text does not contain the name, no link is added and the box shows
        // plain text.
        if (privacyPos != -1) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                private void openProtocolPage() {
                    AccountProvider provider = AppContext.getAccountProvider();
                    // The protocol address is the account type string followed by a fixed path,
                    // then passed through appendCommonParams; provider.init receives it as the
                    // RouteInfo url.
                    String privacyURL = provider.appendCommonParams(provider.getAccountType() + "page/help/protocol_vip-scan");
                    RouteInfo routeInfo = new RouteInfo().setUrl(privacyURL);
                    provider.init(getContext(), routeInfo);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    // Cancelling pending input keeps the tap on the link from also toggling the
                    // checkbox.
                    widget.cancelPendingInputEvents();
                    // Throttles by the checkbox's view id, so repeated taps within 500 ms open the
                    // protocol page only once.
                    QfqFunctionUtil.throttle(getCbPrivacy(VipMemberDialog.this).getId(), this::openProtocolPage, 500);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Draws the link in its own color with no underline instead of the default
                    // link style.
                    ds.setColor(getResources().getColor(R.color.pub_identify_ff328dff));
                    ds.setAntiAlias(true);
                    ds.setUnderlineText(false);
                }
            };
            spannableString.setSpan(clickableSpan, privacyPos, privacyPos + privacyStr.length(), 0);
        }

        // LinkMovementMethod is needed for the ClickableSpan to receive taps; a highlight color of
        // 0 removes the pressed-link background.
        cbPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        cbPrivacy.setHighlightColor(0);
        cbPrivacy.setText(spannableString);
    }

    /**
     * Static accessors take the dialog instance as an argument and return its private fields;
     * getCbPrivacy is used by the link click handler.
     */
    public static CheckBox getCbPrivacy(VipMemberDialog dialog) {
        return dialog.cbPrivacy;
    }

    public static TextView getTvMm(VipMemberDialog dialog) {
        return dialog.tvMm;
    }

    /**
     * Returns the shared static handler, which is null until the first loadData.
     */
    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static TextView getTvSs(VipMemberDialog dialog) {
        return dialog.tvSs;
    }

    public static PayOptionBean getMemberInfo(VipMemberDialog dialog) {
        return dialog.memberInfo;
    }

    public static TextView getTvMillis(VipMemberDialog dialog) {
        return dialog.tvMillis;
    }

    /**
     * Ignores success: the close listener, when set, is always called, and then the dialog is
     * dismissed.
     */
    private void onLoginResult(boolean success) {
        if (listener != null) {
            listener.close();
        }

        dismiss();
    }

    /**
     * Static entry point used by the delayed post after payment; it starts the user-detail fetch
     * that ends in onLoginResult.
     */
    public static void reloadAfterPay(VipMemberDialog dialog) {
        dialog.registerLoginListener();
    }

    /**
     * Static overload that forwards to the private createPayRecord with the same arguments.
     */
    public static void createPayRecord(VipMemberDialog dialog, double amount, String channel, String openId) {
        dialog.createPayRecord(amount, channel, openId);
    }

}
