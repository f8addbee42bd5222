/*
 * Transport-mode main class whose action execution and result lookup both pass straight through to
 * the inherited GeneralBasicDataMain behavior, adding no logic here.
 */
package org.evlaren.crm.crm_basedata.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 运输方式
 */
public class TransportMain extends GeneralBasicDataMain implements ITransportMain {
	/**
	 * 执行方法
	 * @throws BfpException 
	 */
	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	/**
	 * The result string comes back unchanged from the superclass for the same action.
	 */
	@Override
	public String getExecActionResult(MAction action) {

		return super.getExecActionResult(action);
	}
    
}
