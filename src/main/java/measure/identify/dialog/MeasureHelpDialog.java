/*
 * Shows a deprecated measuring-help dialog as a full-screen, transparent window containing a
 * horizontal ViewPager2 with two MeasureHelpDialog2 pages. The pages are created with true and
 * false, and they share one close listener that dismisses this whole dialog. The pager's inner
 * RecyclerView gets 30 dp side padding with clipping off, so the neighbouring page shows at the
 * edges. A scale-in plus 15 dp margin transformer styles those side pages. showAtPage records
 * which page to open, and setupPager applies that choice when the pager is built.
 */
package measure.identify.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SizeUtils;
import com.youth.banner.transformer.ScaleInTransformer;

import app.home.adapter.FragmentListAdapter;
import app.ui.dialog.BaseDialogFragment2;
import app.pub.identify.R;

/**
 * 测量帮助
 */
@Deprecated
public class MeasureHelpDialog extends BaseDialogFragment2 {
    private ViewPager2 viewPager;
    private MeasureHelpDialog2 leftDialogPager;
    private MeasureHelpDialog2 rightDialogPager;
    private FragmentListAdapter pagerAdapter;
    /**
     * Index choice for the pager: true selects page 0 and false selects page 1. showAtPage sets it
     * before the views exist.
     */
    private boolean showLeftPage = true;

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_measure_help_common;
    }

    @Override
    public void setupViews() {
        bindViews();
        // Views are bound before setupPager because it needs viewPager.
        onPostSetup();
        setupPager();
    }

    private void onPostSetup() {

    }

    private void bindViews() {
        viewPager = rootView.findViewById(R.id.vp2);
    }

    private void setupPager() {
        pagerAdapter = new FragmentListAdapter(getActivity());
        viewPager.setAdapter(pagerAdapter);
        leftDialogPager = MeasureHelpDialog2.newInstance(true);
        rightDialogPager = MeasureHelpDialog2.newInstance(false);
        // A single listener is shared, so closing from either page dismisses this outer dialog
        // rather than only that page.
        MeasureHelpDialog2.CloseListener closeListener = new MeasureHelpDialog2.CloseListener() {
            @Override
            public void close() {
                dismiss();
            }
        };
        leftDialogPager.setCloseListener(closeListener);
        rightDialogPager.setCloseListener(closeListener);
        pagerAdapter.addFragment(leftDialogPager);
        pagerAdapter.addFragment(rightDialogPager);
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Keeping one page on each side laid out off screen lets the neighbouring page stay
        // visible through the padding.
        viewPager.setOffscreenPageLimit(1);
        View childAt = viewPager.getChildAt(0);
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child. Padding that
        // view and turning off clipToPadding lets the side pages peek in by 30 dp.
        if (null != childAt && childAt instanceof RecyclerView) {
            childAt.setPadding(SizeUtils.dp2px(30), 0, SizeUtils.dp2px(30), 0);
            ((RecyclerView) childAt).setClipToPadding(false);
            childAt.setOverScrollMode(ViewPager2.OVER_SCROLL_NEVER);
        }
        CompositePageTransformer transformer = new CompositePageTransformer();
        transformer.addTransformer(new ScaleInTransformer());
        transformer.addTransformer(new MarginPageTransformer(SizeUtils.dp2px(15)));
        viewPager.setPageTransformer(transformer);
        // Passing false jumps straight to the chosen page, so the dialog opens on it without a
        // scroll animation.
        viewPager.setCurrentItem(showLeftPage ? 0 : 1, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Centred, full-screen and with a transparent background, so only the pager's
                // pages are visible over the screen.
                attributes.gravity = Gravity.CENTER;
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setAttributes(attributes);
            }
        }
    }

    public void showAtPage(FragmentManager manager, String tag, boolean leftPage) {
        showLeftPage = leftPage;
        super.show(manager, tag);
        // Selects the page now when the views already exist. Otherwise setupPager selects it
        // once the pager is built.
        if (viewPager != null) {
            viewPager.setCurrentItem(leftPage ? 0 : 1);
        }
    }
}
