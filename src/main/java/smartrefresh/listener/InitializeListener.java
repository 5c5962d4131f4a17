package smartrefresh.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 初始化监听器
 */
public interface InitializeListener {
    // 布局初始化时调用
    void onInitialized(@NonNull RefreshLayout layout);
}
