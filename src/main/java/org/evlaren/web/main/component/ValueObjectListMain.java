/*
 * Drives a value-object list and selection screen on top of PromptMain: it routes actions to
 * result names, pages the query data, filters table columns and builds the ordered dropdown of
 * query conditions. State is split between two activity contexts: a per-login one keyed by the
 * login number plus "valueObjectList", and a "current" one that is the source activity's context
 * when srcActivityCode names one. initial() and the hasCondition action save the starting scheme,
 * scheme list and MClass into the current context, and the commonQuery action restores them before
 * and after the superclass runs. getMActivity replaces the whole per-login context whenever the
 * requested MClassCode differs from the cached activity's class.
 */
package org.evlaren.web.main.component;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import org.apache.log4j.Logger;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MRelation;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.context.BfpActivityContext;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

public class ValueObjectListMain extends PromptMain {

	private Logger logger = Logger.getLogger(BfpQueryMain.class);

	@Override
	public void execAction(MAction action) throws BfpException {
		// Snapshots scheme, scheme list and MClass so a later commonQuery can restore them, and
		// stores the query_id request parameter on the scheme, where commonQuery reads it back;
		// the condition dropdown is rebuilt before hasCondition runs.
		if(action.getCode().equals("hasCondition")){
			getCurrentBfpActivityContext().put("initialMQueryScheme", this.getCurrentScheme());
			getCurrentBfpActivityContext().put("initialMQuerySchemeList", this.getQuerySchemeList());
			getCurrentBfpActivityContext().put("initialMClass", this.getMClass());
			String query_id = getParameter("query_id");
		
			(getCurrentScheme()).setAddInfo("query_id", query_id);
			initConditionList();
			hasCondition();
		}else if("commonQuery".equals(getAction().getCode())) {
			// 恢复初始化时保存的查询方案
			setCurrentScheme((MQueryScheme)this.getCurrentBfpActivityContext().get("initialMQueryScheme"));
			// Dropping the cached queryData makes the restored scheme's data be fetched again.
			getBfpActivityContext().remove("queryData");
			
			// For query_id "7" this reads the context keys "query_id7" and "query_id_from7" and
			// hands them on as promptParamCustomWhere and promptParamCustomFrom before the
			// superclass runs.
			String query_id = (String)getCurrentScheme().getAddInfo("query_id");
			if(!StringUtils.isEmpty(query_id)) {
				String where = (String) getCurrentBfpActivityContext().get("query_id" + query_id);
				String from = (String)getCurrentBfpActivityContext().get("query_id_from" + query_id);
				getCurrentBfpActivityContext().put("promptParamCustomWhere", where);
				getCurrentBfpActivityContext().put("promptParamCustomFrom", from);
			}
			
			super.execAction(action);
			// Runs after super.execAction, so the scheme list and MClass saved at initial or
			// hasCondition win over whatever the superclass left behind.
			getBfpActivityContext().put("querySchemaList", this.getCurrentBfpActivityContext().get("initialMQuerySchemeList"));
			// 恢复初始化时保存的MClass
			this.getMActivity().setMClass((MClass)(this.getCurrentBfpActivityContext().get("initialMClass")));
		}else{
			super.execAction(action);
		}
	}

	@Override
	public String getExecActionResult(MAction action) {
		addInitData("main", "valueObjectList");

		// A missing or empty uiType counts as "0".
		String uiType = getParameter("uiType");
		if (StringUtils.isEmpty(uiType)) {
			uiType = "0";
		}
		addInitData("uiType", uiType);
		addInitData("promptType", this.getParameter("promptType"));



		// queryData and select go to mainSuccess, findByProperty to mainInitial, and initial goes
		// to mainSuccess only when the scheme auto-shows its data.
		if (this.getAction().getCode().equals("queryData"))
			return "mainSuccess";

		if (this.getAction().getCode().equals("select"))
			return "mainSuccess";

		if (this.getAction().getCode().equals("findByProperty"))
			return "mainInitial";

		if (this.getAction().getCode().equals("initial")) {
			MQueryScheme queryScheme = this.getCurrentScheme();
			if (queryScheme.isAutoShow()) {
				return "mainSuccess";
			}
			else {
				return "success";
			}
		}
		String rs = super.getExecActionResult(action);
		// Set again after the superclass call, so it is the last value stored under "main" for the
		// remaining actions.
		addInitData("main", "valueObjectList");
		return rs;

	}

