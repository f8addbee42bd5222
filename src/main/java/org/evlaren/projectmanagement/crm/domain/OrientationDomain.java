package org.evlaren.projectmanagement.crm.domain;

import java.util.Collection;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.projectmanagement.crm.vo.OrientationVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * <p>
 * Title:房间朝向
 * </p>
 * <p>
 * Description:注释，房间朝向
 * </p>
 */
public class OrientationDomain extends GeneralBasicDataDomain implements IOrientationDomain
{
	/**
	 * Service name constant for findOrientationByProject.
	 */
	public static final String SERVICE_FINDORIENTATIONBYPROJECT = "findOrientationByProject";

	/**
	 * The effective orientations of the project's company (朝向 are kept per company, as beforeSave checks them), by code:
	 * the price trial's batch entry of orientation factors lists them.
	 */
	public Collection findOrientationByProject(ProjectVO prj) throws SysException
	{
		return getBfpDao().findByHQL("from OrientationVO vo where vo.company.oid = ? and vo.status = 3 order by vo.code",
				new Object[] { prj.getCompany().getOid() });
	}

	/**
	 * Checks name and code within the company only (project passed as null) before the inherited
	 * save runs.
	 */
	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException
	{
		OrientationVO pBasicdata = (OrientationVO) valueObject;
		SaleManagementUtils.filtrationCompanyAndProject(pBasicdata.getOid(), pBasicdata.getOprStatus(), pBasicdata.getCompany().getOid(), null, "OrientationVO", pBasicdata
				.getName(), pBasicdata.getCode());
		super.beforeSave(valueObject);
	}
}
