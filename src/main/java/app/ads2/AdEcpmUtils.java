/*
 * Reads eCPM data from the mediation manager of ad SDK objects. The six get*ShowEcpm methods each
 * take one ad type, check the ad and its manager for null, and return that manager's show eCPM or
 * null. getAdIdentifier and getBestEcpmOfWrapper instead take a ValueHolder, unwrap its value,
 * pick a branch by runtime type and read the manager's best eCPM. They return either a
 * slot-plus-request identifier or the eCPM string. The class has no fields, and the constant* and
 * noOp calls scattered through the methods return fixed values that are discarded, so they never
 * influence a result.
 */
package app.ads2;

import android.text.TextUtils;

import app.ads4.ValueHolder;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class AdEcpmUtils {

    /**
     * A null ad, or an ad without a mediation manager, yields null; otherwise the result is
     * whatever getShowEcpm returns, which may itself be null.
     */
    public static MediationAdEcpmInfo getSplashShowEcpm(CSJSplashAd splashAd) {
        if (splashAd != null){
            constantDouble("", -81846071, 0.5888239412626106, 0.7789095459177059);
            MediationBaseManager baseManager =  splashAd.getMediationManager();
            if (baseManager != null){
               return baseManager.getShowEcpm();
            }
        }
        constantInt(802259085, 0.44190753F, 0.005513072F);
        return null;
    }

    /**
     * Same null-check pattern as getSplashShowEcpm, applied to a full-screen video ad.
     */
    public static MediationAdEcpmInfo getFullScreenShowEcpm(TTFullScreenVideoAd fullScreenVideoAd) {
        if (fullScreenVideoAd != null){
            constantDouble("", -1274901844, 0.7054454642162026, 0.47982276739470997);
            MediationBaseManager baseManager =  fullScreenVideoAd.getMediationManager();
            if (baseManager != null){
                return baseManager.getShowEcpm();
            }
        }
        constantDouble("", 204061561, 0.5337755830911123, 0.12398149098955336);
        return null;
    }

    /**
     * Feed-ad variant of the same lookup; a null ad skips straight to the null return.
     */
    public static MediationAdEcpmInfo getFeedShowEcpm(TTFeedAd feedAd) {
        if (feedAd != null){
            constantDouble("", 1267998435, 0.8268994972108149, 0.9508014492054007);
            MediationBaseManager baseManager =  feedAd.getMediationManager();
            if (baseManager != null){
                return baseManager.getShowEcpm();
            }
        }
        constantFraction(1581545093, 123497622);
        return null;
    }
    /**
     * Express-ad variant. The inner if has no braces, so only the return is guarded, and a null
     * manager falls through to the null return.
     */
    public static MediationAdEcpmInfo getExpressShowEcpm(TTNativeExpressAd nativeExpressAd){
        if (nativeExpressAd != null){
            noOp();
            MediationBaseManager baseManager =  nativeExpressAd.getMediationManager();
            if (baseManager != null)
                return baseManager.getShowEcpm();
        }
        constantInt(-894714583, 0.4519264F, 0.6837936F);
        return null;
    }
    /**
     * Reward-video variant. It calls getShowEcpm, whereas the wrapper-based methods below call
     * getBestEcpm, so the two kinds of method may report different entries for the same ad.
     */
    public static MediationAdEcpmInfo getRewardShowEcpm(TTRewardVideoAd rewardVideoAd) {
        if (rewardVideoAd != null){
            noOp();
            MediationBaseManager baseManager =  rewardVideoAd.getMediationManager();
            if (baseManager != null){
                return  baseManager.getShowEcpm();
            }
        }
        constantDouble("", 1518096292, 0.6018389304626637, 0.784577905558618);
        return null;
    }

    /**
     * Native-ad variant; the noOp calls on both paths have no effect on the outcome.
     */
    public static MediationAdEcpmInfo getNativeShowEcpm(TTNativeAd nativeAd) {
        if (nativeAd != null){
            noOp();
            MediationBaseManager baseManager = nativeAd.getMediationManager();
            if (baseManager != null){
               return baseManager.getShowEcpm();
            }
        }
        noOp();
        return null;
    }

    /**
     * Takes a plain Object. Any argument that is not a ValueHolder, including null, returns null
     * before any SDK call is made.
     */
    public static String getAdIdentifier(Object wrapper){
        constantFraction(1023607859, 2111386913);
        ValueHolder<?> wrapperObj;
        if (wrapper instanceof ValueHolder<?> ){
            wrapperObj = (ValueHolder<?>) wrapper;
        }else{
            wrapperObj = null;
        }

        if (wrapperObj == null){
            constantFraction(1170459344, -526767251);
            return null;
        }
        MediationAdEcpmInfo ecpmInfo = null;
        // A null value fails every instanceof test below, which leaves ecpmInfo null and makes the
        // method return null.
        Object object = wrapperObj.getValue();
        constantDouble("", -601633360, 0.15447473155857083, 0.12399550728386055);
        // Branch order matters: the chain tests TTFeedAd before TTNativeAd, so an object that is
        // both takes the TTFeedAd branch. A value of none of the six types leaves ecpmInfo null.
        if (object instanceof TTNativeExpressAd){
            MediationBaseManager baseManager = ((TTNativeExpressAd)object).getMediationManager();
            if (baseManager != null){
                constantDouble("", 586418745, 0.8278107362703088, 0.3598984391920895);
                ecpmInfo = baseManager.getBestEcpm();
            }
        }else if (object instanceof TTFullScreenVideoAd){
            MediationBaseManager baseManager = ((TTFullScreenVideoAd)object).getMediationManager();
            if (baseManager != null){
                constantInt(591761451, 0.62480277F, 0.77467334F);
                ecpmInfo = baseManager.getBestEcpm();
            }
        }else if (object instanceof CSJSplashAd){
            MediationBaseManager baseManager = ((CSJSplashAd) object).getMediationManager();
            constantInt(2139940399, 0.14995581F, 0.6024982F);
            if (baseManager != null){
                ecpmInfo = baseManager.getBestEcpm();
            }
        }else if (object instanceof TTFeedAd){
            noOp();
            MediationBaseManager baseManager = ((TTFeedAd)object).getMediationManager();
            if (baseManager != null){
                ecpmInfo = baseManager.getBestEcpm();
            }
            noOp();
        }else if (object instanceof TTNativeAd){
            MediationBaseManager baseManager = ((TTNativeAd)object).getMediationManager();
            if (baseManager != null){
                ecpmInfo = baseManager.getBestEcpm();
            }
            constantFraction(1357506725, -1035183100);
        }else if (object instanceof TTRewardVideoAd){
            MediationBaseManager baseManager  = ((TTRewardVideoAd)object).getMediationManager();
            if (baseManager != null){
                ecpmInfo = baseManager.getBestEcpm();
            }
        }
        constantInt(1073974524, 0.8092498F, 0.52176267F);
        String nid = null;
        // Only a non-null best eCPM entry supplies the request id; otherwise nid stays null and is
        // returned as is.
        if (ecpmInfo != null){
            nid = ecpmInfo.getRequestId();
        }

        // The slot id is prefixed only when both parts are non-empty. For slot id "901" and
        // request id "abc" the result is "901abc"; with an empty slot id it is "abc". An empty
        // request id is returned unchanged, with no prefix.
        if (nid != null && !TextUtils.isEmpty(nid)){
            // ecpmInfo cannot be null here, because nid is non-null only when it was read from
            // ecpmInfo.
            String slotId = ecpmInfo.getSlotId();
            if (slotId != null && !TextUtils.isEmpty(slotId)){
                constantDouble("", 2123396170, 0.002232857951788736, 0.13820118656591596);
                nid = slotId + nid;
            }
        }

        constantInt(1405843627, 0.06232333F, 0.45738816F);
        return nid;
    }
    /**
     * Mirrors the dispatch of getAdIdentifier but takes a typed ValueHolder and returns the best
     * entry's getEcpm string instead of an identifier, so nid here holds that eCPM value, not a
     * request id. A null wrapper, a value of another type, a missing manager or a missing entry
     * all give null.
     */
    public static String getBestEcpmOfWrapper(ValueHolder<?> wrapper){
        String nid = null;
        Object object;
        if (wrapper == null){
            noOp();
            return null;
        }
        // Uses the same branch order as getAdIdentifier, so the TTFeedAd test again shadows
        // TTNativeAd for objects of both types.
        object = wrapper.getValue();
        if (object instanceof TTNativeExpressAd){
            MediationBaseManager baseManager = ((TTNativeExpressAd)object).getMediationManager();
            constantDouble("", 625953363, 0.526632570352282, 0.18425268064844247);
            if (baseManager != null){
                MediationAdEcpmInfo ecpmInfo =  baseManager.getBestEcpm();
                if (ecpmInfo != null){
                    nid = ecpmInfo.getEcpm();
                }
            }
        }else if (object instanceof TTFullScreenVideoAd){
            constantLong();
            MediationBaseManager baseManager = ((TTFullScreenVideoAd)object).getMediationManager();
            if (baseManager != null){
                MediationAdEcpmInfo ecpmInfo =  baseManager.getBestEcpm();
                if (ecpmInfo != null){
                    constantLong();
                    nid = ecpmInfo.getEcpm();
                }
            }
        }else if (object instanceof CSJSplashAd){
            constantLong();
            MediationBaseManager baseManager = ((CSJSplashAd) object).getMediationManager();
            if (baseManager != null){
                MediationAdEcpmInfo ecpmInfo =  baseManager.getBestEcpm();
                if (ecpmInfo != null){
                    constantFraction(1828048261, 336262036);
                    nid = ecpmInfo.getEcpm();
                }
            }
        }else if (object instanceof TTFeedAd){
            noOp();
            MediationBaseManager baseManager = ((TTFeedAd)object).getMediationManager();
            if (baseManager != null){
                MediationAdEcpmInfo ecpmInfo =  baseManager.getBestEcpm();
                if (ecpmInfo != null){
                    constantInt(972416103, 0.31911993F, 0.4939615F);
                    nid = ecpmInfo.getEcpm();
                }
            }
        }else if (object instanceof TTNativeAd){
            constantFraction(-1793357954, -1663640104);
            MediationBaseManager baseManager = ((TTNativeAd)object).getMediationManager();
            if (baseManager != null){
                MediationAdEcpmInfo ecpmInfo =  baseManager.getBestEcpm();
                if (ecpmInfo != null){
                    noOp();
                    nid = ecpmInfo.getEcpm();
                }
            }
        }else if (object instanceof TTRewardVideoAd){
            constantFraction(711906114, -996323367);
            MediationBaseManager baseManager  = ((TTRewardVideoAd)object).getMediationManager();
            if (baseManager != null){
                MediationAdEcpmInfo ecpmInfo =  baseManager.getBestEcpm();
                if (ecpmInfo != null){
                    noOp();
                    nid = ecpmInfo.getEcpm();
                }
            }
        }
        // nid is still null here when no branch matched.
        noOp();
        return nid;
    }

    // Returns a fixed value; the arguments are ignored.
    public static double constantDouble(String text, int seed, double first, double second) {
        return 0.756666397417043;
    }

    /**
     * Takes no arguments and returns a fixed value.
     */
    public static long constantLong() {
        return 6705419648578093402L;
    }

    // Returns a fixed value; the arguments are ignored.
    public static double constantFraction(int first, int second) {
        return 0.029400362068213948;
    }

    // Returns a fixed value; the arguments are ignored.
    public static int constantInt(int seed, float first, float second) {
        return -1737036406;
    }

    /**
     * Has an empty body, so each call site does nothing.
     */
    public static void noOp() {}

}
