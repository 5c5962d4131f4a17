/*
 * Draws a step-by-step guide overlay over a parent layout. show adds the overlay and moves it to
 * step 1, and each later nextStep either removes it or lays it out again with that step's text.
 * The step counter drives three places at once: onLayout places the text block and records hit
 * rects, dispatchDraw clears see-through holes over the target views, and the touch methods let
 * events through only inside the recorded rects. Ground mode runs four steps and the other mode
 * runs five. The target views must be set before show, since layout and drawing read them
 * directly.
 */
package app.guide.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import app.R;

import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

public class GuideView2 extends FrameLayout {
    /**
     * Used only as the clearing brush in dispatchDraw; within each draw pass its xfermode is
     * switched to CLEAR and then back to null.
     */
    private final Paint paint;

    /**
     * 当前模式是否是落地模式 true-落地模式 false-非落地模式
     */
    private boolean groundMode;
    /**
     * 引导点击动作键所在的视图
     */
    private TextView nextButton;
    /**
     * 第二步引导步骤所在的视图
     */
    private View stepTwoView;
    /**
     * 第二步以外的引导步骤所在的视图，第三步开始此区域和操作区域绘制为透明。
     */
    private View otherStepView;
    /**
     * Shows the current step's text, or is hidden when the step has none.
     */
    private TextView contentText;
    /**
     * Holds the text and the next button; onLayout moves it vertically next to the current target
     * area.
     */
    private LinearLayout contentLayout;
    /**
     * 当前正处于第几步
     */
    private int step;
    /**
     * 当前引导步骤区域的Rect
     */
    private Rect stepTwoRect;
    /**
     * 提示操作位置区域的Rect
     */
    private Rect aimRect;
    /**
     * 引导操作区域视图，第三步需要设置此区域
     */
    private View aimView;
    /**
     * 点击下一步操作通过此 Rect 来判断点击位置是否在要点击的区域
     */
    private Rect nextButtonRect;
    /**
     * 要添加引导层的布局
     */
    private ViewGroup parentGroup;


    public GuideView2(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Must be set before step 3 is drawn, because dispatchDraw reads its visible rect from step 3
     * on; onLayout only skips refreshing aimRect while this is null.
     */
    public void setAimView(View aimView) {
        this.aimView = aimView;
    }

    public GuideView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors end here. The layout is inflated before listeners are attached
     * because initListeners reads nextButton.
     */
    public GuideView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        initView(context);
        initListeners();
    }


    private void initView(Context context) {
        // Inflating with this view as root adds the layout's views as children, so the lookups
        // below find them.
        View view = LayoutInflater.from(context).inflate(R.layout.pub_identify_4_view_guide, this);
        contentLayout = view.findViewById(R.id.ll_content);
        contentText = view.findViewById(R.id.tv_content);
        nextButton = view.findViewById(R.id.tv_next);
    }

    /**
     * 初始化监听
     */
    private void initListeners() {
        // Hands onNextClicked to QfqFunctionUtil.setClickEvent for the next button. That button is
        // visible only at steps 1 and 2, so later steps advance through outside calls to nextStep.
        QfqFunctionUtil.setClickEvent(nextButton, this::onNextClicked);
    }

    private void onNextClicked() {
        nextStep();
    }

