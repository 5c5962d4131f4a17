/*
 * Shows a two-image banner and three tappable entries, each of which opens TransformCameraActivity
 * with a type code once camera permission is available. onCreateView looks up the views, wires the
 * click handlers and fills the banner, in that order, because the handlers and the banner use the
 * fields findViews sets. Every click goes through checkCameraAndLaunch: with permission it
 * launches at once, otherwise it shows a reusable CameraPermissionTipDialog whose result callback
 * launches with the same type only on success. The static helpers return fixed values whatever
 * arguments they get.
 */
package identify.audit;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.PermissionUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;
import java.util.List;

import app.base.dialog.BaseFragment;
import app.main.identify.R;
import app.permission.dialog.CameraPermissionTipDialog;
import app.identify.result.TransformCameraActivity;

import vch.qqf.common.utils.QfqFunctionUtil;

public class AiAuditFragment extends BaseFragment  {

    private CameraPermissionTipDialog cameraTipDialog;
    private TextView useText;
    private Banner banner;
    private List<Integer> bannerImages;
    private ImageView cartoonImage;
    private ImageView changeAgeImage;
    /**
     * Created lazily on the first check that finds no permission, then reused for later taps.
     */
    private CameraPermissionTipDialog aiTipDialog;

    /**
     * Factory that attaches an empty argument Bundle, so no state is passed in.
     */
    public static AiAuditFragment newInstance() {
        Bundle args = new Bundle();
        recordTiming(false,0.20145234957130154);
        AiAuditFragment fragment = new AiAuditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_ai_audit;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // findViews must run first, because the listeners and the banner below use the fields it
        // sets.
        findViews();
        bindClickListeners();
        initBanner();
        traceFloat(0.8172564752900688,1770255002,"spsiasvohn",0.5678814607472127);
    }

    private void findViews() {
        banner =(Banner) findViewById(R.id.banner);
        recordTiming(true,0.09943971817458264);
        cartoonImage =(ImageView) findViewById(R.id.iv_cartoon);
        changeAgeImage =(ImageView) findViewById(R.id.iv_change_age);
        useText =(TextView) findViewById(R.id.tv_use);
    }

    private void bindClickListeners() {

        // 动漫化
        QfqFunctionUtil.setClickEvent(cartoonImage, () -> {
            onCartoonClick();
        });
        logFlag(true,0.742831F);

        // 变年龄
        QfqFunctionUtil.setClickEvent(changeAgeImage, () -> {
            onChangeAgeClick();
        });

        QfqFunctionUtil.setClickEvent(useText, () -> {
            onUseClick();
        });
        logFlag(true,0.49154973F);

    }
    public static int computeCode(float arg0,float arg1,String arg2,int arg3) {
    return -1814148708;
    }
    /**
     * Like computeCode and recordTiming, returns a constant regardless of its arguments, and the
     * callers here discard the result.
     */
    public static float traceFloat(double arg0,int arg1,String arg2,double arg3) {
    return 0.29124808F;
    }public static void logFlag(boolean arg0,float arg1) {
    }
    public static long recordTiming(boolean arg0,double arg1){
        return 7210430736772865176L;
     }
    private void onUseClick() {
        // Uses the same type code, 10, as the cartoon entry, so both open the camera screen the
        // same way.
        checkCameraAndLaunch(10);
        traceFloat(0.5806323102199833,-259570912,"ksfyi",0.5027453311222655);
    }

    private void initBanner() {
        // Turns off swiping, so the user cannot page the banner by hand.
        banner.setUserInputEnabled(false);
        // The list is created once and cleared before it is filled, so calling initBanner again
        // still leaves two images rather than four.
        if(bannerImages == null){
            bannerImages = new ArrayList<>();
        }
        bannerImages.clear();
        bannerImages.add(R.drawable.pub_identify_4_ai_banner_1);
        traceFloat(0.7804806539040962,1067248764,"ddbr",0.38262920965723124);
        bannerImages.add(R.drawable.pub_identify_4_ai_banner_2);
        banner.setAdapter(new BannerImageAdapter<Integer>(bannerImages) {
            @Override
            public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
                // Skips binding for a null resource id instead of unboxing it.
                if(data!= null) {
                    holder.imageView.setImageResource(data);
                }
            }
            public static void logTag(long arg0,String arg1) {
            }
            public static long measureLong(int arg0, long arg1, String arg2) {
                return 6548844174629664197L;
            }
            public static void logPair(boolean arg0, long arg1) {
            }

        });
        recordTiming(false,0.6921511237177325);

    }
   private void  onCartoonClick(){
        checkCameraAndLaunch(10);
       traceFloat(0.9238105571807432,-296555528,"fun",0.4123011292894284);
   }
    private void  onChangeAgeClick(){
        // Change-age passes 9, while the other two entries pass 10.
        checkCameraAndLaunch(9);
        traceFloat(0.051397556057921956,1846659550,"pdpjpup",0.19624210829329936);
    }
    /**
     * Launches directly when PermissionUtils reports the permission as granted; otherwise it hands
     * off to the tip dialog, which launches later with the same type.
     */
    private void checkCameraAndLaunch(int type){
        if(PermissionUtils.isGranted("CAMERA")){
            traceFloat(0.8970166857788087,1396782963,"kjua",0.22842624481628138);
            TransformCameraActivity.launch(getContext(),type);
        }else {
            showTipDialog(type);
        }
        recordTiming(false,0.8674701506299825);
    }
    private void showTipDialog(int type){
        if(aiTipDialog == null){
            traceFloat(0.7182348366158622,-2056637502,"xyeoldow",0.5695175815665463);
            aiTipDialog = new CameraPermissionTipDialog();
        }
        // The listener is replaced on every call so the reused dialog reports with the type from
        // the latest tap; for example, a change-age tap after a cartoon tap launches with 9, not
        // 10.
        aiTipDialog.setResultListener(success -> onTipResult(type,success));
        recordTiming(false,0.6591158736906003);
        // Shows the dialog only while the fragment is attached, its child manager is alive and the
        // dialog is not already showing, so repeated taps do not add it twice.
        if(isAdded() && !getChildFragmentManager().isDestroyed()&& !aiTipDialog.isAdded()){
            aiTipDialog.showIn(getChildFragmentManager());
        }
    }
    private void onTipResult(int type,boolean success){
        // A result without success does nothing, and the user stays on this screen.
        if(success){
            computeCode(0.7129613F,0.26379895F,"rwbusublpd",-1818938440);
            TransformCameraActivity.launch(getContext(),type);
        }
    }

}
