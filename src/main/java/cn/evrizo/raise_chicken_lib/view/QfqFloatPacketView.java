/*
 * Wraps a floating image: the inflated layout holds a QfqFloatLayout that does the moving and an
 * ImageView whose clicks reach the ClickListener. show, dismiss, pauseFloat and resume delegate to
 * the float layout, while bindLifecycle ties its pausing to a lifecycle and makes both views
 * visible on each resume.
 */
package cn.evrizo.raise_chicken_lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

public class QfqFloatPacketView extends FrameLayout {

    private final QfqFloatLayout floatLayout;

    private final ImageView floatImage;

    private ClickListener listener;

    public QfqFloatPacketView(@NonNull Context context) {
        this(context, null);
    }

    public QfqFloatPacketView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QfqFloatPacketView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public QfqFloatPacketView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater.from(context).inflate(R.layout.view_qfq_float_packet, this);
        // 设置Z轴为最上方
        setTranslationZ(10);
        floatLayout = findViewById(R.id.float_view);
        floatImage = findViewById(R.id.iv_float_view);
        // Clicks go through notifyClick, so a listener set later still receives them; with none
        // set they are ignored.
        QfqFunctionUtil.setClickEvent(floatImage, this::notifyClick);
    }

    private void notifyClick() {
        if (listener != null) listener.onClick();
    }

    public static QfqFloatLayout getFloatLayout(QfqFloatPacketView view) {
        return view.floatLayout;
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public void pauseFloat(){
        floatLayout.pauseAnimation();
    }

    /**
     * 绑定生命周期
     */
    public void bindLifecycle(LifecycleOwner owner) {
        if (floatLayout != null && owner != null) {
            floatLayout.bindLifecycle(owner.getLifecycle());
        }
        // Each resume makes this view and the float layout visible; the float layout's
        // setVisibility restarts movement from the right edge unless a start is already under way.
        // Every call adds one more such observer.
        LifecycleObserver observer = new LifecycleObserver() {

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            public void onResume() {
                setVisibility(View.VISIBLE);
                if (floatLayout != null) {
                    floatLayout.setVisibility(View.VISIBLE);
                }
            }
        };
        if (owner != null) {
            owner.getLifecycle().addObserver(observer);
        }
    }

    public void show() {
        setVisibility(VISIBLE);
        // Making the inner layout visible is what starts its move cycle.
        floatLayout.setVisibility(View.VISIBLE);
    }

    public void dismiss() {
        // Only stops movement; both views stay visible.
        floatLayout.dismiss();
    }

    public void resume() {
        floatLayout.resumeAnimation();
    }

    public interface ClickListener {

        void onClick();
    }


}
