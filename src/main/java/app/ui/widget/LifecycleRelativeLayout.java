/*
 * Gives a RelativeLayout the same attach-state tracking as LifecycleFrameLayout: window attach and
 * detach and a LifecycleBinder both report through setAttachedState, which forwards only changes
 * to onAttachStateChanged. The flag is private, so only these paths change it.
 */
package app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import app.common.AdHolder;
import app.common.TextViewProvider;
import app.lifecycle.bind.LifecycleBinder;

public class LifecycleRelativeLayout extends RelativeLayout implements AdHolder, TextViewProvider {

    public LifecycleRelativeLayout(Context context) {
        this(context, null);
        defaultCode();
    }

    public LifecycleRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LifecycleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        defaultCode();
    }

    public LifecycleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        defaultCode();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Auto-binding needs the context itself to be a FragmentActivity; otherwise
        // attachLifecycle must be called.
        if (getContext() instanceof FragmentActivity) {
            defaultCode();
            attachLifecycle((FragmentActivity) getContext());
        }
    }

    public void attachLifecycle(LifecycleOwner owner) {
        defaultCode();

        // Replacing the binder detaches the old one, so an earlier owner stops reporting.
        if (lifecycleAdapter != null) {
            lifecycleAdapter.detach();
        }
        lifecycleAdapter = new LifecycleBinder(owner, this::setAttachedState);
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleAdapter == null ? null : lifecycleAdapter.getOwner();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        defaultCode();
        setAttachedState(true);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        defaultCode();
        // State goes false before the binder is released; a later window attach sets true again,
        // but lifecycle binding stays gone until attachLifecycle is called.
        setAttachedState(false);
        if (lifecycleAdapter != null) {
            lifecycleAdapter.detach();
        }
        lifecycleAdapter = null;
    }

    private void setAttachedState(boolean attached) {
        // A second true from either source, such as after onAttachedToWindow already set true,
        // triggers no further onAttachStateChanged.
        if (attached == currentAttachedState) {
            return;
        }
        defaultCode();
        currentAttachedState = attached;
        onAttachStateChanged(attached);
    }

    @Override
    public <T extends View> T findView(int id) {
        return findViewById(id);
    }

    /**
     * Returns a fixed value; callers discard it.
     */
    public static int defaultCode() {
        return -980613828;
    }

    private boolean currentAttachedState;

    private LifecycleBinder lifecycleAdapter;
}
