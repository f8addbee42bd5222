/*
 * Web handler for the general activity type tree, using inherited tree basic-data behaviour
 * unchanged.
 */
package org.evlaren.officesystem.generalactivitymanager.main;

import org.evlaren.web.template.main.TreeBasicDataMain;

public class GeneralActivityTypeMain extends TreeBasicDataMain implements IGeneralActivityTypeMain {

	public GeneralActivityTypeMain() {
	}
}
