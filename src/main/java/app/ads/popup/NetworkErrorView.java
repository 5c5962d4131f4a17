/*
 * Inflates an error panel layout into itself and exposes its reload button, image and title as
 * public fields for callers to change.
 */
package app.ads.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.sdk.R;

public class NetworkErrorView extends RelativeLayout {

    public Button reloadButton;
    public ImageView errorImage;
    public TextView errorTitle;

    public NetworkErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // With this view as root, the inflated children attach here, so the lookups search this
        // view; a missing id leaves its field null.
        View rootView = LayoutInflater.from(context).inflate(R.layout.qfq_view_network_err, this);

        reloadButton = rootView.findViewById(R.id.reloadPageBtn);
        errorImage = rootView.findViewById(R.id.qfq_net_error_img);
        errorTitle = rootView.findViewById(R.id.qfq_net_error_title);
    }
}
