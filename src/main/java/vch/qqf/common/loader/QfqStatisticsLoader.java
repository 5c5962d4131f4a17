/*
 * Contract the statistics layer implements to receive each named event with its JSON parameters.
 */
package vch.qqf.common.loader;

import org.json.JSONObject;

/**
 * 统计事件发送接口
 */
public interface QfqStatisticsLoader {
    void send(String eventName, JSONObject jsonObject);
}
