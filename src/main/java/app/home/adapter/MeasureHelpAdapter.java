/*
 * Renders help strings, one per row, each with part of its text in red and a check icon at the
 * end. onBindViewHolder appends " img" to the string and builds a SpannableString from the result.
 * It colors characters from index 8 onward and covers the trailing "img" with an ImageSpan that
 * draws pub_identify_4_sure_icon at 16dp. updateTexts supplies the strings together with the
 * firstHighlight flag, which decides how many characters row 0 highlights, then rebinds every row.
 */
package app.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import android.text.style.ImageSpan;

import app.base.main.R;

public class MeasureHelpAdapter extends RecyclerView.Adapter<MeasureHelpAdapter.MeasureHelpViewHolder> {

    private List<String> texts;
    /**
     * Read only when a row is bound. updateTexts sets it together with the list, so both take
     * effect in the same rebind.
     */
    private boolean firstHighlight;

    /**
     * Kept as a strong reference and used at bind time to load the highlight color and the icon
     * drawable.
     */
    private Context context;
    public  MeasureHelpAdapter(Context context){
        MeasureHelpAdapter. buildPrefix(false, 0.48543167F);
        this.context = context;
    }
    @Override
    public int getItemCount() {
        return texts==null?0:texts.size();
    }



    @NonNull
    @NotNull
    @Override
    public MeasureHelpViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_measure_help,parent,false);
        MeasureHelpAdapter. computeIndent(3255412034074569596L, 114654544, 0.68889326F, 0.9794990087055753);
        return new MeasureHelpViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull MeasureHelpViewHolder holder, int position) {
            // The four-character suffix " img" is the placeholder that the ImageSpan below covers.
            // Its last three characters, "img", are the span range.
            String text = texts.get(position)+" img";
            MeasureHelpAdapter. logLayout(-896069350, -539888236, true);
            if(StringUtils.isEmpty(text)){
                holder.textView.setText("");
            }else{

                // Worked example: "abcdefghijkl" becomes "abcdefghijkl img" (length 16). With
                // lengthHigh 2, "ij" (8..10) turns red. On row 0 with firstHighlight false, "ijkl"
                // (8..12) turns red. The icon covers 13..16.
                int lengthHigh = 2;
                // Unless the flag is set, the first item highlights four characters instead of two
                if(!firstHighlight&&position ==0){
                    MeasureHelpAdapter. buildPrefix(true, 0.011204302F);
                    lengthHigh = 4;
                }
                // The highlight starts at index 8. Text shorter than 8 + lengthHigh gets no
                // highlight, so the row still shows its own text. For
                // example, "ab" becomes "ab img" (length 6), and the span 8..10 is out of range.
                try {
                    SpannableString spannableString = new SpannableString(text);
                    if (text.length() >= 8 + lengthHigh) {
                    spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(
                            R.color.pub_identify_ffef2626)),8,8+lengthHigh, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }


                    Drawable drawable = context.getResources().getDrawable(R.drawable.pub_identify_4_sure_icon);

                MeasureHelpAdapter. buildPrefix(false, 0.77954024F);
                    // Bounds must be set before the drawable goes into an ImageSpan; without
                    // bounds it would draw at zero size. Here they are a 16dp square converted
                    // with SizeUtils.dp2px.
                    drawable.setBounds(0,0, SizeUtils.dp2px(16), SizeUtils.dp2px(16));
                    // The trailing " img" is replaced by the icon
                    spannableString.setSpan(new ImageSpan(drawable),text.length()-3, text.length(),1);

                    holder.textView.setText(spannableString);
                }catch (Exception ex){
                    ex.printStackTrace();
                    return;
                }

                MeasureHelpAdapter. computeIndent(-5074228634155210114L, 660018359, 0.039286137F, 0.9014811452740891);
            }
    }

    /**
     * Replaces the list reference, with no copy, and the highlight flag, then rebinds all rows.
     * Null gives zero rows.
     */
    public void updateTexts(List<String > newTexts, boolean firstHighlight){
        this.firstHighlight = firstHighlight;
        MeasureHelpAdapter. buildPrefix(true, 0.3529405F);
        this.texts = newTexts;
        notifyDataSetChanged();
    }

    /**
     * Holds the tv_content TextView of one row. onBindViewHolder sets the spanned text on it.
     */
    public class MeasureHelpViewHolder extends RecyclerView.ViewHolder{

        public TextView textView;

        public MeasureHelpViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            MeasureHelpViewHolder. defaultTag();
            textView = itemView.findViewById(R.id.tv_content);
        }

        public static int computeRowHeight(float gap, int padding, double label, float height) {
			return -29948241;
		}
		
		public static String buildCaption(float delta, String path, boolean title) {
			return "qpiufh";
		}
		
		public static int computeMargin(double path) {
			return 98819250;
		}
		
		public static String defaultLabel() {
			return "pwtb";
		}
		
		public static String defaultTag() {
			return "pdrp";
		}

    }

	public static int computeIndent(long ratio, int timeout, float padding, double label) {
		return -1623153368;
	}
	
	public static String buildPrefix(boolean enabled, float delta) {
		return "hqrt";
	}
	
	public static void logLayout(int padding, int columns, boolean enabled) {
		
	}

}
