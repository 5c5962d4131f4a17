package smartrefresh.listener;

import android.content.Context;

import androidx.annotation.NonNull;

import smartrefresh.api.AdHolder;

/**
 * Called with a context and the SmartRefresh layout.
 *
 */
public interface ContentView {
    /**
     * Receives the context and the AdHolder of the layout.
     */
    void attachContent(@NonNull Context context, @NonNull AdHolder adHolder);

}
