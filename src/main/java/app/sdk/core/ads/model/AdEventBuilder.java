/*
 * Collects the fields of one ad action event through fluent setters and sends them as an
 * ActionReport through ApiClient. A builder starts from create(), or from create(adSlot,
 * eventType, adInfo), which copies ids from the slot and ad info and stamps the start time. clone
 * copies every field into a new builder but hands over the same method-name list, so the original
 * and its copies together report each method name at most once. report ends a chain and prints,
 * then swallows, any exception.
 */
package app.sdk.core.ads.model;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.sdk.ad.core.model.report.ActionReport;

import app.ads2.JsonHelper;

import app.net.ApiClient;

public class AdEventBuilder {

    private String methodName;

    private String paramValue;

    private String ecpm;

    private String returnValue;

    private String code;

    private String source;

    private String extValue;

    private String taskId;

    private String className;

    private String codeId;

    private String actionId;

    private String platform;

    private int type;

    private int loadSecond;

    private boolean playAgain;

    private String requestId;

    private Map<String, Object> collectInfo;

    /**
     * Method names already reported; it can be shared between builders through clone or
     * methodList, so no single instance owns it.
     */
    private List<String> methodNameList;

    /**
     * Uptime in milliseconds taken by the three-argument create; stays 0 for builders from
     * create().
     */
    private long beginTime;

    /**
     * Private so builders come only from the create methods; the fresh list means a new builder
     * has reported nothing yet.
     */
    private AdEventBuilder() {
        methodNameList = new ArrayList<>();
    }

    public static AdEventBuilder create() {
        return new AdEventBuilder();
    }

    /**
     * adSlot must be non-null since its getters are called directly; a null adInfo leaves codeId
     * and platform null for later setters to fill.
     */
    public static AdEventBuilder create(AdSlot2 adSlot, int eventType, AdInfo2 adInfo) {
        AdEventBuilder builder = new AdEventBuilder();
        builder.actionId = adSlot.getActionId();
        builder.taskId = adSlot.getTaskId();
        builder.code = adSlot.getAdCode();
        builder.type = eventType;
        builder.beginTime = SystemClock.uptimeMillis();
        if (adInfo != null) {
            builder.codeId = adInfo.getAdId();
            builder.platform = adInfo.getChannel();
        }
        return builder;
    }

    @Override
    public AdEventBuilder clone() {
        // methodList passes the list reference, not a copy, so a name reported through the copy
        // also blocks it on the original.
        AdEventBuilder copy = AdEventBuilder.create().codeId(codeId).actionId(actionId).taskId(taskId).className(className)
                .methodName(methodName).paramValue(paramValue).returnValue(returnValue).code(code).platform(platform)
                .extValue(extValue).ecpm(ecpm).requestId(requestId).methodList(methodNameList).collectInfo(collectInfo)
                .playAgain(playAgain).source(source).loadSecond(loadSecond);
        // type and beginTime have no fluent setters, so they are copied directly.
        copy.type = type;
        copy.beginTime = beginTime;
        return copy;
    }

    public AdEventBuilder actionId(String actionId) {
        this.actionId = actionId;
        return this;
    }

    public AdEventBuilder className(String className) {
        this.className = className;
        return this;
    }

    public AdEventBuilder code(String code) {
        this.code = code;
        return this;
    }

    public AdEventBuilder codeId(String codeId) {
        this.codeId = codeId;
        return this;
    }

    public AdEventBuilder collectInfo(Map<String, Object> collectInfo) {
        this.collectInfo = collectInfo;
        return this;
    }

    public AdEventBuilder ecpm(String ecpm) {
        this.ecpm = ecpm;
        return this;
    }

    public AdEventBuilder extValue(String extValue) {
        this.extValue = extValue;
        return this;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getEcpm() {
        return ecpm;
    }

    public String getPlatform() {
        return platform;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getType() {
        return type;
    }

    public boolean isPlayAgain() {
        return playAgain;
    }


    public AdEventBuilder loadSecond(int loadSecond) {
        this.loadSecond = loadSecond;
        return this;
    }

    /**
     * Replaces the dedup list; giving one list to several builders makes them share which names
     * count as reported.
     */
    public AdEventBuilder methodList(List methodNameList) {
        this.methodNameList = methodNameList;
        return this;
    }

    public AdEventBuilder methodName(String methodName) {
        this.methodName = methodName;
        return this;
    }

    public AdEventBuilder paramValue(String paramValue) {
        this.paramValue = paramValue;
        return this;
    }

    public AdEventBuilder platform(String platform) {
        this.platform = platform;
        return this;
    }

    public AdEventBuilder playAgain(boolean playAgain) {
        this.playAgain = playAgain;
        return this;
    }

    /**
     * The name is added before the report is built and sent, so if sending throws, the name stays
     * recorded and a later call with it returns early.
     */
    public void report() {
        try {
            // each method name is reported only once per shared list
            if (methodNameList.contains(methodName)) {
                return;
            }
            methodNameList.add(methodName);
            ActionReport baseReport = new ActionReport();
            baseReport.setCodeId(codeId);
            baseReport.setActionId(actionId);
            baseReport.setTaskId(taskId);
            baseReport.setClassName(className);
            baseReport.setMethodName(methodName);
            // Whatever JsonHelper.isBlank treats as blank is sent as an empty string instead.
            baseReport.setParamValue(JsonHelper.isBlank(paramValue) ? "" : paramValue);
            baseReport.setReturnValue(returnValue);
            baseReport.setCode(code);
            baseReport.setPlatform(platform);
            baseReport.setExtValue(extValue);
            baseReport.setSource(source);
            // ecpm and requestId are set only when non-empty; otherwise they are left unset on the
            // report.
            if (!TextUtils.isEmpty(ecpm)) {
                baseReport.setEcpm(ecpm);
            }
            if (!TextUtils.isEmpty(requestId)) {
                baseReport.setRequestId(requestId);
            }
            baseReport.setLoadSecond(loadSecond);
            baseReport.setCollectInfo(collectInfo);
            baseReport.setPlayAgain(playAgain);
            ApiClient.getInstance().submitEvent(baseReport);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public AdEventBuilder requestId(String requestId) {
        this.requestId = requestId;
        return this;
    }

    public AdEventBuilder returnValue(String returnValue) {
        this.returnValue = returnValue;
        return this;
    }

    /**
     * Same effect as playAgain(boolean) but returns nothing, so it cannot be chained.
     */
    public void setPlayAgain(boolean playAgain) {
        this.playAgain = playAgain;
    }

    public AdEventBuilder source(String source) {
        this.source = source;
        return this;
    }

    public AdEventBuilder taskId(String taskId) {
        this.taskId = taskId;
        return this;
    }
}
