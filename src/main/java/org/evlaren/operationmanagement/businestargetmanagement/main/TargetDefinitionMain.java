/*
 * Target definition basic data; its project and company change handlers only delegate to
 * PGeneralBasicDataMain and add no logic.
 */
package org.evlaren.operationmanagement.businestargetmanagement.main;

import com.fennorex.ris.core.main.PGeneralBasicDataMain;

import org.evlaren.core.exception.BfpException;

public class TargetDefinitionMain extends PGeneralBasicDataMain implements ITargetDefinitionMain {
	@Override
	public void changeProject() throws BfpException{
 
		super.changeProject();
 
	}

	@Override
	public void changeCompany() throws BfpException {
		super.changeCompany();
	}
}
