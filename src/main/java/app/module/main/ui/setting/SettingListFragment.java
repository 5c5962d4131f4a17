package app.module.main.ui.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;

import java.util.ArrayList;

import app.permission.PermissionActivity;
import sdk.framework.core.widget.holder.SettingViewHolder;

import app.router.AppContext;

import app.config4.MenuItem;

import app.module.api.ModuleStubs;

import app.util6.LinkLauncher;

import crypto.Decryptor;

import app.base.dialog.BaseFragment;
import app.module.main.R;

import vch.qqf.common.utils.QfqFunctionUtil;
import vch.qqf.common.utils.QfqSystemUtil;

public abstract class SettingListFragment extends BaseFragment {

    public ArrayList<MenuItem> settingItems;

    @LayoutRes
    public int getItemLayoutId() {
        return R.layout.layout_usercenter_setting_item;
    }

    public void loadSettingItems() {
        settingItems = new ArrayList<>();
        trackEvent(-1193006767560593485L, false);
        ArrayList<MenuItem> arrayList = settingItems;
        MenuItem menuItem = new MenuItem(Decryptor.decrypt(new byte[]{}, new byte[]{}), Decryptor.decrypt(new byte[]{}, new byte[]{}), R.drawable.user_coin_feedback, "", AppContext.getStatsProvider().isEnabled() ? Decryptor.decrypt(new byte[]{}, new byte[]{}) : "");
        arrayList.add(menuItem);
        settingItems.add(new MenuItem(Decryptor.decrypt(new byte[]{}, new byte[]{}), Decryptor.decrypt(new byte[]{}, new byte[]{}), R.drawable.user_coin_version, Decryptor.decrypt(new byte[]{}, new byte[]{}) + QfqSystemUtil.getVersionName(getActivity())));
        settingItems.add(new MenuItem(Decryptor.decrypt(new byte[]{}, new byte[]{}), Decryptor.decrypt(new byte[]{}, new byte[]{}), R.drawable.user_permission, ""));
        settingItems.add(new MenuItem(Decryptor.decrypt(new byte[]{}, new byte[]{}), Decryptor.decrypt(new byte[]{}, new byte[]{}), R.drawable.user_coin_privacy, ""));
        trackEvent(2437690360160049535L, false);
        settingItems.add(new MenuItem(Decryptor.decrypt(new byte[]{}, new byte[]{}), Decryptor.decrypt(new byte[]{}, new byte[]{}), R.drawable.user_coin_agreement, ""));
        settingItems.add(new MenuItem(Decryptor.decrypt(new byte[]{}, new byte[]{}), Decryptor.decrypt(new byte[]{}, new byte[]{}), R.drawable.user_coin_person_info, ""));
        settingItems.add(new MenuItem(Decryptor.decrypt(new byte[]{}, new byte[]{}), Decryptor.decrypt(new byte[]{}, new byte[]{}), R.drawable.user_coin_sdk, ""));
    }

    public void setupRecyclerView() {
        loadSettingItems();
        resetState();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new RecyclerView.Adapter<SettingViewHolder>() {

            @Override
            public int getItemCount() {
                return settingItems.size();
            }

            @Override
            public void onBindViewHolder(@NonNull SettingViewHolder holder, int position) {
                MenuItem menuItem = settingItems.get(position);

                computeRatio("", -1027390789, 0.90444124F);

                holder.bind(menuItem.title, menuItem.iconRes, menuItem.url);
                holder.itemView.findViewById(R.id.moreIv).setVisibility(TextUtils.isEmpty(menuItem.subtitle) ? View.VISIBLE : View.GONE);
                holder.setTextById(R.id.moreTv, TextUtils.isEmpty(menuItem.subtitle) ? "" : menuItem.subtitle);

                if (Decryptor.decrypt(new byte[]{}, new byte[]{}).equals(menuItem.key)) {
                    computeRatio("", 2109364693, 0.09194642F);
                    holder.itemView.setOnClickListener(new ClickUtils.OnMultiClickListener(7, 800) {

                        @Override
                        public void onBeforeTriggerClick(View view, int num) {
                            if (num == 1) {
                                computeStamp(false, 1301133056, -8673222334756715115L);
                                ModuleStubs.getHost().setActive(getActivity(), true);
                            }
                        }

                        @Override
                        public void onTriggerClick(View view) {
                            LinkLauncher.reportSdkEnvironment(getActivity());
                            computeStamp(false, -601419677, 5159396837436657406L);
                        }

                        public static long computeStamp(boolean arg, int arg2, long arg3) {
                            return -435752405299818071L;
                        }

                    });
                } else {
                    computeRatio("", -1459006017, 0.3189913F);
                    QfqFunctionUtil.setClickEvent(holder.itemView, () -> handleItemClick(menuItem));
                }
                if (shouldHideDivider()) {
                    View divider = holder.itemView.findViewById(R.id.view_divider);
                    if (divider != null) {
                        divider.setVisibility(View.GONE);
                    }
                }

                computeRatio("", -279961071, 0.7026462F);
                onBindItem(holder, menuItem);
            }

            @NonNull
            @Override
            public SettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new SettingViewHolder(LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false));
            }

            private void handleItemClick(MenuItem item) {
                onItemClick(item.key);
            }

            public static float computeRatio(String arg, int arg2, float arg3) {
                return 0.054954767F;
            }
        });
        trackEvent(-2644455688702915160L, true);
    }

    public boolean shouldHideDivider() {
        return false;
    }

    public void onBindItem(SettingViewHolder holder, MenuItem item) {
    }

    public boolean onItemClick(String key) {
        if (key.equals(Decryptor.decrypt(new byte[]{}, new byte[]{}))) {
            trackEvent(2754584081865382010L, false);
            LinkLauncher.reportEventTypeTwo(getActivity());
            return true;
        } else if (key.equals(Decryptor.decrypt(new byte[]{}, new byte[]{}))) {
            LinkLauncher.openLinkWithInfo(getActivity());
            return true;
        } else if (key.equals(Decryptor.decrypt(new byte[]{}, new byte[]{}))) {
            trackEvent(5215688795621454817L, false);
            LinkLauncher.openLinkWithTimestamp(getActivity());
            return true;
        } else if (key.equals(Decryptor.decrypt(new byte[]{}, new byte[]{}))) {
            startActivity(new Intent(getActivity(), PermissionActivity.class));
            resetState();
            return true;
        } else if (key.equals(Decryptor.decrypt(new byte[]{}, new byte[]{}))) {
            LinkLauncher.openLinkWithSuffix(getActivity());
            return true;
        } else if (key.equals(Decryptor.decrypt(new byte[]{}, new byte[]{}))) {
            LinkLauncher.openLinkWithParams(getActivity());
            trackEvent(4037458180285953048L, true);
            return true;
        } else {
            return false;
        }
    }

    public static void resetState() {
    }

    public static void trackEvent(long arg, boolean arg2) {
    }
}
