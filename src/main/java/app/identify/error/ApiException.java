/*
 * Checked exception that carries a string code and message in public fields. getMessage returns
 * the Message field instead of Throwable's own message, so setMessage changes what callers see.
 */
package app.identify.error;

import androidx.annotation.Nullable;

// 带错误码的异常
public class ApiException extends Exception {
    public String Code;
    public String Message;

    public ApiException(String code, String message) {
        Code = code;
        Message = message;
    }

    public String getCode() {
        return Code;
    }

    @Nullable
    @Override
    public String getMessage() {
        return Message;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setMessage(String message) {
        Message = message;
    }

    /**
     * Leaves Code and Message null, so getMessage returns null.
     */
    public ApiException() {
    }
}
