/*
 * Lays out a grid of identify-type tiles whose look depends on a view mode fixed at construction.
 * Each GridItemBean supplies the layout resource used as its view type, the number of grid columns
 * it spans, and its icon, title, description and background. Each holder keeps a ConstraintSet
 * cloned from its root layout. Binding edits that set (dimension ratios, widths, the visibility of
 * the new label) and then applies it. Items arrive only through setItems, which triggers a full
 * refresh, and a tap reports the item's type value to the listener.
 */
package app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ResourceUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.identify.home.R;
import app.ui.model.GridItemBean;

import vch.qqf.common.utils.QfqFunctionUtil;

public class IdentifyTypeAdapter extends RecyclerView.Adapter<IdentifyTypeAdapter.IdentifyTypeViewHolder> {
    private List<GridItemBean> items;
    private OnTypeClickListener listener;
    /**
     * Held weakly so the adapter does not keep the fragment alive; it is read only to get colour
     * resources in modes 3 and 5.
     */
    private WeakReference<Fragment> fragmentRef;

    /**
     * The constructor always overwrites this default; modes other than 2, 3, 5 and 6 skip all
     * mode-specific styling.
     */
    private int viewMode = 1;

    public IdentifyTypeAdapter(Fragment fragment, int viewMode, OnTypeClickListener listener) {
        this.fragmentRef = new WeakReference<>(fragment);
        this.viewMode = viewMode;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items != null && items.size() > 0) {
            // The value returned here is a layout resource id that onCreateViewHolder inflates
            // directly, so getViewType() must return a valid layout.
            return items.get(position).getViewType();
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The span lookup is only installed if a GridLayoutManager is already set when the adapter
        // is attached. Each item's getSpan() gives the columns it takes up, so an item returning 2
        // fills two columns of the row.
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return items == null ? 0 : items.get(position).getSpan();
                }
            });
        }
    }

    @Override
    @NonNull
    @NotNull
    public IdentifyTypeViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // viewType is a layout id, not an index, so each distinct layout gets its own pool of
        // recycled holders.
        View holderView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new IdentifyTypeViewHolder(holderView);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull IdentifyTypeViewHolder holder, int position) {
        GridItemBean itemBean = items.get(position);
        if (viewMode == 3) {
            if (holder.titleView != null) {
                // In mode 3 every title is drawn in white, whatever the item type.
                holder.titleView.setTextColor(fragmentRef.get().getResources().getColor(R.color.pub_identify_ffffffff));
            }

            if (holder.parentLayout != null) {
                holder.parentLayout.setBackground(ResourceUtils.getDrawable(itemBean.getBgResId()));
            }
        } else if (viewMode == 2) {
            if (holder.parentLayout != null) {
                holder.parentLayout.setBackground(ResourceUtils.getDrawable(itemBean.getBgResId()));

                if (holder.constraintSet != null) {
                    if (itemBean.getType() == 7) {
                        // The "w," prefix makes width the side computed from the height, so a
                        // height of 199 px gives a width of 349 px for type 7.
                        holder.constraintSet.setDimensionRatio(holder.iconView.getId(), "w,349:199");
                    } else {
                        holder.constraintSet.setDimensionRatio(holder.iconView.getId(), "w,236:208");
                    }
                    // The set is applied here for the new ratio and applied again further down,
                    // after the new-label visibility is set.
                    holder.constraintSet.applyTo(holder.parentLayout);
                }
            }
        } else if (viewMode == 5) {
            //类型11、8、7字体为白色，其他为灰色222222
            boolean isYizikp = false;
            if (itemBean.getType() == 11 || itemBean.getType() == 8 || itemBean.getType() == 7) {
                isYizikp = true;
            }
            if (isYizikp) {
                if (holder.titleView != null) {
                    holder.titleView.setTextColor(fragmentRef.get().getResources().getColor(R.color.pub_identify_ffffffff));
                }
            } else {
                if (holder.titleView != null) {
                    holder.titleView.setTextColor(fragmentRef.get().getResources().getColor(R.color.pub_identify_ff222222));
                }
            }
            // With an image background, the background drawable goes into bgView as an image
            // instead of onto the layout. The title image's width percent and aspect ratio are
            // written into the ConstraintSet and only take effect when the set is applied further
            // down.
            if (itemBean.isImgBg()) {//图片背景
                if (holder.bgView != null) {
                    holder.bgView.setImageResource(itemBean.getBgResId());
                }
                if (holder.titleImageView != null) {
                    holder.titleImageView.setImageResource(itemBean.getImgTitleResId());
                    if (holder.constraintSet != null) {
                        holder.constraintSet.constrainPercentWidth(holder.titleImageView.getId(), itemBean.getTitleWidthPercent());
                        holder.constraintSet.setDimensionRatio(holder.titleImageView.getId(), itemBean.getTitleAspectRatio());
                    }
                }
            } else {
                // A zero resource id leaves the layout's current background untouched.
                if (holder.parentLayout != null && itemBean.getBgResId() != 0) {
                    holder.parentLayout.setBackground(ResourceUtils.getDrawable(itemBean.getBgResId()));
                }
            }
        } else if (viewMode == 6) {
            if (holder.parentLayout != null && itemBean.getBgResId() != 0) {
                holder.parentLayout.setBackground(ResourceUtils.getDrawable(itemBean.getBgResId()));
            }
        }

        if (itemBean.getType() == 11) {
            if (holder.newLabelView != null && holder.constraintSet != null) {
                // Visibility is set through the ConstraintSet rather than on the view, because
                // applyTo also sets each child's visibility from the set and would otherwise undo
                // a direct change.
                holder.constraintSet.setVisibility(holder.newLabelView.getId(), View.VISIBLE);
            }
        } else {
            if (holder.newLabelView != null && holder.constraintSet != null) {
                holder.constraintSet.setVisibility(holder.newLabelView.getId(), View.GONE);
            }
        }
        // The set is reused for every bind of this holder, so any change from an earlier bind
        // stays in it unless this bind writes that value again.
        if (holder.constraintSet != null) {
            holder.constraintSet.applyTo(holder.parentLayout);
        }

        if (holder.iconView != null) {
            holder.iconView.setImageResource(itemBean.getIconRes());
        }
        if (holder.titleView != null) {
            holder.titleView.setText(itemBean.getTitle());
        }
        if (holder.descView != null) {
            holder.descView.setText(itemBean.getDesc());
        }
        // The listener receives the item's type value, not its position.
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> notifyTypeClicked(itemBean));
    }

    public class IdentifyTypeViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView descView;
        public ImageView iconView;
        public ConstraintLayout parentLayout;
        private TextView newLabelView;
        /**
         * Cloned once when the holder is built; it is null when the layout has no cl_parent, and
         * then every constraint edit in the bind is skipped.
         */
        private ConstraintSet constraintSet;
        private ImageView bgView;
        private ImageView titleImageView;//下方标题图片

        public IdentifyTypeViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            descView = itemView.findViewById(R.id.tv_desc);
            iconView = itemView.findViewById(R.id.iv_icon);
            parentLayout = itemView.findViewById(R.id.cl_parent);
            newLabelView = itemView.findViewById(R.id.tv_new_label);
            bgView = itemView.findViewById(R.id.iv_bg);
            titleImageView = itemView.findViewById(R.id.iv_title);

            if (parentLayout != null) {
                constraintSet = new ConstraintSet();
                // Cloning copies the layout's constraints as inflated, so later binds start from
                // the XML values plus whatever earlier binds changed.
                constraintSet.clone(parentLayout);
            }
        }
    }

    public interface OnTypeClickListener {
        void onTypeClick(int type);
    }

    public void setItems(List<GridItemBean> items) {
        // The new list replaces the old one and every row is rebound, because notifyDataSetChanged
        // gives no detail about which rows changed.
        this.items = items;
        notifyDataSetChanged();
    }

    private void notifyTypeClicked(GridItemBean item) {
        // A null listener makes taps do nothing.
        if (listener != null) {
            listener.onTypeClick(item.getType());
        }
    }
}
