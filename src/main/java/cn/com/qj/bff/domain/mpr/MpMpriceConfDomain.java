/*
 * Holds one MpMpriceConfDomain row as a plain mutable bean: an id, codes for itself, its
 * mpriceCode and its tenant, a state, type, term and value strings, and a set of decimal amounts.
 * Every member is a private field with a getter that returns the stored reference and a setter
 * that replaces it, with no validation, defaults or derived values. All fields use wrapper types,
 * so each reads null until set, and a null dataState stays distinct from zero. MpMpriceDomain
 * holds one instance and a list of these, and MpMpriceConfReDomain inherits the whole shape
 * unchanged.
 */
package cn.com.qj.bff.domain.mpr;

import java.math.BigDecimal;

public class MpMpriceConfDomain {

    /**
     * Boxed, so an unset id reads null rather than 0; code that unboxes it into an int gets a
     * NullPointerException while it is unset.
     */
    private Integer mpriceConfId;
    private String mpriceConfCode;
    /**
     * Same name and type as MpMpriceDomain.mpriceCode; nothing in this class checks that the two
     * values agree.
     */
    private String mpriceCode;
    private String tenantCode;
    /**
     * Any Integer is accepted, null included; no set of allowed states is checked here.
     */
    private Integer dataState;
    /**
     * Type, term and value are free strings kept side by side; the bean neither parses the value
     * nor checks it against the term.
     */
    private String mpriceConfType;
    private String mpriceConfTerm;
    private String mpriceConfValue;
    /**
     * BigDecimal keeps decimal amounts exact, but compare them with compareTo: equals treats 2.5
     * and 2.50 as different because their scales differ.
     */
    private BigDecimal mpriceConfPrice;
    private BigDecimal mpriceConfMprice;
    /**
     * The plain price, its mprice twin and the two def amounts are four separate fields; no rule
     * ties one to another.
     */
    private BigDecimal mpriceConfPricedef;
    private BigDecimal mpriceConfMpricedef;
    /**
     * Slots 1 to 6 each pair a BigDecimal with a String of the same number plus an n suffix;
     * setting one side of a slot leaves its partner and every other slot untouched.
     */
    private BigDecimal mpriceConfMpricedef1;
    private String mpriceConfMpricedef1n;
    private BigDecimal mpriceConfMpricedef2;
    /**
     * The n strings are stored apart from their amounts, so a slot can hold an amount with a null
     * string or the reverse.
     */
    private String mpriceConfMpricedef2n;
    private BigDecimal mpriceConfMpricedef3;
    private String mpriceConfMpricedef3n;
    private BigDecimal mpriceConfMpricedef4;
    private String mpriceConfMpricedef4n;
    private BigDecimal mpriceConfMpricedef5;
    private String mpriceConfMpricedef5n;
    private BigDecimal mpriceConfMpricedef6;
    private String mpriceConfMpricedef6n;

    /**
     * Getters hand back the field itself, so a reader sees whatever the last setter stored, null
     * included.
     */
    public Integer getMpriceConfId() {
        return mpriceConfId;
    }

    /**
     * Setters overwrite without checks and return void, so calls cannot be chained; with no equals
     * or hashCode override, two beans with equal fields still compare unequal.
     */
    public void setMpriceConfId(Integer mpriceConfId) {
        this.mpriceConfId = mpriceConfId;
    }

    public String getMpriceConfCode() {
        return mpriceConfCode;
    }

