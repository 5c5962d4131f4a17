/*
 * Shows the result of a counting run: the source image with location markers drawn over it, the
 * number of marked items, and a unit chosen by count type, and lets the user save, retry or leave.
 * Its inputs arrive as intent extras and as a location list placed in MemoryCache. The override
 * initViews reads these, binds views and listeners, and then calls init to derive what is
 * displayed. On an error result a recount dialog appears after a delay, and confirming it checks
 * the token and then calls requestCount, whose success replaces the location list and runs init
 * again. Saving writes one photo row and one location row per marker on an IO thread, and the
 * saved flag blocks a repeat save.
 */
package app.count.crop;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import app.ads6.AdListeners;

import app.reward.popup.DisplayConfig;

import app.router.AppContext;
import vch.qqf.common.utils.Base64Utils;
import app.camera.FileHelper;
import app.camera.JsonUtils;
import app.camera.MemoryCache;

import callbacks.Callback;
import callback.TokenCallback;


import ui.popup.CountResultTip;

import org.greenrobot.eventbus.EventBus;

import event.MessageEvent;

import request.CountRequest;

import app.identify.CountSampleLoader;
import app.identify.HistoryManager;
import app.identify.TokenManager;
import app.identify.UsageLimiter;

import app.dao.PhotoEntity;

import app.velmetro.AdListenerAdapter;


import app.model.search.CountResult;

import app.ui.dialog.BaseSupportDialogFragment;

import app.ui.model.LocationBean;

import app.identify.error.IdentifyError;

import app.module.identify.R;

import app.identify.count.guide.view.widget.LocationMarkerView;

import app.count.dialog.CountErrorReasonDialog;
import app.count.dialog.CountErrorResultDialog;
import app.count.dialog.RecountDialog;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Screen state here is shared by init, saveResult and the recount callbacks; doInBackground in
 * saveResult reads locationList and the photo entity from an IO thread.
 */
public class CountResultActivity extends BaseSupportDialogFragment {
    private ImageView tipImageView;

    private ConstraintLayout topLayout;
    private TextView closeView;
    private LocationMarkerView resultImageView;
    private TextView countNumberView;

    private LinearLayout reframeLayout;
    private LinearLayout saveLayout;
    private TextView countUnitView;
    private TextView recountView;

    /**
     * This is -1 when the extra is absent; only ids 1201 to 1204 get a unit label and a recount
     * endpoint.
     */
    private int countTypeId;
    private String originalFilePath;
    /**
     * Set from the intent and cleared after a successful recount, so a later init neither
     * schedules the recount dialog nor picks a random count.
     */
    private boolean isError;
    /**
     * Marker rectangles for the image; when non-null its size is the displayed count, and each
     * entry becomes one saved location row.
     */
    private List<LocationBean> locationList;
    private int count;

    private RecountDialog reCountDialog;
    private CountErrorReasonDialog errorReasonFragment;
    private CountErrorResultDialog errorResultFragment;

