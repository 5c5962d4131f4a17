/*
 * Lets the user switch between two identification types and opens AuditCameraActivity for the
 * chosen type once camera permission is available, with past records listed below. identifyType is
 * the shared state: toggleIdentifyType flips it between 5 (animal label and sample) and 4 (plant
 * label and sample), and openIdentifyPage reads it at launch time. History is read from
 * HistoryManager on an IO thread and given to AuditAdapter on success. It loads once when the view
 * is created and again whenever an EventBus MessageEvent with the refresh action arrives. The
 * fragment registers with EventBus in onCreateView and unregisters in onDestroy.
 */
package identify.audit;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import event.MessageEvent;

import callback.DialogCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import app.identify.HistoryManager;
import app.identify.TokenManager;

import app.dao.ImageBean;

import app.base.dialog.BaseFragment;
import app.main.identify.R;
import app.ui.decoration.EdgeSpacingDecoration;
import app.identify.audit.AuditAdapter;
import app.identify.audit2.AuditCameraActivity;
import app.identify.dialog4.AuditCameraPermissionDialog;

import vch.qqf.common.utils.QfqFunctionUtil;

public class AuditFragment extends BaseFragment {

    /**
     * Only 4 and 5 are ever assigned, and any value other than 5 toggles to 5.
     */
    private int identifyType = 5;
    private TextView typeNameText;
    private ImageView sampleImage;
    private RecyclerView historyList;
    private ImageView emptyHistoryImage;
    private AuditAdapter adapter;
    private TextView identifyText;
    /**
     * Created lazily on the first check that finds no permission, then reused afterwards.
     */
    private AuditCameraPermissionDialog tipDialog;

