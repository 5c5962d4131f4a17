/*
 * Shows a withdrawal dialog that displays the user's coin balance as money, lists withdrawal tiers
 * in a three-column grid, and submits the chosen tier. setupViews runs initViews,
 * bindClickListeners and loadMoney in that order, so the views and the adapter exist before the
 * balance is written and the tier list request is sent. The items list and selectedIndex are
 * shared by the grid click handler, the withdraw button and the list loader: the loader fills
 * items and selects the first entry, the grid moves the selection, and the withdraw path reads
 * items.get(selectedIndex). Withdrawing checks the balance, then the binding for the configured
 * channel, binds through the auth provider when needed, and reloads the tier list after a success.
 */
package app.sdk.identify.ui.identify.dialog.withdraw;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import app.home.pager.model.ApiResponse;
import app.home.pager.model.RewardPage;

import org.json.JSONObject;

import app.account.BindingResponse;
import app.account.PointAccount;

import callback.ItemClickListener;

import app.router.AppContext;
import app.router.AuthProvider;
import app.router.RequestProvider;

import app.config4.MemberInfo;
import app.config4.WalletViewModel;

import app.util5.RequestBuilder;
import app.util5.ToastHelper;

import app.identify.FunctionConfig;

import app.main.module.ui.module.page.dratano.RedPacketWithDrawAdapter;

import app.camera.DisplayUtils;
import app.ui.dialog.BaseDialogFragment2;
import app.sdk.identify.R;
import app.ui.decoration.GridSpacingDecoration;

import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 提现弹框。
 * - 通过“Withdraw/WithdrawList2”加载可用提现金额条目。
 * - 网格选择提现金额并触发“Withdraw/Withdraw2”。
 * - 点击提现时按所选渠道校验绑定；未绑定则拉起三方授权。
 */
public class WithdrawDialogFragment extends BaseDialogFragment2 {

    private ImageView closeView;
    private TextView moneyText;
    private RecyclerView recyclerView;
    private TextView withdrawButton;

