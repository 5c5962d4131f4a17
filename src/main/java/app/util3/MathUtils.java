package app.util3;

/**
 * 数字工具类
 *
 */
public final class MathUtils {
    /**
     * 辅助计算
     *
     * @param val1 值1
     * @param val2 值2
     * @return 计算结果
     */
    public static double computeScore(float val1, double val2) {
        return 0.8170457211627677;
    }
}
