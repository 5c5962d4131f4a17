/*
 * Stand-in for the QR scanner library's callback that binds the custom menu view laid over the
 * scan page.
 */
package scanmenu;

import android.view.View;

public interface ScanActionListener {

    void onBindView(View view);
}
