package com.evrizo.lucky_group.view;

import android.app.Activity;

import app.ads.sdk.BannerAd;

import client.module.main.ad.view.CloseableAdView;

import model.Settings2;

/**
 * The closable banner ad the red-packet group page places over itself: the page banner view, loading as soon as
 * it is made and gone when closed.
 */
public class BannerAdvertView extends CloseableAdView {
    public BannerAdvertView(Activity activity, Settings2 item) {
        super(activity, FeedAdvertView.request(item));
        setListen(new BannerAd.LoadCallback() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }
}
