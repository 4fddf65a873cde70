/*
 * Mutable bean for one record keyed by both a numeric id and a code, scoped by tenant and channel
 * codes, with a member code and name and a numeric data state. CoCorderReDomain extends it without
 * adding anything.
 */
package cn.com.qj.bff.domain.co;

public class CoCorderDomain {

    /**
     * The id and dataState are Integer, so they are null when a reply leaves them out, and
     * unboxing them to int then throws a NullPointerException.
     */
    private Integer corderId;
    private String corderCode;
    private String tenantCode;
    private String channelCode;
    private String memberBcode;
    private String memberBname;
    private Integer dataState;

    public Integer getCorderId() {
        return corderId;
    }

    public void setCorderId(Integer corderId) {
        this.corderId = corderId;
    }

    public String getCorderCode() {
        return corderCode;
    }

    public void setCorderCode(String corderCode) {
        this.corderCode = corderCode;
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

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