    /**
     * Draws the children into an offscreen layer, erases the current target areas from that layer,
     * then merges the layer back, so the content under the overlay shows through the erased areas.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {

        //指定图层，后面的方法都作用于该图层，然后才会和原图层合并
        int layerId = canvas.saveLayer(0, 0, getWidth(), getHeight(), paint, Canvas.ALL_SAVE_FLAG);
        // Children are drawn into the layer first, so the CLEAR shapes below erase their pixels in
        // those areas before the merge.
        super.dispatchDraw(canvas);
        //覆盖模式，此模式下绘制出来颜色后面都会被设置为透明
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Step 1 erases nothing. Step 2 cuts out stepTwoView's rect with 26dp corners. Steps 3 and
        // up cut two plain rectangles, one for otherStepView and one for aimView.
        if (step == 2) {
            Rect rect = new Rect();
            stepTwoView.getGlobalVisibleRect(rect);
            canvas.drawRoundRect(new RectF(rect), SizeUtils.dp2px(26), SizeUtils.dp2px(26), paint);
        } else if (step != 1) {
            Rect rect = new Rect();
            otherStepView.getGlobalVisibleRect(rect);
            canvas.drawRect(rect, paint);
            // The same Rect is reused; it is overwritten with aimView's bounds after the first
            // rectangle is drawn.
            aimView.getGlobalVisibleRect(rect);
            canvas.drawRect(rect, paint);
        }
        //设置后面的绘制不复写
        paint.setXfermode(null);
        //将画布内容绘制到原有图层上面
        canvas.restoreToCount(layerId);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Decides whether children may receive a touch. Down, move and up events inside the next
     * button rect, stepTwoRect or aimRect are left to the normal handling; anything else is taken
     * by this view.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (nextButtonRect != null && ev.getX() >= nextButtonRect.left && ev.getX() <= nextButtonRect.right
                        && ev.getY() >= nextButtonRect.top && ev.getY() <= nextButtonRect.bottom) {
                    break;
                }
                if (stepTwoRect != null && ev.getX() >= stepTwoRect.left && ev.getX() <= stepTwoRect.right
                        && ev.getY() >= stepTwoRect.top && ev.getY() <= stepTwoRect.bottom) {
                    break;
                }
                if (aimRect != null && ev.getX() >= aimRect.left && ev.getX() <= aimRect.right
                        && ev.getY() >= aimRect.top && ev.getY() <= aimRect.bottom) {
                    break;
                }
                // Outside all three rects the event is intercepted, so no child gets it and it
                // goes to onTouchEvent here.
                return true;
            // Any other action, such as cancel or an extra pointer, is always intercepted.
            default:
                return true;
        }
        // Inside a rect FrameLayout decides, and by default it does not intercept, so the touch
        // reaches the next button or the other children.
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Positions the text block and records the rects that the touch methods test, based on the
     * current step.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Rect rect = new Rect();
        if (step == 2) {
            stepTwoView.getGlobalVisibleRect(rect);
            // Example: if stepTwoView's visible bottom is 800, the block's top becomes 900 and its
            // bottom becomes 900 plus its measured height.
            contentLayout.setTop(rect.bottom + 100);
            contentLayout.setBottom(contentLayout.getTop() + contentLayout.getMeasuredHeight());
        } else {
            otherStepView.getGlobalVisibleRect(rect);
            // At every step except 2 the block sits 100 pixels above otherStepView, keeping its
            // measured height.
            contentLayout.setBottom(rect.top - 100);
            contentLayout.setTop(contentLayout.getBottom() - contentLayout.getMeasuredHeight());
        }

        // From step 2 on, stepTwoRect takes the rect just read: stepTwoView's at step 2 and
        // otherStepView's afterwards. Touches in the highlighted area therefore pass through,
        // while at step 1 stepTwoRect stays null.
        if (step != 1) {
            stepTwoRect = rect;
        }
        // The aim rect exists only from step 3, matching the second hole that dispatchDraw cuts.
        if (step > 2) {
            if (aimRect == null) {
                aimRect = new Rect();
            }
            if (aimView != null) {
                aimView.getGlobalVisibleRect(aimRect);
            }
        }
        if (nextButtonRect == null) {
            nextButtonRect = new Rect();
        }
        // Refreshed on every layout so the button's hit area follows the moved text block.
        nextButton.getGlobalVisibleRect(nextButtonRect);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Down and up events outside the three rects are consumed here, so the views behind the
     * overlay never see them. Moves and all other actions are always consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (nextButtonRect != null && event.getX() >= nextButtonRect.left && event.getX() <= nextButtonRect.right
                        && event.getY() >= nextButtonRect.top && event.getY() <= nextButtonRect.bottom) {
                    break;
                }
                if (stepTwoRect != null && event.getX() >= stepTwoRect.left && event.getX() <= stepTwoRect.right
                        && event.getY() >= stepTwoRect.top && event.getY() <= stepTwoRect.bottom) {
                    break;
                }
                if (aimRect != null && event.getX() >= aimRect.left && event.getX() <= aimRect.right
                        && event.getY() >= aimRect.top && event.getY() <= aimRect.bottom) {
                    break;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (nextButtonRect != null && event.getX() >= nextButtonRect.left && event.getX() <= nextButtonRect.right
                        && event.getY() >= nextButtonRect.top && event.getY() <= nextButtonRect.bottom) {
                    break;
                }

                if (stepTwoRect != null && event.getX() >= stepTwoRect.left && event.getX() <= stepTwoRect.right
                        && event.getY() >= stepTwoRect.top && event.getY() <= stepTwoRect.bottom) {
                    break;
                }
                if (aimRect != null && event.getX() >= aimRect.left && event.getX() <= aimRect.right
                        && event.getY() >= aimRect.top && event.getY() <= aimRect.bottom) {
                    break;
                }
                return true;
            default:
                return true;
        }
        // Inside a rect the event falls to super.onTouchEvent, which declines it on a
        // non-clickable view, so the touch can reach the views beneath the overlay.
        return super.onTouchEvent(event);
    }

    /**
     * 设置当前是否是落地模式
     *
     * @param groundMode true-落地模式 false-非落地模式
     */
    public void setGroundMode(boolean groundMode) {
        // Decides both the number of steps in nextStep and the text of steps 3 to 5, so it should
        // be set before show.
        this.groundMode = groundMode;
    }

