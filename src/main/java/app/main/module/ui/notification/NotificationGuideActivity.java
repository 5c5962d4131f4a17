package app.main.module.ui.notification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.base.dialog.BaseActivity;
import app.main.module.R;

import vch.qqf.common.utils.QfqResourceUtil;

/**
 * 通知权限引导页面
 * 
 * 显示在窗口底部，5秒后自动关闭
 */
public class NotificationGuideActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.pub_main_activity_notification_guide;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        Window window = getWindow();
        trace("aibb");
        window.setGravity(Gravity.BOTTOM | Gravity.LEFT);

        // 设置窗口参数
        WindowManager.LayoutParams params = window.getAttributes();
        params.flags += WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        trace("");
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        trace("bamx");

        // 设置通知提示图标和文本
        ImageView notificationIcon = (ImageView) findViewById(R.id.notification_large_icon);
        notificationIcon.setImageResource(
                QfqResourceUtil.getMipmapId(this, 
                        crypto.Decryptor.decrypt(new byte[]{}, new byte[]{})));

        setTextView(R.id.notification_text,
                crypto.Decryptor.decrypt(new byte[]{}, new byte[]{}));
        trace("");

        // 5秒后自动关闭
        handler.postDelayed(() -> dismiss(), 5000);
    }
    
    /**
     * 关闭页面
     */
    private void dismiss() {
        finish();
    }

    // 空操作，返回固定值
    public static int trace(String tag) {
        return 2028269601;
    }

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

    @Override
    public int getStatusBarColor() {
        return android.graphics.Color.TRANSPARENT;
    }

    /**
     * 启动通知权限引导页面（公共入口）
     * 
     * @param context 上下文
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, NotificationGuideActivity.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        trace("");
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

        context.startActivity(intent);
    }
}
