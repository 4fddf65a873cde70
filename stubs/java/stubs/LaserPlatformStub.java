/*
 * Stand-in for the company's service platform, which can't be had here. POST /laser/api takes the
 * form field method (the route <module>.<bean>.<op><Entity><suffix>) and one field a parameter, and
 * answers JSON. Records are kept in memory, per entity. Any entity can be saved through its save
 * route, which is also how data that the BFF only reads is put in.
 */
package stubs;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import redis.clients.jedis.Jedis;

@RestController
public class LaserPlatformStub {

    private static final Pattern ROUTE = Pattern.compile(
            "\\w+\\.\\w+\\.(save|get|update|delete|query)(\\w+?)(StateByCode|ByCode|ByIds|Batch|State|Page|Str)?");
    /** A leading two-letter prefix such as Mp in MpMprice, which the id and code fields leave out. */
    private static final Pattern PREFIX = Pattern.compile("^[A-Z][a-z](?=[A-Z])");
    private static final List<String> STEERING = Arrays.asList("order", "fuzzy", "page", "rows");

    private final Map<String, Map<String, Map<String, Object>>> store = new HashMap<>();
    private final JsonUtil json = JsonUtil.buildNormalBinder();
    private int sequence;

    @PostMapping("/laser/api")
    public synchronized Object call(@RequestParam Map<String, String> params) {
        String method = params.get("method");
        if ("mpr.mpMprice.queryMpriceLoadCache".equals(method)) {
            return loadPriceCache();
        }
        Matcher route = ROUTE.matcher(String.valueOf(method));
        if (!route.matches()) {
            return error("unknown route " + method);
        }
        String entity = PREFIX.matcher(route.group(2)).replaceFirst("");
        String name = Character.toLowerCase(entity.charAt(0)) + entity.substring(1);
        String idField = name + "Id";
        String codeField = name + "Code";
        Map<String, Map<String, Object>> records = records(entity);
        String suffix = null == route.group(3) ? "" : route.group(3);
        switch (route.group(1) + suffix) {
            case "save":
            case "saveStr":
                return saved(save(records, idField, codeField, json.getJsonToMap(param(params, "Domain"), String.class, Object.class)));
            case "saveBatch":
                List<Map> list = json.getJsonToList(param(params, "DomainList"), Map.class);
                for (Map<String, Object> record : list) {
                    save(records, idField, codeField, record);
                }
                return saved(null);
            case "get":
                return records.get(params.get(idField));
            case "getByCode":
                return byCode(records, codeField, params);
            case "update":
                Map<String, Object> domain = json.getJsonToMap(param(params, "Domain"), String.class, Object.class);
                Map<String, Object> record = records.get(String.valueOf(domain.get(idField)));
                if (null == record) {
                    return error("no record " + domain.get(idField));
                }
                domain.forEach((key, value) -> {
                    if (null != value) {
                        record.put(key, value);
                    }
                });
                return saved(record.get(idField));
            case "updateState":
                return updateState(records.get(params.get(idField)), params);
            case "updateStateByCode":
                return updateState(byCode(records, codeField, params), params);
            case "delete":
                return removed(records.remove(params.get(idField)));
            case "deleteByCode":
                Map<String, Object> coded = byCode(records, codeField, params);
                return removed(null == coded ? null : records.remove(String.valueOf(coded.get(idField))));
            case "deleteByIds":
                for (Object id : json.getJsonToList(param(params, "Ids"), Object.class)) {
                    records.remove(String.valueOf(id));
                }
                return saved(null);
            case "queryPage":
                return query(records, json.getJsonToMap(params.get("map"), String.class, Object.class));
            default:
                return error("unknown route " + method);
        }
    }

    private Map<String, Map<String, Object>> records(String entity) {
        return store.computeIfAbsent(entity, key -> new LinkedHashMap<>());
    }

    /** The parameter whose name ends with suffix. */
    private static String param(Map<String, String> params, String suffix) {
        return params.entrySet().stream().filter(entry -> entry.getKey().endsWith(suffix))
                .map(Map.Entry::getValue).findFirst().orElse(null);
    }

    private Object save(Map<String, Map<String, Object>> records, String idField, String codeField, Map<String, Object> record) {
        if (null == record.get(idField)) {
            record.put(idField, ++sequence);
        }
        if (StringUtils.isBlank(record.get(codeField))) {
            record.put(codeField, codeField + record.get(idField));
        }
        records.put(String.valueOf(record.get(idField)), record);
        return record.get(idField);
    }

