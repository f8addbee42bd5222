/*
 * General basic-data main for schedule-maintain records, adding no behaviour beyond the inherited
 * base.
 */
package org.evlaren.servicemanagement.basedata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

public class ScheduleMaintainMain extends GeneralBasicDataMain implements
		IScheduleMaintainMain {

}
