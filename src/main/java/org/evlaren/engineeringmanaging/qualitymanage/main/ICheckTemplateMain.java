/*
 * Declares no members; it only extends the general basic-data controller interface.
 */
package org.evlaren.engineeringmanaging.qualitymanage.main;

import com.fennorex.ris.core.main.IPGeneralBasicDataMain;

public interface ICheckTemplateMain extends IPGeneralBasicDataMain {

}
