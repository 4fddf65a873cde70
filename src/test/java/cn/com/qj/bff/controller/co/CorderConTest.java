/*
 * Checks the order endpoints under /web/co/corder/ and several CoCorderService calls against the
 * running app: saving, reading by id and by code, paged queries, field updates, state changes
 * guarded by an old state, deletes, error answers and file download. Only the delete cases remove
 * what they save, and each test saves orders under its own codes, which keeps its filters clear of
 * rows other tests left behind. Helpers save through the form endpoint, read back by id and reduce
 * a page to its order codes in page order.
 */
package cn.com.qj.bff.controller.co;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.com.qj.bff.BffTestSupport;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.co.CoCorderDomain;
import cn.com.qj.bff.domain.co.CoCorderGoodsDomain;
import cn.com.qj.bff.domain.co.CoCorderReDomain;
import cn.com.qj.bff.service.co.CoCorderService;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

class CorderConTest extends BffTestSupport {

    private static final String CORDER = "/web/co/corder/";

    @Autowired
    private CoCorderService coCorderService;

    /**
     * Sends only corderCode and dataState 0; later assertions on tenant and state rely on the
     * server filling the rest and on this starting state.
     */
    private Integer saveCorder(String corderCode) {
        return (Integer) post(CORDER + "saveCorder.json", HtmlJsonReBean.class, "corderCode", corderCode, "dataState", "0").getDataObj();
    }

    private CoCorderReDomain getCorder(Integer corderId) {
        return rest.getForObject(CORDER + "getCorder.json?corderId=" + corderId, CoCorderReDomain.class);
    }

    /**
     * The anonymous ParameterizedTypeReference keeps the generic page type, so list elements come
     * back as CoCorderReDomain rather than maps.
     */
    private List<String> queryCodes(String corderCode) {
        SupQueryResult<CoCorderReDomain> page = rest.exchange(CORDER + "queryCorderPage.json?corderCode=" + corderCode, HttpMethod.GET, null,
                new ParameterizedTypeReference<SupQueryResult<CoCorderReDomain>>() { }).getBody();
        return page.getList().stream().map(CoCorderDomain::getCorderCode).collect(Collectors.toList());
    }

    @Test
    void saveCorderKeepsTheSiteTenant() {
        // The form carried no tenant code, so the tenant on the stored order was filled in by the
        // server.
        CoCorderReDomain corder = getCorder(saveCorder("save-1"));
        assertEquals("save-1", corder.getCorderCode());
        assertEquals(TENANT, corder.getTenantCode());
    }

    @Test
    void getCorderAnswersNothingForAnUnknownId() {
        // For id 999999 the test expects an empty body, which getForObject reads as null.
        assertNull(getCorder(999999));
    }

    @Test
    void queryCorderPageMatchesPartOfTheCodeNewestFirst() {
        // query-a matches two codes but not query-b-1, and the later save is listed first.
        saveCorder("query-a-1");
        saveCorder("query-a-2");
        saveCorder("query-b-1");
        assertEquals(Arrays.asList("query-a-2", "query-a-1"), queryCodes("query-a"));
    }

    @Test
    void updateCorderChangesAField() {
        Integer corderId = saveCorder("update-1");
        // Only corderId and memberBname are posted; the last assertion shows the unsent corderCode
        // is kept, not cleared.
        assertTrue(post(CORDER + "updateCorder.json", HtmlJsonReBean.class, "corderId", corderId.toString(), "memberBname", "Acme").isSuccess());
        CoCorderReDomain corder = getCorder(corderId);
        assertEquals("Acme", corder.getMemberBname());
        assertEquals("update-1", corder.getCorderCode());
    }

    @Test
    void updateCorderStateIsRefusedWhenTheOldStateDiffers() {
        Integer corderId = saveCorder("state-1");
        String path = CORDER + "updateCorderState.json";
        // The first change moves the state from 0 to 1; the second still claims old state 0, so it
        // is refused and the state stays 1.
        assertTrue(post(path, HtmlJsonReBean.class, "corderId", corderId.toString(), "dataState", "1", "oldDataState", "0").isSuccess());
        HtmlJsonReBean refused = post(path, HtmlJsonReBean.class, "corderId", corderId.toString(), "dataState", "2", "oldDataState", "0");
        assertEquals(HtmlJsonReBean.ERRORCODE, refused.getSysRecode());
        assertEquals(1, getCorder(corderId).getDataState());
    }

    @Test
    void deleteCorderRemovesIt() {
        Integer corderId = saveCorder("delete-1");
        assertTrue(post(CORDER + "deleteCorder.json", HtmlJsonReBean.class, "corderId", corderId.toString()).isSuccess());
        assertNull(getCorder(corderId));
    }

