/*
 * Shows the outcome of an image or car identification. initViews reads the identify type from the
 * intent and closes the page at once if it is missing; otherwise it binds views and click handlers
 * and runs init. init takes the cached result for that type from MemoryCache. The first item
 * supplies the main name, picture and description, and the remaining items fill a three-column
 * grid of similar results. init may also request a native ad for the scene. The description is
 * laid out after the view is measured and gets a clickable suffix that opens a dialog. Back and
 * re-identify both start a new identification of the same type before finishing, and onDestroy
 * sets enabledLive back to true.
 */
package app.history.detail;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;


import app.camera.MemoryCache;

import app.router.AppContext;

import app.identify.IdentifyManager;
import app.identify.UsageLimiter;

import app.ads.events.AdEventForwarder;

import com.bumptech.glide.Glide;

import app.reward.popup.DisplayConfig;

import app.base.dialog.BaseActivity;
import app.module.identify.R;
import app.ui.model.IdentifyItem;
import app.model.search.CarResult;
import app.model.search.ObjectResult;
import app.ui.decoration.GridSpacingDecoration;
import app.home.adapter.IdentifyImgSimilarAdapter;
import app.identify.dialog2.IdentifyImgDescDialog;
import app.identify.dialog2.IdentifyImgResultDialog;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 识别结果界面
 */
public class IdentifyResultActivity2 extends BaseActivity {

    private static final String TAG = IdentifyResultActivity2.class.getSimpleName();

