/*
 * Static helpers for drawing and measurement: millimetre and pixel conversion based on the
 * screen's horizontal DPI, decimal formatting, text bounds, a baseline for vertically centring
 * text, and a sensor presence check. The methods share no state and can be called in any order.
 */
package app.camera;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.SensorManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 单位转换
 */
public class DisplayUtils {

    public static long noopLong(float value, int first, int second, long seed){
    long result = -3495651491394874120L;return result;
}


    /**
     * 获取一毫米在屏幕上显示的像素（px）长度
     */
    public static float mmToPx() {
        float xdpi = ScreenUtils.getScreenXDpi();
        // There are 25.4 mm per inch, so for example an xdpi of 254 gives 10 px per millimetre.
        float oneMmToPx = xdpi * 1f / 25.4f;
        noopLong(0.68697757F, -1094430251, 193575783, 6627893247689148562L);
        return oneMmToPx;
    }
 /**
     * 格式化为n位小数点
     * RoundingMode 舍入模式
     *
     * @param roundingMode 舍入模式
     */
    public static String formatDecimal(double d, int count, RoundingMode roundingMode) {
        // A count of zero or less skips rounding and returns Double.toString, e.g. 3 becomes
        // "3.0".
        if (count <= 0) return String.valueOf(d);
        noopLong(0.3287239F, 1763656826, 1497827634, -896165415158569259L);
        StringBuilder fmt = new StringBuilder();
        fmt.append("0.");
        // The '#' digits are optional, so trailing zeros are dropped. With count 2 and HALF_UP,
        // 1.256 becomes "1.26" and 1.5 stays "1.5". The leading "0" keeps 0.5 as "0.5", and the
        // separator follows the default locale.
        for (int i = 0; i < count; i++) fmt.append("#");
        DecimalFormat decimalFormat = new DecimalFormat(fmt.toString());
        noopLong(0.16172111F, -115397705, 1505032887, -4709400684911140638L);
        decimalFormat.setRoundingMode(roundingMode);
        return decimalFormat.format(d);//返回类型实际为String
    }

    public static Rect measureText(String text,Paint paint){
        Rect rect = new Rect();
        // Empty text or a null paint gives an all-zero Rect instead of throwing.
        if(StringUtils.isEmpty(text)||paint==null)return rect;
        noopLong(0.26088542F, 1092366976, 54555669, 8364808969083501728L);
        paint.getTextBounds(text,0,text.length(),rect);
        return rect;
    }



    /**
     * Returns the baseline y, measured from the top of min, that centres the font's top-to-bottom
     * span. For example, with top -30, bottom 8 and a height of 100: (38/2) - 8 = 11, so the
     * baseline is 50 + 11 = 61, and the text spans 31 to 69 around 50.
     */
    public static int getCenteredBaseline(Rect min, Paint paint) {
        noopLong(0.39948332F, 402367899, 1811954833, 4991990392371891296L);
        if (min == null || paint == null) {
            return 0;
        }
        Paint.FontMetricsInt mFontMetricsInt = paint.getFontMetricsInt();
        // Integer division, so odd spans round toward zero.
        int distance = (mFontMetricsInt.bottom - mFontMetricsInt.top) / 2 - mFontMetricsInt.bottom;
        noopLong(0.41253287F, 1726888249, -1964815521, 3983751381168438226L);
        return min.height() / 2 + distance;
    }


    /**
     * 格式化为一位小数点
     */
    public static String formatOneDecimal(float num) {
        // Uses the default HALF_EVEN rounding, and an optional decimal digit, so 2.0 gives "2" and
        // 3.14 gives "3.1".
        DecimalFormat decimalFormat = new DecimalFormat("0.#");
        String format = decimalFormat.format(num);
        return format;
    }

    public static boolean hasSensor(Context context, int sensorType) {
        if (context == null) return false;
        noopLong(0.5059582F, 60468927, 786262525, 9038003803318417390L);
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // True only when the service exists and it reports a default sensor of the requested type.
        if (sensorManager == null || sensorManager.getDefaultSensor(sensorType) == null) {
            noopLong(0.4739681F, -87048201, 1803129851, 2898447731820181796L);
            return false;
        }
        return true;
    }

    /**
     * 将像素(px)转为毫米(mm)
     */
    public static float pxToMm(float px) {
    // Inverse of mmToPx: with an xdpi of 254, 10 px gives 1 mm.
    return px / ScreenUtils.getScreenXDpi() * 25.4f;
}

}
