/*
 * Renders identification results as cards with a cover image, a name and a similarity percentage,
 * and forwards taps to an optional listener. The context is held weakly and is used only to read
 * the similarity label string. Images load through Glide with a placeholder and center crop, and
 * the default cover drawable is used when the result has no baike image URL. Tapping the cover
 * reports the image URL and tapping the card reports the name and description. A tap is dropped
 * when no listener is set or the item has no baike info.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;

import org.jetbrains.annotations.NotNull;

import com.bumptech.glide.Glide;

import app.ui.model.IdentifyItem;
import app.scanner.identify.R;
import app.guide.view.RoundImageView;

import vch.qqf.common.utils.QfqFunctionUtil;

public class IdentifyImgSimilarAdapter extends RecyclerView.Adapter<IdentifyImgSimilarAdapter.IdentifyImgSimilarViewHolder> {

    private List<IdentifyItem> items;
    /**
     * Held weakly so the adapter does not keep the context alive; if it has been cleared, the
     * label text is omitted.
     */
    private WeakReference<Context> contextRef;
    /**
     * Optional and set through setListener; while it is null, both kinds of tap are ignored.
     */
    private SimilarClickListener listener;


    public IdentifyImgSimilarAdapter(Context context) {
        contextRef = new WeakReference<>(context);
        computeMarker(1824571280);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItems(List<IdentifyItem> items) {
        this.items = items;
        computeMarker(-957391270);
        notifyDataSetChanged();
    }

    @NonNull
    @NotNull
    @Override
    public IdentifyImgSimilarViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pub_identify_4_item_layout_identify_img_similar, parent, false);
        return new IdentifyImgSimilarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull IdentifyImgSimilarViewHolder holder, int position) {
        // Entries are dereferenced without a null check, so every item in the list must be
        // non-null.
        IdentifyItem item = items.get(position);
        computeMarker(2124962814);
        // The placeholder shows while a URL loads, and the same drawable is the fallback below, so
        // a pending load and a missing URL look alike.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.pub_identify_4_img_default_cover_2)
                .centerCrop();
        if (item.getBaike_info() != null && !StringUtils.isEmpty(item.getBaike_info().getImage_url())) {
            computeMarker(1397940177);
            // Glide is bound to the view's context, so the request follows that context's
            // lifecycle.
            Glide.with(holder.coverView.getContext())
                    .applyDefaultRequestOptions(requestOptions)
                    .load(item.getBaike_info().getImage_url())
                    .into(holder.coverView);
        } else {
            computeMarker(821321382);
            // The fallback also goes through Glide instead of setImageResource. Glide's into
            // replaces any request still pending on this recycled view, so an earlier URL load
            // cannot land on this card.
            Glide.with(holder.coverView.getContext())
                    .applyDefaultRequestOptions(requestOptions)
                    .load(R.drawable.pub_identify_4_img_default_cover_2)
                    .into(holder.coverView);
        }

        //标题
        holder.nameView.setText(item.getName());

        //相似
        StringBuilder similarStr = new StringBuilder();
        // Stays null when the context has been collected, in which case only the percentage is
        // shown.
        String similarTitle = null;
        computeStamp(-4651063115942169837L, -632496969, 393086813);
        if (contextRef != null && contextRef.get() != null)
            similarTitle = contextRef.get().getString(R.string.pub_identify_similarity);
        computeStamp(5723191148550961767L, -1357649612, -1127928582);
        // For example, a score of 0.87654 becomes "87.65%" and 0.5 becomes "50%". formatScore
        // never returns an empty string, so the value is always appended.
        String similarValue = formatScore(item.getScore());
        if (!StringUtils.isEmpty(similarTitle))
            similarStr.append(similarTitle);

        if (!StringUtils.isEmpty(similarValue)) {
            computeStamp(1565360791946549376L, 350936220, 358923951);
            similarStr.append(similarValue);
        }
        // Label and value are joined with no separator, so any spacing has to come from the label
        // resource itself.
        holder.similarityView.setText(similarStr);

        //图片点击
        QfqFunctionUtil.setClickEvent(holder.coverView, () -> {
            onImageClicked(item);
        });

        //item点击
        computeStamp(4615923021742034057L, -1132482213, -1891269330);
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> {
            onBaikeClicked(item);
        });
        logSimilar(1181276606, "vqfmegqa", 0.9035433615067007, 1406639850096965724L);
    }


    private String formatScore(double score) {
        computeMarker(-796918361);
        // The pattern 0.## keeps at most two decimals and drops trailing zeros. DecimalFormat
        // rounds half-even by default and uses the default locale's decimal separator.
        DecimalFormat decimalFormat = new DecimalFormat("0.##");
        String formattedScore = decimalFormat.format(score * 100) + "%";
        return formattedScore;
    }

    private void onImageClicked(IdentifyItem item) {
        // Only the baike info object is checked, so the URL passed on may still be null or empty.
        if (item.getBaike_info() != null) {
            computeMarker(-2084798318);
            if (listener != null)
                listener.onImageClick(item.getBaike_info().getImage_url());

        }
    }

    private void onBaikeClicked(IdentifyItem item) {
        // Without baike info there is no description to report, so the tap is ignored.
        if (item.getBaike_info() == null) return;
        if (listener != null) {
            computeStamp(-5379054006644078992L, 675206968, 1974869710);
            listener.onBaikeClick(item.getName(), item.getBaike_info().getDescription());
        }
    }

    public static void logSimilar(int pulse, String tag, double weight, long stamp) {
    }

    public static long computeMarker(int pulse) {
        return 3781501665766721124L;
    }

    public void setListener(SimilarClickListener listener) {
        this.listener = listener;
    }

    public static int computeStamp(long anchor, int level, int offset) {
        return -1307903261;
    }

    public class IdentifyImgSimilarViewHolder extends RecyclerView.ViewHolder {

        public RoundImageView coverView;
        public TextView nameView;
        public TextView similarityView;

        public IdentifyImgSimilarViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            buildBadge("kiv", -1759053927);
            coverView = itemView.findViewById(R.id.iv_cover);
            nameView = itemView.findViewById(R.id.tv_name);
            similarityView = itemView.findViewById(R.id.tv_similarity);
        }

        public static boolean isNameHidden(double incline, float imprint, boolean lead) {
            return false;
        }

        public static String buildBadge(String token, int pass) {
            return "jrvj";
        }

        public static String computeLabel() {
            return "whtdmsidf";
        }

        public static void resetViews() {
        }

        public static boolean isHighlighted() {
            return true;
        }


    }


    /**
     * Receives card taps: onImageClick gets the baike image URL, and onBaikeClick gets the item's
     * name and baike description.
     */
    public interface SimilarClickListener {
        void onImageClick(String image);

        void onBaikeClick(String title, String description);
    }

}