	@Override
	public MQueryData getMQueryData(boolean isFromPage, boolean isPagination) {
		MQueryData mQueryData = super.getMQueryData(isFromPage,isPagination);

		// 防止不同MClass的查询共用同一个高级查询条件
		String key = getParameter("MClassCode")+"_"+(getParameter("relation")==null?"":getParameter("relation"));
		// initial and commonQuery save the scheme's customFrom and customWhere. Every other
		// operation copies the saved values back, but only when a marker was saved for this key.
		if("initial".equals(getParameter("operation")) || "commonQuery".equals(getParameter("operation"))) {
			getCurrentBfpActivityContext().put("tempCustomFrom_"+key, mQueryData.getMQueryScheme().getValue("customFrom"));
			getCurrentBfpActivityContext().put("tempCustomWhere_"+key, mQueryData.getMQueryScheme().getValue("customWhere"));
			getCurrentBfpActivityContext().put("tempMClassCode_"+key, key);  
		}else {//否则，将之前保存的值取出赋值
			// The marker stored is the key itself, so this only tests that a save happened for
			// this class and relation.
			if(key.equals(getCurrentBfpActivityContext().get("tempMClassCode_"+key))) {
				mQueryData.getMQueryScheme().setValue("customFrom", getCurrentBfpActivityContext().get("tempCustomFrom_"+key));
				mQueryData.getMQueryScheme().setValue("customWhere", getCurrentBfpActivityContext().get("tempCustomWhere_"+key));
			}
		}

		// The Page lives in the per-login context across requests; initial() removes it, so each
		// initial starts from a new Page.
		Page page = (Page) this.getBfpActivityContext().get("queryPage");
		String uiType = getParameter("uiType");
		if (StringUtils.isEmpty(uiType)) {
			uiType = "0";
		}

		if (page == null) {
			page = new Page();
			this.getBfpActivityContext().put("queryPage", page);
		} 
		// uiType "1" makes one page hold every row.
		if("1".equals(uiType)){
			page.setPageSize(Integer.MAX_VALUE);
		}
		
		String currentPage = getParameter("currentPage");
		// Without currentPage the Page keeps its existing start index. With it, the number is
		// parsed (non-numeric text throws) and autoCalculate recomputes the start index; count is
		// 0 when isPagination is false.
		if (currentPage == null) {

			mQueryData.setFrom(page.getStartindex());
			mQueryData.setCount(isPagination ? page.getPageSize() : 0);
		}
		else {
			page.setCurrentPage(Integer.parseInt(currentPage));
			page.autoCalculate();
			mQueryData.setFrom(page.getStartindex());
			mQueryData.setCount(isPagination ? page.getPageSize() : 0);
		}
		return mQueryData;
	}

	@Override
	public List getTableTitle() throws BfpException{
		List list = super.getTableTitle();
		// displayProperty is a comma-separated list of property paths, e.g. "name,code" keeps only
		// those two columns. Matching is exact, so "name, code" drops the code column; an empty
		// parameter returns the superclass list unchanged.
		String displayProperty = getParameter("displayProperty");
		if(!StringUtils.isEmpty(displayProperty)){
			String[] properties = displayProperty.split(",");
			if(list!=null&&list.size()>0){
				Iterator iterator = list.iterator();
				while(iterator.hasNext()){
					TableTitle tabletitle = (TableTitle)iterator.next();
					boolean flag = false;
					for(int i=0;i<properties.length;i++){
						if(properties[i].equals(tabletitle.getPropertyPth())){
							flag = true;
							break;
						}
					}
					if(!flag){
						iterator.remove();	
					}
				}
				return list;
			}
		}
		return list;
	}


