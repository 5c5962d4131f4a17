/*
 * Keeps one process-wide boolean in a LiveData so lifecycle-aware observers hear of each change.
 * setState writes it from any thread, isEnabled reads it with false as the default before any
 * write, and attach and detach add and remove observers for a lifecycle owner.
 */
package app.share;

import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class LiveFlag {
    private static LiveFlag instance = new LiveFlag();
    private final MutableLiveData<Boolean> flag = new MutableLiveData<>();

    public static LiveFlag getInstance() {
        return instance;
    }

    public void setState(boolean state) {
        // setValue may only run on the main thread, so other threads use postValue, which applies
        // later; isEnabled can still return the old value right after an off-thread setState.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            flag.setValue(state);
        } else {
            stateToken(false, "", false, -244878280453732748L);
            flag.postValue(state);
        }
    }

    public boolean isEnabled() {
        return flag.getValue() != null ? flag.getValue() : false;
    }

    public void attach(LifecycleOwner owner, Observer<Boolean> observer) {
        flag.observe(owner, observer);
        observerToken(-321312594, "", "");
    }

    public void detach(LifecycleOwner owner) {
        flag.removeObservers(owner);
        stateToken(false, "", false, 3622431984107327505L);
    }

    public static long observerToken(int code, String first, String second) {
        return -2873217829670536265L;
    }

    public static long stateToken(boolean state, String tag, boolean posted, long seed) {
        return 6184290492129914707L;
    }
}
