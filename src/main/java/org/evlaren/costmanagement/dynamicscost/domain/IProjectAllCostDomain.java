/*
 * Query contract over project costs and shares that extends IGeneralBasicDataDomain. Oids,
 * periods, structure UIDs, levels and status are passed as Strings, and a few queries take
 * collections or a ProjectVO. Results come back as a raw Object, Collection or List, so callers
 * cast the elements. The subject-based queries take a hasChildren flag, and the detail query also
 * takes a page number and a field name. Every method may throw BfpException.
 */
package org.evlaren.costmanagement.dynamicscost.domain;

import java.util.Collection;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IGeneralBasicDataDomain;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public interface IProjectAllCostDomain extends IGeneralBasicDataDomain{
	/**
	 * Returns a bare Object, unlike the other queries, which return a Collection or a List.
	 */
	public Object findCostByProperty(String period,String projOid,Collection subject) throws BfpException;
	public Collection findShareByProperty(String oldContractOid,String itemOid,Collection shareLevel) throws BfpException;
	
	public Collection findShareByProject(String shareLevel,ProjectVO projLevel) throws BfpException;
	
	public List findAllObjectLikeStruid(String code,String level)throws BfpException ;
	
	public List findAllProductCost(String contractOid) throws BfpException;
	
	public List findAllObjectsByStruid(String structureUID, String sLevel,
			String projOid, String status) throws BfpException;
	
	public List findAllProjectProductByParams(String otherParams) throws BfpException;
	
	public List findCostBySubjectAndProject(String code,boolean hasChildren,String projOid,String period)throws BfpException ;
	
	/**
	 * The parameter order differs from findCostBySubjectAndProject: projOid comes before
	 * hasChildren here.
	 */
	public List findCostDetailBySubjectAndProject(String code,String projOid,boolean hasChildren,String period,int page,String field)throws BfpException ;
}
