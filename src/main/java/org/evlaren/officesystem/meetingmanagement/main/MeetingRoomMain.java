/*
 * Lists the booking history of a meeting room as an HTML table. viewUseInfo reads the room oid
 * from the request, and getUseInfo fetches that room's plans through the findByRoomAndDate
 * service, passing today's date built by parseDate. Each plan becomes one escaped table row, and
 * the finished markup is stored as useInfo. getExecActionResult sends the viewUseInfo action to
 * the useInfo result.
 */
package org.evlaren.officesystem.meetingmanagement.main;

import com.fennorex.ris.util.HDateTime;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.officesystem.meetingmanagement.vo.MeetingPlanVO;
import org.evlaren.web.template.main.GeneralBasicDataMain;

public class MeetingRoomMain extends GeneralBasicDataMain implements
		IMeetingRoomMain {

	/**
	 * 查看使用情况
	 * 
	 * @throws BfpException
	 */
	public void viewUseInfo() throws BfpException {

		String oid = getParameter("oid");
		// The list may be null or empty; each entry is cast to MeetingPlanVO below.
		List list = getUseInfo(oid);
		StringBuffer buffer = new StringBuffer();
		buffer
				.append("<table width=\"90%\"  border=\"1px #d9d6d6 solid\" cellspacing=\"0\" cellpadding=\"0\" onkeydown='keyboardHandle(this)'>");
		if (list != null && list.size() > 0) {
			buffer
					.append("<tr><th>申请人</th><th>申请日期</th><th>负责人</th><th>开始日期</th><th>结束日期</th></tr>");
			for (Object obj : list) {
				MeetingPlanVO cavo = (MeetingPlanVO) obj;
				// A plan with no applicant gets an empty cell rather than failing on getName.
				String applyPerson = cavo.getApplyMan() == null ? "" : cavo
						.getApplyMan().getName();
				buffer.append(new StringBuilder("<tr><td>").append(
						StringUtils.escapeXMLstr(applyPerson)).append("</td>").toString());

				// Creation time is shown as yyyy-MM-dd HH:mm:ss.
				SimpleDateFormat sf = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				String voucherDate = sf.format(cavo.getCreateTime());
				buffer.append(new StringBuilder("<td>").append(voucherDate)
						.append("</td>").toString());
				String charger = cavo.getCharger() == null ? "" : cavo
						.getCharger();
				buffer.append(new StringBuilder("<td>").append(StringUtils.escapeXMLstr(charger))
						.append("</td>").toString());
				// Null start or end times become empty strings; other values print through their
				// toString form.
				Object startTime = cavo.getStartTime() == null ? "" : cavo
						.getStartTime();
				buffer.append(new StringBuilder("<td>").append(startTime)
						.append("</td>").toString());
				Object endTime = cavo.getEndTime() == null ? "" : cavo
						.getEndTime();
				buffer.append(new StringBuilder("<td>").append(endTime)
						.append("</td></tr>").toString());
			}
		} else {
			// The empty case shows the notice as a heading.
			buffer.append("<tr><td><h1>无申请信息</h1></td></tr>");
		}
		buffer.append("</table>");
		// The markup is stored for the result page as one string.
		addInitData("useInfo", buffer.toString());

	}

	/**
	 * 将Bfp时间转换字符串
	 * 
	 * @param date
	 * @return
	 */
	private String parseDate(Date date) {
		// A null date gives an empty string instead of reaching HDateTime.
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
		// Parameter order matters to the service: room oid first, then the date string.
		paramList.add(param);

		param = new ServiceParam();
		// Today's date string is the cut-off passed to findByRoomAndDate.
		param.setParam(parseDate(new Date(System.currentTimeMillis())));
		param.setParamType(String.class);
		paramList.add(param);	

		List list = (List) InvokeCtrlService("findByRoomAndDate", paramList);
		return list;
	}

	@Override
	public String getExecActionResult(MAction action) {
		// viewUseInfo goes to the useInfo page; everything else uses the parent mapping.
		if (action.getCode().equals("viewUseInfo")) {
			return "useInfo";
		}
		// Actions other than viewUseInfo keep the template's result mapping.
		return super.getExecActionResult(action);
	}

}
