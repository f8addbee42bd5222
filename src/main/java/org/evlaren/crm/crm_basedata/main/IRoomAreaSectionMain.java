/*
 * Declares no members of its own beyond those of IGeneralBasicDataMain.
 */
package org.evlaren.crm.crm_basedata.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface IRoomAreaSectionMain extends IGeneralBasicDataMain {
}
