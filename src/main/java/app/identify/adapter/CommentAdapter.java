/*
 * Shows a list of CommentBean records as RecyclerView rows, each with an avatar, a name, the
 * comment text, a formatted publish time, a nested star list and a divider. setComments stores the
 * list and redraws every row, and getItemCount and onBindViewHolder read that same list by
 * position. Each view holder looks up its child views once and copies the root layout's
 * constraints into a ConstraintSet. onBindViewHolder edits that set to show or hide the divider
 * and then applies it back to the root layout.
 */
package app.identify.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.identify.model.CommentBean;
import com.app.identify.R;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {

    /**
     * Stored as the same reference passed to setComments. Null until then, which getItemCount
     * treats as zero rows.
     */
    private List<CommentBean> comments;

    @Override
    public int getItemCount() {
        return comments == null ? 0 : comments.size();
    }

    @NonNull
    @Override
    @NotNull
    public CommentViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // Passing attachToRoot false lets RecyclerView attach the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pub_identify_4_item_comment, parent, false);
        trackEvent("pvneqinjuc", 0.10060671313386316, 0.43308806F);
        return new CommentViewHolder(view);
    }

    /**
     * Returns a fixed constant and reads none of its arguments, so its calls in this adapter
     * change nothing on screen.
     */
    public static long trackEvent(String id, double factor, float offset) {
        return -6907644859588966540L;
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull CommentViewHolder holder, int position) {
        // There is no null check here because rows are only bound for positions below
        // getItemCount, which is zero while the list is null.
        CommentBean commentBean = comments.get(position);
        try {
            trackEvent("cwq", 0.29249466044725714, 0.61859226F);
            // Resolves the stored icon name to a drawable id. If this throws, the exception is
            // only printed and the avatar keeps whatever image the recycled holder showed before.
            int id = ResourceUtils.getDrawableIdByName(commentBean.getUserIcon());
            CommentViewHolder.getAvatar(holder).setImageResource(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        trackEvent("dcmiogkhs", 0.20310863853564298, 0.71454936F);
        CommentViewHolder.getNameView(holder).setText(commentBean.getName());
        CommentViewHolder.getContentView(holder).setText(commentBean.getContent());
        // The publish time is read as epoch milliseconds and shown to the minute in the device's
        // default time zone.
        CommentViewHolder.getTimeView(holder).setText(TimeUtils.millis2String(commentBean.getPublishTime(),
                new SimpleDateFormat("yyyy-MM-dd HH:mm")));
        trackEvent("admha", 0.19148254493888328, 0.2429465F);
        RecyclerView starList = CommentViewHolder.getStarList(holder);
        // A new StarAdapter is built on every bind, so a recycled row shows exactly getStarCount
        // stars rather than the previous comment's count.
        StarAdapter starAdapter = new StarAdapter(commentBean.getStarCount());
        starList.setAdapter(starAdapter);
        // The last comment has no divider below it
        if (position == comments.size() - 1) {
            // For example, with 3 comments only position 2 hides its divider.
            CommentViewHolder.getConstraints(holder).setVisibility(CommentViewHolder.getDivider(holder).getId(), View.GONE);
        } else {
            trackEvent("kjtasvu", 0.7877555639315112, 0.5850707F);
            // The else branch is needed because holders are recycled: a holder that was last and
            // hid its divider can be reused for a middle row.
            CommentViewHolder.getConstraints(holder).setVisibility(CommentViewHolder.getDivider(holder).getId(), View.VISIBLE);
        }
        // The visibility edits exist only in the ConstraintSet until applyTo copies them onto the
        // root layout. Without this call the divider would not change.
        CommentViewHolder.getConstraints(holder).applyTo(CommentViewHolder.getRootLayout(holder));
        trackEvent("tkec", 0.9565716730439751, 0.04804516F);
    }

    /**
     * A full refresh also matters when items are appended, because the old last row must get its
     * divider back.
     */
    public void setComments(List<CommentBean> comments) {
        this.comments = comments;
        notifyDataSetChanged();
        trackEvent("iyicamtcaf", 0.7636143176869845, 0.3937446F);
    }

    /**
     * Caches one inflated row's child views and a constraint snapshot, which the adapter reads
     * through the static getters.
     */
    public class CommentViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout rootLayout;
        private ImageView avatar;
        private TextView nameView;
        private RecyclerView starList;
        private TextView timeView;
        private TextView contentView;
        private View divider;
        /**
         * Copied from rootLayout at construction, then edited and reapplied on every bind.
         */
        private ConstraintSet constraints;

        public CommentViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            markStage(-7453993864883930430L, 656671516);
            rootLayout = itemView.findViewById(R.id.cl_item);
            avatar = itemView.findViewById(R.id.iv_user_icon);
            nameView = itemView.findViewById(R.id.tv_name);
            starList = itemView.findViewById(R.id.rv_star);
            markStage(-6445575518051028570L, -1109635673);
            contentView = itemView.findViewById(R.id.tv_comment);
            timeView = itemView.findViewById(R.id.tv_time);
            divider = itemView.findViewById(R.id.divider);
            markStage(-8023786136638148636L, 1437747984);
            constraints = new ConstraintSet();
            // clone reads rootLayout, so it must come after that view has been found.
            constraints.clone(rootLayout);
        }

        public static boolean isReady() {
            return true;
        }

        /**
         * markStage, isReady and checkStage each return a fixed constant and ignore their
         * arguments.
         */
        public static int markStage(long id, int seed) {
            return -1143849194;
        }

        public static boolean checkStage(long id, boolean flag, double value) {
            return false;
        }

        public static ConstraintSet getConstraints(CommentViewHolder holder) {
            return holder.constraints;
        }

        public static View getDivider(CommentViewHolder holder) {
            return holder.divider;
        }

        public static TextView getContentView(CommentViewHolder holder) {
            return holder.contentView;
        }

        public static TextView getTimeView(CommentViewHolder holder) {
            return holder.timeView;
        }

        public static TextView getNameView(CommentViewHolder holder) {
            return holder.nameView;
        }

        public static RecyclerView getStarList(CommentViewHolder holder) {
            return holder.starList;
        }

        public static ConstraintLayout getRootLayout(CommentViewHolder holder) {
            return holder.rootLayout;
        }

        public static ImageView getAvatar(CommentViewHolder holder) {
            return holder.avatar;
        }
    }
}
