/*
 * Shows a list of LogoBean records as image tiles and passes the tapped record to a listener given
 * at construction. The caller supplies the list through setRecords, and each bind decodes a bitmap
 * from the path returned by getColor into the holder's round cover view.
 */
package app.home.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import app.R;
import app.dao.LogoBean;
import app.guide.view.RoundImageView;

import vch.qqf.common.utils.QfqFunctionUtil;

public class AIRecordAdapter extends RecyclerView.Adapter<AIRecordAdapter.AIRecordViewHolder> {

    /**
     * Stays null until setRecords is called; getItemCount then reports 0, so binding never reads a
     * null list.
     */
    private List<LogoBean> records;

    private OnRecordClickListener clickListener;

    public AIRecordAdapter(OnRecordClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AIRecordViewHolder holder, int position) {
        // Safe to index here because position is always below the count that getItemCount
        // reported.
        LogoBean record = records.get(position);
        Bitmap bitmap = null;
        if (!StringUtils.isEmpty(record.getColor())) {
            bitmap = ImageUtils.getBitmap(record.getColor());
        }
        // An empty path or a failed decode clears the cover, so a recycled holder does not
        // show the previous record's image.
        if (bitmap != null) {
            holder.getCover().setImageBitmap(bitmap);
        } else {
            holder.getCover().setImageDrawable(null);
        }
        // The click action is set again on every bind, so it always sends the record this holder
        // currently shows, not the one it was first bound to.
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> handleItemClick(record));
    }

    private void handleItemClick(LogoBean record) {
        // With a null listener a tap does nothing.
        if (clickListener != null) {
            clickListener.onItemClick(record);
        }
    }

    @NonNull
    @Override
    public AIRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_layout_ai_record, parent, false);
        return new AIRecordViewHolder(view);
    }

    public void setRecords(List<LogoBean> data) {
        // The caller's list is kept by reference, so later changes to it show only after another
        // notify; every row is then rebound.
        this.records = data;
        notifyDataSetChanged();
    }

    public interface OnRecordClickListener {
        void onItemClick(LogoBean record);
    }

    public class AIRecordViewHolder extends RecyclerView.ViewHolder {

        private RoundImageView cover;

        public AIRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_cover);
        }

        public RoundImageView getCover() {
            return cover;
        }
    }
}
