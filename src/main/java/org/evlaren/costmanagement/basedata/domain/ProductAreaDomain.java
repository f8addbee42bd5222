/*
 * Header basic-data domain that adds a lookup of ProductAreaVO records by their project oid.
 */
package org.evlaren.costmanagement.basedata.domain;

import java.util.Collection;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdBasicDataDomain;

public class ProductAreaDomain extends HdBasicDataDomain implements IProductAreaDomain {
	
	public Collection findByProjectOid(String projectOid) throws BfpException {

		Collection productAreaList = null;

		StringBuilder hql = new StringBuilder();
		// The oid is bound as a parameter rather than spliced into the query text.
		hql.append("from ProductAreaVO pavo where pavo.project.oid=?");
		Object[] objs = { projectOid };

		productAreaList = getBfpDao().findByHQL(hql.toString(), objs);

		return productAreaList;
	}
}
