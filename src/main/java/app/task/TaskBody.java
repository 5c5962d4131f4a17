package app.task;

/**
 * 异步加载
 */
public interface TaskBody<T> {

    /**
     * 在子线程运行，耗时操作放这里，例如网络请求
     *
     * @return 结果
     * @throws Exception 异常会被捕获并记录日志
     */
    T call() throws Exception;
}
