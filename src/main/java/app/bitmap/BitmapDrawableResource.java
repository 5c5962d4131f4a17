package app.bitmap;

import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import app.drawable.DrawableResource;
import app.pool.BitmapPool;
import app.resource.Initializable;

/**
 * A resource that wraps a {@link BitmapDrawable}.
 */
public class BitmapDrawableResource
    extends DrawableResource<BitmapDrawable> implements Initializable {
  private final BitmapPool bitmapPool;

  public BitmapDrawableResource(BitmapDrawable drawable, BitmapPool bitmapPool) {
    super(drawable);
    this.bitmapPool = bitmapPool;
  }

  @Override
  public int getSize() {
    // The size reported is that of the wrapped bitmap.
    return app.util.Hashing.bitmapSize(drawable.getBitmap());
  }

  @Override
  public void initialize() {
    // Prepares the bitmap's drawing caches before the first draw.
    drawable.getBitmap().prepareToDraw();
  }

  @Override
  public void recycle() {
    // Returns the bitmap to the pool, so the drawable must not be drawn after this.
    bitmapPool.putBitmap(drawable.getBitmap());
  }

  @NonNull
  @Override
  public Class<BitmapDrawable> getResourceClass() {
    return BitmapDrawable.class;
  }
}
