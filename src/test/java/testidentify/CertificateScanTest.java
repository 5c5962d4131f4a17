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

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.tencent.mmkv.MMKV;

import app.camera.MemoryCache;
import app.identify.dialog2.ReachedLimitDialog;
import app.identify.certificate.result.CertificateScanActivity;
import app.identify.certificate.result.ScanResultActivity;
import app.model.search.BankCardInfo;
import app.model.search.IdCardInfo;
import vch.qfq.raise_chickens.R;

/** Job 4: a card picked from the album is read by the OCR service and handed to the result screen. */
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

        Intent result = scan(100, Steps.picture("id.png", 86, 54));
        assertEquals(100, result.getIntExtra("certificateType", 0));
        IdCardInfo idCard = (IdCardInfo) MemoryCache.getInstance().get("IDENTIFY_ID_CARD_DATA");
        assertEquals("name 86x54", idCard.getName());
        assertEquals(18, idCard.getIdNumber().length());

        scan(101, Steps.picture("bank.png", 90, 57));
        BankCardInfo bankCard = (BankCardInfo) MemoryCache.getInstance().get("IDENTIFY_BANK_CARD_DATA");
        assertEquals("bank 90x57", bankCard.getBankName());
        assertTrue(bankCard.getBankCardNumber().startsWith("6222"));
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
}
