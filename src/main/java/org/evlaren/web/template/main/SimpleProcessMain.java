/*
 * Base controller for simple process pages: an action either runs through an asynchronous business
 * service or, for "confirm", through the overridable confirm hook. It also serves jqGrid tables in
 * two steps that share the activity context. getJqGridModel stores the grid parameters and page
 * under keys derived from the property, and a later getJqGridData reads them back, runs queryData
 * unless data already came with the model, and writes JSON rows to the response. checkCustomPage
 * decides whether a result is shown through a UI design page.
 */
package org.evlaren.web.template.main;

import com.opensymphony.xwork.config.ConfigurationManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.cache.PreReadingManager;
import org.evlaren.metadata.core.MAction;
import org.evlaren.system.menu.vo.MenuVO;
import org.evlaren.system.menu.vo.UIDesignVO;
import org.evlaren.web.main.BfpMain;
import org.evlaren.web.main.IJqGridMain;
import org.evlaren.web.utils.IJqGridTreeModel;
import org.evlaren.web.utils.JqGridUtils;
import org.evlaren.web.utils.Page;

/**
 * 简单流程类的基类
 */
public class SimpleProcessMain extends BfpMain implements IJqGridMain {

	public SimpleProcessMain() {
		super();
	}

	public void confirm() throws BfpException {
	}
	
	/**
	 * The asynchronous check comes first, so an asynchronous action never reaches confirm or
	 * BfpMain; getExecActionResult follows the same order and returns "asynchronism" for such an
	 * action.
	 */
	public void execAction(MAction action) throws BfpException {
		if(action.isAsynchronism()){
            this.invokeAsynchronismService(action);
		}else{
			if (action.getCode().equals("confirm")) {
				this.confirm();
			} else {
				super.execAction(action);
			}
		}
	}
	public String getExecActionResult(MAction action) {
		if(action.isAsynchronism()){
            return "asynchronism";
		}else{
			if ("confirm".equals(action.getCode()))
				return "success";
			else
				return super.getExecActionResult(action);
		}
	}
	
	/**
     * 计算型业务流程调用异步计算业务组件
     * 
     * @throws BfpException
     */
    private void invokeAsynchronismService(MAction mAction) throws BfpException {
        // The map carries the user, activity and service codes plus the subclass-supplied
        // parameter list. It is sent as a single ServiceParam, typed as Map, to the
        // "asynchronismService" service.
        Map paramMap = new HashMap();
        paramMap.put("userCode", this.getUser().getCode());
        paramMap.put("activityCode", this.getMActivity().getCode()); 
        paramMap.put("serviceCode", mAction.getMBusinessService().getCode());
        paramMap.put("paramList", this.getAsynchronismServiceParameters());

        List paramList = new ArrayList();

        ServiceParam param = new ServiceParam();
        param.setParam(paramMap);
        param.setParamType(java.util.Map.class);
        paramList.add(param);
        String ret = (String) this.getServiceInvoker().servcieInvoker(null,
            "asynchronismService", paramList);
        // Only a "finish" reply is passed to the page, as init data "ret"; any other reply adds
        // nothing.
        if ("finish".equals(ret)) {
            this.addInitData("ret", ret);
        }
    }

    /**
     * 调用异步计算业务组件所需的参数列表.
     * 
     * @return 异步计算业务组件所需的参数列表
     */
    protected List getAsynchronismServiceParameters() {
        // By default no parameters are supplied; subclasses override this to fill "paramList".
        return null;
    }
    
    public void queryData() throws BfpException {

	}

	protected List getTableTitle() throws BfpException {
		return null;
	}
	
	private JqGridUtils jqGridUtils = null;

	/**
	 * 获取 jqGridUtils.
	 *
	 * @return Returns the jqGridUtils.
	 */
	protected JqGridUtils getJqGridUtils() {
		if(jqGridUtils == null){
			this.setJqGridUtils(JqGridUtils.getInstance(this));
		}
		return jqGridUtils;
	}

	/**
	 * 设置 jqGridUtils.
	 *
	 * @param jqGridUtils The jqGridUtils to set.
	 */
	protected void setJqGridUtils(JqGridUtils jqGridUtils) {
		this.jqGridUtils = jqGridUtils;
	}

