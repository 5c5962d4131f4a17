package sdk.framework.core.widget.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.module.main.R;

/**
 * One row of a settings or user-center menu: its icon and title, and texts set by view id.
 */
public class SettingViewHolder extends RecyclerView.ViewHolder {
    public SettingViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bind(String title, int iconRes, String url) {
        setTextById(R.id.titleTv, title);
        ImageView icon = itemView.findViewById(R.id.iconIv);
        if (icon != null && iconRes != 0) {
            icon.setImageResource(iconRes);
        }
    }

    public void setTextById(int viewId, CharSequence text) {
        TextView textView = itemView.findViewById(viewId);
        if (textView != null) {
            textView.setText(text);
        }
    }
}
