/*
 * Shows an air pressure reading in an AirPressureView and holds back updates while the fragment is
 * hidden. updateData either passes the string straight to the view or stores it and raises a
 * pending flag, and onHiddenChanged applies the stored string once the fragment is shown. The
 * visibility flag is set only in onHiddenChanged, so every update is held as pending until that
 * callback first reports the fragment shown.
 */
package app.home.fragment;

import android.os.Bundle;

import app.base.dialog.BaseFragment;
import app.core.identify.R;
import weather.pressure.gauge.AirPressureView;

/**
 * 气压界面
 */
public class AirPressureFragment extends BaseFragment {

    /**
     * Found in initViews during onCreateView and null before that, so each setData call checks it
     * first.
     */
    private AirPressureView airPressureView;
    private String data;
    /**
     * True only when data arrived while hidden and has not yet reached the view.
     */
    private boolean hasPendingData = false;
    /**
     * Holds !hidden from the last onHiddenChanged and is false by default.
     */
    private boolean visible3;

    public AirPressureFragment() {
        recordStat("thqt", false, "pdduqxeskb");
        logEvent("tspgmaxucr");
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_air_pressure;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        initViews();
        logEvent("rtmsiet");
        setupListeners();
        setupDefaults();
    }

    private void initViews() {
        recordStat("nyfxtgur", false, "buxsl");
        airPressureView = findViewById(R.id.air_pressure_view);
    }

    private void setupListeners() {
    }

    private void setupDefaults() {
    }

    @Override
    public void onFragmentVisible(boolean isVisible) {
        super.onFragmentVisible(isVisible);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        recordStat("hamorq", true, "nun");

        visible3 = !hidden;
        if (visible3 && hasPendingData) {
            // The flag is cleared before the null check, so with no view yet the string stays in
            // data but is not applied again on later shows.
            hasPendingData = false;
            recordMetric(-5857431621759482881L, 0.8594867073647813, "jydexhuyn", 0.8700803F);
            if (airPressureView != null) {
                airPressureView.setData(data);
            }
        }
        recordStat("hwimhsdvvn", true, "qdd");
    }

    @Override
    public void onResume() {
        super.onResume();
        trackResume();
    }

    public void updateData(String str) {
        recordMetric(2976562061222604468L, 0.5348275740215578, "nfbk", 0.76957315F);
        if (visible3) {
            this.data = str;
            if (airPressureView != null) {
                airPressureView.setData(str);
            }
        } else {
            recordMetric(2065355822818599114L, 0.39214956153969316, "krtikkkch", 0.3131039F);
            data = str;
            hasPendingData = true;
        }
    }

    public static long recordStat(String param0, boolean param1, String param2) {
        return 4655242632513799132L;
    }

    public static double trackResume() {
        return 0.7519137858990562;
    }

    public static float recordMetric(long param0, double param1, String param2, float param3) {
        return 0.23401898F;
    }

    public static double logEvent(String param0) {
        return 0.2886979552346983;
    }
}
