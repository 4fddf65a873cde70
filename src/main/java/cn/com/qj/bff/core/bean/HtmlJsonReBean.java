/*
 * Reply envelope with a result code, a message, a success flag and a payload; sendMesReBean parses
 * platform replies into it.
 */
package cn.com.qj.bff.core.bean;

public class HtmlJsonReBean {

    public static final String ERRORCODE = "error";

    /**
     * A new bean reports success until a setter or the two-argument constructor changes it.
     */
    private String sysRecode = "success";
    private String msg;
    private boolean success = true;
    private Object dataObj;

    public HtmlJsonReBean() {

    }

    public HtmlJsonReBean(String sysRecode, String msg) {
        this.sysRecode = sysRecode;
        this.msg = msg;
        // Only the exact code error counts as failure; any other code, including null, leaves
        // success true.
        this.success = !ERRORCODE.equals(sysRecode);
    }

    public String getSysRecode() {
        return sysRecode;
    }

    public void setSysRecode(String sysRecode) {
        this.sysRecode = sysRecode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Object getDataObj() {
        return dataObj;
    }

    public void setDataObj(Object dataObj) {
        this.dataObj = dataObj;
    }
}
