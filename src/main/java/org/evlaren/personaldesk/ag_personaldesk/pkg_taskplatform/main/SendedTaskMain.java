/*
 * Backs a web page listing the workflow documents the current user has sent, and the actions on
 * each row: detail view, process diagram and flow path, audit history, callback, recover, follow
 * (attention), forward and Excel export. The table columns are built from the workflow service's
 * task titles and cached in the activity context under "taskTableTitle", which initial, fresh and
 * queryData read back for row colouring. Row actions find the selected document in the context
 * list "sendedTaskList" by the request's oid, so that list must hold the row before any action
 * runs. Metadata action codes are mapped to result names in getExecActionResult, and execAction
 * sends "exportToExcel" to the export method. Backend services are called with ordered lists of
 * ServiceParam, each pairing a value with its declared type.
 */
package org.evlaren.personaldesk.ag_personaldesk.pkg_taskplatform.main;

import com.fennorex.ris.util.HParameter;
import com.opensymphony.util.BeanUtils;
import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.NestedNullException;
import org.evlaren.common.util.DateTime;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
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
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.main.context.BfpActivityContext;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.main.context.IBfpContext;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.taglib.utils.BfpTagUtils;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.workflow.core.WfProcessImg;
import org.evlaren.workflow.vo.WfBizMailVO;
import org.evlaren.workflow.vo.WfMailFlowRecVO;

public class SendedTaskMain extends BaseTaskMain {

	/**
	 * Mail service set by injection; the getter has no fallback, so this stays null until
	 * setMailMain is called.
	 */
	private IMailMain mailMain = null;
	
	/**
	 * Workflow service, created lazily by getWorkFlowMain; every method here reaches it through
	 * that getter, never through the field.
	 */
	private IWorkFlowMain workFlowMain = null;
	
	public IMailMain getMailMain() {
		return mailMain;
	}

	/**
	 * A null argument is replaced by a new MailMain, so after any call to this setter the field is
	 * non-null.
	 */
	public void setMailMain(IMailMain mailMain) {
		if(mailMain == null){
			mailMain = new MailMain();
		}
		this.mailMain = mailMain;
	}
	
	/**
	 * Creates a WorkFlowMain on first use when nothing was injected, so callers never see null.
	 */
	public IWorkFlowMain getWorkFlowMain() {
		if(workFlowMain == null){
			workFlowMain = new WorkFlowMain();
		}
		return workFlowMain;
	}

	public void setWorkFlowMain(IWorkFlowMain workFlowMain) {
		this.workFlowMain = workFlowMain;
	}

	/**
	 * 审批状态操作的返回结果
	 */
	private static String AUDITSTATUS = "auditStatus";
	/**
	 * Context key for the source document whose audit history getCurrAuditList may load; it is
	 * only read in this class.
	 */
	private static final String CURSRCVALUEOBJECT = "CursrcObject";
	
	/**
	 * Maps an action code to the result name the view layer dispatches on, e.g. "view" gives
	 * "information" and "exportToExcel" gives "mntexportFile"; any other code is resolved by the
	 * base class.
	 */
	public String getExecActionResult(MAction mAction)
	{
		if(mAction.getCode().equals("auditStatus"))
		{
			return AUDITSTATUS;
		}
		else if(mAction.getCode().equals("viewScheme"))
		{
			return "viewScheme";
		}
		else if(mAction.getCode().equals("viewProcess"))
		{
			return "viewProcess";
		}
		else if(mAction.getCode().equals("view"))
		{
			return "information";
		}
		else if(mAction.getCode().equals("exportToExcel")){
			return "mntexportFile";
		}
		return super.getExecActionResult(mAction);
	}
	
	/**
	 * The base initialisation must run first. addTaskTableTitle also stores the titles in the
	 * context, which is why they can be read back just after for setRowColor.
	 */
	public void initial() throws BfpException {
		super.initial();
	
		addInitData("taskTableTitle", this.addTaskTableTitle());	
		// The unfiltered fetch; queryData calls the same method with true after applying its
		// filters.
		List initList = this.getWorkFlowMain().fetchSendedTask(false);
		List taskTitle=(List)this.getBfpActivityContext().get("taskTableTitle");
		setRowColor(initList,taskTitle);
		addInitData("taskValueObjectList", initList);
		
	}

	/**
	 * 刷新信息
	 * @throws BfpException
	 */
	public void fresh() throws BfpException {
		addInitData("taskTableTitle", this.addTaskTableTitle());	
		// Rebuilds the columns but reuses the cached "sendedTaskList" instead of calling the
		// workflow service again.
		List initList = (List)this.getBfpActivityContext().get("sendedTaskList");
		List taskTitle=(List)this.getBfpActivityContext().get("taskTableTitle");
		setRowColor(initList,taskTitle);
		addInitData("taskValueObjectList", initList);
	}
	
