/*
 * Serves a workflow task page listing the business mails returned by
 * IWorkFlowMain.fetchNoAttentionTask, plus the detail, process, audit-history, attention and
 * circulation screens reached from it. Action methods read request parameters, call the lazily
 * created workflow component or controller services, and publish results to the page through
 * addInitData. Between requests, state is kept in the activity context: the column list under
 * taskTableTitle, the cached rows under noAttentionTaskList and a resolved audit activity under
 * wfAuditMClass. view, viewProcess, addAttention, removeAttention and encyclic look rows up by oid
 * in the cached list, so that list must already be present. IVirtualMain activity and class
 * lookups are forwarded to a VirtualMainDecorator wrapping this object.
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
 * 个人待办
 *
 */
@SuppressWarnings("all")
public class NoAttentionTaskMain extends BaseTaskMain implements IVirtualMain{
	/**
	 * Written only through setMailMain; nothing in this class reads it apart from its getter.
	 */
	@SuppressWarnings("unused")
	private IMailMain mailMain =null;
	/**
	 * Created on first use by getWorkFlowMain. All workflow calls in this class go through that
	 * getter, so an instance set with setWorkFlowMain is used from then on.
	 */
	private IWorkFlowMain workFlowMain = null;
	
	
	public IMailMain getMailMain() {
		return mailMain;
	}
	public void setMailMain(IMailMain mailMain) {
		// A null argument installs a new MailMain, so the field is non-null after any setter call.
		this.mailMain = mailMain == null?new MailMain():mailMain;
	}
	public IWorkFlowMain getWorkFlowMain() {
		if(workFlowMain == null){
			workFlowMain = new WorkFlowMain();
		}
		return workFlowMain;
	}
	public void setWorkFlowMain(IWorkFlowMain workFlowMain) {
		// Passing null makes the next getWorkFlowMain call create a fresh WorkFlowMain.
		this.workFlowMain = workFlowMain;
	}
	
	@Override
	public void execAction(MAction action) throws BfpException {
		// Added before delegating, so the value is already present while the base class runs the
		// action.
		addInitData("main", "NoAttentionTask");
		super.execAction(action);
	}
	/**
	 * Result name returned for the auditStatus action code.
	 */
	private static String AUDITSTATUS = "auditStatus";
	/**
	 * Context key where getCurrAuditList expects the current source value object. This class reads
	 * that key but never stores anything under it.
	 */
	private static final String CURSRCVALUEOBJECT = "CursrcObject";
	
	@Override
	public String getExecActionResult(MAction action) {
		// Four action codes get fixed result names. Note that "view" maps to "information", not to
		// "view". Any other code falls through to the base mapping.
		if(action.getCode().equals("auditStatus")){
			return AUDITSTATUS;
		}else if(action.getCode().equals("viewScheme")){
			return "viewScheme";
		}else if(action.getCode().equals("viewProcess")){
			return "viewProcess";
		}else if(action.getCode().equals("view")){
			return "information";
		}
		return super.getExecActionResult(action);
	}
	
	@SuppressWarnings("unchecked")
	public void initial() throws BfpException{
		super.initial();
		// Removed before fetchNoAttentionTask(false) runs, so entries left by an earlier request
		// are no longer in the context during that fetch.
		getBfpActivityContext().remove("NoAttentionTaskCustomWhere");
		getBfpActivityContext().remove("NoAttentionTaskCustomFrom");
		// addTaskTableTitle also stores its list under taskTableTitle, which is why the list can
		// be read back from the context two lines below.
		addInitData("taskTableTitle", addTaskTableTitle());
		// queryData calls the same fetch with true after setting a page number; this call sets no
		// page first.
		List dataList = getWorkFlowMain().fetchNoAttentionTask(false);
		List taskTableTitle = (List) getBfpActivityContext().get("taskTableTitle");
		// Rows are colored against the column list, and every column in that list was marked
		// colored by addTaskTableTitle.
		setRowColor(dataList,taskTableTitle);
		addInitData("taskValueObjectList", dataList);
	}
	
