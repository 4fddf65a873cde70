/*
 * Fills the minimum quantity of a goods item from its first SKU, changing the passed object in
 * place and returning nothing.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsSkuDomain;

import com.yqbsoft.laser.service.tool.util.ListUtil;

import org.springframework.stereotype.Repository;

@Repository
public class RsSkuOneService extends SupperFacade {

    /**
     * 单规格商品：起订量取自其唯一的 SKU
     * @param rsResourceGoodsReDomain 商品
     * @param userSession 当前用户
     */
    public void makeSkuOne(RsResourceGoodsReDomain rsResourceGoodsReDomain, UserSession userSession) {
        // Nothing changes when the goods item is null or its SKU list is empty.
        if (null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
            return;
        }
        // Only the first SKU is consulted, even when the list holds several.
        RsSkuDomain rsSkuDomain = rsResourceGoodsReDomain.getRsSkuDomainList().get(0);
        // Only a non-null SKU minimum replaces the goods value, so an existing goodsMinnum
        // survives when the SKU has none.
        if (null != rsSkuDomain.getGoodsMinnum()) {
            rsResourceGoodsReDomain.setGoodsMinnum(rsSkuDomain.getGoodsMinnum());
        }
    }
}
