/*
 * Domain for daily report template setting vouchers, built on HdVoucherDomain rather than
 * PHdVoucherDomain. Both beforeSave overloads, save and tempSave only call the parent, so all of
 * the behaviour comes from HdVoucherDomain.
 */
package org.evlaren.schedulemanagement.operationtrack.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;

/**
 * 项目运营日报单据模板设置Domain.
 *
 */
public class OperationDayTemplateSettingDomain extends HdVoucherDomain
		implements IOperationDayTemplateSettingDomain {

	/**
	 * No submit or validate overrides exist here, so those actions use the parent's methods
	 * directly.
	 */
	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		super.beforeSave(valueObject);
	}
	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		super.beforeSave(voucherVO);
	}
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		return super.save(valueObject);
	}
	@Override
	public IBfpValueObject tempSave(IBfpValueObject valueObject) throws BfpException {
		return super.tempSave(valueObject);
	}
	

}
