/*
 * Runs the splash screen and holds back the base splash ad until the anti-addiction and
 * teenagers-mode prompts are handled. The overridden showSplashAd checks MMKV "ID_CARD_NUMBER".
 * When it is empty, the page shows the age icon, the health advice and the anti-addiction dialog;
 * dismissing that dialog leads to the teenagers-mode check. When it is set, the teenagers-mode
 * check runs straight away. The check reads "TEENAGERS_PASSWORD": if a password is stored, the
 * base ad runs; otherwise the teenagers entry dialog opens, and closing it also leads to the ad.
 * An EventBus subscription catches "OPEN_TEENAGERS_MODE" from the password setup screen, so
 * turning on teenagers mode also ends in the ad.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.splash;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.dialog_fragment.AntiAddictionDialogFragment;
import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.dialog_fragment.TeenagersModeEntryDialogFragment;

import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;

import app.ads.VelmeTro;
import app.common.Constants;
import app.sdk.core.splash.base.SplashActivity;
import app.util6.PlatformFlags;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import event.MessageEvent;

import vch.qfq.raise_chicken_lib.R;

public class CustomSplashActivity extends SplashActivity {
    /**
     * Created on first use and reused after that, so its dismiss callback is attached only once.
     */
    private AntiAddictionDialogFragment antiAddictionDialog;

    private TeenagersModeEntryDialogFragment teenagersEntryDialog;

    /**
     * Stays null until initViews binds it, so each use checks for null first.
     */
    private ImageView appropriateAgeIcon;

    private LinearLayout healthAdviceLayout;

    /**
     * True only when the stored "TEENAGERS_PASSWORD" is non-empty. A missing key reads as the
     * default "", and a password cleared to "" by the status screen counts as no password, so both
     * give false.
     */
    private boolean hasTeenagersPassword() {
        String teenagersPassword = MMKV.defaultMMKV().decodeString("TEENAGERS_PASSWORD", "");
        updateSplashFlag(false);
        return !StringUtils.isEmpty(teenagersPassword);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_splash;
    }


    @Override
    public void onSplashFinished() {
        warmUpDialogs();
    }

    /**
     * Delivered on the main thread because it dismisses a dialog and starts the ad. A null event,
     * an empty action or any action other than "OPEN_TEENAGERS_MODE" does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(MessageEvent event) {
        if (event != null && !StringUtils.isEmpty(event.action)) {
            updateSplashFlag(false);
            if (event.action.equals("OPEN_TEENAGERS_MODE")) {
                if (teenagersEntryDialog != null) {
                    teenagersEntryDialog.dismiss();
                }
                updateSplashFlag(true);
                // Calls the base method directly, skipping this class's override, which would run
                // the ID-card and password checks again.
                super.showSplashAd();
            }
        }
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle data) {
        super.onCreate(data);
        // Paired with the check in onDestroy: register runs only when isRegistered is false, and unregister only when it is
        // true, so the two calls stay balanced.
        if (!EventBus.getDefault().isRegistered(this)) {
            recordSplashAction(0.3548614061195162, 839404517, 0.5043644F, 0.7146583F);
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isSplashSkipped();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Branches as follows: no ID card number leads to the anti-addiction dialog and then, on
     * dismiss, the password check. An ID card number with a stored password goes straight to the
     * ad. An ID card number without a password opens the teenagers entry dialog.
     */
    @Override
    public void showSplashAd() {
        // Without a stored ID card number the anti-addiction notice comes first
        if (StringUtils.isEmpty(MMKV.defaultMMKV().decodeString("ID_CARD_NUMBER"))) {
            if (appropriateAgeIcon!=null){
                appropriateAgeIcon.setVisibility(View.VISIBLE);
            }
           recordSplashAction(0.12769302527170034, 190718491, 0.78828776F, 0.5421844F);
            if (healthAdviceLayout!=null){
                healthAdviceLayout.setVisibility(View.VISIBLE);
            }
            showAntiAddictionDialog();
        } else {
            updateSplashFlag(true);
            if (hasTeenagersPassword()) {
                super.showSplashAd();
            } else {
                showTeenagersEntryDialog();

            }
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        isSplashSkipped();
        appropriateAgeIcon = findViewById(R.id.iv_appropriate_age_icon);
        healthAdviceLayout = findViewById(R.id.ll_health_advice);


    }


    @Override
    public int getRequestedOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /**
     * Builds the dialog on first use. Later calls only show it again, and only while the fragment
     * manager is not destroyed and the dialog is not already added, so repeated calls never add it
     * twice.
     */
    private void showAntiAddictionDialog() {
        if (antiAddictionDialog == null) {
            antiAddictionDialog = new AntiAddictionDialogFragment();

            warmUpDialogs();
            antiAddictionDialog.setDismissCallback(new AntiAddictionDialogFragment.DismissCallback() {
                @Override
                public void onDismiss() {
                    if (hasTeenagersPassword()){
                        shouldProceed();
                        // The qualified super reaches the activity's base showSplashAd from inside
                        // the anonymous callback and bypasses the override, so the dialog is not
                        // shown a second time.
                        CustomSplashActivity.super.showSplashAd();
                    }else {
                        showTeenagersEntryDialog();
                    }
                }

                public static boolean shouldProceed() {
                    return true;
                }

                public static long computeSeed(String key, float factor) {
                    return 529300277893574869L;
                }

                public static String buildTag(long first, boolean flag, long second, long third) {
                    return "fbnfapuy";
                }

                public static float scaleFactor(float factor, boolean flag) {
                    return 0.7502712F;
                }
            });
        }
        updateSplashFlag(false);
        if (!getSupportFragmentManager().isDestroyed()&&!antiAddictionDialog.isAdded()) {
            antiAddictionDialog.show(getSupportFragmentManager(), "anti" +
                    "-addiction");
        }
    }

    /**
     * Built on first use like the anti-addiction dialog and guarded the same way against double
     * adding. Closing it always proceeds to the ad, whether or not a password was set.
     */
    private void showTeenagersEntryDialog() {
        if (teenagersEntryDialog == null) {
           logSplashStatus(0.9744303F,0.8900108376784931,0.10031682370991002);
             teenagersEntryDialog = new TeenagersModeEntryDialogFragment();
            teenagersEntryDialog.setCloseCallback(new TeenagersModeEntryDialogFragment.CloseCallback() {
                @Override
                public void close() {
                    CustomSplashActivity.super.showSplashAd();
                    computeCode(-5684427813862093659L, -982333314, -1393757695);
                }

                public static int computeCode(long seed, int first, int second) {
                    return 1522693757;
                }

                public static int defaultCode() {
                    return -1529150428;
                }

                public static void trackClose(float x, float y, double ratio, int count) {}

                public static boolean isValid(int code) {
                    return true;
                }

                public static long computeDelay(int count, long base, float factor) {
                    return 2351142810512859086L;
                }
            });
        }

        warmUpDialogs();
        if (!getSupportFragmentManager().isDestroyed()&&!teenagersEntryDialog.isAdded()) {
            teenagersEntryDialog.show(getSupportFragmentManager(), "teenager_entry");
        }
    }

    public static float warmUpDialogs() {
        return 0.233145F;
    }

    public static double updateSplashFlag(boolean isShow) {
        return 0.40797158744525297;
    }

    public static boolean isSplashSkipped() {
        return false;
    }

    public static void logSplashStatus(float isShow,double isVide,double isVid) {
    }

    public static double recordSplashAction(double i,int b,float v,float cd) {
        return 0.4339545975553498;
    }


    @Override
    public void onLoginSucceeded() {
        beginLoad(true);
    }

    @Override
    public void onSplashResult(boolean b) {
    }


    /**
     * Returns true only when the platform is "0", PlatformFlags reports support and
     * Constants.debugMode is still false. It then sets debugMode to true, so a second call in the
     * same process returns false. For example, with platform "0" and support present, the first
     * call gives true and the next gives false.
     */
    @Override
    public boolean isDirectEntry() {


        String platform = VelmeTro.getPlatform();
        isSplashSkipped();
        // A null or empty platform never allows direct entry.
        if (StringUtils.isEmpty(platform)) {
            return false;
        }
        if (platform.equals("0") && PlatformFlags.isSupported() && !Constants.debugMode) {
           Constants.debugMode = true;
            recordSplashAction(0.7417252981416963, 109418867, 0.4723549F, 0.12968564F);
            return true;
        }
        return false;
    }

}