	@SuppressWarnings("unchecked")
	protected List addTaskTableTitle() throws BfpException {
		List titleList = getWorkFlowMain().getTaskTableTitle();
		if(titleList != null && titleList.size() > 0)
		{
			Iterator it = titleList.iterator();
			TableTitle tt;
			while(it.hasNext()){
				tt = (TableTitle)it.next();
				if("addresser".equals(tt.getName())){
					it.remove();
					break;
				}
			}
		}
		TableTitle tt = null;
		if(titleList != null)
		{
			tt = new TableTitle();
			tt.setName("standardTime");
			tt.setDisplay("标准用时");
			tt.setMProperty(null);
			tt.setWidth(80);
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
			titleList.add(0,tt);
			
			tt = new TableTitle();
			tt.setName("startTime");
			tt.setDisplay("发起时间");
			tt.setMProperty(null);
			tt.setWidth(120);
			tt.setFormat("yyyy-MM-dd HH:mm:ss");
			titleList.add(4,tt);
			
			tt = new TableTitle();
			tt.setName("currentAudit");
			tt.setDisplay("当前审批人");
			tt.setMProperty(null);
			tt.setWidth(100);
			titleList.add(5,tt);
			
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
			tt.setFormat("yyyy-MM-dd HH:mm:ss");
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
			tt.setFormat("yyyy-MM-dd HH:mm:ss");
			titleList.add(tt);
		}
		
		//修改"业务工作"为"环节"
		for(int i = 0; titleList != null && i < titleList.size(); i++){
			tt = (TableTitle)titleList.get(i);
			if(tt.getDisplay().equals("业务工作")){
				tt.setMProperty(null);
				tt.setName("destNodeName");
				tt.setPropertyPth(null);
			}
			tt.setColor(true);
		}
		// Caches the list so the later context reads of "taskTableTitle" see the same objects
		// returned here.
		this.getBfpActivityContext().put("taskTableTitle", titleList);
		return titleList;
	}

	public void viewScheme() throws BfpException {
		// Resets the current query scheme to the default scheme for the WfBizMailVO class;
		// exportToExcelFile later names its sheet after the current scheme.
		this.getWorkFlowMain().setCurrentScheme(this.getWorkFlowMain().getDefaultQueryScheme(new WfBizMailVO().getMClassCode()));
	}
	
	/**
	 * 常用查询
	 */
	@SuppressWarnings({"unchecked", "deprecation"})
	public void queryData() throws BfpException {
        // buttonQuery picks a window of the form [start, end): "day" gives today midnight to
        // tomorrow midnight, "week" Monday to next Monday, and "month" the 1st to the next 1st.
        // Any other non-blank value builds no window.
        String type = this.getParameter("buttonQuery");
        if(type != null && !"".equals(type.trim())){
        	String where = null;	
        	String startTime = null;
        	String endTime = null;
        	
        	Calendar currentDate = Calendar.getInstance();
        	currentDate.set(Calendar.HOUR_OF_DAY, 0);//将日期置为零时
        	currentDate.set(Calendar.MINUTE, 0);
        	currentDate.set(Calendar.SECOND, 0);
        	
        	if("day".equals(type)){      		
        		startTime = DateTime.format(currentDate.getTime());
        		currentDate.add(Calendar.DATE, 1);
        		endTime = DateTime.format(currentDate.getTime());	
        	}else if("week".equals(type)){
        		currentDate.setFirstDayOfWeek(Calendar.MONDAY);
        		// Day value 2 is Calendar.MONDAY. Because the week is set to start on Monday, this
        		// moves back within the current week: a Wednesday goes back two days and a Sunday
        		// goes back six.
        		currentDate.set(Calendar.DAY_OF_WEEK, 2);//此处获取本周周一的时间
        		startTime = DateTime.format(currentDate.getTime());
        		currentDate.add(Calendar.WEEK_OF_YEAR, 1);//此处获取下周一的时间
        		endTime = DateTime.format(currentDate.getTime());
        	}else if("month".equals(type)){
        		currentDate.set(Calendar.DAY_OF_MONTH, 1);//获取本月1号的日期
        		startTime = DateTime.format(currentDate.getTime());
        		currentDate.add(Calendar.MONTH, 1);//获取下个月1号的日期
        		endTime = DateTime.format(currentDate.getTime());
        	}
        	// Filters on the earliest createTime among the document's flow records (matched by
        	// srcOid), requiring it to be >= start and < end. The context entry is only
        	// overwritten here, so a blank or unknown buttonQuery keeps any clause stored earlier.
        	if(startTime != null && endTime != null){
        		//按单据首次流转时间过滤
        		String baseSql = " and (select min(createTime) from WfMailFlowRecVO where srcOid=WfBizMailVO.srcOid) ";
        		where = new StringBuilder(baseSql).append(">='").append(startTime).append("' ").toString();
        		where = new StringBuilder(where).append(baseSql).append("<'").append(endTime).append("' ").toString();
        		this.getBfpActivityContext().put("SendedTaskCustomWhere",where);
        	}
        }
		
		// A blank page defaults to 0; a non-numeric value makes parseInt throw
		// NumberFormatException.
		String currentPage = this.getParameter("currentPage");
		if(currentPage == null || "".equals(currentPage.trim())) currentPage = "0";
		this.getWorkFlowMain().setSendedCurrentPage(Integer.parseInt(currentPage));
		
		// Only row colours are applied to this fetched list; unlike initial(), it is not added to
		// the init data here.
		List initList = this.getWorkFlowMain().fetchSendedTask(true);
		List taskTitle=(List)this.getBfpActivityContext().get("taskTableTitle");
		setRowColor(initList,taskTitle);
	}
	
