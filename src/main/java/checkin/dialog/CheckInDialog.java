/*
 * Shows the user's daily check-in records from the server in a three-column grid, and lets the
 * user check in for today after watching a rewarded video ad. setupViews finds the views, wires
 * the clicks, then builds the grid and requests the list. bindCheckInList stores todayIndex,
 * checkInList and checkedInToday, which onSignClick and the checkIn callback read later. A
 * check-in runs from the ad, to the checkin request, to a local update of today's record, the
 * button and the close icon. The close icon's visibility goes through a ConstraintSet cloned from
 * the root layout, and it is hidden while today is not checked in.
 */
package checkin.dialog;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.util.List;

import org.json.JSONObject;

import app.reward.popup.DisplayConfig;

import app.router.RequestProvider;
import app.router.AppContext;

import app.util5.RequestBuilder;
import app.util5.ToastHelper;

import app.identify.BooleanFlagStore;
import app.identify.VipStatusManager;

import app.ads6.AdListenerHelper;
import app.ads6.AdListeners;

import app.signin.model.CheckinRecord;
import app.signin.model.CoinBean;
import app.signin.model.SignInInfo;

import app.ui.dialog.BaseDialogFragment2;
import app.ui.decoration.GridSpacingDecoration;
import app.identify.signin.SignInAdapter;

import com.app.identify.R;

import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 签到对弹框
 */
