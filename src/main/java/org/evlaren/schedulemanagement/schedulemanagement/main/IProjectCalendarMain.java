/*
 * Empty marker over IGeneralHdMain that adds no methods or constants.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import org.evlaren.web.template.main.IGeneralHdMain;

public interface IProjectCalendarMain extends IGeneralHdMain
{

}
