/*
 * Builds the user settings page on top of a settings list. onCreateView fills in the avatar and
 * nickname, then the wallet row, then the list, in that order. When the stats provider is enabled,
 * the wallet row subscribes to user updates with this fragment as the key, and onDestroy removes
 * that subscription. A string passed to newInstanceWithArgs is stored in the arguments, and
 * openWithdraw later reads it as the withdraw URL, falling back to a URL built from the account
 * provider's channel.
 */
package app.module.main.ui.setting;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ClickUtils;

import sdk.framework.core.debug.DebugEntry;

import app.router.AppContext;

import app.route.RouteInfo;

import app.config4.WalletViewModel;

import codec.StringDecoder;
import app.user.UserInfo;
import app.user.UserProfile;

import crypto.Decryptor;

import client.module.main.R;

import vch.qqf.common.utils.QfqFunctionUtil;
import vch.qqf.common.utils.QfqImageUtil;

public class UserSettingFragment2 extends SettingListFragment {
    @Override
    public int getContentLayoutId() {
        return R.layout.pub_main_fragment_user_setting_v2;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.pub_main_layout_usercenter_setting_item_v2;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setupUserInfo();
        setupMoneyView();
        setupRecyclerView();
    }

    @Override
    public void onDestroy() {
        AppContext.getUserProvider().unobserveUser(this);
        super.onDestroy();
    }

    public void setupUserInfo() {
        UserInfo userInfo = AppContext.getUserProvider().getUserInfo();
        ImageView iv_logo = (ImageView) findViewById(R.id.iv_logo);
        // A null user or an empty icon shows the default head image; the same image is also the
        // placeholder and error image for the remote load.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.icon)) {
            QfqImageUtil.load(iv_logo, userInfo.icon, 0,0, R.mipmap.pub_main_4_default_user_head,R.mipmap.pub_main_4_default_user_head);
        } else {
            iv_logo.setImageResource(R.mipmap.pub_main_4_default_user_head);
        }
        // Seven clicks within 800 ms on the avatar open the debug page
        iv_logo.setOnClickListener(new ClickUtils.OnMultiClickListener(7, 800) {
            @Override
            public void onBeforeTriggerClick(View view, int triggerCount) {
            }

            @Override
            public void onTriggerClick(View view) {
                DebugEntry.openDebugPage(getActivity());
            }
        });
        // With no user, the name is set to an empty string.
        setTextView(R.id.tv_name, userInfo == null ? "" : userInfo.nickname);
    }

    public static UserSettingFragment2 newInstance() {
        return newInstanceWithArgs(null);
    }

    public static UserSettingFragment2 newInstanceWithArgs(String args1) {
        Bundle args = new Bundle();
        // A null or empty args1 puts nothing in the bundle, so openWithdraw then finds no URL and
        // uses the channel-based default.
        if (!TextUtils.isEmpty(args1)) {
            args.putString(Decryptor.decrypt(new byte[]{},
                    new byte[]{}), args1);
        }
        UserSettingFragment2 fragment = new UserSettingFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    public void setupMoneyView() {
        View v_zt = findViewById(R.id.ll_money);
        // Layouts without the wallet row skip all wallet setup, including the user subscription.
        if (v_zt == null) {
            return;
        }
        if (AppContext.getStatsProvider().isEnabled()) {
            v_zt.setVisibility(View.VISIBLE);
            WalletViewModel.getInstance().fetchExtInfo();
            // Each user update redraws the money text; the subscription is keyed on this fragment
            // and dropped in onDestroy.
            AppContext.getUserProvider().observeUser(this, userInfo -> showMoney(userInfo));
            final int btn_withdraw = R.id.btn_withdraw;
            setTextView(btn_withdraw, Decryptor.decrypt(new byte[]{}, new byte[]{}));
            QfqFunctionUtil.setClickEvent(findViewById(btn_withdraw), () -> openWithdraw());
        } else {
            v_zt.setVisibility(View.GONE);
        }
    }

    private void showMoney(UserProfile wallet) {
        if (wallet != null) {
            try {
                // The display text comes first at the default size, and the formatted amount is
                // appended with a 15 dip span. A null displayText becomes the text "null" through
                // the concatenation, and any formatting exception is caught and printed, leaving
                // the old text in place.
                SpannableStringBuilder builder = new SpannableStringBuilder(wallet.displayText + "");
                builder.append(String.format(Decryptor.decrypt(new byte[]{},
                        new byte[]{}), wallet.amount), new AbsoluteSizeSpan(15, true), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                setTextView(R.id.tv_money, builder);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void openWithdraw() {
        final String url;
        // A missing bundle or key gives a null URL, which, like an empty one, selects the channel
        // plus a decrypted suffix.
        if (getArguments() != null) {
            url = getArguments().getString(Decryptor.decrypt(new byte[]{},
                    new byte[]{}));
        } else {
            url = null;
        }
        AppContext.getAccountProvider().init(getActivity(), new RouteInfo().setUrl(
                TextUtils.isEmpty(url) ?
                        AppContext.getAccountProvider().getChannel() +
                                Decryptor.decrypt(new byte[]{}, new byte[]{}) : url).build(false));
    }
}
