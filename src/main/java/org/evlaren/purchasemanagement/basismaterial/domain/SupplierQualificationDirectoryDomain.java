/*
 * Finds supplier qualification directory records whose qualification struId starts with the given
 * value, scoped to the current company, by running one HQL query through the inherited DAO.
 */
package org.evlaren.purchasemanagement.basismaterial.domain;

import java.util.Collection;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 *   * 供应商 
 *
 */
public class SupplierQualificationDirectoryDomain extends GeneralBasicDataDomain implements
ISupplierQualificationDirectoryDomain {
    /**
     * The argument is matched against the qualification struId, not an oid; a null argument
     * becomes the prefix "null%".
     */
    public Collection findByProductSupplier(String supplierOid) throws BfpException
    {
        Collection SupplierClassList = null;
        StringBuilder hql = new StringBuilder();
        // The second placeholder takes the current company's oid.
        hql.append("from SupplierQualificationDirectoryVO s where s.supplierQualification.struId like ? and s.company.oid=?");
        // The "%" suffix makes this a prefix match on the qualification struId, so child
        // categories are included.
        SupplierClassList = this.getBfpDao().findByHQL(hql.toString(), new Object[]{supplierOid + "%", this.getCompany().getOid()});
        return SupplierClassList;
    }
}
