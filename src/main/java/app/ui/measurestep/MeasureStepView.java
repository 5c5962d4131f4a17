/*
 * Shows a row of measurement steps with an arrow and a caption under the current one. loadSteps
 * builds the step list from parallel string resource arrays, colouring a key phrase in each title,
 * hands it to the adapter with one grid column per step, and resets to the first step.
 * setFinishStep marks a step finished and moves to the next one. setCurrentStep updates the
 * caption and, after the next layout pass, centres the arrow and caption under the current step's
 * cell. Once the step index passes the last step, the arrow and caption are hidden.
 */
package app.ui.measurestep;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import app.R;
import app.ui.model.error.ContentBean;
import identify.view.measure.MeasureStepAdapter;

public class MeasureStepView extends RelativeLayout {
    //全局
    private static final String logTag = MeasureStepView.class.getSimpleName();
    private Context context;
    //布局
    private RecyclerView stepRecycler;
    private LinearLayout contentLayout;
    private ImageView arrowImage;
    private TextView contentText;
    //list数据
    private MeasureStepAdapter adapter;
    private List<ContentBean> steps;
    private int currentStep;//当前步骤
    /**
     * Entry i of each highlight array is the phrase to colour in entry i of the matching title
     * array, so paired arrays must keep the same length and order.
     */
    private @StringRes int[] titleResIds;
    private @StringRes int[] groundTitleResIds;
    private @StringRes int[] highlightResIds;
    private @StringRes int[] groundHighlightResIds;

    public MeasureStepView(Context context) {
        this(context, null);
    }

