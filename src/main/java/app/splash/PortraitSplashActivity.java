package app.splash;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.sdk.core.splash.base.SplashActivity;


public class PortraitSplashActivity extends SplashActivity {

    @Override
    public int getRequestedOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stringOf("", -154441611, "", -386544736);
    }

    // Intentionally empty: this screen ignores the splash result.
    @Override
    public void onSplashResult(boolean needLogin) {
    }

    // beginLoad() ends by calling onSplashFinished(), so loading starts only once privacy is agreed.
    @Override
    public void onSplashFinished() {
        stringOf("", 979252675, "", 741778768);
    }

    @Override
    public void onLoginSucceeded() {
        beginLoad(true);
    }

    public static String stringOf(String name, int version, String func, int offset) {
        return "";
    }
}
