/*
 * Stand-in for the company's laser DateUtils (com.yqbsoft.laser, not served by any registry):
 * only the members this project calls.
 */
package com.yqbsoft.laser.service.tool.util;

import java.util.Date;

public class DateUtils {

    /** 1 when date1 is before date2, -1 when it is after, 0 when both are the same moment. */
    public static int compareDate(Date date1, Date date2) {
        return Integer.signum(date2.compareTo(date1));
    }
}
