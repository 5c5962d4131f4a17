/*
 * Drives the feed-the-chicken screen: it fetches index and mission data through ChickApi, turns it
 * into a mission list and pushes results to the IndexListener, while LiveData observers on
 * IndexViewModel and WalletViewModel react to coin, feed and readiness changes. Two
 * CountDownTimers run side by side: one counts down mission freeze seconds and refreshes rows, the
 * other is a five-minute coin cycle that tries to open the extra red packet. The expected order is
 * observeData, then buildIndexData (which sets indexLoaded); a later ready signal calls
 * refreshOnResume, which loads user state once and afterwards feeds the chicken or starts the coin
 * flow. Feeding, reward-ad claims and the animated weight text all read and mutate the shared
 * IndexData held by IndexViewModel.
 */
package app.chicken2;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import cn.evrizo.raise_chicken_lib.activity_dialog.AnswerAwardActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.ExtraRedPacketActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.FeedSuccessActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.GetFeedActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.GetRPMissionTipActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.RedPacketFeedActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.WithDrawActivityDialog;
import cn.evrizo.raise_chicken_lib.bean.FeedResultBean;
import cn.evrizo.raise_chicken_lib.bean.GetFeedResultBean;
import cn.evrizo.raise_chicken_lib.bean.IndexDataBean;
import cn.evrizo.raise_chicken_lib.bean.MissionBean;
import cn.evrizo.raise_chicken_lib.bean.index.IndexData;
import cn.evrizo.raise_chicken_lib.bean.index.IndexMissionData;
import cn.evrizo.raise_chicken_lib.dialog_fragment.FeedLoadingDialogFragment;
import cn.evrizo.raise_chicken_lib.dialog_fragment.FeedTipDialogFragment;
import cn.evrizo.raise_chicken_lib.dialog_fragment.LoadingDialogFragment;
import cn.evrizo.raise_chicken_lib.ui.chicken.new_comer.NewComerActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.tencent.mmkv.MMKV;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import app.home.pager.model.ApiResponse;
import app.home.pager.model.CheckinConfig;
import app.home.pager.model.RewardPage;
import app.home.pager.ui.CheckInActivity;

import app.common.IdCardUtils;

import app.router.AppContext;

import app.ads2.AdRepository;

import app.config4.WalletViewModel;

import app.np.NpSettingBean;

import app.chick.api.ChickApi;
import app.chick.api.ResultCallback;

import reward.FeedManager;

import app.ads6.AdListenerHelper;
import app.ads6.AdListeners;

import app.reward.popup.DisplayConfig;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqAESUtil;

/**
 * 喂鸡页面逻辑，通过 IndexListener 回调界面。
 */
public class ChickenFeedPresenter {

    private static final String TAG = "\u159e";

    /**
     * Feed rewards currently waiting to be claimed; applyMissionBean recomputes it from scratch
     * and the feedValue observer subtracts from it, and each change is pushed through
     * onCountChanged.
     */
    private int pendingFeed;

    /**
     * indexLoaded turns true after the first successful buildIndexData; userInfoLoaded turns true
     * once getNpSetting answers, success or error. Together they gate refreshOnResume.
     */
    public boolean indexLoaded, userInfoLoaded;

    /**
     * Held weakly so the presenter does not keep the activity alive; callers check get() for null
     * before starting dialogs or activities.
     */
    private WeakReference<FragmentActivity> activity;
    private IndexListener view;

    /**
     * missionTimer ticks down freeze seconds of missions; coinTimer runs the repeating coin
     * countdown that ends in tryOpenExtraRedPacket.
     */
    private CountDownTimer missionTimer;
    private CountDownTimer coinTimer;

    /**
     * Set while an answer-award check is posted, so later ticks with the answer mission at zero do
     * not queue duplicate checks.
     */
    private boolean missionRefreshing = false;
    /**
     * Remaining millis seen at the previous missionTimer tick; -1 means no tick has arrived yet
     * since the timer was started.
     */
    private long lastTickMillis;
    /**
     * Marks that initCoinFlow has done its first-time path; later calls go to handleCoinTap.
     */
    private boolean initialized = false;
    private ValueAnimator weightAnimator;
    /**
     * Weight value last shown by the animator, used as the start of the next animation so the
     * number counts on from where it stopped.
     */
    private float displayWeight;
    /**
     * Lets handleCoinTap check the answer award on its first call and start the coin timer on
     * every later call.
     */
    private boolean firstRun = false;
    /**
     * Remaining coin countdown, kept up to date by onTick so a cancelled timer resumes where it
     * stopped; e.g. cancelled with 120000 left, the next start counts 120 s, not five minutes.
     */
    private long countdownMillis = 5 * 60 * 1000L;
    private int coinCount;
    private boolean coinTimerActive = false;
    /**
     * True from the moment the coin timer finishes until the posted follow-up task has run, so
     * startCoinTimer refuses to start a new cycle in between.
     */
    private boolean blocked = false;
    private LoadingDialogFragment loadingDialog;
    private FeedTipDialogFragment feedTipDialog;
    private FeedLoadingDialogFragment feedLoadingDialog;

    public ChickenFeedPresenter(IndexListener listener, FragmentActivity activity) {
        this.view = listener;
        this.activity = new WeakReference<>(activity);
    }

