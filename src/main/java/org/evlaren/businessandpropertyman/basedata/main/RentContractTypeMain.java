/*
 * Maps the "showInformation" action to its own result and passes every other action to the
 * inherited tree handling.
 */
package org.evlaren.businessandpropertyman.basedata.main;

import org.evlaren.metadata.core.MAction;
import org.evlaren.web.template.main.TreeBasicDataMain;

public class RentContractTypeMain extends TreeBasicDataMain implements IRentContractTypeMain {

	@Override
	public String getExecActionResult(MAction action) {
		// A null action code does not throw here and goes to the parent.
		if("showInformation".equals(action.getCode())){		
			return "showInformation";
		}else{		
			return super.getExecActionResult(action);
		}
	}
	
	
	}
