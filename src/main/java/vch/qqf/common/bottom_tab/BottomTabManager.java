/*
 * Singleton relay for bottom-tab switch requests. A producer posts a tab name, and a single
 * forever-observer, normally the home screen, receives it on the main thread.
 */
package vch.qqf.common.bottom_tab;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * 底部 Tab 切换通知：网页等处放入要切换的 Tab 名，主页观察后切换（在主线程分发）
 */
public class BottomTabManager {
    private static final BottomTabManager INSTANCE = new BottomTabManager();
    private final MutableLiveData<String> tabName = new MutableLiveData<>();
    private Observer<String> observer;

    private BottomTabManager() {
    }

    public static BottomTabManager getInstance() {
        return INSTANCE;
    }

    public void putValue(String name) {
        // postValue may be called from any thread. If several values are posted before dispatch,
        // only the last one is delivered.
        tabName.postValue(name);
    }

    public void observer(Observer<String> observer) {
        removeObserver();
        this.observer = observer;
        // The new observer receives the current value at once if one was ever posted. Being
        // forever means it is not tied to a lifecycle, so removeObserver must be called to drop
        // it.
        tabName.observeForever(observer);
    }

    public void removeObserver() {
        // Idempotent: a second call with no observer held does nothing.
        if (observer != null) {
            tabName.removeObserver(observer);
            observer = null;
        }
    }
}
