/*
 * Serves the web page listing workflow tasks the current user has already handled. It builds the
 * table columns, loads the handled-task list through the workflow service, and answers per-row
 * operations such as view, recall, forward, remove, recover, follow, add-sign, print and Excel
 * export. Most row operations find the chosen WfBizMailVO by oid in the "recoverTaskList" item of
 * the activity context, often reload it from the workflow service, and then update or remove that
 * item so the cached list matches what was saved. initial stores the column list in the context
 * under "taskTableTitle", and fresh and queryData read it back from there. Service calls take an
 * ordered list of ServiceParam, so arguments are matched by position.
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
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.beanutils.NestedNullException;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.PushRange;
import org.evlaren.messagecenter.engine.outside.OutsideMessage;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.personaldesk.dg_personaldesk.vo.WfVoucherAttentionRelVO;
import org.evlaren.personaldesk.dg_personaldesk.vo.WfVoucherAttentionRelVO_KEY;
import org.evlaren.system.mail.main.IMailMain;
import org.evlaren.system.mail.main.MailMain;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.user.vo.UserVO;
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
import org.evlaren.workflow.core.WfProcessor;
import org.evlaren.workflow.vo.WfAuditVO;
import org.evlaren.workflow.vo.WfBizMailTransmitRecVO;
import org.evlaren.workflow.vo.WfBizMailVO;
import org.evlaren.workflow.vo.WfMailFlowRecVO;
import org.evlaren.workflow.vo.WfMailParticipatorVO;

/**
 * 已处理的业务
 */
public class HandledTaskMain extends BaseTaskMain implements IHandledTaskMain{

	/**
	 * Set only through setMailMain, which puts a new MailMain in place of a null argument.
	 */
	private IMailMain mailMain = null;
	/**
	 * Created on first use by getWorkFlowMain; every method in this class reaches the workflow
	 * service through that getter, never through this field.
	 */
	private IWorkFlowMain workFlowMain = null;

	public IMailMain getMailMain() {
		return mailMain;
	}
	public void setMailMain(IMailMain mailMain) {
		// A null argument is replaced by a fresh MailMain, so this setter never leaves the field
		// null.
		Object mailMainValue = mailMain;
		if(mailMainValue == null)
			mailMainValue = new MailMain();
		this.mailMain = (IMailMain) mailMainValue;
	}
	public IWorkFlowMain getWorkFlowMain() {
		// Lazy creation, so a null passed to setWorkFlowMain is replaced by a new WorkFlowMain on
		// the next call.
		if(workFlowMain == null){
			workFlowMain = new WorkFlowMain();
		}
		return workFlowMain;
	}
	public void setWorkFlowMain(IWorkFlowMain workFlowMain) {
		// Any IWorkFlowMain is accepted here, but exportToExcelFile casts the result back to
		// WorkFlowMain and fails with a ClassCastException for other implementations.
		this.workFlowMain = workFlowMain;
	}

	/**
	 * Result name returned for the "auditStatus" action code.
	 */
	private static String AUDITSTATUS = "auditStatus";
	/**
	 * Context key of the source value object currently being examined; showPrint and
	 * getCurrAuditList read it, and this class never writes it.
	 */
	private static final String CURSRCVALUEOBJECT = "CursrcObject";

	@Override
	public String getExecActionResult(MAction action) {
		if(action.getCode().equals("auditStatus")){
			return AUDITSTATUS;
		}else if(action.getCode().equals("viewScheme"))
			return "viewScheme";
		else if(action.getCode().equals("viewProcess"))
			return "viewProcess";
		else if(action.getCode().equals("checkHandleType"))
			return "none";
		else if(action.getCode().equals("view"))
			return "information";
		else if(action.getCode().equals("showPrint"))
			return "showPrint";
		else if(action.getCode().equals("addSign"))
			return "addSign";
		else if(action.getCode().equals("exportToExcel"))
			return "mntexportFile";
		else
			return super.getExecActionResult(action);
	}

	/**
	 * Export runs directly without the base class. "view" goes through the base class inside a
	 * guard that reports failures. Every other code is passed straight to the base class.
	 */
	public void execAction(MAction action) throws BfpException {
		if(action.getCode().equals("exportToExcel")){
			//导出列表数据到Excel文件
			exportToExcelFile();
		}else if("view".equals(action.getCode())){
			try {
				// If the base view fails and the user carries a "fast" add-info entry, a minimal
				// WfBizMailVO is pushed asynchronously to the UnhandledTask range as
				// "openUnHandleException". It holds the requested oid, the "modelName" add-info as
				// activity name, the user's add-info, and the user as the only participator. The
				// error is then rethrown with only its message.
				super.execAction(action);
			} catch (Exception e) {
				UserVO u = getUser();
				if(u != null){
					if(u.getAddInfo("fast") != null){
						WfBizMailVO mail = new WfBizMailVO();
						mail.setOid(getParameter("oid"));
						mail.setActivityName((String) u.getAddInfo("modelName"));
						mail.setAddInfo(u.getAddInfo());
						Set mailParticipators = new HashSet();
						mailParticipators.add(u);
						mail.setMailParticipators(mailParticipators);
						MessageCenter.sendAsyn(new OutsideMessage("openUnHandleException",mail), PushRange.UnhandledTask);
					}
				}
				throw new BfpException(e.getMessage());
			}
		}else{
			super.execAction(action);
		}
	}

	/**
	 * Entry point for the page. It builds the columns, stores them for later refreshes, fetches
	 * the handled tasks with flag false, colors the rows, and exposes both lists to the page.
	 */
	public void initial() throws BfpException {
		super.initial();

		//获取列表表格字段
		List taskTableTitle = addTaskTableTitle();

		addInitData("taskTableTitle", taskTableTitle);

		//存放进Session保存所需中文标题
		getBfpActivityContext().put("taskTableTitle", taskTableTitle);

		List dataList = getWorkFlowMain().fetchHandledTask(false);

		setRowColor(dataList, taskTableTitle);

		addInitData("taskValueObjectList", dataList);
	}

	/**
	 * 刷新数据
	 * @throws BfpException
	 */
	public void fresh() throws BfpException {
		String currentPage = getParameter("currentPage");
		if(currentPage == null || "".equals(currentPage.trim()))
			currentPage = "0";

		addInitData("taskTableTitle", addTaskTableTitle());

		// Reuses the list cached under "recoverTaskList". The same list is read and changed by
		// remove, recover, callback and the other row operations.
		List dataList = (List) getBfpActivityContext().get("recoverTaskList");
		List taskTableTitle = (List) getBfpActivityContext().get("taskTableTitle");

		setRowColor(dataList, taskTableTitle);

		addInitData("taskValueObjectList", dataList);
	}

