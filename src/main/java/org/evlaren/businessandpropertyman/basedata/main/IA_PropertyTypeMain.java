/*
 * Contract for A_PropertyTypeMain that adds no methods to IGeneralBasicDataMain.
 */
package org.evlaren.businessandpropertyman.basedata.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface IA_PropertyTypeMain extends IGeneralBasicDataMain {
	
}
