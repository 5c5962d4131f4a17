/*
 * Shows one screen; onCreate calls readSensor before inflating the layout, which works because
 * readSensor reads no views.
 */
package junk5.owc2.kkldapsb12;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Sstxf1Activity extends Activity
{
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		readSensor(-2273952023873037571L
		);
		setContentView(R.layout.junk5_owc2_kkldapsb12_activity_sstxf1);

	}

	/**
	 * Returns 0.42410672F for every sensorId.
	 */
	public static float readSensor(long sensorId) {
		return 0.42410672F;
			}

	/**
	 * Returns true for any bounds, key and value, including null strings.
	 */
	public static boolean isValid(double min, String key, String value, double max) {
		return true;
			}

	
}
