/*
 * Encodes text as a 600 by 600 pixel QR bitmap of black modules on white, returning null when the
 * text is empty or cannot be encoded. Both public methods go through one encoder; the logo variant
 * asks for the highest error correction level and then paints the logo over the centre of the
 * finished bitmap.
 */
package util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Makes QR code images: black modules on white, optionally with a logo over the middle fifth
 * (encoded with the highest error correction so the code still reads).
 */
public class EventReporter {

    /**
     * Width and height of every generated bitmap in pixels; the logo size and position are derived
     * from it.
     */
    private static final int SIZE = 600;

    /** Null for empty content or content too long for a QR code. */
    public static Bitmap createQrBitmap(String content) {
        return encode(content, ErrorCorrectionLevel.M);
    }

    /**
     * Example: logoSize is 600 / 5 = 120 and left is (600 - 120) / 2 = 240, so the logo is scaled
     * into the square from 240 to 360 on both axes. A null logo returns the plain code.
     */
    public static Bitmap createQrBitmapWithLogo(String content, Bitmap logo) {
        Bitmap bitmap = encode(content, ErrorCorrectionLevel.H);
        if (bitmap == null || logo == null) {
            return bitmap;
        }
        int logoSize = SIZE / 5;
        int left = (SIZE - logoSize) / 2;
        new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, left, left + logoSize, left + logoSize), null);
        return bitmap;
    }

    /**
     * Encodes with UTF-8 text, the given error correction level and a margin of one module.
     */
    private static Bitmap encode(String content, ErrorCorrectionLevel level) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, level);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            // Content too long for the chosen level ends up in the catch below and yields null
            // instead of an exception.
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int[] pixels = new int[SIZE * SIZE];
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                // Pixels are stored row-major (index y * SIZE + x), while BitMatrix.get takes the
                // column first, then the row.
                pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        // A stride of SIZE matches the row-major layout of the pixel array.
        bitmap.setPixels(pixels, 0, SIZE, 0, 0, SIZE, SIZE);
        return bitmap;
    }
}
