/*
 * Handles the client confirmation screen as a general basic-data main: the "clientTrue" action
 * does no server-side work and is routed to the "mntInput" view. changeQuestionCode re-renders the
 * edit form with the posted ClientComplaintDisposeVO and then calls setContinueSave.
 */
package org.evlaren.servicemanagement.clientcomplaintmanage.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.servicemanagement.clientcomplaintmanage.vo.ClientComplaintDisposeVO;
import org.evlaren.web.template.main.GeneralBasicDataMain;

public class ClientTrueMain extends GeneralBasicDataMain implements
		IClientTrueMain {

	/**
	 * Empty body: the action's only effect is the view chosen in getExecActionResult.
	 */
	public void clientTrue() throws BfpException {

	}

	public String getExecActionResult(MAction action) {
		if ("clientTrue".equals(action.getCode())) {
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}
	
	/**
	 * 修改疑问点时要将已经填写完成的数据传回前台
	 * @throws BfpException
	 */
	public void changeQuestionCode() throws BfpException{
		MUI mui = getCurrentEditMUI(getMClass());;
		addInitData("actionList", getCurrentMActionList(mui, null));
		addInitData("ui", mui);
		setPropertyMap(getMClass(), "oprValueObject");
		ClientComplaintDisposeVO vo=(ClientComplaintDisposeVO)getValueObject();
		addInitData("oprValueObject", vo);
		initialData();
		initEditUI();
		this.setContinueSave();
	}
}
