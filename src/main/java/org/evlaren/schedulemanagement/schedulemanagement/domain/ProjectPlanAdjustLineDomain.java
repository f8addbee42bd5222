/*
 * Supplies new object ids from ObjectIdGenerator, using this domain's connection.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.BfpException;

public class ProjectPlanAdjustLineDomain extends BfpDomain implements IProjectPlanLineDomain {
	
	public String getAutoGenerateId() {
		String oid = "";
		try {
			oid = ObjectIdGenerator.generateId(this.getConnection());
		} catch (BfpException e) {
			// A failed generation is printed, and the empty initial value is returned instead of
			// an exception.
			e.printStackTrace();
		}
		return oid;
	}
}
