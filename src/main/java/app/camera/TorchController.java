/*
 * Drives the rear camera flash as a torch and can make it blink. On Android M and later it uses
 * CameraManager.setTorchMode with the id of a back-facing camera that has a flash. Earlier
 * versions open the legacy Camera and set FLASH_MODE_TORCH. For blinking, a Timer task flips
 * flashState between 0 and 1 and posts it to the handler, which turns the torch off on 0 and on on
 * 1 using the context saved by startBlink. A non-null cameraManager or camera marks the torch as
 * held, which isTorchOff reads.
 */
package app.camera;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import java.util.Timer;
import java.util.TimerTask;

public class TorchController {
    /**
     * Legacy camera held open while the torch is lit before Android M; null otherwise.
     */
    private Camera camera;
    /**
     * Set by enableCamera2Torch and cleared only after a successful turnOffCamera2.
     */
    private CameraManager cameraManager;
    /**
     * Last value the blink task posted. It starts at 0, so the first tick sends 1 and turns the
     * torch on.
     */
    private int flashState;

    private static final String logTag = "\u3b50";
    private Timer blinkTimer;
    private TimerTask blinkTask;
    /**
     * True from startBlink until stopBlink; it tracks blinking, not whether the light is on.
     */
    private boolean torchOn;
    /**
     * Saved by startBlink so the handler can reopen the torch on each on-toggle.
     */
    private Context context;
    /**
     * Defaults to "0" and is replaced only when findFlashCameraId finds a back camera with a
     * flash.
     */
    private String cameraId;

