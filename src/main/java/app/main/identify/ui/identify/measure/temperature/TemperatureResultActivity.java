/*
 * Shows the result of a temperature measurement. It fetches a forecast for a place through
 * WeatherApi, writes the place name into the header, passes temperature, air pressure and humidity
 * to three fragments that share one container, and fills a banner and a dialog with weather
 * indices. Setup runs findViews, then bindListeners, then init, which adds the fragments before
 * the first request so that updateViews can reach them. The city picker is opened with request
 * code 5000, and onActivityResult reads the returned extras to decide whether to request again by
 * coordinates or by location id. The fields latitude, longitude, locationId, currentCityName and
 * cityChanged carry the chosen place between these calls.
 */
package app.main.identify.ui.identify.measure.temperature;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;


import app.router.RequestProvider;

import app.util5.ToastHelper;

import app.identify.WeatherApi;

import app.ui.model.WeatherIndex;
import app.ui.model.TemperatureData;
import app.ui.dialog.BaseSupportDialogFragment;
import app.weather.main.R;
import app.home.fragment.HumidityFragment;
import app.home.fragment.TemperatureFragment;
import app.home.fragment.AirPressureFragment;
import app.home.adapter.WeatherBannerAdapter;
import app.dialog.misc.WeatherIndexDialog;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * @Describe 测温结果
 */
public class TemperatureResultActivity extends BaseSupportDialogFragment {
    private static final String TAG = "TemperatureResult";
    // 返回图片
    private ImageView backImage;
    // 区域名称
    private TextView areaText;
    // 更换城市
    private TextView changeCityText;
    // 页面切换
    private RadioGroup tabGroup;
    private RadioButton thermometerRadio;
    private RadioButton airPressureRadio;
    private RadioButton humidityRadio;
    // 页面切换容器
    private FrameLayout fragmentContainer;
    // 天气指数列表
    private Banner weatherIndexBanner;
    private WeatherBannerAdapter bannerAdapter;
    // 重新测量
    private TextView remeasureText;

    /**
     * Sent to the city picker and compared with the name it returns, so that picking the same city
     * by coordinates does not fetch again.
     */
    private String currentCityName;// 当前城市名称
    //默认定位纬度、经度
    private String latitude = "22.99657";
    /**
     * Both coordinates are sent to the city picker and used for coordinate requests; they are
     * replaced only when a type 1 result carries both as non-empty strings.
     */
    private String longitude = "113.32713";
    /**
     * Overwritten from every successful response in updateViews and by type 2 or 3 picker results;
     * a new id is compared with it so the same id is not requested twice.
     */
    private String locationId;// 地区ID
    private boolean autoLoad = false;
    /**
     * Set to true after a pick by id, so that the next coordinate result forces a refresh even if
     * its city name equals currentCityName; that refresh resets it to false.
     */
    private boolean cityChanged = false;

    private TemperatureData temperatureData;
    /**
     * Both lists start null and are created the first time index data arrives; bannerItems keeps
     * at most the first 3 entries, indexItems at most the first 7.
     */
    private List<WeatherIndex> bannerItems;
    private List<WeatherIndex> indexItems;

