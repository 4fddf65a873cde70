/*
 * Mutable bean for one goods item with its goods and SKU numbers, a channel code, a minimum
 * quantity and a list of RsSkuDomain entries. RsSkuOneService.makeSkuOne copies the minimum of the
 * first entry into goodsMinnum.
 */
package cn.com.qj.bff.domain.rs;

import java.math.BigDecimal;
import java.util.List;

public class RsResourceGoodsReDomain {

    private String goodsNo;
    private String skuNo;
    private String channelCode;
    /**
     * makeSkuOne may overwrite this value, so read it after that call when a SKU list is present.
     */
    private BigDecimal goodsMinnum;
    private List<RsSkuDomain> rsSkuDomainList;

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public BigDecimal getGoodsMinnum() {
        return goodsMinnum;
    }

    public void setGoodsMinnum(BigDecimal goodsMinnum) {
        this.goodsMinnum = goodsMinnum;
    }

    public List<RsSkuDomain> getRsSkuDomainList() {
        return rsSkuDomainList;
    }

    public void setRsSkuDomainList(List<RsSkuDomain> rsSkuDomainList) {
        this.rsSkuDomainList = rsSkuDomainList;
    }
}
