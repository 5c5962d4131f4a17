/*
 * Rotates each bitmap by a fixed angle and identifies itself to Glide's caches by that angle
 * alone. Two instances with equal degrees are interchangeable in memory and disk cache keys.
 */
package app.bitmap;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Rotates a bitmap by a fixed number of degrees.
 */
public class RotateTransformation extends BitmapTransformation {
  private static final String ID = "com.bumptech.glide.load.resource.bitmap.Rotate";
  private static final byte[] idBytes = ID.getBytes(Key.CHARSET);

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
    // Mixes a fixed constant with the angle, so equal degrees give equal hashes and the result
    // agrees with equals.
    return Util.hashCode(-950519196, Util.hashCode(degrees));
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    messageDigest.update(idBytes);
    // Writes the angle as four big-endian bytes after the ID bytes; for 90 that is 00 00 00 5A, so
    // each angle yields a distinct disk key.
    byte[] degreesData = ByteBuffer.allocate(4).putInt(degrees).array();
    messageDigest.update(degreesData);
  }

  @Override
  public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth,
      int outHeight) {
    // The output dimensions follow from rotating the input; outWidth, outHeight and the pool are
    // not passed on.
    return TransformationUtils.rotateImage(toTransform, degrees);
  }
}
