/*
 * Adds nothing to HdMain beyond an empty constructor and IGeneralHdMain.
 */
package org.evlaren.web.template.main;

import org.evlaren.web.main.HdMain;

public class GeneralHdMain extends HdMain implements IGeneralHdMain {

	public GeneralHdMain() {

	}

}
