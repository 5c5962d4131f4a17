package testidentify;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's media collections (the album): Robolectric's media provider refuses the "image/*" type that
 * the real one takes for a picture saved to the album, so the saving tests put this one under the media authority.
 */
public class Downloads extends ContentProvider {

    static final List<File> saved = new ArrayList<>();

    static void install() {
        saved.clear();
        Robolectric.setupContentProvider(Downloads.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (File file : saved) {
            if (args != null && args.length == 2 && file.getName().equals(args[1])) {
                cursor.addRow(new Object[]{saved.indexOf(file), args[0], args[1], "file/*"});
            }
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        File dir = new File(getContext().getExternalFilesDir(null), values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        dir.mkdirs();
        saved.add(new File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)));
        return Uri.withAppendedPath(uri, String.valueOf(saved.size() - 1));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) {
        try {
            return ParcelFileDescriptor.open(saved.get(Integer.parseInt(uri.getLastPathSegment())),
                    ParcelFileDescriptor.parseMode(mode));
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return "file/*";
    }
}
