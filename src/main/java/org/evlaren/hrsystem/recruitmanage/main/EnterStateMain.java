/*
 * Controller that inherits GeneralBasicDataMain unchanged and adds no members.
 */
package org.evlaren.hrsystem.recruitmanage.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

public class EnterStateMain extends GeneralBasicDataMain implements
		IEnterStateMain {

	public EnterStateMain() {
		super();
	}
}
