package testidentify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import app.identify.result.TransformCameraActivity;
import app.identify.result.TransformResultActivity;
import server.AppServer;
import vch.qfq.raise_chickens.R;

/**
 * A face picked from the album is sent, signed, to the age or cartoon transform service, its result opened,
 * and the result saved to the album.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TransformTest {

    private static Intent transform(int type, File face) throws Exception {
        // not the third use: no reward tip first
        MMKV.defaultMMKV().encode("special_effects_number_of_use", 1);
        TransformCameraActivity camera = Robolectric.buildActivity(TransformCameraActivity.class,
                new Intent().putExtra("IDENTIFY_TYPE", type)).setup().get();
        camera.findViewById(R.id.iv_album).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(camera).getNextStartedActivityForResult();
        shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(face)));
        Intent result = Steps.waitForStart(TransformResultActivity.class);
        assertTrue(result.getStringExtra("originalFilePath").endsWith(".png"));
        return result;
    }

    /** Saves the result from its screen and returns the picture that reached the album. */
    private static Bitmap save(Intent result) throws Exception {
        int before = Downloads.saved.size();
        TransformResultActivity screen = Robolectric.buildActivity(TransformResultActivity.class, result).setup().get();
        screen.findViewById(R.id.tv_save).performClick();
        Steps.waitFor(() -> Downloads.saved.size() > before && Downloads.saved.get(before).length() > 0);
        return BitmapFactory.decodeFile(Downloads.saved.get(before).getAbsolutePath());
    }

    @Test
    public void eachFaceGetsItsOwnResultSavedWithTheEffectAskedFor() throws Exception {
        Steps.prepare();
        Downloads.install();
        Intent aged = transform(9, Steps.picture("face1.png", 50, 60));
        assertNotEquals(aged.getStringExtra("resultUrl"), transform(9, Steps.picture("face2.png", 70, 60)).getStringExtra("resultUrl"));
        Intent cartoon = transform(10, Steps.picture("face1.png", 50, 60));
        assertNotEquals(aged.getStringExtra("resultUrl"), cartoon.getStringExtra("resultUrl"));

        // the face (50, 60, 128) aged is grey; as a cartoon it keeps its blue
        Bitmap agedPicture = save(aged);
        assertEquals(50, agedPicture.getWidth());
        assertEquals(60, agedPicture.getHeight());
        int pixel = agedPicture.getPixel(25, 30);
        assertTrue(Math.abs(Color.red(pixel) - 79) < 4 && Math.abs(Color.green(pixel) - 79) < 4 && Math.abs(Color.blue(pixel) - 79) < 4);
        pixel = save(cartoon).getPixel(25, 30);
        assertTrue(Color.blue(pixel) - Color.red(pixel) > 50);
    }

    @Test
    public void aFailedTransformClosesTheLoading() throws Exception {
        Steps.prepare();
        MMKV.defaultMMKV().encode("special_effects_number_of_use", 1);
        Function<AppServer.Req, Object> cloud = AppServer.routeOf("ft.tencentcloudapi.com");
        // the failure waits until the loading has been seen: idle() would run it too if it came back that fast
        CountDownLatch seen = new CountDownLatch(1);
        AppServer.route("ft.tencentcloudapi.com", req -> {
            try {
                seen.await(15, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return AppServer.status(500, "busy");
        });
        try {
            TransformCameraActivity camera = Robolectric.buildActivity(TransformCameraActivity.class,
                    new Intent().putExtra("IDENTIFY_TYPE", 9)).setup().get();
            camera.findViewById(R.id.iv_album).performClick();
            ShadowActivity.IntentForResult pick = shadowOf(camera).getNextStartedActivityForResult();
            shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(Steps.picture("face1.png", 50, 60))));
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(camera.getSupportFragmentManager().findFragmentByTag("LoadingDialog"));
            seen.countDown();
            Steps.waitFor(() -> camera.getSupportFragmentManager().findFragmentByTag("LoadingDialog") == null);
        } finally {
            seen.countDown();
            AppServer.route("ft.tencentcloudapi.com", cloud);
        }
    }
}