	/**
	 * 添加每个流程的任务列
	 * @throws BfpException
	 * @return taskTableTitle
	 */
	public List addTaskTableTitle() throws BfpException{
		// Takes the workflow service's column list, drops the first "addresser" column, and adds
		// fixed columns around the rest. With base columns [A,B,C], the result is
		// [statusStr,A,B,C,startMan,startTime,standardTime,handleTime,currentAudit,encyclicMan,encyclicTime,transmitMan,transmitTime].
		// Returns null when the service returns null.
		List titleList = getWorkFlowMain().getTaskTableTitle();
		TableTitle t;
		// The labelled block lets break leave both the loop and the block after the first match.
		// Only one "addresser" column is removed.
		searchTitle:
		{
			if(titleList != null && titleList.size() > 0){
				for(Iterator it = titleList.iterator(); it.hasNext();){
					t = (TableTitle)it.next();
					if("addresser".equals(t.getName())){
						it.remove();
						break searchTitle;
					}
				}
			}
		}
		if(titleList != null){
			t = new TableTitle();
			t.setName("standardTime");
			t.setDisplay("标准用时");
			t.setMProperty(null);
			t.setWidth(80);
			// standardTime and handleTime are appended after the base columns, before the inserts
			// at 0, 4 and 5 below shift positions.
			titleList.add(titleList.size(), t);
			t = new TableTitle();
			t.setName("handleTime");
			t.setDisplay("已耗时");
			t.setMProperty(null);
			t.setWidth(80);
			titleList.add(titleList.size(), t);
			t = new TableTitle();
			t.setName("currentAudit");
			t.setDisplay("当前审批人");
			t.setMProperty(null);
			t.setWidth(100);
			titleList.add(t);
			t = new TableTitle();
			t.setName("statusStr");
			t.setDisplay("状态");
			t.setMProperty(null);
			t.setWidth(80);
			// Inserting at 0 shifts every later index by one. The startMan insert at 4 therefore
			// lands after the third base column.
			titleList.add(0,t);

			t = new TableTitle();
			t.setName("startMan");
			t.setDisplay("发起人");
			t.setMProperty(null);
			t.setWidth(60);
			// Before this insert the list holds at least 4 entries: the base columns plus 3
			// appended plus statusStr. Index 4 is therefore always in range, and the same holds
			// for index 5 on the next insert.
			titleList.add(4,t);

			t = new TableTitle();
			t.setName("startTime");
			t.setDisplay("发起时间");
			t.setMProperty(null);
			t.setWidth(120);
			t.setFormat("yyyy-MM-dd HH:mm");
			titleList.add(5,t);

			t = new TableTitle();
			t.setName("encyclicMan");
			t.setDisplay("转发人");
			t.setMProperty(null);
			t.setWidth(60);
			titleList.add(t);
			t = new TableTitle();
			t.setName("encyclicTime");
			t.setDisplay("转发时间");
			t.setMProperty(null);
			t.setWidth(120);
			t.setFormat("yyyy-MM-dd HH:mm");
			titleList.add(t);

			t = new TableTitle();
			t.setName("transmitMan");
			t.setDisplay("委托人");
			t.setMProperty(null);
			t.setWidth(60);
			titleList.add(t);
			t = new TableTitle();
			t.setName("transmitTime");
			t.setDisplay("委托时间");
			t.setMProperty(null);
			t.setWidth(130);
			t.setFormat("yyyy-MM-dd HH:mm");
			titleList.add(t);
		}

		for(int i=0 ; titleList != null && i < titleList.size() ; i++){
			t = (TableTitle) titleList.get(i);
			// The base column labelled "业务工作" is redirected to the plain destNodeName field, with
			// its property and path cleared. Every column is flagged for coloring.
			if(t.getDisplay().equals("业务工作")){
				t.setMProperty(null);
				t.setName("destNodeName");
				t.setPropertyPth(null);
			}
		    t.setColor(true);
		}
		return titleList;
	}

	public void viewScheme() throws BfpException{
		// The new WfBizMailVO is created only to obtain the class code whose default query scheme
		// becomes current.
		getWorkFlowMain().setCurrentScheme(getWorkFlowMain().getDefaultQueryScheme(new WfBizMailVO().getMClassCode()));
	}

	/**
	 * Re-queries with the requested page. A blank or missing currentPage means page 0; a
	 * non-numeric value makes Integer.parseInt throw NumberFormatException.
	 */
	public void queryData() throws BfpException{

		String currentPage = getParameter("currentPage");
		if(currentPage == null || "".equals(currentPage.trim()))
			currentPage = "0";
		getWorkFlowMain().setHandledCurrentPage(Integer.parseInt(currentPage));

		// Flag true here, against false in initial. Rows are colored with the column list cached
		// by initial.
		List dataList = getWorkFlowMain().fetchHandledTask(true);
		List taskTableTitle = (List) getBfpActivityContext().get("taskTableTitle");
		setRowColor(dataList, taskTableTitle);
	}

	public void remove() throws BfpException {
		// oid may hold several comma-separated ids, e.g. "a1,a2" removes two rows. A missing
		// parameter leaves the loop empty, and an empty save follows.
		String[] oids = getParameter("oid") == null?null:getParameter("oid").split(",");
		ArrayList list = new ArrayList();
		WfBizMailVO bvObject = null;

		for(int i = 0 ; oids != null && i < oids.length ; i++){
			bvObject = (WfBizMailVO) getBfpActivityContext().get("recoverTaskList", oids[i]);
			// The cached row is reloaded by its oid so the save works on current data. Operation
			// status 3 is set on the mail and on each of its participators.
			bvObject = getWorkFlowMain().findWfBizMailByPrimaryKey(bvObject.getOid());
			bvObject.setOprStatus((short) 3);
			if(bvObject.getMailParticipators() != null){
				for(Iterator it = bvObject.getMailParticipators().iterator() ; it.hasNext();){
					WfMailParticipatorVO participatorVO = (WfMailParticipatorVO) it.next();
					participatorVO.setOprStatus((short) 3);
				}
			}
			list.add(bvObject);
		}

		List paramList = new ArrayList();
		ServiceParam param;
		param = new ServiceParam();
		param.setParam(list);
		param.setParamType(List.class);
		paramList.add(param);

		// The save comes before the cache removal, so a failing save throws and leaves the cached
		// list unchanged.
		getWorkFlowMain().save(list);

		IBfpValueObject bfpValueObject;
		for(Iterator i = list.iterator(); i.hasNext(); ){
			bfpValueObject = (IBfpValueObject)i.next();
			getBfpActivityContext().removeItem("recoverTaskList", bfpValueObject);
		}
	}

