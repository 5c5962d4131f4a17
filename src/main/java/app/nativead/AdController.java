/*
 * Lifecycle contract for an ad controller: load, show and destroy, plus a listener that receives
 * controller events.
 */
package app.nativead;

import app.controller.ControllerListener;

public interface AdController {
    void load();
    void show();
    void destroy();
    void setListener(ControllerListener deco);
}
