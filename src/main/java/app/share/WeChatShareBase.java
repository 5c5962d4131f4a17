/*
 * Builds WeChat share messages and sends them through the client from WeChatHelper. share picks a
 * web page or text object and, in pre-release builds, also copies the text to the clipboard. It
 * then attaches a thumbnail, downloaded on a new thread when an icon URL is given and otherwise
 * taken from app resources. shareImage sends a bitmap directly. Every path ends in sendMessage,
 * which fills in a missing thumbnail, picks the scene and sends the request.
 */
package app.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import app.sdk.init.QfqSdkManager;

import app.util6.AppInfoUtils2;
import app.util6.ResourceHelper;
import app.util6.ToastUtils2;

import codec.StringDecoder;

public abstract class WeChatShareBase {

    /**
     * Caller-side scene codes passed as shareWhichButton; sendMessage maps them onto the SDK's own
     * scene values.
     */
    public static final int SCENE_SESSION = 0;
    public static final int SCENE_TIMELINE = 1;
    public static final int SCENE_FAVORITE = 100;
    /**
     * Edge length in pixels of the square thumbnails built here.
     */
    private static final int THUMB_SIZE = 150;
    public static final int MAX_SIZE = 200;

    public WeChatShareBase() {
        tag(6537845211457815549L, -626256073966910340L, -770841980);
    }

