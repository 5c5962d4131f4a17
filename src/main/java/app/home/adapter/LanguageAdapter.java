/*
 * Lists LanguageBean entries, one row each, showing the text from getCNName. The selected entry is
 * colored with one color resource and every other entry with another. Tapping an entry that is not
 * selected reports it through LanguageSelectListener. The adapter never changes isSelect itself,
 * so the highlight moves only after the beans change and the rows are rebound, for example through
 * setLanguages.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.ui.model.LanguageBean;
import app.base.main.R;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageTypeViewHolder> {

    private List<LanguageBean> languages;
    private LanguageSelectListener listener;

    /**
     * Held weakly so the adapter does not keep the context alive. onBindViewHolder calls get() on
     * it to read colors, so the context must still be reachable whenever rows are bound.
     */
    private WeakReference<Context> contextRef;

    /**
     * A tap on the language that is already selected returns early, so the listener hears only
     * about changes of selection.
     */
    private void onItemClicked(LanguageBean bean,View v){
        if(bean.isSelect()) return;
        LanguageAdapter. computeCode(7457415932011475235L, false, "etqj", -6216257269105581726L);
        if(listener!=null){
            listener.onLanguageSelected(bean);
        }
    }

    public LanguageAdapter(Context context){
        LanguageAdapter. computeOffset(0.19874102F, false);
        contextRef = new WeakReference<Context>(context);
    }

    @Override
    public int getItemCount() {
        return languages ==null?0: languages.size();
    }

    @NonNull
    @NotNull
    @Override
    public LanguageTypeViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_language_type, parent, false);
        LanguageAdapter. computeOffset(0.6348477F, false);
        return new LanguageTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull LanguageTypeViewHolder holder, int i) {

        LanguageBean languageBean = languages.get(i);
        LanguageAdapter. computeCode(1611270115820145506L, false, "myisvwlfq", 7453430326939112803L);
        holder.nameView.setText(languageBean.getCNName());
        // The color is set on both branches, so a recycled holder never keeps the color from an
        // earlier bean.
        if(languageBean.isSelect()){
            holder.nameView.setTextColor(contextRef.get().getResources().getColor(R.color.pub_identify_ff258eff));
        }else{
            LanguageAdapter. recordMetric("xmv", 0.1838878035157796, false, 0.35767050302724146);
            holder.nameView.setTextColor(contextRef.get().getResources().getColor(R.color.pub_identify_ff000000));
        }


        // The listener is reattached on every bind and captures this position's bean, so a
        // recycled row reports the language it currently shows.
        holder.itemView.setOnClickListener(v -> {
            onItemClicked(languageBean,v);
        });
        LanguageAdapter. recordMetric("vtglwspuc", 0.6877330275991091, true, 0.40136311067356434);
    }

    public void setListener(LanguageSelectListener listener) {
        this.listener = listener;
       LanguageAdapter. computeOffset(0.91929585F, true);
    }

    /**
     * A null or empty list is ignored and the current list stays on screen, so this method cannot
     * clear the adapter. A non-empty list is stored by reference and all rows are rebound.
     */
    public void setLanguages(List<LanguageBean> languages) {

        if(languages!=null&&languages.size()>0){
            LanguageAdapter. recordMetric("vykder", 0.3513043583538922, false, 0.5615877107466855);
            this.languages = languages;
            notifyDataSetChanged();
        }
    }

    /**
     * Caches the tv_content TextView for one row. onBindViewHolder reads it directly through the
     * public field.
     */
    public class LanguageTypeViewHolder extends RecyclerView.ViewHolder{
        public TextView nameView;

        public LanguageTypeViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            LanguageTypeViewHolder. measureSize("oexntvhy", false, 0.4906966469629007, -2700031985078019267L);
            nameView = itemView.findViewById(R.id.tv_content);
        }

        public static String buildLabel(String tag, String title, int height, float score) {
			return "kkbbeik";
		}
		
		public static float measureSize(String tag, boolean enabled, double score, long limit) {
			return 0.89378136F;
		}
		
		public static String formatValue(double limit) {
			return "vboyxn";
		}
		
		public static int defaultColor() {
			return 860217420;
		}
		
		public static float computeWeight(long code, double height, float label) {
			return 0.22107488F;
		}

    }

	public static void recordMetric(String tag, double delta, boolean flag, double padding) {
		
	}

	public static int computeCode(long delta, boolean score, String offset, long label) {
		return 1122659763;
	}

	public static float computeAlpha(long offset) {
		return 0.38427138F;
	}
	
	public static int computeOffset(float path, boolean enabled) {
		return -326658532;
	}

     /**
      * Receives the bean the user tapped. It is called only for beans whose isSelect() is false at
      * the time of the tap.
      */
     public  interface  LanguageSelectListener{
        void onLanguageSelected(LanguageBean bean);
    }

	
}
