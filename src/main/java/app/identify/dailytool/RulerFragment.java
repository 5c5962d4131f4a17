/*
 * Shows a draggable range ruler and displays its measured value as centimetres with one decimal
 * place. Each value reported by the ruler view's result listener is divided by ten, formatted, and
 * written with the centimetre unit into the result text.
 */
package app.identify.dailytool;

import android.os.Bundle;
import android.widget.TextView;

import app.camera.DisplayUtils;

import app.identify.core.R;
import app.identify.view.RangeRulerView;

public class RulerFragment extends BaseMeasureFragment {
    private RangeRulerView rulerView;
    private TextView resultText;

    public static RulerFragment newInstance(boolean backable) {
        Bundle args = new Bundle();
        RulerFragment fragment = new RulerFragment();
        fragment.setBackVisible(backable);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_activity_ruler_2;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        bindViews6();
        bindListeners();
    }

    @Override
    public String getInstructionContent() {
        return getString(R.string.pub_identify_ruler_instruction_content);
    }

    @Override
    public String getTitle() {
        return getString(R.string.pub_identify_ruler_2);
    }

    private void bindViews6() {
        rulerView = (RangeRulerView) findViewById(R.id.ruler_view);
        resultText = (TextView) findViewById(R.id.tv_result);
    }

    private void bindListeners() {
        rulerView.setResultListener(value -> {
            showResult(value);
        });
    }

    private void showResult(float value) {
        // The ruler value is divided by ten before formatting, so a reported 125 becomes 12.5 and
        // is then followed by the centimetre unit string.
        resultText.setText(DisplayUtils.formatOneDecimal(value / 10) + getString(R.string.pub_identify_centimeter_unit));
    }
}
