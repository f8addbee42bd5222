package org.evlaren.projectmanagement.crm.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.projectmanagement.crm.vo.SightVO;

/**
 * 标准景观功能
 * 
*/
public class SightDomain extends GeneralBasicDataDomain implements ISightDomain {
	/**
	 * 按项目查询标准景观的服务名
	 */
	public static final String SERVICE_FINDSIGHTBYPROJECT="findSightByProject";

	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		SightVO vo=(SightVO) valueObject;
		// Uniqueness here is scoped by company only; the project is passed as null.
		SaleManagementUtils.filtrationCompanyAndProject(vo.getOid(), vo.getOprStatus(), vo.getCompany().getOid(),
				null,"SightVO", vo.getName(), vo.getCode());
		super.beforeSave(valueObject);
	}
	
	
}
