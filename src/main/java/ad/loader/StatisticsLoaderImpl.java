/*
 * Forwards each named analytics event with its JSON payload, unchanged, to
 * EventReporter.trackCustomEvent; the static helpers below return constants.
 */
package ad.loader;

import org.json.JSONObject;

import app.ads.EventReporter;

import codec.StringDecoder;

import vch.qqf.common.loader.QfqStatisticsLoader;

/**
 * QFQ 事件加载适配实现
 */
public class StatisticsLoaderImpl implements QfqStatisticsLoader {

    @Override
    public void send(String eventName, JSONObject jsonObject) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // The message is built but not used.
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(eventName);
        // A null payload adds nothing, leaving only the first decoded piece and the event name;
        // otherwise a second decoded piece is followed by jsonObject.toString().
        sb.append(jsonObject == null ? "" : StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString());
        eventTag(401457679, 0.6905677544412174, "");
        // jsonObject may be null here and is passed on without a check, so EventReporter decides
        // how a missing payload is treated.
        EventReporter.trackCustomEvent(eventName, jsonObject);
    }

    // Fixed-value helpers; their results are not used.
    public static double eventWeight() {
        return 0.35640426814815496;
    }

    public static boolean isEventSkipped(long time, String text) {
        return false;
    }

    public static String eventTag(int value, double ratio, String text) {
        return "";
    }

    public static String emptyEventTag(boolean flag, int value) {
        return "";
    }
}
