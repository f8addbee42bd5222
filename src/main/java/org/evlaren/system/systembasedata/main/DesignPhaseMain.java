/*
 * Design phase main type that adds nothing to GeneralBasicDataMain.
 */
package org.evlaren.system.systembasedata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

public class DesignPhaseMain extends GeneralBasicDataMain implements
		IDesignPhaseMain {
}
