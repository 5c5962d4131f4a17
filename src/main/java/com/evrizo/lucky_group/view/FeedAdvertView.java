package com.evrizo.lucky_group.view;

import android.app.Activity;

import app.ads.sdk.AdView;
import app.bridge.ResultItem;

import client.module.main.ad.view.FullScreenAdView;

import model.Settings2;

/**
 * The feed ad the red-packet group page places over itself (its "left|top|width" in retries, timeout and
 * maxSize, its kind in path): the page ad view, loading as soon as it is made.
 */
public class FeedAdvertView extends FullScreenAdView {
    public FeedAdvertView(Activity activity, Settings2 item) {
        super(activity, request(item));
        setListen(new AdView.AdListener2() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }

    /** The page's advert request as the page ad views take it. */
    static ResultItem request(Settings2 item) {
        ResultItem request = new ResultItem();
        request.action = item.path;
        request.label = item.host;
        request.valueA = item.retries;
        request.valueB = item.timeout;
        request.valueC = item.maxSize;
        request.removeOnly = item.enabled;
        return request;
    }
}
