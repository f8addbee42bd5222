/*
 * Runs a workflow-monitor screen over workflow mail records (WfBizMailVO). It sends each action
 * code either to an embedded query component or to its own handler, and maps each code to a result
 * view name. The query component is an anonymous WorkFlowMain subclass built on first use; it adds
 * a default status filter and stores each result and its query under "queryList" and
 * "ImportMQueryData" in the activity context. The handlers share the context key "wfMonitorList",
 * which holds the listed mails: getCurrentValueObject reads from it, and delegation, transfer,
 * recall and removal refresh or edit it. The "WfBizMailQuery" scheme is extended in code with
 * extra conditions and cached once per context, and printing reads back the stored query to page
 * through every result.
 */
package org.evlaren.system.pkg_workflow.main;

import com.fennorex.ris.core.vo.IPDataVO;
import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.ClassUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.engine.outside.OutsideMessage;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MBusinessService;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MSysMacro;
import org.evlaren.metadata.core.constant.MActivityActionTypeCon;
import org.evlaren.metadata.query.constant.MQuerySchemeTypeCon;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.mail.main.IMailMain;
import org.evlaren.system.mail.main.MailMain;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.PositionVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.permission.vo.RoleVO;
import org.evlaren.system.prtmodelmanage.main.PrtModelUtils;
import org.evlaren.system.prtmodelmanage.vo.ContractPrtModelVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.system.workflow.main.IWorkFlowMain;
import org.evlaren.system.workflow.main.WorkFlowMain;
import org.evlaren.web.action.core.IBfpAction;
import org.evlaren.web.main.CustomCondition;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.main.IVoucherAuditInfoMain;
import org.evlaren.web.main.context.BfpActivityContext;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.SimpleProcessMain;
import org.evlaren.web.utils.AuditInfoUtils;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.Page;
import org.evlaren.workflow.core.WfParticipator;
import org.evlaren.workflow.core.WfProcessor;
import org.evlaren.workflow.vo.WfBizMailVO;
import org.evlaren.workflow.vo.WfMailParticipatorVO;

/**
 * 工作流监控
 */
