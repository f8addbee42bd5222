/*
 * Runs a user's personal workflow to-do desk. It lists pending business mails, opens a task's
 * source document and process path, and handles per-task actions: marking read, forwarding,
 * delegating, plus-signing and following. Action codes arrive through execAction, and
 * getExecActionResult maps each code to the view to render. Most handlers take the WfBizMailVO
 * from the "UserTaskList" collection in a per-login activity context, reload it through the
 * workflow main, and send work out as ServiceParam lists through InvokeCtrlService.
 * getPlusSignParticipator must run before plusSign, because it stores the "hasBizMailUsers" and
 * "hasBizMails" entries that plusSign reads back.
 */
package org.evlaren.personaldesk.ag_personaldesk.pkg_taskplatform.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletResponse;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.PushRange;
import org.evlaren.messagecenter.engine.outside.OutsideMessage;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.personaldesk.dg_personaldesk.vo.WfVoucherAttentionRelVO;
import org.evlaren.personaldesk.dg_personaldesk.vo.WfVoucherAttentionRelVO_KEY;
import org.evlaren.system.mail.main.IMailMain;
import org.evlaren.system.mail.main.MailMain;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.permission.vo.Authorizable;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.system.workflow.main.IWorkFlowMain;
import org.evlaren.system.workflow.main.WorkFlowMain;
import org.evlaren.web.main.context.BfpActivityContext;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.workflow.core.WfProcessImg;
import org.evlaren.workflow.core.WfProcessor;
import org.evlaren.workflow.vo.WfBizMailVO;
import org.evlaren.workflow.vo.WfMailFlowRecVO;
import org.evlaren.workflow.vo.WfMailParticipatorVO;

/**
 * @功能：BFP的工作流个人待办main.
 */
public class UnhandledTaskMain extends BaseTaskMain implements IUnhandledTaskMain {
	/**
	 * Mail service, set only through setMailMain; that setter never leaves it null.
	 */
	private IMailMain mailMain = null;
	/**
	 * Created on first use by getWorkFlowMain; every method here reads it through that getter, so
	 * none of them sees null.
	 */
	private IWorkFlowMain workFlowMain = null;

	public IMailMain getMailMain() {
		return mailMain;

	}

	/**
	 * A null argument is replaced by a new MailMain, so after any call to this setter the field
	 * holds an instance.
	 */
	public void setMailMain(IMailMain mailMain) {
		this.mailMain = mailMain == null ? new MailMain() : mailMain;
	}

	public IWorkFlowMain getWorkFlowMain() {
		// Builds the default WorkFlowMain only when none was injected, so an instance passed to
		// setWorkFlowMain is kept.
		if (workFlowMain == null) {
			workFlowMain = new WorkFlowMain();
		}

		return workFlowMain;
	}

	/**
	 * Passing null makes the next getWorkFlowMain call create a fresh WorkFlowMain.
	 */
	public void setWorkFlowMain(IWorkFlowMain workFlowMain) {
		this.workFlowMain = workFlowMain;
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		// These three codes are served by private handlers reachable only through this dispatch;
		// any other code goes to BaseTaskMain.execAction.
		if (("transmitDispatch").equals(action.getCode())) { //委托派发
			transmitDispatch();
		} else if (("changeSelectCompany").equals(action.getCode())) {
			changeSelectCompany();
		} else if (("selectUserName").equals(action.getCode())) {
			getSelectUserName();
		} else
			super.execAction(action);
	}

	@Override
	public String getExecActionResult(MAction action) {
		// For "view" and "checkHandleType", the comma-separated oids are marked read before the
		// result is chosen. A failure there is printed and swallowed, so the page still renders.
		if ("view".equals(action.getCode())
				|| "checkHandleType".equals(action.getCode())) {
			try {
				readMessage(getParameter("oid"));
			} catch (BfpException e1) {
				e1.printStackTrace();
			}
		}

		if (action.getCode().equals("viewScheme")) { // 查看方案
			return "viewScheme";
		}
		if (action.getCode().equals("viewProcess")) { // 查看流程
			return "viewProcess";
		}

		// These codes write their output directly to the servlet response, so "none" stops the
		// framework from rendering a page on top of it.
		if ((action.getCode().equals("checkHandleType") || action.getCode().equals("getMailTitle")) || "checkMailStatus".equals(action.getCode())) {
			return "none";
		}

		if (action.getCode().equals("view")) {
			return "information";
		}
		
		if (("transmitDispatch").equals(action.getCode())) { //委托派发
			return "transmitDispatch";
		}
		
		// The portal layout is chosen only when the portal parameter is exactly "true"; any other
		// value, or none, falls through to the base class result.
		if (("initial".equals(action.getCode()) || "queryData".equals(action.getCode())) && getParameter("portal")!=null && "true".equals(getParameter("portal"))) {
			return "mainInitialPortal";
		}
		
		return super.getExecActionResult(action);
	}

	/***
	 * 设置消息已读。
	 */
	public void readMessage(String oid) throws BfpException {
		// A null or empty oid marks nothing.
		if (StringUtils.isEmpty(oid)) {
			return;
		}
		// Each piece gets its own service call and parameter list; for example "a,b" calls
		// setMessageReadStatus twice, first with "a" and then with "b".
		String oids[] = oid.split(",");
		for (String o : oids) {
			List paramList = new ArrayList();
			ServiceParam p = new ServiceParam();
			p.setParam(o);
			p.setParamType(String.class);
			paramList.add(p);
			InvokeCtrlService("setMessageReadStatus", paramList);
		}
	}

	/**
	 * 初始化过程 返回待办任务列表并登陆到待办任务列表界面 .
	 */
	@Override
	public void initial() throws BfpException {
		// The base initialisation runs first. The two custom query entries left in the activity
		// context by earlier requests are then dropped before the list is fetched.
		super.initial();

		getBfpActivityContext().remove("UnhandledTaskCustomWhere");
		getBfpActivityContext().remove("UnhandledTaskCustomFrom");

		// addTaskTableTitle also puts the list into the context under "taskTableTitle", so the
		// re-read below returns that same list for setRowColor.
		List taskTableTitle = addTaskTableTitle();
		addInitData("taskTableTitle", taskTableTitle);
		// Passes false here; queryData passes true after setting the current page.
		List dataList = this.getWorkFlowMain().fetchUnhandledTask(false);
		taskTableTitle = (List) getBfpActivityContext().get("taskTableTitle");
		setRowColor(dataList, taskTableTitle);
		addInitData("taskValueObjectList", dataList);
	}

	/***
	 * 根据前台传过来的值将界面上的值刷新。
	 * 
	 * @throws BfpException
	 */
	public void fresh() throws BfpException {
		String strCurrentPage = getParameter("currentPage");
		if (strCurrentPage == null
				|| "".equals(strCurrentPage.trim())) {
			strCurrentPage = "0";
		}

		List taskTableTitle = addTaskTableTitle();
		addInitData("taskTableTitle", taskTableTitle);
		// Reuses the rows cached in the activity context from the last fetch, so nothing is
		// queried again.
		List dataList = (List) getBfpActivityContext().get("UserTaskList");
		taskTableTitle = (List) getBfpActivityContext().get("taskTableTitle");
		setRowColor(dataList, taskTableTitle);
		addInitData("taskValueObjectList", dataList);
	}

