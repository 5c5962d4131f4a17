/*
 * Shows a live sound level from the microphone. On create it builds a VoiceRecorder and, if
 * microphone permission is missing, registers a permission callback. Once permission is granted,
 * either in that callback or on resume, it records to a cache file and a main-looper Handler polls
 * the amplitude every 100 ms. Each reading is converted to decibels, smoothed through
 * SmoothedLevel and shown as a number plus a noise-band label. Pause and destroy call
 * recorder.delete() and drop pending polls, so each resume starts recording again.
 */
package app.identify.dailytool;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;


import app.audio.SmoothedLevel;
import app.audio.VoiceRecorder;

import app.main.identify.R;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 分贝测量仪
 */
public class DecibelMeterFragment extends BaseMeasureFragment {
    private TextView decibelText;
    private TextView statusText;
    private TextView authorizeButton;

    private static final int MSG_UPDATE_LEVEL = 0x1001;  // 定时更新
    /**
     * Poll interval in milliseconds, giving about ten readings a second.
     */
    private static final int UPDATE_DELAY_MS = 100;
    /**
     * Despite the name, this holds the raw amplitude from the recorder, and the handler overwrites
     * it before every read.
     */
    private float decibel = 10000;

    private VoiceRecorder recorder;

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_activity_decibel_meter;
    }

    @Override
    public void onCreateView(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        bindViews();
        initRecorder();
    }

    @Override
    public void onDestroy() {
        // Pending polls are dropped first, so no handleMessage call can reach the recorder after
        // delete().
        handler.removeMessages(MSG_UPDATE_LEVEL);
        recorder.delete();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Recording stops while the fragment is hidden; onResume starts it again only if
        // permission is still held.
        recorder.delete();
        handler.removeMessages(MSG_UPDATE_LEVEL);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 已有权限时恢复录音
        if (PermissionUtils.isGranted("MICROPHONE")) {
            // A new output file and start are needed here because onPause called
            // recorder.delete().
            prepareRecordFile();
        }
    }

    /**
     * 视图
     */
    private void bindViews() {
        decibelText = findViewById(R.id.tv_decibel_value);
        statusText = findViewById(R.id.tv_status);
        authorizeButton = findViewById(R.id.tv_authorize);
        QfqFunctionUtil.setClickEvent(authorizeButton, this::onAuthorizeClick);
    }

    // 动态申请
    private void requestPermission() {
        // Passes onAuthorizeResult to setResultListener; the granted flag it later receives
        // decides whether recording starts.
        setResultListener(this::onAuthorizeResult);
    }

    /**
     * 初始化录音机
     * 若没权限, 请求权限
     */
    private void initRecorder() {
        recorder = new VoiceRecorder();
        // Without permission only the callback is registered, so recording waits for a granted
        // result or a later resume.
        if (!PermissionUtils.isGranted("MICROPHONE")) {
            requestPermission();
        }
    }

    public static DecibelMeterFragment newInstance(boolean hasBack) {
        Bundle args = new Bundle();
        DecibelMeterFragment fragment = new DecibelMeterFragment();
        // Back visibility is set on the instance, and the arguments bundle stays empty.
        fragment.setBackVisible(hasBack);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 点击授权按钮，请求麦克风权限
     */
    private void onAuthorizeClick() {
        requestPermission();
    }

    // 动态权限
    private void onAuthorizeResult(boolean granted) {
        if (granted) {
            authorizeButton.setVisibility(View.INVISIBLE);
            prepareRecordFile();
        } else {
            // 没有权限 toast tips
            ToastUtils.showShort("当前应用未授予麦克风权限，未能使用该功能");
            authorizeButton.setVisibility(View.VISIBLE);
        }
    }

    // 语音录制在本地文件中
    private void prepareRecordFile() {
        // Every start reuses the same temp.amr path in the app cache directory.
        File file = new File(getContext().getCacheDir() + "/temp.amr");
        FileUtils.createOrExistsFile(file);
        startRecording(file);
    }

    private Handler handler;

    {
        // Bound to the main looper so handleMessage can update the TextViews directly.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // If another update message is already queued, for example from a second
                // startRecording, this one returns without rescheduling, so only one polling chain
                // survives.
                if (hasMessages(MSG_UPDATE_LEVEL)) {
                    return;
                }
                // 获取音频振幅
                decibel = recorder.getAmplitude();
                // Skips zero, where log10 would give negative infinity, and values of 1,000,000 or
                // more; the display keeps its last value.
                if (decibel > 0 && decibel < 1000000) {
                    // 振幅换算为分贝
                    float db = (float) Math.log10(decibel) * 20;
                    SmoothedLevel.update(db);
                    decibelText.setText((int) SmoothedLevel.level + "dB");
                    statusText.setText(describeNoiseLevel());
                }
                // Reschedules even after an out-of-range reading, so polling only ends when
                // messages are removed.
                handler.sendEmptyMessageDelayed(MSG_UPDATE_LEVEL, UPDATE_DELAY_MS);
            }
        };
    }

    // 定时 更新
    private void scheduleRefresh() {
        handler.sendEmptyMessageDelayed(MSG_UPDATE_LEVEL, UPDATE_DELAY_MS);
    }

    /**
     * 描述噪声等级
     * 根据噪音等级给出描述文字
     */
    private String describeNoiseLevel() {
        // Uses the smoothed level so the label matches the number shown.
        float db = SmoothedLevel.level;
        // 0-40为环境安静
        // 40-60为环境正常
        // 60-80为环境聒噪，耳朵难受
        // 80-100为环境聒噪，听力受损
        // 其余为环境聒噪，超过可承受范围
        String description;
        // Each band includes its lower bound, so exactly 40 reads as normal; anything below 0 or
        // from 100 up falls into the last branch.
        if (db >= 0 && db < 40) {
            description = "环境安静";
        } else if (db >= 40 && db < 60) {
            description = "环境正常";
        } else if (db >= 60 && db < 80) {
            description = "环境聒噪\n耳朵难受";
        } else if (db >= 80 && db < 100) {
            description = "环境聒噪\n听力受损";
        } else {
            description = "环境聒噪\n超过可承受范围";
        }
        return description;
    }

    /**
     * 开始录制
     * 设置输出文件并启动录音器
     */
    public void startRecording(File file) {
        try {
            recorder.setOutputFile(file);
            // Polling is scheduled only when start() reports success.
            if (recorder.start()) {
                scheduleRefresh();
            } else {
                ToastUtils.showShort("启动录音失败");
            }
        } catch (Exception e) {
            // Any exception from setOutputFile or start ends here, and no polling is scheduled.
            ToastUtils.showShort("录音机已被占用或录音权限被禁止");
            e.printStackTrace();
        }

    }

    @Override
    public String getInstructionContent() {
        return getString(R.string.pub_identify_decibel_meter_instruction_content);
    }

    @Override
    public String getTitle() {
        return getString(R.string.pub_identify_decibel_meter);
    }
}
