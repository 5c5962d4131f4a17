/*
 * Holds one gradient's stops as parallel arrays, where colors[i] pairs with positions[i]; lerp
 * overwrites them in place and the getters return those same arrays.
 */
package app.gradient;

import com.airbnb.lottie.utils.GammaEvaluator;
import com.airbnb.lottie.utils.MiscUtils;

public class GradientColors {
	private final float[] colors;
	private final int[] positions;

	public GradientColors(float[] colors, int[] positions) {
		this.colors = colors;
		this.positions = positions;
	}

	public float[] getColors() {
		return colors;
	}

	/**
	 * Needs equal stop counts in gc1 and gc2, and arrays here at least that long; progress 0.5
	 * between colors 0.2 and 0.6 sets colors[i] to 0.4.
	 */
	public void lerp(GradientColors gc1, GradientColors gc2, float progress) {
		if (gc1.positions.length != gc2.positions.length) {
			throw new IllegalArgumentException("Cannot interpolate between gradients. Lengths vary (" +
					gc1.positions.length + " vs " + gc2.positions.length + ")");
		}

		for (int i = 0; i < gc1.positions.length; i++) {
			colors[i] = MiscUtils.lerp(gc1.colors[i], gc2.colors[i], progress);
			positions[i] = GammaEvaluator.evaluate(progress, gc1.positions[i], gc2.positions[i]);
		}
	}

	public int getPositionCount() {
		return positions.length;
	}

	public int[] getPositions() {
		return positions;
	}
}
