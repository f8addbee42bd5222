/*
 * Account-classification domain adding one query to the generic basic-data behaviour.
 */
package org.evlaren.groupmanagement.subject.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class AccountClassifyDomain extends GeneralBasicDataDomain implements
		IAccountClassifyDomain {
	public List findAllExceptCompany() throws BfpException {
		 // The HQL has no where clause, so every AccountClassifyVO comes back.
		 List list = this.getBfpDao().findByHQL("from AccountClassifyVO",new Object[0]);
		 return list;
	}
	
}
