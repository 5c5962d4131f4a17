/*
 * Builds and configures a GradientDrawable from round-view XML attributes: corner radii, a solid
 * fill or a two- or three-stop gradient, and an optional stroke. Public setters keep changing that
 * same drawable. The drawable is created lazily by ensureGradientDrawable, so the constructor and
 * every setter share one instance seeded with the shape, level flag, alpha and any ColorDrawable
 * background color. A radial gradient radius given as a fraction cannot be resolved in the
 * constructor. It is flagged pending, and updateGradientRadius must be called once the drawable
 * has bounds.
 */
package app.common.ui.widget.round.helper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.ColorInt;

import corner.CornerRadiusTarget;

import app.common.ui.R;

public class RoundGradientHelper implements CornerRadiusTarget {
    /**
     * Passed straight to GradientDrawable.setShape; the same values double as radiusType codes: 0
     * for absolute, 1 for a plain fraction, 2 for a parent fraction ("%p").
     */
    public static final int SHAPE_RECTANGLE = 0, SHAPE_OVAL = 1, SHAPE_LINE = 2;

    private DisplayMetrics displayMetrics;
    private Drawable backgroundDrawable;
    private GradientDrawable gradientDrawable;

    private int radius, topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius;
    private boolean useLevel;
    private int alpha;
    private int shape, gradientType;
    private int angle;
    private ColorStateList startColor, centerColor, endColor, solidColor;
    private float centerX, centerY, gradientRadius;
    private ColorStateList strokeColor;
    private int strokeWidth;
    private float dashWidth, dashGap;
    /**
     * 0 means gradientRadius is already final, in pixels or a plain float; 1 and 2 mean it is a
     * fraction still to be multiplied by the smaller side of the inset bounds.
     */
    private int radiusType;
    /**
     * Set only for a radial gradient with a relative radius, and cleared by updateGradientRadius
     * so the resolution runs once.
     */
    private boolean radiusPending;
    /**
     * Scratch rectangle reused by every updateGradientRadius call.
     */
    private final RectF insetBounds = new RectF();
    private GradientDrawable.Orientation orientation;

