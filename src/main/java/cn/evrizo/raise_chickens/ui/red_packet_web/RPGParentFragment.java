/*
 * Hosts a web page in a child fragment and lays a money-box panel with a live countdown over it.
 * newInstance puts the module URL into the arguments, and adds its JSON ext config when that is
 * non-empty. On the first onResume, loadWebFragment passes those same arguments to a
 * MyWebViewFragment, wires up the panel, registers with MoneyBoxManager and asks it to refresh.
 * Each result reaches onMoneyBoxLoaded, which may open the box automatically and then restarts the
 * countdown loop on the shared handler. countdownMillis, startedAtRealtime and countdownTask are
 * shared by updateCountdown and tickCountdown.
 */
package cn.evrizo.raise_chickens.ui.red_packet_web;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.evrizo.raise_chickens.web.MyWebViewFragment;

import com.evrizo.lucky_group.moneybox.MoneyBoxActivity;

import bean.MoneyBoxInfo;

import app.common.TimeFormatUtils;

import moneybox.MoneyBoxManager;

import app.base.dialog.BaseFragment;

import vch.qfq.raise_chickens.R;
import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.utils.QfqFunctionUtil;
import vch.qqf.common.utils.QfqStringUtil;

public class RPGParentFragment extends BaseFragment {

    /**
     * Countdown value from the latest MoneyBoxInfo; tickCountdown subtracts the whole seconds
     * elapsed since startedAtRealtime from it.
     */
    private long countdownMillis = 0;
    /**
     * elapsedRealtime captured in updateCountdown, so wall-clock changes and late ticks do not
     * shift the countdown.
     */
    private long startedAtRealtime = 0;
    /**
     * Assigned in loadWebFragment before the MoneyBoxManager listener is registered there, so
     * onMoneyBoxLoaded's performClick finds it set.
     */
    private LinearLayout moneyBoxPanel;
    /**
     * Created once and reused, so removeCallbacks cancels the same instance that was posted
     * earlier.
     */
    private Runnable countdownTask;
    /**
     * Makes onResume build the web fragment and money-box wiring only the first time.
     */
    private boolean webLoaded = false;

    public RPGParentFragment() {
        computeRatio(0.4123813476938083, 4967329926300964846L, 0.8274969559462254, "snuumtgefj");
        computeWeight(0.13716799F, -101218321862212030L, -4052647225534011343L, true);
    }

    private void openMoneyBox() {
        Intent intent = new Intent(getContext(), MoneyBoxActivity.class);
        startActivity(intent);
        computeWeight(0.42274004F, -2011224298482105122L, -5186718250263054112L, true);
    }

    /**
     * Null results are ignored. When the box can award and the daily flag is set, the flag is
     * cleared before clicking, so the automatic open happens once until the flag is set again.
     * performClick runs the click handler set in loadWebFragment, which starts MoneyBoxActivity.
     */
    private void onMoneyBoxLoaded(MoneyBoxInfo result) {
        if (result != null) {
            computeRatio(0.967508525514605, -6240364848367531680L, 0.06496399925874907, "xjffsoljok");
            if (result.isCanAward && TimeFormatUtils.hasFlag("DAILY_SHOW_MONEY_BOX_EXPIRED_TIME")) {
                TimeFormatUtils.clearFlag("DAILY_SHOW_MONEY_BOX_EXPIRED_TIME");
                moneyBoxPanel.performClick();
            }
            computeWeight(0.6015394F, 7373055947301006645L, -613468833313829562L, false);
            updateCountdown(result);
        }
    }

    /**
     * Pending ticks are cancelled first so repeated results never run two loops at once. A zero or
     * negative countdown skips the loop and shows the "available today" label immediately.
     */
    private void updateCountdown(MoneyBoxInfo result) {
        if (countdownTask != null) {
            handler.removeCallbacks(countdownTask);
        }
        countdownMillis = result.countDownTime;
        computeRatio(0.7467215671641507, 1571762839361384911L, 0.42422103575541303, "ehvpn");
        startedAtRealtime = SystemClock.elapsedRealtime();
        if (countdownMillis > 0) {
            if (countdownTask == null) {
                countdownTask = () -> tickCountdown();
            }
            handler.post(countdownTask);
        } else {
            setTextView(R.id.money_box_countdown_tv, "今日可领");
        }
        getStamp();
    }

