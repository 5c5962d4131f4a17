/*
 * Holds one RecyclerView row and looks up its iv_content image once, exposing it as a public field
 * for an adapter to fill.
 */
package app.home.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.R;

/**
 * 内容图片的ViewHolder
 */
public class ContentImageViewHolder extends RecyclerView.ViewHolder {

    public ImageView contentImage;

    public ContentImageViewHolder(@NonNull View itemView) {
        super(itemView);
        contentImage = itemView.findViewById(R.id.iv_content);
    }
}
