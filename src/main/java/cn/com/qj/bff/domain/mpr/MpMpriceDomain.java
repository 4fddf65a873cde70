/*
 * Holds one MpMpriceDomain record as a mutable bean: id, tenant and channel codes, a state, type
 * strings, a version number, two dates, four decimal amounts, and the MpMpriceConfDomain,
 * MpMpriceMemDomain and MpMpriceStairDomain rows attached to it. Each field has a getter returning
 * the stored reference and a setter replacing it, with no checks or derived values. The three
 * lists are held by reference, so a caller that changes a list it set or got changes this bean's
 * contents too. Every field starts null, the lists included, and none is created here.
 */
package cn.com.qj.bff.domain.mpr;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class MpMpriceDomain {

    private Integer mpriceId;
    private String mpriceCode;
    private String tenantCode;
    private String channelCode;
    private Integer dataState;
    private String mpriceType;
    private String mpricePro;
    private String mpriceSync;
    /**
     * Nothing in this class changes the version; it holds whatever a setter last stored.
     */
    private Integer mpriceVer;
    private String mpriceOpcode;
    private String mpriceOpcode1;
    /**
     * No ordering check ties the two dates, so mpriceEydate may fall before mpriceSydate;
     * java.util.Date is mutable and kept by reference, so changing a Date after setting it changes
     * this bean's value.
     */
    private Date mpriceSydate;
    private Date mpriceEydate;
    /**
     * Four independent amounts; none is computed from another or from the stair rows.
     */
    private BigDecimal mpricePrice;
    private BigDecimal mpriceMprice;
    private BigDecimal mpricePricedef;
    private BigDecimal mpriceMpricedef;
    /**
     * A single MpMpriceConfDomain held next to the list below; the bean does not require it to be
     * one of the list's elements.
     */
    private MpMpriceConfDomain mpMpriceConfDomain;
    /**
     * Lists start null, not empty, so code that loops over a getter's result must check for null
     * first.
     */
    private List<MpMpriceConfDomain> mpMpriceConfDomainList;
    private List<MpMpriceMemDomain> mpMpriceMemDomainList;
    /**
     * Stair rows keep whatever order the set list has; nothing here sorts them or checks that
     * their ranges line up.
     */
    private List<MpMpriceStairDomain> mpMpriceStairDomainList;

    public Integer getMpriceId() {
        return mpriceId;
    }

    public void setMpriceId(Integer mpriceId) {
        this.mpriceId = mpriceId;
    }

    public String getMpriceCode() {
        return mpriceCode;
    }

    public void setMpriceCode(String mpriceCode) {
        this.mpriceCode = mpriceCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getMpriceType() {
        return mpriceType;
    }

    public void setMpriceType(String mpriceType) {
        this.mpriceType = mpriceType;
    }

    public String getMpricePro() {
        return mpricePro;
    }

    public void setMpricePro(String mpricePro) {
        this.mpricePro = mpricePro;
    }

    public String getMpriceSync() {
        return mpriceSync;
    }

    public void setMpriceSync(String mpriceSync) {
        this.mpriceSync = mpriceSync;
    }

    public Integer getMpriceVer() {
        return mpriceVer;
    }

    public void setMpriceVer(Integer mpriceVer) {
        this.mpriceVer = mpriceVer;
    }

    public String getMpriceOpcode() {
        return mpriceOpcode;
    }

    public void setMpriceOpcode(String mpriceOpcode) {
        this.mpriceOpcode = mpriceOpcode;
    }

    public String getMpriceOpcode1() {
        return mpriceOpcode1;
    }

    public void setMpriceOpcode1(String mpriceOpcode1) {
        this.mpriceOpcode1 = mpriceOpcode1;
    }

    public Date getMpriceSydate() {
        return mpriceSydate;
    }

    public void setMpriceSydate(Date mpriceSydate) {
        this.mpriceSydate = mpriceSydate;
    }

    public Date getMpriceEydate() {
        return mpriceEydate;
    }

    public void setMpriceEydate(Date mpriceEydate) {
        this.mpriceEydate = mpriceEydate;
    }

    public BigDecimal getMpricePrice() {
        return mpricePrice;
    }

    public void setMpricePrice(BigDecimal mpricePrice) {
        this.mpricePrice = mpricePrice;
    }

    public BigDecimal getMpriceMprice() {
        return mpriceMprice;
    }

    public void setMpriceMprice(BigDecimal mpriceMprice) {
        this.mpriceMprice = mpriceMprice;
    }

    public BigDecimal getMpricePricedef() {
        return mpricePricedef;
    }

    public void setMpricePricedef(BigDecimal mpricePricedef) {
        this.mpricePricedef = mpricePricedef;
    }

    public BigDecimal getMpriceMpricedef() {
        return mpriceMpricedef;
    }

    public void setMpriceMpricedef(BigDecimal mpriceMpricedef) {
        this.mpriceMpricedef = mpriceMpricedef;
    }

    public MpMpriceConfDomain getMpMpriceConfDomain() {
        return mpMpriceConfDomain;
    }

    public void setMpMpriceConfDomain(MpMpriceConfDomain mpMpriceConfDomain) {
        this.mpMpriceConfDomain = mpMpriceConfDomain;
    }

    public List<MpMpriceConfDomain> getMpMpriceConfDomainList() {
        return mpMpriceConfDomainList;
    }

    public void setMpMpriceConfDomainList(List<MpMpriceConfDomain> mpMpriceConfDomainList) {
        this.mpMpriceConfDomainList = mpMpriceConfDomainList;
    }

    public List<MpMpriceMemDomain> getMpMpriceMemDomainList() {
        return mpMpriceMemDomainList;
    }

    public void setMpMpriceMemDomainList(List<MpMpriceMemDomain> mpMpriceMemDomainList) {
        this.mpMpriceMemDomainList = mpMpriceMemDomainList;
    }

    public List<MpMpriceStairDomain> getMpMpriceStairDomainList() {
        return mpMpriceStairDomainList;
    }

    public void setMpMpriceStairDomainList(List<MpMpriceStairDomain> mpMpriceStairDomainList) {
        this.mpMpriceStairDomainList = mpMpriceStairDomainList;
    }
}
