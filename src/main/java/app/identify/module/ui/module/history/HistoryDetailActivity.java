/*
 * Shows one saved history record, read from MemoryCache under "HISTORY_DETAIL_DATA": a cover image
 * decoded from the path in getColor(), and a ViewPager2 of result pages with a page indicator.
 * initViews(Bundle) loads the record, closes the page if it is absent, and then finds views, wires
 * listeners and fills content, in that order. A type 2 record gets one WordResultFragment built
 * from its tag. Other types get one IdentifyResultFragment per TemplateBean. Delete updates the
 * record on an IO thread, posts events and closes. The app bar's settled state is kept in a field
 * that the toggle button reads.
 */
package app.identify.module.ui.module.history;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import event.MessageEvent;

import com.bumptech.glide.request.RequestOptions;


import com.bumptech.glide.Glide;

import app.identify.HistoryManager;

import app.dao.TemplateBean;
import app.dao.LogoBean;

import app.base.dialog.BaseActivity;
import app.ui.model.IdentifyItem;
import app.identify.module.R;
import app.guide.view.PageIndicatorView;
import app.guide.view.AppBarStateListener;
import app.home.fragment.IdentifyResultFragment;
import app.history.detail.PhotoViewActivity;
import app.home.fragment.WordResultFragment;
import app.home.adapter.FragmentListAdapter;

import app.camera.MemoryCache;
import org.greenrobot.eventbus.EventBus;
import history.HistoryChangedEvent;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 历史记录详情  -- 显示 封面 模板 列表
 *
 */
public class HistoryDetailActivity extends BaseActivity {

    private ImageView  iv_back;//返回
    private CollapsingToolbarLayout collapsing_toolbar ;
    /** 封面 */
    private ImageView  iv_cover;
    private AppBarLayout  app_bar_layout; // 应用程序 栏 布局  顶部
    private TextView  tv_delete; // 删除
    private LogoBean detailData; // 详情数据
    private ViewPager2   vp2 ;
    private  PageIndicatorView indicatorView;
    private FragmentListAdapter adapter;

    /**
     * Last settled app bar state, starting as EXPANDED; only the listener in setListeners changes
     * it, and toggleAppBar reads it to choose a direction.
     */
    private AppBarStateListener.State state = AppBarStateListener.State.EXPANDED;

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_activity_history_deatail_2;
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23 (M); with LAYOUT_FULLSCREEN the content is
        // drawn behind the status bar, which is why iv_back later gets the status bar height added
        // to its margin.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // The instanceof check also rejects null or a cached object of another type, leaving
        // detailData null so the page finishes at once.
        Object dataTemp = MemoryCache.getInstance().get("HISTORY_DETAIL_DATA");
        if (dataTemp instanceof LogoBean) {
            detailData = (LogoBean) dataTemp;
        }

        if (detailData == null) {
            finish();
            return;
        }

        // Order matters: setListeners uses the views found here, and init fills the adapter
        // created here.
        initViews();
        setListeners();
        init();
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    public boolean isToolbarPaddingEnabled() {
        return false;
    }

    private void initViews() {
        // 查找 识图 封面
        iv_cover = findViewById(R.id.iv_cover);
        // 查找 按钮 返回
        iv_back = findViewById(R.id.iv_back);
        // 查找 按钮 删除
        tv_delete = findViewById(R.id.tv_delete);
        // 查找 应用程序 栏 布局
        app_bar_layout = findViewById(R.id.app_bar_layout);
        // 查找 折叠 工具栏 布局
        collapsing_toolbar = findViewById(R.id.collapsing_toolbar_layout);
        // 查找 Tv 全屏
        screenStatusText = findViewById(R.id.tv_screen_status);
        // 查找 Iv 全屏
        scanStatusIcon = findViewById(R.id.iv_scan_status);

        vp2 = findViewById(R.id.vp2);

        indicatorView = findViewById(R.id.indicator_view);

        // 上边距 加上 状态栏 高度
        RelativeLayout.LayoutParams iv_backLp = (RelativeLayout.LayoutParams) iv_back.getLayoutParams();
        // Example: a 24dp status bar gives a top margin of 24dp + 14dp, in pixels, so the back
        // button sits below the status bar.
        iv_backLp.topMargin = BarUtils.getStatusBarHeight()+ SizeUtils.dp2px(14);
        iv_back.setLayoutParams(iv_backLp);
        collapsing_toolbar.setMinimumHeight(BarUtils.getStatusBarHeight());

        adapter = new FragmentListAdapter(this);
        vp2.setAdapter(adapter);

    }

