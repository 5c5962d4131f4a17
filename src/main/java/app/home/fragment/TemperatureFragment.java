/*
 * Shows a temperature on a ThermometerView and buffers values that arrive while the view is absent
 * or the fragment is hidden. setTemperature always stores the text. When the fragment is visible,
 * the text is applied at once, or in onCreateView if it arrived before the view existed. When the
 * fragment is hidden, the text is marked pending and onHiddenChanged applies it once the fragment
 * is shown.
 */
package app.home.fragment;

import android.os.Bundle;

import app.base.dialog.BaseFragment;
import app.ui.R;
import app.identify.thermometer.ThermometerView;

/**
 * 温度计Fragment
 */
public class TemperatureFragment extends BaseFragment {
    private ThermometerView thermometer;
    private String temperatureText;
    /**
     * Set only by setTemperature while the fragment is hidden, and cleared once the stored value
     * is applied on show.
     */
    private boolean pendingUpdate = false;
    private boolean isVisibleNow = true; // Fragment可见

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_temprature;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        initViews();
        setupListeners();
        setupDefaults();
        // Covers values set before the view was inflated, when thermometer was still null.
        if (isVisibleNow && temperatureText != null) { // 视图创建后应用之前收到的数据
            setTemperature(temperatureText);
        }
    }

    private void initViews() {
        thermometer = findViewById(R.id.thermometer_parent_view);
    }

    private void setupListeners() {
    }

    private void setupDefaults() {
    }

    @Override
    public void onFragmentVisible(boolean visible) {
        super.onFragmentVisible(visible);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isVisibleNow = !hidden;
        if (isVisibleNow && pendingUpdate) { // 如果Fragment之前被隐藏，则需要在显示时进行数据更新
            pendingUpdate = false;
            if (thermometer != null) {
                try {
                    // The text must be a plain integer: "36" shows 36, while "36.5" or null
                    // throws, is caught, and leaves the gauge unchanged.
                    thermometer.setTemperatureValue(Integer.parseInt(temperatureText));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void setBodyFeeling(String feeling) {
        // The feeling text is not stored, so a call made before the view exists is lost.
        if (thermometer != null) {
            thermometer.setBodyFeelingTemperature(feeling);
        }
    }

    public void setTemperature(String temperatureValue) {
        this.temperatureText = temperatureValue;
        if (isVisibleNow) { // Fragment可见时立即更新数据
            if (thermometer != null) {
                try {
                    thermometer.setTemperatureValue(Integer.parseInt(temperatureText));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else { // Fragment隐藏时，等待Fragment可见时更新数据
            pendingUpdate = true;
        }
    }
}
