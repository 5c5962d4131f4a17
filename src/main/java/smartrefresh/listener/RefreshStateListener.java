package smartrefresh.listener;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 刷新状态监听接口
 * 定义刷新组件状态变化时的回调方法
 */
public interface RefreshStateListener {
    // 当刷新状态由oldState变为newState时调用
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStateChanged(@NonNull RefreshLayout layout, 
                       @NonNull RefreshState oldState, 
                       @NonNull RefreshState newState);
}
