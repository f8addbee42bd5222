/*
 * Declares the monthly plan adjustment domain contract, adding a save operation to the inherited
 * voucher domain behaviour.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustVO;

/**
 * 月度计划调整(MonthPlanAdjust)domain接口类
 */
public interface IMonthPlanAdjustDomain extends IHdVoucherDomain {
	/**
	 * Returns a value object rather than void.
	 */
	public MonthPlanAdjustVO monthPlanAdjust_save(MonthPlanAdjustVO bfpValueObject) throws BfpException;

}