    /**
     * 设置对应步骤的引导信息
     */
    public void setGuideContent() {
        // Only steps 1 and 2 set buttonInfo, so the next button is hidden from step 3 on. A step
        // that leaves content null, such as step 5 in ground mode, also hides the text.
        String content = null;
        SpannableString contentSpa = null;
        String buttonInfo = null;
        switch (step) {
            case 1:
                content = getContext().getResources().getString(R.string.pub_identify_operation_guide_one);
                contentSpa = new SpannableString(content);
                int blueColor = getContext().getResources().getColor(R.color.pub_identify_ffef2626);
                int indexOf = content.indexOf("胸前");
                if (indexOf != -1) {
                    // The span length equals the keyword length. For example, a keyword found at
                    // index 5 colours characters 5 and 6.
                    contentSpa.setSpan(new ForegroundColorSpan(blueColor), indexOf, indexOf + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                buttonInfo = getContext().getResources().getString(R.string.pub_identify_next_step);
                break;
            case 2:
                content = getContext().getResources().getString(R.string.pub_identify_operation_guide_two);
                contentSpa = new SpannableString(content);
                int blueColor1 = getContext().getResources().getColor(R.color.pub_identify_ffef2626);
                int indexOf1 = content.indexOf("物体状态");
                if (indexOf1 != -1) {
                    // This keyword is four characters long, so the span ends at index plus 4.
                    contentSpa.setSpan(new ForegroundColorSpan(blueColor1), indexOf1, indexOf1 + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                buttonInfo = getContext().getResources().getString(R.string.pub_identify_next_step);
                break;
            case 3:
                if (groundMode) {
                    // The step 3 and step 4 texts pass through Base64Utils.decodeStr before use,
                    // unlike the texts of steps 1 and 2.
                    content = Base64Utils.decodeStr(getContext().getResources().getString(R.string.pub_identify_operation_guide_three));
                } else {
                    content = Base64Utils.decodeStr(getContext().getResources().getString(R.string.pub_identify_operation_guide_three_not_fall_the_ground));
                }
                contentSpa = new SpannableString(content);
                int blueColor2 = getContext().getResources().getColor(R.color.pub_identify_ffef2626);
                if (groundMode) {
                    int indexOfStepThree = content.indexOf("底部");
                    if (indexOfStepThree != -1) {
                        contentSpa.setSpan(new ForegroundColorSpan(blueColor2), indexOfStepThree, indexOfStepThree + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    int indexOfStepThree1 = content.indexOf("底部正下方地面");
                    if (indexOfStepThree1 != -1) {
                        // The highlighted phrase here is seven characters long, hence the offset
                        // of 7.
                        contentSpa.setSpan(new ForegroundColorSpan(blueColor2), indexOfStepThree1, indexOfStepThree1 + 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
                break;
            case 4:
                if (groundMode) {
                    // The final step of each mode uses the same template filled with a step-number
                    // string: step 4 in ground mode and step 5 otherwise.
                    content = String.format(Base64Utils.decodeStr(getContext().getResources().getString(R.string.pub_identify_operation_guide_last)),
                            getContext().getResources().getString(R.string.pub_identify_four));
                } else {
                    content = Base64Utils.decodeStr(getContext().getResources().getString(R.string.pub_identify_operation_guide_four));
                }
                contentSpa = new SpannableString(content);
                int blueColor4 = getContext().getResources().getColor(R.color.pub_identify_ffef2626);
                if (groundMode) {
                    int indexOfStepFour2 = content.indexOf("顶部");
                    if (indexOfStepFour2 != -1) {
                        contentSpa.setSpan(new ForegroundColorSpan(blueColor4), indexOfStepFour2, indexOfStepFour2 + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    int indexOfStepFour3 = content.indexOf("底部");
                    if (indexOfStepFour3 != -1) {
                        contentSpa.setSpan(new ForegroundColorSpan(blueColor4), indexOfStepFour3, indexOfStepFour3 + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
                break;
            case 5:
                if (!groundMode) {
                    content = String.format(Base64Utils.decodeStr(getContext().getResources().getString(R.string.pub_identify_operation_guide_last)),
                            getContext().getResources().getString(R.string.pub_identify_five));
                    contentSpa = new SpannableString(content);
                    int orangeColor = getContext().getResources().getColor(R.color.pub_identify_ffef2626);
                    int indexOfStepFive = content.indexOf("顶部");
                    if (indexOfStepFive != -1) {
                        contentSpa.setSpan(new ForegroundColorSpan(orangeColor), indexOfStepFive, indexOfStepFive + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
                break;
        }
        // StringUtils.isEmpty treats both null and an empty string as empty, so steps without a
        // button label hide the button.
        if (StringUtils.isEmpty(buttonInfo)) {
            if (nextButton != null) {
                nextButton.setVisibility(GONE);
            }
        } else {
            if (nextButton != null) {
                nextButton.setText(buttonInfo);
                nextButton.setVisibility(VISIBLE);
            }
        }

        if (StringUtils.isEmpty(content)) {
            if (contentText != null) {
                contentText.setVisibility(GONE);
            }
        } else {
            if (contentText != null) {
                // contentSpa is set in every branch that sets content, so the styled text is used
                // whenever there is text.
                if (contentSpa != null) {
                    contentText.setText(contentSpa);
                } else {
                    contentText.setText(content);
                }
                contentText.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * 设置第二步以外的引导步骤操作区域所在的视图
     */
    public void setOtherStepView(View stepOneView) {
        // Read by onLayout at every step except 2 and by dispatchDraw from step 3 on, so it must
        // be set before show.
        this.otherStepView = stepOneView;
    }

    /**
     * 设置第二步操作区域所在的视图
     */
    public void setStepTwoView(View stepTwoView) {
        // Read at step 2 by both onLayout and dispatchDraw, so it must be set before that step is
        // reached.
        this.stepTwoView = stepTwoView;
    }

    /**
     * 下一步
     */
    public void nextStep() {
        // show calls this first, moving step from 0 to 1. In ground mode the call that reaches 5
        // dismisses the overlay, so steps 1 to 4 are shown. Otherwise the call that reaches 6
        // dismisses it, so steps 1 to 5 are shown.
        step++;
        if (groundMode) {
            if (step > 4) {
                //引导完成 消失
                dismiss();
                return;
            }
        } else {
            if (step > 5) {
                //引导完成 消失
                dismiss();
                return;
            }
        }
        // The new layout moves the text block and refreshes the hit rects for the new step before
        // its text is set.
        requestLayout();
        setGuideContent();
    }

    /**
     * 移除引导覆盖层
     */
    public void dismiss() {
        // Does nothing unless show has stored a parent.
        if (parentGroup != null) {
            try {
                if (otherStepView != null) {
                    // The two target views lose their backgrounds when the guide ends. Any
                    // exception from this or from the removal is only printed.
                    otherStepView.setBackground(null);
                }
                if (aimView != null) {
                    aimView.setBackground(null);
                }
                parentGroup.removeView(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 开始显示引导覆盖层
     */
    public void show(ViewGroup parent) {
        // A null parent is ignored, and the overlay is not added.
        if (parent == null) {
            return;
        }
        this.parentGroup = parent;
        // The tag is set before the lookup. findViewWithTag searches the parent and its
        // descendants, so finding a GuideView2 means an overlay is already inside, and no second
        // one is added.
        setTag("guideView");
        //GuideView之前已经被添加了
        if (parent.findViewWithTag("guideView") instanceof GuideView2) {
            return;
        }
        parent.addView(this);
        // Adding is followed by the first nextStep, which shows step 1 right away.
        nextStep();
    }


}
