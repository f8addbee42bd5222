/*
 * Controller that takes all its behavior from GeneralBasicDataMain and adds nothing.
 */
package org.evlaren.hrsystem.recruitmanage.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

public class EmployeeChannelMain extends GeneralBasicDataMain implements
		IEmployeeChannelMain {

	public EmployeeChannelMain() {
		super();
	}
}
