/*
 * Shows the shared photo list from PhotoManager in a pager and lets the user replace, crop, rotate
 * or delete pages, then run text recognition on the current page. One class serves two modes
 * chosen by the "isCrop" extra. In recognition mode, a tap on the bottom button may first show an
 * ad dialog. It then saves the current bitmap to a cache file, compresses it and refreshes the
 * token if needed, then posts it and opens OcrResultActivity. In crop mode the activity is opened
 * for result 9020, crops every picture's bitmap in place and returns 9021 with the current
 * position, so the caller redraws its pager. currentPosition is shared by all handlers and is only
 * changed by the page callback and by a returned crop result.
 */
package app.identify.album;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.ads6.AdListenerHelper;
import app.ads6.AdListeners;
import adtip.ResultListenerDefaults;
import app.scanner.identify.R;
import app.base.dialog.BaseActivity;
import app.model.search.WordsResult;
import app.ui.model.convert.PicBean;
import app.identify.error.IdentifyError;
import app.identify.dialog2.AdCommonTipDialog;
import app.ocr.adapter.OcrPicAdapter;
import app.ocr.adapter.OcrToolAdapter;
import app.ui.decoration.EdgeSpacingDecoration;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import callbacks.Callback;
import callback.TokenCallback;
import app.router.AppContext;
import app.ocr.adapter.OcrToolCatalog.OcrTool;
import event.MessageEvent;
import app.identify.IdentifyManager;
import app.identify.TokenManager;
import app.identify.VipStatusManager;
import photo.PhotoManager;
import request.RecognizeRequest;
import app.camera.FileHelper;
import app.camera.ImageLoader;
import app.camera.MemoryCache;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * OCR文字识别页面
 */
public class OcrIdentifyActivity extends BaseActivity {
    // 日志标签
    private static final String TAG = OcrIdentifyActivity.class.getSimpleName();

    // =============================================
    // 1. 基础属性（成员变量）
    // =============================================
    // 业务模式：true=裁剪模式，false=识别模式
    private boolean isCrop = false;
    // 当前页码
    private int currentPosition;
    // 是否从日常工具入口进入
    private boolean isFromDailyTool = false;
    // 图片数据列表
    private List<PicBean> photoList;
    // 广告弹窗
    private AdCommonTipDialog ocrDialog;
    // 顶部栏控件：返回、标题
    private ImageView backButton;
    private TextView titleText;
    // 图片预览相关控件
    private ViewPager2 viewPager;
    private ImageView lastButton, nextButton;
    private TextView countText;
    // 工具栏相关
    private RecyclerView toolRecycler;
    private OcrToolAdapter toolAdapter;
    private List<OcrTool> toolItems;
    /**
     * toolIds, toolNames and toolIcons are parallel arrays filled by updateToolList; index i of
     * each describes one button, so all three must keep the same length, and the ids are the
     * values onToolSelected switches on.
     */
    private int[] toolIds;
    private int[] toolNames;
    private int[] toolIcons;
    // 底部操作按钮
    private TextView operationText;

    // 适配器
    private OcrPicAdapter pageAdapter;

