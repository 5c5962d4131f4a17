/*
 * Builds a bottom tab bar from a list of modules, inflating one item view per module and restyling
 * it whenever the selection changes. setData resets the bar, reads the starting index and the
 * large-tab flag from ModuleManager, and calls addTab for each module, which creates or reuses a
 * TabHolder and binds it. Clicks go through clickTab to selectTab, which deselects the previous
 * module, notifies the listener, rebinds both tabs, moves curPageIndex and updates the dot state.
 * The clipChildren flag picks the item layout and decides whether the selected tab grows. On
 * window focus, while no badge popup exists, refreshTab applies each tab's dot, z order and
 * delayed badge.
 */
package ads.feed.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.home.pager.R;

import app.module.impl.ModuleManager;
import app.module.impl.TabItem;

import app.update.TipPopup;

import app.ads2.ActivityUtils2;
import app.util6.PlatformFlags;

import codec.StringDecoder;

import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.module.IQfqModule;
import vch.qqf.common.utils.QfqImageUtil;
import vch.qqf.common.utils.QfqPreferencesUtil;
import vch.qqf.common.utils.QfqResourceUtil;
import vch.qqf.common.utils.QfqStringUtil;

public class TabBarView extends LinearLayout {
    /**
     * Starts true and can only be switched to false, by a module's ext map in setData. It chooses
     * the item layout in obtainHolder and turns on the resize branch in bindTab.
     */
    private boolean clipChildren;
    /**
     * Copied from ModuleManager.isProtruding in setData; updateTabHeight turns it into 72dp
     * instead of 49dp.
     */
    private boolean useLargeTabs;
    /**
     * Height in pixels that onMeasure forces on the bar; it must be recomputed after useLargeTabs
     * changes.
     */
    private int tabHeight;
    private List<IQfqModule> modules;
    private OnTabSelectedListener onTabSelectedListener;
    /**
     * Holders keyed by tab index, filled by obtainHolder and cleared together with the child views
     * in setData.
     */
    private final SparseArray<TabHolder> holders;
    /**
     * Index of the selected tab; setData takes it from ModuleManager and selectTab moves it.
     */
    private int curPageIndex;
    /**
     * Created on the first setTabBadge call and never reset to null, so from then on
     * onWindowFocusChanged stops refreshing tabs.
     */
    private SparseArray<TipPopup> badges;


    public TabBarView(Context context) {
        this(context, null);
    }

