/*
 * Mutable bean into which the page and detail calls of EqAuctionEnrollServiceRepository parse
 * platform replies. It holds a numeric id and a code, tenant and member codes, a contract bill
 * code, a goods count, a preferential price, a numeric data state and a nested list of goods rows.
 */
package cn.com.qj.bff.domain.eq;

import java.math.BigDecimal;
import java.util.List;

public class EqAuctionEnrollReDomain {

    private Integer auctionEnrollId;
    private String auctionEnrollCode;
    private String tenantCode;
    private String memberBcode;
    private String auctionQutinfo;
    private String contractBillcode;
    /**
     * goodsCount is stored on its own and is not derived from the size of
     * eqAuctionGoodsDomainList, so the two can disagree.
     */
    private Integer goodsCount;
    /**
     * Null when the reply omits it; compare with compareTo rather than equals, since equals also
     * checks scale.
     */
    private BigDecimal preferentialPrice;
    private Integer dataState;
    /**
     * The list stays null unless the reply includes it, so check it before iterating. Each item
     * carries its own auctionEnrollCode field.
     */
    private List<EqAuctionGoodsDomain> eqAuctionGoodsDomainList;

    public Integer getAuctionEnrollId() {
        return auctionEnrollId;
    }

    public void setAuctionEnrollId(Integer auctionEnrollId) {
        this.auctionEnrollId = auctionEnrollId;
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

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public String getAuctionQutinfo() {
        return auctionQutinfo;
    }

    public void setAuctionQutinfo(String auctionQutinfo) {
        this.auctionQutinfo = auctionQutinfo;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public Integer getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(Integer goodsCount) {
        this.goodsCount = goodsCount;
    }

    public BigDecimal getPreferentialPrice() {
        return preferentialPrice;
    }

    public void setPreferentialPrice(BigDecimal preferentialPrice) {
        this.preferentialPrice = preferentialPrice;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public List<EqAuctionGoodsDomain> getEqAuctionGoodsDomainList() {
        return eqAuctionGoodsDomainList;
    }

    public void setEqAuctionGoodsDomainList(List<EqAuctionGoodsDomain> eqAuctionGoodsDomainList) {
        this.eqAuctionGoodsDomainList = eqAuctionGoodsDomainList;
    }
}
