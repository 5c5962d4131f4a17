/*
 * Drives the chicken-raising home screen. It holds a balance with withdraw buttons, a feeding area
 * with a weight progress bar and two Lottie animations, a floating red-packet view and a mission
 * list. A ChickenFeedPresenter loads and changes the data and calls back through the IndexListener
 * methods to update these views. Visibility and size changes go through three ConstraintSets
 * cloned from their layouts and show only when applied. The presenter starts observing data on the
 * first resume of each view, and an EventBus event rebuilds the index after a withdrawal succeeds.
 */
package cn.evrizo.raise_chicken_lib.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.base.dialog.BaseFragment;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import app.chicken2.ChickenFeedPresenter;
import app.chicken2.IndexListener;
import app.chicken2.IndexViewModel;
import reward.LoginSettings;
import event.MessageEvent;
import app.identify.FeatureNavigator;
import app.identify.TokenManager;
import app.route.RouteInfo;
import app.router.AppContext;
import app.config4.WalletViewModel;

import cn.evrizo.raise_chicken_lib.adapter.IndexMissionNewAdapter;
import cn.evrizo.raise_chicken_lib.bean.index.IndexData;
import cn.evrizo.raise_chicken_lib.decoration.IndexMissDecoration;
import cn.evrizo.raise_chicken_lib.view.CustomRoundImageView;
import cn.evrizo.raise_chicken_lib.view.MarqueeTextView;
import cn.evrizo.raise_chicken_lib.view.QfqFloatPacketView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.greenrobot.eventbus.ThreadMode;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

public class RaiseChickFragment extends BaseFragment implements IndexListener {
    private static final String TAG = "RaiseChickFragment";
    private ConstraintLayout clNewParent;
    private ConstraintLayout clWithdraw;
    private RecyclerView rvContent;
    /**
     * Working copies cloned in initViews from clNewParent, clChicken and clWithdraw. Every change
     * made to them reaches the screen only through applyTo on the matching layout, so an edit
     * without applyTo has no visible effect.
     */
    private ConstraintSet constraintSetMain;
    private ConstraintSet constraintSetChicken;
    private ConstraintSet constraintSetWithdraw;
    private TextView tvMoney;
    private ImageView ivGetRedPacket;
    private MarqueeTextView tvAccountBalance;
    private TextView tvWithdraw;
    private TextView tvWithdraw2;

    private LottieAnimationView lottieMove;
    private LottieAnimationView lottieEat;

    private TextView tvChickenTitle;
    private CustomRoundImageView pbIvShadow;
    private ProgressBar pbChickenWeight;
    private TextView tvCurrentWeight;
    private Group groupPb;
    private TextView tvFeedMark;

    private QfqFloatPacketView floatPacketView;
    private ConstraintLayout clChicken;
    /**
     * Built once in dismissDialog and reused for every later feed animation on lottieEat.
     */
    private Animator.AnimatorListener animatorListener;
    private IndexMissionNewAdapter missionAdapter;
    /**
     * Created only when null, so it survives view recreation within the same fragment instance.
     */
    private ChickenFeedPresenter presenter;

    public RaiseChickFragment() {
    }

    /**
     * hasResumed limits initOnFirstResume to the first onResume of each view. firstLoad limits the
     * data-triggered refresh to one time.
     */
    private boolean hasResumed = false;
    private boolean firstLoad = true;

    /**
     * Passes an empty arguments bundle; the fragment reads nothing from it.
     */
    public static RaiseChickFragment newInstance() {
        Bundle args = new Bundle();
        RaiseChickFragment fragment = new RaiseChickFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_raise_chicken;
    }

    /**
     * The registration check matters because this can run again for the same instance after its
     * view is destroyed, while unregistering happens only in onDestroy. EventBus throws if the
     * same subscriber registers twice. initViews must run before setClickListeners, because the
     * listeners attach to views that initViews looks up.
     */
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (presenter == null) {
            presenter = new ChickenFeedPresenter(this, getActivity());
        }

