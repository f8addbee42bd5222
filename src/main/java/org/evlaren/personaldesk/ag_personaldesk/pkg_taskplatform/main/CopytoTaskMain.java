/*
 * Backs the workbench list of workflow items copied to the current user. It builds the task table
 * columns from the workflow service, loads the copy-to list and colours its rows. It also answers
 * the page actions: viewing a source document's detail, drawing the process image and flow path,
 * listing audit history, following or unfollowing items, and forwarding an item to staff. State is
 * shared through the activity context: titles under "taskTableTitle", the cached list under
 * "CopytoTaskList", the resolved activity under "wfAuditMClass". The document shown in a detail
 * window goes into the session under "detailData".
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
 * Extends BaseTaskMain for the list handling and implements IVirtualMain by handing its metadata
 * lookups to a VirtualMainDecorator built over this same instance.
 */
public class CopytoTaskMain extends BaseTaskMain implements IVirtualMain {
	
	/**
	 * 单据邮件服务
	 */
	private IMailMain mailMain = null;
	/**
	 * 工作流服务
	 */
	private IWorkFlowMain workFlowMain = null;

	public IMailMain getMailMain() {
		return mailMain;
	}

	public void setMailMain(IMailMain mailMain) {
		// A null argument is replaced by a new MailMain, so after this setter runs the getter
		// never returns null; before it runs, the field is still null.
		this.mailMain = mailMain == null ? new MailMain() : mailMain;
	}

	public IWorkFlowMain getWorkFlowMain() {
		// Created lazily on first use; passing null to the setter makes the next call here build a
		// fresh WorkFlowMain.
		if (workFlowMain == null) {
			workFlowMain = new WorkFlowMain();
		}
		return workFlowMain;
	}

	public void setWorkFlowMain(IWorkFlowMain workFlowMain) {
		this.workFlowMain = workFlowMain;
	}
	
    @Override
    public void execAction(MAction action) throws BfpException {
    	// Registered before the base class runs the action, so the page rendered for any action
    	// sees "CopytoTask" as its main.
    	this.addInitData("main", "CopytoTask");
    	super.execAction(action);
    }
	
	//工作台查看执行动作
	private static String AUDITSTATUS = "auditStatus";
	/**
	 * Activity-context key of the current source value object; getCurrAuditList only reads it and
	 * lists audits only when it matches the requested oid.
	 */
	private static final String CURSRCVALUEOBJECT = "CursrcObject";
    //action查询跳转主界面处理
    @Override
    public String getExecActionResult(MAction action) {
    	// Maps four action codes to result names ("view" goes to the information page); every
    	// other code falls through to the base class.
    	if(action.getCode().equals("auditStatus")){
    		return AUDITSTATUS;
    	}else if(action.getCode().equals("viewScheme")){
    		return "viewScheme";
    	}else if(action.getCode().equals("viewProcess")){
    		return "viewProcess";
    	}else if(action.getCode().equals("view")){
    		return "information";//跳转到information页面
    	}
        return super.getExecActionResult(action);
    }
    @Override
	public void initial() throws BfpException {
		// The saved custom where/from conditions are removed after the base initial, so the list
		// loaded here is not filtered by a previously chosen scheme.
		super.initial();
		//清空方案条件
		this.getBfpActivityContext().remove("CopytoTaskCustomWhere");
		this.getBfpActivityContext().remove("CopytoTaskCustomFrom");
		// addTaskTableTitle also stores the titles under "taskTableTitle", which is read back
		// below for setRowColor, so it must run first.
		this.addInitData("taskTableTitle", this.addTaskTableTitle());
		//获取抄送任务
		List dataList = this.getWorkFlowMain().fetchCopytoTask(false);
		List taskTableTitle = (List) this.getBfpActivityContext().get("taskTableTitle");
		this.setRowColor(dataList,taskTableTitle);
		this.addInitData("taskValueObjectList", dataList);
	}
	
