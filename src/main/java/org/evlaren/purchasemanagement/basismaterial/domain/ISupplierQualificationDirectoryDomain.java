/*
 * Contract for supplier qualification directory data that adds one lookup of entries keyed by a
 * supplier oid.
 */
package org.evlaren.purchasemanagement.basismaterial.domain;

import java.util.Collection;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface ISupplierQualificationDirectoryDomain extends IGeneralBasicDataDomain {
    
    Collection findByProductSupplier(String supplierOid) throws BfpException;
}