	@Override
	public void initial() throws BfpException {
		// Removing the cached Page makes paging start over.
		this.getBfpActivityContext().remove("queryPage");


		// 加载查询方案
		if (getParameter("schemeCode") != null) {
			List schemeList = this.getQuerySchemeList();
			for (int i = 0; schemeList != null && i < schemeList.size(); i++) {
				MQueryScheme queryScheme = (MQueryScheme) schemeList.get(i);
				if (queryScheme != null && queryScheme.getCode().equals(getParameter("schemeCode"))) {
					setCurrentScheme(queryScheme);
					break;
				}
			}
		}

		// A customWhere in the session is passed once into the per-login context and then removed
		// from the session; without one, any leftover value in the context is cleared.
		if (getSession().get("customWhere") != null) {
			getBfpActivityContext().put("customWhere", getSession().get("customWhere"));
			getSession().remove("customWhere");
		} else {
			if (getBfpActivityContext().get("customWhere") != null) {
				getBfpActivityContext().remove("customWhere");
			}
		}

		String activityCode = null;
		activityCode = getParameter("activitycode");

		// Called for its side effects, creating the Page and saving the custom from/where; the
		// returned data is not used.
		getMQueryData(true,true);


		List list = this.getQuerySchemeList();
		this.getBfpActivityContext().put("querySchemaList",list);
		List schemalist = new ArrayList();
		// Expects a non-null scheme list; each scheme becomes an oid/name node for the scheme
		// dropdown.
		for(int i=0;i<list.size();i++){
			Node node = new Node(((MQueryScheme)list.get(i)).getOid(),((MQueryScheme)list.get(i)).getName());
			schemalist.add(node);
		}
	    this.addInitData("querySchema",schemalist);


		this.addInitData("tableTitle", getTableTitle());
	    
	    
	    
	    // Same snapshot as in the hasCondition action, taken after the scheme chosen by schemeCode
	    // is set.
	    getCurrentBfpActivityContext().put("initialMQueryScheme", this.getCurrentScheme());
	    getCurrentBfpActivityContext().put("initialMQuerySchemeList", this.getQuerySchemeList());
		getCurrentBfpActivityContext().put("initialMClass", this.getMClass());
	    
	    
		String query_id = getParameter("query_id");
		(getCurrentScheme()).setAddInfo("query_id", query_id);
		initConditionList();

	}

	@Override
	public void fresh() throws BfpException {
		super.fresh();
		// Rebuilds the condition dropdown after the superclass refresh.
		initConditionList();
	}
	
