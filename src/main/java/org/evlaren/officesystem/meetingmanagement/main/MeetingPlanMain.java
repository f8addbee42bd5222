/*
 * Web-side controller for meeting plans built on the OA voucher main. viewUseInfo asks the service
 * method findByRoomAndDate, through getUseInfo, for a room's plans and renders them as an HTML
 * table stored under init data "useInfo". getTimeRs rewrites a plan's start and end from a request
 * parameter and saves it through the "save" service. queryMeetingPlan returns the time ranges of
 * the room's other plans as one encoded string. getExecActionResult maps the getTimeRs and
 * viewUseInfo action codes to their result names. create and modify set the session key "oper"
 * before delegating, and new plans start with both times set to the current moment.
 */
package org.evlaren.officesystem.meetingmanagement.main;

import com.fennorex.ris.util.HDateTime;
import com.opensymphony.xwork.ActionContext;

import java.io.IOException;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.officesystem.meetingmanagement.vo.MeetingPlanVO;
import org.evlaren.officesystem.meetingmanagement.vo.MeetingRoomVO;
import org.evlaren.officesystem.utils.OAVoucherMain;

/**
 * 会议计划Main
 * 
 */
public class MeetingPlanMain extends OAVoucherMain implements IMeetingPlanMain {

	/**
	 * Reads the room oid from the "oid" request parameter and writes one table row per returned
	 * plan, showing applicant, voucher date, charger, start and end.
	 */
	public void viewUseInfo() throws BfpException {

		String oid = getParameter("oid");
		List list = getUseInfo(oid);
		StringBuffer buffer = new StringBuffer();
		buffer
				.append("<table width=\"90%\"  border=\"1px #d9d6d6 solid\" cellspacing=\"0\" cellpadding=\"0\" onkeydown='keyboardHandle(this)'>");
		// An empty or null result gives a single row with a no-application message instead of a
		// header.
		if (list != null && list.size() > 0) {
			buffer
					.append("<tr><th>申请人</th><th>申请日期</th><th>负责人</th><th>开始日期</th><th>结束日期</th></tr>");
			
			for (Object obj : list) {
				MeetingPlanVO cavo = (MeetingPlanVO) obj;
				String applyPerson = cavo.getApplyMan() == null ? "" : cavo
						.getApplyMan().getName();
				// Applicant and charger names pass through escapeXMLstr before going into the
				// markup; the timestamps and the formatted voucher date are appended as they are.
				buffer.append(new StringBuilder("<tr><td>").append(StringUtils.escapeXMLstr(applyPerson))
						.append("</td>").toString());
				
				String voucherDate = parseDate(cavo.getVoucherDate());
				buffer.append(new StringBuilder("<td>").append(voucherDate)
						.append("</td>").toString());
				String charger = cavo.getCharger() == null ? "" : cavo
						.getCharger();
				buffer.append(new StringBuilder("<td>").append(StringUtils.escapeXMLstr(charger)).append(
						"</td>").toString());
				Object startTime = cavo.getStartTime() == null ? "" : cavo
						.getStartTime();
				buffer.append(new StringBuilder("<td>").append(startTime)
						.append("</td>").toString());
				Object endTime = cavo.getEndTime() == null ? "" : cavo
						.getEndTime();
				buffer.append(new StringBuilder("<td>").append(endTime).append(
						"</td></tr>").toString());
			}
		} else {
			buffer.append("<tr><td>无申请信息</td></tr>");
		}
		buffer.append("</table>");
		addInitData("useInfo", buffer.toString());
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	/**
	 * Gives getTimeRs the result "savecomplete" and viewUseInfo the result "useInfo"; every other
	 * action code falls back to the parent's mapping.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("getTimeRs")) {
			return "savecomplete";
		}

		if (action.getCode().equals("viewUseInfo")) {
			return "useInfo";
		}
		return super.getExecActionResult(action);
	}

	/**
	 * 按传入的开始/结束时间更新并保存会议计划
	 * 
	 */
	public void getTimeRs() throws BfpException, IOException {
		setUiEvent(true);
		String oprTime = getParameter("oprTime");
		MeetingPlanVO mpv = (MeetingPlanVO) getValueObject();
		// oprTime must hold two comma-separated parts, start then end; a part of "0" leaves that
		// time unchanged, and any other part must fit Timestamp.valueOf, yyyy-mm-dd hh:mm:ss with
		// optional fractions, or it throws. For example, "0,<end timestamp>" changes only the end
		// time. A value with no comma fails when time[1] is read.
		String[] time = oprTime.split(",");
		if (!time[0].equals("0")) {
			Timestamp startTime = Timestamp.valueOf(time[0]);
			mpv.setStartTime(startTime);
		}
		if (!time[1].equals("0")) {
			Timestamp endTime = Timestamp.valueOf(time[1]);
			mpv.setEndTime(endTime);
		}
		// The workflow processor check and the fresh step run before the modified VO is wrapped as
		// an IBfpValueObject parameter and handed to the "save" service.
		super.checkWfProcessorType();
		super.fresh();
		List paramList = new ArrayList();		
		ServiceParam param = new ServiceParam();
		param.setParam(mpv);
		param.setParamType(IBfpValueObject.class);
		paramList.add(param);
		mpv.getOprStatus();
		// The saved object is stored both under "queryList" in the activity context and as
		// "oprValueObject" init data, then initial() rebuilds the page state.
		IBfpValueObject valueObject = (IBfpValueObject) InvokeCtrlService(
				"save", paramList);
		// 将保存后返回的值对象VO重新放入资源管理器中
		getBfpActivityContext().put("queryList", valueObject);
		// 将我们的VO对象（在动作处理中返回更新后的对象）添加进Request contexts Map中
		addInitData("oprValueObject", valueObject);
		// 初使化
		initial();

	}

	/**
	 * 将Bfp时间转换字符串
	 * 
	 * @param date
	 * @return
	 */
	private String parseDate(Date date) {

		// A null date becomes an empty string, so table cells and service parameters never hold
		// null.
		return date == null ? "" : HDateTime.format(date);
	}

	/**
	 * 获取使用情况
	 * 
	 * @param oid
	 * @return
	 * @throws BfpException
	 */
	private List getUseInfo(String oid) throws BfpException {
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);
		
		param = new ServiceParam();	
		// The second parameter is the current time formatted by HDateTime, so the room lookup is
		// made relative to now.
		param.setParam(parseDate(new Date(System.currentTimeMillis())));
		param.setParamType(String.class);
		paramList.add(param);

		List list = (List) InvokeCtrlService("findByRoomAndDate", paramList);
		return list;
	}

