package listener;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * A web page host that loads its page once, calls page functions and names its activity or
 * fragment.
 */
public interface PageEventListener {
    void loadOnce();

    void callJsFunction(String funcName, int value);

    Activity getCurrentActivity();

    Fragment getFragment();
}
