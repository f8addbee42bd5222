/*
 * Handles repair notices: writing one messages the users of the responsible department and sets a
 * repair status on its source inspection voucher. writeValidate and unWriteValidate call the
 * parent first, then set the source's status to 1 or 2 through HQL chosen by the source's type,
 * reloading the notice by oid when its source isn't loaded. afterRemove on a voucher resets
 * several fields of the source record, addressed by the notice's entity oid. saveFeedBack stores
 * feedback text and lines, and two lookups read users by department and an attachment row by oid.
 */
package org.evlaren.engineeringmanaging.qualitymanage.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.engineeringmanaging.checkmananger.vo.ProjectCheckExamineVO;
import org.evlaren.engineeringmanaging.qualitymanage.vo.ProjectQualityCheckVO;
import org.evlaren.engineeringmanaging.qualitymanage.vo.RepairNoticeVO;
import org.evlaren.engineeringmanaging.qualitymanage.vo.SafetyCheckVO;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.PushRange;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.user.vo.UserVO;

public class RepairNoticeDomain extends PVoucherWithAttachmentDomain implements
		IRepairNoticeDomain {

	/*
	 * 反馈
	 */
	public RepairNoticeVO saveFeedBack(RepairNoticeVO vo) throws BfpException {
		//反馈说明不可以为空
		if(StringUtils.isEmpty(vo.getFeedbackRemark())){
			// A null or empty remark is rejected before anything is written.
			throw new BizException("反馈说明不可以为空!");
		}
		RepairNoticeVO notice = vo;
		setHdProperty(notice);
		// The header is updated before its lines are saved, and the value returned is the one
		// passed through clearOprStatus.
		this.getBfpDao().update(notice);
		saveLine(notice);
		notice = (RepairNoticeVO) clearOprStatus(notice);
		return notice;
	}
	
	public List findAttachmentByOid(String oid) throws BfpException{
		// Single quotes are doubled before the oid goes into the quoted SQL literal; a null oid
		// becomes the text null inside the quotes.
		String safeOid = oid == null ? null : oid.replace("'", "''");
		String sql = "select t.foid,t.ffilename,t.fcreator from tAttachment t where t.foid='"+safeOid+"'";
		List list = this.getBfpDao().findBySQL(sql);
		// Only the first row is returned, cast to a list of its three columns; no match gives
		// null.
		if(list!=null&&!list.isEmpty()){
			return (List) list.get(0);
		}else{
			return null;
		}
		
	}
	
	private List findUsersByDept(DepartmentVO dept) throws SysException{
		// Matches users whose staff record belongs to the given department.
		String hql="from UserVO userVO where userVO.staff.department=?";
		return this.getBfpDao().findByHQL(hql, new Object[]{dept});
	}
	
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		// Here the parent check runs before the flag, message and status updates, the reverse of
		// the feedback domain.
		super.writeValidate(valueObject);
		RepairNoticeVO vo = (RepairNoticeVO)valueObject;
		vo.setWhetherCreate(true);	//是否生成整改反馈标志置为真
		if(vo.getRepairResponsibleDept()!=null){
			List<UserVO> userList=findUsersByDept(vo.getRepairResponsibleDept());
			// Only null skips the message; an empty list still reaches sendBiz.
			if(userList!=null){
				// These stay null when the source matches none of the three types, and string
				// concatenation then writes "null" for each.
				String engineering = null;
				String controlProcess = null;
				String checkDept = null;
				// The reloaded notice replaces vo for the rest of the method, including the source
				// status update below.
				if(vo.getSrcVoucher()==null){
					vo = (RepairNoticeVO)this.getBfpDao().findByPrimaryKey("RepairNoticeVO", vo.getOid());
				}
				IBfpValueObject srcVoucher = vo.getSrcVoucher();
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
				// The limit date is appended as it is, with no empty-string fallback as in the
				// feedback message.
				MessageCenter.sendBiz(
						getUser(),
						userList,
						((ProjectVO) vo.getProject()).getName()+engineering
						+controlProcess+checkDept+vo.getRepairLimitDate(),
						PushRange.RepairNotice);
			}
		}
		//更新来源单据的整改状态
		IBfpValueObject srcVoucher = vo.getSrcVoucher();
		// vo is the reloaded notice only if the department branch ran; otherwise a notice without
		// a loaded source skips this update.
		if(srcVoucher!=null){
			// table and set stay null for any other source type, which skips the update.
			String table = null;
			String set = null;
			if (srcVoucher instanceof ProjectQualityCheckVO) {
				table = "ProjectQualityCheckVO";
				set = "abarbeitungStatus=1";
			}else if (srcVoucher instanceof SafetyCheckVO) {
				table = "SafetyCheckVO";
				set = "abarbeitungStatus=1";
			}else if (srcVoucher instanceof ProjectCheckExamineVO) {
				table = "ProjectCheckExamineVO";
				set = "repairStatus=1";
			}
			if(table!=null&&set!=null){
				String hql = "update "+table+" set "+set+" where oid=?";
				this.getBfpDao().executeByHQL(hql, new Object[]{srcVoucher.getOid()});
			}
    	}
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
		RepairNoticeVO vo = (RepairNoticeVO)valueObject;
		// Reload by oid when the source isn't loaded, so the status update can find it.
		if(vo.getSrcVoucher()==null){
			vo = (RepairNoticeVO)this.getBfpDao().findByPrimaryKey("RepairNoticeVO", vo.getOid());
		}
		IBfpValueObject srcVoucher = vo.getSrcVoucher();
		if(srcVoucher!=null){
			String table = null;
			String set = null;
			if (srcVoucher instanceof ProjectQualityCheckVO) {
				table = "ProjectQualityCheckVO";
				// Undoing a write sets the source to status 2.
				set = "abarbeitungStatus=2";
			}else if (srcVoucher instanceof SafetyCheckVO) {
				table = "SafetyCheckVO";
				set = "abarbeitungStatus=2";
			}else if (srcVoucher instanceof ProjectCheckExamineVO) {
				table = "ProjectCheckExamineVO";
				set = "repairStatus=2";
			}
			if(table!=null&&set!=null){
				String hql = "update "+table+" set "+set+" where oid=?";
				this.getBfpDao().executeByHQL(hql, new Object[]{srcVoucher.getOid()});
			}
    	}
	}
	
	/**
	 * Only delegates to the parent.
	 */
	@Override
	protected void beforeRemove(IBfpValueObject valueObject)
			throws BfpException {
		super.beforeRemove(valueObject);
	}
	
	/**
	 * Only delegates to the parent; the cleanup lives in the voucher overload below.
	 */
	@Override
	protected void afterRemove(IBfpValueObject valueObject)
			throws BfpException {
		super.afterRemove(valueObject);
	}
	
	@Override
	protected void afterRemove(IVoucherVO tVoucher) throws BfpException {
		super.afterRemove(tVoucher);
		// The parent's removal runs first, and the cleanup reads the source from the notice or its
		// reloaded copy.
		RepairNoticeVO vo = (RepairNoticeVO)tVoucher;
		if(vo.getSrcVoucher()==null){
			vo = (RepairNoticeVO)this.getBfpDao().findByPrimaryKey("RepairNoticeVO", vo.getOid());
		}
		IBfpValueObject srcVoucher = vo.getSrcVoucher();
		if(srcVoucher!=null){
			String table = null;
			String set = null;
			if (srcVoucher instanceof ProjectQualityCheckVO) {
				// Clears the announce flag, sets status 2, and empties department, limit, recheck
				// date and claim; values line up with property names by position.
				String[] properties = {"announce","abarbeitungStatus","abarbeitungDept","abarbeitungLimit","planReCheckDate","abarbeitungClaim"};
				Object[] o = {false,(short)2,null,null,null,""};
				// The row is addressed by the notice's entity oid, not by the source voucher's oid
				// as in the HQL updates above.
				this.getBfpDao().updatePropertiesByPrimaryKey(new ProjectQualityCheckVO().getMClassValueObjectCode(), properties, o, vo.getEntityOid());
			}else if (srcVoucher instanceof SafetyCheckVO) {
				String[] properties = {"announce","abarbeitungStatus","abarbeitungDept","abarbeitungLimit","planReCheckDate","abarbeitungClaim"};
				Object[] o = {false,(short)2,null,null,null,""};
				this.getBfpDao().updatePropertiesByPrimaryKey(new SafetyCheckVO().getMClassValueObjectCode(), properties, o, vo.getEntityOid());
			}else if (srcVoucher instanceof ProjectCheckExamineVO) {
				// This type uses repairStatus and clears remark instead of the claim, with limit
				// and department in reverse order, still matched by position.
				String[] properties = {"announce","repairStatus","abarbeitungLimit","abarbeitungDept","planReCheckDate","remark"};
				Object[] o = {false,(short)2,null,null,null,""};
				this.getBfpDao().updatePropertiesByPrimaryKey(new ProjectCheckExamineVO().getMClassValueObjectCode(), properties, o, vo.getEntityOid());
			}
			
    	}
		
	}

}
