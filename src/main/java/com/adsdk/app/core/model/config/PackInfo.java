package com.adsdk.app.core.model.config;

import java.io.Serializable;

/**
 * A red-packet pop that the ad SDK shows: its ad slot, the action that opening it reports and its line of text.
 */
public class PackInfo implements Serializable {
    public String adCode;
    public String action;
    public String text1;
}
