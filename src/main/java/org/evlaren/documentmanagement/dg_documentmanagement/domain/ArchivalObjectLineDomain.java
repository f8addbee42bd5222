/*
 * Writes the search fields of an archive object line straight to storage with one positional HQL
 * update keyed by oid.
 */
package org.evlaren.documentmanagement.dg_documentmanagement.domain;

import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.ArchivalObjectLineVO;

/**
 * ArchivalObjectLineDomain
 */
public class ArchivalObjectLineDomain extends BfpDomain implements
		IArchivalObjectLineDomain {

	@Override
	public void save(IBfpValueObject bfpValueObject) throws BfpException {

	}

	@Override
	public IBfpValueObject updateArchivalObjectLineForSearch(
			ArchivalObjectLineVO adlv) throws BfpException {
		// Only document code and directory change; the object passed in is returned as is, not
		// reloaded from storage.
		String hql = " update ArchivalObjectLineVO set documentCode = ?,documentDirectory=?  where oid = ?";
		Object[] obj = { adlv.getDocumentCode(), adlv.getDocumentDirectory(),
				adlv.getOid() };
		this.getBfpDao().executeByHQL(hql, obj);
		return adlv;
	}
}
