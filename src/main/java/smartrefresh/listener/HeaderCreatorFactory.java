package smartrefresh.listener;

import android.content.Context;

import androidx.annotation.NonNull;

import smartrefresh.api.AdHolder;
import smartrefresh.api.CounterStore;

/**
 * Creates the header for a SmartRefresh layout.
 *
 */
public interface HeaderCreatorFactory {
    // 根据上下文和刷新布局创建Header
    @NonNull CounterStore createHeaderCreator(@NonNull Context context, @NonNull AdHolder adHolder);

}
