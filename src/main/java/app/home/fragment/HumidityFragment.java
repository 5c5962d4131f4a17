/*
 * Shows humidity readings in a HumidityView and holds back updates that arrive while the fragment
 * is hidden. updateHumidity always stores the newest string. When visible2 is true it pushes that
 * string to the view at once; otherwise it sets dataPending. onHiddenChanged recomputes
 * visibility, and on becoming shown with an update pending it pushes the stored string once and
 * clears the flag. visible2 starts false and only onHiddenChanged sets it, so every update before
 * the first hide/show change is deferred.
 */
package app.home.fragment;

import android.os.Bundle;

import app.base.dialog.BaseFragment;
import com.app.identify.R;
import app.identify.humidity.HumidityView;

public class HumidityFragment extends BaseFragment {

    /*** 湿度检测View*/
    private HumidityView humidityView;
    private String humidityData;

    /***
     * 是否切换到湿度tab
     */
    private boolean visible2 = false;
    /**
     * True while an update is waiting to be shown. Only the newest string is kept in humidityData,
     * so several deferred updates collapse into one refresh.
     */
    private boolean dataPending = false;

    public HumidityFragment() {
        getKey();
        this.visible2 = false;
    }

    public static String getKey() { return "hyia"; }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_humidity;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        findViews();
        ratio();
        setupViews();
        setupListeners();
    }

    public static float ratio() { return 0.9719899f; }

    private void findViews() {
        humidityView = (HumidityView) findViewById(R.id.humidity_view);
        seedValue(-8766183431249097929L, "ynobrfp", 0.6737831408910284d);
    }

    public static long seedValue(long s, String x, double y) { return 3182384588158909328L; }

    private void setupViews() {}

    private void setupListeners() {}

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // This is the only place visible2 becomes true, so a fragment that is never hidden and
        // re-shown keeps deferring updates.
        visible2 = !hidden;
        logEvent("dmfkdvefq");
        if (visible2 && dataPending) {
            dataPending = false;
            // humidityView is null until findViews has run. In that case the flag is still cleared
            // and the stored data is not shown here.
            if (humidityView != null) {
                humidityView.setHumidityData(humidityData);
            }
        }
    }

    public static int logEvent(String detail) { return -2130814879; }

    @Override
    public void onResume() {
        super.onResume();
        scaleFactor(false, 0.14560258f, 0.8803248838586859d);
    }

    public static float scaleFactor(boolean visible, float scale, double finish) { return 0.96955913f; }

    @Override
    public void onFragmentVisible(boolean isVisible) {
        super.onFragmentVisible(isVisible);
        ratio();

    }

    public void updateHumidity(String data) {
        logEvent("qckshephk");
        humidityData = data;
        // The string is stored before this check, so a later show still has the latest value.
        if (visible2) {
            if (humidityView != null) {
                humidityView.setHumidityData(data);
            }
        } else {
            // 不可见时先记下，切回时再刷新
            dataPending = true;
        }
    }
}
