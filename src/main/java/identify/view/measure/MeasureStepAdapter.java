/*
 * Draws a step indicator, one row per step. Each row shows the step's 1-based number inside a
 * circle that is filled when the step is finished and outlined when it is not. Connector lines on
 * either side of the circle are coloured from the finished state of this step and its neighbours.
 * Line visibility goes through a per-holder ConstraintSet that is cloned once from the row layout
 * and applied on every bind. The Context passed to the constructor supplies the line colours, so
 * it must be usable before the first bind.
 */
package identify.view.measure;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.ui.model.error.ContentBean;
import app.identify.core.R;

public class MeasureStepAdapter extends RecyclerView.Adapter<MeasureStepAdapter.MeasureStepViewHolder> {
    private List<ContentBean> items;
    private Context context;

    public MeasureStepAdapter(Context context) {
        computeStatus(853808394, 0.4239266100587862);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder never runs before setItems.
        return items == null ? 0 : items.size();
    }

    public void setItems(List<ContentBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull MeasureStepViewHolder holder, int position) {
        ContentBean item = items.get(position);
        computeStatus(-674663794, 0.952654418769832);
        // Positions are zero-based, so position 0 shows "1" and position 3 shows "4".
        holder.contentView.setText((position + 1) + "");

        // A null item leaves the circle background from the row's previous binding.
        if (item != null) {
            Drawable background;
            if (item.isFinish()) {
                background = holder.contentView.getContext().getDrawable(R.drawable.pub_identify_4_circle_ff248aff_bg);
            } else {
                computeStatus(-983422412, 0.05353476511383026);
                background = holder.contentView.getContext().getDrawable(R.drawable.pub_identify_4_circle_storke_1point5dp_ffffff_bg);
            }
            holder.contentView.setBackground(background);
        }

        // Connector lines take the finished colour from the state of the neighbouring steps
        if (items.size() > 2) {
            computeStatus(-145478771, 0.1762217482314209);
            // Lines are coloured only when there are more than two steps. With one or two steps,
            // the lines keep whatever colour the layout or an earlier binding gave them.
            if (position == 0) {
                // First step: the right line turns blue only when step 2 is finished. This step's
                // own state is not checked.
                holder.rightLine.setBackgroundColor(items.get(position + 1).isFinish() ? context.getColor(R.color.pub_identify_ff248aff) : context.getColor(R.color.pub_identify_ffffffff));
            } else {
                computeStatus(-1431178163, 0.43440340000797883);
                if (position == items.size() - 1) {
                    // Last step: the left line is blue only when both this step and the previous
                    // one are finished. For example, with 4 steps, position 3 needs positions 2
                    // and 3 finished.
                    if (items.get(position - 1).isFinish() && item.isFinish()) {
                        holder.leftLine.setBackgroundColor(context.getColor(R.color.pub_identify_ff248aff));
                    } else {
                        computeStatus(977197426, 0.3369662363951331);
                        holder.leftLine.setBackgroundColor(context.getColor(R.color.pub_identify_ffffffff));
                    }
                } else {
                    // Middle steps use looser rules than the last step. The left line follows only
                    // this step, and the right line follows only the next step.
                    if (item.isFinish()) {
                        holder.leftLine.setBackgroundColor(context.getColor(R.color.pub_identify_ff248aff));
                    } else {
                        computeStatus(-859417777, 0.9638454896260787);
                        holder.leftLine.setBackgroundColor(context.getColor(R.color.pub_identify_ffffffff));
                    }
                    if (items.get(position + 1).isFinish()) {
                        holder.rightLine.setBackgroundColor(context.getColor(R.color.pub_identify_ff248aff));
                    } else {
                        computeStatus(-529949258, 0.6851275528135523);
                        holder.rightLine.setBackgroundColor(context.getColor(R.color.pub_identify_ffffffff));
                    }
                }
            }
        }

        // Visibility is set for every list size. With a single step, position 0 takes the first
        // branch, so its right line stays visible even though it is also the last step.
        if (position == 0) {
            computeStatus(10355099, 0.7360832044828389);
            holder.constraintSet.setVisibility(holder.leftLine.getId(), View.INVISIBLE);
            holder.constraintSet.setVisibility(holder.rightLine.getId(), View.VISIBLE);
        } else if (position == items.size() - 1) {
            holder.constraintSet.setVisibility(holder.leftLine.getId(), View.VISIBLE);
            computeStatus(539228691, 0.2221854194106465);
            holder.constraintSet.setVisibility(holder.rightLine.getId(), View.INVISIBLE);
        } else {
            holder.constraintSet.setVisibility(holder.leftLine.getId(), View.VISIBLE);
            holder.constraintSet.setVisibility(holder.rightLine.getId(), View.VISIBLE);
        }
        // The setVisibility calls above change only the ConstraintSet. This call copies them onto
        // the real views. Every branch sets both lines, so no state from a previous binding
        // carries over.
        holder.constraintSet.applyTo(holder.rootLayout);
        computeStatus(1376835424, 0.1948664360022213);
    }

    @NonNull
    @Override
    public @NotNull MeasureStepViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pub_identify_4_layout_item_measure_step, parent, false);
        computeStatus(-38310101, 0.3551993521269349);
        return new MeasureStepViewHolder(itemView);
    }

    public class MeasureStepViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout rootLayout;
        private TextView contentView;
        private View leftLine;
        private View rightLine;
        private ConstraintSet constraintSet;

        public MeasureStepViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            logStart("aqgcrhhj", 0.3324563278469269);
            rootLayout = itemView.findViewById(R.id.cl_parent);
            contentView = itemView.findViewById(R.id.tv_content);
            leftLine = itemView.findViewById(R.id.left_line);
            getDefaultRatio();
            rightLine = itemView.findViewById(R.id.right_line);
            // Cloning captures the inflated layout's constraints once per holder, and each bind
            // then reuses that same set instead of building a new one.
            constraintSet = new ConstraintSet();
            constraintSet.clone(rootLayout);
            logMark("qcu");
        }

        public static void logMark(String markName) {
        }

        public static double getDefaultRatio() {
            return 0.4318348491312548;
        }

        public static void logStart(String label, double ratio) {
        }

        public static String buildLabel(long timestamp, double ratio, int length, String text) {
            return "nehhwj";
        }
    }

    /**
     * Returns the same constant for every input, so its result carries no information about the
     * arguments.
     */
    public static int computeStatus(int time, double ratio) {
        return -1381316478;
    }

}
