/*
 * Serves quotation (auction enrollment) endpoints under /web/eq/auction for the logged-in member.
 * When no goods name is given, the list handler queries enrollments directly. When a goods name is
 * given, it finds goods by name, collects their enrollment codes, keeps only those owned by the
 * current member and queries them again. In both paths each enrollment is then enriched with its
 * goods count, its first goods item and a summed preferential price. The detail and state-update
 * handlers load one enrollment by id and continue only if isMemberEnroll confirms it belongs to
 * the session's member.
 */
package cn.com.qj.bff.controller.eq;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.eq.EqAuctionEnrollReDomain;
import cn.com.qj.bff.domain.eq.EqAuctionGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.service.eq.EqAuctionEnrollServiceRepository;
import cn.com.qj.bff.service.eq.EqAuctionGoodsServiceRepository;
import cn.com.qj.bff.service.eq.EqAuctionServiceRepository;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/eq/auction", name = "询报价")
public class EqAuctionController extends SpringmvcController {
    private static String CODE = "eq.auction.con";

    @Override
    protected String getContext() {
        return "auction";
    }

    @Autowired
    private EqAuctionServiceRepository auctionServiceRepository;

    @Autowired
    private EqAuctionGoodsServiceRepository eqAuctionGoodsServiceRepository;
    @Autowired
    private EqAuctionEnrollServiceRepository eqAuctionEnrollServiceRepository;

    /**
     * Used only in the plain list branch, to find a contract bill code for each enrollment.
     */
    @Autowired
    protected OcContractService ocContractService;