	/**
	 * 查看详细信息
	 */
	public void view() throws BfpException {
		// The row comes from the cached list. If its business data is not loaded yet, the mail is
		// reloaded by primary key and replaces the cached entry, so later calls reuse it.
		String id = this.getParameter("oid");
		WfBizMailVO bvObject = (WfBizMailVO)this.getBfpActivityContext().get("sendedTaskList",id);
		
		if(bvObject.getBizData() == null){
			bvObject = this.getWorkFlowMain().findWfBizMailByPrimaryKey(bvObject.getOid());
			this.getBfpActivityContext().updateItem("sendedTaskList", bvObject);
		}
		IBfpValueObject bfpValueObject =bvObject.getBizData();
		// A business object without the "allInfo" flag in its add-info is reloaded in full through
		// findByPrimaryKey, using the class code plus "VO" and the source oid. The flag is then
		// set so that later views skip this reload.
		if(bfpValueObject==null||bfpValueObject.getAddInfo()==null||bfpValueObject.getAddInfo().get("allInfo")==null)
		{
			List paramList=new ArrayList();
			ServiceParam serviceParam=new ServiceParam();
			serviceParam.setParam(bvObject.getMetaClass().getCode()+"VO");
			serviceParam.setParamType(String.class);
			paramList.add(serviceParam);
			serviceParam=new ServiceParam();
			serviceParam.setParam(bvObject.getSrcOid());
			serviceParam.setParamType(String.class);
			paramList.add(serviceParam);
			
			 bfpValueObject=(IBfpValueObject) this.InvokeCtrlService("findByPrimaryKey", paramList);
			if(bfpValueObject==null)
				throw new BfpException("未找到源单据，请联系管理员!");
			bfpValueObject.getAddInfo().put("allInfo", true);
			bvObject.setBizData(bfpValueObject);
				
		}
		// A source document with status 7 is refused with the exception below.
		if(bfpValueObject.getStatus()==7)
			throw new BfpException("当前数据已经作废不能查看!");
				
		if(bfpValueObject == null){
			List paramList=new ArrayList();
			ServiceParam serviceParam=new ServiceParam();
			serviceParam.setParam(bvObject.getMetaClass().getCode()+"VO");
			serviceParam.setParamType(String.class);
			paramList.add(serviceParam);
			serviceParam=new ServiceParam();
			serviceParam.setParam(bvObject.getSrcOid());
			serviceParam.setParamType(String.class);
			paramList.add(serviceParam);
			
			 bfpValueObject=(IBfpValueObject) this.InvokeCtrlService("findByPrimaryKey", paramList);
			bfpValueObject.getAddInfo().put("allInfo", true);
			bvObject.setBizData(bfpValueObject);
		}
		
		// Looks up the activity with the login number and class code, plus one more parameter.
		// That is the configured "defaultActivityCode_<classCode>" from the "default" properties
		// when present; otherwise it is the business object itself. Any failure reading the config
		// is swallowed, which selects the second case.
		List paramList=new ArrayList();
		ServiceParam serviceParam=new ServiceParam();
		serviceParam.setParam(this.getLoginNo());
		serviceParam.setParamType(String.class);
		paramList.add(serviceParam);
		serviceParam=new ServiceParam();
		serviceParam.setParam(bvObject.getMetaClass().getCode());
		serviceParam.setParamType(String.class);
		paramList.add(serviceParam);
		
	
		String defaultActivityCode=null;
		try
		{
			defaultActivityCode =BfpPropertiesConfig._sigleton("default").getConfigProperty("defaultActivityCode_"+bvObject.getMetaClass().getCode());
		}
		catch(Exception ex)
		{
			
		}
	    if(!StringUtils.isEmpty(defaultActivityCode	))
	    {
	    	 serviceParam=new ServiceParam();
			serviceParam.setParam(defaultActivityCode);
			serviceParam.setParamType(String.class);
			paramList.add(serviceParam);
	    }
	    else
	    {
	    
	
			 serviceParam=new ServiceParam();
			serviceParam.setParam(bvObject.getBizData());
			serviceParam.setParamType(BfpValueObject.class);
			paramList.add(serviceParam);
	    }
		
				MActivity activity = (MActivity) this
					.getServiceInvoker()
					.servcieInvoker(null, "findAllByMClassCode", paramList);
		// Stays empty when no activity is found, so "information" is then an empty string.
		StringBuffer html = new StringBuffer();
		if (activity != null) {
			addInitData("title", activity.getName());

			// The page directory is "jsp/" followed by each package name lower-cased, each ending
			// in "/". For example, packages [Fin, Audit] with UI main code Voucher give
			// jsp/fin/audit/VoucherAuditInformation.jsp.
			StringBuffer informationPage = new StringBuffer("jsp/");
			paramList=new ArrayList();
			 serviceParam=new ServiceParam();
			serviceParam.setParam(activity);
			serviceParam.setParamType(MActivity.class);
			paramList.add(serviceParam);
			 serviceParam=new ServiceParam();
			serviceParam.setParam(getLoginNo());
			serviceParam.setParamType(String.class);
			paramList.add(serviceParam);
			
			List packageList= (List)this.getServiceInvoker().servcieInvoker(null, "getPacageByActivity", paramList);
			for(int i=0;packageList!=null&&i<packageList.size();i++)
		    {
		    	Object object=packageList.get(i);
		    	informationPage.append(object.toString().toLowerCase()).append("/");
		    }
		    String fileName = activity.getMUIMain().getCode()+ "AuditInformation.jsp" ;
			String path = ServletActionContext.getServletContext()
			.getRealPath("/");
			File file = new File(path
				+ informationPage.toString()
				+ fileName);
			// First fallback: the activity's package name, with dots turned into slashes, is used
			// as the directory, and the file is named after the business object's class code.
			if(!file.exists()&&StringUtils.isNotEmpty(activity.getPackageName()))
		    {
				informationPage=new StringBuffer("jsp/");
		    	informationPage.append(activity.getPackageName().toLowerCase().replace(".", "/")).append("/");
		    	fileName = bfpValueObject.getMClassCode()+ "AuditInformation.jsp" ;
				 file = new File(path
					+ informationPage.toString()
					+ fileName);
		    }
		    // Last fallback: the class-code file name is used in whatever directory
		    // informationPage holds at this point.
		    if(!file.exists())
		    {
		    	fileName = bfpValueObject.getMClassCode()+ "AuditInformation.jsp" ;
				path = ServletActionContext.getServletContext()
				.getRealPath("/");
				file = new File(path
					+ informationPage.toString()
					+ fileName);
		    }
		    addInitData("isOverridedInformation", file.exists());
		    // A custom page that exists is included through "uifile". Otherwise an iframe loads
		    // the UI main's showInformation action for this activity and oid. Both branches put
		    // the object in the session as "detailData".
		    if(file.exists())
		    {
		    	this.addInitData("oprValueObject", bfpValueObject);
		    	this.addInitData("uifile", "/"+informationPage.toString()+fileName);
		    	StringBuffer htmloid=new StringBuffer();
				htmloid.append("<input type='hidden' name='primary_oid' value='").append(bfpValueObject.getOid()).append( "'>");

		    	this.addInitData("primary_oid", htmloid.toString());
		    	getSession().put("detailData", bfpValueObject);
		    }
		    else
		    {
				
				this.addInitData("oprValueObject", bfpValueObject);
				html = new StringBuffer();
				html
						.append("<input type='hidden' name='primary_oid' value='").append(bfpValueObject.getOid()).append( "'>")
						.append(
								"<iframe frameborder='0' scrolling='auto' width='100%' height='100%' name='detail' ")
						.append("src='").append(
								activity.getMUIMain().getCode())
						.append(".action?operation=showInformation")
						.append("&activitycode=").append(activity.getCode())
						.append("&oid=").append(bfpValueObject.getOid())
						.append("'></iframe>");
				getSession().put("detailData", bfpValueObject);
		    }
		}
		addInitData("information", html.toString());	
	}
	
