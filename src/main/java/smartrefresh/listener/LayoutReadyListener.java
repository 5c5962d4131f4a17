package smartrefresh.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 监视布局ready的回调接口
 *
 */
public interface LayoutReadyListener {
    // 通知布局已经准备就绪
    void onLayoutReady(@NonNull RefreshLayout layout);

}
