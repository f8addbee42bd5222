/*
 * Handles part-time redeploy vouchers on top of the transfer controller. A new voucher defaults to
 * redeploy type 2, dated today, or to type 3 when it is opened from the employee list with
 * unPartTime. For type 3 with a redeploy man set, the target company, department and position are
 * copied from that man's latest type-2 register. Switching to type 2 clears them. The three change
 * actions all return to the "mntInput" edit view.
 */
package org.evlaren.hrsystem.employeeredeploy.main;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.employeeredeploy.vo.EmployeeRedeployRegisterVO;
import org.evlaren.metadata.core.MAction;

public class EmployeePartTimeMain extends EmployeeTransferMain{
	/**
	 * The man, position and type change events stay on the edit view. Every other action code goes
	 * to the superclass.
	 */
	public String getExecActionResult(MAction action) {
		if (!action.getCode().equals("changeRedployMan") 
				&& !action.getCode().equals("changeRedployPosition")
				&& !action.getCode().equals("changeRedployType"))
			return super.getExecActionResult(action);
		else
			return "mntInput";
	}
	public void changeRedployType() throws BfpException {
		this.setUiEvent(true);
		EmployeeRedeployRegisterVO vo = (EmployeeRedeployRegisterVO) getValueObject();
		// Type 3 with a man set copies the organisation from the latest type-2 record. Type 2
		// clears all three target fields. Any other type leaves them as they are, and the page is
		// redrawn in every case.
		if(vo.getRedployType() == 3
				&& vo.getRedployMan()!=null)
			setRedeployOrg(vo);
		else if(vo.getRedployType() == 2){
			vo.setRedployCompany(null);
			vo.setRedployDepartment(null);
			vo.setRedployPosition(null);
		} 
		enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
		initEditUI();
	}
	protected IBfpValueObject createNewValueObject() throws BfpException {
		EmployeeRedeployRegisterVO vo = (EmployeeRedeployRegisterVO) super.createNewValueObject();
		vo.setRedployType((short) 2);
		// The redeploy date is the current moment as a java.sql.Date.
		vo.setRedployDate(new Date(System.currentTimeMillis()));
		// Both parameters must be present to switch the default from 2 to 3.
		if(getParameter("isemployeeList")!=null && getParameter("unPartTime")!=null)
			vo.setRedployType((short) 3);
		return vo;
	}
	/**
	 * The organisation fields are copied before the superclass handler for the man change runs.
	 */
	public void changeRedployMan() throws BfpException {
		EmployeeRedeployRegisterVO vo = (EmployeeRedeployRegisterVO) getValueObject();
		if(vo.getRedployType() == 3
				&& vo.getRedployMan()!=null)
			setRedeployOrg(vo);
		super.changeRedployMan();
	}
	private void setRedeployOrg(EmployeeRedeployRegisterVO vo) throws BfpException{
		// Picks this man's type-2 registers with the newest redployDate first, so get(0) is the
		// latest one. A null or empty result leaves the voucher unchanged.
		String hql = new StringBuilder(" from EmployeeRedeployRegisterVO redeployVO ")
			.append("where redeployVO.redployType = 2")
			.append(" and redeployVO.redployMan.oid = ?")
			.append(" order by redployDate desc").toString();
		List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
		serviceParamList.add(new ServiceParam(hql, String.class));
		// The positional values go as a single Object[], one element per ? placeholder.
		serviceParamList.add(new ServiceParam(new Object[] { vo.getRedployMan().getOid() }, Object[].class));
		List<EmployeeRedeployRegisterVO> redeployVOs = (List<EmployeeRedeployRegisterVO>) 
			InvokeCtrlService("findByHQL", serviceParamList);
		if(redeployVOs != null && !redeployVOs.isEmpty()){
			EmployeeRedeployRegisterVO redeployVO = redeployVOs.get(0);
			vo.setRedployPosition(redeployVO.getRedployPosition());
			vo.setRedployDepartment(redeployVO.getRedployDepartment());
			vo.setRedployCompany(redeployVO.getRedployCompany());
		}
		
	}
}
