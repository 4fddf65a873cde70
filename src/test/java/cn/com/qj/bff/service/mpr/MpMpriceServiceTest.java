/*
 * Runs MpMpriceService end to end against Redis and the platform routes served by
 * LaserPlatformStub, checking the price each SKU map comes back with. Each pricing test first puts
 * price groups into Redis, either directly through redis() or through the queryMpriceLoadCache
 * route, then calls makeMemPrice or makeMemPriceStr with sessions and SKU maps built by the
 * helpers. A SKU left alone keeps the Double 100.0 that sku() gives it, while a repriced one
 * carries a BigDecimal, so assertEquals tells the two apart. The tests near the end save, change,
 * read and remove groups, conditions and member conditions and check the platform's counts. Every
 * Redis field and platform record carries the per-instance tenant code, so tests and runs don't
 * read each other's data.
 */
package cn.com.qj.bff.service.mpr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.com.qj.bff.BffTestSupport;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.domain.mpr.MpMpriceConfDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceMemDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceStairDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.factory.annotation.Autowired;

import redis.clients.jedis.Jedis;

class MpMpriceServiceTest extends BffTestSupport {

    /**
     * One day in milliseconds; only the last factor is a long, and 24 * 3600 still fits in an int.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    @Autowired
    private MpMpriceService mpMpriceService;

    /**
     * JUnit makes a new instance for each test method, so each test gets its own tenant code from
     * nanoTime.
     */
    private final String tenant = "mp" + System.nanoTime();

    /**
     * The fields are name/value pairs set as bean properties through BeanWrapperImpl; for example
     * user(t, "areaCode", "11") sets areaCode. An odd count fails on fields[i + 1], and a name
     * that UserSession lacks makes BeanWrapperImpl throw.
     */
    private static UserSession user(String tenantCode, String... fields) {
        UserSession userSession = new UserSession();
        userSession.setUserPcode("mp-user");
        userSession.setTenantCode(tenantCode);
        for (int i = 0; i < fields.length; i += 2) {
            new BeanWrapperImpl(userSession).setPropertyValue(fields[i], fields[i + 1]);
        }
        return userSession;
    }

    /**
     * Starts from goods G1, channel C1 and the Double 100.0, then puts the key/value pairs of
     * fields over them, so later pairs replace these defaults.
     */
    private static Map<String, Object> sku(Object... fields) {
        Map<String, Object> sku = new HashMap<>();
        sku.put("goodsNo", "G1");
        sku.put("channelCode", "C1");
        sku.put("pricesetNprice", 100.0);
        for (int i = 0; i < fields.length; i += 2) {
            sku.put((String) fields[i], fields[i + 1]);
        }
        return sku;
    }

    /**
     * Each name in confSkuNos becomes a skuNo condition without its own price; a null price leaves
     * the group price null, and a null memberAreaCode leaves the member condition list unset.
     */
    private MpMpriceDomain group(String pro, String price, String memberAreaCode, String... confSkuNos) {
        MpMpriceDomain group = new MpMpriceDomain();
        group.setTenantCode(tenant);
        group.setMpricePro(pro);
        group.setMpricePrice(null == price ? null : new BigDecimal(price));
        List<MpMpriceConfDomain> confs = new ArrayList<>();
        for (String skuNo : confSkuNos) {
            confs.add(conf(skuNo, null));
        }
        group.setMpMpriceConfDomainList(confs);
        if (null != memberAreaCode) {
            group.setMpMpriceMemDomainList(Collections.singletonList(mem("areaCode", memberAreaCode)));
        }
        return group;
    }

    private static MpMpriceConfDomain conf(String skuNo, String price) {
        MpMpriceConfDomain conf = new MpMpriceConfDomain();
        conf.setMpriceConfType("skuNo");
        conf.setMpriceConfValue(skuNo);
        conf.setMpriceConfPrice(null == price ? null : new BigDecimal(price));
        return conf;
    }

