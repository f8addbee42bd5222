/*
 * Extends the tree basic-data contract with a lookup by project and company oids and a list query
 * driven by one parameter string.
 */
package org.evlaren.costmanagement.basedata.domain;

import java.util.Collection;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.ITreeBasicDataDomain;

public interface IProjectProductDomain extends ITreeBasicDataDomain{
 public Collection findByProject(String projectOid,String companyOid)throws BfpException;
 
 public List findProductByParams(String param) throws BfpException;
 
}
