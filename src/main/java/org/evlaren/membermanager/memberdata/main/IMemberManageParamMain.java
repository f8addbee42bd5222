/*
 * Declares no members of its own; it only extends IHdBasicDataMain.
 */
package org.evlaren.membermanager.memberdata.main;

import org.evlaren.web.template.main.IHdBasicDataMain;

public interface IMemberManageParamMain extends IHdBasicDataMain{

}
