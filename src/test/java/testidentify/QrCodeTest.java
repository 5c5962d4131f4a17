package testidentify;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.camera.MemoryCache;
import app.identify.qrcode.CreateQrCodeActivity;
import app.identify.qrcode.QrCodePreviewActivity;
import app.identify.qrcode.ScanQrCodeResultActivity;
import vch.qfq.raise_chickens.R;

/** Text becomes a QR image that reads back as the text; a scanned code's text is shown. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrCodeTest {

    private static String readBack(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    @Test
    public void textBecomesAQrImageThatReadsBack() throws Exception {
        for (String content : new String[]{"https://example.org/chick", "鸡蛋 12"}) {
            MemoryCache.getInstance().put("CREATE_QR_CODE_CONTENT_KEY", content);
            CreateQrCodeActivity editor = Robolectric.buildActivity(CreateQrCodeActivity.class).setup().get();
            Bitmap qr = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
            assertEquals(content, readBack(qr));

            editor.findViewById(R.id.tv_complete).performClick();
            Intent preview = Steps.waitForStart(QrCodePreviewActivity.class);
            assertEquals(qr, MemoryCache.getInstance().get("qrCodeImg"));
        }
    }

    @Test
    public void scannedCodeTextIsShown() {
        ScanQrCodeResultActivity result = Robolectric.buildActivity(ScanQrCodeResultActivity.class,
                new Intent().putExtra("IDENTIFY_QR_CODE_RESULT_DATA", "hello 42")).setup().get();
        assertEquals("hello 42", ((TextView) result.findViewById(R.id.tv_content)).getText().toString());
    }
}
