/*
 * Adds nothing to MpMpriceMemDomain; inherits every field and accessor unchanged.
 */
package cn.com.qj.bff.domain.mpr;

public class MpMpriceMemReDomain extends MpMpriceMemDomain {

}
