/*
 * Groups the callback contracts the ad helpers accept: listeners for interaction, banner,
 * full-screen and reward-video ads, plus a status callback. Most methods carry empty default
 * bodies, so an implementer overrides only the events it needs, and EMPTY can be handed out
 * wherever an AdListener2 is required. StatusCallback and FullScreenAdListener are the exceptions:
 * they declare abstract methods that every implementation must supply.
 */
package app.ads6;

import androidx.annotation.MainThread;

public interface AdListeners {

    /** A listener that does nothing. */
    AdListener2 EMPTY = new AdListener2() {
    };

    /**
     * The CODE_* constants cover the integers 0 through 5; with two abstract methods this
     * interface cannot be written as a lambda.
     */
    interface StatusCallback {
        int CODE_ZERO = 0;
        int CODE_ONE = 1;
        int CODE_TWO = 2;
        int CODE_THREE = 3;
        int CODE_FOUR = 4;
        int CODE_FIVE = 5;

        void onResult(String msg, String two, String three);

        void onStatusChange(int code);
    }

    /**
     * 广告事件的回调
     */
    interface AdInteractionListener {

        /**
         * 失败
         */
        @MainThread
        default void onError(int errorCode, String msg) {
        }

        /**
         * 点击广告
         */
        @MainThread
        default void onAdClicked() {
        }

        /**
         * 不喜欢广告
         */
        default void onDislike() {
        }

        /**
         * Generic payload version; the deprecated two-argument overload below is a separate
         * method, so overriding one leaves the other's empty default in place.
         */
        @MainThread
        default <T> void onAdShow(T msg) {
        }

        @Deprecated
        @MainThread
        default void onAdShow(int errorCode, String msg) {
        }
    }

    interface AdListener2 {
        default void onResponse(boolean success, String msg) {
        }

        /**
         * 跳过广告
         */
        default void onSkip() {
        }

        @Deprecated
        default void onFinish(boolean skip) {
        }

        @MainThread
        default void onError(int errorCode, String msg) {
        }

        /**
         * 点击
         */
        @MainThread
        default void onAdClicked() {
        }

        @MainThread
        default void onAdShow() {
        }
    }

    /**
     * An interaction ad's events, with whether the ad loaded.
     */
    interface InteractionAdListener extends AdListener2 {
        /**
         * Adds a load-result event on top of every AdListener2 event; the default ignores it.
         */
        default void onAdLoaded(boolean loaded) {
        }
    }

    interface BannerAdListener {

        /**
         * 失败
         */
        @MainThread
        default void onError(int error, String msg) {
        }

        /**
         * 点击广告
         */
        @MainThread
        default void onAdClicked() {
        }

        @MainThread
        default void onAdShow() {
        }

    }

    /**
     * All five methods are abstract, so each implementation must handle every event and a lambda
     * cannot be used.
     */
    interface FullScreenAdListener {

        @MainThread
        void onError(int error, String msg);

        @MainThread
        void onAdShow();

        @MainThread
        void onAdClicked();

        @MainThread
        void onAdClose();

        @MainThread
        void onAdComplete();
    }

    interface RewardVideoListener {

        default void onVideoShow(String mapId) {

        }

        default void onVideoSkip() {

        }

        default void onRewardVerify() {

        }

        default void onResponse(boolean isVerify, String reason) {

        }

        default void onAdVideoBarClick() {

        }
    }
}
