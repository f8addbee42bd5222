/*
 * Empty subtype of IHdBasicDataMain that adds no methods or constants.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import org.evlaren.web.template.main.IHdBasicDataMain;

public interface IPlanManageSystemSetMain extends IHdBasicDataMain
{

}