    // =============================================
    // 3. 页面生命周期方法
    // =============================================
    /** 初始化 */
    private void init() {
        // 获取图片数据列表
        photoList = PhotoManager.getInstance().getPhotos();
        // 裁剪模式：重置截图框
        if (isCrop && photoList != null) {
            // Only crop mode calls resetRectF on every picture, so the crop frames start from
            // their reset state each time a crop page opens.
            for (PicBean picBean : photoList) {
                picBean.resetRectF();
            }
        }

        // 设置标题
        titleText.setText(getResources().getString(R.string.pub_identify_word_identify));

        // 工具栏初始化
        toolRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        toolRecycler.addItemDecoration(new EdgeSpacingDecoration(SizeUtils.dp2px(10), 0, false));
        toolAdapter = new OcrToolAdapter(toolClickListener);
        toolRecycler.setAdapter(toolAdapter);
        updateToolList();

        // ViewPager设置
        pageAdapter = new OcrPicAdapter(isCrop);
        viewPager.setAdapter(pageAdapter);
        pageAdapter.setPictures(photoList);
        // photoList must be non-null here because its size is read directly; the "1/n" text is
        // rewritten by onPageSelected whenever the pager selects a page.
        countText.setText("1/" + photoList.size());

        // 底部按钮文字设置
        operationText.setText(getString(isCrop ? R.string.pub_identify_sure : R.string.pub_identify_identify_word));

        // 恢复页码状态
        if (isCrop) {
            // Only crop mode jumps to the position from the intent; recognition mode stays on the
            // first page until onPageSelected overwrites currentPosition.
            viewPager.setCurrentItem(currentPosition, false);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_activity_ocr_identify;
    }

    @Override
    public int getStatusBarColor() {
        return getResources().getColor(R.color.pub_identify_ffffffff);
    }

    // =============================================
    // 4. 核心业务逻辑
    // =============================================
    // ========== 页面跳转方法 ==========
    /** 启动页面 */
    public static void start(Activity activity, boolean isCrop, int position, boolean isFromDailyTool) {
        if (activity == null) return;
        Intent intent = new Intent(activity, OcrIdentifyActivity.class);
        intent.putExtra("isCrop", isCrop);
        intent.putExtra("position", position);
        intent.putExtra("isFromDailyTool", isFromDailyTool);
        if (isCrop) {
            activity.startActivityForResult(intent, 9020);
        } else {
            activity.startActivity(intent);
        }
    }

    /** 日常工具入口启动 */
    public static void startFromDailyTool(Activity activity, boolean isFrom) {
        start(activity, false, 0, isFrom);
    }

    // ========== 事件处理 ==========
    /** 返回按钮点击 */
    private void onBackClicked() {
        // In crop mode, backing out still sets result 9021 with the current position, so the
        // caller redraws and jumps to that page even when no crop was applied.
        if (isCrop) {
            returnToCaller();
        }
        finish();
    }

    /** 上一页点击 */
    private void showPreviousPage() {
        if (currentPosition > 0) {
            viewPager.setCurrentItem(currentPosition - 1, true);
        }
    }

    /** 下一页点击 */
    private void showNextPage() {
        // The upper bound is size - 1, so on a 3-photo list the next button does nothing once
        // currentPosition is 2.
        if (photoList != null && currentPosition < photoList.size() - 1) {
            viewPager.setCurrentItem(currentPosition + 1, true);
        }
    }

    /** 操作按钮点击 */
    private void onOperationClicked() {
        if (isCrop) {
            cropPhotos();
        } else {
            // The ad gate applies only when the stats provider is enabled and the user is not VIP.
            // A stored count of 0 (also the default) gives 0 % 3 == 0, so the count is written
            // back as 0, the dialog is shown and recognition waits for the reward. A stored 4
            // gives 1, so it recognizes directly.
            if (AppContext.getStatsProvider().isEnabled()) {
                if (!VipStatusManager.getInstance().isVipValid()) {
                    // 使用次数为3的倍数时先弹出广告提示
                    if (MMKV.defaultMMKV().decodeInt("ocr_number_of_use", 0) % 3 == 0) {
                        MMKV.defaultMMKV().encode("ocr_number_of_use", 0);
                        showOcrDialog();
                        return;
                    }
                }
            }
            recognizeCurrentPhoto();
        }
    }

    private void showOcrDialog() {
        if (ocrDialog == null) {
            ocrDialog = new AdCommonTipDialog();
        }
        // The dialog instance is reused, so the listener is set again on every call; confirming
        // the reward runs recognition, and "think again" is delegated to ResultListenerDefaults.
        ocrDialog.setResultListener(new AdCommonTipDialog.ResultListener() {
            @Override
            public void onRewardConfirmed(int adType) {
                recognizeCurrentPhoto();
            }

            @Override
            public void onThinkAgain(int adType) {
                ResultListenerDefaults.onThinkAgain(this, adType);
            }
        });
        // Both guards stop the show call: a destroyed fragment manager cannot take a transaction,
        // and adding a DialogFragment that is already added throws IllegalStateException.
        if (getSupportFragmentManager().isDestroyed()) {
            return;
        }
        if (ocrDialog.isAdded()) {
            return;
        }
        ocrDialog.showWithAdType(getSupportFragmentManager(), 2);
    }

    // ========== 识别/裁剪核心方法 ==========
    /** 识别当前page图片 */
    private void recognizeCurrentPhoto() {
        // The progress fragment shown here stays up during the asynchronous compress, token and
        // request chain; the error and success callbacks of that chain close it with
        // dismissFragment.
        showFragment(getResources().getString(R.string.pub_identify_processing));
        compressAndRecognize();
    }

    /** 压缩并识别图片 */
    private void compressAndRecognize() {
        List<PicBean> list = photoList;
        // An out-of-range position closes the progress fragment at once, so no stale page is sent.
        if (currentPosition < 0 || list == null || currentPosition >= photoList.size()) {
            dismissFragment();
            return;
        }
        PicBean picBean = photoList.get(currentPosition);
        if (picBean == null || picBean.getBitmap() == null) return;

        // 生成临时文件
        Bitmap bitmap = picBean.getBitmap();
        // The fixed name "pic.jpg" means each recognition overwrites the previous temporary file;
        // the compressed copy is written into the "luban_cache" directory created below.
        File file = new File(getCacheDir(), "pic.jpg");
        ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG);

        // 压缩图片
        String path = getCacheDir().getAbsolutePath() + "/luban_cache";
        FileUtils.createOrExistsDir(path);
        // Compression runs asynchronously; a compressed file moves on to the token step, while a
        // compression error closes the progress fragment and shows a toast.
        ImageLoader.loadImage(this, file, path, new ImageLoader.LoadCallback() {
            @Override
            public void onLoaded(File file) {
                if (file != null) {
                    recognizeWithToken(file);
                }
            }

            @Override
            public void error(Throwable t) {
                dismissFragment();
                ToastUtils.showShort(getResources().getString(R.string.pub_identify_compress_pic_fail));
            }
        }, null);
    }

