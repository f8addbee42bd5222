/*
 * Contract for the task division main; it adds no methods to IHdBasicDataMain.
 */
package org.evlaren.engineeringmanaging.supervisemanager.main;

import org.evlaren.web.template.main.IHdBasicDataMain;

public interface ITaskDivisionMain extends IHdBasicDataMain {
}
