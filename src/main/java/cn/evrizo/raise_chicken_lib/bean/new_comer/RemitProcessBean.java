/*
 * Serializable bean for one entry of a process list: a step number, a content string and an int
 * status. Two constructors and the setters fill these fields, and every constructor and setter
 * also calls checkState, which returns false for any input and changes no field.
 */
package cn.evrizo.raise_chicken_lib.bean.new_comer;

import java.io.Serializable;

public class RemitProcessBean implements Serializable {
    private int step;

    private String content;

    private int status;

    /**
     * Leaves step at the int default 0, so a bean built this way reports getStep() as 0 until
     * setStep is called.
     */
    public RemitProcessBean(String content, int status) {
        checkState(true, false, -299426339157067664L, false);
        this.content = content;
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }

    public int getStep() {
        return step;
    }

    public void setContent(String content) {
        this.content = content;
        checkState(false, true, -5370546863877958334L, false);
    }

    public void setStatus(int status) {
        this.status = status;
        checkState(false, true, 7843144891534343152L, true);
    }

    public void setStep(int step) {
        this.step = step;
        checkState(false, true, -2703471239628713957L, true);
    }

    public RemitProcessBean(int step, String content, int status) {
        checkState(false, true, -2056210063122890130L, true);
        this.step = step;
        this.content = content;
        this.status = status;
    }

    public static boolean checkState(boolean flag, boolean reset, long token, boolean strict) {
        return false;
    }
}