    public MeasureStepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeasureStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        titleResIds = new int[]{
                R.string.pub_identify_measure_step_chest,
                R.string.pub_identify_measure_step_bottom,
                R.string.pub_identify_measure_step_top
        };
        highlightResIds = new int[]{
                R.string.pub_identify_measure_step_chest_highlight_key,
                R.string.pub_identify_measure_step_bottom_highlight_key,
                R.string.pub_identify_measure_step_top_highlight_key
        };
        groundTitleResIds = new int[]{
                R.string.pub_identify_measure_step_chest,
                R.string.pub_identify_measure_step_the_ground,
                R.string.pub_identify_measure_step_bottom,
                R.string.pub_identify_measure_step_top
        };
        groundHighlightResIds = new int[]{
                R.string.pub_identify_measure_step_chest_highlight_key,
                R.string.pub_identify_measure_step_the_ground_highlight_key,
                R.string.pub_identify_measure_step_bottom_highlight_key,
                R.string.pub_identify_measure_step_top_highlight_key
        };
        currentStep = 0;
        // The arrays are filled before initView, and initView creates the adapter, so loadSteps
        // can run right after construction.
        initView(context);
    }

    private void setData(List<ContentBean> stepDatas) {
        if (stepRecycler != null && context != null) {
            // One span per step puts every step in one row; the layout manager is replaced on each
            // call.
            stepRecycler.setLayoutManager(new GridLayoutManager(context, stepDatas.size()));
            if (adapter != null) {
                adapter.setItems(stepDatas);
            }
        }
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.pub_identify_4_layout_measure_step_view, this, true);
        stepRecycler = findViewById(R.id.rv_step);
        contentLayout = findViewById(R.id.cl_parent);
        arrowImage = findViewById(R.id.iv_arrow);
        contentText = findViewById(R.id.tv_step_content);
        adapter = new MeasureStepAdapter(context);
        stepRecycler.setAdapter(adapter);
    }

    private void adjustContentMargin(int centerX) {
        int tvContentWidth = contentText.getMeasuredWidth();
        int parentMeasureWidth = getMeasuredWidth();
        int halfTvWidth = tvContentWidth / 2;
        int rightSpace = parentMeasureWidth - centerX;
        int tvContentLeftMargin = 0;
        // When both sides have room, the caption is centred on centerX; when only the right side
        // lacks room, it is aligned to the parent's right edge; otherwise the left margin stays 0.
        // For example, in a 1000-wide parent a 400-wide caption gets margin 300 at centerX 500 and
        // margin 600 at centerX 900.
        if (centerX > halfTvWidth && rightSpace > halfTvWidth) {
            tvContentLeftMargin = centerX - halfTvWidth;
        } else if (centerX > halfTvWidth) {
            if (centerX <= tvContentWidth - rightSpace) {
                // Both branches give parentMeasureWidth - tvContentWidth, since rightSpace is
                // parentMeasureWidth - centerX; this branch also clamps the result at 0.
                tvContentLeftMargin = Math.max(parentMeasureWidth - tvContentWidth, 0);
            } else {
                tvContentLeftMargin = centerX - (tvContentWidth - rightSpace);
            }
        }
        LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) contentText.getLayoutParams();
        contentParams.leftMargin = tvContentLeftMargin;
        contentText.setLayoutParams(contentParams);
    }

    private void alignArrowToChild() {
        try {
            // This relies on the child index matching the step index, and it returns quietly if
            // that child has not been laid out.
            View child = stepRecycler.getChildAt(currentStep);
            if (child == null) {
                return;
            }
            int childLeft = child.getLeft();
            int childRight = child.getRight(); //离parent右边距离
            int arrowWidth = arrowImage.getMeasuredWidth();
            int childWidth = childRight - childLeft;
            float halfChildWidth = (float) childWidth / 2;
            int centerX = (int) (childLeft + halfChildWidth);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) arrowImage.getLayoutParams();
            float halfArrowWidth = (float) arrowWidth / 2;
            // For a child spanning 200 to 400 and a 24-wide arrow, centerX is 300 and the left
            // margin is 288.
            int arrowLeftMargin = (int) (centerX - halfArrowWidth);
            layoutParams.leftMargin = arrowLeftMargin;
            arrowImage.setLayoutParams(layoutParams);
            //修正文字
            contentText.post(() -> adjustContentMargin(centerX));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null unless the view has a context, both strings are non-empty and the key occurs in
     * the title; only the first occurrence is coloured.
     */
    private CharSequence buildHighlightedText(int titleResId, int highlightKeyResId) {
        SpannableString spannableContent = null;
        String content = null, highlightKey = null;
        if (getContext() != null) {
            content = getContext().getResources().getString(titleResId);
            highlightKey = getContext().getResources().getString(highlightKeyResId);

        }
        if (!StringUtils.isEmpty(content) && !StringUtils.isEmpty(highlightKey)) {
            int start = content.indexOf(highlightKey);
            if (start != -1) {
                spannableContent = new SpannableString(content);
                ForegroundColorSpan foreground = new ForegroundColorSpan(getResources().getColor(R.color.pub_identify_ff4387ff));
                spannableContent.setSpan(foreground, start, start + highlightKey.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableContent;
    }

    public void setCurrentStep() {
        // Does nothing until loadSteps has created the list.
        if (steps == null) return;
        if (currentStep >= steps.size()) {
            arrowImage.setVisibility(INVISIBLE);
            contentText.setVisibility(INVISIBLE);
            return;
        }
        arrowImage.setVisibility(VISIBLE);
        contentText.setVisibility(VISIBLE);
        contentText.setText(steps.get(currentStep).getContent());
        // This is posted so the recycler has laid out its children before the arrow is aligned.
        stepRecycler.post(() -> {
            alignArrowToChild();
        });
    }

    public void setFinishStep(int index) {
        if (steps != null) {
            if (index < steps.size()) {
                steps.get(index).setFinish(true);//设置完成
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
        // The index advances even when it is out of range; finishing step 2 of 3 sets currentStep
        // to 3, which hides the arrow and caption.
        currentStep = index + 1;
        setCurrentStep();
    }

    public void loadSteps(boolean isGroundCollect) {
        if (steps == null) {
            steps = new ArrayList<>();
        }
        steps.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        int[] stepTitles;
        if (isGroundCollect) {
            // A true flag selects the three-entry arrays, and false selects the four-entry arrays.
            stepTitles = titleResIds;
        } else {
            stepTitles = groundTitleResIds;
        }
        //按标题创建StepData
        if (stepTitles != null) {
            setVisibility(View.VISIBLE);
            for (int i = 0; i < stepTitles.length; i++) {
                CharSequence content = null;
                if (isGroundCollect) {
                    content = buildHighlightedText(titleResIds[i], highlightResIds[i]);
                } else {
                    content = buildHighlightedText(groundTitleResIds[i], groundHighlightResIds[i]);
                }
                ContentBean stepData = new ContentBean(content);
                steps.add(stepData);
            }
            setData(steps);
        } else {
            setVisibility(View.INVISIBLE);
        }
        // Reloading restarts at the first step and shows its caption.
        currentStep = 0;
        setCurrentStep();
    }
}
