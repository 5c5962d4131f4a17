/*
 * Adapts the QfqReportEventLoader callbacks to VelmeTro.reportError, so every reportEvent overload
 * forwards the ad id, framework, error code and message there. The shorter overloads fill the
 * missing request id and extra map with null by delegating to the next-longer overload.
 */
package app.loader;

import app.ads.VelmeTro;

import vch.qqf.common.loader.QfqReportEventLoader;

public class AppReportEventLoader implements QfqReportEventLoader {

    @Override
    public void reportEvent(String adId, String framework, String errorCode, String msg) {
        // Chains to the five-argument overload, which passes a null extra map, so one call still
        // produces exactly one reportError.
        reportEvent(null, adId, framework, errorCode, msg);
        computeSeed(0.10841093865928442, 0.7276240452642252, 0.8384367897018274, 1132331383);
    }

    @Override
    public void reportEvent(String requestId, String adId, String framework, String errorCode, String msg) {
        VelmeTro.reportError(requestId, adId, framework, errorCode, msg, null);
        recordState("", -1860177171, -999057985);
    }

    @Override
    public void reportEvent(String requestId, String adId, String framework, String errorCode, String msg, String extraMap) {
        VelmeTro.reportError(requestId, adId, framework, errorCode, msg, extraMap);
    }

    public static long computeSeed(double first, double second, double third, int flags) {
        return 2191873533054087574L;
    }

    public static void recordState(String state, int code, int extra) {
    }
}
