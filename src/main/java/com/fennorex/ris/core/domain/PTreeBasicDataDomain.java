/*
 * Gives a tree basic-data domain project-scoped queries. findLeafByProject queries this domain's
 * own DAO, while findByProject, initProjectData and the post-processing in initialData go through
 * the projectAbstractDomain bean, which is fetched on first use.
 */
package com.fennorex.ris.core.domain;

import com.fennorex.ris.core.vo.IProjectVO;

import java.util.List;
import java.util.Map;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.TreeBasicDataDomain;

public class PTreeBasicDataDomain extends TreeBasicDataDomain implements
		IPTreeBasicDataDomain {

	/**
	 * Returns null for a null project; otherwise every record of mClassCode whose project matches
	 * and whose status equals the short 3, with no further filter. These are the same criteria
	 * that the delegate's findByProject uses.
	 */
	public List findLeafByProject(String mClassCode, IProjectVO project)
			throws BfpException {
		if (project == null)
			return null;
		List valueObjects = getBfpDao()
				.findByProperties(
						mClassCode,
						new String[] { "project", "status" },
						new Object[] { project, new Short((short) 3) },
						null, null, null);
		return valueObjects;
	}

	private IPDomain projectAbstractDomain = null;

	/**
	 * Fetched and initialised with the login number once, then cached.
	 */
	public IPDomain getProjectDomain() {

		if (projectAbstractDomain == null) {
			projectAbstractDomain = (IPDomain) BeanFactoryUtil._singleton()
					.getBean("projectAbstractDomain");
			projectAbstractDomain.initial(getLoginNo());
		}
		return projectAbstractDomain;
	}

	public List findByProject(String mClassCode, IProjectVO project)
			throws BfpException {
		return getProjectDomain().findByProject(mClassCode, project);
	}

	public Map initialData(List argumentList) throws BfpException {
		Map superInitialData = super.initialData(argumentList);
		processInitialData(superInitialData);
		return superInitialData;
	}

	public Map initProjectData(String mClassCode, IProjectVO project,
			List params) throws BfpException {
		return getProjectDomain().initProjectData(mClassCode, project, params);
	}

	public void processInitialData(Map initialData) throws BfpException {
		getProjectDomain().processInitialData(initialData);
	}

}
