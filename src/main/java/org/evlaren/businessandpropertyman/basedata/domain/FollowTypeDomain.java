/*
 * Domain for FollowTypeVO records that runs the shared company check from SaleManagementUtils on
 * every save. It also offers a lookup that returns the first follow type whose opportunity type
 * field is 2.
 */
package org.evlaren.businessandpropertyman.basedata.domain;

import java.util.List;

import org.evlaren.businessandpropertyman.basedata.vo.FollowTypeVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.util.SaleManagementUtils;

@SuppressWarnings( { "serial", "unchecked" })
public class FollowTypeDomain extends GeneralBasicDataDomain implements IVisitTypeDomain {

	// The company check runs before the inherited hook, with null in the project argument; a VO
	// without a company fails on getOid before either one runs.
	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		FollowTypeVO vo = (FollowTypeVO) valueObject;
		SaleManagementUtils.filtrationCompanyAndProject(vo.getOid(),vo.getOprStatus(), vo.getCompany().getOid(), null,"FollowTypeVO", vo.getName(),vo.getCode());
		super.beforeSave(valueObject);
	}

	/** 
	 *Description：查找跟进方式为拜访的方式
	 * @return
	 * @throws SysException
	 */
	public FollowTypeVO findVisitFollowType() throws SysException{
		// Takes the first row of an unordered HQL result, so if several types carry 2 the one
		// returned depends on database order; returns null when none match.
		String hql = " from FollowTypeVO FollowTypeVO where FollowTypeVO.getOpportunityType = 2";
		List result = this.getBfpDao().findByHQL(hql);
		if(result != null && !result.isEmpty() ){
			return (FollowTypeVO)result.get(0);
		}
		return null;
	}
}
