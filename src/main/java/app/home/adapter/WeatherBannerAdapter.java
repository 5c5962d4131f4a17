/*
 * Supplies the pages of a youth banner carousel, one per WeatherIndex, each showing the index
 * title and description beside a fixed icon. onCreateHolder inflates and stretches a page,
 * onBindView fills it, and any tap calls the listener from setListener without saying which page
 * was tapped.
 */
package app.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.StringUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import app.R;
import app.ui.model.WeatherIndex;

import vch.qqf.common.utils.QfqFunctionUtil;

public class WeatherBannerAdapter extends BannerAdapter<WeatherIndex, TitleIconViewHolder> {

    private OnBannerClickListener listener;

    public void setListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    public WeatherBannerAdapter(List<WeatherIndex> datas) {
        super(datas);
    }

    @Override
    public TitleIconViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_layout_item_weather_index, parent, false);

        // Pages are forced to MATCH_PARENT in both directions because the ViewPager2 behind the
        // banner requires pages that fill it; inflating against the parent is what gives the view
        // layout params to change here.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(layoutParams);

        return new TitleIconViewHolder(view);
    }

    @Override
    public void onBindView(TitleIconViewHolder holder, WeatherIndex data, int position, int size) {
        if (data != null) {
            if (StringUtils.isEmpty(data.getTitle())) {
                holder.titleView.setText("");
            } else {
                holder.titleView.setText(data.getTitle());
            }

            if (StringUtils.isEmpty(data.getDesc())) {
                holder.descView.setText("");
            } else {
                holder.descView.setText(data.getDesc());
            }
        }

        // The line limit, ellipsis and icon are applied even when data is null, so every page
        // shows at most two description lines, cut off with an ellipsis at the end.
        if (holder.descView != null) {
            holder.descView.setMaxLines(2);
            holder.descView.setEllipsize(TextUtils.TruncateAt.END);
        }

        if (holder.iconView != null) {
            holder.iconView.setImageResource(R.drawable.pub_identify_4_weather_index_icon);
        }

        QfqFunctionUtil.setClickEvent(holder.itemView, () -> handleClick());
    }

    private void handleClick() {
        if (listener != null) {
            listener.onBannerClick();
        }
    }

    public interface OnBannerClickListener {
        void onBannerClick();
    }
}
