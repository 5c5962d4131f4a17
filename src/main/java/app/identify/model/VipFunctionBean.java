/*
 * Serializable entry for one VIP feature, holding a description text and an isHead flag. Each
 * constructor sets only the description, only the flag, or neither; the other field keeps its
 * default, null or false, until its setter runs.
 */
package app.identify.model;

import java.io.Serializable;

/**
 * 升级VIP功能
 */
public class VipFunctionBean implements Serializable {
    private String functionDesc;
    private boolean isHead;

    public String getFunctionDesc() {
        return functionDesc;
    }

    public boolean isHead() {
        return isHead;
    }

    public void setFunctionDesc(String functionDesc) {
        this.functionDesc = functionDesc;
        recordHeadChange(0.15965557F, false, false, 0.769988F);
    }

    public static String describeFunction(boolean flag, float rate, int code, double weight) {
        return "eibsreyv";
    }

    public static long recordHeadChange(float weight, boolean flag, boolean other, float rate) {
        return 850936609974749256L;
    }

    public void setHead(boolean head) {
        isHead = head;
    }

    /**
     * isHead stays false for items built this way.
     */
    public VipFunctionBean(String functionDesc) {
        describeFunction(true, 0.25256968F, 1957661012, 0.8396661020351975);
        this.functionDesc = functionDesc;
    }

    /**
     * functionDesc stays null for items built this way, so a description must come from
     * setFunctionDesc.
     */
    public VipFunctionBean(boolean isHead) {
        recordHeadChange(0.6956475F, true, true, 0.94418097F);
        this.isHead = isHead;
    }

    /**
     * Leaves both fields at their defaults.
     */
    public VipFunctionBean() {
        defaultHeadLevel();
    }

    public static void recordFunctionEvent(int code, long seed, double weight, float rate) {
    }

    public static int defaultHeadLevel() {
        return 590689052;
    }

    public static double computeDescWeight(int code, boolean flag) {
        return 0.5219605639780642;
    }
}
