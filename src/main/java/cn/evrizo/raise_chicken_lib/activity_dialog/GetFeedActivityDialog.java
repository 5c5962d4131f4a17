/*
 * Shows a reward panel as an activity: a horizontal check-in row and a vertical mission list, both
 * filled from one server call, plus a Lottie finger that points at the button the guide picks.
 * loadMissions feeds the check-in adapter, filters and reorders missions, then calls
 * showCheckinGuide, which points at today's unclaimed check-in button or hands over to
 * updateGuideState to pick a mission row. Row lookups run in posted runnables so layout has
 * finished before a button's screen rectangle is stored in targetRect, which positionFinger reads
 * on every global layout pass. A one-second timer counts freeze seconds down and re-runs the guide
 * choice when a mission unfreezes, and EventBus messages can raise a bubble guide on the video
 * mission row.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.adapter.MissionAdapter;
import cn.evrizo.raise_chicken_lib.adapter.SignAdapter;
import cn.evrizo.raise_chicken_lib.bean.GuideViewBean;
import cn.evrizo.raise_chicken_lib.bean.MissionBean;
import cn.evrizo.raise_chicken_lib.decoration.MLinearDecoration;
import cn.evrizo.raise_chicken_lib.decoration.SignDecoration;
import cn.evrizo.raise_chicken_lib.view.GuideView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;


import app.router.AppContext;

import app.route.RouteInfo;

import app.config4.WalletUrls;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import app.chick.api.ResultCallback;
import app.chick.api.ChickApi;

import app.base.dialog.BaseActivity;

import event.MessageEvent;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Registered as a global layout listener on the finger view, so the finger is placed again after
 * every layout pass of its tree.
 */