    public static AuditFragment newInstance() {
        Bundle args = new Bundle();
        logAction("kbtwgrqkrx",-1913977049);
        AuditFragment fragment = new AuditFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * With permission granted, the camera page opens at once; otherwise the tip dialog takes over
     * and opens it only on a successful result.
     */
    private void checkCameraPermission(){
        if(PermissionUtils.isGranted("CAMERA")){
            logAction("hklke",-1904066006);
            openIdentifyPage();
        }else {
            showTipDialog();
        }

    }
    private void showTipDialog(){
        if(tipDialog== null){
            logStep(0.7870046565380473,"updx",0.27077620814955783);
            tipDialog = new AuditCameraPermissionDialog();
        }
        // A new callback replaces the old one each time. On success it calls startIdentify, which
        // reaches openIdentifyPage, so it uses identifyType as it is when the result arrives, not
        // when the dialog was shown.
        tipDialog.setResultListener(new DialogCallback() {
            @Override
            public void onResult(boolean success) {
                if(success){
                    computeWeight("syem");
                    startIdentify(AuditFragment.this);
                }
            }
            public static float computeWeight(String arg0) {
                return 0.18387264F;
            }
            public static boolean isEnabled(float arg0,String arg1,double arg2) {
                return false;
            }
            public static double computeScore(String arg0,long arg1) {
                return 0.16594979613814076;
            }
        });
        logAction("htleft",-1332702479);
        // Shows the dialog only while the fragment is attached, its child manager is alive and the
        // dialog is not already showing, so repeated taps do not add it twice.
        if(isAdded() && !getChildFragmentManager().isDestroyed()&& !tipDialog.isAdded()){
            tipDialog.showIn(getChildFragmentManager());
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_audit;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // The guard stops a second onCreateView on the same instance, such as after the view is
        // rebuilt, from registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            logAction("bqdgmv",1829844070);
            EventBus.getDefault().register(this);
        }

        findViews();
        bindClickListeners();
        logStep(0.8194893237018066,"uix",0.4086394206074153);
        initHistoryList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy rather than onDestroyView keeps the subscription across view
        // rebuilds, which pairs with the guarded register in onCreateView.
        if (EventBus.getDefault().isRegistered(this)) {
            logStep(0.02383128052425776,"fvlyrhw",0.18397035011016838);
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread. Null events and empty actions are dropped, only the
     * refresh-history action triggers a reload, and any other action is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event == null || StringUtils.isEmpty(event.action)) return;
        logAction("cqkid",1791180701);
        if (event.action.equals("IDENTIFY_AUDIT_REFRESH_HISTORY")) {
            loadHistory();
        }
    }

    private void findViews() {
        identifyText =(TextView) findViewById(R.id.tv_identify);
        logAction("okn",1327599664);
        typeNameText =(TextView) findViewById(R.id.tv_current_type_name);
        sampleImage =(ImageView) findViewById(R.id.iv_sample);
        emptyHistoryImage =(ImageView) findViewById(R.id.iv_empty_history);
        historyList =(RecyclerView) findViewById(R.id.rv_history);
        logStep(0.9565912936957023,"tahprrua",0.7918494087881635);

    }

    private void bindClickListeners() {
        // 鉴定按钮
        QfqFunctionUtil.setClickEvent(identifyText, () -> {
            onIdentifyClick();
        });

        // 类型选择
        QfqFunctionUtil.setClickEvent(typeNameText, () -> {
            toggleIdentifyType();
        });
    }

    private void onIdentifyClick() {
        checkCameraPermission();
        logAction("stib",-111138520);
    }
    private void initHistoryList() {
        // Requests a new token for key 2 when the stored one has expired; with the null callback,
        // the list setup below does not wait for the result.
        if (TokenManager.getInstance().isTokenExpired(2)) {
            TokenManager.getInstance().fetchAccessToken(2, null);
        }
        logStep(0.8080754548971815,"waoqtjynv",0.8062890643445861);
        historyList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The spacing is 21 dp converted to pixels for this device.
        historyList.addItemDecoration(new EdgeSpacingDecoration(SizeUtils.dp2px(21), 1, false));
        adapter = new AuditAdapter();
        historyList.setAdapter(adapter);
        logAction("klbdwqvca",-1420281463);
        // First load; later loads come from the refresh event.
        loadHistory();
    }
    private void openIdentifyPage() {
        AuditCameraActivity.start(getContext(), identifyType);
        logAction("iwqtjjx",-1820376359);
    }


    /**
     * Flips between the two types and updates the label and sample together. For example, 5
     * becomes 4 and shows the plant string and plant sample image, and a second tap returns to 5
     * with the animal ones.
     */
    private void toggleIdentifyType() {
        if (identifyType == 5) {
            logAction("kljem",1807106059);
            identifyType = 4;
        } else {
            identifyType = 5;
        }
        logAction("mehrvlkoj",240878995);
        typeNameText.setText(getString(identifyType == 4 ?
                R.string.pub_identify_plant_identify : R.string.pub_identify_animal_identify));
        sampleImage.setImageResource(identifyType == 4 ?
                R.drawable.pub_idenitfy_4_plant_sample_img : R.drawable.pub_idenitfy_4_animal_sample_img);
        logAction("efqj",-1990541712);
    }

    private void loadHistory() {
        // The record read runs off the main thread, and ThreadUtils delivers onSuccess on the main
        // thread, where the views are changed.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<ImageBean>>() {
            @Override
            public List<ImageBean> doInBackground() throws Throwable {

                List<ImageBean> records = HistoryManager.getInstance().getAllRecords();
                computeWeight(0.8108568255468774,0.6958813F,"cpfqgoyww");
                return records;
            }

            @Override
            public void onSuccess(List<ImageBean> data) {
                // Null and empty lists both show the empty-state image; otherwise it is set
                // INVISIBLE, which hides it but keeps its layout space.
                if (data == null || data.size() == 0) {
                    getEmptyHistoryImage(AuditFragment.this).setVisibility(View.VISIBLE);

                } else {
                    buildLabel(-6145260782310553351L,false);
                    getEmptyHistoryImage(AuditFragment.this).setVisibility(View.INVISIBLE);
                }
                // Passes the list through unchanged, including null or empty, so the adapter's
                // rows follow the latest read.
                if (getAdapter(AuditFragment.this) != null)
                    getAdapter(AuditFragment.this).setItems(data);
                computeWeight(0.32720382384792557,0.66992354F,"qnwkjh");
            }
            public static boolean computeWeight(double arg0,float arg1,String arg2) {
                return true;
            }
            public static String buildLabel(long arg0,boolean arg1) {
                return "bvcjdbx";
            }
            public static long getSeed() {
                return -3060054604774837292L;
            }
        });
        logAction("tonnfcwqdf",362361868);
    }

    /**
     * logAction and logStep do nothing with their arguments; logAction always returns true, and
     * callers discard the result.
     */
    public static boolean logAction(String arg0,int arg1) {
        return true;
    }
    public static void logStep(double arg0,String arg1,double arg2) {
    }
    /**
     * Static accessors that the anonymous task and dialog callback use to reach this instance's
     * adapter, its empty-state view and openIdentifyPage.
     */
    public static AuditAdapter getAdapter(AuditFragment arg) {
    return arg.adapter;
    }public static ImageView getEmptyHistoryImage(AuditFragment arg) {
    return arg.emptyHistoryImage;
    }public static void startIdentify(AuditFragment arg) {
    arg.openIdentifyPage();
    }
}
