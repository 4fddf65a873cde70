/*
 * Applies marketing price groups held in a distributed cache to a list of SKU maps, and below that
 * wraps the remote price-group service calls. makeMemPrice reads two tenant flags to choose how
 * groups are fetched: per goods number, per channel/member/goods key, or by a channel, member or
 * "all" selector with a fallback. It keeps the groups whose member conditions pass checkMpriceMem
 * and hands each one to makePric. makePric groups the goods conditions with makeConf, filters each
 * item through checkConf and cond, and copies the matched condition's prices onto the group and
 * the item; when the price_check flag is set, setPrice and makeGoodsPrice then rewrite the item's
 * price fields. The cached MpMpriceDomain objects are mutated while matching, so values set for
 * one item stay on the group for the next, and the remaining public methods each build a
 * PostParamMap under a fixed API code and send it through the inherited htmlIBaseService.
 */
package cn.com.qj.bff.service.mpr;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.mpr.MpMpriceConfDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceConfReDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceMemDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceMemReDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceReDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceStairDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsSkuDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.rs.RsSkuOneService;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.DateUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Extends SupperFacade, which supplies the logger used for the cache-key traces and the
 * htmlIBaseService through which every remote wrapper below sends its request.
 */
@Repository
public class MpMpriceService extends SupperFacade {

    /**
     * Used only in the price_check branch of makeMemPrice, where makeSkuOne fills the goods
     * minimum quantity that is then copied back into each item map.
     */
    @Autowired
    private RsSkuOneService rsSkuOneService;
    /**
     * Hash name read by SupDisUtil.getMap and getMapListJson; the field inside it is the tenant
     * code plus "-" plus a selector such as a channel code, member code, goods number or "all",
     * e.g. "T1-all".
     */
    String mprkey = "ChannelCode-TenantCode";
    /**
     * Prefix for the per-item cache keys of the price_check branch, e.g. tenant T1, channel C1,
     * scope S and goods G give "new-ChannelCode-TenantCode-T1--C1-S-G"; the doubled dash comes
     * from the extra "-" literal in that concatenation, so any change to the key shape changes
     * which cache entries are read.
     */
    String cachekeyNew = "new-" + mprkey;