    private static MpMpriceMemDomain mem(String type, String value) {
        MpMpriceMemDomain mem = new MpMpriceMemDomain();
        mem.setMpriceMemType(type);
        mem.setMpriceMemValue(value);
        return mem;
    }

    /** HSET key field value, or SET key value without a field. */
    private static void redis(String key, String field, Object value) {
        // Non-strings go in as JSON written by the normal binder, nulls included, so the service
        // reads back the same list shape the platform's cache load writes.
        String text = value instanceof String ? (String) value : JsonUtil.buildNormalBinder().toJson(value);
        // try-with-resources hands the connection back to the pool even when the write throws.
        try (Jedis jedis = SupDisUtil.getJedis()) {
            if (null == field) {
                jedis.set(key, text);
            } else {
                jedis.hset(key, field, text);
            }
        }
    }

    /**
     * The varargs are copied into a modifiable ArrayList, and the test's tenant is passed as the
     * last argument.
     */
    private List<Map<String, Object>> makeMemPrice(UserSession userSession, String channelCode, Map<String, Object>... skus) {
        return mpMpriceService.makeMemPrice(new ArrayList<>(Arrays.asList(skus)), userSession, channelCode, tenant);
    }

    @Test
    void makeMemPriceGivesTheConditionPriceOfAGroupLoadedIntoTheCache() {
        MpMpriceDomain group = new MpMpriceDomain();
        group.setMpriceCode(tenant + "-group");
        group.setTenantCode(tenant);
        group.setChannelCode("C1");
        group.setMpricePro("2");
        // Saved with pro 2, channel C1 and no group price, so the condition's own price 88 is the
        // one expected below.
        assertTrue(mpMpriceService.saveMpMprice(group).isSuccess());
        MpMpriceConfDomain conf = conf("S1", "88");
        conf.setMpriceCode(group.getMpriceCode());
        assertTrue(mpMpriceService.saveMpMpriceConf(conf).isSuccess());
        // The platform writes every stored group, with the conditions of the same mpriceCode, into
        // the hash ChannelCode-TenantCode under field tenant-C1.
        assertTrue(mpMpriceService.queryMpriceLoadCache().isSuccess());

        List<Map<String, Object>> skus = makeMemPrice(user(tenant), "C1", sku("skuNo", "S1"), sku("skuNo", "S2"));
        // S1 matches the condition and takes 88 as a BigDecimal; S2 has no condition and keeps
        // 100.0.
        assertEquals(new BigDecimal("88"), skus.get(0).get("pricesetNprice"));
        assertEquals(100.0, skus.get(1).get("pricesetNprice"));
    }

    @Test
    void makeMemPriceReadsTheAllEntryWhenTheChannelHasNoGroup() {
        // Nothing is cached under tenant-C9, so the 77 expected below can only come from the
        // tenant-all field.
        redis("ChannelCode-TenantCode", tenant + "-all", Collections.singletonList(conditionGroup("77")));
        assertEquals(new BigDecimal("77"), makeMemPrice(user(tenant), "C9", sku("skuNo", "S1")).get(0).get("pricesetNprice"));
    }

    /**
     * Pro 2 with no group price and one S1 condition priced at price.
     */
    private MpMpriceDomain conditionGroup(String price) {
        MpMpriceDomain group = group("2", null, null);
        group.setMpMpriceConfDomainList(Collections.singletonList(conf("S1", price)));
        return group;
    }