    @Test
    void callsWithoutAnIdOrWithBadJsonAnswerTheErrorBean() {
        // Only the malformed-JSON call carries a session; the delete call has no fields at all and
        // the state call has no corderId.
        HttpHeaders user = signIn("userPcode", "bad-1");
        for (HtmlJsonReBean bean : Arrays.asList(
                post(CORDER + "deleteCorder.json", HtmlJsonReBean.class),
                post(CORDER + "updateCorderState.json", HtmlJsonReBean.class, "dataState", "1"),
                post(CORDER + "saveCorderStr.json", user, HtmlJsonReBean.class, "coCorderDomainStr", "{bad"))) {
            assertEquals(HtmlJsonReBean.ERRORCODE, bean.getSysRecode());
        }
    }

    @Test
    void saveCorderStrTakesTheSignedInMember() {
        HttpHeaders user = signIn("userPcode", "member-1", "merberCompname", "Member One");
        // The JSON names only corderCode; member code and name come from the session fields
        // userPcode and merberCompname, and channel 0001 and the tenant are set by the server.
        HtmlJsonReBean saved = post(CORDER + "saveCorderStr.json", user, HtmlJsonReBean.class, "coCorderDomainStr", "{\"corderCode\":\"str-1\"}");
        CoCorderReDomain corder = getCorder((Integer) saved.getDataObj());
        assertEquals("member-1", corder.getMemberBcode());
        assertEquals("Member One", corder.getMemberBname());
        assertEquals("0001", corder.getChannelCode());
        assertEquals(TENANT, corder.getTenantCode());
    }

    @Test
    void downLoadFileServesOnlyFilesOfItsFolder() throws Exception {
        // The endpoint is expected to read from this fixed folder; the file is written there first
        // and deleted in finally even when an assertion fails.
        File file = new File(new File("D:\\yushi"), "corder-test.txt");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), "order".getBytes());
        try {
            ResponseEntity<byte[]> answer = rest.getForEntity(CORDER + "downLoadFile.json?fileName=corder-test.txt", byte[].class);
            assertArrayEquals("order".getBytes(), answer.getBody());
            assertEquals("attachment;filename=corder-test.txt", answer.getHeaders().getFirst("Content-Disposition"));
            // A name that climbs out of the folder with ../ must give an empty body.
            assertNull(rest.getForEntity(CORDER + "downLoadFile.json?fileName=../pom.xml", byte[].class).getBody());
        } finally {
            file.delete();
        }
    }

    @Test
    void corderByCodeCallsFindChangeAndRemoveIt() {
        saveCorder("code-1");
        assertEquals("code-1", coCorderService.getCorderByCode(TENANT, "code-1").getCorderCode());
        // The fourth argument acts as the expected current state: 1 fails because the order was
        // saved with 0, and 0 then lets the state become 2.
        assertFalse(coCorderService.updateCorderStateByCode(TENANT, "code-1", 2, 1, null).isSuccess());
        assertTrue(coCorderService.updateCorderStateByCode(TENANT, "code-1", 2, 0, null).isSuccess());
        assertEquals(2, coCorderService.getCorderByCode(TENANT, "code-1").getDataState());
        assertTrue(coCorderService.deleteCorderByCode(TENANT, "code-1").isSuccess());
        assertNull(coCorderService.getCorderByCode(TENANT, "code-1"));
    }

    @Test
    void saveCorderBatchSavesEveryOrder() {
        // Service calls skip the controller, so these orders set their tenant themselves before
        // the batch save.
        CoCorderDomain first = new CoCorderDomain();
        first.setCorderCode("batch-1");
        first.setTenantCode(TENANT);
        CoCorderDomain second = new CoCorderDomain();
        second.setCorderCode("batch-2");
        second.setTenantCode(TENANT);
        assertTrue(coCorderService.saveCorderBatch(Arrays.asList(first, second)).isSuccess());
        // The batch- prefix catches both orders, listed newest first.
        assertEquals(Arrays.asList("batch-2", "batch-1"), queryCodes("batch-"));
    }

    @Test
    void queryCorderGoodsRefundPageListsTheOrdersRefundGoods() {
        for (String corderCode : Arrays.asList("refund-1", "refund-2")) {
            CoCorderGoodsDomain goods = new CoCorderGoodsDomain();
            goods.setCorderCode(corderCode);
            goods.setGoodsName("goods of " + corderCode);
            save("co.corder.saveCorderGoodsRefund", "coCorderGoodsDomain", goods);
        }
        // Refund goods were saved straight through the platform route, one per order code, so
        // filtering by refund-2 must find exactly one.
        SupQueryResult<CoCorderGoodsDomain> page = coCorderService.queryCorderGoodsRefundPage(Collections.singletonMap("corderCode", "refund-2"));
        assertEquals(1, page.getTotal());
        assertEquals("goods of refund-2", page.getList().get(0).getGoodsName());
    }
}
