/*
 * Contract for the division type main; it adds nothing to IGeneralBasicDataMain.
 */
package org.evlaren.engineeringmanaging.supervisemanager.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface IDivisionTypeMain extends IGeneralBasicDataMain {

}
