/*
 * Lookup contract that does not extend IBfpDomain. It returns a ShareDataVO either by its own oid,
 * declaring SysException, or by a share-object oid, declaring BfpException.
 */
package org.evlaren.costmanagement.dynamicscost.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.costmanagement.dynamicscost.vo.ShareDataVO;

public interface IShareDataDomain {
	public ShareDataVO findSourceDataByOid(String oid) throws SysException;
	
	public ShareDataVO findShareDataByShareObject(String shareObjectOid) throws BfpException;

}
