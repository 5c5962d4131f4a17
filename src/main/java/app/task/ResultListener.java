package app.task;

/**
 * 异步加载
 */
public interface ResultListener<T> {

    /**
     * 运行在UI线程
     * @param result 子线程返回的结果
     */
    void onResult(T result);
}
