/*
 * Attaches one view-less fragment to each activity, found again by its fixed tag, and passes the
 * fragment's created, start and resume callbacks on to a list of listeners, each given the host
 * activity. fragmentFor adds the fragment on first use and runs the transaction at once, so
 * callers get an attached fragment back. A listener added late hears only the callbacks that fire
 * after it was added.
 */
package app.splash.lifecycle;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * A view-less fragment added to an activity that reports the activity's create, start and resume
 * to its listeners (used below API 29, where activities have no own lifecycle callbacks).
 */
public class ActivityFragments extends Fragment {
    /**
     * fragmentFor looks the fragment up by this tag, so repeated calls for the same activity
     * return one fragment instead of adding more.
     */
    private static final String TAG = "app.splash.lifecycle.ActivityFragments";

    public interface Listener {
        void onCreate(Activity activity);

        void onStart(Activity activity);

        void onResume(Activity activity);
    }

    /**
     * Listeners are never removed, and a listener added twice is called twice.
     */
    private final List<Listener> listeners = new ArrayList<>();

    public static ActivityFragments fragmentFor(Activity activity) {
        FragmentManager manager = activity.getFragmentManager();
        ActivityFragments fragment = (ActivityFragments) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new ActivityFragments();
            manager.beginTransaction().add(fragment, TAG).commit();
            // Runs the add now instead of later on the main loop; without this, a second
            // fragmentFor call before the commit ran would not find the tag and would add a second
            // fragment.
            manager.executePendingTransactions();
        }
        return fragment;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        for (Listener listener : listeners) {
            // onActivityCreated comes after the activity's onCreate has returned, so listeners get
            // a created activity.
            listener.onCreate(getActivity());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        for (Listener listener : listeners) {
            listener.onStart(getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        for (Listener listener : listeners) {
            listener.onResume(getActivity());
        }
    }
}
