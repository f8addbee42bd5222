/*
 * Drives the meeting-plan voucher screen. It maps action codes to view results and fills new
 * vouchers with the user's staff, that staff's department, the department manager and today's
 * date. It answers prompt and lookup requests by putting a "returnValue" through addInitData.
 * Manager lookups go through getManagerByDept and the controller service "findManagerByDept".
 * Message paging runs getRecordJson, then getMessageList, then praseMessageJson, and writes the
 * text straight to the HTTP response.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.util.HDateTime;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MeetingScheduleVO;
import org.evlaren.system.message.vo.MessageParticipatorVO;
import org.evlaren.system.message.vo.MessageVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.template.main.GeneralVoucherMain;

/**
 * @desc 会议计划Main对象
 */
public class MeetingScheduleMain extends GeneralVoucherMain implements
		IMeetingScheduleMain {

	/**
	 * 针对导航按钮菜单处理事件进行的结果生成处理
	 */
	public String getExecActionResult(MAction action) {
		// Any code not matched here falls back to the parent's mapping; "getRecordJson" maps to
		// "none" because that method writes its own output to the response.
		if ("showInformation".equals(action.getCode())) {
			return "information";
		} else if ("viewMessage".equals(action.getCode())) {
			return "viewMessage";
		} else if ("getRecordJson".equals(action.getCode())) {
			return "none";
		} else if("viewPerform".equals(action.getCode())){ //查看执行情况
			return"viewPerform";
		}
		return super.getExecActionResult(action);
	}

	/**
	 * 设置部分默认值
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		MeetingScheduleVO newVo = (MeetingScheduleVO) super
				.createNewValueObject();
		// Defaults are applied only after the parent has built the value object, so they overwrite
		// whatever the parent set for these four fields.
		setDefaultValue(newVo);
		return newVo;
	}

	/**
	 * 设置默认属性值
	 * 
	 * @param newVo
	 *            当前单据值对象
	 * @throws BfpException
	 */
	private void setDefaultValue(MeetingScheduleVO newVo) throws BfpException {
		// If the user has no staff, department and manager stay null, so the voucher gets null
		// responsible department, responsible person and gestor.
		DepartmentVO deptVo = null;
		StaffVO staff = getUser().getStaff();
		StaffVO managerStaff = null;
		if (staff != null) {
			deptVo = staff.getDepartment(); // 取得员工关联的部门信息
		}
		if (deptVo != null) {
			managerStaff = getManagerByDept(deptVo.getOid()); // 根据部门ID查询部门经理对象
		}
		// 处理单据日期默认值
		java.sql.Date curDate = java.sql.Date.valueOf(new SimpleDateFormat(
				"yyyy-MM-dd").format(new java.util.Date()));
		newVo.setResponseDepart(deptVo);
		newVo.setResponsePeople(managerStaff);
		newVo.setGestor(staff);
		newVo.setVoucherDate(curDate);
	}

	/**
	 * 设置查询方案辅助参数
	 */
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		String component = this.getParameter("component");
		// The "component" parameter must be present, since equals is called on it. Only the
		// "responsePeople" prompt is narrowed: to staff of the responsible department, or of
		// departments whose struId starts with its struId (struId "0012" also matches "00125").
		if (component.equals("responsePeople")) {
			MeetingScheduleVO vo = (MeetingScheduleVO) getValueObject();
			DepartmentVO dutyDept = vo.getResponseDepart();

			// With no responsible department chosen, the filter is built from the current
			// company's oid and struId instead.
			if (dutyDept != null) {
				getBfpActivityContext().put(
						"promptParamCustomWhere",
						" and (StaffVO.department.oid='" + dutyDept.getOid()
								+ "' or StaffVO.department.struId like '"
								+ dutyDept.getStruId() + "%')");
			} else {
				getBfpActivityContext().put(
						"promptParamCustomWhere",
						" and (StaffVO.department.oid='"
								+ this.getCompany().getOid()
								+ "' or StaffVO.company.struId like '"
								+ this.getCompany().getStruId() + "%')");
			}

		} else {
			super.setQeruySchemeParam();
		}
		// 设置返回值
		this.addInitData("returnValue", "true");
	}

	/**
	 * 根据部门ID，取得员工信息
	 */
	public void getStaffInfo() throws BfpException {
		this.setUiEvent(true);
		String deptOid = getParameter("deptOid");
		String ret = "";
		StaffVO staff = null;

		// A missing or empty deptOid skips the lookup. Staff stays null, the returned value is "",
		// and the responsePeople field below is set to null.
		if (deptOid != null && !"".equals(deptOid)) {
			staff = getManagerByDept(deptOid);
			if (staff != null) {
				this.enrollPromptData("responsePeople", staff);
				// Returned as "oid,code,name", joined by commas, for the page to split.
				ret = staff.getOid() + "," + staff.getCode() + ","
						+ staff.getName();
			}
		}
		// 设置默认值
		this.getOgnlValueStack().setValue(
				"model.oprValueObject.responsePeople", staff);
		addInitData("returnValue", ret);
	}

	/**
	 * 根据部门获取对应部门经理
	 */
	private StaffVO getManagerByDept(String deptOid) throws BfpException {
		// Each ServiceParam carries a value together with its declared type; the service is called
		// with that single String argument.
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(deptOid);
		param.setParamType(String.class);
		paramList.add(param);
		StaffVO staff = (StaffVO) this.InvokeCtrlService(
				"findManagerByDept", paramList);
		return staff;
	}

	/**
	 * 判断是否可以进行部门月份工作计划编制
	 */
	public void isDeptPlanEdit() throws BfpException {
		this.setUiEvent(true);
		String typeOid = this.getParameter("typeOid");
		boolean isDeptEdit = false;
		// Without a typeOid the service is not called and the result is false.
		if (typeOid != null && !"".equals(typeOid)) {
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(typeOid);
			param.setParamType(String.class);
			paramList.add(param);
			isDeptEdit = ((Boolean) this.InvokeCtrlService(
					"getDeptPlanEditByType", paramList)).booleanValue();
		}

		this.addInitData("returnValue", isDeptEdit);
	}

	/**
	 * 查看留言详细留言
	 */
	public void viewMessage() {
		String oid = getParameter("oid");
		this.addInitData("srcOid", oid);
	}

	/**
	 * 得到留言列表
	 * 
	 * @throws BfpException
	 */
	public void getRecordJson() throws BfpException {
		String srcOid = this.getParameter("srcOid");
		// A missing page gives -1 and so start 0; page 3 gives start 20. Pages are fixed at 10
		// rows, and a non-numeric page throws NumberFormatException.
		int page = Integer.parseInt(this.getParameter("page") == null ? "-1"
				: this.getParameter("page"));
		int start = 0;
		if (page != -1) {
			start = (page - 1) * 10;
		}
		List<MessageVO> list = getMessageList(start, 10, srcOid);
		String message = praseMessageJson(list);
		HttpServletResponse res = this.getResponse();
		// The text is sent as GBK regardless of the platform encoding.
		res.setContentType("text/html;charset=gbk");
		PrintWriter out = null;
		try {
			out = res.getWriter();
			out.print(message);
			out.flush();
		} catch (IOException e) {
			// An IOException is only printed, so the client may get an empty or partial body.
			e.printStackTrace();
		}
	}

	/**
	 * 得到结果集
	 * 
	 * @throws BfpException
	 */
	private List getMessageList(int start, int end, String srcOid)
			throws BfpException {
		// Parameters are appended in the order start, end, srcOid, each with its declared type,
		// for the "findMeetingMessageById" service.
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(start);
		param.setParamType(int.class);
		paramList.add(param);

		param = new ServiceParam();
		param.setParam(end);
		param.setParamType(int.class);
		paramList.add(param);

		param = new ServiceParam();
		param.setParam(srcOid);
		param.setParamType(String.class);
		paramList.add(param);

		List list = (List) this.InvokeCtrlService("findMeetingMessageById",
				paramList);
		return list;
	}

	/**
	 * 解析JSON
	 */
	private String praseMessageJson(List messageList) {

		// A null list gives ""; an empty list also gives "", because the brackets are added only
		// when there are rows.
		if (messageList == null) {
			return "";
		}
		StringBuffer buffer = new StringBuffer();
		StringBuffer temp = new StringBuffer();
		if (messageList != null && messageList.size() > 0) {
			buffer.append("[");
			for (Object obj : messageList) {
				MessageVO message = (MessageVO) obj;
				String type = "普通消息";
				Collection participators = message.getMessageParticipator();

				// One object is emitted per participator, not per message. A message with three
				// participators yields three objects with the same message fields but different
				// userOid and readable values. A message without participators yields nothing.
				if (participators != null && participators.size() > 0) {
					for (Object o : participators) {
						MessageParticipatorVO p = (MessageParticipatorVO) o;
						temp.append("{type:'" + type + "',");
						String mOid = message.getOid() == null ? ""
								: StringUtils.string2Json(message.getOid());
						// The sender's staff name is preferred, then the sender's own name; a null
						// sender gives "".
						String sender = message.getSender() == null ? "" : message
								.getSender().getStaff() != null
								? message.getSender().getStaff().getName()
								: message.getSender().getName();
						sender = StringUtils.string2Json(String.valueOf(sender));
						String content = message.getContent() == null ? "无内容"
								: StringUtils.string2Json(message.getContent());
						String url = message.getUrl() == null ? "InsideMessage"
								: StringUtils.string2Json(message.getUrl());
						String userOid = StringUtils.string2Json(String
								.valueOf(p.getEntityOid()));

						// Keys are unquoted and values single-quoted, so the output is a
						// JavaScript object literal rather than strict JSON.
						temp.append("mOid:'" + mOid + "',");
						temp.append("readable:'" + p.isReadable() + "',");
						temp.append("title:'" + type + "',");
						temp.append("sender:'" + sender + "',");
						temp.append("userOid:'" + userOid + "',");
						temp.append("url:'" + url + "',");
						temp.append("publishDate:'"
								+ HDateTime.parseDateToString(
										message.getCreateTime(),
										"yyyy-MM-dd HH:mm") + "',");
						temp.append("content:'" + content + "'},");
					}
				}
			}
			// Example: "{a},{b}," becomes "{a},{b}". If no participator was found, the result is
			// "[]".
			String str = temp.toString();
			if (!str.equals("")) {
				str = str.substring(0, str.length() - 1); // 去掉最后一个","
			}
			buffer.append(str);
			buffer.append("]");
		}
		return buffer.toString();
	}
	
	/**
	 * 查看会议计划执行情况
	 * @throws BfpException
	 */
	public void viewPerform() throws BfpException{
		// Shows the current voucher as the detail object with a null action list. initialData runs
		// last so it sees the ui, constants and property map set above.
		this.getBfpActivityContext().put("activity", null);		
		MeetingScheduleVO newVo = (MeetingScheduleVO)this.getValueObject();
		this.addInitData("oprDetailValueObject", newVo);		
		
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		this.addInitData("actionList", null);
		this.addInitData("ui", mui);
		
		this.setConstantData(this.getMClass());		
		this.setPropertyMap(this.getMClass(), "oprDetailValueObject");
		
		this.initialData();
	}
}
