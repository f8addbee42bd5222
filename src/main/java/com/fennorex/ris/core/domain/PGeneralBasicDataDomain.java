/*
 * Runs general basic data through the inherited domain and hands all three project operations to a
 * "projectAbstractDomain" bean. The bean is fetched and initialised with the current login on
 * first use. initialData passes the inherited map through that bean's processInitialData before
 * returning it.
 */
package com.fennorex.ris.core.domain;

import com.fennorex.ris.core.vo.IProjectVO;

import java.util.List;
import java.util.Map;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class PGeneralBasicDataDomain extends GeneralBasicDataDomain
		implements IPGeneralBasicDataDomain {
	private IPDomain projectAbstractDomain = null;
	public IPDomain getProjectDomain(){
		// The login given to initial is the one current at the first call; later calls reuse the
		// bean without re-initialising it.
		if(projectAbstractDomain == null){
			projectAbstractDomain= (IPDomain) BeanFactoryUtil._singleton().getBean("projectAbstractDomain");
			projectAbstractDomain.initial(this.getLoginNo());
		}
		return projectAbstractDomain;
	}
	public List findByProject(String mClassCode,
			IProjectVO projectVO)throws BfpException{
		return getProjectDomain().findByProject(mClassCode,projectVO);
	}

	/**
	 * Every caller of initialData gets the map after the project bean has processed it; the same
	 * map object is returned.
	 */
	public Map initialData(List argumentList) throws BfpException{
		Map initData=super.initialData(argumentList);
		this.processInitialData(initData);
		return initData;
	}
	public Map initProjectData(String mClassCode,IProjectVO projectVO,
			List argumentList)throws BfpException{
		return getProjectDomain().initProjectData(mClassCode,projectVO,argumentList);
	}
	public void processInitialData(Map initialData) throws BfpException{
		getProjectDomain().processInitialData(initialData);
	}
	
}
