/*
 * Base for app start-up initializers. Each instance registers itself in a shared static list when
 * created. It is told about SDK info on two occasions: immediately at creation if the info is
 * already stored, or later when notifySdkInitSuccess stores the info and notifies every registered
 * instance. notifyPrivacyConfirm fans out the same way.
 */
package vch.qqf.common;

import android.content.Context;

import androidx.startup.Initializer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import vch.qqf.common.bean.QfqSdkInfo;
import vch.qqf.common.service.QfqService;

/**
 * 启动时由 androidx.startup 创建的初始化器；创建后登记，SDK 登录成功与隐私同意时收到通知
 */
public abstract class QfqBaseInitializer<T> implements Initializer<T> {
    /**
     * Guarded by its own monitor; every read and write happens inside synchronized blocks.
     */
    private static final List<QfqBaseInitializer<?>> initializers = new ArrayList<>();

    @Override
    public T create(Context context) {
        synchronized (initializers) {
            // contains uses equals, which is identity unless a subclass overrides it, so a
            // repeated create call does not register the same instance twice.
            if (!initializers.contains(this)) {
                initializers.add(this);
            }
        }
        QfqSdkInfo sdkInfo = QfqService.getInstance().getSdkInfo();
        // Covers initializers created after login already happened, so they still receive the info
        // they would otherwise have missed.
        if (sdkInfo != null) {
            onQfqSdkInitSuccess(sdkInfo);
        }
        return null;
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // No dependencies, so the order among these initializers is not constrained.
        return Collections.emptyList();
    }

    public abstract void onQfqSdkInitSuccess(QfqSdkInfo qfqSdkInfo);

    public void onPrivacyConfirm() {
    }

    public static void notifySdkInitSuccess(QfqSdkInfo sdkInfo) {
        // The info is stored before listeners run, so an initializer created after this point
        // picks it up in create.
        QfqService.getInstance().setSdkInfo(sdkInfo);
        for (QfqBaseInitializer<?> initializer : snapshot()) {
            initializer.onQfqSdkInitSuccess(sdkInfo);
        }
    }

    public static void notifyPrivacyConfirm() {
        for (QfqBaseInitializer<?> initializer : snapshot()) {
            initializer.onPrivacyConfirm();
        }
    }

    /**
     * Callbacks iterate over a copy taken under the lock. They run without holding it, and a
     * callback that registers another initializer cannot disturb the loop.
     */
    private static List<QfqBaseInitializer<?>> snapshot() {
        synchronized (initializers) {
            return new ArrayList<>(initializers);
        }
    }
}
