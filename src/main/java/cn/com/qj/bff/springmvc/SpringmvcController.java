/*
 * Base for controllers. It supplies tenant and channel codes from configuration, the user stored
 * in the session, and a flat parameter map built from the request that always includes the
 * configured tenant code.
 */
package cn.com.qj.bff.springmvc;

import cn.com.qj.bff.core.auth.UserSession;

import com.yqbsoft.laser.service.suppercore.log.SupperLogUtil;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Value;

public abstract class SpringmvcController {

    protected SupperLogUtil logger = new SupperLogUtil(getClass());

    @Value("${bff.tenantCode}")
    private String tenantCode;

    @Value("${bff.channelCode}")
    private String channelCode;

    protected abstract String getContext();

    /**
     * Ignores the request and returns the configured value, so every request sees the same tenant;
     * getDisChannelCode does the same for the channel.
     */
    protected String getTenantCode(HttpServletRequest request) {
        return tenantCode;
    }

    protected String getDisChannelCode(HttpServletRequest request) {
        return channelCode;
    }

    /** 当前登录用户，未登录为 null */
    protected UserSession getUserSession(HttpServletRequest request) {
        // getSession(false) avoids creating a session for requests that have none; the user object
        // is looked up under the fully qualified UserSession class name.
        HttpSession session = request.getSession(false);
        return null == session ? null : (UserSession) session.getAttribute(UserSession.class.getName());
    }

    /** 请求参数(同名多值以逗号连接) + tenantCode */
    protected Map<String, Object> assemMapParam(HttpServletRequest request) {
        Map<String, Object> param = new HashMap<>();
        for (Map.Entry<String, String[]> entry : request.getParameterMap().entrySet()) {
            // Multi-valued parameters are joined with commas; for example, a=1&a=2 gives the value
            // "1,2".
            param.put(entry.getKey(), String.join(",", entry.getValue()));
        }
        // Put last, so a request parameter named tenantCode is overwritten by the configured
        // value.
        param.put("tenantCode", getTenantCode(request));
        return param;
    }
}
