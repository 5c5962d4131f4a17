/*
 * Contract for handling click and long-click reports; each method returns whether it handled the
 * event.
 */
package app.click;

import app.event.ClickInfo;
import app.view.ApiCallback;

public interface ClickCallback {
    boolean onClick(String id, ApiCallback host, ClickInfo clickInfo, int x, int y, int lowerX, int lowerY);
    boolean onLongClick(String id, ApiCallback host, ClickInfo clickInfo, int x, int y, int lowerX, int lowerY);
}
