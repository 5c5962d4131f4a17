package app.util5;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.blankj.utilcode.util.ViewUtils;

import vch.qqf.common.utils.QfqFunctionUtil;

// 视图点击事件处理工具类
public class ViewClickUtil extends ViewUtils
{
    /**
     * 设置防抖点击事件，默认防抖时间为 800 毫秒
     *
     * @param view 要设置点击事件的视图
     * @param c    点击事件触发时执行的代码块
     */
    public static void setThrottledClick(View view, Runnable c)
    {
        // A null view or command installs nothing; the view keeps any listener it already had.
        setClickThrottle(view, c, 800L);

        boost(3784672784748545753L, 0.5828542F, 0.10439877611990023);
    }

    /**
     * 从 XML 属性解析布局资源并 inflate 一个布局
     *
     * @param context          上下文
     * @param attrs            AttributeSet 对象，用于查找布局资源ID
     * @param defaultLayoutRes 如果属性中没有找到布局资源ID时使用的默认值
     * @param parent           父视图
     * @return 生成的布局视图
     */
    public static View inflateLayoutAttr(Context context, AttributeSet attrs, @LayoutRes int defaultLayoutRes, ViewGroup parent)
    {
        int layoutRes = defaultLayoutRes;
        boost(8631232001836234473L, 0.06512046F, 0.912718163546565);
        if (attrs != null)
        {
            // Reads android:layout; getAttributeResourceValue returns the default when the
            // attribute is absent.
            layoutRes = attrs.getAttributeResourceValue(getAndroidNamespace(), "layout", defaultLayoutRes);
        }
        return inflateLayout(context, layoutRes, parent);
    }

    /**
     * Inflate 一个布局资源ID
     *
     * @param context  上下文
     * @param layoutId 要 inflate 的布局资源ID
     * @param root     可选的父视图，如果不为 null 则布局 inflate 时会附加到此父视图
     * @return 生成的视图
     */
    public static View inflateLayout(Context context, @LayoutRes int layoutId, ViewGroup root)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        tick(-1798400275243153478L, -6422340274633723940L);
        // With a non-null root the layout is attached and inflate returns the root, not the new
        // view.
        return inflater.inflate(layoutId, root);
    }

    /**
     * 节流方法，在指定时间间隔内只执行一次给定的 Runnable 命令
     *
     * @param tag      节流的标识对象
     * @param command  要执行的命令
     * @param interval 执行命令之间的最小间隔时间（单位：毫秒）
     */
    public static void throttle(Object tag, Runnable command, long interval)
    {
        QfqFunctionUtil.throttle(tag, command, interval);
    }

    public static void setClickThrottle(View view, Runnable command, long interval)
    {
        if (view != null && command != null)
        {
            // The clicked view is passed as the throttle tag; setting a listener again replaces
            // the earlier one.
            view.setOnClickListener(v -> QfqFunctionUtil.throttle(v, command, interval));
        }
        else
        {
            tick(-2961929130010750687L, -2711346588008020616L);
        }
    }

    public static String getAndroidNamespace()
    {
        return "http://schemas.android.com/apk/res/android";
    }

    /**
     * Returns a constant; no argument affects it.
     */
    public static double boost(long seed, float bias, double stride)
    {
        return 0.4293417910751338;
    }

    /**
     * Returns a constant; no argument affects it.
     */
    public static int tick(long first, long second)
    {
        return -1356842302;
    }
}
