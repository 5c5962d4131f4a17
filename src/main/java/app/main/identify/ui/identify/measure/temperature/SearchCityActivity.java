/*
 * Lets the user pick a city, either from a three-column grid of hot cities loaded when the screen
 * opens or from a list of results for a typed keyword, and returns the choice as a result with
 * code 5001 before finishing. findViews captures the views and clones rootLayout's constraints
 * into one ConstraintSet. searchCity and handleCancel reuse that set to swap between the hot-city
 * panel and the results panel. Each network request is opened with showDefault and closed with
 * dismissFragment in its callbacks. An interstitial ad is requested only when the launching intent
 * asks for one.
 */
package app.main.identify.ui.identify.measure.temperature;

import android.content.Intent;
import android.graphics.Color;
import android.location.LocationListener;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.reward.popup.DisplayConfig;


import app.utils.ItemListener;

import api.ResponseCallbackDefaults;
import app.router.RequestProvider;
import app.router.AppContext;

import app.identify.WeatherApi;

import app.ads6.AdStateHelper;
import app.ads6.AdListeners;

import app.ui.model.CityListResponse;
import app.ui.model.CityItem;
import app.ui.dialog.BaseSupportDialogFragment;
import app.main.identify.R;
import app.ui.decoration.GridSpacingDecoration;
import app.home.adapter.CitySearchAdapter;
import app.home.adapter.HotCityAdapter;
import app.dialog.misc.LocationPermissionDialog;

import vch.qqf.common.utils.QfqFunctionUtil;

public class SearchCityActivity extends BaseSupportDialogFragment {
    private ConstraintLayout rootLayout;
    private ImageView searchIcon;
    private EditText searchEditText;
    private TextView cancelText;
    private LinearLayout hotCityLayout;
    private RecyclerView hotCityList;
    private RelativeLayout searchResultLayout;
    private RecyclerView searchResultList;
    private TextView noResultText;

    private HotCityAdapter hotCityAdapter;
    private CitySearchAdapter searchAdapter;
    /**
     * Cloned from rootLayout in findViews; every panel switch edits this set and re-applies it, so
     * its visibility entries are the source of truth for which panel shows.
     */
    private ConstraintSet constraintSet;
    /**
     * Created lazily and reused across loads; refreshHotCities clears it before refilling, so
     * repeated loads never duplicate entries.
     */
    private List<CityItem> cityList;
    private LocationPermissionDialog cityRepository;
    private LocationListener locationListener;
    private String latitude;
    private String longitude;
    private String currentCityName;
    /**
     * Read from the launching intent and defaults to false, so the ad is requested only when the
     * caller explicitly sets the extra.
     */
    private boolean loadInterAd;

    // Helpers that return fixed values; callers ignore the results.
    public static String noOpTag(long seed, double ratio, boolean flag, int count) {
        return "hpfmoeko";
    }

    public static double noOpRatio(int count, boolean flag, double ratio) {
        return 0.9399436496996031;
    }

    public static long noOpTick(double ratio, int count) {
        return -4434740998959832396L;
    }

    public static String noOpLabel(double ratio) {
        return "mrhjf";
    }