    /** 带Token刷新识别 */
    private void recognizeWithToken(File file) {
        // Token type 1 is checked first; if it has expired, a new token is fetched and the request
        // continues from the success callback, while a fetch failure only closes the progress
        // fragment.
        if (TokenManager.getInstance().isTokenExpired(1)) {
            TokenManager.getInstance().fetchAccessToken(1, new TokenCallback() {
                @Override
                public void success() {
                    recognizeByOcr(file);
                }

                @Override
                public void error() {
                    dismissFragment();
                }
            });
        } else {
            recognizeByOcr(file);
        }
    }

    /** OCR识别接口调用 */
    private void recognizeByOcr(File file) {
        RecognizeRequest request = new RecognizeRequest();
        IdentifyManager.getInstance().markGuideSeen(2);
        try {
            byte[] imgData = FileHelper.readBytes(file.getAbsolutePath());
            // The file bytes are Base64-encoded and then URL-encoded, because the body is
            // form-encoded and Base64 output can contain '+', '/' and '=', which would otherwise
            // be misread as form syntax.
            String img = URLEncoder.encode(Base64Utils.encode(imgData), "UTF-8");
            String url = "https://aip.baidubce.com/rest/2.0/ocr/v1/general_basic";
            String postParams = "image=" + img + "&detect_direction=true";
            IdentifyManager.getInstance().recognizeText(url, postParams, request, new Callback<WordsResult>() {
                @Override
                public void onSuccess(WordsResult data) {
                    dismissFragment();
                    if (data != null) {
                        // Only a result with at least one word opens the result page; zero words
                        // shows a toast, and a null result just leaves the progress fragment
                        // closed.
                        if (data.getWords_result_num() > 0) {
                            reportScanUsage();
                            // The WordsResult travels through MemoryCache under this key, while
                            // the Intent carries only the save flag and the file path.
                            MemoryCache.getInstance().put("IDENTIFY_WORD_DATA", data);
                            Intent intent = new Intent(OcrIdentifyActivity.this, OcrResultActivity.class);
                            // 从日常工具入口进入时不展示保存功能
                            intent.putExtra("showSaveFunction", !isFromDailyTool);
                            intent.putExtra("picFilePath", file.getAbsolutePath());
                            startActivity(intent);
                        } else {
                            ToastUtils.showShort(getResources().getString(R.string.pub_identify_failed_to_identify_any_text));
                        }
                    }
                }

                @Override
                public void onError(IdentifyError errorCode) {
                    dismissFragment();
                    if (errorCode != null) {
                        // A server error shows its own code and message; a null error object falls
                        // back to the generic failure text.
                        ToastUtils.showShort("errorCode:" + errorCode.getError_code() + ",errorMessage:" + errorCode.getError_msg());
                    } else {
                        ToastUtils.showShort(getResources().getString(R.string.pub_identify_request_fail));
                    }
                }

            });
        } catch (Exception e) {
            // A failure to read the file or to encode it lands here, so the progress fragment is
            // still closed and the user sees the generic failure toast.
            e.printStackTrace();
            dismissFragment();
            ToastUtils.showShort(getResources().getString(R.string.pub_identify_request_fail));
        }
    }