	@SuppressWarnings("rawtypes")
	protected void initConditionList() throws BfpException {
		// Three passes over the same list order the dropdown as name/title, then code/voucherID,
		// then the rest; e.g. conditions [amount, code, name] give name, code, amount. Only
		// displayed conditions with an MProperty are listed, each labelled by its label, else by
		// its resolved property path, else by the property name. No conditions gives an empty
		// list.
		MQueryScheme mScheme = this.getCurrentScheme();
		List mConditionList = mScheme.getMQueryConditionList();
		List conditionsList = new ArrayList();
		if(mConditionList!=null&&mConditionList.size()>0){
			//查询条件按照名称、编码和其余属性的顺序排列
			/**
			 * 第一个for循环查找名称相关  条件	
			 */
			//遍历名称相关的条件
		
			for(int i=0;i<mConditionList.size();i++){
				
				MQueryCondition condition =(MQueryCondition)mConditionList.get(i);
				
				if(condition.isDisplay()&&condition.getMProperty()!=null&&(condition.getMProperty().getCode().equals("name")||condition.getMProperty().getCode().equals("title"))){
					String propertyName = "";
					if(condition.getLabel()!=null){
						propertyName = condition.getLabel();
					}else if(condition.getPropertyPath()!=null&&!condition.getPropertyPath().equals("")){
						propertyName = this.parsePropertyPath(getMClass(),condition.getPropertyPath());
					}else{
						propertyName = condition.getMProperty().getName();
					}
					Node defaultNode = new Node(condition.getOid(),propertyName);
					conditionsList.add(defaultNode);	
				}
				
			}
			/**
			 * 第二个for循环查找编码相关  条件	
			 */
			for(int i=0;i<mConditionList.size();i++){
				MQueryCondition condition =(MQueryCondition)mConditionList.get(i);
				if(condition.isDisplay()&&condition.getMProperty()!=null&&(condition.getMProperty().getCode().equals("code")||condition.getMProperty().getCode().equals("voucherID"))){
					String propertyName = "";
					if(condition.getLabel()!=null){
						propertyName = condition.getLabel();
					}else if(condition.getPropertyPath()!=null&&!condition.getPropertyPath().equals("")){
						propertyName = this.parsePropertyPath(getMClass(),condition.getPropertyPath());
					}else{
						propertyName= condition.getMProperty().getName();
					}
					Node defaultNode = new Node(condition.getOid(),propertyName);
					conditionsList.add(defaultNode);
				}
			}
			/**
			 * 第三个for循环查找其余   条件	
			 */
			for(int i=0;i<mConditionList.size();i++){
				MQueryCondition condition =(MQueryCondition)mConditionList.get(i);
				
				if(condition.isDisplay()&&condition.getMProperty()!=null){
					// Like the first two loops, this one skips displayed conditions that carry no
					// MProperty.
					String mPropertyCode =  condition.getMProperty().getCode();
					// Name and code conditions were already added by the first two passes.
					if(mPropertyCode.equals("code")||mPropertyCode.equals("voucherID")||mPropertyCode.equals("name")||mPropertyCode.equals("title")){
						continue;
					}
					if(condition.getMProperty().getMDataType()!=null){
						short mPrimitiveTypeCon=condition.getMProperty().getMDataType().getMPrimitiveTypeCon();
						if (mPrimitiveTypeCon == 4||mPrimitiveTypeCon == 5 ){//如果数据类型是超长文本和超长钱款 则不显示
							continue;
						}
					}
					String propertyName = "";
					if(condition.getLabel()!=null){
						propertyName = condition.getLabel();
					}else if(condition.getPropertyPath()!=null&&!condition.getPropertyPath().equals("")){
						propertyName = this.parsePropertyPath(getMClass(),condition.getPropertyPath());
					}else{
						propertyName= condition.getMProperty().getName();
					}
					
					Node node = new Node(condition.getOid(),propertyName);
					conditionsList.add(node);
				}
			}
		}
		this.addInitData("querySchemeCondition", conditionsList);
	}
	
	@SuppressWarnings("unchecked")
	private String parsePropertyPath(MClass mClass,String propertyPath) throws BfpException{
		// Walks a dotted path, e.g. "plantform.operator": finds "plantform" in the class, appends
		// its name, moves to its relation's class, then finds "operator" there. Names are joined
		// with no separator, and a segment with no matching property adds nothing and keeps the
		// current class.
		StringBuffer result = new StringBuffer();
		if(propertyPath!=null){//plantform.operator
			String[] propertyArray = StringUtils.split(propertyPath, ".");
			MClass mRelationClass = mClass;
			for(int i=0;propertyArray!=null&&propertyArray.length!=0&&i<propertyArray.length;i++){
				String property = propertyArray[i];
				// A class whose properties are not loaded is fetched in full by login number and
				// class code.
				if (mRelationClass.getMPropertyList() == null) {
					List paramList = new ArrayList();
					ServiceParam serviceParam = new ServiceParam();
					serviceParam.setParam(getLoginNo());
					serviceParam.setParamType(String.class);
					paramList.add(serviceParam);
					serviceParam = new ServiceParam();
					serviceParam.setParam(mRelationClass.getCode());
					serviceParam.setParamType(String.class);
					paramList.add(serviceParam);
					
					mRelationClass = (MClass)this.getServiceInvoker().servcieInvoker(null, "getClassAllByCode", paramList);
				}
				
				if(mRelationClass.getMPropertyList()!=null){
					Iterator it = mRelationClass.getMPropertyList().iterator();
					while(it!=null&&it.hasNext()){
						MProperty property1 = (MProperty)it.next();
						if(property1!=null&&property.equals(property1.getCode())){
							MRelation relation = property1.getMRelation();
							if(relation!=null){
								mRelationClass = relation.getMClass();
							}
							result.append(property1.getName());
							break;
						}
					}
				}
				
			}
		}
		return (result.toString()==null?"":result.toString());
	}
	
