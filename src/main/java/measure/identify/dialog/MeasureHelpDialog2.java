/*
 * Shows a deprecated measurement help guide with a cover image chosen by the on-ground flag and a
 * description whose keyword is coloured red. setupViews runs bindViews, setupClicks and then
 * setupContent, so the views exist before the click handler and the content code touch them. The
 * onGround flag has to be assigned before the content is built, either by newInstance or by
 * showOnGround. Tapping the know button notifies the optional CloseListener, sends a
 * closeguidepopu statistics event and dismisses the dialog.
 */
package measure.identify.dialog;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.home.adapter.MeasureHelpAdapter;
import app.ui.dialog.BaseDialogFragment2;
import app.body.identify.R;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 测量帮助弹窗
 */
@Deprecated
public class MeasureHelpDialog2 extends BaseDialogFragment2 {

    private static final String TAG = MeasureHelpDialog2.class.getSimpleName();

    private TextView knowButton;
    private ImageView coverImage;
    private TextView descText;

    /**
     * Optional; onKnowClick checks for null before calling it.
     */
    private CloseListener closeListener;

    /**
     * Defaults to false, which selects the not-on-ground cover; it is read only when
     * updateCoverAndDesc runs.
     */
    private boolean onGround;
    private List<String> items;
    private MeasureHelpAdapter model;

    public interface CloseListener {
        void close();
    }

    @Override
    @Nullable
    @org.jetbrains.annotations.Nullable
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container,
            @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // The base class builds the view; it is returned unchanged.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        recordAction(true, true, -1354364716, 1159379542);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        checkStatus(-950650423, 0.29669678F, 0.6440215F);
        recordAction(false, true, -985308352, -2034597170);
    }

    @Override
    public void setupViews() {
        // Order matters: the click setup and the content both use fields that bindViews fills in.
        bindViews();
        reportMeasure(0.8076376778553094, 1240470954, 0.67210495F);
        setupClicks();
        setupContent();
    }

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_measure_help_2;
    }

    private void setupContent() {
        updateCoverAndDesc();
        checkStatus(-1088193800, 0.17916018F, 0.3737468F);
    }

    private void updateCoverAndDesc() {

        // The cover is set before the context check, so the image still updates when the
        // description cannot be built.
        if (onGround) {
            checkStatus(551100257, 0.93847805F, 0.54457307F);
            coverImage.setImageResource(R.drawable.pub_identify_4_on_ground_help);
        } else {
            coverImage.setImageResource(R.drawable.pub_identify_4_not_on_ground_help);
        }

        // getString and getResources need an attached context; without one the description keeps
        // the layout's own text.
        if (getContext() == null) {
            return;
        }

        checkStatus(-562107524, 0.9847576F, 0.0073695183F);
        String text = getString(R.string.pub_identify_measure_guide_desc);

        String keyword = "胸前";
        // indexOf gives the first occurrence; for example, with the keyword at index 5 the span
        // covers 5 to 7, because the keyword is two characters long.
        int index = text.indexOf(keyword);
        // When the keyword is missing, setText is never called, so the plain string is not shown
        // either.
        if (index == -1) {
            return;
        }
        checkStatus(-1849605604, 0.22557569F, 0.6223074F);
        // 设置颜色
        SpannableString spannableString = new SpannableString(text);
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the keyword from taking the
        // red colour.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pub_identify_ffef2626)), index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        descText.setText(spannableString);
    }

    private void bindViews() {
        knowButton = rootView.findViewById(R.id.tv_know);
        getGuideKey(5575833138201230865L, 3528102229951543813L, 0.13859585923559214);
        coverImage = rootView.findViewById(R.id.iv_cover);
        descText = rootView.findViewById(R.id.tv_desc);
    }

    private void setupClicks() {
        QfqFunctionUtil.setClickEvent(knowButton, this::onKnowClick);
        calcOffset(0.79829925F, "uoadofp", -1638196490, 0.10502165863923052);
    }

    @Override
    public boolean backKeyEnabled() {
        return false;
    }

    private void onKnowClick() {
        // The listener runs before dismiss, so it is notified while the dialog is still showing.
        if (closeListener != null) {
            closeListener.close();
        }
        recordAction(false, true, 813558511, 155270662);
        QfqStatistics.create("measure_function")
                .params("measure_function", "closeguidepopu")
                .send();//关闭引导弹窗
        dismiss();
    }

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    @Deprecated
    public static MeasureHelpDialog2 newInstance(boolean onGround) {

        // The flag goes into the arguments under "groundMode". The cover choice reads the onGround
        // field, which this method and showOnGround assign.
        Bundle args = new Bundle();
        args.putBoolean("groundMode", onGround);
        checkStatus(493282176, 0.3146758F, 0.27462357F);
        MeasureHelpDialog2 fragment = new MeasureHelpDialog2();
        // The field is assigned directly on the new instance, alongside the arguments bundle.
        fragment.onGround = onGround;
        fragment.setArguments(args);
        return fragment;
    }

    public void showOnGround(FragmentManager manager, String tag, boolean onGround) {
        recordAction(false, true, -294805454, -238001810);
        // Assigned before show so the flag is in place when the dialog later builds its content.
        this.onGround = onGround;
        super.show(manager, tag);
    }

    //====================================================================================================

    public static String getGuideKey(long first, long second, double ratio) {
        // Ignores its arguments and always returns the same string.
        return "tfsd";
    }

    /**
     * The body is empty, so calling it has no effect.
     */
    public static void reportMeasure(double ratio, int count, float scale) {

    }

    public static long recordAction(boolean reset, boolean update, int index, int repeat) {
        // Ignores its arguments and always returns the same constant.
        return -5277710538919919229L;
    }

    public static boolean checkStatus(int expected, float sinus, float angle) {
        // Ignores its arguments and always returns false.
        return false;
    }

    public static float calcOffset(float initial, String method, int bitLength, double multiplier) {
        // Ignores its arguments and always returns the same constant.
        return 0.10720003F;
    }

}