public class CheckInDialog extends BaseDialogFragment2 {
    private RecyclerView rvCheckIn;
    private TextView tvOperation;
    private ImageView ivClose;
    private ConstraintLayout clParent;
    private ConstraintSet constraintSet;
    private SignInAdapter adapter;
    private List<CheckinRecord> checkInList;
    /**
     * Starts true, so a tap before a valid list is bound only shows the already-signed-in toast
     * and never starts the ad flow.
     */
    private boolean checkedInToday = true;
    /**
     * Stays -1 until a list with a valid index is bound, so the range check in the checkIn success
     * path skips the local update.
     */
    private int todayIndex = -1;

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_check_in;
    }

    @Override
    public void setupViews() {
        // initViews must run first because the other two calls use its fields, and loading the
        // list later writes to tvOperation and constraintSet.
        initViews();
        bindClickListeners();
        initRecyclerView();
    }

    private void initViews() {
        rvCheckIn = rootView.findViewById(R.id.rv_check_in);
        tvOperation = rootView.findViewById(R.id.tv_operation);
        ivClose = rootView.findViewById(R.id.iv_close);
        clParent = rootView.findViewById(R.id.cl_parent);
        constraintSet = new ConstraintSet();
        // Cloning copies the layout's current constraints, so the later setVisibility plus applyTo
        // changes only the close icon and not the rest of the layout.
        constraintSet.clone(clParent);
    }

    private void initRecyclerView() {
        rvCheckIn.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The spacing decoration is given the same span count of 3 as the layout manager.
        rvCheckIn.addItemDecoration(new GridSpacingDecoration(SizeUtils.dp2px(10), 3, false));
        adapter = new SignInAdapter(getContext());
        rvCheckIn.setAdapter(adapter);
        // Runs after the adapter is attached, so the adapter null check in bindCheckInList passes
        // and the records reach the grid.
        loadCheckInList();
    }

    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(ivClose, this::onCloseClick);
        QfqFunctionUtil.setClickEvent(tvOperation, this::onSignClick);
    }

    private void onCloseClick() {
        dismiss();
    }

    /**
     * Handles the operation button. Shown string resources pass through Base64Utils.decodeStr
     * before display, here and elsewhere in the class.
     */
    private void onSignClick() {
        if (checkedInToday) {
            if (getContext() != null) {
                ToastHelper.showToast(Base64Utils.decodeStr(getString(R.string.pub_identify_signed_in_of_today_tip)));
            }
            return;
        }
        requestAdThenCheckIn();
    }

    private void requestAdThenCheckIn() {
        showDefault();
        ToastHelper.showToast(Base64Utils.decodeStr(getString(R.string.pub_identify_sign_in_ad_tip)));
        DisplayConfig displayConfig = new DisplayConfig(getActivity());
        displayConfig.setUrlAndTitle("qiandao_reward", "qiandao_fullscreen");
        // Only a rewarded result leads to the checkin request. Any other result closes the dialog
        // with a load-failure toast and sends nothing.
        AppContext.getAdProvider().loadRewardVideo(displayConfig, new AdListeners.RewardVideoListener() {
            @Override
            public void onResponse(boolean isReward, String msg) {
                Log.e("TAG", "onResponse");
                if (isReward) {
                    checkIn();
                } else {
                    dismissFragment();
                    ToastHelper.showToast("加载失败");
                }

            }


            // Each of the remaining ad callbacks forwards its event to AdListenerHelper, passing
            // this listener.
            @Override
            public void onVideoShow(String msg) {

                AdListenerHelper.notifyVideo(this, msg);
            }

            @Override
            public void onVideoSkip() {
                AdListenerHelper.notifyPlay(this);

            }


            @Override
            public void onRewardVerify() {
                AdListenerHelper.notifyStart(this);
            }


            @Override
            public void onAdVideoBarClick() {
                AdListenerHelper.notifyEnd(this);
            }
        });
    }

    /**
     * Posts the check-in for the current uid and, on a true result, updates today's record in
     * place instead of reloading the whole list.
     */
    private void checkIn() {
        RequestBuilder.createAsyncWithPath(AppContext.getAccountProvider().getUid(),
                        "application/checkin")
                .send(new RequestProvider.ResponseCallback<CoinBean>() {
                    @Override
                    public Class<CoinBean> getClazz() {
                        return CoinBean.class;
                    }

                    @Override
                    public void onSuccess(CoinBean coinBean) {
                        // The dialog is dismissed before the result is read, so the UI steps below
                        // still check getContext() before using string resources.
                        dismissFragment();
                        if (coinBean != null && coinBean.isResult()) {
                            ToastHelper.showToast(Base64Utils.decodeStr(getString(R.string.pub_identify_sign_in_success_tip)));
                            // Guards against a list that was never bound, for example when
                            // todayIndex is still -1 or checkInList is null.
                            if (checkInList != null && todayIndex >= 0 && todayIndex < checkInList.size()) {
                                checkInList.get(todayIndex).setIscheckin(true);
                                if (adapter != null) {
                                    adapter.notifyItemChanged(todayIndex, "refresh_sign_status");
                                }
                                checkedInToday = true;
                                if (getContext() != null) {
                                    // The last index is treated as the VIP day. With 3 records and
                                    // todayIndex 2 the label becomes the got-VIP text; at index 0
                                    // or 1 it becomes the signed-in text.
                                    tvOperation.setText(
                                            todayIndex == checkInList.size() - 1 ? getString(R.string.pub_identify_got_vip_success) :
                                                    Base64Utils.decodeStr(getString(R.string.pub_identify_signed_in_of_today)));
                                }
                                if (todayIndex == checkInList.size() - 1) {
                                    // 最后一天则签到成功获得vip
                                    BooleanFlagStore.getInstance().shown.setValue(true);
                                    VipStatusManager.getInstance().fetchUserDetail(null);
                                }
                                tvOperation.setBackgroundResource(R.drawable.pub_identify_4_radius_25dp_ffbfbfbf_to_ff949494_bg);
                                // Shows the close icon after a successful check-in, the same rule
                                // bindCheckInList applies when today is already checked in.
                                constraintSet.setVisibility(ivClose.getId(), View.VISIBLE);
                                constraintSet.applyTo(clParent);
                                BooleanFlagStore.getInstance().enabled.setValue(true);
                            }
                        } else if (getContext() != null) {
                            ToastHelper.showToast(Base64Utils.decodeStr(getString(R.string.pub_identify_sign_in_fail)));
                        }
                    }

                    @Override
                    public void onFailure(int httpCode, String errorMsg, JSONObject response) {
                        dismissFragment();
                        if (getContext() != null) {
                            ToastHelper.showToast(Base64Utils.decodeStr(getString(R.string.pub_identify_sign_in_fail)));
                        }
                    }
                });
    }

    /**
     * Fills each record's label and date, works out checkedInToday, then sets the button text, its
     * background and the close icon to match.
     */
    private void bindCheckInList(SignInInfo signInfo) {
        if (signInfo == null) {
            return;
        }
        todayIndex = signInfo.getTodayindex();
        checkInList = signInfo.getCheckinList();
        // With a null list or an out-of-range index nothing else runs, so the grid stays empty and
        // checkedInToday keeps its earlier value.
        if (checkInList != null && todayIndex >= 0 && todayIndex < checkInList.size()) {
            long todayMillis = TimeUtils.getNowMills();
            for (int index = 0; index < checkInList.size(); index++) {
                CheckinRecord record = checkInList.get(index);
                String content;
                // Only the first three positions get a label. Any later record gets null content.
                switch (index) {
                    case 0:
                        content = "第一天";
                        break;
                    case 1:
                        content = "第二天";
                        break;
                    case 2:
                        content = "一年会员";
                        break;
                    default:
                        content = null;
                        break;
                }
                record.setContent(content);
                if (index == todayIndex) {
                    record.setDateMillis(todayMillis);
                    // checkedInToday comes only from today's record, not from the records of other
                    // days.
                    checkedInToday = record.isIscheckin();
                } else {
                    // Dates are spaced one day (86,400,000 ms) apart around now. With todayIndex
                    // 1, index 0 gets now minus 86,400,000 and index 2 gets now plus 86,400,000.
                    // The 24L makes the product long, so it cannot overflow int.
                    long offset = (index - todayIndex) * 24L * 60L * 60L * 1000L;
                    record.setDateMillis(todayMillis + offset);
                }
            }
            if (adapter != null) {
                adapter.setItems(checkInList);
            }
            if (checkedInToday) {
                // The flag is changed only when it holds an explicit false. A null value is left
                // untouched.
                if (BooleanFlagStore.getInstance().enabled.getValue() != null &&
                        !BooleanFlagStore.getInstance().enabled.getValue()) {
                    // 如果开关关着，先打开
                    BooleanFlagStore.getInstance().enabled.setValue(true);
                }
                tvOperation.setText(
                        todayIndex == checkInList.size() - 1 ? getString(R.string.pub_identify_got_vip_success) :
                                Base64Utils.decodeStr(getString(R.string.pub_identify_signed_in_of_today)));
                tvOperation.setBackgroundResource(
                        R.drawable.pub_identify_4_radius_25dp_ffbfbfbf_to_ff949494_bg);
            } else {
                // Not yet checked in on the last day, so the button offers check-in together with
                // the VIP reward.
                if (todayIndex == checkInList.size() - 1) {
                    tvOperation.setText(Base64Utils.decodeStr(getString(R.string.pub_identify_sign_in_and_get_vip)));
                } else {
                    tvOperation.setText(Base64Utils.decodeStr(getString(R.string.pub_identify_sign_in)));
                }
                tvOperation.setBackgroundResource(
                        R.drawable.pub_identify_4_radius_25dp_fff2623f_to_ffec0025_bg);
            }
            // While today is unchecked the close icon is GONE, so the dialog cannot be closed by
            // the icon until the user checks in.
            constraintSet.setVisibility(ivClose.getId(), checkedInToday ? View.VISIBLE : View.GONE);
            constraintSet.applyTo(clParent);
        }
    }

    /**
     * Requests the check-in records for the current uid. It is called once, from initRecyclerView.
     */
    private void loadCheckInList() {
        RequestBuilder.createSyncWithPath(AppContext.getAccountProvider().getUid(),
                        "application/checkin-list")
                .send(new RequestProvider.ResponseCallback<SignInInfo>() {
                    @Override
                    public Class<SignInInfo> getClazz() {
                        return SignInInfo.class;
                    }

                    @Override
                    public void onSuccess(SignInInfo signInfo) {
                        // A null body is passed through, and bindCheckInList returns early on it.
                        bindCheckInList(signInfo);
                    }

                    @Override
                    public void onFailure(int httpCode, String errorMsg, JSONObject response) {
                        // Without records the dialog has nothing to show, so it shows a toast and
                        // closes.
                        ToastHelper.showToast(Base64Utils.decodeStr(getString(R.string.pub_identify_fail_to_get_sign_info)));
                        dismiss();
                    }

                });
    }

}
