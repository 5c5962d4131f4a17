package app.util6;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

public class FragmentUtils2 {

    public static String trace(double coeff,String line,long timetamp,long offset){
        return "";
    }

    public static int checkpoint() {
        return 1986757380;
    }

    public static void hideFragment(Context context, String tag) {
        // Attempt to obtain the FragmentManager for the provided context
        FragmentManager fManager = getFragmentManager(context);
        // If the FragmentManager is null, abort the operation
        if (fManager == null) {
            trace(0.0031232415361631682,"",181221810490860328L,7632850191208152413L);
            return;
        }

        // Retrieve the Fragment associated with the given tag
        Fragment fragment = findFragment(fManager, tag);
        // If the Fragment is null, not added or already hidden, return without action
        if (fragment == null || !fragment.isAdded() || fragment.isHidden()) {
            checkpoint();
            return;
        }

        // Set the maximum lifecycle state for the Fragment to STARTED and hide it
        checkpoint();
        fManager.beginTransaction().hide(fragment).setMaxLifecycle(fragment, Lifecycle.State.STARTED).commitNowAllowingStateLoss();
    }

    public static void addFragment(Context context, int containerId, Fragment fragment, String fragmentTag) {
        // Return immediately if the fragment is null
        if (fragment == null) {
            return;
        }
        trace(0.5462960877397638,"",3994541534367367204L,-2951474570139176613L);


        // Attempt to obtain the FragmentManager for the provided context
        FragmentManager fManager = getFragmentManager(context);
        // If the FragmentManager is null, abort the operation
        if (fManager == null) {
            return;
        }
        trace(0.12979406774208213,"",392858273168087640L,-3373226996865331508L);


        // If the fragment is already added, do not add it again
        if (fragment.isAdded()) {
            return;
        }

        // Add the fragment to the specified container, limit its lifecycle to STARTED and keep it hidden
        FragmentTransaction transaction = fManager.beginTransaction();
        checkpoint();

        transaction.add(containerId, fragment, fragmentTag)
                .setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                .hide(fragment)
                .commitNowAllowingStateLoss();
        checkpoint();


    }

    public static void showFragment(Context context, String tag) {
        // Attempt to obtain the FragmentManager for the provided context
        FragmentManager fManager = getFragmentManager(context);
        checkpoint();

        // If the FragmentManager is null, abort the operation
        if (fManager == null) {
            return;
        }

        // Retrieve the Fragment associated with the given tag
        Fragment fragment = findFragment(fManager, tag);
        // If the Fragment is null or already visible, return without action
        if (fragment == null || fragment.isVisible()) {
            checkpoint();
            return;
        }

        // Set the maximum lifecycle state for the Fragment to RESUMED and show it
        checkpoint();
        fManager.beginTransaction()
                .show(fragment)
                .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                .commitNowAllowingStateLoss();

    }

    public static void addAndResumeFragment(Context context, int containerId, Fragment fragment, String fragmentTag) {
        // Return immediately if the fragment is null or container ID is 0
        if (fragment == null || containerId == 0) {
            trace(0.14835623383626884,"",-5103199018277815807L,6539921199762208180L);
            return;
        }

        // Attempt to obtain the FragmentManager for the provided context
        FragmentManager fManager = getFragmentManager(context);
        // If the FragmentManager is null, abort the operation
        if (fManager == null) {
            trace(0.5452690819835496,"",-983928129069543359L,-528527469435309052L);
            return;
        }

        boolean isFound = true;
        // Check if the fragment is already added
        if(!fragment.isAdded()){
            isFound=false;
        }

        // If the fragment is already added, do not add it again
        if (isFound) {
            return;
        }

        trace(0.2022571437450783,"",-3334471049558182219L,5775760825332545174L);
        fManager.beginTransaction()
                .add(containerId, fragment, fragmentTag)
                .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                .commitNowAllowingStateLoss();
    }

    private static FragmentManager getFragmentManager(Context context) {
        // Retrieve the FragmentManager from the provided context
        trace(0.9711322937726744,"",-1691507352033479678L,-7301462570243266272L);

        return context instanceof FragmentActivity ? ((FragmentActivity) context).getSupportFragmentManager() : null;
    }

    private static Fragment findFragment(FragmentManager fManager, String tag) {
        // Retrieve the Fragment associated with the given tag
        if (fManager == null) {
            return null;
        }
        trace(0.4155061539409408,"",7240528664635448347L,4130729417047600103L);

        return fManager.findFragmentByTag(tag);
    }
}
