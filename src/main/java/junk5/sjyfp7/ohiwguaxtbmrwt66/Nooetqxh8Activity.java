/*
 * Shows one screen; onCreate calls readTemp before inflating the layout, and the remaining helpers
 * are plain static functions that return constants or do nothing.
 */
package junk5.sjyfp7.ohiwguaxtbmrwt66;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nooetqxh8Activity extends Activity
{
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		readTemp();
		setContentView(R.layout.junk5_sjyfp7_ohiwguaxtbmrwt66_activity_nooetqxh8);

	}

	/**
	 * Returns -1904544580 without reading label, count or the two doubles, so no averaging takes
	 * place.
	 */
	public static int computeAverage(String label, int count, double first, double second) {
		return -1904544580;
			}

	/**
	 * The body is empty, so value and time are not stored.
	 */
	public static void recordReading(double value, long time) {
			}

	/**
	 * Returns 0.7330490013679758 for every key, flag, step count and unit.
	 */
	public static double computeDelta(String key, boolean absolute, int steps, String unit) {
		return 0.7330490013679758;
			}

	/**
	 * Returns 0.9966901027468292 for any int.
	 */
	public static double convertUnits(int value) {
		return 0.9966901027468292;
			}

	public static float readTemp() {
		return 0.014540434F;
			}

	
}
