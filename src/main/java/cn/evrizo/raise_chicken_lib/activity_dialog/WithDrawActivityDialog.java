/*
 * Shows the withdrawal choices as a two-column grid and lets the user cash one out, with an
 * earn-more path when the balance is too low. loadWithdrawList turns the server response into up
 * to three items (a timed WeChat item, a coin item and an award item) and preselects one.
 * updateItemUi then shows either the withdraw button or the earn-more layout, based on the
 * selected item's threshold. A withdraw tap may first require a WeChat binding and a full-screen
 * ad, and a 423 reply retries the request once a captcha is solved. Closing the page may show an
 * interaction ad first, and onDestroy releases the timer, observers and animations.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.adapter.WithDrawAdapter;
import cn.evrizo.raise_chicken_lib.bean.WithDrawListBean;
import cn.evrizo.raise_chicken_lib.bean.withdraw.WithDrawItemBean;
import cn.evrizo.raise_chicken_lib.decoration.MGridDecoration;
import cn.evrizo.raise_chicken_lib.dialog_fragment.CoinLoadDialogFragment;
import cn.evrizo.raise_chicken_lib.dialog_fragment.LoadingDialogFragment;
import cn.evrizo.raise_chicken_lib.dialog_fragment.WithDrawRuleDialogFragment;
import cn.evrizo.raise_chicken_lib.dialog_fragment.WithdrawFailDialogFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import app.sdk.init.QfqSdkManager;
import app.home.pager.ad.AdDisplayHelper;
import ads.feed.view.NativeFeedAdView;
import app.home.pager.model.ApiResponse;
import app.home.pager.model.RewardPage;
import app.ads2.AdRepository;
import app.chick.api.ChickApi;
import app.chick.api.ResultCallback;
import ads.dialog.CaptchaDialog;
import app.base.dialog.BaseActivity;
import app.chicken2.IndexViewModel;
import app.ads6.AdListeners;
import app.reward.popup.DisplayConfig;
import app.common.IdCardUtils;
import reward.LoginSettings;
import reward.RewardAdManager;
import reward.RewardSettings;
import app.router.AppContext;
import app.share.LiveFlag;
import app.share.WeChatHelper;
import app.util.config.StateChangeListener;
import app.util6.ToastUtils2;
import app.ads3.VideoShowCallback;
import app.config4.WalletViewModel;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqAESUtil;
import vch.qqf.common.utils.QfqFunctionUtil;

public class WithDrawActivityDialog extends BaseActivity {
    /**
     * Rebuilt on every list load in the order WeChat, coin, award; only the items whose server
     * conditions hold are added.
     */
    private List<WithDrawItemBean> withDrawItems;
    private WithDrawAdapter adapter;
    /**
     * Index of the selected item in withDrawItems, or -1 while none is selected; updateItemUi and
     * withdrawSelected read it.
     */
    private int selectedIndex;
    /**
     * Snapshot of the wallet coin count taken when the coin item is built; the coin observer
     * compares new values against it.
     */
    private int coinBalance;
    /**
     * Draws left for the day, re-read on each balance tap.
     */
    private int remainCount;
    /**
     * Server progress value, compared against each award item's threshold and shown divided by
     * ten.
     */
    private double weight;
    /**
     * Read from the launching intent; when true, leaving the page clears the shared completed flag
     * and the flag is passed on to the success page.
     */
    private boolean updateExtraTimer;
    private boolean hasLoaded = false;
    /**
     * Per-second ticker for the WeChat item's remaining time, created at most once at a time
     * through the timerRunning guard.
     */
    private CountDownTimer countDownTimer;
    /**
     * Blocks a second extra-reward request while one is still pending.
     */
    private boolean requestingCoin = false;
    /**
     * Set once an interaction ad starts loading, so repeated back presses do not load another.
     */
    private boolean adLoading = false;
    /**
     * 0 means nothing is preselected yet, 1 a WeChat item, 2 a coin item and 3 an award item; it
     * decides which item gets the default selection.
     */
    private int withdrawType = 0;
    private boolean timerRunning = false;
    /**
     * Set when the WeChat countdown reaches zero, so later reloads leave the WeChat item out.
     */
    private boolean timerFinished = false;

    private NativeFeedAdView nativeFeedAd;
    private ConstraintLayout contentLayout;
    /**
     * Copy of the content layout's constraints; visibility changes are made here and only take
     * effect when applyTo is called.
     */
    private ConstraintSet rootConstraints;
    /**
     * Copy of the coin info layout's constraints, used to hide the unit label when there is no
     * award.
     */
    private ConstraintSet coinInfoConstraints;
    private ImageView closeIcon;
    private TextView ruleText;
    private TextView emptyText;
    private RecyclerView withdrawRecycler;
    private TextView withdrawalOptionText;
    private ImageView balanceTipsIcon;
    private LinearLayout wechatWithdrawLayout;
    private LottieAnimationView fingerAnimation;
    private TextView wechatText;
    private TextView makeMoneyText;
    private LinearLayout balanceLayout;
    private RadioGroup typeRadioGroup;
    private RadioButton coinRadio;
    private RadioButton cashRadio;
    private ConstraintLayout cashInfoLayout;
    private ConstraintLayout coinInfoLayout;
    private TextView cashDataText;
    private TextView coinDataText;
    private TextView unit2Text;
    private LoadingDialogFragment loadingDialog;
    private WithDrawRuleDialogFragment ruleDialog;
    private CoinLoadDialogFragment coinLoadDialog;
    private WithdrawFailDialogFragment withdrawFailDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_dialog_with_draw;
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {

        if (getIntent() != null) {
            // Defaults to false when the extra is absent.
            updateExtraTimer = getIntent().getBooleanExtra("isUpdateExtraDrawMissionTimer", false);
        }
        bindViews();
        bindClickEvents();
        init();
        // Marks the shared task as completed as soon as the page opens, if the first task is
        // already done.
        if (IndexViewModel.getInstance().isTaskOneDone()) {
            IndexViewModel.getInstance().completed.setValue(true);
        }
        try {
            // Only an unbound user needs the bind listener, which resumes the withdrawal after
            // binding succeeds.
            if (!WalletViewModel.getInstance().getSession().isWechatBound()) {
                observeWechatBind();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * Looks up every view, clones both constraint sets and sets the label texts, which are stored
     * as Base64 in resources and decoded at runtime.
     */
    private void bindViews() {
        contentLayout = findViewById(R.id.cl_content);
        closeIcon = findViewById(R.id.iv_close);
        ruleText = findViewById(R.id.tv_withdraw_rule);
        withdrawRecycler = findViewById(R.id.rv_withdraw);
        balanceTipsIcon = findViewById(R.id.iv_balance_tips);
        wechatWithdrawLayout = findViewById(R.id.ll_wechat_withdraw);
        balanceLayout = findViewById(R.id.ll_balance);
        fingerAnimation = findViewById(R.id.lottie_finger);
        nativeFeedAd = findViewById(R.id.native_feed_ad);
        emptyText = findViewById(R.id.tv_empty);
        withdrawalOptionText = findViewById(R.id.tv_crash);
        wechatText = findViewById(R.id.tv_wechat);
        makeMoneyText = findViewById(R.id.tv_make_money);

        typeRadioGroup = findViewById(R.id.rb_group);
        coinRadio = findViewById(R.id.rb_coin);
        cashRadio = findViewById(R.id.rb_cash);
        cashInfoLayout = findViewById(R.id.cl_cash_info);
        coinInfoLayout = findViewById(R.id.cl_coin_info);

        cashDataText = findViewById(R.id.tv_cash_data);
        coinDataText = findViewById(R.id.tv_coin_data);
        unit2Text = findViewById(R.id.tv_unit2);

        // The clone must come after the layout exists; it captures the current constraints so
        // later visibility edits keep the rest of the layout intact.
        rootConstraints = new ConstraintSet();
        rootConstraints.clone(contentLayout);

        coinInfoConstraints = new ConstraintSet();
        coinInfoConstraints.clone(coinInfoLayout);

        // The feed ad starts loading as soon as the view is found, independent of the withdrawal
        // list.
        nativeFeedAd.loadAd();
        withdrawalOptionText.setText(Base64Utils.decodeStr(getString(R.string.withdrawal_option)));
        ruleText.setText(Base64Utils.decodeStr(getString(R.string.withdrawal_rule)));
        wechatText.setText(Base64Utils.decodeStr(getString(R.string.wechat_withdrawal)));
        emptyText.setText(Base64Utils.decodeStr(getString(R.string.stay_tuned_for_more_withdraw)));
        makeMoneyText.setText(Base64Utils.decodeStr(getString(R.string.make_money_immediately)));
        coinRadio.setText(Base64Utils.decodeStr(getString(R.string.coin_balance)));
        cashRadio.setText(Base64Utils.decodeStr(getString(R.string.cash_balance)));
    }

    /**
     * Shows the cash balance, configures the grid and its click handling, and starts the first
     * list load.
     */
    private void init() {
        BigDecimal b1 = new BigDecimal(WalletViewModel.getInstance().getCoin());
        BigDecimal b2 = new BigDecimal(10000);
        // Coins are converted to cash at 10000 per unit, rounded down to two places with trailing
        // zeros dropped: 12345 gives "1.23", 15000 gives "1.5" and 10000 gives "1".
        String result = b1.divide(b2, 2, RoundingMode.FLOOR).stripTrailingZeros().toPlainString();
        cashDataText.setText("" + result);
        withdrawRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        withdrawRecycler.addItemDecoration(new MGridDecoration(SizeUtils.dp2px(12), 2, false));
        // The click handler moves the selection: it deselects the old index, selects the new one,
        // refreshes both rows with partial payloads and updates the action area.
        adapter = new WithDrawAdapter(this, new WithDrawAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //取消选中上一次选中项
                if (withDrawItems != null) {
                    withDrawItems.get(selectedIndex).setSelect(false);
                    if (adapter != null) {
                        adapter.notifyItemChanged(selectedIndex, "取消选中");
                    }
                    withDrawItems.get(position).setSelect(true);
                    if (adapter != null) {
                        adapter.notifyItemChanged(position, "选中");
                    }
                    selectedIndex = position;
                    updateItemUi(selectedIndex);
                }
            }
        });
        withdrawRecycler.setAdapter(adapter);
        loadWithdrawList();
    }

    /**
     * Fetches the options and rebuilds the list, then picks the default selection, updates the
     * action area, starts the countdown if needed and toggles the empty hint; errors are ignored.
     */
    private void loadWithdrawList() {
        ChickApi.getInstance().getWithDrawList(new ResultCallback<WithDrawListBean>() {
            @Override
            public void onSuccess(WithDrawListBean result) {
                // Reset before rebuilding so the default selection is chosen afresh on each load,
                // including the reload after the countdown ends.
                withdrawType = 0;
                selectedIndex = -1;
                if (withDrawItems == null) {
                    withDrawItems = new ArrayList<>();
                }
                withDrawItems.clear();
                if (result != null) {
                    boolean wechatValid = false;
                    // The WeChat item is offered only while the server reports remaining uses and
                    // the local countdown has not yet run out.
                    if (!timerFinished && result.getAdditional() != null
                            && result.getAdditional().getPerwithdraw() != null
                            && result.getAdditional().getPerwithdraw().getRemain() > 0) {
                        withdrawType = 1;
                        WithDrawItemBean  wechatItem = new WithDrawItemBean();
                        wechatItem.setType(1);
                        wechatItem.setMinCoin(result.getAdditional().getPerwithdraw().getCoin());
                        if (result.getAdditional().getPerwithdraw().getAdditional() != null) {
                            wechatItem.setRemainTimeSeconds(result.getAdditional().getPerwithdraw().getAdditional().getEndseconds());
                            wechatItem.setFlag(result.getAdditional().getPerwithdraw().getAdditional().getFlag());
                        }
                        //微信提现项默认选中
                        wechatItem.setSelect(true);
                        withDrawItems.add(wechatItem);
                        if (wechatItem.isSelect()) {
                            // The WeChat item is always first, so when present it takes index 0.
                            selectedIndex = withDrawItems.size() - 1;
                        }
                        // Only a positive end time starts the per-second countdown; without one
                        // the item is listed but never expires locally.
                        if (wechatItem.getRemainTimeSeconds() > 0) {
                            wechatValid = true;
                        }
                    }
                    int withdrawCoin = 0;
                    String flag = null;
                    if (result.getList() != null) {
                        // The first entry with uses left supplies the coin amount and flag, and
                        // the loop stops there; later entries are ignored.
                        for (WithDrawListBean.ListBean bean : result.getList()) {
                            if (bean.getRemain() > 0) {
                                withdrawCoin = bean.getCoin();
                                if (bean.getAdditional() != null) {
                                    flag = bean.getAdditional().getFlag();
                                }
                                break;
                            }
                        }
                    }
                    // A coin item needs both a positive amount and a non-empty flag.
                    if (withdrawCoin > 0 && !StringUtils.isEmpty(flag)) {
                        WithDrawItemBean coinItem = new WithDrawItemBean();
                        coinItem.setMinCoin(withdrawCoin);
                        coinBalance = WalletViewModel.getInstance().getCoin();
                        coinItem.setCurrentCoin(coinBalance);
                        coinItem.setFlag(flag);
                        coinItem.setType(2);
                        // The coin item is preselected only when no WeChat item was added.
                        if (withdrawType != 1) {
                            //无微信提现项时默认选中金币项
                            coinItem.setSelect(true);
                            withdrawType = 2;
                        }
                        withDrawItems.add(coinItem);
                        if (coinItem.isSelect()) {
                            selectedIndex = withDrawItems.size() - 1;
                        }
                    }
                    // The weight is read whenever the additional block exists, even without an
                    // award item, because updateItemUi compares it for type 3.
                    if (result.getAdditional() != null) {
                        weight = result.getAdditional().getWeight();
                        boolean hasAward = result.getAdditional().isIsaward();
                        if (hasAward) {
                            int awardweight = result.getAdditional().getAwardweight();
                            WithDrawItemBean specialItem = new WithDrawItemBean();
                            specialItem.setMinCoin(result.getAdditional().getCoin());
                            specialItem.setAwardWeight(awardweight);
                            specialItem.setFlag("chickdraw");
                            specialItem.setType(3);
                            // The award item is preselected only when neither a WeChat item nor a
                            // coin item was added.
                            if (withdrawType != 1 && withdrawType != 2) {
                                //无微信和金币提现项时默认选中奖励项
                                specialItem.setSelect(true);
                                withdrawType = 3;
                            }
                            withDrawItems.add(specialItem);
                            if (specialItem.isSelect()) {
                                selectedIndex = withDrawItems.size() - 1;
                            }
                            if (weight > 0) {
                                String weightString;
                                // The displayed value is capped at the award threshold and shown
                                // in tenths, with HALF_UP to two places: weight 57 with threshold
                                // 50 shows "5.00", and weight 23 shows "2.30".
                                if (weight > result.getAdditional().getAwardweight()) {
                                    weightString = new BigDecimal(result.getAdditional().getAwardweight()).divide(BigDecimal.TEN).setScale(2, RoundingMode.HALF_UP).toPlainString();
                                } else {
                                    weightString = new BigDecimal(weight).divide(BigDecimal.TEN).setScale(2, RoundingMode.HALF_UP).toPlainString();
                                }
                                if (!StringUtils.isEmpty(weightString)) {
                                    coinDataText.setText("" + weightString);
                                }
                            } else {
                                coinDataText.setText("0.00");
                            }
                        } else {
                            // With no award available, the coin panel shows the already-withdrawn
                            // text and its unit label is hidden.
                            coinDataText.setText(Base64Utils.decodeStr(getString(R.string.hadWithdrawal)));
                            if (coinInfoConstraints != null) {
                                coinInfoConstraints.setVisibility(unit2Text.getId(), View.INVISIBLE);
                                coinInfoConstraints.applyTo(coinInfoLayout);
                            }
                        }
                    }
                    if (adapter != null) {
                        adapter.setItems(withDrawItems);
                    }
                    //做列表存在情况下的样式调整
                    if (selectedIndex != -1) {
                        updateItemUi(selectedIndex);
                    }
                    if (wechatValid) {
                        //有倒计时则启动计时器
                        startCountDown();
                    }
                    //观察金币变化
                    observeCoin();
                    // The empty hint is shown only when the rebuilt list has no items.
                    if (withDrawItems != null && withDrawItems.size() > 0) {
                        rootConstraints.setVisibility(emptyText.getId(), View.INVISIBLE);
                    } else {
                        rootConstraints.setVisibility(emptyText.getId(), View.VISIBLE);
                    }
                    rootConstraints.applyTo(contentLayout);
                }
            }

            @Override
            public void error(int code, String msg) {

            }
        });
    }

    /**
     * Withdraws the selected item; an out-of-range or -1 index does nothing.
     */
    private void withdrawSelected() {
        if (withDrawItems != null && selectedIndex >= 0 && selectedIndex < withDrawItems.size()) {
            WithDrawItemBean item = withDrawItems.get(selectedIndex);
            // WeChat items use the fixed-argument addWithDraw request; coin and award items send
            // their amount and flag, which is "chickdraw" for the award item.
            if (item.getType() == 1) {
                withdrawWechat(item.getMinCoin(), null);
            } else {
                withdrawCoin(item.getMinCoin(), item.getFlag(), null);
            }
        }
    }

    private void withdrawWechat(final int coin, String captcha) {
        ChickApi.getInstance().addWithDraw(1, 1, 1, captcha, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                // The flag is persisted only on a successful WeChat withdrawal.
                MMKV.defaultMMKV().encode("reportRewardEcpm", true);
                showWithdrawSuccess(coin);
            }

            @Override
            public void error(int code, String msg) {
                //需要验证码，验证通过后重新提现
                if (code == 423) {
                    CaptchaDialog.launchDefault(WithDrawActivityDialog.this, new CaptchaDialog.CaptchaResultCallback() {
                        @Override
                        public void onResult(boolean success, String captcha) {
                            if (success) {
                                // The same amount is retried with the solved captcha; a failed or
                                // cancelled captcha ends the attempt silently.
                                withdrawWechat(coin, captcha);
                            }
                        }
                    });
                    // Returning here keeps the captcha case from also showing a toast.
                    return;
                }
                if (!StringUtils.isEmpty(msg)) {
                    // A message equal to the decoded resource text opens the dedicated failure
                    // dialog, and any other non-empty message is toasted; an empty message shows
                    // nothing.
                    if (msg.equals(Base64Utils.decodeStr(getResources().getString(R.string.withdraw_fail_tip)))) {
                        if (withdrawFailDialog == null) {
                            withdrawFailDialog = new WithdrawFailDialogFragment();
                        }
                        // Guards prevent showing on a destroyed fragment manager or adding the
                        // same dialog twice.
                        if (!getSupportFragmentManager().isDestroyed() && !withdrawFailDialog.isAdded()) {
                            withdrawFailDialog.show(getSupportFragmentManager(), "withdrawFail");
                        }
                    } else {
                        ToastUtils.showShort(msg);
                    }
                }
            }
        });
    }

    /**
     * Mirrors withdrawWechat for coin and award items, including the captcha retry and error
     * display, but does not persist the flag.
     */
    private void withdrawCoin(final int withdrawCoin, final String flag, String captcha) {
        ChickApi.getInstance().withdraw(withdrawCoin, flag, 1, captcha, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                showWithdrawSuccess(withdrawCoin);
            }

            @Override
            public void error(int code, String msg) {
                //需要验证码，验证通过后重新提现
                if (code == 423) {
                    CaptchaDialog.launchDefault(WithDrawActivityDialog.this, new CaptchaDialog.CaptchaResultCallback() {
                        @Override
                        public void onResult(boolean success, String captcha) {
                            if (success) {
                                withdrawCoin(withdrawCoin, flag, captcha);
                            }
                        }
                    });
                    return;
                }
                if (!StringUtils.isEmpty(msg)) {
                    if (msg.equals(Base64Utils.decodeStr(getResources().getString(R.string.withdraw_fail_tip)))) {
                        if (withdrawFailDialog == null) {
                            withdrawFailDialog = new WithdrawFailDialogFragment();
                        }
                        if (!getSupportFragmentManager().isDestroyed() && !withdrawFailDialog.isAdded()) {
                            withdrawFailDialog.show(getSupportFragmentManager(), "withdrawFail");
                        }
                    } else {
                        ToastUtils.showShort(msg);
                    }
                }
            }
        });
    }

    /**
     * Raises the shared loading flag, opens the success page with the amount in cash units and
     * closes this page.
     */
    private void showWithdrawSuccess(int coin) {
        IndexViewModel.getInstance().loading.setValue(true);
        // HALF_UP to two places, unlike the FLOOR used for the balance: 5000 coins gives "0.50"
        // and 12345 gives "1.23".
        String result = new BigDecimal(coin).divide(new BigDecimal(10000), 2, RoundingMode.HALF_UP).toPlainString();
        Intent intent = new Intent(this, WithDrawSuccessActivityDialog.class);
        intent.putExtra("money", result);
        intent.putExtra("isUpdateExtraDrawMissionTimer", updateExtraTimer);
        startActivity(intent);
        finish();
    }

    private void bindClickEvents() {
        //关闭按钮
        QfqFunctionUtil.setClickEvent(closeIcon, this::onCloseClicked);
        //规则按钮
        QfqFunctionUtil.setClickEvent(ruleText, this::showRule);
        // The wechatWithdrawLayout is the withdraw button; balanceLayout is the earn-more button
        // shown when the balance is below the threshold.
        QfqFunctionUtil.setClickEvent(wechatWithdrawLayout, this::onWechatWithdrawClick);
        QfqFunctionUtil.setClickEvent(balanceLayout, this::onCashClick);
        // The radio pair toggles between the cash panel and the coin panel by changing visibility
        // in rootConstraints.
        typeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == cashRadio.getId()) {
                    rootConstraints.setVisibility(coinInfoLayout.getId(), View.INVISIBLE);
                    rootConstraints.setVisibility(cashInfoLayout.getId(), View.VISIBLE);
                } else if (checkedId == coinRadio.getId()) {
                    rootConstraints.setVisibility(coinInfoLayout.getId(), View.VISIBLE);
                    rootConstraints.setVisibility(cashInfoLayout.getId(), View.INVISIBLE);
                }
                rootConstraints.applyTo(contentLayout);
            }
        });
    }

    /**
     * Keeps the coin item's current-coin value in sync with the wallet, so crossing its threshold
     * switches the action area without a reload.
     */
    private void observeCoin() {
        WalletViewModel.getInstance().observeUserInfo(this, new Observer<ApiResponse<RewardPage>>() {
            @Override
            public void onChanged(ApiResponse<RewardPage> item) {
                try {
                    // The comparison uses the snapshot taken at load time, which the observer does
                    // not update, so any value different from it triggers a refresh.
                    if (item != null && item.ext != null && item.ext.getCoin() != coinBalance) {
                        if (withDrawItems != null) {
                            for (int i = 0; i < withDrawItems.size(); i++) {
                                WithDrawItemBean bean = withDrawItems.get(i);
                                if (bean.getType() == 2) {
                                    //更新当前金币数据
                                    bean.setCurrentCoin(item.ext.getCoin());
                                    if (adapter != null) {
                                        //仅仅更新当前钱包样式
                                        adapter.notifyItemChanged(i, "更新数据");
                                    }
                                    // The action area is re-evaluated only when the changed item
                                    // is the selected one.
                                    if (i == selectedIndex) {
                                        updateItemUi(i);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void onCloseClicked() {
        handleBack();
    }

    /**
     * Requires a bound WeChat account; when the withdraw-now setting is on, a rewarded ad must
     * finish before the withdrawal is sent.
     */
    private void onWechatWithdrawClick() {
        //先校验是否登录 才能给微信提现
        boolean isLogin = WalletViewModel.getInstance().getSession().isWechatBound();
        if (isLogin) {
            if (RewardSettings.getInstance().getWithdrawNow()) {
                showCoinLoad();
            } else {
                withdrawSelected();
            }
        } else {
            // After a successful bind, the LiveFlag observer registered in initViews triggers
            // withdrawSelected.
            startWechatLogin();
        }

    }

    /**
     * Starts account binding, but first aborts with a reset flag and a statistics event when the
     * app id is missing or the WeChat API cannot be created.
     */
    private void startWechatLogin() {
        final Context context = this.getApplicationContext();
        String appId = QfqSdkManager.getInstance().getAppId(context);

        if (TextUtils.isEmpty(appId)) {
            ToastUtils2.showCenterToast(context, "请联系客服绑定微信APPId");
            //取消登录状态
            LiveFlag.getInstance().setState(false);
            QfqStatistics.create("wechatLogin").params("login_state", "绑定微信取消,缺少APPID").send();
            return;
        }

        if (WeChatHelper.getOrCreateApi(context, appId) == null) {
            LiveFlag.getInstance().setState(false);
            QfqStatistics.create("wechatLogin").params("login_state", "绑定微信取消,没有微信").send();
            return;
        }

        String loginType = LoginSettings.getInstance().getLoginWay();
        // Only an exact "xcx" setting selects that way; empty or any other value falls back to
        // "wechat".
        if (StringUtils.isEmpty(loginType) || !loginType.equals("xcx")) {
            loginType = "wechat";
        } else {
            loginType = "xcx";
        }
        // Without an auth provider, nothing happens and no callback follows.
        if (AppContext.getAuthProvider() != null) {
            AppContext.getAuthProvider().bindAccount(this, loginType, (success, msg) -> onWechatLoginResult(success, msg));
        }
    }

    /**
     * A failed bind clears LiveFlag, so the bind observer does not start a withdrawal.
     */
    private void onWechatLoginResult(boolean success, String msg) {
        ToastUtils2.showCenterToast(this, msg);
        if (!success) {
            LiveFlag.getInstance().setState(false);
        }
    }

    private void onCashClick() {
        // remainCount is refreshed on each tap so that draws used on this page are counted.
        remainCount = IndexViewModel.getInstance().getRemainCount(1);
        //先校验是否已领完
        if (remainCount > 0) {
            // Only a positive remaining count starts the extra-reward flow; otherwise a
            // rest-for-today toast is shown.
            requestCoinLoad();
        } else {
            ToastUtils.showShort("休息一下吧，明天可继续领");
        }
    }

    /**
     * Starts one ticker that counts each item's remaining seconds down once per second;
     * timerRunning prevents parallel tickers.
     */
    private void startCountDown() {
        if (!timerRunning) {
            timerRunning = true;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // A total of Long.MAX_VALUE means it never finishes by itself; it stops only when an
            // item reaches zero or in onDestroy.
            countDownTimer = new CountDownTimer(Long.MAX_VALUE, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (withDrawItems != null) {
                        for (int i = 0; i < withDrawItems.size(); i++) {
                            WithDrawItemBean bean = withDrawItems.get(i);
                            if (bean.getRemainTimeSeconds() > 0) {
                                // Example: an item with 3 seconds left shows 2 and then 1, with
                                // each tick refreshing its row, and on the third tick it reaches 0
                                // and the list reloads.
                                bean.setRemainTimeSeconds(bean.getRemainTimeSeconds() - 1);
                                if (bean.getRemainTimeSeconds() > 0) {
                                    if (adapter != null) {
                                        adapter.notifyItemChanged(i, "更新时间");
                                    }
                                } else {
                                    //倒计时结束，重新加载提现列表
                                    countDownTimer.cancel();
                                    timerRunning = false;
                                    // Setting timerFinished before the reload makes the new list
                                    // leave out the WeChat item, so the countdown does not
                                    // restart.
                                    timerFinished = true;
                                    loadWithdrawList();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFinish() {

                }
            };
            try {
                countDownTimer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * When walkWay is true, the withdraw button pulses; otherwise the earn-more button does, and
     * the other one's animation is cleared.
     */
    private void playBlinkAnimation(boolean walkWay) {
        Animation blinkAnimation = AnimationUtils.loadAnimation(WithDrawActivityDialog.this, R.anim.scale_10_to_12);
        blinkAnimation.setRepeatCount(Animation.INFINITE);
        blinkAnimation.setRepeatMode(Animation.REVERSE);
        blinkAnimation.setDuration(500);
        if (walkWay) {
            balanceLayout.clearAnimation();
            // Starting only when none is running avoids restarting the pulse on every selection
            // change.
            if (wechatWithdrawLayout.getAnimation() == null) {
                wechatWithdrawLayout.startAnimation(blinkAnimation);
            }
        } else {
            wechatWithdrawLayout.clearAnimation();
            if (balanceLayout.getAnimation() == null) {
                balanceLayout.startAnimation(blinkAnimation);
            }
        }
    }

    /**
     * Shows the withdraw button when the selected item meets its threshold, and the earn-more
     * button with its tip otherwise.
     */
    private void updateItemUi(int position) {
        if (withDrawItems != null) {
            WithDrawItemBean bean = withDrawItems.get(position);
            if (bean.getType() == 1) {
                rootConstraints.setVisibility(wechatWithdrawLayout.getId(), View.VISIBLE);
                rootConstraints.setVisibility(balanceTipsIcon.getId(), View.INVISIBLE);
                rootConstraints.setVisibility(balanceLayout.getId(), View.INVISIBLE);
                playBlinkAnimation(true);
            } else {
                if (bean.getType() == 2) {
                    //小于提现额度不允许提现
                    if (bean.getCurrentCoin() >= bean.getMinCoin()) {
                        rootConstraints.setVisibility(wechatWithdrawLayout.getId(), View.VISIBLE);
                        rootConstraints.setVisibility(balanceTipsIcon.getId(), View.INVISIBLE);
                        rootConstraints.setVisibility(balanceLayout.getId(), View.INVISIBLE);
                        playBlinkAnimation(true);
                    } else {
                        rootConstraints.setVisibility(wechatWithdrawLayout.getId(), View.INVISIBLE);
                        rootConstraints.setVisibility(balanceTipsIcon.getId(), View.VISIBLE);
                        rootConstraints.setVisibility(balanceLayout.getId(), View.VISIBLE);
                        playBlinkAnimation(false);
                    }
                } else {
                    if (bean.getType() == 3) {
                        //小于提现额度不允许提现
                        if (weight >= bean.getAwardWeight()) {
                            rootConstraints.setVisibility(wechatWithdrawLayout.getId(), View.VISIBLE);
                            rootConstraints.setVisibility(balanceTipsIcon.getId(), View.INVISIBLE);
                            rootConstraints.setVisibility(balanceLayout.getId(), View.INVISIBLE);
                            playBlinkAnimation(true);
                        } else {
                            rootConstraints.setVisibility(wechatWithdrawLayout.getId(), View.INVISIBLE);
                            rootConstraints.setVisibility(balanceTipsIcon.getId(), View.VISIBLE);
                            rootConstraints.setVisibility(balanceLayout.getId(), View.VISIBLE);
                            playBlinkAnimation(false);
                        }
                    }
                }
            }
        }
        // Applied even when the list is null, so any pending visibility edits still take effect.
        rootConstraints.applyTo(contentLayout);
    }

    /**
     * Creates the rule dialog once and reuses it, showing it only when it is not already added.
     */
    private void showRule() {
        if (ruleDialog == null) {
            ruleDialog = new WithDrawRuleDialogFragment();
        }
        if (!getSupportFragmentManager().isDestroyed() && !ruleDialog.isAdded()) {
            ruleDialog.show(getSupportFragmentManager(), "withdraw_rule");
        }
    }

    private void showCoinLoad() {
        if (coinLoadDialog == null) {
            coinLoadDialog = new CoinLoadDialogFragment();
        }
        if (!getSupportFragmentManager().isDestroyed() && !coinLoadDialog.isAdded()) {
            coinLoadDialog.show(getSupportFragmentManager(), "coinLoading");
        }
        // Dismisses the loading dialog when the ad completes, then reports the ad value and
        // withdraws on success, or toasts on failure.
        AdDisplayHelper.loadFullScreenAdByName(this, "chicken_wdrightnow_reward", new VideoShowCallback() {
            public String payload;

            @Override
            public void onResponse(boolean success, String result) {
                if (coinLoadDialog != null && coinLoadDialog.isAdded()) {
                    coinLoadDialog.dismiss();
                }
                if (success) {
                    int index = AdRepository.resolveType(4);
                    String encrypted = null;
                    // The payload is AES-encrypted only when it is non-null; otherwise null is
                    // passed to the report.
                    if (payload != null) {
                        encrypted = QfqAESUtil.encrypt(payload);
                    }
                    IdCardUtils.reportEcpm(result, index, 4, encrypted);
                    try {
                        withdrawSelected();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showShort("进账失败，请重新尝试");
                }
            }

            @Override
            public void onVideoShow(String source) {
            }
        });
    }

    /**
     * On the very first close, stored in MMKV with a default of true, the page closes without an
     * ad; later closes may show an interaction ad first.
     */
    private void handleBack() {
        boolean isFirst = MMKV.defaultMMKV().decodeBool("isFirst", true);
        if (isFirst) {
            MMKV.defaultMMKV().encode("isFirst", false);
            clearMissionTimer();
            finish();
        } else {
            // 是否显示插屏
            if (RewardSettings.getInstance().getAfterWithdrawWindowClosed()) {
                showInteractionAd("chicken_wdpopup_interaction");
            } else {
                clearMissionTimer();
                finish();
            }
        }
    }

    /**
     * Resets the shared completed flag only when the page was opened with the timer extra.
     */
    private void clearMissionTimer() {
        if (updateExtraTimer) {
            IndexViewModel.getInstance().completed.setValue(false);
        }
    }

    /**
     * An empty id closes at once; otherwise the page shows loading and closes when the ad
     * finishes, whether or not it succeeded.
     */
    private void showInteractionAd(String sid) {
        if (StringUtils.isEmpty(sid)) {
            clearMissionTimer();
            finish();
            return;
        }
        if (adLoading) {
            return;
        }
        adLoading = true;
        DisplayConfig config = new DisplayConfig(this, sid);
        showLoading();
        AppContext.getAdProvider().loadNative(config, new AdListeners.AdListener2() {
            @Override
            public void onFinish(boolean success) {
                dismissLoading();
                clearMissionTimer();
                WithDrawActivityDialog.this.finish();
            }
        });
    }

    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogFragment();
        }
        if (!getSupportFragmentManager().isDestroyed() && !loadingDialog.isAdded()) {
            loadingDialog.show(getSupportFragmentManager(), "loading");
        }
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The dialog is shown before the guard, so repeated taps can re-show it without starting a
     * second request.
     */
    private void requestCoinLoad() {
        if (coinLoadDialog == null) {
            coinLoadDialog = new CoinLoadDialogFragment();
        }
        if (!getSupportFragmentManager().isDestroyed() && !coinLoadDialog.isAdded()) {
            coinLoadDialog.show(getSupportFragmentManager(), "coinLoading");
        }
        if (requestingCoin) {
            return;
        }
        requestingCoin = true;
        RewardAdManager.getInstance().loadExtraReward(this, new StateChangeListener() {
            @Override
            public void onStateChanged(boolean state) {
                // Any state change ends the pending request and dismisses the dialog.
                requestingCoin = false;
                if (coinLoadDialog != null) {
                    coinLoadDialog.dismiss();
                }
            }
        });
    }

    /**
     * Encodes as UTF-8 and falls back to the platform-default overload if that charset is reported
     * unsupported.
     */
    public String encodeUrl(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return URLEncoder.encode(value);
        }
    }

    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        timerRunning = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        try {
            WalletViewModel.getInstance().getUserInfoLiveData().removeObservers(this);
            LiveFlag.getInstance().detach(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (balanceLayout != null && balanceLayout.getAnimation() != null) {
            balanceLayout.clearAnimation();
        }
        if (wechatWithdrawLayout != null && wechatWithdrawLayout.getAnimation() != null) {
            wechatWithdrawLayout.clearAnimation();
        }
    }

    /**
     * 监听微信绑定
     */
    private void observeWechatBind() {
        LiveFlag.getInstance().attach(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean state) {
                if (state != null && state) {
                    withdrawSelected();
                }
            }
        });
    }
}
