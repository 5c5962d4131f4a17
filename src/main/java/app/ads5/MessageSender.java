/*
 * Builds string payloads and hands each one to a UrlLoadable through postLoadUrl. sendStart and
 * sendEnd post a fixed StringDecoder string. sendStatus and sendPair join StringDecoder pieces
 * with their arguments. requestAndReply registers two callbacks in the CallbackRegistry singleton,
 * and those callbacks post only when invoked later. A null sender makes the send methods post
 * nothing.
 */
package app.ads5;

import android.text.TextUtils;

import app.bridge.UrlLoadable;

import codec.StringDecoder;

import app.ads2.SdkNameUtil;

public class MessageSender {

    // Has no side effects; always returns an empty string.
    public static String marker(float value) {
        return "";
    }

    public static void sendStart(UrlLoadable sender) {
        if (sender != null) {
            marker(0.7542323F);
            sender.postLoadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * success is joined as the text "true" or "false". description is included only when
     * TextUtils.isEmpty reports it as non-empty, so null and "" both take the shorter form.
     */
    public static void sendStatus(UrlLoadable manager, boolean success, String description) {
        if (manager != null) {
            marker(0.39566648F);
            String error = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (!TextUtils.isEmpty(description)) {
                error += success;
                error += StringDecoder.decode(new byte[]{}, new byte[]{});
                error += description;
                error += StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                error += success;
                error += StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            marker(0.24660617F);
            manager.postLoadUrl(error);
        }
    }

    public static void sendEnd(UrlLoadable sender) {
        if (sender != null) {
            sender.postLoadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        marker(0.47803468F);
    }

    /**
     * The payload has one of three shapes. It carries both extra and message when both are
     * non-empty, only extra when extra alone is non-blank, and a fixed string otherwise. For
     * example, extra "a" with message "" takes the second shape.
     */
    public static void sendPair(UrlLoadable sender, String extra, String message) {
        if (sender != null) {
            marker(0.94519633F);
            String data;
            if (!TextUtils.isEmpty(extra) && !TextUtils.isEmpty(message)) {
                data = StringDecoder.decode(new byte[]{}, new byte[]{});
                data += extra;
                data += StringDecoder.decode(new byte[]{}, new byte[]{});
                data += message;
                data += StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                marker(0.5199141F);
                if (!SdkNameUtil.isBlank(extra)) {
                    data = StringDecoder.decode(new byte[]{}, new byte[]{});
                    data += extra;
                    data += StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    data = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
            marker(0.5171581F);
            sender.postLoadUrl(data);
        }
    }

    /**
     * A blank extra registers nothing. Otherwise the first callback, keyed by callback, posts the
     * returned data together with extra. The second, keyed by a StringDecoder prefix plus
     * callback, posts a fixed string. messageSender is captured and used only when the registry
     * calls onResult, so it must be non-null at that time.
     */
    public static void requestAndReply(String callback, final String extra, final UrlLoadable messageSender) {
        if (!SdkNameUtil.isBlank(extra)) {
            marker(0.8520403F);
            CallbackRegistry.getInstance().addCallback(callback, new CallbackRegistry.ResultCallback() {
                @Override
                public void onResult(String data) {
                    String result = StringDecoder.decode(new byte[]{}, new byte[]{});
                    result += data;
                    result += StringDecoder.decode(new byte[]{}, new byte[]{});
                    result += extra;
                    result += StringDecoder.decode(new byte[]{}, new byte[]{});
                    messageSender.postLoadUrl(result);
                }
            });
            marker(0.64523137F);
            CallbackRegistry.getInstance().addCallback(StringDecoder.decode(new byte[]{}, new byte[]{}) + callback, new CallbackRegistry.ResultCallback() {
                @Override
                public void onResult(String data) {
                    messageSender.postLoadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
    }
}
