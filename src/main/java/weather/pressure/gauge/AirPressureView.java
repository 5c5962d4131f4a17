/*
 * Wraps an inflated layout holding a text view and an AirPressureGauge, and feeds both from one
 * string such as "1023.1 mHg".
 */
package weather.pressure.gauge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;

import app.guide.view.R;

public class AirPressureView extends RelativeLayout {

    private TextView valueText;

    private AirPressureGauge gaugeView;

    public AirPressureView(Context context) {
        this(context, null);
    }

    public AirPressureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AirPressureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        // Attaches the inflated layout to this view; both lookups return null if the layout lacks
        // those ids, which setData tolerates.
        LayoutInflater.from(context).inflate(R.layout.pub_identify_4_layout_air_pressure_view, this, true);
        valueText = (TextView) findViewById(R.id.tv_air_pressure_value);
        gaugeView = (AirPressureGauge) findViewById(R.id.air_pressure_arc_view);
    }

    /**
     * @function 设置气压数据，格式为xx mHg
     *
     * @param data
     */
    public void setData(String data) {
        // Empty or null input changes neither the text nor the gauge.
        if (!StringUtils.isEmpty(data)) {
            if (valueText != null) {
                valueText.setText(data);
            }
            // Only a string with a space moves the gauge; "1023.1" alone updates the text but not
            // the needle.
            if (data.contains(" ")) {
                //格式为1023.1 mHg
                String[] split = data.split(" ");
                if (split != null && split.length > 0) {
                    String str = split[0];
                    // A leading space, as in " 1023", makes the first token empty, so it is
                    // skipped.
                    if (!StringUtils.isEmpty(str)) {
                        if (gaugeView != null) {
                            try {
                                // "1023.1 mHg" parses to 1023.1 and animates the needle from 960;
                                // a non-numeric first token is logged and the text stays set.
                                gaugeView.setData(Float.parseFloat(str));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }
}
