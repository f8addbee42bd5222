/*
 * Declares no members of its own, so its whole contract comes from IGeneralBasicDataMain.
 */
package org.evlaren.calculationmanagement.calculationdata.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface IBudgetItemsMain extends IGeneralBasicDataMain {
}
