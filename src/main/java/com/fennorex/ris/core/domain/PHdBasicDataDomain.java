/*
 * Adds project-scoped behaviour to the basic-data domain it extends by delegating to a
 * projectAbstractDomain bean fetched on first use. initialData lets the base class build its map,
 * then hands it to that delegate, which replaces data objects inside it; findByProject and
 * initProjectData pass straight through.
 */
package com.fennorex.ris.core.domain;

import com.fennorex.ris.core.vo.IProjectVO;

import java.util.List;
import java.util.Map;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdBasicDataDomain;

public class PHdBasicDataDomain extends HdBasicDataDomain implements IPHdBasicDataDomain {

	private IPDomain projectAbstractDomain = null;

	/**
	 * Fetches the bean once, initialises it with the login number current at that moment, and
	 * caches it on this instance for every later call.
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
