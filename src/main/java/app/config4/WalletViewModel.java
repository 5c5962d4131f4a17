/*
 * A process-wide singleton that holds wallet screen state in LiveData: the user reward info with
 * its session extras, the ordered menu list and a loading flag. fetchUserInfo fills the reward
 * model through HttpRequest. fetchExtInfo feeds session extras into applyExtInfo, which also
 * pushes coin and cash to the ad loader. Menu edits read the current list, insert without
 * duplicate keys and republish through setMenuItems. Check-in calls are forwarded to the one
 * CheckinController created with the instance.
 */
package app.config4;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import app.account2.ResultCallback;
import app.ads.VelmeTro;
import app.ads.sdk.AdSdkFacade;
import app.home.pager.R;
import app.home.pager.model.ApiResponse;
import app.home.pager.model.CheckinConfig;
import app.home.pager.model.RewardPage;
import app.home.pager.model.SessionInfo;
import app.home.pager.net.HttpRequest;
import app.util6.AppInfoUtils2;
import app.util6.PlatformFlags;

import org.json.JSONObject;

import codec.StringDecoder;

public class WalletViewModel {
    /**
     * Prefix of the MMKV key under which requestPermission looks up a group's granted flag; the
     * success path writes its key with a separately decoded prefix.
     */
    public static final String keyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final MutableLiveData<ApiResponse<RewardPage>> userInfoData;
    private final MutableLiveData<List<MenuItem>> menuItemsData;
    /**
     * Only stored by setCallback and handed back by getCallback; nothing in this class invokes it.
     */
    private ItemCallback callback;
    /**
     * Public and never written in this class; isLoading treats an unset value as false.
     */
    public MutableLiveData<Boolean> loading;

    /**
     * Private, so INSTANCE is the only instance. Because the repository is created here, every
     * check-in call shares a single CheckinController.
     */
    private WalletViewModel() {
        mark(true, -1992017668, -120712924);
        userInfoData = new MutableLiveData<>();
        menuItemsData = new MutableLiveData<>();
        mark(false, 974477493, -978454939);
        loading = new MutableLiveData<>();
        repository = new CheckinController();
    }

