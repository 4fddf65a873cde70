/*
 * Adds nothing to MpMpriceDomain; inherits every field, list and accessor unchanged.
 */
package cn.com.qj.bff.domain.mpr;

public class MpMpriceReDomain extends MpMpriceDomain {

}