	/**
	 * 待办任务列表的表头.
	 * 
	 * @return List
	 */
	@Override
	protected List addTaskTableTitle() throws BfpException {
		// Starts from the workflow main's base columns and adds the desk columns to them. If the
		// base list is null, nothing is added, the loop below is skipped, and null is stored and
		// returned.
		List titleList = this.getWorkFlowMain().getTaskTableTitle();
		if (titleList != null) {
			TableTitle tt = new TableTitle();
			tt.setName("standardTime");
			tt.setDisplay("标准用时");
			tt.setMProperty(null);
			tt.setWidth(80);
			// Standard time and elapsed time go at the end, before any other insertion.
			titleList.add(titleList.size(), tt);
			
			tt = new TableTitle();
			tt.setName("handleTime");
			tt.setDisplay("已耗时");
			tt.setMProperty(null);
			tt.setWidth(80);
			titleList.add(titleList.size(), tt);
			
			// 状态
			tt = new TableTitle();
			tt.setName("statusStr");
			tt.setDisplay("状态");
			tt.setMProperty(null);
			tt.setWidth(80);
			if(getParameter("portal")!=null && "true".equals(getParameter("portal"))){
				tt.setWidth(60);
			}
			// Status goes first and shifts every existing column right by one. In portal mode it
			// is 60 pixels wide instead of 80.
			titleList.add(0, tt);

			// 发起人
			tt = new TableTitle();
			tt.setName("startMan");
			tt.setDisplay("发起人");
			tt.setMProperty(null);
			tt.setWidth(60);
			// Indexes 4 and 5 count after the status insertion. With base columns A,B,C,D the list
			// becomes status,A,B,C,startMan,startTime,D,standardTime,handleTime. An empty base
			// list makes add(4, ...) throw IndexOutOfBoundsException.
			titleList.add(4, tt);

			// 发起时间
			tt = new TableTitle();
			tt.setName("startTime");
			tt.setDisplay("发起时间");
			tt.setMProperty(null);
			tt.setWidth(120);
			tt.setFormat("yyyy-MM-dd HH:mm");
			titleList.add(5, tt);

			// 转发人
			tt = new TableTitle();
			tt.setName("encyclicMan");
			tt.setDisplay("转发人");
			tt.setMProperty(null);
			tt.setWidth(60);
			// Forward and delegate columns are appended in the order man, time, man, time.
			titleList.add(tt);

			// 转发时间
			tt = new TableTitle();
			tt.setName("encyclicTime");
			tt.setDisplay("转发时间");
			tt.setMProperty(null);
			tt.setWidth(120);
			tt.setFormat("yyyy-MM-dd HH:mm");
			titleList.add(tt);
			
			// 委托人
			tt = new TableTitle();
			tt.setName("transmitMan");
			tt.setDisplay("委托人");
			tt.setMProperty(null);
			tt.setWidth(60);
			titleList.add(tt);

			// 委托时间
			tt = new TableTitle();
			tt.setName("transmitTime");
			tt.setDisplay("委托时间");
			tt.setMProperty(null);
			tt.setWidth(130);
			tt.setFormat("yyyy-MM-dd HH:mm");
			titleList.add(tt);
		}
			
			// Runs over every column, base ones included, and requires non-null display and name
			// values. The column shown as "业务工作" is rebound to destNodeName with no metadata
			// property or path. In portal mode the "主题" column grows by 32 pixels, receiveTime
			// gets minute-precision formatting, and every column is coloured.
			for (int i = 0; titleList != null && i < titleList.size(); i++) {
				TableTitle tb = (TableTitle) titleList.get(i);
				if (tb.getDisplay().equals("业务工作")) {
					tb.setMProperty(null);
					tb.setName("destNodeName");
					tb.setPropertyPth(null);
				}
				if(getParameter("portal")!=null && "true".equals(getParameter("portal")) && tb.getDisplay().equals("主题")){
					tb.setWidth(tb.getWidth()+32);
				}
				if (tb.getName().equals("receiveTime")) {
					tb.setFormat("yyyy-MM-dd HH:mm");
				}
				tb.setColor(true);
			}
		// initial, fresh and queryData read the columns back from this context key.
		getBfpActivityContext().put("taskTableTitle", titleList);
		return titleList;
	}

	/**
	 * 查看方案
	 */
	@Override
	public void viewScheme() throws BfpException {
		this.getWorkFlowMain().viewScheme();
	}

	/**
	 * 待办任务查询 ，分页，从待办任务列表退回后刷新 .
	 * 
	 * @throws BfpException
	 */
	@Override
	public void queryData() throws BfpException {
		//判断是否需要重查数据
		boolean query = true;
		//如果是从别的页面（比如message）点击跳转过来的，检查数据是否已处理，如果数据没变则不需要重查
		if(!StringUtils.isEmpty(getParameter("checkStatus"))){
			// The recheck runs only when a non-empty list was already cached; otherwise query
			// stays true and the list is reloaded.
			List dataList = (List) getBfpActivityContext().get("UserTaskList");
			if(dataList!=null && dataList.size()>0){
				//查询mail的状态
				final String hql = "select count(mail.oid) from WfBizMailVO mail ";
				String where = "";
				final List values = new ArrayList();
				
				//拼接oid和status
				WfBizMailVO mail = null;
				// Builds one OR-ed clause per cached mail, with values added in placeholder order.
				// For two mails the clause reads "mail.oid=? and mail.status=? and mail.subject=?
				// or mail.oid=? ... or " with six values. AND binds tighter than OR, so each
				// clause matches one unchanged mail.
				for (Iterator it = dataList.iterator(); it.hasNext();) {
					mail = (WfBizMailVO) it.next();
					where += " mail.oid=? and mail.status=? and mail.subject=? or ";
					values.add(mail.getOid());
					values.add(mail.getStatus());
					values.add(mail.getSubject());
				}
				// Always true here because the list is non-empty. The substring drops the trailing
				// " or " (four characters).
				if(where.length()>0){
					where = where.substring(0, where.length()-4);
					
					//最终的可执行HQL语句
					final String hqlString = hql + " where " + where;

					List paramList = new ArrayList();
					ServiceParam p = new ServiceParam();
					p.setParam(hqlString);
					p.setParamType(String.class);
					paramList.add(p);

					//参数设置
					p = new ServiceParam();
					p.setParam(values.toArray());
					p.setParamType(Object[].class);
					paramList.add(p);
					List rs = (List) InvokeCtrlService("findByHQL", paramList);
					if (rs != null && rs.size() > 0) {
						// The count is the number of cached mails whose oid, status and subject
						// are unchanged. For example, with 3 cached mails of which one was handled
						// elsewhere, the count is 2, the sizes differ, and the list is reloaded.
						long count = ((Long) rs.get(0)).longValue();
						//如果到到的记录数和已加载的记录数一致，则说明已执行的数据与未执行的数据相同，不需要重查数据
						if(count==dataList.size()){
							query = false;
						}
					}
				}
			}
		}

		if(query){
			// A missing or blank page becomes "0"; a non-numeric value makes parseInt throw
			// NumberFormatException.
			String strCurrentPage = getParameter("currentPage");
			if (strCurrentPage == null
					|| "".equals(strCurrentPage.trim())) {
				strCurrentPage = "0";
			}
				// Unlike initial, the fetched rows are not added as init data here; only the row
				// colours are applied, using the stored columns.
				getWorkFlowMain().setUnhandledCurrentPage(Integer.parseInt(strCurrentPage));
				List dataList = this.getWorkFlowMain().fetchUnhandledTask(true);
				List taskTableTitle = (List) getBfpActivityContext().get("taskTableTitle");
				setRowColor(dataList, taskTableTitle);
		}
	}

