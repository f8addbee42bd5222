/*
 * Runs after a sign-in voucher is saved. A ten-character voucher ID gets the company code and an
 * underscore in front when the operation status is 1 or 2. The parent's afterSave runs only for
 * ten-character IDs.
 */
package org.evlaren.hrsystem.timemanage.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.timemanage.vo.SignInManageVO;

/**
 * @explain: 签到管理领域
 */
public class SignInManageDomain extends HdVoucherDomain implements ISignInManageDomain {

	public void afterSave(IBfpValueObject valueObject) throws BfpException {
		SignInManageVO vo =(SignInManageVO)valueObject;
		//仅处理10位的凭证号
		if(vo.getVoucherID().length()==10){
			if(vo.getOprStatus()==1 ||vo.getOprStatus()==2){
				// Example: company code C01 and ID 0000000001 give C01_0000000001.
				vo.setVoucherID(vo.getCompany().getCode()+"_"+vo.getVoucherID());
			}
			super.afterSave(valueObject);
		}
	}

}
