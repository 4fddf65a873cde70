/*
 * Gives the integration tests shared helpers: saving records straight through HtmlIBaseService,
 * signing in for a session cookie, and posting form fields through TestRestTemplate. Posts sent
 * without headers from signIn carry no session.
 */
package cn.com.qj.bff;

import cn.com.qj.bff.common.send.HtmlIBaseService;
import cn.com.qj.bff.common.send.PostParamMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/** The app started on its port, with Redis running; data goes in through the service platform stand-in. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
public abstract class BffTestSupport {

    /**
     * Tests compare stored records' tenant codes with this and set it on records they save
     * directly.
     */
    protected static final String TENANT = "00000000";

    @Autowired
    protected TestRestTemplate rest;

    @Autowired
    protected HtmlIBaseService htmlIBaseService;

    /** Saves a record through the platform's save route; answers its id. */
    protected Integer save(String route, String param, Object domain) {
        // The PostParamMap is bound to the route and carries the domain under the given parameter
        // name; the answer's data object is cast to Integer, which throws ClassCastException if it
        // holds another type.
        PostParamMap<String, Object> pmap = new PostParamMap<>(route);
        pmap.putParamToJson(param, domain);
        return (Integer) htmlIBaseService.sendMesReBean(pmap).getDataObj();
    }

    /** A signed-in browser: the session cookie of /stub/signin with these fields. */
    protected HttpHeaders signIn(String... fields) {
        HttpHeaders headers = new HttpHeaders();
        // Only the name=value part before the first semicolon is sent back, dropping cookie
        // attributes; a response with no Set-Cookie header makes getFirst return null and the
        // split throw.
        headers.add(HttpHeaders.COOKIE, rest.postForEntity("/stub/signin", form(fields), String.class)
                .getHeaders().getFirst(HttpHeaders.SET_COOKIE).split(";")[0]);
        return headers;
    }

    protected <T> T post(String path, Class<T> type, String... fields) {
        return post(path, new HttpHeaders(), type, fields);
    }

    protected <T> T post(String path, HttpHeaders headers, Class<T> type, String... fields) {
        return rest.postForObject(path, new HttpEntity<>(form(fields), headers), type);
    }

    private static MultiValueMap<String, String> form(String... fields) {
        MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
        // Arguments pair up as name then value, so ("a","1","b","2") gives a=1 and b=2; an odd
        // count throws ArrayIndexOutOfBoundsException on the unpaired name.
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        return form;
    }
}
