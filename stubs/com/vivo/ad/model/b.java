package com.vivo.ad.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the vivo ad SDK's ad model: its ad-mark settings, feedback reasons, mark icon name,
 * mark icon url and source text.
 */
public class b {
    private e mark;
    private final List<String> feedbackReasons = new ArrayList<>();
    private String iconName;
    private String iconUrl;
    private String source;
    private String requestId;

    public e c() {
        return mark;
    }

    public List<String> y() {
        return feedbackReasons;
    }

    public String f() {
        return iconName;
    }

    public String m() {
        return iconUrl;
    }

    public String X() {
        return source;
    }

    /** Sets the request id. */
    public void b(String requestId) {
        this.requestId = requestId;
    }

    /** The request id. */
    public String o() {
        return requestId;
    }
}
