/*
 * Mutable bean for one goods line, tied to a record through corderCode, carrying a SKU number, a
 * goods name, an amount and the tenant code.
 */
package cn.com.qj.bff.domain.co;

import java.math.BigDecimal;

public class CoCorderGoodsDomain {

    private Integer corderGoodsId;
    private String corderCode;
    private String skuNo;
    private String goodsName;
    /**
     * BigDecimal keeps the amount exact. Compare values with compareTo, because equals also
     * compares scale, so 1.0 and 1.00 are not equal.
     */
    private BigDecimal goodsCamount;
    private String tenantCode;

    public Integer getCorderGoodsId() {
        return corderGoodsId;
    }

    public void setCorderGoodsId(Integer corderGoodsId) {
        this.corderGoodsId = corderGoodsId;
    }

    public String getCorderCode() {
        return corderCode;
    }

    public void setCorderCode(String corderCode) {
        this.corderCode = corderCode;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public BigDecimal getGoodsCamount() {
        return goodsCamount;
    }

    public void setGoodsCamount(BigDecimal goodsCamount) {
        this.goodsCamount = goodsCamount;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
