/*
 * Restores the property-animation duration scale when the system has set it to zero.
 */
package vch.qqf.common.utils;

import android.animation.ValueAnimator;

import java.lang.reflect.Method;

/**
 * 动画工具
 */
public class AnimationUtil {

    /**
     * 系统关闭了动画（动画时长缩放为 0）时，把缩放恢复为 1，使属性动画照常播放
     */
    public static void fixDurationScale() {
        try {
            if (ValueAnimator.getDurationScale() == 0f) {
                // setDurationScale is not part of the public SDK, so it is looked up reflectively.
                // The static method is invoked with a null receiver.
                Method method = ValueAnimator.class.getMethod("setDurationScale", float.class);
                method.invoke(null, 1f);
            }
        } catch (Exception e) {
            // 不能修改时保持系统设置
        }
    }
}
