/*
 * Shows the text recognized from a photo and lets the user act on it. The page displays the
 * captured image and fills a text view from a `WordsResult` held in an in-memory cache. It offers
 * re-recognize, copy and proofread tools, plus save and retake buttons. Re-recognition flows
 * showAd → ad onFinish → checkAndRecognize → token refresh when expired → recognizeImage →
 * fillResult. Saving copies the image into app storage and inserts a history record on an IO
 * thread, while the `saved` and `saving` flags block repeated saves.
 */
package app.identify.album;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import app.router.AppContext;
import app.ads6.AdListeners;
import app.pub.identify.R;
import app.ui.dialog.BaseSupportDialogFragment;
import app.identify.error.IdentifyError;
import app.model.search.WordsResult;
import app.ocr.adapter.OcrToolAdapter;
import app.ui.decoration.EdgeSpacingDecoration;
import org.greenrobot.eventbus.EventBus;
import callbacks.Callback;
import callback.TokenCallback;
import vch.qqf.common.utils.Base64Utils;
import app.camera.FileHelper;
import app.camera.MemoryCache;
import app.dao.LogoBean;
import event.MessageEvent;
import request.RecognizeRequest;
import app.identify.HistoryManager;
import app.identify.IdentifyManager;
import app.identify.TokenManager;
import app.identify.UsageLimiter;
import app.reward.popup.DisplayConfig;
import app.ocr.adapter.OcrToolCatalog.OcrTool;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * OCR识别结果页
 */
public class OcrResultActivity extends BaseSupportDialogFragment {


    private static final String TAG = OcrResultActivity.class.getSimpleName();

    private ImageView backButton;
    private TextView titleView;
    private ImageView originalImage;
    
