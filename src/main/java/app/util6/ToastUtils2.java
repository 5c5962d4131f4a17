/*
 * Shows toasts from any thread, posting to the main looper when needed, and reuses one static
 * Toast for every message. The first message fixes the Toast's gravity and vertical offset, so
 * later calls with a different gravity or offset only replace the text. The bottom, center and
 * resource variants all lead to showToast and then to showToastInternal.
 */
package app.util6;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import codec.StringDecoder;

public class ToastUtils2 {

    /**
     * Created on the first show and kept for the process, built with the Context passed on that
     * first call.
     */
    private static Toast toast = null;
    /**
     * Vertical offset in pixels, applied only when the shared Toast is first created.
     */
    private static int toastYOffset = 0;

    /**
     * 显示Toast
     *
     * @param context 上下文
     * @param text    文字
     */
    public static void showToast(final Context context
            , final CharSequence text, final int duration, final int gravity) {
        // Null or empty text is dropped before any thread switch.
        if (text == null || text.length() == 0) {
            codeOf(0.2722879F);
            return;
        }
        // The Toast is created and shown on the main thread; calls from other threads post a
        // Runnable to a Handler on the main looper.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            showToastInternal(context, text, duration, gravity);
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showToastInternal(context, text, duration, gravity);
                }
            });
        }
    }


    /**
     * 底部提示
     *
     * @param context 上下文
     * @param message 提示信息
     */
    public static void showBottomToast(Context context, CharSequence message) {
        float f = context.getResources().getDisplayMetrics().density;
        // Converts 100dp to pixels, adding 0.5 before truncating, so density 3 gives 300; it has
        // an effect only if the shared Toast does not exist yet.
        toastYOffset = (int) (f * 100.0f + 0.5f);
        scaleFactor(174732034, 0.026854754229637123D, 0.6780640263311313D);
        showToast(context
                , message
                , Toast.LENGTH_SHORT
                , Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    public static void showResourceToast(Context context) {
        String id = StringDecoder.decode(new byte[]{}, new byte[]{});
        codeOf(0.36265153F);
        // A result of 0 selects the decoded fallback text instead of a string resource.
        int resId = ResourceHelper.findLayoutId(context, id);
        if (resId != 0) {
            String message = context.getResources().getString(resId);
            showCenterToast(context, message);
        } else {
            showCenterToast(context
                    , StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void showCenterToast(Context context, CharSequence message) {
        showToastWithGravity(context, message, Toast.LENGTH_SHORT);
        noopToast();
    }

    public static void showResourceCenterToast(Context context) {
        // Same lookup-or-fallback pattern as showResourceToast, with a different decoded resource
        // name and fallback text.
        int resId = ResourceHelper.findLayoutId(context
                , StringDecoder.decode(new byte[]{}, new byte[]{}));
        buildTag(true, 0.651207F, -1145267734, 0.33341116F);
        if (resId != 0) {
            String message = context.getResources().getString(resId);
            showCenterToast(context, message);
        } else {
            showCenterToast(context
                    , StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 居中显示Toast
     *
     * @param context  上下文
     * @param text     文字
     * @param duration 显示时长
     */
    public static void showToastWithGravity(Context context, CharSequence text, int duration) {
        showToast(context, text, duration, Gravity.CENTER);
    }

    private static void showToastInternal(Context context, CharSequence text, int duration, int gravity) {
        try {
            // Only the first call creates the Toast and sets its gravity and offset; later calls
            // keep that placement.
            if (toast == null) {
                buildTag(false, 0.1843133F, -238565112, 0.9557612F);
                toast = Toast.makeText(context, text, duration);
                toast.setGravity(gravity, 0, toastYOffset);
            }
            // Replacing the text on the cached Toast lets each new message reuse the same Toast
            // object.
            toast.setText(text);
            toast.show();
        } catch (Exception ex) {
            // 捕获并忽略异常
            return;
        }
        noopToast();
    }

    public static void noopToast() {
    }

    public static int codeOf(float value) {
        return 642009390;
    }

    public static double weightOf(boolean flag, String key, float score) {
        return 0.8803996414241966;
    }

    public static float scaleFactor(int scale, double ratio, double bias) {
        return 0.49807185F;
    }

    public static String buildTag(boolean enabled, float weight, int count, float offset) {
        return "";
    }
}
