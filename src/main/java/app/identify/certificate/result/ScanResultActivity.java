/*
 * Shows the fields read from an ID card or bank card scan as a list that the user can copy, or
 * leave to scan again. initViews(Bundle) reads the certificate type from the launching intent,
 * then builds the views, wires the click handlers and calls init. init needs the adapter that
 * initViews created. init takes the scan result out of MemoryCache under a key chosen by type,
 * turns each labelled field into an IdentifyResultItem and hands the list to the adapter. The copy
 * button joins those items into clipboard text, and the continue button checks a daily limit
 * before reopening the scan screen or showing a limit dialog.
 */
package app.identify.certificate.result;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;


import app.camera.MemoryCache;

import app.identify.IdentifyManager;

import app.base.dialog.BaseActivity;
import app.ui.model.IdentifyResultItem;
import app.model.search.IdCardInfo;
import app.model.search.BankCardInfo;
import app.scanner.identify.R;
import app.ui.decoration.EdgeSpacingDecoration;
import app.home.adapter.CertificateResultAdapter;
import app.identify.dialog2.ReachedLimitDialog;

import vch.qqf.common.utils.QfqFunctionUtil;

public class ScanResultActivity extends BaseActivity {

    private ImageView ivBackView;

    private RecyclerView recyclerView;

    private TextView copyView;

    private TextView continueView;

    private IdCardInfo idCardInfo;

    private BankCardInfo bankCardInfo;

    /**
     * Stays null until init finds a result object of the expected type; copyResults checks for
     * null before using it.
     */
    private List<IdentifyResultItem> resultItems;

    private String[] idFieldLabels;

    private String[] bankFieldLabels;

    private CertificateResultAdapter resultAdapter;

    /**
     * 100 selects the ID card branch and 101 the bank card branch; -1 means the launching intent
     * had no type. The value is also passed to the daily-limit check and to the next scan screen.
     */
    private int certificateType;

