/*
 * Calls setIncubatorTemperature, whose body is empty, then inflates the layout; hatchingDays,
 * eggTurnCount, incubatorHumidity and hatchProgress each return one constant regardless of
 * arguments.
 */
package junk1.lmjkk6.euyboagsbddniw16;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jtmgso2Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setIncubatorTemperature(-1326540623, 0.27915645F);
		setContentView(R.layout.junk1_lmjkk6_euyboagsbddniw16_activity_jtmgso2);
	}

	public static void setIncubatorTemperature(int i, float f) {
	}

	public static int hatchingDays(int i, int i2, long j) {
		return 37024304;
	}

	/**
	 * A negative or zero i gives the same int as any other value.
	 */
	public static int eggTurnCount(int i) {
		return -347377056;
	}

	public static long incubatorHumidity() {
		return 4068860030794023472L;
	}

	public static float hatchProgress(long j, float f, int i) {
		return 0.71999437F;
	}
}
