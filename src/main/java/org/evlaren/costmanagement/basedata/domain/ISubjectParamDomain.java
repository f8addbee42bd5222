/*
 * Extends the general data contract with two list queries, one keyed by a company uuid and one by
 * a parameter string.
 */
package org.evlaren.costmanagement.basedata.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IGeneralDataDomain;

public interface ISubjectParamDomain extends  IGeneralDataDomain{
	public List findSubjectParamByCompany(String uuid) throws BfpException;
	public List findFromPurchase(String param) throws BfpException;
}