    public TabBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabBarView(Context context, @Nullable AttributeSet attrs,
                      int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Inflates the container layout into this view; modules stays empty until setData supplies
     * them.
     */
    public TabBarView(Context context, AttributeSet attrs, int defStyleAttr,
                      int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        curPageIndex = 0;
        modules = new ArrayList<>();
        holders = new SparseArray<>();
        clipChildren = true;
        LayoutInflater.from(context).inflate(R.layout.qfq_tab_layout, this);
        updateTabHeight();
    }

    private void updateTabHeight() {
        if (useLargeTabs) {
            tabHeight = ActivityUtils2.dp2px(getContext(), 72.0F);
        } else {
            tabHeight = ActivityUtils2.dp2px(getContext(), 49.0F);
        }
    }

    /**
     * Returns null for an index outside modules, otherwise the cached holder or a new one. A
     * protruding config takes precedence over the clip setting when choosing the layout. Inflating
     * with this as parent but not attaching gives the root layout params that bindTab reads, while
     * addTab adds the view itself.
     */
    private TabHolder obtainHolder(int index) {
        if (index < 0 || index >= modules.size()) {
            return null;
        }
        IQfqModule module = modules.get(index);
        QfqModuleConfig config = module.getConfig();
        TabHolder holder = holders.get(index);
        if (holder == null) {
            View root;
            if (config.isProtruding()) {
                root = LayoutInflater.from(getContext()).inflate(R.layout.qfq_protruding_item_tab, this, false);
            } else {
                if (clipChildren) {
                    root = LayoutInflater.from(getContext()).inflate(R.layout.qfq_item_tab, this, false);
                } else {
                    root = LayoutInflater.from(getContext())
                            .inflate(R.layout.qfq_no_clip_children_item_tab, this, false);

                }

            }
            holder = new TabHolder(root);
            // Keys arrive in increasing order from the setData loop, which suits
            // SparseArray.append.
            holders.append(index, holder);
        }
        return holder;
    }

    /**
     * Rebinds only tabs that already have a holder; unknown indexes are ignored.
     */
    private void bindTabAt(int index) {
        TabHolder holder = holders.get(index);
        if (holder == null) {
            return;
        }
        bindTab(holder, index);
    }

    /**
     * A showing tab uses the selected image and falls back to the normal one. The icon is tinted
     * only when tinting is enabled and no selected image exists, so with useIconTint true and an
     * empty selectedImg the normal image is loaded tinted with the selected color. A tab that is
     * not showing gets the normal image, the normal text color and, when tinting is on, the normal
     * tint.
     */
    private void bindTab(final TabHolder holder, final int index) {
        if (index < 0 || index >= modules.size()) {
            return;
        }
        final IQfqModule module = modules.get(index);
        final QfqModuleConfig config = module.getConfig();
        String url;
        boolean customTint = config.isUseIconTint();
        if (module.isShowing()) {
            url = config.getSelectedImg();
            if (customTint && TextUtils.isEmpty(url)) {
                holder.icon.setImageTintList(ColorStateList.valueOf(parseColorSafe(config.getSelectedColor())));
            } else {
                holder.icon.setImageTintList(null);
            }
            if (TextUtils.isEmpty(url)) {
                url = config.getNormalImg();
            }
            holder.title.setTextColor(parseColorSafe(config.getSelectedColor()));

        } else {
            url = config.getNormalImg();
            holder.icon.setImageTintList(customTint ? ColorStateList.valueOf(
                    parseColorSafe(config.getNormalColor())) : null);
            holder.title.setTextColor(parseColorSafe(config.getNormalColor()));
        }
        // Only in no-clip mode does size depend on selection: the showing tab is 66dp tall with
        // 16dip text and a 48x44dp icon, while the others wrap content with 12dip text and a 32dp
        // square icon.
        if (!clipChildren) {
            final ViewGroup.LayoutParams constraintLp = holder.root.getLayoutParams();
            if (module.isShowing()) {
                constraintLp.height = ActivityUtils2.dp2px(getContext(), 66.0F);
                holder.title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                if (holder.constraintSet != null) {
                    holder.constraintSet.constrainWidth(holder.icon.getId(), ActivityUtils2.dp2px(getContext(), 48.0F));
                    holder.constraintSet.constrainHeight(holder.icon.getId(), ActivityUtils2.dp2px(getContext(), 44.0F));
                }
            } else {
                constraintLp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                holder.title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                final int iconSize = ActivityUtils2.dp2px(getContext(), 32.0F);
                if (holder.constraintSet != null) {
                    holder.constraintSet.constrainWidth(holder.icon.getId(), iconSize);
                    holder.constraintSet.constrainHeight(holder.icon.getId(), iconSize);
                }
            }
            holder.root.setLayoutParams(constraintLp);
            if (holder.constraintSet != null) {
                // The cast holds because constraintSet is only created for ConstraintLayout roots.
                holder.constraintSet.applyTo((ConstraintLayout) holder.root);
            }
        }

        // Both the showing and the non-showing paths leave url set, and icon_default_tab is passed
        // as the default image for the loader.
        QfqImageUtil.load(holder.icon, url, 0, 0, 0, R.drawable.icon_default_tab);


        // Protruding tabs take clicks on the icon and the title separately, while normal tabs take
        // them on the content view. Listeners are replaced on every bind, so the captured index
        // matches the current position.
        if (config.isProtruding()) {
            holder.root.setBackgroundColor(Color.TRANSPARENT);
            holder.icon.setOnClickListener(v -> onProtrudingIconClick(index, v));
            holder.title.setOnClickListener(v -> onProtrudingTextClick(index, v));
        } else {
            if (clipChildren) {
                holder.root.setBackgroundResource(R.drawable.bg_bottom_tab_view);
            }
            holder.content.setOnClickListener(v -> onTabContentClick(index, v));
        }
        holder.title.setText(config.getTitle());
    }

    /**
     * All three click handlers ignore the view and end in the same clickTab call.
     */
    private void onTabContentClick(int index, View v) {
        clickTab(index);
    }

    private void onProtrudingIconClick(int index, View v) {
        clickTab(index);
    }

    private void onProtrudingTextClick(int index, View v) {
        clickTab(index);
    }

    /**
     * Yields 0, fully transparent, for an empty or unparsable string; for example "#FF0000" gives
     * 0xFFFF0000, while "zz" throws inside parseColor and returns 0.
     */
    private int parseColorSafe(String colorStr) {
        if (TextUtils.isEmpty(colorStr)) {
            return 0;
        }
        try {
            return Color.parseColor(colorStr);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    /**
     * User clicks pass true as interceptThem, which lets selectTab record statistics.
     */
    private void clickTab(int index) {
        selectTab(index, true);
    }

    /**
     * The index is not range-checked, so callers must pass a valid position. A config with no
     * title and no images is treated as an empty slot and ignored.
     */
    private void selectTab(final int index, final boolean interceptThem) {
        final IQfqModule module = modules.get(index);
        QfqModuleConfig config = module.getConfig();
        if (TextUtils.isEmpty(config.getTitle()) && TextUtils.isEmpty(config.getNormalImg())
                && TextUtils.isEmpty(config.getSelectedImg())) {
            return;
        }
        final boolean enablePreinstall = PlatformFlags.isSupported();
        // With action 1 the module is notified as not selected and the current tab stays
        // unchanged, so curPageIndex and the styling are left alone.
        if (1 == config.getAction()) {
            module.onModuleSelected(getContext(), false, interceptThem);
            if (interceptThem && enablePreinstall) {
                module.statistics(true);
            }
            return;
        }
        // Selecting the tab that is already current is a no-op.
        if (curPageIndex == index) {
            return;
        }
        // The old module is deselected and rebound before the new one is selected, because bindTab
        // styles each tab from isShowing.
        modules.get(curPageIndex).onModuleSelected(getContext(), false, false);
        bindTabAt(curPageIndex);
        module.onModuleSelected(getContext(), true, interceptThem);
        // The listener runs before curPageIndex is updated, so getCurPageIndex still returns the
        // previous index during the callback.
        if (onTabSelectedListener != null) {
            onTabSelectedListener.onTabSelected(index);
        }
        if (interceptThem && enablePreinstall) {
            module.statistics(true);
        }
        bindTabAt(index);
        curPageIndex = index;
        updateTabDot(index, config);

    }

    /**
     * Acts only on tabs whose ModuleManager item is protruding and whose config shows a tab dot.
     * Any pending extra text is hidden and cleared so a later refreshTab will not show it again,
     * and a badge with text is hidden. A selected item is stored as JSON under a key built from
     * its path, or its name when the path is empty.
     */
    private void updateTabDot(int index, QfqModuleConfig config) {
        TabItem item = ModuleManager.getInstance().findTab(config.getUrl(), config.getName());
        if (item == null || !item.protruding) {
            return;
        }
        if (!config.isShowTabDot()) {
            return;
        }
        if (null != item.extra) {
            setDotState(index, View.GONE);
            item.extra = null;
        }

        if (!TextUtils.isEmpty(item.url)) {
            setTabBadge(index, item, false);
        }

        if (item.selected) {
            String key = TextUtils.isEmpty(item.path) ? item.name : item.path;
            QfqPreferencesUtil.putString(getContext(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + key,
                    QfqStringUtil.toJson(item));
        }
    }

    public int getCurPageIndex() {
        return curPageIndex;
    }

    public OnTabSelectedListener getOnTabSelectedListener() {
        return onTabSelectedListener;
    }

    public int getTabSize() {
        return modules == null ? 0 : modules.size();
    }

    /**
     * Ignores the parent's height spec and combines EXACTLY mode with tabHeight, so the bar is
     * always exactly tabHeight pixels tall.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.EXACTLY | tabHeight);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Keeps refreshing on each focus gain until the first badge call creates badges.
        if (hasWindowFocus && badges == null) {
            for (int index = 0; index < holders.size(); index++) {
                final TabHolder holder = holders.get(index);
                refreshTab(index, holder);
            }
        }
    }

    /**
     * Sets z order for every tab, then handles the dot only when a ModuleManager item exists and
     * the config shows a dot. Extra text makes the dot visible, iconPath is resolved by resource
     * name into its background, and selectedIconPath into an animation. A missing resource id of 0
     * is skipped and lookup exceptions are only printed.
     */
    private void refreshTab(final int index, final TabHolder holder) {
        IQfqModule module = modules.get(index);
        QfqModuleConfig config = module.getConfig();
        TabItem item = ModuleManager.getInstance().findTab(config.getUrl(), config.getName());
        // Later tabs are drawn beneath earlier ones
        if (holder != null && holder.root != null) {
            holder.root.setZ(-index);
        }
        if (item == null || !config.isShowTabDot()) {
            return;
        }
        if (null != item.extra) {
            holder.dot.setText(item.extra);
            if (holder.constraintSet != null) {
                holder.constraintSet.setVisibility(holder.dot.getId(), View.VISIBLE);
                holder.constraintSet.applyTo((ConstraintLayout) holder.root);
            }

            if (!StringUtils.isEmpty(item.iconPath)) {
                try {
                    int drawableId = QfqResourceUtil.getDrawableId(getContext(),
                            item.iconPath);
                    if (drawableId != 0) {
                        holder.dot.setBackground(getResources()
                                .getDrawable(drawableId));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!StringUtils.isEmpty(item.selectedIconPath)) {
                try {
                    int animId = QfqResourceUtil.getAnimId(getContext(),
                            item.selectedIconPath);
                    if (animId != 0) {
                        Animation animation = AnimationUtils
                                .loadAnimation(getContext(),
                                        animId);
                        if (animation != null) {
                            holder.dot.startAnimation(animation);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (holder.constraintSet != null) {
            // A visible item gets a dimension ratio with zero height, so the ratio sizes the dot;
            // otherwise the ratio is cleared and the height wraps its content.
            if (item.visible) {
                holder.constraintSet.setDimensionRatio(holder.dot.getId(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                holder.constraintSet.constrainHeight(holder.dot.getId(), 0);
            } else {
                holder.constraintSet.setDimensionRatio(holder.dot.getId(), "");
                holder.constraintSet.constrainHeight(holder.dot.getId(), LayoutParams.WRAP_CONTENT);
            }
            holder.constraintSet.applyTo((ConstraintLayout) holder.root);
        }

        // The badge is shown 500ms later, posted on the dot view.
        if (!TextUtils.isEmpty(item.url)) {
            holder.dot.postDelayed(() -> showBadgeDelayed(index, item), 500L);
        }
    }

    private void showBadgeDelayed(int index, TabItem item) {
        setTabBadge(index, item, true);
    }

    /**
     * Programmatic selection passes false as interceptThem, so no statistics are recorded.
     */
    public void setCurPosition(int index) {
        selectTab(index, false);
    }

    /**
     * ignoreControl is passed on as interceptThem and controls statistics recording just as a
     * click does.
     */
    public void setCurPositionNotify(int index, boolean ignoreControl) {
        selectTab(index, ignoreControl);
    }

    /**
     * A null or empty list leaves the current tabs untouched. Otherwise all views and holders are
     * dropped and rebuilt from the new list, which this view keeps and reads later.
     */
    public void setData(List<IQfqModule> modules) {
        if (modules == null || modules.isEmpty()) {
            return;
        }
        ModuleManager manager = ModuleManager.getInstance();
        useLargeTabs = manager.isProtruding();
        curPageIndex = manager.getCurrentIndex();
        updateTabHeight();

        this.modules = modules;
        removeAllViews();
        holders.clear();
        for (int i = 0; i < modules.size(); i++) {
            // A tab may turn off child clipping through its ext config
            if (clipChildren) {
                Map<String, Object> ext = modules.get(i).getConfig().getExt();
                if (ext != null) {
                    Boolean needClip = (Boolean) ext.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (needClip != null) {
                        if (!needClip) {
                            // Once clipping is off, later modules are not checked again. This
                            // branch needs the view to already have a ViewGroup parent, and it
                            // also sets the bar's background from a second ext value.
                            clipChildren = false;
                            ((ViewGroup) getParent()).setClipChildren(false);
                            setBackgroundColor(parseColorSafe(String.valueOf(
                                    ext.get(StringDecoder.decode(new byte[]{}, new byte[]{})))));
                        }
                    }
                }
            }
            // The starting module is notified and counted before addTab binds it, so its tab is
            // drawn in the selected style.
            if (curPageIndex == i) {
                IQfqModule module = modules.get(i);
                module.onModuleSelected(getContext(), true, false);
                if (PlatformFlags.isSupported()) {
                    module.statistics(false);
                }
            }
            // Each config records its own position before its tab is added.
            modules.get(i).getConfig().setTmpPos(i);
            addTab(i);
        }
    }

    /**
     * Any state other than VISIBLE becomes GONE and cancels a running dot animation; tabs without
     * a constraint set are left unchanged.
     */
    public void setDotState(int index, int state) {
        TabHolder holder = holders.get(index);
        if (holder != null) {
            if (state != View.VISIBLE && holder.dot.getAnimation() != null) {
                holder.dot.getAnimation().cancel();
            }
            if (holder.constraintSet != null) {
                holder.constraintSet.setVisibility(holder.dot.getId(),
                        state == View.VISIBLE ? View.VISIBLE : View.GONE);
                holder.constraintSet.applyTo((ConstraintLayout) holder.root);
            }
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        onTabSelectedListener = listener;
    }

    /**
     * Returns null for any position outside the module list.
     */
    public IQfqModule getTab(int pos) {
        if (modules != null && modules.size() > 0 && pos < modules.size() && pos > -1) {
            return modules.get(pos);
        }
        return null;
    }

    /**
     * Keeps one popup per position, built from item.enabled with item.url as its text; a later
     * call reuses it even if a different item is passed. Hiding removes the popup, so the next
     * show builds a fresh one.
     */
    public void setTabBadge(int pos, TabItem item, boolean isVisible) {
        TabHolder holder = holders.get(pos);
        if (holder == null) {
            return;
        }
        if (badges == null) {
            badges = new SparseArray<>();
        }

        TipPopup badge = badges.get(pos);
        if (badge == null) {
            badge = new TipPopup(getContext(), item.enabled).setTipText(item.url);
            badges.put(pos, badge);
        }
        if (isVisible) {
            badge.showAtView(holder.root);
        } else {
            badge.hide();
            badges.remove(pos);
        }
    }

    /**
     * Returns the first module whose config name matches, or null for an empty name or no match.
     */
    public IQfqModule getModuleByName(String tabName) {
        if (TextUtils.isEmpty(tabName)) {
            return null;
        }
        for (IQfqModule module : modules) {
            QfqModuleConfig config = module.getConfig();
            if (config != null && tabName.equals(config.getName())) {
                return module;
            }
        }
        return null;
    }

    /**
     * addView appends at the end, so tabs must be added in index order for views to line up with
     * holders.
     */
    public void addTab(int index) {
        TabHolder holder = obtainHolder(index);
        if (holder != null) {
            bindTab(holder, index);
            addView(holder.root);
        }
    }

    /**
     * Receives the new index after the previous module has been deselected.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    /**
     * Holds a tab's views looked up by id. A constraint set is cloned from the root only when the
     * root is a ConstraintLayout; otherwise it stays null and every constraint-based step in the
     * bar is skipped.
     */
    public static class TabHolder {
        public ImageView icon;
        public TextView title;
        public TextView dot;
        public View root;
        public View content;
        public ConstraintSet constraintSet;

        public TabHolder(View view) {
            this.root = view;
            icon = view.findViewById(R.id.iv_icon);
            title = view.findViewById(R.id.tv_name);
            content = view.findViewById(R.id.content);
            dot = view.findViewById(R.id.view_dot);
            if (view instanceof ConstraintLayout) {
                constraintSet = new ConstraintSet();
                constraintSet.clone((ConstraintLayout) this.root);
            }
        }
    }

}
