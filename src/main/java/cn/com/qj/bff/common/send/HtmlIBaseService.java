/*
 * Contract for sending a routed PostParamMap to the service platform and reading the reply as a
 * given class, as an HtmlJsonReBean, or as a SupQueryResult of a class.
 */
package cn.com.qj.bff.common.send;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

/**
 * 服务平台调用
 */
public interface HtmlIBaseService {

    <T> T senReObject(PostParamMap<String, Object> pmap, Class<T> clazz);

    HtmlJsonReBean sendMesReBean(PostParamMap<String, Object> pmap);

    <T> SupQueryResult<T> sendReSupObject(PostParamMap<String, Object> pmap, Class<T> clazz);
}
