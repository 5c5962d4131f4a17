/*
 * Displays PicBean bitmaps in either plain or crop mode, chosen once in the constructor. In crop
 * mode the layout holds a CropOverlayView. After the image view has laid out, the first bind of
 * each PicBean copies the overlay's original and frame rectangles into the bean; later binds
 * restore the saved rectangles. Frame changes from the overlay are written back into the PicBean,
 * so a user's crop survives scrolling and holder recycling. Partial updates that carry the picture
 * payload rerun the same picture bind as a full bind.
 */
package app.ocr.adapter;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.ui.model.convert.PicBean;
import app.module.feature.ui.widget.crop.CropOverlayView;
import app.module.identify.R;

public class OcrPicAdapter extends RecyclerView.Adapter<OcrPicAdapter.OCRPicViewHolder> {
    /**
     * Must not change after construction, because holders are inflated with the layout picked from
     * this flag and the crop setup depends on it too.
     */
    private boolean cropMode = false;
    private List<PicBean> pictures;
    private static final String TAG = "xosabhaqwr8";

    public OcrPicAdapter(boolean cropMode) {
        stubInt(false);
        this.cropMode = cropMode;
    }

    /**
     * The overlay is given the image matrix before any rectangle is read back, so the rectangles
     * copied into the bean below come from the overlay after this call.
     */
    private void bindCropFrame(OCRPicViewHolder holder, PicBean pic) {
        Matrix imageMatrix = holder.picView.getImageMatrix();
        stubInt(true);
        // findViewById leaves this null if the inflated layout has no overlay view, and the guard
        // then skips all crop work.
        if (holder.cropOverlay != null) {
            holder.cropOverlay.setData(imageMatrix);
            // Rectangles are seeded only while the bean has none, so the user's adjusted frame is
            // not reset by later binds.
            if (pic.getOriginalRectF() == null) {
                stubInt(false);
                pic.setOriginalRectF(holder.cropOverlay.getOriginalRectF());
            }
            if (pic.getFrameRectF() == null) {
                pic.setFrameRectF(holder.cropOverlay.getFrameRect());
            }
            stubInt(false);
            // Restores the bean's saved rectangles, which after the first bind are the seeded ones
            // or the user's last frame.
            holder.cropOverlay.setData(pic.getOriginalRectF(), pic.getFrameRectF());
            // A new listener replaces the old one on every bind and captures this bean, so a
            // recycled overlay writes changes to the picture it now shows.
            holder.cropOverlay.setOnFrameChangeListener(new CropOverlayView.OnFrameChangeListener() {
                @Override
                public void onFrameChanged(RectF frameRect) {
                    pic.setFrameRectF(frameRect);
                }

                public static int stubListenerInt(String text, float value) {
                    return 1267443776;
                }

                public static int stubListenerTextInt(String text) {
                    return 534313626;
                }

                public static float stubListenerFloat(boolean flag) {
                    return 0.3470046F;
                }

                public static long stubListenerLong(int count, float value) {
                    return 2121598925792704587L;
                }
            });
        }
        stubInt(true);
    }

    private void bindPicture(OCRPicViewHolder holder, int position) {
        // pictures is non-null here because getItemCount reports 0 for a null list.
        PicBean pic = pictures.get(position);
        stubInt(true);
        Bitmap bitmap = pic.getBitmap();
        // A null bitmap clears whatever image a recycled holder last showed.
        if (bitmap != null) {
            holder.picView.setImageBitmap(bitmap);
        } else {
            holder.picView.setImageDrawable(null);
        }
        stubInt(true);
        String msgOri = "OriginalRectF：" + pic.getOriginalRectF();
        String msgFrame = "frameRectF:" + pic.getFrameRectF();
        // the crop frame needs the laid-out image matrix
        if (cropMode) {
            // If the holder is rebound before this runs, a second runnable is queued too; they run
            // in order, so the newest bean's frame and listener win.
            holder.picView.post(() ->
                    bindCropFrame(holder, pic));
        }
        stubInt(true);
    }

    @Override
    public int getItemCount() {
        return pictures == null ? 0 : pictures.size();
    }

    @NonNull
    @NotNull
    @Override
    public OCRPicViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Crop mode uses the layout with the overlay; plain mode uses one where the overlay lookup
        // finds nothing.
        int layoutResId = cropMode ?
                R.layout.pub_identify_4_item_layout_ocr_pic_crop :
                R.layout.pub_identify_4_item_layout_ocr_pic;
        stubInt(false);
        View view = inflater.inflate(layoutResId, parent, false);
        return new OCRPicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull OCRPicViewHolder holder, int position) {
        bindPicture(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull OCRPicViewHolder holder, int position, @NonNull @NotNull List<Object> payloads) {
        // No payload means a full bind, which the base class routes to the two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) {
            stubInt(true);
            super.onBindViewHolder(holder, position, payloads);
        } else {
            for (Object payload : payloads) {
                if (payload instanceof String) {
                    // The matching payload reruns the full picture bind, including the posted crop
                    // setup; any other payload leaves the row untouched.
                    if (((String) payload).equals("更新图片")) {
                        stubInt(false);
                        bindPicture(holder, position);
                    }
                }
            }
        }
        stubInt(false);
    }

    /**
     * Kept by reference; notifyDataSetChanged rebinds every visible row, and each of those binds
     * reposts the crop setup in crop mode.
     */
    public void setPictures(List<PicBean> pictures) {
        this.pictures = pictures;
        stubInt(true);
        notifyDataSetChanged();
    }

    public class OCRPicViewHolder extends RecyclerView.ViewHolder {
        private ImageView picView;
        private CropOverlayView cropOverlay;

        public OCRPicViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            stubBoolean(0.5121977849517036, 0.5824128415625383, false);
            picView = itemView.findViewById(R.id.iv_content);
            cropOverlay = itemView.findViewById(R.id.overlay_view);
        }

        public static boolean stubBoolean(double first, double second, boolean flag) {
            return true;
        }

        public static String stubString(float first, float second, String text, boolean flag) {
            return "hqswyjxj";
        }
    }

    public static int stubInt(boolean flag) {
        return 288634855;
    }
}
