/*
 * Adapts the layout's pull-to-refresh callback to an initialization callback: the default
 * onRefresh passes the same layout to onInitialized, so implementers supply only onInitialized.
 */
package smartrefresh.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 初始化监听器
 */
public interface InitializeListener extends OnRefreshListener {
    // 布局初始化时调用
    void onInitialized(@NonNull RefreshLayout layout);

    // The layout's pull to refresh
    @Override
    default void onRefresh(@NonNull RefreshLayout layout) {
        onInitialized(layout);
    }
}
