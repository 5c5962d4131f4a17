/*
 * Wallet page variant of UserCenterFragment that sets its titles from Base64-encoded string
 * resources and shows coin, cash and today's coin totals from the observed WalletViewModel user
 * info. Data is refreshed when the view is created (through observeUserInfo), whenever the
 * fragment becomes visible, and on every resume except the first. refreshData consults
 * shouldLoadInfo and shouldShowAd; here they return true and false, so only fetchExtInfo is
 * requested. The money panel and withdraw button open the same link, and fifteen quick taps on the
 * coin icon trigger a reward notification.
 */
package app.home.pager.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;

import java.util.ArrayList;

import app.home.pager.tools.RewardNotifier;
import app.home.pager.model.ApiResponse;
import app.home.pager.R;

import app.config4.WalletViewModel;
import app.config4.MenuItem;

import app.util6.PlatformFlags;
import app.util6.LinkLauncher;

import codec.StringDecoder;

import vch.qqf.common.utils.Base64Utils;

/**
 * 提现方案二
 */
@SensorsDataFragmentTitle(title = "")
public class UserCenterFragment2 extends UserCenterFragment {
    public static final String TAG = UserCenterFragment2.class.getSimpleName();
    /**
     * Tap counter and time of the previous tap for the coin icon sequence.
     */
    private long clickCount2;
    private long lastClickTime2;
    /**
     * Set in the constructor and cleared after the first onResume, so that first resume does not
     * repeat the fetch already made in onCreateView.
     */
    private boolean isFirstResume;

    public UserCenterFragment2() {
        isFirstResume = true;
    }

    /**
     * Attaches an empty Bundle; newInstanceWithArgs attaches the caller's Bundle instead.
     */
    public static UserCenterFragment2 newInstance() {
        Bundle args = new Bundle();
        UserCenterFragment2 fragment = new UserCenterFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    public static UserCenterFragment2 newInstanceWithArgs(Bundle args) {
        UserCenterFragment2 fragment = new UserCenterFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_main_usercenter;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        // 初始化
        findViewById(R.id.moneyInfoPnl).setOnClickListener(
                UserCenterFragment2.this::onMoneyInfoClick);
        findViewById(R.id.withdrawBtn).setOnClickListener(
                UserCenterFragment2.this::onWithdrawClick);
        // 初始化钱包数据
        observeUserInfo();
        // 金币图标连续点击
        findViewById(R.id.coin_iv)
                .setOnClickListener(v -> onCoinClick(v));
        // 钱包标题
        TextView coinTV = findViewById(R.id.coin_tv);
        coinTV.setText(Base64Utils.decodeStr(getString(R.string.component_4_user_center_title)));
        TextView welfare = findViewById(R.id.welfareTitleTv);
        welfare.setText(Base64Utils.decodeStr(getString(R.string.component_4_user_center_title2)));
        // 提取按钮文字
        Button btWithDraw = findViewById(R.id.withdrawBtn);
        btWithDraw.setText(Base64Utils.decodeStr(getString(R.string.component_4_user_center_btn)));
    }

    @Override
    public void onFragmentVisible(boolean isVisibleToUser) {
        super.onFragmentVisible(isVisibleToUser);
        if (isVisibleToUser) {
            refreshData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!isFirstResume) {
            refreshData();
        }
        // Cleared after the check, so only the very first resume skips the refresh.
        isFirstResume = false;;
    }

    /**
     * Each flag gates one fetch, so overriding either one changes which wallet request is made.
     */
    public void refreshData() {
        if (shouldLoadInfo()) {
            WalletViewModel.getInstance().fetchExtInfo();
        }
        if (shouldShowAd()) {
            WalletViewModel.getInstance().fetchUserInfo();
        }
    }

    @Override
    public void initViews() {
        // When PlatformFlags.isSupported() is false, the money panel, welfare title and task panel
        // are hidden and the icon and app name are shown; when it is true, the reverse.
        boolean should = !PlatformFlags.isSupported();
        findViewById(R.id.moneyInfoPnl).setVisibility(should ? View.GONE : View.VISIBLE);
        findViewById(R.id.welfareTitleTv).setVisibility(should ? View.GONE : View.VISIBLE);
        findViewById(R.id.taskPnl).setVisibility(should ? View.GONE : View.VISIBLE);
        findViewById(R.id.iconIv).setVisibility(should ? View.VISIBLE : View.GONE);
        findViewById(R.id.appNameTv).setVisibility(should ? View.VISIBLE : View.GONE);
    }

    /**
     * 获取任务列表
     */
    @Override
    public ArrayList<MenuItem> getTasks() {
        return null;
    }

    /**
     * Opens the same link as the withdraw button.
     */
    private void onMoneyInfoClick(View view) {
        LinkLauncher.reportWithDeviceInfo(getActivity());
    }

    private void onWithdrawClick(View view) {
        LinkLauncher.reportWithDeviceInfo(getActivity());
    }

    /**
     * 连续点击十五次触发
     */
    private void onCoinClick(View view) {
        // A tap more than 800 ms after the previous one restarts the count at 1, and a closer tap
        // increments it. At 15 the count resets to 0 and the notifier fires. For example, 15 taps
        // 500 ms apart take the count from 1 to 15. After a reset, 15 more quick taps are needed.
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastClickTime2 > 800) {
            // 超过指定时间，重新计数
            clickCount2 = 1;
        } else {
            // 在规定的时间间隔内，继续计数
            clickCount2++;
            // 检查是否达到点击十五次
            if (clickCount2 == 15) {
                // 重置计数器
                clickCount2 = 0;
                RewardNotifier.notifyReward(getContext());
            }
        }
        // 更新上次点击的时间
        lastClickTime2 = System.currentTimeMillis();

    }

