package smartrefresh.listener;

/**
 * 刷新回调接口定义
 * 组合初始化与布局就绪两个回调
 */
public interface RefreshCallbacks extends InitializeListener, LayoutReadyListener {
}
