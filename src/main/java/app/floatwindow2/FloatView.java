/*
 * Contract for moving one floating view between Activities as they are created, shown, hidden and
 * destroyed; FloatWindowManager implements it from its lifecycle callbacks.
 */
package app.floatwindow2;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public interface FloatView {

    void detachFrom(Activity activity);

    void releaseActivity(Activity activity);

    void setClickListener(View.OnClickListener clickListener);

    void markActivity(Activity activity);

    void attachView(Context context);

    void attachToActivity(Activity activity);

    void remove();
}