    /**
     * rsSkuReDomainList 价格计算
     *
     * @param rsSkuReDomainList
     * @param userSession
     * @param channelCode
     * @param tenantCode
     * @return
     */
    public List<Map<String, Object>> makeMemPrice(List<Map<String, Object>> rsSkuReDomainList, UserSession userSession, String channelCode, String tenantCode ) {
        // An empty or null input list yields null rather than the list itself, while every later
        // no-match path returns the input unchanged, so callers must handle both results.
        if (ListUtil.isEmpty(rsSkuReDomainList)) {
            return null;
        }

        // The tenant code prefixes every cache field and flag field below, so without it no lookup
        // can be formed.
        if (StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // Two tenant flags from the "DdFalgSetting-key" hash pick the lookup mode: a non-blank
        // "check" flag takes the per-goods-number branch first, otherwise a non-blank price_check
        // flag takes the per-item key branch, and with neither the selector lookup runs.
        String check = getChannelSort(tenantCode, "check", "check");
        // Built inline as tenant plus "-price_check-price_check", the same field getChannelSort
        // would build for type and code "price_check".
        String flagStr = SupDisUtil.getMap("DdFalgSetting-key", tenantCode+"-"+"price_check-price_check");
        // Selector priority from lowest to highest is "all", the first item's goodsClass,
        // channelCode, then the session's parent user code; e.g. goodsClass "G1" with channelCode
        // "C1" and no session gives va "C1".
        String va = "all";
        // Only the first item's goodsClass is consulted, so a mixed list is looked up under the
        // class of its first entry.
        String goodsClass = (String) rsSkuReDomainList.get(0).get("goodsClass");
        if(StringUtils.isNotBlank(goodsClass)){
            va=goodsClass;
        }
        if (StringUtils.isNotBlank(channelCode)) {
            va = channelCode;
        }
        //3.获取当前登录用户信息
        String memberMcode = "";
        // Without a session memberMcode stays empty and cannot override va.
        if (null != userSession) {
            memberMcode = userSession.getUserinfoParentCode();
        }
        if (StringUtils.isNotBlank(memberMcode)) {
            va = memberMcode;
        }
        List<MpMpriceDomain> mpriceList = new ArrayList<>();
        if (StringUtils.isNotBlank(check)) {
            // Fetches the user record remotely and copies its road and area codes into the
            // caller's session object, so later member checks that serialise the session see those
            // values.
            UmUserinfoReDomainBean userinfoByCode = null == userSession ? null : getUserinfoByCode(userSession.getUserPcode(), tenantCode );
            if (userinfoByCode != null) {
                userSession.setRoadCode(userinfoByCode.getRoadCode());
                userSession.setAreaCode(userinfoByCode.getAreaCode());
            }
            mpriceList = new ArrayList<>();
            // Keying the map by goods number removes duplicates, so each goods number triggers one
            // cache read even when several SKUs share it.
            Map<String, String> goodsNoMap = new HashMap<>();
            //遍历配置数据
            for (Map<String, Object> stringObjectMap : rsSkuReDomainList) {
                String goodsNo = (String) stringObjectMap.get("goodsNo");
                if (StringUtils.isNotBlank(goodsNo)) {
                    goodsNoMap.put(goodsNo, goodsNo);
                }
            }

            if (MapUtil.isNotEmpty(goodsNoMap)) {
                //遍历查询数据
                for (String s : goodsNoMap.keySet()) {
                    // In this branch va is overwritten by each goods number, so the channel and
                    // member selection above has no effect here; e.g. goods numbers "A" and "B"
                    // read the fields "T1-A" and "T1-B".
                    va = s;
                    logger.debug("makeMemPrice.makeMemPrice", "va" + JsonUtil.buildNormalBinder().toJson(va));
                    // Groups are appended per goods number, so a group stored under several goods
                    // numbers appears once per number and is applied that many times.
                    List<MpMpriceDomain> mpriceListStr = SupDisUtil.getMapListJson(mprkey, tenantCode + "-" + va, MpMpriceDomain.class);
                    if (ListUtil.isNotEmpty(mpriceListStr)) {
                        mpriceList.addAll(mpriceListStr);
                    }
                }
            }
            logger.debug("makeMemPrice.makeMemPrice", "mpriceList" + JsonUtil.buildNormalBinder().toJson(mpriceList));
            // With no groups for any goods number the items come back untouched.
            if (ListUtil.isEmpty(mpriceList)) {
                return rsSkuReDomainList;
            }
        } else if (StringUtils.isNotBlank(flagStr)) {
            // When the session's quality type name equals this literal the branch adds nothing,
            // leaving mpriceList empty, so the loop below does nothing and the list is returned as
            // it came in.
            if (null != userSession && StringUtils.isNotBlank(userSession.getQualityQtypeName())
                    && "直营店".equals(userSession.getQualityQtypeName())) {
                //直营店不参加营销-------
                logger.debug("直营店不参加营销--------00000",userSession.getUserPcode());
            } else {
                mpriceList = new ArrayList<>();
                List<MpMpriceDomain> queryCatchList = null;
                //遍历查询数据
                //3.已经登陆
                UmUserinfoReDomainBean userinfoByCode = null == userSession ? null : getUserinfoByCode(userSession.getUserPcode(), tenantCode);
                if (null != userinfoByCode && StringUtils.isNotBlank(userinfoByCode.getUserinfoScope())) {
                    memberMcode = userinfoByCode.getUserinfoScope();
                }
                for (Map<String, Object> stringObjectMap : rsSkuReDomainList) {
                    // Each item map becomes a goods domain by serialising it to JSON and parsing
                    // it back, so only keys that match RsResourceGoodsReDomain properties survive
                    // into the object.
                    String mapToJson = JsonUtil.buildNormalBinder().toJson(stringObjectMap);
                    RsResourceGoodsReDomain rsResourceGoodsReDomain = JsonUtil.buildNormalBinder().getJsonToObject(mapToJson, RsResourceGoodsReDomain.class);
                    RsSkuDomain rsSkuDomain = new RsSkuDomain();
                    try {
                        // A copy failure is printed and processing goes on with whatever
                        // properties were copied, so makeSkuOne may see a partly filled SKU.
                        BeanUtils.copyAllPropertys(rsSkuDomain, rsResourceGoodsReDomain);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    rsResourceGoodsReDomain.setRsSkuDomainList(Arrays.asList(rsSkuDomain));
                    // makeSkuOne works on the goods domain, not on the map; its goodsMinnum result
                    // is written back into the map just after, overwriting any value the item
                    // already had.
                    rsSkuOneService.makeSkuOne(rsResourceGoodsReDomain, userSession);
                    logger.debug(".makeSkuOne", stringObjectMap.get("goodsNo")+",goodsMinnum="+ rsResourceGoodsReDomain.getGoodsMinnum());
                    stringObjectMap.put("goodsMinnum", rsResourceGoodsReDomain.getGoodsMinnum());
                    // One cache read per item, keyed by that item's own channelCode and goodsNo; a
                    // missing channelCode or goodsNo is rendered as "null" in the key by string
                    // concatenation.
                    queryCatchList = SupDisUtil.getListJson(cachekeyNew + "-" + tenantCode + "-" +"-"+ stringObjectMap.get("channelCode") + "-" + memberMcode + "-" + stringObjectMap.get("goodsNo"), MpMpriceDomain.class);
                    // The logged key uses the first item's channelCode, so for mixed-channel lists
                    // it can differ from the key actually read above.
                    logger.debug(".makeMemPrice.MpMpriceDomain-----", cachekeyNew + "-" + tenantCode + "-" + "-" + rsSkuReDomainList.get(0).get("channelCode") + "-" + memberMcode + "-" + stringObjectMap.get("goodsNo"));
                    if (ListUtil.isNotEmpty(queryCatchList)) {
                        mpriceList.addAll(queryCatchList);
                    }
                }

                // If no item had cached groups the list is returned as is.
                if (ListUtil.isEmpty(mpriceList)) {
                    return rsSkuReDomainList;
                }
            }
        } else {
            // Selector lookup with one fallback: when nothing is stored under the chosen selector
            // and it is not already "all", the tenant-wide "all" field is tried; e.g. a missing
            // "T1-C1" falls back to "T1-all".
            mpriceList = SupDisUtil.getMapListJson(mprkey, tenantCode + "-" + va, MpMpriceDomain.class);
            if (ListUtil.isEmpty(mpriceList) && !"all".equals(va)) {
                mpriceList = SupDisUtil.getMapListJson(mprkey, tenantCode + "-all", MpMpriceDomain.class);
            }
            if (ListUtil.isEmpty(mpriceList)) {
                return rsSkuReDomainList;
            }
        }
        logger.debug(".makeMemPrice", "价格组条件校验--------------------");
        // Groups are applied in cache order to the same item maps, so a later passing group can
        // overwrite price fields that an earlier one set.
        for (MpMpriceDomain mpMpriceDomain : mpriceList) {
            if (null == mpMpriceDomain) {
                continue;
            }
            //会员条件校验
            if (!checkMpriceMem(mpMpriceDomain, userSession)) {
                continue;
            }
            //商品校验
            makePric(mpMpriceDomain, rsSkuReDomainList);
        }
        // The returned list is the same instance that was passed in, with its maps changed in
        // place.
        return rsSkuReDomainList;
    }


    /**
     * 获取会员价标识
     *
     * @param rsSkuReDomainList
     * @param userSession
     * @param channelCode
     * @param tenantCode
     * @return
     */
    public List<Map<String, Object>> makeMemPriceStr(List<Map<String, Object>> rsSkuReDomainList, UserSession userSession, String channelCode, String tenantCode) {
        // Logs at error level and returns null for a blank tenant code.
        if (StringUtils.isBlank(tenantCode)) {
            logger.error("makeMemPriceStr", "isnull");
            return null;
        }
        // The selector here ignores goodsClass and the flag settings: the parent user code beats
        // channelCode, which beats "all".
        String va = "all";
        if (StringUtils.isNotBlank(channelCode)) {
            va = channelCode;
        }
        //3.获取当前登录用户信息
        String memberMcode = "";
        if (null != userSession) {
            memberMcode = userSession.getUserinfoParentCode();
        }
        if (StringUtils.isNotBlank(memberMcode)) {
            va = memberMcode;
        }
        // Same lookup with fallback as the default branch of makeMemPrice, but when both reads are
        // empty the result is null rather than the input.
        List<MpMpriceDomain> mpriceList = SupDisUtil.getMapListJson(mprkey, tenantCode + "-" + va, MpMpriceDomain.class);
        if (ListUtil.isEmpty(mpriceList) && !"all".equals(va)) {
            mpriceList = SupDisUtil.getMapListJson(mprkey, tenantCode + "-all", MpMpriceDomain.class);
        }
        if (ListUtil.isEmpty(mpriceList)) {
            return null;
        }
        // Collects one skuNo map per goods condition of every group that passes checkMpriceMemStr;
        // duplicates across groups are kept.
        List<Map<String, Object>> listStr = new ArrayList<>();
        for (MpMpriceDomain mpMpriceDomain : mpriceList) {
            if (null == mpMpriceDomain) {
                continue;
            }
            //会员条件校验
            if (!checkMpriceMemStr(mpMpriceDomain, userSession)) {
                continue;
            }
            List<Map<String, Object>> list = makePricStr(mpMpriceDomain);
            listStr.addAll(list);
        }
        return listStr;
    }

    /**
     * Turns each goods condition of a group into a map with a single "skuNo" entry holding the
     * condition value, whatever the condition type is; a group without conditions gives an empty
     * list, and a null group gives null.
     */
    private List<Map<String, Object>> makePricStr(MpMpriceDomain mpMpriceDomain) {
        if (null == mpMpriceDomain) {
            return null;
        }
        //商品组条件
        List<Map<String, Object>> listMap = new ArrayList<>();
        if (ListUtil.isNotEmpty(mpMpriceDomain.getMpMpriceConfDomainList())) {
            List<MpMpriceConfDomain> mpMpriceConfDomainList = mpMpriceDomain.getMpMpriceConfDomainList();
            if (ListUtil.isNotEmpty(mpMpriceConfDomainList)) {
                for (MpMpriceConfDomain mpMpriceConfDomain : mpMpriceConfDomainList) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("skuNo", mpMpriceConfDomain.getMpriceConfValue());
                    listMap.add(map);
                }
            }
        }
        return listMap;
    }

    /**
     * Applies a single group to one item. The item must pass the grouped conditions; then the
     * first condition whose own test passes, if any, supplies override prices through
     * applyConfPrice, and setPrice recomputes the item. Any failed gate returns null instead of
     * the map.
     */
    private Map<String, Object> makePricStr(MpMpriceDomain mpMpriceDomain, Map<String, List<String>> map, Map<String, Object> objMap) {
        logger.info("makePricStr参数makePric.mpMpriceDomain", JsonUtil.buildNormalBinder().toJson(mpMpriceDomain));
        logger.info("makePricStr参数makePric.map", JsonUtil.buildNormalBinder().toJson(map));
        logger.info("makePricStr参数makePric.objMap", JsonUtil.buildNormalBinder().toJson(objMap));
        if (null == mpMpriceDomain) {
            return null;
        }
        if (MapUtil.isEmpty(objMap)) {
            return null;
        }

        String confType = "";
        // A null condition map skips the grouped check; a non-null map must pass for every
        // type/term group.
        if (null != map && !checkConf(map, objMap)) {
            return null;
        }
        if (ListUtil.isNotEmpty(mpMpriceDomain.getMpMpriceConfDomainList())) {
            //取条件第一条
            confType = mpMpriceDomain.getMpMpriceConfDomainList().get(0).getMpriceConfType();
            if ("2".equals(mpMpriceDomain.getMpricePro()) ||"goodsNo".equals(confType)||"skuNo".equals(confType)) {
                for (MpMpriceConfDomain mpMpriceConfDomain : mpMpriceDomain.getMpMpriceConfDomainList()) {
                    // applyConfPrice returns true on the first matching condition, which ends the
                    // loop, so later conditions cannot replace its prices.
                    if (applyConfPrice(mpMpriceDomain, objMap, mpMpriceConfDomain)) break;
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
        setPrice(mpMpriceDomain, objMap);
        return objMap;
    }

    /**
     * Tests one goods condition against the item and, on a match, copies each of the condition's
     * four prices onto the group only when it is positive, so a zero or null condition price
     * leaves the group's own price in place; the group object is changed, not the item.
     */
    private boolean applyConfPrice(MpMpriceDomain mpMpriceDomain, Map<String, Object> objMap, MpMpriceConfDomain mpMpriceConfDomain) {
        //调出条件
        Object objValue = BeanUtils.newForceGetProperty(objMap, mpMpriceConfDomain.getMpriceConfType());
        List<String> list = new ArrayList<>();
        list.add(mpMpriceConfDomain.getMpriceConfValue());
        // The single-value list makes cond compare against this condition alone rather than
        // against the grouped values.
        boolean cond = cond(list, mpMpriceConfDomain.getMpriceConfTerm(), objValue);
        if (cond) {
            if (null != mpMpriceConfDomain.getMpriceConfPrice() && mpMpriceConfDomain.getMpriceConfPrice().compareTo(BigDecimal.ZERO) > 0) {
                mpMpriceDomain.setMpricePrice(mpMpriceConfDomain.getMpriceConfPrice());
            }
            if (null != mpMpriceConfDomain.getMpriceConfMprice() && mpMpriceConfDomain.getMpriceConfMprice().compareTo(BigDecimal.ZERO) > 0) {
                mpMpriceDomain.setMpriceMprice(mpMpriceConfDomain.getMpriceConfMprice());
            }
            if (null != mpMpriceConfDomain.getMpriceConfPricedef() && mpMpriceConfDomain.getMpriceConfPricedef().compareTo(BigDecimal.ZERO) > 0) {
                mpMpriceDomain.setMpricePricedef(mpMpriceConfDomain.getMpriceConfPricedef());
            }
            if (null != mpMpriceConfDomain.getMpriceConfMpricedef() && mpMpriceConfDomain.getMpriceConfMpricedef().compareTo(BigDecimal.ZERO) > 0) {
                mpMpriceDomain.setMpriceMpricedef(mpMpriceConfDomain.getMpriceConfMpricedef());
            }
            return true;
        }
        return false;
    }

    /**
     * Builds the grouped condition map once per group and applies the group to every item; it
     * returns true whenever both inputs are present, whether or not any item matched.
     */
    private boolean makePric(MpMpriceDomain mpMpriceDomain, List<Map<String, Object>> rsSkuReDomainList) {
        logger.debug(".商品校验-----", "mpMpriceDomain:" + JsonUtil.buildNormalBinder().toJson(mpMpriceDomain) + ".rsSkuReDomainList:" + JsonUtil.buildNonDefaultBinder().toJson(rsSkuReDomainList));
        if (null == mpMpriceDomain) {
            return false;
        }
        if (ListUtil.isEmpty(rsSkuReDomainList)) {
            return false;
        }
        Map<String, List<String>> map = null;
        //商品组条件
        if (ListUtil.isNotEmpty(mpMpriceDomain.getMpMpriceConfDomainList())) {
            List<MpMpriceConfDomain> mpMpriceConfDomainList = mpMpriceDomain.getMpMpriceConfDomainList();
            // makeConf also writes "=" into blank terms on the condition objects themselves, a
            // change that stays on the cached group.
            map = makeConf(mpMpriceConfDomainList);
        }

        for (Map<String, Object> objMap : rsSkuReDomainList) {
            makePric(mpMpriceDomain, map, objMap);
        }
        return true;

    }

    /**
     * Matches one item against a group. The grouped conditions gate the item; the first
     * individually matching condition is recorded on the group and contributes spec prices and,
     * when eligible, price overrides to both the item and the group; setPrice runs only when the
     * tenant's price_check flag is set.
     */
    private boolean makePric(MpMpriceDomain mpMpriceDomain, Map<String, List<String>> map, Map<String, Object> objMap) {
        // The flag is read from the cache for every item rather than once per call.
        String flagStr = SupDisUtil.getMap("DdFalgSetting-key", mpMpriceDomain.getTenantCode() + "-" + "price_check-price_check");
        if (null == mpMpriceDomain) {
            return false;
        }
        if (MapUtil.isEmpty(objMap)) {
            return false;
        }

        String confType = "";
        // Every "type|term" group must pass; under the "=" term an item passes a group if its
        // value is any of the group's values.
        if (null != map && !checkConf(map, objMap)) {
            return false;
        }
        if (ListUtil.isNotEmpty(mpMpriceDomain.getMpMpriceConfDomainList())) {
            //取条件第一条
            confType = mpMpriceDomain.getMpMpriceConfDomainList().get(0).getMpriceConfType();
            for (MpMpriceConfDomain mpMpriceConfDomain : mpMpriceDomain.getMpMpriceConfDomainList()) {

                //调出条件
                Object objValue = BeanUtils.newForceGetProperty(objMap, mpMpriceConfDomain.getMpriceConfType());
                List<String> list = new ArrayList<>();
                list.add(mpMpriceConfDomain.getMpriceConfValue());
                boolean cond = cond(list, mpMpriceConfDomain.getMpriceConfTerm(), objValue);
                if (cond) {
                    // The matched condition is kept on the group so setPrice can hand it to
                    // makeGoodsPrice; it stays set for later items that match no condition.
                    mpMpriceDomain.setMpMpriceConfDomain(mpMpriceConfDomain);
                    //规格
                    if (null != mpMpriceConfDomain.getMpriceConfMpricedef1n() && null != mpMpriceConfDomain.getMpriceConfMpricedef1() && mpMpriceConfDomain.getMpriceConfMpricedef1().compareTo(BigDecimal.ZERO) >= 0) {
                        objMap.put(mpMpriceConfDomain.getMpriceConfMpricedef1n(), mpMpriceConfDomain.getMpriceConfMpricedef1());
                    }
                    if (null != mpMpriceConfDomain.getMpriceConfMpricedef2n() && null != mpMpriceConfDomain.getMpriceConfMpricedef2() && mpMpriceConfDomain.getMpriceConfMpricedef2().compareTo(BigDecimal.ZERO) >= 0) {
                        objMap.put(mpMpriceConfDomain.getMpriceConfMpricedef2n(), mpMpriceConfDomain.getMpriceConfMpricedef2());
                    }
                    if (null != mpMpriceConfDomain.getMpriceConfMpricedef3n() && null != mpMpriceConfDomain.getMpriceConfMpricedef3() && mpMpriceConfDomain.getMpriceConfMpricedef3().compareTo(BigDecimal.ZERO) >= 0) {
                        objMap.put(mpMpriceConfDomain.getMpriceConfMpricedef3n(), mpMpriceConfDomain.getMpriceConfMpricedef3());
                    }
                    if (null != mpMpriceConfDomain.getMpriceConfMpricedef4n() && null != mpMpriceConfDomain.getMpriceConfMpricedef4() && mpMpriceConfDomain.getMpriceConfMpricedef4().compareTo(BigDecimal.ZERO) >= 0) {
                        objMap.put(mpMpriceConfDomain.getMpriceConfMpricedef4n(), mpMpriceConfDomain.getMpriceConfMpricedef4());
                    }
                    if (null != mpMpriceConfDomain.getMpriceConfMpricedef5n() && null != mpMpriceConfDomain.getMpriceConfMpricedef5() && mpMpriceConfDomain.getMpriceConfMpricedef5().compareTo(BigDecimal.ZERO) >= 0) {
                        objMap.put(mpMpriceConfDomain.getMpriceConfMpricedef5n(), mpMpriceConfDomain.getMpriceConfMpricedef5());
                    }
                    if (null != mpMpriceConfDomain.getMpriceConfMpricedef6n() && null != mpMpriceConfDomain.getMpriceConfMpricedef6() && mpMpriceConfDomain.getMpriceConfMpricedef6().compareTo(BigDecimal.ZERO) >= 0) {
                        objMap.put(mpMpriceConfDomain.getMpriceConfMpricedef6n(), mpMpriceConfDomain.getMpriceConfMpricedef6());
                    }
                    // Overrides apply when the group's pro is "2" or the first condition targets
                    // goodsNo or skuNo; a positive condition price replaces both the item's
                    // pricesetNprice and the group's price, and setPrice later starts from both.
                    if ("2".equals(mpMpriceDomain.getMpricePro()) ||"goodsNo".equals(confType)||"skuNo".equals(confType)) {
                        if (null != mpMpriceConfDomain.getMpriceConfPrice() && mpMpriceConfDomain.getMpriceConfPrice().compareTo(BigDecimal.ZERO) > 0) {
                            objMap.put("pricesetNprice", mpMpriceConfDomain.getMpriceConfPrice());
                            mpMpriceDomain.setMpricePrice(mpMpriceConfDomain.getMpriceConfPrice());
                        }
                        if (null != mpMpriceConfDomain.getMpriceConfMprice() && mpMpriceConfDomain.getMpriceConfMprice().compareTo(BigDecimal.ZERO) > 0) {
                            objMap.put("pricesetMakeprice",mpMpriceConfDomain.getMpriceConfMprice());
                            mpMpriceDomain.setMpriceMprice(mpMpriceConfDomain.getMpriceConfMprice());
                        }
                        // The two def prices reach only the group here; setPrice turns them into
                        // the item's base and as prices, but only when pro is "2".
                        if (null != mpMpriceConfDomain.getMpriceConfPricedef() && mpMpriceConfDomain.getMpriceConfPricedef().compareTo(BigDecimal.ZERO) > 0) {
                            mpMpriceDomain.setMpricePricedef(mpMpriceConfDomain.getMpriceConfPricedef());
                        }
                        if (null != mpMpriceConfDomain.getMpriceConfMpricedef() && mpMpriceConfDomain.getMpriceConfMpricedef().compareTo(BigDecimal.ZERO) > 0) {
                            mpMpriceDomain.setMpriceMpricedef(mpMpriceConfDomain.getMpriceConfMpricedef());
                        }
                    }
                    // Stops at the first matching condition, so later conditions never touch the
                    // item.
                    break;
                }
            }
        }

        //计算参与价格
        if (StringUtils.isNotBlank(flagStr)) {
            setPrice(mpMpriceDomain, objMap);
        }
        // Returns true even when the group did not apply; only the early exits give false.
        return true;

    }

    /**
     * 规格价格
     *
     * @param dpriceSync
     * @param pro
     * @param ver
     * @param mpMpriceDomain
     * @param mpMpriceConfDomain
     * @param objMap
     */
    private void makeGoodsPrice(String dpriceSync, String pro, int ver, MpMpriceDomain mpMpriceDomain, MpMpriceConfDomain mpMpriceConfDomain, Map<String, Object> objMap) {
        if (null == mpMpriceDomain) {
            return;
        }
        if (MapUtil.isEmpty(objMap)) {
            return;
        }
        List<Map<String, Object>> rsGoodsPriceDomainList = (List<Map<String, Object>>) objMap.get("rsGoodsPriceDomainList");
        // Items without a spec price list are left alone.
        if(null == rsGoodsPriceDomainList){
            return;
        }

        //规格价格类型 -> 价格
        Map<String, BigDecimal> confNpriceMap = new HashMap<>();
        if (null != mpMpriceConfDomain) {
            //规格
            if (null != mpMpriceConfDomain.getMpriceConfMpricedef1n() && null != mpMpriceConfDomain.getMpriceConfMpricedef1() && mpMpriceConfDomain.getMpriceConfMpricedef1().compareTo(BigDecimal.ZERO) >= 0) {
                confNpriceMap.put(mpMpriceConfDomain.getMpriceConfMpricedef1n(), mpMpriceConfDomain.getMpriceConfMpricedef1());
            }
            if (null != mpMpriceConfDomain.getMpriceConfMpricedef2n() && null != mpMpriceConfDomain.getMpriceConfMpricedef2() && mpMpriceConfDomain.getMpriceConfMpricedef2().compareTo(BigDecimal.ZERO) >= 0) {
                confNpriceMap.put(mpMpriceConfDomain.getMpriceConfMpricedef2n(), mpMpriceConfDomain.getMpriceConfMpricedef2());
            }
            if (null != mpMpriceConfDomain.getMpriceConfMpricedef3n() && null != mpMpriceConfDomain.getMpriceConfMpricedef3() && mpMpriceConfDomain.getMpriceConfMpricedef3().compareTo(BigDecimal.ZERO) >= 0) {
                confNpriceMap.put(mpMpriceConfDomain.getMpriceConfMpricedef3n(), mpMpriceConfDomain.getMpriceConfMpricedef3());
            }
            if (null != mpMpriceConfDomain.getMpriceConfMpricedef4n() && null != mpMpriceConfDomain.getMpriceConfMpricedef4() && mpMpriceConfDomain.getMpriceConfMpricedef4().compareTo(BigDecimal.ZERO) >= 0) {
                confNpriceMap.put(mpMpriceConfDomain.getMpriceConfMpricedef4n(), mpMpriceConfDomain.getMpriceConfMpricedef4());
            }
            if (null != mpMpriceConfDomain.getMpriceConfMpricedef5n() && null != mpMpriceConfDomain.getMpriceConfMpricedef5() && mpMpriceConfDomain.getMpriceConfMpricedef5().compareTo(BigDecimal.ZERO) >= 0) {
                confNpriceMap.put(mpMpriceConfDomain.getMpriceConfMpricedef5n(), mpMpriceConfDomain.getMpriceConfMpricedef5());
            }
            if (null != mpMpriceConfDomain.getMpriceConfMpricedef6n() && null != mpMpriceConfDomain.getMpriceConfMpricedef6() && mpMpriceConfDomain.getMpriceConfMpricedef6().compareTo(BigDecimal.ZERO) >= 0) {
                confNpriceMap.put(mpMpriceConfDomain.getMpriceConfMpricedef6n(), mpMpriceConfDomain.getMpriceConfMpricedef6());
            }
        }
        BigDecimal mpricePrice = BigDecimal.ZERO;
        BigDecimal pricesetNprice = BigDecimal.ZERO;
        for (Map<String, Object> disGoodsPriceDomain : rsGoodsPriceDomainList) {
            // The entry's pricesetPtype selects a configured spec price, else the group price,
            // else zero; e.g. type "P1" configured at 8 uses 8 even when the group price is 10.
            mpricePrice = confNpriceMap.get((String) disGoodsPriceDomain.get("pricesetPtype"));
            if (null == mpricePrice) {
                mpricePrice = null == mpMpriceDomain.getMpricePrice() ? BigDecimal.ZERO : mpMpriceDomain.getMpricePrice();
            }
            // The stored number goes through a double, and BigDecimal.valueOf then uses its
            // shortest decimal text, e.g. 19.9 becomes 19.9 with scale 1 rather than a long binary
            // expansion.
            pricesetNprice =  BigDecimal.valueOf(((Number) disGoodsPriceDomain.get("pricesetNprice")).doubleValue());

            //赠送
            if ("0".equals(dpriceSync)) {
                continue;
            }
            BigDecimal rmoney = BigDecimal.ZERO;
            BigDecimal money = pricesetNprice;
            if (null == money) {
                money = BigDecimal.ZERO;
            }
//            RoundingMode.HALF_UP 4 四舍五入 会在边界到5时进行四舍五入
            if ("0".equals(pro)) {
                rmoney = money.add(mpricePrice);
            } else if ("1".equals(pro)) {
                // The percentage is rounded to two decimals before multiplying, so 33.333 becomes
                // 0.33 and an entry price of 30.00 yields 9.9000, not 9.9999.
                rmoney = mpricePrice.divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP).multiply(money);
            } else if ("2".equals(pro)) {
                rmoney = mpricePrice;
            }

            // ver picks the final rounding; e.g. 17.56 becomes 17.56, 17.6, 18 and 17 for ver 0 to
            // 3, and any other ver keeps the computed scale.
            if (0 == ver) {
                rmoney = rmoney.setScale(2, RoundingMode.HALF_UP);
            } else if (1 == ver) {
                rmoney = rmoney.setScale(1, RoundingMode.HALF_UP);
            } else if (2 == ver) {
                rmoney = rmoney.setScale(0, RoundingMode.HALF_UP);
            } else if (3 == ver) {
                //向下
                rmoney = rmoney.setScale(0, RoundingMode.DOWN);
            }
            // Stored as a double in the entry map, whereas setPrice stores BigDecimal values in
            // the item.
            disGoodsPriceDomain.put("rmoney", rmoney.doubleValue());
        }
    }

    /**
     * 参与营销 添加价格
     *
     * @param mpMpriceDomain
     * @param objMap
     */
    private void setPrice(MpMpriceDomain mpMpriceDomain, Map<String, Object> objMap) {

        if (null == mpMpriceDomain) {
            return;
        }
        if (MapUtil.isEmpty(objMap)) {
            return;
        }
        // The gates below apply only under this flag; without it the item's sku, channel and dates
        // are not compared at all.
        String flagStr = SupDisUtil.getMap("DdFalgSetting-key", mpMpriceDomain.getTenantCode() + "-" + "price_check-price_check");
        logger.debug("setPrice-price_check:", flagStr);
        if (StringUtils.isNotBlank(flagStr)) {
            // The group's opcode must equal the item's skuNo text; a missing skuNo becomes "null"
            // through String.valueOf, so it matches only an opcode of that exact text.
            if (!StringUtils.equals(mpMpriceDomain.getMpriceOpcode(), String.valueOf(objMap.get("skuNo")))) {
                return;
            }
            // The same string rule applies to the channel code.
            if (!StringUtils.equals(mpMpriceDomain.getChannelCode(), String.valueOf(objMap.get("channelCode")))) {
                return;
            }
            Date currentDate = new Date();
            // Each present date bound is checked against the current time with
            // DateUtils.compareDate, and the item is skipped unless the call returns exactly 1;
            // the end bound is passed as (now, end) and the start bound as (start, now), so the
            // argument order is part of the rule.
            if (null == mpMpriceDomain.getMpriceSydate() && null != mpMpriceDomain.getMpriceEydate()) {
                if (DateUtils.compareDate(currentDate, mpMpriceDomain.getMpriceEydate()) != 1) {
                    return;
                }
            }
            if (null == mpMpriceDomain.getMpriceEydate() && null != mpMpriceDomain.getMpriceSydate()) {
                if (DateUtils.compareDate(mpMpriceDomain.getMpriceSydate(), currentDate) != 1) {
                    return;
                }
            }
            if (null != mpMpriceDomain.getMpriceSydate() && null != mpMpriceDomain.getMpriceEydate()) {
                if (DateUtils.compareDate(mpMpriceDomain.getMpriceSydate(), currentDate) != 1
                        || DateUtils.compareDate(currentDate, mpMpriceDomain.getMpriceEydate()) != 1) {
                    return;
                }
            }
        }
        //调价方式 0加减 1百分比 2固定价
        String pro = mpMpriceDomain.getMpricePro();
        // A blank pro means "2", a blank sync flag means "1" and a null ver means 0.
        if (StringUtils.isBlank(pro)) {
            pro = "2";
        }
        //是否参加赠送 0不参加
        String dpriceSync = mpMpriceDomain.getMpriceSync();
        if (StringUtils.isBlank(dpriceSync)) {
            dpriceSync = "1";
        }
        //凑整 0两位小数四舍五入 1一位小数四舍五入 2整数四舍五入 3整数舍去
        Integer ver = mpMpriceDomain.getMpriceVer();
        if (null == ver) {
            ver = 0;
        }
        // 赋值前初始化
        BigDecimal pricesetMakeprice = BigDecimal.ZERO;
        BigDecimal pricesetNprice = BigDecimal.ZERO;
        BigDecimal pricesetBaseprice = BigDecimal.ZERO;
        BigDecimal pricesetAsprice = BigDecimal.ZERO;
        BigDecimal pricesetRefrice = BigDecimal.ZERO;
        BigDecimal mpricePrice = BigDecimal.ZERO;
        BigDecimal mpriceMprice = BigDecimal.ZERO;
        BigDecimal mpricePricedef = BigDecimal.ZERO;
        BigDecimal mpriceMpricedef = BigDecimal.ZERO;
        Date goodsEdate = null;
        Date goodsSdate = null;
        String goodsSp = null;
        // These optional group fields are written into the item later even when null, which clears
        // any goodsSp or dates the item already held.
        if (null != mpMpriceDomain.getMpriceOpcode1()) {
            goodsSp = mpMpriceDomain.getMpriceOpcode1();
        }
        if (null != mpMpriceDomain.getMpriceEydate()) {
            goodsEdate = mpMpriceDomain.getMpriceEydate();
        }
        if (null != mpMpriceDomain.getMpriceSydate()) {
            goodsSdate = mpMpriceDomain.getMpriceSydate();
        }
        if (null != mpMpriceDomain.getMpricePrice()) {
            mpricePrice = mpMpriceDomain.getMpricePrice();
        }
        if (null != mpMpriceDomain.getMpriceMprice()) {
            mpriceMprice = mpMpriceDomain.getMpriceMprice();
        }
        if (null != mpMpriceDomain.getMpricePricedef()) {
            mpricePricedef = mpMpriceDomain.getMpricePricedef();
        }

        if (null != mpMpriceDomain.getMpriceMpricedef()) {
            mpriceMpricedef = mpMpriceDomain.getMpriceMpricedef();
        }
        //组装价格---开始
        Double goodsNum = new Double(1);
        Object goodsNumObj = objMap.get("goodsCamount");
        if (null != goodsNumObj) {
            goodsNum = Double.valueOf(goodsNumObj.toString());
        }
        //阶梯
        if (ListUtil.isNotEmpty(mpMpriceDomain.getMpMpriceStairDomainList())) {
            for (MpMpriceStairDomain mpMpriceStairDomain : mpMpriceDomain.getMpMpriceStairDomainList()) {
                if (null == mpMpriceStairDomain.getMpriceStairStart()) {
                    continue;
                }
                if (null == mpMpriceStairDomain.getMpriceStairEnd()) {
                    continue;
                }
                if (goodsNum >= mpMpriceStairDomain.getMpriceStairStart().intValue()) {
                    if (goodsNum <= mpMpriceStairDomain.getMpriceStairEnd().intValue()) {
                        mpricePrice = mpMpriceStairDomain.getMpriceStairPrice();
                        mpriceMprice = mpMpriceStairDomain.getMpriceStairMprice();
                        break;
                    }
                }
            }
        }
        // Current item prices are parsed from their text form, so Number, BigDecimal or numeric
        // String values all work, and non-numeric text throws NumberFormatException.
        Object pricesetMakepriceObj = objMap.get("pricesetMakeprice");
        if (null != pricesetMakepriceObj) {
            pricesetMakeprice = new BigDecimal(pricesetMakepriceObj.toString());
        }
        Object pricesetNpriceObj = objMap.get("pricesetNprice");
        if (null != pricesetNpriceObj) {
            pricesetNprice = new BigDecimal(pricesetNpriceObj.toString());
        }
        Object pricesetBasepriceObj = objMap.get("pricesetBaseprice");
        if (null != pricesetBasepriceObj) {
            pricesetBaseprice = new BigDecimal(pricesetBasepriceObj.toString());
        }
        Object pricesetAspriceObj = objMap.get("pricesetAsprice");
        if (null != pricesetAspriceObj) {
            pricesetAsprice = new BigDecimal(pricesetAspriceObj.toString());
        }
        Object pricesetRefriceObj = objMap.get("pricesetRefrice");
        if (null != pricesetRefriceObj) {
            pricesetRefrice = new BigDecimal(pricesetRefriceObj.toString());
        }

        if (null == pricesetMakeprice) {
            pricesetMakeprice = BigDecimal.ZERO;
        }
        if (null == pricesetNprice) {
            pricesetNprice = BigDecimal.ZERO;
        }
        if (null == pricesetBaseprice) {
            pricesetBaseprice = BigDecimal.ZERO;
        }
        if (null == pricesetAsprice) {
            pricesetAsprice = BigDecimal.ZERO;
        }
        if (null == pricesetRefrice) {
            pricesetRefrice = BigDecimal.ZERO;
        }
        // Null def prices are replaced by zero on the group object itself.
        if (null == mpMpriceDomain.getMpricePricedef()) {
            mpMpriceDomain.setMpricePricedef(BigDecimal.ZERO);
        }
        if (null == mpMpriceDomain.getMpriceMpricedef()) {
            mpMpriceDomain.setMpriceMpricedef(BigDecimal.ZERO);
        }
        //赠送
        if ("0".equals(dpriceSync)) {
            return;
        }
        //组装价格---结束
        BigDecimal rmoney = BigDecimal.ZERO;
        BigDecimal money = pricesetNprice;
        BigDecimal rmmoney = BigDecimal.ZERO;
        BigDecimal mmoney = pricesetMakeprice;
        BigDecimal rbmoney = BigDecimal.ZERO;
        BigDecimal bmoney = pricesetBaseprice;
        BigDecimal ramoney = BigDecimal.ZERO;
        BigDecimal amoney = pricesetAsprice;

        if (null == money) {
            money = BigDecimal.ZERO;
        }
        if (null == mmoney) {
            mmoney = BigDecimal.ZERO;
        }
        if (null == bmoney) {
            bmoney = BigDecimal.ZERO;
        }
        if (null == amoney) {
            amoney = BigDecimal.ZERO;
        }
//            RoundingMode.HALF_UP 4 四舍五入 会在边界到5时进行四舍五入
        if ("0".equals(pro)) {
            rmoney = money.add(mpricePrice);
            rmmoney = mmoney.add(mpriceMprice);
        } else if ("1".equals(pro)) {
            rmoney = mpricePrice.divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP).multiply(money);
            rmmoney = mpriceMprice.divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP).multiply(mmoney);
        } else if ("2".equals(pro)) {
            rmoney = mpricePrice;
            rmmoney = mpriceMprice;
            rbmoney = mpricePricedef;
            ramoney = mpriceMpricedef;
        }

        // Only ver 0 rounds the base and as values; for any other ver they keep whatever scale the
        // def prices had.
        if (0 == ver) {
            rmoney = rmoney.setScale(2, RoundingMode.HALF_UP);
            rmmoney = rmmoney.setScale(2, RoundingMode.HALF_UP);
            ramoney = ramoney.setScale(2, RoundingMode.HALF_UP);
            rbmoney = rbmoney.setScale(2, RoundingMode.HALF_UP);
        } else if (1 == ver) {
            rmoney = rmoney.setScale(1, RoundingMode.HALF_UP);
            rmmoney = rmmoney.setScale(1, RoundingMode.HALF_UP);
        } else if (2 == ver) {
            rmoney = rmoney.setScale(0, RoundingMode.HALF_UP);
            rmmoney = rmmoney.setScale(0, RoundingMode.HALF_UP);
        } else if (3 == ver) {
            //向下
            rmoney = rmoney.setScale(0, RoundingMode.DOWN);
            rmmoney = rmmoney.setScale(0, RoundingMode.DOWN);
        }

        // The make price is replaced only when the group's make price is non-zero, whereas
        // pricesetNprice is always replaced and becomes zero for an unknown pro.
        if (mpriceMprice.compareTo(BigDecimal.ZERO) != 0) {
            pricesetMakeprice = rmmoney;
        }
        pricesetNprice = rmoney;
        pricesetAsprice = ramoney;
        pricesetBaseprice = rbmoney;

        // rmoney is reset before it is reused, and a refrice of zero or less is written back
        // unchanged.
        rmoney = BigDecimal.ZERO;

        money = pricesetRefrice;
        if (null == money) {
            money = BigDecimal.ZERO;
        }
        // Refrice follows the same pro rules with the group price but is not rounded by ver; e.g.
        // refrice 50 with pro "1" and group price 80 gives 0.80 times 50, which is 40.00.
        if (money.compareTo(BigDecimal.ZERO) > 0) {
            //RoundingMode.HALF_UP 4 四舍五入 会在边界到5时进行四舍五入
            if ("0".equals(pro)) {
                rmoney = money.add(mpricePrice);
            } else if ("1".equals(pro)) {
                rmoney = mpricePrice.divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP).multiply(money);
            } else if ("2".equals(pro)) {
                rmoney = mpricePrice;
            }

            pricesetRefrice = rmoney;
        }

        // A blank group type becomes "0" on the group itself before it is copied into the item.
        if (StringUtils.isBlank(mpMpriceDomain.getMpriceType())) {
            mpMpriceDomain.setMpriceType("0");
        }
        //设置到对象中去
        objMap.put("pricesetMakeprice", pricesetMakeprice);
        objMap.put("pricesetNprice", pricesetNprice);
        // goodsOriginalPrice receives the newly computed price, not the item's previous one.
        objMap.put("goodsOriginalPrice", pricesetNprice);
        objMap.put("pricesetAsprice", pricesetAsprice);
        objMap.put("pricesetBaseprice", pricesetBaseprice);
        objMap.put("pricesetRefrice", pricesetRefrice);
        objMap.put("mpriceType", mpMpriceDomain.getMpriceType());
        objMap.put("goodsSp", goodsSp);
        objMap.put("goodsEdate", goodsEdate);
        objMap.put("goodsSdate", goodsSdate);
        // The group's whole stair list is put into the item, not just the tier that was used.
        objMap.put("mpMpriceStairDomainList", mpMpriceDomain.getMpMpriceStairDomainList());//商品阶梯
        //规格
        makeGoodsPrice(dpriceSync, pro, ver, mpMpriceDomain, mpMpriceDomain.getMpMpriceConfDomain(), objMap);
    }

