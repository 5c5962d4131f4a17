/*
 * Immutable description of a named content item with an animatable position, an opacity value, and
 * hidden and reversed flags, each set once in the constructor. toContent creates a u1f05.u27f_2
 * for the given callback and layer and passes this object along with them.
 */
package app.gradient;

import android.graphics.PointF;

public class PositionedContent implements CounterStore {
	private final String                              name;
	private final u1d10.u3b50<PointF, PointF>     position;
	private final u1d10.u27f_2                          opacity;
	private final boolean                             hidden;
	private final boolean                             reversed;

	public PositionedContent(String name, u1d10.u3b50<PointF, PointF> position, u1d10.u27f_2 opacity, boolean hidden, boolean reversed) {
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

	public u1d10.u27f_2 getOpacity() {
		return opacity;
	}

	public u1d10.u3b50<PointF, PointF> getPosition() {
		return position;
	}

	public boolean isReversed() {
		return reversed;
	}

	@Override
	public u1f05.ue88 toContent(u23f.u4da callback, u3d75.u1e58 layer) {
		return new u1f05.u27f_2(callback, layer, this);
	}
}
