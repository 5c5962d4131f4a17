/*
 * Immutable description of a gradient fill for a shape, grouping its gradient and path fill types,
 * opacity, colors, start and end points and optional highlight values with a name and a hidden
 * flag. Every field is final and set only in the constructor, and the getters return the stored
 * references. toContent turns this description into a content object by passing the drawable, the
 * layer and this fill to u1f05.u39bd_2.
 */
package app.gradient;

import android.graphics.Path;

import androidx.annotation.Nullable;

import com.airbnb.lottie.model.content.GradientType;

public class GradientFill implements CounterStore {
	/**
	 * May be null, as may highlightAngle, so callers check before using either one.
	 */
	@Nullable
	private final u1d10.u6c6        highlightLength;
	@Nullable
	private final u1d10.u6c6        highlightAngle;
	private final u1d10.u27f_2             startPoint;
	private final u1d10.u27f_2             endPoint;
	private final String                  name;
	private final u1d10.u842           colors;
	private final GradientType            gradientType;
	private final u1d10.ue88      opacity;
	private final Path.FillType           fillType;
	private final boolean                 hidden;

	public GradientFill(String name, GradientType gradientType, Path.FillType fillType,
						u1d10.ue88 opacity, u1d10.u842 colors, u1d10.u27f_2 startPoint,
						u1d10.u27f_2 endPoint,
						u1d10.u6c6 highlightLength, u1d10.u6c6 highlightAngle, boolean hidden) {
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
	public u1d10.u6c6 getHighlightAngle() {
		return highlightAngle;
	}

	public u1d10.u27f_2 getStartPoint() {
		return startPoint;
	}

	public u1d10.u27f_2 getEndPoint() {
		return endPoint;
	}

	public u1d10.ue88 getOpacity() {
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

	@Override
	public u1f05.ue88 toContent(u23f.u4da drawable, u3d75.u1e58 layer) {
		return new u1f05.u39bd_2(drawable, layer, this);
	}

	public String getName() {
		return name;
	}

	public u1d10.u842 getColors() {
		return colors;
	}

	@Nullable
	public u1d10.u6c6 getHighlightLength() {
		return highlightLength;
	}
}
