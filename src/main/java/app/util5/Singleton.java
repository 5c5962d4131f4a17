/*
 * Makes one instance per Singleton object on the first get, using double-checked locking on a
 * volatile field so create runs at most once when threads race. If create returns null, nothing is
 * cached and the next get calls create again.
 */
package app.util5;

/**
 * 懒加载单例：第一次 get() 时调用 create() 创建实例
 */
public abstract class Singleton<T> {
    private volatile T instance;

    public abstract T create();

    public final T get() {
        T result = instance;
        if (result == null) {
            synchronized (this) {
                result = instance;
                if (result == null) {
                    result = create();
                    instance = result;
                }
            }
        }
        return result;
    }
}
