/*
 * LinearLayout that reports an attached state to onAttachState from two sources: window attach and
 * detach callbacks, and the visible callback of a LifecycleBinder tied to a LifecycleOwner. When
 * it is inflated with a FragmentActivity as its context it binds to that activity, and
 * attachLifecycle can rebind it to another owner. Detaching from the window reports false and
 * drops the binder, so a later attach has no lifecycle binding until attachLifecycle is called
 * again.
 */
package app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import app.common.AttachStateAware;
import app.common.TextViewProvider;
import app.lifecycle.bind.LifecycleBinder;

/**
 * 绑定生命周期的 LinearLayout
 */
public class LifecycleLinearLayout extends LinearLayout implements TextViewProvider, AttachStateAware {

    /**
     * Fires onAttachState only when the state flips, so window and lifecycle signals that agree
     * produce a single call.
     */
    private void setAttached(boolean attached) {
        if (attached == this.attached) return;

        this.attached = attached;
        onAttachState(attached);
    }

    private boolean attached;

    private LifecycleBinder lifecycleBinder;

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleBinder == null ? null : lifecycleBinder.getOwner();
    }

    public LifecycleLinearLayout(Context context) {
        this(context, null);
    }

    public LifecycleLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LifecycleLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    public LifecycleLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setAttached(true);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setAttached(false);

        // Detached before the field is cleared so the old binder stops calling setAttached.
        if (lifecycleBinder != null) {
            lifecycleBinder.detach();
        }

        lifecycleBinder = null;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        Context context = getContext();

        // Only a context that is itself a FragmentActivity binds here; any other context leaves
        // lifecycleBinder null.
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            attachLifecycle(activity);
        }
    }

    public void attachLifecycle(LifecycleOwner lifecycleOwner) {
        // Any previous binder is detached first, so only one owner drives setAttached at a time.
        if (lifecycleBinder != null) {
            lifecycleBinder.detach();
        }
        lifecycleBinder = new LifecycleBinder(lifecycleOwner, visible -> {
            setAttached(visible);
        });
    }

    @Override
    public <T extends View> T findView(int id) {
        return findViewById(id);
    }
}
