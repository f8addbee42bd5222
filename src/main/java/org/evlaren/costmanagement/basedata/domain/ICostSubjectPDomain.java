/*
 * Extends the tree basic-data contract with a delete by company and project, a direct insert of
 * one CostSubjectPVO, and lookups by project oid alone or together with a company oid.
 */
package org.evlaren.costmanagement.basedata.domain;

import java.util.Collection;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.ITreeBasicDataDomain;
import org.evlaren.costmanagement.basedata.vo.CostSubjectPVO;

public interface ICostSubjectPDomain extends ITreeBasicDataDomain {
	public void deleteByComAndPro(String comId, String proId) throws BfpException;
	public void saveCostProjectP(CostSubjectPVO object) throws BfpException;
	public Collection findByProjectOid(String projectOid) throws BfpException;
	public Collection findSubjectByProjectOid(String projectOid,String companyOid) throws BfpException;
}
