/*
 * Stand-in for the company's laser ListUtil (com.yqbsoft.laser, not served by any registry):
 * only the members this project calls.
 */
package com.yqbsoft.laser.service.tool.util;

import java.util.Collection;

public class ListUtil {

    public static boolean isEmpty(Collection<?> list) {
        return null == list || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }
}
