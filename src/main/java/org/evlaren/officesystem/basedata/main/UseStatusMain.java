/*
 * Gives the use status main interface the shared general basic-data main behavior unchanged.
 */
package org.evlaren.officesystem.basedata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

public class UseStatusMain extends GeneralBasicDataMain
	implements IUseStatusMain{

}
