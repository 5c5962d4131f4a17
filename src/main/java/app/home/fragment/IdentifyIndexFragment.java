/*
 * Builds a home screen of identification features and routes every tap to FeatureNavigator by a
 * numeric feature id or a URL. After the view is created it binds views, wires click handlers,
 * fills four fixed grids and loads a carousel from the server. The membership and red-packet
 * entries, the sign-in view and the welfare flows all depend on AppContext.getStatsProvider()
 * being non-null and enabled. The first resume, or an OPEN_NEWCOMER_WELFARE_EVENT from EventBus,
 * can open the membership page or start the newcomer welfare flow. That flow stores one-shot MMKV
 * flags, grants two configured rewards, shows a dialog and then a guide over the first top-grid
 * item. Dismissing the guide loads an ad, then checks camera permission before launching the
 * measuring activity.
 */
package app.home.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.reward.popup.DisplayConfig;

import app.router.AppContext;
import app.router.RequestProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.util5.RequestBuilder;
import app.util5.ToastHelper;

import com.bumptech.glide.Glide;

import app.identify.FeatureNavigator;
import app.identify.FunctionConfig;
import app.identify.IdentifyManager;
import app.identify.TokenManager;

import app.ads6.AdListeners;

import app.config.keys.AppConstants;

import app.base.dialog.BaseFragment;

import app.scanner.identify.R;
import pelmevex.yseqoctcb1.lwaxdkpb8.ayxvys6.menubean.BannerResult;
import pelmevex.yseqoctcb1.lwaxdkpb8.ayxvys6.menubean.MenuItem;
import app.ui.decoration.GridSpacingDecoration;
import app.identify.guide.MeasureEnterGuideView;
import app.guide.view.SignInEntranceView;
import app.index.adapter.IndexToolAdapter;
import app.index.adapter.IndexTopAdapter;
import app.index.adapter.IndexCountAdapter;
import app.pub.identify.ui.identify.page.measure.MeasureHeightActivity;
import app.scan.identify.module.identify.member.page.MemberActivity;
import app.permission.dialog.CameraPermissionTipDialog;
import identify.welfare.dialog.NewcomerWelfareDialog;
import checkin.dialog.CheckInDialog;
import identify.loading.LoadingDialogFragment2;

import event.MessageEvent;
import callback.DialogCloseListener;
import callback.DialogCallback;

import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Holds two ConstraintSets cloned from the layouts so visibility changes are applied in one batch;
 * bindViews must run before setupViews and updateBanner, because both read those sets and the view
 * fields.
 */
public class IdentifyIndexFragment extends BaseFragment {

    private static final String TAG = IdentifyIndexFragment.class.getSimpleName();
    /**
     * Counts taps on the title; each show of the loading dialog puts the current count in its tag,
     * so successive tags differ (0, 1, 2, ...).
     */
    private int processCount = 0;
    /**
     * Per-instance flag that limits checkAdsOnResume to the first onResume; later resumes, such as
     * returning from MemberActivity, skip it.
     */
    private boolean hasCheckedOnResume = false;
    private ConstraintLayout parentLayout, contentLayout;
    /**
     * Snapshots of cl_parent and cl_content taken in bindViews; setVisibility calls change only
     * these copies until applyTo pushes them to the layout.
     */
    private ConstraintSet parentConstraints, contentConstraints;
    private RecyclerView countList, topList, toolList, gameplayEffectsView;
    private Banner banner;
    private ImageView vipEnterView, redPacketEntryView;
    private NestedScrollView scrollView;
    private SignInEntranceView signInEntranceView;
    private Group redPacketGroup;
    private TextView titleView;
    private CameraPermissionTipDialog cameraPermissionDialog;
    /**
     * Null until the carousel request succeeds; each successful response replaces the whole list.
     */
    private List<BannerResult.BannerItemData> bannerItems;
    private BannerAdapter bannerAdapter;
    private CheckInDialog rewardDialog;
    private LoadingDialogFragment2 processingDialog;

