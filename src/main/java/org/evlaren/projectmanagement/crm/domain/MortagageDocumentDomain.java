/*
 * Lists a project's mortgage documents by asking the DAO for records of this value-object class
 * that match both project and status.
 */
package org.evlaren.projectmanagement.crm.domain;

import com.fennorex.ris.core.domain.PGeneralBasicDataDomain;
import com.fennorex.ris.core.vo.IProjectVO;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.projectmanagement.crm.vo.MortagageDocumentVO;

/**
 * <p>
 * Title:抵押资料
 * </p>
 * <p>
 * Description:注释，抵押资料
 * </p>
 */
public class MortagageDocumentDomain extends PGeneralBasicDataDomain implements IMortagageDocumentDomain
{
	@Override
	public List findMortagageByProject(IProjectVO project) throws BfpException
	{
		// The filter is project plus status 3, and results are sorted by code with order flag 2.
		return this.getBfpDao().findByProperties(
				new MortagageDocumentVO().getMClassValueObjectCode(),
				new String[]
				{ "project", "status" }, new Object[]
				{ project, new Short((short) 3) }, null, new String[]
				{ "code" }, new short[]
				{ 2 });
	}
}