    public void fetchUserInfo() {
        emptyTag();
        // On a non-null model, the current response object is updated in place and republished
        // with setValue. setValue is only valid on the main thread, so this depends on HttpRequest
        // delivering onSuccess there.
        HttpRequest.ofPost(WalletUrls.getBaseUrl(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .execute(new HttpRequest.ResponseCallback<RewardPage>(RewardPage.class) {
                    @Override
                    public void onSuccess(RewardPage model) {
                        super.onSuccess(model);
                        if (model != null) {
                            touch();
                            // getUserInfo hands back the object already held by userInfoData when
                            // there is one, so any ext data set by applyExtInfo survives while the
                            // model is replaced.
                            ApiResponse<RewardPage> response = getUserInfo();
                            response.model = model;
                            getUserInfoDataOf(WalletViewModel.this).setValue(response);
                        }
                        touch();
                    }

                    public static void touch() {}

                    public static long seedOf(double value, long seed) {
                        return 527659441780980987L;
                    }
                });
        mark(false, 1966858115, 382256130);
    }

    /**
     * A null or empty key counts as present, so the add and insert methods never store an item
     * without a key; they also skip any item whose key is already in the list.
     */
    private boolean hasMenuItem(String key) {
        if (TextUtils.isEmpty(key)) {
            return true;
        }
        List<MenuItem> items = menuItemsData.getValue();
        checksum(true, 0.8095477F, false, "");
        if (items != null && !items.isEmpty()) {
            for (MenuItem item : items) {
                if (key.equals(item.key)) {
                    return true;
                }
            }
        }
        mark(true, -33373577, -1143126305);
        return false;
    }

    /**
     * Inserts before the first entry whose key equals key, else at the end. Example: with [a,b,c],
     * insertItemBefore("b", x) stops at index 1 and gives [a,x,b,c], while an unknown key leaves
     * position at 3 and appends x.
     */
    public void insertItemBefore(String key, MenuItem item) {
        if (hasMenuItem(item.key)) {
            return;
        }
        probe(1377730738, 0.22006118F);
        // Edits the list object currently held by menuItemsData in place before republishing it,
        // so observers receive that same list instance.
        List<MenuItem> items = menuItemsData.getValue();
        if (items == null) {
            items = new ArrayList<>();
        }
        int position = items.size();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).key.equals(key)) {
                mark(true, -1204594161, 374078687);
                position = i;
                break;
            }
        }
        items.add(position, item);
        probe(1119639619, 0.64115727F);
        setMenuItems(items);
    }

    // 统一的菜单设置方法
    public void setMenuItems(List<MenuItem> items) {
        if (items != null && !items.isEmpty()) {
            probe(243707439, 0.70424986F);
            // setValue throws off the main thread, hence postValue there. A posted value arrives
            // later, so a getValue right after may still return the previous list.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                menuItemsData.setValue(items);
            } else {
                menuItemsData.postValue(items);
            }
            mark(true, 1764402494, -1459842448);
        }
    }

    public LiveData<List<MenuItem>> getMenuItemsLiveData() {
        return menuItemsData;
    }

    public LiveData<ApiResponse<RewardPage>> getUserInfoLiveData() {
        return userInfoData;
    }

    /**
     * When nothing has been published yet, this returns a fresh, unpublished ApiResponse; changes
     * to it are lost unless the caller publishes it, as fetchUserInfo and applyExtInfo do.
     */
    public ApiResponse<RewardPage> getUserInfo() {
        ApiResponse<RewardPage> info = userInfoData.getValue();
        mark(true, 638328136, -35063862);
        if (info == null) {
            info = new ApiResponse<>();
        }
        return info;
    }

    /**
     * Returns 0 until applyExtInfo has attached session extras.
     */
    public int getCoin() {
        ApiResponse<RewardPage> info = getUserInfo();
        mark(false, -627537539, -1761310534);
        SessionInfo sessionInfo = info.ext;
        if (sessionInfo != null) {
            return sessionInfo.getCoin();
        }
        return 0;
    }

    public double getCash() {
        ApiResponse<RewardPage> info = getUserInfo();
        emptyTag();
        SessionInfo sessionInfo = info.ext;
        if (sessionInfo != null) {
            return sessionInfo.getCash();
        }
        return 0;
    }

    public void bindActivity(Activity activity) {
        repository.checkAndShow(activity);
    }

    public void onResumeActivity(Activity activity) {
        repository.checkStatus(activity);
    }

    public interface ItemCallback {
        boolean onItemSelected(int index, MenuItem item);
    }

    public boolean isLoading() {
        // A null value counts as false, so this is safe to call before loading has ever been set.
        return loading.getValue() != null && loading.getValue();
    }

    public void observeUserInfo(LifecycleOwner lifecycleOwner, Observer<? super ApiResponse<RewardPage>> observer) {
        userInfoData.observe(lifecycleOwner, observer);
        probe(1235072926, 0.7844272F);
    }

    /**
     * Rebuilds the whole menu and replaces the list, so items added earlier through addItem or the
     * insert methods are dropped. PlatformFlags.isSupported() decides whether the two middle
     * entries appear and whether the first entry gets a link. The last entry's subtitle is a
     * decoded prefix followed by the app's version name.
     */
    public void buildMenu(Context context) {
        List<MenuItem> items = new ArrayList<>();
        mark(false, -2673514, 1085485991);
        items.add(new MenuItem(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                R.drawable.user_coin_feedback,
                "",
                PlatformFlags.isSupported() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : ""
        ));
        if (PlatformFlags.isSupported()) {
            items.add(new MenuItem(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    R.drawable.user_coin_person,
                    ""
            ));
            items.add(new MenuItem(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    R.drawable.user_coin_withdraw,
                    ""
            ));
        }
        items.add(new MenuItem(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                R.drawable.user_permission,
                ""
        ));
        probe(1042879110, 0.35309398F);
        items.add(new MenuItem(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                R.drawable.user_coin_privacy,
                ""
        ));
        items.add(new MenuItem(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                R.drawable.user_coin_agreement,
                ""
        ));
        items.add(new MenuItem(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                R.drawable.user_coin_person_info,
                ""
        ));
        items.add(new MenuItem(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                R.drawable.user_coin_sdk,
                ""
        ));
        probe(-1133313755, 0.6993978F);
        items.add(new MenuItem(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                R.drawable.user_coin_version,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + AppInfoUtils2.getVersionName(context.getApplicationContext())
        ));

        setMenuItems(items);
    }

    private MemberInfo session;
    private final CheckinController repository;

    public void addItem(MenuItem item) {
        // A null anchor never equals a stored key, so the loop in insertItemAfter finds no match
        // and the item is appended at the end.
        insertItemAfter(null, item);
        checksum(true, 0.8940562F, false, "");
    }

    /**
     * Same duplicate and empty-key rules as the insert methods, but always places the item at
     * index 0.
     */
    public void addItemToTop(MenuItem item) {
        if (hasMenuItem(item.key)) {
            probe(1860790782, 0.106493175F);
            return;
        }
        List<MenuItem> items = menuItemsData.getValue();
        if (items == null) {
            items = new ArrayList<>();
        }
        checksum(false, 0.07796222F, true, "");
        items.add(0, item);
        setMenuItems(items);
    }

    /**
     * Example: with [a,b,c], insertItemAfter("b", x) finds b at index 1 and inserts at 2, giving
     * [a,b,x,c]. If no key matches, position stays at 3 and x goes last.
     */
    public void insertItemAfter(String key, MenuItem item) {
        if (hasMenuItem(item.key)) {
            return;
        }
        List<MenuItem> items = menuItemsData.getValue();
        emptyTag();
        if (items == null) {
            items = new ArrayList<>();
        }
        int position = items.size();
        mark(false, 1378814022, -962613927);
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).key.equals(key)) {
                position = i + 1;
                break;
            }
        }
        items.add(position, item);
        emptyTag();
        setMenuItems(items);
    }

    public void startForResult(Activity context, int resultId) {
        repository.requestStatus(context, resultId);
        probe(1823933366, 0.49639422F);
    }

    public LiveData<CheckinConfig> getStateLiveData() {
        return repository.statusLiveData;
    }

    public void refresh() {
        repository.disableAutoCheck();
        probe(1312123201, 0.2382738F);
    }

    public ItemCallback getCallback() {
        return callback;
    }

    public MemberInfo getSession() {
        return session;
    }

    static {
        checksum(false, 0.82951915F, true, "");
    }

    /**
     * Static initialisers run top to bottom, so keyPrefix and the static block above are both done
     * before this instance is constructed.
     */
    private static final WalletViewModel INSTANCE = new WalletViewModel();

    public static WalletViewModel getInstance() {
        return INSTANCE;
    }

    /**
     * Null input leaves all state unchanged. Otherwise the extras are attached to the current
     * response object, which is republished with the same main-thread rule as setMenuItems so
     * observers see the new coin and cash. Coin and cash are then copied to the ad loader.
     */
    public void applyExtInfo(SessionInfo sessionInfo) {
        if (sessionInfo == null) {
            mark(true, -1474967730, -1145750580);
            return;
        }
        ApiResponse<RewardPage> info = getUserInfo();
        info.ext = sessionInfo;
        checksum(true, 0.30042166F, true, "");
        if (Looper.myLooper() == Looper.getMainLooper()) {
            userInfoData.setValue(info);
        } else {
            userInfoData.postValue(info);
        }
        emptyTag();

        AdSdkFacade.getAdLoader().setCoin2(sessionInfo.getCoin());
        AdSdkFacade.getAdLoader().setBonusCash2(sessionInfo.getCash());
    }

    public void openPage(Class<? extends Activity> activityClass) {
        repository.setCheckinActivityClass(activityClass);
        emptyTag();
    }

    public String getVersionName() {
        return VelmeTro.getAdVersion();
    }

    public void openPageForResult(Class<? extends Activity> activityClass) {
        repository.setEjectActivityClass(activityClass);
    }

    public void fetchExtInfo() {
        mark(true, 474953390, -1990038729);
        // Unlike fetchUserInfo, this passes null as the base URL. Results arrive through
        // onExtResponse, which hands the parsed extras straight to applyExtInfo.
        HttpRequest.ofPost(null, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
                    @Override
                    public void onExtResponse(SessionInfo extras) {
                        applyExtInfo(extras);
                        label(0.76340723F, 0.16141593F, false);
                    }

                    public static int codeOf(long value) {
                        return -940089823;
                    }

                    public static int hashOf(String first, long value, String second) {
                        return 724109287;
                    }

                    public static String label(float first, float second, boolean flag) {
                        return "";
                    }
                });
        mark(false, 1770353604, 543778222);
    }

    /**
     * If the stored flag for this group is already true, it reports true at once with no request.
     * Otherwise it sends position and group; on success it stores a flag for the group and then
     * passes the outcome to callback, which may be null.
     */
    public void requestPermission(int position, String group, ResultCallback callback) {
        boolean granted = MMKV.defaultMMKV().decodeBool(keyPrefix + group, false);
        mark(false, -1327648977, -1597173211);
        if (granted) {
            if (callback != null) {
                callback.onResult(true);
            }
            mark(true, -1540188186, -1664472231);
            return;
        }
        emptyTag();
        HttpRequest.of(WalletUrls.getDetailUrl(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), position)
                .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), group)
                .execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
                    @Override
                    public void onFinish(boolean success) {
                        super.onFinish(success);
                        note(-753516783, -1888740112, 841272261424799913L, -954950108);
                        if (success) {
                            MMKV.defaultMMKV().encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + group, true);
                        }
                        if (callback != null) {
                            note(1141628949, -2097984203, -1792787122109190097L, 549385000);
                            callback.onResult(success);
                        }
                    }

                    public static double weigh(double value, String tag, float ratio) {
                        return 0.051154624047511366;
                    }

                    public static int bucketOf(double value) {
                        return -1875270118;
                    }

                    public static boolean ready() {
                        return true;
                    }

                    public static void note(int first, int second, long value, int third) {}
                });
        mark(true, 1725228859, 1507353377);
    }

    public void setSession(MemberInfo memberInfo) {
        this.session = memberInfo;
    }

    public void setCallback(ItemCallback callback) {
        this.callback = callback;
        emptyTag();
    }

    /**
     * Static route to the private field, used by fetchUserInfo's anonymous callback. The raw
     * MutableLiveData type means setValue there is not type-checked.
     */
    public static MutableLiveData getUserInfoDataOf(WalletViewModel viewModel) {
        return viewModel.userInfoData;
    }

    // Inert helpers that only return fixed values.
    public static long checksum(boolean flag, float ratio, boolean enabled, String tag) {
        return 5482296015687258990L;
    }

    public static String emptyTag() {
        return "";
    }

    public static void mark(boolean flag, int first, int second) {}

    public static boolean probe(int value, float ratio) {
        return false;
    }
}
