/*
 * Adapts the layout's load-more callback to a readiness callback: the default onLoadMore passes
 * the same layout to onLayoutReady, so implementers supply only onLayoutReady.
 */
package smartrefresh.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * 监视布局ready的回调接口
 *
 */
public interface LayoutReadyListener extends OnLoadMoreListener {
    // 通知布局已经准备就绪
    void onLayoutReady(@NonNull RefreshLayout layout);

    // The layout's pull to load more
    @Override
    default void onLoadMore(@NonNull RefreshLayout layout) {
        onLayoutReady(layout);
    }

}
