/*
 * Mutable bean for one contract row, returned in pages by OcContractService.queryContractPage. It
 * holds a numeric id, two bill codes and the tenant code.
 */
package cn.com.qj.bff.domain.oc;

public class OcContractReDomain {

    private Integer contractId;
    /**
     * contractBillcode and contractNbillcode are separate fields, and no rule here ties one to the
     * other.
     */
    private String contractBillcode;
    private String contractNbillcode;
    private String tenantCode;

    public Integer getContractId() {
        return contractId;
    }

    public void setContractId(Integer contractId) {
        this.contractId = contractId;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getContractNbillcode() {
        return contractNbillcode;
    }

    public void setContractNbillcode(String contractNbillcode) {
        this.contractNbillcode = contractNbillcode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
