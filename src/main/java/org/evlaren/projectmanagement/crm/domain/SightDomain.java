/*
 * Lists the sights for a project by way of the project's company, and checks a sight's company,
 * name and code before save.
 */
package org.evlaren.projectmanagement.crm.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.projectmanagement.crm.vo.SightVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * 标准景观功能
 * 
*/
public class SightDomain extends GeneralBasicDataDomain implements ISightDomain {
	/**
	 * 按项目查询标准景观的服务名
	 */
	public static final String SERVICE_FINDSIGHTBYPROJECT="findSightByProject";

	/** The effective sights of the project's company (景观 are kept per company), by code. */
	public List findSightByProject(ProjectVO project) throws BfpException {
		// The company oid is bound as a positional parameter; only status 3 records are returned,
		// sorted by code.
		return getBfpDao().findByHQL("from SightVO vo where vo.company.oid = ? and vo.status = 3 order by vo.code",
				new Object[] { project.getCompany().getOid() });
	}

	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		SightVO vo=(SightVO) valueObject;
		// Passing null for the project checks name and code within the company alone, while
		// success reasons also pass a project.
		SaleManagementUtils.filtrationCompanyAndProject(vo.getOid(), vo.getOprStatus(), vo.getCompany().getOid(),
				null,"SightVO", vo.getName(), vo.getCode());
		super.beforeSave(valueObject);
	}
	
	
}
