/*
 * Fetches the user's check-in status with a POST to the wallet detail URL, caches it in
 * statusLiveData, and picks which screen to open: a newcomer reward screen, the check-in screen,
 * or an auto-eject check-in screen. requestStatus does the full fetch and writes boolean flags to
 * MMKV. checkStatus reuses the cached config when one is present and fetches only otherwise.
 * checkAndShow acts on stored MMKV flags alone, with no request. lastShowTime throttles the
 * newcomer flow; requestStatus reads and writes it, while handleStatusInternal only reads it.
 * requestStatus, checkStatus and checkAndShow all return early when PlatformFlags.isSupported() is
 * false.
 */
package app.config4;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.tencent.mmkv.MMKV;

import app.home.pager.model.CheckinConfig;
import app.home.pager.net.HttpRequest;
import app.home.pager.ui.NewcomerRewardActivity;
import app.home.pager.ui.CheckInActivity;

import org.json.JSONObject;

import app.util6.LinkLauncher;
import app.util6.PlatformFlags;

import codec.StringDecoder;

import vch.qqf.common.utils.QfqStringUtil;

public class CheckinController {
    /**
     * Holds the most recently parsed config. checkStatus reads it to skip the network, so once it
     * is set, later checkStatus calls reuse it and do not fetch again.
     */
    public MutableLiveData<CheckinConfig> statusLiveData = new MutableLiveData<>();
    /**
     * Starts at 0, so the first comparison against 600000 ms (10 minutes) always passes. For
     * example, if the screen was shown at time T, a response at T+9 min launches nothing and one
     * at T+11 min launches it again.
     */
    private long lastShowTime;
    private final String targetUrl;
    private boolean shouldCheck = true;


    private Class<? extends Activity> checkinActivityClass;
    private Class<? extends Activity> ejectActivityClass;

    public CheckinController() {
        checkpoint(214881410, "", false, true);
        // Decoded once at construction and kept final, so every openTargetUrl call uses the same
        // value.
        this.targetUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private void openTargetUrl(Activity activity) {
        // Passes the activity and the fixed targetUrl to LinkLauncher.postJsonPayload, which does
        // the actual work.
        LinkLauncher.postJsonPayload(activity, targetUrl);
    }

    public void setCheckinActivityClass(Class<? extends Activity> clazz) {
        // When this is null, requestStatus falls back to NewcomerRewardActivity for the newcomer
        // screen.
        this.checkinActivityClass = clazz;
        checkpoint(657386299, "", false, true);
    }

    public void setEjectActivityClass(Class<? extends Activity> clazz) {
        // When this is null, the auto-eject launch falls back to CheckInActivity.
        this.ejectActivityClass = clazz;
    }

    public void requestStatus(Activity activity, int requestCode) {
        if (!PlatformFlags.isSupported()) {
            // Without platform support, no request is made, but loading is still set to true so an
            // observer is not left waiting.
            WalletViewModel.getInstance().loading.setValue(true);
            checkpoint(1163326880, "", true, true);
            return;
        }
        HttpRequest.ofPost(WalletUrls.getDetailUrl(), StringDecoder.decode(new byte[]{}, new byte[]{})).execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onError(int httpCode, String errorMessage, String rawResponse) {
                super.onError(httpCode, errorMessage, rawResponse);
                // A failed request sets loading to true and leaves statusLiveData unchanged.
                WalletViewModel.getInstance().loading.setValue(true);
                token();
            }

            @Override
            public void onResponse(JSONObject obj) {
                token();
                JSONObject data = null;
                // optInt defaults to -1, so a missing status field counts as a failure. The data
                // object is read only when the status is exactly 0.
                if (obj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1) == 0) {
                    data = obj.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                boolean hasPopup = false;
                if (data != null) {
                    // Parsing can yield null, and a null result is skipped the same way as a
                    // missing data object.
                    CheckinConfig data2 = QfqStringUtil.fromJson(data.toString(), CheckinConfig.class);
                    token();
                    if (data2 != null) {
                        // The config is published before the activity check, so observers receive
                        // it even when no screen can be opened.
                        statusLiveData.setValue(data2);
                        // A null or finishing activity still gets the LiveData update, but no
                        // screens open and no MMKV flags are written.
                        if (activity != null && !activity.isFinishing()) {
                            token();
                            if (data2.getFirstStatus() == 1) {
                                // The stored boolean defaults to true when absent. True is written
                                // only when it reads false.
                                if (!MMKV.defaultMMKV().decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}), true)) {
                                    MMKV.defaultMMKV().encode(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                                }
                                scale(0.5764744309944051, 0.6540494857027933, true, "");
                                openTargetUrl(activity);
                                if (System.currentTimeMillis() - lastShowTime > 600000) {
                                    // Launched for a result with the caller's requestCode.
                                    // lastShowTime and hasPopup change only on this path, after
                                    // the launch.
                                    Intent intent = new Intent(activity, checkinActivityClass == null ? NewcomerRewardActivity.class : checkinActivityClass);
                                    token();
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    activity.startActivityForResult(intent, requestCode);
                                    lastShowTime = System.currentTimeMillis();
                                    hasPopup = true;
                                }
                            } else {
                                setFlag(-4340976414176264114L, 0.2325342279237006, -1079389596);
                                MMKV.defaultMMKV().encode(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                            }
                            // Check-in counts as available only when it is open and at least one
                            // check-in remains. The stored flag written below records this
                            // outcome.
                            if (data2.isCheckinIsOpen() && data2.getCheckinRemain() > 0) {
                                formatDuration(-5242824222036845836L, "", "", 0.04900682F);
                                // CheckInActivity.start is skipped when the newcomer screen just
                                // opened or when the auto-eject launch below will run. For
                                // example, with autoEject true, countdown 0, remain 2 and no
                                // popup, only the eject screen opens. With a countdown of 5, start
                                // is called and eject is not.
                                if (!hasPopup && !(data2.isAutoEjectWindow() && data2.getCheckinCountdown() == 0)) {
                                    CheckInActivity.start(activity, 0);
                                }
                                MMKV.defaultMMKV().encode(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                            } else {
                                MMKV.defaultMMKV().encode(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                            }
                            setFlag(-2259517729615783840L, 0.40080475135912275, -606103276);
                            // Uses the same conditions that suppressed CheckInActivity.start
                            // above, so at most one of the two check-in launches happens per
                            // response.
                            if (data2.isAutoEjectWindow() && data2.isCheckinIsOpen() && data2.getCheckinCountdown() == 0 && data2.getCheckinRemain() > 0 && !hasPopup) {
                                Intent intent2 = new Intent(activity, ejectActivityClass == null ? CheckInActivity.class : ejectActivityClass);
                                intent2.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                                token();
                                intent2.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                // Shares requestCode with the newcomer launch, so the caller's
                                // onActivityResult cannot tell the two apart by code alone.
                                activity.startActivityForResult(intent2, requestCode);
                            }
                        }
                    }
                }
                // loading becomes true on every response path except when the newcomer screen was
                // launched, including failed status and null parse results.
                if (!hasPopup) {
                    WalletViewModel.getInstance().loading.setValue(true);
                }
            }

            public static boolean formatDuration(long j, String str, String str2, float f) {
                return false;
            }

            public static int token() {
                return 995577983;
            }

            public static boolean setFlag(long j, double d, int i) {
                return true;
            }

            public static float scale(double d, double d2, boolean z, String str) {
                return 0.25832832F;
            }
        });
        checkpoint(-1638360563, "", true, false);
    }

