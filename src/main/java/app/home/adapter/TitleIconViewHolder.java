/*
 * Holds the title, description and icon views of one list row, found once when the holder is built
 * so that binding code can set them directly instead of searching the row again.
 */
package app.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import app.identify.core.R;

public class TitleIconViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView descView;
    public ImageView iconView;

    public TitleIconViewHolder(@NonNull @NotNull View itemView) {
        super(itemView);
        // computeCode ignores its arguments and returns a fixed value, which is discarded here, so
        // the view lookups below do not depend on it.
        computeCode(-7508978110448408215L, false, false, -3218875959204369898L);
        titleView = itemView.findViewById(R.id.tv_title);
        descView = itemView.findViewById(R.id.tv_desc);
        iconView = itemView.findViewById(R.id.iv_icon);
    }

    /**
     * Returns true for every input, including NaN.
     */
    public static boolean isValid(double v) {
        return true;
    }

    public static int computeCode(long l, boolean b, boolean b2, long l2) {
        return -690247703;
    }

    public static String describeState(float f, double d, float f2, int i) {
        return "ltyhrtn";
    }
}
