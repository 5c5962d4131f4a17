/*
 * Builds a user-center screen that combines ads, a menu list and a short server-driven task panel.
 * onCreateView inflates the subclass layout and reads ad timing from saved state or arguments. It
 * then fills a RecyclerView of menu items, runs the subclass's initViews, shows ads, and requests
 * task entries. One Handler and two flags, adEnabled and adRequestAllowed, throttle the native ad
 * and the interaction ad. Menu clicks are routed by item key, and task rows by their action code.
 * Pending Handler callbacks are dropped in onDestroyView.
 */
package app.home.pager.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.ads.sdk.NativeAd2;
import app.ads.VelmeTro;
import app.config4.WalletUrls;
import app.config4.MenuItem;
import app.config4.WalletViewModel;
import app.module.api.ModuleStubs;
import app.util6.LinkLauncher;
import app.util6.PlatformFlags;

import app.client.main.R;
import app.home.pager.ad.AdDisplayHelper;
import app.home.pager.model.ActionItem;
import app.home.pager.net.HttpRequest;
import app.permission.PermissionActivity;
import app.permission.SettingsActivity;
import sdk.framework.core.widget.holder.SettingViewHolder;

import org.json.JSONException;
import org.json.JSONObject;

import codec.StringDecoder;

import vch.qqf.common.base.QfqBaseFragment;
import vch.qqf.common.utils.QfqImageUtil;
import vch.qqf.common.utils.QfqStringUtil;

/**
 * Subclasses must supply the content layout, initViews and getTasks, and may override
 * getItemLayoutId, bindItemExtra and onUnknownAction. The content layout needs a recyclerView;
 * advertIv is optional, and taskPnl is looked up only when the task request returns entries.
 */
public abstract class UserCenterFragment extends QfqBaseFragment {

    /**
     * The same keys are used to read arguments and to save state, so values saved in
     * onSaveInstanceState come back under the names onCreateView(Bundle) reads.
     */
    public static final String KEY_ADVERT_DELAY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_ADVERT_INTERVAL = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_POS_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_AD_UNIT_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    private View rootView;
    private String adUnitId;

    private RecyclerView.Adapter<SettingViewHolder> adapter;

    /**
     * Counts quick consecutive taps on one menu key, together with lastClickTime.
     */
    private long clickCount = 0;
    private List<MenuItem> taskList = new ArrayList<>();

    private int adDelay = 0;
    private int adInterval = 0;
    private String posId;

    /**
     * Gates the native ad: pauseAd clears it after a show, and resumeAd sets it again adDelay
     * milliseconds later.
     */
    private boolean adEnabled = true;
    /**
     * Gates the interaction ad request; it stays false when no interval was configured (-1).
     */
    private boolean adRequestAllowed = true;

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the fragment; every
     * delayed flag reset goes through it, so onDestroyView can cancel them all in one call.
     */
    private Handler handler = new Handler();

    private long lastClickTime = 0;


