/*
 * Joins the framework general basic-data contract with IPDomain. It redeclares initProjectData
 * with the identical signature, which adds no further obligation.
 */
package com.fennorex.ris.core.domain;

import com.fennorex.ris.core.vo.IProjectVO;

import java.util.List;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface IPGeneralBasicDataDomain extends IGeneralBasicDataDomain,IPDomain {
	public Map initProjectData(String mClassCode,IProjectVO projectVO,
			List argumentList)throws BfpException;
}
