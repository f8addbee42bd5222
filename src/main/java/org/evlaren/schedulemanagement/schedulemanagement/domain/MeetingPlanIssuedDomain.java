/*
 * Handles meeting plan issue vouchers across their save, validation and cancel steps. Before
 * saving, each line lacking a task-sheet oid is stamped with a fixed class code and a new oid.
 * That class code and oid pair is what cancel later uses to find and delete rows in the staff and
 * department month plan tables. During write validation, when the meeting type asks for it, one
 * business message per line goes to the users of that line's responsible department.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import java.sql.Date;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.PushRange;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.domain.MActivityDomain;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MeetingPlanIssuedLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MeetingPlanIssuedVO;
import org.evlaren.system.message.domain.MessageDomain;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.user.domain.UserDomain;
import org.evlaren.system.user.vo.UserVO;

/**
 * 会议计划签发Domain封装逻辑操作。
 *
 */
public class MeetingPlanIssuedDomain extends HdVoucherDomain implements
		IMeetingPlanIssuedDomain {

	/**
	 * Adds nothing to the parent's generic pre-save step; it only delegates.
	 */
	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		super.beforeSave(valueObject);
		
	}

	/**
	 * 保存前为尚未生成任务单的行生成任务单oid
	 */
	@Override
	protected void beforeSave(IVoucherVO vo) throws BfpException {
		MeetingPlanIssuedVO mvo = (MeetingPlanIssuedVO) vo;
		if(mvo.getMeetingPlanIssuedLine() != null && !mvo.getMeetingPlanIssuedLine().isEmpty()){
			Iterator it = mvo.getMeetingPlanIssuedLine().iterator();
			while(it.hasNext()){
				MeetingPlanIssuedLineVO lineVO = (MeetingPlanIssuedLineVO) it.next();
				String originalOid = lineVO.getTaskSingleOid();
				// With one line already holding a task-sheet oid and one blank, only the blank
				// line is stamped; null and empty strings both count as blank.
				if(originalOid != null && !"".equals(originalOid)){
					continue;//说明是已经生成过任务计划单的，再次保存不再重复生成
				}else{
					lineVO.setClassCode("MeetingPlanIssuedLine");
					lineVO.setTaskSingleOid(ObjectIdGenerator.generateId(getConnection()));
				}
			}
		}
		// Stamping happens before the parent's pre-save step, so that step sees the completed
		// lines.
		super.beforeSave(vo);
		
	}

	
	/**
	 *  会议类型要求发送消息时，向各行负责部门的人员发送任务消息。
	 */
	@Override
	public void writeValidate(IBfpValueObject valueObject)
			throws BfpException {
		super.writeValidate(valueObject);
		MeetingPlanIssuedVO mvo = (MeetingPlanIssuedVO) valueObject;
		// The flag comes from the meeting plan type, which must be set; nothing is sent when it is
		// false.
		boolean isSendMsg = mvo.getMeetingPlanType().isSendMsg();
		if(isSendMsg){
			MessageDomain messageDomain = (MessageDomain)getDomain("Message");
			
			String oid = mvo.getOid();//获取单据ID
			Date meetingDate = mvo.getMeetingDate();//获取会议时间
			StaffVO gestor = mvo.getGestor();//获取负责人员
			
			MActivityDomain mactivitydomain = (MActivityDomain) BeanFactoryUtil._singleton().getBean("mActivityDomain");
			// The activity's code becomes the first part of each message's link string.
			MValueObject activity = mactivitydomain.findAllByMClassCode(getLoginNo(), mvo.getMClassCode());
			
			UserDomain userDomain = (UserDomain) getDomain("User");
			if(mvo.getMeetingPlanIssuedLine() != null && !mvo.getMeetingPlanIssuedLine().isEmpty()){
				Iterator it = mvo.getMeetingPlanIssuedLine().iterator();
				while(it.hasNext()){
					MeetingPlanIssuedLineVO lineVO = (MeetingPlanIssuedLineVO) it.next();
					String taskName = lineVO.getName();//任务
					// Requires a gestor; the meeting date is concatenated in its string form, with
					// a null date included as "null".
					String msg = "会议日期："+meetingDate+" 任务名称："+taskName+" 发送人："+gestor.getName();//消息内容
					//获取负责部门对应的用户
					List receivers = (List) userDomain.findUserByStaff(lineVO.getResponseDepart().getOid());
					//发起人
					List users = (List) userDomain.findUserByStaff(gestor.getOid());
					// The sender defaults to the logged-in user and is replaced by the first user
					// linked to the gestor's staff record, when one exists.
					UserVO user = getUser();
					if(users != null && !users.isEmpty()){
						user = (UserVO) users.get(0);
					}
					// Sends one message per line, linked as activity code, showInformation and
					// this voucher's oid, and pushed under the MeetingPlanIssued range.
					MessageCenter.sendBiz(user, receivers, msg, ((MActivity)(Object)activity).getCode()
							+",showInformation,"+oid,PushRange.MeetingPlanIssued);
				}
			}
		}
		
		
	}
	/**
	 * 取消签发，会同时删除掉由签发时生成的所有单据的所有信息
	 */
	@Override
	public IVoucherVO cancel(IVoucherVO vo) throws BfpException {
		// The parent cancel runs first, and the voucher it returns supplies the lines whose
		// generated rows are deleted.
		MeetingPlanIssuedVO mvo = (MeetingPlanIssuedVO) super.cancel(vo);
		if(mvo.getMeetingPlanIssuedLine() != null && !mvo.getMeetingPlanIssuedLine().isEmpty()){
			Iterator it = mvo.getMeetingPlanIssuedLine().iterator();
			while(it.hasNext()){
				MeetingPlanIssuedLineVO lineVO = (MeetingPlanIssuedLineVO) it.next();
				String classCode = lineVO.getClassCode();
				String taskSingleOid = lineVO.getTaskSingleOid();
				String sql = "";
				Object[] param = null;
				//撤销时逐个删除业务单据
				sql = "delete from TStaffMonthPlanBook where fclassCode=? and ftaskSingleOid=? ";
				param = new Object[]{classCode,taskSingleOid};
				getBfpDao().executeBySQL(sql, param);
				
				sql = "delete from tStaffMonthPlanLine where fclassCode=? and ftaskSingleOid=? ";
				getBfpDao().executeBySQL(sql, param);
				
				sql = "delete from TStaffMonthSummaryLine WHERE fclassCode=? and ftaskSingleOid=?  ";
				param = new Object[]{classCode,taskSingleOid};
				getBfpDao().executeBySQL(sql, param);
				
				// Relation rows are found by joining to TMonthPlanEditLine, so they must be
				// deleted before that line table; deleting the lines first would leave the joins
				// matching nothing.
				sql = "delete from TMonthPlanEditLinePeopleRel from TMonthPlanEditLinePeopleRel rel  left join TMonthPlanEditLine line on line.foid=rel.fMonthPlanEditLineOid  where line.fclassCode=? and line.ftaskSingleOid=? ";
				param = new Object[]{classCode,taskSingleOid};
				getBfpDao().executeBySQL(sql, param);
				
				sql = "delete from TDeptMonthPlanLineDeptRel from TDeptMonthPlanLineDeptRel rel  left join TMonthPlanEditLine line on line.foid=rel.fMonthPlanEditLineOid  where line.fclassCode=? and line.ftaskSingleOid=? ";
				getBfpDao().executeBySQL(sql, param);
				
				sql = "delete from TMonthPlanEditLineCheckPersonRel from TMonthPlanEditLineCheckPersonRel rel  left join TMonthPlanEditLine line on line.foid=rel.fMonthPlanEditLineOid  where line.fclassCode=? and line.ftaskSingleOid=? ";
				getBfpDao().executeBySQL(sql, param);
				
				sql = "delete from TMonthPlanEditLine where fclassCode=? and ftaskSingleOid=? ";
				getBfpDao().executeBySQL(sql, param);
				
				// The same ordering holds for adjust plans: the three relation tables go before
				// tMonthPlanAdjustLine, which their joins depend on.
				sql = "delete from TMonthPlanAdjustLinePeopleRel from TMonthPlanAdjustLinePeopleRel rel  left join tMonthPlanAdjustLine line on rel.fMonthPlanAdjustLineOid=line.foid  where line.fclassCode=? and line.ftaskSingleOid=? ";
				param = new Object[]{classCode,taskSingleOid};
				getBfpDao().executeBySQL(sql, param);
				
				sql = "delete from TDeptAdjustPlanLineDeptRel from TDeptAdjustPlanLineDeptRel rel  left join tMonthPlanAdjustLine line on rel.fAdjustPlanEditLineOid=line.foid  where line.fclassCode=? and line.ftaskSingleOid=? ";
				getBfpDao().executeBySQL(sql, param);
				
				sql = "delete from TMonthPlanAdjustLineCheckPersonRel from TMonthPlanAdjustLineCheckPersonRel rel  left join tMonthPlanAdjustLine line on rel.fMonthPlanAdjustLineOid=line.foid  where line.fclassCode=? and line.ftaskSingleOid=? ";
				getBfpDao().executeBySQL(sql, param);
				
				sql = "delete from tMonthPlanAdjustLine where fclassCode=? and ftaskSingleOid=? ";
				getBfpDao().executeBySQL(sql, param);
				
				// This table is matched only on the task-sheet oid, compared with its
				// fmonthPlanEditLineOID column, without a class code.
				sql = "delete from TMonthPlanSummaryLine where fmonthPlanEditLineOID =? ";
				param = new Object[]{taskSingleOid};
				getBfpDao().executeBySQL(sql, param);
			}
		}
		return mvo;
	}

	
}
