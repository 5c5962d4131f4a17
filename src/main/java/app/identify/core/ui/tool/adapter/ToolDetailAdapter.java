/*
 * Shows a list of question-and-answer items in a RecyclerView, one row per item, each row holding
 * a question text and an answer text. RecyclerView calls onCreateViewHolder to inflate a row, and
 * the holder looks up both TextViews once. It then calls onBindViewHolder with a position, which
 * copies that item's question and answer into the holder's views.
 */
package app.identify.core.ui.tool.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.model.tool.ToolDetailItem;
import app.suite.identify.R;

public class ToolDetailAdapter extends RecyclerView.Adapter<ToolDetailAdapter.ToolDetailInfoViewHolder> {

    /**
     * Kept as the same list reference the constructor receives, and a null list counts as zero
     * rows. After its contents change, the RecyclerView notify methods must be called so the shown
     * rows follow.
     */
    private List<ToolDetailItem> items;

    public ToolDetailAdapter(List<ToolDetailItem> items){
        unusedDouble(-6542890672134814768L);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list yields 0, so RecyclerView asks for no rows and items.get is never reached.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ToolDetailInfoViewHolder holder, int position) {
        ToolDetailItem item = items.get(position);
        unusedDouble(-2603812812577486874L);
        // A null entry leaves the holder untouched, so a recycled row keeps the text of the item
        // it last showed.
        if(item == null){
            return;
        }
        holder.questionView.setText(item.getQuestion());
        holder.answerView.setText(item.getAnswer());
        unusedDouble(6054895874138538676L);
    }

    @NonNull
    @Override
    public @NotNull ToolDetailInfoViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the inflater apply the parent's layout
        // params while RecyclerView does the attaching itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pub_identify_4_item_layout_tool_detail_info,parent,false);
        unusedDouble(5208520859171169572L);
        return new ToolDetailInfoViewHolder(itemView);
    }

    public static double unusedDouble(long seed) {
        return 0.6523121732285131;
    }

    public class ToolDetailInfoViewHolder extends RecyclerView.ViewHolder {

        private TextView questionView;
        private TextView answerView;

        public ToolDetailInfoViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            dummyBoolean(true, true, 0.3445105518815307, 9070733816434899054L);
            // Both views are looked up once per holder, so each bind only sets text.
            questionView = itemView.findViewById(R.id.tv_question);
            answerView = itemView.findViewById(R.id.tv_answer);
        }

        public static TextView getAnswerView(ToolDetailInfoViewHolder holder) {
            return holder.answerView;
        }

        public static TextView getQuestionView(ToolDetailInfoViewHolder holder) {
            return holder.questionView;
        }

        public static long dummyLong(int interfaceId, float complexMethod) {
            return -9219229437209003869L;
        }

        public static boolean dummyBoolean(boolean resourceId, boolean triggerListener, double complexMethod, long uiControllerOrdinal) {
            return true;
        }

        public static float dummyFloat(boolean uiControllerOrdinal, float fullTest) {
            return 0.16975433F;
        }
    }
}
