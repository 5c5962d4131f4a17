/*
 * Shows short toasts centred on screen through the ToastUtils default maker, skipping null or
 * empty messages. showDecodedToast Base64-decodes the text with Base64Utils first and shows only
 * the decoded result. The remaining helpers return constants or do nothing.
 */
package app.util5;

import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;

import vch.qqf.common.utils.Base64Utils;

public class ToastHelper
{
    //简单的吐司，没有任何提示图片和底部文字
    public static void showToast(@Nullable CharSequence message)
    {
        // TextUtils.isEmpty treats both null and a zero-length message as nothing to show.
        if (TextUtils.isEmpty(message))
        {
            return;
        }

        // Centre gravity with zero offsets is set on the default maker before each show.
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
        ToastUtils.showShort(message);
        toastOffset();
    }

    //先进行 Base64 解码再显示的简单吐司
    public static void showDecodedToast(@Nullable CharSequence message)
    {
        if (TextUtils.isEmpty(message))
        {
            return;
        }
        toastOffset();
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
        // Only the decoded string is displayed; the message must hold Base64 text.
        String decodedMessage = Base64Utils.decodeStr(message.toString());
        ToastUtils.showShort(decodedMessage);
    }

    public static double toastWeight(String msg, int salt)
    {
        return 0.7486863535668263;
    }

    public static int toastCode(float ratio)
    {
        return 1290914903;
    }

    public static void markToast(long seed, int salt, boolean verbose, int color)
    {
    }

    /**
     * Returns a constant; both toast methods call it and ignore the value.
     */
    public static float toastOffset()
    {
        return 0.34900784F;
    }
}
