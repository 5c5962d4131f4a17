/*
 * Inflates the crop-picture item layout into holders that look up no child views, binds nothing,
 * and reports a fixed count of zero, so a RecyclerView given this adapter shows no rows.
 */
package app.ocr.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import app.module.identify.R;

public class OcrPicCropAdapter extends RecyclerView.Adapter<OcrPicCropAdapter.OCRPicCropViewHolder> {
    @NonNull
    @NotNull
    @Override
    public OcrPicCropAdapter.OCRPicCropViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // This is the same item layout that OcrPicAdapter uses in crop mode, but here nothing in
        // it is populated.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_layout_ocr_pic_crop, parent, false);
        return new OcrPicCropAdapter.OCRPicCropViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull OCRPicCropViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    /**
     * Keeps only the item view; no child view is found or stored.
     */
    public class OCRPicCropViewHolder extends RecyclerView.ViewHolder {
        public OCRPicCropViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            stubDouble2(1233183874, 0.6295543802629743);
        }

        public static float stubFloat() {
            return 0.83317274F;
        }

        public static double stubDouble(double first, String text, double second) {
            return 0.6546319031295028;
        }

        public static double stubDouble2(int count, double value) {
            return 0.9444621263552223;
        }

        public static boolean stubBoolean(int count, double value, boolean flag, long number) {
            return false;
        }
    }

    public static boolean isInline(){
        return true;
    }
}
