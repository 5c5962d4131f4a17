/*
 * Declares two checks on a content view, one for scrolling up and one for scrolling down.
 */
package smartrefresh.listener;

import android.view.View;

/**
 * 滚动检查接口
 * 检查视图是否可以向上或向下滚动
 */
public interface ScrollChecker {
    boolean canScrollUp(View content);

    boolean canScrollDown(View content);
}
