/*
 * Gives the repair type main interface the shared general basic-data main behavior unchanged.
 */
package org.evlaren.officesystem.basedata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

public class RepairTypeMain extends GeneralBasicDataMain
	implements IRepairTypeMain{

}