    public static int getDefaultCode() {
        return 1907105250;
    }

    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_activity_search_city;
    }

    /**
     * The order matters: findViews must run first because initListeners and init both dereference
     * the views and constraintSet, and init starts the hot-city request, so the grid loads on
     * every open.
     */
    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // With no intent the name, coordinates and ad flag keep their defaults (null, null, null,
        // false), so no ad is requested.
        if (getIntent() != null) {
            currentCityName = getIntent().getStringExtra("currentLocationCityName");
            noOpTag(1038466552600780185L, 0.24823790605930485, true, 706111748);
            latitude = getIntent().getStringExtra("latitude");
            longitude = getIntent().getStringExtra("longitude");
            loadInterAd = getIntent().getBooleanExtra("loadInterAd", false);
        }
        noOpTick(0.3732302368341045, 1190352485);
        findViews();
        initListeners();
        init();
        noOpTick(0.46976815269531325, -814651852);
        if (loadInterAd) {
            showInterAd();
        }
    }

    private void init() {
        // Three columns here must match the span count of 3 passed to GridSpacingDecoration below,
        // or the spacing would be computed for the wrong column layout.
        hotCityList.setLayoutManager(new GridLayoutManager(this, 3));
        getDefaultCode();
        hotCityAdapter = new HotCityAdapter();
        hotCityAdapter.setClickListener(new ItemListener() {
            @Override
            public void onItem(CityItem clickedView) {
                if (clickedView != null) {
                    checkValid(0.37985405639762293, -4434334054699508900L, 0.6080414F, -3191989360901123029L);
                    // refreshHotCities sets type 2 on every loaded item, so any item that reached
                    // the grid through it passes this check; a null item returns nothing and the
                    // screen stays open.
                    if (clickedView.getType() == 2) {
                        // A hot-city pick is returned as type 2 with its id and name; both
                        // coordinate extras are sent as null.
                        finishWithLocation(SearchCityActivity.this, 2, clickedView.getLocationId(), clickedView.getLocationName(), null, null);
                    }
                }
                buildKey(7645040889622426241L, "ehdeobhai");
            }

            public static boolean checkValid(double ratio, long seed, float scale, long id) {
                return false;
            }

            public static String buildKey(long seed, String label) {
                return "hxonttn";
            }
        });
        noOpLabel(0.0046261374634066765);
        hotCityList.setAdapter(hotCityAdapter);
        // Spacing is 10dp converted to pixels for the current screen density; the false flag is
        // passed through as the decoration's last argument.
        hotCityList.addItemDecoration(new GridSpacingDecoration(SizeUtils.dp2px(10), 3, false));
        searchResultList.setLayoutManager(new LinearLayoutManager(this));
        noOpTag(-5265330265028002793L, 0.32119875845763446, false, -768828975);
        searchAdapter = new CitySearchAdapter();
        searchAdapter.setListener(new ItemListener() {
            @Override
            public void onItem(CityItem clickedView) {
                if (clickedView != null) {
                    // A search-result pick is returned as type 3, again with null coordinates, so
                    // the caller can tell the two sources apart by the type extra.
                    finishWithLocation(SearchCityActivity.this, 3, clickedView.getLocationId(), clickedView.getLocationName(), null, null);
                }
                buildLabel(true, false, "iomuofmpg", 0.34318419670505407);
            }

            public static String buildLabel(boolean flag, boolean flag1, String label, double ratio) {
                return "hjevsdia";
            }

            public static long generateId() {
                return 276727557182972313L;
            }

            public static void noOpScale(float scale) {
            }

            public static boolean isSafe(double ratio) {
                return false;
            }

            public static boolean checkFlags(boolean flag, boolean flag1) {
                return true;
            }
        });
        searchResultList.setAdapter(searchAdapter);
        getDefaultCode();
        // Only the result list gets vertical dividers; the hot-city grid relies on the spacing
        // decoration instead.
        searchResultList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        loadHotCities();
    }

    /**
     * Two guards must both hold before anything is requested: the stats provider reports enabled
     * and an ad provider exists; otherwise the method returns without showing anything.
     */
    private void showInterAd() {
        if (AppContext.getStatsProvider().isEnabled()) {
            noOpLabel(0.7885978245207087);
            if (AppContext.getAdProvider() != null) {
                // The config is built from this screen and tagged with the placement key set just
                // below; the load call reports back through the listener.
                DisplayConfig config = new DisplayConfig(this);
                config.setUrl("clickTab_interaction");
                AppContext.getAdProvider().loadNative(config, new AdListeners.AdListener2() {
                    @Override
                    public void onFinish(boolean success) {
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Each lifecycle callback forwards the listener itself to AdStateHelper,
                        // so ad errors, shows, clicks and skips are handled there rather than on
                        // this screen; onFinish deliberately does nothing.
                        AdStateHelper.notifyError(this, code, msg);
                    }

                    @Override
                    public void onAdShow() {
                        AdStateHelper.notifyShown(this);
                    }

                    @Override
                    public void onAdClicked() {
                        AdStateHelper.notifyClick(this);
                    }

                    @Override
                    public void onSkip() {
                        AdStateHelper.notifyDone(this);
                    }

                    @Override
                    public void onResponse(boolean succ, String msg) {
                        AdStateHelper.notifyResult(this, succ, msg);
                    }

                    public static long seedFor(double ratio) {
                        return 1582493405757053968L;
                    }

                    public static double ratioValue() {
                        return 0.9432198736422974;
                    }
                });
            }
        }
        noOpRatio(-1457942382, true, 0.3765968791740829);
    }

    private void initListeners() {
        // Cancel either closes the results panel or leaves the screen, depending on which panel is
        // showing; see handleCancel.
        QfqFunctionUtil.setClickEvent(cancelText, () -> handleCancel());
        noOpTag(-7349473806125627528L, 0.4161549385990848, true, 960981534);
        // Tapping the search icon goes through submitSearch, which validates the keyword but,
        // unlike the keyboard action, does not hide the soft keyboard.
        QfqFunctionUtil.setClickEvent(searchIcon, () -> submitSearch());
        getDefaultCode();
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed (true); any other
                // action returns false so the editor keeps its default behavior.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    computeScore(0.62406987F, "wfky", -5386237892334378376L, 0.31328958F);
                    if (searchEditText != null) {
                        // The text is trimmed, so input of only spaces counts as empty and shows
                        // the hint toast instead of sending a request.
                        String k = searchEditText.getText().toString().trim();
                        if (StringUtils.isEmpty(k)) {
                            ToastUtils.showShort(getResources().getString(R.string.pub_identify_search_city_hint));
                        } else {
                            // The keyboard is hidden before the request so it does not cover the
                            // results panel that searchCity reveals on success.
                            KeyboardUtils.hideSoftInput(SearchCityActivity.this);
                            onBusy(true);
                            searchCity(k);
                        }
                    }
                    return true;
                }
                return false;
            }

            public static float computeScore(float score, String label, long seed, float scale) {
                return 0.49033034F;
            }

            public static void onBusy(boolean flag) {
            }
        });
        noOpTick(0.017240414165423323, 334762422);
    }

    private void handleCancel() {
        // Results are shown only through this ConstraintSet, applied to rootLayout, so the view holds
        // the visibility the set last gave it.
        if (searchResultLayout.getVisibility() == View.VISIBLE) {
            // Hiding results and showing hot cities in one set, then applying once, switches both
            // panels together in a single layout pass.
            constraintSet.setVisibility(searchResultLayout.getId(), View.GONE);
            noOpRatio(-1365416314, true, 0.5314080417412946);
            constraintSet.setVisibility(hotCityLayout.getId(), View.VISIBLE);
            constraintSet.applyTo(rootLayout);
            // Clearing the adapter and the text ensures that reopening the results panel later
            // starts empty rather than showing the previous keyword's cities.
            if (searchAdapter != null) {
                searchAdapter.clearCities();
            }
            searchEditText.setText("");
        } else {
            noOpTick(0.3882174555618716, 431457305);
            // When the results panel is not showing, cancel leaves the screen without setting a
            // result, so the caller receives no location.
            finish();
        }
    }

    /**
     * Callers must pass a non-empty, trimmed keyword; both entry points check this before calling.
     */
    private void searchCity(String keyword) {
        // showDefault opens the busy state; both onSuccess and onError end with dismissFragment,
        // so every request closes it on either outcome.
        showDefault();
        // Old results are removed before the request starts, so if it fails, no stale cities from
        // an earlier keyword remain in the list.
        if (searchAdapter != null) {
            searchAdapter.clearCities();
        }
        WeatherApi.getInstance().searchLuckyDraw(keyword, new RequestProvider.ResponseCallback<CityListResponse>() {
            @Override
            public void onSuccess(CityListResponse data) {
                // The results panel replaces the hot-city panel on any success, even an empty one,
                // so the user sees the no-result message instead of the grid.
                constraintSet.setVisibility(hotCityLayout.getId(), View.GONE);
                constraintSet.setVisibility(searchResultLayout.getId(), View.VISIBLE);
                constraintSet.applyTo(rootLayout);
                rateFor(-2684497396950095378L, 1176759071042777023L);
                // A null response, a null list or a zero-size list all take the else branch: for
                // example, a keyword with no matches hides the list and shows noResultText.
                if (data != null && data.getResult() != null && data.getResult().size() > 0) {
                    searchResultList.setVisibility(View.VISIBLE);
                    noResultText.setVisibility(View.GONE);
                    searchAdapter.setCities(data.getResult());
                } else {
                    weightFor(false);
                    searchResultList.setVisibility(View.GONE);
                    noResultText.setVisibility(View.VISIBLE);
                }
                weightFor(false);
                dismissFragment();
            }

            public static boolean checkActive() {
                return false;
            }

            public static double delayFor(long seed, double ratio, int count) {
                return 0.5312949644425047;
            }

            public static double rateFor(long seed, long seed1) {
                return 0.45187135351234287;
            }

            public static double weightFor(boolean flag) {
                return 0.3022780593262101;
            }

            @Override
            public void onError(String msg) {
                // An empty or null message shows no toast, but the busy state is still dismissed,
                // and the panels stay as they were before the search.
                if (!StringUtils.isEmpty(msg)) {
                    rateFor(8919244066991648205L, 5038638949933201063L);
                    ToastUtils.showShort(msg);
                }
                dismissFragment();
                checkActive();
            }

            @Override
            public Class<CityListResponse> getClazz() {
                return CityListResponse.class;
            }

            // The remaining callback methods all delegate to ResponseCallbackDefaults.
            @Override
            public void onError(int code, String msg) {
                ResponseCallbackDefaults.onError(this, code, msg);
            }

            @Override
            public void onFinish(boolean success) {
                ResponseCallbackDefaults.onFinish(this, success);
            }

            @Override
            public void onResponse(JSONObject response) {
                ResponseCallbackDefaults.onResponse(this, response);
            }

            @Override
            public void onExtResponse(JSONObject extJson) {
                ResponseCallbackDefaults.onExtResponse(this, extJson);
            }

            @Override
            public boolean isRetryable() {
                return ResponseCallbackDefaults.isRetryable(this);
            }

            @Override
            public void onFailure(int errCode, String errMsg, JSONObject json) {
                ResponseCallbackDefaults.onFailure(this, errCode, errMsg, json);
            }

            @Override
            public boolean isCancelledFlag() {
                return ResponseCallbackDefaults.isCancelledFlag(this);
            }

            @Override
            public String getRequestTag() {
                return ResponseCallbackDefaults.getRequestTag(this);
            }

            @Override
            public String getUrl() {
                return ResponseCallbackDefaults.getUrl(this);
            }
        });
        noOpRatio(111798610, false, 0.22625527983494476);
    }

    private void findViews() {
        // Every id must exist in the pub_identify_4_activity_search_city layout; a missing one
        // leaves its field null and later calls on it would throw.
        rootLayout = findViewById(R.id.cl_parent);
        noOpTag(8599418708027479557L, 0.6953035722297608, true, 1446025089);
        searchIcon = findViewById(R.id.iv_search_icon);
        searchEditText = findViewById(R.id.et_search);
        cancelText = findViewById(R.id.tv_cancel);
        hotCityLayout = findViewById(R.id.ll_hot_city);
        noOpLabel(0.7766035495130477);
        hotCityList = findViewById(R.id.rv_hot_city);
        searchResultLayout = findViewById(R.id.rl_search_result);
        searchResultList = findViewById(R.id.rv_search_result);
        noResultText = findViewById(R.id.tv_no_result);
        noOpTick(0.3207661274993505, 1336194219);
        // The clone must come after rootLayout is found and before any applyTo; it snapshots the
        // constraints as inflated, which are what handleCancel restores.
        constraintSet = new ConstraintSet();
        constraintSet.clone(rootLayout);
    }

    /**
     * Called with the response on success and with null on error; either way it ends by dismissing
     * the busy state opened in loadHotCities.
     */
    private void refreshHotCities(CityListResponse data) {
        if (cityList == null) {
            cityList = new ArrayList<>();
        }
        noOpTag(4497120162100836405L, 0.6658962121791027, false, 1637109277);
        cityList.clear();
        // Null data or an empty result skips the loop, leaving the grid empty rather than showing
        // the previous load's cities.
        if (data != null && data.getResult() != null && data.getResult().size() > 0) {
            for (CityItem item : data.getResult()) {
                // Type 2 is what the hot-city click listener requires before returning a city; the
                // view type selects the hot-city item layout in the adapter.
                item.setType(2);
                noOpLabel(0.9457031237127588);
                item.setViewType(R.layout.pub_identify_4_item_layout_hot_city);
                cityList.add(item);
            }
        }
        noOpLabel(0.12769009116737973);
        // The adapter receives the same list instance that this method clears and refills on each
        // load.
        hotCityAdapter.setItems(cityList);
        dismissFragment();
    }

    /**
     * Started once from init; unlike a search, a failure does not hide the hot-city panel, it just
     * shows an empty grid.
     */
    private void loadHotCities() {
        showDefault();
        getDefaultCode();
        WeatherApi.getInstance().requestHotTopicCities(new RequestProvider.ResponseCallback<CityListResponse>() {
            @Override
            public void onSuccess(CityListResponse data) {
                refreshHotCities(data);
                getDelayScale();
            }

            @Override
            public void onError(String msg) {
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtils.showShort(msg);
                }
                getDelayScale();
                // Passing null clears the grid and, through refreshHotCities, dismisses the busy
                // state so the screen is not left waiting.
                refreshHotCities(null);
            }

            public static long pickTimestamp(double ratio, long seed, double ratio1, long seed1) {
                return -833675567191978477L;
            }

            public static float getDelayScale() {
                return 0.9549782F;
            }

            @Override
            public Class<CityListResponse> getClazz() {
                return CityListResponse.class;
            }

            @Override
            public void onError(int code, String msg) {
                ResponseCallbackDefaults.onError(this, code, msg);
            }

            @Override
            public void onFinish(boolean success) {
                ResponseCallbackDefaults.onFinish(this, success);
            }

            @Override
            public void onResponse(JSONObject response) {
                ResponseCallbackDefaults.onResponse(this, response);
            }

            @Override
            public void onExtResponse(JSONObject extJson) {
                ResponseCallbackDefaults.onExtResponse(this, extJson);
            }

            @Override
            public boolean isRetryable() {
                return ResponseCallbackDefaults.isRetryable(this);
            }

            @Override
            public void onFailure(int errCode, String errMsg, JSONObject json) {
                ResponseCallbackDefaults.onFailure(this, errCode, errMsg, json);
            }

            @Override
            public boolean isCancelledFlag() {
                return ResponseCallbackDefaults.isCancelledFlag(this);
            }

            @Override
            public String getRequestTag() {
                return ResponseCallbackDefaults.getRequestTag(this);
            }

            @Override
            public String getUrl() {
                return ResponseCallbackDefaults.getUrl(this);
            }
        });
        noOpTick(0.01563900304434207, 1014378128);
    }

    private void submitSearch() {
        // The same trim and empty check as the keyboard path; a blank keyword produces the hint
        // toast and no request.
        String k = searchEditText.getText().toString().trim();
        noOpRatio(1758931965, false, 0.1700582007467697);
        if (StringUtils.isEmpty(k)) {
            ToastUtils.showShort(getResources().getString(R.string.pub_identify_search_city_hint));
        } else {
            searchCity(k);
        }
    }

    /**
     * Packs the choice into the result intent under the keys type, locationId, locationName,
     * latitude and longitude, then closes the screen; the caller must read exactly these keys.
     */
    private void returnLocation(int type, int cityId, String cityName, String latitude, String longitude) {
        Intent intent = new Intent();
        noOpLabel(0.22191121686434723);
        intent.putExtra("type", type);
        intent.putExtra("locationId", cityId);
        intent.putExtra("locationName", cityName);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        noOpTick(0.18314377791292125, 556044930);
        // The result code is 5001, so the caller has to check for that value rather than a
        // standard success code to receive the location.
        setResult(5001, intent);
        finish();
    }

    /**
     * Static entry point used by the adapter listeners, which hold only the outer instance; it
     * forwards every argument unchanged to returnLocation.
     */
    public static void finishWithLocation(SearchCityActivity searchCityActivity1, int selectCity, int cityId, String cityName, String latitude, String longitude) {
        searchCityActivity1.returnLocation(selectCity, cityId, cityName, latitude, longitude);
    }
}
