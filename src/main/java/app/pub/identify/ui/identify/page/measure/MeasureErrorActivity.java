/*
 * Shows a fixed list of four measuring mistakes, each a picture with a title whose keyword is
 * highlighted, and opens a picture dialog when an item is tapped. initViews looks up the views
 * first, then wires the back button, then builds the list, because both later steps use the views
 * found in bindViews. The list data is made once in init and handed to MeasureErrorAdapter. Item
 * taps come back through the adapter's listener into openErrorPic, which reuses a single cached
 * dialog instance for every tap.
 */
package app.pub.identify.ui.identify.page.measure;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;


import app.base.dialog.BaseActivity;
import app.ui.model.error.ErrorPageBean;
import app.pub.identify.R;
import app.ui.decoration.EdgeSpacingDecoration;
import identify.view.measure.MeasureErrorAdapter;
import measure.identify.dialog.MeasureErrorPicDialog;

import vch.qqf.common.utils.QfqFunctionUtil;

public class MeasureErrorActivity extends BaseActivity{

    // 返回按钮
    private ImageView backIcon;

    // 内容展示recycle
    private RecyclerView errorList;

    private MeasureErrorAdapter errorAdapter;

    /**
     * Reused backing list for the adapter; init creates it on first use and clears it so the list
     * always holds exactly the four built entries.
     */
    private List<ErrorPageBean> errorItems;

    /**
     * Created lazily on the first tap and kept for later taps, so one dialog object serves every
     * item.
     */
    private MeasureErrorPicDialog errorDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_activity_measure_error_desc;
    }

    @Override
    public int getStatusBarColor() {
        return getResources().getColor(R.color.pub_identify_ff4389ff);
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {

        // Must run first: bindClickEvents and init dereference backIcon and errorList, which stay
        // null until findViewById has run.
        bindViews();

        bindClickEvents();

        init();
    }

    /**
     * 绑定view
     */
    private void bindViews() {

        backIcon = findViewById(R.id.iv_back);
        errorList = findViewById(R.id.rv_content);
    }

    /**
     * 设置列表
     */
    private void init() {

        if (errorItems == null) {
            errorItems = new ArrayList<>();
        }
        errorItems.clear();


        errorList.setLayoutManager(new LinearLayoutManager(MeasureErrorActivity.this));
        // Adds a 15dp edge spacing between rows; init runs once per initViews, so the decoration
        // is added only once.
        errorList.addItemDecoration(new EdgeSpacingDecoration(SizeUtils.dp2px(15), 1, false));

        errorAdapter = new MeasureErrorAdapter();
        errorAdapter.setItemClickListener(new MeasureErrorAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // A position of -1 means the adapter has no valid row for the tap
                // (RecyclerView.NO_POSITION is -1), so no dialog is shown.
                if (position == -1) {
                    return;
                }

                // 弹出框
                openErrorPic(MeasureErrorActivity.this, position);
            }

        });

        errorList.setAdapter(errorAdapter);

        // Runs for i = 1 to 4, and the switch maps each index to one picture and title, so the
        // list gets four entries in that order.
        for (int i = 1; i < 5; i++) {

            ErrorPageBean errorPageBean = new ErrorPageBean();

            switch (i) {

                case 1:

                    errorPageBean.setPicResId(R.drawable.pub_identify_4_measure_error1);
                    errorPageBean.setErrorTitle(buildErrorTitle(R.string.pub_identify_error1, "身高"));
                    break;

                case 2:

                    errorPageBean.setPicResId(R.drawable.pub_identify_4_measure_error2);
                    errorPageBean.setErrorTitle(buildErrorTitle(R.string.pub_identify_error2, "测量物位置"));
                    break;

                case 3:
                    errorPageBean.setPicResId(R.drawable.pub_identify_4_measure_error3);
                    errorPageBean.setErrorTitle(buildErrorTitle(R.string.pub_identify_error3, "站直"));
                    break;

                case 4:
                    errorPageBean.setPicResId(R.drawable.pub_identify_4_measure_error4);
                    // A null keyword makes buildErrorTitle return the plain string, so the fourth
                    // title has no highlight.
                    errorPageBean.setErrorTitle(buildErrorTitle(R.string.pub_identify_error4, null));
                    break;
            }

            errorItems.add(errorPageBean);

        }

        errorAdapter.setItems(errorItems);
    }

    /**
     * Returns null when the string resource is empty, the plain string when the keyword is empty
     * or absent, and otherwise a SpannableString with the keyword colored.
     */
    private CharSequence buildErrorTitle(int resId, String content) {

        String value = getResources().getString(resId);
        if (!StringUtils.isEmpty(value)) {

            if (StringUtils.isEmpty(content)) {
                return value;
            }

            // 将最后一次出现的关键词标红
            int index = value.lastIndexOf(content);
            // Example: for text "ABCBC" and keyword "BC", lastIndexOf gives 3, so the span covers
            // [3, 5) and only the second "BC" is colored.
            if (index != -1) {
                SpannableString str = new SpannableString(value);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.pub_identify_fffc2912));
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the keyword
                // outside the colored range.
                str.setSpan(foregroundColorSpan, index, index + content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                return str;
            }

            return value;
        }

        return null;

    }


    /**
     * 绑定点击事件
     */
    private void bindClickEvents() {

        // 点击返回
        QfqFunctionUtil.setClickEvent(backIcon, () -> closePage());
    }

    /**
     * Static entry point used by the adapter listener; it only forwards the position to the
     * instance method on the given activity.
     */
    public static void openErrorPic(MeasureErrorActivity measureErrorActivity, int position) {
        measureErrorActivity.showErrorPicDialog(position);
    }

    private void showErrorPicDialog(int position) {

        if (errorDialog == null) {
            errorDialog = new MeasureErrorPicDialog();
        }

        // Skips showing when the fragment manager is already torn down, and also when the dialog
        // is already added, so a quick double tap cannot add the same fragment twice.
        if (getSupportFragmentManager().isDestroyed() || errorDialog.isAdded()) {
            return;
        }

        // The tapped position is passed to the dialog, which chooses the image to show from it;
        // the tag "measureErrorPic" names the fragment in the manager.
        errorDialog.showWithImageResId(getSupportFragmentManager(), "measureErrorPic", position);
    }

    /**
     * 关闭页面
     */
    private void closePage() {

        // 返回上一个页面
        finish();
    }
}