    @Test
    void makeMemPriceAppliesAGroupOnlyToUsersMeetingItsMemberConditions() {
        MpMpriceDomain group = conditionGroup("66");
        group.setMpMpriceMemDomainList(Collections.singletonList(mem("areaCode", "11")));
        redis("ChannelCode-TenantCode", tenant + "-C1", Collections.singletonList(group));

        // A user in area 22 doesn't meet the areaCode 11 condition and keeps 100.0; the same call
        // in area 11 gets 66.
        assertEquals(100.0, makeMemPrice(user(tenant, "areaCode", "22"), "C1", sku("skuNo", "S1")).get(0).get("pricesetNprice"));
        assertEquals(new BigDecimal("66"), makeMemPrice(user(tenant, "areaCode", "11"), "C1", sku("skuNo", "S1")).get(0).get("pricesetNprice"));
        // every condition must hold, a comma-separated value by one of its parts
        MpMpriceDomain twoConditions = conditionGroup("66");
        twoConditions.setMpMpriceMemDomainList(Arrays.asList(mem("areaCode", "11"), mem("roadCode", "R1")));
        redis("ChannelCode-TenantCode", tenant + "-C2", Collections.singletonList(twoConditions));
        // roadCode R1 is among R2,R1, but no part of 12,13 is 11, so the group is not applied.
        assertEquals(100.0, makeMemPrice(user(tenant, "areaCode", "12,13", "roadCode", "R2,R1"), "C2", sku("skuNo", "S1")).get(0).get("pricesetNprice"));
        assertEquals(new BigDecimal("66"), makeMemPrice(user(tenant, "areaCode", "12,11", "roadCode", "R2,R1"), "C2", sku("skuNo", "S1")).get(0).get("pricesetNprice"));
        // the condition is also met by the user info that the platform holds
        UmUserinfoReDomainBean userinfo = new UmUserinfoReDomainBean();
        userinfo.setUserinfoCode("mp-user");
        userinfo.setTenantCode(tenant);
        userinfo.setAreaCode("11");
        // Stored through the platform's save route for user info, the way data the BFF only reads
        // is put in.
        save("um.user.saveUserinfo", "umUserinfoDomain", userinfo);
        assertEquals("11", mpMpriceService.getUserinfoByCode("mp-user", tenant).getAreaCode());
        assertEquals(new BigDecimal("66"), makeMemPrice(user(tenant), "C1", sku("skuNo", "S1")).get(0).get("pricesetNprice"));
    }

    @Test
    void makeMemPriceLeavesTheListWithoutAGroupAndAnswersNullWithoutATenant() {
        List<Map<String, Object>> skus = new ArrayList<>(Collections.singletonList(sku("skuNo", "S1")));
        // No field is cached for this fresh tenant, channel C1 or all, so the same list instance
        // comes back with its price untouched.
        assertSame(skus, mpMpriceService.makeMemPrice(skus, user(tenant), "C1", tenant));
        assertEquals(100.0, skus.get(0).get("pricesetNprice"));
        // A blank tenant code gives null instead of the list.
        assertNull(mpMpriceService.makeMemPrice(skus, user(tenant), "C1", ""));
    }

    @Test
    void makeMemPriceReadsTheGroupsOfEachGoodsWithTheCheckSetting() {
        // The check flag is the field tenant-check-check of DdFalgSetting-key; with it set, groups
        // are expected under the goods field tenant-G1 and not under the channel.
        redis("DdFalgSetting-key", tenant + "-check-check", "1");
        redis("ChannelCode-TenantCode", tenant + "-G1", Collections.singletonList(conditionGroup("55")));
        // Both SKUs are S1, the second under goods G2, and both are expected to get 55.
        List<Map<String, Object>> skus = makeMemPrice(user(tenant), "C1", sku("skuNo", "S1"), sku("skuNo", "S1", "goodsNo", "G2"));
        assertEquals(new BigDecimal("55"), skus.get(0).get("pricesetNprice"));
        assertEquals(new BigDecimal("55"), skus.get(1).get("pricesetNprice"));
    }