    @RequestMapping(value = "queryEqAuctionList.json", name = "获取报价单列表")
    @ResponseBody
    public SupQueryResult<EqAuctionEnrollReDomain> queryEqAuctionList(HttpServletRequest request) {
        Map<String,Object> param = assemMapParam(request);
        if(param!=null){
            param.put("order", true);
            param.put("fuzzy", true);
            // Limits the plain query to the session member's enrollments in dataState 1. These
            // keys live in param, so the name-search branch, which builds its own maps, does not
            // use them.
            param.put("memberBcode", getUserSession(request).getUserPcode());
            param.put("dataState", 1);
        }

        // Read once here for the owner filter applied later in the name-search branch.
        String userPcode = getUserSession(request).getUserPcode();
        String tenantCode = getTenantCode(request);
        // A non-blank goodsName switches to a three-step search: goods by name, then enrollments
        // by code, then the member's enrollments again by code. Otherwise the else branch runs the
        // plain paged query with param.
        if(param.get("goodsName")!=null && StringUtils.isNotBlank(param.get("goodsName").toString())){//名称搜索
            String goodsName = param.get("goodsName").toString();

            StringBuffer codes = new StringBuffer();
            Set<String> distinctCodes = null;


            //根据名称搜索商品列表
            Map<String, Object> goodsMap = new HashMap<>();
            goodsMap.put("goodsName",goodsName);
            goodsMap.put("tenantCode",tenantCode);
            goodsMap.put("memberBcode",getUserSession(request).getUserPcode());
            goodsMap.put("fuzzy", true);
            // Goods are matched fuzzily by name within the tenant and the member. The enrollment
            // code of each hit is collected into a comma-separated list.
            SupQueryResult<EqAuctionGoodsDomain> supQueryResult = eqAuctionGoodsServiceRepository.queryAuctionGoodsPage(goodsMap);
            if(supQueryResult!=null && ListUtil.isNotEmpty(supQueryResult.getList())){

                for (EqAuctionGoodsDomain eqAuctionGoodsDomain : supQueryResult.getList()) {
                    // A comma is added only once the buffer holds something, so "A" followed by
                    // "B" gives "A,B" with no leading separator.
                    if(StringUtils.isNotBlank(codes.toString())){
                        codes.append(",");
                    }
                    codes.append(eqAuctionGoodsDomain.getAuctionEnrollCode());
                }

            }
            // When no goods match the name, the handler returns null rather than an empty result.
            if(StringUtils.isBlank(codes.toString())){
                return null;
            }else{//去重
                // Duplicates are removed with a HashSet: "A,B,A" becomes {A,B} and is rebuilt as
                // "A,B" or "B,A", because HashSet iteration order is unspecified.
                distinctCodes = new HashSet<>(Arrays.asList(codes.toString().split(",")));
                codes = new StringBuffer();
                for (String item : distinctCodes) {
                    if(StringUtils.isNotBlank(codes.toString())){
                        codes.append(",");
                    }
                    codes.append(item);
                }
            }

            //根据获取到的报价单code视同类型与当前登陆人名称搜索
            goodsMap.clear();
            // The map was cleared just before this, so goodsName, memberBcode and fuzzy from the
            // goods query do not carry over into the enrollment query.
            goodsMap.put("auctionEnrollCode",codes.toString());
            goodsMap.put("tenantCode",tenantCode);
            goodsMap.put("order", true);
            SupQueryResult<EqAuctionEnrollReDomain> reDomainSupQueryResult = eqAuctionEnrollServiceRepository.queryAuctionEnrollPage(goodsMap);
            StringBuffer memberEnrollCodes = new StringBuffer();
            for (EqAuctionEnrollReDomain eqAuctionEnrollReDomain : reDomainSupQueryResult.getList()) {
                if(StringUtils.isNotBlank(memberEnrollCodes.toString())){
                    memberEnrollCodes.append(",");
                }
                // Only enrollments whose memberBcode equals the session's user code contribute
                // their code, so goods matches that belong to other members' enrollments are
                // dropped.
                if(userPcode.equals(eqAuctionEnrollReDomain.getMemberBcode())){
                    memberEnrollCodes.append(eqAuctionEnrollReDomain.getAuctionEnrollCode());
                }
            }
            // Returns null again when none of the matched enrollments belong to the member.
            if(StringUtils.isBlank(memberEnrollCodes.toString())){
                return null;
            }
            goodsMap.clear();
            goodsMap.put("auctionEnrollCode",memberEnrollCodes.toString());
            goodsMap.put("tenantCode",tenantCode);
            goodsMap.put("order", true);
            // This query is built from scratch, so request parameters other than goodsName never
            // reach the result returned by this branch.
            SupQueryResult<EqAuctionEnrollReDomain> domainSupQueryResult = eqAuctionEnrollServiceRepository.queryAuctionEnrollPage(goodsMap);
            if(domainSupQueryResult!=null && ListUtil.isNotEmpty(domainSupQueryResult.getList())){
                // One map is reused across iterations. Each pass overwrites auctionEnrollCode, and
                // fuzzy is set to false as in the other per-code goods lookups.
                Map<String, Object> goodsMaps = new HashMap<>();
                for (EqAuctionEnrollReDomain enrollReDomain : domainSupQueryResult.getList()) {
                    // In this branch the contract bill code is copied from auctionQutinfo, whereas
                    // the plain branch looks it up through the contract service.
                    enrollReDomain.setContractBillcode(enrollReDomain.getAuctionQutinfo());
                    String auctionEnrollCode = enrollReDomain.getAuctionEnrollCode();
                    goodsMaps.put("auctionEnrollCode",auctionEnrollCode);
                    goodsMaps.put("fuzzy", false);
                    SupQueryResult<EqAuctionGoodsDomain> queryAuctionGoodsPage = eqAuctionGoodsServiceRepository.queryAuctionGoodsPage(goodsMaps);
                    if(queryAuctionGoodsPage!=null && ListUtil.isNotEmpty(queryAuctionGoodsPage.getList())){
                        // The goods count is the size of the returned list, and only the first
                        // goods item is attached to the enrollment.
                        enrollReDomain.setGoodsCount(queryAuctionGoodsPage.getList().size());
                        enrollReDomain.setEqAuctionGoodsDomainList(Arrays.asList(queryAuctionGoodsPage.getList().get(0)));
                        BigDecimal sumMoney = BigDecimal.ZERO;
                        for (EqAuctionGoodsDomain eqAuctionGoodsDomain : queryAuctionGoodsPage.getList()) {
                            // The preferential price is the sum of (nprice − prefprice) over all
                            // goods. For example, items priced 100/80 and 50/45 give 20 + 5 = 25.
                            // The field is left untouched when an enrollment has no goods.
                            sumMoney = sumMoney.add(eqAuctionGoodsDomain.getPricesetNprice().subtract(eqAuctionGoodsDomain.getPricesetPrefprice()));
                        }
                        enrollReDomain.setPreferentialPrice(sumMoney);
                    }

                }

            }


            return domainSupQueryResult;
        }else{
            // The plain branch passes the request-derived map, with the flags and member filter
            // added above.
            SupQueryResult<EqAuctionEnrollReDomain> supQueryResult = eqAuctionEnrollServiceRepository.queryAuctionEnrollPage(param);
            if(supQueryResult!=null && ListUtil.isNotEmpty(supQueryResult.getList())){
                Map<String, Object> goodsMap = new HashMap<>();
                for (EqAuctionEnrollReDomain enrollReDomain : supQueryResult.getList()) {
                    String auctionEnrollCode = enrollReDomain.getAuctionEnrollCode();
                    //根据报价单code获取合同编号
                    Map<String, Object> ocMap = new HashMap<>();
                    // The contract is found by matching contractNbillcode to the enrollment code
                    // within the tenant. The first hit's bill code is used; when nothing matches,
                    // the field stays as loaded.
                    ocMap.put("contractNbillcode",auctionEnrollCode);
                    ocMap.put("tenantCode",tenantCode);
                    ocMap.put("fuzzy", false);
                    SupQueryResult<OcContractReDomain> result = ocContractService.queryContractPage(ocMap);
                    if(result!=null && ListUtil.isNotEmpty(result.getList())){
                        String contractBillcode = result.getList().get(0).getContractBillcode();
                        enrollReDomain.setContractBillcode(contractBillcode);
                    }

                    // Same per-enrollment goods enrichment as the search branch: count, first item
                    // and summed preferential price.
                    goodsMap.put("auctionEnrollCode",auctionEnrollCode);
                    goodsMap.put("fuzzy", false);
                    SupQueryResult<EqAuctionGoodsDomain> queryAuctionGoodsPage = eqAuctionGoodsServiceRepository.queryAuctionGoodsPage(goodsMap);
                    if(queryAuctionGoodsPage!=null && ListUtil.isNotEmpty(queryAuctionGoodsPage.getList())){
                        enrollReDomain.setGoodsCount(queryAuctionGoodsPage.getList().size());
                        enrollReDomain.setEqAuctionGoodsDomainList(Arrays.asList(queryAuctionGoodsPage.getList().get(0)));
                        BigDecimal sumMoney = BigDecimal.ZERO;
                        for (EqAuctionGoodsDomain eqAuctionGoodsDomain : queryAuctionGoodsPage.getList()) {
                            sumMoney = sumMoney.add(eqAuctionGoodsDomain.getPricesetNprice().subtract(eqAuctionGoodsDomain.getPricesetPrefprice()));
                        }
                        enrollReDomain.setPreferentialPrice(sumMoney);
                    }

                }

            }
            return supQueryResult;
        }

    }

