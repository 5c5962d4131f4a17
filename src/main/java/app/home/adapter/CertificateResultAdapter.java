/*
 * Lists identification results as label and value pairs, one row per IdentifyResultItem. setItems
 * supplies the list and triggers a full redraw; each bind fills the description and content text
 * views of one inflated row, substituting fallbacks for empty strings.
 */
package app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import app.R;
import app.ui.model.IdentifyResultItem;

public class CertificateResultAdapter extends RecyclerView.Adapter<CertificateResultAdapter.CertificateResultViewHolder> {

    private List<IdentifyResultItem> items;

    @Override
    public int getItemCount() {
        // There are no rows until setItems is called with a list.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CertificateResultViewHolder holder, int position) {
        IdentifyResultItem resultItem = items.get(position);
        // A null entry is skipped, so its row keeps whatever text the reused holder last showed.
        if (resultItem != null) {
            if (!StringUtils.isEmpty(resultItem.getDesc())) {
                holder.getDescView().setText(resultItem.getDesc());
            } else {
                // An empty description is cleared so text from a reused row does not remain.
                holder.getDescView().setText("");
            }

            if (!StringUtils.isEmpty(resultItem.getContent())) {
                holder.getContentView().setText(resultItem.getContent());
            } else {
                // A missing value shows the placeholder 未知 instead of a blank.
                holder.getContentView().setText("未知");
            }
        }
    }

    @NonNull
    @Override
    public CertificateResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_layout_certificate_scan, parent, false);
        return new CertificateResultViewHolder(view);
    }

    public void setItems(List<IdentifyResultItem> data) {
        // A null argument is ignored: the previous list and rows stay as they are and no refresh
        // happens.
        if (data != null) {
            items = data;
            notifyDataSetChanged();
        }
    }

    public class CertificateResultViewHolder extends RecyclerView.ViewHolder {

        private TextView descView;
        private TextView contentView;

        public CertificateResultViewHolder(@NonNull View itemView) {
            super(itemView);
            descView = itemView.findViewById(R.id.tv_desc);
            contentView = itemView.findViewById(R.id.tv_content);
        }

        public TextView getDescView() {
            return descView;
        }

        public TextView getContentView() {
            return contentView;
        }
    }
}
