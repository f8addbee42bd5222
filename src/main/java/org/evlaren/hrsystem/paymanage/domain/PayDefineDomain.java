/*
 * Voucher domain whose write validation runs the inherited checks and then, when the saved object
 * is enabled, sets enable to false on every other record with a different oid.
 */
package org.evlaren.hrsystem.paymanage.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.paymanage.vo.PayDefineVO;

/*******************************************************************************
 * 功能描述： 工资项目模板领域层实现类
 ******************************************************************************/

public class PayDefineDomain extends HdVoucherDomain implements
		IPayDefineDomain {
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		// Inherited checks run first, so an object they reject never triggers the bulk disable
		// below.
		super.writeValidate(valueObject);
		PayDefineVO vo = (PayDefineVO) valueObject;
		// 只允许一个模板处于启用状态
		if (vo.isEnable()) {
			// This is a bulk HQL update, so the changed rows skip per-entity domain logic.
			this.getBfpDao().executeByHQL(
					"update PayDefineVO set enable=? where oid!=?",
					new Object[] { false, vo.getOid() });
		}
	}
}
