/*
 * Extends the tree basic-data contract with a company-scoped project lookup over a given entity
 * name and a bulk delete of the records linked to one CostSubjectCVO.
 */
package org.evlaren.costmanagement.basedata.domain;

import java.util.Collection;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.ITreeBasicDataDomain;
import org.evlaren.costmanagement.basedata.vo.CostSubjectCVO;

public interface ICostSubjectCDomain extends ITreeBasicDataDomain {
	public Collection findProjectByCostSubject(String mClass,String companyoid) throws BfpException;
	public void deleteSubjectCandP(CostSubjectCVO costSubjectc) throws BfpException;
}
