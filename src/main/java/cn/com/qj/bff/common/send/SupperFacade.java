/*
 * Base for service repositories, giving each one a logger tagged with its concrete subclass and
 * the injected platform sender.
 */
package cn.com.qj.bff.common.send;

import com.yqbsoft.laser.service.suppercore.log.SupperLogUtil;

import org.springframework.beans.factory.annotation.Autowired;

public abstract class SupperFacade {

    protected SupperLogUtil logger = new SupperLogUtil(getClass());

    @Autowired
    protected HtmlIBaseService htmlIBaseService;
}
