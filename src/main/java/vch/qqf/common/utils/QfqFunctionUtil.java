/*
 * Click debouncing and throttling keyed by an arbitrary tag. A shared map records, per tag, the
 * time until which further calls are ignored.
 */
package vch.qqf.common.utils;

import android.os.SystemClock;
import android.view.View;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 点击事件与节流工具
 */
public class QfqFunctionUtil {
    /** 默认的点击防抖间隔 */
    private static final long CLICK_INTERVAL = 800L;
    /** 标识 -> 在此时刻之前再次执行会被忽略 */
    private static final Map<Object, Long> blockedUntil = new HashMap<>();

    /**
     * 给视图设置防抖点击事件
     */
    public static void setClickEvent(View view, Runnable command) {
        if (view == null || command == null) {
            return;
        }
        // The view itself is the tag, so each view is throttled on its own.
        view.setOnClickListener(v -> throttle(v, command, CLICK_INTERVAL));
    }

    /**
     * 同一个标识在 interval 毫秒内只执行一次 command
     */
    public static void throttle(Object tag, Runnable command, long interval) {
        if (command == null) {
            return;
        }
        // elapsedRealtime is monotonic, so wall-clock changes do not shift the windows.
        long now = SystemClock.elapsedRealtime();
        synchronized (blockedUntil) {
            // Expired entries are pruned on every call, so the map only holds tags still inside
            // their window.
            Iterator<Long> it = blockedUntil.values().iterator();
            while (it.hasNext()) {
                if (it.next() <= now) {
                    it.remove();
                }
            }
            if (blockedUntil.containsKey(tag)) {
                // An ignored call does not extend the deadline. Example with 800 ms: a run at 1000
                // blocks until 1800; a call at 1500 is dropped, and one at 1800 runs because its
                // entry was just pruned.
                return;
            }
            blockedUntil.put(tag, now + interval);
        }
        // The command runs outside the lock, so a slow or re-entrant command cannot block other
        // tags.
        command.run();
    }
}
