package app.task;

/**
 * 异步加载
 */
public interface PreLoader<T> {

    /**
     * 准备工作，直接在主线程运行即可
     * @throws Exception 任意异常
     */
    void prepare() throws Exception;
}
