/*
 * Keeps repair notices and their source inspection vouchers in step with repair feedback vouchers.
 * On write, writeValidate messages the user accounts of the feedback's repair people, copies the
 * feedback's repaired value and date onto the notice and, when that value is 2, sets the source
 * voucher's status to 2; unWriteValidate reverses these status changes. A source is one of three
 * types told apart by instanceof, and the third keeps its status in repairStatus instead of
 * abarbeitungStatus. beforeRemove blocks deleting feedback whose stored notice has status 2, and a
 * lookup returns a notice's feedback with status 3.
 */
package org.evlaren.engineeringmanaging.qualitymanage.domain;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.VoucherWithAttachmentDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.engineeringmanaging.checkmananger.vo.ProjectCheckExamineVO;
import org.evlaren.engineeringmanaging.qualitymanage.vo.ProjectQualityCheckVO;
import org.evlaren.engineeringmanaging.qualitymanage.vo.RepairFeedbackVO;
import org.evlaren.engineeringmanaging.qualitymanage.vo.RepairNoticeVO;
import org.evlaren.engineeringmanaging.qualitymanage.vo.SafetyCheckVO;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.PushRange;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.StaffVO;

public class RepairFeedbackDomain extends VoucherWithAttachmentDomain implements
		IRepairFeedbackDomain {

	/**
	 * The message and status updates are issued before super.writeValidate runs, so the parent's
	 * check comes after these database updates.
	 */
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		RepairFeedbackVO vo = (RepairFeedbackVO)valueObject;
		//消息推送
		Set<StaffVO> responsiblePersons = vo.getRepairPeople();
		// Null or empty repair people skip only the message, not the status updates further down.
		if(responsiblePersons!=null&&!responsiblePersons.isEmpty()){
			String staffOids = "";
			List<Object> staffOidParams = new ArrayList<Object>();
			for(StaffVO staff : responsiblePersons){
				if(staff!=null){
					// One placeholder per non-null staff member, so three staff give "?,?,?,"
					// before the trailing comma is cut.
					staffOids = staffOids + "?,";
					staffOidParams.add(staff.getOid());
				}
			}
			// Needed because if every entry was null the string is empty and substring(0, -1)
			// would throw.
			if(!staffOidParams.isEmpty()){
				staffOids = staffOids.substring(0, staffOids.length() - 1);
				String hql = "from UserVO u where u.staff.oid in("+staffOids+")";
				// The user accounts linked to those staff are the message recipients.
				List list = this.getBfpDao().findByHQL(hql, staffOidParams.toArray());
				if(list!=null&&!list.isEmpty()){
					RepairNoticeVO notice = vo.getRepairNotice();
					String engineering = "";
					String controlProcess = "";
					String checkDept = "";
					// A missing limit date becomes an empty string, so the message text never
					// holds the word null for it.
					String repairLimitDate = notice.getRepairLimitDate()==null?"":notice.getRepairLimitDate().toString();
					// The three source types supply the same three names, but the third reads its
					// department from the check department; any other or missing source leaves all
					// three empty.
					IBfpValueObject srcVoucher = notice.getSrcVoucher();
					if (srcVoucher != null&&srcVoucher instanceof ProjectQualityCheckVO) {
						ProjectQualityCheckVO pqcVO = (ProjectQualityCheckVO)srcVoucher;
						engineering = pqcVO.getEngineering()==null?"":pqcVO.getEngineering().getName();
						controlProcess = pqcVO.getControlProcess()==null?"":pqcVO.getControlProcess().getName();
						checkDept = pqcVO.getDepartment()==null?"":pqcVO.getDepartment().getName();
						
					}else if (srcVoucher != null&&srcVoucher instanceof SafetyCheckVO) {
						SafetyCheckVO safe = (SafetyCheckVO)srcVoucher;
						engineering = safe.getEngineering()==null?"":safe.getEngineering().getName();
						controlProcess = safe.getControlProcess()==null?"":safe.getControlProcess().getName();
						checkDept = safe.getDepartment()==null?"":safe.getDepartment().getName();
					}else if (srcVoucher != null&&srcVoucher instanceof ProjectCheckExamineVO) {
						ProjectCheckExamineVO pceVO = (ProjectCheckExamineVO)srcVoucher;
						engineering = pceVO.getEngineering()==null?"":pceVO.getEngineering().getName();
						controlProcess = pceVO.getControlProcess()==null?"":pceVO.getControlProcess().getName();
						checkDept = pceVO.getCheckDepartment()==null?"":pceVO.getCheckDepartment().getName();
					}
					// The message text is the project name followed directly by engineering,
					// process, department and limit date, with no separators.
					MessageCenter.sendBiz(
							getUser(),
							list,
							((ProjectVO) vo.getProject()).getName()+engineering
							+controlProcess+checkDept+repairLimitDate,
							PushRange.RepairFeedback);
				}
			}
		}
		//修改整改通知单整改表状态及整改完成日期
		String hql = "update RepairNoticeVO set repairStatus="+vo.getRepaired()
					+", repairCompleteDate="+(vo.getRepairedDate()==null?"null":"?")
					+" where oid=?";
		// The notice's status takes the feedback's repaired value; the date is bound only when
		// present, otherwise the HQL writes null literally, so the array holds one or two items to
		// match the placeholder count.
		Object[] params = vo.getRepairedDate()==null
				? new Object[]{vo.getRepairNotice().getOid()}
				: new Object[]{vo.getRepairedDate(), vo.getRepairNotice().getOid()};
		this.getBfpDao().executeByHQL(hql, params);
		// Only a repaired value of 2 moves the source voucher; any other value leaves it
		// unchanged.
		if(vo.getRepaired()==2){
			RepairNoticeVO notice = vo.getRepairNotice();
			IBfpValueObject srcVoucher = notice.getSrcVoucher();
			if (srcVoucher != null&&srcVoucher instanceof ProjectQualityCheckVO) {
				ProjectQualityCheckVO pqcVO = (ProjectQualityCheckVO)srcVoucher;
	    		String hql1 = "update ProjectQualityCheckVO set abarbeitungStatus=2 where oid=?";
	    		this.getBfpDao().executeByHQL(hql1, new Object[]{pqcVO.getOid()});
			}else if (srcVoucher != null&&srcVoucher instanceof SafetyCheckVO) {
				SafetyCheckVO safe = (SafetyCheckVO)srcVoucher;
	    		String hql1 = "update SafetyCheckVO set abarbeitungStatus=2 where oid=?";
	    		this.getBfpDao().executeByHQL(hql1, new Object[]{safe.getOid()});
			}else if (srcVoucher != null&&srcVoucher instanceof ProjectCheckExamineVO) {
				ProjectCheckExamineVO pceVO = (ProjectCheckExamineVO)srcVoucher;
	    		String hql1 = "update ProjectCheckExamineVO set repairStatus=2 where oid=?";
	    		this.getBfpDao().executeByHQL(hql1, new Object[]{pceVO.getOid()});
			}
		}
		super.writeValidate(valueObject);
	}

	/**
	 * Undoes a write: a feedback with repaired value 1 or 2 puts the notice back to status 0 with no
	 * completion date, and its source back to status 1.
	 */
	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		RepairFeedbackVO vo = (RepairFeedbackVO)valueObject;
		//修改整改通知单整改表状态及整改完成日期
		if(vo.getRepaired()==1||vo.getRepaired()==2){
			// Reached only for repaired values 1 or 2; other values leave notice and source as
			// they are before the parent call.
			String hql = "update RepairNoticeVO set repairStatus=0, repairCompleteDate=null" 
						+" where oid=?";
			this.getBfpDao().executeByHQL(hql, new Object[]{vo.getRepairNotice().getOid()});
			
			RepairNoticeVO notice = vo.getRepairNotice();
			IBfpValueObject srcVoucher = notice.getSrcVoucher();
			// The source returns to status 1, the same value a written repair notice gives it.
			if (srcVoucher != null&&srcVoucher instanceof ProjectQualityCheckVO) {
				ProjectQualityCheckVO pqcVO = (ProjectQualityCheckVO)srcVoucher;
	    		String hql1 = "update ProjectQualityCheckVO set abarbeitungStatus=1 where oid=?";
	    		this.getBfpDao().executeByHQL(hql1, new Object[]{pqcVO.getOid()});
			}else if (srcVoucher != null&&srcVoucher instanceof SafetyCheckVO) {
				SafetyCheckVO safe = (SafetyCheckVO)srcVoucher;
	    		String hql1 = "update SafetyCheckVO set abarbeitungStatus=1 where oid=?";
	    		this.getBfpDao().executeByHQL(hql1, new Object[]{safe.getOid()});
			}else if (srcVoucher != null&&srcVoucher instanceof ProjectCheckExamineVO) {
				ProjectCheckExamineVO pceVO = (ProjectCheckExamineVO)srcVoucher;
	    		String hql1 = "update ProjectCheckExamineVO set repairStatus=1 where oid=?";
	    		this.getBfpDao().executeByHQL(hql1, new Object[]{pceVO.getOid()});
			}
		}
		super.unWriteValidate(valueObject);
	}

	@Override
	protected void beforeRemove(IBfpValueObject valueObject) throws BfpException {
		super.beforeRemove(valueObject);
		RepairFeedbackVO vo = (RepairFeedbackVO) valueObject;
		if(vo.getRepairNotice()!=null){
			// The notice is read again by oid, so the check uses the stored status rather than the
			// copy attached to the feedback.
			RepairNoticeVO rnvo = (RepairNoticeVO)this.getBfpDao().findByPrimaryKey("RepairNoticeVO", vo.getRepairNotice().getOid());
			// A missing notice or any status other than 2 lets removal go ahead.
			if(rnvo!=null&&rnvo.getRepairStatus()==2){
				throw new BfpException("此行整改反馈关联的整改通知单为已整改，不允许删除，请核实！");
			}
		}
	}

	public List<RepairFeedbackVO> findRepairFeedBackByRepairNotice(
			RepairNoticeVO vo) throws SysException {
		// Matches on the notice entity itself and keeps only feedback whose status is 3.
		String hql = "from RepairFeedbackVO where repairNotice=? and status=3";
		return (List<RepairFeedbackVO>) this.getBfpDao().findByHQL(hql,new Object[]{vo});
	}

}
