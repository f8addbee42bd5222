/*
 * Serves the logged-in user's list of overdue workflow tasks and the actions run on them. initial
 * and fresh build the column titles and colour the rows. view, viewProcess, addAttention,
 * removeAttention and encyclic look a WfBizMailVO up by oid in the activity context entry
 * OvertimeTaskList, which this class reads and updates but never fills. Detail pages are resolved
 * to a JSP under the web root, or else to an iframe that points at the business action. Audit
 * history goes through a separate per-user audit context. Metadata lookups are handed to a
 * VirtualMainDecorator that wraps this instance.
 */
package org.evlaren.personaldesk.ag_personaldesk.pkg_taskplatform.main;

import com.fennorex.ris.util.HParameter;
import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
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
import org.evlaren.web.main.IVirtualMain;
import org.evlaren.web.main.VirtualMainDecorator;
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
 * Answers the activity and class codes itself and hands the other IVirtualMain lookups to
 * virtualMain.
 */
public class OvertimeTaskMain extends BaseTaskMain implements IVirtualMain {
	
	/**
	 * Only filled through setMailMain, which puts in a new MailMain when given null; the getter
	 * never creates one, so it stays null until the setter runs.
	 */
	private IMailMain mailMain = null;
	/**
	 * Created lazily by getWorkFlowMain. Every workflow call in this class goes through that
	 * getter, so an injected instance must be set before the first call, or a default WorkFlowMain
	 * is created and used.
	 */
	private IWorkFlowMain workFlowMain = null;
	
	public IMailMain getMailMain() {
		return mailMain;
	}

	public void setMailMain(IMailMain mailMain) {
		this.mailMain = mailMain == null ? new MailMain() : mailMain;
	}

	public IWorkFlowMain getWorkFlowMain() {
		if(workFlowMain == null)
			workFlowMain = new WorkFlowMain();
		return workFlowMain;
	}

	public void setWorkFlowMain(IWorkFlowMain workFlowMain) {
		this.workFlowMain = workFlowMain;
	}

	public void execAction(MAction action) throws BfpException {
		// Registers the main name as init data before the base class dispatches the action, so it
		// is present whatever the action does.
		addInitData("main","OvertimeTask");
		super.execAction(action);
	}
	
	/**
	 * Serves both as the action code to match and as the result name that is returned for it.
	 */
	private static String AUDITSTATUS="auditStatus";
	/**
	 * Context key where getCurrAuditList expects the current source business object; nothing in
	 * this class stores it.
	 */
	private static final String CURSRCVALUEOBJECT="CursrcObject";
	
	/**
	 * Maps action codes to result names: auditStatus, viewScheme and viewProcess keep their own
	 * names, view maps to information, and any other code falls through to the base class.
	 */
	public String getExecActionResult(MAction action) {
		if(action.getCode().equals(AUDITSTATUS))
			return AUDITSTATUS;
		if(action.getCode().equals("viewScheme")){
			return "viewScheme";
		}
		if(action.getCode().equals("viewProcess") ){
			return "viewProcess";
		}
		if(action.getCode().equals("view") ){
			return "information";
		}
		
		return super.getExecActionResult(action);
	}
	
	public void initial() throws BfpException {
		super.initial();
		// Drops custom where and from clauses left in the context by earlier queries, so the fetch
		// below runs without them.
		getBfpActivityContext().remove("OvertimeTaskCustomWhere");
		getBfpActivityContext().remove("OvertimeTaskCustomFrom");
		addInitData("taskTableTitle", addTaskTableTitle());
		List dataList = getWorkFlowMain().fetchOvertimeTask(false);		
		
		// This is the same list addTaskTableTitle put into the context on the line above, read
		// back for row colouring.
		List taskTableTitle = (List)getBfpActivityContext().get("taskTableTitle");
		this.setRowColor(dataList, taskTableTitle);
		addInitData("taskValueObjectList", dataList);		
	}
	
	/**
	 * Redisplays the cached OvertimeTaskList without fetching again, rebuilding only the titles
	 * and the row colours.
	 */
	public void fresh() throws BfpException {
			addInitData("taskTableTitle", addTaskTableTitle());
			List dataList = (List)getBfpActivityContext().get("OvertimeTaskList");
			List taskTableTitle = (List)getBfpActivityContext().get("taskTableTitle");
			this.setRowColor(dataList, taskTableTitle);
			addInitData("taskValueObjectList",dataList);
	}
	