    /**
     * Groups goods conditions by "type|term", e.g. skuNo "=" A and skuNo "=" B give {"skuNo|=":
     * [A, B]}, so that equality group passes when the item value is either one; blank terms are
     * set to "=" on the conditions, and an empty input gives null.
     */
    private Map<String, List<String>> makeConf(List<MpMpriceConfDomain> mpMpriceConfDomainList) {
        if (ListUtil.isEmpty(mpMpriceConfDomainList)) {
            return null;
        }
        Map<String, List<String>> map = new HashMap<>();
        List<String> list = null;
        for (MpMpriceConfDomain mpMpriceConfDomain : mpMpriceConfDomainList) {
            if (StringUtils.isBlank(mpMpriceConfDomain.getMpriceConfTerm())) {
                mpMpriceConfDomain.setMpriceConfTerm("=");
            }
            list = map.get(mpMpriceConfDomain.getMpriceConfType() + "|" + mpMpriceConfDomain.getMpriceConfTerm());
            if (null == list) {
                list = new ArrayList<>();
                map.put(mpMpriceConfDomain.getMpriceConfType() + "|" + mpMpriceConfDomain.getMpriceConfTerm(), list);
            }
            list.add(mpMpriceConfDomain.getMpriceConfValue());
        }
        return map;
    }