	/**
	 * 删除，更新邮件状态。
	 * 
	 * @throws BfpException
	 */
	@Override
	public void remove() throws BfpException {	
		// When no oid is given, oids stays null, and that alone selects the readall branch below.
		setUiEvent(true);
		String oids[] = getParameter("oid")==null?null:getParameter("oid").split(",");
		
		//参数readall不为null，全部设置为已读，针对已在全部消息中已展示的消息与数据库中的未读消息进行比对，然后标记为已读
		if(oids==null && getParameter("readall")!=null){
			// One update covers every status-4 mail on which the user is a participator: it sets
			// them to status 3 and records the user as handler. The parameters, in order, are 3,
			// the user oid as handler, the user oid as participator, and 4.
			String sql = "update TWFBIZMAIL set FSTATUS=?,FHANDLER=? where FOID in(select m.FOID from TWFBIZMAIL m left join TWFMAILPARTICIPATOR p on p.FWFBIZMAIL=m.FOID where p.ENTITYOID=? and m.FSTATUS=?)";
			List paramList = new ArrayList();
			//执行SQL语句
			ServiceParam p = new ServiceParam();
			p.setParam(sql);
			p.setParamType(String.class);
			paramList.add(p);
			//参数设置
			p = new ServiceParam();
			p.setParam(new Object[] { Short.valueOf((short) 3), getUser().getOid(), getUser().getOid(), Short.valueOf((short) 4) });
			p.setParamType(Object[].class);
			paramList.add(p);
			InvokeCtrlService("guideexecutebysql", paramList);
			addInitData("returnValue", true);
		}else{//标记为已读
			// Without oid and without readall the loop is skipped, and an empty list is saved.
			ArrayList list = new ArrayList();
			for (int i = 0; oids != null && i < oids.length; i++) {
				//工作流信息
				WfBizMailVO bvObject = (WfBizMailVO) getBfpActivityContext()
						.get("UserTaskList", oids[i]);
				// The mail is always reloaded from storage; the raw oid is used when it is not in
				// the cached list.
				bvObject = this.getWorkFlowMain().findWfBizMailByPrimaryKey(bvObject == null ? oids[i] : bvObject.getOid());
				// Status 1 becomes 2 and status 4 becomes 3; any other status is kept, while
				// handler and operation status are set regardless.
				if (bvObject.getStatus() == 1) {
					bvObject.setStatus((short) 2);
				} else if(bvObject.getStatus() == 4) {
					bvObject.setStatus((short) 3);
				}
				bvObject.setHandler(getUser().getOid());
				bvObject.setOprStatus((short) 2);
				list.add(bvObject);
			}

			List paramList = new ArrayList();
			ServiceParam p = new ServiceParam();
			p.setParam(list);
			p.setParamType(List.class);
			paramList.add(p);
			// Saves all updated mails in a single call.
			this.getWorkFlowMain().save(list);//更新	
			
			//将更新后的消息的消息删除
			for (final Iterator i = list.iterator(); i.hasNext();) {
				// Takes each saved mail out of the cached list, so later fresh or addAttention
				// calls no longer see it.
				IBfpValueObject bfpValueObject = (IBfpValueObject) i.next();
				getBfpActivityContext().removeItem("UserTaskList",
						bfpValueObject);
			}
			addInitData("returnValue", true);
		}
		// Runs after either branch. It marks as handled and readable the user's UnhandledTask
		// message participations whose message url ends in the oid of a status-3 mail.
		// SUBSTRING(furl,LEN(furl)-17,18) takes the last 18 characters of furl. With an oid list,
		// quotes are doubled and commas become "','", so "a,b" turns into in ('a','b').
		String oid = getParameter("oid");
		String sql = "update TMessageParticipator set FHANDLE=1,freadable=1 where entityOid=? and fparent in (select foid from TMESSAGE where SUBSTRING(furl,LEN(furl)-17,18) in (select foid from TWFBIZMAIL where FSTATUS=3"+(StringUtils.isEmpty(oid)?"":(" and foid in ('"+oid.replace("'", "''").replaceAll(",", "','")+"')"))+") and FMESSAGETYPE='UnhandledTask');";
		List paramList = new ArrayList();
		//执行SQL语句
		ServiceParam p = new ServiceParam();
		p.setParam(sql);
		p.setParamType(String.class);
		paramList.add(p);
		//参数设置
		p = new ServiceParam();
		p.setParam(new Object[] { getUser().getOid()});//更新参与人为已读状态
		p.setParamType(Object[].class);
		paramList.add(p);
		InvokeCtrlService("guideexecutebysql", paramList);
	}

