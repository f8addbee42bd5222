/*
 * Adds nothing to GeneralBasicDataMain; all behaviour comes from the parent class.
 */
package org.evlaren.officesystem.exchange.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

public class SetRemindMain extends GeneralBasicDataMain implements
		ISetRemindMain {

}
