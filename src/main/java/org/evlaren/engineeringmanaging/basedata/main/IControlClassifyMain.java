/*
 * Subtype of IPGeneralBasicDataMain, not IGeneralBasicDataMain, and adds no methods of its own.
 */
package org.evlaren.engineeringmanaging.basedata.main;

import com.fennorex.ris.core.main.IPGeneralBasicDataMain;

public interface IControlClassifyMain extends IPGeneralBasicDataMain {

}
