package app.common;

import android.content.res.Resources;
import android.view.View;

/**
 * A screen or view that finds its child views and resources for text helpers.
 */
public interface TextViewProvider {

    <T extends View> T findView(int viewId);

    default Resources getTextResources() {
        return null;
    }
}