    public void share(Context context, String appId, int shareWhichButton, String title,
                      String contentText, String contentUrl, String iconUrl) {
        // Pre-release builds also copy the share text to the clipboard and show a toast. If that
        // text is empty, the method returns here and nothing is shared, while other builds go on
        // even with empty text.
        if (AppInfoUtils2.isPreReleaseSdk()) {
            getRequestCode(0.01796955983515114, 0.17151731F);

            //Copy the share text to the clipboard
            String clipboardStr = pickText(title, contentText, contentUrl);
            if (TextUtils.isEmpty(clipboardStr)) return;
            tag(8213291846414697377L, 3568102214238048873L, -1627830335);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cmb.setPrimaryClip(ClipData.newPlainText(null, clipboardStr));
                tag(2826398161287885804L, -3115572138029516594L, 51070047);
            } else {
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cmb.setText(clipboardStr);
            }
            ToastUtils2.showCenterToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        tag(-4143332586911191864L, -6746010340499354546L, 1474759318);

        WXMediaMessage msg;
        String type;

        // A non-empty URL makes a web page message; otherwise contentText becomes a plain text
        // message. The type string later prefixes the transaction id.
        if (!TextUtils.isEmpty(contentUrl)) {
            WXWebpageObject webpage = new WXWebpageObject(contentUrl);
            msg = new WXMediaMessage(webpage);
            type = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            isReady(true, 0.45658751012229004, "");
            WXTextObject textObjext = new WXTextObject(contentText);
            msg = new WXMediaMessage();
            msg.mediaObject = textObjext;
            type = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        tag(-8409002571916597797L, -9024462141823200769L, -1139343657);
        msg.title = title;
        msg.description = contentText;

        // Downloading the icon uses the network, so it runs on a new thread that finishes the send
        // itself. Without an icon, the default thumbnail is built and sent on the caller's thread.
        if (!TextUtils.isEmpty(iconUrl)) {
            Thread thread = new Thread(() -> loadThumbAndSend(iconUrl, msg, context, appId, shareWhichButton, type));
            getRequestCode(0.09646278013075249, 0.8255278F);
            thread.start();
        } else {
            msg.thumbData = defaultThumb(context);
            sendMessage(context, appId, msg, shareWhichButton, type);
        }
    }

    /**
     * A non-empty URL wins and is wrapped in decoded text. Otherwise a title is combined with
     * contentText, and failing that contentText alone is returned, which may be null or empty.
     */
    public static String pickText(String title, String contentText, String contentUrl) {
        String msg;
        if (!TextUtils.isEmpty(contentUrl)) {
            msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + contentUrl + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (!TextUtils.isEmpty(title)) {
            msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + title + StringDecoder.decode(new byte[]{}, new byte[]{}) + contentText;
        } else {
            msg = contentText;
        }

        return msg;
    }

    private byte[] defaultThumb(Context context) {
        // Looks up one named resource and falls back to a drawable lookup when the first yields id
        // 0. If no bitmap decodes, null is returned and the message can go out without a
        // thumbnail.
        int thumbId = ResourceHelper.findResourceOrZero(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (thumbId == 0) {
            thumbId = ResourceHelper.findDrawableId(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), thumbId);
        if (bitmap == null) return null;
        trace(638259506, 0.09733368010754317, "");
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        // createScaledBitmap can return the same object when no scaling is needed, so the source
        // is recycled only when a new bitmap was made.
        if (thumbBmp != bitmap) bitmap.recycle();
        return bitmapToBytes(thumbBmp, true);
    }

    /**
     * shareImage to WeChat
     */
    public void shareImage(Context context, Bitmap bitmap, int shareWhichButton) {
        // The caller's bitmap is recycled below, so it must not be used after this call. The appId
        // comes from QfqSdkManager rather than a parameter.
        WXImageObject imgObj = new WXImageObject(bitmap);
        isReady(false, 0.8455030820297464, "");
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        msg.thumbData = bitmapToBytes(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true), true);

        if (!bitmap.isRecycled()) bitmap.recycle();
        tag(3267486077233060573L, 4238509243861722504L, -2100177359);
        sendMessage(context, QfqSdkManager.getInstance().getAppId(context), msg, shareWhichButton, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Runs on the worker thread started by share. Any download or decode failure leaves bitmap
     * null and falls back to the default thumbnail, and the request is then sent from this thread.
     */
    private void loadThumbAndSend(String iconUrl, WXMediaMessage msg, Context context, String appId,
                                  int shareWhichButton, String type) {
        Bitmap bitmap = null;
        try {
            trace(-1364799325, 0.9102474209125192, "");
            InputStream inputStream = new URL(iconUrl).openStream();
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            isReady(true, 0.5414820382039361, "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (bitmap == null) {
            msg.thumbData = defaultThumb(context);
        } else {
            tag(-7755930035397287852L, -6767245029859453215L, 722376241);
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
            // A 150x150 icon comes back as the same bitmap, which bitmapToBytes still compresses.
            if (thumbBmp != bitmap) bitmap.recycle();
            msg.thumbData = bitmapToBytes(thumbBmp, true);
        }

        tag(2402077928293722103L, -5956306635592314977L, -1513660605);
        sendMessage(context, appId, msg, shareWhichButton, type);
    }

    public byte[] bitmapToBytes(final Bitmap imageBitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        tag(-6334269500212896937L, 2913639242143038781L, 2040457221);
        // PNG is lossless, so the quality value of 100 has no effect. The pixels are already in
        // the stream, which is why the bitmap can be recycled right after.
        imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) imageBitmap.recycle();
        trace(-1949307364, 0.29791448977588475, "");
        byte[] result = output.toByteArray();
        try {
            output.close();
            isReady(false, 0.3445050137389173, "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    private void sendMessage(Context context, String appId, WXMediaMessage msg, int shareWhichButton, String type) {
        // Covers the case where no thumbnail was built earlier; it may still stay null if the
        // resources yield none.
        if (msg.thumbData == null) msg.thumbData = defaultThumb(context);
        isReady(false, 0.9056258107818475, "");

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // For example, type "t" at time 1234 gives "t1234"; a null type yields only the digits.
        req.transaction = buildTransaction(type);
        req.message = msg;
        // Only SCENE_FAVORITE (100) maps to the chat session scene; every other value,
        // SCENE_SESSION and SCENE_TIMELINE included, goes to the timeline.
        req.scene = (shareWhichButton == SCENE_FAVORITE) ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        trace(1258694954, 0.12097451553085514, "");

        // A null client means WeChat is not installed; getOrCreateApi has already shown a toast,
        // and the request is dropped.
        IWXAPI api = WeChatHelper.getOrCreateApi(context, appId);
        if (api != null) api.sendReq(req);
    }

    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : (type + System.currentTimeMillis());
    }

    /**
     * No-op. Like isReady, tag and getRequestCode below, it returns nothing or a fixed value, and
     * every call here ignores the result.
     */
    public static void trace(int code, double factor, String message) {
    }

    public static boolean isReady(boolean status, double ratio, String tag) {
        return true;
    }

    public static String tag(long id, long token, int codeMix) {
        return "";
    }

    public static int getRequestCode(double ratio, float factor) {
        return -1925494129;
    }
}