	/**
	 * With no "tagParams" request parameter, nothing is written and null is returned. Otherwise
	 * the model is written to the response as GBK JSON and also returned; an IOException during
	 * writing is only printed.
	 */
	public JSONObject getJqGridModel() throws BfpException {
		String params = this.getParameter("tagParams");
		JSONObject p;

		if (!StringUtils.isEmpty(params)) {
			JSONObject json = JSONObject.fromObject(params);
			p = this.getJqGridModel(json);
			try {
				HttpServletResponse rep = this.getResponse();
				rep.setContentType("text/json;charset=gbk");
				rep.getWriter().println(p.toString());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}else{
			return null;
		}
		return p;
	}

	@SuppressWarnings("unchecked")
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		Page page;
		List titles;
		String property = this.getParameter("property") == null ? ""
				: this.getParameter("property");
		// A non-empty "property" inside params overrides the request parameter. If both are absent
		// the property is "", so the keys become "jqgridParams_" and "jqGridInitial_".
		property = StringUtils.isEmpty(params.optString("property")) ? property
				: params.optString("property");		
		page = (Page) this.getBfpActivityContext().get(
				params.getString("pageKey"));
		if (page == null) {
			page = new Page();
			this.getBfpActivityContext().put(params.getString("pageKey"), page);
		}
		// The page size changes only for a positive value that differs from the current one, after
		// which autoCalculate recomputes the page.
		if (params.get("pageSize") != null && params.getInt("pageSize") > 0
				&& params.getInt("pageSize") != page.getPageSize()) {
			page.setPageSize(params.getInt("pageSize"));
			page.autoCalculate();
		}
		// 查询列表数据，已返回则不再重新执行查询
		if (((Map) this.getModel()).get("valueObjectList") != null) {
			// The flag is keyed by property, e.g. "jqGridInitial_detail", and getJqGridData
			// consumes it once.
			this.getBfpActivityContext().put(
					"jqGridInitial_" + property, true);
		}
		// Without a pager, rowNum is sent as -1; with one, it is the page size.
		if(StringUtils.isEmpty((String) params.get("pager"))){
			params.put("rowNum", -1);
		}else{
			params.put("rowNum", page.getPageSize());
		}
		// Titles come from getTableTitle unless "titleKey" names a list already stored in the
		// activity context.
		titles = params.get("titleKey") == null ? this.getTableTitle()
						: (List) this.getBfpActivityContext()
						.get(params.getString("titleKey"));
	
		this.getJqGridNormalModel(titles, params);
		// getJqGridData reads these params back under the same key, so getJqGridModel must have
		// run for that property first.
		this.getBfpActivityContext().put("jqgridParams_" + property,
				params);
		return params;
	}	

	protected Map getJqGridNormalModel(List tableTitles ,JSONObject params) throws BfpException{
		return this.getJqGridUtils().getJqGridNormalModel(tableTitles, params);
	}
	@SuppressWarnings("unchecked")
	public void getJqGridData() throws BfpException {
		try {
			String property = this.getParameter("property");
			JSONObject json;
			Page page;
			List dataList;
			
			JSONObject params = (JSONObject) this.getBfpActivityContext().get(
					"jqgridParams_" + property);
			// 查询列表数据，数据已经存在，则不执行查询流程
			if (this.getBfpActivityContext().get("jqGridInitial_" + property) != null) {
				// Because the flag is removed, only the first data request skips queryData; later
				// requests, such as page changes, query again.
				this.getBfpActivityContext().remove("jqGridInitial_" + property);
			} else {
				this.queryData();
			}
			
			page = (Page) this.getBfpActivityContext().get(params.getString("pageKey"));
			if (page == null) {
				page = new Page();
				this.getBfpActivityContext().put(params.getString("pageKey"), page);
			}
			dataList = (List) this.getBfpActivityContext().get(params.getString("dataKey"));
			json = this.getJqGridJsonData(params, dataList, page);
			HttpServletResponse rep = this.getResponse();
			rep.setContentType("text/json;charset=gbk");
			// The regex turns each escaped "<\/" in the JSON back into "</".
			rep.getWriter().println(json.toString().replaceAll("<\\\\/", "</"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	protected JSONObject getJqGridJsonData(JSONObject params,Collection dataList,Page page) throws BfpException{
		return this.getJqGridUtils().getJqGridData(params, dataList, null,null,page);
	}
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList,
			Page page, IJqGridTreeModel treeModel) throws BfpException {
		return this.getJqGridUtils().getJqGridData(params, dataList, null,null, page, treeModel);
	}
	public void jqGridOper() throws BfpException {

	}
	
	/**
	 * Returns true only when the result is one of the custom result keys, a menu exists whose
	 * activity equals the current one, and the UIDesign cache holds an entry for this menu oid and
	 * result. The oid of the first match is passed to the page as "ui_oid".
	 */
	protected boolean checkCustomPage(String result) {
		if (!this.getCustemResults().keySet().contains(result)){
			return false;
		}
		MenuVO menu = this.getMenuVO();
		if(menu == null || result == null || !this.getMActivity().equals(menu.getActivity())){
			return false;
		}
		List list = (List) PreReadingManager._singleton().findFromCache("UIDesign",
				"'" + this.getMenuOid() + "'.equals(menuOid)&&'" + result + "'.equals(result)");
		if(list == null || list.isEmpty()){
			return false;
		}
		UIDesignVO vo = (UIDesignVO)list.get(0);
		this.addInitData("ui_oid", vo.getOid());
		Map map = ConfigurationManager.getConfiguration().getRuntimeConfiguration().getActionConfigs();
		Map configs = (Map) map.get("");
		String action = (String)this.findValue("model.main");
		// When the action named by model.main has no entry in the looked-up action config map,
		// "main" is set to "CustomPage".
		if (configs.get(action) == null){
			this.addInitData("main", "CustomPage");
		}
		return true;
	}
}
