/*
 * Shows a pack reward popup on top of BasePackPopActivity. It supplies the layout, binds its views
 * into fields the base class reads, runs a breathing animation on the open icon, and replaces the
 * second reward line with the pack's text1 when one is set.
 */
package app.announcement.pack;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.adsdk.app.R;
import com.adsdk.app.core.model.config.PackInfo;

import codec.StringDecoder;

public class RewardPackPopActivity extends BasePackPopActivity {
    private TextView rewardText1View;

    private ImageView openIconView;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.qfq_activity_pack_pop;
    }

    @Override
    public void initViews() {
        // rewardTv, adContainer2 and closeImage are inherited fields the base class works with;
        // the other two views belong to this class only.
        this.rewardTv = (TextView) findViewById(R.id.packRewardTv);
        this.rewardText1View = (TextView) findViewById(R.id.packRewardText1Tv);
        this.openIconView = (ImageView) findViewById(R.id.packRewardOpenIv);
        this.adContainer2 = (RelativeLayout) findViewById(R.id.packRewardAdContainer);
        this.closeImage = (ImageView) findViewById(R.id.packRewardCloseIv);
        // The animation keeps running until onDestroy clears it.
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.qfq_breathe_anim);
        this.openIconView.startAnimation(loadAnimation);
        // Both clickable views route their clicks to this activity as its listener.
        this.openIconView.setOnClickListener(this);
        this.closeImage.setOnClickListener(this);
        // Both lines start with decoded text; updateView may later replace the second one.
        this.rewardTv.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.rewardText1View.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void updateView() {
        // The base setup runs first; the second line changes only when packInfo and its text1 are
        // both non-null.
        super.setupTitleAndAd(1.8f, 265);
        PackInfo adInfo = this.packInfo;
        if (adInfo != null && adInfo.text1 != null) {
            this.rewardText1View.setText(this.packInfo.text1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initViews has run.
        ImageView imageView = this.openIconView;
        if (imageView != null) {
            imageView.clearAnimation();
        }
    }

    public static double decoyDouble(String text, int value) {
        return 0.14520998152984443;
    }
}