	@Override
	public void modify() throws BfpException {
		// Modify marks the session key "oper" as "true", while create sets it to "close"; the
		// parent actions run afterwards.
		ActionContext.getContext().getSession().put("oper", "true");
		super.modify();
	}

	@Override
	public void create() throws BfpException {
		ActionContext.getContext().getSession().put("oper", "close");
		super.create();
		
	}

	/**
	 * The current VO must have a meeting room set, because its oid is read directly and passed to
	 * the "findByRoom" service.
	 */
	public void queryMeetingPlan() throws BfpException {
		setUiEvent(true);
		String loop = "";
		MeetingPlanVO mpv = (MeetingPlanVO) getValueObject();
		MeetingRoomVO mrv = mpv.getMeetingRoom();
		String oid = mrv.getOid();

		List paramlist = new ArrayList();

		ServiceParam param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramlist.add(param);

		List planlist = (List) InvokeCtrlService("findByRoom", paramlist);
		int i = 0;
		if (planlist.size() > 0) {
			for (int m = 0; m < planlist.size(); m++) {
				MeetingPlanVO mp = (MeetingPlanVO) planlist.get(m);
				// Only plans whose code differs from the current plan's are counted; when the
				// current plan has no code, nothing is counted and the result is "0%".
				if (mpv.getCode() != null
						&& !mp.getCode().equals(mpv.getCode())) {
					Timestamp startTime = mp.getStartTime();
					Timestamp endTime = mp.getEndTime();
					i = i + 1;
					if (i == 1) {
						loop = startTime + "^" + endTime;
					}
					if (i > 1) {
						loop = loop + "&" + startTime + "^" + endTime;
					}
				}
			}
		}

		// The count is prefixed with "%" and the ranges are joined by "&", each as start "^" end.
		// For example, two other plans give "2%s1^e1&s2^e2", where each part is the Timestamp
		// text.
		loop = String.valueOf(i) + "%" + loop;
		addInitData("returnValue", loop);

	}

	@Override
	public void remove(IBfpValueObject bfpValueObject) throws BfpException {
		super.remove(bfpValueObject);

	}

	@Override
	protected String getHandlerPropertyCode() throws BfpException {
		// The applyMan property names the handler of this voucher.
		return "applyMan";
	}

	@Override
	protected boolean isUseAuthorize() throws BfpException {
		return true;
	}

	@Override
	protected String getVoucherMClassCode() throws BfpException {
		return getMClass().getCode();
	}

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {

		// The cast requires a MeetingPlanVO and throws ClassCastException for any other value
		// object before the parent save runs.
		MeetingPlanVO mpv = (MeetingPlanVO) bfpValueObject;

		return super.save(bfpValueObject);
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		MeetingPlanVO vo = (MeetingPlanVO) super.createNewValueObject();
		// Start and end each take their own reading of the clock, so they can differ by a few
		// milliseconds.
		vo.setStartTime(new Timestamp(System.currentTimeMillis()));
		vo.setEndTime(new Timestamp(System.currentTimeMillis()));
		return vo;
	}
}
