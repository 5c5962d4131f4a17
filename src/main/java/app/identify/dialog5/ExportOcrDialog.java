/*
 * Shows a bottom-anchored dialog where the user picks an export format for a recognized picture or
 * file, then converts it through a remote service and saves the result. A click on export records
 * a statistics event and may check VIP status first; non-VIP users go through an unlock tip dialog
 * or a reward ad. On Android below 10 the storage permission is checked next, and then startExport
 * runs. A bitmap is first compressed into the cache, while a file is uploaded as is. The upload
 * asks for a signature, receives a token, polls progress for a download URL and saves a
 * timestamped file. selectedIndex and formatList decide the format id used at every step, and
 * showExport sets fileMode and filePath, which compression can overwrite.
 */
package app.identify.dialog5;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Environment;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.reward.popup.DisplayConfig;
import app.ads6.AdListeners;
import org.jetbrains.annotations.NotNull;
import app.callback.AdVideoCallbacks;
import app.camera.ImageLoader;
import app.net.HttpConnection;
import app.net.HttpRequests;
import app.net.ImageTask;
import app.router.AppContext;
import app.router.RequestProvider;
import app.identify.ConvertClient;
import app.identify.IdentifyManager;
import app.identify.PermissionIntentHelper;
import app.identify.VipStatusManager;

import com.app.identify.R;
import app.ui.dialog.BaseDialogFragment2;
import app.ui.model.convert.ConvertProgressResult;
import app.ui.model.convert.ConvertTokenResult;
import app.ui.model.convert.FormatItem;
import app.ui.model.convert.SignResult;
import app.ui.decoration.EdgeSpacingDecoration;
import app.identify.dialog2.AdVipCommonTipDialog;
import app.ocr.adapter.OcrExportFormatAdapter;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 导出dialog
 */
public class ExportOcrDialog extends BaseDialogFragment2 {

    private static final String TAG = ExportOcrDialog.class.getSimpleName();

    private TextView timeText;
    private RecyclerView recyclerView;
    private TextView exportText;
    private ImageView closeView;

    //格式
    private int[] formatIds = {1, 2, 3};
    /**
     * Read in parallel with formatIds and formatIconIds: entry i of all three arrays builds one
     * FormatItem in initData, so the arrays must keep the same length and order.
     */
    private int[] formatNameIds = {R.string.pub_identify_pdf_format,
            R.string.pub_identify_doc_format,
            R.string.pub_identify_txt_format};
    private int[] formatIconIds = {R.drawable.pub_identify_4_pdf_icon,
            R.drawable.pub_identify_4_docx_icon,
            R.drawable.pub_identify_4_txt_icon};
    /**
     * Position in formatList of the chosen format, not its id. It is reset to 0 on each showExport
     * so it lines up with the item that initData marks selected, since id 1 sits at index 0.
     */
    private int selectedIndex = 0;

    /**
     * Rebuilt from the arrays on every initData call. uploadFile reads the id at selectedIndex
     * from it, so it must be filled before export.
     */
    private List<FormatItem> formatList;
    private OcrExportFormatAdapter adapter;
    /**
     * When true, the file at filePath is uploaded directly. When false, pictureBitmap is
     * compressed first, and compressAndUpload then switches this to true and points filePath at
     * the compressed file.
     */
    private boolean fileMode;
    private String filePath;
    private Bitmap pictureBitmap;
    /**
     * Created once and reused. Its listener is reset on every showVipTipDialog call.
     */
    private AdVipCommonTipDialog unlockDialog;
    private OcrExportSuccessDialog exportSuccessDialog;

    public ExportOcrDialog() {
    }

    /**
     * Use this rather than plain show so that the source (bitmap or file path) is stored before
     * any export path reads it.
     */
    public void showExport(FragmentManager manager, String tag, Bitmap bitmap, boolean fileMode, String filePath) {
        this.pictureBitmap = bitmap;
        this.fileMode = fileMode;
        this.filePath = filePath;
        this.selectedIndex = 0;
        super.show(manager, tag);
    }

