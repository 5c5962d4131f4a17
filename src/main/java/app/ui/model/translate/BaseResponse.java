/*
 * Base response type holding a RequestId that subclasses inherit.
 */
package app.ui.model.translate;

import java.io.Serializable;

public class BaseResponse implements Serializable {

    /**
     * Public field, so it can be read or written directly as well as through the accessors.
     */
    public String RequestId;


    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }
}
