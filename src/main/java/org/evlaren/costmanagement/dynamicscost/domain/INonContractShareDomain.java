/*
 * Basic-data domain contract with four lookups. One finds a ProjectProductVO by oid. Two return
 * collections for a cost project oid together with a ProjectVO. The last finds the
 * NonContractShareVO from a contract oid. Each may throw BfpException.
 */
package org.evlaren.costmanagement.dynamicscost.domain;

import java.util.Collection;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IHdBasicDataDomain;
import org.evlaren.costmanagement.basedata.vo.ProjectProductVO;
import org.evlaren.costmanagement.dynamicscost.vo.NonContractShareVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public interface INonContractShareDomain extends IHdBasicDataDomain {
	public ProjectProductVO findProjectProductByOid(String oid) throws BfpException;
	/**
	 * findCostProjectP and findProjectProduct take identical parameters and differ only in name;
	 * both return raw collections.
	 */
	public Collection findCostProjectP(String costProjectOid,ProjectVO project) throws BfpException;
	public Collection findProjectProduct(String costProjectOid,ProjectVO project) throws BfpException;
	public NonContractShareVO findNonContractShareByNonContract(String contractOid) throws BfpException;
}
