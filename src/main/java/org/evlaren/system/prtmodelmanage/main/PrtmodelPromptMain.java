/*
 * Lets the user pick a print template for the record currently selected in a source activity, and
 * either answers the browser directly or lists the candidate templates. initial loads that record
 * through the source activity's context, which is kept in the main context under the login number
 * plus the activitycode parameter. It then runs template queries with ever broader where fragments
 * until one returns rows. Templates whose expression is false or zero are then dropped. When no
 * template or exactly one template remains, it writes a script or HTML to the response and sets
 * "hasNoList", which getExecActionResult consumes. initialVir runs the same flow, driven by
 * request parameters for a virtualMain code.
 */
package org.evlaren.system.prtmodelmanage.main;

import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.ClassUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.prtmodelmanage.vo.ContractPrtModelVO;
import org.evlaren.web.main.component.PromptMain;
import org.evlaren.web.main.context.BfpActivityContext;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.workflow.vo.WfBizMailVO;

public class PrtmodelPromptMain extends PromptMain {
	
	@Override
	public String getExecActionResult(MAction action){
		// "hasNoList" is set only after initial or initialVir has written the response itself.
		// Removing it here makes the "none" result apply once, so a later initial action renders
		// normally.
		if(action.getCode().equals("initial")
				&&"true".equals(getBfpActivityContext().get("hasNoList"))){
			getBfpActivityContext().remove("hasNoList");
			return "none";
		}
			
		return super.getExecActionResult(action);
	}
	
	@Override
	public List getQueryDataList(boolean isFromPage, boolean isPagination)throws BfpException {
		// Both flags are set on every call, so each fallback query in initial and initialVir runs
		// with them.
		getCurrentScheme().setValue("acrossBusiness", true);
		getCurrentScheme().setValue("noCompany", true);
		List list = super.getQueryDataList(isFromPage, isPagination);
		return list;
	}
	
