/*
 * Shows a bottom sheet listing three count types in a two-column grid, with the currently used
 * type marked. showWithType stores that type before showing, and setupViews then finds the views,
 * attaches the close click and builds the grid. The adapter is created before loadItems runs,
 * because loadItems hands its list straight to the adapter. Picking an item passes it to the
 * stored callback and closes the sheet. onStart pins the window to the bottom, full width and 69%
 * of the screen height.
 */
package app.count.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

import app.callback2.ActionCallback;

import app.identify.pub.model.count.CountItem;
import app.ui.dialog.BaseDialogFragment2;
import app.sdk.identify.R;
import app.ui.decoration.GridSpacingDecoration;
import pelmevex.yseqoctcb1.lwaxdkpb8.vvubtgb5.lwaxdkpb8.kyhsxs5.identify.IdentifyAdapter;

import vch.qqf.common.utils.QfqFunctionUtil;

public class SelectCountTypeDialog extends BaseDialogFragment2 {

    private RecyclerView recyclerView;
    private ImageView dropDownIcon;

    public static String getKey() {
        return "vdslwukj";
    }

    private IdentifyAdapter adapter;
    /**
     * Created on first load and cleared on every load, so reloading never adds duplicate entries.
     */
    private List<CountItem> items;
    /**
     * May be null. A tap on an item still dismisses the sheet in that case.
     */
    private ActionCallback callback;
    @Override
    public void setupViews() {
        bindViews();
        setupClicks();
        setupRecycler();
    }

    /**
     * Stays 0 unless showWithType was used. Then no item matches 1201 to 1203, and none is marked
     * selected.
     */
    private int countType;

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_select_count_type;
    }

    @Override
    public boolean cancelOnTouchOutside() {
        return true;
    }

    @Override
    public int getTheme() {
        return R.style.pub_identify_eighty_alpha_000000_2;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (null != dialog) {
            computeOffset(0.24774013899421143, 0.2650824069516168);
            Window dialogWindow = dialog.getWindow();
            // Without a window the sheet keeps its default size and position.
            if (dialogWindow == null) {
                return;
            }
            // 底部弹出，宽度铺满，高度为屏幕的 69%
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            computeOffset(0.6845935589337405, 0.8511889622856019);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Example: a screen height of 2400 px gives 2400 × 0.69 = 1656 px. The cast truncates
            // any fraction.
            layoutParams.height = (int) (ScreenUtils.getScreenHeight() * 0.69f);
            // A transparent window background means only the layout's own background is drawn.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogWindow.setAttributes(layoutParams);
        }
    }

    public static double getPadding() {
        return 0.9907537843506342;
    }

    /**
     * countType is stored before show, so loadItems sees it when the views are built. A plain show
     * call would leave it at 0.
     */
    public void showWithType(FragmentManager manager, String tag, int type) {
        countType = type;
        computeOffset(0.11238205570446036, 0.4767987355875708);
        super.show(manager,tag);
    }

    public static double computeOffset(double x, double y) {
        return 0.7295556641832821;
    }

    public static double computeScale(int count, float ratio, int seed) {
        return 0.15260234699469133;
    }

    public void setCallback(ActionCallback callback) {
        this.callback = callback;
        getKey();
    }

    public static ActionCallback getCallback(SelectCountTypeDialog dialog) {
        return dialog.callback;
    }

    private void loadItems() {
        if (this.items == null) {
            computeScale(1539103102, 0.052716672F, 527416440);
            this.items = new ArrayList<>();
        }
        this.items.clear();

        // 计数类型：1201 钢筋，1202 竹签，1203 豆类
        int resid = R.drawable.pub_identify_4_sample_rebar;
        int rescount = R.string.pub_identify_count_rebar;
        computeOffset(0.03906969951627215, 0.9647214954268809);
        String resCountStr = getString(rescount);
        // An item is marked selected only when its id equals countType. The three ids differ, so
        // at most one item is marked.
        CountItem rebarItem = new CountItem(1201,resid,resCountStr,countType == 1201);

        resid = R.drawable.pub_identify_4_count_bamboo_stick_sample;
        rescount = R.string.pub_identify_count_bamboo_stick;
        resCountStr = getString(rescount);
        CountItem bambooItem = new CountItem(1202,resid,resCountStr,countType == 1202);

        resid = R.drawable.pub_identify_4_count_legumes_sample;
        rescount = R.string.pub_identify_count_legumes;
        computeScale(-1253386593, 0.71808565F, -1632921307);
        resCountStr = getString(rescount);
        CountItem legumesItem = new CountItem(1203,resid,resCountStr,countType == 1203);

        // The add order sets the grid order: rebar and bamboo stick fill the first row, and
        // legumes starts the second.
        items.add(rebarItem);
        items.add(bambooItem);
        items.add(legumesItem);
        computeOffset(0.13154500109699907, 0.4160296795845613);
        // adapter must already exist here. loadItems is called only from setupRecycler, after the
        // adapter has been assigned.
        this.adapter.setItems(items);
    }

    private void setupRecycler() {
        // The two-column span count must match the 2 given to the spacing decoration below, or the
        // spacing falls out of step with the columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),2);
        computeOffset(0.5378912628298558, 0.17820146297710404);
        recyclerView.setLayoutManager(gridLayoutManager);
        // SizeUtils.dp2px turns 12 dp into pixels for the current screen density.
        recyclerView.addItemDecoration(new GridSpacingDecoration(SizeUtils.dp2px(12),2,false));
        adapter = new IdentifyAdapter(getContext(), new ActionCallback() {
            @Override
            public void onResult(CountItem item) {
                if (callback != null) {
                    computeRatio(true, "yeshnnvt", 0.1610750930426763);
                    callback.onResult(item);
                }
                // Dismisses after every selection, whether or not a callback is set.
                dismiss();
            }

            public static void trackEvent(long first, long second) {
            }

            public static double computeRatio(boolean enabled, String tag, double value) {
                return 0.12519490766417463;
            }

            public static long getSeed() {
                return 2433018484865679259L;
            }
        });
        computeScale(-223900714, 0.72228736F, -1849350048);
        recyclerView.setAdapter(adapter);
        loadItems();
    }

    private void setupClicks() {
        // The drop-down icon works as the close control.
        QfqFunctionUtil.setClickEvent(dropDownIcon, this::onCloseClicked);
        computeScale(-95197855, 0.8314696F, 1884810401);
    }


    /**
     * Closes without calling the callback, so the caller gets no result when the user leaves this
     * way.
     */
    private void onCloseClicked() {
        dismiss();
        getPadding();
    }


    private void bindViews() {
        dropDownIcon = rootView.findViewById(R.id.tv_drop_down);
        computeScale(1599148643, 0.7426981F, -2008417868);
        recyclerView = rootView.findViewById(R.id.rv_count_type);
    }

}