	@Override
	public void getConditionValue() throws BfpException {

		Object defaultValue = null;
		MQueryCondition mQueryCondition = null;


		// Falls back to the first scheme when none is current.
		MQueryScheme mScheme = this.getCurrentScheme();
		List list = this.getQuerySchemeList();
		if (mScheme == null) {
			mScheme = (MQueryScheme) list.get(0);
		}

		// An empty cdIndex picks the first condition; otherwise the condition with the same
		// trimmed oid is used. With no match the condition stays null, and the failure below is
		// reported as a BfpException.
		if(getParameter("cdIndex") == null || getParameter("cdIndex").equals("")){
			mQueryCondition = mScheme.getMQueryConditionList().get(0);
		}else{
			List condList = mScheme.getMQueryConditionList();
			for(int i=0;i<condList.size();i++){
				MQueryCondition tempcondition = (MQueryCondition)condList.get(i);
				if(tempcondition.getOid().trim().equals(getParameter("cdIndex").trim())){
					mQueryCondition = tempcondition;
					break;
				}
			}
		}

		try {

			// The commonQuery flag is set only around the overloaded call and then cleared.
			mQueryCondition.setAddInfo("commonQuery", "true");
			String sb = getConditionValue(mQueryCondition);
			mQueryCondition.setAddInfo("commonQuery", null);

			// The result goes straight to the response as gbk text; any failure is recorded as an
			// action error and rethrown.
			HttpServletResponse response = this.getResponse();
			response.setContentType("text/html; charset=gbk");
			response.getWriter().print(sb.toString()==null?"":sb.toString());
			response.flushBuffer();
			response.getWriter().close();
		} catch (Exception ex) {
			this.addActionError(ex.getMessage());
			throw new BfpException(ex.getMessage());
		}
	}
	
	@Override
	public String getQuerySchemaIndex() {
		try {
			// Returns the current scheme's oid only when a scheme with the same oid is in the
			// list, and null otherwise or on a BfpException.
			MQueryScheme queryScheme = this.getCurrentScheme();
			if(this.getQuerySchemeList() != null && queryScheme != null){
				for(int i=0;i<this.getQuerySchemeList().size();i++){
					MQueryScheme scheme = (MQueryScheme)this.getQuerySchemeList().get(i);
					if(queryScheme.getOid().equals(scheme.getOid())){
						return queryScheme.getOid();
					}
				}
				return null;
			}else{
				return null;
			}
		}catch (BfpException ex) {
			ex.printStackTrace();
			return null;
		}
	}
	
	@Override
	public IBfpActivityContext getBfpActivityContext() {
		// One context per login, created on first use and reused by later calls.
		IBfpActivityContext bfpActivityContext = this.getBfpMainContext().getContext(getLoginNo()+"valueObjectList");
		if (bfpActivityContext == null) {
			bfpActivityContext =  (new BfpActivityContext());
			this.getBfpMainContext().setContext(getLoginNo()+"valueObjectList", bfpActivityContext);
		}
		return bfpActivityContext;
	}
	
