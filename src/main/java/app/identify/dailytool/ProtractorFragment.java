/*
 * Combines a camera preview with an angle-measuring overlay. The overlay reports angles through a
 * result listener, and each one is shown as one-decimal text followed by a unit string. The status
 * text toggles a lock. Locking takes a picture, and the callback built in the constructor shows
 * that bitmap over the preview and releases the camera; unlocking hides the image and restarts the
 * preview. Camera permission gates both locking and the preview. onCreateView shows the starting
 * angle and asks for permission if it is missing, and the answer shows or hides the authorize
 * prompt. onResume starts the preview when permitted and onPause releases it.
 */
package app.identify.dailytool;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.camera.DisplayUtils;

import app.ocr.camera.CameraController2;

import app.identify.core.ui.camera.widget.CameraPreviewView;
import app.suite.identify.R;
import app.identify.view.DualAngleView;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 量角器
 */
public class ProtractorFragment extends BaseMeasureFragment {
	/**
	 * Used only by the log line written when the authorize text is tapped.
	 */
	private static final String TAG2 = ProtractorFragment.class.getSimpleName();

	private CameraPreviewView cameraView;
	private DualAngleView protractorView;
	private TextView angleText;
	private TextView statusText;
	private TextView authorizeText;
	private ImageView lockImage;

	/**
	 * Built in the constructor, so it already exists when bindListeners hands it to the camera
	 * view.
	 */
	private CameraController2.PictureCallback takePictureCallback;
	/**
	 * False while the preview is live and true while a captured frame is frozen on screen.
	 */
	private boolean isLocked = false;

	public ProtractorFragment() {
		super();

		this.isLocked = false;
		this.takePictureCallback = new CameraController2.PictureCallback() {
			@Override
			public void onPictureTaken(final Bitmap bitmap, final int degrees) {
				// A null bitmap leaves the preview and the lock image untouched. The status text
				// and isLocked that toggleLock already set stay as they are.
				if (bitmap == null) {
					return;
				}
				// Uses lockImage and cameraView, so findViews must have run before any picture
				// comes back.
				lockImage.setImageBitmap(bitmap);
				lockImage.setVisibility(View.VISIBLE);
				if (cameraView != null) {
					// Releasing the camera keeps the frozen frame on screen; toggleLock restarts
					// the preview on the next tap.
					cameraView.release();
				}
			}
		};
	}

	private void bindListeners() {
		if (cameraView != null) {
			// The picture callback is attached only when the layout has a camera view, so without
			// one takePicture has no effect.
			cameraView.setTakePictureCallBack(takePictureCallback);
		}
		protractorView.setResultListener(angle -> showAngle(angle));
		QfqFunctionUtil.setClickEvent(statusText, () -> toggleLock());
		QfqFunctionUtil.setClickEvent(authorizeText, () -> onAuthorizeClick());
	}

	private void onAuthorizeClick() {
		Log.e(TAG2, "tv_authorize click");
		requestCameraPermission();
	}

	private void showAngle(final float angle) {
		// The text is the output of formatOneDecimal followed by the angle unit string, the same
		// format updateAngle uses.
		angleText.setText(DisplayUtils.formatOneDecimal(angle) + getString(R.string.pub_identify_angle));
	}

	public static ProtractorFragment newInstance(final boolean hasBackButton) {
		Bundle args = new Bundle();
		ProtractorFragment fragment = new ProtractorFragment();
		fragment.setBackVisible(hasBackButton);
		fragment.setArguments(args);
		return fragment;
	}

	private void findViews() {
		cameraView = findViewById(R.id.camera_view);
		protractorView = findViewById(R.id.protractor_view);
		angleText = findViewById(R.id.tv_angle);
		statusText = findViewById(R.id.tv_status);
		lockImage = findViewById(R.id.iv_lock);
		authorizeText = findViewById(R.id.tv_authorize);
	}

	/**
	 * isLocked is flipped only after the branch, so each branch tests the state before the tap.
	 * Unlocked means take the picture that freezes the frame and offer re-measure. Locked means hide
	 * the frozen frame and start the preview again. Without camera permission nothing changes and a tip is shown.
	 */
	private void toggleLock() {
		if (!PermissionUtils.isGranted("CAMERA")) {
			ToastUtils.showShort(getString(R.string.pub_identify_protractor_lock_tip));
			return;
		}
		if (isLocked) {
			statusText.setText(getString(R.string.pub_identify_lock));
			lockImage.setVisibility(View.INVISIBLE);
			if (cameraView != null) {
				cameraView.startPreview();
			}
		} else {
			statusText.setText(getString(R.string.pub_identify_re_measure));
			if (cameraView != null) {
				cameraView.takePicture();
			}
		}
		isLocked = !isLocked;
	}

	private void requestCameraPermission() {
		// The grant result decides whether the prompt is shown or the preview starts.
		addPermissionListener(isGranted -> updateAuthorizeVisibility(isGranted));
	}

	private void updateAngle() {
		// Reads the overlay's angle once, so the label has a value before the overlay reports its
		// first change.
		float angle = protractorView.getCurrentAngle();
		angleText.setText(DisplayUtils.formatOneDecimal(angle) + getString(R.string.pub_identify_angle));
		// Asking here means the permission request starts as soon as the views are set up.
		if (!PermissionUtils.isGranted("CAMERA")) {
			requestCameraPermission();
		}
	}

	private void startCameraIfGranted() {
		// Both permission and the view are needed, because onResume calls this whether or not
		// permission was granted.
		if (PermissionUtils.isGranted("CAMERA") && cameraView != null) {
			cameraView.startPreview();
		}
	}

	private void updateAuthorizeVisibility(boolean isGranted) {
		if (isGranted) {
			// INVISIBLE hides the prompt but keeps its space in the layout, unlike the GONE used
			// by the magnifier.
			authorizeText.setVisibility(View.INVISIBLE);
			startCameraIfGranted();
		} else {
			authorizeText.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.pub_identify_4_activity_protractor2;
	}

	@Override
	public void onCreateView(Bundle savedInstanceState) {
		findViews();
		bindListeners();
		updateAngle();
	}

	@Override
	public void onPause() {
		super.onPause();
		if (cameraView != null) {
			// Releases the camera on pause; onResume starts it again through startCameraIfGranted.
			cameraView.release();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		startCameraIfGranted();
	}

	@Override
	public String getInstructionContent() {
		return getString(R.string.pub_identify_protractor_instruction_content);
	}

	@Override
	public String getTitle() {
		return getString(R.string.pub_identify_protractor);
	}
}
