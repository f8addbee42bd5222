/*
 * Marker interface for the schedule job maintenance controller, adding no methods.
 */
package org.evlaren.system.scheduling.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface IScheduleJobMntMain extends IGeneralBasicDataMain {

}
