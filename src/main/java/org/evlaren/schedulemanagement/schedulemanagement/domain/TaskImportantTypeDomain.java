/*
 * Lists the important-task types that belong to one company.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class TaskImportantTypeDomain extends GeneralBasicDataDomain
		implements ITaskImportantTypeDomain {

	public static final String FINDTASKTYPEBYCOMPANYOID = "findTaskTypeByCompanyOid";
	/**
	 * Returns every type whose company oid equals the given value, which is bound as one
	 * parameter.
	 */
	public List findTaskTypeByCompanyOid(String companyOids) throws BfpException {
		List TaskTypes = null;
		String hql = "from TaskImportantTypeVO TaskImportantTypeVO where TaskImportantTypeVO.company.oid = ?";
		TaskTypes = this.getBfpDao().findByHQL(hql,new Object[]{companyOids});
		return TaskTypes;
	}
}
