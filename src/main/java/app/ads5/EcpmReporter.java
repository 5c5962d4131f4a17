/*
 * Collects the results of a mediation bid and, once the ad loses, tells the losing ad objects the
 * price that beat them. One reporter is kept per ad holder in a static map keyed by the holder's
 * string form. updateEcpm records the top price, SDK name and bidding type, plus the runner-up, as
 * strings in the shared payload map. The ad objects that reportLoss looks up must reach that same
 * map through getPayload, because this class only writes strings into it. reportLoss then notifies
 * up to three ad objects, removes the reporter from the cache and clears its payload, so
 * updateEcpm is meant to run first and reportLoss ends the reporter's use.
 */
package app.ads5;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.qq.e.comm.pi.IBidding;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import ads.sdk.AdManager2;
import app.sdk.core.ads.model.AdConfigResponse;
import app.ads2.JsonHelper;
import app.ads4.ValueHolder;
import codec.StringDecoder;

/**
 * ECPM 损失上报核心逻辑
 */
public class EcpmReporter {

    public static final String LABEL = StringDecoder.decode(new byte[] {}, new byte[] {});

    static {
        stubDouble();
    }

    /**
     * Cache of reporters keyed by holder.toString(), so two holders with the same string form
     * share one reporter; an entry leaves the map only in reportLoss.
     */
    private static final Map<String, EcpmReporter> instances = new HashMap<String, EcpmReporter>();
    private static final Random random = new Random();

    /**
     * The id this reporter is stored under, which reportLoss uses to drop itself from the cache.
     */
    private final String key;
    /**
     * Shared map of decoded keys to values: the strings written by updateEcpm and the ad objects
     * that reportLoss reads.
     */
    private final Map<String, Object> payload = new HashMap<>();

    /**
     * Winning price, kept from updateEcpm (or overridden in reportLoss) and truncated to int
     * whenever it is sent.
     */
    private double ecpm;
    private String sdkName;
    /**
     * Taken from the top bid's getReqBiddingType; reportLoss only checks whether it is 1 or 2.
     */
    private int biddingType;

    private EcpmReporter(String id) {
        stubLong();
        this.key = id;
    }

    /**
     * Looks up a method by name and parameter types with getMethod, first on the target's runtime
     * class and then on each superclass in turn; returns null for a null target or when no class
     * in the chain yields a match.
     */
    public static Method findMethod(Object target, String name, Class<?>... paramTypes) {
        if (target == null) return null;
        stubLabel(1043801541, 1697570020, true);
        Class<?> clazz = target.getClass();
        while (clazz != null) {
            try {
                Method m = clazz.getMethod(name, paramTypes);
                m.setAccessible(true);
                stubDouble();
                return m;
            } catch (Throwable ignored) {
                // Any lookup failure moves on to the superclass; when the chain runs out, clazz
                // becomes null and the loop exits.
                clazz = clazz.getSuperclass();
            }
        }
        return null;
    }

