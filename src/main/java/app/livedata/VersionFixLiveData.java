package app.livedata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class VersionFixLiveData<T> extends MutableLiveData<T> {

    public VersionFixLiveData() {
        
    }

    public VersionFixLiveData(T value) {
        super(value);
        
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        // The data version is hidden while registering, so a synchronous dispatch to an owner
        // that is already started finds no value newer than the observer's own version.
        int version = swapVersion(-1);
        try {
            super.observe(owner, observer);
        } finally {
            if (version != -1) {
                swapVersion(version);
            }
        }
        // Runs after super.observe because the wrapper for this observer exists only once it has
        // been registered.
        restoreVersion(observer);
    }

    // Sets the data version and returns the previous one, or -1 if it could not be read.
    private int swapVersion(int newVersion) {
        try {
            Field mVersionField = LiveData.class.getDeclaredField("mVersion");
            mVersionField.setAccessible(true);
            int old = mVersionField.getInt(this);
            mVersionField.setInt(this, newVersion);
            return old;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    // Aligns the new observer's last version with the current data version,
    // so a value set before observing is not delivered to it.
    private void restoreVersion(Observer<? super T> observer) {
        try {
            Field mObserversField = LiveData.class.getDeclaredField("mObservers");
            mObserversField.setAccessible(true);
            Object mObservers = mObserversField.get(this);
            Method getMethod = mObservers.getClass().getDeclaredMethod("get", Object.class);
            getMethod.setAccessible(true);
            Object entry = getMethod.invoke(mObservers, observer);
            Method getValueMethod = entry.getClass().getDeclaredMethod("getValue");
            getValueMethod.setAccessible(true);
            Object value = getValueMethod.invoke(entry);
            // The map entry's value is the lifecycle-bound wrapper; its version counter is
            // declared on its direct superclass, so the field is looked up there.
            Class<?> wrapperClass = value.getClass().getSuperclass();
            Field mLastVersionField = wrapperClass.getDeclaredField("mLastVersion");
            mLastVersionField.setAccessible(true);
            Field mVersionField = LiveData.class.getDeclaredField("mVersion");
            mVersionField.setAccessible(true);
            mLastVersionField.set(value, mVersionField.getInt(this));
        } catch (Exception e) {
            // On any reflection failure the observer stays registered with the default version
            // handling.
            e.printStackTrace();
        }
    }
}
