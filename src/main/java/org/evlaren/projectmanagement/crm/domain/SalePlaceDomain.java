/*
 * Adds one step before the base class's beforeSave for sale places: it passes the place's oid,
 * operation status, company oid, project oid, name and code to
 * SaleManagementUtils.filtrationCompanyAndProject.
 */
package org.evlaren.projectmanagement.crm.domain;

import com.fennorex.ris.core.domain.PGeneralBasicDataDomain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.projectmanagement.crm.vo.SalePlaceVO;

/**
 * 销售点业务层默认实现类
 */
public class SalePlaceDomain extends PGeneralBasicDataDomain implements ISalePlaceDomain {

	/**
	 * 保存前校验公司和项目
	 */
	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		SalePlaceVO vo = (SalePlaceVO)valueObject;
		if(vo.getProject() != null && !"".equals(vo.getProject()))
		{
			// Without a project, null is passed as the project oid; the company must be set
			// because its oid is read in both branches.
			SaleManagementUtils.filtrationCompanyAndProject(vo.getOid(), vo.getOprStatus(), vo.getCompany().getOid(), vo.getProject().getOid(), "SalePlaceVO", vo.getName(), vo.getCode());
		}else{
			SaleManagementUtils.filtrationCompanyAndProject(vo.getOid(), vo.getOprStatus(), vo.getCompany().getOid(), null, "SalePlaceVO", vo.getName(), vo.getCode());
		}
		super.beforeSave(valueObject);
	}
	

}
