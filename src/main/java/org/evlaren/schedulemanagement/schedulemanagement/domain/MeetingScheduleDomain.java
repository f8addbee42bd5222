/*
 * Holds the meeting-schedule voucher rules. On save it requires a responsible department when the
 * plan type is a new department plan, and it assigns a task id when none exists. On write-validate
 * it can push a business message to the responsible person. It also blocks cancellation while live
 * month-plan adjustment lines reference the schedule, and on cancel it deletes the monthly-plan
 * rows tied to it. The class code and task single oid set in beforeSave are the keys that
 * checkRelationbyObject and cancel use to find those dependent rows.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import java.sql.Date;
import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.GeneralVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.PushRange;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.domain.MActivityDomain;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MeetingScheduleVO;
import org.evlaren.system.message.domain.MessageDomain;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.user.domain.UserDomain;
import org.evlaren.system.user.vo.UserVO;

public class MeetingScheduleDomain extends GeneralVoucherDomain implements
		IMeetingScheduleDomain {

	/**
	 * Returns true only when the plan-type row exists and its first column is non-null and
	 * nonzero. No row or a null value gives false. The cast assumes the driver returns that column
	 * as an Integer.
	 */
	public boolean getDeptPlanEditByType(String typeOid) throws BfpException {
		boolean isDeptEdit = false;
		String sql = new StringBuilder()
				.append("select fnewDeptPlan from tmeetingplantype where foid=")
				.append(quoteSqlString(typeOid)).append(" ").toString();
		List<List> list = this.getBfpDao().findBySQL(sql);
		if (list != null && list.size() > 0) {
			List retList = list.get(0);
			isDeptEdit = retList.get(0) != null
					&& ((Integer) retList.get(0)).intValue() != 0;
		}
		return isDeptEdit;
	}

	/**
	 * Wraps the value in single quotes and doubles any quote inside it, so O'Neil becomes
	 * 'O''Neil'. String.valueOf turns null into the quoted text 'null' rather than SQL NULL.
	 */
	private static String quoteSqlString(String value) {
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}

	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		MeetingScheduleVO vo = (MeetingScheduleVO) valueObject;

		// getMeetingPlanType must be non-null here, or this throws a NullPointerException before
		// the department check.
		if (vo.getMeetingPlanType().isNewDeptPlan()) {
			if (vo.getResponseDepart() == null) {
				throw new BfpException("责任部门不可为空！");
			}
		}

		String taskSingleOid = ((MeetingScheduleVO) valueObject)
				.getTaskSingleOid();
		// Class code and task id are filled only when the task id is empty, so a schedule keeps
		// the same id across later saves and the month-plan rows keyed on it stay linked.
		if (taskSingleOid == null || "".equals(taskSingleOid)) {
			((MeetingScheduleVO) valueObject).setClassCode("MeetingSchedule");
			((MeetingScheduleVO) valueObject).setTaskSingleOid(ObjectIdGenerator
					.generateId(this.getConnection()));
		}
		// The base pre-save runs last, so it already sees the class code and task id filled in
		// above.
		super.beforeSave(valueObject);
	}

	/**
	 * The message is sent before super.writeValidate, so an exception while building or sending it
	 * also stops the base validation.
	 */
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		MeetingScheduleVO vo = (MeetingScheduleVO) valueObject;
		boolean isSendMsg = vo.getMeetingPlanType().isSendMsg();
		if (isSendMsg) {
			MessageDomain messageDomain = (MessageDomain) this
					.getDomain("Message");
			String oid = vo.getOid();
			MActivityDomain mactivitydomain = ((MActivityDomain) BeanFactoryUtil
					._singleton().getBean("mActivityDomain"));
			MValueObject activity = mactivitydomain.findAllByMClassCode(
					this.getLoginNo(), vo.getMClassCode());

			Date meetingDate = vo.getMeetingDate();
			String taskName = vo.getName();
			StaffVO gestor = vo.getGestor();
			// The text joins the meeting date, task name and gestor name, so getGestor must be
			// non-null whenever messaging is on.
			String content = new StringBuilder().append("会议日期：")
					.append(meetingDate).append(" 任务名称：").append(taskName)
					.append(" 发送人：").append(gestor.getName()).toString();
			UserDomain userDomain = (UserDomain) this.getDomain("User");
			List receivers = (List) userDomain.findUserByStaff(vo
					.getResponsePeople().getOid());
			// The sender defaults to the logged-in user and is replaced by the first user linked
			// to the gestor's staff record, when one exists.
			List users = (List) userDomain
					.findUserByStaff(gestor
							.getOid());
			UserVO user = this.getUser();
			if (users != null && !users.isEmpty()) {
				user = (UserVO) users.get(0);
			}
			// The action string has the form "<activity code>,showInformation,<schedule oid>". The
			// MValueObject is cast through Object to MActivity to read the code.
			MessageCenter.sendBiz(user, receivers, content, new StringBuilder()
					.append(((MActivity) (Object) activity).getCode())
					.append(",showInformation,").append(oid).toString(),
					PushRange.MeetingSchedule);
		}
		super.writeValidate(valueObject);
	}

	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
	}

	/*
	 * 从start开始，到end结束
	 */
	public List findMeetingMessageById(int start, int end, String srcOid)
			throws SysException {
		// Selects messages whose participator row has this srcOid, status 0 and message type 1,
		// newest first. start and end are passed straight to findByHQLPage.
		String hql = "select m from MessageVO as m ,MessageParticipatorVO as p "
				+ "where p.parent=m.oid  and p.srcOid=? and p.status=0 "
				+ "and m.messageType=1 order by m.createTime desc";
		List list = this.getBfpDao().findByHQLPage(hql, new Object[] { srcOid },
				start, end);
		return list;

	}

	/**
	 * 已被月计划调整明细引用（调整单状态为1、2、3）时不能作废
	 * 
	 * @param valueObject
	 * @throws BfpException
	 */
	public void checkRelationbyObject(IBfpValueObject valueObject)
			throws BfpException {
		MeetingScheduleVO scheduleVO = (MeetingScheduleVO) valueObject;
		// A null value object passes without any check.
		if (null != scheduleVO) {
			// Any adjustment line carrying this task id whose parent adjustment has status 1, 2 or
			// 3 raises the exception. Other statuses, or a line with no parent, do not block.
			String sql = new StringBuilder()
					.append("select t.foid from tMonthPlanAdjustLine t left join TMONTHPLANADJUST m on m.foid=t.fparent where t.FTASKSINGLEOID=")
					.append(quoteSqlString(scheduleVO.getTaskSingleOid())).append(
							" and m.fstatus in (1,2,3)").toString();
			List list = this.getBfpDao().findBySQL(sql);
			if (list != null && list.size() > 0) {
				throw new BfpException("数据已被引用，不能作废！");
			}
		}
	}

	public IVoucherVO cancel(IVoucherVO voucherVO) throws BfpException {
		// The base cancel runs first, and the returned voucher supplies the class code and task
		// id. Every delete below uses these two values as its filter except the last one.
		MeetingScheduleVO vo = (MeetingScheduleVO) super.cancel(voucherVO);
		String classCode = vo.getClassCode();
		String taskSingleOid = vo.getTaskSingleOid();
		String sql = "";
		Object[] param = null;
		/*
		 * 部门签批证明
		 */
		sql = "delete from TStaffMonthPlanBook where fclassCode=? and ftaskSingleOid=? ";
		param = new Object[] { classCode, taskSingleOid };
		this.getBfpDao().executeBySQL(sql, param);
		/*
		 * 部门签批单明细
		 */
		sql = "delete from tStaffMonthPlanLine where fclassCode=? and ftaskSingleOid=? ";
		this.getBfpDao().executeBySQL(sql, param);

		/*
		 * 个人考核单明细
		 */
		sql = "delete from TStaffMonthSummaryLine WHERE fclassCode=? and ftaskSingleOid=?  ";
		param = new Object[] { classCode, taskSingleOid };
		this.getBfpDao().executeBySQL(sql, param);

		/*
		 * 责任人与月度计划编辑关联表
		 */
		sql = "delete from TMonthPlanEditLinePeopleRel from TMonthPlanEditLinePeopleRel rel  left join TMonthPlanEditLine line on line.foid=rel.fMonthPlanEditLineOid  where line.fclassCode=? and line.ftaskSingleOid=? ";
		param = new Object[] { classCode, taskSingleOid };
		this.getBfpDao().executeBySQL(sql, param);

		/**
		 * 部门月份计划明细的责任部门关联
		 */
		sql = "delete from TDeptMonthPlanLineDeptRel from TDeptMonthPlanLineDeptRel rel  left join TMonthPlanEditLine line on line.foid=rel.fMonthPlanEditLineOid  where line.fclassCode=? and line.ftaskSingleOid=? ";
		this.getBfpDao().executeBySQL(sql, param);

		/*
		 * 月度计划编制明细
		 */
		sql = "delete from TMonthPlanEditLine where fclassCode=? and ftaskSingleOid=? ";
		this.getBfpDao().executeBySQL(sql, param);

		/*
		 * 计划调整人员关联
		 */
		sql = "delete from TMonthPlanAdjustLinePeopleRel from TMonthPlanAdjustLinePeopleRel rel  left join tMonthPlanAdjustLine line on rel.fMonthPlanAdjustLineOid=line.foid  where line.fclassCode=? and line.ftaskSingleOid=? ";
		param = new Object[] { classCode, taskSingleOid };
		this.getBfpDao().executeBySQL(sql, param);

		/*
		 * 月计划调整明细部门关联
		 */
		sql = "delete from TDeptAdjustPlanLineDeptRel from TDeptAdjustPlanLineDeptRel rel  left join tMonthPlanAdjustLine line on rel.fAdjustPlanEditLineOid=line.foid  where line.fclassCode=? and line.ftaskSingleOid=? ";
		this.getBfpDao().executeBySQL(sql, param);

		/*
		 * 月计划调整单明细
		 */
		sql = "delete from tMonthPlanAdjustLine where fclassCode=? and ftaskSingleOid=? ";
		this.getBfpDao().executeBySQL(sql, param);

		// Summary lines are matched by comparing fmonthPlanEditLineOID with the task id alone, so
		// the parameter array is rebuilt with just that value.
		sql = "delete from TMonthPlanSummaryLine where fmonthPlanEditLineOID =? ";
		param = new Object[] { taskSingleOid };
		this.getBfpDao().executeBySQL(sql, param);
		return vo;
	}
}
