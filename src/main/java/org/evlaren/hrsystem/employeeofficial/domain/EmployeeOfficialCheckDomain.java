/*
 * When a review voucher goes through writeValidate, it first updates the applicant's EmployeeVO
 * record with the reviewed department, position and regular date and a link back to the review. It
 * then creates or refreshes the redeploy register voucher tied to that review, and only after that
 * runs the base voucher validation. The register is found by a checkOid equal to the review's oid,
 * so saving a review again updates the same register instead of adding another. The register's
 * "former" fields are copied from the originating application and its "after" fields from the
 * review.
 */
package org.evlaren.hrsystem.employeeofficial.domain;

import java.util.List;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.employeeofficial.vo.EmployeeOfficialCheckVO;
import org.evlaren.hrsystem.employeeredeploy.vo.EmployeeRedeployRegisterVO;

/**
 * <code>EmployeeOfficialCheckDomain</code>员工转正评审单 
 */

public class EmployeeOfficialCheckDomain extends HdVoucherDomain implements IEmployeeOfficialCheckDomain{
	
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		EmployeeOfficialCheckVO vo = (EmployeeOfficialCheckVO)valueObject;
		
		String hql="update EmployeeVO set employeeOfficialCheck=?, department=?,firmPosition=?," +
				   "positionState=?,officialDate=? where oid=?";
		// Bind values follow the placeholder order in the HQL. positionState is set to 3, and the
		// EmployeeVO row is matched by the applicant StaffVO's oid, so this update relies on both
		// records having the same oid.
		Object[] values = {vo,vo.getCheckDepart(),vo.getCheckPosition(), (short) 3,vo.getRegularDate(),
						   vo.getApplyVoucherID().getApplyMan().getOid()};
		getBfpDao().executeByHQL(hql,values);
		
		/*生成或更新调配登记单*/
		EmployeeRedeployRegisterVO redeployVO = null;
		hql = " from EmployeeRedeployRegisterVO redeployVO where redeployVO.checkOid = ?";
		List ls = getBfpDao().findByHQL(hql, new Object[]{vo.getOid()});
		boolean isCreate = true;
		// Only the first match is used. oprStatus becomes 2 for an existing register and 1 for a
		// new one, and a new register also gets a fresh oid, metadata class and voucher number
		// before its fields are filled.
		if(ls != null && !ls.isEmpty()){
			redeployVO = (EmployeeRedeployRegisterVO)ls.get(0);
			redeployVO.setOprStatus((short) 2);
			isCreate = false;
		}else{
			redeployVO = new EmployeeRedeployRegisterVO();
			redeployVO.setOprStatus((short) 1);
			redeployVO.setOid(ObjectIdGenerator.generateId(getConnection()));
			redeployVO.setMClass(getMClass("EmployeeRedeployRegister"));
			redeployVO.setVoucherID(genVoucherID(redeployVO));
			
		}
		redeployVO.setCheckOid(vo.getOid());
		redeployVO.setCompany(vo.getCompany());
		redeployVO.setRedployMan(vo.getApplyVoucherID().getApplyMan());
		redeployVO.setRedployDate(vo.getVoucherDate());//员工调配日期
		//员工调配前信息
		redeployVO.setFormerCompany(vo.getApplyVoucherID().getCompany());
		redeployVO.setFormerDepartment(vo.getApplyVoucherID().getDepartment());
		redeployVO.setFormerPosition(vo.getApplyVoucherID().getPosition());
		redeployVO.setFormerPayLevel(vo.getApplyVoucherID().getPayLevel());
		redeployVO.setFormerSalaryStandard(vo.getApplyVoucherID().getSalaryStandard());
		//调配后信息
		redeployVO.setRedployCompany(vo.getCompany());
		redeployVO.setRedployDepartment(vo.getCheckDepart());
		redeployVO.setRedployPosition(vo.getCheckPosition());
		redeployVO.setPayLevel(vo.getPayLevel());
		redeployVO.setGestor(vo.getGestor());//经手人
		redeployVO.setVoucherDate(vo.getVoucherDate());
		redeployVO.setRedployType((short) 1);
		//调配原因
		redeployVO.setRedployReason("\u5458\u5de5\u8f6c\u6b63"/*员工转正*/);
		redeployVO.setStatus((short) 3);
		if(isCreate){
			getBfpDao().insert(redeployVO);
		}else{
			getBfpDao().update(redeployVO);
		}
		// Base validation runs last, so the employee update and the register insert or update
		// above have already been issued when it runs.
		super.writeValidate(valueObject);
	}

}