	/**
	 * 查看流程图
	 */
	public void viewProcess() throws BfpException {
		// The row is reloaded by primary key so that the source node and its process are current;
		// the refreshed object replaces the cached entry below.
		String id = this.getParameter("oid");
		WfBizMailVO bvObject = (WfBizMailVO)this.getBfpActivityContext().get("sendedTaskList",id);
		bvObject = this.getWorkFlowMain().findWfBizMailByPrimaryKey(bvObject.getOid());
		WfProcessImg processImg = bvObject.getSrcNode().getParent().getProcessImg();
		if(processImg != null){
			String path = getRequest().getRealPath("/")+File.separator+"images"+File.separator+"processImg";
			File directory = new File(path);
			if(!directory.exists()){
				directory.mkdirs();
			}
			File file = new File(path+File.separator+bvObject.getSrcNode().getParent().getOid()+".jpg");
			// The image file is named after the process oid and written only when it does not
			// exist yet, so an existing file is reused as is. The finally block closes the stream
			// again even when the write fails.
			if(!file.exists()){
				FileOutputStream out = null;
				try{
					file.createNewFile();
					out = new FileOutputStream(file);
					out.write(processImg.getProcessImg());
					out.flush();
					out.close();
				}catch (IOException e) {
					throw new BfpException(e);
				}finally{
					if(out != null){
						try{
							out.close();
						}catch (IOException e) {
						}
					}
				}
			}
			this.addInitData("processImg", "images/processImg/"+ bvObject.getSrcNode().getParent().getOid()+".jpg" );
			this.addInitData("ProcessName", bvObject.getSrcNode().getParent().getName());
		}
		this.getBfpActivityContext().updateItem("sendedTaskList", bvObject);
	
		// The first record contributes its from-node and to-node names, and each later record only
		// its to-node name. The check measures the whole buffer, so once it passes 80 characters
		// every later record is also followed by "<br>". For records A→B and B→C the result is
		// "单据流转路径:A-->B-->C-->".
		List list = this.getWorkFlowMain().fetchFlowRecordBySrcOid(bvObject.getSrcOid());
		StringBuffer sb = new StringBuffer();
		sb.append("单据流转路径:");
		WfMailFlowRecVO flowRecVO = null;
		for(int i = 0; list != null && i < list.size(); i++){
			flowRecVO = (WfMailFlowRecVO)list.get(i);
			if(i == 0){
				sb.append(flowRecVO.getFromNode().getName() + "-->" + flowRecVO.getToNode().getName() + "-->");
			}else{
				sb.append(flowRecVO.getToNode().getName() + "-->");
			}
			if(sb != null && sb.toString().length() > 80){
				sb.append("<br>");
			}
		}
		String ps = sb.toString();
		// With no records, flowRecVO stays null and only the prefix is shown. Otherwise a trailing
		// "-->" is trimmed and the last record's to-node is reported as the current node, C in the
		// example above.
		if(flowRecVO != null){
			if(ps.endsWith("-->")){
				ps = ps.substring(0,ps.length() - 3);
			}
			ps = ps + "<br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;当前节点:" + flowRecVO.getToNode().getName();
		}
		this.addInitData("currentFlowRoad", ps == null ? "" : ps);
	}
	
	public String getQueryConditionInfo(String module) throws BfpException {
		return this.getWorkFlowMain().getQueryConditionInfo(module);
	}
	
	public IBfpActivityContext getBfpActivityContext() {
		return super.getBfpActivityContext();
	}
	
