/*
 * Supply domain contract: the basic-data operations plus a lookup of supplies by type.
 * SupplyDomain's version matches the type's struId as a prefix.
 */
package org.evlaren.officesystem.supplymanagement.domain;

import java.util.Collection;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface ISupplyDomain extends IGeneralBasicDataDomain {
    /**
     * 通过商品类别oid获取商品列表
     * 
     * @param supplyTypeOid
     *            商品类别
     * @return
     * @throws BfpException
     */
    public Collection findBySupplyType(String supplyTypeOid) throws BfpException;
}
