/*
 * Marker over IHdBasicDataMain, implemented by the contract, alteration and payment share editors.
 */
package org.evlaren.costmanagement.dynamicscost.main;

import org.evlaren.web.template.main.IHdBasicDataMain;

public interface IContractShareMain extends IHdBasicDataMain {

}
