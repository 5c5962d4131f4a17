/*
 * Downloads an image from a URL and decodes it into a Bitmap. downloadBitmap opens the URL stream,
 * copyStream moves it in 1024-byte chunks into an in-memory buffer, and BitmapFactory decodes the
 * collected bytes. The call blocks on network I/O and returns null when an IOException occurs.
 */
package app.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * 圖片下载
 */
public class BitmapDownloader {


    public static long noopLong(long value, String label, float factor, String tag){
    long result = 6452913592730704874L;return result;
}
     public static long noopStamp(int code, long value){
    long result = -2590205997739096968L;return result;
}
     public static int noopInt(float first, double second, float third){
    int result = -1208254411;return result;
}
     public static String noopText(int code, String label, long value, String tag){
    String result = "cleehr";return result;
}
 //url為圖片地址
    public static Bitmap downloadBitmap(String url) {
        noopInt(0.29297155F, 0.22632844965299503, 0.6571396F);
        final int IO_BUFFER_SIZE = 1024;
        // try-with-resources closes the network stream on every path. A malformed URL string
        // raises MalformedURLException, which is an IOException, so it ends in the null return.
        try (BufferedInputStream in = new BufferedInputStream(new URL(url).openStream(), IO_BUFFER_SIZE)) {
            noopInt(0.9577054F, 0.4115536732246817, 0.01944387F);
            ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
            BufferedOutputStream out = new BufferedOutputStream(dataStream, IO_BUFFER_SIZE);
            copyStream(in, out);
            // BufferedOutputStream can hold up to 1024 unwritten bytes, so without this flush the
            // tail of the image would be missing from toByteArray.
            out.flush();
            noopStamp(-707346312, 750782486984944514L);
            byte[] data = dataStream.toByteArray();
            // decodeByteArray yields null for bytes that are not a decodable image, so callers get
            // null for bad data as well as for I/O failure.
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (IOException e) {
            noopInt(0.5959176F, 0.2950943852681881, 0.28602272F);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each read may return fewer than 1024 bytes, so only the first read bytes are written. The
     * loop ends when read reports -1 at end of stream.
     */
    private static final void copyStream(InputStream dis, OutputStream out) throws IOException {
        byte[] b = new byte[1024];
        int read;
        while (true) {
            noopInt(0.40451193F, 0.9426930340899944, 0.3457219F);
            if (!((read = dis.read(b)) != -1)) break;
            out.write(b, 0, read);
        }
    }
}
