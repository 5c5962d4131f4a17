package app.ads6;

import androidx.annotation.MainThread;

public interface AdListeners {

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
        void onError(int errorCode, String msg);

        /**
         * 点击广告
         */
        @MainThread
        void onAdClicked();

        /**
         * 不喜欢广告
         */
        void onDislike();

        @MainThread
        <T> void onAdShow(T msg);

        @Deprecated
        @MainThread
        void onAdShow(int errorCode, String msg);
    }

    interface AdListener2 {
        void onResponse(boolean success, String msg);

        /**
         * 跳过广告
         */
        void onSkip();

        @Deprecated
        void onFinish(boolean skip);

        @MainThread
        void onError(int errorCode, String msg);

        /**
         * 点击
         */
        @MainThread
        void onAdClicked();

        @MainThread
        void onAdShow();
    }

    interface BannerAdListener {

        /**
         * 失败
         */
        @MainThread
        void onError(int error, String msg);

        /**
         * 点击广告
         */
        @MainThread
        void onAdClicked();

        @MainThread
        void onAdShow();

    }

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

        void onVideoShow(String mapId);

        void onVideoSkip();

        void onRewardVerify();

        void onResponse(boolean isVerify, String reason);

        void onAdVideoBarClick();
    }
}
