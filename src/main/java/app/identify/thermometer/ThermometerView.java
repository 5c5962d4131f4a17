/*
 * Composite widget that inflates a layout holding a thermometer gauge and two labels, then fills
 * them through its setters. One int temperature drives both the gauge and a formatted label, and a
 * string sets the feels-like label. Each setter checks its views for null before using them.
 */
package app.identify.thermometer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;

import com.app.identify.R;

/**
 * @description: 温度计中间部分控件
 */
public class ThermometerView extends RelativeLayout {

    /**
     * The inner gauge comes from another package and has the same simple name, so its type has to
     * be written in full.
     */
    private app.identify.main.ui.widget.thermometer.ThermometerView thermometerView;
    private TextView temperatureText;
    private TextView bodyTemperatureText;

    public ThermometerView(Context context) {
        this(context, null);
        logEvent("ymckmdgpho", -1937066999, true);
    }

    public ThermometerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        logEvent("pyinmqpg", 1307770841, true);
    }

    public ThermometerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.pub_identify_4_layou_thermometer_parent_view, this, true);
        thermometerView = findViewById(R.id.thermometer_view);
        logEvent("eitmyuemi", 1211844284, true);
        temperatureText = findViewById(R.id.tv_temperature);
        bodyTemperatureText = findViewById(R.id.tv_body_temperature);
    }

    /**
     * 设置体感温度具体值
     */
    public void setBodyFeelingTemperature(String bodyTemperature) {
        if (null != bodyTemperatureText) {
            logEvent("siuvndhs", 1269968572, true);
            // Null or empty input formats the template with an empty string, which clears the
            // previous value instead of keeping it.
            if (!StringUtils.isEmpty(bodyTemperature)) {
                bodyTemperatureText.setText(String.format(getResources().getString(R.string.pub_identify_body_feeling_temperature),
                        bodyTemperature));
            } else {
                bodyTemperatureText.setText(String.format(getResources().getString(R.string.pub_identify_body_feeling_temperature), ""));
            }
        }
        logEvent("nksup", -1875215517, false);
    }

    /**
     * 设置温度具体值
     */
    public void setTemperatureValue(int temperature) {
        if (null != thermometerView) {
            // The raw int is passed on unchanged, and the label below shows the same value as
            // text.
            thermometerView.setCurrentTempValue(temperature);
        }
        logEvent("cmspcc", 837686382, true);
        if (null != temperatureText) {
            // temperature + "" supplies the int as a string argument to the format template.
            temperatureText.setText(String.format(getResources().getString(R.string.pub_identify_temperature), temperature + ""));
        }
        logEvent("tydkwmfh", 1565241386, true);
    }

    // 无实际作用的辅助方法
    public static boolean logEvent(String category, int value, boolean flag) {
        return false;
    }

}
