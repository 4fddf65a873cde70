/*
 * Fetches one page of contracts. The filter map goes as one JSON field named map to the
 * oc.contract.queryContractPage route, and the reply is read as a SupQueryResult of
 * OcContractReDomain.
 */
package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.oc.OcContractReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class OcContractService extends SupperFacade {

    /**
     * 合同分页列表
     * @param map 参数
     * @return
     */
    public SupQueryResult<OcContractReDomain> queryContractPage(Map<String, Object> map) {

        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.queryContractPage");
        pmap.putParamToJson("map", map);
        // Returns null, not an empty page, when the reply body is blank.
        return htmlIBaseService.sendReSupObject(pmap, OcContractReDomain.class);
    }
}
