/*
 * Main class for the personal desk process; execAction adds nothing and hands each action straight
 * to SimpleProcessMain.
 */
package org.evlaren.personaldesk.ag_personaldesk.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.template.main.SimpleProcessMain;

public class PersonalDeskMain extends SimpleProcessMain implements IPersonalDeskMain {
	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

}