	/**
	 * 当前活动与请求的活动编码不一致时，按请求的编码重新加载活动
	 */
	public MActivity getMActivity()
	{
		// When the request's activitycode differs from the current activity's code, the activity
		// is reloaded by that code and cloned. A missing parameter also counts as a mismatch. If
		// the lookup throws, the exception is swallowed and the base activity is stored and
		// returned unchanged.
		MActivity meActivity=super.getMActivity();
		if(meActivity!=null&&!meActivity.getCode().equals(this.getParameter("activitycode")))
		{
			
			
			List paramList=new ArrayList();
			ServiceParam serviceParam=new ServiceParam();
			serviceParam.setParam(this.getLoginNo());
			serviceParam.setParamType(String.class);
			paramList.add(serviceParam);
			serviceParam=new ServiceParam();
			serviceParam.setParam(this.getParameter("activitycode"));
			serviceParam.setParamType(String.class);
			paramList.add(serviceParam);
			try
			{
				meActivity=(MActivity)((MActivity) this
					.getServiceInvoker()
					.servcieInvoker(null, "getActivityAllByCode", paramList)).clone();
				
			}
			catch(Exception ex)
			{
				
			}
			getBfpActivityContext().put("activity", meActivity);
			
		}	
		return meActivity;
	}
	/**
	 * Fills the same init data as view() for a business object. It prefers the detail page that
	 * HParameter gives for the object's class value-object code, and falls back to a package-based
	 * JSP or an iframe.
	 */
	public void parseMntInfo(IBfpValueObject bfpValueObject) throws BfpException
	  {
		
		String detailPage= HParameter.getDetailPageByActivtyCode(bfpValueObject.getMClassValueObjectCode());
		String path = ServletActionContext.getServletContext()
		.getRealPath("/");
		File file = new File(path+detailPage);
		if(file.exists())
	    {
			addInitData("isOverridedInformation", file.exists());
	    	this.addInitData("oprValueObject", bfpValueObject);
	    	this.addInitData("uifile", detailPage);
	    	StringBuffer htmloid=new StringBuffer();
			htmloid.append("<input type='hidden' name='primary_oid' value='").append(bfpValueObject.getOid()).append( "'>");

	    	this.addInitData("primary_oid", htmloid.toString());
	    	getSession().put("detailData", bfpValueObject);
	    }
		else
		{
			
			List paramList;
			ServiceParam serviceParam;
			StringBuffer informationPage = new StringBuffer("jsp/");
			// Falls back to the context's "activity" when no maintenance activity can be resolved.
			MActivity activity = getMntMActivity(bfpValueObject.getMClassCode());
			if (activity == null)
				activity = (MActivity) getBfpActivityContext().get(
						"activity");
			
			paramList = new ArrayList();
		    serviceParam = new ServiceParam();
			serviceParam.setParam(activity);
			serviceParam.setParamType(MActivity.class);
			paramList.add(serviceParam);
		    serviceParam = new ServiceParam();
			serviceParam.setParam(getLoginNo());
			serviceParam.setParamType(String.class);
			paramList.add(serviceParam);
			List packageList = (List) this.getServiceInvoker()
					.servcieInvoker(null, "getPacageByActivity", paramList);
			for (int i = 0; packageList != null && i < packageList.size(); i++) {
				Object object = packageList.get(i);
				informationPage.append(object.toString().toLowerCase()).append("/");
			}
			
			// The file name takes its code from getMActivity(), while the directories come from
			// the activity looked up above; the two can differ.
			informationPage.append(this
					.getMActivity().getCode()).append(	"Information.jsp");
			file = new File(path + informationPage.toString());
			addInitData("isOverridedInformation", file.exists());
		    if(file.exists())
		    {
		    	this.addInitData("oprValueObject", bfpValueObject);
		    	this.addInitData("uifile", "/"+informationPage.toString());
		    	StringBuffer htmloid=new StringBuffer();
				htmloid.append("<input type='hidden' name='primary_oid' value='").append(bfpValueObject.getOid()).append( "'>");

		    	this.addInitData("primary_oid", htmloid.toString());
		    	getSession().put("detailData", bfpValueObject);
		    }
		    else
		    {
		    	this.addInitData("oprValueObject", bfpValueObject);
				StringBuffer html = new StringBuffer();
				html
						.append("<input type='hidden' name='primary_oid' value='").append(bfpValueObject.getOid()).append( "'>")
						.append(
								"<iframe frameborder='0' scrolling='auto' width='100%' height='100%' name='detail' ")
						.append("src='").append(
								activity.getMUIMain().getCode())
						.append(".action?operation=showInformation")
						.append("&activitycode=").append(activity.getCode())
						.append("&oid=").append(bfpValueObject.getOid())
						.append("'></iframe>");
				addInitData("information", html.toString());
				getSession().put("detailData", bfpValueObject);
		    }
		
		}
	  }
	  /**
	   * The result is cached in the context under "wfAuditMClass", which both overloads share.
	   * Whichever overload fills it first decides what later calls return, whatever class code
	   * they pass. null is returned, and nothing cached, when the audit context has no "activity".
	   */
	  public MActivity getMntMActivity() throws BfpException {
			MActivity activity = (MActivity) getBfpActivityContext().get(
					"wfAuditMClass");
			if (activity == null) {
				
				List paramList=new ArrayList();
				MActivity mactivity = (MActivity) getWfAuditActivityContext()
						.get("activity");
				if (mactivity == null)
					return null;
				ServiceParam serviceParam=new ServiceParam();
				serviceParam.setParam(getLoginNo());
				serviceParam.setParamType(String.class);
				paramList.add(serviceParam);
				 serviceParam=new ServiceParam();
				serviceParam.setParam(mactivity.getMClass().getCode());
				serviceParam.setParamType(String.class);
				paramList.add(serviceParam);
				activity = (MActivity) this.getServiceInvoker()
						.servcieInvoker(null, "findAllByMClassCode", paramList);
				getBfpActivityContext().put("wfAuditMClass", activity);
			}
			return activity;
		}
	  /**
	   * Same lookup as the overload without arguments, plus the configured
	   * "defaultActivityCode_<mClassCode>" as a third parameter when present. Config errors are
	   * swallowed and the parameter is then omitted.
	   */
	  public MActivity getMntMActivity(String mClassCode) throws BfpException {
			MActivity activity = (MActivity) getBfpActivityContext().get(
					"wfAuditMClass");
			if (activity == null) {
				
				List paramList=new ArrayList();
				MActivity mactivity = (MActivity) getWfAuditActivityContext()
						.get("activity");
				if (mactivity == null)
					return null;
				ServiceParam serviceParam=new ServiceParam();
				serviceParam.setParam(getLoginNo());
				serviceParam.setParamType(String.class);
				paramList.add(serviceParam);
				 serviceParam=new ServiceParam();
				serviceParam.setParam(mactivity.getMClass().getCode());
				serviceParam.setParamType(String.class);
				paramList.add(serviceParam);
				String defaultActivityCode=null;
				try
				{
					defaultActivityCode =BfpPropertiesConfig._sigleton("default").getConfigProperty("defaultActivityCode_"+mClassCode);
				}
				catch(Exception ex)
				{
					
				}
			    if(!StringUtils.isEmpty(defaultActivityCode	))
			    {
			    	 serviceParam=new ServiceParam();
					serviceParam.setParam(defaultActivityCode);
					serviceParam.setParamType(String.class);
					paramList.add(serviceParam);
			    }
				activity = (MActivity) this.getServiceInvoker()
						.servcieInvoker(null, "findAllByMClassCode", paramList);
				getBfpActivityContext().put("wfAuditMClass", activity);
			}
			return activity;
		}
	  /**
	   * There is one audit context per login and activity: login "u01" with activity "exp" uses
	   * the key "u01expWfAudit". The context is created and registered on first access, so this
	   * never returns null.
	   */
	  public IBfpActivityContext getWfAuditActivityContext() {
			String activityCode = getParameter("activitycode");
			IBfpActivityContext bfpActivityContext = this
					.getBfpMainContext().getContext(
							this.getLoginNo() + activityCode + "WfAudit");
			if (bfpActivityContext == null) {
				bfpActivityContext = new BfpActivityContext();
				this.getBfpMainContext().setContext(
						this.getLoginNo() + activityCode + "WfAudit",
						(IBfpContext) bfpActivityContext);
			}
			return bfpActivityContext;
		}
	/**审批状态操作**/
	@SuppressWarnings("unchecked")
	public void auditStatus() throws BfpException {
		// The audit rows are also cached in the context under "valueObjectList", next to the init
		// data.
		addInitData("tableTitle", this.getWfAuditTitle());
		List valueObjectList =this.getCurrAuditList();
		addInitData("valueObjectList", valueObjectList);
		getBfpActivityContext().put("valueObjectList", valueObjectList);
	}

