/*
 * Adds nothing to HdEditMain beyond an empty constructor and IGeneralHdEditMain.
 */
package org.evlaren.web.template.main;

import org.evlaren.web.main.HdEditMain;

public class GeneralHdEditMain extends HdEditMain implements IGeneralHdEditMain {

	public GeneralHdEditMain() {
		
	}

}
