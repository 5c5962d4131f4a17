/*
 * Shows a list of history records as cover images and opens a detail screen when one is tapped.
 * Each row loads its bitmap from the file path that the record's getColor() returns, or shows no
 * image when that path is empty or the file cannot be decoded. Tapping a row stores the record in
 * the shared MemoryCache under a fixed key and then starts HistoryDetailActivity.
 */
package app.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import app.camera.MemoryCache;

import org.jetbrains.annotations.NotNull;

import app.dao.LogoBean;

import app.identify.home.R;
import app.guide.view.RoundImageView;
import app.identify.module.ui.module.history.HistoryDetailActivity;

import vch.qqf.common.utils.QfqFunctionUtil;

public class HistoryCoverAdapter extends RecyclerView.Adapter<HistoryCoverAdapter.HistoryCoverItemViewHolder> {
    /**
     * The list reference passed to the constructor is kept as given and is never replaced.
     */
    private List<LogoBean> items;
    private Context context;

    public HistoryCoverAdapter(Context context, List<LogoBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before data exists.
        return items == null ? 0 : items.size();
    }

    @Override
    @NonNull
    @NotNull
    public HistoryCoverItemViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View holderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_history_img, parent, false);
        return new HistoryCoverItemViewHolder(holderView);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull HistoryCoverItemViewHolder holder, int position) {
        LogoBean itemBean = items.get(position);

        // A null entry returns before any view or click is set, so the holder keeps whatever it
        // showed at its last bind.
        if (itemBean == null) {
            return;
        }
        // Any exception from reading or decoding the file is only printed, and binding goes on to
        // attach the click handler.
        try {
            if (StringUtils.isEmpty(itemBean.getColor())) {
                // Clearing the image stops a recycled holder from still showing the previous
                // record's cover.
                holder.coverView.setImageDrawable(null);
            } else {
                Bitmap bitmap = BitmapFactory.decodeFile(itemBean.getColor());
                // If decoding returns null, the cover is cleared.
                if (bitmap != null) {
                    holder.coverView.setImageBitmap(bitmap);
                } else {
                    holder.coverView.setImageDrawable(null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The lambda captures this record, not the position, so a tap opens the record that was
        // bound here.
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> openDetail(itemBean));
    }

    private void openDetail(LogoBean item) {
        // The record is put into the cache before the activity starts, so it is there by the time
        // the new screen runs.
        MemoryCache.getInstance().put("HISTORY_DETAIL_DATA", item);
        Intent intent = new Intent(context, HistoryDetailActivity.class);
        context.startActivity(intent);
    }

    public class HistoryCoverItemViewHolder extends RecyclerView.ViewHolder {
        private RoundImageView coverView;

        public HistoryCoverItemViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_cover);
        }
    }
}
