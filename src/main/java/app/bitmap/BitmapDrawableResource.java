/*
 * Wraps a BitmapDrawable as a Glide resource. Its reported size, warm-up and release all act on
 * the drawable's underlying Bitmap, so cache accounting and pool reuse follow the bitmap rather
 * than the drawable wrapper.
 */
package app.bitmap;

import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.drawable.DrawableResource;
import com.bumptech.glide.util.Util;

/**
 * A resource that wraps a {@link BitmapDrawable}.
 */
public class BitmapDrawableResource
    extends DrawableResource<BitmapDrawable> implements Initializable {
  /**
   * Receives the bitmap on recycle so later decodes can reuse its memory instead of allocating new
   * memory.
   */
  private final BitmapPool bitmapPool;

  public BitmapDrawableResource(BitmapDrawable drawable, BitmapPool bitmapPool) {
    super(drawable);
    this.bitmapPool = bitmapPool;
  }

  @Override
  public int getSize() {
    return Util.getBitmapByteSize(drawable.getBitmap());
  }

  @Override
  public void initialize() {
    // Builds the bitmap's drawing caches ahead of the first draw.
    drawable.getBitmap().prepareToDraw();
  }

  @Override
  public void recycle() {
    bitmapPool.put(drawable.getBitmap());
  }

  @NonNull
  @Override
  public Class<BitmapDrawable> getResourceClass() {
    return BitmapDrawable.class;
  }
}
