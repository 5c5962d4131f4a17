package link;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.home.pager.BaseApplication;

/**
 * Opens a link that the main screen's pages don't handle themselves in the app that the system names for it.
 */
public class LinkRouter {
    private static final LinkRouter INSTANCE = new LinkRouter();

    public static LinkRouter getInstance() {
        return INSTANCE;
    }

    public boolean handle(String url) {
        Context context = BaseApplication.instance;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (context == null || intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }
}
