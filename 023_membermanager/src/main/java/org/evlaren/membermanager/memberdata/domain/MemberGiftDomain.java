package org.evlaren.membermanager.memberdata.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.membermanager.memberdata.vo.MemberGiftVO;

public class MemberGiftDomain extends GeneralBasicDataDomain implements IMemberGiftDomain {

	/**
	 * 保存前逻辑：
	 * 1.最小值不能大于最大值
	 */
	@Override
	protected void beforeSave(IBfpValueObject valueObject)
			throws BfpException {
		// Runs the base checks before the range check.
		super.beforeSave(valueObject);
		MemberGiftVO vo =(MemberGiftVO)valueObject;
		// Equal bounds pass; only min greater than max is refused, for example min 100 with max
		// 50. A null bound throws before the compare.
		if(vo.getMinPoint().compareTo(vo.getMaxPoint()) > 0){
			throw new BfpException("最小积分不能大于最大积分,请核实!");
		}
	}

}
