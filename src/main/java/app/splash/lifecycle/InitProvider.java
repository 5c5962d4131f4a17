/*
 * A `ContentProvider` whose only work is in `onCreate`, which Android calls at process start
 * before `Application.onCreate`. It initialises `SdkBootstrap`, then `AppLifecycleOwner`, on the
 * main thread, which gives the lifecycle owner's `Handler` a looper. Every data method is a stub
 * that returns 0 or null.
 */
package app.splash.lifecycle;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util6.SdkBootstrap;

public class InitProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        // `SdkBootstrap` is initialised before the lifecycle owner.
        SdkBootstrap.init((android.app.Application) getContext().getApplicationContext());
        AppLifecycleOwner.init(getContext());
        // Returning true reports that the provider loaded successfully.
        return true;
    }

    @Override
    public int delete(@NonNull Uri uri, String selection,
            String[] selectionArgs) {
        // The CRUD methods ignore their arguments; nothing is stored, so queries and updates
        // affect no data.
        return 0;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        return null;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {
        return 0;
    }
}
