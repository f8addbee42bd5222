/*
 * Handles the schedule job maintenance screen. save builds the job's execute time from separate
 * form parameters, in a layout chosen by job type, and then hands the job to the generic save.
 * execJob asks ScheduleJobDomain to run the current job's business service. When no UI metadata is
 * given, execJob is added to the standard action list.
 */
package org.evlaren.system.scheduling.main;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MBusinessService;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.system.scheduling.domain.ScheduleJobDomain;
import org.evlaren.system.scheduling.vo.JobTypeCon;
import org.evlaren.system.scheduling.vo.ScheduleJobVO;
import org.evlaren.web.template.main.GeneralBasicDataMain;

public class ScheduleJobMntMain extends GeneralBasicDataMain implements IScheduleJobMntMain {

	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		ScheduleJobVO jobVO = (ScheduleJobVO) bfpValueObject;
		String executeTime = "";
		// Types outside the five JobTypeCon cases leave executeTime empty.
		switch (jobVO.getType()) {
		case JobTypeCon.ONCE:
			// Produces year-MM-dd HH:mm:00, padding every part but the year to two digits.
			executeTime = getParameter("year").trim() + "-" + this.format(getParameter("month").trim()) + "-"
					+ this.format(getParameter("day").trim()) + " "
					+ this.format(getParameter("hour").trim()) + ":"
					+ this.format(getParameter("minute").trim()) + ":00";
			break;
		case JobTypeCon.SYSTEMSTART:
			// 系统启动时
			executeTime = "系统启动时";
			break;
		case JobTypeCon.EVERYDAY:
			// 每天
			executeTime = this.format(getParameter("hour").trim()) + ":" + this.format(getParameter("minute").trim());
			break;
		case JobTypeCon.EVERYWEEK:
			// 周 , 时, 分
			executeTime = this.getRightWeekDay(this.format(getParameter("week").trim())) + ":"
					+ this.format(getParameter("hour").trim()) + ":" + this.format(getParameter("minute"));
			break;
		case JobTypeCon.EVERYMONTH:
			// 天, 时, 分
			executeTime = this.format(getParameter("day").trim()) + ":" + this.format(getParameter("hour").trim()) + ":"
					+ this.format(getParameter("minute"));
			break;
		}
		jobVO.setExecuteTime(executeTime);
		return super.save(jobVO);
	}

	/**
	 * Pads a single character to two, so "5" gives "05"; an empty value or one longer than two
	 * characters becomes "00".
	 */
	private String format(String part) {
		if (part.length() == 2) {
			return part;
		} else if (part.length() == 1) {
			return "0" + part;
		} else {
			return "00";
		}
	}

	/**
	 * Moves the weekday number up by one and wraps 7 to 1, so 3 gives 4 and 7 gives 1; a
	 * non-numeric value throws NumberFormatException.
	 */
	private String getRightWeekDay(String weekDay) {
		int week = Integer.parseInt(weekDay);
		if (week == 7) {
			return String.valueOf(1);
		}
		return String.valueOf(week + 1);
	}

	/**
	 * execute the scheduleJob
	 */
	public void execJob() throws BfpException {
		setUiEvent(true);
		String res = "";
		ScheduleJobVO jobVO = (ScheduleJobVO) getCurrentValueObject();
		MBusinessService service = jobVO.getBusinessService();

		if (service != null) {
			List serviceParamList = new ArrayList();
			// The service oid is the single String argument, matching ScheduleJobDomain.execJob.
			serviceParamList.add(new ServiceParam(service.getOid(), String.class));
			InvokeCtrlService(ScheduleJobDomain.EXECJOB, serviceParamList);
		}
		addInitData("return", res);
	}

	@Override
	protected List getBaseActions(MUI mui, String property) {
		// With no UI metadata, this fixed list puts execJob beside the standard actions.
		if (mui == null) {
			return CollectionUtils.list(new Object[] { "create", "modify", "remove", "view", "execJob" });
		}
		return super.getBaseActions(mui, property);
	}

	@Override
	protected List getActionListGroup(List actionList, MUI mui, String property) {
		return super.getActionListGroup(actionList, mui, property);
	}

}