	/**
	 * this method is used to get the value object that is selected current
	 * time,through its oid parameter,it will find out the valu object by
	 * invoking the controll invoker.
	 * 
	 * @return IBfpValueObject
	 * @throws BfpException
	 */
	protected IBfpValueObject getCurrentValueObject() throws BfpException {

		// The record is resolved in this order: the console mail task list when mail=true, a bare
		// object when optType=random, and otherwise the source context's queryList. A
		// findByPrimaryKey lookup is the last resort. Without an oid, the result is null.
		String oid = getParameter("oid");

		IBfpValueObject valueObject = null;
		WfBizMailVO mailVO = null;
		if (oid != null) {

			MClass mclass = getSrcMActivity() == null ? null : getSrcMActivity().getMClass();
			if (getParameter("mail") != null && getParameter("mail").equals("true")) {
				// Mail tasks are kept in the context keyed by login number plus "BFP_Console",
				// under "UserTaskList". A mail with no business data gets a stub with only its
				// source oid and meta class, and the reload below fills in the rest.
				mailVO = (WfBizMailVO) getBfpMainContext().getContext(getLoginNo()+"BFP_Console").get("UserTaskList", oid);
				valueObject = mailVO == null ? null : mailVO.getBizData();
				if (valueObject == null && mailVO != null) {
					valueObject = new BfpValueObject();
					valueObject.setOid(mailVO.getSrcOid());
					valueObject.setMClass(mailVO.getMetaClass());
				}

			} else if (getParameter("optType") != null && getParameter("optType").equals("random")) {
				// Only the oid and class are set here. The full data comes from the reload below,
				// which runs when no allInfo marker is present.
				valueObject = new BfpValueObject();
				valueObject.setOid(oid);
				valueObject.setMClass(mclass);
			} else {
				valueObject = (IBfpValueObject) getSrcBfpActivityContext().get("queryList", oid);
			}

			// 当业务对象为空时，根据主键创建一个数据
			if (valueObject == null) {
				List paramList = new ArrayList();

				ServiceParam param1 = new ServiceParam();
				// The service arguments are the class code plus "VO", then the oid, both typed as
				// String. The reload below uses the same order.
				param1.setParam(mclass.getCode() + "VO");
				param1.setParamType(String.class);
				paramList.add(param1);

				ServiceParam param2 = new ServiceParam();
				param2.setParam(oid);
				param2.setParamType(String.class);
				paramList.add(param2);

				try {
					//先取出数据库数据
					valueObject = (IBfpValueObject) InvokeCtrlService("findByPrimaryKey", paramList);
				} catch (Exception ex) {
					throw new BfpException(ex.getMessage(), ex);
				}
			}

			// 第一次选中该数据时，重取该数据，以获得从表与父表数据
			if (valueObject == null)
				return null;
			// A reloaded record gets allInfo=TRUE and is written back into the source queryList
			// through updateItem. Later selections of the same record therefore skip this second
			// service call.
			if (valueObject.getAddInfo() == null || valueObject.getAddInfo().get("allInfo") == null) {

				List paramList = new ArrayList();

				ServiceParam param = new ServiceParam();
				param.setParam(mclass.getCode() + "VO");
				param.setParamType(String.class);
				paramList.add(param);

				param = new ServiceParam();
				param.setParam(valueObject.getOid());
				param.setParamType(String.class);
				paramList.add(param);

				try {
					//获取数据的同时获得从表与父表数据
					valueObject = (IBfpValueObject) InvokeCtrlService("findByPrimaryKey", paramList);
					if (valueObject == null)
						return null;
					valueObject.getAddInfo().put("allInfo", Boolean.TRUE);
				} catch (Exception ex2) {
					throw ex2;
				}

				// The mail is attached as "bizMail" only on the reload path. A record already
				// marked allInfo does not get it again.
				if (mailVO != null)
					valueObject.setAddInfo("bizMail", mailVO);
				getSrcBfpActivityContext().updateItem("queryList", valueObject);
			}

		}
		try {
			// Callers receive a clone, so changes made to it, including the unread mail set below,
			// never reach the instance cached in the source queryList.
			valueObject = valueObject == null ? null : (IBfpValueObject) valueObject.clone();
		} catch (CloneNotSupportedException ex2) {
			throw new BfpException(ex2.getMessage(), ex2);
		}

		if (valueObject != null && valueObject.getOid() != null)
			valueObject.setCurUnReadMail(getCurrentValueObjectUnBizMail(valueObject.getOid()));
		return valueObject;
	}

