/*
 * Base for red-packet popups that read a PackInfo from the intent and then let subclasses build
 * their views. onCreate sets the layout, loads the extra and copies its adCode, then calls
 * initViews and updateView in that order. Subclasses call setupTitleAndAd to size adContainer2 and
 * show the ad there. A click on closeImage closes and reports. With no PackInfo, every click does
 * the same. Any other click passes packInfo.action to handleAction.
 */
package app.announcement.pack;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.adsdk.app.core.model.config.PackInfo;

import ads.base.BaseAdActivity;
import app.ads2.ActivityUtils2;
import app.ads2.AdRepository;
import app.sdk.core.ads.model.AdSlot2;

/**
 * A red-packet pop of the ad SDK: its PackInfo comes with the intent, its ad shows in adContainer2; closing it, or
 * opening the packet, is reported through the SDK's callbacks.
 */
public abstract class BasePackPopActivity extends BaseAdActivity implements View.OnClickListener {
    public TextView rewardTv;
    public RelativeLayout adContainer2;
    public ImageView closeImage;
    public PackInfo packInfo;

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void updateView();

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getLayoutId());
        // The extra is keyed by PackInfo's class name. A missing extra leaves packInfo null, and
        // adCode keeps its inherited value.
        packInfo = (PackInfo) getIntent().getSerializableExtra(PackInfo.class.getName());
        if (packInfo != null) {
            adCode = packInfo.adCode;
        }
        initViews();
        updateView();
    }

    /** Shows the packet's ad in adContainer2, widthDp wide and width / ratio high. */
    public void setupTitleAndAd(float ratio, int widthDp) {
        int width = ActivityUtils2.dp2px(this, widthDp);
        ViewGroup.LayoutParams lp = adContainer2.getLayoutParams();
        lp.width = width;
        // Example: widthDp 300 at a density of 2 gives a width of 600 px, and a ratio of 1.5 gives
        // a height of 400 px. The cast truncates any fraction.
        lp.height = (int) (width / ratio);
        adContainer2.setLayoutParams(lp);
        if (packInfo != null) {
            // The request only carries the width; 0 is passed for the height.
            adRequest = new AdSlot2.Builder().adCode(packInfo.adCode).adViewAcceptedSize(width, 0).build();
            adPlacement = AdRepository.getAdByCode(packInfo.adCode, 0);
        }
        // showAd is called whether or not packInfo was set.
        showAd(adContainer2);
    }

    @Override
    public void onClick(View view) {
        if (view == closeImage || packInfo == null) {
            closeAndReport();
        } else {
            handleAction(packInfo.action);
        }
    }

    /**
     * These base-activity ad hooks are left empty here, for subclasses to override.
     */
    @Override
    public void onAdReady() {
    }

    @Override
    public void onAdDisplayed() {
    }

    @Override
    public void onBeforeClose() {
    }

    @Override
    public void prepareView() {
    }
}
