package testidentify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testcommonui.Places.assertOnScreen;
import static testcommonui.Places.placeOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Function;

import app.camera.MemoryCache;
import app.identify.album.OcrIdentifyActivity;
import app.identify.album.OcrResultActivity;
import app.identify.album.OcrTakePicActivity;
import app.model.search.WordsResult;
import app.ui.model.convert.PicBean;
import photo.PhotoManager;
import server.AppServer;
import vch.qfq.raise_chickens.R;

/**
 * The photos of an OCR session are read page by page and the text goes to the result screen. (The export of
 * the text as a document, app/identify/dialog5/ExportOcrDialog, is opened by no screen of the app, so it has no test.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OcrTest {

    private static final String OCR = "rest/2.0/ocr/v1/general_basic";

    @Test
    public void eachPhotoOfTheSessionIsReadIntoText() throws Exception {
        Intent result = readTwoPages(true);
        assertEquals(false, result.getBooleanExtra("showSaveFunction", true));
        WordsResult words = (WordsResult) MemoryCache.getInstance().get("IDENTIFY_WORD_DATA");
        assertEquals(2, words.getWords_result_num());
        assertEquals("image 120x80", words.getWords_result().get(0).getWord());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void resultScreenShowsTheTextAndItsButtonsOnScreen() throws Exception {
        // from the album (not the daily tool), so the result screen offers saving
        OcrResultActivity screen = Robolectric.buildActivity(OcrResultActivity.class, readTwoPages(false)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertOnScreen(screen, R.id.tv_content, R.id.tv_save, R.id.tv_exit);
    }

    /** Reads the two album pages of a session and returns the intent of the result screen it opens. */
    private static Intent readTwoPages(boolean fromDailyTool) throws Exception {
        openTwoPages(fromDailyTool).findViewById(R.id.tv_operation).performClick();
        return Steps.waitForStart(OcrResultActivity.class);
    }

    /** The reading screen of a session of two album pages. */
    private static OcrIdentifyActivity openTwoPages(boolean fromDailyTool) throws Exception {
        Steps.prepare();
        PhotoManager.getInstance().clear();
        PhotoManager.getInstance().getPhotos().add(new PicBean(Steps.picture("page1.png", 120, 80).getAbsolutePath(), true));
        PhotoManager.getInstance().getPhotos().add(new PicBean(Steps.picture("page2.png", 60, 90).getAbsolutePath(), true));
        // not the third use: no reward tip before reading
        MMKV.defaultMMKV().encode("ocr_number_of_use", 1);

        return Robolectric.buildActivity(OcrIdentifyActivity.class,
                new Intent().putExtra("isFromDailyTool", fromDailyTool)).setup().get();
    }

    @Test
    public void aFailedReadingClosesTheLoadingAndSaysSo() throws Exception {
        OcrIdentifyActivity screen = openTwoPages(false);
        Function<AppServer.Req, Object> ocr = AppServer.routeOf(OCR);
        AppServer.route(OCR, req -> AppServer.status(500, "busy"));
        try {
            screen.findViewById(R.id.tv_operation).performClick();
            Steps.waitFor(() -> ShadowToast.getLatestToast() != null);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screen.getString(R.string.pub_identify_request_fail), ((TextView) ShadowToast.getLatestToast()
                    .getView().findViewById(android.R.id.message)).getText().toString());
            assertNull(screen.getSupportFragmentManager().findFragmentByTag("LoadingDialogFragment2"));
        } finally {
            AppServer.route(OCR, ocr);
        }
    }

    @Test
    public void reIdentifyReadsThePageAgainAndStays() throws Exception {
        OcrResultActivity screen = Robolectric.buildActivity(OcrResultActivity.class, readTwoPages(false)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Function<AppServer.Req, Object> ocr = AppServer.routeOf(OCR);
        // the second reading answers another text, so the page shows that it read again
        AppServer.route(OCR, req -> AppServer.map("log_id", 1, "words_result_num", 1,
                "words_result", AppServer.list(AppServer.map("word", "read again"))));
        try {
            RecyclerView tools = screen.findViewById(R.id.rv_content);
            tools.findViewHolderForAdapterPosition(0).itemView.performClick();
            TextView text = screen.findViewById(R.id.tv_content);
            Steps.waitFor(() -> text.getText().toString().equals("read again\n"));
            assertFalse(screen.isFinishing());
        } finally {
            AppServer.route(OCR, ocr);
        }
    }

    @Test
    @Config(shadows = FrameCamera.class)
    public void completeShowsOnlyOnceAPageIsTaken() throws Exception {
        // the camera page of an OCR session offers to finish it only once it has a page
        Steps.prepare();
        OcrTakePicActivity.startFromDailyTool(Steps.app());
        OcrTakePicActivity camera = Robolectric.buildActivity(OcrTakePicActivity.class,
                Steps.waitForStart(OcrTakePicActivity.class)).setup().get();
        View complete = camera.findViewById(R.id.tv_complete);
        assertEquals(View.INVISIBLE, complete.getVisibility());

        camera.findViewById(R.id.take_photo_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, PhotoManager.getInstance().getPhotos().size());
        assertEquals(View.VISIBLE, complete.getVisibility());
        // laid out on the screen, not pushed off it by the camera's preview
        Rect place = placeOf(complete);
        assertTrue(place.height() > 0 && place.bottom <= camera.getWindow().getDecorView().getHeight());
    }
}