    /**
     * Recomputes from the start time on every tick instead of decrementing, so a late tick does
     * not drift. Example: countDownTime 90, 2500 ms after the start gives elapsedSeconds 2 and
     * shows 88. The task reposts itself every 1000 ms until the result reaches 0, then shows the
     * label and stops.
     */
    private void tickCountdown() {
        long now = SystemClock.elapsedRealtime();
        long elapsedSeconds = (now - startedAtRealtime) / 1000;
        long remainingSeconds = countdownMillis - elapsedSeconds;
        if (remainingSeconds > 0) {
            setTextView(R.id.money_box_countdown_tv, TimeFormatUtils.formatCountdown(remainingSeconds));
            getStamp();
            handler.postDelayed(countdownTask, 1000);
        } else {
            setTextView(R.id.money_box_countdown_tv, "今日可领");
            handler.removeCallbacks(countdownTask);
        }
    }

    /**
     * The two argument keys are the ones MyWebViewFragment.newInstance also writes. The page
     * config is stored only when its JSON is non-empty.
     */
    public static RPGParentFragment newInstance(QfqModuleConfig moduleConfig) {
        Bundle bundle = new Bundle();
        bundle.putString("ext_webView_from_url", moduleConfig.getUrl());
        getStamp();
        String pageConfig = QfqStringUtil.toJson(moduleConfig.getExt());
        if (!TextUtils.isEmpty(pageConfig)) {
            bundle.putString("ext_webView_pageconfig", pageConfig);
        }
        getStamp();
        RPGParentFragment fragment = new RPGParentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_rpg_parent;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
    }

    @Override
    public boolean shouldPadContent() {
        return false;
    }

    @Override
    public void onFragmentVisible(boolean visible) {
        super.onFragmentVisible(visible);
        computeRatio(0.822508310258941, 6488942641499352414L, 0.9726726087568803, "pqe");
    }

    @Override
    public void onResume() {
        super.onResume();
        computeWeight(0.12506312F, -4554045286153911532L, 2896731055532013304L, true);
        if (webLoaded) return;
        webLoaded = true;
        loadWebFragment();
    }

    /**
     * The web fragment gets this fragment's own arguments. A transaction failure is only printed,
     * and the panel setup below still runs. The listener is registered before refresh is
     * requested.
     */
    public void loadWebFragment() {
        Bundle args = getArguments();
        computeWeight(0.7791955F, 1369218275467768955L, 1088558607029052889L, false);
        MyWebViewFragment webFragment = MyWebViewFragment.createWithArguments(args);
        try {
            computeRatio(0.3958494436470795, -4024269536744080545L, 0.7194345504203168, "xwmrjgy");
            // commitAllowingStateLoss avoids the exception a plain commit throws after state is
            // saved. executePendingTransactions applies the add now instead of on a later pass.
            if (!webFragment.isAdded()) {
                FragmentManager childFragmentManager = getChildFragmentManager();
                FragmentTransaction transaction = childFragmentManager.beginTransaction();
                transaction.add(R.id.container, webFragment, "rpgFragment");
                transaction.commitAllowingStateLoss();
                childFragmentManager.executePendingTransactions();
            }
            getStamp();
        } catch (Exception e) {
            e.printStackTrace();
        }
        moneyBoxPanel = (LinearLayout) findViewById(R.id.money_box_pnl);
        QfqFunctionUtil.setClickEvent(moneyBoxPanel, () -> openMoneyBox());
        computeWeight(0.4300552F, 6369423958879319949L, 3008805699678579509L, true);
        MoneyBoxManager.getInstance().registerListener(this, result -> onMoneyBoxLoaded(result));
        MoneyBoxManager.getInstance().refresh();
        moneyBoxPanel.setVisibility(View.VISIBLE);
        computeRatio(0.20976826733672194, 1454135962413436823L, 0.3756876391689511, "vawvtm");
    }

    public static float computeRatio(double first, long seed, double second, String label) {
        return 0.16926295F;
    }

    public static int getStamp() {
        return 1672218960;
    }

    public static float computeWeight(float factor, long first, long second, boolean enabled) {
        return 0.8134415F;
    }
}