    /**
     * Without a session no group applies, whatever its member conditions are; with a session, a
     * group without member conditions applies to everyone, and otherwise checkMem decides.
     */
    private boolean checkMpriceMem(MpMpriceDomain mpMpriceDomain, UserSession userSession) {
        if (null == mpMpriceDomain) {
            return false;
        }
        //无用户 不匹配
        if (null == userSession && ListUtil.isEmpty(mpMpriceDomain.getMpMpriceMemDomainList())) {
            return false;
        }
        if (null == userSession && ListUtil.isNotEmpty(mpMpriceDomain.getMpMpriceMemDomainList())) {
            return false;
        }
        //有用户 无会员条件
        if (null != userSession && ListUtil.isEmpty(mpMpriceDomain.getMpMpriceMemDomainList())) {
            // This accepted case is logged at error level, although it counts as a match.
            logger.error(".makeMemPrice.checkMpriceMem", "无条件价格组--------------------");
            return true;
        }
        return checkMem(mpMpriceDomain.getMpMpriceMemDomainList(), userSession);
    }

    /**
     * A group passes only when there is a session, the group has member conditions and checkMem
     * accepts them; the no-session, no-condition case falls through to checkMem, which returns
     * false for an empty list.
     */
    private boolean checkMpriceMemStr(MpMpriceDomain mpMpriceDomain, UserSession userSession) {
        if (null == mpMpriceDomain) {
            return false;
        }
        if (null == userSession) {
            //无用户 有会员条件 不匹配
            if (ListUtil.isNotEmpty(mpMpriceDomain.getMpMpriceMemDomainList())) {
                return false;
            }
        } else {
            //有用户 无会员条件 不匹配
            if (ListUtil.isEmpty(mpMpriceDomain.getMpMpriceMemDomainList())) {
                return false;
            }
        }

        return checkMem(mpMpriceDomain.getMpMpriceMemDomainList(), userSession);
    }

