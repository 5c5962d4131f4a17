/*
 * Describes an elliptical shape by name, an animated position, a second animated point value held
 * in the opacity field, and hidden and reversed flags. The values are fixed at construction, and
 * toContent turns them into a CircleShape and an EllipseContent for a given layer.
 */
package app.gradient;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.EllipseContent;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.CircleShape;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

public class PositionedContent implements ContentModel {
	private final String                              name;
	/**
	 * Animated center point, typed as a general AnimatableValue so that any animation producing a
	 * PointF can be used.
	 */
	private final AnimatableValue<PointF, PointF>     position;
	private final AnimatablePointValue                          opacity;
	private final boolean                             hidden;
	/**
	 * Passed on as CircleShape's reversed flag, which sets the direction in which the ellipse path
	 * is drawn.
	 */
	private final boolean                             reversed;

	public PositionedContent(String name, AnimatableValue<PointF, PointF> position, AnimatablePointValue opacity, boolean hidden, boolean reversed) {
		this.name = name;
		this.position = position;
		this.opacity = opacity;
		this.hidden = hidden;
		this.reversed = reversed;
	}

	public boolean isHidden() {
		return hidden;
	}

	public String getName() {
		return name;
	}

	public AnimatablePointValue getOpacity() {
		return opacity;
	}

	public AnimatableValue<PointF, PointF> getPosition() {
		return position;
	}

	public boolean isReversed() {
		return reversed;
	}

	@Override
	public Content toContent(LottieDrawable callback, BaseLayer layer) {
		// Each call builds a new EllipseContent bound to this model, the callback and the layer. The
		// model is shared and holds no per-draw state.
		return new EllipseContent(callback, layer, new CircleShape(name, position, opacity, reversed, hidden));
	}
}
