/*
 * Voucher domain for the yearly assessment. Each override here, both beforeSave overloads and the
 * submit and validate write and rollback hooks, only calls the PHdVoucherDomain version, so all
 * behaviour is inherited.
 */
package org.evlaren.operationmanagement.businestargetmanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;

/**
 * <p>
 * 任务:年度经营考核办法
 * </p>
 */
public class YearBusinessAssessDomain extends PHdVoucherDomain implements IYearBusinessAssessDomain{

	/**
	 * The IBfpValueObject and IVoucherVO beforeSave methods are separate overloads, so each is
	 * overridden on its own.
	 */
	@Override
	protected void beforeSave(IBfpValueObject valueObject)
			throws BfpException {
		super.beforeSave(valueObject);
	}
	
    @Override
    protected  void beforeSave(IVoucherVO voucherVO)
		    throws BfpException {
    	super.beforeSave(voucherVO);
    }

	/**
	 * The submit and validate hooks below add nothing to the parent steps.
	 */
	@Override
	public void writeSubmit(IBfpValueObject valueObject)
			throws BfpException {
		super.writeSubmit(valueObject);
	}
	
	@Override
	public void unWriteSubmit(IBfpValueObject valueObject)
			throws BfpException {
		super.unWriteSubmit(valueObject);
	}
	
	@Override
	public void writeValidate(IBfpValueObject valueObject)
			throws BfpException {
		super.writeValidate(valueObject);
		
	}
	
	@Override
	public void unWriteValidate(IBfpValueObject valueObject)
			throws BfpException {
		super.unWriteValidate(valueObject);
		
	}
}
