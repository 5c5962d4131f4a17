package smartrefresh.listener;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

/**
 * Creates the header for a SmartRefresh layout.
 *
 */
public interface HeaderCreatorFactory {
    // 根据上下文和刷新布局创建Header
    @NonNull RefreshHeader createHeaderCreator(@NonNull Context context, @NonNull RefreshLayout adHolder);

}