	/**
	 * 获得当前单据审批环节的列表
	 * @return
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	protected List getCurrAuditList() throws BfpException {
		// Loads audit records only when the cached source document's trimmed oid equals the
		// request's oid; otherwise null is returned. The oid parameter must then be present, or
		// equals throws.
		IBfpValueObject bfpValueObject=(IBfpValueObject)this.getBfpActivityContext().get(CURSRCVALUEOBJECT);
		List valueObjectList = null;
		String oid = this.getParameter("oid");
		if(bfpValueObject != null && oid.equals(bfpValueObject.getOid().trim())){
			List paramList=new ArrayList();
			ServiceParam serviceParam=new ServiceParam();
			serviceParam.setParam(oid);
			serviceParam.setParamType(String.class);
			paramList.add(serviceParam);
			CompanyVO company = this.getCompany();
			// The company is switched to the document's own company, or left unchanged when it has
			// none, only for the service call. The finally block restores it even if the call
			// throws.
			this.setCompany(bfpValueObject.getCompany() == null?company:bfpValueObject.getCompany());
			try {
				valueObjectList=(List) this.InvokeCtrlService("findBySrcOid", paramList);
			} finally {
				this.setCompany(company);
			}
		}
		return valueObjectList;
	}
	
	/**
	 * 获得审批信息的表头
	 * @return
	 */
	public List getWfAuditTitle() {
		// Builds the five audit columns from the "WfAudit" class metadata. A failed metadata load
		// is swallowed and leaves the map empty, and the map itself is never null. The class must
		// therefore define voucherID, createTime, handler, result and opinion, or getCode fails on
		// a missing property.
		List titleList = new ArrayList();
		TableTitle tableTitle = null;
		MProperty property = null;
		Map propertyMap = new HashMap();
		MClass clazz=null;
		List paramList=new ArrayList();
		ServiceParam serviceParam=new ServiceParam();
		serviceParam.setParam(this.getLoginNo());
		serviceParam.setParamType(String.class);
		paramList.add(serviceParam);
		serviceParam=new ServiceParam();
		serviceParam.setParam("WfAudit");
		serviceParam.setParamType(String.class);
		paramList.add(serviceParam);
		try
		{
		 clazz=(MClass)this.getServiceInvoker().servcieInvoker(null, "getClassAllByCode", paramList);
		}
		catch(Exception ex)
		{
			
		}
		for(int i=0;clazz!=null&&clazz.getMPropertyList()!=null&&i<clazz.getMPropertyList().size();i++)
		{
			property=clazz.getMPropertyList().get(i);
			propertyMap.put(property.getCode(), property);
		}

		if (propertyMap != null) {
			String name = "voucherID";
			property = (MProperty) propertyMap.get(name);
			tableTitle = new TableTitle();
			tableTitle.setName(property.getCode());
			tableTitle.setDisplay("hidden");
			tableTitle.setMProperty(property);
			tableTitle.setWidth(80);
			titleList.add(tableTitle);

			name = "createTime";
			property = (MProperty) propertyMap.get(name);
			tableTitle = new TableTitle();
			tableTitle.setName(property.getCode());
			tableTitle.setDisplay("审批日期");
			tableTitle.setMProperty(property);
			tableTitle.setWidth(100);
			titleList.add(tableTitle);

			name = "handler";
			property = (MProperty) propertyMap.get(name);
			tableTitle = new TableTitle();
			tableTitle.setName(property.getCode());
			tableTitle.setDisplay(property.getName());
			tableTitle.setMProperty(property);
			tableTitle.setWidth(50);
			titleList.add(tableTitle);

			name = "result";
			property = (MProperty) propertyMap.get(name);
			tableTitle = new TableTitle();
			tableTitle.setName(property.getCode());
			tableTitle.setDisplay(property.getName());
			tableTitle.setMProperty(property);
			tableTitle.setWidth(50);
			titleList.add(tableTitle);

			name = "opinion";
			property = (MProperty) propertyMap.get(name);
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
	 * 发送回退
	 * @throws BfpException
	 */
	public void callback() throws BfpException{
		// Marked as a UI event. The workflow service's result string is returned to the page
		// unchanged, and a result starting with "CANCALLBACK" also removes the row from the
		// context list "recoverTaskList".
		this.setUiEvent(true);
		String oid = this.getParameter("oid");
		WfBizMailVO bvObject= (WfBizMailVO)this.getBfpActivityContext().get("sendedTaskList",oid);
		String result = this.getWorkFlowMain().callBack(bvObject);
		this.addInitData("returnValue",result);
		if(!StringUtils.isEmpty(result)&&result.startsWith("CANCALLBACK")){//撤回成功
			this.getBfpActivityContext().removeItem("recoverTaskList",bvObject);
		}
	}
	
	/**
	 * 恢复待办
	 * @throws BfpException
	 */
	public void recover() throws BfpException
	{
		// The row is reloaded by primary key, then gets status 1 and operation status 2 before
		// being saved through the workflow service. The cached entry is then replaced with the
		// saved object.
		String oid = this.getParameter("oid");
		ArrayList voList=new ArrayList();
		WfBizMailVO bvObject= (WfBizMailVO)this.getBfpActivityContext().get("sendedTaskList",oid);
		bvObject = this.getWorkFlowMain().findWfBizMailByPrimaryKey(bvObject.getOid());
		bvObject.setStatus((short)1);
		bvObject.setOprStatus((short)2);
		voList.add(bvObject);
		List paramList=new ArrayList();
		ServiceParam serviceParam=new ServiceParam();
		serviceParam.setParam(voList);
		serviceParam.setParamType(List.class);
		paramList.add(serviceParam);
		this.getWorkFlowMain().save(voList);
		for(Iterator i=voList.iterator();i.hasNext();)
		{
			IBfpValueObject bfpValueObject=(IBfpValueObject)i.next();
			this.getBfpActivityContext().updateItem("sendedTaskList" ,bfpValueObject);
		}
	}

	/**
	 * 关注操作
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	public void addAttention() throws BfpException {
		// Needs a staff record linked to the user. oids is a comma-separated list, and each id is
		// matched against the cached rows. A row the current staff already follows is skipped.
		// Otherwise a relation keyed by (staff oid, document source oid) is inserted and initial()
		// reloads the list. "returnValue" is set to "true" for every matched row, followed or not.
		if(this.getUser().getStaff()  == null)
		{
			throw new BfpException("当前用户未关联人员，不能关注业务");
		}
		String oids = this.getParameter("oids");
		if(this.getParameter("pop") != null){
			this.setUiEvent(true);
		}
		List list = (List)this.getBfpActivityContext().get("sendedTaskList");
		String[] oid = null;
		WfBizMailVO mail = null;
		WfVoucherAttentionRelVO vaVO = null;
		WfVoucherAttentionRelVO_KEY key = null;
		boolean hasAttention = false;
		if(!StringUtils.isEmpty(oids) && list != null && list.size() > 0){
			oid = oids.split(",");
			for(int i = 0; i < oid.length; i++){
				for(int j = 0; j < list.size(); j++){
					mail = (WfBizMailVO)list.get(j);
					if(oid[i].equals(mail.getOid())){
						hasAttention = false;
						if(mail.getAttention() != null && mail.getAttention().size() > 0){
							for(int k = 0; k < mail.getAttention().size(); k++){
								if(this.getUser().getStaff().getOid().equals(((StaffVO)mail.getAttention().get(k)).getOid())){
									hasAttention = true;
									break;
								}
							}
						}
						if(!hasAttention){
							vaVO = new WfVoucherAttentionRelVO();
							key = new WfVoucherAttentionRelVO_KEY();
							key.setAttentionOid(this.getUser().getStaff().getOid());
							key.setVoucherOid(mail.getSrcOid());
							vaVO.setKey(key);
							
							List paramList=new ArrayList();
							ServiceParam serviceParam=new ServiceParam();
							serviceParam.setParam(vaVO);
							serviceParam.setParamType(Object.class);
							paramList.add(serviceParam);
							
							
							this.InvokeCtrlService("guideinsertobj", paramList);
							this.initial();
						}
						this.addInitData("returnValue", "true");
					}	
				}
			}
		}
	}
	
	
	/**
	 * 转发操作
	 * @throws BfpException 
	 */
	public void encyclic() throws BfpException{
		if(this.getParameter("pop") != null){
			this.setUiEvent(true);
		}
		String oid = this.getParameter("oid");
		
		WfBizMailVO bvObject= (WfBizMailVO)this.getBfpActivityContext().get("sendedTaskList",oid);
		
		// Each comma-separated participator id becomes a StaffVO carrying only its oid. A null
		// split result leaves the collection empty.
		String[] participators = StringUtils.split(this.getParameter("participator"),",");
		Collection parts = new ArrayList();
		StaffVO staff = null;
		for(int i = 0; participators != null && i < participators.length; i++){
			staff = new StaffVO();
			staff.setOid(participators[i]);
			parts.add(staff);
		}
		
		this.getWorkFlowMain().encyclic(bvObject,parts);
		if(this.getParameter("pop") != null){
			this.addInitData("returnValue", "true");
		}
	}
	/**
	 * The Excel file goes to the web root plus the configured "bfp.transferFileHome", one file per
	 * login. Row 0 is "_" plus the current scheme name, row 1 holds the column titles, and each
	 * later row holds one exported document.
	 */
	public void exportToExcelFile() throws BfpException
	{
		try{
			//生成excel数据文件
			String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb").getConfigProperty("bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext().getRealPath("/"); 
			// Each login writes its own file, WfBizMail_<login no>_data.xls, under the transfer
			// home.
			String excelPath =new StringBuilder(String.valueOf(realPath)).append(templateFilePath).append(File.separator).append("WfBizMail").append("_").append(getLoginNo()).append("_data.xls").toString();
			File excelFile = new File(excelPath);
			if(!excelFile.exists()){
				excelFile.createNewFile();
			}
			List exportData = new ArrayList();
			exportData.add(new StringBuilder("_").append(this.getWorkFlowMain().getCurrentScheme().getName()).toString());
			List tableTitle =this.addTaskTableTitle();
			String[] titles =null;
			if(tableTitle != null && tableTitle.size() > 0){
				// The array is one slot shorter than the title list, which assumes exactly one
				// "primary_oid" column. With none, the last write runs past the end; with two, the
				// last slot stays null.
				titles = new String[tableTitle.size()-1];
				for(int i = 0,j=0; i < tableTitle.size(); i++){
					TableTitle title = (TableTitle)tableTitle.get(i);
					if(!"primary_oid".equals(title.getName().trim()))
					{
					titles[j]=title.getDisplay();
					j++;
					}
				}
			}
			exportData.add(titles);
			
			List queryData =null;
			queryData=((WorkFlowMain)getWorkFlowMain()).fetchSendedTaskReport(true);
			Object value;
			// Each cell is read by column name through BeanUtils; a NestedNullException becomes
			// "". Relation and enumeration properties, and primitive type codes 3, 5 and 7, are
			// turned into text by BfpTagUtils. Code 4 is formatted with the property's date
			// pattern, code 8 becomes a File, and everything else, including columns without
			// metadata (code -1), is exported raw.
			if(queryData != null && queryData.size() > 0){
				for(int i = 0; i < queryData.size(); i++){
					IBfpValueObject bfpValueObject=(IBfpValueObject)queryData.get(i);
					List detailList=new ArrayList();
					for(int j = 0; j < tableTitle.size(); j++){
						TableTitle title = (TableTitle)tableTitle.get(j);
						if(!"primary_oid".equals(title.getName().trim()))
						{
							value=null;
							try{
								value =BeanUtils.getValue(bfpValueObject, title.getName());
							}catch(NestedNullException exp){
								value = "";
							}
							if(value == null || "".equals(value))
								detailList.add(value);
							else if(title.getMProperty() != null && title.getMProperty().getMRelation() != null){
								detailList.add(BfpTagUtils.parseToStr(value, title.getMProperty()));
							}else if(title.getMProperty() != null && title.getMProperty().getMDataType() != null && title.getMProperty().getMDataType().getMEnumerationType() != null){
								detailList.add(BfpTagUtils.parseToStr(value, title.getMProperty()));
							}else{
								switch(title.getMProperty() != null && title.getMProperty().getMDataType() != null?title.getMProperty().getMDataType().getMPrimitiveTypeCon():(short)-1){
									case 3:
									   detailList.add(BfpTagUtils.parseToStr(value, title.getMProperty()));
										break;
									case 4:
										String formatStr = title.getMProperty().getFormat();
										SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
										detailList.add(sdf.format(value));
										break;
									case 5:
										detailList.add(BfpTagUtils.parseToStr(value, title.getMProperty()));
										break;
									case 7:
									     detailList.add(BfpTagUtils.parseToStr(value, title.getMProperty()));
										break;
									case 8:
										detailList.add(new File(""+value));
										break;
									default:
										detailList.add(value);
										break;
								}
							}
						}
					}
					exportData.add(detailList);
				}
			}
			// Only the file name, not its full path, is handed to the page under "exportFilePath".
			TransferDataUtils._singleton().exportToExcel(this.getWorkFlowMain().getCurrentScheme().getName(), exportData, excelFile);
			this.addInitData("exportFilePath",excelFile.getName());
		}catch(IOException e){
			e.printStackTrace();
			// IOException is rethrown as BfpException with its message and itself as the cause.
			throw new BfpException(e.getMessage(),e);
		}
	}
	  /**
	   * "exportToExcel" is handled here, and every other action code goes to the base class.
	   */
	  public void execAction(MAction mAction) throws BfpException {
			if(mAction.getCode().equals("exportToExcel"))
			{
				this.exportToExcelFile();
			}
			else
			super.execAction(mAction);
		}
}