	@SuppressWarnings("unchecked")
	public void fresh() throws BfpException{
		addInitData("taskTableTitle", addTaskTableTitle());
		List dataList = (List) getBfpActivityContext().get("noAttentionTaskList");
		List taskTableTitle = (List) getBfpActivityContext().get("taskTableTitle");
		setRowColor(dataList,taskTableTitle);
		addInitData("taskValueObjectList", dataList);
	}
	
	/**
	 * Starts from the workflow's default task columns, drops the first one named addresser, and
	 * adds status, initiator, start-time, current-approver and two timing columns. It then
	 * redirects the "业务工作" column to destNodeName, marks every column colored and stores the list
	 * in the context.
	 */
	protected List addTaskTableTitle() throws BfpException {
		List titleList=getWorkFlowMain().getTaskTableTitle();;
		
		// Only the first addresser column is removed, because of the break.
		if(titleList!=null&&titleList.size()>0){
			Iterator it = titleList.iterator();
			while(it.hasNext()){
				TableTitle t = (TableTitle)it.next();
				if("addresser".equals(t.getName())){
					it.remove();
					break;
				}
			}
		}
		
		// With a null list, no columns are added, the loop below does nothing, and null is stored
		// and returned.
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
			// Inserted at index 0 after the two appends, so the later indexes 4, 5 and 6 count
			// this status column. For example, base columns A,B,C,D become
			// status,A,B,C,startMan,startTime,currentAudit,D,standardTime,handleTime.
			titleList.add(0, tt);

			tt = new TableTitle();
			tt.setName("startMan");
			tt.setDisplay("发起人");
			tt.setMProperty(null);
			tt.setWidth(60);
			// Needs at least one base column. With none, the list holds 3 entries here and add(4,
			// ...) throws IndexOutOfBoundsException.
			titleList.add(4, tt);
			  
			tt = new TableTitle();
			tt.setName("startTime");
			tt.setDisplay("发起时间");
			tt.setMProperty(null);
			tt.setWidth(120);
			tt.setFormat("yyyy-MM-dd HH:mm:ss");
			titleList.add(5, tt);

			tt = new TableTitle();
			tt.setName("currentAudit");
			tt.setDisplay("当前审批人");
			tt.setMProperty(null);
			tt.setWidth(100);
			titleList.add(6, tt);
		}
		for (int i = 0; titleList != null && i < titleList.size(); i++) {
			TableTitle tt = (TableTitle) titleList.get(i);
			// Matched by display label rather than name. The column's property and property path
			// are cleared so it shows destNodeName.
			if (tt.getDisplay().equals("业务工作")) {
				tt.setMProperty(null);
				tt.setName("destNodeName");
				tt.setPropertyPth(null);
			}
			tt.setColor(true);
		}
		// Stored so initial, fresh and queryData can read the same list back by key.
		getBfpActivityContext().put("taskTableTitle",titleList);
        return titleList;
	}
	
	@SuppressWarnings("unchecked")
	public void viewScheme() throws BfpException {
		// Selects the workflow's default query scheme for the metadata class code of a new
		// WfBizMailVO.
		getWorkFlowMain().setCurrentScheme(getWorkFlowMain().getDefaultQueryScheme(new WfBizMailVO().getMClassCode()));
	}

	@SuppressWarnings("unchecked")
	public void queryData() throws BfpException {

		// A missing or blank currentPage becomes page 0. A non-numeric value makes
		// Integer.parseInt throw NumberFormatException.
		String currentPage = getParameter("currentPage");
		if (currentPage == null || "".equals(currentPage.trim())) {
			currentPage = "0";
		}
		getWorkFlowMain().setNoAttentionCurrentPage(Integer.parseInt(currentPage));
		// The fetched rows are colored in place; this method publishes no init data itself.
		List dataList = getWorkFlowMain().fetchNoAttentionTask(true);
		List taskTableTitle = (List) getBfpActivityContext().get("taskTableTitle");
		setRowColor(dataList,taskTableTitle);
	}

	@SuppressWarnings("unchecked")
	public void view() throws  BfpException {
		// Loads the business document of one cached row and refuses it when its status is 7. It
		// then either points the page at a custom AuditInformation JSP or emits an iframe that
		// opens the activity's showInformation action.
		String oid = getParameter("oid");
		WfBizMailVO bvObject = (WfBizMailVO) getBfpActivityContext().get("noAttentionTaskList",oid);
		//通过主键查询业务单据
		
		if(bvObject.getBizData() == null){
			// When the cached row carries no business data, the row is reloaded by primary key and
			// replaces the cached entry, so later actions see the reloaded row.
			bvObject = getWorkFlowMain().findWfBizMailByPrimaryKey(bvObject.getOid());
			getBfpActivityContext().updateItem("noAttentionTaskList", bvObject);
		}
		IBfpValueObject bfpValueObject = bvObject.getBizData();
		
		// The document is fetched through findByPrimaryKey when it is absent or lacks the allInfo
		// marker. The parameters are the metadata class code plus "VO" (class code Foo gives
		// FooVO) and the source oid. Setting the marker afterwards lets repeat views skip this
		// call.
		if(bfpValueObject == null || bfpValueObject.getAddInfo()==null || bfpValueObject.getAddInfo().get("allInfo")==null){
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(bvObject.getMetaClass().getCode() + "VO");
			param.setParamType(String.class);
			paramList.add(param);
			
			param = new ServiceParam();
			param.setParam(bvObject.getSrcOid());
			param.setParamType(String.class);
			paramList.add(param);
			bfpValueObject = (IBfpValueObject)InvokeCtrlService("findByPrimaryKey", paramList);
			// A null lookup ends the view with an error before anything is attached to the row.
			if(bfpValueObject == null )throw new BfpException("未找到源单据，请联系管理员!");
			bfpValueObject.getAddInfo().put("allInfo", Boolean.TRUE);
			bvObject.setBizData(bfpValueObject);
		}

		// This check runs after the document has been attached to the row, so the row keeps it
		// even when the view is refused.
		if(bfpValueObject.getStatus() == 7){
			throw new BfpException("当前数据已经作废不能查看!");
		}
		
		// 加载节点的信息页面
		// 查看是否存在自定义页面
		List paramList = new ArrayList();
		// findAllByMClassCode takes the login number, the class code and an optional default
		// activity code; getMntMActivity(String) builds the same shape.
		ServiceParam param = new ServiceParam();
		param.setParam(getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);
		
		param = new ServiceParam();
		param.setParam(bvObject.getMetaClass().getCode());
		param.setParamType(String.class);
		paramList.add(param);
		
		//默认激活代码
		String defaultActivityCode = null;
		// Config failures are swallowed. The key is defaultActivityCode_ plus the class code, e.g.
		// defaultActivityCode_Foo. An empty or missing value sends only two parameters.
		try{
			defaultActivityCode = BfpPropertiesConfig._sigleton("default").getConfigProperty("defaultActivityCode_"+bvObject.getMetaClass().getCode());
		}catch (Exception e) {}
		if(!StringUtils.isEmpty(defaultActivityCode)){
			param = new ServiceParam();
			param.setParam(defaultActivityCode);
			param.setParamType(String.class);
			paramList.add(param);
		}
		MActivity activity = (MActivity)getServiceInvoker().servcieInvoker(null, "findAllByMClassCode", paramList);
		StringBuffer html = new StringBuffer();
		// Without an activity, no title, uifile or detail data is set, and information is
		// published as an empty string.
		if(activity!=null){
			// 加载当前活动的标题
			addInitData("title", activity.getName());
			
			// Each package name is lower-cased and followed by "/", e.g. packages [Sys, Audit]
			// give jsp/sys/audit/.
			StringBuffer informationPage = new StringBuffer("jsp/");
			paramList = new ArrayList();
			param = new ServiceParam();
			param.setParam(activity);
			param.setParamType(MActivity.class);
			paramList.add(param);
			
			param = new ServiceParam();
			param.setParam(getLoginNo());
			param.setParamType(String.class);
			paramList.add(param);
			// 获取当前请求的活动所在包路径
			List packageList = (List)getServiceInvoker().servcieInvoker(null, "getPacageByActivity", paramList);
			// 将所在包路径放入文件路径中
			for(int i = 0 ;packageList!=null&&i<packageList.size(); i++){
				informationPage.append(packageList.get(i).toString().toLowerCase()).append("/");
			}
			//自定义页面
			String fileName = activity.getMUIMain().getCode()+"AuditInformation.jsp";
			//物理路径
			String path = ServletActionContext.getServletContext().getRealPath("/");
			// First candidate is <UI main code>AuditInformation.jsp in that folder, resolved
			// against the web application's real root path on disk.
			File file = new File(path+informationPage.toString()+fileName);
			
			//如果不存在，则去虚拟主类的同名自定义页面
			if(!file.exists()){
				// The fallback uses the value object's class code in the same folder.
				fileName = bfpValueObject.getMClassCode()+"AuditInformation.jsp";
				path = ServletActionContext.getServletContext().getRealPath("/");
				file = new File(path+informationPage.toString()+fileName);
			}

			// Tells the page which branch was taken. Both branches put the document into the
			// session under detailData.
			addInitData("isOverridedInformation", file.exists());
			if(file.exists()){
				addInitData("oprValueObject", bfpValueObject);
				// Published as a web path with a leading slash, while the existence test used the
				// filesystem path.
				addInitData("uifile", "/"+informationPage.toString()+fileName);
				StringBuffer html1 = new StringBuffer();
				html1.append("<input type='hidden' name='primary_oid' value='")
							.append(bfpValueObject.getOid())
							.append("'>");
				addInitData("primary_oid", html1.toString());
				getSession().put("detailData", bfpValueObject);
			}else{//组件页面内容
				addInitData("oprValueObject", bfpValueObject);
				html = new StringBuffer();
				html.append("<input type='hidden' name='primary_oid' value='")
					.append(bfpValueObject.getOid())
					.append("'>")
					.append("<iframe frameborder='0' scrolling='auto' width='100%' height='100%' name='detail' ")
				    .append("src='")
					.append(activity.getMUIMain().getCode())
				    .append(".action?operation=showInformation")
				   	.append("&activitycode=").append(activity.getCode())
				    .append("&oid=")
				    .append(bfpValueObject.getOid())
				    .append("'></iframe>");
				getSession().put("detailData", bfpValueObject);
			}
		}
		// In the custom-page branch html stays empty, so information is an empty string there.
		addInitData("information", html.toString());
	}
	
	@SuppressWarnings("unchecked")
	public void viewProcess() throws BfpException {
		// Shows the process diagram and the route taken by one cached row, always reloading the
		// row by primary key first.
		String oid = getParameter("oid");
		WfBizMailVO bvObject = (WfBizMailVO) getBfpActivityContext().get("noAttentionTaskList", oid);
		//通过主键查询业务单据
		bvObject = getWorkFlowMain().findWfBizMailByPrimaryKey(bvObject.getOid());
		// The parent of the row's source node supplies both the image bytes and the oid used to
		// name the image file.
		WfProcessImg processImg = bvObject.getSrcNode().getParent().getProcessImg();
		if(processImg!=null){
			String path = getRequest().getRealPath("/");
			path = path+File.separator+"images"+File.separator+"processImg";
			File directory = new File(path);
			if(!directory.exists()){
				directory.mkdirs();
			}
			File file = new File(path+File.separator+bvObject.getSrcNode().getParent().getOid()+".jpg");
			// An existing file with that name is reused as is; the bytes are written only when the
			// file is absent.
			if(!file.exists()){
				FileOutputStream out = null;
				try {
					file.createNewFile();
					out = new FileOutputStream(file);
					out.write(processImg.getProcessImg());
					out.flush(); 
					out.close();
					// Cleared after a successful close so the finally block does not close the
					// stream a second time.
					out = null;
				} catch (IOException e) {
					// Creation or write failures surface as BfpException.
					throw new BfpException(e);
				} finally {
					if(out != null){
						try { out.close(); } catch (IOException e) {}
					}
				}
			}
			// Web-relative path to the same file, using forward slashes.
			addInitData("processImg", "images/processImg/"+bvObject.getSrcNode().getParent().getOid()+".jpg");
			addInitData("ProcessName", bvObject.getSrcNode().getParent().getName());
		}
		// The reloaded row replaces the cached one.
		getBfpActivityContext().updateItem("noAttentionTaskList", bvObject);
		
		List list = getWorkFlowMain().fetchFlowRecordBySrcOid(bvObject.getSrcOid());
		StringBuffer sb = new StringBuffer();
		sb.append("单据流转路径:");
		WfMailFlowRecVO flowRecVO = null;
		// Records A→B and B→C give "单据流转路径:A-->B-->C-->", which is trimmed and then gets the
		// current node C appended. Once the text passes 80 characters, <br> follows every later
		// record. In that case the text ends with <br>, not "-->", and is not trimmed.
		for(int i=0;list!=null&&i<list.size();i++){
			flowRecVO = (WfMailFlowRecVO)list.get(i);
			if(i==0){
				sb.append(flowRecVO.getFromNode().getName()).append("-->").append(flowRecVO.getToNode().getName()).append("-->");
			}else{
				sb.append(flowRecVO.getToNode().getName()).append("-->");
			}
			if(sb != null && sb.toString().length() > 80){
				sb.append("<br>");
			}
		}
		String ps = sb.toString();
		// flowRecVO holds the last record. An empty or null list leaves only the label, with no
		// current node.
		if(flowRecVO!=null){
			ps = ps.endsWith("-->")?ps.substring(0,ps.length()-3):ps;
			ps = ps+"<br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;当前节点:"+flowRecVO.getToNode().getName();
		}
		addInitData("currentFlowRoad", ps==null ? "" : ps);
	}
	
	public String getQueryConditionInfo(String module) throws BfpException {
		return getWorkFlowMain().getQueryConditionInfo(module);
	}
	public IBfpActivityContext getBfpActivityContext() {
		return super.getBfpActivityContext();
	}
	
	/**
	 * Picks a detail page for a value object. The first choice is the page HParameter gives for
	 * its MClassValueObjectCode, published without an added slash. The second is
	 * jsp/<packages>/<activity code>Information.jsp. Otherwise an iframe is emitted, and only that
	 * branch publishes information.
	 */
	public void parseMntInfo(IBfpValueObject bfpValueObject) throws BfpException  {
		 String detailPage = HParameter.getDetailPageByActivtyCode(bfpValueObject.getMClassValueObjectCode());
		 //物理路径
		 String path = ServletActionContext.getServletContext().getRealPath("/");
		 File file = new File(path+detailPage);
		 if(file.exists()){
			addInitData("isOverridedInformation", file.exists());
			addInitData("oprValueObject", bfpValueObject);
			addInitData("uifile", detailPage);
			StringBuffer html = new StringBuffer();
			html.append("<input type='hidden' name='primary_oid' value='")
						.append(bfpValueObject.getOid())
						.append("'>");
			addInitData("primary_oid", html.toString());
			getSession().put("detailData", bfpValueObject);
		 }else{
		//查看是否存在自定义页面
			StringBuffer informationPage = new StringBuffer("jsp/");
			MActivity activity = null;
			// The audit activity is preferred; the context's own activity is used only when none
			// is resolved.
			activity = getMntMActivity(bfpValueObject.getMClassCode());
			if(activity==null){
				activity = (MActivity)getBfpActivityContext().get("activity");
			}
			// 获取当前请求的活动所在包路径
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
			// 将所在包路径放入文件路径中
			for(int i = 0 ;packageList!=null&&i<packageList.size(); i++){
				informationPage.append(packageList.get(i).toString().toLowerCase()).append("/");
			}
			// 自定义页面
			informationPage.append(activity.getCode()).append("Information.jsp");
			//物理路径
			file = new File(path+informationPage.toString());
			addInitData("isOverridedInformation", file.exists());
			if(file.exists()){
				addInitData("oprValueObject", bfpValueObject);
				addInitData("uifile", "/"+informationPage.toString());
				StringBuffer html = new StringBuffer();
				html.append("<input type='hidden' name='primary_oid' value='")
							.append(bfpValueObject.getOid())
							.append("'>");
				addInitData("primary_oid", html.toString());
				getSession().put("detailData", bfpValueObject);
			}else{
				addInitData("oprValueObject", bfpValueObject);
				StringBuffer html = new StringBuffer();
				html.append("<input type='hidden' name='primary_oid' value='")
							.append(bfpValueObject.getOid())
							.append("'>")
							.append("<iframe frameborder='0' scrolling='auto' width='100%' height='100%' name='detail' ")
						    .append("src='")
							.append(activity.getMUIMain().getCode())
						    .append(".action?operation=showInformation")
						   	.append("&activitycode=").append(activity.getCode())
						    .append("&oid=")
						    .append(bfpValueObject.getOid())
						    .append("'></iframe>");
				addInitData("information", html.toString());
				getSession().put("detailData", bfpValueObject);
			}
		 }
		 
	}
	
	/**
	 * Cached under wfAuditMClass. On a miss, it looks up findAllByMClassCode using the class of
	 * the activity stored in the WfAudit context, then caches the result. It returns null without
	 * caching when that context holds no activity.
	 */
	public MActivity getMntMActivity() throws BfpException {

		MActivity activity = (MActivity)getBfpActivityContext().get("wfAuditMClass");
		if(activity==null){
			List paramList = new ArrayList();
			MActivity mactivity = (MActivity)getWfAuditActivityContext().get("activity");
			if(mactivity==null){
				return null;
			}
			ServiceParam param = new ServiceParam();
			param.setParam(getLoginNo());
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(mactivity.getMClass().getCode());
			param.setParamType(String.class);
			paramList.add(param);
			activity = (MActivity)getServiceInvoker().servcieInvoker(null, "findAllByMClassCode", paramList);
			getBfpActivityContext().put("wfAuditMClass", activity);
		}
		return activity;
	}
	
	/**
	 * Same as the no-argument version, but may append the configured default activity code for
	 * mClassCode. Both versions share the wfAuditMClass cache, so whichever resolves first
	 * supplies the activity to later calls regardless of mClassCode.
	 */
	public MActivity getMntMActivity(String mClassCode) throws BfpException {
		MActivity activity = (MActivity)getBfpActivityContext().get("wfAuditMClass");
		if(activity==null){
			List paramList = new ArrayList();
			MActivity mactivity = (MActivity)getWfAuditActivityContext().get("activity");
			if(mactivity==null){
				return null;
			}
			ServiceParam param = new ServiceParam();
			param.setParam(getLoginNo());
			param.setParamType(String.class);
			paramList.add(param);
			
			param = new ServiceParam();
			param.setParam(mactivity.getMClass().getCode());
			param.setParamType(String.class);
			paramList.add(param);
			//默认激活代码
			String defaultActivityCode = null;
			try{
				defaultActivityCode = BfpPropertiesConfig._sigleton("default").getConfigProperty("defaultActivityCode_"+mClassCode);
			}catch (Exception e) {}
			if(!StringUtils.isEmpty(defaultActivityCode)){
				param = new ServiceParam();
				param.setParam(defaultActivityCode);
				param.setParamType(String.class);
				paramList.add(param);
			}
			activity = (MActivity)getServiceInvoker().servcieInvoker(null, "findAllByMClassCode", paramList);
			getBfpActivityContext().put("wfAuditMClass", activity);
		}
		return activity;
	}

	/**
	 * The context key is login number + activitycode parameter + "WfAudit"; login 1001 with
	 * activitycode X gives 1001XWfAudit. A missing context is created empty and registered, so
	 * later calls with the same values share it.
	 */
	public IBfpActivityContext getWfAuditActivityContext(){
		IBfpActivityContext wfAuditActivityContext = null;
		String activityCode = getParameter("activitycode");
		wfAuditActivityContext = getBfpMainContext().getContext(getLoginNo() + activityCode + "WfAudit");
		if(wfAuditActivityContext == null){
			wfAuditActivityContext = new BfpActivityContext();
			getBfpMainContext().setContext(getLoginNo() + activityCode + "WfAudit", (IBfpContext) wfAuditActivityContext);
		}
    	return wfAuditActivityContext;
	}
	@SuppressWarnings("unchecked")
	public void auditStatus() throws BfpException{
		// The same list is also kept in the context under valueObjectList; it is null when
		// getCurrAuditList finds no match.
		addInitData("tableTitle", getWfAuditTitle());
		List<WfAuditVO> valueObjects = getCurrAuditList();
		addInitData("valueObjectList", valueObjects);
		getBfpActivityContext().put("valueObjectList", valueObjects);
	}
	@SuppressWarnings("unchecked")
	protected List getCurrAuditList() throws BfpException {
		// Audit records load only when a value object is cached under CursrcObject and its trimmed
		// oid equals the oid parameter; otherwise null is returned.
		IBfpValueObject bfpValueObject = (IBfpValueObject)getBfpActivityContext().get(CURSRCVALUEOBJECT);
		String oid = getParameter("oid");
		List<WfAuditVO> valueObjects = null;
		if(bfpValueObject!=null&&oid.equals(bfpValueObject.getOid().trim())){
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(oid);
			param.setParamType(String.class);
			paramList.add(param);
			// findBySrcOid runs under the document's company, or under the current one when the
			// document has none. The finally block restores the original company even if the call
			// throws.
			CompanyVO company = getCompany();
            setCompany(bfpValueObject.getCompany()==null?company:bfpValueObject.getCompany());
			try {
				valueObjects = (List)InvokeCtrlService("findBySrcOid", paramList);
			} finally {
            setCompany(company);
			}
		}
		return valueObjects;
	}
	
	/**
	 * Builds five columns from the WfAudit class metadata, with properties keyed by code:
	 * voucherID, createTime labelled 审批日期, and handler, result and opinion labelled with their
	 * property names.
	 */
	public List getWfAuditTitle(){
		List titleList = new ArrayList();
		Map propertyMap = new HashMap();
		MClass clazz =  null;
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);
		
		param = new ServiceParam();
		param.setParam("WfAudit");
		param.setParamType(String.class);
		paramList.add(param);
		// Metadata lookup failures are swallowed, leaving clazz null and the property map empty.
		try {
			clazz = (MClass)getServiceInvoker().servcieInvoker(null, "getClassAllByCode", paramList);
		} catch (Exception e) {}

		for(int i = 0;clazz!=null&&clazz.getMPropertyList()!=null&&i<clazz.getMPropertyList().size(); i++){
			MProperty mProperty = clazz.getMPropertyList().get(i);
			propertyMap.put(mProperty.getCode(), mProperty);
		}
		MProperty mProperty;
		TableTitle titleInfo;
		if(propertyMap!=null){
			mProperty = (MProperty)propertyMap.get("voucherID");
			titleInfo = new TableTitle();
			titleInfo.setName(mProperty.getCode());
			titleInfo.setDisplay("hidden");
			titleInfo.setMProperty(mProperty);
			titleInfo.setWidth(80);
			titleList.add(titleInfo);
			
			mProperty = (MProperty)propertyMap.get("createTime");
			titleInfo = new TableTitle();
			titleInfo.setName(mProperty.getCode());
			titleInfo.setDisplay("审批日期");
			titleInfo.setMProperty(mProperty);
			titleInfo.setWidth(100);
			titleList.add(titleInfo);
			
			mProperty = (MProperty)propertyMap.get("handler");
			titleInfo = new TableTitle();
			titleInfo.setName(mProperty.getCode());
			titleInfo.setDisplay(mProperty.getName());
			titleInfo.setMProperty(mProperty);
			titleInfo.setWidth(50);
			titleList.add(titleInfo);
			
			mProperty = (MProperty)propertyMap.get("result");
			titleInfo = new TableTitle();
			titleInfo.setName(mProperty.getCode());
			titleInfo.setDisplay(mProperty.getName());
			titleInfo.setMProperty(mProperty);
			titleInfo.setWidth(50);
			titleList.add(titleInfo);
			
			mProperty = (MProperty)propertyMap.get("opinion");
			titleInfo = new TableTitle();
			titleInfo.setName(mProperty.getCode());
			titleInfo.setDisplay(mProperty.getName());
			titleInfo.setMProperty(mProperty);
			titleInfo.setWidth(200);
			titleList.add(titleInfo);
		}
		return titleList;
	}
	
	@SuppressWarnings("unchecked")
	public void removeAttention() throws BfpException {
		// Requires a staff record on the user. For each comma-separated oid, e.g. "a,b", every
		// cached row with that oid is checked. A relation is deleted only where the user's staff
		// oid is already in the row's attention list.
		if(getUser().getStaff() == null){
			throw new BfpException("当前用户未关联人员，不能取消关注");
		}
		String oids = getParameter("oids");
		List<WfBizMailVO> list = (List<WfBizMailVO>)getBfpActivityContext().get("noAttentionTaskList");
		if(!StringUtils.isEmpty(oids) && list != null && list.size() > 0){
			String []oid = oids.split(",");
			for (int i = 0; i < oid.length; i++) {
				for (int j = 0; j < list.size(); j++) {
					WfBizMailVO mail = list.get(j);
					if(oid[i].equals(mail.getOid())){
						boolean hasAttention = false;
						int k = 0;
						if(mail.getAttention() != null && mail.getAttention().size() > 0){
							for(;k < mail.getAttention().size();k++){
								if(getUser().getStaff().getOid().equals((((StaffVO)mail.getAttention().get(k))).getOid())){
									hasAttention = true;
									break;
								}
							}
						}
						//取消关注
						if(hasAttention){
							// The relation is keyed by the staff oid and the row's source document
							// oid, not by the mail row oid.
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
							// initial reruns after each deletion, while the loops keep iterating
							// the list read before the first deletion.
							initial();
						}
					}
				}
			}
		}
	}

	@SuppressWarnings("unchecked")
	public void addAttention() throws BfpException {
		// Mirrors removeAttention, but inserts the relation only when the user is not already in
		// the row's attention list, then refreshes through queryData.
		if(getUser().getStaff() == null){
			throw new BfpException("当前用户未关联人员，不能关注业务");
		}
		String oids = getParameter("oids");
		// Any non-null pop parameter marks the request as a UI event.
		if(this.getParameter("pop") != null){
			this.setUiEvent(true);
		}
		List<WfBizMailVO> list = (List<WfBizMailVO>)getBfpActivityContext().get("noAttentionTaskList");
		if(!StringUtils.isEmpty(oids) && list != null && list.size() > 0){
			String []oid = oids.split(",");
			for (int i = 0; i < oid.length; i++) {
				for (int j = 0; j < list.size(); j++) {
					WfBizMailVO mail = list.get(j);
					if(oid[i].equals(mail.getOid())){
						boolean hasAttention = false;
						if(mail.getAttention() != null && mail.getAttention().size() > 0){
							for (int k = 0; k < mail.getAttention().size(); k++) {
								if(getUser().getStaff().getOid().equals(((StaffVO)mail.getAttention().get(k)).getOid())){
									hasAttention = true;
									break;
								}
							}
						}
						//关注
						if(!hasAttention){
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
							InvokeCtrlService("guideinsertobj", paramList);
							queryData();
						}
						// Set for every matched row, whether or not an insert happened.
						addInitData("returnValue", "true");
					}
				}
			}
		}
	}

	/**
	 * Circulates one cached row to participants. The comma-separated participator parameter, e.g.
	 * "s1,s2", becomes two StaffVO objects carrying only their oids, which are passed to the
	 * workflow's encyclic.
	 */
	public void encyclic() throws BfpException{
		if(this.getParameter("pop") != null){
			this.setUiEvent(true);
		}
		String oid = this.getParameter("oid");
		@SuppressWarnings("unchecked")
		WfBizMailVO bvObject = (WfBizMailVO) getBfpActivityContext().get("noAttentionTaskList",oid);
		String []participators = StringUtils.split(getParameter("participator"),",");
		Collection<StaffVO> parts = new ArrayList<StaffVO>();
		StaffVO staff;
		for(int i = 0 ;participators!=null&&i<participators.length;i++){
			staff = new StaffVO();
			staff.setOid(participators[i]);
			parts.add(staff);
		}
		getWorkFlowMain().encyclic(bvObject, parts);
		// The returnValue flag is published only for pop requests.
		if(this.getParameter("pop") != null){
			addInitData("returnValue", "true");
		}
	}

	/**
	 * Built during construction around this object. The four overrides below delegate activity and
	 * class lookups to it.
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
	/**
	 * Fixed codes for this virtual main; execAction registers the same NoAttentionTask value under
	 * "main".
	 */
	public String getMActivityCode() {
		return "NoAttentionTask";
	}
	public String getMClassCode() {
		return "WfBizMail";
	}
	@Override
	public MClass getMClass(String mClassCode) {
		return virtualMain.getMClass(mClassCode);
	}
	@Override
	public MClass getMClass() {
		return virtualMain.getMClass();
	}
	
}
