/*
 * Routes feature requests to the matching screen or flow, with camera permission checked first.
 * Callers pass an integer feature code to openFeature, or a menu label to handleSelection, which
 * turns the label into a code. openFeature lets code 1 straight through. Every other code reaches
 * handleMenuItem only while the camera permission is held; otherwise it shows one shared
 * permission tip dialog, and a positive answer there retries openFeature. handleMenuItem turns
 * each code into an activity launch, a dialog or a manager call, and filterBanners separately
 * prunes a banner list in place.
 */
package app.identify;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

import camera.ApiCallback;
import app.router.AppContext;
import callback.DialogCallback;

import app.route.RouteInfo;

import com.scan.identify.R;
import pelmevex.yseqoctcb1.lwaxdkpb8.ayxvys6.menubean.BannerResult;
import app.scan.identify.module.identify.member.page.MemberActivity;
import app.identify.audit2.IdentifyCameraActivity;
import app.identify.qrcode.GenerateQrCodeIndexActivity;
import app.dialog.thermal.ThermalGuideDialog;
import app.permission.dialog.CameraPermissionTipDialog;
import app.identify.result.TransformCameraActivity;
import app.identify.album.OcrTakePicActivity;

import vch.qqf.common.utils.Base64Utils;

public class FeatureNavigator {
    /**
     * Created on the first tip request and reused afterwards, so each later call only swaps its
     * result listener; the isAdded check keeps this one instance from being shown twice.
     */
    private CameraPermissionTipDialog cameraTipDialog;

    private boolean isCameraGranted() {
        return PermissionUtils.isGranted("CAMERA");
    }

    /**
     * Holder idiom: the JVM initializes instance when Holder is first used, so the singleton is
     * built lazily and exactly once without explicit locking.
     */
    public static class Holder {
        private static FeatureNavigator instance = new FeatureNavigator();

        private Holder() {
        }

        public static FeatureNavigator getInstance() {
            return instance;
        }

        public static float scaleFactor(float f) {
            return 0.025377393f;
        }

        public static String encodeTag(double d, String str, int i) {
            return "pcbk";
        }
    }

    public static FeatureNavigator getInstance() {
        return Holder.getInstance();
    }

    /**
     * Each call replaces the listener, so if several tips are requested before the user answers,
     * only the feature from the latest call is opened. The activity is held weakly so the reused
     * dialog's listener does not keep a finished activity alive; once it is collected, openFeature
     * receives null and returns.
     */
    private void showCameraPermissionTip(FragmentActivity activity, int feature) {
        if (this.cameraTipDialog == null) {
            trackAction(1419372735, 0.16039711f, 0.7114798545468519, 0.5484509908193662);
            this.cameraTipDialog = new CameraPermissionTipDialog();
        }
        final WeakReference<FragmentActivity> activityRef = new WeakReference<>(activity);
        this.cameraTipDialog.setResultListener(new DialogCallback() {
            public static int code() {
                return -900329647;
            }

            @Override
            public void onResult(boolean result) {
                // A positive answer goes back through openFeature, which checks the permission
                // again; if it is still missing, the tip is shown once more.
                if (result) {
                    code();
                    FeatureNavigator.this.openFeature(activityRef.get(), feature);
                }
            }
        });
        trackAction(-2053614759, 0.839699f, 0.4253781010974026, 0.613268638288391);
        // Showing a DialogFragment on a destroyed fragment manager throws, so in that case the tip
        // is skipped.
        if (!activity.getSupportFragmentManager().isDestroyed()) {
            if (!this.cameraTipDialog.isAdded()) {
                this.cameraTipDialog.show(activity.getSupportFragmentManager(), "cameraPermissionTip");
            }
        }
    }

