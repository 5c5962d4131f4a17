/*
 * Builds the identify home screen from three arguments: style index, type ids and an AI-module
 * flag. The AI flag chooses the feed-ad slot, whether the history row is shown, and which
 * IdentifyManager live flag drives ad reloads. indexStyle picks the history row's colours and
 * icon. The screen embeds an IdentifyFunctionFragment in the frame container. onCreateView reads
 * the arguments before anything else, because initViews and observeStatus branch on isAIModule.
 * The first onResume may post a home-screen widget tip dialog after three seconds. onDestroyView
 * detaches the observer from the same live value it was attached to.
 */
package app.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.RomUtils;

import ads.view.FeedView;
import app.base.dialog.BaseFragment;
import app.core.identify.R;
import app.identify.dialog2.AppWidgetTipDialog;
import app.history.detail.HistoryActivity;
import app.scanner.identify.ui.identify.widget.ScanAppWidget;
import app.identify.FunctionConfig;
import app.identify.IdentifyManager;
import app.router.AppContext;

import vch.qqf.common.utils.QfqFunctionUtil;

public class IdentifyFragment extends BaseFragment {

    private FeedView adView;
    /**
     * Defaults to 2 and is overwritten from the "indexStyleType" argument. Values 3, 4, 5 and 6
     * have their own theme in updateBackground, and all other values fall to the default branch.
     */
    private int indexStyle = 2;
    private String typeIds;
    private boolean isAIModule = false;// 是否为AI分类
    /**
     * Slot name passed to adView.loadFeed. initViews sets it from isAIModule, and observeStatus
     * first calls loadAd after initViews has run, so the chosen slot is used.
     */
    private String feedType = "top_home_feed";
    private ConstraintLayout parentLayout;
    private ConstraintSet constraintSet;
    private FrameLayout frameContainer;
    private LinearLayout historyRecordLayout;
    private ImageView historyIconView;
    private TextView historyContentView;
    /**
     * A single observer, attached either to visibleLive (AI module) or to enabledLive. It is
     * created only when null, so it is reused if the view is rebuilt.
     */
    private Observer<Boolean> statusObserver;
    private final static String TAG = IdentifyFragment.class.getSimpleName();
    /**
     * Kept so that later runs reuse the same dialog, and so that isAdded can stop a second show.
     */
    private AppWidgetTipDialog tipDialog;

    public IdentifyFragment() {
        recordEvent(-6687678145629641768L, 0.07367287486286278, 0.17742846482957098, -1224722470);
        trackAction(1800253485, "desh");
        getSourceName();
    }

    /**
     * Packs the three values under the keys that onCreateView reads back. The arguments must be
     * set before the fragment is attached for those reads to see them.
     */
    public static IdentifyFragment newInstance(int indexStyleType, String typeIds, boolean isAIModule) {
        Bundle args = new Bundle();
        getSourceName();
        IdentifyFragment f = new IdentifyFragment();
        args.putInt("indexStyleType", indexStyleType);
        args.putString("typeIds", typeIds);
        args.putBoolean("isAIModule", isAIModule);
        trackAction(-1221645972, "tajwnog");
        f.setArguments(args);
        return f;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_identify;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // With no arguments the defaults stay in force: style 2, null typeIds, not an AI module.
        if(getArguments() != null) {
            indexStyle = getArguments().getInt("indexStyleType", 2);
            getSourceName();
            typeIds = getArguments().getString("typeIds");
            isAIModule = getArguments().getBoolean("isAIModule");
        }
        initViews();                //初始化view
        setClickListeners();
        getSourceName();
        observeStatus();

        updateBackground();
        addContentFragment();
    }

    private void initViews(){
        Button btn = findViewById(R.id.btn);
        recordEvent(-3181890924097153494L, 0.42428077275167, 0.24998226962928616, -708948944);
        // The button is hidden and its click handler does nothing.
        btn.setVisibility(View.GONE);
        btn.setOnClickListener(v->{
        });

        adView = findViewById(R.id.pub_feed_ad_view);
        getSourceName();
        historyIconView = findViewById(R.id.iv_history_icon);
        historyContentView = findViewById(R.id.tv_history_content);
        recordEvent(5315959285160326269L, 0.45014442030260227, 0.3851663715104524, 1833436580);
        parentLayout = findViewById(R.id.cl_parent);
        constraintSet = new ConstraintSet();
        // Copies the parent layout's current constraints. They are applied back at the end of
        // initViews, after the history row's visibility is set.
        constraintSet.clone(parentLayout);
        frameContainer = findViewById(R.id.frame_container);
        getSourceName();
        historyRecordLayout = findViewById(R.id.ll_history_record);
        // AI module uses the "top_feed" slot and hides the history row. Otherwise it uses
        // "top_home_feed" and shows the row.
        if (isAIModule) {
            recordEvent(4636641650392627149L, 0.6353393100100314, 0.8670683639769531, 1748700266);
            feedType = "top_feed";
            historyRecordLayout.setVisibility(View.GONE);
        } else {
            trackAction(-585982647, "gtff");
            feedType = "top_home_feed";
            historyRecordLayout.setVisibility(View.VISIBLE);
        }
        constraintSet.applyTo(parentLayout);
        trackAction(-809874752, "hcj");
    }

