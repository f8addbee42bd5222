/*
 * Gives the capital type main interface the shared general basic-data main behavior unchanged.
 */
package org.evlaren.officesystem.basedata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

public class CapitalTypeMain extends GeneralBasicDataMain
		implements ICapitalTypeMain {

}
