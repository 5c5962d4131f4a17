/*
 * Lists local help pages as rows with an icon, a title and a summary. Tapping a row opens the
 * page's bundled asset file through the account provider's route handling. setBeans supplies the
 * list, and onBindViewHolder fills each recycled LocalHtmlViewHolder and attaches its click
 * action. The click path runs through openLocalHtml, which builds a titled, non-refreshable route,
 * and then openPage, which hands it to the provider with the stored context.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.record.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import app.route.RouteInfo;

import app.router.AppContext;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.LocalHtmlBean;

import com.blankj.utilcode.util.StringUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * @Description: 静态页面Adapter
 */
public class LocalHtmlAdapter extends RecyclerView.Adapter<LocalHtmlAdapter.LocalHtmlViewHolder> {
    private List<LocalHtmlBean> beans;
    /**
     * Held weakly so the adapter does not keep its context alive. get() can return null once the
     * context is collected, and that null is then passed to init.
     */
    private WeakReference<Context> contextRef;

    public LocalHtmlAdapter(Context context) {
        contextRef = new WeakReference<>(context);
    }

    /**
     * Does nothing when no account provider is registered or when there is no route.
     */
    private void openPage(RouteInfo route) {
        if (AppContext.getAccountProvider() == null || route == null) {
            return;
        }
        AppContext.getAccountProvider().init(contextRef.get(), route);
    }

    /**
     * 打开本地网页
     */
    private void openLocalHtml(LocalHtmlBean bean) {
        if (!StringUtils.isEmpty(bean.getUrl())) {
            RouteInfo routeInfo = new RouteInfo()
                    .setUrl("file:///android_asset/" + bean.getUrl())
                    .setShowTitle(true)
                    .setTitle("详情")
                    .setShowMenu(false)
                    .setRefreshable(false)
                    .setShowLoading(false);
            openPage(routeInfo);
        }
    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    @Override
    @NonNull
    @NotNull
    public LocalHtmlViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_local_html, parent, false);
        return new LocalHtmlViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull LocalHtmlViewHolder holder, int position) {
        LocalHtmlBean bean = beans.get(position);
        if (bean != null) {
            // Each field is reset to empty or null when missing so that a recycled row never shows
            // the previous bean's text or icon.
            if (!StringUtils.isEmpty(bean.getTitle())) {
                holder.getTitleView().setText(bean.getTitle());
            } else {
                holder.getTitleView().setText("");
            }
            if (!StringUtils.isEmpty(bean.getContent())) {
                holder.getContentView().setText(bean.getContent());
            } else {
                holder.getContentView().setText("");
            }
            if (bean.getIconDrawable() != null) {
                holder.getIconView().setImageDrawable(bean.getIconDrawable());
            } else {
                holder.getIconView().setImageDrawable(null);
            }
            // The listener is set again on every bind so that it captures the bean now shown in
            // this row.
            QfqFunctionUtil.setClickEvent(holder.itemView, () -> openLocalHtml(bean));
        }
    }

    /**
     * A null list is ignored and the current rows stay. Otherwise the given list is kept by
     * reference.
     */
    public void setBeans(List<LocalHtmlBean> value) {
        if (value == null) {
            return;
        }
        this.beans = value;
        notifyDataSetChanged();
    }

    public class LocalHtmlViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView contentView;
        private ImageView iconView;

        public LocalHtmlViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            contentView = itemView.findViewById(R.id.tv_content);
            iconView = itemView.findViewById(R.id.iv_icon);
        }

        public TextView getTitleView() {
            return titleView;
        }

        public TextView getContentView() {
            return contentView;
        }

        public ImageView getIconView() {
            return iconView;
        }
    }
}
