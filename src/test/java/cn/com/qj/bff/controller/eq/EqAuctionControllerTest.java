/*
 * Checks the auction endpoints under /web/eq/auction/ against the running app: listing a signed-in
 * member's enrolls, filtering them by goods name, paging one enroll's goods, reading one enroll
 * and changing its state. Enrolls and their goods are saved straight through the platform routes
 * by the enroll helper, then read back over HTTP with the session of the member under test. In
 * every case asserted, the reported preferential price is the sum of pricesetNprice minus
 * pricesetPrefprice over the enroll's goods. Each test uses its own member and enroll codes so
 * rows from other tests stay out of its results.
 */
package cn.com.qj.bff.controller.eq;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.com.qj.bff.BffTestSupport;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.eq.EqAuctionEnrollReDomain;
import cn.com.qj.bff.domain.eq.EqAuctionGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;

class EqAuctionControllerTest extends BffTestSupport {

    private static final String AUCTION = "/web/eq/auction/";

    /** Saves an enroll and its goods, each goods given as name, pricesetNprice, pricesetPrefprice. */
    private Integer enroll(String auctionEnrollCode, String memberBcode, int dataState, String... goods) {
        EqAuctionEnrollReDomain enroll = new EqAuctionEnrollReDomain();
        enroll.setAuctionEnrollCode(auctionEnrollCode);
        enroll.setTenantCode(TENANT);
        enroll.setMemberBcode(memberBcode);
        enroll.setDataState(dataState);
        // This qutinfo value is later expected as contractBillcode when an enroll is found by
        // goods name.
        enroll.setAuctionQutinfo("qutinfo-" + auctionEnrollCode);
        Integer auctionEnrollId = save("eq.auctionEnroll.saveAuctionEnroll", "eqAuctionEnrollDomain", enroll);
        // Goods come in triples, so their count must be a multiple of three; a leftover name or
        // price throws ArrayIndexOutOfBoundsException, and a price string that is not a number
        // throws NumberFormatException.
        for (int i = 0; i < goods.length; i += 3) {
            EqAuctionGoodsDomain goodsDomain = new EqAuctionGoodsDomain();
            goodsDomain.setAuctionEnrollCode(auctionEnrollCode);
            goodsDomain.setTenantCode(TENANT);
            goodsDomain.setGoodsName(goods[i]);
            goodsDomain.setPricesetNprice(new BigDecimal(goods[i + 1]));
            goodsDomain.setPricesetPrefprice(new BigDecimal(goods[i + 2]));
            save("eq.auctionGoods.saveAuctionGoods", "eqAuctionGoodsDomain", goodsDomain);
        }
        return auctionEnrollId;
    }

    /**
     * A null user becomes an entity with no headers, so the request goes out without a session.
     */
    private <T> SupQueryResult<T> page(String path, HttpHeaders user, ParameterizedTypeReference<SupQueryResult<T>> type) {
        return rest.exchange(AUCTION + path, HttpMethod.GET, new HttpEntity<>(user), type).getBody();
    }

    private SupQueryResult<EqAuctionEnrollReDomain> auctionList(String query, HttpHeaders user) {
        return page("queryEqAuctionList.json" + query, user, new ParameterizedTypeReference<SupQueryResult<EqAuctionEnrollReDomain>>() { });
    }

    private static List<String> codes(SupQueryResult<EqAuctionEnrollReDomain> result) {
        return result.getList().stream().map(EqAuctionEnrollReDomain::getAuctionEnrollCode).collect(Collectors.toList());
    }

    @Test
    void queryEqAuctionListShowsTheMembersOpenEnrollsNewestFirst() {
        // For eq-list, list-2 has state 0 and list-3 belongs to another member, so only list-1 and
        // the goods-less list-4 should appear.
        enroll("list-1", "eq-list", 1, "list apple", "10", "7", "list pear", "5", "4.5");
        enroll("list-2", "eq-list", 0, "list plum", "3", "1");
        enroll("list-3", "eq-other", 1, "list fig", "3", "1");
        enroll("list-4", "eq-list", 1);
        // The contract points at list-1 through a contractNbillcode equal to the enroll code, and
        // its billcode is expected on that enroll.
        OcContractReDomain contract = new OcContractReDomain();
        contract.setContractBillcode("contract-list-1");
        contract.setContractNbillcode("list-1");
        contract.setTenantCode(TENANT);
        save("oc.contract.saveContract", "ocContractDomain", contract);
        HttpHeaders user = signIn("userPcode", "eq-list");

        SupQueryResult<EqAuctionEnrollReDomain> result = auctionList("", user);
        assertEquals(Arrays.asList("list-4", "list-1"), codes(result));
        EqAuctionEnrollReDomain enroll = result.getList().get(1);
        assertEquals("contract-list-1", enroll.getContractBillcode());
        assertEquals(2, enroll.getGoodsCount());
        assertEquals("list apple", enroll.getEqAuctionGoodsDomainList().get(0).getGoodsName());
        // The price 3.5 is (10 - 7) + (5 - 4.5); compareTo ignores scale, so 3.5 and 3.50 still
        // match.
        assertEquals(0, new BigDecimal("3.5").compareTo(enroll.getPreferentialPrice()));
        // a blank form field filters nothing
        assertEquals(codes(result), codes(auctionList("?auctionEnrollCode=", user)));
    }

