/*
 * Marker interface with no members of its own, extending IGeneralBasicDataMain.
 */
package org.evlaren.projectmanagement.crm.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface IA_SightMain extends IGeneralBasicDataMain {

}