    private TextView proofreadTitle;
    private View divider;
    private LinearLayout contentLayout;
    private TextView contentView;
    private RecyclerView recyclerView;
    private TextView saveButton;
    private TextView exitButton;
    /**
     * Path from the intent extra; stays null if there is no intent or extra, and recognizeImage
     * then stops at its first check.
     */
    private String picFilePath;
    /**
     * Recognized lines joined with a newline after each; empty until fillResult runs, and read by
     * the copy tool and by saveRecord.
     */
    private String resultText;
    /**
     * Defaults to true when the extra is absent, so the save button shows unless a caller turns it
     * off.
     */
    private boolean showSave;
    /**
     * The value before a proofread click decides the layout: false shows image, title and divider
     * on white, true hides them on the pale background.
     */
    private boolean hideActions = false; // 功能按钮显示状态
    /**
     * Cleared whenever a new result is filled, so a fresh result can be saved again.
     */
    private boolean saved = false; // 是否已保存过
    /**
     * Set for the whole save, from the file copy until the history write reports back, so taps in
     * between are ignored.
     */
    private boolean saving = false; // 保存中
    private OcrToolAdapter adapter;
    private List<OcrTool> tools;
    /**
     * actionIds, titleIds and iconIds are parallel: index i of each describes one tool, and
     * initTools loops over actionIds.length, so all three must have the same length.
     */
    private int[] actionIds;
    private int[] titleIds;
    private int[] iconIds;

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_activity_ocr_result;
    }

    @Override
    public int getStatusBarColor() {
        return getResources().getColor(R.color.pub_identify_ffffffff);
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // The light-status-bar flag exists from API 23, hence the version check; layout-fullscreen
        // lets the content draw behind the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Extras must be read before findViews, which sets the save button's visibility from
        // showSave.
        if (getIntent() != null) {
            picFilePath = getIntent().getStringExtra("picFilePath");
            showSave = getIntent().getBooleanExtra("showSaveFunction",true);
        }
        // 初始化View
        findViews();
        
        // 设置点击事件
        setListeners();
        // init runs after findViews because every step in it touches the views found there.
        init();
    }
    private void init(){
        titleView.setText(getString(R.string.pub_identify_word_identify));

        // 横向布局
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // 使用通用边距装饰器
        recyclerView.addItemDecoration(new EdgeSpacingDecoration(
            SizeUtils.dp2px(10f), 0, false));
        
        // The adapter is created before initTools so that initTools can hand it the tool list;
        // without it the adapter null check would skip the list.
        adapter = new OcrToolAdapter(toolListener);
        recyclerView.setAdapter(adapter);

        // 显示原图
        if (!StringUtils.isEmpty(picFilePath) && FileUtils.isFileExists(picFilePath)) {
            // A file that exists but cannot be decoded gives null, and the image view is then left
            // as laid out.
            Bitmap bitmap = ImageUtils.getBitmap(picFilePath);
            if (bitmap != null) {
                originalImage.setImageBitmap(bitmap);
            }
        }

        // 初始化工具数据
        initTools();
        
        // 从内存缓存获取OCR识别结果
        Object cachedData = MemoryCache.getInstance().get("IDENTIFY_WORD_DATA");
        // Anything other than a WordsResult under this key is ignored, leaving the text area
        // empty.
        if (cachedData instanceof WordsResult) {
            WordsResult wordsResult = (WordsResult) cachedData;
            fillResult(wordsResult);
        }
        // 满足使用条件时展示广告
        if (UsageLimiter.getShared().checkAndCountUsage("ocr_number_of_use","OCR_IS_FIRST_PERMANENT_UNLOCK")) {
            DisplayConfig config = new DisplayConfig(this);
            config.setUrl("word_function_interaction");
            AppContext.getAdProvider().loadNative(config, null);
        }
    }
    private void exitPage() {
        finish();
    }
    /**
     * 执行OCR识别
     */
    private void recognizeImage() {
        // 调用OCR识别逻辑
        if (picFilePath == null || !FileUtils.isFileExists(picFilePath)) {
            // Every exit from recognition calls dismissFragment, pairing with showDefault in
            // checkAndRecognize.
            dismissFragment();
            return;
        }

        RecognizeRequest holder = new RecognizeRequest();
        IdentifyManager.getInstance().markGuideSeen(2);
      
        try {
            // The image bytes are Base64-encoded and then URL-encoded, so Base64 characters such
            // as '+', '/' and '=' become %2B, %2F and %3D and are not read as form separators.
            byte[] imgData = FileHelper.readBytes(picFilePath);
            String imgStr = Base64Utils.encode(imgData);
            String imgParam = URLEncoder.encode(imgStr, "UTF-8");
            String params = "image=" + imgParam+ "&detect_direction=true";
            // The form body goes to the general text recognition endpoint; the callback decides
            // what reaches the screen.
            IdentifyManager.getInstance().recognizeText("https://aip.baidubce.com/rest/2.0/ocr/v1/general_basic", params, holder, new Callback<WordsResult>() {
                @Override
                public void onSuccess(WordsResult result) {
                    dismissFragment();
                    if (result != null) {
                        // With zero words only a toast appears and the previous text stays; a null
                        // result only dismisses.
                        if (result.getWords_result_num() > 0) {
                            reportUsage();
                            fillResult(result);
                        } else {
                            ToastUtils.showShort("未识别到任何文字");
                        }
                    }
                }

                @Override
                public void onError(IdentifyError error) {
                    dismissFragment();
                    if (error != null) {
                        ToastUtils.showShort("errorCode:" + error.getError_code() + "," + "errorMessage:" + error.getError_msg());
                    } else {
                        ToastUtils.showShort(getResources().getString(R.string.pub_identify_request_fail));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置所有点击事件
     */
    private void setListeners() {
        QfqFunctionUtil.setClickEvent(backButton,()->{exitPage();});
        QfqFunctionUtil.setClickEvent(saveButton,()->{onSaveClicked();});
        QfqFunctionUtil.setClickEvent(exitButton,()->{retakePicture();});
    }
    /**
     * 拍照
     */
    private void retakePicture() {
        startActivity(new Intent(this, OcrTakePicActivity.class));
        // The event is posted before finish so other pages can react while this one closes.
        EventBus.getDefault().post(new MessageEvent("OCR_RESULT_PAGE_EXIT", null));
        finish();
    }
    /**
     * 填充识别结果
     */
    private void fillResult(WordsResult result) {
        // Lines are appended each with a newline, e.g. "Hello" and "World" give "Hello\nWorld\n";
        // a null or empty list leaves text and saved flag unchanged.
        if (result.getWords_result() != null && result.getWords_result().size()>0) {
            StringBuilder sb = new StringBuilder();
            for (WordsResult.WordSimple word : result.getWords_result()) {
                sb.append(word.getWord() + "\n");
            }
            saved = false; // 新结果可再次保存
            resultText = sb.toString();
            contentView.setText(resultText);
        }
    }
    private void showAd(){
        // 展示广告，结束后重新识别
        DisplayConfig config = new DisplayConfig(this,"word_function_interaction");
        // Only onFinish acts; it starts recognition whether or not the ad was shown, and the other
        // callbacks keep the interface defaults.
        AppContext.getAdProvider().loadNative(config, new AdListeners.AdListener2() {
            @Override
            public void onAdShow() {
                AdListeners.AdListener2.super.onAdShow();
            }

            @Override
            public void onAdClicked() {
                AdListeners.AdListener2.super.onAdClicked();
            }

            @Override
            public void onError(int code, String message) {
                AdListeners.AdListener2.super.onError(code, message);
            }

            @Override
            public void onResponse(boolean success, String message) {
                AdListeners.AdListener2.super.onResponse(success, message);
            }

            @Override
            public void onSkip() {
                AdListeners.AdListener2.super.onSkip();
            }

            @Override
            public void onFinish(boolean shown) {
                checkAndRecognize();
            }
        });
    }
    /**
     * 保存识别记录
     */
    private void saveRecord(File file) {
        // The record title is the current day as yyyy-MM-dd, the color field holds the copied
        // image path, type 2 marks an OCR record and the tag holds the text.
        LogoBean logo = new LogoBean();
        logo.setTitle(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd"));
        logo.setColor(file.getAbsolutePath());
        logo.setType(2);//OCR识别
        logo.setTag(resultText + "");
        saveToHistory(logo);
    }
    private void findViews() {
        backButton = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_title);
        originalImage = findViewById(R.id.iv_original);
        
        contentLayout = findViewById(R.id.ll_content);
        proofreadTitle = findViewById(R.id.tv_proofread_title);
        divider = findViewById(R.id.divider);
        contentView = findViewById(R.id.tv_content);
        
        recyclerView = findViewById(R.id.rv_content);
        saveButton = findViewById(R.id.tv_save);
        saveButton.setVisibility(showSave ? View.VISIBLE : View.GONE);
        exitButton = findViewById(R.id.tv_exit);
    }

    private void saveImageCopy() {
        // Files go under internal storage in an OCR folder, named ocr_<current millis>.jpg; a
        // failed copy clears saving with no toast.
        String dir = getFilesDir().getAbsolutePath() + "/OCR";
        FileUtils.createOrExistsDir(dir);
        File f = new File(dir, "ocr_" + System.currentTimeMillis() + ".jpg");
        boolean ok = FileUtils.copy(picFilePath, f.getAbsolutePath());
        if (!ok) {
            saving = false;
            return;
        }
        saveRecord(f);
    }
    /**
     * 检查并识别图片
     */
    private void checkAndRecognize(){
        // showDefault is called before the token check so both token paths end in a
        // dismissFragment.
        showDefault();
        // Token kind 1 is refreshed only when expired; a fetch error dismisses without
        // recognizing.
        if (TokenManager.getInstance().isTokenExpired(1)){
            TokenManager.getInstance().fetchAccessToken(1, new TokenCallback() {
                @Override
                public void success() {
                    recognizeImage();
                }

                @Override
                public void error() {
                    dismissFragment();
                }
            });
        } else {
            recognizeImage();
        }
    }
    private void initTools() {
        // These action codes must match the cases in toolListener.
        actionIds = new int[]{6, 7, 8};
        titleIds = new int[]{
                R.string.pub_identify_re_identify,
                R.string.pub_identify_copy,
                R.string.pub_identify_proofread
        };
        iconIds = new int[]{
                R.drawable.pub_identify_4_re_identify_icon,
                R.drawable.pub_identify_4_copy_icon,
                R.drawable.pub_identify_4_proofread_icon
        };
        // The list is reused and cleared, so calling initTools again rebuilds it without
        // duplicates.
        if (tools == null) {
            tools = new ArrayList<>();
        }
        tools.clear();
        for (int i = 0; i < actionIds.length; i++) {
            OcrTool tool = new OcrTool();
            tool.setType(actionIds[i]);
            String titleText = getResources().getString(titleIds[i]);
            tool.setName(titleText);
            tool.setIconResId(iconIds[i]);
            tools.add(tool);
        }
        if (adapter != null) {
            adapter.setTools(tools);
        }
    }
    /**
     * As a field initializer this listener exists from construction, so it is ready when init
     * passes it to the adapter.
     */
    private OcrToolAdapter.OnOcrToolClickListener toolListener = action -> {
        switch (action) {
            // 6 shows an ad and then re-runs recognition, 7 copies only non-empty text, and 8 toggles proofreading.
            case 6:
                showAd();
                break;
            case 7:
                // With no recognized text the copy tool does nothing and shows no toast.
                if (!StringUtils.isEmpty(resultText)) {
                    ClipboardUtils.copyText(resultText);
                    ToastUtils.showShort(getResources().getString(R.string.pub_identify_copy_success));
                }
                break;
            case 8:
                // 校对：切换功能按钮和标题显示状态
                originalImage.setVisibility(hideActions ? View.GONE : View.VISIBLE);
                proofreadTitle.setVisibility(hideActions ? View.GONE : View.VISIBLE);
                divider.setVisibility(hideActions ? View.GONE : View.VISIBLE);
                
                // 切换背景色
                contentLayout.setBackgroundColor(hideActions ? getColor(R.color.pub_identify_fff6f7fb) : getColor(R.color.pub_identify_ffffffff));
                // The flag flips after the views are updated, so the next click applies the
                // opposite state.
                hideActions = !hideActions;
                break;
        }
    };

    /**
     * 保存按钮点击
     */
    private void onSaveClicked() {
        // An already-saved result gets a toast, while a save in progress is ignored silently.
        if (saved) {
            ToastUtils.showShort(getString(R.string.pub_identify_saved));
            return;
        }
        if (saving) {
            return;
        }
        // The flag is set before the copy starts, and the copy runs on the calling thread.
        saving = true;
        saveImageCopy();
    }

    /**
     * 异步写入历史
     */
    private void saveToHistory(LogoBean logo) {
        // doInBackground runs on the IO pool and onSuccess back on the main thread, where the
        // flags and toasts are updated.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() {
                try {
                    // A missing record or DAO counts as failure and shows the fail toast.
                    if (logo == null || HistoryManager.getInstance().getMainDao() == null) {
                        return false;
                    }
                    // insertOrReplace overwrites a row with the same key instead of adding a
                    // second one.
                    HistoryManager.getInstance().getMainDao().insertOrReplace(logo);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }

            @Override
            public void onSuccess(Boolean result) {
                if (result) {
                    saved = true;
                    ToastUtils.showShort(getResources().getString(R.string.pub_identify_save_success));
                    // 通知识别记录页面刷新数据
                    EventBus.getDefault().post(new MessageEvent("REFRESH_RECORD_DATA", null));
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.pub_identify_save_fail));
                }
                // saving is cleared on both outcomes, so a failed write can be retried.
                saving = false;
            }
        });
    }

    private void reportUsage() {
        // The usage event is sent only when a category name for kind 2 is found.
        String category = IdentifyManager.getInstance().getCategoryName(this, 2);
        if (!StringUtils.isEmpty(category)) {
            QfqStatistics.create("scan_use_function")
                    .params("use_function_category", category)
                    .params("use_function_desc", "showResult")
                    .send();
        }
    }
}