    @Test
    void makeMemPriceWithoutASessionAppliesNoGroupInAnyBranch() {
        // One group for each branch: the channel field here, the price_check key through
        // priceCheck, and the goods field once the check flag is set; a null session leaves 100.0
        // in all three.
        redis("ChannelCode-TenantCode", tenant + "-C1", Collections.singletonList(conditionGroup("66")));
        assertEquals(100.0, makeMemPrice(null, "C1", sku("skuNo", "S1")).get(0).get("pricesetNprice"));
        assertEquals(100.0, priceCheck(group("2", "66", null), null, sku("skuNo", "S1")).get("pricesetNprice"));
        redis("DdFalgSetting-key", tenant + "-check-check", "1");
        redis("ChannelCode-TenantCode", tenant + "-G1", Collections.singletonList(conditionGroup("55")));
        assertEquals(100.0, makeMemPrice(null, "C1", sku("skuNo", "S1")).get(0).get("pricesetNprice"));
    }

    /** makeMemPrice with the price_check flag, the group cached for goods G1 of channel C1 and applied to SKU S1. */
    private Map<String, Object> priceCheck(MpMpriceDomain group, UserSession userSession, Map<String, Object> sku) {
        // The group's channel C1 and opcode S1 go with the key below and the SKU that is to be
        // priced.
        group.setChannelCode("C1");
        group.setMpriceOpcode("S1");
        // The price_check flag, set as the field tenant-price_check-price_check.
        redis("DdFalgSetting-key", tenant + "-price_check-price_check", "1");
        // A plain SET key, not a hash field, built from the tenant, channel C1, parent code P1 and
        // goods G1 joined by dashes.
        redis("new-ChannelCode-TenantCode-" + tenant + "--C1-P1-G1", null, Collections.singletonList(group));
        return makeMemPrice(userSession, "C1", sku).get(0);
    }

    private Map<String, Object> priceCheck(MpMpriceDomain group, Map<String, Object> sku) {
        // P1 is the same parent code as in the key that priceCheck writes.
        return priceCheck(group, user(tenant, "userinfoParentCode", "P1"), sku);
    }

    @Test
    void makeMemPriceWithThePriceCheckFlagPricesOnlyTheGroupsSku() {
        MpMpriceDomain group = group("2", "66", null);
        // A fixed price comes back at scale 2, and BigDecimal.equals compares scale, so 66.00 is
        // expected and 66 would fail.
        assertEquals(new BigDecimal("66.00"), priceCheck(group, sku("skuNo", "S1", "goodsMinnum", 5)).get("pricesetNprice"));
        Map<String, Object> other = priceCheck(group, sku("skuNo", "S2", "goodsMinnum", 5));
        assertEquals(100.0, other.get("pricesetNprice"));
        // S2 keeps 100.0, yet its Integer goodsMinnum 5 comes back as a BigDecimal.
        assertEquals(new BigDecimal("5"), other.get("goodsMinnum"));
        // a direct store takes no part
        assertEquals(100.0, priceCheck(group, user(tenant, "userinfoParentCode", "P1", "qualityQtypeName", "直营店"), sku("skuNo", "S1")).get("pricesetNprice"));
    }

    @Test
    void setPriceAddsTakesAPercentOrFixesAndRoundsByVer() {
        // Pro 0 adds: 100 + 5 = 105.00; pro 1 takes a percent: 90 % of 100 = 90.00.
        assertEquals(new BigDecimal("105.00"), priceCheck(group("0", "5", null), sku("skuNo", "S1")).get("pricesetNprice"));
        assertEquals(new BigDecimal("90.00"), priceCheck(group("1", "90", null), sku("skuNo", "S1")).get("pricesetNprice"));
        // 10.06 + 0.5 = 10.56; ver 0 keeps two places, ver 1 one place, and ver 2 and ver 3 give
        // whole numbers rounded the two ways, 11 and 10.
        String[] rounded = {"10.56", "10.6", "11", "10"};
        for (int ver = 0; ver < rounded.length; ver++) {
            MpMpriceDomain group = group("0", "0.5", null);
            group.setMpriceVer(ver);
            assertEquals(new BigDecimal(rounded[ver]), priceCheck(group, sku("skuNo", "S1", "pricesetNprice", 10.06)).get("pricesetNprice"));
        }
    }

