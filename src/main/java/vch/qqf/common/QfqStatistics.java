/*
 * Builds one named event with a JSON object of parameters through a fluent chain, then hands it to
 * the single loader installed by init.
 */
package vch.qqf.common;

import org.json.JSONException;
import org.json.JSONObject;

import vch.qqf.common.loader.QfqStatisticsLoader;

/**
 * 统计事件：QfqStatistics.create(name).params(k, v).send() 交给应用安装的统计加载器
 */
public class QfqStatistics {
    /**
     * Shared by every event; it stays null until init is called.
     */
    private static QfqStatisticsLoader statisticsLoader;

    private final String eventName;
    private final JSONObject params = new JSONObject();

    private QfqStatistics(String eventName) {
        this.eventName = eventName;
    }

    public static void init(QfqStatisticsLoader loader) {
        statisticsLoader = loader;
    }

    public static QfqStatistics create(String eventName) {
        return new QfqStatistics(eventName);
    }

    public QfqStatistics params(String key, Object value) {
        try {
            // On Android, put rejects non-finite numbers such as NaN; such pairs are skipped and
            // the chain continues.
            params.put(key, value);
        } catch (JSONException e) {
            // 无效的键值不加入参数
        }
        return this;
    }

    /** 统计加载器未安装时事件丢弃 */
    public void send() {
        // The static field is read once into a local, so the null check and the call use the same
        // loader.
        QfqStatisticsLoader loader = statisticsLoader;
        if (loader != null) {
            loader.send(eventName, params);
        }
    }
}
