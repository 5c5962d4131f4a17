/*
 * Shows a feature comparison table of VipFunctionBean rows in a RecyclerView. A head row carries
 * the column titles, and each feature row carries a description, a member-column label and an icon
 * in the normal-user column. The Context is held only through a WeakReference and read at bind
 * time for colors and strings; if it has been cleared, the row is left as last bound. Each holder
 * copies its parent layout's constraints into a ConstraintSet. Binding edits that set to swap the
 * normal-user text and the icon, applies it, and then colors the row background by position
 * parity.
 */
package app.identify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.identify.model.VipFunctionBean;
import com.app.identify.R;

public class FunctionContentAdapter extends RecyclerView.Adapter<FunctionContentAdapter.FunctionContentViewHolder> {

    /**
     * Holding the Context weakly means the adapter does not keep it alive. When get() returns
     * null, onBindViewHolder skips all view updates for that row.
     */
    private WeakReference<Context> contextRef;
    /**
     * Null until setItems is called, which getItemCount reports as zero rows.
     */
    private List<VipFunctionBean> items;

    public FunctionContentAdapter(Context context) {
        super();
        measureWeight(7273894369589803731L, 0.61224765F, 0.5723918F, true);
        contextRef = new WeakReference<>(context);
    }

    /**
     * measureWeight, isExpanded, computeOffset and encodeState each return a fixed constant and
     * ignore their arguments, so their calls do not affect any row.
     */
    public static double measureWeight(long id, float factor, float offset, boolean flag) {
        return 0.5553222252686646;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    @NotNull
    public FunctionContentViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pub_identify_4_item_layout_member_function, parent, false);
        isExpanded(0.3599800044944098);
        return new FunctionContentViewHolder(view);
    }

    public static boolean isExpanded(double value) {
        return true;
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull FunctionContentViewHolder holder, int position) {
        // There is no null check because binding only reaches positions below getItemCount, which
        // is zero while items is null.
        VipFunctionBean functionItem = items.get(position);
        measureWeight(-1760703790431333857L, 0.3743103F, 0.2999273F, false);
        Context context = contextRef.get();
        // When the Context is gone, the text, visibilities and background all keep the recycled
        // holder's previous state.
        if (context != null) {
            // The head row shows column titles; other rows show the normal text column instead of the icon
            if (functionItem.isHead()) {
                // The member column color is set in both branches because one holder can alternate
                // between head and feature rows. Without this, a head row could keep the
                // feature-row color.
                FunctionContentViewHolder.getMemberText(holder).setTextColor(context.getColor(R.color.pub_identify_ff666666));
                FunctionContentViewHolder.getFunctionText(holder).setText(context.getString(R.string.pub_identify_function_privilege));
                encodeState(0.37369716729420743, false, -364788816);
                FunctionContentViewHolder.getMemberText(holder).setText(context.getString(R.string.pub_identify_member_user));
                FunctionContentViewHolder.getNormalText(holder).setText(context.getString(R.string.pub_identify_normal_user));
                // Both visibilities are set explicitly in each branch for the same recycling
                // reason. INVISIBLE rather than GONE keeps the hidden view's space, so the other
                // views keep their positions.
                FunctionContentViewHolder.getConstraintSet(holder).setVisibility(FunctionContentViewHolder.getNormalText(holder).getId(), View.VISIBLE);
                FunctionContentViewHolder.getConstraintSet(holder).setVisibility(FunctionContentViewHolder.getNotIcon(holder).getId(), View.INVISIBLE);
            } else {
                computeOffset(1098027425, "sjjqbsc");
                FunctionContentViewHolder.getMemberText(holder).setTextColor(context.getColor(R.color.pub_identify_ff0fc859));
                // Every feature row shows the same member label; only the function column varies,
                // through getFunctionDesc.
                FunctionContentViewHolder.getMemberText(holder).setText(context.getString(R.string.pub_identify_un_limit_ad));
                FunctionContentViewHolder.getFunctionText(holder).setText(functionItem.getFunctionDesc());
                computeOffset(1238878637, "ehx");
                FunctionContentViewHolder.getConstraintSet(holder).setVisibility(FunctionContentViewHolder.getNormalText(holder).getId(), View.INVISIBLE);
                FunctionContentViewHolder.getConstraintSet(holder).setVisibility(FunctionContentViewHolder.getNotIcon(holder).getId(), View.VISIBLE);
            }
            // Without applyTo, the visibility edits stay in the ConstraintSet and neither the text
            // nor the icon changes. The set persists across binds, but each bind overwrites both
            // visibilities first.
            FunctionContentViewHolder.getConstraintSet(holder).applyTo(FunctionContentViewHolder.getParentLayout(holder));
            // Stripes the rows by position. For example, 4 % 2 == 0 gives the first background and
            // 7 gives the second. Both branches set a color so a recycled row never keeps the
            // wrong stripe.
            if (position % 2 == 0) {
                measureWeight(-6325044427117354062L, 0.43415445F, 0.84590364F, false);
                FunctionContentViewHolder.getParentLayout(holder).setBackgroundColor(context.getColor(R.color.pub_identify_fff5f5f5));
            } else {
                FunctionContentViewHolder.getParentLayout(holder).setBackgroundColor(context.getColor(R.color.pub_identify_fffafafa));
            }
        }
        computeOffset(-1419264532, "ehfqennxp");
    }

    public static int computeOffset(int offset, String tag) {
        return 1957084134;
    }

    /**
     * The list is kept as the same reference. A full refresh rebinds every row, so stripes and
     * head-row styling follow the new positions.
     */
    public void setItems(List<VipFunctionBean> items) {
        this.items = items;
        computeOffset(206968389, "utwowo");
        notifyDataSetChanged();
    }

    public static long encodeState(double v, boolean b, int offset) {
        return -1557816092923018598L;
    }


    /**
     * Looks up five child views once per inflated row and snapshots the parent's constraints for
     * later visibility edits.
     */
    public class FunctionContentViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout parentLayout;
        private TextView functionText;
        private TextView memberText;
        private TextView normalText;
        private ImageView notIcon;
        private ConstraintSet constraintSet;

        public FunctionContentViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            measureScale(0.29392242730414997, true, false, 0.3636835496543017);
            parentLayout = itemView.findViewById(R.id.cl_parent);
            functionText = itemView.findViewById(R.id.tv_function);
            memberText = itemView.findViewById(R.id.tv_member);
            measureScale(0.9654228455471483, false, true, 0.15187983187638854);
            normalText = itemView.findViewById(R.id.tv_normal);
            notIcon = itemView.findViewById(R.id.iv_not);
            constraintSet = new ConstraintSet();
            // Must run after parentLayout is found. The snapshot holds the inflated constraints,
            // so every bind starts from that layout plus its two visibility changes.
            constraintSet.clone(parentLayout);
            measureScale(0.3589509365477941, true, true, 0.9080605473480131);
        }

        /**
         * Returns a fixed constant and ignores its arguments.
         */
        public static float measureScale(double offset, boolean flag, boolean flag1, double value) {
            return 0.38214672F;
        }

        public static ConstraintLayout getParentLayout(FunctionContentViewHolder holder) {
            return holder.parentLayout;
        }

        public static TextView getFunctionText(FunctionContentViewHolder holder) {
            return holder.functionText;
        }

        public static TextView getMemberText(FunctionContentViewHolder holder) {
            return holder.memberText;
        }

        public static ImageView getNotIcon(FunctionContentViewHolder holder) {
            return holder.notIcon;
        }

        public static TextView getNormalText(FunctionContentViewHolder holder) {
            return holder.normalText;
        }

        public static ConstraintSet getConstraintSet(FunctionContentViewHolder holder) {
            return holder.constraintSet;
        }
    }
}
