/*
 * Backs a prompt page for choosing expression variables. Query actions run the query and answer
 * with "eventResult", and company changes re-run initialData. The activity metadata is loaded
 * through a service, once for the current user and once per company. It is cached in a per-user
 * activity context held by the main context. Queries are limited to variables that have no menu or
 * the current menu and have status 3, and the columns those conditions fix are dropped from the
 * table.
 */
package org.evlaren.system.expression.main;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.main.component.PromptMain;
import org.evlaren.web.main.context.BfpActivityContext;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.taglib.data.TableTitle;

public class ExpressionVariableDefineGuideMain extends PromptMain {

	@Override
	public void execAction(MAction action) throws BfpException {
		// Both query codes flag a UI event and set returnValue to true after the query has run.
		if (action.getCode().equals("queryData")
				|| action.getCode().equals("commonQuery")) {
			setUiEvent(true);
			queryData();
			this.addInitData("returnValue", true);
		}else if(action.getCode().equals("changeCompany")
				|| action.getCode().equals("commonQueryChangeCompany")){
			// Only the common-query variant flags a UI event. Plain changeCompany is answered with
			// the "viewScheme" result.
			if (action.getCode().equals("commonQueryChangeCompany")) {
				setUiEvent(true);
			}
			initialData();
		}else {
			super.execAction(action);
		}
	}

	/**
	 * Must agree with execAction's codes. commonQueryChangeCompany is not listed here, so it takes
	 * the superclass result.
	 */
	public String getExecActionResult(MAction action) {
		String result = null;

		if (action.getCode().equals("queryData")
				|| action.getCode().equals("commonQuery")) {
			result = "eventResult";
		} else if(action.getCode().equals("changeCompany")){
			result = "viewScheme";
		} else {
			result = super.getExecActionResult(action);
		}
		// Added for every action, whatever result is chosen.
		this.addInitData("main", "ExpressionVariableDefineGuide");
		return result;
	}
	

	public List getQueryDataList(boolean isFromPage,boolean isPagination) throws BfpException{
		// On the initial action the query metadata is built but no rows are returned, so the grid
		// starts empty until a query action runs.
		if("initial".equals(this.getAction().getCode())){
			this.getMQueryData(isFromPage,isPagination);
			return null;
		}else{
			return super.getQueryDataList(isFromPage,isPagination);
		}
	}
	
	public MActivity getMActivity(){
		// The activity is cached in the per-user context. On a miss it is loaded by login number
		// and activity code, and a clone of the loaded object is stored.
		MActivity activity = (MActivity) getBfpActivityContext().get("activity");
		
		if(activity == null){
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(getLoginNo(), String.class));
			paramList.add(new ServiceParam("ExpressionVariable", String.class));
			try {
				MActivity loaded = (MActivity) getServiceInvoker().servcieInvoker(null, "getActivityAllByCode", paramList);
				// Returns before caching, so the next call tries the load again.
				if(loaded == null) return null;
				activity = (MActivity) loaded.clone();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			getBfpActivityContext().put("activity", activity);
			
			return activity;
		}else{
			return activity;
		}
	}
	public MActivity getMActivity(CompanyVO company){
		// The cache key embeds the company oid. For example, oid "A1" gives "company_A1activity",
		// and a null company or oid gives "company_activity".
		MActivity activity = (MActivity) getBfpActivityContext().get("company_" + ((company == null || company.getOid() == null)? "":company.getOid()) + "activity");
		
		if(activity == null){
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(getLoginNo(), String.class));
			paramList.add(new ServiceParam("ExpressionVariable", String.class));
			paramList.add(new ServiceParam(company, CompanyVO.class));
			try {
				MActivity loaded = (MActivity) getServiceInvoker().servcieInvoker(null, "getActivityAllByCode", paramList);
				// When the company has no activity of its own, the company-independent activity is
				// used, and that one is cached under its own key.
				if(loaded == null) return getMActivity();
				activity = (MActivity) loaded.clone();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			getBfpActivityContext().put("company_" + ((company == null || company.getOid() == null)? "":company.getOid()) + "activity", activity);
			
			return activity;
		}else{
			return activity;
		}
	}
	
	/**
	 * Cached per instance. It is stored in the main context under login number plus a fixed
	 * suffix, so later instances for the same login find the same context.
	 */
	IBfpActivityContext context = null;
	public IBfpActivityContext getBfpActivityContext(){
		if(context==null){
		context = getBfpMainContext().getContext(this.getLoginNo()+"ExpressionVariableDefineGuide");
		}
		if(context==null){
			context = new BfpActivityContext();
			getBfpMainContext().setContext(this.getLoginNo()+"ExpressionVariableDefineGuide", context);
		}
		return context;
	}
	
	/**
	 * 通用查询事件处理函数
	 * 
	 * @throws BfpException
	 */
	public void queryData() throws BfpException {
		// Delegates unchanged. The menu and status restriction is applied in
		// getQueryDataList(MQueryData).
		super.queryData();
	}

	public List getQueryDataList(MQueryData mQueryData) throws BfpException {
		String menuOid = getMenuOid();
		// Appended to the scheme's where clause. A menu oid of O'1 becomes the literal 'O''1'.
		mQueryData.getMQueryScheme().setValue(
				"customWhere",
				"and (ExpressionVariableVO.menuCon is null or ExpressionVariableVO.menuCon = '"
						+ escapeLiteral(menuOid)
						+ "') and ExpressionVariableVO.status=3 "
				);
		return super.getQueryDataList(mQueryData);
	}
	
	/**
	 * Doubles each single quote so the value stays one SQL string literal. A null value returns
	 * null, which concatenates as the text "null".
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
	public List getTableTitle() throws BfpException{
		List tts = super.getTableTitle();
		// Removes through the iterator so the list can be changed while it is walked. The menu and
		// status columns are dropped because the query already fixes both.
		Iterator it = tts.iterator();
		while(it.hasNext()){
			TableTitle tt = (TableTitle) it.next();
			if("menuCon.name".equals(tt.getName()) || "status".equals(tt.getName())){
				it.remove();
			}
		}
		return tts;
	}
	
	/**
	 * Answers with an empty JSON object, so the prompt opens with nothing preselected.
	 */
	public void initPromptData() throws BfpException{
		try {
			this.getResponse().setCharacterEncoding("utf-8");
			this.getResponse().getWriter().write("{}");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void getJqGridData() throws BfpException {
		// Drops the cached initial grid state for the requested property so that the superclass
		// rebuilds it.
		getBfpActivityContext().remove("jqGridInitial_"+this.getParameter("property"));
		super.getJqGridData();
	}
}
