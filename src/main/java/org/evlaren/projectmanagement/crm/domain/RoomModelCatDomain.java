/*
 * Validates each room-model category before it is saved, checking it against other records of the
 * same company, then continues with the inherited save logic.
 */
package org.evlaren.projectmanagement.crm.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.projectmanagement.crm.vo.RoomModelCatVO;

/**
 * <p>
 * Title:房间模型类别 ---- Domain
 * </p>
 * <p>
 * Description:注释，房间模型类别 ---- Domain
 * </p>
 */
public class RoomModelCatDomain extends GeneralBasicDataDomain implements IRoomModelCatDomain
{
	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException
	{
		RoomModelCatVO pBasicdata = (RoomModelCatVO) valueObject;
		// Null is passed for the project, so the check is scoped by company only, using the
		// record's oid, operation status, name and code; the company must be set.
		SaleManagementUtils.filtrationCompanyAndProject(pBasicdata.getOid(), pBasicdata.getOprStatus(), pBasicdata.getCompany().getOid(), null,
				"RoomModelCatVO", pBasicdata.getName(), pBasicdata.getCode());
		super.beforeSave(valueObject);
	}
}
