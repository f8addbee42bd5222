/*
 * Adds no methods to IGeneralBasicDataMain; EngineeringPropertiesMain implements this interface.
 */
package org.evlaren.purchasemanagement.providercontrol.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface IEngineeringPropertiesMain extends IGeneralBasicDataMain {

}
