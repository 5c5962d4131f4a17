package app.identify;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.PermissionUtils;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Helper class for image selection.
 * Handles gallery picking, camera capture, and permissions.
 */
public class ImagePicker {

    /**
     * Holder class for singleton instance.
     */
    private static class ImagePickerHolder {
        private static ImagePicker instance = new ImagePicker();

        public static ImagePicker getInstance() {
            return instance;
        }
    }

    /**
     * This is kept on the singleton so the result handler for request 4001 can read the captured
     * file through getImageFile.
     */
    private File imageFile;

    /**
     * This is read before the permission dialog opens, so onDenied can tell a permanent denial
     * from one where a rationale was due. Storage and camera requests share it, and the latest
     * request wins.
     */
    private boolean shouldShowRationale;

    private ImagePicker() {}

    public static ImagePicker getInstance() {
        return ImagePickerHolder.getInstance();
    }

    /**
     * Build intent for picking image from gallery.
     */
    private Intent createPickIntent() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        pickIntent.setType("image/*");
        return pickIntent;
    }

    /**
     * Pick image from gallery in Activity.
     */
    public void pickImage(Activity activity) {
        // Request code 4000 marks gallery picks, and 4001 marks camera captures.
        activity.startActivityForResult(createPickIntent(), 4000);
    }

    /**
     * Get the temporary image file (for camera capture).
     */
    public File getImageFile() {
        return imageFile;
    }

    /**
     * Set the image file.
     */
    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    /**
     * Pick image from gallery in Fragment.
     */
    public void pickImageFromFragment(Fragment fragment) {
        fragment.startActivityForResult(createPickIntent(), 4000);
    }

    /**
     * Request storage permissions and pick image.
     * Handles different permission types based on Android version.
     */
    public void requestStoragePermission(Activity activity, Fragment fragment) {
        String[] permissions;

        // Determine which permissions to request
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13+ uses READ_MEDIA_IMAGES
            permissions = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES
            };

            // An activity takes precedence over a fragment. If both are null, the rationale flag
            // keeps its old value and nothing is launched.
            if (activity != null) {
                shouldShowRationale = activity.shouldShowRequestPermissionRationale(
                        Manifest.permission.READ_MEDIA_IMAGES
                );
            } else if (fragment != null) {
                shouldShowRationale = fragment.shouldShowRequestPermissionRationale(
                        Manifest.permission.READ_MEDIA_IMAGES
                );
            }
        } else {
            // Older Android uses the storage permission group
            permissions = PermissionConstants.getPermissions(PermissionConstants.STORAGE);

            if (activity != null) {
                shouldShowRationale = activity.shouldShowRequestPermissionRationale(
                        Manifest.permission.READ_EXTERNAL_STORAGE
                );
            } else if (fragment != null) {
                shouldShowRationale = fragment.shouldShowRequestPermissionRationale(
                        Manifest.permission.READ_EXTERNAL_STORAGE
                );
            }
        }

        // Check if already granted
        if (permissions != null && permissions.length > 0) {
            // If permission is already granted, the picker opens at once with no dialog.
            if (PermissionUtils.isGranted(permissions)) {
                // Already granted - pick image
                if (activity != null) {
                    pickImage(activity);
                } else if (fragment != null) {
                    pickImageFromFragment(fragment);
                }
            } else {
                // Request permission
                PermissionUtils.permission(permissions)
                        .callback(new PermissionUtils.FullCallback() {
                            @Override
                            public void onGranted(@NonNull @NotNull List<String> granted) {
                                if (activity != null) {
                                    pickImage(activity);
                                } else if (fragment != null) {
                                    pickImageFromFragment(fragment);
                                }
                            }

                            @Override
                            public void onDenied(@NonNull @NotNull List<String> deniedForever,
                                               @NonNull @NotNull List<String> denied) {
                                // Permanently denied without rationale - hand over to the permission helper
                                if (deniedForever.size() > 0 && !shouldShowRationale) {
                                    // The helper is opened with request code 3000 only after a
                                    // permanent denial when no rationale was due before the
                                    // request. An ordinary denial does nothing.
                                    if (activity != null) {
                                        PermissionIntentHelper.getInstance().startFromActivity(
                                                activity, 3000
                                        );
                                    } else if (fragment != null) {
                                        PermissionIntentHelper.getInstance().startFromFragment(
                                                fragment, 3000
                                        );
                                    }
                                }
                            }
                        })
                        .request();
            }
        }
    }

    /**
     * Capture image from camera.
     * Creates temporary file and launches camera intent.
     */
    public void captureImage(Activity activity) {
        // Without a files directory nothing is launched, and imageFile keeps its previous value.
        if (activity.getFilesDir() == null) {
            return;
        }

        // Create temporary directory
        String tmpDir = activity.getFilesDir().getAbsolutePath() + "/tmpImg";

        // The directory is created once and reused. Captured files are not deleted here.
        if (!FileUtils.isDir(tmpDir)) {
            FileUtils.createOrExistsDir(tmpDir);
        }

        // Create temporary file
        imageFile = FileUtils.getFileByPath(
                activity.getFilesDir().getAbsolutePath() + "/tmpImg/" + System.currentTimeMillis() + ".jpg"
        );

        // Get file URI with FileProvider for Android 7+
        Uri imageUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(
                    activity,
                    activity.getPackageName() + ".fileprovider",
                    imageFile
            );
        } else {
            imageUri = Uri.fromFile(imageFile);
        }

        // Launch camera intent
        activity.startActivityForResult(IntentUtils.getCaptureIntent(imageUri), 4001);
    }

    /**
     * Request camera permission and capture image.
     */
    public void requestCameraPermission(Activity activity) {
        // Check if already granted
        if (PermissionUtils.isGranted(PermissionConstants.CAMERA)) {
            // Already granted - capture image
            captureImage(activity);
        } else {
            // Check if should show rationale
            shouldShowRationale = false;
            // The rationale state is read before the request, because the system dialog can change
            // it.
            shouldShowRationale = activity.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);

            // Request permission
            PermissionUtils.permission(PermissionConstants.CAMERA)
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(@NonNull @NotNull List<String> granted) {
                            captureImage(activity);
                        }

                        @Override
                        public void onDenied(@NonNull @NotNull List<String> deniedForever,
                                           @NonNull @NotNull List<String> denied) {
                            // Permanently denied without rationale - hand over to the permission helper
                            if (deniedForever.size() > 0 && !shouldShowRationale) {
                                // Unlike the storage flow, this path opens the helper with request
                                // code 30001.
                                PermissionIntentHelper.getInstance().startFromActivity(
                                        activity, 30001
                                );
                            }
                        }
                    })
                    .request();
        }
    }

    /**
     * Check if should show permission rationale.
     */
    public boolean getShouldShowRationale() {
        // This reflects the most recent storage or camera permission request.
        return shouldShowRationale;
    }
}