    /**
     * Order matters: index 0 is the thermometer, 1 is air pressure and 2 is humidity, matching the
     * indices chosen in the tab listener.
     */
    private List<Fragment> fragments; // 碎片缓存
    private TemperatureFragment thermometerFragment;// 温度计碎片
    private AirPressureFragment airPressureFragment;// 气压碎片
    private HumidityFragment humidityFragment;// 湿度碎片
    private WeatherIndexDialog weatherIndexDialog;// 生活指数弹窗

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_activity_temperature_result;
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        findViews();
        bindListeners();
        init();
    }

    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 5000 is the request code used by openCityPicker; a result with any other result code, or
        // with no Intent, is ignored.
        if (requestCode == 5000 && resultCode == 5001) {
            if (data != null) {
                int type = data.getIntExtra("type", -1);
                int selectLocationId = data.getIntExtra("locationId", -1);
                String selectLocationName = data.getStringExtra("locationName");
                String selectLatitude = data.getStringExtra("latitude");
                String selectLongitude = data.getStringExtra("longitude");
                // Type 1 carries coordinates plus a name, while types 2 and 3 carry a location id.
                // Example: if currentCityName is "A", a type 1 result named "A" fetches only when
                // cityChanged is true; a result named "B" always fetches.
                if (type == 1) {
                    if (!StringUtils.isEmpty(selectLatitude) && !StringUtils.isEmpty(selectLongitude)) {
                        //经纬度
                        latitude = selectLatitude;
                        longitude = selectLongitude;
                        //尚无当前城市名称
                        if (StringUtils.isEmpty(currentCityName)) {
                            // currentCityName is set here first and updated whenever a later
                            // coordinate result triggers a refresh.
                            currentCityName = selectLocationName;
                            // With no city name known yet, the first coordinate result always
                            // triggers a request.
                            requestLocation(null, null, null, latitude, longitude);
                        } else {
                            //看看是不是同城市的, 是否需要刷新
                            if (!StringUtils.isEmpty(selectLocationName)) {
                                if (!currentCityName.equals(selectLocationName) || cityChanged) {
                                    cityChanged = false;
                                    currentCityName = selectLocationName;
                                    requestLocation(null, null, null, latitude, longitude);
                                }
                            }
                        }
                    }
                } else if (type == 2 || type == 3) {
                    // getIntExtra returns -1 when the id is missing, so such a result changes
                    // nothing.
                    if (selectLocationId != -1) {
                        if (StringUtils.isEmpty(locationId)) {
                            // The int is turned into a String so it can be compared with the
                            // String field; for example, 101 becomes "101".
                            locationId = "" + selectLocationId;
                            cityChanged = true;
                            requestLocation(locationId, selectLocationName, null, null, null);
                        } else {
                            String id = "" + selectLocationId;
                            // The same id as the one already shown skips the request.
                            if (!locationId.equals(id)) {
                                locationId = id;
                                cityChanged = true;
                                requestLocation(locationId, selectLocationName, null, null, null);
                            }
                        }
                    }
                }
            }
        }
    }

    // 初始化页面
    private void init() {
        //天气指数Banner
        bannerAdapter = new WeatherBannerAdapter(bannerItems);
        // The adapter gets whatever bannerItems holds at this point; updateViews later hands it
        // the filled list through setDatas.
        weatherIndexBanner.setAdapter(bannerAdapter);
        bannerAdapter.setListener(() -> showWeatherIndexDialog());

        //打点
        QfqStatistics.create("measureTemper_function").params("measureTemper_function_desc", "resultPge").send();

        // 温度计
        if (thermometerFragment == null) {
            thermometerFragment = new TemperatureFragment();
        }
        // 气压
        if (airPressureFragment == null) {
            airPressureFragment = new AirPressureFragment();
        }
        // 湿度
        if (humidityFragment == null) {
            humidityFragment = new HumidityFragment();
        }

        // The fragments are created only while null, and the list is cleared before refilling, so
        // running init again reuses the same instances without adding them to the list twice.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }

        // 添加
        fragments.clear();
        fragments.add(thermometerFragment);
        fragments.add(airPressureFragment);
        fragments.add(humidityFragment);

        // Adds all three fragments to the container with index 0 as the one shown, so the
        // thermometer is visible first and the other two are hidden.
        FragmentUtils.add(getSupportFragmentManager(), fragments, fragmentContainer.getId(), 0);

        showFragment(null);

        //天气数据
        requestTemperature(null, null, null, latitude, longitude, true);
    }

    /**
     * Change city and the area text open the same picker, and back and remeasure both go to
     * navigateToHome; each click is logged before it acts.
     */
    private void bindListeners() {
        // 返回
        QfqFunctionUtil.setClickEvent(backImage, () -> onBackClick());
        // 更换城市
        QfqFunctionUtil.setClickEvent(changeCityText, () -> onChangeCityClick());
        // 区域
        QfqFunctionUtil.setClickEvent(areaText, () -> onAreaClick());
        // 页面切换
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // The checked button is enlarged to 18 and every other RadioButton child shrinks
                // to 16; children that are not RadioButtons are skipped.
                if (radioGroup != null) {
                    for (int i = 0; i < radioGroup.getChildCount(); i++) {
                        View view = radioGroup.getChildAt(i);
                        if (view instanceof RadioButton) {
                            RadioButton radioButton = (RadioButton) view;
                            if (radioButton.getId() == checkedId) {
                                radioButton.setTextSize(18f);
                            } else {
                                radioButton.setTextSize(16f);
                            }
                        }
                    }
                }

                // 选择 Fragment
                int fragmentIndex = -1;
                // An id that matches none of the three buttons leaves the index at -1, so no
                // fragment is switched, but the click is still logged.
                if (checkedId == R.id.rb_thermometer) {// 温度计
                    fragmentIndex = 0;
                } else if (checkedId == R.id.rb_air_pressure) {// 气压
                    fragmentIndex = 1;
                } else if (checkedId == R.id.rb_humidity) {// 湿度
                    fragmentIndex = 2;
                }

                // The size check keeps showHide from getting an index that is out of range for the
                // list.
                if (fragmentIndex != -1 && fragments != null && fragmentIndex < fragments.size()) {
                    // Shows the fragment at this index and hides the others in the list.
                    FragmentUtils.showHide(fragmentIndex, fragments);
                }
                QfqStatistics.create("measureTemper_function").params("measureTemper_function_desc", "clickTab").send();//打点
            }
        });
        // 重新测量
        QfqFunctionUtil.setClickEvent(remeasureText, () -> onRemeasureClick());
    }

    /**
     * 弹出生活指数弹窗
     */
    private void showWeatherIndexDialog() {
        // One dialog instance is created and reused on later taps.
        if (weatherIndexDialog == null) {
            weatherIndexDialog = new WeatherIndexDialog();
        }
        // Skips showing while the manager is destroyed or the dialog is already added, so repeated
        // taps do not open it twice; it receives indexItems as they are at the time of the tap.
        if (!getSupportFragmentManager().isDestroyed() && !weatherIndexDialog.isAdded()) {
            weatherIndexDialog.showWithData(getSupportFragmentManager(), "weatherIndexDialog", indexItems);
        }
    }

    /**
     * 返回
     */
    private void onBackClick() {
        QfqStatistics.create("measureTemper_function").params("measureTemper_function_desc", "clickback").send();//打点
        navigateToHome();
    }

    /**
     * 更换城市
     */
    private void onChangeCityClick() {
        openCityPicker();
    }

    /**
     * 地区切换
     */
    private void onAreaClick() {
        openCityPicker();
    }

    /**
     * 重新测量
     */
    private void onRemeasureClick() {
        QfqStatistics.create("measureTemper_function").params("measureTemper_function_desc", "remeasureTemper").send();//打点
        navigateToHome();
    }

    /**
     * 返回测温页面
     */
    private void navigateToHome() {
        // Opens the measuring screen with the loadInterAd extra and finishes this one, so it does
        // not stay on the back stack.
        Intent intent = new Intent(this, TemperatureMeasureActivity.class);
        intent.putExtra("loadInterAd", true);
        startActivity(intent);
        finish();
    }

    /**
     * 打开区域选择
     */
    private void openCityPicker() {
        //打点
        QfqStatistics.create("measureTemper_function").params("measureTemper_function_desc", "changeCity").send();
        // Passes the current city name and coordinates; the picker's answer comes back to
        // onActivityResult under request code 5000.
        Intent intent = new Intent(this, SearchCityActivity.class);
        intent.putExtra("loadInterAd", true);
        intent.putExtra("currentLocationCityName", currentCityName);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        startActivityForResult(intent, 5000);
    }

    /**
     * Same request with defaultCity false, so a picked place is shown without the default-city
     * prefix.
     */
    private void requestLocation(String locationId, String locationName, String adCode, String latitude, String longitude) {
        requestTemperature(locationId, locationName, adCode, latitude, longitude, false);
    }

    private void requestTemperature(String locationId, String locationName, String adCode, String latitude, String longitude, boolean defaultCity) {
        // getClazz tells the callback which type to build the response as; each outcome ends with
        // dismissFragment.
        WeatherApi.getInstance().requestLocationForecast(locationId, locationName, adCode, latitude, longitude, new RequestProvider.ResponseCallback<TemperatureData>() {
            @Override
            public Class<TemperatureData> getClazz() {
                return TemperatureData.class;
            }

            @Override
            public void onError(String message) {
                // dismissFragment runs on the error path too, and a toast is shown only for a
                // non-empty message.
                dismissFragment();
                if (!StringUtils.isEmpty(message)) {
                    ToastHelper.showToast(message);
                }
            }

            @Override
            public void onSuccess(TemperatureData response) {
                // A null response leaves the previous data and views unchanged.
                if (response != null) {
                    temperatureData = response;
                    updateViews(defaultCity);
                }
                dismissFragment();
            }
        });
    }

    private void findViews() {
        backImage = findViewById(R.id.iv_back);
        areaText = findViewById(R.id.tv_area);
        changeCityText = findViewById(R.id.tv_change);
        tabGroup = findViewById(R.id.rg_group);
        thermometerRadio = findViewById(R.id.rb_thermometer);
        airPressureRadio = findViewById(R.id.rb_air_pressure);
        humidityRadio = findViewById(R.id.rb_humidity);
        fragmentContainer = findViewById(R.id.fl_container);
        weatherIndexBanner = findViewById(R.id.weather_index_banner);
        remeasureText = findViewById(R.id.tv_remeasure);
    }

    /**
     * Builds the header text from the response. With defaultCity true (only the first request,
     * from init) it is the prefix plus the city, falling back to the area; otherwise the area,
     * falling back to the location name. Example: default request, city empty, area "X" gives
     * "默认城市：X".
     */
    private void updateViews(boolean defaultCity) {
        if (temperatureData != null) {
            //地区ID
            locationId = temperatureData.getLocationId();
            StringBuilder resultBuilder = new StringBuilder();
            if (defaultCity) {
                resultBuilder.append("默认城市：");
            }
            //地址
            if (temperatureData.getResult() != null) {
                //优先展示城市，其次区
                if (defaultCity) {
                    if (!StringUtils.isEmpty(temperatureData.getResult().getCity())) {
                        resultBuilder.append(temperatureData.getResult().getCity());
                    } else if (!StringUtils.isEmpty(temperatureData.getResult().getArea())) {
                        resultBuilder.append(temperatureData.getResult().getArea());
                    }
                } else {
                    //优先展示区
                    if (!StringUtils.isEmpty(temperatureData.getResult().getArea())) {
                        resultBuilder.append(temperatureData.getResult().getArea());
                    } else {
                        if (!StringUtils.isEmpty(temperatureData.getLocationName())) {
                            resultBuilder.append(temperatureData.getLocationName());
                        }
                    }
                }
                areaText.setText("" + resultBuilder.toString());
                //温度
                if (thermometerFragment != null && thermometerFragment.isAdded()) {
                    thermometerFragment.setTemperature(temperatureData.getResult().getTemperature());
                }
                //气压
                if (airPressureFragment != null && airPressureFragment.isAdded()) {
                    airPressureFragment.updateData(temperatureData.getResult().getAir_press());
                }
                //湿度
                if (humidityFragment != null && humidityFragment.isAdded()) {
                    humidityFragment.updateHumidity(temperatureData.getResult().getHumidity());
                }
            }
            //体感温度
            if (temperatureData.getWeatherFacts() != null && temperatureData.getWeatherFacts().getData() != null && temperatureData.getWeatherFacts().getData().getCondition() != null) {
                if (thermometerFragment != null && thermometerFragment.isAdded()) {
                    thermometerFragment.setBodyFeeling(temperatureData.getWeatherFacts().getData().getCondition().getRealFeel());
                }
            } else {
                thermometerFragment.setBodyFeeling(null);
            }

        }
        //天气指数Banner
        if (temperatureData != null && temperatureData.getResult() != null && temperatureData.getResult().getIndex() != null) {
            List<WeatherIndex> tempWeather = new ArrayList<>();
            for (Map.Entry<String, WeatherIndex> entry : temperatureData.getResult().getIndex().entrySet()) {
                WeatherIndex weatherIndex = entry.getValue();
                if (weatherIndex != null) {
                    weatherIndex.setKey(entry.getKey());
                }
                tempWeather.add(weatherIndex);
            }
            if (bannerItems == null) {
                bannerItems = new ArrayList<>();
            }
            bannerItems.clear();
            if (indexItems == null) {
                indexItems = new ArrayList<>();
            }
            indexItems.clear();
            // Example: with 10 entries, the banner gets entries 0 to 2, the dialog list entries 0
            // to 6, and the loop stops at i = 7; with 2 entries both lists get both.
            for (int i = 0; i < tempWeather.size(); i++) {
                //Banner显示前3条
                if (i < 3) {
                    bannerItems.add(tempWeather.get(i));
                }
                //指数弹窗显示前7条
                if (i < 7) {
                    indexItems.add(tempWeather.get(i));
                } else {
                    break;
                }
            }
            // The adapter gets the refilled banner list and redraws.
            if (bannerAdapter != null) {
                bannerAdapter.setDatas(bannerItems);
                bannerAdapter.notifyDataSetChanged();
            }
        }
    }

}