    /**
     * The arguments bundle is empty; nothing in this fragment reads from it.
     */
    public static IdentifyIndexFragment newInstance() {
        Bundle args = new Bundle();

        IdentifyIndexFragment fragment = new IdentifyIndexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_new_index;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // EventBus rejects a second registration of the same subscriber, so this check keeps a
        // repeated onCreateView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Order matters: bindListeners and setupViews use the fields and ConstraintSets that
        // bindViews fills.
        bindViews();
        bindListeners();
        setupViews();
    }

    @Override
    public void onDestroy() {
        // Mirrors the registration in onCreateView, so a destroyed fragment no longer receives
        // eventMessage calls.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hasCheckedOnResume) {
            return;
        }
        hasCheckedOnResume = true;
        checkAdsOnResume();
    }

    private void checkAdsOnResume() {
        // Nothing runs when the stats provider is missing or disabled. Otherwise the membership
        // page is queued when sIsInitializedA is false and the config asks for it, and the welfare
        // check is queued when sIsReady is false; both can be queued on the same resume.
        if (AppContext.getStatsProvider() != null && AppContext.getStatsProvider().isEnabled()) {
            if (!AppConstants.sIsInitializedA && FunctionConfig.getInstance().isMembershipPage()) {
                postTask2(() -> onVipGuideAccepted());
            }
            if (!AppConstants.sIsReady) {
                postTask2(() -> onAdsGranted());
            }
        }
    }

    /**
     * Delivered on the main thread. Only the OPEN_NEWCOMER_WELFARE_EVENT action is acted on; a
     * null message, an empty action or any other action is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(MessageEvent msg) {
        if (msg == null) return;
        if (!StringUtils.isEmpty(msg.action)) {
            if (msg.action.equals("OPEN_NEWCOMER_WELFARE_EVENT")) {
                // Uses the same gate as checkAdsOnResume, so an event never starts the welfare
                // flow without an enabled stats provider.
                if (AppContext.getStatsProvider() == null || !AppContext.getStatsProvider().isEnabled()) {
                    return;
                }
                postTask2(() -> showNewcomerWelfare());
            }
        }
    }

    /**
     * Event-driven entry into checkNewcomerWelfare; onAdsGranted is the resume-driven entry into
     * the same check.
     */
    private void showNewcomerWelfare() {
        checkNewcomerWelfare();
    }

    private void bindViews() {
        scrollView = (NestedScrollView) findViewById(R.id.nested_scroll_view);
        vipEnterView = (ImageView) findViewById(R.id.iv_vip_enter);
        contentLayout = (ConstraintLayout) findViewById(R.id.cl_content);
        banner = (Banner) findViewById(R.id.banner);
        topList = (RecyclerView) findViewById(R.id.rv_top);
        toolList = (RecyclerView) findViewById(R.id.rv_tool);
        countList = (RecyclerView) findViewById(R.id.rv_count);
        gameplayEffectsView = (RecyclerView) findViewById(R.id.rv_gameplay_effects);
        titleView = (TextView) findViewById(R.id.tv_title);
        signInEntranceView = (SignInEntranceView) findViewById(R.id.sign_in_entrance_view);
        redPacketEntryView = (ImageView) findViewById(R.id.iv_red_packet_entrance);
        redPacketGroup = (Group) findViewById(R.id.red_packet_entrance_group);

        // Both sets are cloned only after every view is found. Later setVisibility calls on a
        // child's id take effect only when applyTo runs.
        parentLayout = (ConstraintLayout) findViewById(R.id.cl_parent);
        parentConstraints = new ConstraintSet();
        parentConstraints.clone(parentLayout);
        contentConstraints = new ConstraintSet();
        contentConstraints.clone(contentLayout);
    }

    private void bindListeners() {
        // The vip and red-packet entries use QfqFunctionUtil.setClickEvent with no-argument method
        // references, while the title gets a plain listener that receives the View.
        QfqFunctionUtil.setClickEvent(vipEnterView, this::openVipPage);
        titleView.setOnClickListener(this::onProcessingClick);
        QfqFunctionUtil.setClickEvent(redPacketEntryView, this::startDefaultIdentify);
    }

    /**
     * The red-packet entry always opens feature id 13, through the same navigator path the grids
     * use.
     */
    private void startDefaultIdentify() {
        openFeatureById(13);
    }

    private void onProcessingClick(View v) {
        // One dialog instance is reused for every tap.
        if (processingDialog == null) {
            processingDialog = new LoadingDialogFragment2();
        }
        // The count is read for the tag before it is incremented, so the first tag ends in 0 and
        // the next in 1.
        processingDialog.show(getChildFragmentManager(), "正在处理" + processCount);
        processCount++;
    }

    private void openVipPage() {
        MemberActivity.start(getContext());
    }

    private void setupViews() {
        // V+按钮和红包入口显示/隐藏判断
        if (AppContext.getStatsProvider() != null && AppContext.getStatsProvider().isEnabled()) {
            parentConstraints.setVisibility(vipEnterView.getId(), View.VISIBLE);
            parentConstraints.setVisibility(redPacketGroup.getId(), View.VISIBLE);
        } else {
            parentConstraints.setVisibility(vipEnterView.getId(), View.INVISIBLE);
            parentConstraints.setVisibility(redPacketGroup.getId(), View.INVISIBLE);
        }
        // Setting visibility on the Group id makes every view that the group references follow it;
        // neither branch reaches the screen until applyTo runs.
        parentConstraints.applyTo(parentLayout);

        // setupBanner runs while bannerItems is still null, so the carousel starts empty and its
        // data arrive later through loadCarousel and updateBanner.
        setupBanner();
        setupTopList();
        setupToolList();
        setupCountList();
        setupGameplayList();

        // signInEntranceView标签顾展示判断
        if (AppContext.getStatsProvider() != null && AppContext.getStatsProvider().isEnabled() && signInEntranceView != null) {
            signInEntranceView.setSignData(this);
            signInEntranceView.setFragmentManager(getChildFragmentManager());
        }

        // banner数据
        loadCarousel(8);

        // Token types 1, 2 and 3 are each refreshed only if expired; each call passes a null
        // callback, so the fragment neither waits for nor reads the result.
        if (TokenManager.getInstance().isTokenExpired(1)) {
            TokenManager.getInstance().fetchAccessToken(1, null);
        }
        if (TokenManager.getInstance().isTokenExpired(2)) {
            TokenManager.getInstance().fetchAccessToken(2, null);
        }
        if (TokenManager.getInstance().isTokenExpired(3)) {
            TokenManager.getInstance().fetchAccessToken(3, null);
        }
    }

    private void loadCarousel(int position) {
        // Requests carousel-chart-list for the current uid and sends position as a request
        // parameter; setupViews passes 8.
        RequestBuilder builder = RequestBuilder.createSyncWithPath(AppContext.getAccountProvider().getUid(), "application/carousel-chart-list");
        builder.putParam("position", position).send(new RequestProvider.ResponseCallback<BannerResult>() {
            @Override
            public Class<BannerResult> getClazz() {
                return BannerResult.class;
            }

            @Override
            public void onSuccess(BannerResult result) {
                // Only onSuccess is overridden, and a null result returns early, so in both cases
                // bannerItems and the banner keep their earlier state.
                if (result != null) {
                    bannerItems = result.getList();
                    updateBanner();
                }
            }
        });
    }

    private void updateBanner() {
        // The size check runs after filterBanners has been given the list. A non-empty list shows
        // the banner with those items; a null or empty list sets it GONE, so the layout closes the
        // gap.
        FeatureNavigator.getInstance().filterBanners(getContext(), bannerItems);
        if (bannerItems != null && bannerItems.size() > 0) {
            contentConstraints.setVisibility(banner.getId(), View.VISIBLE);
            if (banner != null) banner.setDatas(bannerItems);
        } else {
            contentConstraints.setVisibility(banner.getId(), View.GONE);
        }
        contentConstraints.applyTo(contentLayout);
    }

    private void setupBanner() {
        // The adapter is built over whatever bannerItems holds at setup time, which is null. A
        // null item or an empty pic URL loads no image.
        bannerAdapter = new BannerImageAdapter<BannerResult.BannerItemData>(bannerItems) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerResult.BannerItemData data, int position, int size) {
                if (data != null) {
                    if (!StringUtils.isEmpty(data.getPic())) {
                        Glide.with(IdentifyIndexFragment.this.getContext()).load(data.getPic()).into(holder.imageView);
                    }
                }
            }
        };
        banner.setAdapter(bannerAdapter);
        // A click with a null item or an empty url does nothing; otherwise the url goes to
        // FeatureNavigator.handleSelection with the current activity.
        banner.setOnBannerListener(new OnBannerListener<BannerResult.BannerItemData>() {
            @Override
            public void OnBannerClick(BannerResult.BannerItemData data, int position) {
                if (data == null) return;
                if (!StringUtils.isEmpty(data.getUrl())) {
                    FeatureNavigator.getInstance().handleSelection(getActivity(), data.getUrl());
                }
            }
        });
        banner.setIndicator(new CircleIndicator(getContext()));
        // Corners are rounded by 10dp. The selected dot is 7dp wide and the others 6dp, all 7dp
        // high, each converted to pixels for the screen density.
        banner.setBannerRound2(SizeUtils.dp2px(10));
        banner.setIndicatorSelectedColorRes(R.color.pub_identify_ffffffff)
                .setIndicatorNormalColorRes(R.color.pub_identify_ffd8d8d8)
                .setIndicatorSelectedWidth(SizeUtils.dp2px(7))
                .setIndicatorNormalWidth(SizeUtils.dp2px(6))
                .setIndicatorHeight(SizeUtils.dp2px(7));
    }

    private void setupTopList() {
        // Two columns separated by 12dp.
        topList.addItemDecoration(new GridSpacingDecoration(SizeUtils.dp2px(12), 2, false));
        topList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        IndexTopAdapter adapter = new IndexTopAdapter();
        // The adapter reports the feature id of the tapped MenuItem; for example, tapping the
        // first item added below yields 7.
        adapter.setOnItemClickListener(featureId -> {
            onTopItemClick(featureId);
        });
        topList.setAdapter(adapter);

        // Top items use the four-argument MenuItem form, a Lottie JSON path plus its images
        // folder. Insertion order is display order: 7 first, then 2.
        List<MenuItem> topItems = new ArrayList<>();
        String title = getResources().getString(R.string.pub_identify_measure);
        String lottieJson = "lottie/index/index_ar_lottie/data.json";
        String imagesDir = "lottie/index/index_ar_lottie/images";
        topItems.add(new MenuItem(7, title, lottieJson, imagesDir));
        title = getResources().getString(R.string.pub_identify_word_identify);
        lottieJson = "lottie/index/index_ocr_lottie/data.json";
        imagesDir = "lottie/index/index_ocr_lottie/images";
        topItems.add(new MenuItem(2, title, lottieJson, imagesDir));
        adapter.setItems(topItems);
    }

    private void setupToolList() {
        // Same two-column, 12dp grid as the top list.
        toolList.addItemDecoration(new GridSpacingDecoration(SizeUtils.dp2px(12), 2, false));
        toolList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        IndexToolAdapter adapter = new IndexToolAdapter();
        adapter.setOnItemClickListener(featureId -> {
            onToolItemClick(featureId);
        });
        toolList.setAdapter(adapter);

        // Five items, each with a title, a description and an animation, in the order 5, 4, 6, 3,
        // 1; with two columns, item 1 sits alone on the third row.
        List<MenuItem> items = new ArrayList<>();
        String title = getString(R.string.pub_identify_animal_identify);
        String intro = getString(R.string.pub_identify_identify_animal_desc);
        String lottieJson = "lottie/index/index_animal_lottie/data.json";
        String imagesDir = "lottie/index/index_animal_lottie/images";
        items.add(new MenuItem(5, title, intro, lottieJson, imagesDir));

        title = getString(R.string.pub_identify_plant_identify);
        intro = getString(R.string.pub_identify_identify_plant_desc);
        lottieJson = "lottie/index/index_plant_lottie/data.json";
        imagesDir = "lottie/index/index_plant_lottie/images";
        items.add(new MenuItem(4, title, intro, lottieJson, imagesDir));

        title = getString(R.string.pub_identify_car_identify);
        intro = getString(R.string.pub_identify_identify_car_desc);
        lottieJson = "lottie/index/index_car_lottie/data.json";
        imagesDir = "lottie/index/index_car_lottie/images";
        items.add(new MenuItem(6, title, intro, lottieJson, imagesDir));

        title = getString(R.string.pub_identify_fruit_identify);
        intro = getString(R.string.pub_identify_identify_fruit_desc);
        lottieJson = "lottie/index/index_fruit_lottie/data.json";
        imagesDir = "lottie/index/index_fruit_lottie/images";
        items.add(new MenuItem(3, title, intro, lottieJson, imagesDir));

        title = getString(R.string.pub_identify_scan_qrcode);
        intro = getString(R.string.pub_identify_scan_qrcode_desc);
        lottieJson = "lottie/index/index_qr_code_lottie/data.json";
        imagesDir = "lottie/index/index_qr_code_lottie/images";
        items.add(new MenuItem(1, title, intro, lottieJson, imagesDir));
        adapter.setItems(items);
    }

    private void setupCountList() {
        // Three columns with 10dp gaps.
        countList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        countList.addItemDecoration(new GridSpacingDecoration(SizeUtils.dp2px(10), 3, false));
        IndexCountAdapter adapter = new IndexCountAdapter();
        adapter.setOnItemClickListener(featureId -> {
            onCountItemClick(featureId);
        });
        countList.setAdapter(adapter);

        // Only 1201 gets an animation; 1202 and 1203 use the constructor that takes a static
        // drawable.
        List<MenuItem> items = new ArrayList<>();
        String title = getString(R.string.pub_identify_count_rebar);
        String lottieJson = "lottie/index/index_rebar_lottie/data.json";
        String imagesDir = "lottie/index/index_rebar_lottie/images";
        items.add(new MenuItem(1201, title, lottieJson, imagesDir));

        title = getString(R.string.pub_identify_count_bamboo_stick);
        items.add(new MenuItem(1202, title, R.drawable.pub_identify_4_count_bamboo_stick_sample));

        title = getString(R.string.pub_identify_count_legumes);
        items.add(new MenuItem(1203, title, R.drawable.pub_identify_4_count_legumes_sample));

        adapter.setItems(items);
    }

    private void setupGameplayList() {
        gameplayEffectsView.addItemDecoration(new GridSpacingDecoration(SizeUtils.dp2px(12), 2, false));
        gameplayEffectsView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Reuses IndexToolAdapter, so these two items (10, then 9) are drawn like the tool grid.
        IndexToolAdapter adapter = new IndexToolAdapter();
        adapter.setOnItemClickListener(featureId -> {
            onGameplayItemClick(featureId);
        });
        gameplayEffectsView.setAdapter(adapter);

        List<MenuItem> items = new ArrayList<>();
        String title = getString(R.string.pub_identify_cartoon_face);
        String intro = getString(R.string.pub_identify_cartoon_header);
        String lottieJson = "lottie/index/index_cartoon_lottie/data.json";
        String imagesDir = "lottie/index/index_cartoon_lottie/images";
        items.add(new MenuItem(10, title, intro, lottieJson, imagesDir));

        title = getString(R.string.pub_identify_age_change);
        intro = getString(R.string.pub_identify_different_age_profile);
        lottieJson = "lottie/index/index_age_change_lottie/data.json";
        imagesDir = "lottie/index/index_age_change_lottie/images";
        items.add(new MenuItem(9, title, intro, lottieJson, imagesDir));

        adapter.setItems(items);
    }

    private void onTopItemClick(int featureId) {
        openFeatureById(featureId);
    }

    private void onToolItemClick(int featureId) {
        openFeatureById(featureId);
    }

    private void onCountItemClick(int featureId) {
        openFeatureById(featureId);
    }

    private void onGameplayItemClick(int featureId) {
        openFeatureById(featureId);
    }

    /**
     * All four grids and the red-packet entry end here; getActivity() is passed on unchanged, even
     * if it is null.
     */
    private void openFeatureById(int featureId) {
        FeatureNavigator.getInstance().openFeature(getActivity(), featureId);
    }

    /**
     * V+引导
     */
    private void onVipGuideAccepted() {
        // Opens the membership page, then calls the inherited scheduleFinishTask.
        MemberActivity.start(this.getContext());
        scheduleFinishTask();
    }

    private void onAdsGranted() {
        checkNewcomerWelfare();
    }

    /**
     * The callback captures privilege; only 7 leads to startMeasure, so any other value does
     * nothing even when permission is granted. The listener is replaced on each call, so the
     * reused dialog always reports to the latest request.
     */
    private void showCameraPermissionTip(int privilege) {
        if (cameraPermissionDialog == null) {
            cameraPermissionDialog = new CameraPermissionTipDialog();
        }
        cameraPermissionDialog.setResultListener(new DialogCallback() {
            @Override
            public void onResult(boolean granted) {
                if (granted) {
                    // 7 为测量功能
                    if (privilege == 7) {
                        startMeasure();
                    }
                }
            }
        });
        // Shows the dialog only while the fragment is attached, its child manager is alive and the
        // dialog is not already added, so repeated calls cannot add it twice.
        if (isAdded() && !getChildFragmentManager().isDestroyed() && !cameraPermissionDialog.isAdded()) {
            cameraPermissionDialog.show(getChildFragmentManager(), "cameraPermissionTip");
        }
    }

    private void startMeasure() {
        // If IdentifyManager reports missing sensors, nothing is launched; instead a toast shows a
        // resource string passed through Base64Utils.decodeStr.
        if (IdentifyManager.getInstance().hasRequiredSensors(getContext())) {
            Intent intent = new Intent(getContext(), MeasureHeightActivity.class);
            // Every launch from here sets both isGroundMode and isExperience to true.
            intent.putExtra("isGroundMode", true);
            intent.putExtra("isExperience", true);
            getContext().startActivity(intent);
        } else {
            ToastHelper.showToast(Base64Utils.decodeStr(getContext().getResources().getString(R.string.pub_identify_senor_error_message)));
        }
    }

    private void checkCameraAndMeasure() {
        // With camera permission already granted, measuring starts directly; otherwise it starts
        // only from the tip dialog's granted callback.
        if (PermissionUtils.isGranted("CAMERA")) {
            startMeasure();
        } else {
            showCameraPermissionTip(7);
        }
    }

    private void checkNewcomerWelfare() {
        // With the newcomer gift enabled, the gift flow runs once, and the guide can follow only
        // from closing its dialog. With the gift disabled, only the measure guide may show. If the
        // gift is enabled but was already shown, nothing happens, not even the guide.
        if (FunctionConfig.getInstance().isNewPeopleGift()) {
            if (!MMKV.defaultMMKV().decodeBool("IS_SHOW_NEWCOMER_WELFARE", false)) {
                // Both grants happen before the dialog: first the gift ad type with its key, then
                // the experience-function ad type with its position, each dispatched by
                // grantWelfare.
                grantWelfare(FunctionConfig.getInstance().getNewPeopleGiftAd(), FunctionConfig.getInstance().getNewPeopleGiftKey());
                grantWelfare(FunctionConfig.getInstance().getExperienceFunctionAd(), FunctionConfig.getInstance().getExperienceFunctionPosition());
                // The flag is written before the dialog is attached, so even if the show guard
                // below fails, the grants above are not repeated from this MMKV store.
                MMKV.defaultMMKV().encode("IS_SHOW_NEWCOMER_WELFARE", true);

                NewcomerWelfareDialog dialog = new NewcomerWelfareDialog();
                dialog.setResourceHolder(new DialogCloseListener() {
                    @Override
                    public void close() {
                        // close may run after the fragment is detached, so getContext() guards the
                        // toast; scheduleFinishTask and the guide check run either way.
                        if (IdentifyIndexFragment.this.getContext() != null) {
                            ToastHelper.showToast(Base64Utils.decodeStr(IdentifyIndexFragment.this.getString(R.string.pub_identify_get_the_success)));
                        }
                        IdentifyIndexFragment.this.scheduleFinishTask();
                        // 关闭新人福利后，显示一次功能引导
                        if (FunctionConfig.getInstance().isExperienceFunction()) {
                            showMeasureGuide();
                        }
                    }
                });
                // Same attach guard as the camera tip dialog, so a detached fragment or a dialog
                // already added skips the show.
                if (isAdded() && !getChildFragmentManager().isDestroyed() && !dialog.isAdded()) {
                    dialog.showIn(getChildFragmentManager());
                }
            }
        } else if (FunctionConfig.getInstance().isExperienceFunction()) {
            showMeasureGuide();
        }
    }

    private void grantWelfare(int ad, String key) {
        // Values 1, 2 and 3 select clearImageCache, preloadImage and preloadVideo; any other value claims
        // nothing.
        if (ad == 1) {
            AppContext.getCacheProvider().clearImageCache(getActivity(), key);
        } else if (ad == 2) {
            AppContext.getCacheProvider().preloadImage(getActivity(), key);
        } else if (ad == 3) {
            AppContext.getCacheProvider().preloadVideo(getActivity(), key);
        }
    }

    private void showMeasureGuide() {
        // One-shot per MMKV store. The flag is set before anything is drawn, so even if
        // showExperienceGuide never shows the guide, it still counts as shown.
        if (MMKV.defaultMMKV().decodeBool("IS_SHOW_MEASURE_GUIDE_VIEW", false)) {
            return;
        }
        MMKV.defaultMMKV().encode("IS_SHOW_MEASURE_GUIDE_VIEW", true);
        // Scrolling to the top puts the first top item on screen. Posting to topList runs
        // showExperienceGuide in a later message on topList's queue, not synchronously inside this
        // call.
        if (scrollView != null) {
            scrollView.scrollTo(0, 0);
        }
        topList.post(() -> showExperienceGuide());
    }

    private void showExperienceGuide() {
        // Child 0 of topList is the first top-grid item, the one with id 7 from setupTopList; its
        // global visible rect is the rect handed to the guide view.
        View topView = topList.getChildAt(0);
        Rect rect = new Rect();
        topView.getGlobalVisibleRect(rect);
        Log.e(TAG, "rect--->" + rect);
        MeasureEnterGuideView view = new MeasureEnterGuideView(getContext());
        if (getActivity() != null) {
            // The guide is attached to the activity's android.R.id.content root rather than to
            // this fragment's views.
            view.show((ViewGroup) (getActivity().findViewById(android.R.id.content)), rect, new MeasureEnterGuideView.GuideListener() {
                @Override
                public void onGuideDismiss() {
                    ToastHelper.showToast(getString(R.string.pub_identify_watch_video_to_experience_function));

                    // ad picks the placement. 1 gives experienceFunction_fullscreen with
                    // close-on-touch true; 3 gives experienceFunction_interaction, leaves that
                    // flag unset and loads a native ad; any other value, e.g. 2, gives
                    // experienceFunction_reward with false and loads a reward video.
                    int ad = FunctionConfig.getInstance().getExperienceFunctionAd();
                    DisplayConfig config = new DisplayConfig(getActivity());
                    if (ad == 1) {
                        config.setUrl("experienceFunction_fullscreen");
                        config.setLargeOrCloseOnTouch(true);
                    } else if (ad == 3) {
                        config.setUrl("experienceFunction_interaction");
                    } else {
                        config.setUrl("experienceFunction_reward");
                        config.setLargeOrCloseOnTouch(false);
                    }

                    if (ad == 3) {
                        AppContext.getAdProvider().loadNative(config, new AdListeners.AdListener2() {
                            @Override
                            public void onFinish(boolean sent) {
                                // The native-ad callback goes on to the camera check whatever sent
                                // reports.
                                IdentifyIndexFragment.this.checkCameraAndMeasure();
                            }
                        });
                    } else {
                        AppContext.getAdProvider().loadRewardVideo(config, new AdListeners.RewardVideoListener() {
                            @Override
                            public void onResponse(boolean finished, String message) {
                                // The reward-video callback also continues to the camera check,
                                // whatever finished and message report.
                                IdentifyIndexFragment.this.checkCameraAndMeasure();
                            }
                        });
                    }
                }
            });
        }
    }

}