    private RedPacketWithDrawAdapter adapter;
    /**
     * Holds the tiers left after filtering; this same list instance is handed to the adapter, so
     * it is cleared and refilled in place on each load.
     */
    private List<PointAccount> items;
    /**
     * Stays -1 until the tier list loads and sets it to 0; after that it points at the single
     * checked entry.
     */
    private int selectedIndex = -1;

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_red_packet_with_draw;
    }

    @Override
    public void setupViews() {
        initViews();
        bindClickListeners();
        loadMoney();
    }

    private void initViews() {
        closeView = rootView.findViewById(R.id.iv_close);
        moneyText = rootView.findViewById(R.id.tv_money);
        recyclerView = rootView.findViewById(R.id.rv_content);
        withdrawButton = rootView.findViewById(R.id.tv_withdraw);

        // The three columns here must match the span count of 3 given to GridSpacingDecoration,
        // with 8dp spacing.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.addItemDecoration(new GridSpacingDecoration(SizeUtils.dp2px(8), 3, false));

        adapter = new RedPacketWithDrawAdapter(getContext(), new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Unchecks the old entry and checks the new one, refreshing each row with a
                // payload so only the checked state is rebound, not the whole row.
                if (items != null && items.size() > 0) {
                    items.get(selectedIndex).setChecked(false);
                    if (adapter != null) {
                        adapter.notifyItemChanged(selectedIndex, "更新选中状态");
                    }
                    items.get(position).setChecked(true);
                    selectedIndex = position;
                    if (adapter != null) {
                        adapter.notifyItemChanged(selectedIndex, "更新选中状态");
                    }
                }
            }
        });

        recyclerView.setAdapter(adapter);
    }

    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(closeView, this::onCloseClick);
        QfqFunctionUtil.setClickEvent(withdrawButton, this::onWithdrawClick);
    }

    private void onCloseClick() {
        dismiss();
    }

    private void onWithdrawClick() {
        // With no items loaded the click does nothing.
        PointAccount selected = (items == null || items.isEmpty()) ? null : items.get(selectedIndex);
        if (selected == null) return;

        // The balance is compared in raw coins against the tier's coin cost, e.g. 5000 coins
        // against a 10000-coin tier shows the failure toast and stops.
        int userCoin = WalletViewModel.getInstance().getCoin();
        if (userCoin < selected.coin) {
            ToastHelper.showDecodedToast(getContext().getString(R.string.pub_identify_withdraw_fail));
            return;
        }

        MemberInfo member = WalletViewModel.getInstance().getSession();
        if (member == null) return;

        // The configured appId picks both the binding that is checked and the drawtype: "alipay"
        // uses the Alipay binding and type 2, any other value uses the WeChat binding and type 1.
        String appId = FunctionConfig.getInstance().getAppId();
        final int payType = getPayType(appId);
        boolean isBound = appId.equals("alipay") ? member.isAlipayBound() : member.isWechatBound();
        if (isBound) {
            doWithdraw(payType);
        } else {
            // Unbound users go through the auth provider; payType is final so the callback submits
            // the same type once binding succeeds, and a failure only shows the returned message.
            AppContext.getAuthProvider().bindAccount(getActivity(), appId, new AuthProvider.AuthCallback() {
                @Override
                public void onAuthResult(boolean success, String message) {
                    if (success) {
                        doWithdraw(payType);
                    } else {
                        ToastHelper.showToast("" + message);
                    }
                }
            });
        }
    }

    private void doWithdraw(int drawType) {
        // Checks the selection again before sending; an out-of-range index, a null tier or a tier
        // without additional data sends nothing.
        if (selectedIndex < 0 || selectedIndex >= items.size()) return;

        PointAccount pointAccount = items.get(selectedIndex);
        if (pointAccount == null || pointAccount.additional == null) return;

        int coin = pointAccount.coin;
        PointAccount.AdditionalInfo additionalInfo = pointAccount.additional;

        // The loading state is shown first; onFinish closes the dialog whatever the outcome, so
        // both success and failure report only through toasts.
        showDefault();
        // Sends the tier's coin cost, its additional flag as a string, and the channel type from
        // getPayType.
        RequestBuilder.createAsyncWithPath(AppContext.getAccountProvider().getUid(),"Withdraw/Withdraw2")
                .putParam("coin", coin)
                .putParam("additional",String.valueOf(additionalInfo.flag))
                .putParam("drawtype",drawType)
                .send(new RequestProvider.ResponseCallback<String>() {

                    @Override
                    public Class<String> getClazz() {
                        return String.class;
                    }

                    @Override
                    public void onFinish(boolean success) {
                        dismissFragment();
                    }

                    @Override
                    public void onSuccess(String result) {
                        // Reloading re-applies the remain filter and resets the selection to the
                        // first remaining entry.
                        loadWithdrawList();
                        // getContext() can be null once the dialog is gone, so the toast is
                        // skipped then.
                        if (getContext() != null) {
                            ToastHelper.showToast(Base64Utils.decodeStr(getContext().getString(R.string.pub_identify_withdraw_success)));
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, JSONObject jsonObject) {
                        if (!StringUtils.isEmpty(msg)) {
                            ToastHelper.showToast(msg);
                        }
                    }
                });
    }

    private void loadMoney() {
        // Coins are shown as money at 10000 coins per unit: 123456 coins becomes 12.3456, passed
        // on with two decimals and FLOOR rounding.
        double money = WalletViewModel.getInstance().getCoin();
        String moneyStr = DisplayUtils.formatDecimal(money / 10000, 2, RoundingMode.FLOOR);
        moneyText.setText(moneyStr);

        //监听用户实时数据
        WalletViewModel.getInstance().observeUserInfo(this, new Observer<ApiResponse<RewardPage>>() {
            @Override
            public void onChanged(ApiResponse<RewardPage> rewardPageApiResponse) {
                // The observer is tied to this fragment's lifecycle; each update rewrites the
                // balance, and the isAdded() check skips updates that arrive after the fragment is
                // detached. The 10000.0 literal keeps the division fractional.
                if (rewardPageApiResponse != null && rewardPageApiResponse.ext != null) {
                    String moneyStr = DisplayUtils.formatDecimal(rewardPageApiResponse.ext.getCoin() / 10000.0, 2, RoundingMode.FLOOR);
                    if (moneyText != null && isAdded()) {
                        moneyText.setText(moneyStr);
                    }
                }
            }
        });

        // The tier list is requested last, after the balance text and its observer are in place.
        loadWithdrawList();
    }

    /**
     * 加载后台提现业务列表。
     * <p>
     * 请求：“Withdraw/WithdrawList2”
     * <p>
     * 响应模型：{@link BindingResponse}
     * <p>
     * 说明：内部会移除 remain <= 0 的条目；成功后默认选中首项。
     */
    private void loadWithdrawList() {
        // 构建并发送请求
        RequestBuilder.createSyncWithPath(AppContext.getAccountProvider().getUid(),"Withdraw/WithdrawList2")
                .send(new RequestProvider.ResponseCallback<BindingResponse>() {
                    @Override
                    public Class<BindingResponse> getClazz() {
                        return BindingResponse.class;
                    }

                    @Override
                    public void onSuccess(BindingResponse pagedBinding) {
                        // A null response or an empty item list leaves the current items and
                        // selection untouched.
                        if (pagedBinding != null) {
                            if (CollectionUtils.isNotEmpty(pagedBinding.items)) {
                                // Only tiers with remain above zero survive; the first survivor is
                                // checked on the response object before copying, so the adapter
                                // receives it already checked.
                                CollectionUtils.filter(pagedBinding.items, item -> item.remain > 0);
                                if (pagedBinding.items.size() > 0) {
                                    selectedIndex = 0;
                                    pagedBinding.items.get(selectedIndex).setChecked(true);
                                }

                                // Created on the first load, then reused for later reloads.
                                if (items == null) {
                                    items = new ArrayList<>();
                                }
                                items.clear();
                                items.addAll(pagedBinding.items);
                                if (adapter != null) {
                                    adapter.setData(items);
                                }
                            }
                        }
                    }
                });
    }

    // 支付宝提现类型为 2，其余为 1
    public int getPayType(String appId) {
        // Calling equals on the literal means a null appId also yields 1.
        return "alipay".equals(appId) ? 2 : 1;
    }

    /**
     * 重新设定dialog大小
     */
    @Override
    public void onStart() {
        super.onStart();
        // Makes the window fill the screen with a transparent background, so only the layout's own
        // content shows; this is done in onStart, once the dialog window exists.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setAttributes(layoutParams);
            }
        }
    }
}
