/*
 * Creates new BizItemVO records pre-filled with the current user's staff as gestor and, when that
 * staff exists, with the staff's department.
 */
package org.evlaren.purchasemanagement.purchaseplan.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.purchasemanagement.purchaseplan.vo.BizItemVO;
import org.evlaren.web.template.main.HdVoucherMain;

public class BizItemMain extends HdVoucherMain implements IBizItemMain{
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		BizItemVO vo = (BizItemVO) super.createNewValueObject();
		vo.setGestor(getUser().getStaff());
		// The cast above assumes the base creates a BizItemVO; a user with no staff leaves
		// department unset.
		if(vo.getGestor()!=null){
			vo.setDepartment(vo.getGestor().getDepartment());
		}
		return vo;
	}
}
