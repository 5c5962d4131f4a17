/*
 * Serializable holder for a signature and the string it was computed over, both set through plain
 * setters.
 */
package app.ui.model.convert;

import java.io.Serializable;

public class SignResult implements Serializable {

    private String sign;
    private String stringToSign;

    public String getSign() {
        return sign;
    }

    public String getStringToSign() {
        return stringToSign;
    }


    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setStringToSign(String stringToSign) {
        this.stringToSign = stringToSign;
    }

    @Override
    public String toString() {
        // Prints both strings under the label ResultBean.
        return "ResultBean{" +
                "sign='" + sign + '\'' +
                ", stringToSign='" + stringToSign + '\'' +
                '}';
    }
}
