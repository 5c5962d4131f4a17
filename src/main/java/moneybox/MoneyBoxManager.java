/*
 * Keeps the latest money box state in one shared LiveData: refresh posts to the server and stores
 * each non-null answer, and every observer added through registerListener receives it while its
 * owner is at least started, plus the latest value when it registers.
 */
package moneybox;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.chick.api.ChickUrls;
import app.home.pager.net.HttpRequest;
import bean.MoneyBoxInfo;

/**
 * Loads the money box's state from the game server and hands each load to the screens that listen, while
 * they live.
 */
public class MoneyBoxManager {

    private static final MoneyBoxManager INSTANCE = new MoneyBoxManager();

    private final MutableLiveData<MoneyBoxInfo> info = new MutableLiveData<>();

    public static MoneyBoxManager getInstance() {
        return INSTANCE;
    }

    public void registerListener(LifecycleOwner owner, Observer<MoneyBoxInfo> listener) {
        info.observe(owner, listener);
    }

    public void refresh() {
        HttpRequest.ofPost(ChickUrls.getBaseUrl2(), "game/chick/money-box/money-box").execute(new HttpRequest.ResponseCallback<MoneyBoxInfo>(MoneyBoxInfo.class) {
            @Override
            public void onSuccess(MoneyBoxInfo data) {
                if (data != null) {
                    // setValue must run on the main thread; a null answer keeps the previous
                    // state.
                    info.setValue(data);
                }
            }
        });
    }
}
