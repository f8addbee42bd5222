/*
 * Mortgage document domain contract: general basic-data operations plus one lookup of mortgage
 * documents for a given project.
 */
package org.evlaren.projectmanagement.crm.domain;

import com.fennorex.ris.core.domain.IPGeneralBasicDataDomain;
import com.fennorex.ris.core.vo.IProjectVO;

import java.util.List;

import org.evlaren.core.exception.BfpException;

public interface IMortagageDocumentDomain extends IPGeneralBasicDataDomain {

	List findMortagageByProject(IProjectVO project)throws BfpException ;
}
