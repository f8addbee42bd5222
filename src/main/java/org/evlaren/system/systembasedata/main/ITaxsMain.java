/*
 * Marker type for the tax main; it declares nothing beyond IGeneralBasicDataMain.
 */
package org.evlaren.system.systembasedata.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface ITaxsMain extends IGeneralBasicDataMain {

}
