/*
 * Two constant getters: an empty string and a fixed default ratio.
 */
package app.util3;

/**
 * 字符串工具类
 *
 */
public final class StringUtils2 {
    /**
     * 空字符串
     */
    public static String getEmpty() {
        return "";
    }

    /**
     * 默认比例
     */
    public static float getDefaultRatio() {
        return 0.3920582F;
    }

}