    public void setMpriceConfCode(String mpriceConfCode) {
        this.mpriceConfCode = mpriceConfCode;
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

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getMpriceConfType() {
        return mpriceConfType;
    }

    public void setMpriceConfType(String mpriceConfType) {
        this.mpriceConfType = mpriceConfType;
    }

    public String getMpriceConfTerm() {
        return mpriceConfTerm;
    }

    public void setMpriceConfTerm(String mpriceConfTerm) {
        this.mpriceConfTerm = mpriceConfTerm;
    }

    public String getMpriceConfValue() {
        return mpriceConfValue;
    }

    public void setMpriceConfValue(String mpriceConfValue) {
        this.mpriceConfValue = mpriceConfValue;
    }

    public BigDecimal getMpriceConfPrice() {
        return mpriceConfPrice;
    }

    public void setMpriceConfPrice(BigDecimal mpriceConfPrice) {
        this.mpriceConfPrice = mpriceConfPrice;
    }

    public BigDecimal getMpriceConfMprice() {
        return mpriceConfMprice;
    }

    public void setMpriceConfMprice(BigDecimal mpriceConfMprice) {
        this.mpriceConfMprice = mpriceConfMprice;
    }

    public BigDecimal getMpriceConfPricedef() {
        return mpriceConfPricedef;
    }

    public void setMpriceConfPricedef(BigDecimal mpriceConfPricedef) {
        this.mpriceConfPricedef = mpriceConfPricedef;
    }

    public BigDecimal getMpriceConfMpricedef() {
        return mpriceConfMpricedef;
    }

    public void setMpriceConfMpricedef(BigDecimal mpriceConfMpricedef) {
        this.mpriceConfMpricedef = mpriceConfMpricedef;
    }

    /**
     * Passing null to a slot setter is allowed and simply clears that amount.
     */
    public BigDecimal getMpriceConfMpricedef1() {
        return mpriceConfMpricedef1;
    }

    public void setMpriceConfMpricedef1(BigDecimal mpriceConfMpricedef1) {
        this.mpriceConfMpricedef1 = mpriceConfMpricedef1;
    }

    public String getMpriceConfMpricedef1n() {
        return mpriceConfMpricedef1n;
    }

    public void setMpriceConfMpricedef1n(String mpriceConfMpricedef1n) {
        this.mpriceConfMpricedef1n = mpriceConfMpricedef1n;
    }

    public BigDecimal getMpriceConfMpricedef2() {
        return mpriceConfMpricedef2;
    }

    public void setMpriceConfMpricedef2(BigDecimal mpriceConfMpricedef2) {
        this.mpriceConfMpricedef2 = mpriceConfMpricedef2;
    }

    public String getMpriceConfMpricedef2n() {
        return mpriceConfMpricedef2n;
    }

    public void setMpriceConfMpricedef2n(String mpriceConfMpricedef2n) {
        this.mpriceConfMpricedef2n = mpriceConfMpricedef2n;
    }

    public BigDecimal getMpriceConfMpricedef3() {
        return mpriceConfMpricedef3;
    }

    public void setMpriceConfMpricedef3(BigDecimal mpriceConfMpricedef3) {
        this.mpriceConfMpricedef3 = mpriceConfMpricedef3;
    }

    public String getMpriceConfMpricedef3n() {
        return mpriceConfMpricedef3n;
    }

    public void setMpriceConfMpricedef3n(String mpriceConfMpricedef3n) {
        this.mpriceConfMpricedef3n = mpriceConfMpricedef3n;
    }

    public BigDecimal getMpriceConfMpricedef4() {
        return mpriceConfMpricedef4;
    }

    public void setMpriceConfMpricedef4(BigDecimal mpriceConfMpricedef4) {
        this.mpriceConfMpricedef4 = mpriceConfMpricedef4;
    }

    public String getMpriceConfMpricedef4n() {
        return mpriceConfMpricedef4n;
    }

    public void setMpriceConfMpricedef4n(String mpriceConfMpricedef4n) {
        this.mpriceConfMpricedef4n = mpriceConfMpricedef4n;
    }

    public BigDecimal getMpriceConfMpricedef5() {
        return mpriceConfMpricedef5;
    }

    public void setMpriceConfMpricedef5(BigDecimal mpriceConfMpricedef5) {
        this.mpriceConfMpricedef5 = mpriceConfMpricedef5;
    }

    public String getMpriceConfMpricedef5n() {
        return mpriceConfMpricedef5n;
    }

    public void setMpriceConfMpricedef5n(String mpriceConfMpricedef5n) {
        this.mpriceConfMpricedef5n = mpriceConfMpricedef5n;
    }

    public BigDecimal getMpriceConfMpricedef6() {
        return mpriceConfMpricedef6;
    }

    public void setMpriceConfMpricedef6(BigDecimal mpriceConfMpricedef6) {
        this.mpriceConfMpricedef6 = mpriceConfMpricedef6;
    }

    /**
     * Last of the six slots; nothing here loops over slots, so adding a seventh means a new field
     * pair and two new accessor pairs.
     */
    public String getMpriceConfMpricedef6n() {
        return mpriceConfMpricedef6n;
    }

    public void setMpriceConfMpricedef6n(String mpriceConfMpricedef6n) {
        this.mpriceConfMpricedef6n = mpriceConfMpricedef6n;
    }
}
