/*
 * Declares two checks made against an Activity: whether something can be shown on it, and an
 * integer status for it.
 */
package callback2;

import android.app.Activity;

public interface ActivityChecker {
	
		public boolean canShow(Activity activity);
		
		public int getStatus(Activity activity);
}
