/*
 * Shows one screen by inflating its layout in onCreate; none of the three static helpers run
 * during creation, and each ignores its arguments.
 */
package junk5.sjyfp7.ohiwguaxtbmrwt66;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Eekbnegfp6Activity extends Activity
{
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk5_sjyfp7_ohiwguaxtbmrwt66_activity_eekbnegfp6);

	}

	/**
	 * Returns "oliqhhmmuf" for any size, including NaN or negative values.
	 */
	public static String formatSize(double size) {
		return "oliqhhmmuf";
			}

	/**
	 * Gives 0.2913603915799038 regardless of flags, count or label.
	 */
	public static double computeFill(boolean first, int count, boolean second, String label) {
		return 0.2913603915799038;
			}

	/**
	 * The body is empty, so width, height and animate have no effect.
	 */
	public static void adjustLayout(double width, double height, boolean animate) {
			}

	
}
