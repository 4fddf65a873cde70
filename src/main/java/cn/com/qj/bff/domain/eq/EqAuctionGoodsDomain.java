/*
 * Mutable bean for one goods row, returned in pages by EqAuctionGoodsServiceRepository and nested
 * in the goods list of EqAuctionEnrollReDomain. It holds an id, the parent auctionEnrollCode, the
 * tenant code, a goods name and two prices.
 */
package cn.com.qj.bff.domain.eq;

import java.math.BigDecimal;

public class EqAuctionGoodsDomain {

    private Integer auctionGoodsId;
    private String auctionEnrollCode;
    private String tenantCode;
    private String goodsName;
    /**
     * Both prices are BigDecimal and may be null when the reply omits them; nothing here relates
     * one price to the other.
     */
    private BigDecimal pricesetNprice;
    private BigDecimal pricesetPrefprice;

    public Integer getAuctionGoodsId() {
        return auctionGoodsId;
    }

    public void setAuctionGoodsId(Integer auctionGoodsId) {
        this.auctionGoodsId = auctionGoodsId;
    }

    public String getAuctionEnrollCode() {
        return auctionEnrollCode;
    }

    public void setAuctionEnrollCode(String auctionEnrollCode) {
        this.auctionEnrollCode = auctionEnrollCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }

    public BigDecimal getPricesetPrefprice() {
        return pricesetPrefprice;
    }

    public void setPricesetPrefprice(BigDecimal pricesetPrefprice) {
        this.pricesetPrefprice = pricesetPrefprice;
    }
}