	@SuppressWarnings("unchecked")
	protected List addTaskTableTitle() throws BfpException {
		List titleList = getWorkFlowMain().getTaskTableTitle();
		
		// Removes only the first column named addresser and then stops scanning.
		if(titleList != null && titleList.size() > 0){
			for(Iterator it=titleList.iterator();it.hasNext() ;){
				TableTitle t = (TableTitle)it.next();
				if("addresser".equals(t.getName())){
					it.remove();
					break;
				}
			}
		}
			
		if(titleList != null){
			TableTitle tt = new TableTitle();
			tt.setName("standardTime");
			tt.setDisplay("标准用时");
			tt.setMProperty(null);
			tt.setWidth(80);
			// Inserting at size() is the same as appending, so standardTime and handleTime end up
			// after every base column.
			titleList.add(titleList.size(),tt);
			
			tt = new TableTitle();
			tt.setName("handleTime");
			tt.setDisplay("已耗时");
			tt.setMProperty(null);
			tt.setWidth(80);
			titleList.add(titleList.size(),tt);
			
			tt = new TableTitle();
			tt.setName("statusStr");
			tt.setDisplay("状态");
			tt.setMProperty(null);
			tt.setWidth(80);
			// Inserting at index 0 shifts every column right by one, so the fixed indexes 4, 5 and
			// 6 below count this status column.
			titleList.add(0,tt);
			
			tt = new TableTitle();
			tt.setName("startMan");
			tt.setDisplay("发起人");
			tt.setMProperty(null);
			tt.setWidth(60);
			titleList.add(4,tt);
			
			tt = new TableTitle();
			tt.setName("startTime");
			tt.setDisplay("发起时间");
			tt.setMProperty(null);
			tt.setWidth(120);
			tt.setFormat("yyyy-MM-dd HH:mm:ss");
			titleList.add(5,tt);
			
			tt = new TableTitle();
			tt.setName("currentAudit");
			tt.setDisplay("当前审批人");
			tt.setMProperty(null);
			tt.setWidth(100);
			titleList.add(6,tt);
		}
		
		for(int i=0;titleList!=null&&i<titleList.size();i++){
			TableTitle tt = (TableTitle)titleList.get(i);
			// getDisplay must not be null on any title, or this comparison throws. The column with
			// this label is rebound to destNodeName with no metadata property or path, so its
			// value comes straight from that field.
			if(tt.getDisplay().equals("业务工作")){
				tt.setMProperty(null);
				tt.setName("destNodeName");
				tt.setPropertyPth(null);
			}
			tt.setColor(true);
		}
		
		// Stored so that initial, fresh and queryData can read the same list back for setRowColor.
		getBfpActivityContext().put("taskTableTitle",titleList);
		return titleList;
	}

	public void viewScheme() throws BfpException{
		// A fresh WfBizMailVO is created here only to supply the class code for the default query
		// scheme lookup.
		getWorkFlowMain().setCurrentScheme(getWorkFlowMain().getDefaultQueryScheme((new WfBizMailVO()).getMClassCode()));
	}
	
	public void queryData() throws BfpException{
		
		// A blank or missing page becomes 0; a value that is not a number makes Integer.parseInt
		// throw NumberFormatException.
		String currentPage = getParameter("currentPage");
		if(currentPage==null || "".equals(currentPage.trim())){
			currentPage = "0";
		}
		getWorkFlowMain().setOvertimeCurrentPage(Integer.parseInt(currentPage));
		
		List dataList = getWorkFlowMain().fetchOvertimeTask(true);
		
		List taskTableTitle = (List)getBfpActivityContext().get("taskTableTitle");
		// The titles come from the context, so they are whatever addTaskTableTitle stored there
		// last in this activity.
		this.setRowColor(dataList, taskTableTitle);
	}
	
