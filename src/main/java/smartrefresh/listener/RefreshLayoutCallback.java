package smartrefresh.listener;

import smartrefresh.api.ApiCallback;
import smartrefresh.api.CounterStore;

/**
 * RefreshLayout回调接口
 * 定义刷新布局组件的回调方法
 */
public interface RefreshLayoutCallback extends RefreshCallbacks, RefreshStateListener {
    // 当刷新布局添加Header时调用
    void onHeaderAdded(CounterStore header, boolean isRefreshing);

    // 当Header移动时调用
    void onHeaderMoving(CounterStore header, boolean isDragging, float percent, int offset, 
                       int headerHeight, int extendHeight);

    // 当内容移动时调用
    void onContentMoving(ApiCallback content, boolean isDragging, float percent, int offset, 
                        int headerHeight, int extendHeight);

    // 当Header释放时调用
    void onHeaderReleased(CounterStore header, int headerHeight, int extendHeight);

    // 当内容释放时调用
    void onContentReleased(ApiCallback content, int headerHeight, int extendHeight);

    // 当Header开始动画时调用
    void onHeaderStartAnimator(CounterStore header, int headerHeight, int extendHeight);

    // 当内容开始动画时调用
    void onContentStartAnimator(ApiCallback content, int headerHeight, int extendHeight);

    // 当内容完成时调用
    void onContentFinish(ApiCallback content, boolean isSuccess);
}