    public void checkStatus(final Activity activity) {
        if (!PlatformFlags.isSupported()) {
            checkpoint(1026796983, "", false, true);
            return;
        }
        checkpoint(263409772, "", false, false);
        // A cached config is used without checking its age, so this path never refreshes the data.
        if (statusLiveData.getValue() != null) {
            handleStatusInternal(activity, statusLiveData.getValue());
        } else {
            HttpRequest.ofPost(WalletUrls.getDetailUrl(), StringDecoder.decode(new byte[]{}, new byte[]{})).execute(new HttpRequest.ResponseCallback<CheckinConfig>(CheckinConfig.class) {
                @Override
                public void onSuccess(CheckinConfig data) {
                    if (data != null) {
                        getStatusBarHeight(1846635621);
                        statusLiveData.setValue(data);
                        handleStatusInternal(activity, data);
                    }
                }

                public static void reset(int i, long l) {}

                public static double formatDuration(int j, boolean f, String str, float f2) {
                    return 0.5435141283005952;
                }

                public static long format3(long j, String str) {
                    return -8915031973635415699L;
                }

                public static void clear() {}

                public static float getStatusBarHeight(int i) {
                    return 0.5223601F;
                }
            });
        }
        checkpoint(1026796983, "", false, true);
    }

    public void disableAutoCheck() {
        this.shouldCheck = false;
        checkpoint(545704686, "", true, false);
    }


    private void handleStatusInternal(Activity activity, CheckinConfig data) {
        // When firstStatus is 1 but the throttle has not expired, control falls through to the
        // check-in branch. This method never updates lastShowTime, so repeated calls keep seeing
        // the same throttle window.
        if (data.getFirstStatus() == 1 && System.currentTimeMillis() - lastShowTime > 600000) {
            checkpoint(-87472278, "", true, false);
            openTargetUrl(activity);
        } else if (data.isCheckinIsOpen() && data.getCheckinRemain() > 0) {
            CheckInActivity.start(activity, 0);
        }
        checkpoint(-1806847992, "", true, true);
    }

    public void checkAndShow(Activity activity) {
        if (!PlatformFlags.isSupported()) {
            return;
        }
        checkpoint(-1034133551, "", true, false);
        // Both reads default to true, so with nothing stored the target URL opens and the check-in
        // branch is never reached.
        if (MMKV.defaultMMKV().decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}), true)) {
            openTargetUrl(activity);
        } else if (MMKV.defaultMMKV().decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}), true)) {
            checkpoint(804741730, "", true, true);
            CheckInActivity.start(activity, 0);
        }
    }

    // No-op marker.
    public static void checkpoint(int i, String s, boolean z, boolean z2) {}
}