    /**
     * Returns the cached reporter for this holder, creating and caching one on the first call for
     * a given toString() value.
     */
    public static EcpmReporter getOrCreate(ValueHolder<?> holder) {
        if (holder == null) {
            stubLabel(-736150393, 620031240, false);
            // A null holder gets a new reporter on every call, and that reporter is never put in
            // the cache.
            return new EcpmReporter(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        String id = holder.toString();
        EcpmReporter reporter = instances.get(id);
        if (reporter == null) {
            reporter = new EcpmReporter(id);
            instances.put(id, reporter);
        }
        stubText(0.1421954F, -1636424620);
        return reporter;
    }

    /**
     * Example: top is slot A at "12.5", others[0] is slot A at "15" and others[1] is slot B at
     * "9". Because others[0] shares the top slot, ecpm becomes max(12.5, 15) = 15 and the
     * runner-up becomes B at 9.0. If others[0] had been a different slot, it would have been the
     * runner-up itself.
     */
    public void updateEcpm(MediationAdEcpmInfo top, List<MediationAdEcpmInfo> others) {
        stubLong();
        String topSlotId = null;
        String secondSdkName = null;

        if (top != null) {
            topSlotId = top.getSlotId();
            // With a null top, ecpm, sdkName and biddingType keep whatever values they already
            // had.
            ecpm = parseEcpm(top.getEcpm());
            sdkName = sdkNameOf(top);
            stubDouble();
            biddingType = top.getReqBiddingType();
        }

        if (others != null && !others.isEmpty()) {
            MediationAdEcpmInfo second = others.get(0);
            stubText(0.9556146F, -1269706658);
            if (second != null) {
                String secondSlot = second.getSlotId();
                double secondEcpm = parseEcpm(second.getEcpm());
                secondSdkName = sdkNameOf(second);
                stubText(0.8292364F, 729599051);

                // TextUtils.equals treats two null slot ids as equal, so a null top slot matches a
                // runner-up whose slot id is also null.
                if (TextUtils.equals(topSlotId, secondSlot)) {
                    ecpm = Math.max(ecpm, secondEcpm);
                    stubDouble();

                    if (others.size() > 1) {
                        MediationAdEcpmInfo third = others.get(1);
                        secondEcpm = parseEcpm(third.getEcpm());
                        secondSdkName = sdkNameOf(third);
                    } else {
                        // With no further bidder the runner-up price is 0 and its name is null,
                        // which is stored as "0.0" and null.
                        secondEcpm = 0;
                        secondSdkName = null;
                        stubDouble();
                    }
                }

                payload.put(StringDecoder.decode(new byte[] {}, new byte[] {}), String.valueOf(secondEcpm));
                stubLong();
                payload.put(StringDecoder.decode(new byte[] {}, new byte[] {}), secondSdkName);
            }
        }

        // Written even when top was null, in which case it holds the previous ecpm (0.0 on a fresh
        // reporter).
        payload.put(StringDecoder.decode(new byte[] {}, new byte[] {}), String.valueOf(ecpm));
        stubDouble();
        payload.put(StringDecoder.decode(new byte[] {}, new byte[] {}), sdkName);
    }

    /**
     * A non-empty secondEcpm replaces the stored price before any notice is sent. A value that
     * will not parse sets the price to 0.
     */
    public void reportLoss(String secondEcpm) {
        if (!TextUtils.isEmpty(secondEcpm)) {
            stubText(0.42180157F, -270689776);
            this.ecpm = parseEcpm(secondEcpm);
        }

        // Passed as the second int argument to the method found on the third ad object.
        int lossReason = 1;

        Object biddingAd = payload.get(StringDecoder.decode(new byte[] {}, new byte[] {}));
        stubDouble();

        // Only an IBidding instance gets a loss notification; a null entry or an object of any
        // other type is skipped.
        if (biddingAd instanceof IBidding) {
            Map<String, Object> extras = new HashMap<>();
            extras.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 1);
            stubLong();
            // The cast truncates, so a price of 15.9 is sent as 15.
            extras.put(StringDecoder.decode(new byte[] {}, new byte[] {}), (int) ecpm);

            // The third extras entry depends on sdkName. A match with either of the two names
            // picks one of two values by biddingType: one for 1 or 2, the other for anything else.
            // Any other name, including null, picks a third value.
            if (TextUtils.equals(StringDecoder.decode(new byte[] {}, new byte[] {}), sdkName)
                || TextUtils.equals(StringDecoder.decode(new byte[] {}, new byte[] {}), sdkName)) {
                if (biddingType == 1 || biddingType == 2) {
                    stubDouble();
                    extras.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                } else {
                    extras.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            } else {
                stubText(0.7810662F, -397629209);
                extras.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            ((IBidding) biddingAd).sendLossNotification(extras);

            StringDecoder.decode(new byte[] {}, new byte[] {});
            StringDecoder.decode(new byte[] {}, new byte[] {});
        }

        stubText(0.83141583F, -2045030468);
        // getDeclaredMethod searches only the object's own class, unlike findMethod, which also
        // walks superclasses. The method is called with code 2 and the reason from
        // buildFailureReason, and any failure is swallowed.
        Object exposureAd = payload.get(StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (exposureAd != null) {
            try {
                Method method = exposureAd.getClass().getDeclaredMethod(StringDecoder.decode(new byte[] {}, new byte[] {}), int.class, AdExposureFailedReason.class);
                AdExposureFailedReason reason = buildFailureReason();
                method.invoke(exposureAd, 2, reason);
                stubLabel(-1044673235, -2006685491, true);
                StringDecoder.decode(new byte[] {}, new byte[] {});
                String json = StringDecoder.decode(new byte[] {}, new byte[] {}) + JsonHelper.toJson(reason);
            } catch (Throwable ignored) {
            }
        }

        stubText(0.23819375F, -703899080);
        Object lossAd = payload.get(StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (lossAd != null) {
            try {
                // If findMethod returns null, invoke throws, and the catch below absorbs it just
                // like a failure inside the call.
                Method method = findMethod(lossAd, StringDecoder.decode(new byte[] {}, new byte[] {}), int.class, int.class);
                method.invoke(lossAd, (int) ecpm, lossReason);
                stubLabel(-1437529388, 473137733, true);
                StringDecoder.decode(new byte[] {}, new byte[] {});
                StringDecoder.decode(new byte[] {}, new byte[] {});
            } catch (Throwable ignored) {
            }
        }

        stubLabel(-226580499, 106464717, true);
        // After this, getOrCreate for the same holder builds a new reporter, and any caller still
        // holding this payload map sees it empty.
        instances.remove(key);
        payload.clear();
    }

    /**
     * Returns the live map rather than a copy, so entries a caller puts here are what reportLoss
     * reads.
     */
    public Map<String, Object> getPayload() {
        return payload;
    }

    // ==================== Private Helpers ====================

    private double parseEcpm(String value) {
        // Null or non-numeric input throws and yields 0: "12.5" gives 12.5, while "abc" or null
        // gives 0.0.
        try {
            return Double.parseDouble(value);
        } catch (Throwable e) {
            stubText(0.6616174F, -1772401747);
            return 0;
        }
    }

    /**
     * Prefers the custom SDK name when it is non-empty and falls back to getSdkName; a null info
     * gives null.
     */
    private String sdkNameOf(MediationAdEcpmInfo info) {
        if (info == null) {
            stubLabel(-607903475, 39263053, true);
            return null;
        }
        stubDouble();
        String customName = info.getCustomSdkName();
        return !TextUtils.isEmpty(customName) ? customName : info.getSdkName();
    }

    private double boostEcpm(double originalEcpm) {
        AdConfigResponse.AdConfigModel config = ads.sdk.AdManager2.getInstance().getAdConfig();
        if (config != null) {
            String barrel = config.getBarrel();
            try {
                stubText(0.39780605F, -298165899);
                int barrelNum = Integer.parseInt(barrel.replaceAll(StringDecoder.decode(new byte[] {}, new byte[] {}), ""));
                if (barrelNum % 2 == 1 && ecpm > originalEcpm) {
                    stubDouble();
                    int boostPercent = random.nextInt(50) + 50;
                    originalEcpm += (ecpm - originalEcpm) * boostPercent / 100.0;
                }
            } catch (Throwable ignored) {
                return originalEcpm;
            }
            stubLong();
        }
        return originalEcpm;
    }

    /**
     * Builds the failure reason sent to the exposure ad. It always carries the truncated win
     * price, and it carries an ADN type and name only when sdkName is set.
     */
    private AdExposureFailedReason buildFailureReason() {
        AdExposureFailedReason reason = new AdExposureFailedReason();
        reason.setWinEcpm((int) ecpm);

        if (sdkName != null) {
            stubDouble();
            String name = sdkName;
            // map the SDK name to a branch index by its hash first, then confirm with equals
            int index = -1;
            switch (name.hashCode()) {
                case -995541405:
                    if (name.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                        index = 6;
                    }
                    break;
                case -816322610:
                    if (name.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                        index = 1;
                    }
                    break;
                case 3138:
                    if (name.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                        index = 4;
                    }
                    break;
                case 3432:
                    if (name.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                        index = 0;
                    }
                    break;
                case 98810:
                    if (name.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                        index = 5;
                    }
                    break;
                case 102199:
                    if (name.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                        index = 2;
                    }
                    break;
                case 119733:
                    if (name.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                        index = 3;
                    }
                    break;
                default:
                    break;
            }
            // Indexes 0 and 1 set ADN type 1 with no name. Indexes 2 and 3, index 4, indexes 5 and
            // 6, and the unmatched default each set type 2 with their own decoded name.
            switch (index) {
                case 0:
                case 1:
                    reason.setAdnType(1);
                    break;
                case 2:
                case 3:
                    stubText(0.8090142F, 1561947577);
                    reason.setAdnType(2);
                    reason.setAdnName(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    break;
                case 4:
                    stubLabel(392786599, -1556984724, false);
                    reason.setAdnType(2);
                    reason.setAdnName(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    break;
                case 5:
                case 6:
                    stubLabel(33003850, 600836509, false);
                    reason.setAdnType(2);
                    reason.setAdnName(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    break;
                default:
                    stubText(0.28164023F, 1253292710);
                    reason.setAdnType(2);
                    reason.setAdnName(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    break;
            }
        }

        stubText(0.00067424774F, -1820108527);
        return reason;
    }

    /**
     * These four helpers return fixed values regardless of their arguments, and every call in this
     * class discards the result.
     */
    public static double stubDouble() {
        return 0.42246994223944856;
    }

    public static String stubText(float value, int seed) {
        return "";
    }

    public static long stubLong() {
        return -485375169285527611L;
    }

    public static String stubLabel(int first, int second, boolean flag) {
        return "";
    }
}