    /**
     * Binds every observer to the owner's lifecycle so they stop with it; a null owner registers
     * nothing. Call before buildIndexData so ready, loading and coin updates are not missed.
     */
    public void observeData(LifecycleOwner owner) {
        if (owner == null) {
            return;
        }

        WalletViewModel.getInstance().observeUserInfo(owner, new Observer<ApiResponse<RewardPage>>() {
            @Override
            public void onChanged(ApiResponse<RewardPage> rewardPageApiResponse) {
                if (rewardPageApiResponse != null && rewardPageApiResponse.ext != null) {
                    // Work is done only when the coin count actually differs from the cached
                    // value, so repeated emissions of the same wallet data do nothing.
                    if (coinCount != rewardPageApiResponse.ext.getCoin()) {
                        coinCount = rewardPageApiResponse.ext.getCoin();
                        view.onFeedChanged(coinCount);
                        IndexData indexData = IndexViewModel.getInstance().getIndexData();
                        if (indexData != null && indexData.getIndexMissionDataList() != null) {
                            //覆盖正常任务的进度
                            for (int i = 0; i < indexData.getIndexMissionDataList().size(); i++) {
                                IndexMissionData data = indexData.getIndexMissionDataList().get(i);
                                // Targets the first type-1 row that is not chick data, i.e. the
                                // minidraw withdraw mission built from wallet coins. If its
                                // progress trails the new coin count it is raised and only that
                                // row refreshed; otherwise the whole index is rebuilt from the
                                // server. The return stops after that single row.
                                if (data.getType() == 1 && !data.isChickData()) {
                                    if (data.getCurrentProgress() < coinCount) {
                                        data.setCurrentProgress(coinCount);
                                        view.onStatusChanged(i, null);
                                    } else {
                                        buildIndexData();
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        });

        IndexViewModel.getInstance().succeeded.observe(owner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                // A null Boolean here would throw on unboxing; the view model is expected to post
                // true or false.
                if (show) {
                    //更新一下金额
                    updateWeightDisplay();
                }
            }
        });
        // A freeze signal recomputes the longest frozen mission and restarts the mission
        // countdown.
        IndexViewModel.getInstance().frozen.observe(owner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isFreeze) {
                if (isFreeze) {
                    scheduleMissionTimerFromData();
                }
            }
        });

        // ready is set by loadUserState (or elsewhere) once any opening popups are settled, and
        // continues the start-up flow.
        IndexViewModel.getInstance().ready.observe(owner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean ready) {
                if (ready) {
                    refreshOnResume();
                }
            }
        });

        // true stops the coin countdown (its remaining time stays in countdownMillis), false tries
        // to resume it.
        IndexViewModel.getInstance().completed.observe(owner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean showTip) {
                if (showTip) {
                    cancelCoinTimer();
                } else {
                    startCoinTimer();
                }
            }
        });

