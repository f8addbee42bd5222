/*
 * Runs the page for workflow items the current user follows: it builds the task table columns,
 * loads and pages the item list through a lazily created workflow service, and colours its rows.
 * It also serves per-item actions. These show a document's detail page or its process image and
 * route, list its audit history, drop the user's follow relation, and forward an item to other
 * staff. State is shared through the activity context: "taskTableTitle" is written by
 * addTaskTableTitle and read back by initial, fresh and queryData. View, viewProcess,
 * removeAttention and encyclic look entries up by oid in "attentionTaskList", which this class
 * only reads and updates, so that list must already be in the context before those actions run.
 */
package org.evlaren.personaldesk.ag_personaldesk.pkg_taskplatform.main;

import com.fennorex.ris.util.HParameter;
import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.personaldesk.dg_personaldesk.vo.WfVoucherAttentionRelVO;
import org.evlaren.personaldesk.dg_personaldesk.vo.WfVoucherAttentionRelVO_KEY;
import org.evlaren.system.mail.main.IMailMain;
import org.evlaren.system.mail.main.MailMain;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.workflow.main.IWorkFlowMain;
import org.evlaren.system.workflow.main.WorkFlowMain;
import org.evlaren.web.main.context.BfpActivityContext;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.main.context.IBfpContext;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.workflow.core.WfProcessImg;
import org.evlaren.workflow.vo.WfAuditVO;
import org.evlaren.workflow.vo.WfBizMailVO;
import org.evlaren.workflow.vo.WfMailFlowRecVO;

/**
 * Adds attention-list actions to BaseTaskMain; every workflow call goes through getWorkFlowMain so
 * the lazy default applies.
 */
public class AttentionTaskMain extends BaseTaskMain {
	
	/**
	 * Only the setter replaces a null argument with a new MailMain; until the setter runs, the
	 * getter returns null.
	 */
	@SuppressWarnings("unused")
	private IMailMain mailMain=null;
	
	/**
	 * Null until set or first requested; read it through getWorkFlowMain, not directly.
	 */
	private IWorkFlowMain workFlowMain = null;
	
	public IMailMain getMailMain() {
		return mailMain;
	}

	public void setMailMain(IMailMain mailMain) {
		this.mailMain = (mailMain==null?new MailMain():mailMain);
	}
	
	/**
	 * Creates a WorkFlowMain on first use and keeps it, so later calls share the same instance and
	 * whatever paging or scheme state it holds.
	 */
	public IWorkFlowMain getWorkFlowMain() {
		if(this.workFlowMain==null){
			this.workFlowMain=new WorkFlowMain();
		}
		return workFlowMain;
	}

	/**
	 * Accepts null; the next getWorkFlowMain call then builds a fresh default instance.
	 */
	public void setWorkFlowMain(IWorkFlowMain workFlowMain) {
		this.workFlowMain = workFlowMain;
	}
	
	/**
	 * Static but not final; its value equals the action code it answers, so "auditStatus" maps to
	 * the result "auditStatus".
	 */
	private static String AUDITSTATUS = "auditStatus";
	/**
	 * Activity-context key of the source value object that getCurrAuditList compares against the
	 * request oid; this class reads it but never stores it.
	 */
	private static final String CURSRCVALUEOBJECT = "CursrcObject";
	
