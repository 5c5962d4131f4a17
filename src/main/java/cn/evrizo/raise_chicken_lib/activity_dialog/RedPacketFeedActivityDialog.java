/*
 * Shows a list of red-packet missions fetched from ChickApi, keeping only missions whose type is 1
 * or 2, in a vertical RecyclerView backed by a MissionAdapter. initViews sets up the views and
 * adapter, then binds the close button, then starts the load, so the adapter already exists when
 * the callback delivers data. A loading dialog fragment covers the request and is dismissed on
 * both success and error. The close button is revealed two seconds after setup, and the adapter's
 * navigate action routes to a chat list page and closes this screen.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.adapter.MissionAdapter;
import cn.evrizo.raise_chicken_lib.bean.MissionBean;
import cn.evrizo.raise_chicken_lib.decoration.MLinearDecoration;
import cn.evrizo.raise_chicken_lib.dialog_fragment.LoadingDialogFragment;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;


import app.router.AppContext;

import app.route.RouteInfo;

import app.config4.WalletUrls;

import app.chick.api.ResultCallback;
import app.chick.api.ChickApi;

import app.base.dialog.BaseActivity;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 用于显示红包任务列表弹窗
 */
public class RedPacketFeedActivityDialog extends BaseActivity {

    private RecyclerView recyclerView;
    private ImageView closeButton;
    private MissionAdapter missionAdapter;
    /**
     * Created on the first successful load and reused afterwards; it is cleared before each refill
     * so a reload never duplicates entries.
     */
    private List<MissionBean.DaymissionlistBean> missionList;
    /**
     * Created once by showLoading and reused for every later request.
     */
    private LoadingDialogFragment loadingDialog;
    private ConstraintLayout contentLayout;
    /**
     * A snapshot of contentLayout's constraints taken in setupViews; showCloseButton edits it and
     * applies it back.
     */
    private ConstraintSet constraintSet;

    private void init() {
        loadMissions();
    }

    /**
     * Dismisses only while the fragment is attached, so a result that arrives when the dialog was
     * never shown does nothing here.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }

    private void loadMissions() {
        showLoading();
        ChickApi.getInstance().getHongBaoMission(new ResultCallback<MissionBean>() {
            @Override
            public void onSuccess(MissionBean data) {
                dismissLoadingDialog();
                // A null response or a null mission list leaves the current list and the adapter
                // untouched.
                if (data != null && data.getDaymissionlist() != null) {
                    if (missionList == null) {
                        missionList = new ArrayList<>();
                    }
                    missionList.clear();
                    // 只保留类型为 1 和 2 的任务
                    for (MissionBean.DaymissionlistBean item : data.getDaymissionlist()) {
                        if (item.getType() == 1 || item.getType() == 2) {
                            missionList.add(item);
                        }
                    }
                    // Guards against a callback arriving before setupViews has created the
                    // adapter; in the initViews order setupViews runs first.
                    if (missionAdapter != null) {
                        missionAdapter.setMissions(missionList);
                    }
                }
            }

            @Override
            public void error(int code, String msg) {
                dismissLoadingDialog();
                // An error with an empty message only closes the loading dialog and shows no
                // toast.
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    private void setupViews() {
        recyclerView = findViewById(R.id.rv_content);
        closeButton = findViewById(R.id.iv_close);
        contentLayout = findViewById(R.id.cl_content);
        missionAdapter = new MissionAdapter(this, getSupportFragmentManager());
        recyclerView.setAdapter(missionAdapter);
        missionAdapter.setListener(new MissionAdapter.MissionListener() {

            @Override
            public void onDataRefreshed() {
            }

            @Override
            public void onNavigateToTask() {
                RouteInfo rf = new RouteInfo();
                rf.setNeedLogin(false);
                // The page URL is the wallet page base plus a fixed path carrying type=4 and a
                // title decoded from a Base64 literal.
                rf.setUrl(WalletUrls.getPageUrl() + "luckygroup/chat/list?type=4&title=" + Base64Utils.decodeStr("5pys5Zyw57qi5YyF576k"));
                // Hands the route to the account provider with this activity as context, then
                // closes the list.
                AppContext.getAccountProvider().init(RedPacketFeedActivityDialog.this, rf);
                finish();
            }

            @Override
            public void onCountdownStarted() {
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new MLinearDecoration(SizeUtils.dp2px(10), DividerItemDecoration.VERTICAL, false));

        // 初始化约束集，用于切换关闭按钮的可见性
        constraintSet = new ConstraintSet();
        // Cloning copies the layout's constraints at setup time, so applying the set later changes
        // only the close button's visibility.
        constraintSet.clone(contentLayout);

        // 2秒后显示关闭按钮
        if (handler != null) {
            // Delayed by 2000 ms; if handler is null nothing is scheduled and the button keeps the
            // visibility the layout gives it.
            handler.postDelayed(this::showCloseButton, 2000);
        }
    }

    private void showCloseButton() {
        if (constraintSet != null) {
            constraintSet.setVisibility(closeButton.getId(), View.VISIBLE);
            constraintSet.applyTo(contentLayout);
        } else {
            closeButton.setVisibility(View.VISIBLE);
        }
    }

    private void onCloseClicked() {
        finish();
    }

    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogFragment();
        }
        // Shows the dialog only when it is not already added and the FragmentManager is still
        // alive, so repeated calls do not add the fragment twice.
        if (!loadingDialog.isAdded() && !getSupportFragmentManager().isDestroyed()) {
            loadingDialog.show(getSupportFragmentManager(), "loading");
        }
    }


    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(closeButton, this::onCloseClicked);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_activity_red_packet_feed;
    }

    /**
     * The order matters: setupViews creates the views, adapter and constraint set that the click
     * binding and the mission load rely on.
     */
    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle bundle) {
        setupViews();
        bindClickListeners();
        init();

    }

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

    @Override
    public int getStatusBarColor() {
        return 0xFF000000;
    }
}