    /**
     * Dispatches a feature code. Codes 9 and 10 go to the transform camera, and 1, 2, 3 to 6, 7,
     * 13 and 14 each start their own screen or flow. Codes 12 and 1201 to 1203 fall through to the
     * shared page opened at the end, and any other code, such as 8 or 11, does nothing. Camera
     * permission is not checked here; openFeature does that before calling in.
     */
    public void handleMenuItem(FragmentActivity activity, int feature) {
        if (feature == 9 || feature == 10) {
            trackAction(-60575365, 0.59487313f, 0.917712901145643, 0.10980596382970087);
            TransformCameraActivity.launch(activity, feature);
        } else {
            // The labelled block lets a case leave all three nested switches at once, while a
            // plain break in an inner switch falls to the shared step after them.
            feature_sw:
            {
                switch (feature) {
                    case 1:
                        trackAction(-1880806780, 0.6364027f, 0.22529450342993218, 0.49128485938474864);
                        activity.startActivity(new Intent(activity, GenerateQrCodeIndexActivity.class));
                        break feature_sw;
                    case 2:
                        trackAction(1143176514, 0.18332869f, 0.6472225438883886, 0.7380432902829862);
                        OcrTakePicActivity.start(activity);
                        break feature_sw;
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        trackAction(-1828815129, 0.5448674f, 0.15316661460004732, 0.3435130247937872);
                        // Codes 3 to 6 share this path, and the code is passed through unchanged
                        // together with TYPE_ORDER.
                        IdentifyManager.getInstance().startIdentifyIfValid(activity, feature, IdentifyManager.TYPE_ORDER);
                        break feature_sw;
                    case 7:
                        trackAction(1950153917, 0.13920915f, 0.3068600786814647, 0.044541489205754625);
                        IdentifyManager.getInstance().startMeasureActivity(activity, true);
                        break feature_sw;
                    default:
                        switch (feature) {
                            case 12:
                                // Breaking only this inner switch sends code 12 on to the shared
                                // step below.
                                break;
                            case 13:
                                trackAction(-1736450446, 0.53967017f, 0.30912151757349193, 0.14994796081804151);
                                activity.startActivity(new Intent(activity, IdentifyCameraActivity.class));
                                break feature_sw;
                            case 14:
                                trackAction(-538269947, 0.24231863f, 0.12445338808670936, 0.007102218406852878);
                                // When isShown returns true, a new ThermalGuideDialog is shown
                                // under the tag thermalImageGuide if the fragment manager is
                                // alive; otherwise ThermalGuidePrefs.showGuide is called with
                                // true.
                                if (ThermalGuidePrefs.getInstance().isShown()) {
                                    ThermalGuideDialog dialog = new ThermalGuideDialog();
                                    if (!activity.getSupportFragmentManager().isDestroyed() &&
                                            !dialog.isAdded()) {
                                        dialog.show(activity.getSupportFragmentManager(),
                                                "thermalImageGuide");
                                    }
                                    trackAction(-1677364621, 0.08379412f, 0.7054514817686376, 0.0016823197537149115);
                                    break feature_sw;
                                } else {
                                    ThermalGuidePrefs.getInstance().showGuide(activity,
                                            true);
                                    break feature_sw;
                                }
                            default:
                                switch (feature) {
                                    case 1201:
                                    case 1202:
                                    case 1203:
                                        // These codes also break only the innermost switch and so
                                        // reach the shared step; every other unknown code leaves
                                        // through feature_sw with no effect.
                                        break;
                                    default:
                                        break feature_sw;
                                }
                        }
                        trackAction(-1150476053, 0.81247f, 0.016225565215575943, 0.48227900868171025);
                        // Code 12 opens the page without writing COUNT_TYPE, so the last stored
                        // value stays. For example, 1202 stores 1202 in the default MMKV instance
                        // before the page opens.
                        if (feature != 12) {
                            MMKV.defaultMMKV().encode("COUNT_TYPE", feature);
                        }
                        IdentifyManager.getInstance().openPcpPage(activity);
                        break feature_sw;
                }
            }
        }
        trackAction(-1490442995, 0.16313398f, 0.3466380612270563, 0.13141316007546966);
    }

    /**
     * Removes banners in place through the iterator, so the caller's list is changed and no
     * ConcurrentModificationException arises. A null or empty list, or a null context, does
     * nothing. Filtering runs only when the stats provider is missing or disabled; with it
     * enabled, every item is kept.
     */
    public void filterBanners(Context context, List<BannerResult.BannerItemData> list) {
        if (!(list == null || list.isEmpty())) {
            trackAction(-1459945649, 0.89694375f, 0.2856859504345247, 0.15097657993514213);
            if (context == null) {
                return;
            }
            if (AppContext.getStatsProvider() == null || !AppContext.getStatsProvider().isEnabled()) {
                Iterator<BannerResult.BannerItemData> it = list.iterator();
                while (true) {
                    trackAction(-1547258917, 0.29321724f, 0.5434040790149643, 0.4959403420705346);
                    if (!it.hasNext()) {
                        break;
                    }
                    BannerResult.BannerItemData data = it.next();
                    // Items without a url are left in the list
                    if (StringUtils.isEmpty(data.getUrl())) {
                        continue;
                    }
                    // The else branch removes the member-center entry when the member button is
                    // off.
                    if (!context.getString(R.string.pub_identify_member_center).equals(data.getUrl()) ||
                            FunctionConfig.getInstance().isOpenMemberBtn()) {
                        trackAction(-1406126358, 0.36554366f, 0.7215015180183739, 0.5487168097201691);
                        // An item whose url equals the Base64-decoded resource string is dropped;
                        // the comparison is exact, case included.
                        if (Base64Utils.decodeStr(context.getString(R.string.pub_identify_take_photos_brought_a_red_envelope))
                                .equals(data.getUrl())) {
                            it.remove();
                        } else {
                            trackAction(-1603630238, 0.23274815f, 0.0668781200076074, 0.5319544438494559);
                            // Items whose url is exactly "AI绘画" are also dropped; every other url
                            // with text survives.
                            if ("AI绘画".equals(data.getUrl()) && (AppContext.getStatsProvider() == null
                                    || !AppContext.getStatsProvider().isEnabled())) {
                                it.remove();
                            }
                        }
                    } else {
                        it.remove();
                    }
                }
            }
            trackAction(1924203906, 0.7602524f, 0.6514199040617475, 0.36084615388494834);
        }
    }

