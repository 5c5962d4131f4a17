package smartrefresh.listener;

/**
 * 状态切换监听器
 * 以两个布尔值回调状态的变化
 */
public interface StateToggleListener {
    // 状态切换时调用
    void onStateToggled(boolean state, boolean fromInit);
}