        initViews();
        setClickListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Detaches the view-lifecycle observers from the shared singleton view models before the view
     * goes away. Any failure is caught and only printed. Clearing hasResumed lets the next view
     * run initOnFirstResume again.
     */
    @Override
    public void onDestroyView() {
        try {
            WalletViewModel.getInstance().getUserInfoLiveData().removeObservers(getViewLifecycleOwner());
            IndexViewModel.getInstance().succeeded.removeObservers(getViewLifecycleOwner());
            IndexViewModel.getInstance().ready.removeObservers(getViewLifecycleOwner());
            IndexViewModel.getInstance().frozen.removeObservers(getViewLifecycleOwner());
            IndexViewModel.getInstance().completed.removeObservers(getViewLifecycleOwner());

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
        hasResumed = false;
    }

    /**
     * Runs on each visibility change. Only when the fragment becomes visible while attached does
     * it ask the presenter to refresh and call scheduleNextTask.
     */
    @Override
    public void onFragmentVisible(boolean isVisibleToUser) {
        if (isVisibleToUser && isAdded()) {
            if (presenter != null) {
                presenter.refreshOnResume();
            }
            scheduleNextTask();
        }
    }

    @Override
    public boolean shouldPadContent() {
        return false;
    }

    /**
     * Delivered on the main thread. A null event or empty action is ignored. A withdraw success
     * rebuilds the index only once the presenter reports indexLoaded, so an event that arrives
     * before the first load does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent == null || StringUtils.isEmpty(messageEvent.action)) {
            return;
        }
        if (messageEvent.action.equals("WITHDRAW_SUCCESS") && presenter != null && presenter.indexLoaded) {
            presenter.buildIndexData();
        }

    }

    /**
     * Only the first resume after each view creation gets past the guard. Later resumes rely on
     * onFragmentVisible for refreshes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (hasResumed) {
            return;
        }
        hasResumed = true;
        initOnFirstResume();
    }

    private void initOnFirstResume() {
        refreshViews();
    }

    /**
     * observeData binds to getViewLifecycleOwner, so it must run while the view exists, which is
     * why it is called from onResume. Type-2 tokens are refreshed with a null callback only when
     * expired. The red-packet icon is hidden through constraintSetMain when LoginSettings asks for
     * it.
     */
    private void refreshViews() {
        if (presenter != null) {
            presenter.observeData(getViewLifecycleOwner());

            presenter.resetCoin();
        }
        if (TokenManager.getInstance().isTokenExpired(2)) {
            TokenManager.getInstance().fetchAccessToken(2, null);
        }
        boolean isUnshowPhotoNewyear = LoginSettings.getInstance().isUnshowPhotoNewyear();

        constraintSetMain.setVisibility(ivGetRedPacket.getId(), isUnshowPhotoNewyear ? View.GONE : View.VISIBLE);
        constraintSetMain.applyTo(clNewParent);
    }

    /**
     * The presenter calls this to reset, and it only calls scheduleFinishTask.
     */
    @Override
    public void reset() {
        scheduleFinishTask();
    }

    /**
     * When update is true, fills the weight progress bar and sizes its shadow image. When update
     * is false, the message only replaces the title text. curFeed is taken on the goal's scale,
     * because goal becomes the bar's max.
     */
    @Override
    public void showMessage(CharSequence message, boolean update, int curFeed, int goal) {
        if (update) {
            pbChickenWeight.setMax(goal);
            if (message != null) {
                tvCurrentWeight.setText(message);
            }
            pbChickenWeight.setProgress(curFeed);
            int measuredWidth = pbChickenWeight.getMeasuredWidth();
            // The shadow spans the filled fraction of the bar minus 10dp. For example, with width
            // 600px, max 100 and curFeed 50, the fill is 300px; minus 30px at 3x density, that
            // gives 270. Multiplying before dividing keeps integer precision.
            int ivShadowLength = curFeed * measuredWidth / pbChickenWeight.getMax() - SizeUtils.dp2px(10.0F);
            // Before the bar is measured its width is 0, so the result is negative and the shadow
            // keeps its previous width.
            if (ivShadowLength > 0) {
                constraintSetChicken.constrainWidth(pbIvShadow.getId(), ivShadowLength);
                pbIvShadow.setImageResource(R.drawable.pb_shadow);
                constraintSetChicken.applyTo(clChicken);
            }

            if (tvChickenTitle != null) {
                tvChickenTitle.setText(Base64Utils.decodeStr(getString(R.string.index_raise_mission_title)));
            }
            if (tvCurrentWeight != null && message != null) {
                tvCurrentWeight.setText(message);
            }
        } else {
            if (message != null) {
                tvChickenTitle.setText(message);
            }
        }
    }

    @Override
    public void postTask(Runnable runnable) {
        postTask2(runnable);
    }

    /**
     * An empty status triggers a full rebind of that row. Otherwise the status is passed as a
     * payload so the adapter can do a partial bind. Any exception is printed and swallowed.
     */
    @Override
    public void onStatusChanged(int index, String status) {
        try {
            if (missionAdapter != null) {
                if (StringUtils.isEmpty(status)) {
                    missionAdapter.notifyItemChanged(index);
                } else {
                    missionAdapter.notifyItemChanged(index, status);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * feedAmount is in units of 1/10000 yuan and is floored to 2 decimals. For example, 12345
     * gives 1.23, and 10000 gives 1.00, which stripTrailingZeros turns into "1". toPlainString
     * stops stripped values from becoming scientific notation: 1000000 gives 100.00, which strips
     * to 1E+2 and is shown as "100".
     */
    @Override
    public void onFeedChanged(int feedAmount) {
        BigDecimal feedAmountBigDecimal = new BigDecimal(feedAmount);
        BigDecimal value = feedAmountBigDecimal.divide(new BigDecimal(10000), 2, RoundingMode.FLOOR);
        String valueStr = value.stripTrailingZeros().toPlainString();
        if (tvAccountBalance != null) {
            tvAccountBalance.setText(valueStr + Base64Utils.decodeStr(getString(R.string.yuan)));
        }
    }

    /**
     * Non-null data is stored in the shared IndexViewModel and feeds the mission adapter.
     * loadMissionData(false) runs even when the data is null. The firstLoad guard gives at most
     * one extra refresh, and only if the first load arrives while the fragment is visible.
     */
    @Override
    public void onDataLoaded(IndexData indexDataOut) {
        if (indexDataOut != null) {
            IndexViewModel.getInstance().setIndexData(indexDataOut);
            String msg = "indexData--->" + indexDataOut.toString();

            missionAdapter.setData(indexDataOut.getIndexMissionDataList());
        }
        if (presenter != null) {
            presenter.loadMissionData(false);
        }
        if (firstLoad && visible && presenter != null) {
            firstLoad = false;
            presenter.refreshOnResume();
        }

    }

    /**
     * Sets the amount text and shows or hides the progress group. Both ConstraintSets are then
     * applied so their current state shows.
     */
    @Override
    public void showDialog(CharSequence feedText, boolean showComplete, boolean isWeightMeat) {
        if (feedText != null) {
            tvMoney.setText(feedText);
        }

        if (showComplete) {
            constraintSetChicken.setVisibility(groupPb.getId(), View.VISIBLE);
        } else {
            constraintSetChicken.setVisibility(groupPb.getId(), View.GONE);
        }
        constraintSetChicken.applyTo(clChicken);
        constraintSetWithdraw.applyTo(clWithdraw);
    }

    /**
     * The badge counter shows the number, for example "3" for 3. Zero or negative clears it and
     * makes it INVISIBLE rather than GONE, so the layout around it does not shift.
     */
    @Override
    public void onCountChanged(int showNum) {

        if (showNum > 0) {
            tvFeedMark.setText(showNum + "");
            constraintSetChicken.setVisibility(tvFeedMark.getId(), View.VISIBLE);
        } else {
            tvFeedMark.setText("");
            constraintSetChicken.setVisibility(tvFeedMark.getId(), View.INVISIBLE);
        }
        constraintSetChicken.applyTo(clChicken);
    }

    /**
     * Swaps the moving chicken for the eating animation. When eating ends, the listener swaps them
     * back and tells the presenter to show feed success. Listeners are cleared before adding, so
     * repeated calls never stack duplicate callbacks. An animation already running is not
     * restarted, and the listener fires when it ends.
     */
    @Override
    public void dismissDialog() {
        constraintSetChicken.setVisibility(lottieEat.getId(), View.VISIBLE);
        if (animatorListener == null) {
            animatorListener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    if (lottieMove != null) {
                        constraintSetChicken.setVisibility(lottieMove.getId(), View.VISIBLE);
                    }
                    constraintSetChicken.setVisibility(lottieEat.getId(), View.INVISIBLE);
                    constraintSetChicken.applyTo(clChicken);

                    presenter.showFeedSuccess();
                }
            };
        }
        lottieEat.removeAllAnimatorListeners();
        lottieEat.addAnimatorListener(animatorListener);

        if (!lottieEat.isAnimating()) {
            lottieEat.playAnimation();
        }
        constraintSetChicken.setVisibility(lottieMove.getId(), View.INVISIBLE);

        constraintSetChicken.applyTo(clChicken);
    }

    /**
     * The ConstraintSets are cloned only after the lookups, and they capture each layout as it is
     * at this moment. The marquee balance needs focus before it scrolls.
     */
    private void initViews() {
        clNewParent = (ConstraintLayout) findViewById(R.id.cl_new_parent);
        clWithdraw = (ConstraintLayout) findViewById(R.id.cl_withdraw);
        tvMoney = (TextView) findViewById(R.id.tv_money);
        tvWithdraw = (TextView) findViewById(R.id.tv_withdraw);
        tvWithdraw.setText(Base64Utils.decodeStr(getString(R.string.withdrawal)));
        tvAccountBalance = (MarqueeTextView) findViewById(R.id.tv_account_balance);
        tvAccountBalance.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tvAccountBalance.requestFocus();

        tvWithdraw2 = (TextView) findViewById(R.id.tv_withdraw2);
        tvWithdraw2.setText(Base64Utils.decodeStr(getString(R.string.withdrawal)));

        clChicken = (ConstraintLayout) findViewById(R.id.cl_chicken);
        lottieMove = (LottieAnimationView) findViewById(R.id.lottie_chicken_move);
        lottieEat = (LottieAnimationView) findViewById(R.id.lottie_chicken_eat);
        tvChickenTitle = (TextView) findViewById(R.id.tv_chicken_title);
        pbChickenWeight = (ProgressBar) findViewById(R.id.pb_chicken_weight);
        pbIvShadow = (CustomRoundImageView) findViewById(R.id.pb_iv_shadow);
        tvCurrentWeight = (TextView) findViewById(R.id.tv_current_weight);
        groupPb = (Group) findViewById(R.id.group_pb);
        tvFeedMark = (TextView) findViewById(R.id.tv_feed_mark);
        floatPacketView = (QfqFloatPacketView) findViewById(R.id.qfq_float_packet_view);
        rvContent = (RecyclerView) findViewById(R.id.rv_content);
        ivGetRedPacket = (ImageView) findViewById(R.id.iv_get_red_packet);
        constraintSetMain = new ConstraintSet();
        constraintSetMain.clone(clNewParent);
        constraintSetChicken = new ConstraintSet();

        constraintSetChicken.clone(clChicken);
        constraintSetWithdraw = new ConstraintSet();
        constraintSetWithdraw.clone(clWithdraw);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        missionAdapter = new IndexMissionNewAdapter(getContext());
        rvContent.addItemDecoration(new IndexMissDecoration(getContext()));
        rvContent.setAdapter(missionAdapter);
        // Turning off change animations stops notifyItemChanged from cross-fading rows. The cast
        // is wrapped in a try because an item animator that is not a SimpleItemAnimator would
        // throw.
        try {
            ((SimpleItemAnimator) rvContent.getItemAnimator()).setSupportsChangeAnimations(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (floatPacketView != null) {
            floatPacketView.bindLifecycle(getViewLifecycleOwner());
        }
    }

    /**
     * Both withdraw buttons open the same withdraw dialog with false. Tapping the chicken area
     * loads mission data.
     */
    private void setClickListeners() {
        floatPacketView.setListener(new QfqFloatPacketView.ClickListener() {
            @Override
            public void onClick() {
                if (presenter != null) {
                    presenter.openRedPacketFeedDialog();
                }

            }
        });

        QfqFunctionUtil.setClickEvent(tvWithdraw, () -> onWithdrawClick());
        QfqFunctionUtil.setClickEvent(tvWithdraw2, () -> onWithdrawSecondClick());
        QfqFunctionUtil.setClickEvent(clChicken, () -> onChickenClick());

        QfqFunctionUtil.setClickEvent(ivGetRedPacket, () -> openRedPacket());
    }

    private void onWithdrawClick() {
        if (presenter != null) {
            presenter.openWithdrawDialog(false);
        }
    }

    private void onWithdrawSecondClick() {
        if (presenter != null) {
            presenter.openWithdrawDialog(false);
        }
    }

    /**
     * Shows a loading dialog first, then loads missions with true, unlike the false used after
     * index data arrives.
     */
    private void onChickenClick() {
        if (presenter != null) {
            presenter.showLoadingDialog();
            presenter.loadMissionData(true);
        }
    }

    /**
     * Opens feature 13 through FeatureNavigator from the host activity.
     */
    private void openRedPacket() {
        FeatureNavigator.getInstance().openFeature(getActivity(), 13);
    }

    private void navigateTo(RouteInfo routeInfo) {
        if (AppContext.getAccountProvider() != null && routeInfo != null) {
            AppContext.getAccountProvider().init(getContext(), routeInfo);
        }
    }

    public static boolean checkRatio(double value, float ratio) {
        return true;
    }

    public static void track(int code) {}

    public static int trackTag(int code, String tag) {
        return 77007202;
    }

}
