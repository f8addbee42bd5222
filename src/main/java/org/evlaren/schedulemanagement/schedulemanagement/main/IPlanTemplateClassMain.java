/*
 * Marker interface with no members of its own, extending IGeneralBasicDataMain.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface IPlanTemplateClassMain extends IGeneralBasicDataMain
{

}
