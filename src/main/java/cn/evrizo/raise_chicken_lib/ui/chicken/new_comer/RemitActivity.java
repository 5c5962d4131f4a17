/*
 * Shows a three-step payout progress screen for a newcomer reward, plays a video ad as soon as it
 * opens, then claims the reward and closes. initViews binds the views, fills the step list and
 * requests the ad. The ad callback either claims the reward through ChickApi and shows a result
 * dialog, or refreshes settings directly; the ad failure, the claim result and the dialog
 * dismissal each lead to fetchUserInfo, which finishes the activity. Separately, a CountDownTimer
 * started in onResume and cancelled in onPause advances the step list every two seconds, keeping
 * its progress in remainingMillis, stepIndex and timerRunning across restarts.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.new_comer;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.bean.new_comer.NewComerResultBean;
import cn.evrizo.raise_chicken_lib.bean.new_comer.RemitProcessBean;
import cn.evrizo.raise_chicken_lib.decoration.MLinearDecoration;
import cn.evrizo.raise_chicken_lib.ui.chicken.new_comer.adapter.RemitProcessAdapter;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.home.pager.ad.AdDisplayHelper;
import app.home.pager.model.CheckinConfig;
import app.home.pager.ui.CheckInActivity;

import app.common.IdCardUtils;


import app.config3.ConfigManager;

import app.ads2.AdRepository;

import app.ads3.VideoShowCallback;
import app.ads3.AdUtils;
import app.ads3.AdRequest;

import app.config4.WalletViewModel;

import app.np.NpSettingBean;

import app.chicken2.IndexViewModel;

import app.util6.CacheLoader;

import app.chick.api.ChickApi;
import app.chick.api.ResultCallback;

import app.base.dialog.BaseActivity;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqAESUtil;

public class RemitActivity extends BaseActivity {
    /**
     * Step rows shown by adapter; the timer mutates these beans in place and then notifies the
     * adapter by position, so indices here must match adapter rows.
     */
    private List<RemitProcessBean> processList;
    private TextView titleText;
    private TextView accountText;
    private RecyclerView recyclerView;
    private NestedScrollView scrollView;
    private RemitProcessAdapter adapter;
    private TextView unitText;
    private TextView moneyText;
    private CountDownTimer countDownTimer;
    /**
     * Time left on the step animation. onTick keeps it current so a timer restarted in onResume
     * continues from where onPause stopped, and onFinish sets it to 0 so it is never restarted.
     */
    private long remainingMillis = 3000 * 2; // 剩余时间，默认6秒
    /**
     * Can grow past the last index; every access below checks the bounds first.
     */
    private int stepIndex = 0; // 当前执行的步骤索引
    private boolean timerRunning = false; // 为 true 时跳过计时器的下一次回调
    private ValueAnimator animator;
    private TextView accountContentText;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_remit;
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // bindViews must run first because init writes to moneyText and hands the list to adapter,
        // both created there.
        bindViews();
        init();
    }

    /**
     * Together with onKeyDown this blocks leaving the screen by back, so within this class it
     * closes only through the finish() calls in fetchUserInfo.
     */
    @Override
    public void onBackPressed() {
        // 禁止返回
    }


    private void init() {
        // The amount comes from the launching intent's "money" extra as display text; when it is
        // missing or empty the layout's default text stays.
        if (getIntent() != null) {
            String money = getIntent().getStringExtra("money");
            if (!StringUtils.isEmpty(money)) moneyText.setText(money);
        }

        // 初始化界面显示
        if (processList == null) processList = new ArrayList<>();
        // The first step starts with status 1 and the others with 0; onTick later moves each step
        // to 2 and the next one to 1.
        processList.add(new RemitProcessBean(1, Base64Utils.decodeStr("5omT5qy+55Sz6K+35bey5o+Q5Lqk"), 1));
        processList.add(new RemitProcessBean(2, Base64Utils.decodeStr("55Sz6K+35oiQ5Yqf77yM5omT5qy+5aSE55CG5Lit"), 0));
        processList.add(new RemitProcessBean(3, Base64Utils.decodeStr("6KeG6aKR6L+H5ZCO5Y2z5Y+v5Yiw6LSm"), 0));

        // 初始化Adapter
        if (adapter != null) adapter.setBeans(processList);
        // 广告
        loadAd();
    }

    /**
     * 加载广告
     */
    private void loadAd() {
        // The current setting chooses between the two ad formats; when no current setting is
        // cached it falls back to the non-fullscreen unit.
        boolean isVr = NpSettingBean.getCurrent() != null && NpSettingBean.getCurrent().isShowFullScreenVideo();
        AdDisplayHelper.showAdByType(this, new AdRequest()
                        .setAdUnitId(isVr ? "np_fullscreen" : "np_reward") // 激励视频=np_reward，全屏激励视频=np_fullscreen
                        .setVerticalAdType(isVr) // 激励视频-false，全屏激励视频-true
                        .setInteractive(false)
                , new VideoShowCallback() {

                    // Set only in onVideoShow, so it stays null if the response arrives without
                    // the video having shown, and then no encrypted id is sent.
                    public String videoId;

                    @Override
                    public void onVideoShow(String adCode) {
                        videoId = adCode;
                        CacheLoader.loadFor(RemitActivity.this, "np_award_feed");
                    }

                    @Override
                    public void onVideoSkip() {
                        // On skip the same callback object is handed to AdUtils again, keeping
                        // videoId for the later onResponse.
                        AdUtils.addCallback(this);
                    }

                    @Override
                    public void onResponse(boolean status, String sign) {
                        if (status) {
                            // The position code follows the ad format: fullscreen gives 5, the
                            // other gives 4, and the same pair of values is passed to both the
                            // report and the claim.
                            int position = isVr ? 5 : 4;
                            int vrType = AdRepository.resolveType(position);
                            String videoIdEncrypt = videoId != null ? QfqAESUtil.encrypt(videoId) : null;
                            IdCardUtils.reportEcpm(sign, vrType, position, videoIdEncrypt);
                            claimReward(sign, vrType, position, videoIdEncrypt);
                        } else {
                            // Without a successful ad no reward is claimed; the screen only
                            // refreshes settings and closes.
                            ToastUtils.showShort("加载失败,请稍后重试");
                            fetchUserInfo();
                        }
                        // Runs for both success and failure, after either branch has started its
                        // request.
                        if ("npVideo".equals(ConfigManager.getUserLabelAnchor())) {
                            ChickApi.getInstance().setMemberFlag(sign, videoId);
                        }
                    }
                }
        );
    }

    private void claimReward(String sign, int positionType, int position, String adId) {
        // Claims the newcomer reward with the ad's sign, type, position and encrypted ad id; each
        // outcome, except a dialog that cannot be shown, ends in fetchUserInfo.
        ChickApi.getInstance().newComerDoFirst(sign, positionType, position, adId, new ResultCallback<NewComerResultBean>() {
            @Override
            public void onSuccess(NewComerResultBean bean) {
                IndexViewModel.getInstance().loading.setValue(true);

                if (bean != null) {
                    // The progress list is hidden so only the result dialog is visible.
                    scrollView.setVisibility(View.GONE);
                    NewComerResultDialogFragment fragment = new NewComerResultDialogFragment();
                    // Closing is deferred until the user dismisses the dialog.
                    fragment.setDismissListener(() -> {
                        Log.e("TAG", "奖励关闭");
                        fetchUserInfo();
                    });
                    // If the fragment manager is already destroyed no dialog is shown and nothing
                    // calls fetchUserInfo, so the activity stays open.
                    if (!getSupportFragmentManager().isDestroyed() && !fragment.isAdded())
                        fragment.showResult(getSupportFragmentManager(), "newcomerAwardResult", String.format(Locale.ENGLISH, "%.2f", bean.getNpMoney()));
                } else {
                    fetchUserInfo();
                }
            }

            @Override
            public void error(int code, String msg) {
                if (!StringUtils.isEmpty(msg)) ToastUtils.showShort(msg);
                fetchUserInfo();
            }
        });
    }

    private void fetchUserInfo() {
        // Reloads settings before closing; both success and error set the wallet loading flag and
        // finish unless already finishing.
        ChickApi.getInstance().getNpSetting(new ResultCallback<NpSettingBean>() {
            @Override
            public void error(int code, String msg) {
                if (!StringUtils.isEmpty(msg)) ToastUtils.showShort(msg);
                WalletViewModel.getInstance().loading.setValue(true);
                if (!RemitActivity.this.isFinishing())
                    RemitActivity.this.finish();
            }

            @Override
            public void onSuccess(NpSettingBean bean) {
                if (bean != null && bean.getCheckinConfig() != null) NpSettingBean.saveCheckinConfig(bean.getCheckinConfig()); // 缓存签到配置
                if (bean != null && bean.getCheckinConfig() != null) {
                    CheckinConfig streak = bean.getCheckinConfig();
                    // Check-in opens only when all four hold: auto popup on, check-in open,
                    // countdown at 0 and at least one remaining check-in, for example remain 0
                    // keeps it hidden.
                    boolean showSignIn = streak.isAutoEjectWindow() && streak.isCheckinIsOpen() && streak.getCheckinCountdown() == 0 && streak.getCheckinRemain() > 0;
                    // 提示签到
                    if (showSignIn) CheckInActivity.start(RemitActivity.this, 20001);
                }

                WalletViewModel.getInstance().loading.setValue(true);
                if (!RemitActivity.this.isFinishing()) RemitActivity.this.finish();
            }
        });
    }

    /**
     * Several labels take their text from string resources passed through Base64Utils.decodeStr
     * rather than used directly.
     */
    private void bindViews() {
        titleText = findViewById(R.id.tv_remit_title);
        accountText = findViewById(R.id.tv_account);
        accountContentText = findViewById(R.id.tv_account_content);
        accountContentText.setText(Base64Utils.decodeStr(getString(R.string.loose_change)));
        accountText.setText(Base64Utils.decodeStr(getString(R.string.entry_account)));
        scrollView = findViewById(R.id.scroll_view);

        moneyText = findViewById(R.id.tv_money);
        recyclerView = findViewById(R.id.rv_process);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new MLinearDecoration(SizeUtils.dp2px(20), 1, false));
        adapter = new RemitProcessAdapter(this);
        recyclerView.setAdapter(adapter);

        titleText.setText(Base64Utils.decodeStr(getString(R.string.remitting)));

        unitText = findViewById(R.id.tv_unit);
        unitText.setText(Base64Utils.decodeStr(getString(R.string.yuan)));
    }

    private void startCountDown() {
        // Ticks every 2 s over the remaining time; with the 6 s default the later ticks advance
        // the steps and onFinish completes the last one.
        countDownTimer = new CountDownTimer(remainingMillis, 2 * 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                // timerRunning is set just before each start, so the tick CountDownTimer delivers
                // at start is skipped and a restart in onResume does not advance a step at once.
                if (timerRunning) {
                    timerRunning = false;
                    return;
                }
                try {
                    if (stepIndex >= 0 && stepIndex < processList.size()) {
                        RemitProcessBean bean = processList.get(stepIndex);
                        // The step being left is marked 2, then the next one becomes 1; with three
                        // steps and index 2 reached, a further tick only marks step 2 and moves
                        // the index out of range.
                        bean.setStatus(2);
                        if (adapter != null) adapter.notifyItemChanged(stepIndex, "更新进度");
                    }
                    stepIndex++;
                    if (stepIndex >= 0 && stepIndex < processList.size()) {
                        RemitProcessBean bean = processList.get(stepIndex);
                        bean.setStatus(1);
                        if (adapter != null) adapter.notifyItemChanged(stepIndex, "更新进度");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                // Stops the animator if one is running before the final step is shown.
                if (animator != null && animator.isRunning()) {
                    animator.pause();
                    animator.cancel();
                    animator = null;
                }

                // Zero prevents onResume from starting the timer again.
                remainingMillis = 0;
                try {
                    // With an empty list this index is -1 and get throws; the catch keeps the
                    // timer callback from crashing.
                    int position = processList.size() - 1;
                    RemitProcessBean bean = processList.get(position);
                    bean.setContent("视频过后即可到账");
                    bean.setStatus(2);

                    if (adapter != null) adapter.notifyItemChanged(position, "更新进度");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        try {
            // Marked before start so the immediate first tick is ignored; reset if start throws so
            // a later start is not affected.
            timerRunning = true;
            countDownTimer.start();
        } catch (Exception e) {
            timerRunning = false;
            e.printStackTrace();
        }
    }

    /**
     * Nulling the field lets onResume create a new timer with the current remainingMillis.
     */
    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Restarts on every resume while time remains, including the first resume after initViews.
        if (remainingMillis > 0) {
            startCountDown();
        }
        // 恢复动画
        if (animator != null) animator.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The timer is recreated on resume, so cancelling here loses at most the part of the
        // current two-second interval already elapsed.
        cancelTimer();
        // 暂停动画
        if (animator != null && animator.isRunning()) {
            animator.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 确保释放动画资源
        if (animator != null) {
            if (animator.isRunning()) {
                animator.pause();
                animator.cancel();
            }
            animator = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed so the default back handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 屏蔽返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
