/*
 * Names a basic-data page contract with no operations beyond the inherited ones.
 */
package org.evlaren.officesystem.supplymanagement.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface ISupplyMntMain extends IGeneralBasicDataMain {
}
