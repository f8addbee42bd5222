/*
 * Adds two project lookups on top of IVoucherWithAttachmentDomain: a collection of projects by
 * company oid, and a single object fetched by oid plus a class name. Both report failures as
 * BfpException.
 */
package org.evlaren.projectmanagement.projectmanagement.domain;

import java.util.Collection;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;

public interface IProjectDomain extends IVoucherWithAttachmentDomain {

    /**
     * 根据公司ID找到项目
     * 
     * @param companyOid
     * @return
     * @throws BfpException
     */
    public Collection findProjectByCompanyOid(String companyOid)
            throws BfpException;

    /**
     * 通过primaryKey查询bfpvo
     * @return
     * @throws BfpException
     */
    public Object findBfpVOByPrimaryKey(String oid, String className) throws BfpException;
}
