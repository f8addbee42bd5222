/*
 * Before a bank-card record is saved, hands its oid, operation status, company oid, name and code
 * to GroupManagementUtils.filtrationCompanyAndProject, then runs the inherited beforeSave.
 */
package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.crm_basedata.vo.BankCardConfigVO;
import org.evlaren.groupmanagement.groupdata.util.GroupManagementUtils;

/**
 * <p>Title:BankCardConfigDomain</p>
 * <p>Description:银行卡信息（领域对象实现）</p>
 */

public class BankCardConfigDomain extends GeneralBasicDataDomain implements IBankCardConfigDomain{
	 

		@Override
		protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
			BankCardConfigVO vo = (BankCardConfigVO)valueObject;
			// A null company throws NullPointerException at this call; if the check throws,
			// super.beforeSave never runs.
			GroupManagementUtils.filtrationCompanyAndProject(vo.getOid(), vo.getOprStatus(), vo.getCompany().getOid(), null,"BankCardConfigVO", vo.getName(), vo.getCode());
			super.beforeSave(valueObject);
		}

}