	protected List getCurrentValueObjectUnBizMail(String oid) throws BfpException {

		// A null or empty oid gives null rather than an empty list.
		if (oid == null || "".equals(oid))
			return null;
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);
		List unMail = (List) InvokeCtrlService("findNnReadWfBizMailBySrcOid", paramList);
		return unMail;

	}

	/**
	 * this method is used to get current matctivity object,through context by
	 * the activity code.
	 * 
	 * @return MActivity
	 */
	public MActivity getSrcMActivity() {
		// The activity is cached per source context. A failed load is printed and rethrown, so
		// nothing is cached and the next call retries.
		MActivity activity = (MActivity) getSrcBfpActivityContext().get("activity");
		if (activity == null) {
			List paramList = new ArrayList(2);
			ServiceParam param = null;
			param = new ServiceParam();
			param.setParam(this.getLoginNo());
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(this.getParameter("activitycode"));
			param.setParamType(String.class);
			paramList.add(param);
			try {
				// The loaded activity is cloned before it is cached. A null result returns null
				// and caches nothing, so each call repeats the service call.
				MActivity loaded = (MActivity) this.getServiceInvoker().servcieInvoker(null,"getActivityAllByCode", paramList);
				if(loaded==null) return null;
				activity=(MActivity) loaded.clone();
			} catch (Exception ex) {
				ex.printStackTrace();
				throw new IllegalStateException(ex.getMessage(), ex);
			}
			getSrcBfpActivityContext().put("activity", activity);
			return activity;
		}
		return activity;
	}
	
	/**
	 * 获得源工作引述上下文
	 * @return
	 */
	public IBfpActivityContext getSrcBfpActivityContext(){			
		// The key is the login number concatenated with the activitycode parameter. The context is
		// created and registered when absent, so every later call shares the same instance.
		// initData uses the same key.
		IBfpActivityContext srccontext=this.getBfpMainContext().getContext(getLoginNo()+this.getParameter("activitycode"));
		if(srccontext==null){
			srccontext=new BfpActivityContext();
			this.getBfpMainContext().setContext(getLoginNo()+this.getParameter("activitycode"),srccontext);
		}
		return srccontext;
	}
	
	public void initial() throws BfpException {
		getPermissions().put("commonPermission", false);
		// Any non-empty virtualMain parameter switches to initialVir and skips the record lookup
		// entirely.
		if(!StringUtils.isEmpty(this.getParameter("virtualMain"))){
			this.initialVir();
			return;
		}
		// Company and project are read reflectively, and only when the record's class declares
		// them, so either may stay null. With no company, no template query runs here and the
		// no-template branch follows.
		IBfpValueObject vo = getCurrentValueObject();
		CompanyVO company = null;//公司
		if(vo != null && ClassUtils.checkPropertyExists(vo.getClass(), "company"))
			company = (CompanyVO)BfpBeanUtils.getValueByProperty(vo, "company");
		IProjectVO project = null;//项目
		if(vo != null && ClassUtils.checkPropertyExists(vo.getClass(), "project"))
			project = (IProjectVO)BfpBeanUtils.getValueByProperty(vo, "project");
		getBfpActivityContext().remove("queryPage");
		// The first scheme whose code matches schemeCode becomes current. With no match, the
		// current scheme is left unchanged.
		if (this.getParameter("schemeCode") != null) {
			List schemeList = getQuerySchemeList();
			for (int i = 0; schemeList != null && i < schemeList.size(); i++) {
				MQueryScheme queryScheme = (MQueryScheme) schemeList.get(i);
				if (queryScheme != null && queryScheme.getCode().equals(this.getParameter("schemeCode"))) {
					setCurrentScheme(queryScheme);
					break;
				}
			}
		}
		// A session customWhere is handed over once: it moves into this activity context and
		// leaves the session. Without one in the session, any stale context value is cleared.
		if(getSession().get("customWhere")!=null){
			getBfpActivityContext().put("customWhere", getSession().get("customWhere"));
			getSession().remove("customWhere");
		}else{
			if(getBfpActivityContext().get("customWhere")!=null)
				getBfpActivityContext().remove("customWhere");
		}
		//1,首先取项目层的数据
		//2,然后如果项目层没有，则取对应公司的数据
		//3,然后如果对应公司没有数据，则取默认公司的数据
		List dataList = null;
		String paramCustomWhere = "";
		// The source activity's oid and its meta class oid feed every where fragment below.
		String srcActivityOid = getSrcMActivity().getOid();
		String mClassOid = getSrcMActivity().getmClassOid();
		// The fallback order is as follows. With a project, query 1 matches the company, the
		// project or no project, and this exact activity; query 2 matches the same but takes a
		// defaultView template of any type 1 or 3 activity of the same class. Queries 3 and 4
		// repeat those two without the project test. Queries 5 and 6 repeat them for
		// '_DefaultCompanyOId'. Each query runs only while the previous one returned null or
		// empty. Example: with company C, no project, and a single default-company class template,
		// queries 3, 4, 5 and 6 run, and query 6 finds it.
		if(company!=null){
			if(project!=null){
				paramCustomWhere = " and ContractPrtModelVO.company.oid='"+company.getOid()+"' and (ContractPrtModelVO.project.oid='"+project.getOid()+"' or ContractPrtModelVO.project.oid is null) ";
				paramCustomWhere += " and ContractPrtModelVO.activity.oid='"+srcActivityOid+"' ";
				getSrcBfpActivityContext().put("paramCustomWhere", paramCustomWhere);
				dataList = getQueryDataList(false, true);
				if(dataList==null||dataList.size()==0){
					paramCustomWhere = " and ContractPrtModelVO.company.oid='"+company.getOid()+"' and (ContractPrtModelVO.project.oid='"+project.getOid()+"' or ContractPrtModelVO.project.oid is null) ";
					paramCustomWhere += " and ContractPrtModelVO.activity.mClassOid='"+mClassOid+"' and ContractPrtModelVO.activity.activityType in(1,3) and ContractPrtModelVO.defaultView=true ";
					getSrcBfpActivityContext().put("paramCustomWhere", paramCustomWhere);
					dataList = getQueryDataList(false, true);
				}
			}
			if(dataList==null||dataList.size()==0){
				paramCustomWhere = " and ContractPrtModelVO.company.oid='"+company.getOid()+"' ";
				paramCustomWhere += " and ContractPrtModelVO.activity.oid='"+srcActivityOid+"' ";
				getSrcBfpActivityContext().put("paramCustomWhere", paramCustomWhere);
				dataList = getQueryDataList(false, true);
			}
			if(dataList==null||dataList.size()==0){
				paramCustomWhere = " and ContractPrtModelVO.company.oid='"+company.getOid()+"' ";
				paramCustomWhere += " and ContractPrtModelVO.activity.mClassOid='"+mClassOid+"' and ContractPrtModelVO.activity.activityType in(1,3) and ContractPrtModelVO.defaultView=true ";
				getSrcBfpActivityContext().put("paramCustomWhere", paramCustomWhere);
				dataList = getQueryDataList(false, true);
			}
			// When the record's company is '_DefaultCompanyOId' itself, steps 5 and 6 would only
			// repeat steps 3 and 4, so they are skipped.
			if(!"_DefaultCompanyOId".equals(company.getOid() )){//默认公司与自己公司不同
				if(dataList==null||dataList.size()==0){
					paramCustomWhere =" and ContractPrtModelVO.company.oid='_DefaultCompanyOId' ";
					paramCustomWhere += " and ContractPrtModelVO.activity.oid='"+srcActivityOid+"' ";
					getSrcBfpActivityContext().put("paramCustomWhere", paramCustomWhere);
					dataList = getQueryDataList(false, true);
				}
				if(dataList==null||dataList.size()==0){ 
					paramCustomWhere =" and ContractPrtModelVO.company.oid='_DefaultCompanyOId' ";
					paramCustomWhere += " and ContractPrtModelVO.activity.mClassOid='"+mClassOid+"' and ContractPrtModelVO.activity.activityType in(1,3) and ContractPrtModelVO.defaultView=true ";
					getSrcBfpActivityContext().put("paramCustomWhere", paramCustomWhere);
					dataList = getQueryDataList(false, true);
				}
			}
		}

		Object o=null;
		//检验表达式
		if(dataList!=null&&!dataList.isEmpty()){
			// The expression engine is fetched by the bean name "expressionDomain", and it is
			// given the login number before any template is evaluated.
			ExpressionDomain eLEngine = (ExpressionDomain)BeanFactoryUtil._singleton().getBean("expressionDomain");
			eLEngine.setLoginNo(getLoginNo());
			for(Iterator it = dataList.iterator();it.hasNext();){
				ContractPrtModelVO prtVO = (ContractPrtModelVO)it.next();
				// A template with no expression is always kept. Otherwise it stays only when the
				// result is Boolean.TRUE or NumberUtils.getInt returns non-zero. Others are
				// removed through the iterator, which changes dataList in place.
				if(!StringUtils.isEmpty(prtVO.getExpression())){
					o=eLEngine.calExpression(prtVO.getExpression(),
							vo);
					if(Boolean.TRUE.equals(o) || NumberUtils.getInt(o) != 0){

					}else{
						it.remove();
					}
				}
			}

		}

		//若无可用打印模板
		String content = null;
		// If the list is empty and printExport=true, a script returns ["printExport"] and closes
		// the window. If it is empty otherwise, HTML names the source activity. With exactly one
		// template, a script returns its oid and closes the window. With two or more, execution
		// falls through to list rendering.
		if ( dataList == null || dataList.size() == 0) {
			if("true".equals(this.getParameter("printExport"))){
				content = "<script>var rs=new Array();rs.push(\"printExport\");window.returnValue=rs;"+
					"if(window.parent._mntFrame){window.parent.closeWindow();}else{window.closeWindow();}</script>";
			}else{
				content = "<html><body><div style='text-align:center;'>业务工作-"+getSrcMActivity().getName()+" 没有可用的打印模板！</div></body></html>";
			}
		}else if(dataList.size()==1){
			IBfpValueObject valueobject = (IBfpValueObject) dataList.get(0);
			content="<script>var rs=new Array();rs.push(\""+valueobject.getOid()+"\");window.returnValue=rs;"+
				"if(window.parent._mntFrame){window.parent.closeWindow();}else{window.closeWindow();}</script>";
		}
		if(content!=null){
			try {
				   HttpServletResponse response = getResponse();
	               // The page is written directly in gbk. "hasNoList" then makes the initial
	               // action's result "none".
	               response.setContentType("text/html;charset=gbk");
	               response.getWriter().print(content);
	               response.flushBuffer();
	               getBfpActivityContext().put("hasNoList", "true");
	               return;
	               
				}catch (Exception ex) {
	               throw new BfpException(ex.getMessage(), ex);
	            }
		}
		// The same list goes to the page as valueObjectList and into this prompt's own context as
		// queryList, not into the source context.
		addInitData("valueObjectList", dataList);
		getBfpActivityContext().put("queryList", dataList);
		List list = getQuerySchemeList();
		getBfpActivityContext().put("querySchemaList", list);
		List schemalist = new ArrayList();
		// Each query scheme becomes a Node pairing its oid with its name for the scheme selector.
		for (int i = 0; i < list.size(); i++) {
			Node node = new Node(((MQueryScheme) list.get(i)).getOid(), ((MQueryScheme) list.get(i)).getName());
			schemalist.add(node);
		}
		addInitData("querySchema", schemalist);
		addInitData("tableTitle",getTableTitle());
	}
	public void initialVir() throws BfpException {
		getBfpActivityContext().remove("queryPage");
		if (this.getParameter("schemeCode") != null) {
			List schemeList = getQuerySchemeList();
			for (int i = 0; schemeList != null && i < schemeList.size(); i++) {
				MQueryScheme queryScheme = (MQueryScheme) schemeList.get(i);
				if (queryScheme != null && queryScheme.getCode().equals(this.getParameter("schemeCode"))) {
					setCurrentScheme(queryScheme);
					break;
				}
			}
		}
		if(getSession().get("customWhere")!=null){
			getBfpActivityContext().put("customWhere", getSession().get("customWhere"));
			getSession().remove("customWhere");
		}else{
			if(getBfpActivityContext().get("customWhere")!=null)
				getBfpActivityContext().remove("customWhere");
		}
		List dataList = null;
		String paramCustomWhere = "";
		// In virtual mode, activitycode is used as the virtualMain value, and company and project
		// come straight from request parameters. There are at most three queries: company, project
		// and virtualMain; then company and virtualMain; then the default company. No expression
		// filtering follows.
		String virtualMain = this.getParameter("activitycode");
		String company=this.getParameter("company");
		String project=this.getParameter("project");
		if(company!=null){
			if(project!=null){
				// Every request value passes through escapeQuote before concatenation. For
				// example, O'Neil becomes O''Neil inside the quoted literal.
				paramCustomWhere = " and ContractPrtModelVO.company.oid='"+escapeQuote(company)+"' and ContractPrtModelVO.project.oid='"+escapeQuote(project)+"' ";
				paramCustomWhere += " and ContractPrtModelVO.virtualMain='"+escapeQuote(virtualMain)+"' ";
				getSrcBfpActivityContext().put("paramCustomWhere", paramCustomWhere);
				dataList = getQueryDataList(false, true);
			}
			if(dataList==null||dataList.size()==0){
				paramCustomWhere = " and ContractPrtModelVO.company.oid='"+escapeQuote(company)+"' ";
				paramCustomWhere += " and ContractPrtModelVO.virtualMain='"+escapeQuote(virtualMain)+"' ";
				getSrcBfpActivityContext().put("paramCustomWhere", paramCustomWhere);
				dataList = getQueryDataList(false, true);
			}
			if(!"_DefaultCompanyOId".equals(company)){//默认公司与自己公司不同
				if(dataList==null||dataList.size()==0){
					paramCustomWhere =" and ContractPrtModelVO.company.oid='_DefaultCompanyOId' ";
					paramCustomWhere += " and ContractPrtModelVO.virtualMain='"+escapeQuote(virtualMain)+"' ";
					getSrcBfpActivityContext().put("paramCustomWhere", paramCustomWhere);
					dataList = getQueryDataList(false, true);
				}
			}
		}
		String content = null;
		if ( dataList == null || dataList.size() == 0) {
			if("true".equals(this.getParameter("printExport"))){
				content = "<script>var rs=new Array();rs.push(\"printExport\");window.returnValue=rs;"+
					"if(window.parent._mntFrame){window.parent.closeWindow();}else{window.closeWindow();}</script>";
			}else{
				// virtualMain comes from the request, so it is HTML-escaped before being placed in
				// the message.
				content = "<html><body><div style='text-align:center;'>业务工作-"+escapeHtml(virtualMain)+" 未设置打印模板！</div></body></html>";
			}
		}else if(dataList.size()==1){
			IBfpValueObject valueobject = (IBfpValueObject) dataList.get(0);
			content="<script>var rs=new Array();rs.push(\""+valueobject.getOid()+"\");window.returnValue=rs;"+
				"if(window.parent._mntFrame){window.parent.closeWindow();}else{window.closeWindow();}</script>";
		}
		if(content!=null){
			try {
				   HttpServletResponse response = getResponse();
	               response.setContentType("text/html;charset=gbk");
	               response.getWriter().print(content);
	               response.flushBuffer();
	               getBfpActivityContext().put("hasNoList", "true");
	               return;
	               
				}catch (Exception ex) {
	               throw new BfpException(ex.getMessage(), ex);
	            }
		}
		addInitData("valueObjectList", dataList);
		getBfpActivityContext().put("queryList", dataList);
		List list = getQuerySchemeList();
		getBfpActivityContext().put("querySchemaList", list);
		List schemalist = new ArrayList();
		for (int i = 0; i < list.size(); i++) {
			Node node = new Node(((MQueryScheme) list.get(i)).getOid(), ((MQueryScheme) list.get(i)).getName());
			schemalist.add(node);
		}
		addInitData("querySchema", schemalist);
		addInitData("tableTitle",getTableTitle());
	}

	/**
	 * 转义查询条件字符串中的单引号
	 */
	private static String escapeQuote(String value){
		// Each single quote is doubled. For example, "a'b" becomes "a''b", and null stays null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * 转义输出到页面的HTML特殊字符
	 */
	private static String escapeHtml(String value){
		if(value == null) return null;
		// The ampersand is replaced first so that the entities added by the later replacements are
		// not escaped again. For example, "<a&b>" becomes "&lt;a&amp;b&gt;".
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&#39;");
	}
	
	/**
	 * 初始化阶段，填充上下文
	 */
	@Override
	public void initData(MAction action) throws BfpException {
		// Ensures the source context exists, under the same key getSrcBfpActivityContext uses,
		// before superclass initialization runs.
		IBfpActivityContext context=this.getBfpMainContext().getContext(getLoginNo()+this.getParameter("activitycode"));
		if(context==null){
			this.getBfpMainContext().setContext(getLoginNo()+this.getParameter("activitycode"),new BfpActivityContext());
		}
		super.initData(action);		
	}	
}