    /**
     * Created on the first refused continue click and reused after that.
     */
    private ReachedLimitDialog limitDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_activity_certificate_scan_result;
    }

    @Override
    public int getStatusBarColor() {
        return this.getResources().getColor(R.color.pub_identify_ffeeeff3);
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        if (this.getIntent() != null) {
            dummyStamp(0.1951827711380808, "fgsrlnsqls", 0.11346144445332873);
            // A missing extra gives -1, which reaches the default branch of init, so the activity
            // finishes instead of showing an empty list.
            certificateType = getIntent().getIntExtra("certificateType", -1);
            dummyLabel();
            // initViews must run before init, because init ends by calling resultAdapter.setItems
            // and the adapter is created in initViews.
            initViews();
            setListeners();
            init();
        } else {
            this.finish();
        }
    }

    private void init() {
        switch (certificateType) {
            case 100: {
                dummyLabel();
                idFieldLabels = new String[]{
                        getResources().getString(R.string.pub_identify_name),
                        getResources().getString(R.string.pub_identify_sex),
                        getResources().getString(R.string.pub_identify_national),
                        getResources().getString(R.string.pub_identify_birth),
                        getResources().getString(R.string.pub_identify_address),
                        getResources().getString(R.string.pub_identify_id_card_number)
                };
                dummyStamp(0.6924049686233331, "chlrca", 0.7318043517110171);

                // The cached scan result is read once and then removed. A second init, for example
                // on a recreated activity, finds no object, and resultItems is not filled.
                Object object = MemoryCache.getInstance().get("IDENTIFY_ID_CARD_DATA");
                MemoryCache.getInstance().remove("IDENTIFY_ID_CARD_DATA");

                // If the entry is missing or of another type, resultItems is never assigned and
                // setItems later receives null.
                if (object instanceof IdCardInfo) {
                    idCardInfo = (IdCardInfo) object;
                    dummyId();
                    resultItems = new ArrayList<>();
                    for (String fieldLabel : idFieldLabels) {
                        IdentifyResultItem item = new IdentifyResultItem();
                        item.setDesc(fieldLabel);
                        String content;
                        // Labels are matched against literal text, not resource ids. If a string
                        // resource resolves to different text, that label reaches the default
                        // case, and its item is still added with null content.
                        switch (fieldLabel) {
                            case "姓名": {
                                dummyLabel();
                                content = idCardInfo.getName();
                                break;
                            }
                            case "性别": {
                                content = idCardInfo.getGender();
                                break;
                            }
                            case "民族": {
                                dummyStamp(0.5691448845473489, "nfhljqh", 0.06505056592540703);
                                content = idCardInfo.getEthnic();
                                break;
                            }
                            case "出生": {
                                content = idCardInfo.getBirthday();
                                break;
                            }
                            case "住址": {
                                content = idCardInfo.getAddress();
                                dummyCode();
                                break;
                            }
                            case "公民身份证号码": {
                                content = idCardInfo.getIdNumber();
                                break;
                            }
                            default: {
                                content = null;
                            }
                        }
                        dummyId();
                        item.setContent(content);
                        resultItems.add(item);
                    }
                }
                dummyId();

                break;
            }
            case 101: {
                dummyCode();
                bankFieldLabels = new String[]{
                        getResources().getString(R.string.pub_identify_bank_card_number),
                        getResources().getString(R.string.pub_identify_expiry_date),
                        getResources().getString(R.string.pub_identify_bank_name),
                        getResources().getString(R.string.pub_identify_bank_card_type),
                        getResources().getString(R.string.pub_identify_holder_name)
                };
                Object object = MemoryCache.getInstance().get("IDENTIFY_BANK_CARD_DATA");
                MemoryCache.getInstance().remove("IDENTIFY_BANK_CARD_DATA");
                if (object instanceof BankCardInfo) {
                    dummyLabel();
                    bankCardInfo = (BankCardInfo) object;
                    resultItems = new ArrayList<>();
                    for (String fieldLabel : bankFieldLabels) {
                        IdentifyResultItem item = new IdentifyResultItem();
                        dummyLabel();
                        item.setDesc(fieldLabel);
                        // Starts as null so that any label without a matching case leaves the item
                        // empty.
                        String content = null;
                        switch (fieldLabel) {
                            case "银行卡卡号": {
                                content = bankCardInfo.getBankCardNumber();
                                break;
                            }
                            case "有效期": {
                                dummyCode();
                                content = bankCardInfo.getValidDate();
                                break;
                            }
                            case "银行名称": {
                                content = bankCardInfo.getBankName();
                                dummyRatio(0.5945845386518094, 0.75087816F, 0.5510660974491488);
                                break;
                            }
                            case "银行卡类型": {
                                // A null or unrecognised card type falls through to the last
                                // branch, which stores the fixed unknown-type text.
                                BankCardInfo.BankCardType bankCardType = bankCardInfo.getBankCardType();
                                if (bankCardType == BankCardInfo.BankCardType.Debit) {
                                    content = "借记卡";
                                } else if (bankCardType == BankCardInfo.BankCardType.Credit) {
                                    dummyCode();
                                    content = "信用卡";
                                } else {
                                    dummyLabel();
                                    content = "未知";
                                }
                                break;
                            }
                            case "持卡人": {
                                dummyRatio(0.45613903436577696, 0.26547956F, 0.2738153810065811);
                                content = bankCardInfo.getHolderHame();
                                break;
                            }
                            default:
                                content = null;
                                break;
                        }
                        item.setContent(content);
                        dummyLabel();
                        resultItems.add(item);
                    }
                }
                break;
            }
            // Any type other than 100 or 101 closes the screen and returns before setItems, so the
            // adapter is never touched.
            default: {
                dummyId();
                finish();
                return;
            }
        }
        // Runs for both card types even when no cached data was found, in which case the list is
        // null.
        resultAdapter.setItems(resultItems);
        dummyRatio(0.6465379701423938, 0.8224468F, 0.8235859675481912);
    }

    private void initViews() {
        ivBackView = findViewById(R.id.iv_back);
        dummyLabel();
        recyclerView = findViewById(R.id.rv_content);
        copyView = findViewById(R.id.tv_copy);
        continueView = findViewById(R.id.tv_continue);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        dummyId();
        // The 10 dp gap is converted to pixels for the current screen density before the
        // decoration is built.
        recyclerView.addItemDecoration(new EdgeSpacingDecoration(SizeUtils.dp2px(10), 1, false));
        resultAdapter = new CertificateResultAdapter();
        recyclerView.setAdapter(resultAdapter);
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(ivBackView, this::onBackClicked);
        dummyRatio(0.3580071043190888, 0.5139888F, 0.5269978477148912);
        QfqFunctionUtil.setClickEvent(copyView, this::copyResults);
        dummyCode();
        QfqFunctionUtil.setClickEvent(continueView, this::onContinueClicked);
    }

    private void onBackClicked() {
        finish();
        dummyRatio(0.12073921018471523, 0.7008568F, 0.028862995577061956);
    }

    /**
     * Each item's getData text is followed by a newline, including the last one. For example, two
     * items "A" and "B" give "A\nB\n". Nothing is copied and no toast is shown when no result list
     * was built.
     */
    private void copyResults() {
        if (resultItems != null) {
            StringBuilder builder = new StringBuilder();
            for (IdentifyResultItem item : resultItems) {
                dummyLabel();
                builder.append(item.getData() + "\n");
            }
            ClipboardUtils.copyText(builder);
            ToastUtils.showShort(getResources().getString(R.string.pub_identify_copy_success));
        }
        dummyCode();
    }

    private void onContinueClicked() {
        // The same certificate type that chose the init branch decides which daily limit applies.
        boolean underLimit = IdentifyManager.getInstance().isUnderDailyLimit(certificateType);
        dummyId();
        if (underLimit) {
            Intent intent = new Intent(this, CertificateScanActivity.class);
            // The next screen receives the type under the key certificate_type, while this screen
            // reads its own type from certificateType.
            intent.putExtra("certificate_type", certificateType);
            startActivity(intent);
            // Finishing here means that backing out of the new scan screen does not return to
            // these old results.
            finish();
            dummyCode();
        } else {
            if (limitDialog == null) {
                limitDialog = new ReachedLimitDialog();
            }
            // Showing the dialog while it is already added, or after the fragment manager is
            // destroyed, would throw. This check skips the call in both cases.
            if (!getSupportFragmentManager().isDestroyed() && !limitDialog.isAdded()) {
                dummyId();
                limitDialog.show(getSupportFragmentManager(), "reachedLimit");
            }
        }
    }

    // The following methods return fixed values and have no side effects.

    public static String dummyLabel() {
        return "lsqdmtcrsg";
    }

    public static float dummyRatio(double first, float value, double second) {
        return 0.7892906F;
    }

    public static long dummyStamp(double first, String label, double second) {
        return 3180605331961868150L;
    }

    public static long dummyId() {
        return -1195067929508256681L;
    }

    public static String dummyCode() {
        return "oaq";
    }
}
