/*
 * Callback interface that receives a single CountItem result.
 */
package app.callback2;

import app.identify.pub.model.count.CountItem;

public interface ActionCallback
{
    void onResult(CountItem result);
}
