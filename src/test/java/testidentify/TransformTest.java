package testidentify;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import app.identify.result.TransformCameraActivity;
import app.identify.result.TransformResultActivity;
import vch.qfq.raise_chickens.R;

/** Job 5: a face picked from the album is sent, signed, to the age or cartoon transform service and its result opened. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TransformTest {

    private static String transform(int type, File face) throws Exception {
        // not the third use: no reward tip first
        MMKV.defaultMMKV().encode("special_effects_number_of_use", 1);
        TransformCameraActivity camera = Robolectric.buildActivity(TransformCameraActivity.class,
                new Intent().putExtra("IDENTIFY_TYPE", type)).setup().get();
        camera.findViewById(R.id.iv_album).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(camera).getNextStartedActivityForResult();
        shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(face)));
        Intent result = Steps.waitForStart(TransformResultActivity.class);
        assertTrue(result.getStringExtra("originalFilePath").endsWith(".png"));
        return result.getStringExtra("resultUrl");
    }

    @Test
    public void eachFaceGetsItsOwnAgedResult() throws Exception {
        Steps.prepare();
        String first = transform(9, Steps.picture("face1.png", 50, 60));
        String second = transform(9, Steps.picture("face2.png", 70, 60));
        assertTrue(first.contains("/result/"));
        assertTrue(second.contains("/result/"));
        assertTrue(!first.equals(second));
        // the cartoon effect of the same face
        assertTrue(transform(10, Steps.picture("face3.png", 50, 60)).contains("/result/"));
    }
}