    @RequestMapping(value = "getEqAuctionGoodsPage.json", name = "查看报价单关联商品")
    @ResponseBody
    public SupQueryResult<EqAuctionGoodsDomain> getEqAuctionGoodsPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if(param!=null){
            param.put("order", true);
            // Unlike the list handler, goods here are matched with fuzzy set to false, and no
            // member filter is added.
            param.put("fuzzy", false);
        }
        return eqAuctionGoodsServiceRepository.queryAuctionGoodsPage(param);
    }

    @RequestMapping(value = "getEqAuction.json", name = "查看报价单详情")
    @ResponseBody
    public EqAuctionEnrollReDomain getEqAuction(String auctionEnrollId, HttpServletRequest request){
        // A blank id returns null, while a non-numeric id throws NumberFormatException from
        // Integer.valueOf.
        if(StringUtils.isBlank(auctionEnrollId)){
            return null;
        }
        EqAuctionEnrollReDomain auctionEnroll = eqAuctionEnrollServiceRepository.getAuctionEnroll(Integer.valueOf(auctionEnrollId));
        // The ownership check also covers a missing enrollment (null), so both foreign and unknown
        // ids yield null.
        if(!isMemberEnroll(auctionEnroll, request)){
            return null;
        }

        Map<String, Object> goodsMaps = new HashMap<>();
        goodsMaps.put("auctionEnrollCode",auctionEnroll.getAuctionEnrollCode());
        goodsMaps.put("fuzzy", false);
        // Only the price sum is computed for the detail view; the goods count and first item are
        // not set here.
        SupQueryResult<EqAuctionGoodsDomain> queryAuctionGoodsPage = eqAuctionGoodsServiceRepository.queryAuctionGoodsPage(goodsMaps);
        if(queryAuctionGoodsPage!=null && ListUtil.isNotEmpty(queryAuctionGoodsPage.getList())){
            BigDecimal sumMoney = BigDecimal.ZERO;
            for (EqAuctionGoodsDomain eqAuctionGoodsDomain : queryAuctionGoodsPage.getList()) {
                sumMoney = sumMoney.add(eqAuctionGoodsDomain.getPricesetNprice().subtract(eqAuctionGoodsDomain.getPricesetPrefprice()));
            }
            auctionEnroll.setPreferentialPrice(sumMoney);
        }


        return auctionEnroll;
    }

    @RequestMapping(value = "updateEqAuctionEnroll.json", name = "接收拒绝报价单")
    @ResponseBody
    public HtmlJsonReBean updateEqAuctionEnroll(String auctionEnrollId,String dataOpbillstate,HttpServletRequest request){
        // Both the enrollment id and the target state are required before anything is loaded.
        if(StringUtils.isBlank(auctionEnrollId) || StringUtils.isBlank(dataOpbillstate)){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"auctionEnrollId or dataOpbillstate is null");
        }
        EqAuctionEnrollReDomain auctionEnroll = eqAuctionEnrollServiceRepository.getAuctionEnroll(Integer.valueOf(auctionEnrollId));
        // Ownership is checked against the stored enrollment, so a member cannot change the state
        // of another member's quotation by guessing its id.
        if(!isMemberEnroll(auctionEnroll, request)){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"auctionEnroll not found");
        }
        // The new state comes from dataOpbillstate, and the old state is the stored enrollment's
        // current dataState, not a value sent by the client. The last argument is passed as null.
        return eqAuctionEnrollServiceRepository.updateAuctionEnrollState(Integer.valueOf(auctionEnrollId),Integer.valueOf(dataOpbillstate),auctionEnroll.getDataState(),null);
    }

    //报价单属于当前登录会员
    private boolean isMemberEnroll(EqAuctionEnrollReDomain auctionEnroll, HttpServletRequest request){
        // Returns false when the enrollment is null or there is no session; otherwise it compares
        // the session's user code with the enrollment's memberBcode.
        UserSession userSession = getUserSession(request);
        return null != auctionEnroll && null != userSession && StringUtils.equals(userSession.getUserPcode(), auctionEnroll.getMemberBcode());
    }

}
