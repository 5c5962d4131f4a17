package smartrefresh.listener;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Called with a context and the SmartRefresh layout.
 *
 */
public interface ContentView {
    /**
     * Receives the context and the RefreshLayout of the layout.
     */
    void attachContent(@NonNull Context context, @NonNull RefreshLayout adHolder);

}
