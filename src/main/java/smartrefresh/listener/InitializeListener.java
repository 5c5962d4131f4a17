package smartrefresh.listener;

import androidx.annotation.NonNull;

import smartrefresh.api.AdHolder;

/**
 * 初始化监听器
 */
public interface InitializeListener {
    // 布局初始化时调用
    void onInitialized(@NonNull AdHolder layout);
}