	/**
	 * 查看流程，显示流程状况 .
	 */
	@Override
	public void viewProcess() throws BfpException {
		String oid = getParameter("oid");
		WfBizMailVO bvObject = (WfBizMailVO) getBfpActivityContext().get(
				"UserTaskList", oid);
		// Reloads the mail so its source node and process are current, even when it was cached.
		bvObject = this.getWorkFlowMain().findWfBizMailByPrimaryKey(bvObject == null ? oid : bvObject.getOid());
		 WfProcessImg processImg =
		 bvObject.getSrcNode().getParent().getProcessImg();
		 // The diagram is written once under the web root as images/processImg/<process oid>.jpg.
		 // A file that already exists is served as is and not rewritten.
		 if(processImg!=null){//流程图片为空时不显示流程图片
		 String path =
		 getRequest().getRealPath("/") + File.separator + "images" +
		 File.separator + "processImg";
		 File directory = new File(path);
		 if (!directory.exists()) {
		 directory.mkdirs();
		 }
		 File file = new File(path + File.separator +
		 bvObject.getSrcNode().getParent().getOid() + ".jpg");
		 if (!file.exists()) {
		 try {
		 file.createNewFile();
		 FileOutputStream out = new FileOutputStream(file);
		 try {
		 out.write(processImg.getProcessImg());
		 out.flush();
		 } finally {
		 out.close();
		 }
		 } catch (java.io.IOException e) {
		 // Deletes a partly written file so the next request tries again, then rethrows as
		 // BfpException.
		 file.delete();
		 throw new BfpException(e);
		 }
		 }
		 addInitData("processImg", "images/processImg/" +
		 bvObject.getSrcNode().getParent().getOid() + ".jpg");
		 addInitData("ProcessName", bvObject.getSrcNode().getParent().getName());
		 }
		StringBuffer sb = new StringBuffer();
		sb.append("流程名称:").append(bvObject.getSrcNode().getParent().getName()).append("<br><br>");
		// Replaces ProcessName with the labelled HTML form, whether or not an image was found.
		this.addInitData("ProcessName", sb.toString());
		// Puts the reloaded mail back into the cached list.
		getBfpActivityContext().updateItem("UserTaskList", bvObject);

		// 查询mailflowRec（移最后的maflowRec 以代表当前任务流转信息）
		List list = this.getWorkFlowMain().
						fetchFlowRecordBySrcOid(bvObject.getSrcOid());
		sb = new StringBuffer();

		sb.append("单据流转路径:").append("<br><br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
		WfMailFlowRecVO flowRecVO = null;
		// The first record gives both node names, and later ones only the target. For example,
		// records A→B and B→C give "A-->B-->C-->".
		for (int i = 0; list != null && i < list.size(); i++) {
			flowRecVO = (WfMailFlowRecVO) list.get(i);
			if (i == 0) {
				sb.append(flowRecVO.getFromNode().getName()).append("-->")
						.append(flowRecVO.getToNode().getName()).append("-->");
			} else {
				sb.append(flowRecVO.getToNode().getName()).append("-->");
			}
			// The length check counts all earlier text, so once the buffer passes 80 characters, a
			// <br> follows every later record.
			if(sb!=null && sb.toString().length()>80) sb.append("<br>");
		}
		//当前记录
		String ps = sb.toString();
		// With at least one record, the trailing arrow is cut and the last record's target is
		// shown as the current node; an empty list leaves only the heading.
		if (flowRecVO != null) {
			if(ps.endsWith("-->")) ps = ps.substring(0,ps.length()-3);
			ps+="<br><br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<font style=\"font-weight:bold;text-decoration:blink;\">当前节点:"+flowRecVO.getToNode().getName()+"</font>";
		}
		addInitData("currentFlowRoad", ps==null?"":ps);
	}

	/**
	 * 查询工作流程信息，返回"流程oid,源单据oid,元类编码".
	 * 
	 * @throws BfpException
	 */
	public void getWfProcessInfo() throws BfpException {
		// Answers "processOid,srcOid,mClassCode" through returnValue.
		setUiEvent(true);
		final String oid = getParameter("oid");
		//过程参数
		String srcOid = getParameter("srcOid");
		final String mClassOid = getParameter("mClassOid");
		String processOid = "";
		String mClassCode = getParameter("mClassCode");
		getParameter("srcMClassOid");
		final String srcVoucherOid = getParameter("srcVoucherOid");
		
		// Without srcOid and mClassOid, all three values come from the mail with the given oid. A
		// mail without a destination node sets processOid to null.
		if(StringUtils.isEmpty(srcOid) && StringUtils.isEmpty(mClassOid)){
			final WfBizMailVO bvObject = getWorkFlowMain()
					.findWfBizMailByPrimaryKey(oid);
			
			if (bvObject.getDestNode() == null) {
				processOid = null;
			} else {
				processOid = bvObject.getDestNode().getParent().getOid();
			}
			//赋值
			srcOid = bvObject.getSrcOid();
			mClassCode = bvObject.getMetaClass().getCode();
		}
		
		// The fallbacks run in order, each only while processOid is still empty: flow records of
		// srcOid, then the same query keyed by srcVoucherOid, then processors whose data type is
		// mClassOid. The first returned row wins.
		if(StringUtils.isEmpty(processOid) && !StringUtils.isEmpty(srcOid)){
			final String hql = " select distinct node.parent.oid from WfMailFlowRecVO rec,WfNode node " +
					"where rec.fromNodeOid=node.oid and rec.srcOid=?";
			List paramList = new ArrayList();
			ServiceParam p = new ServiceParam(hql,String.class);
			paramList.add(p);

			p = new ServiceParam(new Object[]{srcOid},Object[].class);
			paramList.add(p);

			List rs = (List)InvokeCtrlService("findByHQL", paramList);
			if (rs != null && rs.size() > 0) {
				processOid = (String)rs.get(0);
			}
		}
		
		if(StringUtils.isEmpty(processOid) && !StringUtils.isEmpty(srcVoucherOid)){
			final String hql = " select distinct node.parent.oid from WfMailFlowRecVO rec,WfNode node " +
					"where rec.fromNodeOid=node.oid and rec.srcOid=?";
			List paramList = new ArrayList();
			ServiceParam p = new ServiceParam(hql,String.class);
			paramList.add(p);

			p = new ServiceParam(new Object[]{srcVoucherOid},Object[].class);
			paramList.add(p);

			List rs = (List)InvokeCtrlService("findByHQL", paramList);
			if (rs != null && rs.size() > 0) {
				processOid = (String)rs.get(0);
			}
		}
		
		if(StringUtils.isEmpty(processOid) && !StringUtils.isEmpty(mClassOid)){
			final String hql = " select distinct processor.parent.oid from WfProcessor processor where processor.dataType.oid=?";
			List paramList = new ArrayList();
			ServiceParam p = new ServiceParam(hql,String.class);
			paramList.add(p);

			p = new ServiceParam(new Object[]{mClassOid},Object[].class);
			paramList.add(p);

			List rs = (List)InvokeCtrlService("findByHQL", paramList);
			if (rs != null && rs.size() > 0) {
				processOid = (String)rs.get(0);
			}
		}
		
		// Missing parts print as text. For example, a null processOid gives
		// "null,<srcOid>,<code>", and an empty one gives ",<srcOid>,<code>".
		this.addInitData("returnValue",processOid+","+srcOid+","+mClassCode);
	}

	/**
	 * 校验并处理待办任务对应的mail，将处理结果输出到响应。
	 * 
	 * @throws BfpException
	 */
	@Override
	public void checkHandleType() throws BfpException {
		try {
			// The oid parameter must be present, or split throws NullPointerException.
			String oids[] = getParameter("oid").split(",");
			HttpServletResponse response = getResponse();
			response.setContentType("text/html; charset=utf-8");
			// The text the workflow main returns is written to the response unchanged.
			Object o = this.getWorkFlowMain()
					.checkAndHandleTask(oids, getParameter("currentOid"));
			String r = o.toString();
			response.getWriter().print(r);
			//如果返回不是以OK开始的说明保存失败，进行快捷办理提示
			if(r!=null&&!r.startsWith("OK")){
				 UserVO u = getUser();
				 if(u!=null && u.getAddInfo("fast")!=null){
					 WfBizMailVO mail = new WfBizMailVO();
					 mail.setOid(getParameter("currentOid"));
					 mail.setActivityName((String)u.getAddInfo("modelName"));
					 mail.setAddInfo(u.getAddInfo());
					 Set mailParticipators = new HashSet();
					 mailParticipators.add(u);
					 mail.setMailParticipators(mailParticipators);
					 MessageCenter.sendAsyn(new OutsideMessage("openUnHandleException",mail), PushRange.UnhandledTask);
				 }
			}
		} catch (java.io.IOException e) {
			throw new BfpException(e.getMessage(), e);
		}
	}

	/**
	 * 转发 .
	 */
	@Override
	public void encyclic() throws BfpException {
		// The pop parameter switches the call to a UI event and makes it answer returnValue
		// "true".
		if (getParameter("pop") != null) {
			setUiEvent(true);
		}
		String oid = getParameter("oid");
		WfBizMailVO bvObject = (WfBizMailVO) getBfpActivityContext().get(
				"UserTaskList", oid);
		// Storage is read only when the mail is not cached; the cached object is otherwise used as
		// is.
		if (bvObject == null) {
			bvObject = this.getWorkFlowMain().findWfBizMailByPrimaryKey(oid);
		}

		// Each comma-separated id becomes a StaffVO that carries only its oid; the loop tolerates
		// a null array.
		String participators[] = StringUtils.split(
				getParameter("participator"), ",");
		Collection parts = new ArrayList();
		for (int i = 0; participators != null && i < participators.length; i++) {
			StaffVO staff = new StaffVO();
			staff.setOid(participators[i]);
			parts.add(staff);
		}
		this.getWorkFlowMain().encyclic(bvObject, parts);

		if (getParameter("pop") != null) {
			this.addInitData("returnValue", "true");
		}
	}

	/**
	 * 查看表单信息，跳到申请信息录入界面 .
	 * 
	 * @throws BfpException
	 */
	@Override
	public void view() throws BfpException {
		String oid = getParameter("oid");
		// Passes wfmonitor through to the page unchanged.
		this.addInitData("wfmonitor",getParameterValue("wfmonitor"));
		WfBizMailVO bvObject = (WfBizMailVO) getBfpActivityContext().get(
				"UserTaskList", oid);
		
		String sureCopyToMail = SystemParametersUtil.getInstance().getValue(
				"sureCopyToMail");
		addInitData("sureCopyToMail", sureCopyToMail);
		
		// Loads from storage when the mail is not cached, or is cached without business data, and
		// writes it back into the cached list.
		if (bvObject == null || bvObject.getBizData() == null) {
			// 没有mail值对象，只有mail oid ，因此从数据库中读取mailflow 对象
			bvObject = this.getWorkFlowMain().findWfBizMailByPrimaryKey(oid);
			getBfpActivityContext().updateItem("UserTaskList", bvObject);
			
			//抄送的消息
			if(bvObject.getSubject()!=null && bvObject.getSubject().startsWith("抄送-") && "false".equals(sureCopyToMail)){
				//将抄送的消息删除
				List paramList = new ArrayList();
				// A mail whose subject starts with "抄送-" is removed once it has been loaded, but
				// only when sureCopyToMail is the string "false"; this view still shows it.
				paramList.add(new ServiceParam(oid,String.class));
				InvokeCtrlService("bizMailRemove", paramList);
			}
		}
		
		// The source document is cached per request context under "vo_loaded_" plus the source
		// oid. On a miss it is fetched by class code plus "VO" and the source oid, then flagged
		// with allInfo.
		IBfpValueObject bfpValueObject = bvObject.getBizData();//获取流程对象
		//取已加载并缓存的流程对象
		IBfpValueObject loaded = (IBfpValueObject)ServiceContext.local("vo_loaded_"+bvObject.getSrcOid());
		/*
		 * 获取数据对象，只加载一次，加载后将对象保存在serviceContext中，多次查看等操作都无需再次加载
		 */
		if(loaded==null){
			List paramList = new ArrayList();
			ServiceParam p = new ServiceParam();
			p.setParam(bvObject.getMetaClass().getCode()+"VO");
			p.setParamType(String.class);
			paramList.add(p);

			p = new ServiceParam();
			p.setParam(bvObject.getSrcOid());
			p.setParamType(String.class);
			paramList.add(p);

			bfpValueObject = (IBfpValueObject) InvokeCtrlService("findByPrimaryKey", paramList);
			// A missing source document stops the view with an error.
			if(bfpValueObject == null) throw new BfpException("未找到源单据，请联系管理员!");
			bfpValueObject.getAddInfo().put("allInfo",Boolean.TRUE);
			// The cache key uses the loaded object's oid, so a later lookup finds it only when
			// that oid equals the mail's source oid.
			bvObject.setBizData(bfpValueObject);
			//将新加载的流程对象数据保存，以备下次使用
			ServiceContext.local("vo_loaded_"+bfpValueObject.getOid(), bfpValueObject);
		}else{
			bfpValueObject = loaded;
			bvObject.setBizData(bfpValueObject);//将源数据补全
		}
		
		// Arguments to findAllByMClassCode: login number, class code, then either the configured
		// default activity code for that class or the source object itself.
		List paramList = new ArrayList();
		ServiceParam p = new ServiceParam();
		p.setParam(getLoginNo());
		p.setParamType(String.class);
		paramList.add(p);

		p = new ServiceParam();
		p.setParam(bvObject.getMetaClass().getCode());// 流程的class
		p.setParamType(String.class);

		paramList.add(p);
		
		String defaultActivityCode = null;
		// Any failure reading the configuration is ignored and leads to the source-object branch.
		try{
			defaultActivityCode = BfpPropertiesConfig._sigleton("default").getConfigProperty("defaultActivityCode_"+bvObject.getMetaClass().getCode());
		}catch(Exception e){}
		if(!StringUtils.isEmpty(defaultActivityCode)){
			p = new ServiceParam();
			p.setParam(defaultActivityCode);
			p.setParamType(String.class);
			paramList.add(p);
		}else{
			p = new ServiceParam();
			p.setParam(bfpValueObject);
			p.setParamType(BfpValueObject.class);
			paramList.add(p);
		}
		// With no activity found, information stays an empty string.
		MActivity activity = (MActivity) getServiceInvoker().servcieInvoker(null,"findAllByMClassCode", paramList);
		StringBuffer html = new StringBuffer();
		if (activity != null) {
			// The page path is "jsp/" followed by each package code in lower case. For example,
			// packages Fin and Exp give "jsp/fin/exp/".
			StringBuffer informationPage = new StringBuffer("jsp/");
			
			// 获得当前包名
			paramList = new ArrayList();
			p = new ServiceParam();
			p.setParam(activity);
			p.setParamType(MActivity.class);
			paramList.add(p);
			
			p = new ServiceParam();
			p.setParam(getLoginNo());
			p.setParamType(String.class);
			paramList.add(p);
			
			List packageList = (List)getServiceInvoker().servcieInvoker(null, "getPacageByActivity", paramList);
			
			for (int i=0; packageList!=null && i<packageList.size(); i++) {
				informationPage.append(packageList.get(i).toString().toLowerCase()).append("/");
			}
			
			// It first tries <UI main code>AuditInformation.jsp, then <source class
			// code>AuditInformation.jsp, both under the web root.
			String fileName = activity.getMUIMain().getCode()+ "AuditInformation.jsp";
			String path = ServletActionContext.getServletContext().getRealPath("/");
			File file = new File(path + informationPage.toString() + fileName);
			if(!file.exists()){
				fileName = bfpValueObject.getMClassCode() + "AuditInformation.jsp";
				path = ServletActionContext.getServletContext().getRealPath("/");
				file = new File(path + informationPage.toString() + fileName);
			}
			this.addInitData("isOverridedInformation", file.exists());
			// A custom page gets its path in uifile and the hidden primary oid. Otherwise an
			// iframe loads the UI main's showInformation action for this activity and oid. Both
			// paths put the source object into the session as detailData.
			if (file.exists()) {
				// !确保这里的值与在组件里addInitdata显示的字段值不一样
				// 否则在addInitData方法中，由于前者先初始化，值始终都为后者的初始化值
				addInitData("oprValueObject",bfpValueObject);
				addInitData("uifile", "/"+ informationPage.toString() + fileName);
				StringBuffer htmloid = new StringBuffer();
				htmloid.append("<input type='hidden' name='primary_oid' value='" + bfpValueObject.getOid() + "'>");
				addInitData("primary_oid", htmloid.toString());
				this.getSession().put("detailData", bfpValueObject);
			} else {
				addInitData("oprValueObject", bfpValueObject);
				html = new StringBuffer();
				html.append("<input type='hidden' name='primary_oid' value='" + bfpValueObject.getOid() + "'>")
					.append("<iframe frameborder='0' scrolling='auto' width='100%' height='100%' name='detail' ")
					.append("src='"+ activity.getMUIMain().getCode()+ ".action?operation=showInformation")
					.append("&activitycode="+ activity.getCode())
					.append("&oid=" + bfpValueObject.getOid() + "'></iframe>");
				this.getSession().put("detailData", bfpValueObject);
			}
		}
		this.addInitData("information", html.toString());
	}

	/**
	 * 获取业务邮件的主题并输出到响应 .
	 * 
	 * @throws BfpException
	 */
	public void getMailTitle() throws BfpException {
		final String hql = "select WfBizMailVO.subject from WfBizMailVO WfBizMailVO where WfBizMailVO.oid=? ";
		String oid = getParameter("oid");
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(hql,
				String.class));
		paramList.add(new ServiceParam(new Object[]{oid}, Object[].class));
		String subject = null;
		// Writes the subject straight to the response; an unknown oid prints "null".
		List list = (List)InvokeCtrlService("findByHQL", paramList);
		if (list != null && list.size() > 0) {
			subject = (String)list.get(0);
		}
		try {
			HttpServletResponse response = getResponse();
			response.setContentType("text/html; charset=gbk");
			response.getWriter().print(subject);
			response.getWriter().flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	/**
	 * 委托待办 ，委托给其它员工处理 .
	 */
	@Override
	public void transmit() throws BfpException {
		setUiEvent(true);
		String oid = getParameter("oid");
		WfBizMailVO bvObject = (WfBizMailVO) getBfpActivityContext().get("UserTaskList", oid);
		if (bvObject == null) {
			bvObject = this.getWorkFlowMain().findWfBizMailByPrimaryKey(oid);
		}
		String advice = getParameter("advice");
		try {
			// A missing advice becomes an empty string; otherwise it is URL-decoded as UTF-8.
			advice = advice == null ? "" : URLDecoder.decode(advice, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		bvObject.setAdvice(advice);
		String participators[] = StringUtils.split(getParameter("participator"), ",");
		Collection parts = new ArrayList();
		for (int i = 0; participators != null && i < participators.length; i++) {
			StaffVO staff = new StaffVO();
			staff.setOid(participators[i]);
			parts.add(staff);
		}
		// Participator ids are wrapped in StaffVO objects as in encyclic.
		this.getWorkFlowMain().transmit(bvObject, parts);
		addInitData("returnValue", true);
	}
	
	/**
	 * 查询条件
	 */
	public String getQueryConditionInfo(String module) throws BfpException {
		return this.getWorkFlowMain().getQueryConditionInfo(module);
	}
	/**
	 * 获取活动上下文 　
	 * 
	 * @return IBfpActivityContext
	 */
	@Override
	public IBfpActivityContext getBfpActivityContext() {
		// Each login number has one context, keyed by login number plus "BFP_Console" and created
		// on first access. The cached task list, column list and plus-sign sets live here across
		// requests of that login.
		if (this.getBfpMainContext().getContext(
				this.getLoginNo() + ("BFP_Console")) == null) {
			this.getBfpMainContext().setContext(
					this.getLoginNo() + ("BFP_Console"),
					new BfpActivityContext());
		}

		// The stored context is cast to BfpActivityContext, so an object of another type under
		// this key throws ClassCastException.
		return (BfpActivityContext) this.getBfpMainContext().getContext(
				this.getLoginNo() + ("BFP_Console"));
	}

	/**
	 * 获取到当前的MActivity对象。
	 * 
	 * @return MActivity
	 */
	@Override
	public MActivity getMActivity() {
		MActivity activity = super.getMActivity();

		// When the request's activitycode differs from the base activity's code, the activity is
		// reloaded by that code and cloned. A missing activitycode also counts as different.
		if (activity != null
				&& !activity.getCode().equals(getParameter("activitycode"))) {
			List paramList = new ArrayList();
			ServiceParam p = new ServiceParam();
			p.setParam(this.getLoginNo());
			p.setParamType(String.class);
			paramList.add(p);
			p = new ServiceParam();
			p.setParam(getParameter("activitycode"));
			p.setParamType(String.class);
			paramList.add(p);
			// A failed lookup or clone is dropped silently; the base activity is then kept and
			// stored in the context.
			try {
				activity = (MActivity) ((MActivity) getServiceInvoker()
						.servcieInvoker(null, "getActivityAllByCode", paramList))
						.clone();
			} catch (Exception e) {
			}

			getBfpActivityContext().put("activity", activity);
		}
		String nodeCode = this.getParameter("nodeCode");		
		// A non-empty nodeCode goes to the page and into the activity's add info.
		if(activity!=null && !StringUtils.isEmpty(nodeCode)){
			addInitData("nodeCode",nodeCode);
			activity.setAddInfo("nodeCode", nodeCode);
		}
		return activity;
	}

	/**
	 * 本地/远程选择器页面初始化
	 */
	private void transmitDispatch() throws BfpException {
		// Prepares the selector page: the selected text defaults to "" and the type defaults to
		// "1".
		String value = this.getParameter("value");
		String type = this.getParameter("type");
		String initialValue = value == null ? "" : value;// 页面选中的Text
		
		String propmptType = type == null ? "1" : type;// 类型
		String propertyOid = getParameter("propertyOid");
		
		// The remaining flags are passed through unchanged and may be null.
		addInitData("cur_mail_oid", this.getParameter("oid"));// 当前业务
		addInitData("initialValue", initialValue);
		addInitData("type",propmptType);

		addInitData("multiSelect",this.getParameter("multiSelect"));
		addInitData("hasCompany", this.getParameter("hasCompany"));
		addInitData("wholeUnit", this.getParameter("wholeUnit"));
		addInitData("relative", this.getParameter("relative"));
		addInitData("setParam", this.getParameter("setParam"));
		addInitData("component", getParameter("component"));		
		addInitData("hasQuitStaff", this.getParameter("hasQuitStaff"));
		addInitData("advanced", this.getParameter("advanced"));
		addInitData("propertyPath", this
				.getParameter("propertyPath"));
		addInitData("partTimePosition", this
				.getParameter("partTimePosition"));
		addInitData("isCasCade", getParameter("isCasCade"));
		addInitData("asynchronous", getParameter("asynchronous"));
		// The three property entries are set only when propertyOid is non-empty.
		if(!StringUtils.isEmpty(propertyOid)){
			addInitData("propertyOid", this
					.getParameter("propertyOid"));
			addInitData("relationPropertyCode", this
					.getParameter("relationPropertyCode"));
			addInitData("multiplicityType", this
					.getParameter("multiplicityType"));
		}
	}
	
	/**
	 * 获取所有的公司信息
	 * 
	 * @return 公司列表
	 */
	private List getAllCompany() throws BfpException {
		// Looks up every record of the current company's value-object class.
		List paramList = new ArrayList();
		ServiceParam p = new ServiceParam();
		p.setParam(getCompany().getMClassValueObjectCode());
		p.setParamType(String.class);
		paramList.add(p);

		return (List) InvokeCtrlService("findAll", paramList);
	}

	/**
	 * 改变公司
	 */
	private void changeSelectCompany() {
		setUiEvent(true);
		// userCompanyOid
		CompanyVO companyVO = (CompanyVO) getBfpActivityContext().get(
				"tmp_allCompanyCompany", getParameter("userCompanyOid"));
		// Stores {"company": userCompanyOid} as "promptParam" in a second per-login context, keyed
		// by login number plus "prompt". That context is created on demand, and each call replaces
		// the earlier map.
		Map paramMap = new HashMap();
		paramMap.put("company", getParameter("userCompanyOid"));
		if (this.getBfpMainContext().getContext(getLoginNo() + "prompt") == null) {
			this.getBfpMainContext().setContext(getLoginNo() + "prompt",
					new BfpActivityContext());
		}
		this.getBfpMainContext()
				.getContext(getLoginNo() + "prompt")
				.put("promptParam",
						paramMap);
		addInitData("returnValue", "true");
	}
	
	/**
	 * 根据用户oid获取用户名称 .
	 */
	private void getSelectUserName() throws BfpException{
		setUiEvent(true);
		String userName = "";
		String userOid = getParameter("userOid");
		
		// An empty or missing oid, or an unknown user, answers "".
		if(userOid!=null&&!"".equals(userOid)){
		
			UserVO uservo = getUserByOid(userOid);
			if(uservo!=null){
				userName = uservo.getName();
			}
		}
		addInitData("returnValue", userName);
	}
	
	private UserVO getUserByOid(String oid) throws BfpException{
		List list = new ArrayList();
		//类名
		ServiceParam p = new ServiceParam();
		// Looks the user up by the current user's value-object class and the given oid.
		p.setParam(getUser().getMClassValueObjectCode());
		p.setParamType(String.class);
		list.add(p);
		//oid
		p = new ServiceParam();
		p.setParam(oid);
		p.setParamType(String.class);
		list.add(p);
	
		return (UserVO)InvokeCtrlService("findByPrimaryKey", list);
	}
	
	/**
	 * 加签
	 * 
	 * @throws BfpException
	 */
	public void plusSign() throws BfpException {
		setUiEvent(true);
		
		String oid = getParameter("oid");
		String participator = getParameter("participator");
		try {
			// Decodes the participator string as UTF-8 when present.
			if (participator != null) {
				participator = URLDecoder.decode(participator, "utf-8");
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The mail must be in the cached list; otherwise bvObject is null and the next line throws
		// NullPointerException.
		WfBizMailVO bvObject = (WfBizMailVO) getBfpActivityContext().get("UserTaskList", oid);
		// Only a mail with status 1 can be plus-signed.
		bvObject = this.getWorkFlowMain().findWfBizMailByPrimaryKey(bvObject.getOid());
		//(1::待办任务)
		if (1 != bvObject.getStatus()) {
			throw new BfpException("当前邮件不是待办邮件，不能加签！");
		}
		
		//加签业务类型必须为审核
		if(((WfProcessor) (Object) bvObject.getDestNode()).getActivity().getMFunctionTypeCon()!=3 || bvObject.getSubject().startsWith("加签:")){
			throw new BfpException("待处理的业务不是审核业务，不能加签！");
		}

		Map partMap = new HashMap();//参与人与业务的对应Map
		// Set by getPlusSignParticipator; when it is null or empty, no one is excluded as already
		// involved.
		Set hasBizMailUsers = (Set)getBfpActivityContext().get("hasBizMailUsers");
		List allUsers = new ArrayList();
		Map plusSignInfo = new HashMap();
		plusSignInfo.put("bizMail", bvObject);
		bvObject = (WfBizMailVO)plusSignInfo.get("bizMail");
		// Public defaults to 1 and is overridden only by a third segment.
		plusSignInfo.put("public",1);
		String srcmails = "";
		if (participator != null) {
			//添加加签的参数public(是否公开加签信息)
			String[] ss = participator.split("\\|");
			// The format is "type|oids|public|remark". For example, "3|u1,u2|false|note" gives
			// type "3", oids u1 and u2, public 0 and remark "note". Without "|", the whole string
			// is the oid list and the type is "0".
			String type = "0";//类型
			if(ss.length>1){
				type = ss[0];
				participator = ss[1];
				if(ss.length==3){
					plusSignInfo.put("public", "true".equals(ss[2])?1:0);
				}else if(ss.length==4){//加入加签备注
					plusSignInfo.put("public", "true".equals(ss[2])?1:0);
					plusSignInfo.put("remark", ss[3]);
				}
			}
			else participator = ss[0];
			plusSignInfo.put("participator", participator);
			String[] oids = StringUtils.split(participator, ",");
			List newUsers = new ArrayList();//真正要处理的待加签人员
			for (int i = 0; oids != null && i < oids.length; i++) {
				// Type "3" ids are user oids, looked up one by one. Other ids are staff oids,
				// expanded to their users. Every user found goes into allUsers, and only those
				// whose given id is not already involved go into newUsers.
				if("3".equals(type)){//人员
					List paramList = new ArrayList();
					ServiceParam p = new ServiceParam();
					p.setParam((new UserVO()).getMClassValueObjectCode());
					p.setParamType(String.class);
					paramList.add(p);

					p = new ServiceParam();
					p.setParam(oids[i]);
					p.setParamType(String.class);
					paramList.add(p);
					IBfpValueObject vo = (IBfpValueObject)InvokeCtrlService("findByPrimaryKey", paramList);
					if(vo!=null) {
						allUsers.add(vo);
						if(hasBizMailUsers==null || hasBizMailUsers.size()<=0 || !hasBizMailUsers.contains(oids[i])){//排除重复加签人员
							newUsers.add(vo);
						} 
					}
				}
				else{
					List paramList = new ArrayList();
					ServiceParam p = new ServiceParam();
					p.setParam(oids[i]);
					p.setParamType(String.class);
					paramList.add(p);
					Collection c = (Collection)InvokeCtrlService("findUserByStaff", paramList);
					if (c != null && c.size() > 0) {
						allUsers.addAll(c);
						if(hasBizMailUsers==null || hasBizMailUsers.size()<=0 || !hasBizMailUsers.contains(oids[i])){//排除重复加签人员
							newUsers.addAll(c);
						}
					}
				}
			}
			// Users are grouped by staff oid, or by user oid when they have no staff. Users of one
			// staff share one participator set and so one new mail. sortId keeps the selection
			// order.
			for (int i=0; newUsers!=null && i<newUsers.size(); i++) {
				Set partSet = null;
				String staffoid = ((UserVO)newUsers.get(i)).getStaff()==null?((UserVO)newUsers.get(i)).getOid():((UserVO)newUsers.get(i)).getStaff().getOid();
				if ((partSet = (Set) partMap.get(staffoid)) == null) {
					partSet = new HashSet();
					partMap.put(staffoid, partSet);
				}
				WfMailParticipatorVO participatorVO = new WfMailParticipatorVO();
				participatorVO.setCompany(getUser().getCompany());
				participatorVO.setOprStatus((short) 1);
				participatorVO.setParent(bvObject);
				//(2:处理人)
				participatorVO.setType((short) 2);
				participatorVO.setWfMailParticipator(newUsers.get(i));
				//(1:待处理)
				participatorVO.setStatus((short) 1);
				participatorVO.setAddInfo("sortId", i);//记录待加签参与人的序号，保证加签流程图名称的显示顺序
				partSet.add(participatorVO);
			}
		}

		// For each group the current mail is cloned and its oid nulled, so the clone is saved as a
		// new record. The participators are re-parented to it, and its source node becomes the
		// current destination node.
		Set mails = new HashSet();
		ArrayList list = new ArrayList();
		Iterator iter = partMap.values().iterator();
		while (iter.hasNext()) {
			try{
				WfBizMailVO bizMailVO = (WfBizMailVO)bvObject.clone();
				Set part = (Set)iter.next();
				//修改处理人与业务的对应关系
				Iterator iter2 = part.iterator();
				while (iter2.hasNext()) {
					WfMailParticipatorVO participatorVO = (WfMailParticipatorVO)iter2.next();
					participatorVO.setParent(bizMailVO);
				}
				bizMailVO.setOid(null);
				//修改业务标题
				String subject = bizMailVO.getSubject();
				// Existing prefixes are stripped before "加签:" is added, so "正在加签:Trip" becomes
				// "加签:Trip".
				if(subject.startsWith("正在加签:")) subject = subject.substring("正在加签:".length());
				if(subject.startsWith("已加签:")) subject = subject.substring("已加签:".length());
				bizMailVO.setSubject("加签:"+subject);
				bizMailVO.setMailParticipators(part);

				//修改业务状态及前后节点等信息
				bizMailVO.setOprStatus((short) 1);
				bizMailVO.setSrcNode(bvObject.getDestNode());
				//设置接收时间当前时间
				bizMailVO.setReceiveTime(new Timestamp(System.currentTimeMillis()));
				bizMailVO.setCreator(getUser());
				mails.add(bizMailVO);
			}catch(CloneNotSupportedException ex){
				ex.printStackTrace();
				throw new BfpException(ex);
			}
		}
		// When new mails were made, a mail not already marked "正在加签:" gets operation status 2 and
		// that prefix, with any "已加签:" removed. It is also put first in the save list.
		if(mails.size()>0 && !bvObject.getSubject().startsWith("正在加签:")){//如果待处理邮件正在加签则不再修改待处理邮件
			bvObject.setOprStatus((short) 2);
			String subject = bvObject.getSubject();
			if(subject.startsWith("已加签:")) subject = subject.substring("已加签:".length());
			bvObject.setSubject("正在加签:"+subject);
			//把当前的业务也加入进来
			list.add(0, bvObject);
		}
		
		//所有处理人已经加签了，则删除所有待处理业务
		//已有的待处理业务
		Set hasBizMails = (Set)getBfpActivityContext().get("hasBizMails");
		// An existing plus-sign mail with any participator no longer among the selected users is
		// set to operation status 3 and saved. Because mails is a set, a mail is added only once.
		if(hasBizMails!=null && hasBizMails.size()>0){
			for (Object obj : hasBizMails) {
				WfBizMailVO bizMailVO = (WfBizMailVO) obj;
				Set set = bizMailVO.getMailParticipators();
				//如果已有的待处理业务的参与人不在待加签人员中则删除该业务
				if(set!=null && set.size()>0){
					for (Iterator it = set.iterator(); it.hasNext();) {
						WfMailParticipatorVO mpvo = (WfMailParticipatorVO) it.next();
						UserVO user = (UserVO)mpvo.getWfMailParticipator();
						//不在名单中则删除该业务
						if(!allUsers.contains(user)){
							bizMailVO.setOprStatus((short) 3);
							//将循环中的业务数据全部保存在一个集合中最后去更新数据库
							mails.add(bizMailVO);
						}
					}
				}
			}
		}
		
		//最后再将待处理业务列表加上
		list.addAll(mails);
		
		// The current mail, new mails and dropped mails are saved together with plusSignInfo.
		getWorkFlowMain().save(list, plusSignInfo);
		this.addInitData("returnValue", "true");
	}
	
	/**
	 * 获取加签人员信息
	 * @throws BfpException
	 */
	public void getPlusSignParticipator() throws BfpException {
		setUiEvent(true);
		
		String oid = getParameter("oid");
		String type = getParameter("type");//加签类型
		// The mail must be cached; otherwise the reload throws NullPointerException.
		WfBizMailVO bvObject = (WfBizMailVO) getBfpActivityContext().get("UserTaskList", oid);
		bvObject = this.getWorkFlowMain().findWfBizMailByPrimaryKey(bvObject.getOid());
		// A deleted destination node is reported as an error string instead of a list.
		if(bvObject.getDestNode()==null){
			addInitData("returnValue", "error:目标节点已删除");
			return;
		}
		// Finds the pending (status 1) and handled (status 3) plus-sign mails at the same node.
		List unHandledBizMails = fetchPlusSignMailsByCurNodeStatus(bvObject,(short) 1,false);
		List handledBizMails = fetchPlusSignMailsByCurNodeStatus(bvObject,(short) 3,false);
		
		Set uset = new HashSet();//待处理人集合
		Set hset = new HashSet();//已处理人集合
		
		//已处理人参与人不允许在待处理参与人中再次出现（比如第一个人给自己加签，办理完回来后又给自己加签，就不应该出现自己在需要加签人的列表中）
		Set hasBizMailUsers = new HashSet();
		//添加未处理的集合
		for (int i=0; unHandledBizMails!=null && i<unHandledBizMails.size(); i++) {
			Set set = ((WfBizMailVO)unHandledBizMails.get(i)).getMailParticipators();
			if(set!=null && set.size()>0){
				for (Iterator it = set.iterator(); it.hasNext();) {
					WfMailParticipatorVO mpvo = (WfMailParticipatorVO) it.next();
					Object obj = mpvo.getWfMailParticipator();
					if(obj!=null){
						obj = (UserVO)obj;
						// Type "3" keeps users; other types map each user to its staff when
						// present, matching the staff ids that plusSign checks.
						if(!"3".equals(type)){
							obj = ((UserVO)obj).getStaff()!=null?((UserVO)obj).getStaff():((UserVO)obj);
						}
						uset.add(obj);
						hasBizMailUsers.add(((Authorizable)obj).getOid());
					}
				}
			}
		}
		//添加已处理的集合
		for (int i=0; handledBizMails!=null && i<handledBizMails.size(); i++) {
			Set set = ((WfBizMailVO)handledBizMails.get(i)).getMailParticipators();
			if(set!=null && set.size()>0){
				for (Iterator it = set.iterator(); it.hasNext();) {
					WfMailParticipatorVO mpvo = (WfMailParticipatorVO) it.next();
					Object obj = mpvo.getWfMailParticipator();
					if(obj!=null){
						obj = (UserVO)obj;
						if(!"3".equals(type)){
							obj = ((UserVO)obj).getStaff()!=null?((UserVO)obj).getStaff():((UserVO)obj);
						}
						hset.add(obj);
						hasBizMailUsers.add(((Authorizable)obj).getOid());
					}
				}
			}
		}
		//将所有已有的待办和已处理的人员放在集合中，放在中间人的状态中，在加签选人的时候动态判断是否在集合中
		getBfpActivityContext().put("hasBizMailUsers", hasBizMailUsers);
		
		//将所有待办和已处理业务放在集合中，放在中间业务状态中，在加签取消加签业务的时候用来判断是否需要删掉所有业务
		Set hasBizMails = new HashSet();
		// These context entries are not keyed by mail, so plusSign sees those from the mail most
		// recently passed here.
		hasBizMails.addAll(unHandledBizMails);
		hasBizMails.addAll(handledBizMails);
		getBfpActivityContext().put("hasBizMails", hasBizMails);
		
		// Answers "pending^handled^public,remark", with items as name:oid, or as oid alone for
		// type "3". For example, "Ann:s1,Bob:s2^Cy:s3^1,note". Without a stored row the string
		// ends after the second "^".
		String rs = "";
		for (Iterator it = uset.iterator(); it.hasNext();) {
			Object obj = it.next();
			//如果不是人员类型，输出名称和oid，否则只输出oid
			if(!"3".equals(type)) rs += ((Authorizable)obj).getName()+":"+((Authorizable)obj).getOid()+",";
			else rs += ((Authorizable)obj).getOid()+",";
		}
		if(rs.endsWith(",")) rs = rs.substring(0,rs.length()-1);
		rs += "^";
		for (Iterator it = hset.iterator(); it.hasNext();) {
			Object obj = it.next();
			//如果不是人员类型，输出名称和oid，否则只输出oid
			if(!"3".equals(type)) rs += ((Authorizable)obj).getName()+":"+((Authorizable)obj).getOid()+",";
			else rs += ((Authorizable)obj).getOid()+",";
		}
		if(rs.endsWith(",")) rs = rs.substring(0,rs.length()-1);
		rs += "^";
		String sql = " select fpublic,fremark from TPLUSSIGNINFO where fOid='"+(oid == null ? null : oid.replace("'", "''"))+"'";
		List paramList = new ArrayList();
		ServiceParam p = new ServiceParam();
		p.setParam(sql);
		p.setParamType(String.class);
		paramList.add(p);
		List l = (List)InvokeCtrlService("guidefindbysql", paramList);
		// The first column is public and the second is remark; a null remark is written as "".
		if(l!=null && !l.isEmpty()){
			rs += ((List)l.get(0)).get(0)+",";
			rs += ((List)l.get(0)).get(1)==null?"":((List)l.get(0)).get(1);
		}
		addInitData("returnValue", rs);
	}
	
	/**
	 * 查看当前节点的所有加签/被加签信息
	 * @param mail = 当前的待办业务
	 * @param status = 将查询出的业务mail状态
	 * @param fetchSrcMail = 是否只查询来源待办业务
	 * @return 加签业务列表
	 */
	private List fetchPlusSignMailsByCurNodeStatus(WfBizMailVO mail,short status,boolean fetchSrcMail) throws BfpException{
		String srcMail = null;
		List mails = new ArrayList();
		// For a plus-sign mail, its source is the other mail that shares its flow record, source
		// oid and current node and has a TPLUSSIGNINFO row. The first result is used.
		if(mail.getSubject().startsWith("加签:")){
			String sql = "select distinct m0.FOID from TWFBIZMAIL m1 left join TWFBIZMAIL m0 on m0.FFLOWRECOID=m1.FFLOWRECOID and m1.FOID!=m0.FOID and m1.FSRCOID=m0.FSRCOID and m1.FCURNODE=m0.FCURNODE where m1.FOID is not null and m0.FOID in(select FOID from TPLUSSIGNINFO) and m1.FCURNODE=m0.FCURNODE and m1.FSRCOID=m0.FSRCOID and m1.FOID=? ";
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(sql,String.class));
			paramList.add(new ServiceParam(new Object[]{mail.getOid()}, Object[].class));
			List<List<String>> rs = (List)InvokeCtrlService("findBySQL", paramList);
			if (rs != null && !rs.isEmpty()) {
				srcMail = rs.get(0).get(0);
			}
		}else{
			// Any other mail is its own source.
			srcMail = mail.getOid();//待办业务即作为原单据
		}
		// With no source found, an empty list is returned.
		if(!StringUtils.isEmpty(srcMail)){
			if(fetchSrcMail){
				// Returns the source itself, but only when it has the given status and a "正在加签:"
				// subject.
				String hql = "from WfBizMailVO m where m.oid=? and m.status=? and m.subject like ?";
				List paramList = new ArrayList();
				paramList.add(new ServiceParam(hql,String.class));
				paramList.add(new ServiceParam(new Object[]{srcMail,status,"正在加签:%"}, Object[].class));
				mails = (List)InvokeCtrlService("findByHQL", paramList);
			}else{
				// Returns the source's sibling mails that share source oid, destination node and
				// flow record and have the given status and a "加签:" subject.
				String hql = "select m1 from WfBizMailVO m0,WfBizMailVO m1 where m0.srcOid=m1.srcOid and m0.destNodeOid=m1.destNodeOid and m0.flowRecOid=m1.flowRecOid and m0.oid!=m1.oid and m0.oid=? and m1.status=? and m1.subject like ? ";
				List paramList = new ArrayList();
				paramList.add(new ServiceParam(hql, String.class));
				paramList.add(new ServiceParam(new Object[] { srcMail,status,"加签:%" }, Object[].class));
				mails = (List) InvokeCtrlService("findByHQL", paramList);
			}
		}
		return mails;
	}
	
	/**
	 * 检查邮件状态
	 * @throws BfpException
	 */
	public void checkMailStatus() throws BfpException {
		String oid = getParameter("oid");
		final String hql = "select WfBizMailVO.status from WfBizMailVO WfBizMailVO where WfBizMailVO.oid=? ";
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(hql,
				String.class));
		paramList.add(new ServiceParam(new Object[]{oid}, Object[].class));
		List list = (List)InvokeCtrlService("findByHQL", paramList);
		// An unknown oid answers 0.
		short status = 0;
		if (list != null && list.size() > 0) {
			status = (Short)list.get(0);
		}
		try {
			HttpServletResponse response = getResponse();
			response.setContentType("text/html;charset=GBK");
			response.getWriter().print(status);
			response.getWriter().flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 判断当前节点是否还有未处理的加签信息
	 * 
	 */
	public void checkHasUnhandledPlusSignBizMails() throws BfpException {
		setUiEvent(true);
		String oid = getParameter("oid");
		WfBizMailVO bvObject = (WfBizMailVO) getBfpActivityContext().get("UserTaskList", oid);
		// The mail must be cached, as in getPlusSignParticipator.
		bvObject = this.getWorkFlowMain().findWfBizMailByPrimaryKey(bvObject.getOid());
		
		List unHandledBizMails = fetchPlusSignMailsByCurNodeStatus(bvObject,(short) 1,false);
		
		boolean rs = false;
		// True when at least one pending plus-sign mail remains at this node.
		if(unHandledBizMails!=null && unHandledBizMails.size()>0) rs = true;
		this.addInitData("returnValue", rs);
	}
	
	/**
	 * 单据关注
	 */
	public void addAttention() throws BfpException{
		// Following requires a staff behind the current user.
		if(getUser().getStaff()==null) throw new BfpException("当前用户未关联人员，不能关注业务");
		String oids = getParameter("oids");
		if(getParameter("pop")!=null) setUiEvent(true);
		List list = (List)getBfpActivityContext().get("UserTaskList");
		// Only oids found in the cached list are handled; others are ignored.
		if(!StringUtils.isEmpty(oids) && list!=null && list.size()>0){
			String oid[] = oids.split(",");
			for(int i=0;i<oid.length;i++){
				for(int j=0;j<list.size();j++){
					WfBizMailVO mail = (WfBizMailVO)list.get(j);
					if(oid[i].equals(mail.getOid())){
						
						boolean hasAttention = false;//判断是否关注过
						// A mail already followed by this staff, compared by staff oid, is not
						// inserted again.
						if(mail.getAttention()!=null && mail.getAttention().size()>0){
							for(int k=0;k<mail.getAttention().size();k++){
								if(getUser().getStaff().getOid().equals(((StaffVO)mail.getAttention().get(k)).getOid())){
									hasAttention = true;//只要业务关注过了就不能再次关注
									break;
								}
							}
						}
						if(!hasAttention){
							// The relation is keyed by staff oid and source document oid, so it
							// follows the document rather than the mail.
							WfVoucherAttentionRelVO vaVO = new WfVoucherAttentionRelVO();
							WfVoucherAttentionRelVO_KEY key = new WfVoucherAttentionRelVO_KEY();
							key.setAttentionOid(getUser().getStaff().getOid());
							key.setVoucherOid(mail.getSrcOid());
							vaVO.setKey(key);
							List paramList = new ArrayList();
							ServiceParam p = new ServiceParam();
							p.setParam(vaVO);
							p.setParamType(Object.class);
							paramList.add(p);
							InvokeCtrlService("guideinsertobj", paramList);
							
							// Each insert reruns initial; the loops keep iterating the list read
							// before it.
							initial();//刷新页面
						}
						// Set to "true" for every matched mail, whether or not an insert happened.
						this.addInitData("returnValue", "true");
					}
				}
			}
		}
	}
}
