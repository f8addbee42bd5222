/*
 * Staff application page variant that stamps expense type 2 on each new record. When the project
 * changes, it builds a fresh record carrying only the chosen project before the inherited handling
 * runs.
 */
package org.evlaren.financemanagement.ag_financemanagement.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffApplyVO;

public class StaffApplyTravelMain extends StaffApplyMain implements IStaffApplyTravelMain{

	/**
	 * 出差申请
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {		
		StaffApplyVO vo =(StaffApplyVO) super.createNewValueObject();
		vo.setExpenseType((short)2);
		return vo;
	}
	
	public void changeProject() throws BfpException{
		StaffApplyVO vo = (StaffApplyVO)this.getValueObject();
		// Goes through this class's createNewValueObject, so the fresh record also carries expense
		// type 2.
		StaffApplyVO bfpObject = (StaffApplyVO) this.createNewValueObject();
		bfpObject.setProject(vo.getProject());
		this.addInitData("oprValueObject", bfpObject );
		this.enrollOprValueObject(bfpObject);
		super.changeProject();
	}
	
		
}
