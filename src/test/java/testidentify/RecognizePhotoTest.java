package testidentify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import app.dao.ImageBean;
import app.identify.HistoryManager;
import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import org.robolectric.annotation.Config;

import app.history.detail.IdentifyCameraActivity;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.google.gson.Gson;

import app.camera.MemoryCache;
import app.history.detail.IdentifyResultActivity;
import app.history.detail.IdentifyResultActivity2;
import app.identify.dialog2.IdentifyImgResultDialog;
import app.model.search.ObjectResult;
import app.identify.audit2.AuditCameraActivity;
import app.identify.dialog.IdentifySaveDialogActivity;
import app.identify.dialog.IdentifySaveSuccessActivity;
import app.identify.dialog2.SimilarityTipDialog;
import app.home.fragment.IdentifyResultFragment;
import androidx.fragment.app.Fragment;
import app.identify.audit2.AuditResultActivity;
import vch.qfq.raise_chickens.R;

/** A photo picked from the album is recognised and its result screen names what it shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecognizePhotoTest {

    private static String recognise(int type, File picture) throws Exception {
        AuditCameraActivity camera = Robolectric.buildActivity(AuditCameraActivity.class,
                new Intent().putExtra("IDENTIFY_TYPE", type)).setup().get();
        camera.findViewById(R.id.iv_album).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(camera).getNextStartedActivityForResult();
        shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent result = Steps.waitForStart(AuditResultActivity.class);
        AuditResultActivity screen = Robolectric.buildActivity(AuditResultActivity.class, result).setup().get();
        return ((TextView) screen.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void plantAndAnimalPhotosAreNamedOnTheResultScreen() throws Exception {
        Steps.prepare();
        assertEquals("plant 64x48", recognise(4, Steps.picture("plant.png", 64, 48)));
        assertEquals("animal 30x40", recognise(5, Steps.picture("animal.png", 30, 40)));
    }

    @Test
    @Config(shadows = FrameCamera.class)
    public void cameraShotsAreCroppedRecognisedAndSavedToHistory() throws Exception {
        Steps.prepare();
        HistoryManager history = HistoryManager.getInstance();
        history.initDatabase(Steps.app());
        long before = history.getMainDao().count();
        // type, shot width and height, and the size the crop frame leaves of it
        int[][] shots = {{6, 80, 60, 61, 60}, {4, 50, 70, 39, 67}};
        for (int[] shot : shots) {
            FrameCamera.width = shot[1];
            FrameCamera.height = shot[2];
            IdentifyCameraActivity camera = Robolectric.buildActivity(IdentifyCameraActivity.class,
                    new Intent().putExtra("IDENTIFY_TYPE", shot[0])).setup().get();
            camera.findViewById(R.id.take_photo_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            camera.findViewById(R.id.crop_container).findViewById(R.id.tv_confirm).performClick();
            Intent result = Steps.waitForStart(IdentifyResultActivity.class);
            assertEquals(shot[0], result.getIntExtra("IDENTIFY_TYPE", 0));

            IdentifyResultActivity screen = Robolectric.buildActivity(IdentifyResultActivity.class, result).setup().get();
            ViewPager2 pages = screen.findViewById(R.id.vp2);
            assertTrue(pages.getAdapter().getItemCount() > 0);
            shadowOf(Looper.getMainLooper()).idle();
            IdentifyResultFragment page = (IdentifyResultFragment) screen.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof IdentifyResultFragment).findFirst().get();
            assertEquals((shot[0] == 6 ? "car " : "plant ") + shot[3] + "x" + shot[4],
                    ((TextView) page.getView().findViewById(R.id.tv_name)).getText().toString());
            page.getView().findViewById(R.id.iv_similarity_icon).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment tip = page.getChildFragmentManager().findFragmentByTag("similarityTip");
            assertTrue(tip instanceof SimilarityTipDialog);
            tip.getView().findViewById(R.id.iv_close).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(tip.isAdded());
            screen.findViewById(R.id.tv_copy_save).performClick();
            Steps.waitForStart(IdentifySaveSuccessActivity.class);
        }
        assertEquals(before + 2, history.getMainDao().count());

        // the audit camera sends the whole shot
        AuditCameraActivity audit = Robolectric.buildActivity(AuditCameraActivity.class,
                new Intent().putExtra("IDENTIFY_TYPE", 5)).setup().get();
        audit.findViewById(R.id.iv_take_pic).performClick();
        Intent result = Steps.waitForStart(AuditResultActivity.class);
        AuditResultActivity screen = Robolectric.buildActivity(AuditResultActivity.class, result).setup().get();
        assertEquals("animal 50x70", ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    @Config(shadows = FrameCamera.class)
    public void aSecondShotInTheSameCameraIsRecognisedToo() throws Exception {
        Steps.prepare();
        IdentifyCameraActivity camera = Robolectric.buildActivity(IdentifyCameraActivity.class,
                new Intent().putExtra("IDENTIFY_TYPE", 4)).setup().get();
        for (int shot = 0; shot < 2; shot++) {
            camera.findViewById(R.id.take_photo_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            camera.findViewById(R.id.crop_container).findViewById(R.id.tv_confirm).performClick();
            assertEquals(4, Steps.waitForStart(IdentifyResultActivity.class).getIntExtra("IDENTIFY_TYPE", 0));
        }
    }

    @Test
    public void resultPictureAndDescriptionOpenInTheirDialogs() {
        String rose = "https://example.org/rose.jpg";
        MemoryCache.getInstance().put("IDENTIFY_IMG_DATA", new Gson().fromJson("{\"result_num\":2,\"result\":["
                + "{\"name\":\"rose\",\"score\":0.9,\"baike_info\":{\"image_url\":\"" + rose + "\",\"description\":\"a red flower\"}},"
                + "{\"name\":\"tulip\",\"score\":0.1}]}", ObjectResult.class));
        IdentifyResultActivity2 screen = Robolectric.buildActivity(IdentifyResultActivity2.class,
                new Intent().putExtra("IDENTIFY_TYPE", 1)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("rose", ((TextView) screen.findViewById(R.id.tv_result_name)).getText().toString());

        screen.findViewById(R.id.iv_result).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("identifyImgResult") instanceof IdentifyImgResultDialog);

        TextView desc = screen.findViewById(R.id.tv_result_desc);
        Spanned text = (Spanned) desc.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(desc);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment panel = screen.getSupportFragmentManager().findFragmentByTag("identifyDesc");
        assertEquals("rose", ((TextView) panel.getView().findViewById(R.id.tv_name)).getText().toString());
        assertEquals("a red flower", ((TextView) panel.getView().findViewById(R.id.tv_desc)).getText().toString());
    }

    @Test
    public void saveDialogAnswersCopyOrSaveAfterItsRewardAd() throws Exception {
        Steps.prepare();
        int[][] modes = {{1, 102}, {2, 101}};
        for (int[] mode : modes) {
            IdentifySaveDialogActivity dialog = Robolectric.buildActivity(IdentifySaveDialogActivity.class,
                    new Intent().putExtra("SAVE_OR_COPY_KEY", mode[0]).putExtra("IDENTIFY_TYPE", 2)).setup().get();
            dialog.findViewById(R.id.ll_save).performClick();
            Steps.waitFor(dialog::isFinishing);
            assertEquals(mode[1], shadowOf(dialog).getResultCode());
        }
    }

    @Test
    public void afterThreeRecognitionsOfATypeTodayTheAlbumStaysClosed() {
        Steps.prepare();
        HistoryManager history = HistoryManager.getInstance();
        history.initDatabase(Steps.app());
        for (int i = 0; i < 3; i++) {
            history.getFeatureDao().insert(new ImageBean(null, "/p" + i + ".jpg", System.currentTimeMillis(), "plant", 0.9, 6));
        }
        AuditCameraActivity camera = Robolectric.buildActivity(AuditCameraActivity.class,
                new Intent().putExtra("IDENTIFY_TYPE", 6)).setup().get();
        camera.findViewById(R.id.iv_album).performClick();
        assertNull(shadowOf(camera).getNextStartedActivityForResult());
    }
}
