/*
 * Adds nothing to MpMpriceConfDomain; inherits every field and accessor unchanged.
 */
package cn.com.qj.bff.domain.mpr;

public class MpMpriceConfReDomain extends MpMpriceConfDomain {

}
