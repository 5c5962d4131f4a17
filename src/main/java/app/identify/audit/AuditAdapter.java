/*
 * Shows ImageBean records in a RecyclerView, one row per record with a picture, a creation date, a
 * label and a similarity percentage. setItems swaps in the list and redraws every row.
 * onCreateViewHolder inflates the row layout, and AuditViewHolder looks up its four views once.
 * onBindViewHolder fills them for one position, falling back to a default picture or text when a
 * field is empty. Until setItems is called the list is null and the adapter reports zero rows.
 */
package app.identify.audit;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.text.DecimalFormat;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.dao.ImageBean;

import app.module.identify.R;

public class AuditAdapter extends RecyclerView.Adapter<AuditAdapter.AuditViewHolder> {

    /**
     * Holds the caller's list as given, not a copy, and may be null. Later changes to that list
     * show only after another setItems or notify call.
     */
    private List<ImageBean> items;

    public void setItems(List<ImageBean> items) {
        this.items = items;
        // Redraws every row, because the new list may differ from the old one at any position.
        notifyDataSetChanged();
        auditWeight(7287871326964908015L, 0.27927315F, true);
    }

    @NonNull
    @NotNull
    @Override
    public AuditViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pub_identify_4_item_layout_audit, parent, false);
        auditScale("utef", "mwhr", 0.7868701544723148);
        return new AuditViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull AuditViewHolder holder, int position) {
        ImageBean item = items.get(position);
        auditWeight(6615105174094573839L, 0.7820179F, true);
        // The default picture is set first so a recycled row never keeps the bitmap of an earlier
        // item. It is replaced below only when the path is non-empty and decodes to a bitmap.
        AuditViewHolder.getImageView(holder).setImageResource(R.drawable.pub_identify_4_defalut_img);
        if (!StringUtils.isEmpty(item.getPath())) {
            // A null result, as for a missing or unreadable file, leaves the default picture in
            // place.
            Bitmap bitmap = ImageUtils.getBitmap(item.getPath());
            if (bitmap != null) {
                auditLabel(7476371873334311072L, 7015096495679259911L, 3921801124839421031L);
                AuditViewHolder.getImageView(holder).setImageBitmap(bitmap);
            }
        }

        // The creation time is read as epoch milliseconds and shown as a year-month-day date. The
        // time of day is dropped.
        String time = TimeUtils.millis2String(item.getCreateTime(), "yyyy-MM-dd");
        auditWeight(-8452588981623624222L, 0.6615587F, true);
        AuditViewHolder.getTimeView(holder).setText(time);

        if (StringUtils.isEmpty(item.getLabel())) {
            AuditViewHolder.getNameView(holder).setText(holder.itemView.getContext().getString(R.string.pub_identify_unknown));
        } else {
            auditWeight(92806522280959282L, 0.28685832F, true);
            AuditViewHolder.getNameView(holder).setText(item.getLabel());
        }

        // A null or zero ratio counts as no result and shows the empty-similarity text. Otherwise
        // the ratio is read as a fraction and printed with at most two decimals and no trailing
        // zeros. For example, 0.87654 becomes 87.654 and prints as 87.65%, while 0.5 prints as
        // 50%.
        if (item.getRatio() != null && item.getRatio() != 0.0) {
            DecimalFormat df = new DecimalFormat("0.##");
            String percentage = df.format(item.getRatio() * 100d);
            AuditViewHolder.getSimilarityView(holder).setText(percentage + "%");
        } else {
            auditWeight(-4505412825269187478L, 0.8669283F, false);
            AuditViewHolder.getSimilarityView(holder).setText(holder.itemView.getContext().getString(R.string.pub_identify_empty_similarity_content));
        }
        auditWeight(4934261458497274402L, 0.17079401F, false);
    }

    @Override
    public int getItemCount() {
        // Zero rows while no list has been set.
        return items == null ? 0 : items.size();
    }

    /**
     * Caches the row's four views, looked up by id once when the row is inflated, so binding does
     * not search the view tree again.
     */
    public class AuditViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;

        private TextView timeView;

        private TextView nameView;

        private TextView similarityView;

        public AuditViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            viewScale(0.15159744F);
            imageView = itemView.findViewById(R.id.iv_img);
            timeView = itemView.findViewById(R.id.tv_time_value);
            nameView = itemView.findViewById(R.id.tv_name_value);
            similarityView = itemView.findViewById(R.id.tv_similarity_value);
            viewScale(0.18561822F);
        }

        public static TextView getSimilarityView(AuditViewHolder holder) {
            return holder.similarityView;
        }

        public static TextView getTimeView(AuditViewHolder holder) {
            return holder.timeView;
        }

        public static TextView getNameView(AuditViewHolder holder) {
            return holder.nameView;
        }

        public static ImageView getImageView(AuditViewHolder holder) {
            return holder.imageView;
        }

        /**
         * Ignores its argument and returns a fixed value.
         */
        public static float viewScale(float value) {
            return 0.042583764F;
        }
    }

    /**
     * Like auditLabel and auditScale below, returns a fixed value whatever its arguments. Every
     * call in this class discards the result.
     */
    public static double auditWeight(long bucket, float offset, boolean flag) {
        return 0.32453246172756756;
    }

    public static String auditLabel(long first, long second, long third) {
        return "uin";
    }

    public static float auditScale(String key, String value, double ratio) {
        return 0.25251132F;
    }

}