    /** 识别核心动作入口统计 */
    private void reportScanUsage() {
        // The statistics event is sent only when category 2 has a non-empty name.
        String categoryName = IdentifyManager.getInstance().getCategoryName(this, 2);
        if (!StringUtils.isEmpty(categoryName)) {
            QfqStatistics.create("scan_use_function")
                    .params("use_function_category", categoryName)
                    .params("use_function_desc", "showResult")
                    .send();
        }
    }

    /** 奖励广告展示 */
    private void showRewardAd() {
        IdentifyManager.getInstance().showRewardDialog(2, OcrIdentifyActivity.this, new AdListeners.RewardVideoListener() {
            @Override
            public void onRewardVerify() {
                AdListenerHelper.notifyStart(this);
            }

            @Override
            public void onVideoShow(String type) {
                ToastUtils.showShort(Base64Utils.decodeStr(getResources().getString(R.string.pub_identify_watch_video_unlock_function_2)));
            }

            @Override
            public void onResponse(boolean success, String type) {
                // After the reward flow answers, the progress fragment is shown and compression
                // starts whatever the success flag says.
                showFragment(getResources().getString(R.string.pub_identify_processing));
                compressAndRecognize();
            }

            @Override
            public void onAdVideoBarClick() {
                AdListenerHelper.notifyEnd(this);
            }

            @Override
            public void onVideoSkip() {
                AdListenerHelper.notifyPlay(this);
            }
        });
    }

