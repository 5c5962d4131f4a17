/*
 * Shows a new-user cash reward dialog, reading the reward from the shared WalletViewModel state
 * and finishing at once when there is none. onCreate records the first-launch flag in preferences,
 * reports a statistics event, loads a native ad, formats the amount, and wires the action and
 * close buttons. The activity is left by claiming (tapping, or when the optional countdown reaches
 * zero) or by closing, and both return RESULT_OK with extras to the caller. A Handler drives the
 * countdown one second per step until onDestroy clears it, and the back key and back button are
 * swallowed.
 */
package app.home.pager.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

import app.home.pager.R;
import app.home.pager.ad.AdDisplayHelper;
import app.home.pager.model.CheckinConfig;
import app.ads3.AbstractAdListener;
import app.config4.WalletViewModel;
import app.util6.CacheLoader;
import app.util6.StatusBarHelper;
import codec.StringDecoder;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;
import vch.qqf.common.utils.QfqPreferencesUtil;

/**
 * 新人现金福利弹窗
 */
public class NewcomerRewardActivity extends AppCompatActivity {
    /**
     * Preference key for the first-launch flag, which onCreate reads and then clears.
     */
    private static final String newcomerPrefKey = StringDecoder.decode(new byte[]{
            
        }, new byte[]{
            
        });
    /**
     * Posts the countdown ticks; its queue is emptied in onDestroy so no tick runs after the
     * activity is gone.
     */
    private final Handler handler = new Handler();
    /**
     * True only while the preference has never been written; it is sent with every statistics
     * event.
     */
    private boolean firstLaunch;
    private ViewGroup adContainer;
    private TextView actionText;
    /**
     * Wallet state captured in onCreate; finishWithResult reads it again, so it relies on onCreate
     * having found a non-null value.
     */
    private CheckinConfig rewardInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarHelper.setStatusBarColor(this, Color.TRANSPARENT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qfq_newcomer_reward);

        // 获取新人奖励信息
        WalletViewModel viewModel = WalletViewModel.getInstance();
        rewardInfo = viewModel.getStateLiveData().getValue();
        // With no reward data nothing can be shown; returning here, before any view lookup, keeps
        // the rest of onCreate from using a null value, and passing 0, 0 to
        // overridePendingTransition removes the close animation.
        if (rewardInfo == null) {
            finish();
            overridePendingTransition(0, 0);
            return;
        }
        // Reads with default true and immediately writes false, so only the first opening after
        // the preference is created reports firstLaunch as true.
        firstLaunch = QfqPreferencesUtil.getBoolean(this, newcomerPrefKey, true);
        if (firstLaunch) QfqPreferencesUtil.putBoolean(this, newcomerPrefKey, false);
        // Reports that the dialog was shown, carrying the raw reward count.
        sendStatistics(rewardInfo.getFirstReward(), StringDecoder.decode(new byte[]{
                
            }, new byte[]{
                
            }));
        // 显示广告
        adContainer = findViewById(R.id.ad_container);
        AdDisplayHelper.showNativeAd(this, adContainer, StringDecoder.decode(new byte[]{
                
            }, new byte[]{
                
            }), new AbstractAdListener() {
            @Override
            public void onAdShow() {
                // Gives the ad container a white dialog background only once an ad is actually
                // displayed.
                getAdContainer(NewcomerRewardActivity.this).setBackgroundResource(R.drawable.qfq_shape_dialog_white_bg);
            }
        });
        // 设置奖励金额
        TextView view = findViewById(R.id.tv_content);
        int firstReward = rewardInfo.getFirstReward();
        final SpannableStringBuilder text = new SpannableStringBuilder();
        final float money;
        final String unit;
        // Amounts above 10000 are divided by 10000 and shown with one unit; others are shown as a
        // whole number with another unit. For example, 25000 gives money 2.5, while exactly 10000
        // takes the else branch. Both branches append the unit at half size.
        if (firstReward > 10000) {
            unit = StringDecoder.decode(new byte[]{
                
            }, new byte[]{
                
            });
            money = firstReward / 10000.0f;
            // Locale.ENGLISH keeps the decimal separator a dot whatever the device locale.
            text.append(String.format(Locale.ENGLISH, StringDecoder.decode(new byte[]{
                
            }, new byte[]{
                
            }), money)).append(unit, new RelativeSizeSpan(0.5f), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            unit = StringDecoder.decode(new byte[]{
                
            }, new byte[]{
                
            });
            // Here money holds the raw count, and it is cast back to int for display. The same
            // money and unit pair is passed to the claim and countdown paths, so the result
            // matches what was shown.
            money = firstReward;
            text.append(String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{
                
            }, new byte[]{
                
            }), (int) money)).append(unit, new RelativeSizeSpan(0.5f), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        view.setText(text);
        // 设置提示文本
        TextView tvTips = findViewById(R.id.tv_tips);
        tvTips.setText(Base64Utils.decodeStr(getString(R.string.component_4_np_reward_tips)));
        // 设置描述文本
        TextView tvDesc = findViewById(R.id.tv_desc);
        tvDesc.setText(Base64Utils.decodeStr(getString(R.string.component_4_np_reward_desc)));
        // 设置文案
        actionText = findViewById(R.id.tv_action);
        actionText.setText(Base64Utils.decodeStr(getString(R.string.component_4_np_reward_btn)));
        // 设置点击事件
        View layoutAction = findViewById(R.id.ll_action);
        // A tap claims the reward with autoClaim false.
        QfqFunctionUtil.setClickEvent(layoutAction, () -> claimReward(money, unit));
        // 设置动画
        ScaleAnimation animation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(500);
        animation.setFillAfter(true);
        animation.setRepeatMode(ScaleAnimation.REVERSE);
        animation.setRepeatCount(ScaleAnimation.INFINITE);
        layoutAction.startAnimation(animation);
        // 是否开启了自动弹窗
        if (rewardInfo.isAutoGetVideo()) {
            // The countdown starts from the configured number of seconds and claims automatically
            // at zero.
            startCountdown(money, unit, rewardInfo.getCountdown());
        }
        // 根据是否全屏视频处理广告缓存
        boolean showFullScreenVideo = rewardInfo != null && rewardInfo.isShowFullScreenVideo();
        // With full-screen video on, a cache entry that is not enabled is evicted; with it off, an
        // entry that is not available is shown.
        if (showFullScreenVideo && !CacheLoader.isEnabled(this, StringDecoder.decode(new byte[]{
            
        }, new byte[]{
            
        }))) {
            CacheLoader.evict(this, StringDecoder.decode(new byte[]{
                
            }, new byte[]{
                
            }));
        }
        if (!showFullScreenVideo &&
                !CacheLoader.isAvailable(this, StringDecoder.decode(new byte[]{
                    
                }, new byte[]{
                    
                }))) {
            CacheLoader.show(this, StringDecoder.decode(new byte[]{
                
            }, new byte[]{
                
            }));
        }
        // 显示/隐藏关闭按钮
        findViewById(R.id.iv_close).setVisibility(rewardInfo.isNpCloseBtn ? View.VISIBLE : View.GONE);
        // 关闭按钮点击事件
        View closeImage = findViewById(R.id.iv_close);
        // Closing returns without a reward.
        QfqFunctionUtil.setClickEvent(closeImage, this::closeWithoutReward);
    }