    public RoundGradientHelper(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, null);
    }

    public RoundGradientHelper(Context context, AttributeSet attrs, int defStyleAttr, Drawable drawable) {
        // Alpha starts at 255 so the android:alpha fraction can scale it; for example, 0.5 gives
        // (int) 127.5 = 127.
        alpha = 255;
        // With these defaults the gradient center sits mid-drawable and the radius is half, used
        // when the attributes are absent.
        centerX = centerY = 0.5f;
        gradientRadius = 0.5f;
        displayMetrics = context.getResources().getDisplayMetrics();
        backgroundDrawable = drawable;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.pub_round_view, defStyleAttr, 0);
        radius = typedArray.getDimensionPixelSize(R.styleable.pub_round_view_pubRadius, 0);
        topLeftRadius = typedArray.getDimensionPixelSize(R.styleable.pub_round_view_pubTopLeftRadius, 0);
        topRightRadius = typedArray.getDimensionPixelSize(R.styleable.pub_round_view_pubTopRightRadius, 0);
        bottomLeftRadius = typedArray.getDimensionPixelSize(R.styleable.pub_round_view_pubBottomLeftRadius, 0);
        bottomRightRadius = typedArray.getDimensionPixelSize(R.styleable.pub_round_view_pubBottomRightRadius, 0);
        // These fields must be read before the drawable is first created, because
        // ensureGradientDrawable copies shape, useLevel and alpha only at creation.
        useLevel = typedArray.getBoolean(R.styleable.pub_round_view_pubUseLevel, useLevel);
        float alphaFraction = readFractionOrFloat(typedArray, R.styleable.pub_round_view_android_alpha, 1.0f);
        alpha = (int) (alphaFraction * alpha);
        shape = typedArray.getInt(R.styleable.pub_round_view_android_shape, shape);
        gradientType = typedArray.getInt(R.styleable.pub_round_view_android_type, gradientType);
        startColor = typedArray.getColorStateList(R.styleable.pub_round_view_android_startColor);
        centerColor = typedArray.getColorStateList(R.styleable.pub_round_view_android_centerColor);
        endColor = typedArray.getColorStateList(R.styleable.pub_round_view_android_endColor);
        // Writes both gradientRadius and radiusType as side effects instead of returning a value.
        readGradientRadius(typedArray, R.styleable.pub_round_view_android_gradientRadius, gradientRadius);
        centerX = readFractionOrFloat(typedArray, R.styleable.pub_round_view_android_centerX, centerX);
        centerY = readFractionOrFloat(typedArray, R.styleable.pub_round_view_android_centerY, centerY);
        // The cast truncates toward zero, so 44.9 becomes 44, which setAngle then floors to 0.
        angle = (int) typedArray.getFloat(R.styleable.pub_round_view_android_angle, 0f);
        solidColor = typedArray.getColorStateList(R.styleable.pub_round_view_solidColor);
        strokeColor = typedArray.getColorStateList(R.styleable.pub_round_view_android_strokeColor);
        strokeWidth = typedArray.getDimensionPixelSize(R.styleable.pub_round_view_strokeWidth, 0);
        dashWidth = typedArray.getDimension(R.styleable.pub_round_view_android_dashWidth, 0f);
        dashGap = typedArray.getDimension(R.styleable.pub_round_view_android_dashGap, 0f);
        typedArray.recycle();
        // Apply corner radius
        if (radius > 0) setCornerRadius(radius);
        else if (topLeftRadius > 0 || topRightRadius > 0 || bottomLeftRadius > 0 || bottomRightRadius > 0)
            setCornerRadius(topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius);
        // Apply color
        if (this.solidColor != null) ensureGradientDrawable().setColor(this.solidColor);
        else if (this.startColor != null && this.endColor != null) {
            // The uniform radius wins over per-corner radii, and a solid color wins over the
            // gradient, which needs both a start and an end color.
            setAngle(angle);
            final boolean hasCenterColor = this.centerColor != null;
            // Two stops, or three with a center color; only each list's default color is used, so
            // view state changes do not recolor the gradient.
            final int[] colors = new int[hasCenterColor ? 3 : 2];
            colors[0] = this.startColor.getDefaultColor();
            if (hasCenterColor) {
                colors[1] = this.centerColor.getDefaultColor();
                colors[2] = this.endColor.getDefaultColor();
            } else colors[1] = this.endColor.getDefaultColor();
            ensureGradientDrawable().setColors(colors);
            // Values 0, 1 and 2 map to GradientDrawable's linear, radial and sweep types.
            ensureGradientDrawable().setGradientType(gradientType);
            if (isRadialGradient()) {
                // Relative radii can only be resolved once the bounds are known
                if (this.radiusType == 0) ensureGradientDrawable().setGradientRadius(this.gradientRadius);
                else this.radiusPending = true;
            }
            ensureGradientDrawable().setGradientCenter(this.centerX, this.centerY);
        }
        // Apply stroke
        if (strokeWidth > 0) ensureGradientDrawable().setStroke(strokeWidth, strokeColor, dashWidth, dashGap);
    }

    /**
     * Resolves android:gradientRadius into gradientRadius and records in radiusType whether it
     * still depends on the drawable's size.
     */
    private void readGradientRadius(TypedArray typedArray, int index, float defaultValue) {
        TypedValue typedValue = typedArray.peekValue(index);
        this.gradientRadius = defaultValue;
        if (typedValue == null) return;
        switch (typedValue.type) {
            case TypedValue.TYPE_DIMENSION: {
                // A dimension such as 20dp is converted to pixels with the display metrics, so it
                // is final at once.
                this.gradientRadius = typedValue.getDimension(this.displayMetrics);
                this.radiusType = RoundGradientHelper.SHAPE_RECTANGLE;
                break;
            }
            case TypedValue.TYPE_FRACTION: {
                // With base 1 the fraction is the raw ratio, for example "50%" gives 0.5.
                this.gradientRadius = typedValue.getFraction(1.0f, 1.0f);
                // The unit bits separate "50%p" (fraction of parent, type 2) from "50%" (type 1).
                if ((typedValue.data >> TypedValue.COMPLEX_UNIT_SHIFT & TypedValue.COMPLEX_UNIT_MASK) == TypedValue.COMPLEX_UNIT_FRACTION_PARENT) this.radiusType = RoundGradientHelper.SHAPE_LINE;
                else this.radiusType = RoundGradientHelper.SHAPE_OVAL;
                break;
            }
            default:
                // Any other value type is read as a plain float and treated as absolute.
                this.gradientRadius = typedValue.getFloat();
                this.radiusType = RoundGradientHelper.SHAPE_RECTANGLE;
                break;
        }
    }

    /**
     * Returns a fraction such as "25%" as 0.25, any other value as a float, and defaultValue when
     * the attribute is absent.
     */
    private float readFractionOrFloat(TypedArray typedArray, int index, float defaultValue) {
        TypedValue typedValue = typedArray.peekValue(index);
        float result = defaultValue;
        if (typedValue != null) if (typedValue.type == TypedValue.TYPE_FRACTION) result = typedValue.getFraction(1.0f, 1.0f);
        else result = typedValue.getFloat();
        return result;
    }

    /**
     * Lazy creation point for the single drawable; synchronized so concurrent first calls cannot
     * create two instances.
     */
    private synchronized GradientDrawable ensureGradientDrawable() {
        if (this.gradientDrawable == null) {
            this.gradientDrawable = new GradientDrawable();
            // A ColorDrawable background color becomes the initial fill, which a solid color or
            // gradient colors set later replace.
            if (this.backgroundDrawable != null && this.backgroundDrawable instanceof ColorDrawable) this.gradientDrawable.setColor(((ColorDrawable) backgroundDrawable).getColor());
            this.gradientDrawable.setShape(shape);
            this.gradientDrawable.setUseLevel(useLevel);
            this.gradientDrawable.setAlpha(alpha);
            this.gradientDrawable.setDither(true);
        }
        return this.gradientDrawable;
    }

    private boolean isRadialGradient() {
        return this.gradientType == 1;
    }

    @Override
    public void setCornerRadius(float cornerRadius) {
        ensureGradientDrawable().setCornerRadius(cornerRadius);
    }

    @Override
    public void setCornerRadius(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        // GradientDrawable expects x,y pairs clockwise from top-left, so bottomRight comes before
        // bottomLeft; equal x and y keep each corner circular.
        ensureGradientDrawable().setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
    }

    /**
     * True only when a stroke exists and has a positive dash length; a dash gap alone does not
     * count.
     */
    public boolean isDashedStroke() {
        return this.strokeWidth > 0 && this.dashWidth > 0f;
    }

    /**
     * Must run after the drawable's bounds are set, for example from a view's size change,
     * otherwise the radius resolves against empty bounds and becomes 0.
     */
    public void updateGradientRadius() {
        if (this.radiusPending) {
            this.radiusPending = false;
            if (isRadialGradient() && this.radiusType != RoundGradientHelper.SHAPE_RECTANGLE) {
                int pendingType = this.radiusType;
                // Once resolved, the value is absolute pixels, so the type is reset to 0.
                this.radiusType = RoundGradientHelper.SHAPE_RECTANGLE;
                Rect bounds = ensureGradientDrawable().getBounds();
                float inset = 0f;
                // A stroke is drawn centered on the edge, so half its width lies inside the
                // bounds.
                if (strokeWidth > 0) inset = strokeWidth * 0.5f;
                insetBounds.set(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset);
                RectF _insetBounds = insetBounds;
                float radius = gradientRadius;
                // Both fraction kinds scale the smaller inset side: 200x100 bounds with a 4px
                // stroke inset to 196x96, and 0.5 gives 48px.
                if (pendingType == RoundGradientHelper.SHAPE_OVAL) radius = radius * Math.min(_insetBounds.width(), _insetBounds.height());
                else if (pendingType == RoundGradientHelper.SHAPE_LINE) radius = radius * Math.min(_insetBounds.width(), _insetBounds.height());
                // With useLevel the radius also scales by the level out of 10000, so level 5000
                // halves it.
                if (useLevel) gradientRadius = radius * (ensureGradientDrawable().getLevel() / 10000f);
                else gradientRadius = radius;
                ensureGradientDrawable().setGradientRadius(gradientRadius);
            }
        }
    }

    /**
     * Returns null if nothing has created the drawable yet, i.e. no radius, color or stroke
     * attribute and no setter call.
     */
    public GradientDrawable getGradientDrawable() {
        return gradientDrawable;
    }

    public void setSolidColor(@ColorInt int color) {
        ensureGradientDrawable().setColor(color);
    }

    public void setAngle(int angle) {
        // Normalizes any angle into 0..359; for example -90 gives (-90 + 360) % 360 = 270.
        if (angle < 0) angle = (angle % 360 + 360) % 360;
        else angle = angle % 360;
        if (angle < 0) this.orientation = GradientDrawable.Orientation.TOP_BOTTOM;
        else switch (angle - angle % 45) {
            case 0:
                this.orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                break;
            case 45:
                this.orientation = GradientDrawable.Orientation.BL_TR;
                break;
            case 90:
                this.orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                break;
            case 135:
                this.orientation = GradientDrawable.Orientation.BR_TL;
                break;
            case 180:
                this.orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                break;
            case 225:
                this.orientation = GradientDrawable.Orientation.TR_BL;
                break;
            case 270:
                this.orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                break;
            case 315:
                this.orientation = GradientDrawable.Orientation.TL_BR;
                break;
        }
        ensureGradientDrawable().setOrientation(this.orientation);
    }
}
