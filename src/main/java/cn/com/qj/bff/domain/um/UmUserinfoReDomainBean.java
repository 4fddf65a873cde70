/*
 * Mutable bean for one user-info record with a numeric id, a code, the tenant code, a scope value,
 * and road and area codes.
 */
package cn.com.qj.bff.domain.um;

public class UmUserinfoReDomainBean {

    /**
     * Integer rather than int, so the id is null when a reply omits it, and unboxing it then
     * throws.
     */
    private Integer userinfoId;
    private String userinfoCode;
    private String tenantCode;
    private String userinfoScope;
    /**
     * UserSession has fields with the same names; this class does not fill them.
     */
    private String roadCode;
    private String areaCode;

    public Integer getUserinfoId() {
        return userinfoId;
    }

    public void setUserinfoId(Integer userinfoId) {
        this.userinfoId = userinfoId;
    }

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getUserinfoScope() {
        return userinfoScope;
    }

    public void setUserinfoScope(String userinfoScope) {
        this.userinfoScope = userinfoScope;
    }

    public String getRoadCode() {
        return roadCode;
    }

    public void setRoadCode(String roadCode) {
        this.roadCode = roadCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
}