    @Override
    public void onDestroy() {
        // Drops any pending tick, so finishWithResult cannot fire after destruction.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    // 全局禁止返回
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so it never reaches the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // 禁止返回
    }

    /**
     * Static accessor used by the ad listener to reach this instance's container.
     */
    public static ViewGroup getAdContainer(NewcomerRewardActivity activity) {
        return activity.adContainer;
    }

    /**
     * 开始自动弹窗倒计时
     */
    private void startCountdown(float reward, String unit, int countdown) {
        // Each call shows the remaining seconds and schedules the next call 1000 ms later with one
        // less. For example, 3 shows 3, 2 and 1 over three seconds, then at 0 sets the final text
        // and claims with autoClaim true. A starting value of 0 claims immediately.
        if (countdown == 0) {
            actionText.setText(StringDecoder.decode(new byte[]{
                    
            }, new byte[]{
                    
            }));
            finishWithResult(true, reward, unit);
        } else {
            actionText.setText(String.format(Locale.getDefault(),
                    StringDecoder.decode(new byte[]{
                            
                    }, new byte[]{
                            
                    }), countdown));
            handler.postDelayed(() -> scheduleCountdown(reward, unit, countdown), 1000);
        }
    }

    /**
     * Only decrements and re-enters startCountdown.
     */
    private void scheduleCountdown(float reward, String unit, int countdown) {
        startCountdown(reward, unit, countdown - 1);
    }

    private void claimReward(float reward, String unit) {
        finishWithResult(false, reward, unit);
    }

    /**
     * autoClaim changes only the reported tip: a tap reports the default text, and an automatic
     * claim reports Base64-decoded UTF-8 text. Both then return the displayed reward and unit as
     * extras with RESULT_OK and finish without animation.
     */
    private void finishWithResult(boolean autoClaim, float reward, String unit) {
        String tip = StringDecoder.decode(new byte[]{
                
        }, new byte[]{
                
        });
        if (autoClaim) {
            String source = StringDecoder.decode(new byte[]{
                    
            }, new byte[]{
                    
            });
            tip = new String(Base64Utils.decode(source), StandardCharsets.UTF_8);
        }
        sendStatistics(rewardInfo.getFirstReward(), tip);
        Intent intent = new Intent();
        intent.putExtra(StringDecoder.decode(new byte[]{
            
        }, new byte[]{
            
        }), reward);
        intent.putExtra(StringDecoder.decode(new byte[]{
            
        }, new byte[]{
            
        }), unit);
        setResult(Activity.RESULT_OK, intent);
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Also returns RESULT_OK, but with a single boolean extra instead of reward and unit, and
     * without a statistics event, so the caller tells the cases apart by the extras.
     */
    private void closeWithoutReward() {
        Intent intent = new Intent();
        intent.putExtra(StringDecoder.decode(new byte[]{
            
        }, new byte[]{
            
        }), true);
        setResult(Activity.RESULT_OK, intent);
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * 上报统计数据
     */
    private void sendStatistics(int rewardNum, String rewardTip) {
        // Every event carries the reward number, the firstLaunch flag and the tip; onCreate sets
        // firstLaunch before the first call.
        QfqStatistics.create(StringDecoder.decode(new byte[]{
                
            }, new byte[]{
                
            }))
                .params(StringDecoder.decode(new byte[]{
                    
                }, new byte[]{
                    
                }), rewardNum)
                .params(StringDecoder.decode(new byte[]{
                    
                }, new byte[]{
                    
                }), firstLaunch)
                .params(StringDecoder.decode(new byte[]{
                    
                }, new byte[]{
                    
                }), rewardTip)
                .send();
    }
}