    /** The record of tenantCode whose code field holds the parameter of that name. */
    private static Map<String, Object> byCode(Map<String, Map<String, Object>> records, String codeField, Map<String, String> params) {
        return records.values().stream()
                .filter(record -> StringUtils.equals(params.get("tenantCode"), String.valueOf(record.get("tenantCode")))
                        && StringUtils.equals(params.get(codeField), String.valueOf(record.get(codeField))))
                .findFirst().orElse(null);
    }

    private static HtmlJsonReBean updateState(Map<String, Object> record, Map<String, String> params) {
        if (null == record) {
            return error("no record");
        }
        String oldDataState = params.get("oldDataState");
        if (StringUtils.isNotBlank(oldDataState) && !oldDataState.equals(String.valueOf(record.get("dataState")))) {
            return error("dataState is " + record.get("dataState") + ", not " + oldDataState);
        }
        record.put("dataState", Integer.valueOf(params.get("dataState")));
        return saved(null);
    }

    /**
     * The records that every filter of map matches: a blank value or a key the record lacks filters
     * nothing, a value with commas matches any of its non-blank parts, fuzzy matches text as a substring.
     * order true lists the newest first; page (from 1) and rows cut one page.
     */
    private static SupQueryResult<Map<String, Object>> query(Map<String, Map<String, Object>> records, Map<String, Object> map) {
        Map<String, Object> filter = null == map ? new HashMap<>() : map;
        boolean fuzzy = "true".equals(String.valueOf(filter.get("fuzzy")));
        List<Map<String, Object>> list = records.values().stream()
                .filter(record -> filter.entrySet().stream().allMatch(entry -> STEERING.contains(entry.getKey())
                        || StringUtils.isBlank(entry.getValue()) || !record.containsKey(entry.getKey())
                        || matches(record.get(entry.getKey()), entry.getValue().toString(), fuzzy)))
                .collect(Collectors.toList());
        if ("true".equals(String.valueOf(filter.get("order")))) {
            Collections.reverse(list);
        }
        SupQueryResult<Map<String, Object>> result = new SupQueryResult<>();
        result.setTotal(list.size());
        if (StringUtils.isNotBlank(filter.get("rows"))) {
            int rows = Integer.parseInt(filter.get("rows").toString());
            int page = StringUtils.isBlank(filter.get("page")) ? 1 : Integer.parseInt(filter.get("page").toString());
            list = list.subList(Math.min(list.size(), (page - 1) * rows), Math.min(list.size(), page * rows));
        }
        result.setList(list);
        return result;
    }

    private static boolean matches(Object value, String wanted, boolean fuzzy) {
        for (String part : wanted.split(",")) {
            if (StringUtils.isNotBlank(part) && null != value
                    && (fuzzy && value instanceof String ? ((String) value).contains(part) : part.equals(String.valueOf(value)))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes the stored price groups, each with the conditions and member conditions of its
     * mpriceCode, into the Redis hash ChannelCode-TenantCode, field tenantCode-(channelCode or all).
     */
    private HtmlJsonReBean loadPriceCache() {
        Map<String, List<Map<String, Object>>> fields = new LinkedHashMap<>();
        for (Map<String, Object> mprice : records("Mprice").values()) {
            Map<String, Object> group = new LinkedHashMap<>(mprice);
            group.put("mpMpriceConfDomainList", sameMprice("MpriceConf", mprice));
            group.put("mpMpriceMemDomainList", sameMprice("MpriceMem", mprice));
            Object channelCode = StringUtils.isBlank(mprice.get("channelCode")) ? "all" : mprice.get("channelCode");
            fields.computeIfAbsent(mprice.get("tenantCode") + "-" + channelCode, key -> new ArrayList<>()).add(group);
        }
        try (Jedis jedis = SupDisUtil.getJedis()) {
            fields.forEach((field, groups) -> jedis.hset("ChannelCode-TenantCode", field, json.toJson(groups)));
        }
        return saved(null);
    }

    private List<Map<String, Object>> sameMprice(String entity, Map<String, Object> mprice) {
        return records(entity).values().stream()
                .filter(record -> StringUtils.equals(String.valueOf(mprice.get("mpriceCode")), String.valueOf(record.get("mpriceCode"))))
                .collect(Collectors.toList());
    }

    private static HtmlJsonReBean saved(Object id) {
        HtmlJsonReBean bean = new HtmlJsonReBean();
        bean.setDataObj(id);
        return bean;
    }

    private static HtmlJsonReBean removed(Object record) {
        return null == record ? error("no record") : saved(null);
    }

    private static HtmlJsonReBean error(String msg) {
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, msg);
    }
}
