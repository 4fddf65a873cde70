/*
 * Subtype of CoCorderDomain that adds no fields, so both carry the same data.
 */
package cn.com.qj.bff.domain.co;

public class CoCorderReDomain extends CoCorderDomain {

}
