/*
 * Holds one SKU line of a shopping request as a mutable bean with a SKU id, a quantity kept as
 * BigDecimal so fractional amounts fit, a preferential amount and a channel code; no field is
 * validated and any of them may be null.
 */
package cn.com.qj.bff.domain.oc;

import java.math.BigDecimal;

public class OcShoppingSkuDomain {

    private Integer skuId;
    private BigDecimal goodsNum;
    /**
     * 优惠金额
     */
    private BigDecimal preferentialPrice;
    private String channelCode;
    public String getChannelCode() {
        return channelCode;
    }
    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public BigDecimal getPreferentialPrice() {
        return preferentialPrice;
    }

    public void setPreferentialPrice(BigDecimal preferentialPrice) {
        this.preferentialPrice = preferentialPrice;
    }

    public OcShoppingSkuDomain(){

    }

    /**
     * Sets only the id and the quantity, so preferentialPrice and channelCode stay null until
     * their setters are called.
     */
    public OcShoppingSkuDomain(Integer skuId,BigDecimal goodsNum){
        this.skuId=skuId;
        this.goodsNum=goodsNum;
    }

    public Integer getSkuId() {
        return skuId;
    }

    public void setSkuId(Integer skuId) {
        this.skuId = skuId;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }



}