    /** 裁剪图片 */
    private void cropPhotos() {
        // Cropping runs on an IO thread over every picture and skips any that has no original
        // rect, no frame rect or no bitmap. The frame rect is in the same space as the original
        // rect, which covers the whole bitmap, so each edge is mapped to bitmap pixels by scaling
        // its offset from the original rect.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                if (photoList != null && photoList.size() > 0) {
                    for (PicBean picBean : photoList) {
                        if (picBean.getOriginalRectF() == null || picBean.getFrameRectF() == null || picBean.getBitmap() == null) {
                            continue;
                        }
                        // 计算裁剪区域
                        float left = picBean.getBitmap().getWidth() * (picBean.getFrameRectF().left - picBean.getOriginalRectF().left) / picBean.getOriginalRectF().width();
                        float top = picBean.getBitmap().getHeight() * (picBean.getFrameRectF().top - picBean.getOriginalRectF().top) / picBean.getOriginalRectF().height();

                        float widthFactor = picBean.getBitmap().getWidth() * (picBean.getFrameRectF().right - picBean.getOriginalRectF().left) / picBean.getOriginalRectF().width();
                        float heightFactor = picBean.getBitmap().getHeight() * (picBean.getFrameRectF().bottom - picBean.getOriginalRectF().top) / picBean.getOriginalRectF().height();
                        // RectF takes left, top, right, bottom, so widthFactor and heightFactor
                        // are the right and bottom edges in pixels; in the example they are 600
                        // and 600, so width() and height() are both 400.
                        RectF rectF = new RectF(left, top, widthFactor, heightFactor);
                        // 执行裁剪
                        Bitmap bitmap = Bitmap.createBitmap(picBean.getBitmap(), (int) left, (int) top, (int) rectF.width(), (int) rectF.height());
                        if (bitmap != null) {
                            // The cropped bitmap replaces the one in the PicBean in place, and the
                            // caller picks it up when it handles result 9021 with
                            // notifyDataSetChanged.
                            picBean.setBitmap(bitmap);
                        }
                    }
                }
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                returnToCaller();
                finish();
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                Log.e(TAG, "ThrowMessage--->" + t.getMessage());
            }
        });
    }

    /** 返回调用页面（裁剪完成回传） */
    private void returnToCaller() {
        Intent intent = new Intent();
        intent.putExtra("currentPosition", currentPosition);
        // Result code 9021 pairs with request code 9020 from start; the caller reads
        // "currentPosition" to choose its page.
        setResult(9021, intent);
    }

    /** 处理子页面结果回传 */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 9010 with result 9011 redraws only the current page, since just that picture is
        // expected to have changed.
        if (requestCode == 9010 && resultCode == 9011) {
            if (viewPager != null && viewPager.getAdapter() != null) {
                viewPager.getAdapter().notifyItemChanged(currentPosition);
            }
        } else if (requestCode == 9020 && resultCode == 9021) {
            if (photoList != null) {
                // If the crop page left the list empty, this page closes as well, because there is
                // nothing to show.
                if (photoList.size() == 0) {
                    finish();
                    return;
                }
                if (viewPager != null && viewPager.getAdapter() != null) {
                    viewPager.getAdapter().notifyDataSetChanged();
                    if (data != null) {
                        // The position comes from the crop page, defaulting to 0 when the extra is
                        // missing, and the pager and counter are then moved to it.
                        currentPosition = data.getIntExtra("currentPosition", 0);
                    }
                    viewPager.setCurrentItem(currentPosition, false);
                    countText.setText((currentPosition + 1) + "/" + photoList.size());
                }
            }
        }
    }

    /** 初始化工具栏数据 */
    private void updateToolList() {
        // Crop mode leaves out id 2, so a crop page offers no button that would open another crop
        // page.
        if (isCrop) {
            toolIds = new int[]{1, 3, 4};
            toolNames = new int[]{R.string.pub_identify_replace, R.string.pub_identify_rotate, R.string.pub_identify_delete};
            toolIcons = new int[]{R.drawable.pub_identify_4_replace_icon, R.drawable.pub_identify_4_rotate_icon, R.drawable.pub_identify_4_delete_icon_4};
        } else {
            toolIds = new int[]{1, 2, 3, 4};
            toolNames = new int[]{R.string.pub_identify_replace, R.string.pub_identify_crop, R.string.pub_identify_rotate, R.string.pub_identify_delete};
            toolIcons = new int[]{R.drawable.pub_identify_4_replace_icon, R.drawable.pub_identify_4_crop_icon, R.drawable.pub_identify_4_rotate_icon, R.drawable.pub_identify_4_delete_icon_4};
        }

        // 初始化数据
        if (toolItems == null) {
            toolItems = new ArrayList<>();
        }
        toolItems.clear();
        for (int i = 0; i < toolIds.length; i++) {
            OcrTool tool = new OcrTool();
            tool.setType(toolIds[i]);
            tool.setName(getString(toolNames[i]));
            tool.setIconResId(toolIcons[i]);
            toolItems.add(tool);
        }
        // init creates the adapter before this call, so the null check matters only if this runs
        // before the adapter exists.
        if (toolAdapter != null) {
            toolAdapter.setTools(toolItems);
        }
    }

    // =============================================
    // 5. Android系统/生命周期回调
    // =============================================
    /** 事件总线消息 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(MessageEvent message) {
        if (message != null && !StringUtils.isEmpty(message.action)) {
            // OCR结果页退出时关闭本页
            if (message.action.equals("OCR_RESULT_PAGE_EXIT")) {
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering matches the registration in initViews; without it the bus would keep a
        // reference to a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    // =============================================
    // 6. 辅助工具/回调类
    // =============================================
    /** 工具函数：事件绑定 */
    private void initListeners() {
        QfqFunctionUtil.setClickEvent(backButton, this::onBackClicked);
        QfqFunctionUtil.setClickEvent(lastButton, this::showPreviousPage);
        QfqFunctionUtil.setClickEvent(nextButton, this::showNextPage);
        QfqFunctionUtil.setClickEvent(operationText, this::onOperationClicked);

        // This callback keeps currentPosition in step with swipes and programmatic page changes;
        // every other handler only reads it.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPosition = position;
                if (photoList != null) {
                    countText.setText((position + 1) + "/" + photoList.size());
                }
            }
        });
    }

    /** 工具函数：工具栏点击事件 */
    private final OcrToolAdapter.OnOcrToolClickListener toolClickListener = new OcrToolAdapter.OnOcrToolClickListener() {
        @Override
        public void onToolSelected(int toolId) {
            switch (toolId) {
                case 1:
                    // Id 1 opens the replace screen for the current page.
                    OcrTakePicActivity.startForReplace(OcrIdentifyActivity.this, currentPosition);
                    break;
                case 2:
                    // Id 2 opens a new instance of this activity in crop mode at the current page,
                    // for result 9020, and never as the daily-tool entry.
                    OcrIdentifyActivity.start(OcrIdentifyActivity.this, true, currentPosition, false);
                    break;
                case 3:
                    if (hasCurrentPhoto()) {
                        PicBean picBean = photoList.get(currentPosition);
                        Bitmap bitmap = picBean.getBitmap();
                        if (bitmap == null) return;
                        // The bitmap is rotated 90 degrees about its centre; the rects are reset
                        // because the old crop frame no longer fits the rotated size, and the
                        // payload string asks the adapter for a partial update of that page.
                        Bitmap rotated = ImageUtils.rotate(bitmap, 90, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
                        picBean.setBitmap(rotated);
                        picBean.resetRectF();
                        viewPager.getAdapter().notifyItemChanged(currentPosition, "更新图片");
                    }
                    break;
                case 4:
                    if (hasCurrentPhoto()) {
                        // The picture is removed from the shared list first, then the adapter is
                        // told, so the item count the pager sees already matches the list.
                        photoList.remove(currentPosition);
                        viewPager.getAdapter().notifyItemRemoved(currentPosition);
                        int tempPos = viewPager.getCurrentItem();
                        viewPager.setCurrentItem(tempPos, true);
                        // The counter is rewritten only when the pager's index is not equal to the
                        // new list size.
                        if (tempPos != photoList.size()) {
                            countText.setText((tempPos + 1) + "/" + photoList.size());
                        }
                        // Deleting the last picture closes the page, and in crop mode it first
                        // sets result 9021 so the caller also sees the empty list.
                        if (photoList.size() == 0) {
                            if (isCrop) returnToCaller();
                            finish();
                        }
                    }
                    break;
            }
        }
    };

    /** 判断当前是否有图片 */
    private boolean hasCurrentPhoto() {
        // Guards against a null or empty list and an out-of-range currentPosition before any index
        // is used.
        return photoList != null && photoList.size() > 0 && currentPosition >= 0 && currentPosition < photoList.size();
    }

    /** 控件绑定 */
    private void bindViews() {
        // These ids must exist in the layout from getLayoutResId; this has to run before
        // initListeners and init, which use every field set here.
        backButton = findViewById(R.id.iv_back);
        titleText = findViewById(R.id.tv_title);
        viewPager = findViewById(R.id.vp_content);
        lastButton = findViewById(R.id.iv_last);
        countText = findViewById(R.id.tv_count_number);
        nextButton = findViewById(R.id.iv_next);
        toolRecycler = findViewById(R.id.rv_tool);
        operationText = findViewById(R.id.tv_operation);
    }

    /** 初始化View */
    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // 全屏适配
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // The light status bar flag gives dark icons on the white bar color, and
            // LAYOUT_FULLSCREEN lets content draw under the status bar.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // Registering here lets messageEvent receive the result-page exit event; onDestroy
            // undoes it.
            EventBus.getDefault().register(this);
        }

        // 读取页面参数
        if (getIntent() != null) {
            // The extras must be read before init, because init and the tool list branch on isCrop
            // and use currentPosition.
            isCrop = getIntent().getBooleanExtra("isCrop", false);
            currentPosition = getIntent().getIntExtra("position", 0);
            isFromDailyTool = getIntent().getBooleanExtra("isFromDailyTool", false);
        }

        // 初始化控件
        bindViews();

        // 初始化事件
        initListeners();

        // 初始化数据
        init();
    }
}
