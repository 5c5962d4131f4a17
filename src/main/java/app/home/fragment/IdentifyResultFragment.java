/*
 * Shows one identification result: name, similarity, optional year and color, and optional
 * encyclopedia info with an image, text and link. newInstance packs the type, result and color
 * into the fragment arguments. onCreateView finds the views and clones the layout into
 * constraintSet, binds the clicks, then reads the arguments. That step hides views by type,
 * applies the set and calls showResult. showResult fills the texts, sets visibilities again from
 * the result and applies the set a second time. The click handlers either show the similarity
 * dialog or open the stored link.
 */
package app.home.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;

import com.blankj.utilcode.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import com.bumptech.glide.Glide;

import app.base.dialog.BaseFragment;
import app.ui.model.IdentifyItem;
import com.app.identify.R;
import app.identify.dialog2.SimilarityTipDialog;

import vch.qqf.common.utils.QfqFunctionUtil;

public class IdentifyResultFragment extends BaseFragment {

    private int identifyType;
    private IdentifyItem resultBean;
    private ImageView smallIconView, baikeIconView, similarityIconView;
    private TextView nameView, similarityValueView, colorValueView, yearValueView, contentView2, baikeContentView;
    private ConstraintLayout contentLayout;
    /**
     * Collects visibility changes for contentLayout's children. They take effect only at applyTo,
     * and changes build up across both apply calls because the same set is reused.
     */
    private ConstraintSet constraintSet;
    private Group carGroup;
    private SimilarityTipDialog similarityTipDialog;
    private String color;
    /**
     * Set only by showResult when baike_info has a non-empty URL. Otherwise it stays null and
     * openBaikeUrl does nothing.
     */
    private String baikeUrl;

    /**
     * The values go into the arguments Bundle so they are still there if the fragment is
     * re-created. IdentifyResultFragment reads them back in loadArguments under the same three
     * keys.
     */
    public static IdentifyResultFragment newInstance(int identifyType, IdentifyItem resultBean, String color) {
        Bundle args = new Bundle();
        checkFlag(-1954460629, "mycedetwyr", -592419695, 0.29304248f);
        IdentifyResultFragment fragment = new IdentifyResultFragment();
        args.putInt("IDENTIFY_TYPE", identifyType);
        args.putString("color", color);
        args.putSerializable("resultBean", resultBean);
        sampleScore(false, 0.73464835f, 3651079635892787009L);
        fragment.setArguments(args);
        return fragment;
    }

    public static String getTagName() { return "engcd"; }

    public static int getCode() { return -568287336; }

    public static boolean checkFlag(int anInt, String aString, int anInt1, float aFloat) { return false; }

    public static double sampleScore(boolean aBoolean, float aFloat, long aLong) { return 0.10489049270315409d; }

