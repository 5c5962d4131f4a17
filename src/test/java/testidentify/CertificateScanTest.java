package testidentify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;

import app.identify.core.ui.camera.widget.IdCardMaskView;
import app.identify.dialog2.ReachedLimitDialog;
import app.identify.certificate.result.CertificateScanActivity;
import app.identify.certificate.result.ScanResultActivity;
import vch.qfq.raise_chickens.R;

/** A card picked from the album is read by the OCR service and its fields shown on the result screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CertificateScanTest {

    private static Intent scan(int certificateType, File picture) throws Exception {
        CertificateScanActivity activity = Robolectric.buildActivity(CertificateScanActivity.class,
                new Intent().putExtra("certificate_type", certificateType)).setup().get();
        activity.findViewById(R.id.album_button).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        return Steps.waitForStart(ScanResultActivity.class);
    }

    @Test
    public void idAndBankCardsAreReadFromThePickedPicture() throws Exception {
        Steps.prepare();

        Map<String, String> id = fields(scan(100, Steps.picture("id.png", 86, 54)));
        assertEquals("name 86x54", id.get("姓名"));
        assertEquals(18, id.get("公民身份证号码").length());

        Map<String, String> bank = fields(scan(101, Steps.picture("bank.png", 90, 57)));
        assertEquals("bank 90x57", bank.get("银行名称"));
        assertTrue(bank.get("银行卡卡号").startsWith("6222"));
    }

    /** The result screen's rows as shown: each label with its value. */
    private static Map<String, String> fields(Intent result) {
        ScanResultActivity screen = Robolectric.buildActivity(ScanResultActivity.class, result).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rv_content);
        Map<String, String> shown = new HashMap<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            shown.put(((TextView) row.findViewById(R.id.tv_desc)).getText().toString(),
                    ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        }
        return shown;
    }

    @Test
    public void yesterdaysScansAreForgottenButTheTenthScanTodayEndsTheDay() throws Exception {
        Steps.prepare();
        MMKV store = MMKV.defaultMMKV();
        store.encode("SCAN_ID_CARD_FIRST_TIME", System.currentTimeMillis() - 2 * 24 * 3600 * 1000L);
        store.encode("SCAN_ID_CARD_USE", 10);
        ScanResultActivity result = Robolectric.buildActivity(ScanResultActivity.class,
                new Intent().putExtra("certificateType", 100)).setup().get();
        result.findViewById(R.id.tv_continue).performClick();
        assertEquals(CertificateScanActivity.class.getName(),
                shadowOf(result).getNextStartedActivity().getComponent().getClassName());

        scan(100, Steps.picture("id9.png", 86, 54));
        assertEquals(1, store.decodeInt("SCAN_ID_CARD_USE"));
        // nine more scans today
        store.encode("SCAN_ID_CARD_USE", 10);
        result = Robolectric.buildActivity(ScanResultActivity.class,
                new Intent().putExtra("certificateType", 100)).setup().get();
        result.findViewById(R.id.tv_continue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(result).getNextStartedActivity());
        Fragment limit = result.getSupportFragmentManager().findFragmentByTag("reachedLimit");
        assertTrue(limit instanceof ReachedLimitDialog);
        limit.getView().findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(limit.isAdded());
    }

    @Test
    public void theCardBackMaskShowsTheBackLocatorInItsCorner() {
        CertificateScanActivity activity = Robolectric.buildActivity(CertificateScanActivity.class,
                new Intent().putExtra("certificate_type", 100)).setup().get();
        IdCardMaskView mask = activity.findViewById(R.id.maskView);
        mask.setMaskType(IdCardMaskView.MASK_ID_CARD_BACK);
        Bitmap shown = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
        mask.draw(new Canvas(shown));
        Rect frame = mask.getRect();
        // the back locator is #a38f87, the front one #8797a3
        assertEquals(0xffa38f87, shown.getPixel(frame.left + frame.width() / 7, frame.top + frame.height() / 4));
    }
}