    private ConstraintLayout parentLayout;
    private ConstraintLayout contentLayout;
    private TextView resultNameView;
    private TextView resultDescView;
    private ImageView resultImage;
    private TextView similarityView;
    private RecyclerView similarList;
    private ImageView backButton;
    private ConstraintSet contentConstraints;
    private ConstraintSet parentConstraints;
    private IdentifyImgSimilarAdapter similarAdapter;
    private TextView reIdentifyView;
    private IdentifyImgResultDialog imgResultDialog;
    private IdentifyImgDescDialog descDialog;
    /**
     * -1 means no type was passed. Type 6 selects the car cache key, and types 3 to 6 each map to
     * an interaction scene.
     */
    private int identifyType = -1;
    /**
     * These three values come from the first result item and stay null when there is none. A null
     * imageUrl shows the default cover and makes the image click do nothing.
     */
    private String resultName;
    private String description;
    private String imageUrl;
    private ObjectResult imgIdentifyData;
    private CarResult carIdentifyData;

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_activity_common_result_3;
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }


    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {

        if (getIntent() != null) {
            // Falls back to -1 when the extra is absent, which the next check treats as invalid.
            identifyType = getIntent().getIntExtra("IDENTIFY_TYPE", -1);
        }

        // Without a type there is no cache key to read, so the page finishes. The return keeps
        // views from being bound on a finishing activity.
        if (identifyType == -1) {
            finish();
            return;
        }
        //设置文字颜色为深色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The fullscreen layout lets content draw under the status bar, which is why init
            // pushes the back button down by the status bar height. The light-status-bar flag
            // needs API 23, hence the version guard.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // Must run first because bindClickEvents and init use the view fields and the
        // ConstraintSets cloned here.
        bindViews();
        bindClickEvents();

        //初始化相关数据
        init();
    }

    private void init() {
        //返回按钮定位
        parentConstraints.setMargin(backButton.getId(), ConstraintSet.TOP,
                BarUtils.getStatusBarHeight() + SizeUtils.dp2px(12));
        parentConstraints.applyTo(parentLayout);

        // Three columns with 10dp spacing between cells.
        similarList.setLayoutManager(new GridLayoutManager(this, 3));
        similarList.addItemDecoration(new GridSpacingDecoration(SizeUtils.dp2px(10), 3, false));

        similarAdapter = new IdentifyImgSimilarAdapter(this);
        // Grid cells report two kinds of taps: an image URL opens the image dialog and baike text
        // opens the description dialog. Empty values are ignored.
        similarAdapter.setListener(new IdentifyImgSimilarAdapter.SimilarClickListener() {
            @Override
            public void onImageClick(String imageUrl) {
                if (!StringUtils.isEmpty(imageUrl)) {
                    showImgDialog(imageUrl);
                }
            }

            @Override
            public void onBaikeClick(String imageTitle, String baiKe) {
                if (!StringUtils.isEmpty(baiKe)) {
                    showDescDialog(imageTitle, baiKe);
                }
            }
        });
        similarList.setAdapter(similarAdapter);

        // 类型 6 为车辆识别
        if (identifyType == 6) {
            // If the cached object is missing or of another class, the data field stays null and
            // the page falls back to its empty content.
            Object baseEntity = MemoryCache.getInstance().get("IDENTIFY_CAR_DATA");
            if (baseEntity instanceof CarResult) {
                carIdentifyData = (CarResult) baseEntity;
            }
        } else {
            Object baseEntity = MemoryCache.getInstance().get("IDENTIFY_IMG_DATA");
            if (baseEntity instanceof ObjectResult) {
                imgIdentifyData = (ObjectResult) baseEntity;
            }
        }

        // Cleared before being filled from the first item, so a missing item leaves them null.
        resultName = null;
        description = null;
        imageUrl = null;

        IdentifyItem resultItem = null;
        List<IdentifyItem> itemList = new ArrayList<>();
        if (identifyType == 6) {
            // Index 0 is the main result, and subList(1, size) is the rest for the grid. With 4
            // items, item 0 fills the header and items 1 to 3 fill the grid. A single item yields
            // an empty grid list. When there is no result, itemList stays an empty ArrayList.
            if (carIdentifyData != null && carIdentifyData.getResult() != null && carIdentifyData.getResult().size() > 0) {
                resultItem = carIdentifyData.getResult().get(0);
                itemList = carIdentifyData.getResult().subList(1, carIdentifyData.getResult().size());
            }
        } else {
            if (imgIdentifyData != null && imgIdentifyData.getResult() != null && imgIdentifyData.getResult().size() > 0) {
                resultItem = imgIdentifyData.getResult().get(0);
                itemList = imgIdentifyData.getResult().subList(1, imgIdentifyData.getResult().size());
            }
        }

        if (resultItem != null) {
            resultName = resultItem.getName();
            if (resultItem.getBaike_info() != null) {
                imageUrl = resultItem.getBaike_info().getImage_url();
                description = resultItem.getBaike_info().getDescription();
            }
        }


        resultNameView.setText(resultName);
        // Posting delays showDetail until after layout, so the measured width used by
        // setDescriptionText is set. Run directly, the ellipsize width would be zero.
        resultDescView.post(() -> {
            showDetail();
        });


        // The placeholder shows while loading. Without a URL, the same drawable is loaded
        // directly.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.pub_identify_4_img_default_cover_2)
                .centerCrop();
        if (!StringUtils.isEmpty(imageUrl)) {
            Glide.with(this).setDefaultRequestOptions(options).load(imageUrl).into(resultImage);
        } else {
            Glide.with(this).setDefaultRequestOptions(options).load(R.drawable.pub_identify_4_img_default_cover_2).into(resultImage);
        }

        if (itemList.size() > 0) {
            if (similarAdapter != null) {
                similarAdapter.setItems(itemList);
            }
        } else {
            // INVISIBLE hides the similar-pictures heading but keeps its space, so views
            // constrained to it stay in place.
            contentConstraints.setVisibility(similarityView.getId(), View.INVISIBLE);
            contentConstraints.applyTo(contentLayout);
        }
        // The interaction is shown only when this usage check returns true.
        if (UsageLimiter.getShared().checkAndCountUsage("pic_identify_number_of_use", "PIC_IDENTIFY_IS_FIRST_PERMANENT_UNLOCK")) {
            showFunctionInteraction();
        }
    }

    /**
     * 点击了重新识别按钮
     */
    private void onReIdentifyClick() {
        // Shares exitPage with the back button, so both restart identification.
        exitPage();
    }

    /**
     * 按识别类型展示对应场景的互动内容
     */
    private void showFunctionInteraction() {
        String scene;
        // Types 3 to 6 map to scenes. Any other type gives null and returns before an ad request
        // is made.
        if (identifyType == 3) {
            scene = "fruits_function_interaction";
        } else if (identifyType == 4) {
            scene = "plant_function_interaction";
        } else if (identifyType == 5) {
            scene = "animal_function_interaction";
        } else if (identifyType == 6) {
            scene = "car_function_interaction";
        } else {
            scene = null;
        }
        if (StringUtils.isEmpty(scene)) {
            return;
        }
        // The scene name is passed through setUrl and loaded with the shared event forwarder.
        DisplayConfig displayConfig = new DisplayConfig(this);
        displayConfig.setUrl(scene);
        AppContext.getAdProvider().loadNative(displayConfig, AdEventForwarder.INSTANCE);
    }

    private void showImgDialog(String imgUrl) {
        // Created lazily and reused. The isDestroyed check avoids showing on a torn-down fragment
        // manager, and isAdded prevents a second show on repeated taps.
        if (imgResultDialog == null) {
            imgResultDialog = new IdentifyImgResultDialog();
        }
        if (!getSupportFragmentManager().isDestroyed()) {
            if (!imgResultDialog.isAdded()) {
                imgResultDialog.showWithText(getSupportFragmentManager(), "identifyImgResult", imgUrl);
            }
        }
    }

    private void showDescDialog(String imageName, String desc) {
        // Same lazy create-and-guard pattern as the image dialog.
        if (descDialog == null) {
            descDialog = new IdentifyImgDescDialog();
        }
        if (!getSupportFragmentManager().isDestroyed()) {
            if (!descDialog.isAdded()) {
                descDialog.showWithTexts(getSupportFragmentManager(), "identifyDesc", imageName, desc);
            }
        }
    }

    /**
     * 绑定页面view
     */
    private void bindViews() {
        this.parentLayout = findViewById(R.id.cl_parent);
        this.backButton = findViewById(R.id.iv_back);
        this.resultImage = findViewById(R.id.iv_result);
        this.resultNameView = findViewById(R.id.tv_result_name);
        this.resultDescView = findViewById(R.id.tv_result_desc);
        this.similarityView = findViewById(R.id.tv_similarity_pic);
        this.similarList = findViewById(R.id.rv_similar);
        this.reIdentifyView = findViewById(R.id.tv_re_identify);

        this.contentLayout = findViewById(R.id.cl_content);

        // Snapshots of each layout's constraints taken at bind time. Edits take effect only
        // through applyTo, which applies the snapshot plus the edits.
        this.contentConstraints = new ConstraintSet();
        contentConstraints.clone(contentLayout);

        this.parentConstraints = new ConstraintSet();
        parentConstraints.clone(parentLayout);

    }

    private void bindClickEvents() {
        //返回键
        QfqFunctionUtil.setClickEvent(backButton, this::onBackClick);
        //图片
        QfqFunctionUtil.setClickEvent(resultImage, this::onResultImageClick);
        //重新识别
        QfqFunctionUtil.setClickEvent(reIdentifyView, this::onReIdentifyClick);
    }

    /**
     * 展示识别到的内容详情
     */
    private void showDetail() {
        try {
            // An empty description shows a fixed no-detail string. Any exception here is only
            // printed, leaving the text view as it was.
            if (StringUtils.isEmpty(description)) {
                resultDescView.setText(getResources().getString(R.string.pub_identify_not_detail_content));
            } else {
                setDescriptionText(resultDescView, description, getResources().getString(R.string.pub_identify_detail));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置指定长度的描述内容，末尾追加可点击的详情文字
     *
     * @param descTextView 要设置的textView
     * @param content      要设置的内容
     * @param detail       详情的内容，点击后展示描述弹窗
     */
    private void setDescriptionText(TextView descTextView, String content, @Nullable String detail) {
        // An empty content leaves the TextView unchanged.
        if (TextUtils.isEmpty(content)) {
            return;
        }

        //TextUtils.ellipsize 3.55是根据textView宽度以及显示行数做出的计算
        int maxWidth = (int) (resultDescView.getMeasuredWidth() * 3.55);
        String contentNew = (String) TextUtils.ellipsize(content, descTextView.getPaint(), maxWidth, TextUtils.TruncateAt.END) + "   ";


        // The span covers exactly the detail text. For example, a 40-char contentNew with a 4-char
        // detail gives span [40, 44).
        SpannableString spannableString = new SpannableString(contentNew + (TextUtils.isEmpty(detail) ? "" : detail));
        if (!TextUtils.isEmpty(detail)) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // The link is drawn in the accent color, without an underline.
                    ds.setColor(getResources().getColor(R.color.pub_identify_ff2795ff));
                    ds.setAntiAlias(true);
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View v) {
                    // Opens the dialog with the full description, not the ellipsized text.
                    showDescDialog(resultName, description);
                }
            }, contentNew.length(), contentNew.length() + (TextUtils.isEmpty(detail) ? 0 : detail.length()), 0);
            // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
            descTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // A transparent highlight stops a tap from leaving a colored background on the link.
        descTextView.setHighlightColor(Color.TRANSPARENT);
        descTextView.setText(spannableString);
    }

    private void onBackClick() {
        exitPage();
    }

    private void onResultImageClick() {
        if (!StringUtils.isEmpty(imageUrl)) {
            showImgDialog(imageUrl);
        }
    }

    private void exitPage() {
        // Starts a new identification of the same type before this page closes.
        IdentifyManager.getInstance().startIdentify(this, identifyType);
        finish();
    }

    @Override
    public boolean isToolbarPaddingEnabled() {
        return false;
    }

    @Override
    public void onDestroy() {
        // Set before super.onDestroy so it happens whenever this page is destroyed.
        IdentifyManager.getInstance().enabledLive.setValue(true);
        super.onDestroy();
    }

    public static void noOpFlag(boolean flag) {
    }
}
