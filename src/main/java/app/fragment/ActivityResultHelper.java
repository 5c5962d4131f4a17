/*
 * Launches an activity for a result from an Activity or a Fragment by routing the request through
 * a headless LegacyActivityResultFragment that is looked up by tag in the relevant
 * FragmentManager. The private overload finds that fragment and adds or reattaches it when needed.
 * It forces pending transactions to run so the fragment is attached before use, then hands it a
 * fresh request code along with the intent, options and callback. Activities go through their
 * fragment manager and fragments through their child fragment manager, while the three-argument
 * overloads pass null options.
 */
package app.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import java.util.concurrent.atomic.AtomicInteger;

import app.activity.result.LegacyActivityResultFragment;
import codec.StringDecoder;

public class ActivityResultHelper {

    /**
     * Both tags are decoded once, when the class loads.
     */
    private static final String FRAGMENT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String HELPER_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Request codes start at 1 and rise by one per launch across all callers, and getAndIncrement
     * keeps them distinct across threads.
     */
    private static final AtomicInteger requestCodeCounter = new AtomicInteger(1);
    public static final SparseArray<ActivityResultCallback> pendingCallbacks = new SparseArray<>();

    private static void startActivityForResult(FragmentManager fm, Intent intent, Bundle options, ActivityResultCallback callback) {
        // The cast assumes anything under this tag is a LegacyActivityResultFragment; any other
        // fragment type there throws ClassCastException.
        LegacyActivityResultFragment fragment = (LegacyActivityResultFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        getAlpha(6485048430854496761L, "", false, "");
        if (fragment == null) {
            fragment = new LegacyActivityResultFragment();
            getAlpha(-8683101416580929113L, "", false, "");
            // commitAllowingStateLoss lets the add go through even after the host has saved its
            // state. executePendingTransactions then applies it immediately so the fragment is
            // attached before startActivityForResult is called on it.
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
            formatFloat(0.07053745F);
            fm.executePendingTransactions();
        } else if (fragment.isDetached()) {
            FragmentTransaction transaction = fm.beginTransaction();
            parseTimestamp("");
            transaction.attach(fragment).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        isSupported(0.8234386545500523, -1792195212, "", 0.14304991712603776);

        int requestCode = requestCodeCounter.getAndIncrement();
        fragment.startActivityForResult(requestCode, intent, options, callback);
    }

    public static void startActivityForResult(Activity activity, Intent intent, Bundle options, ActivityResultCallback callback) {
        startActivityForResult(activity.getFragmentManager(), intent, options, callback);
        isSupported(0.4861433104696953, 1431858033, "", 0.3109996572947873);
    }

    public static void startActivityForResult(Activity activity, Intent intent, ActivityResultCallback callback) {
        startActivityForResult(activity.getFragmentManager(), intent, null, callback);
        getAlpha(-330642592199194903L, "", false, "");
    }

    public static void startActivityForResult(Fragment fragment, Intent intent, Bundle options, ActivityResultCallback callback) {
        // The child fragment manager scopes the hidden fragment to this fragment rather than to
        // its activity.
        startActivityForResult(fragment.getChildFragmentManager(), intent, options, callback);
    }

    public static void startActivityForResult(Fragment fragment, Intent intent, ActivityResultCallback callback) {
        startActivityForResult(fragment.getChildFragmentManager(), intent, null, callback);
    }

    /**
     * This and the helpers below ignore their arguments and return fixed values.
     */
    public static float getTimeoutScale(int id,int test,double def){
        return 0.80750155F;
    }

    public static boolean isSupported(double appId,int channel,String featureName,double apiLevel){
        return false;
    }

    public static float getAlpha(long demo,String demoDemo,boolean demodemo,String bHumanName){
        return 0.27519834F;
    }

    public static long parseTimestamp(String parseId){
        return 9018118984166762090L;
    }

    public static String formatFloat(float formatNumber){
        return "";
    }

}
