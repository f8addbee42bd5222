/*
 * Declares no members beyond those inherited from IGeneralBasicDataMain.
 */
package org.evlaren.system.systemservice.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface ISQLExecuteModelMain extends IGeneralBasicDataMain {
}