    @Test
    void queryEqAuctionListByGoodsNameShowsTheMembersEnrollsWithSuchGoods() {
        enroll("name-1", "eq-name", 1, "name red berry", "8", "6");
        enroll("name-2", "eq-name", 1, "name blue berry", "4", "3", "name kiwi", "2", "2");
        enroll("name-3", "eq-name-other", 1, "name black berry", "9", "1");
        enroll("name-4", "eq-name", 1, "name kiwi", "1", "1");

        HttpHeaders user = signIn("userPcode", "eq-name");
        // berry matches goods of name-1 and name-2; name-3 belongs to another member and name-4
        // has only kiwi.
        SupQueryResult<EqAuctionEnrollReDomain> result = auctionList("?goodsName=berry", user);
        assertEquals(Arrays.asList("name-2", "name-1"), codes(result));
        EqAuctionEnrollReDomain enroll = result.getList().get(0);
        assertEquals("qutinfo-name-2", enroll.getContractBillcode());
        // goodsCount still counts the kiwi, so it covers all goods of the enroll, not just the
        // matches; the price 1 is (4 - 3) + (2 - 2).
        assertEquals(2, enroll.getGoodsCount());
        assertEquals(0, new BigDecimal("1").compareTo(enroll.getPreferentialPrice()));
        // goods of other members' enrolls only
        assertNull(auctionList("?goodsName=black", user));
    }

    @Test
    void queryEqAuctionListByGoodsNameAnswersNothingWhenNoGoodsMatch() {
        // With no matching goods the whole body is empty, not an empty page.
        assertNull(auctionList("?goodsName=no-such-goods", signIn("userPcode", "eq-none")));
    }

    @Test
    void getEqAuctionGoodsPageListsThatEnrollsGoodsOnly() {
        enroll("goods-1", "eq-goods", 1, "goods a", "1", "1", "goods b", "1", "1");
        enroll("goods-2", "eq-goods", 1, "goods c", "1", "1");
        ParameterizedTypeReference<SupQueryResult<EqAuctionGoodsDomain>> type = new ParameterizedTypeReference<SupQueryResult<EqAuctionGoodsDomain>>() { };

        // No session is sent here; goods-2's goods stay out, and goods-1's come back newest first.
        SupQueryResult<EqAuctionGoodsDomain> result = page("getEqAuctionGoodsPage.json?auctionEnrollCode=goods-1", null, type);
        assertEquals(Arrays.asList("goods b", "goods a"), result.getList().stream().map(EqAuctionGoodsDomain::getGoodsName).collect(Collectors.toList()));
        // With one row per page, page 2 holds the first-saved goods while the total still counts
        // both.
        SupQueryResult<EqAuctionGoodsDomain> secondPage = page("getEqAuctionGoodsPage.json?auctionEnrollCode=goods-1&page=2&rows=1", null, type);
        assertEquals(2, secondPage.getTotal());
        assertEquals("goods a", secondPage.getList().get(0).getGoodsName());
    }

    private EqAuctionEnrollReDomain getEqAuction(String query, HttpHeaders user) {
        return rest.exchange(AUCTION + "getEqAuction.json" + query, HttpMethod.GET, new HttpEntity<>(user), EqAuctionEnrollReDomain.class).getBody();
    }

    @Test
    void getEqAuctionSumsThePreferentialPriceOfTheMembersEnroll() {
        Integer auctionEnrollId = enroll("get-1", "eq-get", 1, "get a", "10", "2.5", "get b", "3", "3");
        EqAuctionEnrollReDomain enroll = getEqAuction("?auctionEnrollId=" + auctionEnrollId, signIn("userPcode", "eq-get"));
        assertEquals("get-1", enroll.getAuctionEnrollCode());
        // 7.5 is (10 - 2.5) + (3 - 3).
        assertEquals(0, new BigDecimal("7.5").compareTo(enroll.getPreferentialPrice()));
        // With neither an id nor a session, and with another member's session, the body is empty.
        assertNull(getEqAuction("", null));
        assertNull(getEqAuction("?auctionEnrollId=" + auctionEnrollId, signIn("userPcode", "eq-get-other")));
    }

    @Test
    void updateEqAuctionEnrollSetsTheStateOfTheMembersEnrollAndNeedsBothParameters() {
        Integer auctionEnrollId = enroll("update-1", "eq-update", 1);
        String path = AUCTION + "updateEqAuctionEnroll.json";
        HttpHeaders user = signIn("userPcode", "eq-update");
        // dataOpbillstate 3 is later read back as the enroll's dataState.
        assertTrue(post(path, user, HtmlJsonReBean.class, "auctionEnrollId", auctionEnrollId.toString(), "dataOpbillstate", "3").isSuccess());
        // Another member's attempt is refused and leaves the state at 3.
        assertEquals(HtmlJsonReBean.ERRORCODE, post(path, signIn("userPcode", "eq-update-other"), HtmlJsonReBean.class,
                "auctionEnrollId", auctionEnrollId.toString(), "dataOpbillstate", "4").getSysRecode());
        assertEquals(3, getEqAuction("?auctionEnrollId=" + auctionEnrollId, user).getDataState());
        // A request without dataOpbillstate is refused as well.
        assertEquals(HtmlJsonReBean.ERRORCODE, post(path, user, HtmlJsonReBean.class, "auctionEnrollId", auctionEnrollId.toString()).getSysRecode());
    }
}