    private void setClickListeners(){
        // A tap on the history row starts HistoryActivity through openHistory.
        QfqFunctionUtil.setClickEvent(historyRecordLayout, ()-> openHistory());
    }

    private void observeStatus() {
        // Loads the feed once on creation, before any live-flag signal arrives.
        loadAd();
        try {
            getSourceName();
            if (isAIModule) {
                if(statusObserver == null){
                    statusObserver =  new Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean show) {
                            // Only a true value triggers. Setting the flag back to false consumes
                            // the signal so it is not acted on twice, and the false that this
                            // dispatch re-delivers is ignored by the same check.
                            if (show != null && show) {
                                logChange(true, false, false);
                                IdentifyManager.getInstance().visibleLive.setValue(false);
                                loadAd();
                            }
                        }

                        public static int statusCode(int code) {
                            return 484189877;
                        }

                        public static void logChange(boolean first, boolean second, boolean third) {
                        }
                    };
                }
                trackAction(1040207424, "kob");
                // Bound to the view lifecycle, so callbacks arrive only while the view is active.
                // LiveData also delivers the current value on activation, so a true left pending
                // triggers a reload when the view starts.
                IdentifyManager.getInstance().visibleLive.observe(getViewLifecycleOwner(), statusObserver);
            } else {
                if(statusObserver == null){
                    statusObserver =  new Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean show) {
                            if (show != null && show) {
                                checkChange(0.045103908F, 2120867573, false);
                                IdentifyManager.getInstance().enabledLive.setValue(false);
                                loadAd();
                            }
                        }

                        public static boolean checkChange(float weight, int code, boolean flag) {
                            return true;
                        }
                    };
                }
                trackAction(-1501748247, "ivptqmgc");
                IdentifyManager.getInstance().enabledLive.observe(getViewLifecycleOwner(), statusObserver);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An exception while registering skips the final tracking call.
            return;
        }
        trackAction(-1452004402, "nbu");
    }

    private void updateBackground(){
        int color1 = 0;
        Drawable drawable1 = null;
        int resourceId = 0;
        // Mapping of style to theme. Styles 5/6 use text ff222222, an ffffff rounded background,
        // icon v4 and page colour f2f7ff. Style 3 uses 5a5a5a, f2f8ff, icon v3 and a white page.
        // Style 4 uses 2a2b2b, f2f7ff, icon v4 and a white page. Anything else, including the
        // default 2, uses white text on 91c9ff with icon v2.
        switch (indexStyle){
            case 5:
            case 6:
                color1 = getResources().getColor(R.color.pub_identify_ff222222);
                recordEvent(2995944196047652379L, 0.9996312085573844, 0.5132049806428325, 1960028677);
                drawable1 = getResources().getDrawable(R.drawable.pub_identify_4_radius_8dp_ffffff_bg);
                resourceId = R.drawable.pub_identify_4_history_icon_v4;
                parentLayout.setBackgroundColor(getResources().getColor(R.color.pub_identify_fff2f7ff));
                break;
            case 3:
                color1 = getResources().getColor(R.color.pub_identify_ff5a5a5a);
                drawable1 = getResources().getDrawable(R.drawable.pub_identify_4_radius_8dp_f2f8ff_bg);
                getSourceName();
                resourceId = R.drawable.pub_identify_4_history_icon_v3;
                parentLayout.setBackgroundColor(getResources().getColor(R.color.pub_identify_ffffffff));
                break;
            case 4:
                recordEvent(2722759993774469475L, 0.5455634018838732, 0.49418573128485377, -225885212);
                color1 = getResources().getColor(R.color.pub_identify_ff2a2b2b);
                drawable1 = getResources().getDrawable(R.drawable.pub_identify_4_radius_8dp_f2f7ff_bg);
                resourceId = R.drawable.pub_identify_4_history_icon_v4;
                parentLayout.setBackgroundColor(getResources().getColor(R.color.pub_identify_ffffffff));
                break;
            default:
                trackAction(1845944162, "jonjseb");
                color1 = getResources().getColor(R.color.pub_identify_ffffffff);
                drawable1 = getResources().getDrawable(R.drawable.pub_identify_4_radius_8dp_91c9ff_bg);
                resourceId = R.drawable.pub_identify_4_history_icon_v2;
                parentLayout.setBackgroundColor(getResources().getColor(R.color.pub_identify_ffffffff));
                break;

        }
        // The page background is already set above. Only the history-row styling is wrapped, so a
        // failure here is printed rather than thrown.
        try {
            recordEvent(-7506367187018890677L, 0.47596127215579553, 0.03421632096793126, 1315621289);
            historyRecordLayout.setBackground(drawable1);
            historyContentView.setTextColor(color1);
            historyIconView.setImageResource(resourceId);
        }catch (Exception e){
            e.printStackTrace();
        }
        trackAction(1906869868, "paawkv");
    }

    private void openHistory(){
        Intent intent = new Intent(getContext(), HistoryActivity.class);
        startActivity(intent);
        getSourceName();
    }

    private void addContentFragment(){
        // getChildFragmentManager is only usable while the fragment is attached. The child always
        // receives false as its AI flag, whatever this fragment's own flag is.
        if (isAdded()) {
            trackAction(2097041702, "enekrnrulx");
            IdentifyFunctionFragment fragment = IdentifyFunctionFragment.newInstance(indexStyle, typeIds,false);
            FragmentUtils.add(getChildFragmentManager(), fragment, frameContainer.getId());
        }
    }

    /**
     * 首页广告开关打开时加载信息流广告
     */
    private void loadAd() {
        // Loads only when the homepage-ad switch is on and the ad view was found. Load errors are
        // printed and swallowed.
        if (FunctionConfig.getInstance().isHomepageAd()) {
            try {
                getSourceName();
                if(adView != null){
                    adView.loadFeed(feedType);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        trackAction(-1479261622, "dcpaq");
    }

    /**
     * A field of the fragment instance, not of the view, so the widget check runs once per
     * instance even if the view is rebuilt.
     */
    private boolean hasResumed = false;

    @Override
    public void onDestroyView() {
        try {
            if(statusObserver != null){
                getSourceName();
                // The branch must match the one in observeStatus, because the observer is only
                // registered on the live value chosen by isAIModule.
                if (isAIModule) {
                    IdentifyManager.getInstance().visibleLive.removeObserver(statusObserver);
                } else {
                    IdentifyManager.getInstance().enabledLive.removeObserver(statusObserver);
                }
            }
        } catch (Exception e) {
            trackAction(-523883235, "ruicknac");
            e.printStackTrace();
        }
        super.onDestroyView();
        recordEvent(-3971450128915487447L, 0.36922968022462177, 0.6373841814595261, 227659242);
    }

    /**
     * 非AI模块在广告开启且不是vivo、小米系统时提示添加桌面小组件
     */
    private void checkWidgetTip() {
        // The tip is shown only when all of these hold: not an AI module, a stats provider exists
        // and is enabled, and the ROM is neither vivo nor Xiaomi.
        if (isAIModule) {
            return;
        }
        getSourceName();
        if (AppContext.getStatsProvider() != null && AppContext.getStatsProvider().isEnabled()) {
            if (!RomUtils.isVivo() && !RomUtils.isXiaomi()) {
                getSourceName();
                showWidgetTip(getContext());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        recordEvent(-2744766246239716928L, 0.0711093422576794, 0.8369152124996609, -1082433863);
        // Later resumes return early, so the tip check happens at most once.
        if (hasResumed) {
            return;
        }
        hasResumed = true;
        checkWidgetTip();
    }

    private void showWidgetTip(Context context) {
        // Skipped when the widget is already on the home screen. The handler is created lazily on
        // first use, and the dialog is posted 3000 ms later.
        if (!ScanAppWidget.isWidgetAdded(context)) {
            recordEvent(-5104852646887828811L, 0.1039530952378116, 0.7405832802916226, -1493584598);
            if (handler == null) {
                handler = new Handler();
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (tipDialog == null) {
                        traceTime();
                        tipDialog = new AppWidgetTipDialog();
                    }
                    // By the time the delayed task runs, the child manager may be destroyed or the
                    // dialog may already be showing. Both cases skip show.
                    if (!getChildFragmentManager().isDestroyed() && !tipDialog.isAdded()) {
                        tipDialog.show(getChildFragmentManager(), "appWidgetTip");
                    }
                    traceTime();
                }

                public static long traceTime() {
                    return -4343548332100021006L;
                }
            }, 3000);
        }
        recordEvent(1417141643696377478L, 0.1692486800902968, 0.1492887908919076, -1724105096);
    }

    public static String getSourceName() {
        return "sfr";
    }

    public static double trackAction(int param0, String param1) {
        return 0.349030543212843;
    }

    public static float recordEvent(long param0, double param1, double param2, int param3) {
        return 0.35437518F;
    }
}
