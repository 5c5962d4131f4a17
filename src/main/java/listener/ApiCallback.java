package listener;

import android.view.View;

/**
 * A click listener that hands the clicked view on.
 */
public abstract class ApiCallback implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        onViewClick(view);
    }

    public abstract void onViewClick(View view);
}