	/**
	 * Recalls a handled task. The row comes from the cache or, failing that, from
	 * findByPrimaryKey. Only a successful recall takes it out of the cached list.
	 */
	public void callback() throws BfpException {
		setUiEvent(true);

		String oid = getParameter("oid");
		WfBizMailVO bvObject = (WfBizMailVO) getBfpActivityContext().get("recoverTaskList", oid);
		if( bvObject == null )
		{
			bvObject = (WfBizMailVO) findByPrimaryKey("WfBizMailVO" , oid );
		}

		String result = getWorkFlowMain().callBack(bvObject);

		// The service result goes to the page as returnValue. The row is dropped only when the
		// result starts with "CANCALLBACK"; a null or empty result keeps it.
		addInitData("returnValue", result);
		//如果撤回了，就不把它在加到工作任务列表中
		if( !StringUtils.isEmpty(result) && result.startsWith("CANCALLBACK") )
			getBfpActivityContext().removeItem("recoverTaskList", bvObject);
	}

	/**
	 * Restores one task. The reloaded mail gets status 1 and operation status 2 and is saved. It
	 * is then removed from the cached handled list, as remove does.
	 */
	public void recover() throws BfpException {
		String oid = getParameter("oid");
		ArrayList list = new ArrayList();
		WfBizMailVO bvObject = (WfBizMailVO) getBfpActivityContext().get("recoverTaskList", oid);

		bvObject = getWorkFlowMain().findWfBizMailByPrimaryKey(bvObject.getOid());
		bvObject.setStatus((short) 1);
		bvObject.setOprStatus((short) 2);

		list.add(bvObject);

		List paramList = new ArrayList();
		ServiceParam param;
		param = new ServiceParam();
		param.setParam(list);
		param.setParamType(List.class);
		paramList.add(param);

		getWorkFlowMain().save(list);

		IBfpValueObject bfpValueObject;
		for(Iterator i = list.iterator(); i.hasNext(); ){
			bfpValueObject = (IBfpValueObject)i.next();
			getBfpActivityContext().removeItem("recoverTaskList", bfpValueObject);
		}
	}

	/**
	 * Builds the print-page URL from the class code of the current source object, which must
	 * already be in the context under CursrcObject. "Contract" is used as is, two settlement codes
	 * map to fixed actions, and any other code loses its last character. For example, "OrderV"
	 * gives "A_OrderDetail.action?operation=viewPrint&activitycode=A_OrderDetail". An empty code
	 * throws StringIndexOutOfBoundsException.
	 */
	public void showPrint() throws BfpException{
		IBfpValueObject valueobject =(IBfpValueObject) getBfpActivityContext().get(CURSRCVALUEOBJECT);
		StringBuffer sbu = new StringBuffer();
		if(!valueobject.getMClassCode().equals("Contract")){

			if(valueobject.getMClassCode().equals("ContractSettlementV")){
				sbu.append("A_ContractScheduleSettlement.action?operation=viewPrint&activitycode=A_ContractScheduleSettlement");
			}else if(valueobject.getMClassCode().equals("ContractFinalAccountsV")){
				sbu.append("A_ContractFinalAccounts.action?operation=viewPrint&activitycode=A_ContractFinalAccounts");
			}else{
				sbu.append("A_").append(valueobject.getMClassCode().substring(0,valueobject.getMClassCode().length()-1)).append("Detail.action?operation=viewPrint&activitycode=A_").append(valueobject.getMClassCode().substring(0,valueobject.getMClassCode().length()-1)).append("Detail");
			}
		}else{
			sbu.append("A_").append(valueobject.getMClassCode()).append("Detail.action?operation=viewPrint&activitycode=A_").append(valueobject.getMClassCode()).append("Detail");
		}
		addInitData("srcString", sbu);


		StringBuffer sf = new StringBuffer();
		// Builds an HTML table of other approvers' opinions and puts it in the session, not the
		// init data, under "otheroption". Result 1 prints "同意", result 2 prints "不同意", and any
		// other result prints no verdict word. The opinion text is XML-escaped.
		List valueObjects = getCurrAuditList();
		 sf.append("<table width=\"100%\"  border=\"1\" bordercolor=\"black\" style=\"border-collapse: collapse\"  cellspacing=\"0\" cellpadding=\"0\">");
		 sf.append("<tr><td colspan=\"2\" height=\"30\" >他人意见</td></tr>");
		if(valueObjects!=null && valueObjects.size()>0){
		for (Object obj : valueObjects) {

			sf.append("<tr height=\"30\"><td colspan=\"2\">");
			WfAuditVO wfv =(WfAuditVO)obj;
			sf.append(wfv.getHandler());
			sf.append("&nbsp;");
			if(wfv.getResult()==1){
				sf.append("同意");
			}
			if(wfv.getResult()==2){
				sf.append("不同意");
			}
			sf.append("&nbsp;");
			sf.append(wfv.getVoucherDate());
			sf.append("&nbsp;");
			sf.append(wfv.getOpinion()==null?"":StringUtils.escapeXMLstr(wfv.getOpinion()));
			sf.append("</td></tr>");
		}
		}else{
			// One blank row is written when there are no records. This also happens when
			// getCurrAuditList returns null because the oid does not match the cached object.
			sf.append("<tr><td colspan=\"2\" height=\"30\" >&nbsp;</td></tr>");
		}
		sf.append("</table>");
		this.getSession().put("otheroption", sf.toString());
	}