    @Test
    void setPriceTakesTheStairOfTheAmount() {
        MpMpriceDomain group = group("2", "60", null);
        // Stairs 1 to 9 at 50 and 10 to 99 at 40; a SKU without goodsCamount gets 50, and an
        // amount of 12 gets 40, not the group's 60.
        group.setMpMpriceStairDomainList(Arrays.asList(stair("1", "9", "50"), stair("10", "99", "40")));
        assertEquals(new BigDecimal("50.00"), priceCheck(group, sku("skuNo", "S1")).get("pricesetNprice"));
        assertEquals(new BigDecimal("40.00"), priceCheck(group, sku("skuNo", "S1", "goodsCamount", 12)).get("pricesetNprice"));
    }

    private static MpMpriceStairDomain stair(String start, String end, String price) {
        MpMpriceStairDomain stair = new MpMpriceStairDomain();
        stair.setMpriceStairStart(new BigDecimal(start));
        stair.setMpriceStairEnd(new BigDecimal(end));
        stair.setMpriceStairPrice(new BigDecimal(price));
        // Price and mprice hold the same value, so the expected result is the same whichever of
        // the two is read.
        stair.setMpriceStairMprice(new BigDecimal(price));
        return stair;
    }

    @Test
    void setPriceAppliesAGroupOnlyBetweenItsDates() {
        long now = System.currentTimeMillis();
        // Starting tomorrow with no end, ending yesterday with no start, and yesterday to
        // tomorrow; only the last window is expected to apply the 66.
        Date[][] windows = {{new Date(now + DAY), null}, {null, new Date(now - DAY)}, {new Date(now - DAY), new Date(now + DAY)}};
        Object[] prices = {100.0, 100.0, new BigDecimal("66.00")};
        for (int i = 0; i < windows.length; i++) {
            MpMpriceDomain group = group("2", "66", null);
            group.setMpriceSydate(windows[i][0]);
            group.setMpriceEydate(windows[i][1]);
            assertEquals(prices[i], priceCheck(group, sku("skuNo", "S1")).get("pricesetNprice"));
        }
    }

    @Test
    void setPricePricesEachSpecFromItsConditionOrTheGroupsPrice() {
        // With group price 3, the spec without a condition gets 30 + 3 = 33.0; with no group price
        // it keeps 30.0.
        String[] groupPrices = {"3", null};
        Object[] rmoneys = {33.0, 30.0};
        for (int i = 0; i < groupPrices.length; i++) {
            MpMpriceDomain group = group("0", groupPrices[i], null);
            group.setMpriceMprice(new BigDecimal("2"));
            MpMpriceConfDomain conf = conf("S1", null);
            // The condition prices spec type P1 at 5, so under pro 0 the 20.0 spec becomes 25.0
            // whatever the group price.
            conf.setMpriceConfMpricedef1n("P1");
            conf.setMpriceConfMpricedef1(new BigDecimal("5"));
            group.setMpMpriceConfDomainList(Collections.singletonList(conf));
            // Map.of gives immutable maps; the HashMap copies let the service put rmoney into each
            // spec.
            List<Map<String, Object>> specs = Arrays.asList(new HashMap<>(Map.of("pricesetPtype", "P1", "pricesetNprice", 20.0)),
                    new HashMap<>(Map.of("pricesetPtype", "P2", "pricesetNprice", 30)));
            priceCheck(group, sku("skuNo", "S1", "rsGoodsPriceDomainList", specs));
            assertEquals(25.0, specs.get(0).get("rmoney"));
            assertEquals(rmoneys[i], specs.get(1).get("rmoney"));
        }
    }