	/**
	 * 功能:查看记录，带出通知单详细页面
	 * @throws BfpException
	 */
	public void view()throws BfpException{
		// The oid must name an item in OvertimeTaskList; otherwise bvObject is null and the next
		// line throws.
		String oid = getParameter("oid");		
			WfBizMailVO bvObject = (WfBizMailVO)getBfpActivityContext().get("OvertimeTaskList",oid);
			if(bvObject.getBizData()==null){
				// Reloads the whole mail only when its business data was not loaded, and writes it
				// back into the context list so later calls reuse it.
				bvObject = getWorkFlowMain().findWfBizMailByPrimaryKey(bvObject.getOid());
				getBfpActivityContext().updateItem("OvertimeTaskList",bvObject);
			}
			
			IBfpValueObject bfpValueObject = bvObject.getBizData();
			
			// The allInfo flag marks business data that has been loaded in full; without it the
			// source document is fetched again by class code plus VO (class X becomes XVO) and
			// srcOid.
			if(bfpValueObject==null || bfpValueObject.getAddInfo()==null || bfpValueObject.getAddInfo().get("allInfo")==null){
				//业务单据数据为空或不完整时重新查询
				List paramList = new ArrayList();

				ServiceParam param = new ServiceParam();
				param.setParam(bvObject.getMetaClass().getCode()+"VO");
				param.setParamType(String.class);
				paramList.add(param);

				param = new ServiceParam();
				param.setParam(bvObject.getSrcOid());
				param.setParamType(String.class);
				paramList.add(param);
				
				bfpValueObject = (IBfpValueObject) InvokeCtrlService("findByPrimaryKey", paramList);
				if(bfpValueObject==null)
					throw new BfpException ("未找到源单据，请联系管理员!");
				
				// Sets the flag on the reloaded object so a later view of the same mail skips this
				// fetch; this assumes findByPrimaryKey returns an object whose addInfo is not
				// null.
				bfpValueObject.getAddInfo().put("allInfo", Boolean.TRUE);
				bvObject.setBizData(bfpValueObject);
			}
			
			// Status 7 is rejected before any view data or session entry is prepared.
			if(bfpValueObject.getStatus() ==7)
				throw new BfpException("当前数据已经作废不能查看!");	
			
		//构造一个基于当前登录人的查询参数
		List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(getLoginNo());
			param.setParamType(String.class);
			paramList.add(param);
			
			param = new ServiceParam();
			param.setParam(bvObject.getMetaClass().getCode());
			param.setParamType(String.class);
			paramList.add(param);
			
			//查看业务数据时使用配置的默认视图
			String defaultActivityCode = null;
			try{
				// Reads defaultActivityCode_<class code> from the default config. Any failure is
				// swallowed, so the lookup below runs with two parameters instead of three.
				defaultActivityCode = BfpPropertiesConfig._sigleton("default").getConfigProperty("defaultActivityCode_"+bvObject.getMetaClass().getCode());
			}catch(Exception _e){}
			if(!StringUtils.isEmpty(defaultActivityCode)){
				param = new ServiceParam();
				param.setParam(defaultActivityCode);
				param.setParamType(String.class);
				paramList.add(param);
			}
		// Returns the activity for the login user and class, narrowed to the configured default
		// view when a third parameter was added.
		MActivity activity = (MActivity)getServiceInvoker().servcieInvoker(null,"findAllByMClassCode", paramList);
		
		StringBuffer html = new StringBuffer();
		if(activity!=null){
			addInitData("title",activity.getName());
			
			StringBuffer informationPage = new StringBuffer("jsp/"); //路径硬编码
			paramList = new ArrayList();

			param = new ServiceParam();
			param.setParam(activity);
			param.setParamType(MActivity.class);
			paramList.add(param);

			param = new ServiceParam();
			param.setParam(getLoginNo());
			param.setParamType(String.class);
			paramList.add(param);
			
			@SuppressWarnings("unchecked")
			List packageList = (List)getServiceInvoker().servcieInvoker(null,"getPacageByActivity", paramList);
			for(int i=0;packageList!=null && i<packageList.size();i++){
				// Builds the folder from the activity's package names, lowercased. For example,
				// packages [Hr, Leave] give jsp/hr/leave/.
				informationPage.append(packageList.get(i).toString().toLowerCase()+"/");
			}
			
			// The first candidate is <UI main code>AuditInformation.jsp in that folder, for
			// example jsp/hr/leave/LeaveMainAuditInformation.jsp.
			String fileName = activity.getMUIMain().getCode()+"AuditInformation" + ".jsp";
			String path = ServletActionContext.getServletContext().getRealPath("/");
			File file = new File(path+informationPage.toString()+fileName);  //硬编码
			
			// Falls back to a page named after the business object's class code in the same
			// folder.
			if(!file.exists()){
				//若对应的jsp不存在，则取通用部分
				fileName = bfpValueObject.getMClassCode()+"AuditInformation" + ".jsp";
				path = ServletActionContext.getServletContext().getRealPath("/");
				file = new File(path+informationPage.toString()+fileName); 
			}
			// Tells the page whether to include the JSP found in uifile or to show the iframe HTML
			// in information.
			addInitData("isOverridedInformation",file.exists());			
			if(file.exists()){				
				addInitData("oprValueObject",bfpValueObject);				
				addInitData("uifile","/" + informationPage.toString() + fileName);
				StringBuffer htmloid = new StringBuffer();
				htmloid.append("<input type='hidden' name='primary_oid' value='");
				htmloid.append(bfpValueObject.getOid());
				htmloid.append("'>");
				addInitData("primary_oid",htmloid.toString());
				// Both branches put the business object into the session under detailData for the
				// detail page to read.
				getSession().put("detailData",bfpValueObject );
			}else{

				addInitData("oprValueObject",bfpValueObject);
				
				html = new StringBuffer();
				html.append("<input type='hidden' name='primary_oid' value='");
				html.append(bfpValueObject.getOid());
				html.append("'>");
				// The iframe loads the UI main's action with operation=showInformation, the
				// activity code and the business object's oid.
				html.append("<iframe frameborder='0' scrolling='auto' width='100%' height='100%' name='detail' ");
				html.append("src='"+activity.getMUIMain().getCode());
				html.append(".action?operation=showInformation");
				html.append("&activitycode="+activity.getCode());
				html.append("&oid=");
				html.append(bfpValueObject.getOid());
				html.append("'></iframe>");
				getSession().put("detailData",bfpValueObject );				
			}
		}
		// Stays empty when a JSP was found or no activity was returned, in which case no title or
		// detail data is set either.
		addInitData("information", html.toString());
	}
	
