/*
 * Adds one lookup to MetadataDomain: the login's DAO is cast to MPackageDao and asked for the
 * package by strut id, so any other DAO type raises ClassCastException.
 */
package org.evlaren.metadata.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MPackage;
import org.evlaren.metadata.dao.MPackageDao;
import org.evlaren.metadata.domain.core.MetadataDomain;

public class MPackageDomain extends MetadataDomain {

	public MPackage findMPackageByStrutID(String logInNo, String strutID)
			throws BfpException {
		MPackageDao dao = (MPackageDao) getDao(logInNo);
		return dao.findByStrutID(strutID);
	}
}