    /**
     * Views are looked up first because the click bindings and the list setup both use the fields
     * that initViews fills.
     */
    @Override
    public void setupViews() {
        // 初始化控件
        initViews();

        // 初始化点击事件
        bindClickListeners();

        // 初始化数据
        initData();
    }

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_ocr_export;
    }

    private void initViews() {
        timeText = rootView.findViewById(R.id.tv_time);
        recyclerView = rootView.findViewById(R.id.rv_content);
        exportText = rootView.findViewById(R.id.tv_export);
        closeView = rootView.findViewById(R.id.iv_close);
    }

    /**
     * Builds the date label and a horizontal list of one item per entry in formatIds, with only
     * the item whose id is 1 preselected.
     */
    private void initData() {
        // 设置时间
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
        String time = TimeUtils.getNowString(outputFormat);
        // The label is a resource string followed by today's date in yyyy-MM-dd form.
        timeText.setText(getResources().getString(R.string.pub_identify_word_identify) + time);

        // 初始化格式列表
        if (formatList == null) {
            formatList = new ArrayList<>();
        }
        formatList.clear();
        for (int i = 0; i < formatIds.length; i++) {
            FormatItem item = new FormatItem();
            item.setId(formatIds[i]);
            //默认选择第一项
            if (formatIds[i] == 1) {
                item.setSelect(true);
            }
            item.setFormatName(getString(formatNameIds[i]));
            item.setIconResId(formatIconIds[i]);
            formatList.add(item);
        }

        //设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        //设置间隔
        recyclerView.addItemDecoration(new EdgeSpacingDecoration(SizeUtils.dp2px(40), 0, false));
        // itemClickListener is a field initialized at construction, so it is already non-null when
        // the adapter receives it here.
        adapter = new OcrExportFormatAdapter(itemClickListener);
        recyclerView.setAdapter(adapter);
        adapter.setFormats(formatList);
    }

    /**
     * The statistics event is sent only when selectedIndex is in range and the item has a
     * non-empty name. Export goes ahead either way.
     */
    private void onExportClick() {
        //更新埋点
        if (formatList != null && selectedIndex >= 0 && selectedIndex < formatList.size()) {
            FormatItem item = formatList.get(selectedIndex);
            if (item != null && !StringUtils.isEmpty(item.getFormatName())) {
                QfqStatistics.create("export_function").params("filetype", item.getFormatName()).params("operate", "export").send();
            }
        }

        // If the stats provider reports disabled, the VIP gate is skipped and every user goes
        // straight to the permission check.
        if (AppContext.getStatsProvider().isEnabled()) {
            // 获取VIP状态
            VipStatusManager.getInstance().refresh(isVip -> onStoragePermissionResult(isVip));
        } else {
            checkPermissionAndExport();
        }
    }

    /**
     * 获取VIP状态后的处理回调
     */
    private void onStoragePermissionResult(boolean isVip) {
        //如果是会员，直接检查权限并导出
        if (isVip) {
            checkPermissionAndExport();
        } else {
            //弹窗提示
            showVipTipDialog();
        }
    }

    /**
     * 显示VIP提示弹窗
     */
    private void showVipTipDialog() {
        // The listener is set on each call so its callbacks always route back to this dialog's
        // methods.
        if (unlockDialog == null) {
            unlockDialog = new AdVipCommonTipDialog();
        }
        // Closing the tip only triggers an ad. Confirming starts the reward-ad unlock, and
        // onResult(true) continues straight to export.
        unlockDialog.setListener(new AdVipCommonTipDialog.ActionListener() {
            @Override
            public void close() {
                showInteractionAd();
            }

            @Override
            public void onConfirm() {
                showAdUnlock();
            }

            @Override
            public void onResult(boolean success) {
                if (success) {
                    checkPermissionAndExport();
                }
            }
        });
        // The dialog is shown only while this fragment is attached and its child manager is alive,
        // and it is skipped if it is already added, so repeated taps do not add it twice.
        if (isAdded() && !getChildFragmentManager().isDestroyed()) {
            if (!unlockDialog.isAdded()) {
                unlockDialog.showWithType(getChildFragmentManager(), 2);
            }
        }
    }

    private void showInteractionAd() {
        // This runs only when an ad provider exists. The load result is ignored, so closing the
        // tip ends the export flow.
        if (AppContext.getAdProvider() != null) {
            DisplayConfig config = new DisplayConfig(getActivity(), "wordcancel_interaction");
            AppContext.getAdProvider().loadNative(config, new AdListeners.AdListener2() {
                @Override
                public void onFinish(boolean success) {

                }
            });
        }
    }

    /**
     * Android 10 and later skip the WRITE_EXTERNAL_STORAGE check. This matches downloadFile, which
     * builds a public Downloads path only below Android 10.
     */
    private void checkPermissionAndExport() {
        // Android 10及以上不需要权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startExport();
        } else {
            if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                startExport();
            } else {
                requestStoragePermission();
            }
        }
    }

    private void requestStoragePermission() {
        // The rationale flag is read before the request is made. If it was already true, or no
        // permission was denied forever, a denial just returns. Otherwise the app settings screen
        // opens for the user to grant the permission by hand.
        boolean shouldShowRationale = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(@NonNull @NotNull List<String> permissionsGranted) {
                startExport();
            }

            @Override
            public void onDenied(@NonNull @NotNull List<String> permissionsDeniedForever,
                                 @NonNull @NotNull List<String> permissionsDenied) {
                if (shouldShowRationale || permissionsDeniedForever.size() <= 0) {
                    return;
                }

                // Request code 3000 must match the check in onActivityResult, which resumes export
                // if the permission is granted on return.
                PermissionIntentHelper.getInstance().startFromFragment(ExportOcrDialog.this, 3000);
            }
        }).request();
    }

    /**
     * 开始转换
     */
    private void startExport() {
        // showDefault is called before either branch, and each failure path below calls
        // dismissFragment to pair with it.
        showDefault();

        if (fileMode) {
            uploadFile(FileUtils.getFileByPath(filePath));
        } else {
            compressAndUpload(pictureBitmap);
        }
    }

    /**
     * 截取路径中最后一个"/"之后的文件名
     */
    private String getFileName(String path) {
        // Example: "/data/out/scan.pdf" gives "scan.pdf" and "dir/" gives an empty string. An
        // empty path, or a path without "/", gives null.
        if (!StringUtils.isEmpty(path)) {
            int lastIndexOf = path.lastIndexOf("/");
            if (lastIndexOf != -1) {
                return path.substring(lastIndexOf + 1, path.length());
            }
        }
        return null;
    }

    private void compressAndUpload(Bitmap bitmap) {
        // A null bitmap ends the flow with dismissFragment and no upload.
        if (bitmap == null) {
            dismissFragment();
            return;
        }

        // A fixed cache name is used, so each export overwrites the previous temporary JPEG.
        File tmpFile = new File(getContext().getCacheDir(), "pic.jpg");
        ImageUtils.save(bitmap, tmpFile, Bitmap.CompressFormat.JPEG);
        // 压缩
        String dir = getContext().getCacheDir().getAbsolutePath() + "/luban_cache";
        FileUtils.createOrExistsDir(dir);

        ImageLoader.loadImage(getContext(), tmpFile, dir, new ImageLoader.LoadCallback() {
            @Override
            public void onLoaded(File file) {
                if (file != null) {
                    // Switching to file mode means any later startExport on this dialog, such as
                    // after returning from settings, uploads the compressed file instead of
                    // compressing again.
                    fileMode = true;
                    filePath = file.getAbsolutePath();
                    uploadFile(file);
                }
            }

            @Override
            public void error(Throwable e) {
                dismissFragment();
                ToastUtils.showShort(getResources().getString(R.string.pub_identify_compress_pic_fail));
            }
        }, null);
    }

    private void uploadFile(File file) {
        // A missing file, or one whose path does not resolve, ends the flow before any network
        // call.
        if (!FileUtils.isFileExists(file)) {
            dismissFragment();
            return;
        }
        String apiUrl = null;
        String apiPath = null;
        // The format id, not the list position, picks the service. Id 1 uses the image endpoint
        // with the OCR flag; ids 2 and 3 use the second host with type docx or txt.
        int formatId = formatList.get(selectedIndex).getId();
        HashMap<String, String> params = new HashMap<>();
        if (formatId == 1) {
            params.put("type", "img");
            params.put("imageocr", "1");
            apiUrl = "https://api.convert.example/v1/convert_post";
            apiPath = "/v1/convert_post";
        }
        if (formatId == 2 || formatId == 3) {
            if (formatId == 2) {
                params.put("type", "docx");
            } else {
                params.put("type", "txt");
            }
            apiUrl = "https://img2doc.convert.example/v1/convert_post";
            apiPath = "/v1/convert_post";
        }
        // An id outside 1 to 3 leaves apiUrl null, so nothing is sent.
        if (StringUtils.isEmpty(apiUrl)) {
            return;
        }
        //请求签名接口
        final String url = apiUrl;
        // The signing call receives the multipart content type with HttpConnection's boundary, the
        // API path and POST. The upload continues only if a non-empty sign is returned; a null
        // result or an empty sign dismisses.
        String contentType = "multipart/form-data; BOUNDARY=" + HttpConnection.getBoundary();
        ConvertClient.getInstance().requestSignedApi(contentType, "YOUR_APP_ID", apiPath, "POST", new RequestProvider.ResponseCallback<SignResult>() {
                    @Override
                    public void onSuccess(SignResult signResult) {
                        if (signResult == null) {
                            dismissFragment();
                            return;
                        }
                        if (!StringUtils.isEmpty(signResult.getSign())) {
                            requestConvertToken(formatId, url, file, params, signResult.getSign());
                        } else {
                            dismissFragment();
                        }
                    }

                    @Override
                    public Class<SignResult> getClazz() {
                        return SignResult.class;
                    }
                }
        );
    }

    /**
     * The type parameter is the format id, carried unchanged through polling so that
     * pollConvertProgress and downloadFile can choose the URL field and the file suffix.
     */
    private void requestConvertToken(int type, String apiUrl, File file, HashMap<String, String> params, String sign) {
        ConvertClient.getInstance().upload(apiUrl, file, params, sign, new AdVideoCallbacks<ConvertTokenResult.TokenBean>() {
            @Override
            public void onSuccess(ConvertTokenResult.TokenBean bean) {
                if (bean == null || StringUtils.isEmpty(bean.getToken())) {
                    return;
                }
                // The token from the upload is what query polls for progress.
                pollConvertProgress(bean.getToken(), type);
            }

            @Override
            public void onError(int code, String errorMsg) {
                dismissFragment();
                ToastUtils.showShort("code:" + code + "," + "转换失败请稍后重试");
            }
        });
    }

    private void pollConvertProgress(final String token, final int type) {
        if (StringUtils.isEmpty(token)) {
            return;
        }
        // query is given the token and an interval of 1000 ms. onSuccess receives the finished
        // result, and the saving message replaces the loading state.
        ConvertClient.getInstance().query(token, 1000L, new AdVideoCallbacks<ConvertProgressResult.ConvertProgressBean>() {
            @Override
            public void onSuccess(ConvertProgressResult.ConvertProgressBean bean) {
                if (bean == null) {
                    return;
                }
                showFragment(getResources().getString(R.string.pub_identify_saving_file));
                String url;
                // Id 1 reads pdfurl and every other id reads fileUrl. For example, DOCX (id 2)
                // downloads from getFileUrl and is later saved with ".docx".
                if (type == 1) {
                    url = bean.getPdfurl();
                } else {
                    url = bean.getFileUrl();
                }
                downloadFile(url, type);
            }

            @Override
            public void onError(int code, String errorMsg) {
                dismissFragment();
                // Code -2 shows the server's message, and only if it is non-empty. Every other
                // code shows the generic failure text with the code.
                if (code == -2) {
                    if (!StringUtils.isEmpty(errorMsg)) {
                        ToastUtils.showShort("转换失败:" + errorMsg);
                    }
                } else {
                    ToastUtils.showShort("code:" + code + "," + "转换失败请稍后重试");
                }
            }
        });
    }

    private void downloadFile(final String url, int type) {
        // An empty URL shows a toast and dismisses, because there is nothing to download.
        if (StringUtils.isEmpty(url)) {
            ToastUtils.showShort(getResources().getString(R.string.pub_identify_download_url_no_exist));
            dismissFragment();
            return;
        }
        // This local filePath hides the field of the same name. On Android 10 and later it stays
        // null and is passed to DownloadTask as null.
        String filePath = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            //下载到/storage/emulated/0/Download/packageName/下
            filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + getContext().getPackageName();
            if (!FileUtils.isFileExists(filePath)) {
                FileUtils.createOrExistsDir(filePath);
            }
        }

        // The same id-to-suffix mapping as uploadFile: 1 is .pdf, 2 is .docx, 3 is .txt. Any other
        // id stops with a toast.
        String suffix = null;
        switch (type) {
            case 1:
                suffix = ".pdf";
                break;
            case 2:
                suffix = ".docx";
                break;
            case 3:
                suffix = ".txt";
                break;
            default:
                break;
        }
        if (StringUtils.isEmpty(suffix)) {
            ToastUtils.showShort(getString(R.string.pub_identify_file_suffix_not_exist));
            dismissFragment();
            return;
        }

        // The name has a per-second timestamp, so two exports in the same second produce the same
        // file name.
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        String time = TimeUtils.getNowString(outputFormat);
        final String fileName = time + suffix;
        HttpRequests.getCallback(url, new ImageTask.DownloadTask(getContext(), filePath, fileName) {
                    @Override
                    public void onSuccess(String path) {
                        // The dialog is dismissed before the result is checked. An empty path
                        // counts as a failure, and a non-empty path opens the success dialog.
                        dismissFragment();
                        if (StringUtils.isEmpty(path)) {
                            ToastUtils.showShort(getResources().getString(R.string.pub_identify_download_fail));
                        } else {
                            //弹窗提示下载成功
                            showExportSuccess(path);
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        dismissFragment();
                        ToastUtils.showShort("code:" + code + ",errorMessage:" + errorMsg);
                    }

                    @Override
                    public void onProgress(float progress, long total) {
                        super.onProgress(progress, total);
                    }
                }
        );
    }

    private void showExportSuccess(String path) {
        if (exportSuccessDialog == null) {
            exportSuccessDialog = new OcrExportSuccessDialog();
        }
        // This uses the same attached and not-already-added guard as showVipTipDialog, so a late
        // callback after the fragment has gone does nothing.
        if (isAdded() && !getChildFragmentManager().isDestroyed()) {
            if (!exportSuccessDialog.isAdded()) {
                exportSuccessDialog.showWithPath(getChildFragmentManager(), "exportSuccess", path);
            }
        }
    }

    private void showAdUnlock() {
        // showDefault is called while the reward dialog loads. It is dismissed both when the video
        // shows and when a response arrives.
        showDefault();
        IdentifyManager.getInstance().showRewardDialog(99, getActivity(),
                new AdListeners.RewardVideoListener() {
                    @Override
                    public void onVideoShow(String msg) {
                        dismissFragment();
                        // The toast text is a resource string passed through Base64Utils.decodeStr
                        // before display.
                        ToastUtils.showShort(Base64Utils.decodeStr(getResources().getString(R.string.pub_identify_watch_video_unlock_function_2)));
                    }

                    @Override
                    public void onResponse(boolean success, String msg) {
                        dismissFragment();
                        // Export resumes on any response; the success flag is not checked here.
                        checkPermissionAndExport();
                    }
                });
    }

    /**
     * 关闭弹窗
     */
    private void dismissDialog() {
        dismiss();
    }

    /**
     * 点击事件
     */
    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(closeView, () -> dismissDialog());
        QfqFunctionUtil.setClickEvent(exportText, () -> onExportClick());
    }

    /**
     * 格式切换监听
     */
    private OcrExportFormatAdapter.OnExportFormatClickListener itemClickListener = new OcrExportFormatAdapter.OnExportFormatClickListener() {
        @Override
        public void onFormatSelected(FormatItem item, int position) {
            try {
                FormatItem selectItem = formatList.get(selectedIndex);
                selectItem.setSelect(false);
                adapter.notifyItemChanged(selectedIndex, "更新状态");
                selectedIndex = position;
                formatList.get(selectedIndex).setSelect(true);
                adapter.notifyItemChanged(selectedIndex, "更新状态");
            } catch (Exception e) {
                // Any exception, such as an out-of-range position, is only printed, and
                // selectedIndex may keep its old value.
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the settings return with code 3000 is handled. If the permission is still missing,
        // the flow ends silently.
        if (requestCode == 3000) {
            if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                startExport();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists by onStart, so its attributes are set here: pinned to the bottom, full
        // width, content height, and a transparent background so only the layout's own drawing
        // shows.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.BOTTOM;   //可以根据需要调整对齐方式
                params.width = WindowManager.LayoutParams.MATCH_PARENT; // 使用 MATCH_PARENT
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setAttributes(params);
            }
        }
    }
}
