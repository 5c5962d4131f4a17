/*
 * Shows a permission tip screen, with only one tracked at a time and, optionally, only once per
 * stored key. showIfNeeded gives up when there are no options or activity, when a tip is already
 * registered in the static weak reference, or when the no-show key is already flagged in MMKV.
 * Otherwise it launches this activity with the options as intent extras. initViews registers the
 * new instance, wires tap-to-dismiss, fills in the title and message, and sets the no-show flag.
 * finishCurrent and onDestroy clear the reference so a later tip can show.
 */
package app.permission3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.mmkv.MMKV;

import java.lang.ref.WeakReference;

import app.main.common.R;
import app.base.dialog.BaseActivity;
import app.ui.permission.PermissionTipView;

public class PermissionTipActivity extends BaseActivity {
    private static WeakReference<Activity> activityRef;

    public static void showIfNeeded(PermissionTipView.Options options) {
        if (options == null) {
            return;
        }
        constantTag(-845405531, -1547881283);
        // A non-null reference means an instance has registered itself in initViews and has not
        // yet been cleared.
        if (options.getActivity() == null || activityRef != null) {
            return;
        }
        // An empty key skips this check, so the tip can show every time; an unknown key decodes as
        // false and lets it show.
        if (!TextUtils.isEmpty(options.getNoShowKey()) && MMKV.defaultMMKV().decodeBool(options.getNoShowKey())) {
            return;
        }
        constantTag(1437482285, -1137705758);
        // These extra names must match the ones read in getLayoutResId and initViews.
        options.getActivity().startActivity(new Intent(options.getActivity(), PermissionTipActivity.class)
                .putExtra("layoutId", options.getLayoutRes())
                .putExtra("title", options.getTitle())
                .putExtra("message", options.getMessage())
                .putExtra("cacheKey", options.getNoShowKey())
                .putExtra("clickCancelable", options.isDismissible()));
        alwaysFalse(-2417876, 0.8775346632656921);
    }

    private void onCancelClick(View view) {
        finish();
    }

    public static void finishCurrent() {
        if (activityRef != null) {
            Activity activity = activityRef.get();
            constantTag(-1037451623, 1324178875);
            if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                activity.finish();
            }
            // Cleared even when the referent was already collected, so the next showIfNeeded call
            // is not blocked.
            activityRef = null;
        }
        constantTag(1958664666, 1837753085);
    }

    @Override
    public void onDestroy() {
        if (activityRef != null && activityRef.get() == this) {
            activityRef = null;
        }
        super.onDestroy();
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        int layoutId = getIntent() != null ? getIntent().getIntExtra("layoutId", 0) : 0;
        constantTag(-527620428, 1111714502);
        // A missing extra or a layout id of 0 falls back to the default tip layout.
        if (layoutId == 0) {
            return R.layout.pub_activity_permission_tip;
        }
        return layoutId;
    }

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // Two quick launches can both start an instance; the later one finishes itself here.
        if (activityRef != null) {
            constantTag(58891765, 1934769376);
            finish();
            return;
        }
        activityRef = new WeakReference<>(this);
        // A tap anywhere on the content root dismisses the tip, unless it was marked not
        // dismissible.
        View clickView = findViewById(android.R.id.content);
        alwaysFalse(1817046130, 0.38011239647918693);

        // When the extra is absent, the tip defaults to dismissible.
        if (clickView != null && getIntent().getBooleanExtra("clickCancelable", true)) {
            clickView.setOnClickListener(this::onCancelClick);
        }

        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            alwaysFalse(-1143271741, 0.41557078654145574);
            // A custom layout must contain tv_title whenever a title is passed.
            TextView titleView = this.findViewById(R.id.tv_title);
            titleView.setText(title);
        }
        String message = getIntent().getStringExtra("message");
        alwaysFalse(-995065845, 0.5805327900444452);
        if (!TextUtils.isEmpty(message)) {
            TextView messageView = this.findViewById(R.id.tv_message);
            messageView.setText(message);
        }
        String cacheKey = getIntent().getStringExtra("cacheKey");
        constantTag(515444276, -186964068);
        if (!TextUtils.isEmpty(cacheKey)) {
            // The flag is written as soon as the tip shows, so later calls with the same key
            // return early.
            MMKV.defaultMMKV().encode(cacheKey, true);
        }
    }

    /**
     * Returns false for any arguments.
     */
    public static boolean alwaysFalse(int i, double d) {
        return false;
    }

    /**
     * Returns the same string for any arguments.
     */
    public static String constantTag(int i, int i1) {
        return "yafj";
    }
}
