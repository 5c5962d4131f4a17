/*
 * Shows a short reward screen with text from a string extra and a description from a Base64 string
 * resource, while a background image spins once over two seconds. When the spin ends the activity
 * finishes itself, and onDestroy cancels the animation if the screen goes away first.
 */
package app.home.pager.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.home.pager.R;

import app.util6.StatusBarHelper;

import codec.StringDecoder;

import vch.qqf.common.utils.Base64Utils;

public class VideoRewardActivity extends AppCompatActivity {
    private RotateAnimation animation;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarHelper.setStatusBarColor(this, Color.TRANSPARENT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activit_video_reward);
        // 获取内容
        Intent intent = getIntent();
        // Without an intent, the content text stays as the layout defines it.
        if (intent != null) {
            String content = intent.getStringExtra(StringDecoder.decode(new byte[]{
                    
            }, new byte[]{
                    
            }));
            TextView tvContent = findViewById(R.id.tv_content);
            tvContent.setText(content);
        }
        // 旋转动画结束后关闭页面
        animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(2000);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        View imageBg = findViewById(R.id.iv_anim_bg);
        imageBg.startAnimation(animation);
        // 显示描述
        TextView tvDesc = findViewById(R.id.tv_desc);
        tvDesc.setText(Base64Utils.decodeStr(getString(R.string.component_4_video_reward_tips)));
    }

    @Override
    public void onDestroy() {
        // Stops the spin when the screen is destroyed before the animation ends.
        if (animation != null) animation.cancel();
        super.onDestroy();
    }
}
