/*
 * Declares no members of its own; it only extends IGeneralBasicDataMain.
 */
package org.evlaren.membermanager.memberdata.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface IMemberExitReasonMain extends IGeneralBasicDataMain{

}