    /**
     * 转 半屏 状态文本
     */
    private TextView screenStatusText;
    /**
     * 扫描 状态 图标
     */
    private ImageView scanStatusIcon;

    /**
     * Also guarded here because init reads detailData throughout, and this keeps it from running
     * without a record.
     */
    private void init() {

        if (detailData == null) {
            return;
        }

        // 图
        if (!StringUtils.isEmpty(detailData.getColor())) {
            try {
                // decodeFile returns null when the file is missing or cannot be decoded, which
                // leads to the else branch; a thrown exception takes the same route.
                Bitmap bitmap = BitmapFactory.decodeFile(detailData.getColor());
                if (bitmap != null) {
                    // Only a non-null type other than 2 switches to CENTER_CROP; type 2 or a null
                    // type keeps the scale type from the layout.
                    if (detailData.getType() != null){
                        if (detailData.getType() != 2){
                            iv_cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                    }
                    //进行图像缩放裁剪

                    RequestOptions options = new RequestOptions();
                    // Glide is given the bitmap that is already decoded, with default
                    // RequestOptions, so the file is not read a second time.
                    Glide.with(this).load(bitmap).apply(options).into(iv_cover);
                } else {
                    showFallback();
                }
            } catch (Exception e){
                e.printStackTrace();
                showFallback();
            }

        }

        // With a null type, no pages are added and the indicator is left untouched.
        if (detailData.getType() != null){
            if (detailData.getType() == 2) {
                adapter.addFragment(WordResultFragment.newInstance(detailData.getTag()));
            } else {
                try {
                    // A null or empty template list adds no pages, so the indicator is later given
                    // a page count of 0.
                    if (detailData.getTemplates() != null && detailData.getTemplates().size() > 0) {
                        for (TemplateBean templateBean : detailData.getTemplates()) {
                            // Template fields map as follows: author to name, price to score, tag
                            // to year, name to image_url, category to baike_url and thumbUrl to
                            // description. An empty or null field is skipped, so the item keeps
                            // its default value.
                            IdentifyItem item = new IdentifyItem();
                            if (!StringUtils.isEmpty(templateBean.getAuthor())) {
                                item.setName(templateBean.getAuthor());
                            }
                            if (templateBean.getPrice() != null) {
                                item.setScore(templateBean.getPrice());
                            }
                            if (!StringUtils.isEmpty(templateBean.getTag())) {
                                item.setYear(templateBean.getTag());
                            }
                            IdentifyItem.BaikeInfoBean baikeInfo = new IdentifyItem.BaikeInfoBean();
                            if (!StringUtils.isEmpty(templateBean.getName())) {
                                baikeInfo.setImage_url(templateBean.getName());
                            }
                            if (!StringUtils.isEmpty(templateBean.getCategory())) {
                                baikeInfo.setBaike_url(templateBean.getCategory());
                            }
                            if (!StringUtils.isEmpty(templateBean.getThumbUrl())) {
                                baikeInfo.setDescription(templateBean.getThumbUrl());
                            }
                            item.setBaike_info(baikeInfo);
                            // The template's description is passed as its own argument, next to
                            // the record type and the built item.
                            adapter.addFragment(IdentifyResultFragment.newInstance(detailData.getType(), item, templateBean.getDescription()));
                        }
                    }
                } catch (Exception e) {
                    // If one template throws, the pages added before it stay, and the indicator
                    // still counts them.
                    e.printStackTrace();
                }
            }
            // Set only after every addFragment call, so three templates give pageCount 3 before
            // refreshVisibility runs.
            indicatorView.pageCount = adapter.getItemCount();
            indicatorView.refreshVisibility();
        }

    }

    private void showFallback() {

    }

    private void deleteRecord() {
        // 更新数据库
        if (detailData == null) {
            return;
        }

        // The record is changed in memory before the background write, so this value stays even if
        // updateHistory fails.
        detailData.setPosition(1);

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                try {
                    // The record is updated in place rather than removed; any exception turns into
                    // false, so onSuccess shows the failure toast and the page stays open.
                    HistoryManager.getInstance().updateHistory(detailData);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }

            @Override
            public void onSuccess(Boolean result) {
                if (result) {
                    ToastUtils.showShort(getResources().getString(R.string.pub_identify_delete_success));
                    // On success, a HistoryChangedEvent carrying title, logoId and type 1 is
                    // posted, and a MessageEvent "REFRESH_RECORD_DATA" follows, so subscribers can
                    // react before the page closes.
                    HistoryChangedEvent event = new HistoryChangedEvent();
                    event.setTitle(detailData.getTitle());
                    event.setLogoId(detailData.getLogoId());
                    event.setType(1);
                    EventBus.getDefault().post(event);
                    EventBus.getDefault().post(new MessageEvent("REFRESH_RECORD_DATA", null));
                    finish();
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.pub_identify_delete_fail));
                }
            }
        });
    }

    private void closePage() {
        finish();
    }

    private void openPreview() {
        // Preview opens only when a cover path exists; the path is passed under the "filePath"
        // extra.
        if (detailData != null && !StringUtils.isEmpty(detailData.getColor())) {
            Intent intent = new Intent(HistoryDetailActivity.this, PhotoViewActivity.class);
            intent.putExtra("filePath", detailData.getColor());
            startActivity(intent);
        }
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(iv_back, () -> closePage());
        QfqFunctionUtil.setClickEvent(tv_delete, () -> deleteRecord());

        QfqFunctionUtil.setClickEvent(scanStatusIcon, () -> toggleAppBar());
        app_bar_layout.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State newState) {
                // Intermediate states are ignored, so state only ever holds EXPANDED or COLLAPSED.
                // Expanded shows the full-screen text and icon, and collapsed shows the
                // half-screen pair.
                if (newState == State.EXPANDED || newState == State.COLLAPSED) {
                    HistoryDetailActivity.this.state = newState;
                    if (HistoryDetailActivity.this.state == State.EXPANDED) {
                        screenStatusText.setText(getResources().getString(R.string.pub_identify_full_screen));
                        scanStatusIcon.setImageResource(R.drawable.pub_identify_4_full_screen_icon);
                    } else {
                        screenStatusText.setText(getResources().getString(R.string.pub_identify_half_screen));
                        scanStatusIcon.setImageResource(R.drawable.pub_identify_4_close_icon_2);
                    }
                }
            }

            @Override
            public void onOffsetUpdated(AppBarLayout appBarLayout, int i) {

            }
        });

        vp2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(final int position) {
                // The indicator keeps its own currentIndex and is redrawn on each page selection
                // to follow swipes.
                indicatorView.currentIndex = position;
                indicatorView.invalidate();
            }

        });
        QfqFunctionUtil.setClickEvent(iv_cover, () -> openPreview());
    }

    private void toggleAppBar() {
        // EXPANDED collapses the bar and COLLAPSED expands it. A tap during an animation acts on
        // the last settled state.
        if (state == AppBarStateListener.State.EXPANDED) {
            app_bar_layout.setExpanded(false);
        } else {
            app_bar_layout.setExpanded(true);
        }
    }

}
