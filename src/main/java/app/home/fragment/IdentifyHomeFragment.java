/*
 * Builds a home screen that stacks a promotional banner, a grid of recent identification records
 * and an embedded IdentifyFunctionFragment inside one ConstraintLayout. The arguments
 * indexStyleType and typeIds choose the background color and are forwarded to the child fragment.
 * Banner items come from a network request and record rows from HistoryManager; both change
 * visibility through a ConstraintSet cloned from the parent layout, which is applied after each
 * change. The record grid refreshes on creation and whenever an EventBus message with action
 * REFRESH_RECORD_DATA arrives on the main thread. Building the content also fetches access tokens
 * for types 1, 2 and 3 whenever TokenManager reports them expired.
 */
package app.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import event.MessageEvent;

import app.router.AppContext;
import app.router.RequestProvider;

import app.util5.RequestBuilder;

import com.bumptech.glide.Glide;

import app.identify.FeatureNavigator;
import app.identify.HistoryManager;
import app.identify.TokenManager;

import app.dao.LogoBean;

import app.camera.MemoryCache;

import app.base.dialog.BaseFragment;
import pelmevex.yseqoctcb1.lwaxdkpb8.ayxvys6.menubean.BannerResult;
import com.app.identify.R;
import app.ui.decoration.GridSpacingDecoration;
import app.home.adapter.AIRecordAdapter;
import app.history.detail.HistoryActivity;
import app.identify.module.ui.module.history.HistoryDetailActivity;

import vch.qqf.common.utils.QfqFunctionUtil;

//history鉴定 功能
public class IdentifyHomeFragment extends BaseFragment {
    private Banner banner;
    private BannerAdapter bannerAdapter;
    private LinearLayout recordLayout;
    private RecyclerView historyList;
    private Group recordGroup;
    private FrameLayout frameContainer;
    /**
     * Starts null, so the banner adapter is first built with no data; the carousel response later
     * replaces it, and it is passed to filterBanners in updateBanner.
     */
    private List<BannerResult.BannerItemData> bannerItems;
    
    /**
     * Holds a working copy of the parent's constraints; visibility is set on this copy, so a
     * change is not seen until applyTo runs.
     */
    private ConstraintSet constraintSet;
    private ConstraintLayout parentLayout;
    
    /**
     * Defaults to 2 when no arguments are given; values 5 and 6 switch the background to the
     * tinted color.
     */
    private int indexStyleType = 2;
    private String typeIds;
    
    private AIRecordAdapter historyAdapter;

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_identify_ai;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Read before views are bound, because initContent uses both values for the background and
        // the child fragment.
        if (getArguments() != null) {
            indexStyleType = getArguments().getInt("indexStyleType", 2);
            typeIds = getArguments().getString("typeIds");
        }