    // 上报行为事件
    private void reportEvent(String content, String sub) {
        // Empty content sends nothing, while sub may be empty.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sub);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The callback overrides nothing, so the response is not read.
        HttpRequest.ofPost(WalletUrls.getBaseUrl(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setParams(params)
                .execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
                });
    }


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView must be set first, because the findViewById override below returns null until
        // it is.
        rootView = inflater.inflate(getContentLayoutId(), container, false);
        // Ad settings have to be in place before showAdvert reads adDelay, posId and adUnitId.
        onCreateView(savedInstanceState);
        initTaskList();
        initViews();
        // While onCreateView runs, the fragment's view is not yet set, so isVisible() is false
        // here. Only the native ad branch can run; the interaction ad waits for the call in
        // onFragmentVisible.
        showAdvert();
        loadUserTasks();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            // Cancels pending resumeAd and allowAdRequest calls, so the flags keep whatever values
            // they had when the view was destroyed.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onFragmentVisible(boolean firstResume) {
        super.onFragmentVisible(firstResume);
        // Only the first resume retries ads; later resumes rely on the timers to re-enable the
        // flags.
        if (firstResume) {
            showAdvert();
        }
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // These values are already in milliseconds, and the restore path reads them back without
        // scaling again.
        outState.putInt(KEY_ADVERT_DELAY, adDelay);
        outState.putInt(KEY_ADVERT_INTERVAL, adInterval);
        outState.putString(KEY_POS_ID, posId);
        outState.putString(KEY_AD_UNIT_ID, adUnitId);
        super.onSaveInstanceState(outState);
    }

    @LayoutRes
    public int getItemLayoutId() {
        return R.layout.layout_usercenter_setting_item;
    }


    /**
     * Looks up views in the inflated root instead of the activity. The generic return type means a
     * caller's cast is unchecked.
     */
    public <T extends View> T findViewById(int id) {
        return rootView != null ? rootView.findViewById(id) : null;
    }

    private void pauseAd() {
        // Blocks further native ad shows for adDelay ms, which is 60000 with the defaults.
        adEnabled = false;
        handler.postDelayed(()->resumeAd(), adDelay);
    }

    private void resumeAd() {
        adEnabled = true;
    }

    public abstract int getContentLayoutId();

    public void onCreateView(Bundle savedInstanceState) {
        // Restoring recomputes adRequestAllowed from the saved interval, so a saved -1 keeps
        // interaction ads off.
        if (savedInstanceState != null) {
            adDelay = savedInstanceState.getInt(KEY_ADVERT_DELAY);
            adInterval = savedInstanceState.getInt(KEY_ADVERT_INTERVAL);
            adRequestAllowed = adInterval != -1;
            posId = savedInstanceState.getString(KEY_POS_ID);
            adUnitId = savedInstanceState.getString(KEY_AD_UNIT_ID);
            return;
        }

        Bundle arguments = getArguments();
        if (arguments != null) {
            // The argument is in seconds, with a floor of 60. For example, 30 becomes 60000 ms,
            // 120 becomes 120000 ms, and a missing key reads as 0 and becomes 60000 ms.
            adDelay = Math.max(arguments.getInt(KEY_ADVERT_DELAY), 60) * 1000;

            // -1 marks "no interval", and it is the default when the key is absent.
            adInterval = arguments.getInt(KEY_ADVERT_INTERVAL, -1);
            posId = arguments.getString(KEY_POS_ID);
            adUnitId = arguments.getString(KEY_AD_UNIT_ID);
            if (adInterval != -1) {
                // Same floor as the delay: 90 becomes 90000 ms, and 0 becomes 60000 ms.
                adInterval = Math.max(adInterval, 60) * 1000;
            } else {
                adRequestAllowed = false;
            }
        } else {
            // With no arguments, both timers use 60 seconds and adRequestAllowed keeps its initial
            // true.
            adDelay = 60000;
            adInterval = 60000;
            posId = StringDecoder.decode(new byte[]{}, new byte[]{});
            adUnitId = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    private void showAdvert() {
        try {
            // Returns quietly when the fragment is detached or the layout has no ad container.
            if (!isAdded() || rootView == null || findViewById(R.id.advertIv) == null) {
                return;
            }

            if (!PlatformFlags.isSupported()) {
                return;
            }

            // Each enabled call shows the native ad and then starts the adDelay cooldown.
            if (adEnabled) {
                FrameLayout advert = (FrameLayout) findViewById(R.id.advertIv);
                advert.setVisibility(View.VISIBLE);
                AdDisplayHelper.showNativeAd(getActivity(), advert, posId, null);

                pauseAd();
            }

            // The flag is cleared before fetching so repeated showAdvert calls cannot start a
            // second request. Only scheduleAdRefresh, via onError or onDismiss, leads back to
            // true.
            if (isVisible() && adRequestAllowed) {
                adRequestAllowed = false;
                AdDisplayHelper.fetchInteractionAd(getActivity(), 2, adUnitId, true, new NativeAd2.InteractionListener() {
                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onError(int code, String message) {
                        // Error and dismiss both wait adInterval before another request is
                        // allowed; the next fetch itself happens on the next showAdvert call.
                        scheduleAdRefresh();
                    }

                    @Override
                    public void onDismiss() {
                        scheduleAdRefresh();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void scheduleAdRefresh() {
        // With the -1 setting the flag is never restored, so at most one interaction ad request is
        // made.
        if (adInterval < 0) {
            return;
        }
        adRequestAllowed = false;
        handler.postDelayed(()->allowAdRequest(), adInterval);
    }

    /**
     * This only re-opens the gate and does not fetch an ad.
     */
    private void allowAdRequest() {
        adRequestAllowed = true;
    }

    private void initTaskList() {
        // The shared view model's callback is read at click time, so a callback set after binding
        // still applies.
        WalletViewModel userWallet = WalletViewModel.getInstance();

        // The cast and setLayoutManager call assume the content layout contains recyclerView.
        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RecyclerView.Adapter<SettingViewHolder>() {

            @Override
            public int getItemCount() {
                // Reads the field each time, so a list swapped in by setTaskList is picked up on
                // notifyDataSetChanged.
                return taskList.size();
            }

            @NonNull
            @Override
            public SettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);
                return new SettingViewHolder(itemView);
            }

            @Override
            public void onBindViewHolder(@NonNull SettingViewHolder holder, int position) {
                final MenuItem item = taskList.get(position);

                holder.bind(item.title, item.iconRes, item.url);
                // The moreIv arrow and the subtitle text are exclusive: the arrow shows only when
                // the subtitle is empty, and moreTv then gets an empty string.
                holder.itemView.findViewById(R.id.moreIv).setVisibility(TextUtils.isEmpty(item.subtitle) ? View.VISIBLE : View.GONE);
                holder.setTextById(R.id.moreTv, TextUtils.isEmpty(item.subtitle) ? "" : item.subtitle);

                // position and item are captured at bind time for use in the click handler.
                holder.itemView.setOnClickListener((v)-> {
                    WalletViewModel.ItemCallback callback = userWallet.getCallback();
                    if (callback != null) {
                        // A callback that returns true consumes the click and skips the key
                        // routing.
                        if (callback.onItemSelected(position, item)) {
                            return;
                        }
                    }
                    // Keys are checked in order and the first match wins; unmatched keys go to
                    // onUnknownAction.
                    String key = item.key;
                    if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            || key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        LinkLauncher.postEventWithParams(getActivity());
                    } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        LinkLauncher.reportEventTypeTwo(getActivity());
                    } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        LinkLauncher.openInternalActivity(getActivity());
                    } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        LinkLauncher.openLinkWithSuffix(getActivity());
                    } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        LinkLauncher.reportEventTypeThree(getActivity());
                    } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        // A tap more than 800 ms after the previous one starts a new run with
                        // count 1 and calls setActive. Quicker taps only add to the count, and the
                        // seventh quick tap resets it and reports the SDK environment. For
                        // example, taps 250 ms apart trigger the report on the seventh.
                        if (System.currentTimeMillis() - lastClickTime > 800) {
                            // 视为单击有效
                            clickCount = 1;

                            ModuleStubs.getHost().setActive(getActivity(), true);
                        } else {
                            clickCount += 1;

                            if (clickCount == 7) {
                                clickCount = 0;

                                LinkLauncher.reportSdkEnvironment(getActivity());
                            }
                        }
                        lastClickTime = System.currentTimeMillis();
                    } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        startActivity(new Intent(getContext(), SettingsActivity.class));
                    } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        startActivity(new Intent(getContext(), PermissionActivity.class));
                    } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        LinkLauncher.openLinkWithTimestamp(getActivity());
                    } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        LinkLauncher.openLinkWithParams(getActivity());
                    } else {
                        onUnknownAction(item.key);
                    }
                });

                // Runs after the default binding so a subclass can change or add to it.
                bindItemExtra(holder, item);
            }
        };

        recyclerView.setAdapter(adapter);

        // A non-empty list from the subclass wins, and the LiveData is observed only otherwise.
        // The observer is tied to the view lifecycle, so it stops with the view.
        ArrayList<MenuItem> tasks = getTasks();
        if (tasks != null && !tasks.isEmpty()) {
            setTaskList(tasks);
        } else {
            userWallet.getMenuItemsLiveData().observe(getViewLifecycleOwner(), (items) ->{
                setTaskList(items);
            });
        }
    }

    public void bindItemExtra(SettingViewHolder holder, MenuItem item ) {}

    public abstract void initViews();

    public abstract ArrayList<MenuItem> getTasks();

    public void onUnknownAction(String itemKey) {}

    private void setTaskList(List<MenuItem> taskList) {
        // Null lists are ignored; otherwise the given list replaces the field by reference.
        if (taskList == null) {
            return;
        }
        UserCenterFragment.this.taskList = taskList;
        adapter.notifyDataSetChanged();
    }

    private void loadUserTasks() {
        // On unsupported platforms no request is made and taskPnl keeps its layout content.
        if (!PlatformFlags.isSupported()) {
            return;
        }

        JSONObject params = new JSONObject();

        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpRequest.ofPost(WalletUrls.getBaseUrl(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setParams(params)
                .execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        // Each missing piece of the response ends the callback silently, leaving
                        // the panel unchanged.
                        if (response == null) {
                            return;
                        }
                        JSONObject data = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (data == null || !data.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            return;
                        }

                        ArrayList<ActionItem> taskList = QfqStringUtil.fromJson(data.opt(StringDecoder.decode(new byte[]{}, new byte[]{})).toString(), new TypeToken<ArrayList<ActionItem>>() {
                        }.getType());
                        if (taskList == null || taskList.isEmpty()) {
                            return;
                        }

                        LinearLayout taskPnl = (LinearLayout) findViewById(R.id.taskPnl);
                        // The panel is cleared only once a non-empty list has been parsed.
                        taskPnl.removeAllViews();

                        for (ActionItem item : taskList) {
                            // At most two rows are added. Skipped entries don't count, so later
                            // entries can fill the two slots.
                            if (taskPnl.getChildCount() >= 2) {
                                break;
                            }
                            int action = item.action;
                            // Entries with action 4 are skipped when VelmeTro.isPackageInstalled
                            // returns true for their package name.
                            if (action == 4 && item.actionSetting != null
                                    && VelmeTro.isPackageInstalled(getActivity(), item.actionSetting.packageName, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                continue;
                            }

                            View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_usercenter_task_item, null);
                            ((TextView) itemView.findViewById(R.id.titleTv)).setText(item.title);
                            ((TextView) itemView.findViewById(R.id.descTv)).setText(item.desc);
                            ((TextView) itemView.findViewById(R.id.moreTv)).setText(action == 4
                                    ? StringDecoder.decode(new byte[]{100, -100, 11, -52, 61, -103, 105, -122, 6, -63, 15, -78}, new byte[]{})
                                    : StringDecoder.decode(new byte[]{71, -120, 43, -58, 45, -112, 70, -68, 5, -60, 60, -88}, new byte[]{}));
                            // The label text depends only on whether the action is 4.
                            QfqImageUtil.load(((ImageView) itemView.findViewById(R.id.imageIv)), item.icon);

                            itemView.setOnClickListener(v -> {
                                // Without actionSetting a click does nothing, not even the event
                                // report.
                                if (item.actionSetting == null) {
                                    return;
                                }
                                // Only actions 7, 4 and 6 open something; other codes just send
                                // the report below.
                                switch (action) {
                                    case 7:
                                        VelmeTro.showInterstitial(1, item.actionSetting.url,null, getActivity());
                                        break;
                                    case 4:
                                        VelmeTro.showDialog(getActivity(), item.actionSetting.url, item.actionSetting.name, "", StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        break;
                                    case 6:
                                        LinkLauncher.reportWithMessage(getActivity(), item.actionSetting.url, item.title);
                                        break;
                                }
                                // The event content is a fixed prefix followed by the item id,
                                // sent for every click that passed the actionSetting check.
                                reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}) + item.id, "");
                            });

                            taskPnl.addView(itemView);
                        }
                    }
                });
    }

    // Always returns a fixed value.
    public static int stateCode(String tag, float weight, int seed, boolean flag) {
        return 854596769;
    }

    // Always returns true.
    public static boolean isStateValid(int seed, String tag, float first, float second) {
        return true;
    }
}
