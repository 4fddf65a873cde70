/*
 * Serves contract-order endpoints under /web/co/corder. Each handler rejects a missing parameter
 * with an error bean or null. It then copies request-scoped values such as the tenant code onto
 * the incoming domain, passes it to CoCorderService and returns whatever the service returns.
 * Apart from the injected service and a fixed log prefix, nothing is kept between calls. The
 * string-based save is the exception: it parses its JSON body itself and fills the buyer and
 * channel fields from the session before saving.
 */
package cn.com.qj.bff.controller.co;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.co.CoCorderDomain;
import cn.com.qj.bff.domain.co.CoCorderReDomain;
import cn.com.qj.bff.service.co.CoCorderService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/co/corder",name = "合同订单")
public class CorderCon extends SpringmvcController {
	
	/**
	 * Prefix joined with the method name to tag log entries, for example "co.corder.con" +
	 * ".saveCorder".
	 */
	private static String CODE = "co.corder.con";

    @Override
    protected String getContext() {
		return "corder" ;
    }
    
	@Autowired
	private CoCorderService coCorderService;
	
	@RequestMapping(value = "saveCorder.json", name = "增加合同订单")
	@ResponseBody
	public HtmlJsonReBean saveCorder( HttpServletRequest request,CoCorderDomain coCorderDomain) {
		if(null == coCorderDomain){
			logger.error(CODE+".saveCorder", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		
		// The tenant is taken from the request and overwrites whatever tenant value the client
		// bound into the form, so the client cannot choose it.
		coCorderDomain.setTenantCode(getTenantCode(request));
		
		return coCorderService.saveCorder(coCorderDomain);
	}

	
	@RequestMapping(value = "getCorder.json", name = "获取合同订单信息")
	@ResponseBody
	public CoCorderReDomain getCorder(Integer corderId) {
		// A blank id makes this handler return null rather than an error bean, unlike the update
		// and delete handlers.
		if (StringUtils.isBlank(corderId)){
			logger.error(CODE+".getCorder", "param is null");
			return null;
		}
		return coCorderService.getCorder(corderId);
	}

	
	@RequestMapping(value = "updateCorder.json", name = "更新合同订单")
	@ResponseBody
	public HtmlJsonReBean updateCorder(HttpServletRequest request,CoCorderDomain coCorderDomain) {
		if (null == coCorderDomain){
			logger.error(CODE+".updateCorder", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		coCorderDomain.setTenantCode(getTenantCode(request));
		return coCorderService.updateCorder(coCorderDomain);
	}
	
	
	@RequestMapping(value = "deleteCorder.json", name = "删除合同订单")
	@ResponseBody
	public HtmlJsonReBean deleteCorder(Integer corderId) {
		if (StringUtils.isBlank(corderId)){
			logger.error(CODE+".deleteCorder", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		return coCorderService.deleteCorder(corderId);
	}
	
	@RequestMapping(value = "queryCorderPage.json", name = "查询合同订单分页列表")
	@ResponseBody
	public SupQueryResult<CoCorderReDomain> queryCorderPage(HttpServletRequest request) {
    	// Request parameters become the query map. The order and fuzzy flags are added only when a
    	// map came back, and the map is passed on to the service even when it is null.
    	Map<String, Object> param = assemMapParam(request);
    	if(null != param){
    		param.put("order",true);
    		param.put("fuzzy",true);
    	}
    	

		return coCorderService.queryCorderPage(param);
	}
	
	
	@RequestMapping(value = "updateCorderState.json", name = "更新合同订单状态")
	@ResponseBody
	public HtmlJsonReBean updateCorderState(String corderId,Integer dataState,Integer oldDataState) {
		if (StringUtils.isBlank(corderId)){
			logger.error(CODE+".updateCorderState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		// The id arrives as a string and is parsed here, so a non-numeric value throws
		// NumberFormatException. The final argument is passed as null.
		return coCorderService.updateCorderState(Integer.valueOf(corderId), dataState, oldDataState,null);
	}
	
	
	@RequestMapping(value = "downLoadFile.json", name = "下载文件")
	@ResponseBody
	public ResponseEntity<byte[]> downLoadFile(String fileName) {
		// Only null is rejected; an empty file name still goes to the service.
		if (null == fileName){
			logger.error(CODE+".fileName", "param is null");
			return null;
		}
		return coCorderService.downLoadFile(fileName);
	}
	
	
	@RequestMapping(value = "saveCorderStr.json", name = "增加合同订单")
	@ResponseBody
	public HtmlJsonReBean saveCorderStr( HttpServletRequest request,String coCorderDomainStr) {
		
		// The body arrives as one JSON string and is bound to the return-domain class, not to the
		// form domain that saveCorder binds.
		CoCorderReDomain coCorderDomain=JsonUtil.buildNonDefaultBinder().getJsonToObject(coCorderDomainStr, CoCorderReDomain.class);
		if(null == coCorderDomain){
			logger.error(CODE+".saveCorder", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		// The buyer code and company name come from the logged-in session and replace any values
		// in the JSON. The channel and tenant are then taken from the request.
		UserSession userSession=getUserSession(request);
		
		coCorderDomain.setMemberBcode(userSession.getUserPcode());
		coCorderDomain.setMemberBname(userSession.getMerberCompname());
		
		coCorderDomain.setChannelCode(getDisChannelCode(request));
		coCorderDomain.setTenantCode(getTenantCode(request));

		return coCorderService.saveCorderStr(coCorderDomain);
	}

}