	//刷新列表
	public void fresh() throws BfpException {
		// Rebuilds the columns but reuses the list cached under "CopytoTaskList" instead of
		// fetching it again from the workflow service.
		this.addInitData("taskTableTitle", this.addTaskTableTitle());
		List dataList = (List) this.getBfpActivityContext().get("CopytoTaskList");
		List taskTableTitle = (List) this.getBfpActivityContext().get("taskTableTitle");
		this.setRowColor(dataList,taskTableTitle);
		this.addInitData("taskValueObjectList", dataList);
	}
	/**
	 * 初始化页面Table表头信息
	 * 	显示设置字段，修改字段显示样式，添加额外显示字段等操作
	 */
	@Override
	protected List addTaskTableTitle() throws BfpException {
		//获取任务表头
		List titleList = this.getWorkFlowMain().getTaskTableTitle();
		if(titleList!=null&&titleList.size()>0){
			// Only the first column named "addresser" is removed; the loop stops at it.
			Iterator it = titleList.iterator();
			while (it.hasNext()) {
				TableTitle t = (TableTitle) it.next();
				//去除发件人
				if("addresser".equals(t.getName())) {
					it.remove();
					break;
				}
			}
		}
		// Trace with columns c0..c3 left after the removal: the two timing columns go to the end,
		// status goes to index 0, and the next three inserts land at 4, 5 and 6. The result is
		// status, c0, c1, c2, startMan, startTime, currentAudit, c3, standardTime, handleTime. The
		// fixed indexes need at least one column before this block; with none, the list holds
		// three after the first inserts and add at index 4 throws IndexOutOfBoundsException.
		if(titleList!= null){
			TableTitle tt = new TableTitle();
			tt.setName("standardTime") ; //标准用时
			tt.setDisplay("标准用时");
			tt.setMProperty(null);
			tt.setWidth(80);
			titleList.add(titleList.size(), tt);
			
			tt = new TableTitle();
			tt.setName("handleTime") ; //已耗时
			tt.setDisplay("已耗时");
			tt.setMProperty(null);
			tt.setWidth(80);
			titleList.add(titleList.size(), tt);
			
			tt = new TableTitle();
			tt.setName("statusStr") ; //状态
			tt.setDisplay("状态");
			tt.setMProperty(null);
			tt.setWidth(80);
			// Inserting at 0 shifts every existing column one place right, which the later fixed
			// indexes 4 to 6 assume.
			titleList.add(0, tt);
			
			tt = new TableTitle();
			tt.setName("startMan") ; //发起人
			tt.setDisplay("发起人");
			tt.setMProperty(null);
			tt.setWidth(60);
			titleList.add(4,tt);
			
			tt = new TableTitle();
			tt.setName("startTime") ; //发起时间
			tt.setDisplay("发起时间");
			tt.setMProperty(null);
			tt.setWidth(120);
			tt.setFormat("yyyy-MM-dd HH:mm:ss");
			titleList.add(5, tt);
			
			tt = new TableTitle();
			tt.setName("currentAudit") ;//当前审批人
			tt.setDisplay("当前审批人");
			tt.setMProperty(null);
			tt.setWidth(100);
			titleList.add(6, tt);
		}
		// The column displayed as "业务工作" is rebound to destNodeName with no metadata property or
		// path, so it shows the current node name; every column is flagged for colouring.
		for (int i = 0; titleList != null && i < titleList.size(); i++) {
			TableTitle tt = (TableTitle) titleList.get(i);
			if (tt.getDisplay().equals("业务工作")) {//业务工作显示现有的节点名字当前
				tt.setMProperty(null);
				tt.setName("destNodeName");
				tt.setPropertyPth(null);
			}
			tt.setColor(true);
		}
		// Stored in the context so initial, fresh and queryData can pass the same columns to
		// setRowColor.
		this.getBfpActivityContext().put("taskTableTitle", titleList);
		return titleList;
	}
	
	public void viewScheme() throws BfpException {
		// The default query scheme is looked up by WfBizMail's metaclass code and made current in
		// the workflow service.
		String mtvFullClazz = new WfBizMailVO().getMClassCode();
		org.evlaren.metadata.query.core.MQueryScheme defaultId = this.getWorkFlowMain().getDefaultQueryScheme(mtvFullClazz);
		this.getWorkFlowMain().setCurrentScheme(defaultId);
	}
	
	@Override
	public void queryData() throws BfpException {
		// A missing or blank page parameter becomes page 0 (for example "  " gives "0"); a
		// non-numeric value makes parseInt throw NumberFormatException.
		String currentPage = this.getParameter("currentPage");
		if(currentPage==null || "".equals(currentPage.trim())){
			currentPage = "0";
		}
		this.getWorkFlowMain().setCopytoCurrentPage(Integer.parseInt(currentPage));
		List dataList = this.getWorkFlowMain().fetchCopytoTask(true);
		List taskTableTitle = (List) this.getBfpActivityContext().get("taskTableTitle");
		this.setRowColor(dataList,taskTableTitle);
	}
	
