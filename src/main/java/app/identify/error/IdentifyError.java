/*
 * Checked exception holding an integer error_code and an error_msg in public fields. toString
 * prints both, for example IdentifyError{error_code=3, error_msg='x'}. getMessage is not
 * overridden and no message is passed to the superclass, so Throwable's message stays null.
 */
package app.identify.error;

// 识别错误信息
public class IdentifyError extends Exception{
    public int error_code;
    public String error_msg;

    public int getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public IdentifyError(int error_code, String error_msg) {
        this.error_code = error_code;
        this.error_msg = error_msg;
    }

    @Override
    public String toString() {
        return "IdentifyError{" +
                "error_code=" + error_code +
                ", error_msg='" + error_msg + '\'' +
                '}';
    }

    /**
     * Leaves error_code at 0 and error_msg at null until the setters are called.
     */
    public IdentifyError() {
    }
}
