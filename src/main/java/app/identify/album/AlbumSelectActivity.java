/*
 * Lists device images from MediaStore in a three-column grid, newest first, lets the user tick
 * images up to a limit, and hands the ticked items back to the caller. The intent built by start
 * carries the limit, a single-pick flag and earlier picked paths. initViews reads these, binds
 * views and listeners, then init sets up the grid and starts the loader. onLoadFinished builds
 * albums and pre-ticks items whose path matches an earlier pick. Clicks toggle items in
 * selectedAlbums, which fixes their position numbers and is what onConfirm returns under result
 * code 9001.
 */
package app.identify.album;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.util5.ToastHelper;

import app.base.dialog.BaseActivity;
import app.ui.model.convert.FileItem;
import app.pub.identify.R;
import app.ui.decoration.GridSpacingDecoration;
import app.ocr.adapter.AlbumAdapter;

import vch.qqf.common.utils.QfqFunctionUtil;

public class AlbumSelectActivity extends BaseActivity {

    private static final String TAG = AlbumSelectActivity.class.getSimpleName();

    private TextView importView, numberView;
    private RelativeLayout bottomLayout;
    private RecyclerView recyclerView;

    private AlbumAdapter adapter;
    private List<FileItem> albums;

    private LoaderManager loaderManager;
    private List<String> selectedPaths;

    /**
     * Upper bound on selectedAlbums.size(). initViews raises it by the number of earlier picks, so
     * a limit of 10 with 3 earlier paths shows the counter as 3/13.
     */
    private int maxSelectCount = 10;

    /**
     * initViews overwrites this from the isSingle extra, whose default there is false, so this
     * initial value only holds if getIntent() returns null.
     */
    private boolean isSingle = true;

    /**
     * Ticked items in the order they were ticked. Each item's index plus one becomes its position
     * number, and this list is what onConfirm returns.
     */
    private List<FileItem> selectedAlbums = new ArrayList<>();

    /**
     * One id shared by initLoader, the check in onCreateLoader and destroyLoader, so they all
     * address the same loader.
     */
    private static final int LOADER_ID_ALBUM = 12;

