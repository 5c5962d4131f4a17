package com.anythink.core.api;

/**
 * Stand-in for the AnyThink download-confirm info.
 */
public class ATNetworkConfirmInfo {
}
