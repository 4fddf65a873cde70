/*
 * Plain holder for the session user's codes and names. SpringmvcController.getUserSession reads it
 * back from the HTTP session under the key of this class's fully qualified name. All fields are
 * strings and start as null. Nothing here checks or links them, so whatever stored the object
 * decides which fields are set.
 */
package cn.com.qj.bff.core.auth;

public class UserSession {

    private String userPcode;
    private String merberCompname;
    private String tenantCode;
    private String userinfoParentCode;
    private String roadCode;
    private String areaCode;
    private String qualityQtypeName;

    public String getUserPcode() {
        return userPcode;
    }

    public void setUserPcode(String userPcode) {
        this.userPcode = userPcode;
    }

    public String getMerberCompname() {
        return merberCompname;
    }

    public void setMerberCompname(String merberCompname) {
        this.merberCompname = merberCompname;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getUserinfoParentCode() {
        return userinfoParentCode;
    }

    public void setUserinfoParentCode(String userinfoParentCode) {
        this.userinfoParentCode = userinfoParentCode;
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

    public String getQualityQtypeName() {
        return qualityQtypeName;
    }

    public void setQualityQtypeName(String qualityQtypeName) {
        this.qualityQtypeName = qualityQtypeName;
    }
}
