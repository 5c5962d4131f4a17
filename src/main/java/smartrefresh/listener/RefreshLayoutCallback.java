package smartrefresh.listener;

import com.scwang.smart.refresh.layout.api.RefreshContent;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

/**
 * RefreshLayout回调接口
 * 定义刷新布局组件的回调方法
 */
public interface RefreshLayoutCallback extends RefreshCallbacks, RefreshStateListener {
    // 当刷新布局添加Header时调用
    void onHeaderAdded(RefreshHeader header, boolean isRefreshing);

    // 当Header移动时调用
    void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, 
                       int headerHeight, int extendHeight);

    // 当内容移动时调用
    void onContentMoving(RefreshContent content, boolean isDragging, float percent, int offset, 
                        int headerHeight, int extendHeight);

    // 当Header释放时调用
    void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight);

    // 当内容释放时调用
    void onContentReleased(RefreshContent content, int headerHeight, int extendHeight);

    // 当Header开始动画时调用
    void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight);

    // 当内容开始动画时调用
    void onContentStartAnimator(RefreshContent content, int headerHeight, int extendHeight);

    // 当内容完成时调用
    void onContentFinish(RefreshContent content, boolean isSuccess);
}