    /**
     * Turns the session into a property map through a JSON round trip, so checkConf can read any
     * serialised session property by name.
     */
    private Map<String, Object> makeObject(UserSession userSession) {
        if (null == userSession) {
            return null;
        }
        return JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(userSession), String.class, Object.class);
    }

    /**
     * Same conversion for a fetched user record; a null record gives null.
     */
    private Map<String, Object> makeObject(UmUserinfoReDomainBean userinfo) {
        if (null == userinfo) {
            return null;
        }
        return JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(userinfo), String.class, Object.class);
    }

    /**
     * Tries the member conditions first against the session and, if they fail, against the user
     * record fetched by the session's user code and tenant, so the remote call happens only when
     * the session alone does not match.
     */
    private boolean checkMem(List<MpMpriceMemDomain> mpMpriceMemDomainList, UserSession userSession) {
        if (ListUtil.isEmpty(mpMpriceMemDomainList)) {
            return false;
        }
        if (null == userSession) {
            return false;
        }
        Map<String, Object> objMap = makeObject(userSession);
        Map<String, List<String>> map = makeMem(mpMpriceMemDomainList);
        logger.debug("参数objMap", JsonUtil.buildNormalBinder().toJson(objMap));
        logger.info("checkMem 参数map", JsonUtil.buildNormalBinder().toJson(map));
        if (checkConf(map, objMap)) {
            logger.info("makeObject checkMem return ", JsonUtil.buildNormalBinder().toJson(map));
            return true;
        }
        // The user record is looked up with the session's own tenant code, not the tenant passed
        // to makeMemPrice.
        objMap = makeObject(getUserinfoByCode(userSession.getUserPcode(), userSession.getTenantCode()));
        logger.info("checkMem 参数userSession", JsonUtil.buildNormalBinder().toJson(objMap));
        if (checkConf(map, objMap)) {
            logger.info("makeObject checkMem return ", JsonUtil.buildNormalBinder().toJson(map));
            return true;
        }


        return false;
    }

    /**
     * Manual check harness: builds one areaCode equality condition, parses a fixed sample user
     * record into a map, prints both, and prints 11 when checkConf accepts the record.
     */
    public static void checkConfSample(String[] args) {

        Map<String, List<String>> map = new HashMap<>();
        List<String> stringList = new ArrayList<>();
        stringList.add("11");
        map.put("areaCode|" + "=", stringList);

        // Only the areaCode property of this record is read by the condition above; the condition
        // does not read its other fields.
        String userinfoJson="{\"qualityQtypeCode\":\"2022011902\",\"memo\":null,\"userinfoCertNo\":null,\"webSiteUrl\":null,\"userinfoDischannelcode\":null,\"userinfoConPhone\":null,\"vdSum\":null,\"startStr\":null,\"balance\":null,\"areaName\":\"华东\",\"cpWithdrawMoney\":null,\"umUserinfoapplyQuaList\":[],\"userinfoChannelcode\":null,\"vdBasicSum\":null,\"notPostedReceipt\":null,\"userinfoUcode\":null,\"fax\":null,\"userinfoMap\":null,\"departName\":null,\"creditAccountBlance\":null,\"notPostedPayable\":null,\"reduce\":null,\"userinfoType\":0,\"balanceStr\":null,\"addToStr\":null,\"userinfoRemark\":null,\"perganaCode\":null,\"userinfoParentCode\":\"20000210398451\",\"provinceName\":\"江苏省\",\"partnerType\":0,\"vdFaccountInfoMap\":null,\"companyShortname\":null,\"userinfoLoginf\":null,\"ctCustrelReDomain\":null,\"userinfoFeeedate\":null,\"gmtModified\":\"2022-05-27 13:53:13\",\"creditReturnOrder\":null,\"userinfoState\":1,\"userinfoFeestatus\":0,\"umAddressReDomainList\":null,\"userinfoLoginl\":null,\"userCode\":null,\"umUserinfoQuaList\":null,\"employeeCode\":null,\"expAccountBalance\":null,\"userinfoCert1Url\":null,\"userinfoDischannelname\":null,\"userinfoCertUrl\":null,\"reduceStr\":null,\"roadCode\":null,\"gmtCreate\":\"2022-05-12 17:50:49\",\"userinfoInvite\":null,\"userinfoCon\":null,\"userinfoCode\":\"2110399213\",\"userinfoDomainBean\":null,\"userinfoCompname\":\"示例门店\",\"checkRegisterAudit\":null,\"companyAddress\":\"示例区示例路1号\",\"addTo\":null,\"departCode\":null,\"userinfoOcode\":\"10282\",\"appmanageIcode\":\"10282\",\"userinfoParentName\":\"华东\",\"proappCode\":null,\"userinfoInv\":null,\"groupId\":null,\"userinfoPaybalance\":\"1\",\"expToCredit\":null,\"userinfoEdate\":\"2022-05-15 14:31:13\",\"userinfoScope\":\"华东\",\"roadName\":null,\"userinfoDiscode\":null,\"qualityQtypeName\":\"直营店\",\"roleCode\":\"1000002,1200189\",\"creditLimit\":null,\"userinfoProdsync\":0,\"companyCode\":\"\",\"userinfoOpcode2\":null,\"employeeName\":null,\"userinfoOpcode1\":null,\"vdFrozenSum\":null,\"userinfoTaun\":null,\"umAddressDomainList\":null,\"checkModifyAudit\":null,\"dataState\":0,\"receivableAmount\":null,\"userinfoCorp\":\"示例门店\",\"areaCode\":\"11\",\"userinfoGroup\":null,\"userinfoConQq\":null,\"userinfoEmail\":null,\"userinfoCacode\":null,\"userinfoCert2No\":null,\"umUserinfoChannelDomainList\":null,\"umUserinfoQuaDomainList\":[],\"userinfoQuality\":\"store\",\"partnerCode\":\"577190898232037391\",\"cityCode\":\"904\",\"userinfoOpcode\":null,\"tenantCode\":\"2021122100000001\",\"userinfoSort\":null,\"umUserinfoapplyDomain\":null,\"perganaName\":null,\"userinfoCoid\":null,\"cityName\":\"南京市\",\"umUserReDomainBean\":null,\"userinfoPhone\":null,\"umUserinfoapplyDomainList\":null,\"userinfoTel\":null,\"userinfoId\":538552,\"companyType\":0,\"provinceCode\":\"320000\",\"userinfoChannelname\":null,\"start\":null,\"userinfoBtate\":0,\"userinfoParentDomain\":null,\"userinfoOrder\":0,\"userinfoTestsync\":0,\"creditBill\":null,\"openSalesOrders\":null,\"userinfoCert2Url\":null,\"vdjifenSum\":null,\"userinfoCert1No\":null,\"userinfoLevel\":0}";
        Map<String, Object> objMap = JsonUtil.buildNormalBinder().getJsonToMap(userinfoJson, String.class, Object.class);
        System.out.println(JsonUtil.buildNormalBinder().toJson(map));
        System.out.println(JsonUtil.buildNormalBinder().toJson(objMap));
        if (checkConf(map, objMap))
            System.out.println(11);
    }


    /**
     * Same grouping as makeConf but for member conditions, keyed by member type and term; blank
     * terms become "=" on the member condition objects.
     */
    private Map<String, List<String>> makeMem(List<MpMpriceMemDomain> mpMpriceMemDomainList) {
        if (ListUtil.isEmpty(mpMpriceMemDomainList)) {
            return null;
        }
        Map<String, List<String>> map = new HashMap<>();
        List<String> list = null;
        for (MpMpriceMemDomain mpMpriceMemDomain : mpMpriceMemDomainList) {
            if (StringUtils.isBlank(mpMpriceMemDomain.getMpriceMemTerm())) {
                mpMpriceMemDomain.setMpriceMemTerm("=");
            }
            list = map.get(mpMpriceMemDomain.getMpriceMemType() + "|" + mpMpriceMemDomain.getMpriceMemTerm());
            if (null == list) {
                list = new ArrayList<>();
                map.put(mpMpriceMemDomain.getMpriceMemType() + "|" + mpMpriceMemDomain.getMpriceMemTerm(), list);
            }
            list.add(mpMpriceMemDomain.getMpriceMemValue());
        }
        return map;
    }

    /**
     * AND over groups: every "type|term" key must pass for the object, and an empty or null map
     * passes everything.
     */
    private static boolean checkConf(Map<String, List<String>> map, Object obj) {
        if (null == map || map.isEmpty()) {
            return true;
        }
        boolean flag = true;
        String term = "";
        String key = "";
        for (String keys : map.keySet()) {
            // Keys are split on a literal "|"; a key without one keeps the term of the previous
            // key because term is declared outside the loop, and a first such key uses an empty
            // term, which cond treats as "=".
            String[] keyStr = keys.split("\\|");
            if (null == keyStr || keyStr.length == 0) {
                continue;
            }
            key = keyStr[0];

            if (keyStr.length > 1) {
                term = keyStr[1];
            }
            // Looks up the property named by the key's first part on the given object.
            Object objValue = BeanUtils.newForceGetProperty(obj, key);
            List<String> list = map.get(keys);
            // A String value with a comma after its first character is split, and the group passes
            // if any part passes cond; e.g. "A,B" against "=" [B] passes, while ",B" is compared
            // whole.
            if (objValue instanceof String) {
                if (null != objValue && objValue.toString().indexOf(",") > 0) {
                    String[] objValues = objValue.toString().split("\\,");
                    flag = false;
                    for (String o : objValues) {
                        if (cond(list, term, o)) {
                            flag = true;
                            break;
                        }
                    }
                    if (!flag) {
                        break;
                    }
                    continue;
                }
            }

            // A failing group ends the check with false.
            if (!cond(list, term, objValue)) {
                flag = false;
                break;
            }
        }
        return flag;
    }

    /**
     * Tests one value against a condition list. The four comparison terms use only the first
     * listed value and compare as integers, while "!=" and all other terms test membership in the
     * whole list.
     */
    private static boolean cond(List<String> list, String term, Object objValue) {
        if (ListUtil.isEmpty(list)) {
            return false;
        }
        if (StringUtils.isBlank(term)) {
            term = "=";
        }
        boolean flag = true;
        //调出条件
        String value = list.get(0);
        // "<" passes when the configured value is less than the item value, e.g. "10" passes for
        // 12 and fails for 10; blanks and nulls count as 0, and non-integer text throws
        // NumberFormatException.
        if ("<".equals(term)) {
            if (StringUtils.isBlank(value)) {
                value = "0";
            }

            if (null == objValue) {
                objValue = "0";
            }
            if (Integer.valueOf(value) >= Integer.valueOf(objValue.toString())) {
                flag = false;
            }
        } else if (">".equals(term)) {
            if (StringUtils.isBlank(value)) {
                value = "0";
            }

            if (null == objValue) {
                objValue = "0";
            }
            if (Integer.valueOf(value) <= Integer.valueOf(objValue.toString())) {
                flag = false;
            }
        } else if (">=".equals(term)) {
            if (StringUtils.isBlank(value)) {
                value = "0";
            }

            if (null == objValue) {
                objValue = "0";
            }
            if (Integer.valueOf(value) < Integer.valueOf(objValue.toString())) {
                flag = false;
            }
        } else if ("=<".equals(term)) {
            if (StringUtils.isBlank(value)) {
                value = "0";
            }

            if (null == objValue) {
                objValue = "0";
            }
            if (Integer.valueOf(value) > Integer.valueOf(objValue.toString())) {
                flag = false;
            }
        } else if ("!=".equals(term)) {
            if (null == objValue) {
                objValue = "";
            }
            if (list.contains(objValue.toString())) {
                flag = false;
            }
        } else {
            if (null == objValue) {
                objValue = "";
            }
            if (!list.contains(objValue.toString())) {
                flag = false;
            }
        }
        return flag;
    }

    /**
     * Reads a tenant flag from the "DdFalgSetting-key" hash under the field tenant-type-code, e.g.
     * ("T1", "check", "check") reads "T1-check-check"; any blank argument gives null without a
     * cache read.
     */
    public static String getChannelSort(String tenantCode, String flagSettingType, String flagSettingCode) {
        if (StringUtils.isBlank(tenantCode)) {
            return null;
        }
        if (StringUtils.isBlank(flagSettingType)) {
            return null;
        }
        if (StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        return SupDisUtil.getMap("DdFalgSetting-key", field);
    }

    /******************************************* 调用 facade 的方法 *******************************************/

    /**
     * 注释： 营销价格组对象 接口<br>
     * 
     * @param mpMpriceDomain
     * @return HtmlJsonReBean
     */
    public HtmlJsonReBean saveMpMprice(MpMpriceDomain mpMpriceDomain) {
        // Sends the group as JSON under "mpMpriceDomain"; the result bean from sendMesReBean is
        // returned without being checked here.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
                "mpr.mpMprice.saveMpMprice");
        pmap.putParamToJson("mpMpriceDomain", mpMpriceDomain);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 注释：营销价格组对象 根据ID查询<br>
     * 
     * @param mpriceId 营销价格组ID
     * @return MpMpriceReDomain
     */
    public MpMpriceReDomain getMpMprice(Integer mpriceId) {
        // The ID is sent as a plain parameter, and senReObject converts the reply into an
        // MpMpriceReDomain.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
                "mpr.mpMprice.getMpMprice");
        pmap.putParam("mpriceId", mpriceId);
        return this.htmlIBaseService.senReObject(pmap, MpMpriceReDomain.class);
    }

    /**
     * 注释：营销价格组条件对象 通过mpriceConfCode 更新 dataState<br>
     * 
     * @param tenantCode 租户代码
     * @param mpriceConfCode 营销价格组条件代码
     * @param dataState 数据状态
     * @param oldDataState 旧的数据状态
     * @param map
     */
    public HtmlJsonReBean updateMpMpriceConfStateByCode(String tenantCode, String mpriceConfCode,
            Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // Scalars are sent as plain parameters and the extra map as JSON, the layout every
        // state-update wrapper in this class follows.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
                "mpr.mpMprice.updateMpMpriceConfStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("mpriceConfCode", mpriceConfCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 注释：营销价格组会员条件对象 添加<br>
     * 
     * @param mpMpriceMemDomain
     * @return HtmlJsonReBean
     */
    public HtmlJsonReBean saveMpMpriceMem(MpMpriceMemDomain mpMpriceMemDomain) {
        // Saves one member condition per request; saveMpMpriceMemBatch sends a list in a single
        // request.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
                "mpr.mpMprice.saveMpMpriceMem");
        pmap.putParamToJson("mpMpriceMemDomain", mpMpriceMemDomain);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 注释：营销价格组会员条件对象修改<br>
     * 
     * @param mpMpriceMemDomain
     * @return HtmlJsonReBean
     */
    public HtmlJsonReBean updateMpMpriceMem(MpMpriceMemDomain mpMpriceMemDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
                "mpr.mpMprice.updateMpMpriceMem");
        pmap.putParamToJson("mpMpriceMemDomain", mpMpriceMemDomain);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 注释：营销价格组会员条件对象 根据ID查询<br>
     * 
     * @param mpriceMemId
     * @return MpMpriceMemReDomain
     */
    public MpMpriceMemReDomain getMpMpriceMem(Integer mpriceMemId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
                "mpr.mpMprice.getMpMpriceMem");
        pmap.putParam("mpriceMemId", mpriceMemId);
        return this.htmlIBaseService.senReObject(pmap, MpMpriceMemReDomain.class);
    }

    /**
     * 注释：营销价格组会员条件对象 根据ID删除<br>
     * 
     * @param mpriceMemId 会员条件ID
     * @return HtmlJsonReBean
     */
    public HtmlJsonReBean deleteMpMpriceMem(Integer mpriceMemId) {
        // Single-ID delete; the batch form below sends the whole ID list as one parameter.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
                "mpr.mpMprice.deleteMpMpriceMem");
        pmap.putParam("mpriceMemId", mpriceMemId);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 注释：营销价格组会员条件对象 根据ID删除<br>
     * 
     * @param mpriceMemIds 会员条件ID(集合)
     * @return HtmlJsonReBean
     */
    public HtmlJsonReBean deleteMpMpriceMemByIds(List<Integer> mpriceMemIds) {
        // The ID list goes through putParam as it is rather than as JSON, unlike the domain lists
        // in the batch save wrappers.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
                "mpr.mpMprice.deleteMpMpriceMemByIds");
        pmap.putParam("mpriceMemIds", mpriceMemIds);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 注释：营销价格组条件对象 根据ID删除<br>
     * 
     * @param mpriceConfIds 条件ID(集合)
     * @return HtmlJsonReBean
     */
    public HtmlJsonReBean deleteMpMpriceConfByIds(List<Integer> mpriceConfIds) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
                "mpr.mpMprice.deleteMpMpriceConfByIds");
        pmap.putParam("mpriceConfIds", mpriceConfIds);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 注释：营销价格组会员条件对象 查询分页<br>
     * 
     * @param map 分页数，包含limit,page两个参数值
     * @return SupQueryResult<MpMpriceMemReDomain>
     */
    public SupQueryResult<MpMpriceMemReDomain> queryMpMpriceMemPage(Map<String, Object> map) {
        // The whole query map is sent as JSON, and the paged reply is typed as
        // MpMpriceMemReDomain.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
                "mpr.mpMprice.queryMpMpriceMemPage");
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendReSupObject(pmap, MpMpriceMemReDomain.class);
    }

    /**
     * 注释：营销价格组对象 接口<br>
     * 
     * @param mpMpriceDomain
     * @return HtmlJsonReBean
     */
    public HtmlJsonReBean updateMpMprice(MpMpriceDomain mpMpriceDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
                "mpr.mpMprice.updateMpMprice");
        pmap.putParamToJson("mpMpriceDomain", mpMpriceDomain);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 注释：营销价格组对象 批量接口<br>
     * 
     * @param mpMpriceDomainList
     * @return HtmlJsonReBean
     */
    public HtmlJsonReBean saveMpMpriceBatch(List<MpMpriceDomain> mpMpriceDomainList) {
        // Sends the whole group list as JSON under "mpMpriceDomainList" in one request.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
                "mpr.mpMprice.saveMpMpriceBatch");
        pmap.putParamToJson("mpMpriceDomainList", mpMpriceDomainList);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 注释：营销价格组会员条件对象 批量添加<br>
     * 
     * @param mpMpriceMemDomainList
     * @return HtmlJsonReBean
     */
    public HtmlJsonReBean saveMpMpriceMemBatch(List<MpMpriceMemDomain> mpMpriceMemDomainList) {
        // Sends the member condition list as JSON under "mpMpriceMemDomainList".
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
                "mpr.mpMprice.saveMpMpriceMemBatch");
        pmap.putParamToJson("mpMpriceMemDomainList", mpMpriceMemDomainList);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 注释：营销价格组对象 通过mpriceCode 更新 dataState<br>
     * 
     * @param tenantCode 租户代码
     * @param mpriceCode 营销价格组代码
     * @param dataState 数据状态
     * @param oldDataState 旧的数据状态
     * @param map
     */
    public HtmlJsonReBean updateMpMpriceStateByCode(String tenantCode, String mpriceCode,
            Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
                "mpr.mpMprice.updateMpMpriceStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("mpriceCode", mpriceCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 注释：营销价格组会员条件对象 根据code查询<br>
     * 
     * @param tenantCode 租户代码
     * @param mpriceMemCode
     * @return MpMpriceMemReDomain
     */
    public MpMpriceMemReDomain getMpMpriceMemByCode(String tenantCode, String mpriceMemCode) {
        // Lookups by code pair the tenant code with the code, whereas the ID lookups send the ID
        // alone.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
                "mpr.mpMprice.getMpMpriceMemByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("mpriceMemCode", mpriceMemCode);
        return this.htmlIBaseService.senReObject(pmap, MpMpriceMemReDomain.class);
    }

    /**
     * 注释：营销价格组条件对象 条件添加<br>
     * 
     * @param mpMpriceConfDomain
     * @return HtmlJsonReBean
     */
    public HtmlJsonReBean saveMpMpriceConf(MpMpriceConfDomain mpMpriceConfDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
                "mpr.mpMprice.saveMpMpriceConf");
        pmap.putParamToJson("mpMpriceConfDomain", mpMpriceConfDomain);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 注释：营销价格组对象 条件查询分页<br>
     * 
     * @param map 分页数，包含limit,page两个参数值
     * @return SupQueryResult<MpMpriceReDomain>
     */
    public SupQueryResult<MpMpriceReDomain> queryMpMpricePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
                "mpr.mpMprice.queryMpMpricePage");
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendReSupObject(pmap, MpMpriceReDomain.class);
    }

    /**
     * 注释：营销价格组条件对象 批量添加<br>
     * 
     * @param mpMpriceConfDomainList
     * @return HtmlJsonReBean
     */
    public HtmlJsonReBean saveMpMpriceConfBatch(List<MpMpriceConfDomain> mpMpriceConfDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
                "mpr.mpMprice.saveMpMpriceConfBatch");
        pmap.putParamToJson("mpMpriceConfDomainList", mpMpriceConfDomainList);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 注释：营销价格组会员条件对象 根据code删除<br>
     * 
     * @param tenantCode 租户代码
     * @param mpriceMemCode
     * @return HtmlJsonReBean
     */
    public HtmlJsonReBean deleteMpMpriceMemByCode(String tenantCode, String mpriceMemCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
                "mpr.mpMprice.deleteMpMpriceMemByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("mpriceMemCode", mpriceMemCode);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 注释：营销价格组对象 通过mpriceId 更新 dataState<br>
     * 
     * @param mpriceId 营销价格组ID
     * @param dataState 数据状态
     * @param oldDataState 旧的数据状态
     * @param map
     */
    public HtmlJsonReBean updateMpMpriceState(Integer mpriceId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // Same parameter layout as the by-code form, but keyed by the group ID and without a
        // tenant code.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mpr.mpMprice.updateMpMpriceState");
        pmap.putParam("mpriceId", mpriceId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 注释：营销价格组会员条件对象 通过mpriceMemId 更新 dataState<br>
     * 
     * @param mpriceMemId 营销价格组会员条件ID
     * @param dataState 数据状态
     * @param oldDataState 旧的数据状态
     * @param map
     */
    public HtmlJsonReBean updateMpMpriceMemState(Integer mpriceMemId, Integer dataState,
            Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
                "mpr.mpMprice.updateMpMpriceMemState");
        pmap.putParam("mpriceMemId", mpriceMemId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 注释：营销价格组会员条件对象 通过mpriceMemCode 更新 dataState<br>
     * 
     * @param tenantCode 租户代码
     * @param mpriceMemCode 营销价格组会员条件代码
     * @param dataState 数据状态
     * @param oldDataState 旧的数据状态
     * @param map
     */
    public HtmlJsonReBean updateMpMpriceMemStateByCode(String tenantCode, String mpriceMemCode,
            Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
                "mpr.mpMprice.updateMpMpriceMemStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("mpriceMemCode", mpriceMemCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 注释：营销价格组对象 根据ID删除<br>
     * 
     * @param mpriceId 营销价格组ID
     * @return HtmlJsonReBean
     */
    public HtmlJsonReBean deleteMpMprice(Integer mpriceId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
                "mpr.mpMprice.deleteMpMprice");
        pmap.putParam("mpriceId", mpriceId);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 注释：营销价格组对象 根据code查询<br>
     * 
     * @param tenantCode 租户代码
     * @param mpriceCode
     * @return MpMpriceReDomain
     */
    public MpMpriceReDomain getMpMpriceByCode(String tenantCode, String mpriceCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
                "mpr.mpMprice.getMpMpriceByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("mpriceCode", mpriceCode);
        return this.htmlIBaseService.senReObject(pmap, MpMpriceReDomain.class);
    }

    /**
     * 注释：营销价格组对象 根据code删除<br>
     * 
     * @param tenantCode 租户代码
     * @param mpriceCode
     * @return HtmlJsonReBean
     */
    public HtmlJsonReBean deleteMpMpriceByCode(String tenantCode, String mpriceCode) {
        // Delete by tenant and code, using the same parameters as getMpMpriceByCode.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
                "mpr.mpMprice.deleteMpMpriceByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("mpriceCode", mpriceCode);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 注释：营销价格组条件对象 根据code删除<br>
     * 
     * @param tenantCode 租户代码
     * @param mpriceConfCode
     * @return HtmlJsonReBean
     */
    public HtmlJsonReBean deleteMpMpriceConfByCode(String tenantCode, String mpriceConfCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
                "mpr.mpMprice.deleteMpMpriceConfByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("mpriceConfCode", mpriceConfCode);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 注释：营销价格组条件对象 根据ID查询<br>
     * 
     * @param mpriceConfId
     * @return MpMpriceConfReDomain
     */
    public MpMpriceConfReDomain getMpMpriceConf(Integer mpriceConfId) {
        // The reply is typed as MpMpriceConfReDomain.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
                "mpr.mpMprice.getMpMpriceConf");
        pmap.putParam("mpriceConfId", mpriceConfId);
        return this.htmlIBaseService.senReObject(pmap, MpMpriceConfReDomain.class);
    }

    /**
     * 注释：营销价格组条件对象 查询分页<br>
     * 
     * @param map 分页数，包含limit,page两个参数值
     * @return SupQueryResult<MpMpriceConfReDomain>
     */
    public SupQueryResult<MpMpriceConfReDomain> queryMpMpriceConfPage(Map<String, Object> map) {
        // Paged condition query, with the same shape as the group and member page queries.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
                "mpr.mpMprice.queryMpMpriceConfPage");
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendReSupObject(pmap, MpMpriceConfReDomain.class);
    }

    /**
     * 注释：营销价格组条件对象 根据ID删除<br>
     * 
     * @param mpriceConfId 条件ID
     * @return HtmlJsonReBean
     */
    public HtmlJsonReBean deleteMpMpriceConf(Integer mpriceConfId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
                "mpr.mpMprice.deleteMpMpriceConf");
        pmap.putParam("mpriceConfId", mpriceConfId);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 注释：营销价格组条件对象 通过code查询<br>
     * 
     * @param tenantCode 租户代码
     * @param mpriceConfCode
     * @return MpMpriceConfReDomain
     */
    public MpMpriceConfReDomain getMpMpriceConfByCode(String tenantCode, String mpriceConfCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
                "mpr.mpMprice.getMpMpriceConfByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("mpriceConfCode", mpriceConfCode);
        return this.htmlIBaseService.senReObject(pmap, MpMpriceConfReDomain.class);
    }

    /**
     * 注释：营销价格组条件对象 根据ID修改<br>
     * 
     * @param mpMpriceConfDomain
     * @return HtmlJsonReBean
     */
    public HtmlJsonReBean updateMpMpriceConf(MpMpriceConfDomain mpMpriceConfDomain) {
        // The condition travels as JSON under "mpMpriceConfDomain".
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
                "mpr.mpMprice.updateMpMpriceConf");
        pmap.putParamToJson("mpMpriceConfDomain", mpMpriceConfDomain);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 注释：营销价格组条件对象 通过mpriceConfId 更新 dataState<br>
     * 
     * @param mpriceConfId 营销价格组条件ID
     * @param dataState 数据状态
     * @param oldDataState 旧的数据状态
     * @param map
     */
    public HtmlJsonReBean updateMpMpriceConfState(Integer mpriceConfId, Integer dataState,
            Integer oldDataState, Map<String, Object> map) {
        // Condition state update by ID; no tenant code is sent.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
                "mpr.mpMprice.updateMpMpriceConfState");
        pmap.putParam("mpriceConfId", mpriceConfId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 注释：加载会员价缓存 <br>
     */
    public HtmlJsonReBean queryMpriceLoadCache() {
        // The request carries only the API code and no parameters.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
                "mpr.mpMprice.queryMpriceLoadCache");
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 注释：根据code获取用户信息<br>
     *
     * @param userinfoCode 用户CODE
     * @param tenantCode 租户代码
     * @return UmUserinfoReDomainBean
     */
    public UmUserinfoReDomainBean getUserinfoByCode(String userinfoCode, String tenantCode) {
        // Calls the user service API "um.user.getUserinfoByCode" rather than an mpr API;
        // makeMemPrice checks the reply for null before using it.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.getUserinfoByCode");
        pmap.putParam("userinfoCode", userinfoCode);
        pmap.putParam("tenantCode", tenantCode);
        return this.htmlIBaseService.senReObject(pmap, UmUserinfoReDomainBean.class);
    }
}
