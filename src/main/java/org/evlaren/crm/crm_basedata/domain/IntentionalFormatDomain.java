/*
 * Guards the save of an intentional format record: the shared company check sees its id, status,
 * company, name, code and type name first.
 */
package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.crm_basedata.vo.IntentionalFormatVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;

public class IntentionalFormatDomain extends GeneralBasicDataDomain implements IIntentionalFormatDomain {

	public IntentionalFormatDomain() {
		
	}
	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException 
	{
		IntentionalFormatVO vo = (IntentionalFormatVO)valueObject;
		//公司间单据检查唯一性
		SaleManagementUtils.filtrationCompanyAndProject(vo.getOid(),vo.getOprStatus(), vo.getCompany().getOid(),null,"IntentionalFormatVO",vo.getName(),vo.getCode());
		// Runs last, so it is reached only when the check above returns normally, not when it
		// throws.
		super.beforeSave(valueObject);
	}
}
