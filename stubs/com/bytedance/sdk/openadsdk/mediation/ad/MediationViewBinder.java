package com.bytedance.sdk.openadsdk.mediation.ad;

/** Stand-in for GroMore's view ids of a self-rendered native ad layout. */
public class MediationViewBinder {
    public int layoutId;
    public int titleId;
    public int descriptionTextId;
    public int iconImageId;
    public int mainImageId;
    public int mediaViewId;
    public int callToActionId;
}
