package smartrefresh.listener;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshContent;

/**
 * Creates an RefreshContent for a SmartRefresh layout.
 *
 */
public interface HeaderCreator {
    /**
     * Must return a non-null RefreshContent for this context and RefreshLayout.
     */
    @NonNull RefreshContent createHeader(@NonNull Context context, @NonNull RefreshLayout adHolder);
}
