/*
 * Stand-in for the company's laser StringUtils (com.yqbsoft.laser, not served by any registry):
 * only the members this project calls.
 */
package com.yqbsoft.laser.service.tool.util;

public class StringUtils {

    public static boolean isBlank(Object obj) {
        return null == obj || obj.toString().trim().isEmpty();
    }

    public static boolean isNotBlank(Object obj) {
        return !isBlank(obj);
    }

    public static boolean equals(String str1, String str2) {
        return null == str1 ? null == str2 : str1.equals(str2);
    }
}
