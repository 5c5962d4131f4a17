/*
 * Response envelope for a conversion progress query. It holds a numeric code, a message, a token,
 * and a nested ConvertProgressBean result. The result carries a status string, a count, a reason,
 * a file url, a pdf url and a float progress value. Both classes are plain getter and setter
 * holders with toString for logging.
 */
package app.ui.model.convert;

import java.io.Serializable;

public class ConvertProgressResult implements Serializable {

    private int code;
    private String msg;
    private String token;
    private ConvertProgressBean result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ConvertProgressBean getResult() {
        return result;
    }

    public String getToken() {
        return token;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(ConvertProgressBean result) {
        this.result = result;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // The nested result is appended through its own toString, so a null result prints the word
        // null.
        return "ConvertProgressResult{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", token='" + token + '\'' +
                ", result=" + result +
                '}';
    }

    /**
     * A non-static inner class, so every instance is bound to an enclosing ConvertProgressResult;
     * code that builds one directly must write outer.new ConvertProgressBean().
     */
    public class ConvertProgressBean implements Serializable {

        private String status;
        private int count;
        private String reason;
        private String fileurl;
        private String pdfurl;
        /**
         * Stored as a float exactly as supplied; nothing here limits its range.
         */
        private float progress;


        public int getCount() {
            return count;
        }

        /**
         * The accessors are spelled FileUrl while the field is fileurl, so anything that matches
         * by field name must use fileurl.
         */
        public String getFileUrl() {
            return fileurl;
        }

        public String getPdfurl() {
            return pdfurl;
        }

        public float getProgress() {
            return progress;
        }

        public String getReason() {
            return reason;
        }

        public String getStatus() {
            return status;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setFileUrl(String fileurl) {
            this.fileurl = fileurl;
        }

        public void setPdfurl(String pdfurl) {
            this.pdfurl = pdfurl;
        }

        public void setProgress(float progress) {
            this.progress = progress;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        @Override
        public String toString() {
            // Fields print in a different order from their declarations: status, progress, pdfurl,
            // count, reason, fileurl.
            return "ConvertProgressBean{" +
                    "status='" + status + '\'' +
                    ", progress=" + progress +
                    ", pdfurl='" + pdfurl + '\'' +
                    ", count=" + count +
                    ", reason='" + reason + '\'' +
                    ", fileurl='" + fileurl + '\'' +
                    '}';
        }
    }
}
