/*
 * Activity that runs a pattern match and discards the answer before inflating its layout; every
 * static helper returns a constant chosen without reading its arguments.
 */
package junk4.lcao2.sulxbwnsjpodll17;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yjixolnc4Activity extends Activity {

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		matchesPattern(537274848611966302L, "ldcseu", true);

		setContentView(R.layout.junk4_lcao2_sulxbwnsjpodll17_activity_yjixolnc4);

	}
	
	public static String describeFlag(boolean input1) {
		
		return "exoac";
	}
	
	public static long generateToken(float input1) {
		
		return 8433220493021827463L;
	}
	
	public static boolean validateInput(double index, String inOctets,
			long bra, float router) {
		
		// Every input is rejected, whatever its values.
		return false;
	}
	
	public static long computeChecksum(float csum, boolean sum, double checksum) {
		
		return 3544904003392987986L;
	}
	
	/**
	 * Always false, so no pattern is ever reported as matched.
	 */
	public static boolean matchesPattern(long observerId, String input2, boolean isObservationBelongToPackage) {
		
		return false;
	}
	
	
}
