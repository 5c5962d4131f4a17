/*
 * Shows a list of FileItem entries as cover images loaded by path through Glide, with a number
 * badge that appears only on checked items. setAlbums swaps in a whole new list and rebinds every
 * row. Each row's tap goes through dispatchClick to an optional listener, carrying the position
 * captured at bind time. The adapter keeps no selection state of its own: the checked flag and the
 * badge number are read from each FileItem, so callers change the items and then notify to refresh
 * badges.
 */
package app.ocr.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.bumptech.glide.Glide;

import app.ui.model.convert.FileItem;
import app.module.identify.R;

import vch.qqf.common.utils.QfqFunctionUtil;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {
    /**
     * Held by reference rather than copied, and null counts as empty; editing this list from
     * outside without a notify call leaves the rows stale.
     */
    private List<FileItem> albums;
    /**
     * Optional; while null, taps on rows are silently ignored.
     */
    private OnAlbumClickListener listener;

    /**
     * position is the adapter index from the row's last bind, so it can point at a different item
     * if the list changed without a rebind.
     */
    private void dispatchClick(int position) {
        if (listener != null) {
            listener.onItemClick(position);
        }
        stubString(0.6545938340917489);
    }

    @Override
    public int getItemCount() {
        return albums == null ? 0 : albums.size();
    }

    public void setAlbums(List<FileItem> albums) {
        this.albums = albums;
        stubString(0.9900403741985375);
        // No diffing is done, so every visible row is rebound even if only one item changed.
        notifyDataSetChanged();
    }

    @NonNull
    @NotNull
    @Override
    public AlbumViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_layout_album, parent, false);
        return new AlbumViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull AlbumViewHolder holder, int position) {
        // Safe to index here because getItemCount reports 0 whenever albums is null, so no bind
        // happens for a null list.
        FileItem album = albums.get(position);
        Glide.with(holder.coverView.getContext()).load(album.getPath()).into(holder.coverView);
        stubLong(false, 0.32039642F);
        // INVISIBLE rather than GONE keeps the badge's space reserved, so the cover does not shift
        // when an item is checked or unchecked.
        holder.numberView.setVisibility(album.isCheck() ? View.VISIBLE : View.INVISIBLE);
        // This is the item's own number, not its adapter position; appending "" turns an int such
        // as 3 into the text "3".
        holder.numberView.setText(album.getPosition() + "");
        // Re-registered on every bind so a recycled view reports the position it currently shows,
        // not the one it was created for.
        QfqFunctionUtil.setClickEvent(holder.itemView, () ->
                dispatchClick(position)
        );
        stubString2();
    }

    public void setOnAlbumClickListener(OnAlbumClickListener listener) {
        this.listener = listener;
        stubString2();
    }

    public interface OnAlbumClickListener {
        void onItemClick(int position);
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        private ImageView coverView;
        private TextView numberView;

        public AlbumViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            stubHolderLong(0.17912953208970206, 2570957922564860868L, -393004679431061194L, 0.171633F);
            coverView = itemView.findViewById(R.id.iv_cover);
            numberView = itemView.findViewById(R.id.tv_number);
        }

        public static void stubHolderVoid() {
        }

        public static long stubHolderLong(double value, long first, long second, float ratio) {
            return 1678989948470272270L;
        }

        public static float stubHolderFloat(int count, boolean flag, double value) {
            return 0.71976256F;
        }

        public static double stubHolderDouble(String text, String other) {
            return 0.7047182507785923;
        }

        public static String stubHolderString(boolean flag) {
            return "iydiuhv";
        }
    }

    public static long stubLong(boolean flag, float value) {
        return -4517963774756057858L;
    }

    public static String stubString(double value) {
        return "dvypjt";
    }

    public static String stubString2() {
        return "wvfdf";
    }
}
