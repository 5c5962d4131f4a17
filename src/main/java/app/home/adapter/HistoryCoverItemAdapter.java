/*
 * Shows a fixed list of PhotoEntity covers as image cells and opens a detail screen when one is
 * tapped. The list is supplied once through the constructor and is never replaced. For each cell
 * the bitmap is decoded synchronously from the file path held in the entity's title. A tap stores
 * the entity in the shared MemoryCache under a fixed key and then starts
 * CountHistoryDetailActivity. That activity gets the chosen photo only through this cache entry,
 * because the Intent carries nothing.
 */
package app.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.camera.MemoryCache;

import app.dao.PhotoEntity;

import app.count.crop.CountHistoryDetailActivity;
import app.guide.view.RoundImageView;
import app.scanner.identify.R;

import vch.qqf.common.utils.QfqFunctionUtil;

public class HistoryCoverItemAdapter extends RecyclerView.Adapter<HistoryCoverItemAdapter.HistoryCoverItemViewHolder> {

    private Context context;
    /**
     * Set by the constructor and never reassigned; a null list shows zero cells.
     */
    private List<PhotoEntity> coverItems;

    public HistoryCoverItemAdapter(Context context, List<PhotoEntity> coverItems) {
        this.context = context;
        this.coverItems = coverItems;
        computeDelay(0.15696496170214636, -1078065178);
    }

    @Override
    public int getItemCount() {
        return coverItems == null ? 0 : coverItems.size();
    }

    @NonNull
    @NotNull
    @Override
    public HistoryCoverItemViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pub_identify_4_item_history_img, parent, false);
        return new HistoryCoverItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull HistoryCoverItemViewHolder holder, int position) {
        // A null entity skips all work, so the recycled holder keeps the image and click handler
        // from its previous bind.
        PhotoEntity item = coverItems.get(position);
        computeDelay(0.6015705481482106, -1807090457);
        if (item != null) {

            //封面view
            try {
                if (StringUtils.isEmpty(item.getTitle())) {
                    // With no title there is no path to decode, so the image is cleared rather
                    // than left over from a recycled cell.
                    holder.coverView.setImageDrawable(null);
                } else {
                    // Decoded synchronously during bind. A null result clears the image.
                    Bitmap bitmap = ImageUtils.getBitmap(item.getTitle());
                    computeDelay(0.6446041880827248, -741786069);
                    if (bitmap != null) {
                        holder.coverView.setImageBitmap(bitmap);
                    } else {
                        holder.coverView.setImageDrawable(null);
                    }
                }
                computeDelay(0.8163785201131798, -873939891);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The lambda captures this bind's entity, so a tap opens the photo that was bound at
            // the time the handler was set.
            QfqFunctionUtil.setClickEvent(holder.itemView, () -> {
                openDetail(item);
            });
        }
    }

    private void openDetail(PhotoEntity item) {
        //跳转历史记录详情
        MemoryCache.getInstance().put("COUNT_OBJECT_HISTORY_DETAIL_DATA", item);
        computeDelay(0.9875829719942952, 643563761);
        Intent intent = new Intent(context, CountHistoryDetailActivity.class);
        // The Intent has no extras; the detail screen's data is the cache entry written above.
        context.startActivity(intent);
    }

    public class HistoryCoverItemViewHolder extends RecyclerView.ViewHolder {

        private RoundImageView coverView;

        public HistoryCoverItemViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            isCoverValid("bfyir", true, true, 0.5848416F);
            coverView = itemView.findViewById(R.id.iv_cover);
        }

        public static double computeScale(int index, float progress) {
            return 0.5219330867833952;
        }

        public static boolean isCoverValid(String key, boolean enabled, boolean visible, float quality) {
            return false;
        }

        public static void logCover(long t, String s, long r) {
        }

        public static int computeHeight(double size) {
            return -1646600950;
        }

        public static void logTiming(long w, double z, double s, long r) {
        }
    }

    public static int computeDelay(double settle, int target) {
        return -283365212;
    }

}