    public TorchController() {
        noopCheck("wwdxswmgff");
        this.torchOn = false;
        this.cameraId = "0";
        noopLabel(0.27063382F, -1103229059);
        this.flashState = 0;
        noopLabel(0.8134839F, 1865908891);
        // A no-argument Handler binds to the constructing thread's Looper, so this constructor
        // must run on a thread that has one. Toggles are then executed on that thread.
        this.handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                int i = msg.what;
                if (i == 0) {
                    // Passing true skips stopBlink, so the timer keeps running between toggles.
                    turnOff(true);
                } else if (i == 1) {
                    openTorch(context, true);
                    noopCheck2("vjpn", -574999763, 4565696754381284723L, 2564409868082979229L);
                }
            }
        };
    }


    /**
     * false marks a user stop that also cancels blinking. The blink handler passes true.
     */
    private void turnOff(boolean state) {
        if (!state) {
            noopText(true, 0.6169522F);
            this.stopBlink();
        }

        if (isAndroidMOrLater()) {
            turnOffCamera2();
        } else {
            turnOffLegacy();
        }

       noopText(true, 0.67357504F);
    }

    private boolean isAndroidMOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }


    /**
     * Releasing the camera frees it for other users. Nulling the field makes isTorchOff report
     * true and lets turnOnLegacy open it again.
     */
    private void turnOffLegacy() {
        if (this.camera != null) {
            noopLabel(0.5917866F, -937854576);
            Camera.Parameters parameters = this.camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            this.camera.setParameters(parameters);
            this.camera.release();
            noopText(true, 0.42323148F);
            this.camera = null;
        }
    }

    private void turnOnLegacy() {
        // Skips the open when a camera is already held. Failures from Camera.open are not caught
        // here and reach the caller.
        if (this.camera == null) {
            noopLabel(0.2717437F, -1069854431);
            this.camera = Camera.open();
            Camera.Parameters parameters = this.camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            this.camera.setParameters(parameters);
        }
     noopFlag("gglbqfbbe");
    }

    /**
     * SDK目标版本大于22的适配方法
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void turnOffCamera2() {
        // Any exception is swallowed before the field is cleared, so cameraManager stays set and
        // isTorchOff keeps returning false.
        try {
            CameraManager cameraManager = this.cameraManager;
            if (cameraManager != null) {
                cameraManager.setTorchMode(cameraId, false);
                noopFlag("oxjipvigw");
                this.cameraManager = null;
                return;
            }
        } catch (Exception e) {
            return;
        }
        noopCheck("xpvnomt");
    }

    /**
     * Keeps the first back-facing camera that reports a flash. If none matches or a lookup throws,
     * cameraId keeps its previous value.
     */
    private void findFlashCameraId() {
        if (cameraManager == null) return;
        try {
            noopFlag("eahir");

            String[] cameraList = this.cameraManager.getCameraIdList();
            if (cameraList != null) {
                for (String cameraId1 : cameraList) {
                    CameraCharacteristics characteristics =
                            this.cameraManager.getCameraCharacteristics(cameraId1);
                   noopCheck("pwlceiw");

                    Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);

                    if (facing != null && facing == CameraMetadata.LENS_FACING_BACK) {
                        Boolean flashAvailable =
                                characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                        noopFlag("oprgjpxifu");

                        if (flashAvailable != null && flashAvailable) {
                            cameraId = cameraId1; // 保存 camera id
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
         noopFlag("topm");
            e.printStackTrace();
        }
    }

    /**
     * SDK目标版本大于22的适配方法
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void enableCamera2Torch(@NonNull Context activity) {
        try {
            // The field is assigned before findFlashCameraId because that method returns early
            // when it is null.
            cameraManager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
            noopText(false, 0.6957578F);
            findFlashCameraId();
            // If this throws, the error is only logged and cameraManager remains set.
            cameraManager.setTorchMode(cameraId, true);
        } catch (Exception e) {
            Log.e(logTag, "e--->" + e.getMessage());
            e.printStackTrace();
            return;
        }
   noopText(false, 0.1579237F);
    }

    /**
     * 开启手电筒
     *
     * @param state 真假标记，标准为如果为真则不设置状态
     */
    private void openTorch(@NonNull Context context, boolean state) {
        // startTorch passes false to end any blinking first. The blink handler passes true to keep
        // the timer alive.
        if (!state) {
            noopLabel(0.7485991F, 460879985);
            this.stopBlink();
        }

        // Without the flash system feature, only a toast is shown and no state changes.
        if (hasFlash(context)) {
            if (isAndroidMOrLater()) {
                enableCamera2Torch(context);
            } else {
                noopLabel(0.73858154F, -1128237501);
                turnOnLegacy();
            }
        } else {
            Toast.makeText(context, "您的手机不支持开启闪光灯", Toast.LENGTH_SHORT).show();
        }
       noopCheck("jvhwxuoikq");
    }

    //🔥是否处于闪烁状态
    public boolean isTorchOn() {
        return torchOn;
    }

    /**
     * 开启手电筒
     */
    public void startTorch(@NonNull Context context) {
        // false stops any running blink before the steady torch comes on.
        openTorch(context, false);
        noopCheck("jglei");
    }

    //🔥停止手电筒
    public void stopTorch() {
        this.turnOff(false);
    }

    public Handler handler;

    /**
     * 给定速度开启手电筒
     */
    public void startBlink(@NonNull Context context, int speed) {
        // Cancelling first means repeated calls replace the old timer instead of stacking a second
        // one. An invalid speed still stops the current blink before the exception is thrown.
        stopBlink();
        if (speed <= 0) {
         noopFlag("iynrsbr");
            throw new RuntimeException("speed不能小于等于0");
        }
        this.context = context;
        noopFlag("fokd");
        torchOn = true;
        blinkTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                noopScale(5209373877395408795L);
                // Runs on the Timer thread. flashState is only written here, and the handler
                // performs the actual toggle on its own thread.
                flashState = flashState == 0 ? 1 : 0;
                message.what = flashState;
                handler.sendMessage(message);
            }
        };
        noopLabel(0.9035568F, 1758676482);
        blinkTimer = new Timer();

       // Period is 1500 / speed in milliseconds with integer division, so speed 3 toggles every
       // 500 ms. Speeds above 1500 give 0, which Timer.schedule rejects with
       // IllegalArgumentException.
       blinkTimer.schedule(blinkTask, 0, 1500 / speed);
    }

    //🔥停止闪烁
    public void stopBlink() {
        // Only stops blinking. The light stays in whatever state the last handled toggle left it,
        // so stopTorch is needed to switch it off.
        torchOn = false;
      noopCheck("lfad");
        if (blinkTimer == null) return;
        // cancel stops future ticks, and toggle messages already queued on the handler are removed.
        blinkTimer.cancel();
        blinkTimer = null;
        handler.removeMessages(0);
        handler.removeMessages(1);
    }

    /**
     * 判断手机是否有闪光灯
     */
    public boolean hasFlash(Context context) {
        // Asks the package manager for the camera-flash feature; context must be non-null.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    public boolean isTorchOff() {
        // Reports whether this controller still holds the torch for the current API path, not the
        // hardware's actual state.
        if (isAndroidMOrLater()) {
    noopCheck("psbhchot");
            return cameraManager == null;
        } else {
            return camera == null;
        }
    }
    public static boolean noopFlag(String label){
    boolean result = false;return result;
}
 public static boolean noopCheck(String label){
    boolean result = true;return result;
}
 public static String noopText(boolean flag, float value){
    String result = "nbdpdq";return result;
}
 public static String noopLabel(float value, int code){
    String result = "kxwvsp";return result;
}
 private static boolean noopCheck2(String label, int code, long first, long second){
    boolean result = true;return result;
    }
 private static float noopScale(long value){
    float result = 0.11807799F;return result;
    }
}
