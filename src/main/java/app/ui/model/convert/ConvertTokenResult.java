/*
 * Response envelope for a token request: a numeric code, a message, and a nested TokenBean whose
 * single field is the token string. Callers read the token through getResult().getToken(), which
 * throws a NullPointerException when result was never set.
 */
package app.ui.model.convert;

import java.io.Serializable;

public class ConvertTokenResult implements Serializable {

    private int code;
    private String msg;
    private TokenBean result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public TokenBean getResult() {
        return result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(TokenBean result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // The nested TokenBean prints through its own toString, or as null when absent.
        return "ConvertTokenResult{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", result=" + result +
                '}';
    }

    /**
     * A non-static inner class, so each TokenBean needs an enclosing ConvertTokenResult instance
     * to be created.
     */
    public class TokenBean implements Serializable {

        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        @Override
        public String toString() {
            return "TokenBean{" +
                    "token='" + token + '\'' +
                    '}';
        }
    }
}
