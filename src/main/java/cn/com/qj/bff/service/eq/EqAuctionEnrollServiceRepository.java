/*
 * Calls the platform's quotation routes. Each method builds a PostParamMap with a fixed
 * eq.auctionEnroll route, adds its arguments, and hands the map to the inherited htmlIBaseService,
 * which posts it and parses the reply. The page call and the update call wrap the whole filter map
 * into one JSON string field named map. The detail call sends the id as a plain field.
 */
package cn.com.qj.bff.service.eq;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.eq.EqAuctionEnrollReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class EqAuctionEnrollServiceRepository extends SupperFacade {

    /**
     * 报价单分页列表
     * @param map 参数
     * @return
     */
    public SupQueryResult<EqAuctionEnrollReDomain> queryAuctionEnrollPage(Map<String, Object> map) {

        PostParamMap<String, Object> pmap = new PostParamMap<>("eq.auctionEnroll.queryAuctionEnrollPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, EqAuctionEnrollReDomain.class);
    }

    /**
     * 报价单详情
     * @param auctionEnrollId
     * @return
     */
    public EqAuctionEnrollReDomain getAuctionEnroll(Integer auctionEnrollId) {

        PostParamMap<String, Object> pmap = new PostParamMap<>("eq.auctionEnroll.getAuctionEnroll");
        // A null id is dropped by the sender, so the route is then called with only the method
        // field.
        pmap.putParam("auctionEnrollId", auctionEnrollId);
        // Returns null when the platform answers with a blank body.
        return htmlIBaseService.senReObject(pmap, EqAuctionEnrollReDomain.class);
    }

    /**
     * 修改报价单状态（根据报价单ID）
     * @param dataState 数据状态
     * @param oldDataState 数据原有状态
     * @param map
     */
    public HtmlJsonReBean updateAuctionEnrollState(Integer auctionEnrollId, Integer dataState, Integer oldDataState, Map<String, Object> map) {

        PostParamMap<String, Object> pmap = new PostParamMap<>("eq.auctionEnroll.updateAuctionEnrollState");
        // Any of the three Integer arguments that is null is left out of the form rather than sent
        // empty.
        pmap.putParam("auctionEnrollId", auctionEnrollId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