	/**
	 * Shows the source document behind a handled task. It finds the mail, makes sure the full
	 * source object is loaded, resolves the activity that owns the document class, and then picks
	 * either a custom audit JSP or an iframe to the activity's showInformation page. It returns
	 * quietly when no mail is found.
	 */
	public void view() throws BfpException {
		String oid = getParameter("oid");
		WfBizMailVO bvObject = (WfBizMailVO) getBfpActivityContext().get("recoverTaskList", oid);
		if( bvObject == null )
			bvObject = getWorkFlowMain().findWfBizMailByPrimaryKey(oid);
		if(bvObject == null){
			return;
		}else if( bvObject.getBizData() == null ){
			bvObject = getWorkFlowMain().findWfBizMailByPrimaryKey(bvObject.getOid());
			getBfpActivityContext().updateItem("recoverTaskList", bvObject);
		}
		IBfpValueObject bfpValueObject = bvObject.getBizData();
		// The source object is fetched again unless it carries the "allInfo" marker. The class is
		// named as the meta-class code plus "VO" and looked up by srcOid. The marker is then set
		// so later views skip this fetch.
		if(bfpValueObject == null || bfpValueObject.getAddInfo() == null || bfpValueObject.getAddInfo().get("allInfo") == null){
			List paramList = new ArrayList();
			ServiceParam param;
			param = new ServiceParam();
			param.setParam(bvObject.getMetaClass().getCode() + "VO");
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(bvObject.getSrcOid());
			param.setParamType(String.class);
			paramList.add(param);
			bfpValueObject = (IBfpValueObject) InvokeCtrlService("findByPrimaryKey",paramList);
			if(bfpValueObject == null){
				throw new BfpException("未找到源单据，请联系管理员!");
			}else{
				bfpValueObject.getAddInfo().put("allInfo", Boolean.TRUE);
				bvObject.setBizData(bfpValueObject);
			}
		}
		// A source object with status 7 cannot be viewed; the method throws here.
		if(bfpValueObject.getStatus() == 7){
			throw new BfpException("当前数据已经作废不能查看!");
		}
		// The activity lookup gets the login number and class code. The third argument is the code
		// configured under "defaultActivityCode_<class code>" in the "default" properties; if that
		// is absent or the lookup throws, the business object itself is passed instead.
		List paramList = new ArrayList();
		ServiceParam param;
		param = new ServiceParam();
		param.setParam(getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(bvObject.getMetaClass().getCode());
		param.setParamType(String.class);
		paramList.add(param);
		String defaultActivityCode = null;
		try{
			defaultActivityCode = BfpPropertiesConfig._sigleton("default").getConfigProperty("defaultActivityCode_" + bvObject.getMetaClass().getCode());
		}catch(Exception e){
		}
		if(!StringUtils.isEmpty(defaultActivityCode)){
			param = new ServiceParam();
			param.setParam(defaultActivityCode);
			param.setParamType(String.class);
			paramList.add(param);
		}else{
			param = new ServiceParam();
			param.setParam(bvObject.getBizData());
			param.setParamType(BfpValueObject.class);
			paramList.add(param);
		}
		MActivity activity = (MActivity) getServiceInvoker().servcieInvoker(null,"findAllByMClassCode", paramList);
		StringBuffer html = new StringBuffer();
		if(activity != null){
			addInitData("title", activity.getName());
			// The JSP folder is built from the activity's package list in lower case. For example,
			// ["Contract","Sub"] gives "jsp/contract/sub/".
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
			List packageList = (List) getServiceInvoker().servcieInvoker(null,"getPacageByActivity", paramList);
			for(int i = 0; packageList != null && i < packageList.size(); i++){
				informationPage.append(packageList.get(i).toString().toLowerCase()).append("/");
			}
			// Up to three files are tried in turn. First is "<UI main code>AuditInformation.jsp"
			// in the package-list folder. If it is missing and the activity has a package name,
			// the folder becomes that name in lower case with dots turned into slashes, and the
			// file becomes "<class code>AuditInformation.jsp". If the file is still missing,
			// "<class code>AuditInformation.jsp" is tried in whatever folder is current.
			String fileName =activity.getMUIMain().getCode() +"AuditInformation.jsp";
			String path = ServletActionContext.getServletContext().getRealPath("/");
			File file = new File(path + informationPage.toString() + fileName);
			if(!file.exists() && StringUtils.isNotEmpty(activity.getPackageName())){
				informationPage = new StringBuffer("jsp/");
				informationPage.append(activity.getPackageName().toLowerCase().replace(".", "/")).append("/");
				fileName = bfpValueObject.getMClassCode() +"AuditInformation.jsp";
				file = new File(path + informationPage.toString() + fileName);
			}
			if(!file.exists()){
				fileName = bfpValueObject.getMClassCode() +"AuditInformation.jsp";
				path = ServletActionContext.getServletContext().getRealPath("/");
				file = new File(path + informationPage.toString() + fileName);
			}
			addInitData("isOverridedInformation", file.exists());
			// A found JSP is included by path. Otherwise an iframe loads the activity's
			// showInformation action. In both cases the object goes into the session as
			// "detailData", and "information" stays empty unless the iframe is used.
			if(file.exists()){
				addInitData("oprValueObject", bfpValueObject);
				addInitData("uifile", ("/" + informationPage.toString() + fileName));
				StringBuffer htmloid = new StringBuffer();
				htmloid.append("<input type='hidden' name='primary_oid' value='").
					append(bfpValueObject.getOid()).append("'>");
				addInitData("primary_oid", htmloid.toString());
				getSession().put("detailData", bfpValueObject);
			}else{
				addInitData("oprValueObject", bfpValueObject);
				html = new StringBuffer();
				html.append("<input type='hidden' name='primary_oid' value='").append(bfpValueObject.getOid()).append("'>").
					append("<iframe frameborder='0' scrolling='auto' width='100%' height='100%' name='detail' ").
					append("src='").append(activity.getMUIMain().getCode()).append(".action?operation=showInformation").append("&activitycode=").
					append(activity.getCode()).append("&oid=").append(bfpValueObject.getOid()).append("'></iframe>");
				getSession().put("detailData", bfpValueObject);
			}
		}
		addInitData("information", html.toString());
	}

	/**
	 * 转发待办业务
	 * @throws BfpException
	 */
	public void encyclic() throws BfpException{
		if(getParameter("pop") != null)
			setUiEvent(true);

		String oid = getParameter("oid");
		WfBizMailVO bvObject = (WfBizMailVO) getBfpActivityContext().get("recoverTaskList", oid);

		String[] participators = StringUtils.split(getParameter("participator"), ",");
		Collection parts = new ArrayList();
		StaffVO staff;
		for(int i = 0 ; participators != null && i < participators.length ; i++){
			staff = new StaffVO();
			staff.setOid(participators[i]);
			parts.add(staff);
		}

		// A mail missing from the cache is passed as a bare WfBizMailVO holding only the oid. If
		// the oid is also empty, null is passed.
		if( bvObject == null && !StringUtils.isEmpty(oid) )
		{
			bvObject = new WfBizMailVO();
			bvObject.setOid(oid);
		}
		getWorkFlowMain().encyclic(bvObject, parts);

		// returnValue "true" is set only for pop-up calls, and only after encyclic returns without
		// throwing.
		if(getParameter("pop") != null)
			addInitData("returnValue", "true");
	}

	/**
	 * Shows the process diagram and the route a document has taken. The mail is reloaded from the
	 * service, and the cache entry is replaced with the reloaded copy.
	 */
	public void viewProcess()throws BfpException{
		String oid = getParameter("oid");
		WfBizMailVO bvObject = (WfBizMailVO) getBfpActivityContext().get("recoverTaskList", oid);
		bvObject = getWorkFlowMain().findWfBizMailByPrimaryKey(bvObject.getOid());
		WfProcessImg processImg = bvObject.getSrcNode().getParent().getProcessImg();
		if(processImg != null){
			// The process image is written under the web root as images/processImg/<process
			// oid>.jpg. It is written only when the file does not exist yet; after that the file
			// on disk is reused as is. Errors while closing the stream are ignored.
			String path = getRequest().getRealPath("/") + File.separator + "images" +
			File.separator + "processImg";
			File directory = new File(path);
			if(!directory.exists()){
				directory.mkdirs();
			}
			File file = new File(path + File.separator + bvObject.getSrcNode().getParent().
					getOid() + ".jpg");
			if(!file.exists()){
				FileOutputStream out = null;
				try{
				file.createNewFile();
				out = new FileOutputStream(file);
				out.write(processImg.getProcessImg());
				out.flush();
				}catch(IOException e){
					throw new BfpException(e);
				}finally{
					if(out != null){
						try{
							out.close();
						}catch(IOException e){
						}
					}
				}
			}
			addInitData("processImg", "images/processImg/" + bvObject.getSrcNode().getParent().
					getOid() + ".jpg");
			addInitData("ProcessName", bvObject.getSrcNode().getParent().getName());
		}
		getBfpActivityContext().updateItem("recoverTaskList", bvObject);

		// Builds the route text. The first record adds "from-->to-->" and each later record adds
		// "to-->". For records A→B and B→C this gives "单据流转路径:A-->B-->C-->". Once the text exceeds
		// 80 characters, every later record also adds "<br>".
		List list = getWorkFlowMain().fetchFlowRecordBySrcOid(bvObject.getSrcOid());
		StringBuffer sb = new StringBuffer();
		sb.append("单据流转路径:");
		WfMailFlowRecVO flowRecVO = null;
		for(int i = 0; list != null && i < list.size(); i++){
			flowRecVO = (WfMailFlowRecVO) list.get(i);
			if(i == 0){
				sb.append(flowRecVO.getFromNode().getName()).append("-->").
				append(flowRecVO.getToNode().getName()).append("-->");
			}
			else{
				sb.append(flowRecVO.getToNode().getName()).append("-->");
			}
			if(sb != null && sb.toString().length() > 80){
				sb.append("<br>");
			}
		}
		String ps = sb.toString();
		if(flowRecVO != null){
			// The trailing "-->" is cut only when the text still ends with it, which is not so
			// after a "<br>" was appended. The last record's target node is then shown as the
			// current node. With no records, only the label remains.
			if(ps.endsWith("-->"))
				ps = ps.substring(0,ps.length() - 3);
			ps = ps + "<br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;当前节点:" + flowRecVO.getToNode().getName();
		}

		addInitData("currentFlowRoad", ps == null ? "" : ps);

	}

	public String getQueryConditionInfo(String module) throws BfpException{
		return getWorkFlowMain().getQueryConditionInfo(module);
	}

	@Override
	public IBfpActivityContext getBfpActivityContext() {
		return super.getBfpActivityContext();
	}

	@Override
	public MActivity getMActivity() {
		// When the cached activity's code differs from the request's activitycode, a clone of the
		// activity for that code is loaded. The result is stored as "activity" in the context. If
		// that lookup throws, the old activity is kept and stored.
		MActivity activity = super.getMActivity();
		if(activity != null && !activity.getCode().equals(getParameter("activitycode"))){
			List paramList = new ArrayList();
			ServiceParam param;
			param = new ServiceParam();
			param.setParam(getLoginNo());
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(getParameter("activitycode"));
			param.setParamType(String.class);
			paramList.add(param);
			try {
				activity = (MActivity)((MActivity)getServiceInvoker().servcieInvoker(null,"getActivityAllByCode", paramList)).clone();
			} catch (Exception e) {
			}
			getBfpActivityContext().put("activity",activity);
		}
		return activity;
	}

	/**
	 * Chooses how to display a value object. The detail page from HParameter is used if that file
	 * exists under the web root. Otherwise the method looks for "<activity code>Information.jsp"
	 * in the activity's package folder, and falls back to an iframe to showInformation. Its
	 * activity comes from getMntMActivity, or from the context's "activity" entry if that returns
	 * null.
	 */
	public void parseMntInfo(IBfpValueObject bfpValueObject) throws BfpException{
		String detailPage = HParameter.getDetailPageByActivtyCode(bfpValueObject.getMClassValueObjectCode());
		String path = ServletActionContext.getServletContext().getRealPath("/");
		File file = new File(path + detailPage);
		if(file.exists()){
			addInitData("isOverridedInformation", file.exists());
			addInitData("oprValueObject", bfpValueObject);
			addInitData("uifile", detailPage);
			StringBuffer html = new StringBuffer();
			html.append("<input type='hidden' name='primary_oid' value='").
				append(bfpValueObject.getOid()).append("'>");
			addInitData("primary_oid", html.toString());
			getSession().put("detailData", bfpValueObject);
		}else{
			StringBuffer informationPage = new StringBuffer("jsp/");
			MActivity activity = getMntMActivity(bfpValueObject);
			if(activity == null){
				activity =(MActivity) getBfpActivityContext().get("activity");
			}
			List paramList = new ArrayList();
			ServiceParam param;
			param = new ServiceParam();
			param.setParam(activity);
			param.setParamType(MActivity.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(getLoginNo());
			param.setParamType(String.class);
			paramList.add(param);
			List packageList = (List) getServiceInvoker().servcieInvoker(null,"getPacageByActivity", paramList);
			for(int i = 0; packageList != null && i < packageList.size(); i++){
				informationPage.append(packageList.get(i).toString().toLowerCase()).append("/");
			}
			informationPage.append(activity.getCode()).append("Information.jsp");
			file = new File(path + informationPage.toString());
			addInitData("isOverridedInformation", file.exists());
			if(file.exists()){
				addInitData("oprValueObject", bfpValueObject);
				// Unlike the HParameter page above, this path is given to the page with a leading
				// "/".
				addInitData("uifile", ("/" + informationPage.toString()));
				StringBuffer html = new StringBuffer();
				html.append("<input type='hidden' name='primary_oid' value='").
					append(bfpValueObject.getOid()).append("'>");
				addInitData("primary_oid", html.toString());
				getSession().put("detailData", bfpValueObject);
			}else{
				addInitData("oprValueObject", bfpValueObject);
				StringBuffer html = new StringBuffer();
				html.append("<input type='hidden' name='primary_oid' value='").append(bfpValueObject.getOid()).append("'>").
					append("<iframe frameborder='0' scrolling='auto' width='100%' height='100%' name='detail' ").
					append("src='").append(activity.getMUIMain().getCode()).append(".action?operation=showInformation").append("&activitycode=").
					append(activity.getCode()).append("&oid=").append(bfpValueObject.getOid()).append("'></iframe>");
				addInitData("information", html.toString());
				getSession().put("detailData", bfpValueObject);
			}
		}
	}
	/**
	 * Resolves the activity for the class of the activity held in the WfAudit context and caches
	 * it as "wfAuditMClass". It returns null when that context has no activity.
	 */
	public MActivity getMntMActivity() throws BfpException{
		MActivity activity = (MActivity)getBfpActivityContext().get("wfAuditMClass");
		if(activity == null){
			List paramList = new ArrayList();
			ServiceParam param;
			MActivity mactivity = (MActivity) getWfAuditActivityContext().get("activity");
			if(mactivity == null)
				return null;
			param = new ServiceParam();
			param.setParam( getLoginNo() );
			param.setParamType( String.class );
			paramList.add( param );
			param = new ServiceParam();
			param.setParam( mactivity.getMClass().getCode() );
			param.setParamType( String.class );
			paramList.add( param );
			activity = (MActivity) getServiceInvoker().servcieInvoker(null, "findAllByMClassCode", paramList );
			getBfpActivityContext().put("wfAuditMClass",activity);
		}
		return activity;
	}

	/**
	 * Same lookup as the method above, plus a third argument: the configured default activity code
	 * for the object's class, or else the object itself. Both methods share the "wfAuditMClass"
	 * cache key, so the first one to run decides the result for both within this context.
	 */
	public MActivity getMntMActivity(IBfpValueObject bfpValueObject) throws BfpException{
		MActivity activity = (MActivity)getBfpActivityContext().get("wfAuditMClass");
		if(activity == null){
			List paramList = new ArrayList();
			ServiceParam param;
			MActivity mactivity = (MActivity) getWfAuditActivityContext().get("activity");
			if(mactivity == null)
				return null;
			param = new ServiceParam();
			param.setParam( getLoginNo() );
			param.setParamType( String.class );
			paramList.add( param );
			param = new ServiceParam();
			param.setParam( mactivity.getMClass().getCode() );
			param.setParamType( String.class );
			paramList.add( param );
			String defaultActivityCode = null;
			try{
				defaultActivityCode = BfpPropertiesConfig._sigleton("default").getConfigProperty("defaultActivityCode_" + bfpValueObject.getMClassCode());
			}catch(Exception e){
			}
			if(!StringUtils.isEmpty(defaultActivityCode)){
				param = new ServiceParam();
				param.setParam(defaultActivityCode);
				param.setParamType(String.class);
				paramList.add(param);
			}else{
				param = new ServiceParam();
				param.setParam( bfpValueObject );
				param.setParamType( BfpValueObject.class );
				paramList.add( param );
			}
			activity = (MActivity) getServiceInvoker().servcieInvoker(null, "findAllByMClassCode", paramList );
			getBfpActivityContext().put("wfAuditMClass",activity);
		}
		return activity;
	}

	/**
	 * One context per login number and activity code, keyed as login + activitycode + "WfAudit".
	 * For example, login "u01" and activity "A_X" give "u01A_XWfAudit". It is created and
	 * registered on first use, so later calls with the same key share it.
	 */
	public IBfpActivityContext getWfAuditActivityContext(){
		String activityCode = getParameter("activitycode");
		IBfpActivityContext wfAuditContext = getBfpMainContext().getContext(getLoginNo() + activityCode + "WfAudit");
		if(wfAuditContext == null){
			wfAuditContext = new BfpActivityContext();
			getBfpMainContext().setContext(getLoginNo() + activityCode + "WfAudit",(IBfpContext) wfAuditContext);
		}
		return wfAuditContext;
	}

	/**
	 * Fills the approval-history table. The list is also kept in the context as "valueObjectList".
	 */
	public void auditStatus() throws BfpException {
		addInitData( "tableTitle" , getWfAuditTitle() );
		List valueObjects = getCurrAuditList();
		addInitData( "valueObjectList", valueObjects);
		getBfpActivityContext().put("valueObjectList", valueObjects);
	}



	/**
	 * Approval records are loaded only when the request oid equals the cached current object's oid
	 * after trimming; otherwise the method returns null. During the load the company is switched
	 * to the object's own company when it has one. The finally block restores it even if the
	 * service throws.
	 */
	protected List getCurrAuditList() throws BfpException {
		IBfpValueObject bfpValueObject = (IBfpValueObject) getBfpActivityContext().get(CURSRCVALUEOBJECT);
		String oid = getParameter("oid");
		List valueObjects = null;
		if(bfpValueObject != null && oid.equals(bfpValueObject.getOid().trim())){
			List paramList = new ArrayList();
			ServiceParam param;

			param = new ServiceParam();
			param.setParam(oid);
			param.setParamType(String.class);
			paramList.add(param);

			CompanyVO company = getCompany();
			setCompany(bfpValueObject.getCompany() == null ? company : bfpValueObject.getCompany());

			try {
				valueObjects = (List) InvokeCtrlService("findBySrcOid", paramList);
			} finally {
				setCompany(company);
			}
		}
		return valueObjects;
	}

	/**
	 * Builds five fixed columns from the WfAudit class metadata, in this order: voucherID (shown
	 * as "hidden"), createTime, handler, result and opinion. A failed metadata lookup is swallowed
	 * and gives an empty list.
	 */
	public List getWfAuditTitle(){
		List titleList = new ArrayList();
		Map propertyMap = new HashMap();
		MClass clazz = null;
		List paramList = new ArrayList();
		ServiceParam param;
		param = new ServiceParam();
		param.setParam(getLoginNo());
		param.setParamType( String.class );
		paramList.add( param );
		param = new ServiceParam();
		param.setParam( "WfAudit" );
		param.setParamType( String.class );
		paramList.add( param );
		try{
			clazz = (MClass) getServiceInvoker().servcieInvoker(null, "getClassAllByCode", paramList );
		}catch(Exception e){
		}
		for(int i = 0;clazz != null && clazz.getMPropertyList() != null && i < clazz.getMPropertyList().size(); i++){
			MProperty property = clazz.getMPropertyList().get(i);
			propertyMap.put(property.getCode(),property);
		}
		if(!propertyMap.isEmpty()){
			MProperty property = (MProperty) propertyMap.get("voucherID");
			TableTitle tableTitle = new TableTitle();
			tableTitle.setName(property.getCode());
			tableTitle.setDisplay("hidden");
			tableTitle.setMProperty(property);
			tableTitle.setWidth(80);
			titleList.add(tableTitle);

			property = (MProperty) propertyMap.get("createTime");
			tableTitle = new TableTitle();
			tableTitle.setName(property.getCode());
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

	/**
	 * Prepares an added signature. The reloaded mail's target activity must have function type 3,
	 * or the method throws. The mail is kept under "addSignMail" for addSignSave, so this must run
	 * first in the same context.
	 */
	public void addSign() throws BfpException{
		String oid = getParameter("oid");
		WfBizMailVO bvObject = (WfBizMailVO) getBfpActivityContext().get("recoverTaskList", oid);
		bvObject = getWorkFlowMain().findWfBizMailByPrimaryKey(bvObject.getOid());
		if(((WfProcessor)(Object)bvObject.getDestNode()).getActivity().getMFunctionTypeCon() != 3){
			throw new BfpException("已经处理的业务不是审核业务，不能加批！");
		}
		getBfpActivityContext().put("addSignMail", bvObject);
	}

	/**
	 * Sends the mail stored by addSign, together with the note from the request, to the "addSign"
	 * service, then reports "OK".
	 */
	public void addSignSave() throws BfpException{
		setUiEvent(true);
		String addSignNote = getParameter("addSignNote");
		List paramList = new ArrayList();
		ServiceParam param;
		param = new ServiceParam();
		param.setParam(getBfpActivityContext().get("addSignMail"));
		param.setParamType(WfBizMailVO.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(addSignNote);
		param.setParamType(String.class);
		paramList.add(param);
		getServiceInvoker().servcieInvoker(null, "addSign", paramList);
		addInitData("returnValue", "OK");
	}

	/**
	 * Loads the mail fresh by oid. Audit type 2 or 3 answers "true". Otherwise the answer is
	 * "tempSave" when the business data has status 1, and "false" when it has another status or is
	 * missing.
	 */
	public void checkPulsSign() throws BfpException{
		setUiEvent( true );
		String oid = getParameter( "oid" );
		List paramList = new ArrayList();
		ServiceParam param;
		param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);
		WfBizMailVO bvObject = (WfBizMailVO) getServiceInvoker().servcieInvoker(null, "findWfBizMailByPrimaryKey", paramList);
		if(bvObject.getDestNode().getWfAuditType() == 2 || bvObject.getDestNode().getWfAuditType() == 3){
			addInitData("returnValue", "true");
		}else{
			if(bvObject.getBizData() == null || bvObject.getBizData().getStatus() != 1 ){
				addInitData("returnValue", "false");
			}else{
				addInitData("returnValue", "tempSave");
			}
		}

	}
	///关注 业务
	public void addAttention() throws BfpException{
		if(getUser().getStaff() == null){
			throw new BfpException("当前用户未关联人员，不能关注业务");
		}
		String oids = getParameter("oids");
		if(getParameter("pop") != null)
			setUiEvent(true);
		List list = (List) getBfpActivityContext().get("recoverTaskList");
		if(!StringUtils.isEmpty(oids) && list != null && list.size() > 0){
			String[] oid = oids.split(",");
			for(int i = 0 ; i < oid.length ; i++){
				for(int j = 0 ; j < list.size() ; j++){
					WfBizMailVO mail = (WfBizMailVO) list.get(j);
					if(oid[i].equals(mail.getOid())){
						//检查当前人员是否已关注该业务
						boolean hasAttention = false;
						if(mail.getAttention() != null && mail.getAttention().size() > 0){
							for(int k = 0 ; k < mail.getAttention().size() ; k++){
								if(getUser().getStaff().getOid().equals(((StaffVO)mail.getAttention().get(k)).getOid())){
									hasAttention = true;
									break;
								}
							}
						}
						if(!hasAttention){
							WfVoucherAttentionRelVO vaVO = new WfVoucherAttentionRelVO();
							WfVoucherAttentionRelVO_KEY key = new WfVoucherAttentionRelVO_KEY();
							// The relation is keyed by staff oid and the mail's srcOid, so it
							// links to the source document rather than to the mail. initial then
							// rebuilds the whole page after each insert.
							key.setAttentionOid(getUser().getStaff().getOid());
							key.setVoucherOid(mail.getSrcOid());
							vaVO.setKey(key);
							List paramList = new ArrayList();
							ServiceParam param;
							param = new ServiceParam();
							param.setParam( vaVO );
							param.setParamType( Object.class );
							paramList.add( param );
							InvokeCtrlService("guideinsertobj", paramList );
							initial();
						}
						addInitData("returnValue","true");
					}
				}
			}
		}
	}

	/**
	 * Undoes a delegation. Delegation records for the cached mail are fetched, and the last record
	 * in the list is checked. Only when its mail has status 1 is the whole record list sent to
	 * "unTransmit" and "SUCESS" returned; otherwise the answer is "NOTCALLBACK".
	 */
	public void unTransmit() throws BfpException{
		setUiEvent(true);
		String oid = getParameter("oid");
		WfBizMailVO bvObject = (WfBizMailVO) getBfpActivityContext().get("recoverTaskList", oid);
		String result = "NOTCALLBACK";
		List paramList = new ArrayList();
		ServiceParam param;
		paramList.add(new ServiceParam(bvObject, WfBizMailVO.class));

		//查询当前的待办业务是否委托，如果是委托则查询他之前是否有没有委托的动作
		paramList.add(new ServiceParam(Boolean.FALSE,boolean.class));
		List recs = (List) InvokeCtrlService("findTransmitWfBizMailTransmitRec",paramList);
		if(recs != null && recs.size() > 0){
			WfBizMailTransmitRecVO rec = (WfBizMailTransmitRecVO) recs.get(recs.size() - 1);
			WfBizMailVO mail = rec.getBizMail();
			if(mail.getStatus() == 1){
				paramList = new ArrayList();
				param = new ServiceParam();
				param.setParam( recs );
				param.setParamType( List.class );
				paramList.add( param );
				InvokeCtrlService("unTransmit",paramList);
				result = "SUCESS";
			}
		}
		addInitData("returnValue", result);
	}


	/**
	 * Tells the caller how to print the source document. The answer is "<UI main code or activity
	 * code>,<activity code>,<source oid>" when the owning activity has a visible "print" action,
	 * for example "A_OrderMain,A_Order,123". Every failure is answered with text starting with
	 * "info:".
	 */
	public void getCurrentSrcInfo() throws BfpException{
		setUiEvent(true);
		String oid = getParameter("oid");
		WfBizMailVO bvObject = (WfBizMailVO)getBfpActivityContext().get("recoverTaskList", oid);
		if( bvObject == null ){
			bvObject = getWorkFlowMain().findWfBizMailByPrimaryKey(oid);
		}
		if(bvObject != null)
		{
			if( bvObject.getBizData() == null )
			{
				bvObject = getWorkFlowMain().findWfBizMailByPrimaryKey(bvObject.getOid());
				getBfpActivityContext().updateItem("recoverTaskList", bvObject);
			}

			IBfpValueObject bfpValueObject = bvObject.getBizData();

			// Unlike view, the source object is reloaded only when it is missing or has no oid;
			// the allInfo marker is not checked. The activity lookup always passes the business
			// object and does not use the configured default code.
			if(bfpValueObject == null || bfpValueObject.getOid() == null)
			{
				List paramList = new ArrayList();

				ServiceParam param;

				param = new ServiceParam();
				param.setParam( bvObject.getMetaClass().getCode()+ "VO" );
				param.setParamType( String.class );
				paramList.add(param);

				param = new ServiceParam();
				param.setParam( bvObject.getSrcOid() );
				param.setParamType( String.class );
				paramList.add(param);

				bfpValueObject = (IBfpValueObject)InvokeCtrlService("findByPrimaryKey",paramList);

				if(bfpValueObject == null){
					addInitData( "returnValue","info:未找到源单据，请联系管理员!");
					return;
				}else{
					bfpValueObject.getAddInfo().put("allInfo", Boolean.TRUE);
					bvObject.setBizData(bfpValueObject);
				}
			}
			List paramList = new ArrayList();

			ServiceParam param;

			param = new ServiceParam();
			param.setParam(getLoginNo());
			param.setParamType(String.class);
			paramList.add(param);

			param = new ServiceParam();
			param.setParam(bvObject.getMetaClass().getCode());
			param.setParamType(String.class);
			paramList.add(param);

			param = new ServiceParam();
			param.setParam( bfpValueObject);
			param.setParamType( BfpValueObject.class  );
			paramList.add(param);

			MActivity activity = (MActivity) InvokeCtrlService("findAllByMClassCode",paramList);

			if(activity != null ){
			String activitycode = activity.getCode();
			String action = activity.getMUIMain() == null ? activity.getCode() :  activity.getMUIMain().getCode();
			List mActivityActions = activity.getMActivityActionList();
			if(mActivityActions != null && mActivityActions.size() > 0){
				for(Iterator it = mActivityActions.iterator() ; it.hasNext();){
					MActivityAction mActivityAction = (MActivityAction) it.next();
					if(!mActivityAction.isHide() && "print".equals(mActivityAction.getMAction().getCode()))
					{
						String returnValue = new StringBuilder(String.valueOf(action)).append(",").append(activitycode).append(",").append(bfpValueObject.getOid()).toString();
						addInitData( "returnValue",returnValue);
						return;
					}
				}
			}
			addInitData( "returnValue", (new StringBuilder("info:").append((activity.getName() + " 未开放打印功能！"))).toString());
			return;
			}
		}
		addInitData( "returnValue","info:未找到源单据，请联系管理员!");
	}
	/**
	 * Writes the handled-task list to an Excel file under the web root, in the folder set by
	 * bfp.transferFileHome, named "WfBizMail_<login>_data.xls". Each login reuses its own file.
	 * exportData holds the scheme name prefixed with "_", then the title array, then one list per
	 * row. Only the file name is given to the page.
	 */
	public void exportToExcelFile() throws BfpException {
		try {
			String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb").getConfigProperty("bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext().getRealPath("/");
			String s = new StringBuilder(String.valueOf(realPath)).append(templateFilePath).append(File.separator).append("WfBizMail").append("_").append(getLoginNo()).append("_data.xls").toString();
			File excelFile = new File(s);
			if(!excelFile.exists())
				excelFile.createNewFile();
			List exportData = new ArrayList();
			exportData.add(new StringBuilder("_").append(getWorkFlowMain().getCurrentScheme().getName()).toString());
			List tableTitle = addTaskTableTitle();//查询列表的页面显示值
			String[] titles=null;//标题
			if(tableTitle!=null && tableTitle.size()>0){
				// The title array is one shorter than the column list so that it can leave out the
				// hidden primary_oid column. The same column is skipped for each data row below.
				titles=new String[tableTitle.size()-1];
				int j = 0;
				for(int i=0;i<tableTitle.size();i++){
					TableTitle title=(TableTitle)tableTitle.get(i);
					if("primary_oid".equals(title.getName().trim())){//排除隐藏列
						continue;
					}
					titles[j] = title.getDisplay();
					j ++;
				}
			}
			exportData.add(titles);
			/*-------导出工作业务数据----------*/
			List queryData =((WorkFlowMain)getWorkFlowMain()).fetchHandledTaskReport(true);//查询数据的Value Object的集合
			if(queryData!=null && queryData.size()>0){//表单数据
				for(int i=0;i<queryData.size();i++){
					IBfpValueObject bfpValueObject = (IBfpValueObject)queryData.get(i);//每一个值实体
					List detailList = new ArrayList();//每一行数据
					for(int j=0;j<tableTitle.size();j++){//遍历标题
						TableTitle title=(TableTitle)tableTitle.get(j);//每一个标题
						if("primary_oid".equals(title.getName().trim())){//排除隐藏列
							continue;
						}
						Object value = null;
						try {
							// Each cell is read by the column name as a bean property path. A null
							// in the middle of the path gives an empty string.
							value = BeanUtils.getValue(bfpValueObject, title.getName());//参照、字典中英文混合值
						} catch (NestedNullException e) {
							value = "";
						}
						// Null or empty values are added unchanged, so each row keeps one cell per
						// exported column. Relation and enumeration columns are formatted by
						// BfpTagUtils. Other columns are handled by their primitive type code:
						// codes 3, 5 and 7 are formatted by BfpTagUtils, and unknown codes, or -1
						// when the column has no property, keep the raw value.
						if(value!=null && !"".equals(value)){
							if((title.getMProperty()!=null && title.getMProperty().getMRelation()!=null)//参照值
									){
								detailList.add(BfpTagUtils.parseToStr(value, title.getMProperty()));
							}else if((title.getMProperty()!=null && title.getMProperty().getMDataType()!=null 
									&& title.getMProperty().getMDataType().getMEnumerationType()!=null)){//字典值
								detailList.add(BfpTagUtils.parseToStr(value, title.getMProperty()));
							}else{
								short mpt = title.getMProperty()!=null && title.getMProperty().getMDataType()!=null?title.getMProperty().getMDataType().getMPrimitiveTypeCon():-1;
								switch(mpt){
									case 4://日期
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
									case 8: //附件
										File f = new File(value.toString());
										detailList.add(f);
										break;
									case 3:
										detailList.add(BfpTagUtils.parseToStr(value, title.getMProperty()));
										break;
									default:
										detailList.add(value);//直接显示值
								}
							}
						}else{
							detailList.add(value);
						}
					}
					exportData.add(detailList);
				}
			}
			// Only IOException is caught, logged and rethrown as BfpException; other failures pass
			// through unchanged.
			TransferDataUtils._singleton().
				exportToExcel(getWorkFlowMain().getCurrentScheme().getName(), exportData, excelFile);
			addInitData("exportFilePath", excelFile.getName());
		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}


	}

}
