package testidentify;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.camera.MemoryCache;
import app.identify.dialog2.AdVipCommonTipDialog;
import app.identify.dialog5.ExportOcrDialog;
import app.identify.dialog5.OcrExportSuccessDialog;
import app.identify.album.OcrIdentifyActivity;
import app.identify.album.OcrResultActivity;
import app.model.search.WordsResult;
import app.ui.model.convert.PicBean;
import photo.PhotoManager;
import vch.qfq.raise_chickens.R;
import testads.AdTestSupport;

/** Job 2: the photos of an OCR session are read page by page and the text goes to the result screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OcrTest {

    @After
    public void gatesOff() {
        AdTestSupport.clear();
    }

    @Test
    public void eachPhotoOfTheSessionIsReadIntoText() throws Exception {
        Steps.prepare();
        PhotoManager.getInstance().clear();
        PhotoManager.getInstance().getPhotos().add(new PicBean(Steps.picture("page1.png", 120, 80).getAbsolutePath(), true));
        PhotoManager.getInstance().getPhotos().add(new PicBean(Steps.picture("page2.png", 60, 90).getAbsolutePath(), true));
        // not the third use: no reward tip before reading
        MMKV.defaultMMKV().encode("ocr_number_of_use", 1);

        OcrIdentifyActivity screen = Robolectric.buildActivity(OcrIdentifyActivity.class,
                new Intent().putExtra("isFromDailyTool", true)).setup().get();
        screen.findViewById(R.id.tv_operation).performClick();

        Intent result = Steps.waitForStart(OcrResultActivity.class);
        assertEquals(false, result.getBooleanExtra("showSaveFunction", true));
        WordsResult words = (WordsResult) MemoryCache.getInstance().get("IDENTIFY_WORD_DATA");
        assertEquals(2, words.getWords_result_num());
        assertEquals("image 120x80", words.getWords_result().get(0).getWord());
    }

    @Test
    public void anUnpaidUserExportsTheTextAsAPdfAfterTheRewardVideo() throws Exception {
        Steps.prepare();
        Downloads.install();
        AdTestSupport.rewardsOn("none");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        ExportOcrDialog export = new ExportOcrDialog();
        export.showExport(host.getSupportFragmentManager(), "export",
                BitmapFactory.decodeFile(Steps.picture("page.png", 100, 140).getAbsolutePath()), false, null);
        shadowOf(Looper.getMainLooper()).idle();
        export.getView().findViewById(R.id.tv_export).performClick();

        // unpaid: the VIP tip offers the reward video first
        Fragment[] shown = new Fragment[1];
        Steps.waitFor(() -> (shown[0] = export.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AdVipCommonTipDialog).findFirst().orElse(null)) != null);
        shown[0].getView().findViewById(R.id.ll_experience).performClick();
        Steps.waitFor(() -> export.getChildFragmentManager().findFragmentByTag("exportSuccess") != null);
        OcrExportSuccessDialog done = (OcrExportSuccessDialog) export.getChildFragmentManager().findFragmentByTag("exportSuccess");
        String text = ((TextView) done.getView().findViewById(R.id.tv_content)).getText().toString();
        assertTrue(text, text.contains(".pdf"));
        assertEquals(1, Downloads.saved.size());
        assertTrue(Downloads.saved.get(0).length() > 0);
    }
}
