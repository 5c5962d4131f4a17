/*
 * Describes a gradient fill for a shape: gradient type, fill rule, opacity, color stops, start and
 * end points, optional highlight length and angle, and a hidden flag. Every field is set once in
 * the constructor and only read afterwards. toContent copies the fields into the library's own
 * GradientFill model and wraps that model in a GradientFillContent, which does the drawing.
 */
package app.gradient;

import android.graphics.Path;

import androidx.annotation.Nullable;

import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.GradientFillContent;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

public class GradientFill implements ContentModel {
	/**
	 * Null when no highlight is given; both highlight values are passed on unchanged, so the
	 * library model receives null as well.
	 */
	@Nullable
	private final AnimatableFloatValue        highlightLength;
	@Nullable
	private final AnimatableFloatValue        highlightAngle;
	private final AnimatablePointValue             startPoint;
	private final AnimatablePointValue             endPoint;
	private final String                  name;
	private final AnimatableGradientColorValue           colors;
	private final GradientType            gradientType;
	private final AnimatableIntegerValue      opacity;
	private final Path.FillType           fillType;
	private final boolean                 hidden;

	/**
	 * Opacity comes before colors here, but toContent passes colors first to the library
	 * constructor, so keep both orders in step when adding fields.
	 */
	public GradientFill(String name, GradientType gradientType, Path.FillType fillType,
						AnimatableIntegerValue opacity, AnimatableGradientColorValue colors, AnimatablePointValue startPoint,
						AnimatablePointValue endPoint,
						AnimatableFloatValue highlightLength, AnimatableFloatValue highlightAngle, boolean hidden) {
		this.gradientType = gradientType;
		this.fillType = fillType;
		this.opacity = opacity;
		this.colors = colors;
		this.startPoint = startPoint;
		this.endPoint = endPoint;
		this.name = name;
		this.highlightLength = highlightLength;
		this.highlightAngle = highlightAngle;
		this.hidden = hidden;
	}

	@Nullable
	public AnimatableFloatValue getHighlightAngle() {
		return highlightAngle;
	}

	public AnimatablePointValue getStartPoint() {
		return startPoint;
	}

	public AnimatablePointValue getEndPoint() {
		return endPoint;
	}

	public AnimatableIntegerValue getOpacity() {
		return opacity;
	}

	public Path.FillType getFillType() {
		return fillType;
	}


	public GradientType getGradientType() {
		return gradientType;
	}

	public boolean isHidden() {
		return hidden;
	}

	/**
	 * Builds a new model and content object on every call and caches nothing, so each layer gets
	 * its own GradientFillContent.
	 */
	@Override
	public Content toContent(LottieDrawable drawable, BaseLayer layer) {
		return new GradientFillContent(drawable, layer, new com.airbnb.lottie.model.content.GradientFill(name, gradientType,
				fillType, colors, opacity, startPoint, endPoint, highlightLength, highlightAngle, hidden));
	}

	public String getName() {
		return name;
	}

	public AnimatableGradientColorValue getColors() {
		return colors;
	}

	@Nullable
	public AnimatableFloatValue getHighlightLength() {
		return highlightLength;
	}
}
