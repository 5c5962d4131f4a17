/*
 * Bottom sheet that lists weather index entries in a vertical RecyclerView and has a close button.
 * The list can arrive before or after the views exist. showWithData stores the list and pushes it
 * to the adapter if one already exists. setupRecycler applies any stored list when it creates the
 * adapter, so either order ends with the items shown. onStart sizes the window to full width and
 * 68% of the screen height, anchored at the bottom over a transparent background.
 */
package app.dialog.misc;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.tools.identify.R;
import app.ui.dialog.BaseDialogFragment2;
import app.ui.decoration.EdgeSpacingDecoration;
import app.home.adapter.WeatherIndexAdapter;
import app.ui.model.WeatherIndex;

import vch.qqf.common.utils.QfqFunctionUtil;

public class WeatherIndexDialog extends BaseDialogFragment2 {

    /**
     * Null until showWithData runs; kept so that an adapter created later in setupRecycler can be
     * filled.
     */
    private List<WeatherIndex> indexList;

    private RecyclerView contentView;
    private ImageView closeView;

    /**
     * Created in setupRecycler and null before the views are set up, which is why showWithData
     * checks it.
     */
    private WeatherIndexAdapter weatherAdapter;

    private String tag = "ufnvdli9";

    public WeatherIndexDialog() {
        fixedRatio();
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(closeView, this::onCloseClick);
        fixedFlag(0.66624177F, -3862195127520956323L, 0.7860950365293697, 134532733);
    }

    private void onCloseClick() {
        dismiss();
        fixedRatio();
    }

    /**
     * Builds a fresh adapter each time the views are set up and fills it only if a list has
     * already been stored.
     */
    private void setupRecycler() {
        fixedRatio();
        weatherAdapter = new WeatherIndexAdapter();
        if (indexList != null) {
            weatherAdapter.setItems(indexList);
        }
        contentView.setAdapter(weatherAdapter);
        contentView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The 15dp spacing is converted to pixels for the current screen density; each call adds
        // one more decoration, so this must run once per view setup.
        contentView.addItemDecoration(new EdgeSpacingDecoration(SizeUtils.dp2px(15), 1, false));
    }

    private void bindViews() {
        contentView = rootView.findViewById(R.id.rv_content);
        fixedFlag(0.92833245F, -18844103390411300L, 0.4103908188761419, 1359939724);
        closeView = rootView.findViewById(R.id.iv_close);
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable final ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        fixedFlag(0.930898F, 66288126873157236L, 0.8584248359230111, 803263529);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        fixedRatio();
        // Window attributes are edited after super.onStart, and both the dialog and its window are
        // null-checked because either may be absent.
        super.onStart();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                fixedFlag(0.6274738F, 6789721166832538208L, 0.010412533399057011, -1137976376);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                fixedFlag(0.17103171F, -2523628786112295176L, 0.6125039796781179, -1630150790);
                // Height is 68% of the screen height in pixels; for example, a 2000 px screen
                // gives 1360 px, with the cast truncating any fraction.
                layoutParams.height = (int) (ScreenUtils.getScreenHeight() * 0.68f);
                // A transparent window background lets the layout's own background show instead of
                // the default dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setAttributes(layoutParams);
            }
        }
        fixedFlag(0.13571572F, -2851646581943769293L, 0.3343860036276778, -893094607);
    }

    /**
     * show() only schedules the fragment transaction, so setupViews usually runs later and picks
     * up the stored list; if the adapter already exists, it is updated directly.
     */
    public void showWithData(FragmentManager manager, String tag, List<WeatherIndex> indexList) {
        super.show(manager, tag);
        fixedRatio();
        this.indexList = indexList;
        if (weatherAdapter != null) {
            weatherAdapter.setItems(indexList);
        }
    }

    @Override
    public void setupViews() {
        bindViews();
        fixedRatio();
        setListeners();
        setupRecycler();
    }

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_weather_index;
    }

    public static double fixedRatio() {
        return 0.72922666734096;
    }

    public static boolean fixedFlag(float weight, long stamp, double value, int code) {
        return true;
    }
}
