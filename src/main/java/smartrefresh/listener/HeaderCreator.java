package smartrefresh.listener;

import android.content.Context;

import androidx.annotation.NonNull;

import smartrefresh.api.AdHolder;
import smartrefresh.api.ApiCallback;

/**
 * Creates an ApiCallback for a SmartRefresh layout.
 *
 */
public interface HeaderCreator {
    /**
     * Must return a non-null ApiCallback for this context and AdHolder.
     */
    @NonNull ApiCallback createHeader(@NonNull Context context, @NonNull AdHolder adHolder);
}
