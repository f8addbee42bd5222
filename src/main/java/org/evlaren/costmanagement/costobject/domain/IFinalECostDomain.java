/*
 * Declares voucher-domain lookups keyed by a project oid string, returning a FinalECostVO, a
 * Collection or Lists, plus detail rows for an IShareObject and the list from
 * findFinalCostExitsProject; every method may throw BfpException.
 */
package org.evlaren.costmanagement.costobject.domain;

import java.util.Collection;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IHdVoucherDomain;
import org.evlaren.costmanagement.costobject.vo.FinalECostVO;
import org.evlaren.costmanagement.dynamicscost.domain.IShareObject;

public interface IFinalECostDomain extends IHdVoucherDomain
{
	 public FinalECostVO findFinalCostByProject(String oidProject) throws BfpException;
	 public Collection findFinalCostByProjectOid(String oidProject)throws BfpException;
	 public List findFinalCostDetailInfoBySubject(IShareObject shareObject)throws BfpException;
	 public List findFinalCostExitsProject()throws BfpException;
	 public List findCostRecordsByProject(String oidProject)throws BfpException;
}