    private ImageView backView;

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_activity_select_album;
    }

    @Override
    public int getStatusBarColor() {
        return getResources().getColor(R.color.pub_identify_ffffffff);
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {

        if (getIntent() != null) {
            maxSelectCount = getIntent().getIntExtra("maxSelectCount", maxSelectCount);
            isSingle = getIntent().getBooleanExtra("isSingle", false);
            // Unchecked cast of the list that start stores under picPath. A missing extra gives
            // null, which the rest of the code treats as no earlier picks.
            selectedPaths = (List<String>) getIntent().getSerializableExtra("picPath");

            if (selectedPaths != null) {
                maxSelectCount += selectedPaths.size();
            }
        }

        bindViews();
        initListeners();

        init();
    }

    private void init() {

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AlbumAdapter();
        adapter.setOnAlbumClickListener(this::onItemClick);

        recyclerView.setAdapter(adapter);

        recyclerView.addItemDecoration(new GridSpacingDecoration(SizeUtils.dp2px(5f),
                layoutManager.getSpanCount(), false));

        albums = new ArrayList<>();
        // Earlier picks already count toward the shown total before the loader has filled the
        // grid.
        numberView.setText(selectedPaths == null ? "0/" + maxSelectCount : selectedPaths.size() + "/" + maxSelectCount);

        loadAlbums();
    }


    private void loadAlbums() {

        loaderManager = LoaderManager.getInstance(this);
        // LoaderManager runs the query in the background and delivers the cursor to onLoadFinished
        // on the main thread.
        loaderManager.initLoader(LOADER_ID_ALBUM, null, new LoaderManager.LoaderCallbacks<Cursor>() {
            @NonNull
            @Override
            public @NotNull Loader<Cursor> onCreateLoader(int id, @Nullable @org.jetbrains.annotations.Nullable Bundle args) {

                if (id == LOADER_ID_ALBUM) {
                    // Only the file path, date added and display name are queried, sorted by
                    // DATE_ADDED descending so the newest images come first.
                    return new CursorLoader(AlbumSelectActivity.this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            new String[]{
                                    MediaStore.Images.Media.DATA,
                                    MediaStore.Images.Media.DATE_ADDED,
                                    MediaStore.Images.Media.DISPLAY_NAME
                            },
                            null, null,
                            MediaStore.Images.Media.DATE_ADDED + " desc");
                }

                return null;
            }

            @Override
            @SuppressLint("Range")
            public void onLoadFinished(@NonNull @NotNull Loader<Cursor> loader, Cursor data) {
                if (data != null) {

                    // Each cursor row becomes one FileItem, and albums keeps the cursor order.
                    while (data.moveToNext()) {

                        String[] columnNames = data.getColumnNames();
                        for (String columnName : columnNames) {
                            data.getString(data.getColumnIndex(columnName));
                        }

                        String path = data.getString(data.getColumnIndex(MediaStore.Images.Media.DATA));

                        FileItem fileItem = new FileItem(path);

                        // A match gives the item the position i + 1, its index in the caller's
                        // list. refreshPositions later renumbers by order in selectedAlbums
                        // instead.
                        if (selectedPaths != null) {
                            for (int i = 0; i < selectedPaths.size(); i++) {
                                String selectedPath = selectedPaths.get(i);
                                if (!StringUtils.isEmpty(path) && !StringUtils.isEmpty(selectedPath)
                                        && path.equals(selectedPath)) {
                                    fileItem.setCheck(true);
                                    fileItem.setPosition(i + 1);

                                    selectedAlbums.add(fileItem);
                                }
                            }
                        }

                        albums.add(fileItem);
                    }

                    // After one pass the cursor is closed and the loader destroyed, so later
                    // MediaStore changes do not call onLoadFinished again and append the same rows
                    // to albums a second time.
                    adapter.setAlbums(albums);
                    data.close();

                    if (loaderManager != null) {
                        loaderManager.destroyLoader(LOADER_ID_ALBUM);
                    }
                }
            }

            @Override
            public void onLoaderReset(@NonNull @NotNull Loader<Cursor> loader) {

            }
        });
    }

    /**
     * Renumbers each selected item from 1 by its place in selectedAlbums. Unticking the second of
     * three items turns the old 3 into 2. It then redraws the whole grid.
     */
    private void refreshPositions() {
        for (int i = 0; i < selectedAlbums.size(); i++) {
            FileItem fileItem = selectedAlbums.get(i);
            fileItem.setPosition(i + 1);
        }

        adapter.notifyDataSetChanged();
    }

    private void bindViews() {

        backView = (ImageView) findViewById(R.id.iv_back);
        recyclerView = (RecyclerView) findViewById(R.id.rv_album);
        numberView = (TextView) findViewById(R.id.tv_number);
        importView = (TextView) findViewById(R.id.tv_import);
        bottomLayout = (RelativeLayout) findViewById(R.id.rl_bottom);

    }

    private void onBackClick() {
        finish();
    }

    /**
     * positon is read as an index into albums, so it relies on the adapter showing items in the
     * same order as albums.
     */
    private void onItemClick(int positon) {

        FileItem album = albums.get(positon);

        if (album.isCheck()) {
            album.setCheck(false);

            selectedAlbums.remove(album);
        } else {

            // In single mode a new pick replaces any earlier one.
            if (isSingle) {
                for (FileItem item : selectedAlbums) {
                    item.setCheck(false);
                }
                selectedAlbums.clear();
            }

            // This check runs after the single-mode clear, so single mode hits the limit only when
            // maxSelectCount is zero or less.
            if (selectedAlbums.size() >= maxSelectCount) {

                ToastHelper.showToast(String.format(getResources().getString(R.string.pub_identify_select_max_tip),
                        maxSelectCount));

                // Returning here leaves the tick, the counter and the positions unchanged.
                return;
            }

            album.setCheck(true);
            selectedAlbums.add(album);
        }

        numberView.setText(selectedAlbums.size() + "/" + maxSelectCount);
        refreshPositions();
    }

    /**
     * Starts the picker with request code 9000 and ignores a null activity. The cast to
     * Serializable throws if selectPaths is a list type that does not implement it.
     */
    public static void start(Activity activity, int maxSelectCount,
                             boolean isSingle, List<String> selectPaths) {

        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, AlbumSelectActivity.class);
        intent.putExtra("maxSelectCount", maxSelectCount);
        intent.putExtra("isSingle", isSingle);
        intent.putExtra("picPath", (Serializable) selectPaths);
        activity.startActivityForResult(intent, 9000);
    }

    private void initListeners() {

        QfqFunctionUtil.setClickEvent(backView, () -> {
            onBackClick();
        });

        QfqFunctionUtil.setClickEvent(importView, () -> {
            onConfirm();
        });
    }

    /**
     * Returns selectedAlbums under selectAlbumData with result code 9001 rather than RESULT_OK, so
     * callers must test for 9001. If init has not created the adapter yet, nothing is returned.
     */
    private void onConfirm() {

        if (adapter != null) {

            Intent intent = new Intent();
            intent.putExtra("selectAlbumData", (Serializable) selectedAlbums);
            setResult(9001, intent);

            finish();
        }
    }
}
