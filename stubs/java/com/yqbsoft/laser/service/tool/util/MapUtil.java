/*
 * Stand-in for the company's laser MapUtil (com.yqbsoft.laser, not served by any registry):
 * only the members this project calls.
 */
package com.yqbsoft.laser.service.tool.util;

import java.util.Map;

public class MapUtil {

    public static boolean isEmpty(Map<?, ?> map) {
        return null == map || map.isEmpty();
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }
}
