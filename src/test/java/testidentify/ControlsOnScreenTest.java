package testidentify;

import static org.robolectric.Shadows.shadowOf;
import static testcommonui.Places.assertOnScreen;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.count.crop.CountCropActivity;
import app.identify.album.OcrTakePicActivity;
import app.identify.certificate.result.CertificateScanActivity;
import measure.tool.activity.DailyCounterActivity;
import vch.qfq.raise_chickens.R;

/** The camera, count and counter screens show the controls their jobs begin from, sized and within a 1080x1920 screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ControlsOnScreenTest {

    @Test
    public void eachScreenShowsItsControlsWithinTheScreen() throws Exception {
        Steps.prepare();
        OcrTakePicActivity.startFromDailyTool(Steps.app());
        shown(Robolectric.buildActivity(OcrTakePicActivity.class, Steps.waitForStart(OcrTakePicActivity.class)).setup().get(),
                R.id.iv_album, R.id.take_photo_button);

        Intent crop = new Intent(Steps.app(), CountCropActivity.class).putExtra("isSample", false).putExtra("countTypeId", 1201)
                .putExtra("filePath", Steps.picture("count.png", 40, 40).getAbsolutePath());
        shown(Robolectric.buildActivity(CountCropActivity.class, crop).setup().get(), R.id.tv_start_count);

        shown(Robolectric.setupActivity(DailyCounterActivity.class), R.id.add_view, R.id.subtract_view);

        shown(Robolectric.buildActivity(CertificateScanActivity.class, new Intent().putExtra("certificate_type", 100)).setup().get(),
                R.id.take_photo_button, R.id.album_button, R.id.rb_id_card, R.id.rb_bank_card);
    }

    private static void shown(Activity screen, int... ids) {
        shadowOf(Looper.getMainLooper()).idle();
        assertOnScreen(screen, ids);
    }
}
