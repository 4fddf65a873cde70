/*
 * Turns a PostParamMap into a form POST to the configured platform URL and parses the JSON reply
 * into the requested type. The three public methods differ only in the Jackson JavaType they
 * build, and all of them pass through send, which encodes, posts and parses. One RestTemplate and
 * the injected ObjectMapper are shared by every call.
 */
package cn.com.qj.bff.common.send;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * 把路由和参数以表单提交到服务平台(laser.api.url)，按要求的类型读出 JSON 应答
 */
@Service
public class HtmlIBaseServiceImpl implements HtmlIBaseService {

    @Value("${laser.api.url}")
    private String apiUrl;

    @Autowired
    private ObjectMapper objectMapper;

    private final RestTemplate restTemplate = new RestTemplate();

    @Override
    public <T> T senReObject(PostParamMap<String, Object> pmap, Class<T> clazz) {
        return send(pmap, objectMapper.constructType(clazz));
    }

    @Override
    public HtmlJsonReBean sendMesReBean(PostParamMap<String, Object> pmap) {
        return senReObject(pmap, HtmlJsonReBean.class);
    }

    @Override
    public <T> SupQueryResult<T> sendReSupObject(PostParamMap<String, Object> pmap, Class<T> clazz) {
        // Builds SupQueryResult<clazz> so Jackson binds the type parameter to clazz instead of to
        // generic maps.
        return send(pmap, objectMapper.getTypeFactory().constructParametricType(SupQueryResult.class, clazz));
    }

    private <T> T send(PostParamMap<String, Object> pmap, JavaType type) {
        MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
        // The route goes in first under method; a parameter also keyed method is added as a second
        // value rather than replacing it.
        form.add("method", pmap.getRoute());
        for (Map.Entry<String, Object> entry : pmap.entrySet()) {
            Object value = entry.getValue();
            // Null values are left out. Strings go as they are and other values go as JSON text,
            // so a value already stored by putParamToJson is not encoded twice.
            if (null != value) {
                form.add(entry.getKey(), value instanceof String ? (String) value : JsonUtil.buildNormalBinder().toJson(value));
            }
        }
        String answer = restTemplate.postForObject(apiUrl, form, String.class);
        // A blank reply gives null instead of a parse error, so every caller may receive null.
        if (StringUtils.isBlank(answer)) {
            return null;
        }
        try {
            return objectMapper.readValue(answer, type);
        } catch (Exception e) {
            throw new IllegalStateException(pmap.getRoute() + " answered " + answer, e);
        }
    }
}