	public void viewProcess() throws BfpException {
		String oid = getParameter("oid");
		WfBizMailVO bvObject = (WfBizMailVO)getBfpActivityContext().get("OvertimeTaskList",oid);
		// Unlike view, this always reloads the mail by its primary key before use.
		bvObject = getWorkFlowMain().findWfBizMailByPrimaryKey(bvObject.getOid());
		
		WfProcessImg processImg = bvObject.getSrcNode().getParent().getProcessImg();
		if(processImg!=null){
			// The image is cached as images/processImg/<process oid>.jpg under the web root, and
			// the directory is created when missing.
			String path = getRequest().getRealPath("/") + File.separator + "images" + File.separator + "processImg";
			File directory = new File(path);
			if(!directory.exists())
				directory.mkdirs();
			
			File file = new File(path + File.separator + bvObject.getSrcNode().getParent().getOid()+".jpg");
			// Writes the bytes only when no file exists for this process oid yet; an existing file
			// is served as it is and never rewritten.
			if(!file.exists()){				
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
			
			addInitData("processImg", "images/processImg/" + bvObject.getSrcNode().getParent().getOid()+".jpg");
			addInitData("ProcessName",bvObject.getSrcNode().getParent().getName());
		}
		
		// Puts the reloaded mail back into the context list, replacing the cached item.
		getBfpActivityContext().updateItem("OvertimeTaskList",bvObject);

		List list = getWorkFlowMain().fetchFlowRecordBySrcOid(bvObject.getSrcOid());
		
		StringBuffer sb = new StringBuffer();
		sb.append("单据流转路径:");
		
			WfMailFlowRecVO flowRecVO = null;
		for(int i=0;list!=null && i< list.size();i++){
			flowRecVO = (WfMailFlowRecVO)list.get(i);
				
			// The first record contributes both its from and to node names, and each later record
			// adds only its to node. For example, records A→B and B→C give A-->B-->C-->.
			if(i==0)
				sb.append(flowRecVO.getFromNode().getName()+"-->" + flowRecVO.getToNode().getName()+"-->");
			else
				sb.append(flowRecVO.getToNode().getName()+"-->");
			
			// Once the text passes 80 characters, a <br> is appended after every further record,
			// because the length never drops again.
			if(sb!=null && sb.toString().length() > 80)
				sb.append("<br>");
		}

		String ps = sb.toString() ;
		
		// flowRecVO holds the last record, so the trailing arrow is trimmed and that record's to
		// node is shown as the current node. With no records only the label remains.
		if(flowRecVO != null){
				if(ps.endsWith("-->"))
					ps = ps.substring(0, ps.length()-3);
			ps = ps + "<br>"+ "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;当前节点:"+ flowRecVO.getToNode().getName();
		}
	
		addInitData("currentFlowRoad", (ps == null ? "" : ps));
	}
	
	public String getQueryConditionInfo(String module) throws BfpException {
		return getWorkFlowMain().getQueryConditionInfo(module);
	}
	
	/**
	 * This context holds OvertimeTaskList, taskTableTitle and wfAuditMClass for this activity.
	 */
	public IBfpActivityContext getBfpActivityContext() {
		return super.getBfpActivityContext();
	}
		

	public  void parseMntInfo(IBfpValueObject bfpValueObject)
			throws BfpException {
		
		// The detail page path comes from the business object's class value object code and is
		// checked directly under the web root.
		String detailPage = HParameter.getDetailPageByActivtyCode(bfpValueObject.getMClassValueObjectCode());
		
		String path = ServletActionContext.getServletContext().getRealPath("/");
		File file = new File(path+detailPage);  //硬编码
		if (file.exists()){
		addInitData("isOverridedInformation",file.exists());			
				addInitData("oprValueObject",bfpValueObject);				
				// The path is used exactly as returned here, while the fallback branch below
				// prefixes uifile with a slash.
				addInitData("uifile",detailPage);
				StringBuffer html = new StringBuffer();
				html.append("<input type='hidden' name='primary_oid' value='");
				html.append(bfpValueObject.getOid());
				html.append("'>");
				addInitData("primary_oid",html.toString());
				getSession().put("detailData",bfpValueObject );
		}	
		else{
			StringBuffer informationPage = new StringBuffer("jsp/"); //路径硬编码
			//若无法取得维护用的MActivity,则取当前上下文中的MActivity
			MActivity activity = getMntMActivity(bfpValueObject.getMClassCode());
			if(activity==null)
				activity =  (MActivity)getBfpActivityContext().get("activity");
			
			List paramList = new ArrayList();

			ServiceParam param = new ServiceParam();
			param.setParam(activity);
			param.setParamType(MActivity.class);
			paramList.add(param);

			param = new ServiceParam();
			param.setParam(getLoginNo());
			param.setParamType(String.class);
			paramList.add(param);
			
			@SuppressWarnings("unchecked")
			List packageList = (List)getServiceInvoker().servcieInvoker(null,"getPacageByActivity", paramList);
			for(int i=0;packageList!=null && i<packageList.size();i++){
				informationPage.append(packageList.get(i).toString().toLowerCase()+"/");
			}
			
			// The file name uses this class's own activity code from getMActivity, not the code of
			// the maintenance activity found above.
			informationPage.append(getMActivity().getCode()+"Information" + ".jsp");
			file = new File(path+informationPage.toString());  //硬编码
			addInitData("isOverridedInformation",file.exists());			
			if(file.exists()){				
				addInitData("oprValueObject",bfpValueObject);				
				addInitData("uifile","/" + informationPage.toString());
				StringBuffer html = new StringBuffer();
				html.append("<input type='hidden' name='primary_oid' value='");
				html.append(bfpValueObject.getOid());
				html.append("'>");
				addInitData("primary_oid",html.toString());
				getSession().put("detailData",bfpValueObject );
			}else{
				addInitData("oprValueObject",bfpValueObject);
				
				StringBuffer html = new StringBuffer();
				html.append("<input type='hidden' name='primary_oid' value='");
				html.append(bfpValueObject.getOid());
				html.append("'>");
				html.append("<iframe frameborder='0' scrolling='auto' width='100%' height='100%' name='detail' ");
				html.append("src='"+activity.getMUIMain().getCode());
				html.append(".action?operation=showInformation");
				html.append("&activitycode="+activity.getCode());
				html.append("&oid=");
				html.append(bfpValueObject.getOid());
				html.append("'></iframe>");
				// In this method, information is set only in the iframe branch.
				addInitData("information", html.toString());
				getSession().put("detailData",bfpValueObject );				
			}		
			
		}

	}
	
	
	@SuppressWarnings("unchecked")
	public MActivity getMntMActivity() throws BfpException {
		// The result is cached under wfAuditMClass. This overload and the one below share that
		// key, so whichever runs first fixes the activity both return.
		MActivity activity = (MActivity)getBfpActivityContext().get("wfAuditMClass");
		
		if(activity==null){
			List paramList = new ArrayList();
			MActivity mactivity =  (MActivity)getWfAuditActivityContext().get("activity");
			// Returns null without caching anything when the audit context holds no activity.
			if(mactivity==null)
				return null;
			
			ServiceParam param = new ServiceParam();
			param.setParam(getLoginNo());
			param.setParamType(String.class);
			paramList.add(param);

			param = new ServiceParam();
			param.setParam(mactivity.getMClass().getCode());
			param.setParamType(String.class);
			paramList.add(param);
			
			activity = (MActivity)getServiceInvoker().servcieInvoker(null,"findAllByMClassCode", paramList);
			// A null result is cached too, but because the check above tests for null, the next
			// call looks it up again.
			getBfpActivityContext().put("wfAuditMClass",activity);
		}
		return activity;
	}
	
	@SuppressWarnings("unchecked")
	public MActivity getMntMActivity(String mClassCode) throws BfpException {
		// If wfAuditMClass is already cached, it is returned as it is and mClassCode is ignored,
		// even when a different class was asked for.
		MActivity activity = (MActivity)getBfpActivityContext().get("wfAuditMClass");
		
		if(activity==null){
			List paramList = new ArrayList();
			MActivity mactivity =  (MActivity)getWfAuditActivityContext().get("activity");
			if(mactivity==null)
				return null;
			
			ServiceParam param = new ServiceParam();
			param.setParam(getLoginNo());
			param.setParamType(String.class);
			paramList.add(param);

			param = new ServiceParam();
			param.setParam(mactivity.getMClass().getCode());
			param.setParamType(String.class);
			paramList.add(param);
			
			//查看业务数据时使用配置的默认视图
			String defaultActivityCode = null;
			try{
				// Same default-view lookup as in view, keyed by the given class code rather than
				// by the audit activity's class. Config errors fall back to the two-parameter
				// call.
				defaultActivityCode = BfpPropertiesConfig._sigleton("default").getConfigProperty("defaultActivityCode_"+mClassCode);
			}catch(Exception _e){}
			if(!StringUtils.isEmpty(defaultActivityCode)){
				param = new ServiceParam();
				param.setParam(defaultActivityCode);
				param.setParamType(String.class);
				paramList.add(param);
			}
			
			activity = (MActivity)getServiceInvoker().servcieInvoker(null,"findAllByMClassCode", paramList);
			getBfpActivityContext().put("wfAuditMClass",activity);
		}
		return activity;
	}

	/**
	 * 功能:取得当前登录人与activitycode对应的审批上下文，不存在时新建<br>
	 */
	public IBfpActivityContext getWfAuditActivityContext() {
		String activityCode = getParameter("activitycode");
		// The key joins the login number, the activitycode parameter and WfAudit. For example, u01
		// with Leave gives u01LeaveWfAudit; a missing parameter gives u01nullWfAudit.
		IBfpActivityContext context = getBfpMainContext().getContext(getLoginNo()+activityCode+"WfAudit") ;
		if(context==null){
			context = new BfpActivityContext();
			// Registers the new context so later calls with the same key share it.
			getBfpMainContext().setContext(getLoginNo()+activityCode+"WfAudit",(IBfpContext)context);
		}		
		return context;
	}

	@SuppressWarnings("unchecked")
	public void auditStatus() throws BfpException {
		
			addInitData("tableTitle", getWfAuditTitle());
			List<WfAuditVO> valueObjects = getCurrAuditList();
			addInitData("valueObjectList", valueObjects);
			// Also kept in the context under valueObjectList, and the list may be null when
			// getCurrAuditList found no match.
			getBfpActivityContext().put("valueObjectList", valueObjects);
		}
	
	protected List getCurrAuditList() throws BfpException{		
		 	IBfpValueObject bfpValueObject = (IBfpValueObject)getBfpActivityContext().get(CURSRCVALUEOBJECT);
			String oid = getParameter("oid");
			
			List<WfAuditVO> valueObjects = null;
			
			// Fetches only when the context holds a current source object whose trimmed oid equals
			// the request oid; otherwise it returns null. With a source object present, a missing
			// oid parameter throws here.
			if(bfpValueObject!=null && oid.equals(bfpValueObject.getOid().trim())){
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(oid);
				param.setParamType(String.class);
				paramList.add(param);
				
				CompanyVO company = getCompany();
				// Switches to the business object's company, or keeps the current one when the
				// object has none, for the findBySrcOid call only.
				setCompany(bfpValueObject.getCompany()==null ? company:bfpValueObject.getCompany());
				try {
					valueObjects = (List<WfAuditVO>)InvokeCtrlService("findBySrcOid", paramList);
				} finally {
					// Restores the original company even when the service call throws.
					setCompany(company);
				}
			}
		return valueObjects;			
	}
	
	/**
	 * Builds the audit history columns from the WfAudit metadata. Service errors are rethrown
	 * unchecked. Each of voucherID, createTime, handler, result and opinion
	 * must exist, or the property access fails.
	 */
	public List  getWfAuditTitle() {

		List titleList = new ArrayList();
		Map propertyMap = new HashMap();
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
		MProperty property;
		TableTitle tableTitle;
		try{
			// Loads the WfAudit class with all its properties for the login user.
			clazz = (MClass) getServiceInvoker().servcieInvoker(null,
					"getClassAllByCode", paramList);
		}catch(Exception e){
			throw new RuntimeException(e);
			
		}

		// 按属性编码建立属性映射
		for (int i = 0; clazz != null&&clazz.getMPropertyList()!= null&&i < clazz.getMPropertyList().size(); i++) {
			property = clazz.getMPropertyList().get(i);
			propertyMap.put(property.getCode(), property);
		}
		if(propertyMap != null){
			property = (MProperty) propertyMap.get("voucherID");
			tableTitle = new TableTitle();
			tableTitle.setName(property.getCode());
			// voucherID is given the display value hidden, the only column that does not take a
			// label from metadata or a fixed label.
			tableTitle.setDisplay("hidden");
			tableTitle.setMProperty(property);
			tableTitle.setWidth(80);
			titleList.add(tableTitle);
			
			property = (MProperty) propertyMap.get("createTime");
			tableTitle = new TableTitle();
			tableTitle.setName(property.getCode());
			// createTime uses a fixed label, while handler, result and opinion take their display
			// names from metadata.
			tableTitle.setDisplay("审批日期");
			tableTitle.setMProperty(property);
			tableTitle.setWidth(100);
			titleList.add(tableTitle);
			
			property = (MProperty) propertyMap.get("handler");
			tableTitle = new TableTitle();
			tableTitle.setName(property.getCode());
			tableTitle.setDisplay(property.getName());
			tableTitle.setMProperty(property);
			tableTitle.setWidth(50);
			titleList.add(tableTitle);
			
			property = (MProperty) propertyMap.get("result");
			tableTitle = new TableTitle();
			tableTitle.setName(property.getCode());
			tableTitle.setDisplay(property.getName());
			tableTitle.setMProperty(property);
			tableTitle.setWidth(50);
			titleList.add(tableTitle);
			
			property = (MProperty) propertyMap.get("opinion");
			tableTitle = new TableTitle();
			tableTitle.setName(property.getCode());
			tableTitle.setDisplay(property.getName());
			tableTitle.setMProperty(property);
			tableTitle.setWidth(200);
			titleList.add(tableTitle);
			
		}
		return titleList;

	}
	
	public void removeAttention() throws BfpException{
		
		if(getUser().getStaff()==null)
			throw new BfpException("当前用户未关联人员，不能取消关注");
		
		// oids is a comma-separated list of mail oids; each one is matched against the cached
		// OvertimeTaskList.
		String oids = getParameter("oids");//获得业务单据oid
		List list = (List) getBfpActivityContext().get("OvertimeTaskList");
		
		//根据oid得到相应业务实体，取消关注		
		if(!StringUtils.isEmpty(oids) && list!=null && list.size() > 0){
			
    		String[] oid = oids.split(",");
    		for(int i=0;i<oid.length;i++){
    			for(int j=0;j<list.size();j++){   				
    				WfBizMailVO mail = (WfBizMailVO)list.get(j);
    				if(oid[i].equals(mail.getOid())){
    					boolean hasAttention = false;
    					if(mail.getAttention()!=null && mail.getAttention().size() >0){
    						for(int k=0;k<mail.getAttention().size();k++){
    							// The current user counts as following the mail when their staff
    							// oid equals the oid of any staff entry in its attention list.
    							if(getUser().getStaff().getOid().equals(((StaffVO)mail.getAttention().get(k)).getOid())){
    								hasAttention = true;
    								break;
    							 
    							}
    						}
    					}
    					if(hasAttention){
    							
    						WfVoucherAttentionRelVO vaVO = new WfVoucherAttentionRelVO();
    						WfVoucherAttentionRelVO_KEY key = new WfVoucherAttentionRelVO_KEY();
    						// The relation is keyed by the staff oid and the mail's source
    						// document oid, not the mail's own oid.
    						key.setAttentionOid(getUser().getStaff().getOid());
    						key.setVoucherOid(mail.getSrcOid());
    						vaVO.setKey(key);
    						
    						List paramList = new ArrayList();
							ServiceParam param = new ServiceParam();
							param.setParam(vaVO);
							param.setParamType(Object.class);
							paramList.add(param);	
							
    						InvokeCtrlService("guidedeleteobj", paramList) ;
    						
    						// Re-initializes the task view after each deletion, so several oids
    						// cause several refreshes.
    						initial();
    					}
    					
    				}
    			}			   			
    		}
		}
	}
	
	public void addAttention() throws BfpException{
		
		if(getUser().getStaff()==null)
			throw new BfpException("当前用户未关联人员，不能关注业务");
		
		String oids = getParameter("oids");//获得业务单据oid
		
		// Any pop parameter, whatever its value, marks the call as a UI event.
		if(getParameter("pop")!=null){
    		this.setUiEvent(true);
    	}
		List list = (List) getBfpActivityContext().get("OvertimeTaskList");
		
		//根据oid得到相应业务实体，添加关注		
		if(!StringUtils.isEmpty(oids) && list!=null && list.size() > 0){
			
    		String[] oid = oids.split(",");
    		for(int i=0;i<oid.length;i++){
    			for(int j=0;j<list.size();j++){   				
    				WfBizMailVO mail = (WfBizMailVO)list.get(j);
    				if(oid[i].equals(mail.getOid())){
    					boolean hasAttention = false;
    					if(mail.getAttention()!=null && mail.getAttention().size() >0){
    						for(int k=0;k<mail.getAttention().size();k++){
    							if(getUser().getStaff().getOid().equals(((StaffVO)mail.getAttention().get(k)).getOid())){
    								hasAttention = true;
    								break;
    							 
    							}
    						}
    					}
    					if(!hasAttention){
    							
    						WfVoucherAttentionRelVO vaVO = new WfVoucherAttentionRelVO();
    						WfVoucherAttentionRelVO_KEY key = new WfVoucherAttentionRelVO_KEY();
    						key.setAttentionOid(getUser().getStaff().getOid());
    						// Uses the same key shape as removeAttention, so insert and delete
    						// target the same relation row.
    						key.setVoucherOid(mail.getSrcOid());
    						vaVO.setKey(key);
    						
    						List paramList = new ArrayList();
							ServiceParam param = new ServiceParam();
							param.setParam(vaVO);
							param.setParamType(Object.class);
							paramList.add(param);
							
	    					InvokeCtrlService("guideinsertobj", paramList);
    						
    						// Requeries once per inserted relation, using the currentPage
    						// parameter of this request.
    						queryData();
    					}
    					// Set for each matched oid, whether or not a relation was inserted; it
    					// stays unset when no oid matched.
    					addInitData("returnValue","true");
    				}
    			}			   			
    		}
		}
	}
	public void encyclic() throws BfpException{
		if(getParameter("pop")!=null){
    		this.setUiEvent(true);
    	}
		String  oid = getParameter("oid");
		WfBizMailVO bvObject = (WfBizMailVO)getBfpActivityContext().get("OvertimeTaskList",oid);
		// Each comma-separated participator oid becomes a StaffVO with only its oid set, and these
		// are passed with the cached mail to the workflow encyclic call.
		String[] participators = StringUtils.split(getParameter("participator"),",");
		Collection parts = new ArrayList();
		StaffVO staff; 
		for(int i=0;participators!=null && i<participators.length;i++){
			staff = new StaffVO();
			staff.setOid(participators[i]);
			parts.add(staff);
		}
		getWorkFlowMain().encyclic(bvObject, parts);
		// Any pop parameter here also sends returnValue true back to the caller.
		if(getParameter("pop")!=null){
    		addInitData("returnValue", "true");
    	}
	}
	/**
	 * 得到当前用户的超时业务个数
	 */
	public int getOvertimeNum() throws BfpException{
   		// Requires findUserLastOperation to return a map; a null map throws here.
   		Map<String,Object> map=findUserLastOperation();
   		Date portalOvertime=(Date)map.get("fportalovertime");
   		List rs=null;
   		if(portalOvertime!=null){
   			SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
   			String last=sdf.format(portalOvertime);
   			// When a last portal check time exists, only tasks received after it, formatted as
   			// yyyy-MM-dd HH:mm:ss, are counted.
   			rs=getWorkFlowMain().fetchOvertimeTask(true,true," and WfBizMailVO.receiveTime>'"+last+"' ");
   		}else rs=getWorkFlowMain().fetchOvertimeTask(true,true,null);
   		int num=0;
   		// The count call returns a list whose first element is a Number; an empty or null result
   		// counts as 0.
   		if(rs!=null&&rs.size()>0) num=((Number)rs.get(0)).intValue();
   		try {
			// Writes the count as the response body as well as returning it; a write failure is
			// only printed, and the count is still returned.
			getResponse().getWriter().print(num);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return num;
   	}
   	public void updateUserLastOperation() throws BfpException{
   		List paramList = new ArrayList();
		// Passes an empty map to the service, then answers the request with the text true.
		paramList.add(new ServiceParam(new HashMap(),Map.class));
		InvokeCtrlService("updateUserLastOperation", paramList);
		try {
			getResponse().getWriter().print("true");
		} catch (IOException e) {
			e.printStackTrace();
		}
   	}
	@SuppressWarnings("unchecked")
	public Map<String,Object> findUserLastOperation() throws BfpException{
		// Passes a null parameter list, so the service is called with no arguments.
		return (Map<String,Object>) InvokeCtrlService("findUserLastOperation", null);
	}
	
	/**
	 * Wraps this instance when it is constructed, so getMActivity and getMClass are resolved by
	 * the decorator from the codes that this class returns.
	 */
	IVirtualMain virtualMain= new VirtualMainDecorator(this);
	
	public MActivity getMActivity() {
		 return virtualMain.getMActivity();
	}

	public MActivity getMActivity(CompanyVO company) {
		 return virtualMain.getMActivity(company);
	}

	public String getMActivityCode() {
		// Fixed activity code, and the same value execAction registers as main.
		return "OvertimeTask";
	}

	public String getMClassCode() {
		return "WfBizMail";
	}

	public MClass getMClass(String mClassCode) {
		 return virtualMain.getMClass(mClassCode);
	}

	public MClass getMClass() {
		 return virtualMain.getMClass();
	}	

}
