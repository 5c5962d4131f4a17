/*
 * Collects the details of one recorded SDK call and turns them into the JSON report held in the
 * jsObj field, which this class does not declare. Callers fill the fields through the setters and
 * then call toJsonObj. That method writes each field, adds the device manufacturer and model and
 * any extra collectInfo entries, and appends a string of preset properties with the SDK name,
 * version code and config text. A flag kept in MMKV per className makes one value true only on the
 * first matching report. Anything thrown while building is caught and printed, and the partly
 * filled object is still returned.
 */
package app.sdk.ad.core.model.report;

import android.os.Build;
import android.text.TextUtils;

import app.ads.EventReporter;
import com.sdk.ads.core.report.model.BaseReport;
import app.ads2.JsonHelper;
import ads.sdk.AdManager2;

import com.tencent.mmkv.MMKV;

import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

import codec.StringDecoder;

public class ActionReport extends BaseReport {

    private String codeId;//广告位id

    private String taskId;

    private String actionId;//接口调用的唯一标识

    private String className;//接口对应的类名

    private String methodName;//接口对应的方法名

    private String paramValue;//接口的参数值

    private String returnValue;//接口的返回值

    private String code;//状态码

    private String platform;//平台（应用平台、媒介平台）

    private String extValue;//ext-value

    private String source;

    private boolean playAgain; // false --首次播放，true -- 再次播放

    private String ecpm;//价格

    private String requestId;

    /**
     * Written to the report only when it lies from 0 to 999. Because it defaults to 0, a report
     * where it was never set still carries 0.
     */
    private int loadSecond;

    /**
     * Its entries are copied as top-level keys after the standard fields, so an entry whose key
     * matches a standard field replaces that field's value.
     */
    private Map<String, Object> collectInfo;

    public ActionReport() {
        stubDoubleReport(0.34789614123550905, 0.552088F);
    }

    public String getCodeId() {
        return codeId;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
        stubDoubleReport(0.105835274546774, 0.9494413F);
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
        stubFlagReport(0.3072893F, false);
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
        stubFlagReport(0.4692772F, false);
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
        stubDoubleReport(0.28838625471716794, 0.93703187F);
    }

    public String getReturnValue() {
        return returnValue;
    }

    public void setReturnValue(String returnValue) {
        this.returnValue = returnValue;
        stubStringReport("", -3449270051569257762L);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
        stubFlagReport(0.65571994F, false);
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
        stubDoubleReportFlag(true, -717870483);
    }

    public String getExtValue() {
        return extValue;
    }

    public void setExtValue(String extValue) {
        this.extValue = extValue;
        stubStringReport("", 8703070648114863262L);
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
        stubDoubleReportFlag(false, 326174819);
    }

    public boolean isPlayAgain() {
        return playAgain;
    }

    public void setPlayAgain(boolean playAgain) {
        this.playAgain = playAgain;
        stubDoubleReport(0.5886765827957753, 0.6652531F);
    }

    public String getEcpm() {
        return ecpm;
    }

    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
        stubDoubleReportFlag(false, -814907491);
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
        stubFlagReport(0.7438788F, false);
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setLoadSecond(int loadSecond) {
        this.loadSecond = loadSecond;
    }

    public void setCollectInfo(Map<String, Object> collectInfo) {
        this.collectInfo = collectInfo;
    }

    public Map<String, Object> getCollectInfo() {
        return collectInfo;
    }

    @Override
    public JSONObject toJsonObj() {
        try {
            // When JsonHelper.isBlank reports a value as blank, an empty string is written
            // instead, so these keys are present even when the field was never set.
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonHelper.isBlank(codeId) ? "" : codeId);
            stubDoubleReportFlag(true, 1448553860);
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonHelper.isBlank(actionId) ? "" : actionId);
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonHelper.isBlank(taskId) ? "" : taskId);
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonHelper.isBlank(className) ? "" : className);
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonHelper.isBlank(methodName) ? "" : methodName);
            stubDoubleReport(0.3571060643082401, 0.58026904F);
            // The charset name passed to URLEncoder.encode is decoded at run time. If it is not
            // supported, the exception thrown goes to the catch below, and every field after this
            // one is left out.
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonHelper.isBlank(paramValue) ? "" : URLEncoder.encode(paramValue, StringDecoder.decode(new byte[]{}, new byte[]{})));
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonHelper.isBlank(returnValue) ? "" : returnValue);
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonHelper.isBlank(code) ? "" : code);
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonHelper.isBlank(platform) ? "" : platform);
            stubDoubleReport(0.029451504012164564, 0.72225344F);
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonHelper.isBlank(extValue) ? "" : extValue);
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonHelper.isBlank(source) ? "" : source);
            // Written on every call, including false when setPlayAgain was never called.
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), playAgain);
            // TextUtils.isEmpty is true for both null and "", so the price and the flag below are
            // left out entirely when no price was set.
            if (!TextUtils.isEmpty(ecpm)) {
                stubDoubleReport(0.7829486160785644, 0.0071424246F);
                jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(methodName)) {
                    // decodeBool defaults to true and the next line stores false. For a given
                    // className, the first matching report carries true and every later one
                    // carries false, because MMKV keeps the value across app restarts. A null
                    // className is concatenated as "null" in the key.
                    jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), MMKV.defaultMMKV().decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}) + className, true));
                    MMKV.defaultMMKV().encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + className, false);
                }
            }
            stubFlagReport(0.1003266F, true);
            // Left out when null or empty, unlike the blank-checked fields above, which are always
            // written.
            if (!TextUtils.isEmpty(requestId)) {
                jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestId);
            }
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
            stubDoubleReportFlag(false, -1023699075);
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
            // Values such as -1 or 1000 are dropped without writing the key.
            if (loadSecond >= 0 && loadSecond < 1000) {
                jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loadSecond);
            }
            if (collectInfo != null) {
                stubFlagReport(0.32631975F, true);
                for (Map.Entry<String, Object> entry : collectInfo.entrySet()) {
                    jsObj.put(entry.getKey(), entry.getValue());
                }
            }
            stubFlagReport(0.9421238F, true);
            // The preset properties get the SDK name, version code and config text added and are
            // then stored as a JSON string, not a nested object, so a reader has to parse that
            // value a second time.
            JSONObject propertiesJsonObject = EventReporter.getPresetProperties2();
            propertiesJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdManager2.getInstance().getSdkName());
            propertiesJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdManager2.getInstance().getVersionCode());
            String configVersionInfo = AdManager2.getInstance().sdkConfig.getConfigText();
            stubDoubleReport(0.12924561721745953, 0.11379558F);
            propertiesJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonHelper.isBlank(configVersionInfo) ? "" : configVersionInfo);
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), propertiesJsonObject.toString());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        stubDoubleReport(0.8824288734825741, 0.5125259F);
        return jsObj;
    }

    public static boolean stubFlagReport(float arg0, boolean arg1) {
        return false;
    }

    public static double stubDoubleReport(double arg0, float arg1) {
        return 0.14132882623528253;
    }

    public static String stubStringReport(String arg0, long arg1) {
        return "";
    }

    public static double stubDoubleReportFlag(boolean arg0, int arg1) {
        return 0.4949474997762331;
    }
}
