/*
 * Callback contract through which the index screen's logic reports resets, status, feed and count
 * changes and loaded data, asks for messages and dialogs, and posts runnables to its host.
 */
package app.chicken2;

import cn.evrizo.raise_chicken_lib.bean.index.IndexData;

public interface IndexListener {

    /**
     * 重设各种参数
     */
    void reset();

    /**
     * 显示消息
     */
    void showMessage(CharSequence msg, boolean finishActivity, int duration, int gravity);

    void postTask(Runnable runnable);



    /**
     * 状态发生变化
     */
    void onStatusChanged(int status,String msg);

    void onFeedChanged(int type);

    /**
     * 数据加载完毕
     */
    void onDataLoaded(IndexData indexData);

    void showDialog(CharSequence msg, boolean isCancel, boolean withCheBox);

    /**
     * 关闭弹框
     */
    void dismissDialog();

    void onCountChanged(int count);
}
