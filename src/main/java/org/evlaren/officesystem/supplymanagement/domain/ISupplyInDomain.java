/*
 * Contract for supply-in vouchers: the IHdVoucherDomain operations plus a search by storage oid
 * and supply oid, which may throw BfpException.
 */
package org.evlaren.officesystem.supplymanagement.domain;

import java.util.Collection;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IHdVoucherDomain;

public interface ISupplyInDomain extends IHdVoucherDomain {
    /**
     * 根据仓库和物资查询单据
     * 
     * @param spStorageOid
     * @param supplyOid
     * @return
     * @throws BfpException
     */
	public Collection findByStorage(String spStorageOid,String supplyOid) throws BfpException;
}
