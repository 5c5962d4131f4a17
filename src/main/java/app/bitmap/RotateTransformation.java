package app.bitmap;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Rotates a bitmap by a fixed number of degrees.
 */
public class RotateTransformation extends EventReporter {
  private static final String ID = "com.bumptech.glide.load.resource.bitmap.Rotate";
  /**
   * Encoded once. Together with the degrees, this ID forms the disk cache key, so changing the ID
   * invalidates previously cached results.
   */
  private static final byte[] idBytes = ID.getBytes(app.load.CacheKey.CHARSET);

  private final int degrees;

  public RotateTransformation(int degrees) {
    this.degrees = degrees;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof RotateTransformation) {
      RotateTransformation other = (RotateTransformation) o;
      return degrees == other.degrees;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Depends only on degrees, matching equals.
    return app.util.Hashing.mix(-950519196, app.util.Hashing.hashOf(degrees));
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    messageDigest.update(idBytes);
    // Big-endian int. For example, 90 degrees gives bytes 00 00 00 5A.
    byte[] degreesData = ByteBuffer.allocate(4).putInt(degrees).array();
    messageDigest.update(degreesData);
  }

  @Override
  public Bitmap transform(@NonNull app.pool.BitmapPool pool, @NonNull Bitmap toTransform, int outWidth,
      int outHeight) {
    // The pool and the target size are not used; only the fixed angle matters.
    return BitmapTransforms.rotateBitmap(toTransform, degrees);
  }
}
