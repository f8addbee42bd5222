/*
 * Empty subclass of GeneralBasicDataMain typed as IContractTemplateMain. All of its behaviour is
 * inherited.
 */
package org.evlaren.costmanagement.costsystemestablishment.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

public class ContractTemplateMain extends GeneralBasicDataMain implements IContractTemplateMain {

	public ContractTemplateMain() {
	}

}
