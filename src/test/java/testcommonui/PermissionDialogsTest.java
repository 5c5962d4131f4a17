package testcommonui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.identify.pub.R;
import app.permission.dialog.CameraPermissionDialog;
import app.permission.dialog.CertificationPermissionDialog;
import app.permission.dialog.StoragePermissionDialog;
import ui.dialog.SelectPicDialog;
import app.dialog.misc.LocationPermissionDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PermissionDialogsTest {

    private final List<Boolean> results = new ArrayList<>();

    private FragmentActivity host() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        return activity;
    }

    @Test
    public void cameraDialogReportsDeniedWhenTheUserRefuses() {
        CameraPermissionDialog dialog = new CameraPermissionDialog();
        dialog.setResultListener(results::add);
        dialog.showIn(host().getSupportFragmentManager());

        dialog.rootView.findViewById(R.id.tv_not_allow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        assertFalse(results.get(0));
        assertFalse(dialog.dialog.isShowing());
    }

    @Test
    public void cameraDialogReportsGrantedOnceThePermissionIsGiven() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CameraPermissionDialog dialog = new CameraPermissionDialog();
        dialog.setResultListener(results::add);
        dialog.showIn(host().getSupportFragmentManager());

        dialog.rootView.findViewById(R.id.tv_allow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        assertEquals(Boolean.TRUE, results.get(0));
    }

    @Test
    public void certificationDialogDeclinesWithoutAskingAndAgreesThroughTheCameraGrant() {
        CertificationPermissionDialog declined = new CertificationPermissionDialog();
        declined.setResultListener(results::add);
        declined.showIn(host().getSupportFragmentManager());
        declined.rootView.findViewById(R.id.tv_disagree).performClick();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CertificationPermissionDialog agreed = new CertificationPermissionDialog();
        agreed.setResultListener(results::add);
        agreed.showIn(host().getSupportFragmentManager());
        agreed.rootView.findViewById(R.id.tv_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(false, true), results);
    }

    @Test
    public void storageDialogAsksForImagesAndReportsTheGrant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        StoragePermissionDialog dialog = new StoragePermissionDialog();
        dialog.setResultListener(results::add);
        dialog.showIn(host().getSupportFragmentManager());

        dialog.rootView.findViewById(R.id.tv_operation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        assertEquals(Boolean.TRUE, results.get(0));
    }

    @Test
    public void webStorageDialogStaysOpenOnBack() {
        com.app.main.ui.dialog.StoragePermissionDialog dialog = new com.app.main.ui.dialog.StoragePermissionDialog();
        dialog.setOnResultListener(results::add);
        dialog.showDialog(host().getSupportFragmentManager());

        dialog.dialog.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.dialog.isShowing());
        assertTrue(dialog.isAdded());
    }

    @Test
    public void pictureSheetReportsAlbumAndClosesWithoutAChoiceOnCancel() {
        List<Integer> picks = new ArrayList<>();
        SelectPicDialog sheet = new SelectPicDialog();
        sheet.setListener(picks::add);
        sheet.showIn(host().getSupportFragmentManager());
        sheet.rootView.findViewById(R.id.tv_album).performClick();
        assertEquals(1, picks.size());
        assertEquals(2, (int) picks.get(0));
        assertFalse(sheet.dialog.isShowing());

        SelectPicDialog cancelled = new SelectPicDialog();
        cancelled.setListener(picks::add);
        cancelled.showIn(host().getSupportFragmentManager());
        cancelled.rootView.findViewById(R.id.tv_cancel).performClick();
        assertEquals(1, picks.size());
        assertFalse(cancelled.dialog.isShowing());
    }

    @Test
    public void locationDialogWaitsForGpsThenReportsSuccess() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        FragmentActivity activity = host();
        LocationPermissionDialog dialog = new LocationPermissionDialog();
        dialog.setResultListener(results::add);
        dialog.showIn(activity.getSupportFragmentManager());

        // Permission held but GPS off: the location settings open and the dialog waits.
        dialog.rootView.findViewById(R.id.tv_setting).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(0, results.size());

        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        idle();
        dialog.rootView.findViewById(R.id.tv_setting).performClick();
        assertEquals(Boolean.TRUE, results.get(0));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }
}
