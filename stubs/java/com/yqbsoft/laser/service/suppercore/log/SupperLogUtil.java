/*
 * Stand-in for the company's laser logger (com.yqbsoft.laser, not served by any registry):
 * error/info/debug(code, message) print both through SLF4J.
 */
package com.yqbsoft.laser.service.suppercore.log;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SupperLogUtil {

    private final Logger logger;

    public SupperLogUtil(Class<?> clazz) {
        logger = LoggerFactory.getLogger(clazz);
    }

    public void error(String code, Object message) {
        logger.error("{} {}", code, message);
    }

    public void info(String code, Object message) {
        logger.info("{} {}", code, message);
    }

    public void debug(String code, Object message) {
        logger.debug("{} {}", code, message);
    }
}
