/*
 * Declares project-scoped operations: find records of a metadata class for a project, and build
 * initial data for a project. It also post-processes an initial-data map, which returns nothing,
 * so any change lands in the map passed in.
 */
package com.fennorex.ris.core.domain;

import com.fennorex.ris.core.vo.IProjectVO;

import java.util.List;
import java.util.Map;

import org.evlaren.core.domain.IBfpDomain;
import org.evlaren.core.exception.BfpException;

public interface IPDomain extends IBfpDomain {
	public List findByProject(String mClass,IProjectVO projectVO) throws BfpException;
	public Map initProjectData(String mClassCode,IProjectVO projectVO,
			List argumentList)throws BfpException;
	public void processInitialData(Map initialData)throws BfpException;
}
