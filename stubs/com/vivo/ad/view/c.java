package com.vivo.ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

/**
 * Stand-in for the vivo ad SDK's ad-mark label: the "AD" mark with its source text, style and
 * feedback indicator.
 */
public class c extends TextView {
    private String indicator;

    public c(Context context) {
        super(context);
    }

    /** Shows the mark icon (if any) and the source text; the flag tells whether feedback is offered. */
    public void ༀ(Bitmap icon, String iconUrl, String source, boolean feedback) {
        if (icon != null) {
            setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(getResources(), icon), null, null, null);
        }
        setText(source == null ? "AD" : source);
    }

    /** Releases the label's icon. */
    public void Ṙ() {
        setCompoundDrawables(null, null, null, null);
    }

    /** Text size and colour. */
    public void ۆ(int size, int color) {
        setTextSize(size);
        setTextColor(color);
    }

    /** Background colour with the given corner radii. */
    public void ຈ(int color, float[] radii) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadii(radii);
        setBackground(background);
    }

    public void setFeedbackIndicator(String name) {
        indicator = name;
    }

    public String getFeedbackIndicator() {
        return indicator;
    }
}
