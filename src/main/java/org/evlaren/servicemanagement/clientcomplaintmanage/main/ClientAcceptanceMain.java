/*
 * Main logic for client acceptance of complaint disposal. getExecActionResult sends the
 * "clientAcceptance" action to the "mntInput" result and every other action code to the inherited
 * handling. changeQuestionCode rebuilds the edit screen around the current value object.
 */
package org.evlaren.servicemanagement.clientcomplaintmanage.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.servicemanagement.clientcomplaintmanage.vo.ClientComplaintDisposeVO;
import org.evlaren.web.template.main.GeneralBasicDataMain;

public class ClientAcceptanceMain extends GeneralBasicDataMain implements
		IClientAcceptanceMain {

	@Override
	public void clientAcceptance() throws BfpException {
		
	}
	@Override
	public String getExecActionResult(MAction action) {
	    if("clientAcceptance".equals(action.getCode())) {
	       
            return "mntInput";
           
	    }else  {
	    	return super.getExecActionResult(action);
	    }
		}
	public void changeQuestionCode() throws BfpException {
		 // The action list, UI and "oprValueObject" entries are registered before initialData and
		 // initEditUI run.
		 MUI mui = getCurrentEditMUI(getMClass());
		    addInitData("actionList", getCurrentMActionList(mui, null));
		    addInitData("ui", mui);
		    setPropertyMap(getMClass(), "oprValueObject");

		    // The current value object must be a ClientComplaintDisposeVO, or this cast throws
		    // ClassCastException.
		    ClientComplaintDisposeVO vo =  (ClientComplaintDisposeVO) getValueObject();
		    addInitData("oprValueObject", vo);
		    initialData();
		    this.initEditUI();
	        setContinueSave();
	}
}
