/*
 * Looks up a division type by the metadata activity it belongs to, using the DAO from the general
 * basic-data domain.
 */
package org.evlaren.engineeringmanaging.supervisemanager.domain;

import java.util.List;

import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.engineeringmanaging.supervisemanager.vo.DivisionTypeVO;
import org.evlaren.metadata.core.MActivity;

public class DivisionTypeDomain extends GeneralBasicDataDomain
		implements
			IDivisionTypeDomain {

	public final static String FINDDIVISIONTYPEBYMACTIVITY = "findDivisionTypeByMActivity";

	public DivisionTypeVO findDivisionTypeByMActivity(MActivity mActivity)
			throws SysException {
		// The activity's oid goes between single quotes straight into the HQL text, so the empty
		// array passed below carries no bind values; a null mActivity fails here with a
		// NullPointerException.
		String hql = new StringBuilder("from DivisionTypeVO where activity='")
				.append(mActivity.getOid()).append("'").toString();
		List divisionTypeVOs = getBfpDao().findByHQL(hql, new Object[0]);
		// Both a null result and an empty one return null; with several matches, only the first
		// one the query returns is used, since no ordering is requested.
		if (divisionTypeVOs == null || divisionTypeVOs.isEmpty()) {
			return null;
		} else {
			return (DivisionTypeVO) divisionTypeVOs.get(0);
		}
	}

}
