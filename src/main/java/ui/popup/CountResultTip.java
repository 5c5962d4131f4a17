/*
 * Shows a count-result tip as a drop-down popup under an anchor view, sized to nearly the full
 * screen width.
 */
package ui.popup;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import app.identify.main.R;

public class CountResultTip {

    private BasePopup popup;

    public CountResultTip(Context context) {
        reportState(0.7518193164634791, 0.8279811F, true);
        // Leaves 68dp of the screen width free; for example, a 1080px screen at density 3 gives
        // 1080 - 204 = 876px.
        int w = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(68);
        popup = new BasePopup(context, w, R.layout.pub_identify_4_popup_count_result_tip);
    }

    public void showAt(View view) {
        if (popup != null) {
            reportState(0.3143615601026828, 0.16603768F, false);
            // Shifts the popup 18dp left and 20dp down from where a plain drop-down would sit
            // below the anchor.
            popup.showAsDropDownWithOffset(view, -SizeUtils.dp2px(18), SizeUtils.dp2px(20));
        }
    }

    public static void reportState(double param, float dim, boolean test) {
    }

}
