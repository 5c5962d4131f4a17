/*
 * Decodes an InputStream into a Bitmap through Glide's Downsampler. The source is layered inside a
 * buffered stream, an exception-catching wrapper and a mark-enforcing wrapper. A callback object
 * shares the buffered stream and the exception catcher with the decode: Downsampler can fix the
 * mark limit after reading bounds, and a read error swallowed during decoding is rethrown at
 * completion. The wrappers are released in a finally block whether decode returns or throws.
 */
package app.bitmap;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ExceptionCatchingInputStream;
import com.bumptech.glide.util.MarkEnforcingInputStream;

import java.io.IOException;
import java.io.InputStream;

/**
 * An {@link ResourceDecoder} that uses {@link Downsampler} to decode {@link Bitmap Bitmaps}.
 */
public class StreamBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {
  private final Downsampler downsampler;
  private final ArrayPool byteArrayPool;

  public StreamBitmapDecoder(Downsampler downsampler, ArrayPool byteArrayPool) {
    this.downsampler = downsampler;
    this.byteArrayPool = byteArrayPool;
  }

  @Override
  public boolean handles(@NonNull InputStream source, @NonNull Options options) {
    // Acceptance is decided entirely by Downsampler; the options play no part.
    return downsampler.handles(source);
  }

  @Override
  public Resource<Bitmap> decode(@NonNull InputStream source, int width, int height,
      @NonNull Options options) throws IOException {
    // Wrap the source unless it is already buffered; only a stream created here is released below.
    final RecyclableBufferedInputStream bufferedStream;
    final boolean ownsBufferedStream;
    if (source instanceof RecyclableBufferedInputStream) {
      bufferedStream = (RecyclableBufferedInputStream) source;
      ownsBufferedStream = false;
    } else {
      bufferedStream = new RecyclableBufferedInputStream(source, byteArrayPool);
      ownsBufferedStream = true;
    }

    // Obtained from a pool, so it is handed back in the finally block below.
    ExceptionCatchingInputStream exceptionCatcher = ExceptionCatchingInputStream.obtain(bufferedStream);
    // Downsampler reads only through this outermost wrapper, which sits on top of the exception
    // catcher and the buffered stream.
    MarkEnforcingInputStream invalidatingStream =
        new MarkEnforcingInputStream(exceptionCatcher);
    BitmapDecodeCallback callbacks =
        new BitmapDecodeCallback(bufferedStream, exceptionCatcher);
    try {
      return downsampler.decode(invalidatingStream, width, height, options, callbacks);
    } finally {
      // Runs on both success and failure; a caller-supplied buffered stream is left for its owner
      // to release.
      exceptionCatcher.release();
      if (ownsBufferedStream) {
        bufferedStream.release();
      }
    }
  }



  /**
   * Links Downsampler's decode stages back to the buffered stream and exception catcher created in
   * decode.
   */
  public static class BitmapDecodeCallback implements Downsampler.DecodeCallbacks {
    private final RecyclableBufferedInputStream stream;
    private final ExceptionCatchingInputStream exceptionCatcher;

    public BitmapDecodeCallback(RecyclableBufferedInputStream stream,
        ExceptionCatchingInputStream exceptionCatcher) {
      this.stream = stream;
      this.exceptionCatcher = exceptionCatcher;
    }

    @Override
    public void onObtainBounds() {
      // Called once the image bounds are read; fixes the buffered stream's mark limit before the
      // full decode rereads the stream.
      stream.fixMarkLimit();
    }

    @Override
    public void onDecodeComplete(BitmapPool recycleBitmaps, Bitmap downsampledBitmap)
        throws IOException {
      // The catcher holds any IOException hidden from the decoder during reads. If one occurred,
      // the bitmap goes back to the pool and the exception is rethrown, so the caller never
      // receives it.
      IOException exception = exceptionCatcher.getException();
      if (exception != null) {
        if (downsampledBitmap != null) {
          recycleBitmaps.put(downsampledBitmap);
        }
        throw exception;
      }
    }
  }

}
