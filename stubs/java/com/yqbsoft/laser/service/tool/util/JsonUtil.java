/*
 * Stand-in for the company's laser JsonUtil (com.yqbsoft.laser, not served by any registry):
 * only the members this project calls, handing on to Jackson.
 */
package com.yqbsoft.laser.service.tool.util;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class JsonUtil {

    private static final JsonUtil NORMAL = new JsonUtil(JsonInclude.Include.ALWAYS);
    private static final JsonUtil NON_DEFAULT = new JsonUtil(JsonInclude.Include.NON_DEFAULT);

    private final ObjectMapper mapper = new ObjectMapper();

    private JsonUtil(JsonInclude.Include include) {
        mapper.setSerializationInclusion(include);
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        mapper.setDateFormat(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        // the same zone as the app's own JSON (Jackson's default, UTC)
        mapper.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /** Writes every property, nulls included. */
    public static JsonUtil buildNormalBinder() {
        return NORMAL;
    }

    /** Leaves out the properties that hold their default value. */
    public static JsonUtil buildNonDefaultBinder() {
        return NON_DEFAULT;
    }

    public String toJson(Object object) {
        try {
            return mapper.writeValueAsString(object);
        } catch (Exception e) {
            return null;
        }
    }

    /** The object read from json; null when json is blank or not of that type. */
    public <T> T getJsonToObject(String json, Class<T> clazz) {
        return read(json, mapper.constructType(clazz));
    }

    public <K, V> Map<K, V> getJsonToMap(String json, Class<K> keyClass, Class<V> valueClass) {
        return read(json, mapper.getTypeFactory().constructMapType(Map.class, keyClass, valueClass));
    }

    public <T> List<T> getJsonToList(String json, Class<T> clazz) {
        return read(json, mapper.getTypeFactory().constructCollectionType(List.class, clazz));
    }

    private <T> T read(String json, JavaType type) {
        if (StringUtils.isBlank(json)) {
            return null;
        }
        try {
            return mapper.readValue(json, type);
        } catch (Exception e) {
            return null;
        }
    }
}
