/*
 * Extends the general data contract with parameter lookups keyed by a project, a company or a
 * parameter string. Results come in several shapes: a boolean test, a raw Object value, lists, and
 * a single ProjectParamVO found by project oid.
 */
package org.evlaren.costmanagement.basedata.domain;

import com.fennorex.ris.core.vo.IProjectVO;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IGeneralDataDomain;
import org.evlaren.costmanagement.basedata.vo.ProjectParamVO;
import org.evlaren.system.organization.vo.CompanyVO;

public interface IProjectParamDomain extends  IGeneralDataDomain{
	public boolean findByParamAndProject(String param,IProjectVO  project)
			throws BfpException ;
	public Object findParamByProject(String param, IProjectVO project)
			throws BfpException;
	
	public List findByCompany(String code, CompanyVO company)
			throws BfpException;

	public List findProjectFromContractAndPurchase(String param)
			throws BfpException;
	public List findProjectFromPurchase(String param)
			throws BfpException ;
	
	public ProjectParamVO findProjectParamByProject(String  projectOid) throws BfpException;
}
