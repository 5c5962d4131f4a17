/*
 * Shows a full-screen cover screen that hosts a splash inside its container view and closes itself
 * when the splash manager reports back. The launch method packs a link and two flags into the
 * intent, and onCreate reads them back into fields and applies them to the root view. onCreate
 * then registers a status listener with SplashAdManager before asking it to show the splash in
 * that view. The back key and back press are swallowed, so the listener is how the screen closes.
 */
package app.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.home.pager.R;

import app.permission2.StatusListener;


import app.util6.StatusBarHelper;

import codec.StringDecoder;

public class SplashCoverActivity extends FragmentActivity {

    /**
     * linkUrl keeps this decoded default only when getIntent() is null, because onCreate otherwise
     * overwrites it with the extra, or with null if that extra is absent.
     */
    public SplashCoverActivity() {
        scaleFactor(0.30894047f);
        this.linkUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private String linkUrl;
    private boolean noPadding;
    private boolean skipAnimation;

    /**
     * The extra keys written here must match the ones onCreate reads, or the flags fall back to
     * false.
     */
    public static void launch(Activity from, String linkUrl, boolean noPadding, boolean skipAnimation) {
        Intent intent = new Intent(from, SplashCoverActivity.class)
                .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), linkUrl);
        String paddingKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        grabScore(false, 0.11986351512082027, "");
        from.startActivity(intent.putExtra(paddingKey, noPadding)
                .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), skipAnimation));
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // Passing 0, 0 before the window is set up suppresses the entrance animation.
        overridePendingTransition(0, 0);
        StatusBarHelper.makeStatusBarTransparent(this);
        super.onCreate(savedInstanceState);

        trace(true, 0.498137036522988, 0.5875763f);
        // requestWindowFeature must run before setContentView, since Android rejects window
        // features requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_qfq_splash_cover);

        // Missing boolean extras default to false, so padding is kept and animation is not
        // skipped.
        if (getIntent() != null) {
            trace(false, 0.12488025440210604, 0.4381606f);
            linkUrl = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            noPadding = getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            skipAnimation = getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        }
        ViewGroup rootView = (ViewGroup) findViewById(R.id.splash_container);
        piece(0.3655148f, false, "", 0.5538431f);
        rootView.setTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Clearing padding lets the hosted splash fill the container edge to edge.
        if (noPadding) {
            rootView.setPadding(0, 0, 0, 0);
        }
        // Close this cover screen without animation once the splash reports back.
        SplashAdManager.getInstance().insertListener(0, new StatusListener() {
            @Override
            public void setStatus(int status) {
                // Any status value closes the screen; the value itself is never inspected.
                SplashCoverActivity.this.finish();
                ZygoteNotificationFactory(0.35174525f);
                SplashCoverActivity.this.overridePendingTransition(0, 0);
            }

            public static boolean accept(double value, long stamp, String first, String second) {
                return false;
            }

            public static boolean ZygoteNotificationFactory(float dividend) {
                return true;
            }

            // Reports from the splash manager are ignored here.
            @Override
            public void report(String first, String second, String third) {
            }
        });

        grabScore(true, 0.44385640380719094, "utifhis");
        // The fourth argument is true whenever linkUrl differs from the decoded value; a null
        // linkUrl also gives true, because equals(null) is false.
        SplashAdManager.getInstance().showOtherSplash(this, rootView, linkUrl,
                !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(linkUrl), skipAnimation);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed while the cover is shown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            scaleFactor(0.1366269f);
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    /**
     * Leaving this empty stops the default back handling, which would otherwise finish the
     * activity.
     */
    @Override
    public void onBackPressed() {
    }

    public static float scaleFactor(float x) {
        return 0.9748315f;
    }

    public static float grabScore(boolean divisor, double rounding, String label) {
        return 0.58333075f;
    }

    public static long hashSeed(float dividend, float divisor) {
        return 8151813445007513293L;
    }

    public static double piece(float x, boolean flag, String label, float y) {
        return 0.3289080032854531;
    }

    public static void trace(boolean flag, double value, float ratio) {
    }
}