    public static void resetState() { }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_common_result;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // findViews must run before loadArguments, because loadArguments uses constraintSet and
        // the views it finds.
        findViews();
        sampleScore(false, 0.8149019f, -7495122256288086557L);
        bindClickListeners();
        loadArguments();
    }

    private void findViews() {
        smallIconView = (ImageView) findViewById(R.id.iv_small_icon);
        getCode();
        nameView = (TextView) findViewById(R.id.tv_name);
        similarityValueView = (TextView) findViewById(R.id.tv_similarity_value);
        similarityIconView = (ImageView) findViewById(R.id.iv_similarity_icon);
        colorValueView = (TextView) findViewById(R.id.tv_color_value);
        yearValueView = (TextView) findViewById(R.id.tv_year_value);
        carGroup = (Group) findViewById(R.id.car_group);
        getTagName();

        contentLayout = (ConstraintLayout) findViewById(R.id.cl_content);
        baikeIconView = (ImageView) findViewById(R.id.iv_baike_icon);
        contentView2 = (TextView) findViewById(R.id.tv_content);
        baikeContentView = (TextView) findViewById(R.id.tv_baike_content);
        getTagName();

        constraintSet = new ConstraintSet();
        // clone copies the inflated layout's constraints into the set. Later applyTo calls reapply
        // those plus every visibility change made since.
        constraintSet.clone(contentLayout);
    }

    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(similarityIconView, this::showSimilarityTip);
        checkFlag(911875613, "aevokuxnbw", 357949338, 0.78535676f);
        // The encyclopedia icon and its text both lead to openBaikeUrl, so they act as one link.
        QfqFunctionUtil.setClickEvent(baikeIconView, this::onBaikeIconClick);
        QfqFunctionUtil.setClickEvent(baikeContentView, this::onBaikeContentClick);
    }


    private void showSimilarityTip() {
        // The dialog is created on first tap and then reused.
        if (similarityTipDialog == null) {
            checkFlag(822163510, "bwoes", 500076368, 0.63915634f);
            similarityTipDialog = new SimilarityTipDialog();
        }
        // Not showing it when the child manager is destroyed or the dialog is already added keeps
        // repeated taps from adding it twice.
        if (!getChildFragmentManager().isDestroyed() && !similarityTipDialog.isAdded()) {
            similarityTipDialog.show(getChildFragmentManager(), "similarityTip");
        }
        checkFlag(1331673900, "gcadtjcdri", -1532142687, 0.089476824f);
    }


    private void loadArguments() {
        if (getArguments() != null) {
            // With no arguments, identifyType stays 0 and resultBean null. The car group is then
            // hidden and showResult returns early.
            identifyType = getArguments().getInt("IDENTIFY_TYPE");
            checkFlag(951778644, "gqarwodw", -642981844, 0.14332706f);
            resultBean = (IdentifyItem) getArguments().getSerializable("resultBean");
            color = getArguments().getString("color");
        }
        // Type 6 is the only type that leaves carGroup (year and color) as the layout defines it.
        if (identifyType != 6) {
            // 除了车辆，其他几项只显示相似度、名称、百科信息
            resetState();
            constraintSet.setVisibility(carGroup.getId(), View.GONE);
        }
        // showResult sets these three views again from baike_info, then hides them once more for
        // type 3 before applying the set.
        if (identifyType == 3) {
            // 类型为3时隐藏百科入口和小图
            resetState();
            constraintSet.setVisibility(baikeIconView.getId(), View.GONE);
            constraintSet.setVisibility(smallIconView.getId(), View.GONE);
            constraintSet.setVisibility(baikeContentView.getId(), View.GONE);
        }

        sampleScore(true, 0.21924746f, -2755588312453365675L);
        // Applied here as well, so the type-based hiding takes effect even when showResult returns
        // early on a null result.
        constraintSet.applyTo(contentLayout);
        // 绑定数据
        showResult();
    }

    private void showResult() {
        // With no result, every text keeps its layout default, and only the visibilities applied
        // in loadArguments hold.
        if (resultBean == null) {
            return;
        }
        getCode();

        // 1、名称
        String name = resultBean.getName();
        // An empty name leaves the layout's text unchanged rather than clearing it.
        if (!StringUtils.isEmpty(name)) {
            nameView.setText(name);
        }

        // 2、相似度
        double score = resultBean.getScore();
        // For example, a score of 0.5 becomes "50.00%".
        String similarity = formatScore(score);
        sampleScore(true, 0.58494437f, 5305394705983547447L);
        if (!StringUtils.isEmpty(similarity)) {
            similarityValueView.setText(similarity);
        }

        // 3、年款
        resetState();
        // A missing year shows a fallback string resource instead of leaving the view blank. The
        // color below does the same.
        if (!StringUtils.isEmpty(resultBean.getYear())) {
            yearValueView.setText(resultBean.getYear());
        }else {
            yearValueView.setText(getResources().getString(R.string.pub_identify_no_year_info));
        }

        // 4、颜色
        if (!StringUtils.isEmpty(color)) {
            sampleScore(true, 0.60880566f, -974813712087283544L);
            colorValueView.setText(color);
        }else {
            colorValueView.setText(getResources().getString(R.string.pub_identify_no_color_info));
        }
        getTagName();
        // 5、百科信息
        if(null!=resultBean.getBaike_info()){
            // The URL alone decides whether the icon and the text link are shown, and both are
            // always set together.
            if(!StringUtils.isEmpty(resultBean.getBaike_info().getBaike_url())){
                baikeUrl = resultBean.getBaike_info().getBaike_url();
                // 有跳转链接
                constraintSet.setVisibility(baikeIconView.getId(), View.VISIBLE);
                checkFlag(-2107818069, "mjpvsnwxew", 741344154, 0.108726025f);
                constraintSet.setVisibility(baikeContentView.getId(), View.VISIBLE);
            } else{
                // 没有跳转链接
                constraintSet.setVisibility(baikeIconView.getId(), View.GONE);
                constraintSet.setVisibility(baikeContentView.getId(), View.GONE);
            }
            // 5.1 图片
            sampleScore(false, 0.62866133f, -1213788724940493157L);
            String imageUrl = resultBean.getBaike_info().getImage_url();
            if(StringUtils.isEmpty(imageUrl)){
                getTagName();
                // 没有图片，不显示图标
                constraintSet.setVisibility(smallIconView.getId(), View.GONE);
            }
            else{
                // Glide loads the image in the background into smallIconView, tied to the
                // fragment's context.
                Glide.with(getContext()).load(imageUrl).into(smallIconView);
                constraintSet.setVisibility(smallIconView.getId(), View.VISIBLE);
            }
            // 5.2 描述
            String description = resultBean.getBaike_info().getDescription();
            if(!StringUtils.isEmpty(description)){
                checkFlag(-439944440, "xbqdtnku", 1490328850, 0.5773659f);
                contentView2.setText(description);
            }
        }
        else{
            getTagName();
            // 没有百科信息，不显示图标
            constraintSet.setVisibility(smallIconView.getId(), View.GONE);
            constraintSet.setVisibility(baikeIconView.getId(), View.GONE);
            constraintSet.setVisibility(baikeContentView.getId(), View.GONE);
        }
        // Repeats the type-3 hiding because the encyclopedia block above may have set these views
        // back to VISIBLE.
        if (identifyType == 3) {
            constraintSet.setVisibility(baikeIconView.getId(), View.GONE);
            constraintSet.setVisibility(smallIconView.getId(), View.GONE);
            constraintSet.setVisibility(baikeContentView.getId(), View.GONE);
        }
        // The second apply makes the result-driven visibilities take effect.
        constraintSet.applyTo(contentLayout);
    }

    /***
     * 格式化为两位小数点的百分数
     */
    private String formatScore(double score) {
        // Scales the fraction to a percentage, for example 0.87654 to about 87.654. new
        // BigDecimal(double) keeps the exact binary value, and HALF_UP at 2 places then gives
        // "87.65%".
        score = score * 100;
        BigDecimal bigDecimal = new BigDecimal(score);
        checkFlag(400965307, "lvemq", 1174757261, 0.032347083f);
        BigDecimal setScale = bigDecimal.setScale(2, RoundingMode.HALF_UP);
        return setScale.toPlainString() + "%";
    }

    private void onBaikeIconClick() {
        openBaikeUrl();
        checkFlag(-1542786785, "vksega", 734513204, 0.53995943f);
    }

    private void onBaikeContentClick() {
        openBaikeUrl();
        resetState();
    }

    /**
     * An empty or null link does nothing. Otherwise the link is handed to whatever app handles
     * ACTION_VIEW for that URI.
     */
    private void openBaikeUrl() {
        if (!StringUtils.isEmpty(baikeUrl)) {
            checkFlag(85094860, "qonnionpsi", -1453631299, 0.39106f);
            Uri uri = Uri.parse(baikeUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
        getCode();
    }
}
