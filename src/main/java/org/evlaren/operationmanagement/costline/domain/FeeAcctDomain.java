/*
 * Checks a fee account voucher before save, and fills its company from its project when the
 * company is missing.
 */
package org.evlaren.operationmanagement.costline.domain;

import java.math.BigDecimal;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.operationmanagement.costline.vo.FeeAcctVO;

public class FeeAcctDomain extends HdVoucherDomain implements IFeeAcctDomain {
	@Override
	protected void beforeSave(IVoucherVO valueObject) throws BfpException {
		super.beforeSave(valueObject);
		this.checkData((FeeAcctVO) valueObject);
	}
	
	@Override
	public void setSystemProperty(IBfpValueObject valueObject) throws BfpException {
		// The company is copied only when unset, so an explicit company is kept; the base class
		// runs afterwards and sees the filled value.
		FeeAcctVO vo = (FeeAcctVO) valueObject;
		if(vo.getCompany() == null && vo.getProject() != null) {
			vo.setCompany(vo.getProject().getCompany());
		}
		super.setSystemProperty(valueObject);
	}
	
	public void checkData(FeeAcctVO vo) throws BfpException {
		// The three amounts are checked one by one; null or zero passes, each negative one adds a
		// message, and one exception carries them all.
		String error = "";

		if(vo.getMoney() != null && vo.getMoney().compareTo(BigDecimal.ZERO) < 0) {
			error += "费用金额必须大于等于0！<br>*";
		}
		
		if(vo.getApplication() != null && vo.getApplication().compareTo(BigDecimal.ZERO) < 0) {
			error += "累计申请金额必须大于等于0！<br>*";
		}
		
		if(vo.getPayment() != null && vo.getPayment().compareTo(BigDecimal.ZERO) < 0) {
			error += "累计已付金额必须大于等于0！<br>*";
		}

		if(error.length() > 0) {
			throw new BfpException(error);
		}
	}
}