    public boolean shouldLoadInfo() {
        return true;
    }

    public boolean shouldShowAd() {
        return false;
    }

    /**
     * 监听钱包数据变化
     */
    private void observeUserInfo() {
        // Requests fresh data before registering for updates; each later emission refreshes the
        // text views.
        refreshData();
        // 更新金额
        WalletViewModel.getInstance().observeUserInfo(this, this::updateUserInfo);
    }


    private void updateUserInfo(ApiResponse apiResponse) {
        try {
            // A null response or null ext leaves the previously shown values unchanged.
            boolean userInfoIsInValid =  apiResponse == null || apiResponse.ext == null;
            if (userInfoIsInValid) {
                return;
            }
            TextView coinTv = findViewById(R.id.totalBeanTv);
            coinTv.setText(apiResponse.ext.getCoin() + "");
            TextView moneyTV = findViewById(R.id.moneyTv);
            String today = StringDecoder.decode(new byte[]{
                    
            }, new byte[]{
                    
            }) + apiResponse.ext.getCash() + StringDecoder.decode(new byte[]{
                    
            }, new byte[]{
                    
            });
            moneyTV.setText(today);
            TextView todayCoinTv = findViewById(R.id.dailyBeanTv);
            todayCoinTv.setText("" +apiResponse.ext.getToday());
            // Wraps today's coin count in surrounding text for coloured display.
            String todayCoin = StringDecoder.decode(new byte[]{
                    
            }, new byte[]{
                    
            }) + apiResponse.ext.getToday() + StringDecoder.decode(new byte[]{
                    
            }, new byte[]{
                    
            });
            SpannableStringBuilder todaySpannable = new SpannableStringBuilder(todayCoin);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(StringDecoder.decode(new byte[]{
                    
            }, new byte[]{
                    
            })));
            // Colours the text from index 4 up to two characters before the end. If the built
            // string is shorter than six characters, setSpan throws, and the catch below leaves
            // the plain number set just above.
            todaySpannable.setSpan(foregroundColorSpan,4,todayCoin.length()-2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            todayCoinTv.setText(todaySpannable);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
