package app.bitmap;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;

/**
 * An {@link app.load.StreamDecoder} that uses {@link ApkInstaller} to decode {@link Bitmap Bitmaps}.
 */
public class StreamBitmapDecoder implements app.load.StreamDecoder<InputStream, Bitmap> {
  /**
   * Decoding and format checks are delegated entirely to this downsampler.
   */
  private final ApkInstaller downsampler;
  private final app.pool.ByteArrayPool byteArrayPool;

  public StreamBitmapDecoder(ApkInstaller downsampler, app.pool.ByteArrayPool byteArrayPool) {
    this.downsampler = downsampler;
    this.byteArrayPool = byteArrayPool;
  }

  @Override
  public boolean handles(@NonNull InputStream source, @NonNull app.load.DecodeOptions options) {
    // The decision rests only on the stream; the options are not consulted.
    return downsampler.accepts(source);
  }

  @Override
  public app.resource.Resource<Bitmap> decode(@NonNull InputStream source, int width, int height,
      @NonNull app.load.DecodeOptions options) throws IOException {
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

    // The catcher holds any IOException the buffered stream throws, so it can be rethrown after
    // decoding instead of being lost.
    app.util.ExceptionCatcher exceptionCatcher = app.util.ExceptionCatcher.obtain(bufferedStream);
    app.util.ExceptionTrackingStream invalidatingStream =
        new app.util.ExceptionTrackingStream(exceptionCatcher);
    BitmapDecodeCallback callbacks =
        new BitmapDecodeCallback(bufferedStream, exceptionCatcher);
    try {
      return downsampler.decodeStream(invalidatingStream, width, height, options, callbacks);
    } finally {
      // Always released, even when decoding throws. The buffered stream is released only if it was
      // created above, since a caller's stream belongs to the caller.
      exceptionCatcher.release();
      if (ownsBufferedStream) {
        bufferedStream.release();
      }
    }
  }



  /**
   * Lets the downsampler reach the buffered stream and the caught exception without depending on
   * this decoder.
   */
  public static class BitmapDecodeCallback implements ApkInstaller.Callback {
    private final RecyclableBufferedInputStream stream;
    private final app.util.ExceptionCatcher exceptionCatcher;

    public BitmapDecodeCallback(RecyclableBufferedInputStream stream,
        app.util.ExceptionCatcher exceptionCatcher) {
      this.stream = stream;
      this.exceptionCatcher = exceptionCatcher;
    }

    @Override
    public void onDecodeComplete() {
      // fixMarkLimit caps the mark limit at the current buffer length, so the buffer stops growing
      // after this point.
      stream.fixMarkLimit();
    }

    @Override
    public void recycleOnError(app.pool.BitmapPool recycleBitmaps, Bitmap downsampledBitmap)
        throws IOException {
      // A caught exception means the bitmap may come from partial data. It goes back to the pool
      // (when non-null) and the exception is thrown. With no exception this returns normally.
      IOException exception = exceptionCatcher.getException();
      if (exception != null) {
        if (downsampledBitmap != null) {
          recycleBitmaps.putBitmap(downsampledBitmap);
        }
        throw exception;
      }
    }
  }

}
