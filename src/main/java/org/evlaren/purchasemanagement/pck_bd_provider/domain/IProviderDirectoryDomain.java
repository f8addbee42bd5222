/*
 * Extends the header basic-data contract with two lookups, each returning a Collection. One takes
 * orgOid, staffNo and keyword, and the other takes a providerOid.
 */
package org.evlaren.purchasemanagement.pck_bd_provider.domain;

import java.util.Collection;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IHdBasicDataDomain;

public interface IProviderDirectoryDomain extends IHdBasicDataDomain{

	public Collection findMyInfo(String orgOid, String staffNo, String keyword) throws BfpException;
	
	public Collection findByProvider(String providerOid)throws BfpException;
}
