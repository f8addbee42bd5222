/*
 * Task platform controller type; adds nothing to ISimpleProcessMain.
 */
package org.evlaren.personaldesk.ag_personaldesk.pkg_taskplatform.main;

import org.evlaren.web.template.main.ISimpleProcessMain;

public interface ITaskPlatformMain extends ISimpleProcessMain {
	
}
