/*
 * Declares nothing of its own; implementers meet only IHdBasicDataMain.
 */
package org.evlaren.costmanagement.dynamicscost.main;

import org.evlaren.web.template.main.IHdBasicDataMain;

public interface INonContractShareMain extends IHdBasicDataMain {

}