	/**
	 * Maps four action codes to result names: "view" becomes "information", while "auditStatus",
	 * "viewScheme" and "viewProcess" keep their own names. Any other code falls through to the
	 * base class mapping.
	 */
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("auditStatus")) {
			return AUDITSTATUS;
		}else if(action.getCode().equals("viewScheme")){
			return "viewScheme";
		}else if(action.getCode().equals("viewProcess")){
			return "viewProcess";
		}else if(action.getCode().equals("view")){
			return "information";
		} else {
			return super.getExecActionResult(action);
		}
	}

	/**
	 * The title list must be built and put in the context first, because it is read back from the
	 * context two lines later to colour the rows.
	 */
	public void initial() throws BfpException {
		super.initial();
		addInitData("taskTableTitle",addTaskTableTitle());
		// Passes false here, whereas queryData sets the page number first and passes true.
		List dataList = getWorkFlowMain().fetchAttentionTask(false);
		List taskTableTitle = (List)getBfpActivityContext().get("taskTableTitle");
		setRowColor(dataList,taskTableTitle);
		addInitData("taskValueObjectList", dataList);
	}
	
	/**
	 * Rebuilds the columns but reuses the cached "attentionTaskList" instead of refetching, and
	 * skips super.initial.
	 */
	public void fresh() throws BfpException{
		addInitData("taskTableTitle",addTaskTableTitle());
		List dataList = (List)getBfpActivityContext().get("attentionTaskList");
		List taskTableTitle = (List)getBfpActivityContext().get("taskTableTitle");
		setRowColor(dataList,taskTableTitle);
		addInitData("taskValueObjectList", dataList);
	}
	
	/**
	 * Starts from the workflow's standard task columns, reshapes them for the attention view,
	 * marks every column coloured and caches the result under "taskTableTitle".
	 */
	protected List addTaskTableTitle() throws BfpException{
		List titleList = getWorkFlowMain().getTaskTableTitle();
		
		/**
		 * 移除发起人列
		 */
		if(titleList!=null&&titleList.size()>0){
			Iterator it = titleList.iterator();
			while(it!=null&&it.hasNext()){
				TableTitle t = (TableTitle)it.next();
				if("addresser".equals(t.getName())){
					it.remove();
					break;
				}
			}
		}
		
		// Order matters because of the fixed indices. Two columns are appended, statusStr goes to
		// the front, then three columns are inserted at 4, 5 and 6. For example, columns [A,B,C,D]
		// become [statusStr,A,B,C,startMan,startTime,currentAudit,D,standardTime,handleTime], and
		// the forward and delegate columns follow. The list needs at least one column on entry,
		// otherwise index 4 lies past the end and List.add throws.
		if(titleList!=null){
			TableTitle tt = new TableTitle();
			tt.setName("standardTime");
			tt.setDisplay("标准用时");
			tt.setMProperty(null);
			tt.setWidth(80);
			titleList.add(titleList.size(), tt);
			
			tt = new TableTitle();
			tt.setName("handleTime");
			tt.setDisplay("已耗时");
			tt.setMProperty(null);
			tt.setWidth(80);
			titleList.add(titleList.size(), tt);
			
			tt = new TableTitle();
			tt.setName("statusStr");
			tt.setDisplay("状态");
			tt.setMProperty(null);
			tt.setWidth(80);
			// Inserting at 0 shifts every existing column one place right, so the indices 4, 5 and
			// 6 below count statusStr.
			titleList.add(0,tt);
			
			tt = new TableTitle();
			tt.setName("startMan");
			tt.setDisplay("发起人");
			tt.setMProperty(null);
			tt.setWidth(60);
			titleList.add(4, tt);
			
			tt = new TableTitle();
			tt.setName("startTime");
			tt.setDisplay("发起时间");
			tt.setMProperty(null);
			tt.setWidth(120);
			tt.setFormat("yyyy-MM-dd HH:mm");
			titleList.add(5, tt);
			
			tt = new TableTitle();
			tt.setName("currentAudit");
			tt.setDisplay("当前审批人");
			tt.setMProperty(null);
			tt.setWidth(100);
			titleList.add(6, tt);
			
			tt = new TableTitle();
			tt.setName("encyclicMan");
			tt.setDisplay("转发人");
			tt.setMProperty(null);
			tt.setWidth(60);
			titleList.add(tt);
			
			tt = new TableTitle();
			tt.setName("encyclicTime");
			tt.setDisplay("转发时间");
			tt.setMProperty(null);
			tt.setWidth(120);
			tt.setFormat("yyyy-MM-dd HH:mm");
			titleList.add(tt);
			
			tt = new TableTitle();
			tt.setName("transmitMan");
			tt.setDisplay("委托人");
			tt.setMProperty(null);
			tt.setWidth(60);
			titleList.add(tt);
			
			tt = new TableTitle();
			tt.setName("transmitTime");
			tt.setDisplay("委托时间");
			tt.setMProperty(null);
			tt.setWidth(130);
			tt.setFormat("yyyy-MM-dd HH:mm");
			titleList.add(tt);
		}
		
		// Runs over all columns, including the ones added above. Columns displayed as "业务工作" are
		// rebound to destNodeName with no metadata property or path, so the value comes straight
		// from that field of the row.
		for(int i=0;titleList!=null&&i<titleList.size();i++){
			TableTitle tt = (TableTitle)titleList.get(i);
			if(tt.getDisplay().equals("业务工作"))
			{
				tt.setMProperty(null);
				tt.setName("destNodeName");
				tt.setPropertyPth(null);
			}
			tt.setColor(true);
		}
		// Cached here so initial, fresh and queryData can read the same list back from the
		// context.
		getBfpActivityContext().put("taskTableTitle", titleList);
		return titleList;
	}
	
	/**
	 * Selects the workflow's default query scheme for the class code of WfBizMailVO.
	 */
	public void viewScheme() throws BfpException{
		getWorkFlowMain().setCurrentScheme(getWorkFlowMain().getDefaultQueryScheme(new WfBizMailVO().getMClassCode())); 
	}
	
	/**
	 * A missing or blank currentPage is treated as page 0; a non-numeric value makes
	 * Integer.parseInt throw NumberFormatException.
	 */
	public void queryData() throws BfpException {
		String currentPage = getParameter("currentPage");
		if (currentPage == null || "".equals(currentPage.trim()))
				currentPage = "0";
		
		getWorkFlowMain().setAttentionCurrentPage(Integer.parseInt(currentPage));
		List dataList = getWorkFlowMain().fetchAttentionTask(true);
		List taskTableTitle = (List)getBfpActivityContext().get("taskTableTitle");
		// Only colours the fetched rows and adds no init data.
		setRowColor(dataList,taskTableTitle);
	}
	
	@SuppressWarnings("deprecation")
	public void view() throws BfpException {
		String oid = getParameter("oid");
		WfBizMailVO bvObject = (WfBizMailVO) getBfpActivityContext().get(
				"attentionTaskList", oid);
		// Entries without business data are reloaded by primary key and written back to the cached
		// list, so a second view of the same entry skips this reload.
		if(bvObject.getBizData()==null){
			bvObject = getWorkFlowMain().findWfBizMailByPrimaryKey(bvObject.getOid());
			getBfpActivityContext().updateItem("attentionTaskList", bvObject);
		}
		
		IBfpValueObject bfpValueObject = bvObject.getBizData(); 
		// The "allInfo" flag in the add-info map marks a fully loaded business object. Without it,
		// the object is fetched by primary key using the VO class name built as the meta class
		// code plus "VO" (code "Foo" gives "FooVO") and the source oid. The flag is then set, so
		// later views reuse it.
		if(bfpValueObject==null||bfpValueObject.getAddInfo()==null||bfpValueObject.getAddInfo().get("allInfo")==null){
			List paramList = new ArrayList();
			ServiceParam param=new ServiceParam();
			param.setParam(bvObject.getMetaClass().getCode()+"VO");
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(bvObject.getSrcOid());
			param.setParamType(String.class);
			paramList.add(param);
			bfpValueObject = (IBfpValueObject) InvokeCtrlService("findByPrimaryKey", paramList);
			if(bfpValueObject==null)
				throw new BfpException("未找到源单据，请联系管理员!");
			
			bfpValueObject.getAddInfo().put("allInfo",Boolean.TRUE);
			bvObject.setBizData(bfpValueObject);
		}
		
		// A business object with status 7 is rejected with a BfpException before any page is
		// prepared.
		if(bfpValueObject.getStatus()==7){
			throw new BfpException("当前数据已经作废不能查看!"); 
		}
		/**
		 * 业务明细界面检索
		 */
		List paramList = new ArrayList();
		ServiceParam param=new ServiceParam();
		param.setParam(getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(bvObject.getMetaClass().getCode());
		param.setParamType(String.class);
		paramList.add(param);
		String defaultActivityCode=null;
		try{
			defaultActivityCode=BfpPropertiesConfig._sigleton("default").getConfigProperty("defaultActivityCode_"+bvObject.getMetaClass().getCode());
		}catch(Exception e){}
		if(!StringUtils.isEmpty(defaultActivityCode)){
			param = new ServiceParam();
			param.setParam(defaultActivityCode);
			param.setParamType(String.class);
			paramList.add(param);
		}
		MActivity activity = (MActivity) getServiceInvoker().servcieInvoker(
				null, "findAllByMClassCode", paramList);

		// Stays empty if no activity is found or the JSP branch is taken, so "information" is then
		// set to an empty string.
		StringBuffer html = new StringBuffer();
		if (activity != null) {
			addInitData("title", activity.getName());
			// The page directory is "jsp/" followed by each package name lowercased plus "/";
			// packages [Sys, Mail] give "jsp/sys/mail/".
			StringBuffer informationPage = new StringBuffer();
			informationPage.append("jsp/");
			paramList = new ArrayList();
			param = new ServiceParam();
			param.setParam(activity);
			param.setParamType(MActivity.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(getLoginNo());
			param.setParamType(String.class);
			paramList.add(param);
			List packageList = (List)getServiceInvoker().servcieInvoker(null, "getPacageByActivity", paramList);
			for (int i = 0; packageList!=null&&i<packageList.size(); i++) {
				informationPage.append(packageList.get(i).toString().toLowerCase()).append("/");
			}

			// Looks first for the UI main's code plus "AuditInformation.jsp" under the web root,
			// then for the business object's class code plus "AuditInformation.jsp" in the same
			// directory.
			String fileName = activity.getMUIMain().getCode()+"AuditInformation.jsp";
			String path = ServletActionContext.getServletContext().getRealPath("/");
			File file = new File(path+informationPage.toString()+fileName);
			if(!file.exists()){
				fileName = bfpValueObject.getMClassCode()+"AuditInformation.jsp";
				path = ServletActionContext.getServletContext().getRealPath("/");
				file = new File(path+informationPage.toString()+fileName);
			}
			// Tells the page which mode applies: when the JSP exists, it includes uifile and
			// receives the oid in a hidden field. Otherwise "information" carries that field plus
			// an iframe that calls the UI main's showInformation action for this activity and oid.
			addInitData("isOverridedInformation", file.exists());
			if (file.exists()) {
				addInitData("oprValueObject", bfpValueObject);
				addInitData("uifile", "/" + informationPage.toString()
						+ fileName);
				StringBuffer htmloid = new StringBuffer();
				htmloid
						.append(
								"<input type='hidden' name='primary_oid' value='")
						.append(bfpValueObject.getOid()).append("'>");
				addInitData("primary_oid", htmloid.toString());
				// Both branches also leave the object in the session under "detailData" for the
				// detail page.
				getSession().put("detailData", bfpValueObject);
			} else {
				addInitData("oprValueObject", bfpValueObject);
				html = new StringBuffer();
				html.append(
						"<input type='hidden' name='primary_oid' value='")
						.append(bfpValueObject.getOid()).append("'>");
				html
						.append(
								"<iframe frameborder='0' scrolling='auto' width='100%' height='100%' name='detail' ")
						.append("src='").append(
								activity.getMUIMain().getCode()
										+ ".action?operation=showInformation")
						.append("&activitycode=").append(activity.getCode())
						.append("&oid=").append(bfpValueObject.getOid())
						.append("'></iframe>");
				getSession().put("detailData", bfpValueObject);
			}
		}
		addInitData("information", html.toString());

	}
	
	/**
	 * Unlike view, always reloads the mail by primary key, then refreshes the cached entry.
	 */
	public void viewProcess() throws BfpException{
		String oid = getParameter("oid");
		WfBizMailVO bvObject = (WfBizMailVO) getBfpActivityContext().get(
				"attentionTaskList", oid);
		bvObject = getWorkFlowMain().findWfBizMailByPrimaryKey(bvObject.getOid());
		WfProcessImg processImg = bvObject.getSrcNode().getParent().getProcessImg();
		if(processImg!=null){
			// Process images are cached on disk as images/processImg/<process oid>.jpg. The
			// directory is created on demand, and an existing file is reused as it is, so each
			// process oid is written at most once.
			String path = getRequest().getRealPath("/")+File.separator+"images"+ File.separator+"processImg";
			File directory = new File(path);
			if(!directory.exists()){
				directory.mkdirs();
			}
			
			File file = new File(path + File.separator
					+ bvObject.getSrcNode().getParent().getOid() + ".jpg");
			if (!file.exists()) {
				// Closes the stream in finally even if the write fails; IOExceptions are wrapped
				// in BfpException.
				try {
					file.createNewFile();
					FileOutputStream out = new FileOutputStream(file);
					try {
						out.write(processImg.getProcessImg());
						out.flush();
					} finally {
						out.close();
					}
				} catch (IOException e) {
					throw new BfpException(e);
				}
			}
			addInitData("processImg", "images/processImg/"
					+ bvObject.getSrcNode().getParent().getOid() + ".jpg");
			
			addInitData("ProcessName", bvObject.getSrcNode().getParent().getName());
		}
		// Updates the cached list with the reloaded mail, even when the process has no image.
		getBfpActivityContext().updateItem("attentionTaskList", bvObject);
		// Builds the route from the flow records. The first record adds its from and to nodes, and
		// each later record adds only its to node, all joined by "-->". Because the length check
		// is cumulative, once the text passes 80 characters a "<br>" follows every later step.
		List list = getWorkFlowMain().fetchFlowRecordBySrcOid(bvObject.getSrcOid());
		StringBuffer sb = new StringBuffer();
		sb.append("单据流转路径:");
		WfMailFlowRecVO flowRecVO = null;
		for (int i = 0; list!=null&&i < list.size(); i++) {
			flowRecVO = (WfMailFlowRecVO)list.get(i);
			if(i==0)
				sb.append(flowRecVO.getFromNode().getName()).append("-->").append(flowRecVO.getToNode().getName()).append("-->");
			else
				sb.append(flowRecVO.getToNode().getName()).append("-->");
			if (sb!=null&&sb.toString().length()>80)
				sb.append("<br>");
		}
		String ps = sb.toString();
		// Strips a trailing "-->" (not one that a "<br>" follows) and appends the last record's to
		// node as the current node. With no records only the route label remains.
		if(flowRecVO!=null){
			if(ps.endsWith("-->")){
				ps = ps.substring(0,ps.length()-3);
			}
			ps += ("<br>"+"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;当前节点:")+(flowRecVO.getToNode().getName());
		}
		addInitData("currentFlowRoad", ps==null?"":ps);
	}
	
	/**
	 * Delegates the query condition text for the module to the workflow service.
	 */
	public String getQueryConditionInfo(String module) throws BfpException {
		return getWorkFlowMain().getQueryConditionInfo(module);
	}
	
	public IBfpActivityContext getBfpActivityContext() {
		return super.getBfpActivityContext();
	}

	/**
	 * Returns the base activity, but if its code differs from the request's activitycode, loads
	 * that activity for the login, clones it and stores it under "activity". A failed lookup is
	 * swallowed and leaves the base activity, which is stored anyway.
	 */
	public MActivity getMActivity() {
		MActivity activity = super.getMActivity();
		if(activity!=null){
			if(!activity.getCode().equals(getParameter("activitycode"))){
				List paramList = new ArrayList();
				ServiceParam param=new ServiceParam();
				param.setParam(getLoginNo());
				param.setParamType(String.class);
				paramList.add(param);
				param = new ServiceParam();
				param.setParam(getParameter("activitycode"));
				param.setParamType(String.class);
				paramList.add(param);
				try {
					activity = (MActivity) ((MActivity)getServiceInvoker().servcieInvoker(
							null, "getActivityAllByCode", paramList)).clone();
				} catch (Exception e) {
				}
				getBfpActivityContext().put("activity", activity);
			}
		}
		return activity;
		
	}
	
	/**
	 * Shows a document's detail page. It first tries the detail page that HParameter maps to the
	 * value object class code. Otherwise it uses the activity's code plus "Information.jsp" under
	 * the activity's package directory, or an iframe when that file is missing.
	 */
	@SuppressWarnings("deprecation")
	public void parseMntInfo(IBfpValueObject bfpValueObject) throws BfpException {
		String detailPage = HParameter.getDetailPageByActivtyCode(bfpValueObject.getMClassValueObjectCode());
		String path = ServletActionContext.getServletContext().getRealPath("/");
		File file = new File(path+detailPage);
		if(file.exists()){
			addInitData("isOverridedInformation", file.exists());
			addInitData("oprValueObject", bfpValueObject);
			addInitData("uifile", detailPage);
			StringBuffer html = new StringBuffer();
			html.append(
					"<input type='hidden' name='primary_oid' value='")
					.append(bfpValueObject.getOid()).append("'>");
			addInitData("primary_oid", html.toString());
			getSession().put("detailData", bfpValueObject);
		}else{
			StringBuffer informationPage = new StringBuffer();
			informationPage.append("jsp/");
			// Falls back to the context's "activity" only when no maintenance activity is found;
			// only the next line depends on this check, and the package lookup below runs in both
			// cases.
			MActivity activity = getMntMActivity(bfpValueObject.getMClassCode());
			if(activity==null)
				activity = (MActivity)getBfpActivityContext().get("activity");
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(activity);
				param.setParamType(MActivity.class);
				paramList.add(param);
				param = new ServiceParam();
				param.setParam(getLoginNo());
				param.setParamType(String.class);
				paramList.add(param);
				List packageList = (List)getServiceInvoker().servcieInvoker(null, "getPacageByActivity", paramList);
				for (int i = 0; packageList!=null&&i<packageList.size(); i++) {
					informationPage.append(packageList.get(i).toString().toLowerCase()).append("/");
				}
				informationPage.append(activity.getCode()).append("Information.jsp");
				file = new File(path+informationPage.toString());
				addInitData("isOverridedInformation", file.exists());
				if (file.exists()) {
					addInitData("oprValueObject", bfpValueObject);
					addInitData("uifile", "/" + informationPage.toString());
					StringBuffer html = new StringBuffer();
					html.append(
							"<input type='hidden' name='primary_oid' value='")
							.append(bfpValueObject.getOid()).append("'>");
					// Unlike the iframe branch, this branch sets no "information" entry.
					addInitData("primary_oid", html.toString());
					getSession().put("detailData", bfpValueObject);
				} else {
					addInitData("oprValueObject", bfpValueObject);
					StringBuffer html = new StringBuffer();
					html.append("<input type='hidden' name='primary_oid' value='").append(bfpValueObject.getOid()).append("'>");
					html.append("<iframe frameborder='0' scrolling='auto' width='100%' height='100%' name='detail' ").append("src='").append(activity.getMUIMain().getCode() + ".action?operation=showInformation").append("&activitycode=").append(activity.getCode()).append("&oid=").append(bfpValueObject.getOid()).append("'></iframe>");
					addInitData("information", html.toString());
					getSession().put("detailData",bfpValueObject);
				}
		}
		
	}
	
	/**
	 * Cached under "wfAuditMClass" in the activity context and never recomputed once set. The
	 * source class comes from the "activity" stored in the workflow audit context; if that is
	 * absent, null is returned and nothing is cached.
	 */
	public MActivity getMntMActivity() throws BfpException{
		MActivity activity = (MActivity)getBfpActivityContext().get("wfAuditMClass");;
		if(activity==null){
			List paramList = new ArrayList();
			MActivity mactivity = (MActivity)getWfAuditActivityContext().get("activity");
			if(mactivity==null)
				return null;
			ServiceParam param=new ServiceParam();
			param.setParam(getLoginNo());
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(mactivity.getMClass().getCode());
			param.setParamType(String.class);
			paramList.add(param);
			
			
			activity = (MActivity) getServiceInvoker().servcieInvoker(
					null, "findAllByMClassCode", paramList);
			
			getBfpActivityContext().put("wfAuditMClass", activity);
		}
		return activity;
	}
	
	/**
	 * Same lookup as the no-argument version, plus the optional "defaultActivityCode_" config
	 * entry for the given class code. It shares the "wfAuditMClass" cache key, which the class
	 * code does not enter, so whichever activity is cached first is returned for any later code.
	 */
	public MActivity getMntMActivity(String mClassCode) throws BfpException{
		MActivity activity = (MActivity)getBfpActivityContext().get("wfAuditMClass");;
		if(activity==null){
			List paramList = new ArrayList();
			MActivity mactivity = (MActivity)getWfAuditActivityContext().get("activity");
			if(mactivity==null)
				return null;
			ServiceParam param=new ServiceParam();
			param.setParam(getLoginNo());
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(mactivity.getMClass().getCode());
			param.setParamType(String.class);
			paramList.add(param);
			String defaultActivityCode=null;
			try{
				defaultActivityCode=BfpPropertiesConfig._sigleton("default").getConfigProperty("defaultActivityCode_"+mClassCode);
			}catch(Exception e){}
			if(!StringUtils.isEmpty(defaultActivityCode)){
				param = new ServiceParam();
				param.setParam(defaultActivityCode);
				param.setParamType(String.class);
				paramList.add(param);
			}
			
			activity = (MActivity) getServiceInvoker().servcieInvoker(
					null, "findAllByMClassCode", paramList);
			
			getBfpActivityContext().put("wfAuditMClass", activity);
		}
		return activity;
	}
	
	/**
	 * 获取工作流审核节点的相关参数.
	 */
	public IBfpActivityContext getWfAuditActivityContext(){
		// The context is keyed by login number plus activitycode plus "WfAudit" (login "u1" and
		// code "abc" give "u1abcWfAudit"); it is created and registered on first use, so later
		// calls share it.
		String activityCode = getParameter("activitycode");
		IBfpActivityContext activityContext = getBfpMainContext().getContext(getLoginNo()+activityCode+"WfAudit");
		if(activityContext==null){
			activityContext = new BfpActivityContext();
			getBfpMainContext().setContext(getLoginNo()+activityCode+"WfAudit",(IBfpContext)activityContext);
		}
		return activityContext;
	}
	
	/**
	 * 电子工作流审核状态
	 */
	public void auditStatus() throws BfpException{
		// The audit list may be null when the request oid does not match the cached source object;
		// it is stored both as init data and in the context.
		addInitData("tableTitle", getWfAuditTitle());
		List<WfAuditVO> valueObjects = getCurrAuditList();
		addInitData("valueObjectList", valueObjects);
		getBfpActivityContext().put("valueObjectList", valueObjects);
	}
	
	/**
	 * 获取当前的单据审核信息
	 * 
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	protected List getCurrAuditList() throws BfpException{
		// Queries only when a source object is cached and the request oid equals its trimmed oid;
		// otherwise it returns null.
		List<WfAuditVO> valueObjects = null;
		IBfpValueObject bfpValueObject = (IBfpValueObject) getBfpActivityContext().get(CURSRCVALUEOBJECT);
		String oid = getParameter("oid");
		if(bfpValueObject!=null&&oid.equals(bfpValueObject.getOid().trim())){
			List paramList=new ArrayList();
			ServiceParam param=new ServiceParam();
			param.setParam(oid);
			param.setParamType(String.class);
			paramList.add(param);
			
			CompanyVO company = getCompany();
			// The company is switched to the document's own company for the query and restored
			// afterwards, also when the query throws, so the session company is unchanged.
			setCompany(bfpValueObject.getCompany()==null?company:bfpValueObject.getCompany());
			try {
				// Fetches the audit records by source oid while the document's company is active.
				valueObjects = (List<WfAuditVO>) InvokeCtrlService("findBySrcOid",paramList);
			} finally {
				setCompany(company);
			}
		}
		return valueObjects;
	}
	
	@SuppressWarnings("deprecation")
	public List getWfAuditTitle(){
		// Builds five fixed audit columns from the "WfAudit" class metadata. These are a hidden
		// voucherID, createTime with a fixed display label, and handler, result and opinion shown
		// under their property names. A failed metadata lookup is swallowed and leaves the map
		// empty.
		List<TableTitle> titleList = new ArrayList<TableTitle>();
		Map<String,MProperty> propertyMap = new HashMap<String, MProperty>();
		MClass clazz = null;
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam("WfAudit");
		param.setParamType(String.class);
		paramList.add(param);
		try {
			clazz = (MClass) getServiceInvoker().servcieInvoker(null,
					"getClassAllByCode",paramList);
		} catch (Exception e) {
		}
		MProperty property;
		for(int i=0;clazz!=null&&clazz.getMPropertyList()!=null&&i<clazz.getMPropertyList().size();i++){
			property = clazz.getMPropertyList().get(i);
			propertyMap.put(property.getCode(), property);
		}
		
		// The map is created above, so this block always runs; it expects all five property codes
		// to exist in the class.
		if(propertyMap!=null){
			property = propertyMap.get("voucherID");
			TableTitle tableTitle = new TableTitle();
			tableTitle.setName(property.getCode());
			tableTitle.setDisplay("hidden");
			tableTitle.setMProperty(property);
			tableTitle.setWidth(80);
			titleList.add(tableTitle);
			
			property = propertyMap.get("createTime");
			tableTitle = new TableTitle();
			tableTitle.setName(property.getCode());
			tableTitle.setDisplay("审批日期");
			tableTitle.setMProperty(property);
			tableTitle.setWidth(100);
			titleList.add(tableTitle);
			
			property = propertyMap.get("handler");
			tableTitle = new TableTitle();
			tableTitle.setName(property.getCode());
			tableTitle.setDisplay(property.getName());
			tableTitle.setMProperty(property);
			tableTitle.setWidth(50);
			titleList.add(tableTitle);
			
			property = propertyMap.get("result");
			tableTitle = new TableTitle();
			tableTitle.setName(property.getCode());
			tableTitle.setDisplay(property.getName());
			tableTitle.setMProperty(property);
			tableTitle.setWidth(50);
			titleList.add(tableTitle);
			
			property = propertyMap.get("opinion");
			tableTitle = new TableTitle();
			tableTitle.setName(property.getCode());
			tableTitle.setDisplay(property.getName());
			tableTitle.setMProperty(property);
			tableTitle.setWidth(200);
			titleList.add(tableTitle);
		}
		return titleList;
	}
	
	/**
	 * Requires the user to be linked to a staff record. For each comma-separated oid it finds the
	 * cached entry and, if the staff follows it, deletes the follow relation keyed by staff oid
	 * and source oid.
	 */
	public void removeAttention() throws BfpException{
		if(getUser().getStaff()==null){
			throw new BfpException("当前用户未关联人员，不能取消关注");
		}
		String oids = getParameter("oids");
		List<WfBizMailVO> list = (List<WfBizMailVO>)getBfpActivityContext().get("attentionTaskList");
		if(StringUtils.isEmpty(oids)||(list==null||list.size()<=0)){
			return;
		}
		// Each requested oid is compared with every cached entry; entries whose follower list no
		// longer contains the staff are skipped without a service call.
		String[] oid = oids.split(",");
		for(int i=0;i<oid.length;i++){
			for(int j=0;j<list.size();j++){
				WfBizMailVO mail = list.get(j);
				if(oid[i].equals(mail.getOid())){
					boolean hasAttention = false;
					if(mail.getAttention()!=null&&mail.getAttention().size()>0){
						for(int k=0;k<mail.getAttention().size();k++){
							if(getUser().getStaff().getOid().equals(((StaffVO)mail.getAttention().get(k)).getOid())){
								hasAttention = true;
								break;
							}
						}
					}
					if(hasAttention){
						WfVoucherAttentionRelVO vaVO = new WfVoucherAttentionRelVO();
						WfVoucherAttentionRelVO_KEY key = new WfVoucherAttentionRelVO_KEY();
						key.setAttentionOid(getUser().getStaff().getOid());
						key.setVoucherOid(mail.getSrcOid());
						vaVO.setKey(key);
						List paramList = new ArrayList();
						ServiceParam param = new ServiceParam();
						param.setParam(vaVO);
						param.setParamType(Object.class);
						paramList.add(param);
						InvokeCtrlService("guidedeleteobj", paramList);
						// Reloads the table and list data, then patches the cached lists so their
						// follower collections agree with the deletion.
						initial();
						// Removes the staff from the followers of every entry with the same source
						// oid in these four cached lists, not only the attention list.
						String[] keys = {"UserTaskList","recoverTaskList","attentionTaskList","sendedTaskList"};
						for(int h=0;h<keys.length;h++){
							List<WfBizMailVO> l =  (List<WfBizMailVO>)getBfpActivityContext().get(keys[h]);
							if(l!=null&&l.size()>0){
								for(int n=0;n<l.size();n++){
									WfBizMailVO wfmail = l.get(n);
									if(mail.getSrcOid().equals(wfmail.getSrcOid())){
										if(wfmail.getAttention()!=null&&wfmail.getAttention().size()>0){
											Iterator it = wfmail.getAttention().iterator(); 
											while(it.hasNext()){
												if(getUser().getStaff().getOid().equals(((StaffVO)it.next()).getOid())){
													it.remove();
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * A "pop" parameter marks a UI event and makes the action return "true". Each comma-separated
	 * participator oid becomes a StaffVO with only its oid set, and the cached mail and these
	 * staff are passed to the workflow's encyclic call.
	 */
	public void encyclic() throws BfpException{
		if(getParameter("pop")!=null)
			setUiEvent(true);
		String oid = getParameter("oid");
		WfBizMailVO bvObject = (WfBizMailVO) getBfpActivityContext().get("attentionTaskList", oid);
		String[] participators= StringUtils.split(getParameter("participator"),",");
		Collection parts = new ArrayList();
		for(int i=0;participators!=null&&i<participators.length;i++){
			StaffVO staff = new StaffVO();
			staff.setOid(participators[i]);
			parts.add(staff);
		}
		getWorkFlowMain().encyclic(bvObject, parts);
		if(getParameter("pop")!=null)
			addInitData("returnValue", "true");
	}
}