        // Rebuild requests are honoured only after the first load has finished, so an early signal
        // cannot race the initial buildIndexData.
        IndexViewModel.getInstance().loading.observe(owner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                if (loading) {
                    if (indexLoaded) {
                        buildIndexData();
                    }
                }
            }
        });

        IndexViewModel.getInstance().selectedPosition.observe(owner, new Observer<Integer>() {
            @Override
            public void onChanged(Integer postion) {
                // -1 means no row is selected and is ignored.
                if (postion != null && postion != -1 && view != null) {
                    view.onStatusChanged(postion, null);
                }
            }
        });

        IndexViewModel.getInstance().feedValue.observe(owner, new Observer<Integer>() {
            @Override
            public void onChanged(Integer reduceCount) {
                // Only subtracts while something is pending; the new count is pushed to the view.
                if (reduceCount != null && reduceCount > 0 && pendingFeed > 0) {
                    pendingFeed -= reduceCount;
                    if (view != null) {
                        view.onCountChanged(pendingFeed);
                    }
                }
            }
        });
    }

    /**
     * Reuses one LoadingDialogFragment; the isAdded check stops a second show while it is up, and
     * the isDestroyed check skips showing on a fragment manager that is torn down.
     */
    public void showLoadingDialog() {
        if (activity != null && activity.get() != null) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialogFragment();
            }
            if (!loadingDialog.isAdded() && !activity.get().getSupportFragmentManager().isDestroyed()) {
                loadingDialog.show(activity.get().getSupportFragmentManager(), "loading");
            }
        }
    }

    /**
     * Safe to call when the dialog was never shown; it only dismisses an added instance.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Same single-instance pattern for the dialog shown while a reward ad loads; requestFeed and
     * the ad failure path dismiss it.
     */
    private void showFeedLoading() {
        if (activity != null && activity.get() != null) {
            if (feedLoadingDialog == null) {
                feedLoadingDialog = new FeedLoadingDialogFragment();
            }
            if (!feedLoadingDialog.isAdded() && !activity.get().getSupportFragmentManager().isDestroyed()) {
                feedLoadingDialog.show(activity.get().getSupportFragmentManager(), "feedLoading");
            }
        }
    }

    private void dismissFeedLoading() {
        if (feedLoadingDialog != null && feedLoadingDialog.isAdded()) {
            feedLoadingDialog.dismiss();
        }
    }

    /**
     * Fetches index data only to refresh the feed count in IndexViewModel; mission rows and weight
     * are left alone, and errors are silently dropped. claimFeed uses it after a failed feed.
     */
    public void refreshIndexData() {
        ChickApi.getInstance().getIndexData(new ResultCallback<IndexDataBean>() {
            @Override
            public void onSuccess(IndexDataBean data) {
                if (data != null && data.getChick() != null) {
                    IndexViewModel.getInstance().setFeed(data.getChick().getFeed());
                }
            }

            @Override
            public void error(int code, String msg) {

            }
        });
    }

    /**
     * Loads check-in settings and decides the opening popup. A pending newcomer red packet wins,
     * then an auto check-in window; if neither starts, ready is set so refreshOnResume runs. When
     * a popup is started, ready is not set here.
     */
    public void loadUserState() {
        ChickApi.getInstance().getNpSetting(new ResultCallback<NpSettingBean>() {
            @Override
            public void onSuccess(NpSettingBean npSetting) {
                userInfoLoaded = true;
                if (npSetting != null && npSetting.getCheckinConfig() != null) {
                    // Persists the check-in config before any popup opens.
                    NpSettingBean.saveCheckinConfig(npSetting.getCheckinConfig());

                    // 新人红包弹窗优先展示，跳过签到
                    boolean newComerShown = false;
                    // firstStatus 1 launches the newcomer screen with the amount under
                    // "chick_np_money"; newComerShown stays false if the activity is gone, so the
                    // check-in path may still run.
                    if (npSetting.getCheckinConfig().getFirstStatus() == 1) {
                        double npMoney = npSetting.getNpMoney();
                        if (activity != null && activity.get() != null) {
                            Intent intent = new Intent(activity.get(), NewComerActivity.class);
                            intent.putExtra("chick_np_money", npMoney);
                            activity.get().startActivity(intent);
                            newComerShown = true;
                        }
                    }

                    CheckinConfig config = npSetting.getCheckinConfig();
                    boolean isAutoSignIn = config.isAutoEjectWindow();

                    // Auto check-in needs all five: auto popup enabled, check-in open, countdown
                    // at zero, at least one remaining check-in, and no newcomer screen shown.
                    boolean condition = isAutoSignIn
                            && config.isCheckinIsOpen()
                            && config.getCheckinCountdown() == 0
                            && config.getCheckinRemain() > 0
                            && !newComerShown;

                    if (condition) {
                        if (activity != null && activity.get() != null) {
                            // Request code 20001 identifies this launch to the calling activity's
                            // result handling.
                            CheckInActivity.start(activity.get(), 20001);
                        }
                    } else if (!newComerShown) {
                        IndexViewModel.getInstance().ready.setValue(true);
                    }
                } else {
                    IndexViewModel.getInstance().ready.setValue(true);
                }
            }

            @Override
            public void error(int code, String msg) {
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtils.showShort(msg);
                }
                // An error still marks user info as loaded and sets ready, so the start-up flow is
                // not stuck waiting.
                userInfoLoaded = true;
                IndexViewModel.getInstance().ready.setValue(true);
            }
        });
    }

    /**
     * Chooses between the withdraw dialog and a tip that more red packets are needed, based on a
     * counter stored in MMKV. With a count of 1, the tip opens with 3 - 1 = 2 still required; at 3
     * or more the withdraw dialog opens. The flag is forwarded either way.
     */
    public void openWithdrawDialog(boolean updateExtraDrawMissionTimer) {
        int recordCount = MMKV.defaultMMKV().decodeInt("GET_RED_PACKET_RECORD_KEY", 0);
        if (recordCount >= 3) {
            if (activity != null && activity.get() != null) {
                Intent intent = new Intent(activity.get(), WithDrawActivityDialog.class);
                intent.putExtra("isUpdateExtraDrawMissionTimer", updateExtraDrawMissionTimer);
                activity.get().startActivity(intent);
            }
        } else {
            if (activity != null && activity.get() != null) {
                GetRPMissionTipActivityDialog.start(activity.get(), 3 - recordCount, updateExtraDrawMissionTimer);
            }
        }
    }

    /**
     * Does nothing until the index is loaded. On the first pass it loads user state (whose outcome
     * sets ready and calls back here); on later passes it schedules feeding or the coin flow.
     */
    public void refreshOnResume() {
        if (indexLoaded) {
            if (!userInfoLoaded) {
                loadUserState();
            } else {
                scheduleMissionTimer();
            }
        }
    }

    /**
     * Builds a fresh IndexData from the server. Row order ends up as red packet types 3, 4, 5,
     * then at most one type-1 withdraw row, then the type-2 answer row if present. Example: with
     * minidraw remaining and an answer bean, the list is [3, 4, 5, withdraw, answer].
     */
    public void buildIndexData() {
        ChickApi.getInstance().getIndexData(new ResultCallback<IndexDataBean>() {
            @Override
            public void onSuccess(IndexDataBean chickDataBean) {
                // The loading dialog is closed on both outcomes, before any parsing.
                dismissLoadingDialog();
                IndexData indexData = new IndexData();
                if (chickDataBean != null && chickDataBean.getChick() != null) {
                    IndexDataBean.ChickBean chickBean = chickDataBean.getChick();
                    applyChickData(indexData, chickBean);
                    List<IndexMissionData> list = new ArrayList<>();
                    //生成上次提现的任务 (如果有)
                    boolean getMiniWithDraw = false;
                    // A minidraw with remaining uses is measured in wallet coins: current progress
                    // is the wallet coin count, the target is the minidraw coin amount. The remain
                    // count is taken from the enclosing addtiondraw bean.
                    if (chickBean.getAddtiondraw() != null) {
                        IndexDataBean.ChickBean.AddtiondrawBean addtiondrawBean = chickBean.getAddtiondraw();
                        if (addtiondrawBean.getMinidraw() != null && addtiondrawBean.getMinidraw().getRemain() > 0) {
                            //提现的任务
                            IndexMissionData extraIndexMissionData = new IndexMissionData();
                            extraIndexMissionData.setType(1);
                            extraIndexMissionData.setIconRes(R.drawable.withdraw_mission_icon);
                            extraIndexMissionData.setRemain(addtiondrawBean.getRemain());
                            extraIndexMissionData.setCurrentProgress(WalletViewModel.getInstance().getCoin());
                            extraIndexMissionData.setTotalProgress(addtiondrawBean.getMinidraw().getCoin());
                            list.add(extraIndexMissionData);
                            getMiniWithDraw = true;
                        }
                    }
                    //生成提现的任务
                    if (!getMiniWithDraw) {
                        if (chickBean.isIsaward()) {
                            IndexMissionData firstWithDrawIndexMissionData = new IndexMissionData();
                            firstWithDrawIndexMissionData.setType(1);
                            firstWithDrawIndexMissionData.setIconRes(R.drawable.withdraw_mission_icon);
                            IndexDataBean.ChickBean.AddtiondrawBean addtiondrawBean = chickDataBean.getChick().getAddtiondraw();
                            // addtiondraw can be null here, in which case remain is 0.
                            firstWithDrawIndexMissionData.setRemain(addtiondrawBean != null ? addtiondrawBean.getRemain() : 0);
                            firstWithDrawIndexMissionData.setCurrentProgress((float) chickDataBean.getChick().getWeight());
                            firstWithDrawIndexMissionData.setTotalProgress(chickDataBean.getChick().getAwardweight());
                            firstWithDrawIndexMissionData.setChickData(true);
                            list.add(firstWithDrawIndexMissionData);
                        }
                    }
                    //生成答题的任务 ,需要判断freezeseconds
                    if (chickDataBean.getChick().getAnswer() != null) {
                        IndexDataBean.ChickBean.AnswerBean answerBean = chickDataBean.getChick().getAnswer();
                        IndexMissionData answerIndexMissionData = new IndexMissionData();
                        answerIndexMissionData.setType(2);
                        answerIndexMissionData.setIconRes(R.drawable.answer_mission_icon);
                        // The answer row carries freeze seconds, which
                        // scheduleMissionTimerFromData and the mission timer count down.
                        answerIndexMissionData.setFreezeseconds(answerBean.getFreezeseconds());
                        answerIndexMissionData.setRemain(answerBean.getRemain());
                        list.add(answerIndexMissionData);
                    }
                    if (list.size() > 0) {
                        indexData.setIndexMissionDataList(list);
                    }
                }
                // Guarantees a non-null list even when the bean or chick is missing, so the three
                // red packet rows are still added and later loops can index it.
                if (indexData.getIndexMissionDataList() == null) {
                    indexData.setIndexMissionDataList(new ArrayList<>());
                }
                List<IndexMissionData> missionData = indexData.getIndexMissionDataList();
                IndexMissionData redPacketDrawData = new IndexMissionData(
                        3, R.drawable.newcomer_red_packet_group_icon
                );
                IndexMissionData peopleDrawData = new IndexMissionData(
                        4, R.drawable.fight_speed_red_packet_group_icon
                );
                IndexMissionData dingDrawData = new IndexMissionData(
                        5, R.drawable.alipay_red_packet_group_icon
                );
                // 依次插入到列表头部，最终顺序为 3、4、5
                missionData.add(0, dingDrawData);
                missionData.add(0, peopleDrawData);
                missionData.add(0, redPacketDrawData);
                // Set before notifying the view so observers reacting to the new data can pass the
                // indexLoaded checks.
                indexLoaded = true;
                view.onDataLoaded(indexData);
                // The freeze countdown and weight text read IndexViewModel's IndexData, not the
                // local object.
                scheduleMissionTimerFromData();
                updateWeightDisplay();
            }

            @Override
            public void error(int code, String msg) {
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtils.showShort(msg);
                }
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Fetches the daily mission list; applyMissionBean recomputes the pending feed and, when
     * refreshData is true, opens a dialog or starts a reward ad.
     */
    public void loadMissionData(boolean refreshData) {
        ChickApi.getInstance().getChickMission(new ResultCallback<MissionBean>() {
            @Override
            public void onSuccess(MissionBean missionBean) {
                if (missionBean != null) {
                    applyMissionBean(missionBean, refreshData);
                }
                dismissLoadingDialog();
            }

            @Override
            public void error(int code, String msg) {
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtils.showShort(msg);
                }
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Shows a tip with the feed just gained. The close listener is replaced on each call; closing
     * resets the view and posts claimFeed, so dismissing the tip feeds the chicken. A count of
     * zero or less only resets the view.
     */
    public void showFeedTip(int powerCount) {
        if (powerCount > 0) {
            if (feedTipDialog == null) {
                feedTipDialog = new FeedTipDialogFragment();
            }
            feedTipDialog.setCloseListener(new FeedTipDialogFragment.OnCloseListener() {
                @Override
                public void close() {
                    view.reset();
                    view.postTask(new Runnable() {
                        @Override
                        public void run() {
                            claimFeed();
                        }
                    });
                }
            });
            // Reused instance: a tip already on screen is not shown again, though its listener has
            // just been updated.
            if (!feedTipDialog.isAdded()) {
                if (activity != null && activity.get() != null && !activity.get().getSupportFragmentManager().isDestroyed()) {
                    feedTipDialog.showWithCount(activity.get().getSupportFragmentManager(), "getFeedTipsDialogFragment", powerCount);
                }
            }
        } else {
            view.reset();
        }
    }

    /**
     * Resets the view first, then opens the success screen if the activity still exists.
     */
    public void showFeedSuccess() {
        view.reset();
        if (activity != null && activity.get() != null) {
            Intent intent = new Intent(activity.get(), FeedSuccessActivityDialog.class);
            activity.get().startActivity(intent);
        }
    }

    public void openRedPacketFeedDialog() {
        if (activity != null && activity.get() != null) {
            Intent intent = new Intent(activity.get(), RedPacketFeedActivityDialog.class);
            activity.get().startActivity(intent);
        }
    }

    /**
     * Opens the answer award only when the type-2 mission has remaining uses and its freeze has
     * reached zero or below.
     */
    public void checkAnswerAward() {
        int answerRemainCount = IndexViewModel.getInstance().getRemainCount(2);
        if (answerRemainCount > 0) {
            // 答题可领取，且冻结时间已清零
            if (IndexViewModel.getInstance().getFreezeSeconds(2) <= 0) {
                openAnswerAwardDialog();
            }
        }
    }

    /**
     * Feeds all stored feed at once. Without index data or with no feed it just resets the view.
     * On success the feed in the view model is cleared, weight and added weight are copied in, the
     * weight text is redrawn and the chick-weight mission row is updated; on error the feed count
     * is refetched.
     */
    public void claimFeed() {
        IndexData indexData = IndexViewModel.getInstance().getIndexData();
        int currentPowerCount = indexData != null ? indexData.getFeed() : 0;
        if (indexData == null || currentPowerCount <= 0) {
            view.reset();
            return;
        }

        // Vibrates for 500 ms only when the vibrate permission is granted.
        if (PermissionUtils.isGranted("android.permission.VIBRATE")) {
            VibrateUtils.vibrate(500L);
        }

        ChickApi.getInstance().feedChick(new ResultCallback<FeedResultBean>() {
            @Override
            public void onSuccess(FeedResultBean result) {
                IndexViewModel.getInstance().resetFeed();
                // indexData is the view model's object captured before the request, so the updates
                // here change the shared data directly.
                if (result != null && indexData != null) {
                    indexData.setWeight(result.getWeight());
                    indexData.setAddWeight(result.getAddweight());
                    updateWeightDisplay();
                }
                // 更新本地首页任务的状态
                if (indexData != null && !indexData.getIndexMissionDataList().isEmpty()) {
                    for (int i = 0; i < indexData.getIndexMissionDataList().size(); i++) {
                        IndexMissionData data = indexData.getIndexMissionDataList().get(i);
                        // 更新喂鸡提现任务
                        if (data.getType() == 1) {
                            // Only the chick-data row tracks weight; the minidraw row tracks coins
                            // and is left to the wallet observer.
                            if (data.isChickData()) {
                                data.setCurrentProgress((float) indexData.getWeight());
                                view.onStatusChanged(i, null);
                            }
                        }
                    }
                }
                view.dismissDialog();
            }

            @Override
            public void error(int code, String msg) {
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtils.showShort(msg);
                }
                refreshIndexData();
            }
        });
    }

    /**
     * Starts one countdown long enough for the longest frozen mission. Example: freezes of 30 and
     * 90 seconds give max 90, plus 2 gives a 92-second timer. With nothing frozen no timer is
     * started and an existing one keeps running.
     */
    public void scheduleMissionTimerFromData() {
        IndexData data = IndexViewModel.getInstance().getIndexData();
        if (data != null && data.getIndexMissionDataList() != null) {
            int maxSeconds = 0;
            for (IndexMissionData mission : data.getIndexMissionDataList()) {
                if (mission.getFreezeseconds() > 0) {
                    maxSeconds = Math.max(maxSeconds, mission.getFreezeseconds());
                }
            }
            if (maxSeconds > 0) {
                // The extra two seconds let the timer outlast the longest freeze; onFinish then
                // zeroes any freeze that ticks have not yet cleared.
                maxSeconds += 2;
                startMissionTimer(maxSeconds);
            }
        }
    }

    //运行金币任务
    public boolean tryOpenExtraRedPacket() {
        // Returns true when the extra red packet dialog was opened because task 1 has remaining
        // uses; otherwise falls back to handleCoinTap and returns false.
        if (IndexViewModel.getInstance().getRemainCount(1) > 0) {
            openExtraRedPacketDialog();
            return true;
        } else {
            handleCoinTap();
            return false;
        }
    }

    public void showRedPacketFeedDialog() {
        if (activity != null && activity.get() != null) {
            Intent intent = new Intent(activity.get(), RedPacketFeedActivityDialog.class);
            activity.get().startActivity(intent);
        }
    }

    /**
     * Copies only the four top-level chick fields; the mission list is built separately in
     * buildIndexData.
     */
    private void applyChickData(IndexData indexData, IndexDataBean.ChickBean chickBean) {
        if (indexData != null && chickBean != null) {
            indexData.setWeight(chickBean.getWeight());
            indexData.setAwardweight(chickBean.getAwardweight());
            indexData.setFeed(chickBean.getFeed());
            indexData.setIsaward(chickBean.isIsaward());
        }
    }

    /**
     * Recomputes pendingFeed and a feedState. Example: an unclaimed check-in worth 3, an unfrozen
     * type 3 and a type 6 awarding 2 give pendingFeed 3 + 1 + 2 = 6 and feedState 1, since
     * check-in already set 1 and type 3 only raises 3 to 2.
     */
    private void applyMissionBean(MissionBean missionBean, boolean refreshData) {
        pendingFeed = 0;
        // 1: 签到或类型4任务可领取，2: 仅类型3任务可领取，3: 无可领取
        int feedState = 3;
        if (missionBean.getCheckin() != null) {
            // Check-in day is 1-based; the index is bounds-checked so day 0 or a day past the list
            // is ignored.
            int day = missionBean.getCheckin().getDay() - 1;
            if (missionBean.getCheckin().getList() != null && day >= 0 && day < missionBean.getCheckin().getList().size()) {
                MissionBean.CheckinBean.ListBean listBean = missionBean.getCheckin().getList().get(day);
                if (!listBean.isIscheckin()) {
                    // 有未领取的签到
                    pendingFeed += listBean.getFeed();
                    feedState = 1;
                }
            }
        }
        // 检查每日任务奖励（不包含已完成 status==3 的任务）
        if (missionBean.getDaymissionlist() != null) {
            for (MissionBean.DaymissionlistBean item : missionBean.getDaymissionlist()) {
                if (item.getType() == 3 || item.getType() == 4 || item.getType() == 1 || item.getType() == 5 || item.getType() == 6) {
                    // Status 3 rows are skipped entirely, whatever their type.
                    if (item.getStatus() != 3) {
                        // Type 5 counts its award only at status 2 and ignores freeze seconds;
                        // continue keeps it out of the freeze-based branches.
                        if (item.getType() == 5) {
                            if (item.getStatus() == 2 && item.getData() != null) {
                                pendingFeed += item.getData().getAwardcount();
                            }
                            continue;
                        }
                        // 仅无冻结时间的任务奖励
                        if (item.getFreezeseconds() <= 0) {
                            if (item.getType() == 3) {
                                pendingFeed += 1;
                                if (feedState != 1) {
                                    feedState = 2;
                                }
                            } else if (item.getType() == 4) {
                                pendingFeed += 1;
                                feedState = 1;
                            } else if (item.getType() == 6) {
                                if (item.getData() != null) {
                                    pendingFeed += item.getData().getAwardcount();
                                }
                            }
                        }
                    }
                }
            }
        }
        view.onCountChanged(pendingFeed);
        // With refreshData, state 1 or 3 opens the get-feed dialog, while state 2 (only type-3
        // rewards) shows the feed loading dialog and plays a reward ad. The first such ad uses
        // FeedManager's event name and screen mode when one is set, and passes isFirstLoad so the
        // MMKV flag is cleared.
        if (refreshData) {
            if (feedState != 2) {
                openGetFeedDialog();
            } else {
                showFeedLoading();
                if (MMKV.defaultMMKV().decodeBool("FIRST_LOAD_MISSION_TYPE_3_AD", true)) {
                    String myEventName = FeedManager.getInstance().getEventName();
                    boolean myFullScreenMode = FeedManager.getInstance().fullScreenMode;
                    if (!StringUtils.isEmpty(FeedManager.getInstance().getEventName())) {
                        showRewardAd(myEventName, myFullScreenMode, true);
                    } else {
                        showRewardAd("chicken_getfoddernow_reward", false, false);
                    }
                } else {
                    showRewardAd("chicken_getfoddernow_reward", false, false);
                }
            }
        }
    }

    /**
     * Loads a reward video for the event. With no activity it just closes the feed loading dialog.
     * On success it reports and claims the reward through requestFeed with retryCount 3; on
     * failure it closes the loading dialog and shows a toast.
     */
    public void showRewardAd(String eventName, boolean fullScreenMode, boolean isFirstLoad) {
        if (activity == null || activity.get() == null) {
            dismissFeedLoading();
            return;
        }
        DisplayConfig config = new DisplayConfig(activity.get());
        config.setLargeOrCloseOnTouch(fullScreenMode);
        config.setUrl(eventName);
        AppContext.getAdProvider().loadRewardVideo(config, new AdListeners.RewardVideoListener() {
            // Filled by onVideoShow and read in onResponse, so it stays null when the show
            // callback does not arrive first.
            public String remark;

            @Override
            public void onResponse(boolean isSuc, String adId) {
                if (isSuc) {
                    // Full screen maps 5 to the ad type, otherwise 4; the same 4/5 choice is
                    // passed to requestFeed.
                    int rawType = AdRepository.resolveType(fullScreenMode ? 5 : 4);
                    String encodeMsgTag = remark != null ? QfqAESUtil.encrypt(remark) : null;
                    if (!fullScreenMode) {
                        IdCardUtils.reportEcpm(adId, rawType, 4, encodeMsgTag);
                    }
                    requestFeed(adId, rawType, !fullScreenMode ? 4 : 5, encodeMsgTag, 3);
                    // On the first-load ad the flag is stored false, so later type-3 claims use
                    // the default event name.
                    if (isFirstLoad) {
                        MMKV.defaultMMKV().encode("FIRST_LOAD_MISSION_TYPE_3_AD", false);
                        ChickApi.getInstance().setMemberFlag(adId, remark);
                    }
                } else {
                    dismissFeedLoading();
                    ToastUtils.showShort("加载失败，请稍后重试");
                }
            }

            @Override
            public void onVideoSkip() {
                AdListenerHelper.notifyStart(this);
            }

            @Override
            public void onVideoShow(String remark) {
                this.remark = remark;
            }

            @Override
            public void onRewardVerify() {
                AdListenerHelper.notifyPlay(this);
            }

            @Override
            public void onAdVideoBarClick() {
                AdListenerHelper.notifyEnd(this);
            }
        });
    }

    /**
     * Claims a mission award and logs where the feed came from: retryCount 1 and 2 take labels
     * from string resources, 3 and 4 use fixed labels, any other value leaves the label empty so
     * no statistic is sent. A positive feed posts a tip and adds the feed to the view model.
     */
    public void requestFeed(String tvName, Integer selectedPosition, Integer adRawType, String mPage, int retryCount) {
        ChickApi.getInstance().claimTodayMissionAward(tvName, selectedPosition, adRawType, mPage, retryCount, new ResultCallback<GetFeedResultBean>() {
            @Override
            public void onSuccess(GetFeedResultBean result) {
                // The feed loading dialog is closed on both outcomes.
                dismissFeedLoading();
                String obj = "";
                if (result != null) {
                    switch (retryCount) {
                        case 1:
                            obj = Base64Utils.decodeStr(activity.get().getString(R.string.get_it_once_a_day));
                            break;
                        case 2:
                            obj = Base64Utils.decodeStr(activity.get().getString(R.string.take_it_3_times_a_day));
                            break;
                        case 3:
                            obj = "看广告领取";
                            break;
                        case 4:
                            obj = "免广告领取";
                            break;
                    }
                    if (!StringUtils.isEmpty(obj)) {
                        QfqStatistics.create("chickenGetFodder").params("chicken_getfodder_number", result.getFeed()).params("chicken_getfodder_source", obj).send();
                    }
                }
                if (result != null && result.getFeed() > 0) {
                    // The tip is posted rather than shown inline, and its close path goes on to
                    // claimFeed.
                    view.postTask(new Runnable() {
                        @Override
                        public void run() {
                            showFeedTip(result.getFeed());
                        }
                    });
                    IndexViewModel.getInstance().addFeed(result.getFeed(), true);
                }
            }

            @Override
            public void error(int code, String msg) {
                dismissFeedLoading();
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtils.showShort("" + msg);
                }
            }
        });
    }

    private void openExtraRedPacketDialog() {
        if (activity != null && activity.get() != null) {
            Intent intent = new Intent(activity.get(), ExtraRedPacketActivityDialog.class);
            activity.get().startActivity(intent);
        }
    }

    /**
     * First call checks the answer award instead of starting the timer; every later call starts
     * the coin timer.
     */
    private void handleCoinTap() {
        if (!firstRun) {
            firstRun = true;
            checkAnswerAward();
        } else {
            startCoinTimer();
        }
    }

    /**
     * Starts the coin countdown from countdownMillis, unless one is active, a finished cycle is
     * still being handled, or task 1 has no remaining uses and is not yet done. Any old timer is
     * cancelled first so only one exists.
     */
    public void startCoinTimer() {
        if (coinTimerActive) {
            return;
        }
        if (blocked) {
            return;
        }
        if (IndexViewModel.getInstance().getRemainCount(1) <= 0) {
            //任务1没有完成需要继续等待
            if (!IndexViewModel.getInstance().isTaskOneDone()) {
                return;
            }
        }
        cancelCoinTimer();
        try {
            coinTimer = new CountDownTimer(countdownMillis, 1000) {
                @Override
                public void onFinish() {
                    // The next cycle starts from a full five minutes again.
                    countdownMillis = 5 * 60 * 1000;
                    blocked = true;
                    coinTimerActive = false;
                    // tryOpenExtraRedPacket runs while blocked is still true, so a startCoinTimer
                    // reached through handleCoinTap inside it returns early; blocked is cleared
                    // only afterwards.
                    view.postTask(new Runnable() {
                        @Override
                        public void run() {
                            tryOpenExtraRedPacket();
                            blocked = false;
                            view.reset();
                        }
                    });
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    // Saving the remainder each tick is what lets a later start resume mid-cycle.
                    countdownMillis = millisUntilFinished;
                }
            };
            coinTimer.start();
            coinTimerActive = true;
        } catch (Exception e) {
            e.printStackTrace();
            coinTimerActive = false;
        }
    }

    /**
     * Cancels without touching countdownMillis, so the remaining time survives for the next start.
     */
    public void cancelCoinTimer() {
        if (coinTimer != null) {
            coinTimer.cancel();
            coinTimer = null;
        }
        coinTimerActive = false;
    }

    /**
     * First call opens the extra red packet or, if that is not possible, starts the timer; the
     * inner handleCoinTap may already have started it, and the coinTimerActive guard makes the
     * second start a no-op.
     */
    private void initCoinFlow() {
        if (!initialized) {
            initialized = true;
            if (!tryOpenExtraRedPacket()) {
                startCoinTimer();
            }
        } else {
            handleCoinTap();
        }
    }

    /**
     * With stored feed the chicken is fed on a posted task; otherwise the coin flow begins.
     */
    private void scheduleMissionTimer() {
        if (IndexViewModel.getInstance().getFeed() > 0) {
            view.postTask(() -> {
                claimFeedAfterDelay();
            });
        } else {
            initCoinFlow();
        }
    }

    private void claimFeedAfterDelay() {
        claimFeed();
    }

    /**
     * Replaces any running mission timer and resets lastTickMillis so the first tick counts as one
     * second.
     */
    private void startMissionTimer(int maxSeconds) {
        if (missionTimer != null) {
            missionTimer.cancel();
            missionTimer = null;
        }
        lastTickMillis = -1;
        // maxSeconds * 1000 is computed as an int before widening to long.
        missionTimer = new CountDownTimer(maxSeconds * 1000, 1000) {
            @Override
            public void onFinish() {
                // At the end, every remaining frozen mission that is not a red packet row (types 3
                // to 5) or completed (status 3) is zeroed and set to status 1, and its row
                // refreshed.
                IndexData indexData = IndexViewModel.getInstance().getIndexData();
                if (indexData != null && indexData.getIndexMissionDataList() != null) {
                    for (int i = 0; i < indexData.getIndexMissionDataList().size(); i++) {
                        IndexMissionData data = indexData.getIndexMissionDataList().get(i);
                        // 不更新红包任务和已完成任务的冻结时间
                        if (data.getType() == 3 || data.getType() == 4 || data.getType() == 5 || data.getStatus() == 3) {
                            continue;
                        }
                        if (data.getFreezeseconds() > 0) {
                            data.setFreezeseconds(0);
                            data.setStatus(1);
                            view.onStatusChanged(i, "更新时间");
                            // 倒计时结束，问答可领取 → 查询问答状态
                            if (data.getType() == 2) {
                                // The freeze was just set to zero, so this posts one answer check
                                // unless one is already pending.
                                if (data.getFreezeseconds() <= 0 && !missionRefreshing) {
                                    missionRefreshing = true;
                                    view.postTask(() -> {
                                        missionRefreshing = false;
                                        checkAnswerAward();
                                        view.reset();
                                    });
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Seconds elapsed since the previous tick, never below 1. Example: previous 60000,
                // now 58000 gives 2; previous 60000, now 59010 gives 990 / 1000 = 0, raised to 1.
                // The first tick uses 1.
                int deltaSeconds = (lastTickMillis == -1) ? 1 : (int) Math.max(1, Math.abs((lastTickMillis - millisUntilFinished) / 1000));
                lastTickMillis = millisUntilFinished;
                IndexData indexData = IndexViewModel.getInstance().getIndexData();
                if (indexData != null && indexData.getIndexMissionDataList() != null) {
                    for (int i = 0; i < indexData.getIndexMissionDataList().size(); i++) {
                        IndexMissionData data = indexData.getIndexMissionDataList().get(i);
                        // 不更新红包任务和已完成任务的冻结时间
                        if (data.getType() == 3 || data.getType() == 4 || data.getType() == 5 || data.getStatus() == 3) {
                            continue;
                        }
                        if (data.getFreezeseconds() > 0) {
                            // The freeze can fall below zero when delta exceeds what is left;
                            // status becomes 1 at zero or below.
                            data.setFreezeseconds(data.getFreezeseconds() - deltaSeconds);
                            if (data.getFreezeseconds() <= 0) {
                                data.setStatus(1);
                            }
                            // Every still-frozen row is refreshed each tick with the "更新时间"
                            // payload.
                            view.onStatusChanged(i, "更新时间");
                            // 倒计时结束，问答可领取 → 查询问答状态
                            if (data.getType() == 2) {
                                if (data.getFreezeseconds() <= 0 && !missionRefreshing) {
                                    missionRefreshing = true;
                                    view.postTask(() -> {
                                        missionRefreshing = false;
                                        checkAnswerAward();
                                        view.reset();
                                    });
                                }
                            }
                        }
                    }
                }
            }
        };
        missionTimer.start();
    }

    private void openAnswerAwardDialog() {
        if (activity != null && activity.get() != null) {
            Intent intent = new Intent(activity.get(), AnswerAwardActivityDialog.class);
            activity.get().startActivity(intent);
        }
    }

    /**
     * Builds the balance text in three cases. Awarding with weight at or above awardweight shows
     * awardweight / 10 with ".00" and the unit; e.g. 305 gives "30.00" by integer division.
     * Awarding below it shows weight / 10 at two decimals; e.g. 123.4 gives "12.34". Not awarding
     * shows the withdrawn message.
     */
    public void updateWeightDisplay() {
        IndexData indexData = IndexViewModel.getInstance().getIndexData();
        boolean isDemical = false;
        if (indexData != null) {
            boolean hadWithdrawal = true;
            SpannableString spannableString = null;
            if (indexData.isIsaward()) {
                if (indexData.getWeight() >= indexData.getAwardweight()) {
                    String part1 = "" + indexData.getAwardweight() / 10;
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(".00");
                    if (activity != null && activity.get() != null) {
                        stringBuilder.append(Base64Utils.decodeStr(activity.get().getString(R.string.yuan)));
                    }
                    String curWithDraw = part1 + stringBuilder.toString();
                    spannableString = new SpannableString(curWithDraw);
                    // 划分数字的部分
                    spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(21)), 0, part1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, part1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    // 划分单位部分
                    spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(15)), part1.length(), curWithDraw.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    hadWithdrawal = false;
                } else {
                    // BigDecimal of the double, then HALF_UP at scale 2, so the split on "."
                    // always finds two parts for this output.
                    BigDecimal weightDecimal = new BigDecimal(indexData.getWeight());
                    String curNormalWithDraw = weightDecimal.divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP).toPlainString();
                    if (!StringUtils.isEmpty(curNormalWithDraw) && curNormalWithDraw.contains(".")) {
                        String[] parts = curNormalWithDraw.split("\\.");
                        if (parts.length == 2) {
                            String part1 = "" + parts[0];
                            String part2 = "." + parts[1];
                            if (activity != null && activity.get() != null) {
                                part2 += Base64Utils.decodeStr(activity.get().getString(R.string.yuan));
                            }
                            String curWithDraw = part1 + part2;
                            spannableString = new SpannableString(curWithDraw);
                            // 划分数字的部分
                            spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(21)), 0, part1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, part1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            // 划分单位部分
                            spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(15)), part1.length(), curWithDraw.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                    hadWithdrawal = false;
                    isDemical = true;
                }
            } else {
                if (activity != null && activity.get() != null) {
                    spannableString = new SpannableString(Base64Utils.decodeStr(activity.get().getResources().getString(R.string.hadWithdrawal)));
                }
            }
            // The text can be null when the activity is gone; hadWithdrawal stays true only in the
            // non-awarding case, and isDemical is true only in the below-target case.
            view.showDialog(spannableString, isDemical, hadWithdrawal);
            animateWeight(isDemical);
        }
    }

    /**
     * A successful reset rebuilds the whole index; an error shows the server message or a fixed
     * fallback.
     */
    public void resetCoin() {
        ChickApi.getInstance().resetCoin(new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                buildIndexData();
            }

            @Override
            public void error(int code, String msg) {
                if (StringUtils.isEmpty(msg)) {
                    ToastUtils.showShort("resetCoin error");
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    public void openGetFeedDialog() {
        if (activity != null && activity.get() != null) {
            Intent intent = new Intent(activity.get(), GetFeedActivityDialog.class);
            activity.get().startActivity(intent);
        }
    }

    /**
     * Animates the shown weight from displayWeight to the current weight over three seconds,
     * cancelling any running animation first. show selects "current g/total g" text, otherwise the
     * formatted weight resource. With no index data nothing animates.
     */
    public void animateWeight(boolean show) {
        IndexData data = IndexViewModel.getInstance().getIndexData();
        if (weightAnimator != null) {
            weightAnimator.pause();
            weightAnimator.cancel();
            weightAnimator = null;
        }
        if (data == null) return;
        weightAnimator = ValueAnimator.ofFloat(displayWeight, (float) data.getWeight());
        weightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                displayWeight = (float) animation.getAnimatedValue();
                BigDecimal weightDecimal = new BigDecimal(displayWeight);
                // Rounds to two places and drops trailing zeros: 12.50 shows as "12.5" and 12.00
                // as "12".
                String w = weightDecimal.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
                StringBuilder stringBuilder = new StringBuilder();
                if (show) {
                    int totalWeight = data.getAwardweight();
                    if (activity != null && activity.get() != null) {
                        stringBuilder.append(w + "g/" + totalWeight + "g");
                    }
                } else {
                    if (activity != null && activity.get() != null) {
                        stringBuilder.append(String.format(activity.get().getResources().getString(R.string.ckWeight), w));
                    }
                }
                // The integer weight passed on is truncated, so 12.9 becomes 12.
                view.showMessage(stringBuilder, show, (int) (displayWeight), data.getAwardweight());
            }
        });
        weightAnimator.setDuration(3000);
        weightAnimator.start();
    }

}