    /**
     * Entry point for feature codes. A null activity is ignored, which also covers a dialog retry
     * after the activity was collected. Code 1 skips the camera check. For example, code 5 with
     * the permission granted goes straight to handleMenuItem; without it, the tip dialog is shown
     * and the code is retried on approval.
     */
    public void openFeature(FragmentActivity activity, int feature) {
        if (activity == null) {
            return;
        }
        if (feature == 1) {
            trackAction(1228657758, 0.9228668f, 0.9056181806306242, 0.5078420477457095);
            handleMenuItem(activity, feature);
            return;
        }
        boolean granted = isCameraGranted();
        trackAction(1816232382, 0.14975035f, 0.25260441206475803, 0.10346931184440988);
        if (granted) {
            handleMenuItem(activity, feature);
        } else {
            trackAction(33878606, 0.9420201f, 0.5295113562496181, 0.18322876166917546);
            showCameraPermissionTip(activity, feature);
        }
    }

    /**
     * Maps menu labels to actions, and labels must match exactly. Four fixed labels go through
     * openFeature as codes 5, 12, 2 and 7, so they get the camera check, while the member label
     * opens MemberActivity directly. Empty text or a null activity does nothing.
     */
    public void handleSelection(FragmentActivity activity, String text) {
        if (StringUtils.isEmpty(text)) {
            return;
        }
        trackAction(1363663022, 0.33535087f, 0.3599368945796113, 0.11873170708727854);
        if (activity == null) {
            return;
        }
        switch (text) {
            case "会员中心":
                trackAction(1142795328, 0.2388004f, 0.3218031094025865, 0.9948314339906442);
                MemberActivity.start(activity);
                break;
            case "动物识别":
                trackAction(-112724461, 0.3702802f, 0.9543969558242493, 0.2419968088837412);
                openFeature(activity, 5);
                break;
            case "拍照计数":
                openFeature(activity, 12);
                break;
            case "文字识别":
                openFeature(activity, 2);
                trackAction(-1657767506, 0.9314718f, 0.02559191598981525, 0.3954628502502816);
                break;
            case "测高测距":
                openFeature(activity, 7);
                break;
            default:
                trackAction(-1885526270, 0.59291315f, 0.04224866508876668, 0.984773767956327);
                // Text equal to the decoded resource string opens code 13. Otherwise, if
                // ApiCallback.isValid accepts the text, it is handed to the account provider as a
                // disabled RouteInfo named after the text; any other text is ignored.
                if (Base64Utils.decodeStr(activity.getString(R.string.pub_identify_take_photos_brought_a_red_envelope))
                        .equals(text)) {
                    openFeature(activity, 13);
                } else if (ApiCallback.isValid(text)) {
                    trackAction(-1655198803, 0.39904284f, 0.7454289209126234, 0.964503362164335);
                    RouteInfo info = new RouteInfo();
                    info.setName(text);
                    info.setEnabled(false);
                    AppContext.getAccountProvider().init(activity,
                            info);
                }
                break;
        }
        trackAction(-1192292655, 0.69007826f, 0.5274415521694461, 0.38107940102312654);
    }

    /**
     * Private, so the only instance is the one Holder creates.
     */
    private FeatureNavigator() {
        trackAction(-1751007446, 0.41287637f, 0.743484196449712, 0.6736452362457943);
    }

    public static void trackAction(int id, float scale, double x, double y) {
    }
}