public class WfMonitorMain extends SimpleProcessMain implements
		IVoucherAuditInfoMain {

	/**
	 * Forwards the query codes to the query component and handles "remove" here; any other code
	 * goes to the parent. For "queryData" and "commonQuery", "customType" is put into the context
	 * first. getQueryDataList adds its default status filter only while that key is absent, so
	 * these two searches keep the status the user chose.
	 */
	@Override
	public void execAction(MAction action) throws BfpException {
		// 加入功能
		if ("remove".equals(action.getCode())) {
			remove();
		} else if (action.getCode().equals("viewScheme")) {
			((IBfpAction) getQueryMain()).execAction(action);
		} else if (action.getCode().equals("queryData")) {
			getBfpActivityContext().put("customType", "false");
			((IBfpAction) getQueryMain()).execAction(action);
		} else if (action.getCode().equals("hasCondition")) {
			((IBfpAction) getQueryMain()).execAction(action);
		} else if (action.getCode().equals("getConditionValue")) {
			((IBfpAction) getQueryMain()).execAction(action);
		} else if (action.getCode().equals("commonQuery")) {
			getBfpActivityContext().put("customType", "false");
			((IBfpAction) getQueryMain()).execAction(action);
		} else
			super.execAction(action);
	}

	/**
	 * Returns the workflow component itself, so query calls and workflow calls share one instance
	 * and its paging state.
	 */
	public IBfpQueryMain getQueryMain() {
		return getWorkFlowMain();
	}

	private IMailMain mailMain = null;

	public IMailMain getMailMain() {
		return mailMain;
	}

	/**
	 * A null argument is replaced with a new MailMain before it is stored, so this setter always
	 * leaves the field non-null.
	 */
	public void setMailMain(IMailMain mailMain) {
		if (mailMain == null)
			mailMain = new MailMain();
		this.mailMain = mailMain;
	}

	/**
	 * Built by getWorkFlowMain on the first call unless it was injected through setWorkFlowMain
	 * earlier.
	 */
	private IWorkFlowMain workFlowMain = null;

	public IWorkFlowMain getWorkFlowMain() {
		if (workFlowMain == null) {
			// The subclass keeps the monitor tied to this class's activity context. It needs no
			// outer state beyond getBfpActivityContext, which it reaches through the enclosing
			// instance.
			workFlowMain = new WorkFlowMain() {

				// The scheme view calls initialData instead of the parent's scheme handling, so
				// opening the scheme only reloads the screen's initial data.
				@Override
				public void viewScheme() throws BfpException {
					initialData();
				}

				// Gathers the submitted condition values and may add a default status parameter
				// before calling fetchWfMonitor. Example: the user leaves the "custom_type_oid"
				// condition empty and "customType" is not in the context. A parameter with
				// operator 1 and value "1" is added, so the list starts filtered to status 1,
				// which the status column labels as pending.
				@Override
				public List getQueryDataList(MQueryData mQueryData)
						throws BfpException {
					List conds = mQueryData.getMQueryScheme()
							.getMQueryConditionList();
					Set set = mQueryData.getMQueryDataParams();
					Map infos = new HashMap();
					if (set != null) {
						// Copies the parameter set so the default parameter goes into the new set
						// that is written back by setMQueryDataParams.
						set = new HashSet(set);
						for (Iterator it = set.iterator(); it.hasNext();) {
							MQueryDataParam mdp = (MQueryDataParam) it.next();
							// Maps each condition to its submitted value, so the loop below can
							// tell whether the status condition already has a value.
							infos.put(mdp.getMQueryCondition(), mdp.getValue());
						}
					} else {
						set = new HashSet();
					}
					// True only when no "customType" entry exists. execAction puts "false" there
					// for explicit searches, and any non-null value turns the default off.
					boolean unHandle = getBfpActivityContext()
							.get("customType") == null ? true : false;
					if (conds != null) {
						for (Iterator it = conds.iterator(); it.hasNext();) {
							MQueryCondition c = (MQueryCondition) it.next();
							// Conditions without an MProperty cannot be matched by property code
							// and are passed over.
							if (c.getMProperty() == null)
								continue;
							if ("custom_type_oid".equals(c.getMProperty()
									.getCode())) {
								Object val = infos.get(c);
								// The default is added only when the user gave no status value and
								// the request is not an explicit search.
								if (val == null && unHandle) {
									MQueryDataParam mQueryDataParam = new MQueryDataParam();
									mQueryDataParam.setMQueryCondition(c);
									mQueryDataParam
											.setOperator((short) 1);
									mQueryDataParam.setValue("1");
									set.add(mQueryDataParam);
								}
							}
						}
					}

					mQueryData.setMQueryDataParams(set);

					// The list and the query that produced it are both stored. getPrintData reuses
					// "queryList" for current-page exports and "ImportMQueryData" to re-run the
					// query page by page.
					List datas = fetchWfMonitor(mQueryData);
					getBfpActivityContext().put("queryList", datas);
					getBfpActivityContext().put("ImportMQueryData", mQueryData);
					return datas;
				}

				public void getConditionValue() throws BfpException {
					super.getConditionValue();
				}

				public void queryData() throws BfpException {
					super.queryData();
				}
			};
		}

		return workFlowMain;
	}

	public void setWorkFlowMain(IWorkFlowMain workFlowMain) {
		this.workFlowMain = workFlowMain;
	}

	/**
	 * "fresh" rebuilds the query scheme first. No later branch matches "fresh", so its view name
	 * comes from the parent. A failure while rebuilding is printed and does not stop the result
	 * lookup.
	 */
	public String getExecActionResult(MAction action) {
		if ("fresh".equals(action.getCode())) {
			try {
				initialMQueryScheme();
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
		if (action.getCode().equals("viewScheme")) {
			return ((IBfpAction) getQueryMain()).getExecActionResult(action);
		} else if (action.getCode().equals("queryData")) {
			return ((IBfpAction) getQueryMain()).getExecActionResult(action);
		} else if (action.getCode().equals("hasCondition")) {
			return ((IBfpAction) getQueryMain()).getExecActionResult(action);
		} else if (action.getCode().equals("viewProcess")) {
			return "viewProcess";
		} else if (action.getCode().equals("checkHandleType")
				|| action.getCode().equals("getMailTitle")
				|| "checkMailStatus".equals(action.getCode())) {
			// These codes write their answer straight to the response, so no view is rendered.
			return "none";
		} else if (action.getCode().equals("view")
				|| action.getCode().equals("modify")) {
			return "information";
		} else if (action.getCode().equals("trans")) {
			return "transInfo";
		} else if ("remove".equals(action.getCode())) {
			return "mntSubmit";
		} else if ("confirm".equals(action.getCode())) {
			return "mainSuccess";
		} else if (action.getCode().equals("printModel")) {
			return "none";
		} else if (action.getCode().equals("exportToExcel")) {
			return "mntexportFile";
		} else
			return super.getExecActionResult(action);
	}

	/**
	 * 选择委托人或处理人后的处理
	 * 
	 * @throws BfpException
	 */
	public void confirm() throws BfpException {
		// Handles the confirm step after a delegate, a new handler or a target node has been
		// chosen. When "modifyType" is set it takes precedence and "transType" is ignored. The
		// inline comments give the meaning of each code value.
		WfBizMailVO mailVO = (WfBizMailVO) getCurrentValueObject();

		String modifyType = getParameter("modifyType");// 委托或修改处理 1为委托 2为修改 3为不通知委托
		String transType = getParameter("transType");// 转交或回收 1为转交 2为回收

		if (!StringUtils.isEmpty(modifyType)) {
			// "model.currentParti_oid" is a comma-separated list of user oids. For example "u1,u2"
			// becomes {"u1","u2"}, and an empty parameter becomes null and is rejected below.
			String[] oids = StringUtils.isEmpty(getParameter("model.currentParti_oid")) ? null
					: getParameter("model.currentParti_oid").split(",");

			if (oids == null || oids.length <= 0) {
				throw new BfpException("请选择处理人！");
			}
			// 校验是否可以修改处理人或转发，如果处理不再待办中，则不能进行修改
			checkModifyStatus(mailVO);

			// Builds one placeholder per oid so the oids are bound as query arguments. For two
			// oids, s is "?,?" and oidArgs is {"u1","u2"}.
			StringBuilder s = new StringBuilder();
			Object[] oidArgs = new Object[oids.length];
			for (int i = 0; i < oids.length; i++) {
				if (i > 0)
					s.append(',');
				s.append('?');
				oidArgs[i] = oids[i];
			}

			// Delegation works on staff, not users. The query keeps only users with status 3 and
			// returns their staff oids, which transmit then wraps as StaffVO shells.
			if ("1".equals(modifyType)) {
				List paramList = new ArrayList();
				paramList
						.add(new ServiceParam(
								new StringBuilder(
										"select UserVO.staff.oid from UserVO UserVO where UserVO.oid in(")
										.append(s)
										.append(") and UserVO.status=3")
										.toString(), String.class));
				paramList.add(new ServiceParam(oidArgs, Object[].class));
				List rs = (List) InvokeCtrlService("findByHQL", paramList);
				if (rs == null || rs.size() == 0)
					throw new BfpException("未找到委托人！");
				// Each element is a selected staff oid. Their order follows the query result, not
				// the order the user picked.
				String[] sa = new String[rs.size()];
				rs.toArray(sa);
				transmit(sa);// 委托
			} else {
				List paramList = new ArrayList();
				paramList
						.add(new ServiceParam(
								new StringBuilder(
										"from UserVO UserVO where UserVO.oid in(")
										.append(s)
										.append(") and UserVO.status=3")
										.toString(), String.class));
				paramList.add(new ServiceParam(oidArgs, Object[].class));
				List rs = (List) InvokeCtrlService("findByHQL", paramList);
				if (rs == null || rs.size() <= 0)
					throw new BfpException("未找到处理人用户！");

				// Mode 3 sets a flag on the mail for the changeParticipator call only; it is
				// removed again right after, so the cached mail does not keep it.
				if ("3".equals(modifyType))
					mailVO.setAddInfo(
							"removeWorkFlowMessage", true);
				// oprStatus is set to 2 before the service call. If it reads 1 afterwards, the
				// mail is added to the monitor list as a new item; otherwise the existing entry is
				// updated in place.
				mailVO.setOprStatus((short) 2);
				paramList = new ArrayList();
				paramList.add(new ServiceParam(mailVO, WfBizMailVO.class));
				paramList.add(new ServiceParam(rs, List.class));
				IBfpValueObject valueObject = (IBfpValueObject) InvokeCtrlService(
						"changeParticipator", paramList);// 修改处理人
				mailVO.getAddInfo().remove(
						"removeWorkFlowMessage");
				if (1 == mailVO.getOprStatus()) {
					getBfpActivityContext()
							.addItem("wfMonitorList", mailVO);
				} else {
					getBfpActivityContext().updateItem(
							"wfMonitorList", mailVO);
				}
			}

		} else if (!StringUtils.isEmpty(transType)) {
			// Transfer moves the mail to the chosen processor node. With no "model.targetNode.oid"
			// nothing happens and the list is left as it was.
			if ("1".equals(transType)) {
				String nodeOid = getParameter("model.targetNode.oid");
				if (!StringUtils.isEmpty(nodeOid)) {
					List paramList = new ArrayList();
					paramList.add(new ServiceParam(mailVO, WfBizMailVO.class));
					paramList.add(new ServiceParam(nodeOid, String.class));
					InvokeCtrlService("gotoTargetProcessor", paramList);// 转交
					List dataList = getWorkFlowMain().fetchWfMonitor(false);
					getBfpActivityContext().put("wfMonitorList",
							dataList);
				}
			} else if ("2".equals(transType)) {
				String nodeOid = getParameter("model.targetNode.oid");
				if (!StringUtils.isEmpty(nodeOid)) {
					List paramList = new ArrayList();
					// Recall passes the mail's business record, not the mail itself, together with
					// the target node. The list is reloaded afterwards so the changed mails show.
					paramList.add(new ServiceParam(mailVO.getBizData(),
							IBfpValueObject.class));
					paramList.add(new ServiceParam(nodeOid, String.class));
					InvokeCtrlService("pullBackData", paramList);// 回收
					List dataList = getWorkFlowMain().fetchWfMonitor(false);
					getBfpActivityContext().put("wfMonitorList",
							dataList);
				}
			}
		}
	}

	/**
	 * 委托给指定人员
	 * 
	 * @param participators
	 */
	public void transmit(String[] participators) throws BfpException {
		// Delegates the current mail to the given staff with the user's decoded advice and marks
		// it as coming from the monitor. A null array yields an empty participant collection.
		// After the call the monitor list is reloaded.
		WfBizMailVO bvObject = (WfBizMailVO) getCurrentValueObject();

		String advice = getParameter("advice");

		try {
			// A missing "advice" becomes an empty string. Otherwise the raw parameter is read
			// again and URL-decoded as UTF-8, so percent-escaped text arrives as plain characters.
			advice = advice == null ? "" : URLDecoder.decode(
					getParameter("advice"), "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		bvObject.setAdvice(advice);
		bvObject.setAddInfo("isWfMonitor", "true");

		Collection parts = new ArrayList();
		for (int i = 0; participators != null && i < participators.length; i++) {
			StaffVO staff = new StaffVO();
			staff.setOid(participators[i]);
			parts.add(staff);
		}
		getWorkFlowMain().transmit(bvObject, parts);// 委托
		List dataList = getWorkFlowMain().fetchWfMonitor(false);
		getBfpActivityContext().put("wfMonitorList", dataList);
	}

	/**
	 * 校验是否能修改处理人或转发、委托，如果动作不在待办中，则不能修改处理人
	 * 
	 * @param valueObject
	 * @throws BfpException
	 */
	public void checkModifyStatus(IBfpValueObject valueObject)
			throws BfpException {
		// Reads the mail's current status and subject from the store, not from the cached copy, so
		// changes made by others since the list was loaded are seen.
		String hql = "select WfBizMailVO.status,WfBizMailVO.subject from WfBizMailVO WfBizMailVO where oid=?";
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(hql, String.class));
		paramList.add(new ServiceParam(new Object[] { valueObject.getOid() },
				Object[].class));
		List rs = (List) InvokeCtrlService("findByHQL", paramList);
		if (rs != null && rs.size() > 0) {
			Object[] row = (Object[]) rs.get(0);
			// A null status counts as 0, which fails the pending check below, as any value other
			// than 1 does.
			short status = row[0] == null ? 0 : ((Short) row[0]).shortValue();
			if (status != 1)
				throw new BfpException("非待办邮件，不能委托或修改处理人！");
			String subject = row[1] == null ? "" : (String) row[1];
			// Only a subject that begins with one of these words is rejected. Example: "转发-..."
			// has index 0 for "转发" and is rejected. "正在加签..." has "加签" at index 2, so the fifth
			// entry is needed to catch it.
			String[] s = new String[] { "作废", "加签", "转发", "抄送", "正在加签" };
			for (int i = 0; i < s.length; i++) {
				if (subject.indexOf(s[i]) == 0) {
					throw new BfpException("当前邮件是" + s[i]
							+ "邮件，不能委托或修改处理人！");
				}
			}
		} else {
			throw new BfpException("当前邮件信息不存在！可能已被删除！");
		}
	}

	/**
	 * @see org.evlaren.web.template.main.SimpleProcessMain#initial()
	 */
	public void initial() throws BfpException {
		// Drops the custom from and where fragments left by an earlier query before the titles and
		// the scheme are rebuilt. The titles must be stored first, because setRowColor and fresh
		// read "taskTableTitle" from the context.
		super.initial();
		getBfpActivityContext().remove("wfMonitorCustomWhere");
		getBfpActivityContext().remove("wfMonitorCustomFrom");
		addInitData(
				"taskTableTitle",
				this
						.addTaskTableTitle(getWorkFlowMain()
								.getTaskTableTitle()));
		initialMQueryScheme();
	}

	/**
	 * 设置流程标题行颜色
	 * 
	 * @param dataList
	 * @param tableTitleList
	 */
	protected void setRowColor(List dataList, List tableTitleList) {
		// Sets a "<column>Color" entry on each mail for every title column. Mails whose subject
		// starts with "抄送-" or "转发-" keep no color. Later checks override earlier ones: overtime
		// gives "#FF9900", a non-null total completion time replaces it with "#99FFCC", and
		// functionType 1 replaces both with "#EEEE00". An overtime mail that is also complete
		// therefore gets "#99FFCC".
		for (int i = 0; dataList != null && i < dataList.size(); i++) {
			WfBizMailVO mail = (WfBizMailVO) dataList.get(i);
			if (mail.getSubject() != null
					&& (mail.getSubject().startsWith("抄送-") || mail.getSubject()
							.startsWith("转发-")))
				continue;
			for (int j = 0; tableTitleList != null && j < tableTitleList.size(); j++) {
				TableTitle tt = (TableTitle) tableTitleList.get(j);
				mail.setAddInfo(tt.getName() + "Color",
						mail.getOverTime() == 1 ? "#FF9900" : null);
				if (mail.getTotalCompleteTime() != null)
					mail.setAddInfo(tt.getName() + "Color", "#99FFCC");
				// functionType is read as a Short; a value of any other type here would fail the
				// cast.
				if (mail.getAddInfo("functionType") != null
						&& ((Short) mail.getAddInfo("functionType"))
								.shortValue() == 1)
					mail.setAddInfo(tt.getName() + "Color", "#EEEE00");
			}
		}
	}

	/**
	 * Before the grid JSON is built, the page's rows are cached as the monitor list and colored
	 * with the stored titles. A null collection skips that step and goes straight to the parent.
	 */
	protected JSONObject getJqGridJsonData(JSONObject params,
			Collection dataList, Page page) throws BfpException {
		if (dataList != null) {
			getBfpActivityContext().put("wfMonitorList",
					dataList);

			List taskTableTitle = (List) getBfpActivityContext().get(
					"taskTableTitle");

			setRowColor((List) dataList, taskTableTitle);
			addInitData("wfMonitorList", dataList);
		}
		return super.getJqGridJsonData(params, dataList, page);
	}

	/**
	 * 初始化查询方案
	 */
	public void initialMQueryScheme() throws BfpException {
		// Loads the "WfBizMailQuery" scheme, makes it current for both the query component and the
		// activity, and publishes the scheme choices and condition list. When the activity uses
		// only its own scheme, that scheme alone is offered. Otherwise the loaded scheme is
		// offered unless its use type is PROMPT.
		MActivity activity = getMActivity();
		MQueryScheme qScheme = findQuerySchemeByCode("WfBizMailQuery");

		List list = new ArrayList();
		if (qScheme != null) {
			getQueryMain().setCurrentScheme(qScheme);
			activity.setMQueryScheme(qScheme);
			list.add(qScheme);
		}

		List schemalist = new ArrayList();
		if (!activity.isUseOnlyQS()) {
			for (int i = 0; i < list.size(); i++) {
				MQueryScheme mQueryScheme = (MQueryScheme) list.get(i);
				if (mQueryScheme.getUseType() == MQuerySchemeTypeCon.PROMPT)
					continue;
				Node node = new Node(mQueryScheme.getOid(),
						mQueryScheme.getName());
				schemalist.add(node);
			}
		} else {
			Node node = new Node(activity.getMQueryScheme().getOid(),
					activity.getMQueryScheme().getName());
			schemalist.add(node);
		}
		addInitData("querySchema", schemalist);
		addInitData("querySchemeCondition",
				getQueryMain().getConditionList(qScheme));

	}

	/**
	 * 刷新监控列表
	 * 
	 * @throws BfpException
	 */
	public void fresh() throws BfpException {
		// Re-renders from the cached "wfMonitorList" without querying again. The titles are
		// rebuilt first so the row colors use the current columns.
		String currentPage = getParameter("currentPage");
		if (currentPage == null || "".equals(currentPage.trim())) {
			currentPage = "0";
		}

		addInitData(
				"taskTableTitle",
				this
						.addTaskTableTitle(getWorkFlowMain()
								.getTaskTableTitle()));

		List dataList = (List) getBfpActivityContext().get(
				"wfMonitorList");
		List taskTableTitle = (List) getBfpActivityContext().get(
				"taskTableTitle");

		setRowColor(dataList, taskTableTitle);
		addInitData("wfMonitorList", dataList);
		addInitData("valueObjectList", new ArrayList());// 此值为了传入用于刷新url中的操作码
	}

	/**
	 * 初始化动作按钮及弹窗参数
	 * 
	 * @param action
	 * @throws BfpException
	 */
	public void initData(MAction action) throws BfpException {
		// For the listed codes, sorts the activity's actions by seqNo and publishes the buttons.
		// "modify" and "trans" get only the "confirm" action, while "initial" and "fresh" get
		// every SIMPLEEXE action. Sorting reorders the list returned by getMActivity in place. The
		// dialog features string fixes the pop-up at 1024 by 768 pixels.
		super.initData(action);

		if (action.getCode().equals("initial")
				|| action.getCode().equals("fresh")
				|| action.getCode().equals("modify")
				|| action.getCode().equals("trans")) {
			List mActivityActionList = getMActivity(getCompany())
					.getMActivityActionList();
			if (mActivityActionList != null) {
				// Ascending by seqNo. For seqNo 3 against 1 it returns 1, so the action with seqNo
				// 1 comes first; equal seqNo values keep their relative order, because
				// Collections.sort is stable.
				Collections.sort(mActivityActionList, new Comparator() {
					public int compare(Object o1, Object o2) {
						if (((MActivityAction) o1).getSeqNo() > ((MActivityAction) o2)
								.getSeqNo()) {
							return 1;
						} else if (((MActivityAction) o1).getSeqNo() == ((MActivityAction) o2)
								.getSeqNo()) {
							return 0;
						} else {
							return -1;
						}
					}
				});
			}
			List actionList = new ArrayList();
			for (int i = 0; mActivityActionList != null
					&& i < mActivityActionList.size(); i++) {
				MActivityAction ma = (MActivityAction) mActivityActionList
						.get(i);
				if (action.getCode().equals("modify")
						|| action.getCode().equals("trans")) {
					if ("confirm".equals(ma.getMAction().getCode())) {
						actionList.add(ma);
					}
				} else {
					if (ma.getMActivityActionCon() == MActivityActionTypeCon.SIMPLEEXE) {
						actionList.add(ma);
					}
				}
			}
			addInitData("actionList", actionList);

			StringBuffer sFeatures = new StringBuffer();
			sFeatures.append("status:no;scroll=no;").append("dialogHeight:")
					.append(768)
					.append("px;dialogwidth:")
					.append(1024).append("px;");
			addInitData("viewFeatures", sFeatures.toString());
		}
	}

	/**
	 * 初始化标题，stringArray数据很重要
	 * 
	 * @return
	 * @throws BfpException
	 */
	private List addTaskTableTitle(List titleList) throws BfpException {
		// Empties the given list and refills it with one title per column, reusing the same list
		// object the caller passed. names, codes and widths are matched by index, so all three
		// arrays must keep the same length (17) and order.
		titleList.clear();
		String[] names = new String[] { "primary_oid", "状态", "类型", "业务工作", "主题",
				"发起人", "发起时间", "已办审批人", "当前审批人", "审批接收日期", "上一节点", "标准用时", "审批耗时",
				"转发人", "转发日期", "委托人", "委托日期" };
		String[] codes = new String[] { "primary_oid", "statusStr", "status",
				"activityName", "subject", "startMan", "startTime",
				"nodeAuditPeole", "currentAudit", "receiveTime", "addresser",
				"standardTime", "handleTime", "encyclicMan", "encyclicTime",
				"transmitMan", "transmitTime" };
		int[] widths = new int[] { 0,
		0, 60, 100, 255, 80, 120, 120, 120, 120, 80, 80, 80, 80, 120, 80, 120 };
		for (int i = 0; i < names.length; i++) {
			ReportQueryTitle tt = new ReportQueryTitle();
			tt.setName(codes[i]);
			tt.setDisplay(names[i]);
			tt.setMProperty(null);
			tt.setWidth(widths[i]);

			// Only display names containing "时间" or "日期" get the date-time format. "发起时间" is
			// formatted, while "标准用时" and "审批耗时" contain "时" but not "时间", so they are left as
			// they are.
			if (names[i].contains("时间") || names[i].contains("日期")) {
				tt.setFormat("yyyy-MM-dd HH:mm");
			}
			if ("status".equals(codes[i])) {
				// The column shows labels for status codes 1 to 4, and any other value shows "其他".
				tt.setExpression("status==1?'待办':(status==2?'作废':(status==3?'已办':status==4?'抄送':'其他'))");
			}
			titleList.add(tt);
		}
		// Stored in the context so setRowColor, fresh and getJqGridJsonData can read the same
		// titles later in the session.
		getBfpActivityContext().put("taskTableTitle", titleList);
		return titleList;
	}

	/**
	 * execAction sends "viewScheme" to the query component, whose override calls initialData, so
	 * this method is not reached through that path.
	 */
	public void viewScheme() throws BfpException {

	}

	/**
	 * 
	 * @param code
	 * @return
	 * @throws BfpException
	 */
	public MClass getMClass(String code) throws BfpException {
		// Caches a clone of the class metadata per code under "MClass_<code>". A null result from
		// the service is not cached and returns null. On an exception the method returns the
		// still-null local value, so callers must handle null.
		MClass mClass = (MClass) getBfpActivityContext().get(
				"MClass_" + code);
		if (mClass == null) {
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(getLoginNo(), String.class));
			paramList.add(new ServiceParam(code, String.class));
			try {
				MClass mClass1 = (MClass) getServiceInvoker().servcieInvoker(
						null, "getClassAllByCode", paramList);
				if (mClass1 != null) {
					mClass = (MClass) mClass1.clone();
					getBfpActivityContext().put("MClass_" + code,
							mClass);
					return mClass;
				}

			} catch (Exception e) {
				e.printStackTrace();
				return mClass;
			}
		} else {
			return mClass;
		}
		return null;

	}

	/**
	 * @throws BfpException
	 */
	protected MQueryScheme findQuerySchemeByCode(String schemeCode)
			throws BfpException {
		// Loads the scheme once per activity context and caches it under "MQueryScheme_<code>", so
		// the conditions added below are only added once. A scheme the service cannot find is not
		// cached and comes back null.
		MQueryScheme scheme = (MQueryScheme) getBfpActivityContext()
				.get("MQueryScheme_" + schemeCode);
		if (scheme == null) {
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(getLoginNo(), String.class));
			paramList.add(new ServiceParam(schemeCode, String.class));
			scheme = (MQueryScheme) InvokeCtrlService("findQuerySchemeByCode",
					paramList);
			// 克隆，防止添加进一次后，不断添加
			if (scheme != null) {
				try {
					// If cloning is not supported, the service's own scheme object is extended and
					// cached.
					scheme = (MQueryScheme) scheme.clone();
				} catch (CloneNotSupportedException e) {
				}
				// 代码级别添加条件
				if ("WfBizMailQuery".equals(schemeCode)) {
					// The inserts at indexes 1 to 5 need the loaded list to hold at least one
					// condition. On an empty list, add(1, ...) throws IndexOutOfBoundsException.
					List cs = scheme.getMQueryConditionList();
					cs = cs == null ? new ArrayList() : cs;
					scheme.setMQueryConditionList(cs);
					MQueryCondition condition = null;

					// 添加流程类型
					condition = new MQueryCondition();
					condition.setOid("custom_metaClass_oid");
					condition
							.setProcessComponet((short) 2);
					condition.setLabel("流程");
					condition.setDisplay(true);
					condition.setOperatorType((short) 1);
					condition.setExpression(-1);
					MProperty mProperty = new MProperty();
					mProperty.setCode("custom_metaClass_oid");
					mProperty.setOid("custom_metaClass_oid");
					condition.setMProperty(mProperty);
					condition.setAddInfo("dataType", (short) 2);
					String sql = "select distinct mc.FOID,pr.FNAME from TWFNODE n left join TWFPROCESSOR p on n.FOID=p.FOID left join TMCLASS mc on mc.FOID=p.FDATATYPE left join TWFPROCESS pr on pr.FOID=n.FWFPROCESS where n.FCODE='manpower' order by pr.FNAME";
					// Each row comes back as a List whose first element is the class oid, used as
					// the option value, and whose second is the process name, used as the label.
					List rs = (List) InvokeCtrlService("findBySQL", sql,
							String.class);
					StringBuffer sb = new StringBuffer();
					sb.append(
							"<select name='custom_metaClass_oid' class='sel' value='"
									+ condition.getExpression() + "' ").append(
							"onchange='_mc_change()'>");
					sb.append("<option value=''>--</option>");
					if (rs != null && !rs.isEmpty()) {
						for (int i = 0; i < rs.size(); i++) {
							List row = (List) rs.get(i);
							sb.append("<option value='" + row.get(0) + "'>"
									+ row.get(1) + "</option>");
						}

					}
					// The script shows the cells holding each "mc_item" input, and the two cells
					// before it, only while a process is selected. With no process selected it
					// hides them and clears their values. This matches the voucher and project
					// conditions, which build no clause without "custom_metaClass_oid".
					sb.append("</select>")
							.append("<script>function _mc_change()")
							.append("{var $mc=$(document.all(\"custom_metaClass_oid\"));")
							.append("if($mc.val()){")
							.append("$(\".mc_item\").each(function(){var $td=$(this).parent().parent();$td.show();$td.prev().show();$td.prev().prev().show();});")
							.append("}else{")
							.append("$(\".mc_item\").each(function(){var $td=$(this).parent().parent();$td.hide();$td.prev().hide();$td.prev().prev().hide();");
					sb.append("});");
					sb.append("$(\".mc_item\").val(\"\")}}")
							.append(";$(function(){_mc_change()})</script>");

					condition.setAddInfo("html", sb.toString());
					condition.setAddInfo("where",
							" WfBizMailVO.metaClass.oid=? ");
					cs.add(1, condition);
					// 添加单据编号
					condition = new CustomCondition() {
						@Override
						public String getHTML() {
							return "<input type='text' name='custom_voucherId' class='mc_item'>";
						}

						@Override
						public String getFrom(String value) {
							return null;
						}

						@Override
						public String getWhere(String value) {
							if (StringUtils.isEmpty(value)) {
								return null;
							}
							String mClassOid = WfMonitorMain.this.getParameter("custom_metaClass_oid");
							if (StringUtils.isEmpty(mClassOid)) {
								return null;
							}
							try {
								MClass mc = WfMonitorMain.this.getMClassByOid(mClassOid);
								// Defaults to true, so when the VO class cannot be found by name
								// the clause is still built. The project condition below defaults
								// the other way.
								boolean isVoucher = true;

								try {
									// The class name is formed as "<package>.vo.<code>VO". For
									// example, code "Order" in package "x.y" gives
									// "x.y.vo.OrderVO".
									Class c = Class.forName(mc.getPackageName()
											+ ".vo." + mc.getCode() + "VO");
									if (!ClassUtils
											.isExtends(c, IVoucherVO.class)) {
										isVoucher = false;
									}
								} catch (ClassNotFoundException e) {
								}
								if (!isVoucher) {
									return null;
								}

								return new StringBuilder(
										" (select count(_wf_srcvo.oid) from ")
										.append(mc.getCode())
										.append("VO _wf_srcvo where _wf_srcvo.oid=WfBizMailVO.srcOid and _wf_srcvo.voucherID like '%")
										.append(value.replace("'", "''")).append("%')>0 ")
										.toString();
							} catch (BfpException e) {
								return null;
							}
						}

					};
					condition.setOid("custom_voucherId");
					condition.setPropertyPath("custom_voucherId");
					condition.setLabel("单据号");
					condition.setOperatorType((short) 8);
					condition.setAddInfo("dataType", (short) 2);
					cs.add(2, condition);

					// 添加项目
					condition = new CustomCondition() {

						@Override
						public String getHTML() {
							return "<input type='text' name='custom_project' class='mc_item'>";
						}

						@Override
						public String getFrom(String value) {
							return null;
						}

						@Override
						public String getWhere(String value) {
							if (StringUtils.isEmpty(value)) {
								return null;
							}
							String mClassOid = WfMonitorMain.this.getParameter("custom_metaClass_oid");
							if (StringUtils.isEmpty(mClassOid)) {
								return null;
							}
							try {
								MClass mc = WfMonitorMain.this.getMClassByOid(mClassOid);
								// Defaults to false, so the project clause is built only when the
								// VO class is found and extends IPDataVO.
								boolean isPData = false;

								try {
									Class c = Class.forName(mc.getPackageName()
											+ ".vo." + mc.getCode() + "VO");
									if (ClassUtils.isExtends(c, IPDataVO.class)) {
										isPData = true;
									}
								} catch (ClassNotFoundException e) {
								}
								if (!isPData) {
									return null;
								}

								return new StringBuilder(
										" (select count(_wf_srcvo.oid) from ")
										.append(mc.getCode())
										.append("VO _wf_srcvo where _wf_srcvo.oid=WfBizMailVO.srcOid and _wf_srcvo.project.name like '%")
										.append(value.replace("'", "''")).append("%')>0 ")
										.toString();
							} catch (BfpException e) {
								return null;
							}
						}

					};
					condition.setOid("custom_project");
					condition.setPropertyPath("custom_project");
					condition.setLabel("项目");
					condition.setOperatorType((short) 8);
					condition.setAddInfo("dataType", (short) 2);
					cs.add(3, condition);

					// 添加状态
					condition = new MQueryCondition();
					condition.setOid("custom_type_oid");
					condition
							.setProcessComponet((short) 2);
					condition.setLabel("状态");
					condition.setDisplay(true);
					condition.setOperatorType((short) 1);
					condition.setExpression(-1);
					mProperty = new MProperty();
					mProperty.setCode("custom_type_oid");
					mProperty.setOid("custom_type_oid");
					condition.setMProperty(mProperty);
					condition.setAddInfo("dataType", (short) 0);
					sb = new StringBuffer();
					sb.append(
							"<select name='custom_type_oid' class='sel' value='"
									+ condition.getExpression() + "'>").append(
							"<option selected value='-1'>--</option>")
							.append("<option value='1'>待办</option>")
							.append("<option value='2'>作废</option>")
							.append("<option value='3'>已办</option>")
							.append("<option value='4'>抄送</option>")
							.append("<option value='5'>其他</option>")
							.append("</select>");

					condition.setAddInfo("html", sb.toString());
					condition.setAddInfo("where",
							" WfBizMailVO.status=? ");
					cs.add(4, condition);

					// 添加参与人
					condition = new CustomCondition() {

						@Override
						public String getHTML() {
							return null;
						}

						@Override
						public String getFrom(String value) {
							return " left join WfBizMailVO.mailParticipators _wf_parti ";
						}

						@Override
						public String getWhere(String value) {
							if (StringUtils.isEmpty(value)) {
								return null;
							}
							Collection roles = null;
							try {
								List paramList = new ArrayList();
								UserVO u = new UserVO();
								u.setOid(value);
								paramList.add(new ServiceParam(u, UserVO.class));
								roles = (Collection) WfMonitorMain.this.InvokeCtrlService(
										"getRolesByUser", paramList);
							} catch (BfpException e) {
								e.printStackTrace();
							}
							value = "'" + value.replace("'", "''") + "'";
							String roleoids = "";
							if (roles != null && roles.size() > 0) {
								for (Iterator it = roles.iterator(); it
										.hasNext();) {
									RoleVO r = (RoleVO) it.next();
									roleoids = roleoids + "'" + r.getOid()
											+ "',";
								}
							}
							return new StringBuilder(
									" _wf_parti.wfMailParticipator.id in (")
									.append(roleoids).append(value)
									.append(") ").toString();
						}

					};
					condition.setOid("custom_wfparti_oid");
					condition.setPropertyPath("custom_wfparti");
					condition
							.setProcessComponet((short) 1);
					condition.setLabel("邮件参与人");
					condition.setOperatorType((short) 1);

					// The "UserQuery" scheme is loaded through this same method, so it is also
					// cached under its own key.
					MClass mClass = getMClass("User");
					MQueryScheme mq = this.findQuerySchemeByCode("UserQuery");
					MProperty mp = Jacksons
							.toObj(
									"{code:'custom_wfparti',mrelation:{mproperty:{code:'name'}}}}",
									MProperty.class);
					mp.getMRelation().setMClass(mClass);
					condition.setSchemeOfProcessComponet(mq);
					condition.setMProperty(mp);

					cs.add(5, condition);
				}
				// The cache is written only for a scheme that was found, after all extra
				// conditions were added.
				getBfpActivityContext().put("MQueryScheme_" + schemeCode,
						scheme);// 这里为了让不对加载过后的MQueryScheme和其条件进行二次操作
			}
		}
		return scheme;
	}

	/**
	 * 通过oid查询实体
	 * 
	 * @param code
	 * @return
	 * @throws BfpException
	 */
	public MClass getMClassByOid(String code) throws BfpException {
		// Unlike getMClass, this lookup is not cached, so each call goes to the service.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(getLoginNo(), String.class));
		paramList.add(new ServiceParam(code, String.class));
		return (MClass) InvokeCtrlService("findMClassByPrimaryKey", paramList);
	}

	/**
	 * 查询监控数据，列表中邮件状态均未变化时不重新查询
	 */
	public void queryData() throws BfpException {
		// With "checkStatus" set and a non-empty cached list, this counts the mails that still
		// have the same oid and status as the cached copies. If that count equals the list size,
		// nothing has changed and the list is kept without a new query.
		boolean query = true;
		if (!StringUtils.isEmpty(getParameter("checkStatus"))) {
			List dataList = (List) getBfpActivityContext().get(
					"wfMonitorList");
			if (dataList != null && dataList.size() > 0) {
				String hql = "select count(mail.oid) from WfBizMailVO mail ";
				String where = "";
				for (Iterator it = dataList.iterator(); it.hasNext();) {
					IBfpValueObject mail = (IBfpValueObject) it.next();
					where += " mail.oid='" + mail.getOid()
							+ "' and mail.status=" + mail.getStatus() + " or ";
				}

				if (where.length() > 0) {
					where = where.substring(0, where.length() - 4);
					hql += " where " + where;
					List paramList = new ArrayList();
					paramList.add(new ServiceParam(hql, String.class));
					List rs = (List) InvokeCtrlService("findByHQL", paramList);
					if (rs != null && rs.size() > 0) {
						// The count is unboxed as a Long, the type this comparison expects from
						// the count query.
						long count = (Long) rs.get(0);
						if (count == dataList.size()) {
							query = false;
						}
					}
				}
			}
		}
		if (query) {
			String currentPage = getParameter("currentPage");
			if (currentPage == null || "".equals(currentPage.trim())) {
				currentPage = "0";
			}
			// An empty "currentPage" becomes 0. Any other non-numeric value makes Integer.parseInt
			// throw NumberFormatException.
			getWorkFlowMain().setWfMonitorCurrentPage(
					Integer.parseInt(currentPage));

			List dataList = getWorkFlowMain().getQueryDataList(true, false);
			getBfpActivityContext().put("wfMonitorList",
					dataList);
		}
	}

	/**
	 * 删除邮件或回收单据
	 * 
	 * @throws BfpException
	 */
	public void remove() throws BfpException {
		// "removeType" 1 deletes the mail itself. This is refused when any audit record points
		// back to it. The mail's messages are then deleted, a "deleteToDo" message is sent, and
		// the mail is dropped from the cached list. "removeType" 2 recalls the mail's source
		// record instead and reloads the whole list.
		String removeType = getParameter("removeType");
		if ("1".equals(removeType)) {
			IBfpValueObject vo = getCurrentValueObject();
			List paramList = new ArrayList();
			paramList
					.add(new ServiceParam(
							"select count(*) from WfAuditVO where srcBizMailOid=?",
							String.class));
			paramList
					.add(new ServiceParam(new Object[] { vo.getOid() },
							Object[].class));
			List rs = (List) InvokeCtrlService("findByHQL", paramList);
			if (rs != null && rs.size() > 0) {
				// The count is read through Number so the check works whatever numeric type the
				// query returns.
				int count = ((Number) rs.get(0)).intValue();
				if (count > 0)
					throw new BfpException("该邮件已被审批，不能删除！");
			}
			List list = new ArrayList();
			list.add(vo);

			paramList = new ArrayList();
			paramList.add(new ServiceParam(list, List.class));

			InvokeCtrlService("remove", paramList);

			paramList = new ArrayList();
			paramList.add(new ServiceParam(vo.getOid(), String.class));
			InvokeCtrlService("delBizMailMessage", paramList);

			if (vo instanceof WfBizMailVO) {
				/*
				 * 发送消息中心
				 */
				OutsideMessage om = new OutsideMessage(
						"deleteToDo",
						(WfBizMailVO) vo);
				MessageCenter.send(om);
			}

			getBfpActivityContext().removeItem("wfMonitorList",
					vo);
		} else if ("2".equals(removeType)) {
			WfBizMailVO mail = (WfBizMailVO) getCurrentValueObject();
			IBfpValueObject vo = mail.getBizData();
			// A source record with status 3 cannot be recalled. The flag set next is passed to the
			// service together with the record.
			if (vo.getStatus() == 3)
				throw new BfpException("源单据已生效，不能回收！");
			vo.setAddInfo("removeWFBizMailInfo",
					true);
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(vo, IBfpValueObject.class));
			InvokeCtrlService("pullBackData", paramList);

			paramList = new ArrayList();
			paramList.add(new ServiceParam(vo.getOid(), String.class));
			InvokeCtrlService("delBizMailMessage", paramList);

			if (mail instanceof WfBizMailVO) {
				/*
				 * 发送消息中心
				 */
				OutsideMessage om = new OutsideMessage(
						"deleteToDo", mail);
				MessageCenter.send(om);
			}
			List dataList = getWorkFlowMain().fetchWfMonitor(false);
			getBfpActivityContext().put("wfMonitorList", dataList);
		}
	}

	/**
	 * 获取当前选中的邮件，信息不完整时重新加载
	 */
	protected IBfpValueObject getCurrentValueObject() throws BfpException {
		// The "oid" parameter may carry several oids, and only the first is used. Example: "a,b"
		// gives "a". A cached mail is reused only when it has the "allInfo" flag and business
		// data; otherwise it is reloaded by key and written back to the list. A null "oid" returns
		// null.
		String oid = getParameter("oid");

		WfBizMailVO bvObject = null;
		if (oid != null) {
			if (oid.contains(","))
				oid = oid.split(",")[0];
			bvObject = (WfBizMailVO) getBfpActivityContext().get(
					"wfMonitorList", oid);
			if (bvObject == null || bvObject.getAddInfo("allInfo") == null
					|| bvObject.getBizData() == null) {
				bvObject = getWorkFlowMain().findWfBizMailByPrimaryKey(oid);
				getBfpActivityContext().updateItem("wfMonitorList",
						bvObject);
			}
		}
		return bvObject;
	}

	/**
	 * Modify and transfer both open the same detail data as view and differ only in their view
	 * names and buttons.
	 */
	public void modify() throws BfpException {
		view();
	}

	public void trans() throws BfpException {
		view();
	}

	/**
	 * Prepares the mail detail page. The participators of the target node are serialized to JSON
	 * with each listed class limited to the named fields. The current user participants are
	 * exposed as comma-terminated oid and name strings, for example "u1,u2," and "Ann,Bo,". Role
	 * and other non-user participants are not included in those strings.
	 */
	public void view() throws BfpException {

		WfBizMailVO bvObject = (WfBizMailVO) getCurrentValueObject();

		// 如果Json要支持组合属性需结合jacksons提供功能处理
		Map<Class, List<String>> includes = new HashMap<Class, List<String>>();
		includes.put(WfParticipator.class, Arrays.asList(new String[] { "oid",
				"type", "expression", "user", "role", "macro",
				"businessService", "position" }));
		includes.put(UserVO.class, Arrays
				.asList(new String[] { "oid", "code", "name" }));
		includes.put(RoleVO.class, Arrays
				.asList(new String[] { "oid", "code", "name" }));
		includes.put(MSysMacro.class, Arrays
				.asList(new String[] { "oid", "code", "name" }));
		includes.put(MBusinessService.class, Arrays
				.asList(new String[] { "oid", "code", "name" }));
		includes.put(PositionVO.class, Arrays
				.asList(new String[] { "oid", "code", "name" }));
		if (((WfProcessor) bvObject.getDestNode()) != null) {
			String participatorString = StringUtils.getJsonArray(
					((WfProcessor) bvObject.getDestNode())
							.getWfParticipator(), includes).toString();

			bvObject.setAddInfo("participatorString", participatorString);

		}
		addInitData("oprValueObject", bvObject);
		String os = "";
		String ns = "";
		if (bvObject.getMailParticipators() != null) {
			for (Iterator it = bvObject.getMailParticipators().iterator(); it
					.hasNext();) {
				WfMailParticipatorVO mp = (WfMailParticipatorVO) it.next();
				Object parti = mp.getWfMailParticipator();
				if (!(parti instanceof UserVO))
					continue;
				UserVO user = (UserVO) parti;
				os += user.getOid() + ",";
				ns += user.getName() + ",";
			}
		}
		addInitData("currentParti_oid", os);
		addInitData("currentParti_name", ns);
		enrollOprValueObject(bvObject);
	}

	/**
	 * Shows the mail's source record. It loads the full record by "<class code>VO" and srcOid when
	 * the cached one lacks "allInfo", then finds the class's activity, using the optional
	 * "defaultActivityCode_<code>" setting. The page path is "jsp/" plus each package name in
	 * lower case, for example "jsp/sys/flow/". A custom "<UI main code>AuditInformation.jsp" is
	 * tried first, then "<class code>AuditInformation.jsp". If neither exists, an iframe to the
	 * activity's showInformation action is used.
	 */
	public void viewBizData() throws BfpException {
		String oid = getParameter("oid");
		WfBizMailVO bvObject = (WfBizMailVO) getBfpActivityContext().get(
				"wfMonitorList", oid);
		if (bvObject == null || bvObject.getBizData() == null) {
			bvObject = getWorkFlowMain().findWfBizMailByPrimaryKey(oid);
			getBfpActivityContext().updateItem("wfMonitorList",
					bvObject);
		}
		IBfpValueObject bfpValueObject = bvObject.getBizData();
		if (bfpValueObject == null || bfpValueObject.getAddInfo() == null
				|| bfpValueObject.getAddInfo().get("allInfo") == null) {
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(bvObject.getMetaClass().getCode() + "VO");
			param.setParamType(String.class);
			paramList.add(param);

			param = new ServiceParam();
			param.setParam(bvObject.getSrcOid());
			param.setParamType(String.class);
			paramList.add(param);

			bfpValueObject = (IBfpValueObject) InvokeCtrlService(
					"findByPrimaryKey", paramList);
			if (bfpValueObject == null)
				throw new BfpException("未找到源单据，请联系管理员!");
			bfpValueObject.getAddInfo().put("allInfo", Boolean.TRUE);
			bvObject.setBizData(bfpValueObject);
		}

		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);

		param = new ServiceParam();
		param.setParam(bvObject.getMetaClass().getCode());
		param.setParamType(String.class);
		paramList.add(param);

		String defaultActivityCode = null;
		try {
			// A failure reading the setting is ignored, and the activity is then looked up by
			// class code alone.
			defaultActivityCode = BfpPropertiesConfig._sigleton("default")
					.getConfigProperty(
							"defaultActivityCode_"
									+ bvObject.getMetaClass().getCode());
		} catch (Exception e) {
		}

		if (!StringUtils.isEmpty(defaultActivityCode)) {
			param = new ServiceParam();
			param.setParam(defaultActivityCode);
			param.setParamType(String.class);
			paramList.add(param);
		}

		MActivity activity = (MActivity) getServiceInvoker().servcieInvoker(
				null, "findAllByMClassCode", paramList);
		StringBuffer html = new StringBuffer();
		if (null != activity) {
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

			List packageList = (List) getServiceInvoker().servcieInvoker(null,
					"getPacageByActivity", paramList);
			for (int i = 0; packageList != null && i < packageList.size(); i++) {
				informationPage.append(packageList.get(i).toString()
						.toLowerCase()).append("/");
			}

			String fileName = activity.getMUIMain().getCode()
					+ "AuditInformation.jsp";
			String path = ServletActionContext.getServletContext()
					.getRealPath("/");
			File file = new File(path + informationPage.toString() + fileName);
			if (!file.exists()) {
				fileName = bfpValueObject.getMClassCode()
						+ "AuditInformation.jsp";
				path = ServletActionContext.getServletContext().getRealPath(
						"/");
				file = new File(path + informationPage.toString() + fileName);
			}
			addInitData("isOverridedInformation", file.exists());
			if (file.exists()) {

				addInitData("oprValueObject", bfpValueObject);
				addInitData("uifile", "/" + informationPage.toString()
						+ fileName);
				StringBuffer htmloid = new StringBuffer();
				htmloid.append("<input type='hidden' name='primary_oid' value='"
						+ bfpValueObject.getOid() + "'>");
				addInitData("primary_oid", htmloid.toString());
				getSession().put("detailData", bfpValueObject);
			} else {
				addInitData("oprValueObject", bfpValueObject);
				html.append(
						"<input type='hidden' name='primary_oid' value='"
								+ bfpValueObject.getOid() + "'>")
						.append(
								"<iframe frameborder='0' scrolling='auto' width='100%' height='100%' name='detail' ")
						.append("src='")
						.append(activity.getMUIMain().getCode())
						.append(".action?operation=showInformation")
						.append("&activitycode=").append(activity.getCode())
						.append("&oid=").append(bfpValueObject.getOid())
						.append("'></iframe>");
				addInitData("information", html.toString());
				getSession().put("detailData", bfpValueObject);
			}
		}
		// Runs on every path. When a custom page was found or no activity exists, "information" is
		// set to an empty string; in the iframe case it repeats the same HTML.
		addInitData("information", html.toString());
	}

	/**
	 * Writes only the bare subject to the response. For a mail that is not found,
	 * PrintWriter.print(null) writes the text "null".
	 */
	public void getMailTitle() throws BfpException {
		String hql = "select WfBizMailVO.subject from WfBizMailVO WfBizMailVO where WfBizMailVO.oid=? ";
		String oid = getParameter("oid");
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(hql, String.class));
		paramList.add(new ServiceParam(new Object[] { oid }, Object[].class));
		List list = (List) InvokeCtrlService("findByHQL", paramList);
		String subject = null;
		if (list != null && list.size() > 0)
			subject = (String) list.get(0);
		try {
			HttpServletResponse response = getResponse();
			response.setContentType("text/html; charset=gbk");
			response.getWriter().print(subject);
			response.getWriter().flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/********************* queryMain委托 *********************************/

	public String getQueryConditionInfo(String module) throws BfpException {
		return getWorkFlowMain().getQueryConditionInfo(module);
	}

	public IBfpActivityContext getBfpActivityContext() {
		return super.getBfpActivityContext();
	}

	/******************* queryMain委托结束 *******************************/
	public MActivity getMActivity() {
		// Reloads and caches the activity when the parent's activity code differs from the
		// "activitycode" parameter. A missing parameter also counts as a difference. If the reload
		// fails, the parent's activity is kept and stored under "activity". A non-empty "nodeCode"
		// parameter is published and copied onto the activity.
		MActivity activity = super.getMActivity();
		if (activity != null
				&& !activity.getCode().equals(getParameter("activitycode"))) {
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(getLoginNo());
			param.setParamType(String.class);
			paramList.add(param);

			param = new ServiceParam();
			param.setParam(getParameter("activitycode"));
			param.setParamType(String.class);
			paramList.add(param);
			try {
				activity = (MActivity) ((MActivity) getServiceInvoker()
						.servcieInvoker(null, "getActivityAllByCode", paramList))
						.clone();
			} catch (Exception e) {
			}
			getBfpActivityContext().put("activity", activity);
		}
		String nodeCode = getParameter("nodeCode");
		if (activity != null && !StringUtils.isEmpty(nodeCode)) {
			addInitData("nodeCode", nodeCode);
			activity.setAddInfo("nodeCode", nodeCode);
		}
		return activity;
	}

	/**
	 * 获得所有Company
	 * 
	 * @return
	 * @throws BfpException
	 */
	private List getAllCompany() throws BfpException {
		// Loads every record of the class that the current company belongs to, by that class's
		// value-object code.
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(getCompany().getMClassValueObjectCode());
		param.setParamType(String.class);
		paramList.add(param);
		return (List) this.InvokeCtrlService("findAll", paramList);
	}

	/**
	 * Stores the selected company oid as "promptParam" in a per-login "<loginNo>prompt" context,
	 * which is created on first use, so a prompt screen opened next can read it.
	 */
	private void changeSelectCompany() {
		this.setUiEvent(true);
		CompanyVO companyVO = (CompanyVO) getBfpActivityContext().get(
				"tmp_allCompanyCompany",
				getParameter("userCompanyOid"));
		Map paramMap = new HashMap();
		paramMap.put("company", getParameter("userCompanyOid"));
		if (getBfpMainContext().getContext(getLoginNo() + "prompt") == null) {
			getBfpMainContext().setContext(getLoginNo() + "prompt",
					new BfpActivityContext());
		}
		getBfpMainContext().getContext(getLoginNo() + "prompt").put("promptParam", paramMap);
		addInitData("returnValue", "true");
	}

	/**
	 * 通过oid获得UserVO
	 * 
	 * @param oid
	 * @return
	 * @throws BfpException
	 */
	private UserVO getUserByOid(String oid) throws BfpException {
		// Loads a user record by the user class's value-object code and the given oid.
		List list = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(getUser().getMClassValueObjectCode());
		param.setParamType(String.class);
		list.add(param);

		param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		list.add(param);
		return (UserVO) InvokeCtrlService("findByPrimaryKey", list);
	}

	/**
	 * 输出邮件当前状态
	 */
	public void checkMailStatus() throws BfpException {
		// Writes the mail's current status code to the response, or 0 when no mail with that oid
		// is found.
		String oid = getParameter("oid");
		String hql = "select WfBizMailVO.status from WfBizMailVO WfBizMailVO where WfBizMailVO.oid=? ";
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(hql, String.class));
		paramList.add(new ServiceParam(new Object[] { oid }, Object[].class));
		List list = (List) InvokeCtrlService("findByHQL", paramList);
		short status = 0;
		if (list != null && list.size() > 0)
			status = (Short) list.get(0);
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
	 * 获取当前邮件对应的业务单据
	 * 
	 * @return IBfpValueObject
	 */
	public IBfpValueObject getCurrentBizData() throws BfpException {
		// Returns the current mail's source record, completed in two steps. The full record is
		// loaded by key once and flagged with "allInfo". Then the unread mails for that record are
		// attached, once per mail, and the mail is flagged so later calls skip both loads. Service
		// errors are rethrown with the message "加载源单据失败".
		IBfpValueObject bizData = null;
		WfBizMailVO mailVO = (WfBizMailVO) getCurrentValueObject();

		if (mailVO != null) {
			bizData = mailVO.getBizData();
			if (bizData.getAddInfo("allInfo") == null) {

				List paramList = new ArrayList();
				ServiceParam param1 = new ServiceParam();
				param1.setParam(bizData.getMClass().getCode() + "VO");
				param1.setParamType(String.class);
				paramList.add(param1);
				ServiceParam param2 = new ServiceParam();
				param2.setParam(bizData.getOid());
				param2.setParamType(String.class);
				paramList.add(param2);
				try {
					bizData = (IBfpValueObject) InvokeCtrlService(
							"findByPrimaryKey", paramList);
					if (bizData != null)
						bizData.getAddInfo().put("allInfo",
								Boolean.TRUE);
					mailVO.setBizData(bizData);
				} catch (Exception e) {
					throw new BfpException("加载源单据失败：" + e.getMessage());
				}
			}

			if (mailVO.getAddInfo("allInfo") == null) {
				if (bizData != null && bizData.getOid() != null) {
					List paramList = new ArrayList();
					ServiceParam param = new ServiceParam();
					param.setParam(bizData.getOid());
					param.setParamType(String.class);
					paramList.add(param);
					List unMail = (List) InvokeCtrlService(
							"findNnReadWfBizMailBySrcOid", paramList);
					bizData.setCurUnReadMail(unMail);
				}
				mailVO.getAddInfo().put("allInfo", Boolean.TRUE);
			}
		}
		return bizData;
	}

	/**
	 * 获取流程oid及源单据oid
	 * 
	 * @throws BfpException
	 */
	public void getWfProcessInfo() throws BfpException {
		// Resolves the process oid in this order. From the mail's target node, when neither
		// "srcOid" nor "mClassOid" is given. Then from the flow records of the source record. Then
		// from any processor bound to the class. The reply is "processOid,srcOid", for example
		// "p1,s1"; a value that was never found prints as "null".
		this.setUiEvent(true);
		String oid = getParameter("oid");
		String srcOid = getParameter("srcOid");
		String mClassOid = getParameter("mClassOid");
		String processOid = "";
		if (StringUtils.isEmpty(srcOid) && StringUtils.isEmpty(mClassOid)) {
			WfBizMailVO bvObject = getWorkFlowMain()
					.findWfBizMailByPrimaryKey(oid);
			if (bvObject.getDestNode() == null)
				processOid = null;
			else
				processOid = bvObject.getDestNode().getParent().getOid();
			srcOid = bvObject.getSrcOid();
		}

		if (StringUtils.isEmpty(processOid) && !StringUtils.isEmpty(srcOid)) {
			String hql = " select distinct node.parent.oid from WfMailFlowRecVO rec,WfNode node where rec.fromNodeOid=node.oid and rec.srcOid=?";
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam(hql, String.class);
			paramList.add(param);

			param = new ServiceParam(new Object[] { srcOid },
					Object[].class);
			paramList.add(param);
			List rs = (List) InvokeCtrlService("findByHQL", paramList);
			if (rs != null && rs.size() > 0)
				processOid = (String) rs.get(0);
		}
		if (StringUtils.isEmpty(processOid) && !StringUtils.isEmpty(mClassOid)) {
			String hql = " select distinct processor.parent.oid from WfProcessor processor where processor.dataType.oid=?";
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam(hql, String.class);
			paramList.add(param);

			param = new ServiceParam(new Object[] { mClassOid }, Object[].class);
			paramList.add(param);
			List rs = (List) InvokeCtrlService("findByHQL", paramList);
			if (rs != null && rs.size() > 0)
				processOid = (String) rs.get(0);
		}
		addInitData("returnValue", processOid + "," + srcOid);
	}

	/**
	 * Audit information for this page is built by AuditInfoUtils from this object and the current
	 * mail's fully loaded source record.
	 */
	public String getAllAuditInfoHtml() throws BfpException {
		return AuditInfoUtils.getAllAuditInfoHtml(this);
	}

	public List getAllAuditInfoList() throws BfpException {
		return AuditInfoUtils.getAllAuditInfoList(this, getCurrentBizData());
	};

	public String getAllAuditInfoHtmlTable() throws BfpException {
		return AuditInfoUtils.getAllAuditInfoHtmlTable(this,
				getAllAuditInfoList(), getCurrentBizData());
	}

	/**
	 * 按模板打印监控列表
	 */
	public void printModel() throws BfpException {
		// Fills the monitor spreadsheet template with getPrintData. With "output" set to "false",
		// failures do not throw; the text "true" or "false" is written to the response instead.
		// With any other value, a failure is rethrown as BfpException.
		String rs = "false";
		boolean output = !"false".equals(getParameter("output"));
		try {
			String printType = getParameter("printType");

			ContractPrtModelVO cpmvo = new ContractPrtModelVO();
			AttachmentVO atta = new AttachmentVO();
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			String d = formatter.format(System.currentTimeMillis());

			addInitData("prtnullstring", "\\\\");
			String fileTitle = "工作流监控";
			atta.setRealName(ServiceContext._singleton().getHostRealPath()
					+ "transferFiles/WfMonitorSimpReport.xlsx");

			addInitData("prtfilename", fileTitle + "-" + d);

			cpmvo.addLine("attachments", atta);
			PrtModelUtils pmutils = new PrtModelUtils(this);
			long start = System.currentTimeMillis();
			pmutils.replaceFileContext(cpmvo, getPrintData(), printType, output);
			long end = System.currentTimeMillis();
			// Elapsed time is printed in whole seconds, because the millisecond difference is
			// divided as an integer.
			System.out.println("打印耗时:" + (end - start) / 1000);
			rs = "true";
		} catch (Exception e) {
			e.printStackTrace();
			if (output)
				throw new BfpException("打印失败：" + e.getMessage());
		}

		if (!output) {
			try {
				this.getResponse().setCharacterEncoding("GBK");
				getResponse().getWriter().print(rs);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * 打印数据
	 * 
	 * @return Object
	 * @throws BfpException
	 */
	protected Object getPrintData() throws BfpException {
		// If the "exportCurrentPage" setting, a comma-separated list of activity codes, contains
		// this activity's code, only the cached "queryList" is printed. Otherwise, when the stored
		// query spans more than one page, every page is fetched again at 300 rows per page. The
		// page's original number and size are then restored, so the screen's paging is unchanged.
		long start = System.currentTimeMillis();
		String settings = SystemParametersUtil.getInstance().getValue(
				"exportCurrentPage");
		boolean isCurrentPage = false;
		if (!StringUtils.isEmpty(settings)) {
			isCurrentPage = Arrays.asList(settings.split(",")).contains(
					getMActivity().getCode());
		}
		List rs = (List) getBfpActivityContext().get(
				"queryList");
		if (!isCurrentPage) {
			MQueryData queryData = (MQueryData) getBfpActivityContext().get(
					"ImportMQueryData");
			WorkFlowMain queryMain = (WorkFlowMain) this.getWorkFlowMain();
			Page page = queryMain.getWfMonitorPage();
			int currentPage = page.getCurrentPage();
			int pageSize = page.getPageSize();

			page.setPageSize(300);
			int index = 1;
			System.out.println("totalPage:" + page.getTotalPage() + "currentPage:"
					+ currentPage);
			if (page.getTotalPage() > 1) {
				rs = new ArrayList();
				for (; index <= page.getTotalPage(); index++) {
					page.setCurrentPage(index);
					page.autoCalculate();
					List list = queryMain.fetchWfMonitor(queryData, page);
					if (list != null)
						rs.addAll(list);
					long end = System.currentTimeMillis();
					System.out.println("currentPage:" + index + "dataSize:" + (list == null ? 0 : list.size())
							+ "rsSize:" + rs.size() + "耗时:" + (end - start) / 1000);

				}
			}
			page.setCurrentPage(currentPage);
			page.setPageSize(pageSize);
			page.autoCalculate();
		}
		// Current page 1 with Integer.MAX_VALUE as page size puts every collected row on one
		// report page.
		return getDailyReportData(rs, 1, Integer.MAX_VALUE, true);
	}

	/**
	 * Fixes the page size of the grid named "table" at 50 rows; other grids keep the parent's
	 * settings.
	 */
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		if ("table".equals(params.get("name"))) {
			params.put("pageSize", 50);
		}
		return super.getJqGridModel(params);
	}

	/**
	 * 报表处理生成前端数据
	 * 
	 * @param datas (查询数据)
	 * @param currentPage (当前页，前端需要)
	 * @param pageSize (每页显示大小，前端需要)
	 * @param groupby (是否分组)
	 * @return Object
	 * @throws BfpException
	 */
	protected Object getDailyReportData(List datas, int currentPage,
			int pageSize, boolean groupby) throws BfpException {
		// Builds the template data. It holds the creator (the staff name, or the user name when
		// the user has no staff), today's date, and a sheet name made from the title and that
		// date. It also holds one row map per mail, numbered from 1.
		Map data = new HashMap();
		Date createTime = new Date(System.currentTimeMillis());
		// 模板制单人
		data.put("creator",
				getUser().getStaff() != null ? getUser().getStaff().getName()
						: getUser().getName());
		// 制单日期
		data.put("createTime", new SimpleDateFormat("yyyy-MM-dd")
				.format(createTime));
		// 模板SheetName
		data.put("sheetName", "工作流监控_" + data.get("createTime"));

		Page page = new Page();
		page.setPageSize(pageSize);
		page.setCurrentPage(currentPage);
		List rows = new ArrayList();

		if (datas != null) {
			int index = 1;

			String[] codes = new String[] { "statusStr", "status",
					"activityName", "subject", "startMan.name", "startTime",
					"nodeAuditPeole", "currentAudit", "receiveTime",
					"addresser", "standardTime", "handleTime",
					"encyclicMan.name", "encyclicTime", "transmitMan.name",
					"transmitTime" };
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			for (Iterator it = datas.iterator(); it.hasNext();) {

				WfBizMailVO vo = (WfBizMailVO) it.next();

				Map item = new HashMap();
				item.put("index", index++);
				for (int i = 0; i < codes.length; i++) {
					String code = codes[i];
					// Codes containing "Time" keep their full name as key and are formatted only
					// when the value is a date. A non-date value such as a plain number is stored
					// as it is.
					if (code.contains("Time")) {
						Object time = getProperty(codes[i], vo);
						if (time instanceof Timestamp || time instanceof Date) {
							item.put(code, time == null ? "" : sdf.format(time));
						} else {
							item.put(code, time);
						}
					} else {
						// Dotted paths are stored under their first segment, so "startMan.name"
						// fills the key "startMan" with the name.
						item.put(code.contains(".") ? code.split("\\.")[0]
								: code, getProperty(code, vo));
					}

					// Replaces the numeric status with the same labels the status column's
					// expression uses.
					if ("status".equals(code)) {
						Short v = (Short) getProperty(code, vo);
						item.put(code,
								v.shortValue() == 1 ? "待办" : v.shortValue() == 2 ? "作废"
										: v.shortValue() == 3 ? "已办"
												: v.shortValue() == 4 ? "抄送" : "其他");
					}
				}

				rows.add(item);
			}
		}
		data.put("rows", rows);
		page.autoCalculate();
		data.put("total", page.getTotalNumber());
		data.put("currentPage", page.getCurrentPage());
		data.put("totalPage", page.getTotalPage());
		return data;
	}

	/**
	 * 属性值获取 支持OGNL
	 * 
	 * @param srcProperty
	 * @param srcVO
	 * @return
	 */
	protected Object getProperty(String srcProperty, Object srcVO) {
		Object srcp = null;
		// Walks the path one segment at a time with OGNL, so "startMan.name" reads "startMan" from
		// the mail and then "name" from that result. Any failure along the way returns null
		// instead of throwing.
		String[] srcPropertys = srcProperty.split("\\.");
		try {
			try {
				for (String srcstr : srcPropertys) {
					srcVO = Ognl.getValue(srcstr, srcVO);
				}
				srcp = srcVO;
			} catch (OgnlException e) {

			}
		} catch (Throwable e) {

		}
		return srcp;
	}

	public void syncOA() throws BfpException {
		// Sends the mail again as an "insertHaveToDo" message and returns the message center's
		// text reply to the page.
		this.setUiEvent(true);
		String oid = getParameter("oid");
		WfBizMailVO bizMailVO = getWorkFlowMain().findWfBizMailByPrimaryKey(
				oid);
		OutsideMessage om = new OutsideMessage(
				"insertHaveToDo", bizMailVO);

		String rs = (String) MessageCenter.send(om);
		addInitData("returnValue", rs);
	}
}
