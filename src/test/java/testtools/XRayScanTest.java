package testtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import app.identify.core.ui.camera.widget.CameraPreviewView;
import app.module.identify.R;
import quadevio.ui.BodyPartSelectActivity;
import quadevio.ui.QuadeVioActivity;
import quadevio.ui.ScanResultActivity;

/** A chosen body part goes through the scan screen, with its camera preview, to the result screen. */
@RunWith(RobolectricTestRunner.class)
public class XRayScanTest {

    @Test
    public void chosenBodyPartReachesTheResult() {
        BodyPartSelectActivity select = Robolectric.setupActivity(BodyPartSelectActivity.class);
        select.findViewById(R.id.tv_right_foot).performClick();
        Intent toScan = shadowOf(select).getNextStartedActivity();
        assertEquals(QuadeVioActivity.class.getName(), toScan.getComponent().getClassName());
        assertEquals("RIGHT_FOOT", toScan.getStringExtra("bodyPart"));

        QuadeVioActivity scan = Robolectric.buildActivity(QuadeVioActivity.class, toScan).setup().get();
        scan.findViewById(R.id.tv_scan).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent toResult = shadowOf(scan).getNextStartedActivity();
        assertEquals(ScanResultActivity.class.getName(), toResult.getComponent().getClassName());
        assertEquals("RIGHT_FOOT", toResult.getStringExtra("bodyPart"));
    }

    @Test
    public void cameraPreviewStartsWhenTheScanScreenComesBack() {
        ActivityController<QuadeVioActivity> scan = Robolectric.buildActivity(QuadeVioActivity.class,
                new Intent().putExtra("bodyPart", "LEFT_HAND")).setup();
        // the camera allowed while the screen was away
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        scan.pause().stop().restart().start().resume();
        CameraPreviewView preview = scan.get().findViewById(R.id.camera_view);
        Camera camera = ReflectionHelpers.getField(ReflectionHelpers.getField(preview, "cameraController"), "camera");
        assertNotNull(camera);
        assertTrue(shadowOf(camera).isPreviewing());
        assertSame(((SurfaceView) preview.getChildAt(0)).getHolder(), shadowOf(camera).getPreviewDisplay());
    }
}
