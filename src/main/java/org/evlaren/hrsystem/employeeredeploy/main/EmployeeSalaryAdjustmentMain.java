/*
 * Handles salary adjustment vouchers on top of the transfer controller. A new voucher gets
 * redeploy type 4. After the superclass runs modify, showInformation, changeRedployMan or
 * changeRedployPosition, the voucher's pay level is read and its professionalLevelMnt and
 * salaryTotal are added to the init data. changeRedployMan returns to the "mntInput" edit view.
 */
package org.evlaren.hrsystem.employeeredeploy.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.employeeredeploy.vo.EmployeeRedeployRegisterVO;
import org.evlaren.metadata.core.MAction;

public class EmployeeSalaryAdjustmentMain extends EmployeeTransferMain{
	public String getExecActionResult(MAction action) {
		if(action.getCode().equals("changeRedployMan"))
			return "mntInput";
		return super.getExecActionResult(action);
	}
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
		if(action.getCode().equals("modify") 
			|| action.getCode().equals("showInformation")
			|| action.getCode().equals("changeRedployMan")
			|| action.getCode().equals("changeRedployPosition")){
			EmployeeRedeployRegisterVO vo = (EmployeeRedeployRegisterVO) getValueObject();
			// When no voucher is held, the current value object is used and published as
			// oprValueObject. It must be non-null, or the pay-level check below fails.
			if(vo == null){
				vo = (EmployeeRedeployRegisterVO) getCurrentValueObject();
				addInitData("oprValueObject", vo);
			}
			// Nothing extra is published when the voucher has no pay level.
			if(vo.getPayLevel()!=null){
				addInitData("professionalLevelMnt", vo.getPayLevel().getProfessionalLevelMnt());
				addInitData("salaryTotal", vo.getPayLevel().getSalaryTotal());
			}
		}
	}
	protected IBfpValueObject createNewValueObject() throws BfpException {
		EmployeeRedeployRegisterVO vo = (EmployeeRedeployRegisterVO) super.createNewValueObject();
		vo.setRedployType((short) 4);
		return vo;
	}
}
