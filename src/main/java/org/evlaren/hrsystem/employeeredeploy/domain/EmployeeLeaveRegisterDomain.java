/*
 * Applies a staff member's leave, and its undo, when a leave register voucher is written or
 * unwritten. writeValidate runs the base check, then marks the leaving staff's employee and staff
 * rows as left, ends their active work contracts, removes their sales group member lines and
 * forbids their user. unWriteValidate restores the employee row, the staff row and the contracts
 * to in-service values and unforbids the user. Neither does more than the base call when the
 * voucher or its leave man is null.
 */
package org.evlaren.hrsystem.employeeredeploy.domain;

import java.sql.Date;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.VoucherWithAttachmentDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.hrsystem.employeeredeploy.vo.EmployeeLeaveRegisterVO;
import org.evlaren.system.organization.vo.IStaffVO;
import org.evlaren.system.user.domain.UserDomain;

/**
 * <p>
 * Title: EmployeeLeaveRegisterDomain.java
 * </p>
 * <p>
 * Description:员工离职登记单DOMAIN
 * </p>
 */

public class EmployeeLeaveRegisterDomain extends VoucherWithAttachmentDomain
		implements IEmployeeLeaveRegisterDomain {

	public EmployeeLeaveRegisterDomain() {
		super();
	}

	/**
	 * 保存登记单后
	 */
	@Override
	protected void afterSave(IBfpValueObject valueObject) throws BfpException {
		super.afterSave(valueObject);

	}

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		// The base validation runs first, so if it throws, none of the updates below are made.
		super.writeValidate(valueObject);

		EmployeeLeaveRegisterVO evo = (EmployeeLeaveRegisterVO) valueObject;
		/* 员工对象 */
		IStaffVO svo = null;
		/* 离职日期 */
		Date leaveDate = null;
		/* 员工离职后的在职状态 */
		short state = (short) 0;
		/* 员工编号 */
		String code = null;
		/* 员工OID */
		String parentoid = null;
		if (evo != null && evo.getLeaveMan() != null) {
			/* 获取离职员工信息 */
			svo = evo.getLeaveMan();
			/* 获取离职时间 */
			leaveDate = evo.getLeaveDate();
			/* 离职状态 */
			state = evo.getPositionState();
			/* 取出员工编号 */
			code = svo.getCode();
			parentoid = svo.getOid();
			/* 修改员工信息表中的在职状态为离职，把离职登记单放入离职登记字段中，把雇员状态变为离职 */
			String hql = "update EmployeeVO set leaveRegister=?,positionState=?,quit=?,status=? where oid=?";
			// Employee and staff rows share the staff oid as their key; the register is stored on
			// the employee row, and unWriteValidate sets that field back to null.
			getBfpDao().executeByHQL(hql,
					new Object[] { evo, (short) 4, (short) 2,
							(short) 7, parentoid });
			/* 修改员工表中员工的离职状态，状态为离职 */
			hql = "update StaffVO set positionState=?,quit=?,status=? where oid=?";
			getBfpDao().executeByHQL(hql,
					new Object[] { (short) 4, (short) 2,// 员工在职状态为离职
					(short) 7, // 员工状态为离职
							parentoid });
			/* 将该员工生效中的劳务合同登记单状态改为已终止 */
			String updateHql = "update WorkContractRegisterVO set contractStatus=? where employeeNumber=? and contractStatus=?";
			// Contracts are matched by employee number, which is the staff code rather than the
			// oid, and only those in status 1 move to 3.
			getBfpDao().executeByHQL(updateHql,
					new Object[] { (short) 3 /* 合同已终止 */,
							code, (short) 1 });
			//同时删除员工离职时删除业务组的信息
	    	 String deleteSQL="delete from TSALEGROUPMEMBERLINE Where FPROJECTSTAFF = ? ";
	         getBfpDao().executeBySQL(deleteSQL,new Object[] { parentoid }); 
	         
	         //禁止角色
	     	 UserDomain domain = (UserDomain) getDomain("user");
	     	 // The user is forbidden by staff oid, the same key unWriteValidate passes to
	     	 // unforbid.
	     	 domain.forbid(svo.getOid());
	    	 
		}
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
		EmployeeLeaveRegisterVO evo = (EmployeeLeaveRegisterVO) valueObject;
		/* 员工对象 */
		IStaffVO svo = null;
		/* 员工离职后的在职状态 */
		short state = (short) 0;
		/* 员工OID */
		String parentoid = null;
		if (evo != null && evo.getLeaveMan() != null) {
			/* 获取离职信息 */
			svo = evo.getLeaveMan();
			/* 离职状态 */
			state = evo.getPositionState();
			/* 取出员工OID */
			parentoid = svo.getOid();
			/* 修改员工信息表中的在职状态为在职，把离职登记字段设为null */
			String hql = "update EmployeeVO set leaveRegister=?,positionState=?,quit=? where oid=?";
			getBfpDao().executeByHQL(hql,
					new Object[] { null, (short) 3, (short) 1,
							parentoid });
			/* 修改员工表中员工的离职状态，状态为在职 */
			hql = "update StaffVO set positionState=?,quit=?,status=? where oid=?";
			getBfpDao().executeByHQL(hql,
					new Object[] { (short) 3, (short) 1,// 员工在职状态为在职
					(short) 3, // 员工状态为在职
							parentoid });
			String updateHql = "update WorkContractRegisterVO set contractStatus=? where employeeNumber=? and contractStatus=?";
			// This matches on employee number and status only, so every contract of this employee
			// in status 3 returns to 1, not just the ones writeValidate ended.
			getBfpDao().executeByHQL(updateHql,
					new Object[] { (short) 1 /* 合同生效 */,
							svo.getCode(), (short) 3 });
			UserDomain domain = (UserDomain) getDomain("user");
			domain.unforbid(svo.getOid());
		}
	}
	
    
	@Override
	public IVoucherVO cancel(IVoucherVO voucherVO) throws BfpException {
		// Sets the saveInMatter add-info flag before delegating, so the base cancel sees it.
		voucherVO.setAddInfo("saveInMatter", Boolean.TRUE);
		return super.cancel(voucherVO);
	}

}
