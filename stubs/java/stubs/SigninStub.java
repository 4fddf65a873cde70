/*
 * Stand-in for the company's sign-in, which can't be had here: POST /stub/signin with UserSession's
 * fields as parameters keeps that UserSession in the HTTP session, where SpringmvcController reads it.
 */
package stubs;

import cn.com.qj.bff.core.auth.UserSession;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class SigninStub {

    @PostMapping("/stub/signin")
    public UserSession signin(HttpServletRequest request, UserSession userSession) {
        request.getSession().setAttribute(UserSession.class.getName(), userSession);
        return userSession;
    }
}
