/*
 * Contract for the schedule-maintain main, adding nothing to the general basic-data contract.
 */
package org.evlaren.servicemanagement.basedata.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface IScheduleMaintainMain extends IGeneralBasicDataMain {

}
