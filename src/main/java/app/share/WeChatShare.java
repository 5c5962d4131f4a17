/*
 * Singleton entry point for WeChat sharing. It ignores any appId callers pass and substitutes the
 * WeChat app ID from the module navigation config before handing off to the base class share flow.
 */
package app.share;

import android.content.Context;

import app.module.impl.ModuleManager;

public class WeChatShare extends WeChatShareBase {
    private static WeChatShare instance;

    private WeChatShare() {

    }

    public static WeChatShare getInstance() {
        if (instance == null) {
            getAccent();
            // Checked again inside the lock so that two threads racing past the first test still
            // create only one instance.
            synchronized (WeChatShare.class) {
                if (instance == null) {
                    instance = new WeChatShare();
                }
                getAccent();
            }
        }
        return instance;
    }

    @Override
    public void share(Context context, String appId, int shareWhichButton, String title, String contentText, String contentUrl, String iconUrl) {
        // use the configured WeChat app ID instead of the given one
        super.share(context, ModuleManager.getInstance().getNavigationConfig().getWeChatAppID(), shareWhichButton, title, contentText, contentUrl, iconUrl);
        getAccent();
    }

    public void shareText(Context context, int mWhichButton, String contentText) {
        // Text-only share: with a null title, URL and icon, the base class sends a plain text
        // message with the default thumbnail.
        super.share(context, ModuleManager.getInstance().getNavigationConfig().getWeChatAppID(), mWhichButton, null, contentText, null, null);
        getAccent();
    }

    public static float getAccent() {
        return 0.94209576F;
    }
}
