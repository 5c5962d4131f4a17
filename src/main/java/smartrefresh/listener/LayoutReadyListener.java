package smartrefresh.listener;

import androidx.annotation.NonNull;

import smartrefresh.api.AdHolder;

/**
 * 监视布局ready的回调接口
 *
 */
public interface LayoutReadyListener {
    // 通知布局已经准备就绪
    void onLayoutReady(@NonNull AdHolder layout);

}
