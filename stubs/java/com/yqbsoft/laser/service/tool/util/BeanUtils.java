/*
 * Stand-in for the company's laser BeanUtils (com.yqbsoft.laser, not served by any registry):
 * only the members this project calls, handing on to Spring's bean and reflection utilities.
 */
package com.yqbsoft.laser.service.tool.util;

import java.lang.reflect.Field;
import java.util.Map;

import org.springframework.util.ReflectionUtils;

public class BeanUtils {

    /** Copies every property that dest and orig share, from orig into dest. */
    public static void copyAllPropertys(Object dest, Object orig) throws Exception {
        org.springframework.beans.BeanUtils.copyProperties(orig, dest);
    }

    /** The value under name: a map's entry or an object's field, whatever its access; null when there is none. */
    public static Object newForceGetProperty(Object obj, String name) {
        if (null == obj || null == name) {
            return null;
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).get(name);
        }
        Field field = ReflectionUtils.findField(obj.getClass(), name);
        if (null == field) {
            return null;
        }
        ReflectionUtils.makeAccessible(field);
        return ReflectionUtils.getField(field, obj);
    }
}
