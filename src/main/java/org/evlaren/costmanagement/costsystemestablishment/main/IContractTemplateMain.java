/*
 * Adds no methods to IGeneralBasicDataMain. ContractTemplateMain implements it.
 */
package org.evlaren.costmanagement.costsystemestablishment.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface IContractTemplateMain extends IGeneralBasicDataMain {

}
