/*
 * Fetches one page of quotation goods. It posts the filter map, as a single JSON field named map,
 * to the eq.auctionGoods.queryAuctionGoodsPage route and parses the reply as a SupQueryResult of
 * EqAuctionGoodsDomain.
 */
package cn.com.qj.bff.service.eq;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.eq.EqAuctionGoodsDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class EqAuctionGoodsServiceRepository extends SupperFacade {

    /**
     * 报价单商品分页列表
     * @param map 参数
     * @return
     */
    public SupQueryResult<EqAuctionGoodsDomain> queryAuctionGoodsPage(Map<String, Object> map) {

        PostParamMap<String, Object> pmap = new PostParamMap<>("eq.auctionGoods.queryAuctionGoodsPage");
        pmap.putParamToJson("map", map);
        // Returns null, not an empty page, when the reply body is blank.
        return htmlIBaseService.sendReSupObject(pmap, EqAuctionGoodsDomain.class);
    }
}
