/*
 * A Serializable response model holding a status, a message, an originality style and a model that
 * wraps a list of QfqActionInfo entries, each with a type, content, width and height. It only
 * stores values through getters and setters and does no parsing itself. AdaList and QfqActionInfo
 * are inner, non-static classes, so an instance needs an enclosing AdResponse, as in response.new
 * AdaList(). Serializing one of them also writes out its enclosing response.
 */
package app.sdk.ad.core.model.response;

import java.io.Serializable;
import java.util.List;

public class AdResponse implements Serializable {
    private int status;
    private String message;
    /**
     * Public as well as reachable through the getter and setter, so a direct assignment and
     * setModel change the same field.
     */
    public AdaList model;
    private int originalityStyle;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        stubIntFromFlag(true, 0.24412709817890288, "");
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public AdaList getModel() {
        return model;
    }

    public void setModel(AdaList model) {
        this.model = model;
        stubStringFromFloats(0.68192244F, 0.66121083F);
    }

    public int getOriginalityStyle() {
        return originalityStyle;
    }

    public void setOriginalityStyle(int originalityStyle) {
        this.originalityStyle = originalityStyle;
        stubFlag("", 0.741936210126809);
    }

    public static String stubStringFromFloats(float arg0, float arg1) {
        return "";
    }

    public static int stubInt() {
        return 283783270;
    }

    public static int stubIntFromFloat(int arg0, float arg1) {
        return -145613879;
    }

    public static int stubIntFromFlag(boolean arg0, double arg1, String arg2) {
        return 1545345133;
    }

    public static boolean stubFlag(String arg0, double arg1) {
        return false;
    }

    /**
     * adsList stays null until setAdsList is called, so callers iterating getAdsList must handle
     * null.
     */
    public class AdaList implements Serializable {
        private List<QfqActionInfo> adsList;

        public List<QfqActionInfo> getAdsList() {
            return adsList;
        }

        public void setAdsList(List<QfqActionInfo> adsList) {
            this.adsList = adsList;
            stubStringAdList();
        }

        public static String stubStringAdList() {
            return "";
        }
    }

    /**
     * width and height are plain ints with no range check, so 0 or negative values are stored as
     * given.
     */
    public class QfqActionInfo implements Serializable {
        private int type;
        private String content;
        private int width;
        private int height;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
            stubStringActionTyped(0.11230408093376187, "", 420814947);
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
            stubFloatAction(0.26114740335535125, 0.7512097692765205, 0.35197432048823296, -4379858042535722307L);
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
            stubStringAction();
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
            stubVoidAction(0.6912481562964921);
        }

        public static String stubStringAction() {
            return "";
        }

        public static float stubFloatAction(double arg0, double arg1, double arg2, long arg3) {
            return 0.93726677F;
        }

        public static String stubStringActionTyped(double arg0, String arg1, int arg2) {
            return "";
        }

        public static void stubVoidAction(double arg0) {
        }
    }
}