    /**
     * Blocks a second save of the same result; it is reset after a successful recount so the new
     * markers can be saved.
     */
    private boolean saved;
    private CountResultTip maskHelper;
    /**
     * When true, it is saved as version 1, it suppresses the usage-check ad in init, and it is
     * handed to the marker view.
     */
    private boolean isSample;

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_activity_new_count_result;
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // The light status bar flag needs API 23, so older devices skip it; together with the
        // white color from getStatusBarColor it gives dark icons on white.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //设置状态栏黑色字体图标
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        if (getIntent() != null) {
            originalFilePath = getIntent().getStringExtra("originalFilePath");
            countTypeId = getIntent().getIntExtra("countTypeId", -1);
            isError = getIntent().getBooleanExtra("isError", false);
            isSample = getIntent().getBooleanExtra("isSample", false);
        }
        //通过内存级缓存传递 list 数据
        Object temp = MemoryCache.getInstance().get("COUNT_OBJECT_RESULT_LOCATION_LIST");
        // Only the List type is checked, so the elements are assumed to be LocationBean; a missing
        // or non-list entry leaves locationList null, so the count falls back to random or zero.
        if (temp instanceof List) {
            locationList = (List<LocationBean>) temp;
        }
        // Extras must be read first because initViews passes countTypeId and isSample to the
        // marker view, and views must be bound before init writes to them.
        initViews();
        setClickListeners();
        init();
    }

    private void init() {
        // Nothing is drawn when the path is empty or the bitmap cannot be decoded, and the markers
        // are set only together with a bitmap.
        if (!StringUtils.isEmpty(originalFilePath)) {
            Bitmap originalBitmap = ImageUtils.getBitmap(originalFilePath);
            if (originalBitmap != null && resultImageView != null) {
                resultImageView.setImageBitmap(originalBitmap);
                resultImageView.setLocationBeanList(locationList);
            }
        }
        // The list wins over the error flag: a list of 12 shows 12 even when isError is set, and
        // an empty list shows 0.
        if (locationList != null) {
            count = locationList.size();
        } else if (isError) {
            //出错时显示一个随机数量
            Random rand = new Random();
            // nextInt(100) yields 0 to 99, so the shown count is 1 to 100.
            count = rand.nextInt(100) + 1;
        } else {
            count = 0;
        }
        countNumberView.setText(count + "");
        //计数根据 CountType 进行切换
        String countUnitType = null;
        // Any other id, including the default -1, leaves countUnitType null, so the unit view
        // keeps whatever text it already has.
        switch (countTypeId) {
            case 1201:
            case 1202:
                //根 为单位
                countUnitType = getString(R.string.pub_identify_unit_root);
                break;
            case 1203:
            case 1204:
                countUnitType = getString(R.string.pub_identify_a_unit);
                break;
        }
        if (!StringUtils.isEmpty(countUnitType)) {
            countUnitView.setText(countUnitType);
        }
        //错误的情况下需要做一个延迟提示
        if (isError) {
            // The handler is created once and reused; each init call with isError set posts
            // another delayed call.
            if (handler == null) {
                handler = new Handler();
            }
            // After 1000 ms the recount dialog is shown; showReCountDialog skips the show if the
            // dialog is already added.
            handler.postDelayed(this::onDelayedShow, 1000);
        }

        //次数限制
        UsageLimiter usageLimiter = UsageLimiter.getShared();
        // The boolean from the usage check gates the ad. Because init runs again after each
        // successful recount, the check also runs again then.
        boolean isVip = usageLimiter.checkAndCountUsage("count_number_of_use", "COUNT_IS_FIRST_PERMANENT_UNLOCK");
        if (isVip && !isSample) {
            DisplayConfig d = new DisplayConfig(this);
            d.setUrl("lcountcance_interaction");
            // No listener is passed here, unlike showAd, which passes AdListenerAdapter.INSTANCE.
            AppContext.getAdProvider().loadNative(d, null);
        }
    }

    private void onDelayedShow() {
        //显示数数失败提示
        showReCountDialog();
    }

    /**
     * The recount text and close both post the crop finish event and then finish, the reframe
     * control only finishes, and the tip icon opens the overlay.
     */
    private void setClickListeners() {
        QfqFunctionUtil.setClickEvent(tipImageView, this::onTipClick);
        QfqFunctionUtil.setClickEvent(recountView, this::finishCountActivity);
        QfqFunctionUtil.setClickEvent(closeView, this::onCloseClick);
        QfqFunctionUtil.setClickEvent(reframeLayout, this::onReframeClick);
        QfqFunctionUtil.setClickEvent(saveLayout, this::saveResult);
    }

    private void onTipClick() {
        showTipImage();
    }

    /**
     * Unlike close, no finish event is posted, so whatever subscribes to that event stays open.
     */
    private void onReframeClick() {
        finish();
    }

    private void onCloseClick() {
        // This is posted before finish so subscribers to FINISH_COUNT_CROP_ACTIVITY can close as
        // well; finishCountActivity does the same for the recount text.
        EventBus.getDefault().post(new MessageEvent("FINISH_COUNT_CROP_ACTIVITY", null));
        finish();
    }

    private void initViews() {
        tipImageView = (ImageView) findViewById(R.id.iv_tip);
        topLayout = (ConstraintLayout) findViewById(R.id.cl_top);
        closeView = (TextView) findViewById(R.id.tv_close);
        resultImageView = (LocationMarkerView) findViewById(R.id.iv_result);
        countNumberView = (TextView) findViewById(R.id.tv_count_number);
        reframeLayout = (LinearLayout) findViewById(R.id.ll_reframe);
        saveLayout = (LinearLayout) findViewById(R.id.ll_save);
        countUnitView = (TextView) findViewById(R.id.tv_count_unit);
        recountView = (TextView) findViewById(R.id.tv_recount);
        // The marker view receives type and sample here, before init hands it the location list.
        resultImageView.setCountTypeAndSample(countTypeId, isSample);
    }

    private void saveResult() {
        // The path check comes before the saved check, so with no path the user sees the
        // missing-path toast even after a save.
        if (StringUtils.isEmpty(originalFilePath)) {
            ToastUtils.showShort("保存的结果图路径不存在");
            return;
        }
        if (saved) {
            ToastUtils.showShort(getString(R.string.pub_identify_saved));
            return;
        }
        // This loading view is shown before the IO task, and both onSuccess and onFail dismiss it.
        showDefault();
        PhotoEntity photoEntity = new PhotoEntity();
        photoEntity.setTitle(originalFilePath);
        photoEntity.setKind(countTypeId);
        // Sample results are stored with version 1 and live results with version 0.
        photoEntity.setVersion(isSample ? 1 : 0);
        // The remark holds only the day, as a year-month-day string, not the time.
        String createDate = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");
        photoEntity.setRemark(createDate);

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                dismissFragment();
                ToastUtils.showShort(getResources().getString(R.string.pub_identify_save_fail));
            }

            @Override
            public void onSuccess(Boolean result) {
                dismissFragment();
                if (result != null && result) {
                    saved = true;
                    ToastUtils.showShort(getResources().getString(R.string.pub_identify_save_success));
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.pub_identify_save_fail));
                }
            }

            @Override
            public Boolean doInBackground() throws Throwable {
                // With no history DAO nothing is written and false is returned, which onSuccess
                // turns into the failure toast.
                if (HistoryManager.getInstance().getCountHistoryDao() != null) {
                    try {
                        // The returned row id links every location row written below to this
                        // photo.
                        long photoId = HistoryManager.getInstance().getCountHistoryDao().insert(photoEntity);
                        if (locationList != null) {
                            for (LocationBean locationBean : locationList) {
                                app.dao.LocationBean locationEntity = new app.dao.LocationBean();
                                locationEntity.setPhotoId(photoId);
                                locationEntity.setLeft(locationBean.getLeft());
                                locationEntity.setTop(locationBean.getTop());
                                locationEntity.setWidth(locationBean.getWidth());
                                locationEntity.setHeight(locationBean.getHeight());
                                if (HistoryManager.getInstance().getTypeDao() != null) {
                                    HistoryManager.getInstance().getTypeDao().insert(locationEntity);
                                }
                            }
                        }
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return false;
            }
        });
    }

    private void finishCountActivity() {
        EventBus.getDefault().post(new MessageEvent("FINISH_COUNT_CROP_ACTIVITY", null));
        finish();
    }

    /**
     * 显示提示图片
     */
    private void showTipImage() {
        // A failure to show the tip popup is only printed, and the screen stays as it is.
        try {
            if (maskHelper == null) {
                maskHelper = new CountResultTip(this);
            }
            // The popup is created on first use and then reused, anchored to the tip icon.
            maskHelper.showAt(tipImageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showReCountDialog() {
        // The dialog and its listener are created once and reused on later calls.
        if (reCountDialog == null) {
            reCountDialog = new RecountDialog();
            reCountDialog.setListener(new RecountDialog.RecountListener() {
                @Override
                public void onConfirm() {
                    //请求数数
                    if (!StringUtils.isEmpty(originalFilePath)) {
                        retryCountWithPermission();
                    }
                }

                @Override
                public void onRecount() {
                    // Choosing recount in this dialog only opens the error-reason dialog; no new
                    // request is sent from it.
                    showErrorReason();
                }

                @Override
                public void close() {
                    //显示广告
                    showAd("historyCount_interaction");
                }
            });
        }
        // Showing after the fragment manager is destroyed, or showing a dialog that is already
        // added, would make the fragment transaction throw, so both cases are skipped.
        if (!getSupportFragmentManager().isDestroyed()) {
            if (!reCountDialog.isAdded()) {
                reCountDialog.show(getSupportFragmentManager(), "reCountDialogFragment");
            }
        }
    }


    private void showErrorResult() {
        // Shown by requestCount's onError once the loading view is dismissed; one instance is
        // reused.
        if (errorResultFragment == null) {
            errorResultFragment = new CountErrorResultDialog();
        }
        //直接显示
        if (!getSupportFragmentManager().isDestroyed()) {
            if (!errorResultFragment.isAdded()) {
                errorResultFragment.show(getSupportFragmentManager(), "countErrorResult");
            }
        }
    }

    private void showErrorReason() {
        // Opened from the recount dialog's onRecount callback, with the same reuse and guard rules
        // as the other dialogs.
        if (errorReasonFragment == null) {
            errorReasonFragment = new CountErrorReasonDialog();
        }
        //直接显示
        if (!getSupportFragmentManager().isDestroyed()) {
            if (!errorReasonFragment.isAdded()) {
                errorReasonFragment.show(getSupportFragmentManager(), "countErrorReason");
            }
        }
    }

    private void retryCountWithPermission() {
        // The loading view shown here is dismissed on a token error, when the count request
        // finishes, or when no request is sent.
        showDefault();
        //判断是否过期
        if (TokenManager.getInstance().isTokenExpired(3)) {
            //请求 Token
            TokenManager.getInstance().fetchAccessToken(3, new TokenCallback() {
                @Override
                public void success() {
                    requestCount();
                }

                @Override
                public void error() {
                    dismissFragment();
                }
            });
        } else {
            requestCount();
        }
    }

    private void requestCount() {
        Map<String, Object> params = new HashMap<>();
        try {
            // If the file cannot be read, the exception is printed and the body is built from an
            // empty map, so the request still goes out.
            params.put("image", Base64Utils.encode(FileHelper.readBytes(originalFilePath)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The body is a JSON object whose image field holds the Base64 bytes of the original file.
        String postParam = JsonUtils.toJson(params);
        String identifyUrl = null;
        // Only types 1201 to 1204 have an endpoint. For any other type no request is sent.
        switch (countTypeId) {
            case 1201:
            case 1202:
                identifyUrl = "https://aip.baidubce.com/rpc/2.0/ai_custom/v1/detection/count-rebar";
                break;
            case 1203:
            case 1204:
                identifyUrl = "https://aip.baidubce.com/rpc/2.0/ai_custom/v1/detection/count-legumes";
                break;
        }
        if (!StringUtils.isEmpty(identifyUrl)) {
            CountSampleLoader.getInstance().loadCountResult(identifyUrl, postParam, new CountRequest(), countTypeId, false, new Callback<CountResult>() {
                @Override
                public void onSuccess(CountResult data) {
                    // Success shows an ad and then clears the error and saved flags, so init
                    // redraws without scheduling the dialog and the new result can be saved.
                    showAd("historyCount_interaction");
                    isError = false;
                    saved = false;
                    // A null result keeps the old list and views, but the loading view is still
                    // dismissed.
                    if (data != null) {
                        locationList = data.getLocationList();
                        init();
                    }
                    dismissFragment();
                }

                @Override
                public void onError(IdentifyError identifyError) {
                    // The code and message are logged and toasted only when an error object is
                    // present; in either case the error result dialog follows.
                    if (identifyError != null) {
                        Log.e(TAG, "errorCode:" + identifyError.getError_code() + ",errorMsg:" + identifyError.getError_msg());
                        ToastUtils.showShort("errorCode:" + identifyError.getError_code() + ",errorMsg:" + identifyError.getError_msg());
                    }
                    dismissFragment();
                    showErrorResult();
                }
            });
        } else {
            dismissFragment();
        }
    }

    private void showAd(String id) {
        // A blank id returns before any provider is touched.
        if (StringUtils.isEmpty(id)) {
            return;
        }
        // An ad loads only when a stats provider exists and reports enabled and an ad provider
        // exists; otherwise the call does nothing.
        if (AppContext.getStatsProvider() != null && AppContext.getStatsProvider().isEnabled()) {
            if (AppContext.getAdProvider() != null) {
                DisplayConfig d = new DisplayConfig(this);
                d.setUrl(id);
                AppContext.getAdProvider().loadNative(d, AdListenerAdapter.INSTANCE);
            }
        }
    }

    public static void trackFlag(boolean success) {
    }

    private void showCancelAd() {
        DisplayConfig d = new DisplayConfig(this, "lcountcance_interaction");
        AppContext.getAdProvider().loadNative(d, AdListeners.EMPTY);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getStatusBarColor() {
        return Color.WHITE;
    }

    private static final String TAG = CountResultActivity.class.getSimpleName();
}