	@Override
	public MActivity getMActivity() {
		// When no activity is cached, it is loaded by activitycode and its clone is cached; a
		// failed load caches null.
		MActivity activity = getBfpActivityContext()==null?null:(MActivity) getBfpActivityContext().get("activity");
		if (activity == null || activity.getMClass() == null) {
			if (activity == null) {
				List paramList = new ArrayList();
				paramList.add(new ServiceParam(getLoginNo(), String.class));
				paramList.add(new ServiceParam(getParameter("activitycode"), String.class));
				try {
					MActivity activityOrigin = (MActivity) this.getServiceInvoker().servcieInvoker(null,"getActivityAllByCode",paramList);
					if (activityOrigin != null)
						activity = (MActivity) activityOrigin.clone();	
				}
				catch (Exception ex) {
					ex.printStackTrace();
				}
				getBfpActivityContext().put("activity", activity);
			}
		}

		String mClassCode = getParameter("MClassCode");
		// A requested MClassCode differing from the cached class discards the whole per-login
		// context, including queryPage and saved data, and starts a new one holding an activity
		// for that class; e.g. cached "A", requested "B" rebuilds everything.
		if (mClassCode != null && (activity == null || ((activity.getMClass() == null) || !activity.getMClass().getCode().equals(mClassCode)))) {

			this.getBfpMainContext().removeContext(getLoginNo()+"valueObjectList");

			activity = new MActivity();
			String activityCode = getParameter("activitycode");
			activity.setCode(activityCode);
			MClass mClass = null;

			try {
				if (mClassCode != null) {
					List paramList = new ArrayList();
					ServiceParam serviceParam = new ServiceParam();
					serviceParam.setParam(getLoginNo());
					serviceParam.setParamType(String.class);
					paramList.add(serviceParam);
					serviceParam = new ServiceParam();
					serviceParam.setParam(mClassCode);
					serviceParam.setParamType(String.class);
					paramList.add(serviceParam);
					mClass = (MClass) this.getServiceInvoker().servcieInvoker(null,"getClassAllByCode",paramList);
				}
			}
			catch (Exception ex) {
				ex.printStackTrace();
			}
			activity.setMClass(mClass);
			this.getBfpMainContext().setContext(getLoginNo()+"valueObjectList", new BfpActivityContext());
			getBfpActivityContext().put("activity", activity);
		}
		return activity;
	}
	
	@Override
	public void initData(MAction action) throws BfpException {
		// Makes sure this activity's context exists for the login before the superclass
		// initializes data.
		if(this.getBfpMainContext().getContext(getLoginNo()+getParameter("activitycode")) == null) {
			this.getBfpMainContext().setContext(getLoginNo()+getParameter("activitycode"), new BfpActivityContext());
			
		}
		super.initData(action);
	}


	@Override
	@SuppressWarnings("rawtypes")
	protected Map getPermissions() {
		// The permission map is created on first use and kept in the current context.
		Map permissions = (Map)getCurrentBfpActivityContext().get("permissions");
		if (permissions == null) {
			permissions = new HashMap();
			getCurrentBfpActivityContext().put("permissions", permissions);
		}
		return permissions;
	}
	
	@Override
	public void addDefaultMClassPermission(MQueryScheme mQueryScheme) {
		// The close flag is one-shot: commonPermission is turned off only when the flag equals
		// Boolean true, and the flag is removed either way.
		if (getCurrentBfpActivityContext().get("closeDefaultMClassPermission") != null && getCurrentBfpActivityContext().get("closeDefaultMClassPermission").equals(true)) {
			getPermissions().put("commonPermission", false);
		}
		getCurrentBfpActivityContext().remove("closeDefaultMClassPermission");
	}
	
	@Override
	public void addDefaultProjectPermission(MQueryScheme mQueryScheme) {
		// Same one-shot rule for projectPermission.
		if (getCurrentBfpActivityContext().get("closeDefaultProjectPermission") != null && getCurrentBfpActivityContext().get("closeDefaultProjectPermission").equals(true)) {
			getPermissions().put("projectPermission", false);
		}
		getCurrentBfpActivityContext().remove("closeDefaultProjectPermission");
	}
	
	@Override
	public IBfpActivityContext getCurrentBfpActivityContext() {
		IBfpActivityContext bfpActivityContext = null;
		// With srcActivityCode, snapshots and permissions go to the source activity's context for
		// this login; an empty parameter or missing context falls back to the superclass context.
		if(!StringUtils.isEmpty(getParameter("srcActivityCode"))){
			bfpActivityContext = this.getBfpMainContext().getContext(getLoginNo()+getParameter("srcActivityCode"));
		}
		if(bfpActivityContext == null){
			bfpActivityContext = super.getCurrentBfpActivityContext();
		}
		return bfpActivityContext;
	}
	
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		super.getJqGridModel(params);
		// 清除该属性对应的jqGrid列表初始化标记
		String property = (getParameter("property")==null?"":getParameter("property"));
		// A non-empty property in params overrides the request parameter; removing its marker
		// makes the next grid for that property initialize again. The params object is returned,
		// not the superclass result.
		property = StringUtils.isEmpty(params.optString("property"))?property:params.optString("property");
		getBfpActivityContext().remove("jqGridInitial_"+property);
		
		return params;
		
	}

}
