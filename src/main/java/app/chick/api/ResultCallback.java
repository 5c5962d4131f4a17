package app.chick.api;

/**
 * 通用成功 / 错误回调接口
 * @param <T> 成功时返回的数据类型
 */
public interface ResultCallback<T> {

    /**
     * 操作成功
     * @param data 返回结果数据
     */
    void onSuccess(T data);

    /**
     * 操作失败
     * @param code 错误码
     * @param message 错误描述信息
     */
    void error(int code, String message);
}