    @Test
    void makeMemPriceStrMarksTheSkusOfGroupsWhoseMemberConditionsTheUserMeets() {
        // Three groups under tenant-all: S1 for area 11, S2 with no member condition, and S3 for
        // area 22.
        redis("ChannelCode-TenantCode", tenant + "-all",
                Arrays.asList(group("2", null, "11", "S1"), group("2", null, null, "S2"), group("2", null, "22", "S3")));
        // A user in area 11 gets only S1, so the group without any member condition is not marked
        // either.
        assertEquals(Collections.singletonList(Collections.singletonMap("skuNo", "S1")),
                mpMpriceService.makeMemPriceStr(null, user(tenant, "areaCode", "11"), null, tenant));
        assertNull(mpMpriceService.makeMemPriceStr(null, user(tenant), null, " "));
    }

    @Test
    void getChannelSortReadsTheFlagSetting() {
        // Written as the field tenant-sort-channel of DdFalgSetting-key, read back as the text 3.
        redis("DdFalgSetting-key", tenant + "-sort-channel", "3");
        assertEquals("3", MpMpriceService.getChannelSort(tenant, "sort", "channel"));
        assertNull(MpMpriceService.getChannelSort(tenant, "sort", ""));
    }

    /**
     * The platform's page query matches records on each key, so this counts only this tenant's
     * records.
     */
    private Map<String, Object> ofTenant() {
        return Collections.singletonMap("tenantCode", tenant);
    }

    @Test
    void priceGroupCallsStoreChangeAndRemoveGroups() {
        MpMpriceDomain group = group("2", "1", null);
        group.setMpriceCode(tenant + "-g1");
        group.setDataState(0);
        // The platform hands back the new Integer id as dataObj.
        Integer mpriceId = (Integer) mpMpriceService.saveMpMprice(group).getDataObj();
        group.setMpriceId(mpriceId);
        group.setMpricePrice(new BigDecimal("9"));
        assertTrue(mpMpriceService.updateMpMprice(group).isSuccess());
        assertEquals(new BigDecimal("9"), mpMpriceService.getMpMprice(mpriceId).getMpricePrice());
        // Moves the state from 0 to 1; the platform refuses the change when the stored state is
        // not the old one given.
        assertTrue(mpMpriceService.updateMpMpriceState(mpriceId, 1, 0, null).isSuccess());
        assertTrue(mpMpriceService.updateMpMpriceStateByCode(tenant, group.getMpriceCode(), 2, 1, null).isSuccess());
        assertEquals(2, mpMpriceService.getMpMpriceByCode(tenant, group.getMpriceCode()).getDataState());

        MpMpriceDomain second = group("2", "1", null);
        second.setMpriceCode(tenant + "-g2");
        // The second group of the batch has no code and gets one from the platform, so three
        // records of this tenant exist afterwards.
        assertTrue(mpMpriceService.saveMpMpriceBatch(Arrays.asList(second, group("2", "1", null))).isSuccess());
        assertEquals(3, mpMpriceService.queryMpMpricePage(ofTenant()).getTotal());
        assertTrue(mpMpriceService.deleteMpMprice(mpriceId).isSuccess());
        assertTrue(mpMpriceService.deleteMpMpriceByCode(tenant, second.getMpriceCode()).isSuccess());
        assertNull(mpMpriceService.getMpMprice(mpriceId));
        // Removing one record by id and one by code leaves only the codeless group.
        assertEquals(1, mpMpriceService.queryMpMpricePage(ofTenant()).getTotal());
    }

