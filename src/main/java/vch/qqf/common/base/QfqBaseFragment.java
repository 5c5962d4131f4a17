/*
 * Base fragment that calls onFragmentVisible whenever the page becomes visible. That happens when
 * it resumes while not hidden, or when it is un-hidden while resumed. The flag passed in tells
 * subclasses whether this is the first time.
 */
package vch.qqf.common.base;

import androidx.fragment.app.Fragment;

/**
 * 模块页面的基类：页面对用户可见时回调 onFragmentVisible，首次可见时参数为 true
 */
public abstract class QfqBaseFragment extends Fragment {
    /**
     * Stays true after the first dispatch, so only that first call passes true.
     */
    private boolean visibleOnce;

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment still receives onResume, and that must not count as visible.
        if (!isHidden()) {
            dispatchVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing it while paused does not dispatch here; the later onResume will.
        if (!hidden && isResumed()) {
            dispatchVisible();
        }
    }

    private void dispatchVisible() {
        boolean first = !visibleOnce;
        visibleOnce = true;
        onFragmentVisible(first);
    }

    public void onFragmentVisible(boolean firstResume) {
    }
}
