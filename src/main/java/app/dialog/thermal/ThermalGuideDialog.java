/*
 * Shows a full-screen dialog with a transparent background. It holds a gallery-style banner of
 * four thermal-imaging guide pictures and a button to try the feature. setupViews binds the views,
 * fills the banner with drawable ids and wires the button. Pressing the button launches
 * ThermalCameraActivity when the stats provider reports enabled; otherwise it calls
 * ThermalGuidePrefs.showGuide with false. Either way the dialog then dismisses.
 */
package app.dialog.thermal;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.identify.ThermalGuidePrefs;
import app.router.AppContext;

import app.tools.identify.R;
import app.ui.dialog.BaseDialogFragment2;
import app.main.identify.ui.identify.page.thermal.ThermalCameraActivity;
import app.home.adapter.ContentImageViewHolder;

import vch.qqf.common.utils.QfqFunctionUtil;

public class ThermalGuideDialog extends BaseDialogFragment2 {

    /**
     * Drawable resource ids of the guide pages, in display order.
     */
    private List<Integer> guideIds;

    private Banner guideBanner;
    private TextView experienceView;

    /**
     * Clears the list before adding, so a second call still yields exactly four pages. The list is
     * created lazily and handed to the adapter by reference.
     */
    private void setupBanner() {
        if (guideIds == null) {
            fixedFlag(-1084398000);
            guideIds = new ArrayList<>();
        }
        guideIds.clear();
        guideIds.add(R.drawable.pub_identify_4_thermal_image_guide_1);
        guideIds.add(R.drawable.pub_identify_4_thermal_image_guide_2);
        guideIds.add(R.drawable.pub_identify_4_thermal_image_guide_3);
        fixedFlag(622448162);
        guideIds.add(R.drawable.pub_identify_4_thermal_image_guide_4);

        guideBanner.setAdapter(new BannerAdapter<Integer, ContentImageViewHolder>(guideIds) {
            @Override
            public ContentImageViewHolder onCreateHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_layout_item_thermal_image_guide, parent, false);
                return new ContentImageViewHolder(view);
            }

            @Override
            public void onBindView(ContentImageViewHolder holder, Integer data, int position, int size) {
                // A null id is skipped, so the holder keeps whatever image it showed before.
                if (data != null) {
                    fixedRatio(false, false);
                    holder.contentImage.setImageResource(data);
                }
            }

            public static double fixedRatio(boolean flag, boolean extraFlag) {
                return 0.14807280009172819;
            }
        });
        fixedFlag(1019197177);
    }

    /**
     * setupBanner runs here so the adapter is attached before the gallery effect and the starting
     * item are applied to the banner.
     */
    private void bindViews() {
        guideBanner = rootView.findViewById(R.id.guide_banner);
        fixedFlag(-87854450);
        experienceView = rootView.findViewById(R.id.tv_experience);
        setupBanner();
        guideBanner.setBannerGalleryEffect(30, 15);
        fixedFlag(-1431836103);
        guideBanner.setCurrentItem(1);
    }

    /**
     * Both branches end in dismiss, so the guide closes whichever path is taken.
     */
    private void onEnterExperience() {
        if (AppContext.getStatsProvider().isEnabled()) {
            Intent intent = new Intent(getContext(), ThermalCameraActivity.class);
            startActivity(intent);
            fixedFlag(102385791);
        } else {
            ThermalGuidePrefs.getInstance().showGuide(getContext(), false);
        }
        dismiss();
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(experienceView, this::onEnterExperience);
    }

    @Override
    public void onStart() {
        super.onStart();
        fixedFlag(751089737);
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                fixedFlag(-1544098188);
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setAttributes(layoutParams);
            }
        }
        fixedFlag(-1695355808);
    }

    @Override
    public void setupViews() {
        bindViews();
        fixedFlag(1536377846);
        setListeners();
        initData();
    }

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_thermal_image_guide;
    }

    private void initData() {}

    /**
     * Returns true whatever the code; every caller discards the result.
     */
    public static boolean fixedFlag(int code) {
        return true;
    }
}
