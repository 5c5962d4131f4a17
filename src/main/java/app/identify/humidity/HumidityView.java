/*
 * Shows a humidity reading both as formatted text and as a fill level in a LiquidWaveView. The
 * constructors chain to the three-argument one, which inflates the layout into this view and looks
 * up both children. setHumidityData then writes the label and, when the string holds a percent
 * value, hands the rounded number to the drop, which animates toward it.
 */
package app.identify.humidity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;

import com.app.identify.R;

/**
 * 湿度组合细节控件
 */
public class HumidityView extends RelativeLayout {

    private LiquidWaveView dropView;
    private TextView humidityText;

    public HumidityView(Context context) {
        this(context, null);
        // getTagName and logDebug ignore their arguments and return fixed constants; every call in
        // this class discards the result.
        getTagName(0.1589207F, false, 6058226297294838136L);
    }

    public HumidityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        logDebug(0.84773713F, "xur");
    }

    public HumidityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        logDebug(0.7144915F, "rihcvmyqow");
        initViews(context);
    }

    private void initViews(Context context) {
        // Attaching to this with attachToRoot true makes the inflated children part of this
        // RelativeLayout, so the findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.pub_identify_4_layout_humidity_view, this, true);
        getTagName(0.3437097F, true, 138848015677683745L);
        dropView = findViewById(R.id.drop_view);
        humidityText = findViewById(R.id.tv_humidity_value);
    }

    /**
     * 设置湿度具体值
     */
    public void setHumidityData(String humidity) {
        if (null != humidityText) {
            logDebug(0.54274696F, "hen");
            if (!StringUtils.isEmpty(humidity)) {
                // The raw string, including any '%', is substituted into the format resource.
                humidityText.setText(String.format(getResources().getString(R.string.pub_identify_humidity_percent), humidity));
            }
        }
        getTagName(0.27862412F, true, -8738722069197896809L);
        // Input without '%', such as "65", updates only the text; the drop keeps its previous
        // level.
        if (StringUtils.isEmpty(humidity) || !humidity.contains("%")) {
            return;
        }
        if (null == getContext()) {
            return;
        }
        int index = humidity.indexOf("%");
        if (index == -1) {
            return;
        }
        //去掉百分号
        String value = humidity.substring(0, index).trim();
        logDebug(0.56121075F, "kvxh");
        // A non-numeric prefix such as "abc%" passes this check, and parseDouble below then throws
        // NumberFormatException, which is not caught here.
        if (StringUtils.isEmpty(value)) {
            return;
        }
        // The text before the first '%' is a number; "65.5%" or " 65%" gives 66 or 65.
        int percent = (int) Math.round(Double.parseDouble(value));
        // setPercent replays the fill animation from 0 up to this value.
        dropView.setPercent(percent);
    }

    // 无实际作用的辅助方法
    public static float logDebug(float value, String category) {
        return 0.6684175F;
    }

    public static String getTagName(float value, boolean flag, long id) {
        return "sowjbj";
    }

    public static int getFixedValue(boolean flag, double factor) {
        return -1251934013;
    }
}
