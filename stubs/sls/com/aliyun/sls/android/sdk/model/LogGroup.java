/*
 * Stand-in for the Aliyun SLS Android SDK (no registry serves it): the log entries of one post,
 * with their topic and source.
 */
package com.aliyun.sls.android.sdk.model;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LogGroup {
    private final String topic;
    private final String source;
    private final List<Map<String, Object>> logs = new ArrayList<>();

    public LogGroup(String topic, String source) {
        this.topic = topic;
        this.source = source;
    }

    public void PutLog(Log log) {
        logs.add(log.content);
    }

    /*{"__topic__":..., "__source__":..., "__logs__":[{...}]}, the body of a post*/
    public String LogGroupToJsonString() {
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("__topic__", topic);
        group.put("__source__", source);
        group.put("__logs__", logs);
        return JSON.toJSONString(group);
    }
}