	public void view() throws BfpException {
		String oid = this.getParameter("oid");
		// The mail is taken from the cached list by oid; when its business data is absent it is
		// reloaded by primary key and written back, so later views reuse it.
		WfBizMailVO bvObject = (WfBizMailVO) this.getBfpActivityContext().get("CopytoTaskList", oid);
		if (bvObject.getBizData() == null) {
			bvObject = this.getWorkFlowMain().findWfBizMailByPrimaryKey(bvObject.getOid());
			this.getBfpActivityContext().updateItem("CopytoTaskList", bvObject);// 更新缓存数据;
		}
		IBfpValueObject bfpValueObject = bvObject.getBizData();
		// When the business data lacks the "allInfo" flag, the full source record is loaded
		// through findByPrimaryKey. The service gets the class name (metaclass code plus "VO", so
		// code X gives "XVO") and the source oid. The flag is then set so the next view skips this
		// reload.
		if(bfpValueObject==null || bfpValueObject.getAddInfo()==null || bfpValueObject.getAddInfo().get("allInfo") ==null){//细节窗体显示所有信息
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(bvObject.getMetaClass().getCode()+"VO");
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(bvObject.getSrcOid());
			param.setParamType(String.class);
			paramList.add(param);//调用service实现的方法传递参数
			bfpValueObject = (IBfpValueObject) this.InvokeCtrlService("findByPrimaryKey", paramList);
			if(bfpValueObject==null){
				throw new BfpException("未找到源单据，请联系管理员!");
			}
			bfpValueObject.getAddInfo().put("allInfo", true);
			bvObject.setBizData(bfpValueObject);
		}
		// Status 7 is refused with a message saying the data is voided and cannot be viewed.
		if(bfpValueObject.getStatus()==7){
			throw new BfpException("当前数据已经作废不能查看!");
		}
		// findAllByMClassCode gets the login number and metaclass code. It also gets a third
		// argument when the "default" properties config has a key "defaultActivityCode_" plus that
		// code. A failed config lookup is swallowed, so a missing entry just means two arguments.
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(this.getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(bvObject.getMetaClass().getCode());
		param.setParamType(String.class);
		paramList.add(param);//调用service实现的方法传递参数
		String defaultActivityCode = null;
		try {
			defaultActivityCode = BfpPropertiesConfig._sigleton("default").getConfigProperty("defaultActivityCode_"+bvObject.getMetaClass().getCode());
		} catch (Exception e) {
			
		}
		if(!StringUtils.isEmpty(defaultActivityCode)){
			param = new ServiceParam();
			param.setParam(defaultActivityCode);
			param.setParamType(String.class);
			paramList.add(param);//调用service实现的方法传递参数
		}
		//调用service实现的方法传递参数--传递功能点
		MActivity activity =  (MActivity) this.getServiceInvoker().servcieInvoker(null, "findAllByMClassCode", paramList);
		StringBuffer html = new StringBuffer();
		// With no activity found, html stays empty and the information page gets an empty string.
		if(activity!=null){
			this.addInitData("title", activity.getName());
			// The JSP folder is "jsp/" plus each package name in lower case with a trailing slash;
			// packages [A, B] give "jsp/a/b/".
			StringBuffer informationPage = new StringBuffer("jsp/");
			//获取class所在的包名
			paramList = new ArrayList();
			param = new ServiceParam();
			param.setParam(activity);
			param.setParamType(MActivity.class);
			paramList.add(param);//调用service实现的方法传递参数
			param = new ServiceParam();
			param.setParam(this.getLoginNo());
			param.setParamType(String.class);
			paramList.add(param);//调用service实现的方法传递参数--传递功能点
			List packageList =  (List) this.getServiceInvoker().servcieInvoker(null, "getPacageByActivity", paramList);
			for (int i = 0; packageList != null && i < packageList.size(); i++) {
				informationPage.append(packageList.get(i).toString().toLowerCase()).append("/");
			}
    		// The page name is first built from the activity's UI main code; if no such file
    		// exists, the business data's metaclass code is tried instead, and only that second
    		// check decides the branch.
    		String fileName = activity.getMUIMain().getCode() + "AuditInformation" + ".jsp";
    		String path = ServletActionContext.getServletContext().getRealPath("/");
    		File file = new File(path+informationPage.toString()+fileName);
    		if(!file.exists()){
				fileName = bfpValueObject.getMClassCode() + "AuditInformation" + ".jsp";
				path = ServletActionContext.getServletContext().getRealPath("/");
				file = new File(path+informationPage.toString()+fileName);
    		}
    		this.addInitData("isOverridedInformation", file.exists());
    		// An existing page is included through "uifile" with a hidden primary_oid field;
    		// otherwise an iframe loads the UI main action's showInformation operation. Both
    		// branches put the document in the session for the detail window.
    		if (file.exists()) {
    			this.addInitData("oprValueObject", bfpValueObject);
    			this.addInitData("uifile", "/"+informationPage.toString()+fileName);
    			StringBuffer htmloid = new StringBuffer();
    			htmloid.append("<input type='hidden' name='primary_oid' value='"+bfpValueObject.getOid()+"'>");
    			this.addInitData("primary_oid", htmloid.toString());
    			this.getSession().put("detailData", bfpValueObject);//用于细节窗体
        	}else{
        			this.addInitData("oprValueObject", bfpValueObject);
        			html = new StringBuffer();
        			html.append("<input type='hidden' name='primary_oid' value='"+bfpValueObject.getOid()+"'>");
        			html.append("<iframe frameborder='0' scrolling='auto' width='100%' height='100%' name='detail' ");
        			html.append("src='" + activity.getMUIMain().getCode() +".action?operation=showInformation");
        			html.append("&activitycode=" + activity.getCode());
        			html.append("&oid=" + bfpValueObject.getOid() + "'></iframe>");
        			//保存当前单据对象
        			this.getSession().put("detailData", bfpValueObject);//用于细节窗体
        	}
		}
		// In the included-page branch html was never filled, so "information" is set to the empty
		// string there.
		this.addInitData("information", html.toString());
	}
	
	//查看流程流转信息
	public void viewProcess() throws BfpException {
		String oid = this.getParameter("oid");
		WfBizMailVO bvObject = (WfBizMailVO) this.getBfpActivityContext().get("CopytoTaskList", oid);
		// Unlike view, the mail is always reloaded by primary key before use, and the cache is
		// updated with it afterwards.
		bvObject = this.getWorkFlowMain().findWfBizMailByPrimaryKey(bvObject.getOid());
		// The image belongs to the parent of the mail's source node and is named by that parent's
		// oid.
		WfProcessImg processImg = bvObject.getSrcNode().getParent().getProcessImg();
		if(processImg!=null){
			//将流程图相应的内容读到指定的路径
			String path = this.getRequest().getRealPath("/")+File.separator + "images" + File.separator + "processImg";
			File directory = new File(path);
			// The images/processImg folder under the web root is created on first need.
			if(!directory.exists()){
				directory.mkdirs();
			}
			File file = new File(path + File.separator + bvObject.getSrcNode().getParent().getOid() + ".jpg");
			// An image file already on disk is reused and never rewritten; only a missing file is
			// created and filled with the image bytes.
			if(!file.exists()){
				try {
					file.createNewFile();
					// The stream is closed in finally even when write fails; any IOException is
					// wrapped in a BfpException.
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
			//将图片显示到JSP上
			this.addInitData("processImg", "images/processImg"+"/"+bvObject.getSrcNode().getParent().getOid()+".jpg");
			this.addInitData("ProcessName", bvObject.getSrcNode().getParent().getName());
		}
		this.getBfpActivityContext().updateItem("CopytoTaskList", bvObject);// 更新缓存数据
		List list = this.getWorkFlowMain().fetchFlowRecordBySrcOid(bvObject.getSrcOid());
		//单据流转路径及当前节点名称
		StringBuffer sb = new StringBuffer();
		sb.append("单据流转路径:");
		WfMailFlowRecVO flowRecVO = null;
		// The first record adds both its from and to node, later records only their to node. For
		// records A to B and B to C this gives the prefix plus "A-->B-->C-->", and the trailing
		// arrow is cut below. Once the text passes 80 characters, "<br>" follows every later
		// record, since the length only grows. The text then ends with "<br>" and the arrow is not
		// cut.
		for(int i=0;list!=null && i<list.size();i++){
			flowRecVO= (WfMailFlowRecVO)list.get(i);
			if(i==0){
				sb.append(flowRecVO.getFromNode().getName()+"-->"+flowRecVO.getToNode().getName()+"-->");
			}else{
				sb.append(flowRecVO.getToNode().getName()+"-->");
			}
			if(sb!=null && sb.toString().length()>80){
				sb.append("<br>");
			}
		}
		String ps = sb.toString();
		// The current node is the to node of the last record; with no records only the prefix is
		// shown.
		if(flowRecVO!=null){
			if(ps.endsWith("-->")){
				ps = ps.substring(0, ps.length()-3);
			}
			ps = ps + "<br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;当前节点:" + flowRecVO.getToNode().getName();
		}
		this.addInitData("currentFlowRoad", (ps==null)? "" : ps);
	}
	

	public String getQueryConditionInfo(String module) throws BfpException {
		// Passed straight to the workflow service with the module name.
		return this.getWorkFlowMain().getQueryConditionInfo(module);
	}
	
	@Override
	public IBfpActivityContext getBfpActivityContext() {
		return super.getBfpActivityContext();
	}
	
	public void parseMntInfo(IBfpValueObject bfpValueObject) throws BfpException{
		// HParameter maps the value object's class code to a detail page; a file at that path
		// under the web root is used as is.
		String detailPage = HParameter.getDetailPageByActivtyCode(bfpValueObject.getMClassValueObjectCode());
		String path = ServletActionContext.getServletContext().getRealPath("/");
		File file = new File(path+detailPage);
		if(file.exists()){
			// Inside this branch the file exists, so the flag is always true here, and "uifile"
			// keeps the path as HParameter returned it.
			this.addInitData("isOverridedInformation", file.exists());
			this.addInitData("oprValueObject", bfpValueObject);
			this.addInitData("uifile", detailPage);
			StringBuffer html = new StringBuffer();
			html.append("<input type='hidden' name='primary_oid' value='"+bfpValueObject.getOid()+"'>");
			this.addInitData("primary_oid", html.toString());
			this.getSession().put("detailData", bfpValueObject);//用于细节窗体
		}else{
			StringBuffer informationPage = new StringBuffer("jsp/");
			// The activity comes from getMntMActivity, or the context's "activity" when that
			// returns null; the path is then the package folders plus the activity code and
			// "Information.jsp".
			MActivity activity = getMntMActivity(bfpValueObject.getMClassCode());
			if (activity == null) {
				activity = (MActivity) this.getBfpActivityContext().get("activity");
			}
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(activity);
			param.setParamType(MActivity.class);
			paramList.add(param);//调用service实现的方法传递参数
			param = new ServiceParam();
			param.setParam(this.getLoginNo());
			param.setParamType(String.class);
			paramList.add(param);//调用service实现的方法传递参数--传递功能点
			//调用service实现的方法传递参数--传递功能点
			List packageList =  (List) this.getServiceInvoker().servcieInvoker(null, "getPacageByActivity", paramList);
			for (int i = 0; packageList != null && i < packageList.size(); i++) {
				informationPage.append(packageList.get(i).toString().toLowerCase()).append("/");
			}
			informationPage.append(activity.getCode()).append("Information.jsp");
			file = new File(path + informationPage.toString());
			this.addInitData("isOverridedInformation", file.exists());
        	// Unlike view, the iframe branch here is the only one that sets "information"; both
        	// branches put the document in the session for the detail window.
        	if (file.exists()) {
    			this.addInitData("oprValueObject", bfpValueObject);
    			this.addInitData("uifile", "/"+informationPage.toString());
    			StringBuffer html = new StringBuffer();
    			html.append("<input type='hidden' name='primary_oid' value='"+bfpValueObject.getOid()+"'>");
    			this.addInitData("primary_oid", html.toString());
    			this.getSession().put("detailData", bfpValueObject);//用于细节窗体
        	}else{
        			this.addInitData("oprValueObject", bfpValueObject);
        			StringBuffer html = new StringBuffer();
        			html.append("<input type='hidden' name='primary_oid' value='"+bfpValueObject.getOid()+"'>");
        			html.append("<iframe frameborder='0' scrolling='auto' width='100%' height='100%' name='detail' ");
        			html.append("src='" + activity.getMUIMain().getCode() +".action?operation=showInformation");
        			html.append("&activitycode=" + activity.getCode());
        			html.append("&oid=" + bfpValueObject.getOid() + "'></iframe>");
        			this.addInitData("information", html.toString());
        			this.getSession().put("detailData", bfpValueObject);//用于细节窗体
        	}
		}
	}
	
	public MActivity getMntMActivity() throws BfpException {
		// The activity is cached under "wfAuditMClass"; once set it is returned on every call.
		// When the audit context has no "activity", null is returned and nothing is cached.
		MActivity activity = (MActivity) this.getBfpActivityContext().get("wfAuditMClass");
		if (activity == null) {
			List paramList = new ArrayList();
			MActivity mactivity = (MActivity) this.getWfAuditActivityContext().get("activity");
			if (mactivity == null) {
				return null;
			}
			ServiceParam param = new ServiceParam();
			param.setParam(this.getLoginNo());
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(mactivity.getMClass().getCode());
			param.setParamType(String.class);
			paramList.add(param);
			activity = (MActivity) this.getServiceInvoker().servcieInvoker(null, "findAllByMClassCode", paramList);
			this.getBfpActivityContext().put("wfAuditMClass", activity);// 更新业务元类
		}
		return activity;
	}
	
	/**
	 * Shares the "wfAuditMClass" cache with the no-argument version, so a cached activity is
	 * returned whatever mClassCode is passed; mClassCode only picks the optional default activity
	 * code on the first lookup.
	 */
	public MActivity getMntMActivity(String mClassCode) throws BfpException {
		MActivity activity = (MActivity) this.getBfpActivityContext().get("wfAuditMClass");
		if (activity == null) {// 查询活动对应的当前单据的详细信息的单据元类
			List paramList = new ArrayList();
			//注入参数,传递当前情境上下文
			MActivity mactivity = (MActivity) this.getWfAuditActivityContext().get("activity");
			if (mactivity == null) {
				return null;
			}
			ServiceParam param = new ServiceParam();
			param.setParam(this.getLoginNo());
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(mactivity.getMClass().getCode());
			param.setParamType(String.class);
			paramList.add(param);//调用service实现的方法传递参数--传递功能点
			String defaultActivityCode = null;
			try {
				defaultActivityCode = BfpPropertiesConfig._sigleton("default").getConfigProperty("defaultActivityCode_"+mClassCode);
			} catch (Exception e) {
				
			}
			if(!StringUtils.isEmpty(defaultActivityCode)){
				param = new ServiceParam();
				param.setParam(defaultActivityCode);
				param.setParamType(String.class);
				paramList.add(param);//调用service实现的方法传递参数
			}
			//调用service实现的方法传递参数--传递功能点
			activity =  (MActivity) this.getServiceInvoker().servcieInvoker(null, "findAllByMClassCode", paramList);
			this.getBfpActivityContext().put("wfAuditMClass", activity);// 更新业务元类
		}
		return activity;
	}
	//工作流功能点上下文
	public IBfpActivityContext getWfAuditActivityContext() {
		// The context key is login number plus the activitycode parameter plus "WfAudit", for
		// example "u1ExpWfAudit"; a missing parameter concatenates as "null". A new context is
		// created and registered on first use.
		String activityCode = this.getParameter("activitycode");
		IBfpActivityContext activityContext = this.getBfpMainContext().getContext(this.getLoginNo() + activityCode + "WfAudit");
		if (activityContext == null) {
			activityContext = new BfpActivityContext();
			this.getBfpMainContext().setContext(this.getLoginNo()+ activityCode + "WfAudit", (IBfpContext) activityContext);
		}
		return activityContext;
	}
	
	//获取当前单据审批状态
	public void auditStatus() throws BfpException {
		// The titles are built before the rows; the rows go both to the page and into the context
		// under "valueObjectList".
		this.addInitData("tableTitle",this.getWfAuditTitle());
		List<WfAuditVO> valueObjects = this.getCurrAuditList();
		this.addInitData("valueObjectList", valueObjects);
		this.getBfpActivityContext().put("valueObjectList", valueObjects);
	}
	
	protected List getCurrAuditList() throws BfpException {
		// Audits are fetched only when the cached source object exists and its trimmed oid equals
		// the oid parameter; otherwise null is returned.
		IBfpValueObject bfpValueObject = (IBfpValueObject) this.getBfpActivityContext().get(CURSRCVALUEOBJECT);
		String oid = this.getParameter("oid");
		List<WfAuditVO> valueObjects = null;
		if(bfpValueObject!=null && oid.equals(bfpValueObject.getOid().trim())){
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(oid);
			param.setParamType(String.class);
			paramList.add(param);//调用service实现的方法传递参数
			// The company is switched to the document's own company, or kept as it is if the
			// document has none, only for the findBySrcOid call, then put back, also when the call
			// throws.
			CompanyVO company = this.getCompany();
			this.setCompany(bfpValueObject.getCompany()==null ? company : bfpValueObject.getCompany());
			try {
				valueObjects = (List<WfAuditVO>) this.InvokeCtrlService("findBySrcOid", paramList);
			} finally {
				this.setCompany(company);
			}
		}
		return valueObjects;
	}

	public List getWfAuditTitle() {
		// The WfAudit metaclass is fetched by code; a failure is swallowed, leaving the property
		// map empty.
		List titleList = new ArrayList();
		Map propertyMap = new HashMap();
		MClass clazz = null;
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(this.getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);//调用service实现的方法传递参数
		param = new ServiceParam();
		param.setParam("WfAudit");
		param.setParamType(String.class);
		paramList.add(param);//调用service实现的方法传递参数--传递功能点
		try {
			//调用service实现的方法传递参数--传递功能点
			clazz =  (MClass) this.getServiceInvoker().servcieInvoker(null, "getClassAllByCode", paramList);
		} catch (Exception e) {
		}
		for (int i = 0; clazz != null && clazz.getMPropertyList() != null	&& i < clazz.getMPropertyList().size(); i++) {
			MProperty property = clazz.getMPropertyList().get(i);
			propertyMap.put(property.getCode(), property);
		}
		// The map is never null, so this block always runs. Each of the five property codes must
		// be present, since getCode is called on what the map returns; a missing one throws
		// NullPointerException.
		if (propertyMap != null) {
			MProperty property = (MProperty) propertyMap.get("voucherID");
			TableTitle tableTitle = new TableTitle();
			tableTitle.setName(property.getCode());
			// voucherID is carried as a column but displayed as "hidden"; createTime gets a fixed
			// label, and the other three use their metadata names.
			tableTitle.setDisplay("hidden");
			tableTitle.setMProperty(property); // 设置对应的元类属性对象
			tableTitle.setWidth(80);
			titleList.add(tableTitle);
			
			property = (MProperty) propertyMap.get("createTime");
			tableTitle = new TableTitle();
			tableTitle.setName(property.getCode());
			tableTitle.setDisplay("审批日期");
			tableTitle.setMProperty(property); // 设置对应的元类属性对象
			tableTitle.setWidth(100);
			titleList.add(tableTitle);
			
			property = (MProperty) propertyMap.get("handler");
			tableTitle = new TableTitle();
			tableTitle.setName(property.getCode());
			tableTitle.setDisplay(property.getName());
			tableTitle.setMProperty(property); // 设置对应的元类属性对象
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
		// A user with no linked staff record is refused before any parameter is read.
		if(this.getUser().getStaff() == null){
			throw new BfpException("当前用户未关联人员，不能取消关注");
		}
		String oids = this.getParameter("oids");
		List list = (List) this.getBfpActivityContext().get("CopytoTaskList");
		// Empty oids or an empty or missing cached list makes this a no-op.
		if(StringUtils.isEmpty(oids) || list==null || list.size()<=0){
			return;
		}
		// Each comma-separated oid is matched against every cached mail; the attention list is
		// scanned for the current staff's oid.
		String[] oid = oids.split(",");
		for(int i=0;i<oid.length;i++){
			for(int j=0;j<list.size();j++){
				WfBizMailVO mail = (WfBizMailVO) list.get(j);
				if(oid[i].equals(mail.getOid())){
					boolean hasAttention = false;
					//关注人员不为空且大于or等于1，说明存在人员关注
					if(mail.getAttention()!=null && mail.getAttention().size()>0){
						for(int k=0;k<mail.getAttention().size();k++){
							if(this.getUser().getStaff().getOid().equals(((StaffVO)mail.getAttention().get(k)).getOid())){
								hasAttention = true;
								break;
							}
						}
					}
					if(hasAttention){
						// The relation key is the staff oid plus the mail's source oid, so the
						// follow is recorded against the source document, not the mail. After the
						// delete, initial reloads the list from scratch.
						WfVoucherAttentionRelVO vaVO = new WfVoucherAttentionRelVO();
						WfVoucherAttentionRelVO_KEY key = new WfVoucherAttentionRelVO_KEY();
						key.setAttentionOid(this.getUser().getStaff().getOid());
						key.setVoucherOid(mail.getSrcOid());
						vaVO.setKey(key);
						List paramList = new ArrayList();
						ServiceParam param = new ServiceParam();
						param.setParam(vaVO);
						param.setParamType(Object.class);
						paramList.add(param);//调用service实现的方法传递参数
						this.InvokeCtrlService("guidedeleteobj", paramList);
						//复原查询结果
						this.initial();
					}
				}
			}
		}
	}
	
	public void addAttention() throws BfpException{
		if(this.getUser().getStaff() == null){
			throw new BfpException("当前用户未关联人员，不能关注业务");
		}
		String oids = this.getParameter("oids");
		String pop = this.getParameter("pop");
		if(pop != null){
			// A "pop" parameter, with any value, switches the response to UI-event mode.
			this.setUiEvent(true);
		}
		List list = (List) this.getBfpActivityContext().get("CopytoTaskList");
		if(StringUtils.isEmpty(oids) || list==null || list.size()<=0){
			return;
		}
		String[] oid = oids.split(",");
		for(int i=0;i<oid.length;i++){
			for(int j=0;j<list.size();j++){
				WfBizMailVO mail = (WfBizMailVO) list.get(j);
				if(oid[i].equals(mail.getOid())){
					boolean hasAttention = false;
					//关注人员不为空且大于or等于1，说明存在人员关注
					if(mail.getAttention()!=null && mail.getAttention().size()>0){
						for(int k=0;k<mail.getAttention().size();k++){
							if(this.getUser().getStaff().getOid().equals(((StaffVO)mail.getAttention().get(k)).getOid())){
								hasAttention = true;
								break;
							}
						}
					}
					// A relation is inserted only when the staff is not already following, then
					// queryData refreshes the list. "returnValue" is set for every matched oid,
					// including ones already followed.
					if(!hasAttention){
						WfVoucherAttentionRelVO vaVO = new WfVoucherAttentionRelVO();
						WfVoucherAttentionRelVO_KEY key = new WfVoucherAttentionRelVO_KEY();
						key.setAttentionOid(this.getUser().getStaff().getOid());
						key.setVoucherOid(mail.getSrcOid());
						vaVO.setKey(key);
						List paramList = new ArrayList();
						ServiceParam param = new ServiceParam();
						param.setParam(vaVO);
						param.setParamType(Object.class);
						paramList.add(param);//调用service实现的方法传递参数
						this.InvokeCtrlService("guideinsertobj", paramList);
						this.queryData();
					}
					this.addInitData("returnValue", "true");
				}
			}
		}
	}
	
	/**
	 * 将单据发送给所选参与人员
	 * @throws BfpException 
	 */
	public void encyclic() throws BfpException{
		String pop = this.getParameter("pop");
		if(pop != null){
			this.setUiEvent(true);
		}
		String oid = this.getParameter("oid");
		WfBizMailVO bvObject = (WfBizMailVO) this.getBfpActivityContext().get("CopytoTaskList", oid);
		// Each participator oid becomes a StaffVO with only its oid set; a missing parameter gives
		// no participants.
		String[] participators = StringUtils.split(this.getParameter("participator"), ",");
		Collection parts = new ArrayList();
		for(int i=0;participators!=null && i<participators.length; i++){
			StaffVO staff = new StaffVO();
			staff.setOid(participators[i]);
			parts.add(staff);
		}
		// The cached mail and the participant list are handed to the workflow service.
		this.getWorkFlowMain().encyclic(bvObject, parts);
		if(pop != null){
			this.addInitData("returnValue", "true");
		}
	}

	/**
	 * Built when this object is constructed; the four metadata getters below delegate to it.
	 */
	IVirtualMain virtualMain = new VirtualMainDecorator(this);

	@Override
	public MActivity getMActivity() {
		return virtualMain.getMActivity();
	}

	@Override
	public MActivity getMActivity(CompanyVO company) {
		return virtualMain.getMActivity(company);
	}

	public String getMActivityCode() {
		// Same code that execAction registers as "main".
		return "CopytoTask";
	}

	public String getMClassCode() {
		// Metaclass code of the copy-to mail records listed here.
		return "WfBizMail";
	}

	@Override
	public MClass getMClass(String MClassCode) {
		return virtualMain.getMClass(MClassCode);
	}

	@Override
	public MClass getMClass() {
		return virtualMain.getMClass();
	}

}
