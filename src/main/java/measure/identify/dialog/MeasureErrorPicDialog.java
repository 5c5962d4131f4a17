/*
 * Shows an image resource in a dialog at the image's own aspect ratio. The caller stores the
 * resource id through showWithImageResId before the dialog is shown. When the views are set up,
 * the layout's constraints are cloned, the id is decoded to a bitmap, and the image view's
 * dimension ratio is set to "h,width:height". For example, a 600x400 bitmap gives "h,600:400". If
 * decoding returns null, no ratio or image is applied. Back and outside touches both close the
 * dialog.
 */
package measure.identify.dialog;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ImageUtils;

import app.ui.dialog.BaseDialogFragment2;
import app.pub.identify.R;

public class MeasureErrorPicDialog extends BaseDialogFragment2 {
    private int imageResId;
    private ConstraintSet constraintSet;
    private ConstraintLayout rootLayout;
    private ImageView contentImage;

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_measure_error_pic;
    }

    @Override
    public boolean backKeyEnabled() {
        return true;
    }

    @Override
    public boolean cancelOnTouchOutside() {
        return true;
    }

    @Override
    public void setupViews() {
        bindViews();
        loadImage();
    }

    private void bindViews() {
        rootLayout = rootView.findViewById(R.id.cl_parent);
        contentImage = rootView.findViewById(R.id.iv_content);
        constraintSet = new ConstraintSet();
        // The set is cloned from the inflated layout so applyTo later changes only the ratio and
        // keeps every other constraint.
        constraintSet.clone(rootLayout);
    }

    private void loadImage() {
        final Bitmap bitmap = ImageUtils.getBitmap(imageResId);
        if (bitmap != null) {
            // Keep the image's aspect ratio, e.g. "h,width:height"
            StringBuilder sb = new StringBuilder();
            sb.append("h,");
            sb.append(bitmap.getWidth());
            sb.append(":");
            sb.append(bitmap.getHeight());
            constraintSet.setDimensionRatio(contentImage.getId(), sb.toString());
            constraintSet.applyTo(rootLayout);
            contentImage.setImageBitmap(bitmap);
        }
    }

    public void showWithImageResId(FragmentManager manager, String tag, int imageResId) {
        // The id is stored before show so it is in place when setupViews runs and loads the image.
        this.imageResId = imageResId;
        super.show(manager, tag);
    }
}
