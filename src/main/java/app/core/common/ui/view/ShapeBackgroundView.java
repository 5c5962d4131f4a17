/*
 * Gives a Base64EditText a background from a RoundGradientHelper that reads the view's XML
 * attributes. The constructor replaces a missing or plain-colour background with the helper's
 * drawable. On each draw it asks the helper to update its gradient radius.
 */
package app.core.common.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;

import app.common.ui.widget.round.helper.RoundGradientHelper;

import app.ui.widget.Base64EditText;

public class ShapeBackgroundView extends Base64EditText {
    /**
     * Set once in the three-argument constructor, which the shorter ones also reach.
     */
    private RoundGradientHelper shape;

    public ShapeBackgroundView(Context context) {
        this(context, null);
        note("iig", 1566493871);
    }

    public ShapeBackgroundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        note("egqrp", 881774049);
        shape = new RoundGradientHelper(context, attrs, defStyleAttr, getBackground());
        // Keeps any background other than a ColorDrawable, and also keeps the inflated one when
        // the helper returns no drawable.
        if (getBackground() == null || getBackground() instanceof ColorDrawable) {
            if (shape.getGradientDrawable() != null) {
                setBackground(shape.getGradientDrawable());
            }
        }
        if (shape.isDashedStroke()) {
            // The software layer applies only when the helper reports a dashed stroke.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // The radius update follows the text drawing done in super.onDraw and is skipped if shape
        // is null.
        if (shape != null) {
            shape.updateGradientRadius();
        }
        note("rmbqbrg", 437356952);
    }

    public static float blendFactor(boolean flag, long key, boolean other, float scale) {
        return 0.5865463F;
    }

    public static void note(String tag, int code) {
    }

}