public class GetFeedActivityDialog extends BaseActivity implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * targetRect holds the screen rectangle of the button the finger points at; null means the
     * finger is hidden.
     */
    private Rect targetRect; private ConstraintLayout parentLayout;
    private RecyclerView signRecycler; private SignAdapter signAdapter;
    /**
     * hasFreezeMission is set once any loaded mission has freeze seconds left, and it decides
     * whether loadMissions starts the timer.
     */
    private MissionBean missionBean; private MissionAdapter missionAdapter; private boolean hasFreezeMission = false;
    private LinearLayoutManager taskLayoutManager;
    /**
     * timerRunning keeps startCountDown from creating a second timer; it is cleared in onFinish
     * and onDestroy.
     */
    private CountDownTimer countDownTimer; private boolean timerRunning = false;
    private RelativeLayout rootLayout; private RecyclerView taskRecycler;
    private LottieAnimationView fingerAnimation;
    private ImageView closeButton;

    /**
     * missionList is the order shown by the adapter and the list the timer mutates; sortedMissions
     * is an intermediate order used only while loading.
     */
    private List<MissionBean.DaymissionlistBean> missionList;
    private List<MissionBean.DaymissionlistBean> sortedMissions;

    /**
     * Both indexes point into missionList and are compared with a row position to choose a bubble
     * title; -1 matches no row.
     */
    private int freeRewardIndex = -1;
    private int videoRewardIndex = -1;

    /**
     * Apart from NONE and CHECKIN, these values are compared directly with a mission's getType(),
     * so they double as mission type codes.
     */
    private static final int GUIDE_TYPE_NONE = -1;
    private static final int GUIDE_TYPE_CHECKIN = 0;
    private static final int GUIDE_TYPE_FREEZE = 4;
    private static final int GUIDE_TYPE_COMPLETE = 5;
    private static final int GUIDE_TYPE_DRAW = 6;
    private static final int GUIDE_TYPE_VIDEO = 3;
    /**
     * guideType and guideIndex are reset by showCheckinGuide and filled in by updateGuideState;
     * guideIndex is a missionList position.
     */
    public int guideType = GUIDE_TYPE_NONE;
    public int guideIndex = GUIDE_TYPE_NONE;

    @Override public int getLayoutResId() { return R.layout.dialog_fragment_get_feed; }
    @Override public int getStatusBarColor() { return Color.BLACK; }
    @Override public boolean isTransitionEnabled() { return true; }

    /**
     * Binds views, wires both adapters and their callbacks, then loads data; the adapters must
     * exist before loadMissions because its success path writes to both.
     */
    private void setupViews() {
        closeButton = findViewById(R.id.iv_close);
        signRecycler = findViewById(R.id.rv_sign);
        taskRecycler = findViewById(R.id.rv_task);
        parentLayout = findViewById(R.id.cl_parent);
        rootLayout = findViewById(R.id.rl_parent);
        fingerAnimation = findViewById(R.id.sign_finger);

        QfqFunctionUtil.setClickEvent(closeButton, this::onCloseClicked);

        signRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        signRecycler.addItemDecoration(new SignDecoration(this, SizeUtils.dp2px(12)));
        signAdapter = new SignAdapter(this, getSupportFragmentManager());
        signAdapter.setListener(new SignAdapter.OnSignListener() {
            @Override public void onRectChanged(Rect rect, boolean adjustTopMargin) { }
            // Finishing a check-in re-runs the guide choice, so the finger moves on from the
            // check-in button.
            @Override public void onComplete() { showCheckinGuide(); }
        });
        signRecycler.setAdapter(signAdapter);

        fingerAnimation.getViewTreeObserver().addOnGlobalLayoutListener(this);

        taskLayoutManager = new LinearLayoutManager(this);
        taskRecycler.setLayoutManager(taskLayoutManager);
        missionAdapter = new MissionAdapter(this, getSupportFragmentManager());
        missionAdapter.setListener(new MissionAdapter.MissionListener() {
            @Override public void onCountdownStarted() { startCountDown(); }
            // Opens a chat list page whose title query parameter is Base64-decoded here, routes to
            // it through the account provider, then closes this screen.
            @Override public void onNavigateToTask() {
                RouteInfo routeInfo = new RouteInfo();
                routeInfo.setUrl(WalletUrls.getPageUrl() + "luckygroup/chat/list?type=4&title=" + Base64Utils.decodeStr("5pys5Zyw57qi5YyF576k"));
                AppContext.getAccountProvider().init(GetFeedActivityDialog.this, routeInfo);
                finish();
            }
            @Override public void onDataRefreshed() { showCheckinGuide(); }
        });
        taskRecycler.addItemDecoration(new MLinearDecoration(SizeUtils.dp2px(10), 1, false));
        taskRecycler.setAdapter(missionAdapter);

        loadMissions();
    }

    private void onCloseClicked() { finish(); }

    @Override public void onCreate(@Nullable @org.jetbrains.annotations.Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check avoids registering twice, which EventBus rejects with an exception, for
        // example if onCreate runs on an already registered instance.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    /**
     * Cancelling the timer first stops ticks from touching the adapter after the activity is gone;
     * the layout listener is removed only when setupViews has run.
     */
    @Override public void onDestroy() {
        timerRunning = false;
        if (countDownTimer != null) { countDownTimer.cancel(); countDownTimer = null; }
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);

        if (fingerAnimation != null) {
            fingerAnimation.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(final MessageEvent event) {
        if (event != null && !StringUtils.isEmpty(event.action)) {
            if (event.action.equals("NEXT_GUIDE_STEP")) {
                if (event.data instanceof Integer && (Integer) event.data == 7) {
                    showGuideForItem(videoRewardIndex);
                    return;
                }
            }
            if (event.action.equals("LAST_GUIDE_END")) { onGuideEnd(); }
        }
    }

    @Override public void onGlobalLayout() { positionFinger(); }

    /**
     * A failed call only shows a toast and leaves the current lists untouched. On success,
     * missions of any type other than 3, 4, 5 or 6 are dropped.
     */
    public void loadMissions() {
        ChickApi.getInstance().getChickMission(new ResultCallback<MissionBean>() {
            @Override public void error(int code, String msg) { if (!StringUtils.isEmpty(msg)) ToastUtils.showShort("" + msg); }
            @Override public void onSuccess(final MissionBean bean) {
                if (bean != null) {
                    missionBean = bean;
                    if (bean.getCheckin() != null && bean.getCheckin().getList() != null && signAdapter != null) {
                        signAdapter.setSignData(bean.getCheckin().getDay(), bean.getCheckin().getList());
                    }
                    List<MissionBean.DaymissionlistBean> list = bean.getDaymissionlist();
                    if (list != null) {
                        if (missionList == null) missionList = new ArrayList<>();
                        missionList.clear();
                        if (sortedMissions == null) sortedMissions = new ArrayList<>();
                        sortedMissions.clear();
                        for (int i = 0; i < list.size(); i++) {
                            MissionBean.DaymissionlistBean m = list.get(i);
                            // Each freeze mission is moved to the front, so several freeze
                            // missions end up in reverse order among themselves.
                            if (m.getType() == GUIDE_TYPE_FREEZE) sortedMissions.add(0, m);
                            else sortedMissions.add(m);
                        }
                        // Walking backwards while inserting unfinished missions at the front keeps
                        // their order, while status 3 missions are appended in reverse. Example:
                        // sorted [F status 1, V status 3, D status 1, C status 3] gives [C], [D,
                        // C], [D, C, V], then [F, D, C, V].
                        for (int i = sortedMissions.size() - 1; i >= 0; i--) {
                            final MissionBean.DaymissionlistBean m = sortedMissions.get(i);
                            if (m.getType() == GUIDE_TYPE_VIDEO || m.getType() == GUIDE_TYPE_FREEZE || m.getType() == GUIDE_TYPE_COMPLETE || m.getType() == GUIDE_TYPE_DRAW) {
                                if (m != null) {
                                    switch (m.getType()) {
                                        case GUIDE_TYPE_VIDEO: m.setResIcon(R.drawable.mission_type_3); break;
                                        case GUIDE_TYPE_FREEZE: m.setResIcon(R.drawable.mission_type_4); break;
                                        case GUIDE_TYPE_COMPLETE: m.setResIcon(R.drawable.mission_type_5); break;
                                        case GUIDE_TYPE_DRAW: m.setResIcon(R.drawable.mission_type_6); break;
                                    }
                                    if (m.getStatus() == 3) missionList.add(m);
                                    else missionList.add(0, m);
                                    if (m.getFreezeseconds() > 0) hasFreezeMission = true;
                                }
                            }
                        }
                        // The guide's video reward step points at the video mission's row.
                        videoRewardIndex = -1;
                        // With several video missions, the last matching index wins.
                        for (int i = 0; i < missionList.size(); i++) {
                            if (missionList.get(i).getType() == GUIDE_TYPE_VIDEO) videoRewardIndex = i;
                        }
                        // startCountDown returns at once if a timer is already running, so
                        // reloading does not stack timers.
                        if (hasFreezeMission) startCountDown();
                        missionAdapter.setMissions(missionList);
                        showCheckinGuide();
                    }
                }
            }
        });
    }

    /**
     * Check-in days are 1-based, so day 3 maps to list index 2. An out-of-range day returns with
     * the guide cleared but targetRect left as it was. The sign guide is posted so the row has
     * been laid out before it is looked up.
     */
    private void showCheckinGuide() {
        guideType = GUIDE_TYPE_NONE; guideIndex = GUIDE_TYPE_NONE;
        if (missionBean == null || missionBean.getCheckin() == null || missionBean.getCheckin().getList() == null) return;

        MissionBean.CheckinBean checkinBean = missionBean.getCheckin();
        int index = checkinBean.getDay() - 1;

        if (index >= 0 && index < missionBean.getCheckin().getList().size()) {
            MissionBean.CheckinBean.ListBean bean = missionBean.getCheckin().getList().get(index);
            if (bean != null && !bean.isIscheckin()) {
                if (signRecycler != null) signRecycler.post(() -> showSignGuide(index));
            } else updateGuideState();
        }
    }

    public void startCountDown() {
        if (timerRunning) return;
        timerRunning = true;
        // Long.MAX_VALUE as the total makes the timer tick every second until it is cancelled.
        countDownTimer = new CountDownTimer(Long.MAX_VALUE, 1000) {
            @Override public void onTick(final long millisUntilFinished) {
                if (missionList == null || missionList.isEmpty()) return;
                for (int i = 0; i < missionList.size(); i++) {
                    MissionBean.DaymissionlistBean bean = missionList.get(i);
                    // Each tick takes one second off every frozen mission. Example: 2 seconds left
                    // gives 1 after the first tick and 0 after the second, when status becomes 2
                    // and the button text is set by type.
                    if (bean.getFreezeseconds() > 0) {
                        bean.setFreezeseconds(bean.getFreezeseconds() - 1);
                        if (bean.getFreezeseconds() <= 0) {
                            bean.setStatus(2);
                            if (bean.getType() == GUIDE_TYPE_VIDEO) bean.setButton("领1份");
                            else if (bean.getType() == GUIDE_TYPE_FREEZE) bean.setButton("领1份");
                            else if (bean.getType() == GUIDE_TYPE_DRAW) {
                                // The draw mission's button text is the award count formatted into
                                // a string resource; without data the text stays as it was.
                                if (bean.getData() != null) bean.setButton(String.format(getResources().getString(R.string.getNumberPart), bean.getData().getAwardcount()));
                            }
                            else bean.setButton("");
                            // The guide is re-chosen once for each mission that reaches zero in
                            // this tick.
                            showCheckinGuide();
                        }
                        // The payload lets the adapter do a partial rebind of that row; it is sent
                        // on every tick while seconds remain, not only at zero.
                        missionAdapter.notifyItemChanged(i, "更新按钮背景");
                    }
                }
            }
            @Override public void onFinish() { timerRunning = false; }
        };
        try { countDownTimer.start(); } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Nothing happens when the row is not laid out, because findViewByPosition then returns null.
     * Measuring is posted so the button has its final bounds.
     */
    public void focusTaskItem(final int position) {
        // findViewByPosition looks the row up by adapter position, not by child index.
        View view = taskLayoutManager.findViewByPosition(position);
        if (view != null) {
            MissionAdapter.MissionViewHolder holder = (MissionAdapter.MissionViewHolder) taskRecycler.getChildViewHolder(view);
            if (holder != null) {
                LinearLayout layout = holder.itemView.findViewById(R.id.ll_btn);
                if (layout != null) layout.post(() -> updateGuideRect(layout));
            }
        }
    }

    private void updateGuideRect(LinearLayout layout) {
        targetRect = new Rect();
        // getGlobalVisibleRect gives the visible part of the button in window coordinates, which
        // positionFinger uses directly.
        layout.getGlobalVisibleRect(targetRect);
        positionFinger();
    }

    /**
     * Centers the finger on the target, shifted 20 px left. Example: target left 100, right 300,
     * top 500, bottom 580 and an 80x80 finger give top 580 - 40 - 40 = 500 and left 300 - 100 - 40
     * - 20 = 140. Before measurement the size is 0, and the global layout callback places it again
     * later.
     */
    public void positionFinger() {
        if (targetRect != null) {
            int width = fingerAnimation.getMeasuredWidth(); int height = fingerAnimation.getMeasuredHeight();
            fingerAnimation.setTop(targetRect.bottom - targetRect.height() / 2 - height / 2);
            fingerAnimation.setLeft(targetRect.right - targetRect.width() / 2 - width / 2 - 20);
            fingerAnimation.setRight(fingerAnimation.getLeft() + width);
            fingerAnimation.setBottom(fingerAnimation.getTop() + height);
            fingerAnimation.setVisibility(View.VISIBLE);
            if (!fingerAnimation.isAnimating()) fingerAnimation.playAnimation();
        } else {
            // With no target the finger is hidden and its animation stopped, so it does not keep
            // playing out of sight.
            fingerAnimation.setVisibility(View.INVISIBLE);
            if (fingerAnimation.isAnimating()) fingerAnimation.cancelAnimation();
        }
    }

    /**
     * Builds a bubble guide over the row's button with the title to its right, using dp offsets.
     * The next list highlights the whole row with 10 dp padding, then the button. When the row
     * view or holder is missing, the guide ends at once.
     */
    private void showGuideAt(final int position, final String title) {
        View taskView = taskLayoutManager.findViewByPosition(position);
        if (taskView == null) { onGuideEnd(); return; }
        MissionAdapter.MissionViewHolder holder = (MissionAdapter.MissionViewHolder)
                taskRecycler.getChildViewHolder(taskView);

        if (holder == null) {
            onGuideEnd(); return ;
        }
        GuideView guide = new GuideView(GetFeedActivityDialog.this);
        guide.setTargetView(holder.itemView.findViewById(R.id.ll_btn))
                        .setTipText("" + title)
                        .setNextTarget(holder.itemView.findViewById(R.id.ll_btn))
                        .setDismissOnTouch(false)
                        .setOffsetX(-SizeUtils.dp2px(34))
                        .setContentLocation(GuideView.ContentLocation.RIGHT)
                        .setOffsetY(-SizeUtils.dp2px(6))
                        .setMargin(-SizeUtils.dp2px(10));
        List<GuideViewBean> nextList = new ArrayList<>();
        nextList.add(new GuideViewBean(taskView, false, SizeUtils.dp2px(10), new Rect()));
        nextList.add(new GuideViewBean(holder.itemView.findViewById(R.id.ll_btn), false, 0, new Rect()));
        guide.show((ViewGroup) findViewById(android.R.id.content), nextList);
    }

    @Override public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) { setupViews(); }

    /**
     * Priority is freeze, then draw, then complete, then video. A ready freeze mission overrides
     * even CHECKIN, while the others give way to it. Within one type the last matching index wins.
     * Example: [ready video, complete with status 2] picks VIDEO at 0, then COMPLETE at 1, because
     * VIDEO is not excluded there.
     */
    public void updateGuideState() {
        if (missionList == null) return;
        for (int i = 0; i < missionList.size(); i++) {
            MissionBean.DaymissionlistBean missionBean = missionList.get(i);
            if (missionBean.getType() == GUIDE_TYPE_FREEZE && (missionBean.getStatus() != 3) && missionBean.getFreezeseconds() <= 0) {
                guideType = GUIDE_TYPE_FREEZE; guideIndex = i;
            } else if (missionBean.getType() == GUIDE_TYPE_DRAW && missionBean.getStatus() != 3 && missionBean.getFreezeseconds() <= 0 ) {
                if (guideType != GUIDE_TYPE_FREEZE && guideType != GUIDE_TYPE_CHECKIN) {
                    guideType = GUIDE_TYPE_DRAW; guideIndex = i;
                }
            } else if (missionBean.getType() == GUIDE_TYPE_COMPLETE && missionBean.getStatus() == 2) {
                if (guideType != GUIDE_TYPE_FREEZE && guideType != GUIDE_TYPE_CHECKIN && guideType != GUIDE_TYPE_DRAW) {
                    guideType = GUIDE_TYPE_COMPLETE; guideIndex = i;
                }
            } else if (missionBean.getType() == GUIDE_TYPE_VIDEO && missionBean.getStatus() != 3 && missionBean.getFreezeseconds() <= 0) {
                if (guideType != GUIDE_TYPE_FREEZE && guideType != GUIDE_TYPE_CHECKIN && guideType != GUIDE_TYPE_DRAW && guideType != GUIDE_TYPE_COMPLETE) {
                    guideType = GUIDE_TYPE_VIDEO; guideIndex = i;
                }
            }
        }
        if (guideType != GUIDE_TYPE_NONE) {
            // CHECKIN keeps the sign button rectangle set by updateSignGuideRect, so no scrolling
            // is needed; a mission type scrolls its row into view first.
            if (guideType == GUIDE_TYPE_CHECKIN) { positionFinger(); }
            else if (guideIndex != GUIDE_TYPE_NONE) { scrollToGuide(guideIndex); }
        } else { targetRect = null; positionFinger(); }
    }

    /**
     * Posting lets a pending adapter update lay out before visible positions are read.
     */
    public void scrollToGuide(final int index) {
        if (taskRecycler != null && taskLayoutManager != null) {
            taskRecycler.post(() -> scrollToGuideItem(index));
        }
    }

    public void showGuideForItem(final int index) {
        // Posted for the same reason. The index is videoRewardIndex when triggered by an event.
        taskRecycler.post(() -> showTaskGuide(index));
    }

    public void onGuideEnd() { }

    /**
     * If today's check-in row is not laid out, nothing happens and the finger keeps its previous
     * target.
     */
    private void showSignGuide(int position) {
        View signView = signRecycler.getLayoutManager().findViewByPosition(position);
        if (signView != null) {
            SignAdapter.SignViewHolder holder = (SignAdapter.SignViewHolder) signRecycler.getChildViewHolder(signView);
            TextView tvBtn = holder.itemView.findViewById(R.id.tv_get_feed);
            if (tvBtn != null) tvBtn.post(() -> updateSignGuideRect(tvBtn));
        }
    }

    private void updateSignGuideRect(TextView textView) {
        targetRect = new Rect();
        textView.getGlobalVisibleRect(targetRect);
        // CHECKIN is set before updateGuideState runs, so the check-in button keeps the finger
        // unless a ready freeze mission takes it.
        guideType = GUIDE_TYPE_CHECKIN;
        updateGuideState();
    }

    private void showTaskGuide(final int position) {
        int firstCompletelyVisible = taskLayoutManager.findFirstCompletelyVisibleItemPosition();
        int lastVisible = taskLayoutManager.findLastVisibleItemPosition();
        // Only rows from the first fully visible to the last visible count, so a partly cut-off
        // top row is scrolled to first. The bubble title depends on which reward index the
        // position matches.
        if (position >= firstCompletelyVisible && position <= lastVisible) {
            String title = null;
            if (position == freeRewardIndex) title = "点击免费领1份";
            else if (position == videoRewardIndex) title = "点击看视频领1份";
            showGuideAt(position, title);
        } else {
            if (taskRecycler.getAdapter() != null) {
                taskRecycler.getAdapter().getItemCount();
            }
            // Positions beyond the adapter's item count are ignored. After scrolling, one posted
            // retry checks visibility again.
            if (position < taskRecycler.getAdapter().getItemCount()) {
                taskRecycler.scrollToPosition(position);
                taskRecycler.post(() -> showGuideAfterScroll(position));
            }
        }
    }

    /**
     * Same visibility rule as showTaskGuide, but it leads to the finger instead of a bubble guide.
     */
    private void scrollToGuideItem(final int position) {
        int firstCompletelyVisible = taskLayoutManager.findFirstCompletelyVisibleItemPosition();
        int lastVisible = taskLayoutManager.findLastVisibleItemPosition();
        if (position >= firstCompletelyVisible && position <= lastVisible) { focusTaskItem(position); }
        else {
            if (position < taskRecycler.getAdapter().getItemCount()) {
                taskRecycler.scrollToPosition(position);
                taskRecycler.post(() -> showGuideIfVisible(position));
            }
        }
    }

    /**
     * Runs once after scrolling; if the row is still not in range, nothing is shown and targetRect
     * keeps its old value.
     */
    private void showGuideIfVisible(final int position) {
        int firstCompletelyVisible = taskLayoutManager.findFirstCompletelyVisibleItemPosition();
        int lastVisible = taskLayoutManager.findLastVisibleItemPosition();
        if (position >= firstCompletelyVisible && position <= lastVisible) { focusTaskItem(position); }
    }

    /**
     * Single retry after scrolling for the bubble guide; if the row is still out of range, no
     * guide appears and onGuideEnd is not called.
     */
    private void showGuideAfterScroll(final int position) {
        int firstCompletelyVisible = taskLayoutManager.findFirstCompletelyVisibleItemPosition();
        int lastVisible = taskLayoutManager.findLastVisibleItemPosition();
        if (position >= firstCompletelyVisible && position <= lastVisible) {
            String title = null;
            if (position == freeRewardIndex) title = "点击免费领1份";
            else if (position == videoRewardIndex) title = "点击看视频领1份";
            showGuideAt(position, title);
        }
    }
}
