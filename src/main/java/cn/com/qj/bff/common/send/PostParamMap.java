/*
 * A HashMap of call parameters that also carries a fixed route, which the sender posts as the
 * method field.
 */
package cn.com.qj.bff.common.send;

import com.yqbsoft.laser.service.tool.util.JsonUtil;

import java.util.HashMap;

/**
 * 服务平台调用参数：路由 + 参数
 */
public class PostParamMap<K, V> extends HashMap<K, V> {

    private final String route;

    public PostParamMap(String route) {
        this.route = route;
    }

    public String getRoute() {
        return route;
    }

    public void putParam(K key, V value) {
        put(key, value);
    }

    @SuppressWarnings("unchecked")
    public void putParamToJson(K key, Object object) {
        // Stores the object's JSON text; the unchecked cast holds only when V accepts a String.
        put(key, (V) JsonUtil.buildNormalBinder().toJson(object));
    }
}
