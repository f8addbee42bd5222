/*
 * Finds the earliest-created type whose status is 3, and sets the whetherContract flag from
 * largeClass before each save.
 */
package org.evlaren.contractmanagement.basedata.domain;

import java.util.List;

import org.evlaren.contractmanagement.basedata.vo.FinancingPlanTypeVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;

public class FinancingPlanTypeDomain extends GeneralBasicDataDomain implements IFinancingPlanTypeDomain
{
	public static final String FINDFINANCINGPLANTYPE = "findFinancingPlanType";

	/**
	 * Returns null when no row has status 3; when several do, the one with the smallest createTime
	 * is returned.
	 */
	public FinancingPlanTypeVO findFinancingPlanType() throws BfpException
	{
		FinancingPlanTypeVO vo = null;
		String hql = "from FinancingPlanTypeVO FinancingPlanTypeVO where FinancingPlanTypeVO.status=3 order by FinancingPlanTypeVO.createTime ";
		List<FinancingPlanTypeVO> list = this.getBfpDao().findByHQL(hql);
		if ((list != null) && (!list.isEmpty()))
		{
			vo = list.get(0);
		}
		return vo;
	}

	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException
	{
		FinancingPlanTypeVO vo = (FinancingPlanTypeVO) valueObject;
		// largeClass 1 or 2 sets whetherContract to true. Any other value, such as 3, sets it to
		// false and overwrites whatever the caller set. The parent beforeSave runs afterwards.
		if ((vo.getLargeClass() == 2) || (vo.getLargeClass() == 1))
		{
			vo.setWhetherContract(true);
		}
		else
		{
			vo.setWhetherContract(false);
		}
		super.beforeSave(vo);
	}
}
