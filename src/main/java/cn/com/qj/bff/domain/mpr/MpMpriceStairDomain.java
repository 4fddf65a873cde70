/*
 * Holds four BigDecimal values, a start, an end and two price amounts, behind plain getters and
 * setters that store and return them without checks.
 */
package cn.com.qj.bff.domain.mpr;

import java.math.BigDecimal;

public class MpMpriceStairDomain {

    /**
     * Nothing requires start to be at most end or says whether either bound is inclusive; a stair
     * with start 10 and end 5 is stored as given.
     */
    private BigDecimal mpriceStairStart;
    private BigDecimal mpriceStairEnd;
    private BigDecimal mpriceStairPrice;
    private BigDecimal mpriceStairMprice;

    public BigDecimal getMpriceStairStart() {
        return mpriceStairStart;
    }

    public void setMpriceStairStart(BigDecimal mpriceStairStart) {
        this.mpriceStairStart = mpriceStairStart;
    }

    public BigDecimal getMpriceStairEnd() {
        return mpriceStairEnd;
    }

    public void setMpriceStairEnd(BigDecimal mpriceStairEnd) {
        this.mpriceStairEnd = mpriceStairEnd;
    }

    public BigDecimal getMpriceStairPrice() {
        return mpriceStairPrice;
    }

    public void setMpriceStairPrice(BigDecimal mpriceStairPrice) {
        this.mpriceStairPrice = mpriceStairPrice;
    }

    public BigDecimal getMpriceStairMprice() {
        return mpriceStairMprice;
    }

    public void setMpriceStairMprice(BigDecimal mpriceStairMprice) {
        this.mpriceStairMprice = mpriceStairMprice;
    }
}
