/*
 * Deprecated loading dialog that shows optional text on a 0x80-alpha black theme, with the back
 * key closing it unless it is built as non-cancelable. A message can come from the constructor or
 * from `setMessage`. `setupViews` binds the text view first and then writes the stored message, so
 * it needs `rootView` to be set. `onStart` centers the window, sizes it to its content and makes
 * its background transparent.
 */
package identify.loading;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;

import com.app.identify.R;
import app.ui.dialog.BaseDialogFragment2;

@Deprecated
public class LoadingTextDialog extends BaseDialogFragment2 {

    private TextView loadingText;
    /**
     * Defaults to true, so only the boolean constructor can turn the back key off.
     */
    private boolean  cancelable = true;
    private String   message;

    public LoadingTextDialog() {
    }

    public LoadingTextDialog(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public LoadingTextDialog(String msg) {
        this.message = msg;
    }

    @Override
    public int getTheme() {
        return R.style.pub_identify_eighty_alpha_000000;
    }

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_loading;
    }

    @Override
    public boolean backKeyEnabled() {
        // Only the cancelable flag decides this; the String constructor leaves it true.
        return this.cancelable;
    }

    @Override
    public void setupViews() {
        bindViews();
        // This must run after `bindViews`, since `showMessage` skips the write while `loadingText`
        // is null.
        showMessage();
    }

    private void bindViews() {
        loadingText = rootView.findViewById(R.id.tv_loading_content);
    }

    /**
     * Before the views are bound, the message is not stored either. For example, `setMessage("x")`
     * before `setupViews` is dropped, and the constructor's text is shown instead.
     */
    public void setMessage(String message) {
        if (!StringUtils.isEmpty(message)) {
            if (loadingText != null) {
                this.message = message;
                loadingText.setText(message);
            }
        }
    }

    private void showMessage() {
        if (!StringUtils.isEmpty(this.message)) {
            if (loadingText != null)
                loadingText.setText(this.message);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Returns without styling when there is no dialog.
        if (dialog == null) {
            return;
        }
        Window window = this.dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            // Only the layout's own content is drawn behind the text.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setAttributes(layoutParams);
        }
    }
}
