/*
 * Adds nothing to MultiMntMain beyond an empty constructor and IGeneralMultiMntMain.
 */
package org.evlaren.web.template.main;

import org.evlaren.web.main.MultiMntMain;

public class GeneralMultiMntMain extends MultiMntMain implements
		IGeneralMultiMntMain {

	public GeneralMultiMntMain() {
		
	}

}
