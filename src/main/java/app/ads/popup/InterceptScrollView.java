/*
 * A horizontal scroller that takes every touch gesture for itself unless the public
 * disallowIntercept flag is set, and whose resting offset comes from XML.
 */
package app.ads.popup;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import app.ads.sdk.R;

/**
 * 横向滚动视图：拦截触摸事件并阻止父视图拦截，布局后滚动到 origin_x 指定的位置
 */
public class InterceptScrollView extends HorizontalScrollView {
    private int originX;
    public boolean disallowIntercept;

    public InterceptScrollView(Context context) {
        super(context);
        originX = 0;
    }

    public InterceptScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        originX = 0;
        TypedArray typedArray = getContext()
                .obtainStyledAttributes(attrs, R.styleable.QfqHorizontalScrollView);
        // Only this constructor reads origin_x; the other two always start at offset 0.
        float x = typedArray.getDimension(R.styleable.QfqHorizontalScrollView_origin_x, 0);
        originX = (int) x;
        typedArray.recycle();
    }

    public InterceptScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        originX = 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (disallowIntercept) {
            return false;
        }

        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        // Returning true for each event keeps all touches away from child views and routes them to
        // this view's own scrolling.
        return true;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs after every layout pass, so any user scroll is reset to originX whenever the view
        // is laid out again.
        scrollTo(originX, 0);
    }
}