    @Test
    void conditionCallsStoreChangeAndRemoveConditions() {
        MpMpriceConfDomain conf = conf("S1", "1");
        conf.setTenantCode(tenant);
        conf.setMpriceConfCode(tenant + "-c1");
        conf.setDataState(0);
        Integer mpriceConfId = (Integer) mpMpriceService.saveMpMpriceConf(conf).getDataObj();
        conf.setMpriceConfId(mpriceConfId);
        conf.setMpriceConfValue("S9");
        assertTrue(mpMpriceService.updateMpMpriceConf(conf).isSuccess());
        assertEquals("S9", mpMpriceService.getMpMpriceConf(mpriceConfId).getMpriceConfValue());
        assertTrue(mpMpriceService.updateMpMpriceConfState(mpriceConfId, 1, 0, null).isSuccess());
        assertTrue(mpMpriceService.updateMpMpriceConfStateByCode(tenant, conf.getMpriceConfCode(), 2, 1, null).isSuccess());
        assertEquals(2, mpMpriceService.getMpMpriceConfByCode(tenant, conf.getMpriceConfCode()).getDataState());

        MpMpriceConfDomain second = conf("S2", "1");
        second.setTenantCode(tenant);
        second.setMpriceConfCode(tenant + "-c2");
        MpMpriceConfDomain third = conf("S3", "1");
        third.setTenantCode(tenant);
        // The third condition has no code and gets one on save, so the page below lists three ids.
        assertTrue(mpMpriceService.saveMpMpriceConfBatch(Arrays.asList(second, third)).isSuccess());
        List<Integer> ids = new ArrayList<>();
        mpMpriceService.queryMpMpriceConfPage(ofTenant()).getList().forEach(each -> ids.add(each.getMpriceConfId()));
        assertEquals(3, ids.size());
        assertTrue(mpMpriceService.deleteMpMpriceConf(mpriceConfId).isSuccess());
        assertTrue(mpMpriceService.deleteMpMpriceConfByCode(tenant, second.getMpriceConfCode()).isSuccess());
        // Two of these ids were removed already, and the call still succeeds, removing the
        // remaining third condition.
        assertTrue(mpMpriceService.deleteMpMpriceConfByIds(ids).isSuccess());
        assertEquals(0, mpMpriceService.queryMpMpriceConfPage(ofTenant()).getTotal());
    }

    @Test
    void memberConditionCallsStoreChangeAndRemoveMemberConditions() {
        MpMpriceMemDomain mem = mem("areaCode", "11");
        mem.setTenantCode(tenant);
        mem.setMpriceMemCode(tenant + "-m1");
        mem.setDataState(0);
        // The same order as for conditions: save, update, change state by id and by code, then
        // remove by id, code and ids.
        Integer mpriceMemId = (Integer) mpMpriceService.saveMpMpriceMem(mem).getDataObj();
        mem.setMpriceMemId(mpriceMemId);
        mem.setMpriceMemValue("12");
        assertTrue(mpMpriceService.updateMpMpriceMem(mem).isSuccess());
        assertEquals("12", mpMpriceService.getMpMpriceMem(mpriceMemId).getMpriceMemValue());
        assertTrue(mpMpriceService.updateMpMpriceMemState(mpriceMemId, 1, 0, null).isSuccess());
        assertTrue(mpMpriceService.updateMpMpriceMemStateByCode(tenant, mem.getMpriceMemCode(), 2, 1, null).isSuccess());
        assertEquals(2, mpMpriceService.getMpMpriceMemByCode(tenant, mem.getMpriceMemCode()).getDataState());

        MpMpriceMemDomain second = mem("roadCode", "R1");
        second.setTenantCode(tenant);
        second.setMpriceMemCode(tenant + "-m2");
        MpMpriceMemDomain third = mem("roadCode", "R2");
        third.setTenantCode(tenant);
        assertTrue(mpMpriceService.saveMpMpriceMemBatch(Arrays.asList(second, third)).isSuccess());
        List<Integer> ids = new ArrayList<>();
        mpMpriceService.queryMpMpriceMemPage(ofTenant()).getList().forEach(each -> ids.add(each.getMpriceMemId()));
        assertEquals(3, ids.size());
        assertTrue(mpMpriceService.deleteMpMpriceMem(mpriceMemId).isSuccess());
        assertTrue(mpMpriceService.deleteMpMpriceMemByCode(tenant, second.getMpriceMemCode()).isSuccess());
        assertTrue(mpMpriceService.deleteMpMpriceMemByIds(ids).isSuccess());
        // After the removals by id, code and ids, none of this tenant's member conditions is left.
        assertEquals(0, mpMpriceService.queryMpMpriceMemPage(ofTenant()).getTotal());
    }
}