        // Guarded so a repeated onCreateView does not register twice; onDestroy undoes the
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Order matters: bindViews creates the ConstraintSet that initContent relies on for banner
        // and history visibility.
        bindViews();
        bindListeners();
        initContent();
    }

    private void initContent() {
        updateBackgroundColor();
        initBanner();
        initHistoryList();
        showResultFragment();
        
        // Each of the three token types is checked and fetched on its own, only when reported
        // expired.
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

    private void updateBackgroundColor() {
        if (indexStyleType == 5 || indexStyleType == 6) {
            parentLayout.setBackgroundColor(getResources().getColor(R.color.pub_identify_fff2f7ff));
        } else {
            parentLayout.setBackgroundColor(getResources().getColor(R.color.pub_identify_ffffffff));
        }
    }

    private void initBanner() {
        // The adapter receives the still-null list; real items arrive later through
        // banner.setDatas in updateBanner. Items without a picture URL bind nothing to the
        // holder's image.
        bannerAdapter = new BannerImageAdapter<BannerResult.BannerItemData>(bannerItems) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerResult.BannerItemData data, int position, int size) {
                if (data == null) return;
                if (!StringUtils.isEmpty(data.getPic())) {
                    Glide.with(IdentifyHomeFragment.this.getContext()).load(data.getPic()).into(holder.imageView);
                }
            }
        };
        banner.setAdapter(bannerAdapter);
        banner.setOnBannerListener(new OnBannerListener<BannerResult.BannerItemData>() {
            @Override
            public void OnBannerClick(BannerResult.BannerItemData data, int position) {
                if (data == null) return;
                if (!StringUtils.isEmpty(data.getUrl())) {
                    // FeatureNavigator resolves the click target from the item's URL; items
                    // without a URL ignore the click.
                    FeatureNavigator.getInstance().handleSelection(getActivity(), data.getUrl());
                }
            }
        });

        banner.setIndicator(new CircleIndicator(getContext()));
        banner.setBannerRound2(SizeUtils.dp2px(10));
        banner.setIndicatorSelectedColorRes(R.color.pub_identify_ffffffff)
                .setIndicatorNormalColorRes(R.color.pub_identify_ffd8d8d8)
                .setIndicatorSelectedWidth(SizeUtils.dp2px(7))
                .setIndicatorNormalWidth(SizeUtils.dp2px(6)).setIndicatorHeight(SizeUtils.dp2px(7));

        // Sends 8 as the request's position parameter.
        loadCarouselData(8);
    }

    private void loadCarouselData(int aiToolId) {
        // Builds the carousel request on behalf of the current account's uid.
        final RequestBuilder builder = RequestBuilder.createSyncWithPath(
                AppContext.getAccountProvider().getUid(),
                "application/carousel-chart-list");
        builder.putParam("position", aiToolId).send(new RequestProvider.ResponseCallback<BannerResult>() {
            @Override
            public Class<BannerResult> getClazz() {
                return BannerResult.class;
            }

            @Override
            public void onSuccess(BannerResult response) {
                // A null response leaves the previous items and banner visibility untouched.
                if (response != null) {
                    bannerItems = response.getList();
                    updateBanner();
                }
            }
        });
    }

    private void refreshHistory() {
        List<LogoBean> list = HistoryManager.getInstance().getActiveHistory();
        // Hides the record group when the list is null or empty and shows it otherwise; the change
        // takes effect only once the ConstraintSet is applied.
        if(list == null || list.size() == 0){
            constraintSet.setVisibility(recordGroup.getId(), View.GONE);
        }else {
            constraintSet.setVisibility(recordGroup.getId(), View.VISIBLE);
        }

        constraintSet.applyTo(parentLayout);
        
        // The adapter is null only before initHistoryList creates it.
        if (historyAdapter != null) {
            historyAdapter.setRecords(list);
        }
    }


    private void bindViews() {
        banner = (Banner) findViewById(R.id.banner);
        recordLayout = (LinearLayout) findViewById(R.id.ll_record);
        historyList = (RecyclerView) findViewById(R.id.rv_history);
        recordGroup = (Group) findViewById(R.id.record_group);
        frameContainer = (FrameLayout) findViewById(R.id.frame_container);
        parentLayout = (ConstraintLayout) findViewById(R.id.cl_parent);
        // Cloning captures the layout's current constraints, so each later applyTo reapplies all
        // of them, not only visibility.
        constraintSet = new ConstraintSet();
        constraintSet.clone(parentLayout);
    }

    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(recordLayout, () -> {
            openRecordActivity();
        });
    }

    private void openRecordActivity() {
        Intent intent = new Intent(getContext(), HistoryActivity.class);
        startActivity(intent);
    }


    public static IdentifyHomeFragment newInstance(int indexStyleType, String typeIds) {
        Bundle args = new Bundle();
        args.putInt("indexStyleType", indexStyleType);
        args.putString("typeIds", typeIds);
        IdentifyHomeFragment fragment = new IdentifyHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showResultFragment() {
        // The child receives the same style and type ids, with true as its third argument.
        IdentifyFunctionFragment fragment = IdentifyFunctionFragment.newInstance(indexStyleType, typeIds, true);
        // Added only while attached, since getChildFragmentManager throws when the fragment is not
        // attached.
        if (isAdded()) {
            FragmentUtils.add(getChildFragmentManager(), fragment, frameContainer.getId());
        }
    }


    private void updateBanner() {
        // The size check reads bannerItems after it has been passed to filterBanners; the banner
        // shows only if the list is non-null and non-empty at that point.
        FeatureNavigator.getInstance().filterBanners(getContext(), bannerItems);
        if(bannerItems != null && bannerItems.size() > 0) {
            constraintSet.setVisibility(banner.getId(), View.VISIBLE);
            if (banner != null) {
                banner.setDatas(bannerItems);
            }
        } else {
            constraintSet.setVisibility(banner.getId(), View.GONE);
        }
        constraintSet.applyTo(parentLayout);
    }

    @Override
    public void onDestroy() {
        // Unregisters so EventBus stops delivering events to a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Events with a null or empty action are dropped, and any action other than
        // REFRESH_RECORD_DATA does nothing.
        if (messageEvent == null || StringUtils.isEmpty(messageEvent.action)) {
            return;
        }
        if (messageEvent.action.equals("REFRESH_RECORD_DATA")) {
            refreshHistory();
        }
    }

    private void initHistoryList() {
        // Four columns, matching the span count of 4 given to the spacing decoration along with an
        // 8dp gap.
        historyList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        historyList.addItemDecoration(new GridSpacingDecoration(SizeUtils.dp2px(8), 4, false));
        historyAdapter = new AIRecordAdapter(new AIRecordAdapter.OnRecordClickListener() {
            @Override
            public void onItemClick(LogoBean record) {
                if (record == null) return;
                // The tapped record reaches HistoryDetailActivity through MemoryCache under this
                // key instead of Intent extras.
                MemoryCache.getInstance().put("HISTORY_DETAIL_DATA", record);
                Intent intent = new Intent(getContext(), HistoryDetailActivity.class);
                startActivity(intent);
            }
        });
        historyList.setAdapter(historyAdapter);
        // Initial fill, so the record group's visibility matches stored history before any refresh
        // event arrives.
        refreshHistory();
    }
}
